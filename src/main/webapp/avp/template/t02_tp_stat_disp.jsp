<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>统计</title></head>
<body>
<h3>统计</h3>
<table border="1">
	<tr><td>编号</td><td><bean:write name="t02_tp_stat" property="satakey"/></td></tr>
	<tr><td>名称</td><td><bean:write name="t02_tp_stat" property="sataname"/></td></tr>
	<tr><td>模板</td><td><bean:write name="t02_tp_stat" property="tplakey"/></td></tr>
	<tr><td>分组列</td><td><bean:write name="t02_tp_stat" property="grp_sel"/></td></tr>
	<tr><td>统计列</td><td><bean:write name="t02_tp_stat" property="stat_sel"/></td></tr>
	<tr><td>统计方式</td><td><bean:write name="t02_tp_stat" property="stat_mode"/></td></tr>
	<tr><td>汇总</td><td><bean:write name="t02_tp_stat" property="isconutall"/></td></tr>
</table>
<a href="getT02_tp_statList.do?tplakey=<bean:write name="t02_tp_stat" property="tplakey"/>">返回</a>
</body>
</html>
