<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%-- the records of a template's result are in the audit checklist (avp_data_import_checklist_do) --%>
<html>
<head><title><bean:write name="labelStr" ignore="true"/></title></head>
<body>
<h3><bean:write name="labelStr" ignore="true"/></h3>
<p>已导入审计清单。</p>
<input type="button" value="关 闭" onclick="window.close()">
</body>
</html>
