<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<html>
<head><title>模板导入</title></head>
<body>
<h3>模板导入</h3>
<ul class="messages">
<html:messages id="msg" message="true"><li><bean:write name="msg"/></li></html:messages>
</ul>
<form name="t01_attachmentActionForm" method="post" action="templateImportDo.do" enctype="multipart/form-data">
	模板文件 <input type="file" name="filename">
	<input type="submit" value="导入">
</form>
<p><a href="getT02_tp_bas_infExportList.do">模板导出</a> | <a href="tpla_maint_list.do">模板维护</a></p>
</body>
</html>
