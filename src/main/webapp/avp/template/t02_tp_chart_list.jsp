<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>图表</title></head>
<body>
<h3>图表</h3>
<bean:define id="tplakey" name="t02_tp_chartActionForm" property="tplakey" type="java.lang.String"/>
<p><a href="addT02_tp_chart.do?tplakey=<bean:write name="tplakey"/>">新增图表</a>
 | <a href="getT02_tp_manager_list.do?tplakey=<bean:write name="tplakey"/>">统计、报表和图表</a></p>
<form name="t02_tp_chartActionForm" method="post" action="modifyT02_tp_chart.do">
	<input type="hidden" name="tplakey" value="<bean:write name="tplakey"/>">
	<input type="hidden" name="newsearchflag" value="1">
	<table border="1" id="list">
		<tr><th></th><th>编号</th><th>标题</th><th>类型</th><th>X轴</th><th>分组</th><th>数据</th><th>记录</th></tr>
		<logic:iterate id="row" name="t02_tp_chartList">
		<tr>
			<td><input type="checkbox" name="selecttkeys" value="<bean:write name="row" property="chartkey"/>"></td>
			<td><a href="getT02_tp_chartDisp.do?chartkey=<bean:write name="row" property="chartkey"/>"><bean:write name="row" property="chartkey"/></a></td>
			<td><bean:write name="row" property="title"/></td>
			<td><bean:write name="row" property="charType_disp" ignore="true"/></td>
			<td><bean:write name="row" property="row_cond"/></td>
			<td><bean:write name="row" property="disp_cond"/></td>
			<td><bean:write name="row" property="dataField"/></td>
			<td><bean:write name="row" property="data_begin"/> - <bean:write name="row" property="data_end"/></td>
		</tr>
		</logic:iterate>
	</table>
	<p><input type="submit" value="修改">
	<input type="submit" value="删除" formaction="deleteT02_tp_chartDo.do"></p>
</form>
</body>
</html>
