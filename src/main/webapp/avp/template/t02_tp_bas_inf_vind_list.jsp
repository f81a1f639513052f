<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>模板信息维护</title></head>
<body>
<h3>模板信息维护</h3>
<p><a href="addT02_tp_bas_inf.do">新增模板</a> | <a href="tpla_maint_list.do">模板维护</a></p>
<form name="t02_tp_bas_infActionForm" method="post" action="getT02_tp_bas_infVindList.do">
	模板名称 <input type="text" name="tplaname" value="<bean:write name="t02_tp_bas_infActionForm" property="tplaname" ignore="true"/>">
	模板类型 <html:select name="t02_tp_bas_infActionForm" property="tplatype"><html:options collection="tplatypeMap" property="value" labelProperty="label"/></html:select>
	审批状态 <html:select name="t02_tp_bas_infActionForm" property="tplareqstat"><html:options collection="flagMap" property="value" labelProperty="label"/></html:select>
	排序 <html:select name="t02_tp_bas_infActionForm" property="sort"><html:options collection="sortMap" property="value" labelProperty="label"/></html:select>
	<html:select name="t02_tp_bas_infActionForm" property="sort_type"><html:option value="ASC">升序</html:option><html:option value="DESC">降序</html:option></html:select>
	<input type="submit" value="查询">
	<table border="1" id="list">
		<tr><th>模板编号</th><th>模板名称</th><th>模板类型</th><th>审批状态</th><th>状态</th><th>应用类型</th><th>创建人</th><th>修改人</th><th></th></tr>
		<logic:iterate id="row" name="t02_tp_bas_infList">
		<tr>
			<td><bean:write name="row" property="tplakey"/></td>
			<td><bean:write name="row" property="tplaname"/></td>
			<td><bean:write name="row" property="tplatype_disp"/></td>
			<td><bean:write name="row" property="tplareqstat"/></td>
			<td><bean:write name="row" property="tplastat_disp"/></td>
			<td><bean:write name="row" property="tplacatecd_name"/></td>
			<td><bean:write name="row" property="creator_disp"/></td>
			<td><bean:write name="row" property="modifier_disp"/></td>
			<td><a href="getT02_tp_bas_infDisp.do?tplakey=<bean:write name="row" property="tplakey"/>">查看</a>
				<a href="modifyT02_tp_bas_inf.do?tplakey=<bean:write name="row" property="tplakey"/>">修改</a>
				<a href="deleteT02_tp_bas_infDo.do?tplakey=<bean:write name="row" property="tplakey"/>">删除</a></td>
		</tr>
		</logic:iterate>
	</table>
	${pageInfo}
</form>
</body>
</html>
