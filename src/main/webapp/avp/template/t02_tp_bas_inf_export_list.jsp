<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>模板导出</title></head>
<body>
<h3>模板导出</h3>
<form name="t02_tp_bas_infActionForm" method="post" action="getT02_tp_bas_infExportList.do">
	模板名称 <input type="text" name="tplaname" value="<bean:write name="t02_tp_bas_infActionForm" property="tplaname" ignore="true"/>">
	<input type="submit" value="查询">
	<table border="1" id="list">
		<tr><th></th><th>模板编号</th><th>模板名称</th><th>状态</th><th>功能描述</th></tr>
		<logic:iterate id="row" name="t02_tp_bas_infList">
		<tr>
			<td><input type="checkbox" name="tplakeys" value="<bean:write name="row" property="tplakey"/>"></td>
			<td><bean:write name="row" property="tplakey"/></td>
			<td><bean:write name="row" property="tplaname"/></td>
			<td><bean:write name="row" property="tplastat_disp"/></td>
			<td><bean:write name="row" property="fundes"/></td>
		</tr>
		</logic:iterate>
	</table>
	<p><input type="submit" value="导出说明文档" formaction="exportT02_tpla_all_infoDoc.do"> <input type="submit" value="导出模板" formaction="templateExport.do"> <a href="templateImport.do">模板导入</a></p>
</form>
</body>
</html>
