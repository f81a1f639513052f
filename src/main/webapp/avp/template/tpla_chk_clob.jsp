<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%-- a template whose result is one large field (rsltdisptype 3) --%>
<html>
<head><title><bean:write name="labelStr" ignore="true"/></title></head>
<body>
<h3><bean:write name="labelStr" ignore="true"/></h3>
<form name="tplaChkActionForm" method="post">
	${awp_avp_tpla_session}
	${hideCondHtmlStr}
	${htmlStr}
</form>
</body>
</html>
