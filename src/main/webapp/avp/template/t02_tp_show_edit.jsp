<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>展示组合</title></head>
<body>
<h3>展示组合</h3>
<form name="t02_tp_showActionForm" method="post" action="<logic:empty name="t02_tp_showActionForm" property="showkey">addT02_tp_showDo.do</logic:empty><logic:notEmpty name="t02_tp_showActionForm" property="showkey">modifyT02_tp_showDo.do</logic:notEmpty>">
	<html:hidden name="t02_tp_showActionForm" property="tplakey"/>
	<html:hidden name="t02_tp_showActionForm" property="showkey"/>
	<table border="1">
		<tr><td>名称</td><td><html:text name="t02_tp_showActionForm" property="showname"/></td></tr>
		<tr><td>顺序</td><td><html:text name="t02_tp_showActionForm" property="seq" size="4"/></td></tr>
		<tr><td>列表</td><td><html:select name="t02_tp_showActionForm" property="listkey"><html:options collection="t02_list" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>图表</td><td><html:select name="t02_tp_showActionForm" property="chartkey"><html:options collection="t02_chartList" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>排列</td><td><html:select name="t02_tp_showActionForm" property="arrangemode"><html:option value="1">左右</html:option><html:option value="2">上下</html:option></html:select></td></tr>
		<tr><td>左右宽度</td><td><html:text name="t02_tp_showActionForm" property="leftsize" size="4"/> <html:text name="t02_tp_showActionForm" property="rightsize" size="4"/></td></tr>
	</table>
	<p><input type="submit" value="保存"> <a href="getT02_tp_showList.do?tplakey=<bean:write name="t02_tp_showActionForm" property="tplakey"/>">返回</a></p>
</form>
</body>
</html>
