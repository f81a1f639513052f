<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>运行日志</title></head>
<body>
<h3>运行日志</h3>
<table border="1">
	<tr><td>模板</td><td><bean:write name="t02_tp_log" property="tplakey"/> <bean:write name="t02_tp_log" property="tplaname"/></td></tr>
	<tr><td>用户</td><td><bean:write name="t02_tp_log" property="username"/> <bean:write name="t02_tp_log" property="realname"/> <bean:write name="t02_tp_log" property="accaddr"/></td></tr>
	<tr><td>查询时间</td><td><bean:write name="t02_tp_log" property="qrydtt"/></td></tr>
	<tr><td>查询类型</td><td><bean:write name="t02_tp_log" property="qrytype"/></td></tr>
	<tr><td>查询条件</td><td><bean:write name="t02_tp_log" property="qrycond"/></td></tr>
	<tr><td>记录</td><td><bean:write name="t02_tp_log" property="beginrecno"/>-<bean:write name="t02_tp_log" property="endrecno"/></td></tr>
	<tr><td>耗时</td><td><bean:write name="t02_tp_log" property="exectime"/></td></tr>
	<tr><td>查询SQL</td><td><bean:write name="t02_tp_log" property="qrysql"/></td></tr>
</table>
<a href="getT02_tp_logList.do">返回</a>
</body>
</html>
