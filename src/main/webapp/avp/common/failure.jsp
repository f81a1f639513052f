<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<html>
<head><title>提示信息</title></head>
<body>
<h3>提示信息</h3>
<ul class="messages">
<html:messages id="msg" message="true"><li><bean:write name="msg"/></li></html:messages>
</ul>
<a href="javascript:history.back()">返回</a>
</body>
</html>
