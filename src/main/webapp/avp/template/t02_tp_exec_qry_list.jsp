<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>核查SQL</title></head>
<body>
<h3>核查SQL</h3>
<bean:define id="tplakey" name="t02_tp_exec_qryActionForm" property="tplakey" type="java.lang.String"/>
<p>
	<a href="${pageContext.request.contextPath}/avp/template/addT02_tp_exec_qry.do?tplakey=<bean:write name="tplakey"/>">新增SQL</a>
	<a href="${pageContext.request.contextPath}/avp/template/getT01_mt_property_tmp_list.do?tplakey=<bean:write name="tplakey"/>">临时表</a>
	<a href="${pageContext.request.contextPath}/avp/template/getT02_tp_tab_relList.do?tplakey=<bean:write name="tplakey"/>">表及关联</a>
	<a href="${pageContext.request.contextPath}/avp/template/getT02_tp_exec_rstList.do?tplakey=<bean:write name="tplakey"/>">结果列</a>
	<a href="${pageContext.request.contextPath}/avp/template/getT02_tp_disp_rstList.do?tplakey=<bean:write name="tplakey"/>">显示列</a>
	<a href="${pageContext.request.contextPath}/avp/template/getT02_tp_in_parmList.do?tplakey=<bean:write name="tplakey"/>">输入参数</a>
</p>
<form name="t02_tp_exec_qryActionForm" method="post" action="${pageContext.request.contextPath}/avp/template/modifyT02_tp_exec_qry.do">
	<input type="hidden" name="tplakey" value="<bean:write name="tplakey"/>">
	<table border="1" id="list">
		<tr><th></th><th>执行序号</th><th>主查询</th><th>参数</th><th>SQL</th></tr>
		<logic:iterate id="row" name="t02_tp_exec_qryList">
		<tr>
			<td><input type="checkbox" name="execsqlkeys" value="<bean:write name="row" property="execsqlkey"/>"></td>
			<td><bean:write name="row" property="execseq"/></td>
			<td><bean:write name="row" property="ismainquery_disp"/></td>
			<td><bean:write name="row" property="parmcd"/></td>
			<td><a href="${pageContext.request.contextPath}/avp/template/getT02_tp_exec_qryDisp.do?execsqlkey=<bean:write name="row" property="execsqlkey"/>"><pre><bean:write name="row" property="execsql"/></pre></a></td>
		</tr>
		</logic:iterate>
	</table>
	<input type="submit" value="修改">
	<input type="submit" value="删除" formaction="${pageContext.request.contextPath}/avp/template/deleteT02_tp_exec_qryDo.do">
	<input type="submit" value="由表生成主查询" formaction="${pageContext.request.contextPath}/avp/template/mmT02_tp_exec_qry_addstdDo.do">
</form>
</body>
</html>
