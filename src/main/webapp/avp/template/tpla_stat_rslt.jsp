<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%-- the result of an ad-hoc statistic (tpla_stat_rslt); its export button posts forms[0] to tpla_stat_export.do --%>
<html>
<head><title><bean:write name="labelStr" ignore="true"/></title>
<script type="text/javascript" src="${pageContext.request.contextPath}/avp/common/avp.js"></script>
</head>
<body>
<h3><bean:write name="labelStr" ignore="true"/> 统计结果</h3>
<form name="tplaChkActionForm" method="post" action="tpla_stat_cond.do">
	${awp_avp_tpla_session}
	${hideCondHtmlStr}
	${rsltHtmlStr}
	<p><input type="submit" value="重新统计"> ${cmdExport}</p>
</form>
</body>
</html>
