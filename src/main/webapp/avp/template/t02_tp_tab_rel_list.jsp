<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>模板的表及关联</title></head>
<body>
<h3>模板的表及关联</h3>
<p><a href="${pageContext.request.contextPath}/avp/template/addT02_tp_tab_rel.do?tplakey=<bean:write name="tplakey" ignore="true"/>&amp;busstypecd=<bean:write name="busstypecd" ignore="true"/>">添加表</a></p>
<form name="t02_tp_tab_relActionForm" method="post" action="${pageContext.request.contextPath}/avp/template/deleteT02_tp_tab_relDo.do">
	<input type="hidden" name="tplakey" value="<bean:write name="tplakey" ignore="true"/>">
	<input type="hidden" name="busstypecd" value="<bean:write name="busstypecd" ignore="true"/>">
	<table border="1" id="list">
		<tr><th></th><th>表英文名</th><th>表中文名</th><th>别名</th><th>中文别名</th><th>分类</th><th>说明</th><th></th></tr>
		<logic:iterate id="row" name="t02_tp_tab_relList">
		<tr>
			<td><input type="checkbox" name="selectedTabrealkey" value="<bean:write name="row" property="tabrealkey"/>"></td>
			<td><bean:write name="row" property="tabenname"/></td>
			<td><bean:write name="row" property="tabcnname"/></td>
			<td><bean:write name="row" property="tabenalias"/></td>
			<td><bean:write name="row" property="tabcnalias"/></td>
			<td><bean:write name="row" property="catecd_disp" ignore="true"/></td>
			<td><bean:write name="row" property="des"/></td>
			<td><a href="${pageContext.request.contextPath}/avp/template/modifyT02_tp_tab_rel.do?tabrealkey=<bean:write name="row" property="tabrealkey"/>">修改</a>
				<a href="${pageContext.request.contextPath}/avp/template/getT02_tp_tab_relDisp.do?tabrealkey=<bean:write name="row" property="tabrealkey"/>">查看</a></td>
		</tr>
		</logic:iterate>
	</table>
	<input type="submit" value="删除">
	${pageInfo}
</form>
</body>
</html>
