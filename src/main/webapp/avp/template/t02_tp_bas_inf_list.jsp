<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>模板维护</title></head>
<body>
<h3>模板维护</h3>
<form name="t02_tp_bas_infActionForm" method="post" action="${pageContext.request.contextPath}/avp/template/tpla_maint_list.do">
	模板名称 <input type="text" name="tplaname" value="<bean:write name="t02_tp_bas_infActionForm" property="tplaname" ignore="true"/>">
	创建人 <input type="text" name="creator" value="<bean:write name="t02_tp_bas_infActionForm" property="creator" ignore="true"/>">
	创建日期 <input type="text" name="createdate_min" size="10" value="<bean:write name="t02_tp_bas_infActionForm" property="createdate_min" ignore="true"/>">
	至 <input type="text" name="createdate_max" size="10" value="<bean:write name="t02_tp_bas_infActionForm" property="createdate_max" ignore="true"/>">
	排序 <html:select name="t02_tp_bas_infActionForm" property="sort"><html:options collection="sortMap" property="value" labelProperty="label"/></html:select>
	<html:select name="t02_tp_bas_infActionForm" property="sort_type"><html:option value="ASC">升序</html:option><html:option value="DESC">降序</html:option></html:select>
	<input type="submit" value="查询">
	<table border="1" id="list">
		<tr><th></th><th>模板编号</th><th>模板名称</th><th>模板类型</th><th>状态</th><th>创建人</th><th>创建日期</th></tr>
		<logic:iterate id="row" name="t02_tp_bas_infList">
		<tr>
			<td><input type="checkbox" name="tplakeys" value="<bean:write name="row" property="tplakey"/>"></td>
			<td><bean:write name="row" property="tplakey"/></td>
			<td><bean:write name="row" property="tplaname"/></td>
			<td><bean:write name="row" property="tplatype_disp"/></td>
			<td><bean:write name="row" property="tplastat_disp"/></td>
			<td><bean:write name="row" property="creator_disp"/></td>
			<td><bean:write name="row" property="createdate"/></td>
		</tr>
		</logic:iterate>
	</table>
	${pageInfo}
</form>
</body>
</html>
