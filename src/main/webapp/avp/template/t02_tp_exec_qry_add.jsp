<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>新增核查SQL</title></head>
<body>
<h3>新增核查SQL</h3>
<form name="t02_tp_exec_qryActionForm" method="post" action="${pageContext.request.contextPath}/avp/template/addT02_tp_exec_qryDo.do">
	<html:hidden name="t02_tp_exec_qryActionForm" property="tplakey"/>
	执行序号 <html:text name="t02_tp_exec_qryActionForm" property="execseq"/>
	主查询 <html:select name="t02_tp_exec_qryActionForm" property="ismainquery"><html:options collection="flagMap" property="value" labelProperty="label"/></html:select>
	参数 <html:select name="t02_tp_exec_qryActionForm" property="parmcd"><html:options collection="parMap" property="value" labelProperty="label"/></html:select>
	<br>
	<html:textarea name="t02_tp_exec_qryActionForm" property="execsql" cols="100" rows="15"/>
	<br>
	<input type="submit" value="保存">
</form>
</body>
</html>
