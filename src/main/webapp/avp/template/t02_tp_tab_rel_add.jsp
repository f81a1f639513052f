<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>添加表</title></head>
<body>
<h3>添加表</h3>
<bean:parameter id="busstypecd" name="busstypecd" value=""/>
<form name="t01_mt_propertyActionForm" method="post" action="${pageContext.request.contextPath}/avp/template/addT02_tp_tab_rel.do?tplakey=<bean:write name="tplakey" ignore="true"/>&amp;busstypecd=<bean:write name="busstypecd"/>">
	表中文名 <html:text name="t01_mt_propertyActionForm" property="tablecname"/>
	表英文名 <html:text name="t01_mt_propertyActionForm" property="tableename"/>
	<input type="submit" value="查询">
	<table border="1" id="list">
		<tr><th></th><th>表英文名</th><th>表中文名</th><th>表类型</th></tr>
		<logic:iterate id="row" name="t01_mt_propertyList">
		<tr>
			<td><input type="checkbox" name="selectedTablekey" value="<bean:write name="row" property="tablekey"/>"></td>
			<td><bean:write name="row" property="tableename"/></td>
			<td><bean:write name="row" property="tablecname"/></td>
			<td><bean:write name="row" property="tabtype"/></td>
		</tr>
		</logic:iterate>
	</table>
	<input type="submit" value="添加选中的表" formaction="${pageContext.request.contextPath}/avp/template/addT02_tp_tab_relDo.do?tplakey=<bean:write name="tplakey" ignore="true"/>">
	${pageInfo}
</form>
</body>
</html>
