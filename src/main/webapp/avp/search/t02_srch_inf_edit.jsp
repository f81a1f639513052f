<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>搜索项</title></head>
<body>
<h3>搜索项</h3>
<logic:empty name="t02_srch_infActionForm" property="oldtplakey"><form method="post" action="addT02_srch_infDo.do"></logic:empty>
<logic:notEmpty name="t02_srch_infActionForm" property="oldtplakey"><form method="post" action="modifyT02_srch_infDo.do"></logic:notEmpty>
	<input type="hidden" name="srchengkey" value="<bean:write name="t02_srch_infActionForm" property="srchengkey"/>">
	<input type="hidden" name="srchcatekey" value="<bean:write name="t02_srch_infActionForm" property="srchcatekey"/>">
	<input type="hidden" name="oldtplakey" value="<bean:write name="t02_srch_infActionForm" property="oldtplakey"/>">
	<table>
		<tr><td>搜索项名称</td><td><input type="text" name="srchname" value="<bean:write name="t02_srch_infActionForm" property="srchname"/>"></td></tr>
		<tr><td>模板编号</td><td><input type="text" name="tplakey" value="<bean:write name="t02_srch_infActionForm" property="tplakey"/>"></td></tr>
		<tr><td>跳转方式</td><td><html:select name="t02_srch_infActionForm" property="jumpcate"><html:options collection="jumpcateMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>显示顺序</td><td><input type="text" name="dispseq" value="<bean:write name="t02_srch_infActionForm" property="dispseq"/>"></td></tr>
	</table>
	<input type="submit" value="保存">
	<a href="getT02_srch_infList.do?srchcatekey=<bean:write name="t02_srch_infActionForm" property="srchcatekey"/>&amp;srchengkey=<bean:write name="t02_srch_infActionForm" property="srchengkey"/>">返回</a>
</form>
</body>
</html>
