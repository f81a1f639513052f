<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title><bean:write name="engName" ignore="true"/></title>
<style>.hiddenRow { display: none; }</style>
<script type="text/javascript" src="${pageContext.request.contextPath}/avp/common/avp.js"></script>
<script type="text/javascript">
// the category links (caltHtml) show the search items of one category (crltHtml)
function initRadio(srchcatekey) {
	var f = document.forms[0];
	f.srchcatekey.value = srchcatekey;
	f.tplakey.value = '';
	var tables = document.getElementsByTagName('table');
	for (var i = 0; i < tables.length; i++) {
		if (tables[i].id.indexOf('srchinfo') == 0) {
			tables[i].className = tables[i].id == 'srchinfo' + srchcatekey ? 'displayRow' : 'hiddenRow';
		}
	}
}
// a search item link picks the template the search runs
function initSearchValue(srchcatekey, tplakey, id, link) {
	var f = document.forms[0];
	f.srchcatekey.value = srchcatekey;
	f.tplakey.value = tplakey;
	var links = document.getElementsByTagName('a');
	for (var i = 0; i < links.length; i++) {
		links[i].style.fontWeight = links[i] == link ? 'bold' : 'normal';
	}
}
// the query button of condHtmlStr: the values are checked as on a template's condition page
function search() {
	var f = document.forms[0];
	if (f.tplakey.value == '') {
		alert('请选择搜索项');
		return;
	}
	avpCondSubmit(f.action);
}
</script>
</head>
<body>
<h3><bean:write name="engName" ignore="true"/></h3>
${caltHtml}
${crltHtml}
<form name="t02_srch_eng_infActionForm" method="post" action="search_engine_running.do">
	<input type="hidden" name="srchengkey" value="<bean:write name="t02_srch_eng_infActionForm" property="srchengkey"/>">
	<input type="hidden" name="srchcatekey" value="<bean:write name="t02_srch_eng_infActionForm" property="srchcatekey"/>">
	<input type="hidden" name="tplakey" value="<bean:write name="t02_srch_eng_infActionForm" property="tplakey"/>">
	${condHtmlStr}
</form>
<h4>相关搜索</h4>
<bean:page id="req" property="request"/>
<iframe name="crltFrame" src="<html:rewrite action="/search/user_crlt_srch_link" name="req" property="parameterMap"/>" width="100%" height="200" frameborder="0"></iframe>
</body>
</html>
