<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>结果列</title></head>
<body>
<h3>结果列</h3>
<bean:define id="tplakey" name="t02_tp_exec_rstActionForm" property="tplakey" type="java.lang.String"/>
<p><a href="addT02_tp_exec_rst.do?tplakey=<bean:write name="tplakey"/>">新增计算列</a>
 | <a href="getTpla_rela_cond.do?tplakey=<bean:write name="tplakey"/>">关联条件</a>
 | <a href="getTpla_order_cond.do?tplakey=<bean:write name="tplakey"/>">排序</a>
 | <a href="getTpla_group_cond.do?tplakey=<bean:write name="tplakey"/>">分组</a>
 | <a href="getT02_tp_disp_rstList.do?tplakey=<bean:write name="tplakey"/>">显示列</a>
 | <a href="getT02_tp_in_parmList.do?tplakey=<bean:write name="tplakey"/>">输入参数</a>
 | <a href="getT02_tp_exec_qryList.do?tplakey=<bean:write name="tplakey"/>">核查SQL</a></p>
<form name="t02_tp_exec_rstActionForm" method="post" action="getT02_tp_exec_rstList.do">
	<input type="hidden" name="tplakey" value="<bean:write name="tplakey"/>">
	<table border="1" id="list">
		<tr><th></th><th>列别名</th><th>列名称</th><th>列代码</th><th>数据类型</th><th>输出</th><th></th></tr>
		<logic:iterate id="row" name="t02_tp_exec_rstList">
		<tr>
			<td><input type="checkbox" name="selectedOutcolkey" value="<bean:write name="row" property="outcolkey"/>"></td>
			<td><bean:write name="row" property="colaliascd"/></td>
			<td><bean:write name="row" property="outcolname"/></td>
			<td><bean:write name="row" property="outcolcd"/></td>
			<td><bean:write name="row" property="coldatatype" ignore="true"/></td>
			<td><bean:write name="row" property="isout" ignore="true"/></td>
			<td><a href="getT02_tp_exec_rstDisp.do?outcolkey=<bean:write name="row" property="outcolkey"/>">查看</a></td>
		</tr>
		</logic:iterate>
	</table>
	${pageInfo}
	<p><input type="submit" value="修改" formaction="modifyT02_tp_exec_rst.do">
	<input type="submit" value="删除" formaction="deleteT02_tp_exec_rstDo.do"></p>
</form>
</body>
</html>
