<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%-- the result of a background run (tpla_backexec_resultView_do), page by page --%>
<html>
<head><title><bean:write name="title" ignore="true"/></title>
<script type="text/javascript" src="${pageContext.request.contextPath}/avp/common/avp.js"></script>
</head>
<body>
<h3><bean:write name="title" ignore="true"/> 后台执行结果</h3>
<form name="tplaChkActionForm" method="post" action="tpla_backexec_resultView_do.do">
	${awp_avp_tpla_session}
	${hideCondHtmlStr}
	${rsltHtmlStr}
</form>
</body>
</html>
