<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>输入参数</title></head>
<body>
<h3>输入参数</h3>
<bean:define id="tplakey" name="t02_tp_in_parmActionForm" property="tplakey" type="java.lang.String"/>
<p><a href="addT02_tp_in_parm.do?tplakey=<bean:write name="tplakey"/>">新增参数</a>
 | <a href="getT02_tp_exec_rstList.do?tplakey=<bean:write name="tplakey"/>">结果列</a></p>
<form name="t02_tp_in_parmActionForm" method="post" action="modifyT02_tp_in_parm.do">
	<input type="hidden" name="tplakey" value="<bean:write name="tplakey"/>">
	<table border="1" id="list">
		<tr><th></th><th>顺序</th><th>显示名称</th><th>参数编码</th><th>参数类型</th><th>输入方式</th><th>目标编码</th><th>必输</th><th></th></tr>
		<logic:iterate id="row" name="t02_tp_in_parmList">
		<tr>
			<td><input type="checkbox" name="parmkeys" value="<bean:write name="row" property="parmkey"/>"></td>
			<td><bean:write name="row" property="dispseq"/></td>
			<td><bean:write name="row" property="dispname"/></td>
			<td><bean:write name="row" property="sysinparmcd"/></td>
			<td><bean:write name="row" property="parmtype_disp" ignore="true"/></td>
			<td>parm_<bean:write name="row" property="sysinparmkey"/></td>
			<td><bean:write name="row" property="targetcde"/> <bean:write name="row" property="targetcde_disp" ignore="true"/></td>
			<td><bean:write name="row" property="isness_disp" ignore="true"/></td>
			<td><a href="getT02_tp_in_parmDisp.do?parmkey=<bean:write name="row" property="parmkey"/>">查看</a></td>
		</tr>
		</logic:iterate>
	</table>
	<p><input type="submit" value="修改">
	<input type="submit" value="删除" formaction="deleteT02_tp_in_parmDo.do">
	<input type="submit" value="使用检查" formaction="checkT02_tp_in_parmDo.do"></p>
</form>
</body>
</html>
