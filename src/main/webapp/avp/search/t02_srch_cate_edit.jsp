<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>搜索分类</title></head>
<body>
<h3>搜索分类</h3>
<logic:empty name="t02_srch_cateActionForm" property="srchcatekey"><form method="post" action="addT02_srch_cateDo.do"></logic:empty>
<logic:notEmpty name="t02_srch_cateActionForm" property="srchcatekey"><form method="post" action="modifyT02_srch_cateDo.do"></logic:notEmpty>
	<input type="hidden" name="srchengkey" value="<bean:write name="t02_srch_cateActionForm" property="srchengkey"/>">
	<input type="hidden" name="srchcatekey" value="<bean:write name="t02_srch_cateActionForm" property="srchcatekey"/>">
	<table>
		<tr><td>分类名称</td><td><input type="text" name="srchcatename" value="<bean:write name="t02_srch_cateActionForm" property="srchcatename"/>"></td></tr>
		<tr><td>说明</td><td><textarea name="fundes" rows="3" cols="60"><bean:write name="t02_srch_cateActionForm" property="fundes"/></textarea></td></tr>
		<tr><td>显示顺序</td><td><input type="text" name="dispseq" value="<bean:write name="t02_srch_cateActionForm" property="dispseq"/>"></td></tr>
	</table>
	<input type="submit" value="保存">
	<a href="getT02_srch_cateList.do?srchengkey=<bean:write name="t02_srch_cateActionForm" property="srchengkey"/>">返回</a>
</form>
</body>
</html>
