<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>跳转参数</title></head>
<body>
<h3>跳转参数</h3>
<bean:parameter id="jumptplakey" name="jumptplakey" value=""/>
<bean:define id="f" name="t02_parm_subActionForm"/>
<p><a href="addT02_parm_sub.do?tplakey=<bean:write name="f" property="tplakey"/>&amp;jumpkey=<bean:write name="f" property="jumpkey"/>&amp;jumptplakey=<bean:write name="jumptplakey"/>">设置参数</a>
 | <a href="getT02_jump_tpList.do?tplakey=<bean:write name="f" property="tplakey"/>">跳转</a></p>
<form name="t02_parm_subActionForm" method="post" action="modifyT02_parm_sub.do">
	<input type="hidden" name="tplakey" value="<bean:write name="f" property="tplakey"/>">
	<input type="hidden" name="jumpkey" value="<bean:write name="f" property="jumpkey"/>">
	<input type="hidden" name="jumptplakey" value="<bean:write name="jumptplakey"/>">
	<table border="1" id="list">
		<tr><th></th><th>跳转</th><th>目标参数值</th><th>取值方式</th><th>结果列</th><th>固定值</th><th></th></tr>
		<logic:iterate id="row" name="t02_parm_subList">
		<tr>
			<td><input type="radio" name="jumpparmkey" value="<bean:write name="row" property="jumpparmkey"/>"></td>
			<td><bean:write name="row" property="jumpkey"/></td>
			<td><bean:write name="row" property="parmvalkey"/></td>
			<td><bean:write name="row" property="cmptype"/></td>
			<td><bean:write name="row" property="outcolkey"/></td>
			<td><bean:write name="row" property="parmval"/></td>
			<td><a href="getT02_parm_subDisp.do?jumpparmkey=<bean:write name="row" property="jumpparmkey"/>">查看</a></td>
		</tr>
		</logic:iterate>
	</table>
	${pageInfo}
	<p><input type="submit" value="修改"> <input type="submit" value="删除" formaction="deleteT02_parm_subDo.do"></p>
</form>
</body>
</html>
