<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>展示组合</title></head>
<body>
<h3>展示组合</h3>
<table border="1">
	<tr><td>编号</td><td><bean:write name="t02_tp_show" property="showkey"/></td></tr>
	<tr><td>名称</td><td><bean:write name="t02_tp_show" property="showname"/></td></tr>
	<tr><td>模板</td><td><bean:write name="t02_tp_show" property="tplakey"/></td></tr>
	<tr><td>顺序</td><td><bean:write name="t02_tp_show" property="seq"/></td></tr>
	<tr><td>列表</td><td><bean:write name="t02_tp_show" property="listkey"/> <bean:write name="t02_tp_show" property="listname"/></td></tr>
	<tr><td>图表</td><td><bean:write name="t02_tp_show" property="chartkey"/> <bean:write name="t02_tp_show" property="chartname"/></td></tr>
	<tr><td>排列</td><td><logic:equal name="t02_tp_show" property="arrangemode" value="1">左右</logic:equal><logic:equal name="t02_tp_show" property="arrangemode" value="2">上下</logic:equal></td></tr>
	<tr><td>左右宽度</td><td><bean:write name="t02_tp_show" property="leftsize"/> <bean:write name="t02_tp_show" property="rightsize"/></td></tr>
</table>
<a href="getT02_tp_showList.do?tplakey=<bean:write name="t02_tp_show" property="tplakey"/>">返回</a>
</body>
</html>
