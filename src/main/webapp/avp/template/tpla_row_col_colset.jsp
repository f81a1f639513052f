<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<%-- the columns of one area of a row/column report (location_window_col_set): back to the report page with what it had and the columns ticked here --%>
<html>
<head><title>报表的列</title></head>
<body>
<h3>报表的列 <bean:write name="titleStr" ignore="true"/></h3>
<form name="tplaRowColConvertActionForm" method="post" action="tpla_row_col_convert.do">
	<bean:parameter id="sid" name="tpla_sessionId"/><bean:parameter id="sval" name="${sid}"/>
	<input type="hidden" name="tpla_sessionId" value="<bean:write name="sid"/>">
	<input type="hidden" name="<bean:write name="sid"/>" value="<bean:write name="sval"/>">
	<html:hidden name="tplaRowColConvertActionForm" property="colsum"/>
	<html:hidden name="tplaRowColConvertActionForm" property="rowsum"/>
	<logic:present parameter="disp_cond"><logic:iterate id="c" collection="${paramValues.disp_cond}"><input type="hidden" name="disp_cond" value="<bean:write name="c"/>"></logic:iterate></logic:present>
	<logic:present parameter="row_cond"><logic:iterate id="c" collection="${paramValues.row_cond}"><input type="hidden" name="row_cond" value="<bean:write name="c"/>"></logic:iterate></logic:present>
	<logic:present parameter="data_cond"><logic:iterate id="c" collection="${paramValues.data_cond}"><input type="hidden" name="data_cond" value="<bean:write name="c"/>"></logic:iterate></logic:present>
	<table border="1">
		<logic:iterate id="col" name="t02_tp_exec_rstList">
		<tr><td><bean:write name="col" property="outcolname"/></td><td>
		<logic:equal parameter="areatype" value="3">
			<logic:iterate id="agg" name="resultMap">
			<label><input type="checkbox" name="data_cond" value="<bean:write name="col" property="dispcolkey"/>,<bean:write name="col" property="outcolname"/>,<bean:write name="col" property="colaliascd"/>,<bean:write name="col" property="coldatatype"/>,<bean:write name="col" property="dispstyle"/>,<bean:write name="col" property="outcolname"/>(<bean:write name="agg" property="value"/>),<bean:write name="agg" property="key"/>"><bean:write name="agg" property="value"/></label>
			</logic:iterate>
		</logic:equal>
		<logic:notEqual parameter="areatype" value="3">
			<input type="checkbox" name="${param.areatype == '2' ? 'row_cond' : 'disp_cond'}" value="<bean:write name="col" property="dispcolkey"/>,<bean:write name="col" property="outcolname"/>,<bean:write name="col" property="colaliascd"/>,<bean:write name="col" property="coldatatype"/>,<bean:write name="col" property="dispstyle"/>">
		</logic:notEqual>
		</td></tr>
		</logic:iterate>
	</table>
	<p><input type="submit" value="确定"></p>
</form>
</body>
</html>
