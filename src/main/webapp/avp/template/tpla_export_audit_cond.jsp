<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<%-- a request for approval to download records of a template's result (tpla_export_audit_cond; also shown again with
     its message after tpla_export_audit_rslt) --%>
<html>
<head><title><bean:write name="labelStr" ignore="true"/></title></head>
<body>
<h3><bean:write name="labelStr" ignore="true"/> 导出审批</h3>
<p><bean:write name="showMsg" ignore="true"/></p>
<form name="tplaChkActionForm" method="post" action="tpla_export_audit_rslt.do">
	${awp_avp_tpla_session}
	${hideCondHtmlStr}
	<input type="hidden" name="intPage" value="<bean:write name="intPage" ignore="true"/>">
	<p>起始记录 <html:text name="tplaChkActionForm" property="begin_no" size="6"/> 至 <html:text name="tplaChkActionForm" property="end_no" size="6"/></p>
	<p>申请说明<br><html:textarea name="tplaChkActionForm" property="appdesc" cols="60" rows="4"/></p>
	<input type="submit" value="提交申请"> ${buttonHtml}
</form>
</body>
</html>
