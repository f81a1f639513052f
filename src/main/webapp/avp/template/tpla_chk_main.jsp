<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%-- the condition and result page of a template run (chk_tpla, chk_tpla_test, tpla_sort_rslt) --%>
<html>
<head><title><bean:write name="labelStr" ignore="true"/></title>
<style>.hiddenRow { display: none; }</style>
<script type="text/javascript" src="${pageContext.request.contextPath}/avp/common/avp.js"></script>
<script type="text/javascript">${script}</script>
<script type="text/javascript">${t02_tp_bas_inf.scriptcd}</script>
</head>
<body>
<h3><bean:write name="labelStr" ignore="true"/></h3>
<p><bean:write name="show_message" ignore="true"/></p>
<p>${t02_tp_bas_inf.fundes}${funDesStr}</p>
<form name="tplaChkActionForm" method="post" action="${pageContext.request.contextPath}${requestScope['javax.servlet.forward.servlet_path']}">
	${awp_avp_tpla_session}
	${hideCondHtmlStr}
	<input type="hidden" name="currshowkey" value="<bean:write name="currshowkey" ignore="true"/>">
	${condHtmlStr}
	${up}
	<p>${cmdHtmlStr}</p>
	<logic:notEmpty name="showList">
	<p><logic:iterate id="show" name="showList">
		<a href="javascript:avpDoSubmit('${pageContext.request.contextPath}${requestScope['javax.servlet.forward.servlet_path']}?jump_rslt_flag=1&amp;showkey=<bean:write name="show" property="showkey"/>')"><bean:write name="show" property="showname"/></a>
	</logic:iterate></p>
	</logic:notEmpty>
	${rsltHtmlStr}
	${rsltMap.list}
	${statHtmlStr}
	<logic:present name="report"><%= com.privevel.avp.report.utils.ReportHTMLView.getInstance().createReportView(
		(com.privevel.avp.report.model.Report) request.getAttribute("report"), (java.util.Map) request.getAttribute("reportData")) %></logic:present>
	${rsltMap.chart}
	${down}
</form>
</body>
</html>
