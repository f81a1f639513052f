<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>临时表</title></head>
<body>
<h3>临时表</h3>
<p><a href="${pageContext.request.contextPath}/avp/template/addT01_mt_property_tmp.do?tplakey=<bean:write name="t01_mt_propertyActionForm" property="tplakey"/>&amp;dblinkkey=<bean:write name="t01_mt_propertyActionForm" property="dblinkkey"/>">新增临时表</a></p>
<form name="t01_mt_propertyActionForm" method="post" action="${pageContext.request.contextPath}/avp/template/deleteT01_mt_property_tmpDo.do">
	<html:hidden name="t01_mt_propertyActionForm" property="tplakey"/>
	<html:hidden name="t01_mt_propertyActionForm" property="dblinkkey"/>
	<table border="1" id="list">
		<tr><th></th><th>表英文名</th><th>表中文名</th><th>创建人</th><th>创建时间</th></tr>
		<logic:iterate id="row" name="t01_mt_propertyList">
		<tr>
			<td><input type="checkbox" name="selectedtable" value="<bean:write name="row" property="tablekey"/>"></td>
			<td><bean:write name="row" property="tableename"/></td>
			<td><bean:write name="row" property="tablecname"/></td>
			<td><bean:write name="row" property="creator"/></td>
			<td><bean:write name="row" property="createdate"/></td>
		</tr>
		</logic:iterate>
	</table>
	<input type="submit" value="删除">
</form>
</body>
</html>
