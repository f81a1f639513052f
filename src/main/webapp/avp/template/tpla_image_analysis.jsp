<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<%-- the chart of a template's result (getTpla_image_analysisCon): a column is posted as "colaliascd,outcolname" --%>
<html>
<head><title><bean:write name="labelStr" ignore="true"/></title></head>
<body>
<h3><bean:write name="labelStr" ignore="true"/> 图形</h3>
<form name="tpla_image_analysisActionForm" method="post" action="show_image_analysis.do">
	<input type="hidden" name="tpla_sessionId" value="<bean:write name="tpla_sessionId"/>">
	<input type="hidden" name="<bean:write name="tpla_sessionId"/>" value="<bean:write name="tpla_sessionId_value"/>">
	<table border="1">
		<tr><td>标题</td><td><html:text name="tpla_image_analysisActionForm" property="title"/></td></tr>
		<tr><td>类型</td><td><html:select name="tpla_image_analysisActionForm" property="charType"><html:optionsCollection name="chartTypes" value="key" label="value"/></html:select></td></tr>
		<tr><td>X轴</td><td><select name="row_cond"><logic:iterate id="col" name="t02_tp_exec_rstList">
			<option value="<bean:write name="col" property="colaliascd"/>"><bean:write name="col" property="outcolname"/></option></logic:iterate></select></td></tr>
		<tr><td>分组</td><td><select name="disp_cond"><option value=""></option><logic:iterate id="col" name="t02_tp_exec_rstList">
			<option value="<bean:write name="col" property="colaliascd"/>"><bean:write name="col" property="outcolname"/></option></logic:iterate></select></td></tr>
		<tr><td>数据</td><td><select name="dataField"><logic:iterate id="col" name="dataList">
			<option value="<bean:write name="col" property="colaliascd"/>"><bean:write name="col" property="outcolname"/></option></logic:iterate></select></td></tr>
		<tr><td>X轴标签</td><td><html:text name="tpla_image_analysisActionForm" property="xaxislabel"/></td></tr>
		<tr><td>Y轴标签</td><td><html:text name="tpla_image_analysisActionForm" property="yaxislabel"/></td></tr>
		<tr><td>记录</td><td><input type="text" name="data_begin" value="1" size="6"> 至 <input type="text" name="data_end" value="20000" size="6"></td></tr>
		<tr><td>宽 x 高</td><td><html:text name="tpla_image_analysisActionForm" property="width" size="6"/> x <html:text name="tpla_image_analysisActionForm" property="height" size="6"/></td></tr>
	</table>
	<p><input type="submit" value="生成图形"> <input type="button" value="关 闭" onclick="window.close();"></p>
</form>
</body>
</html>
