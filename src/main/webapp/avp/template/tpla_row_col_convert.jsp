<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<%-- the row/column report of a template's result: its column, row and data areas (filled on location_window_col_set) and totals --%>
<html>
<head><title><bean:write name="labelStr" ignore="true"/></title></head>
<body>
<h3><bean:write name="labelStr" ignore="true"/> 报表</h3>
<form name="tplaRowColConvertActionForm" method="post" action="tpla_row_col_convert_result.do">
	<input type="hidden" name="tpla_sessionId" value="<bean:write name="tpla_sessionId"/>">
	<input type="hidden" name="<bean:write name="tpla_sessionId"/>" value="<bean:write name="tpla_sessionId_value"/>">
	<table border="1">
		<tr><td>列</td><td>
			<logic:present parameter="disp_cond"><logic:iterate id="c" collection="${paramValues.disp_cond}"><bean:define id="cname" value="${c.split(',')[1]}"/>
			<label><input type="checkbox" name="disp_cond" value="<bean:write name="c"/>" checked><bean:write name="cname"/></label></logic:iterate></logic:present>
			<input type="submit" value="选择列" formaction="location_window_col_set.do?areatype=1"></td></tr>
		<tr><td>行</td><td>
			<logic:present parameter="row_cond"><logic:iterate id="c" collection="${paramValues.row_cond}"><bean:define id="cname" value="${c.split(',')[1]}"/>
			<label><input type="checkbox" name="row_cond" value="<bean:write name="c"/>" checked><bean:write name="cname"/></label></logic:iterate></logic:present>
			<input type="submit" value="选择行" formaction="location_window_col_set.do?areatype=2"></td></tr>
		<tr><td>数据</td><td>
			<logic:present parameter="data_cond"><logic:iterate id="c" collection="${paramValues.data_cond}"><bean:define id="cname" value="${c.split(',')[5]}"/>
			<label><input type="checkbox" name="data_cond" value="<bean:write name="c"/>" checked><bean:write name="cname"/></label></logic:iterate></logic:present>
			<input type="submit" value="选择数据" formaction="location_window_col_set.do?areatype=3"></td></tr>
		<tr><td>列汇总</td><td><html:radio name="tplaRowColConvertActionForm" property="colsum" value="1"/>是 <html:radio name="tplaRowColConvertActionForm" property="colsum" value="0"/>否</td></tr>
		<tr><td>行汇总</td><td><html:radio name="tplaRowColConvertActionForm" property="rowsum" value="1"/>是 <html:radio name="tplaRowColConvertActionForm" property="rowsum" value="0"/>否</td></tr>
	</table>
	<p><input type="submit" value="生成报表"> <input type="button" value="关 闭" onclick="window.close();"></p>
</form>
</body>
</html>
