<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>选择表</title></head>
<body>
<h3>选择表（模板 <bean:write name="tplakey" ignore="true"/>）</h3>
<form name="t01_mt_propertyActionForm" method="post" action="addT02_tp_log.do?tplakey=<bean:write name="tplakey" ignore="true"/>">
	中文名 <input type="text" name="tablecname" value="<bean:write name="t01_mt_propertyActionForm" property="tablecname" ignore="true"/>">
	英文名 <input type="text" name="tableename" value="<bean:write name="t01_mt_propertyActionForm" property="tableename" ignore="true"/>">
	<input type="submit" value="查询">
	<table border="1" id="list">
		<tr><th>表英文名</th><th>表中文名</th></tr>
		<logic:iterate id="row" name="t01_mt_propertyList">
		<tr><td><bean:write name="row" property="tableename"/></td><td><bean:write name="row" property="tablecname"/></td></tr>
		</logic:iterate>
	</table>
	${pageInfo}
	<p><input type="submit" value="确定" formaction="addT02_tp_logDo.do?tplakey=<bean:write name="tplakey" ignore="true"/>"></p>
</form>
</body>
</html>
