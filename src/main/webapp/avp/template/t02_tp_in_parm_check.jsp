<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<html>
<head><title>参数使用检查</title></head>
<body>
<h3>参数使用检查</h3>
<logic:empty name="t02_tp_bas_infList"><p>没有模板向所选参数传值。</p></logic:empty>
<logic:notEmpty name="t02_tp_bas_infList">
<p>以下模板的跳转向所选参数传值：</p>
<table border="1" id="list">
	<tr><th>模板编号</th><th>模板名称</th><th>审批状态</th><th>模板状态</th></tr>
	<logic:iterate id="row" name="t02_tp_bas_infList">
	<tr>
		<td><bean:write name="row" property="tplakey"/></td>
		<td><bean:write name="row" property="tplaname"/></td>
		<td><bean:write name="row" property="tplareqstat" ignore="true"/></td>
		<td><bean:write name="row" property="tplastat_disp" ignore="true"/></td>
	</tr>
	</logic:iterate>
</table>
</logic:notEmpty>
<a href="getT02_tp_in_parmList.do?tplakey=<bean:write name="t02_tp_in_parmActionForm" property="tplakey"/>">返回</a>
</body>
</html>
