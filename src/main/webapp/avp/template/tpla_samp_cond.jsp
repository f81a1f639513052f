<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%-- a sample of a template's result to export (tpla_samp_cond): by number of records, by rate (%) or every n-th record --%>
<html>
<head><title><bean:write name="labelStr" ignore="true"/></title></head>
<body>
<h3><bean:write name="labelStr" ignore="true"/> 抽样</h3>
<form name="tplaChkActionForm" method="post" action="tpla_samp_export.do">
	${awp_avp_tpla_session}
	${hideCondHtmlStr}
	<p>抽样方式 <select name="samp_mode"><logic:iterate id="mode" name="samp_mode_map">
		<option value="<bean:write name="mode" property="key"/>"><bean:write name="mode" property="value"/></option>
	</logic:iterate></select></p>
	<p>笔数 <input type="text" name="samp_num" size="6"> 比例(%) <input type="text" name="samp_rate" size="6"> 间隔 <input type="text" name="samp_step" size="6"></p>
	<input type="submit" value="抽样导出"> ${buttonHtml}
</form>
</body>
</html>
