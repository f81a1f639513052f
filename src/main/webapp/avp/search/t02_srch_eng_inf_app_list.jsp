<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>搜索引擎</title></head>
<body>
<h3>搜索引擎</h3>
<form name="t02_srch_eng_infActionForm" method="post" action="t02_srch_eng_inf_app_list.do">
	引擎名称 <input type="text" name="srchengname" value="<bean:write name="t02_srch_eng_infActionForm" property="srchengname" ignore="true"/>">
	排序 <html:select name="t02_srch_eng_infActionForm" property="sort"><html:options collection="sortMap" property="value" labelProperty="label"/></html:select>
	<html:select name="t02_srch_eng_infActionForm" property="sort_type"><html:option value="ASC">升序</html:option><html:option value="DESC">降序</html:option></html:select>
	<input type="submit" value="查询">
	<table border="1" id="list">
		<tr><th>引擎名称</th><th>功能描述</th><th>发布日期</th></tr>
		<logic:iterate id="row" name="t02_srch_eng_infList">
		<tr>
			<td><a href="eng_init.do?srchengkey=<bean:write name="row" property="srchengkey"/>"><bean:write name="row" property="srchengname"/></a></td>
			<td><bean:write name="row" property="fundes"/></td>
			<td><bean:write name="row" property="publishdate"/></td>
		</tr>
		</logic:iterate>
	</table>
	${pageInfo}
</form>
</body>
</html>
