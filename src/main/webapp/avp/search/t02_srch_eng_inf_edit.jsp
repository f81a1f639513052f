<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>搜索引擎基本信息</title></head>
<body>
<h3>搜索引擎基本信息</h3>
<%-- a new engine is created by main_add with these values; an existing one is saved by modifyT02_srch_eng_infDo --%>
<logic:empty name="t02_srch_eng_infActionForm" property="srchengkey"><form method="post" action="main_add.do?type=add"></logic:empty>
<logic:notEmpty name="t02_srch_eng_infActionForm" property="srchengkey"><form method="post" action="modifyT02_srch_eng_infDo.do"></logic:notEmpty>
	<input type="hidden" name="srchengkey" value="<bean:write name="t02_srch_eng_infActionForm" property="srchengkey"/>">
	<table>
		<tr><td>引擎名称</td><td><input type="text" name="srchengname" value="<bean:write name="t02_srch_eng_infActionForm" property="srchengname"/>"></td></tr>
		<tr><td>功能描述</td><td><textarea name="fundes" rows="3" cols="60"><bean:write name="t02_srch_eng_infActionForm" property="fundes"/></textarea></td></tr>
		<tr><td>相关搜索每页行数</td><td><input type="text" name="crltsrchrowcnt" value="<bean:write name="t02_srch_eng_infActionForm" property="crltsrchrowcnt"/>"></td></tr>
		<tr><td>相关搜索每行个数</td><td><input type="text" name="crltsrchcolcnt" value="<bean:write name="t02_srch_eng_infActionForm" property="crltsrchcolcnt"/>"></td></tr>
	</table>
	<input type="submit" value="保存">
	<a href="getT02_srch_eng_infList.do">返回</a>
</form>
</body>
</html>
