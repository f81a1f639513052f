<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>查询模板</title></head>
<body>
<h3>查询模板</h3>
<form name="t02_tp_bas_infActionForm" method="post" action="getT02_tp_bas_queryInfList.do">
	模板名称 <input type="text" name="tplaname" value="<bean:write name="t02_tp_bas_infActionForm" property="tplaname" ignore="true"/>">
	<input type="submit" value="查询">
	<table border="1" id="list">
		<tr><th>模板编号</th><th>模板名称</th><th>状态</th><th>功能描述</th><th></th></tr>
		<logic:iterate id="row" name="t02_tp_bas_infList">
		<tr>
			<td><bean:write name="row" property="tplakey"/></td>
			<td><bean:write name="row" property="tplaname"/></td>
			<td><bean:write name="row" property="tplastat_disp"/></td>
			<td><bean:write name="row" property="fundes"/></td>
			<td><a href="tpla_chk_main.do?newsearchflag=1&amp;tplakey=<bean:write name="row" property="tplakey"/>">查询</a></td>
		</tr>
		</logic:iterate>
	</table>
	${pageInfo}
</form>
</body>
</html>
