<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<%-- the columns and records of a template's result to export (tpla_export_field_cond): the shown columns by name --%>
<html>
<head><title><bean:write name="labelStr" ignore="true"/></title></head>
<body>
<h3><bean:write name="labelStr" ignore="true"/> 选择字段导出</h3>
<p><bean:write name="showMsg" ignore="true"/></p>
<form name="tplaChkActionForm" method="post" action="tpla_export_field_rslt.do">
	${awp_avp_tpla_session}
	${hideCondHtmlStr}
	<p><logic:iterate id="col" name="disList">
	<logic:notEqual name="col" property="isenable" value="0"><logic:equal name="col" property="disptype" value="1">
		<label><input type="checkbox" name="showcolnum" value="<bean:write name="col" property="dispname"/>" checked><bean:write name="col" property="dispname"/></label>
	</logic:equal></logic:notEqual>
	</logic:iterate></p>
	<p>起始记录 <html:text name="tplaChkActionForm" property="begin_no" size="6"/> 至 <html:text name="tplaChkActionForm" property="end_no" size="6"/></p>
	<input type="submit" value="导 出"> ${buttonHtml}
</form>
</body>
</html>
