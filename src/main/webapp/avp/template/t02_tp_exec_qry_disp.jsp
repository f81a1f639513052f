<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>核查SQL</title></head>
<body>
<h3>核查SQL <bean:write name="t02_tp_exec_qry" property="execsqlkey"/></h3>
<table border="1">
	<tr><th>模板编号</th><td><bean:write name="t02_tp_exec_qry" property="tplakey"/></td></tr>
	<tr><th>执行序号</th><td><bean:write name="t02_tp_exec_qry" property="execseq"/></td></tr>
	<tr><th>主查询</th><td><bean:write name="t02_tp_exec_qry" property="ismainquery_disp"/></td></tr>
	<tr><th>参数</th><td><bean:write name="t02_tp_exec_qry" property="parmcd"/></td></tr>
	<tr><th>SQL</th><td><pre id="execsql"><bean:write name="t02_tp_exec_qry" property="execsql"/></pre></td></tr>
</table>
</body>
</html>
