<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>展示组合</title></head>
<body>
<h3>展示组合</h3>
<bean:define id="tplakey" name="t02_tp_showActionForm" property="tplakey" type="java.lang.String"/>
<p><a href="addT02_tp_show.do?tplakey=<bean:write name="tplakey"/>">新增展示组合</a>
 | <a href="getT02_tp_manager_list.do?tplakey=<bean:write name="tplakey"/>">统计、报表和图表</a></p>
<form name="t02_tp_showActionForm" method="post" action="modifyT02_tp_show.do">
	<input type="hidden" name="tplakey" value="<bean:write name="tplakey"/>">
	<input type="hidden" name="keys" value="<bean:write name="keys"/>">
	<input type="hidden" name="names" value="<bean:write name="names"/>">
	<table border="1" id="list">
		<tr><th></th><th>顺序</th><th>名称</th><th>列表</th><th>图表</th><th>排列</th><th>左右宽度</th></tr>
		<logic:iterate id="row" name="t02_tp_showList">
		<tr>
			<td><input type="checkbox" name="selecttkeys" value="<bean:write name="row" property="showkey"/>"></td>
			<td><bean:write name="row" property="seq"/></td>
			<td><a href="getT02_tp_showDisp.do?showkey=<bean:write name="row" property="showkey"/>"><bean:write name="row" property="showname"/></a></td>
			<td><bean:write name="row" property="listname"/></td>
			<td><bean:write name="row" property="chartname"/></td>
			<td><logic:equal name="row" property="arrangemode" value="1">左右</logic:equal><logic:equal name="row" property="arrangemode" value="2">上下</logic:equal></td>
			<td><bean:write name="row" property="leftsize"/> <bean:write name="row" property="rightsize"/></td>
		</tr>
		</logic:iterate>
	</table>
	${pageInfo}
	<p><input type="submit" value="修改">
	<input type="submit" value="删除" formaction="deleteT02_tp_showDo.do"></p>
</form>
</body>
</html>
