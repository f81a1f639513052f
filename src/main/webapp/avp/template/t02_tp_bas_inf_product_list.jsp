<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>模板投产</title></head>
<body>
<h3>模板投产</h3>
<p><a href="tpla_maint_list.do">模板维护</a></p>
<form name="t02_tp_bas_infActionForm" method="post" action="getT02_tp_bas_infProductList.do">
	模板名称 <input type="text" name="tplaname" value="<bean:write name="t02_tp_bas_infActionForm" property="tplaname" ignore="true"/>">
	<input type="submit" value="查询">
	<table border="1" id="list">
		<tr><th></th><th>模板编号</th><th>模板名称</th><th>审批状态</th><th>状态</th><th>应用类型</th><th>发布人</th><th>发布日期</th><th></th></tr>
		<logic:iterate id="row" name="t02_tp_bas_infList">
		<tr>
			<td><input type="checkbox" name="tplakeys" value="<bean:write name="row" property="tplakey"/>"></td>
			<td><bean:write name="row" property="tplakey"/></td>
			<td><bean:write name="row" property="tplaname"/></td>
			<td><bean:write name="row" property="tplareqstat"/></td>
			<td><bean:write name="row" property="tplastat_disp"/></td>
			<td><bean:write name="row" property="tplacatecd_name"/></td>
			<td><bean:write name="row" property="publisher"/></td>
			<td><bean:write name="row" property="publishdate"/></td>
			<td><a href="setTpla_ts_backDo.do?tplakey=<bean:write name="row" property="tplakey"/>">退回</a></td>
		</tr>
		</logic:iterate>
	</table>
	${pageInfo}
	<p>
	<input type="submit" value="投产" formaction="getT02_tp_bas_infProduct.do">
	<input type="submit" value="撤回" formaction="updateTplareqstat2request.do">
	</p>
</form>
</body>
</html>
