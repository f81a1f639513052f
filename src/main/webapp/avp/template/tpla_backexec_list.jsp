<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>后台执行任务</title></head>
<body>
<h3>后台执行任务</h3>
<p><a href="tpla_backexec_mylist.do">我的任务</a> | <a href="tpla_backexec_list.do">全部任务</a> | <a href="tpla_maint_list.do">模板维护</a></p>
<form name="t02_tp_bas_infActionForm" method="post" action="${pageContext.request.contextPath}/avp${requestScope['org.apache.struts.action.mapping.instance'].path}.do">
	模板名称 <input type="text" name="tplaname" value="<bean:write name="t02_tp_bas_infActionForm" property="tplaname" ignore="true"/>">
	<input type="submit" value="查询">
	<table border="1" id="list">
		<tr><th></th><th>任务编号</th><th>模板</th><th>任务描述</th><th>统计日期</th><th>任务状态</th><th>开始时间</th><th>结束时间</th><th>耗时(秒)</th><th>创建人</th><th></th></tr>
		<logic:iterate id="row" name="t02_tp_bas_infList">
		<tr>
			<td><input type="checkbox" name="taskkeys" value="<bean:write name="row" property="taskkey"/>"></td>
			<td><bean:write name="row" property="taskkey"/></td>
			<td><bean:write name="row" property="tplaname"/></td>
			<td><bean:write name="row" property="objdes"/></td>
			<td><bean:write name="row" property="statisticdate"/></td>
			<td><bean:write name="row" property="calstatus"/></td>
			<td><bean:write name="row" property="begintime"/></td>
			<td><bean:write name="row" property="endtime"/></td>
			<td><bean:write name="row" property="usetime"/></td>
			<td><bean:write name="row" property="creatuser"/></td>
			<td><a href="tpla_backexec_resultView_do.do?newsearchflag=1&amp;taskkey=<bean:write name="row" property="taskkey"/>&amp;tplakey=<bean:write name="row" property="tplakey"/>">查看结果</a></td>
		</tr>
		</logic:iterate>
	</table>
	${pageInfo}
	<p><input type="submit" value="删除" formaction="tpla_backexec_delete.do"></p>
</form>
</body>
</html>
