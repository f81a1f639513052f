<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>修改计算列</title></head>
<body>
<h3>修改计算列</h3>
<form name="t02_tp_exec_rstActionForm" method="post" action="modifyT02_tp_exec_rstDo.do">
	<html:hidden name="t02_tp_exec_rstActionForm" property="tplakey"/>
	<html:hidden name="t02_tp_exec_rstActionForm" property="outcolkey"/>
	<input type="hidden" name="outcoltype" value="3">
	<table>
		<tr><td>列别名</td><td><html:text name="t02_tp_exec_rstActionForm" property="colaliascd"/></td></tr>
		<tr><td>列名称</td><td><html:text name="t02_tp_exec_rstActionForm" property="outcolname"/></td></tr>
		<tr><td>列代码(表达式)</td><td><html:text name="t02_tp_exec_rstActionForm" property="outcolcd" size="80"/></td></tr>
		<tr><td>中文表达式</td><td><html:text name="t02_tp_exec_rstActionForm" property="pseudocode" size="80"/></td></tr>
		<tr><td>数据类型</td><td><html:select name="t02_tp_exec_rstActionForm" property="coldatatype"><html:options collection="coltypeMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>是否输出</td><td><html:select name="t02_tp_exec_rstActionForm" property="isout"><html:option value="1">是</html:option><html:option value="0">否</html:option></html:select></td></tr>
	</table>
	<input type="submit" value="保存">
	<a href="getT02_tp_exec_rstList.do?tplakey=<bean:write name="t02_tp_exec_rstActionForm" property="tplakey"/>">返回</a>
</form>
<h4>模板表的列</h4>
<table border="1">
	<logic:iterate id="col" name="colMap"><logic:notEmpty name="col" property="value"><tr><td><bean:write name="col" property="value"/></td><td><bean:write name="col" property="label"/></td></tr></logic:notEmpty></logic:iterate>
</table>
<h4>可用函数</h4>
<table border="1">
	<logic:iterate id="func" name="funcMap"><logic:notEmpty name="func" property="value"><tr><td><bean:write name="func" property="value"/></td><td><bean:write name="func" property="label"/></td></tr></logic:notEmpty></logic:iterate>
</table>
</body>
</html>
