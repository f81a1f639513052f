<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>报表</title></head>
<body>
<h3>报表 <bean:write name="labelStr" ignore="true"/></h3>
<%-- the areas hold what the column pages (location_window_col_set_report) added, or else what the report has stored --%>
<bean:define id="reportForm" name="t02_tp_reportActionForm" type="com.privevel.avp.template.controller.T02_tp_reportActionForm"/>
<form name="t02_tp_reportActionForm" method="post" action="<logic:empty name="reportForm" property="reportkey">addT02_tp_reportDo.do</logic:empty><logic:notEmpty name="reportForm" property="reportkey">modifyT02_tp_reportDo.do</logic:notEmpty>">
	<html:hidden name="reportForm" property="tplakey"/>
	<html:hidden name="reportForm" property="reportkey"/>
	<table border="1">
		<tr><td>报表名称</td><td><html:text name="reportForm" property="reportname"/></td></tr>
		<tr><td>列汇总</td><td><html:radio name="reportForm" property="colsum" value="1"/>是 <html:radio name="reportForm" property="colsum" value="0"/>否</td></tr>
		<tr><td>行汇总</td><td><html:radio name="reportForm" property="rowsum" value="1"/>是 <html:radio name="reportForm" property="rowsum" value="0"/>否</td></tr>
		<tr><td>列</td><td>
			<logic:iterate id="c" collection="${empty paramValues.disp_cond ? reportForm.disp_cond.split('#') : paramValues.disp_cond}"><logic:notEmpty name="c">
			<bean:define id="cname" value="${c.split(',')[1]}"/><label><input type="checkbox" name="disp_cond" value="<bean:write name="c"/>" checked><bean:write name="cname"/></label>
			</logic:notEmpty></logic:iterate>
			<input type="submit" value="选择列" formaction="location_window_col_set_report.do?areatype=1"></td></tr>
		<tr><td>行</td><td>
			<logic:iterate id="c" collection="${empty paramValues.row_cond ? reportForm.row_cond.split('#') : paramValues.row_cond}"><logic:notEmpty name="c">
			<bean:define id="cname" value="${c.split(',')[1]}"/><label><input type="checkbox" name="row_cond" value="<bean:write name="c"/>" checked><bean:write name="cname"/></label>
			</logic:notEmpty></logic:iterate>
			<input type="submit" value="选择行" formaction="location_window_col_set_report.do?areatype=2"></td></tr>
		<tr><td>数据</td><td>
			<logic:iterate id="c" collection="${empty paramValues.data_cond ? reportForm.data_cond.split('#') : paramValues.data_cond}"><logic:notEmpty name="c">
			<bean:define id="cname" value="${c.split(',')[5]}"/><label><input type="checkbox" name="data_cond" value="<bean:write name="c"/>" checked><bean:write name="cname"/></label>
			</logic:notEmpty></logic:iterate>
			<input type="submit" value="选择数据" formaction="location_window_col_set_report.do?areatype=3"></td></tr>
	</table>
	<p><input type="submit" value="保存"> <a href="getT02_tp_reportList.do?newsearchflag=1&amp;tplakey=<bean:write name="reportForm" property="tplakey"/>">返回</a></p>
</form>
</body>
</html>
