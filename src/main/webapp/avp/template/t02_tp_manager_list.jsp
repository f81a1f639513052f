<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>统计、报表和图表</title></head>
<body>
<h3>统计、报表和图表</h3>
<p><a href="addT02_tp_stat.do?tplakey=<bean:write name="tplakey" ignore="true"/>">新增统计</a>
 | <a href="addT02_tp_report.do?tplakey=<bean:write name="tplakey" ignore="true"/>">新增报表</a>
 | <a href="addT02_tp_chart.do?tplakey=<bean:write name="tplakey" ignore="true"/>">新增图表</a>
 | <a href="getT02_tp_statList.do?tplakey=<bean:write name="tplakey" ignore="true"/>">统计</a>
 | <a href="getT02_tp_reportList.do?newsearchflag=1&amp;tplakey=<bean:write name="tplakey" ignore="true"/>">报表</a>
 | <a href="getT02_tp_chartList.do?newsearchflag=1&amp;tplakey=<bean:write name="tplakey" ignore="true"/>">图表</a>
 | <a href="getT02_tp_showList.do?tplakey=<bean:write name="tplakey" ignore="true"/>">展示组合</a></p>
<form name="t02_tp_showActionForm" method="post" action="delete_t02_tp_manager.do">
	<input type="hidden" name="tplakey" value="<bean:write name="tplakey" ignore="true"/>">
	<table border="1" id="list">
		<tr><th></th><th>编号</th><th>名称</th><th>类型</th></tr>
		<logic:present name="tp_mlist">
		<logic:iterate id="row" name="tp_mlist">
		<tr>
			<td><input type="checkbox" name="selecttkeys" value="<bean:write name="row" property="tkey"/>"></td>
			<td><bean:write name="row" property="tkey"/></td>
			<td><bean:write name="row" property="tname"/></td>
			<td><logic:equal name="row" property="ttype" value="1"><a href="getT02_tp_reportDisp.do?reportkey=<bean:write name="row" property="tkey"/>">报表</a></logic:equal>
				<logic:equal name="row" property="ttype" value="2"><a href="getT02_tp_chartDisp.do?chartkey=<bean:write name="row" property="tkey"/>">图表</a></logic:equal>
				<logic:equal name="row" property="ttype" value="3"><a href="getT02_tp_statDisp.do?satakey=<bean:write name="row" property="tkey"/>">统计</a></logic:equal></td>
		</tr>
		</logic:iterate>
		</logic:present>
	</table>
	<p><input type="submit" value="删除"></p>
</form>
</body>
</html>
