<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>定制按钮</title></head>
<body>
<h3>定制按钮</h3>
<bean:define id="tplakey" name="t02_tp_cus_actionActionForm" property="tplakey" type="java.lang.String"/>
<p><a href="addT02_tp_cus_action.do?tplakey=<bean:write name="tplakey"/>">新增按钮</a>
 | <a href="getT02_jump_tpList.do?tplakey=<bean:write name="tplakey"/>">跳转</a></p>
<form name="t02_tp_cus_actionActionForm" method="post" action="modifyT02_tp_cus_action.do">
	<input type="hidden" name="tplakey" value="<bean:write name="tplakey"/>">
	<input type="hidden" name="id" value="<bean:write name="id" ignore="true"/>">
	<input type="hidden" name="name" value="<bean:write name="name" ignore="true"/>">
	<table border="1" id="list">
		<tr><th></th><th>顺序</th><th>编号</th><th>名称</th><th>动作地址</th><th>显示类型</th><th>位置</th><th>提交方式</th><th>说明</th></tr>
		<logic:iterate id="row" name="t02_tp_cus_actionList">
		<tr>
			<td><input type="checkbox" name="actionkeys" value="<bean:write name="row" property="actionkey"/>"></td>
			<td><bean:write name="row" property="dispseq"/></td>
			<td><bean:write name="row" property="actionkey"/></td>
			<td><bean:write name="row" property="actionname"/></td>
			<td><bean:write name="row" property="actionurl"/></td>
			<td><bean:write name="row" property="disptype_disp" ignore="true"/></td>
			<td><bean:write name="row" property="locatetype_disp" ignore="true"/></td>
			<td><bean:write name="row" property="submittype_disp" ignore="true"/></td>
			<td><bean:write name="row" property="descn"/></td>
		</tr>
		</logic:iterate>
	</table>
	<p><input type="submit" value="修改">
	<input type="submit" value="删除" formaction="deleteT02_tp_cus_actionDo.do"></p>
</form>
</body>
</html>
