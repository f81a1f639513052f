<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%-- the help of a template: its name and description --%>
<html>
<head><title>帮助</title></head>
<body>
<h3><bean:write name="t02_tp_bas_inf" property="tplaname"/></h3>
<pre><bean:write name="t02_tp_bas_inf" property="fundes" ignore="true"/></pre>
<input type="button" value="关 闭" onclick="window.close()">
</body>
</html>
