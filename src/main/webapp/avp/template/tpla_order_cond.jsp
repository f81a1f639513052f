<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>排序</title></head>
<body>
<h3>排序</h3>
<form name="t02_tp_exec_rstActionForm" method="post" action="getTpla_order_con_add_do.do">
	<html:hidden name="t02_tp_exec_rstActionForm" property="tplakey"/>
	<html:hidden name="t02_tp_exec_rstActionForm" property="tplarelacond"/>
	<html:hidden name="t02_tp_exec_rstActionForm" property="tplpseuarelacond"/>
	<html:hidden name="t02_tp_exec_rstActionForm" property="groupcond"/>
	<table>
		<tr><td>排序列</td><td><html:text name="t02_tp_exec_rstActionForm" property="ordercd" size="80"/></td></tr>
		<tr><td>中文描述</td><td><html:text name="t02_tp_exec_rstActionForm" property="pseuordercd" size="80"/></td></tr>
		<tr><td>排序方式</td><td><html:select name="t02_tp_exec_rstActionForm" property="sortstyle"><html:options collection="sortMap" property="value" labelProperty="label"/></html:select></td></tr>
	</table>
	<input type="submit" value="保存">
	<a href="getT02_tp_exec_rstList.do?tplakey=<bean:write name="t02_tp_exec_rstActionForm" property="tplakey"/>">返回</a>
</form>
<h4>模板的表及其列</h4>
<table border="1">
	<logic:iterate id="tab" name="tableMap"><logic:notEmpty name="tab" property="value"><tr><td><bean:write name="tab" property="label"/></td><td><bean:write name="tab" property="value"/></td></tr></logic:notEmpty></logic:iterate>
</table>
</body>
</html>
