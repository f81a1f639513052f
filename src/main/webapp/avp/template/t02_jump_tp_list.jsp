<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>跳转</title></head>
<body>
<h3>跳转</h3>
<bean:define id="tplakey" name="t02_jump_tpActionForm" property="tplakey" type="java.lang.String"/>
<p><a href="addT02_jump_tp.do?tplakey=<bean:write name="tplakey"/>">新增跳转</a>
 | <a href="getT02_tp_cus_actionList.do?tplakey=<bean:write name="tplakey"/>">定制按钮</a>
 | <a href="getT02_tp_disp_rstList.do?tplakey=<bean:write name="tplakey"/>">显示列</a></p>
<form name="t02_jump_tpActionForm" method="post" action="modifyT02_jump_tp.do">
	<input type="hidden" name="tplakey" value="<bean:write name="tplakey"/>">
	<table border="1" id="list">
		<tr><th></th><th>顺序</th><th>显示列</th><th>跳转方式</th><th>目标模板</th><th>跳转条件</th><th>跳转参数</th><th></th></tr>
		<logic:iterate id="row" name="t02_jump_tpList">
		<bean:define id="keys" type="java.lang.String">tplakey=<bean:write name="tplakey"/>&amp;jumpkey=<bean:write name="row" property="jumpkey"/>&amp;jumptplakey=<bean:write name="row" property="jumptplakey"/></bean:define>
		<tr>
			<td><input type="checkbox" name="jumpkey" value="<bean:write name="row" property="jumpkey"/>"></td>
			<td><bean:write name="row" property="jumpseq"/></td>
			<td><bean:write name="row" property="dispname" ignore="true"/></td>
			<td><bean:write name="row" property="jumpmode"/></td>
			<td><bean:write name="row" property="tplaname"/> <bean:write name="row" property="jumptplakey"/></td>
			<td><bean:write name="row" property="dispjumpcond"/></td>
			<td><bean:write name="row" property="dispjumpparm"/></td>
			<td><a href="modifyT02_cond_sub.do?${keys}">设置条件</a> <a href="getT02_cond_subList.do?${keys}">条件</a>
				<a href="addT02_parm_sub.do?${keys}">设置参数</a> <a href="getT02_parm_subList.do?${keys}">参数</a>
				<a href="getT02_jump_tpDisp.do?jumpkey=<bean:write name="row" property="jumpkey"/>">查看</a></td>
		</tr>
		</logic:iterate>
	</table>
	<p><input type="submit" value="修改">
	<input type="submit" value="删除" formaction="deleteT02_jump_tpDo.do"></p>
</form>
</body>
</html>
