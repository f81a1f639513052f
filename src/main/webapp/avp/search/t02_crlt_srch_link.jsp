<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>相关搜索</title>
<script type="text/javascript">
// a link of the results (crltSrchResultView) opens the engine's search with the values it passes, e.g. p_1001=abc&p_1002=xyz
function search(parms) {
	var url = 'performEng_chk_main.do?srchengkey=<bean:write name="t02_crlt_srchActionForm" property="srchengkey"/>';
	var pairs = parms.split('&');
	for (var i = 0; i < pairs.length; i++) {
		var at = pairs[i].indexOf('=');
		if (at > 0) {
			url += '&' + encodeURIComponent(pairs[i].substring(0, at)) + '=' + encodeURIComponent(pairs[i].substring(at + 1));
		}
	}
	parent.location.href = url;
}
</script>
</head>
<body>
<logic:iterate id="row" name="t02_crlt_srchList">
	<logic:notEmpty name="row" property="crltsrchkey">
	<html:link action="/search/user_crlt_srch_link" name="linkParms" paramId="crltsrchkey" paramName="row" paramProperty="crltsrchkey"><bean:write name="row" property="crltsrchname"/></html:link>
	</logic:notEmpty>
</logic:iterate>
<table>${crltSrchResultView}</table>
</body>
</html>
