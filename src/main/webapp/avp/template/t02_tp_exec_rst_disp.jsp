<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<html>
<head><title>结果列</title></head>
<body>
<h3>结果列 <bean:write name="t02_tp_exec_rst" property="outcolkey"/></h3>
<table border="1">
	<tr><th>模板编号</th><td><bean:write name="t02_tp_exec_rst" property="tplakey"/></td></tr>
	<tr><th>列别名</th><td><bean:write name="t02_tp_exec_rst" property="colaliascd"/></td></tr>
	<tr><th>列名称</th><td><bean:write name="t02_tp_exec_rst" property="outcolname"/></td></tr>
	<tr><th>列代码</th><td><bean:write name="t02_tp_exec_rst" property="outcolcd"/></td></tr>
	<tr><th>中文表达式</th><td><bean:write name="t02_tp_exec_rst" property="pseudocode"/></td></tr>
	<tr><th>列类型</th><td><bean:write name="t02_tp_exec_rst" property="outcoltype"/></td></tr>
	<tr><th>数据类型</th><td><bean:write name="t02_tp_exec_rst" property="coldatatype"/></td></tr>
	<tr><th>是否输出</th><td><bean:write name="t02_tp_exec_rst" property="isout"/></td></tr>
</table>
<a href="getT02_tp_exec_rstList.do?tplakey=<bean:write name="t02_tp_exec_rst" property="tplakey"/>">返回</a>
</body>
</html>
