<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%-- the row/column report of a template's result (tpla_row_col_convert_result), drawn by ReportHTMLView --%>
<html>
<head><title><bean:write name="titleStr" ignore="true"/></title></head>
<body>
<h3><bean:write name="titleStr" ignore="true"/> 报表</h3>
<%= com.privevel.avp.report.utils.ReportHTMLView.getInstance().createReportView(
	(com.privevel.avp.report.model.Report) request.getAttribute("report"), (java.util.Map) request.getAttribute("reportData")) %>
<p><input type="button" value="关 闭" onclick="window.close();"></p>
</body>
</html>
