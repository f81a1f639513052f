<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<%-- the records of a template's result to export (tpla_export_cond); an export in audit (export_audit_flag 1) can also
     push them into the checklist of an audit target --%>
<html>
<head><title><bean:write name="labelStr" ignore="true"/></title></head>
<body>
<h3><bean:write name="labelStr" ignore="true"/> 导出</h3>
<form name="tplaChkActionForm" method="post" action="tpla_export_rslt.do">
	${awp_avp_tpla_session}
	${hideCondHtmlStr}
	<p>起始记录 <html:text name="tplaChkActionForm" property="begin_no" size="6"/> 至 <html:text name="tplaChkActionForm" property="end_no" size="6"/>
	<input type="submit" value="导 出"></p>
	<logic:equal name="export_audit_flag" value="1">
	<input type="hidden" name="labelStr" value="<bean:write name="labelStr" ignore="true"/>">
	<p>审计目标 <html:text name="tplaChkActionForm" property="targetkey" size="10"/>
	<input type="submit" value="导入审计清单" formaction="importCheckListPreview.do"></p>
	</logic:equal>
	${buttonHtml}
</form>
</body>
</html>
