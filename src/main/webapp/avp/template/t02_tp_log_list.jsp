<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>模板运行日志</title></head>
<body>
<h3>模板运行日志</h3>
<form name="t02_tp_logActionForm" method="post" action="getT02_tp_logList.do">
	模板编号 <input type="text" name="tplakey" size="8" value="<bean:write name="t02_tp_logActionForm" property="tplakey" ignore="true"/>">
	模板名称 <input type="text" name="tplaname" value="<bean:write name="t02_tp_logActionForm" property="tplaname" ignore="true"/>">
	用户 <input type="text" name="username" size="8" value="<bean:write name="t02_tp_logActionForm" property="username" ignore="true"/>">
	查询时间 <input type="text" name="qrydtt_min" size="10" value="<bean:write name="t02_tp_logActionForm" property="qrydtt_min" ignore="true"/>">
	至 <input type="text" name="qrydtt_max" size="10" value="<bean:write name="t02_tp_logActionForm" property="qrydtt_max" ignore="true"/>">
	<input type="submit" value="查询">
	<table border="1" id="list">
		<tr><th>模板编号</th><th>模板名称</th><th>用户</th><th>姓名</th><th>地址</th><th>查询时间</th><th>查询类型</th><th>记录</th><th>耗时</th><th></th></tr>
		<logic:iterate id="row" name="t02_tp_logList">
		<tr>
			<td><bean:write name="row" property="tplakey"/></td>
			<td><bean:write name="row" property="tplaname"/></td>
			<td><bean:write name="row" property="username"/></td>
			<td><bean:write name="row" property="realname"/></td>
			<td><bean:write name="row" property="accaddr"/></td>
			<td><bean:write name="row" property="qrydtt"/></td>
			<td><bean:write name="row" property="qrytype_disp"/></td>
			<td><bean:write name="row" property="beginrecno"/>-<bean:write name="row" property="endrecno"/></td>
			<td><bean:write name="row" property="exectime"/></td>
			<td><a href="getT02_tp_logDisp.do?tplakey=<bean:write name="row" property="tplakey"/>&amp;qrydtt=${row.qrydtt.replace(' ', '+')}">查看</a>
				<a href="modifyT02_tp_log.do?tplakey=<bean:write name="row" property="tplakey"/>">修改</a>
				<a href="deleteT02_tp_logDo.do?tplakey=<bean:write name="row" property="tplakey"/>&amp;username=<bean:write name="row" property="username"/>&amp;qrydtt=${row.qrydtt.replace(' ', '+')}">删除</a>
				<a href="addT02_tp_log.do?tplakey=<bean:write name="row" property="tplakey"/>">选择表</a></td>
		</tr>
		</logic:iterate>
	</table>
	${pageInfo}
</form>
</body>
</html>
