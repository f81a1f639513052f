<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>统计</title></head>
<body>
<h3>统计</h3>
<bean:define id="tplakey" name="t02_tp_statActionForm" property="tplakey" type="java.lang.String"/>
<p><a href="addT02_tp_stat.do?tplakey=<bean:write name="tplakey"/>">新增统计</a>
 | <a href="getT02_tp_manager_list.do?tplakey=<bean:write name="tplakey"/>">统计、报表和图表</a></p>
<form name="t02_tp_statActionForm" method="post" action="modifyT02_tp_stat.do">
	<input type="hidden" name="tplakey" value="<bean:write name="tplakey"/>">
	<table border="1" id="list">
		<tr><th></th><th>编号</th><th>名称</th><th>分组列</th><th>统计列</th><th>统计方式</th><th>汇总</th></tr>
		<logic:iterate id="row" name="t02_tp_statList">
		<tr>
			<td><input type="checkbox" name="selecttkeys" value="<bean:write name="row" property="satakey"/>"></td>
			<td><a href="getT02_tp_statDisp.do?satakey=<bean:write name="row" property="satakey"/>"><bean:write name="row" property="satakey"/></a></td>
			<td><bean:write name="row" property="sataname"/></td>
			<td><bean:write name="row" property="grp_sel"/></td>
			<td><bean:write name="row" property="stat_sel"/></td>
			<td><bean:write name="row" property="stat_mode"/></td>
			<td><bean:write name="row" property="isconutall"/></td>
		</tr>
		</logic:iterate>
	</table>
	${pageInfo}
	<p><input type="submit" value="修改">
	<input type="submit" value="删除" formaction="deleteT02_tp_statDo.do"></p>
</form>
</body>
</html>
