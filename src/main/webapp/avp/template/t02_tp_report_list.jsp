<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>报表</title></head>
<body>
<h3>报表</h3>
<bean:define id="tplakey" name="t02_tp_reportActionForm" property="tplakey" type="java.lang.String"/>
<p><a href="addT02_tp_report.do?tplakey=<bean:write name="tplakey"/>">新增报表</a>
 | <a href="getT02_tp_manager_list.do?tplakey=<bean:write name="tplakey"/>">统计、报表和图表</a></p>
<form name="t02_tp_reportActionForm" method="post" action="modifyT02_tp_report.do">
	<input type="hidden" name="tplakey" value="<bean:write name="tplakey"/>">
	<input type="hidden" name="newsearchflag" value="1">
	<table border="1" id="list">
		<tr><th></th><th>编号</th><th>名称</th><th>列</th><th>行</th><th>数据</th><th>列汇总</th><th>行汇总</th></tr>
		<logic:iterate id="row" name="t02_tp_reportList">
		<tr>
			<td><input type="checkbox" name="selecttkeys" value="<bean:write name="row" property="reportkey"/>"></td>
			<td><a href="getT02_tp_reportDisp.do?reportkey=<bean:write name="row" property="reportkey"/>"><bean:write name="row" property="reportkey"/></a></td>
			<td><bean:write name="row" property="reportname"/></td>
			<td><bean:write name="row" property="disp_cond"/></td>
			<td><bean:write name="row" property="row_cond"/></td>
			<td><bean:write name="row" property="data_cond"/></td>
			<td><bean:write name="row" property="colsum_disp" ignore="true"/></td>
			<td><bean:write name="row" property="rowsum_disp" ignore="true"/></td>
		</tr>
		</logic:iterate>
	</table>
	<p><input type="submit" value="修改">
	<input type="submit" value="删除" formaction="deleteT02_tp_reportDo.do"></p>
</form>
</body>
</html>
