<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>显示列</title></head>
<body>
<h3>显示列</h3>
<bean:define id="tplakey" name="t02_tp_disp_rstActionForm" property="tplakey" type="java.lang.String"/>
<p><a href="addT02_tp_disp_rst.do?tplakey=<bean:write name="tplakey"/>">新增显示列</a>
 | <a href="addListT02_tp_disp_rst.do?tplakey=<bean:write name="tplakey"/>">由结果列批量新增</a>
 | <a href="getT02_bztp_disp_rstList.do?tplakey=<bean:write name="tplakey"/>">带表名</a>
 | <a href="getT02_tp_exec_rstList.do?tplakey=<bean:write name="tplakey"/>">结果列</a></p>
<p><a href="getT02_jump_tpList.do?tplakey=<bean:write name="tplakey"/>">跳转</a> | <a href="getT02_tp_cus_actionList.do?tplakey=<bean:write name="tplakey"/>">定制按钮</a></p>
<form name="t02_tp_disp_rstActionForm" method="post" action="modifyT02_tp_disp_rst.do">
	<input type="hidden" name="tplakey" value="<bean:write name="tplakey"/>">
	<input type="hidden" name="keys" value="<bean:write name="keys"/>">
	<input type="hidden" name="names" value="<bean:write name="names"/>">
	<table border="1" id="list">
		<tr><th></th><th>顺序</th><th>显示名称</th><th>列别名</th><th>表</th><th>显示类型</th><th>代码转换</th><th>代码类别</th><th>启用</th><th>脱敏</th><th></th></tr>
		<logic:iterate id="row" name="t02_tp_disp_rstList">
		<tr>
			<td><input type="checkbox" name="dispcolkeys" value="<bean:write name="row" property="dispcolkey"/>"></td>
			<td><bean:write name="row" property="dispseq"/></td>
			<td><bean:write name="row" property="dispname"/></td>
			<td><bean:write name="row" property="colaliascd"/></td>
			<td><bean:write name="row" property="tabcnname" ignore="true"/></td>
			<td><bean:write name="row" property="disptype_disp" ignore="true"/></td>
			<td><bean:write name="row" property="iscdchg_disp" ignore="true"/></td>
			<td><bean:write name="row" property="catecd_disp" ignore="true"/></td>
			<td><bean:write name="row" property="isenable_disp" ignore="true"/></td>
			<td><bean:write name="row" property="isdesensitization" ignore="true"/> <bean:write name="row" property="desenlevel" ignore="true"/> <bean:write name="row" property="desentype" ignore="true"/></td>
			<td><a href="getT02_tp_disp_rstDisp.do?dispcolkey=<bean:write name="row" property="dispcolkey"/>">查看</a></td>
		</tr>
		</logic:iterate>
	</table>
	<p><input type="submit" value="修改">
	<input type="submit" value="删除" formaction="deleteT02_tp_disp_rstDo.do"></p>
</form>
</body>
</html>
