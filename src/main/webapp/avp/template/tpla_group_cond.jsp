<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>分组</title></head>
<body>
<h3>分组</h3>
<form name="t02_tp_exec_rstActionForm" method="post" action="getTpla_group_cond_add_do.do">
	<html:hidden name="t02_tp_exec_rstActionForm" property="tplakey"/>
	<table>
		<tr><td>统计列</td><td><select name="groupvalues" multiple="multiple" size="8">
			<logic:iterate id="opt" name="groupvaluesMap"><option value="<bean:write name="opt" property="value"/>" selected="selected"><bean:write name="opt" property="label"/></option></logic:iterate>
			<logic:iterate id="opt" name="stat_dispMap"><option value="<bean:write name="opt" property="value"/>"><bean:write name="opt" property="label"/></option></logic:iterate>
		</select></td></tr>
		<tr><td>分组列</td><td><select name="groupcols" multiple="multiple" size="8">
			<logic:iterate id="opt" name="groupcolsMap"><option value="<bean:write name="opt" property="value"/>" selected="selected"><bean:write name="opt" property="label"/></option></logic:iterate>
			<logic:iterate id="opt" name="grp_dispMap"><option value="<bean:write name="opt" property="value"/>"><bean:write name="opt" property="label"/></option></logic:iterate>
		</select></td></tr>
		<tr><td>统计方式</td><td>${stat_mode_html}</td></tr>
		<tr><td>缺省函数</td><td><html:select name="t02_tp_exec_rstActionForm" property="funcenname"><html:options collection="funcMap" property="value" labelProperty="label"/></html:select></td></tr>
	</table>
	<input type="submit" value="保存">
	<a href="getT02_tp_exec_rstList.do?tplakey=<bean:write name="t02_tp_exec_rstActionForm" property="tplakey"/>">返回</a>
</form>
</body>
</html>
