<%@ page contentType="application/vnd.ms-excel; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true"
	import="java.io.File,java.net.URLEncoder,java.util.ArrayList,java.util.Iterator,java.util.Map,org.apache.commons.io.FileUtils,org.springframework.web.util.HtmlUtils,org.springframework.context.ApplicationContext,org.springframework.web.context.support.WebApplicationContextUtils,com.privevel.common.Template,com.privevel.common.properties.XMLProperties"%>
<%-- the export file (forward exportfile of tpla_export_rslt, tpla_export_field_rslt, tpla_samp_export, tpla_stat_export):
     the rows of tagList (the title row first) rendered by the template templateFileName into targetFileName in the
     temporary folder, each key of tagHash replaced by its value, sent as an attachment of that name --%><%
	ApplicationContext ctx = WebApplicationContextUtils.getRequiredWebApplicationContext(application);
	String fileName = (String) request.getAttribute("targetFileName");
	((Template) ctx.getBean("template")).makeFileByTemplate((String) request.getAttribute("templateFileName"), (ArrayList) request.getAttribute("tagList"), fileName);
	XMLProperties sysConfig = (XMLProperties) ctx.getBean("sysConfig");
	File file = new File(new File(sysConfig.getProperty("data.dir_root"), sysConfig.getProperty("data.dir_temp")), fileName);
	String text = FileUtils.readFileToString(file, "UTF-8");
	for (Iterator it = ((Map) request.getAttribute("tagHash")).entrySet().iterator(); it.hasNext();) {
		Map.Entry tag = (Map.Entry) it.next();
		text = text.replace(String.valueOf(tag.getKey()), HtmlUtils.htmlEscape(String.valueOf(tag.getValue())));
	}
	FileUtils.writeStringToFile(file, text, "UTF-8");
	response.setHeader("Content-Disposition", "attachment; filename=\"" + URLEncoder.encode(fileName, "UTF-8") + "\"");
	out.print(text);
%>
