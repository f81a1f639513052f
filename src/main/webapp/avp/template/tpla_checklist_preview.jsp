<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<%-- the columns of an audit target's checklist and the result column each takes (importCheckListPreview); the import
     posts them as columnListStr "checklist columns;result columns" --%>
<html>
<head><title><bean:write name="labelStr" ignore="true"/></title>
<script type="text/javascript">
function importChecklist() {
	var f = document.forms[0], cols = [], rslts = [];
	for (var i = 0; i < f.elements.length; i++) {
		var e = f.elements[i];
		if (e.name.indexOf('col_') == 0 && e.value != '') {
			cols.push(e.name.substring(4));
			rslts.push(e.value);
		}
	}
	f.columnListStr.value = cols.join(',') + ';' + rslts.join(',');
	return true;
}
</script>
</head>
<body>
<h3><bean:write name="labelStr" ignore="true"/> 导入审计清单</h3>
<form name="tplaChkActionForm" method="post" action="avp_data_import_checklist_do.do" onsubmit="return importChecklist()">
	${awp_avp_tpla_session}
	${hideCondHtmlStr}
	<html:hidden name="tplaChkActionForm" property="targetkey"/>
	<input type="hidden" name="labelStr" value="<bean:write name="labelStr" ignore="true"/>">
	<input type="hidden" name="columnListStr">
	<table border="1">
		<tr><th>清单字段</th><th>结果字段</th></tr>
		<logic:iterate id="col" name="columnList">
		<tr><td><bean:write name="col" property="column"/></td>
			<td><select name="col_<bean:write name="col" property="column"/>"><option value=""></option>
			<logic:iterate id="rslt" name="customColumnMap">
				<option value="<bean:write name="rslt" property="key"/>"><bean:write name="rslt" property="value"/></option>
			</logic:iterate></select></td></tr>
		</logic:iterate>
	</table>
	<p>起始记录 <html:text name="tplaChkActionForm" property="begin_no" size="6"/> 至 <html:text name="tplaChkActionForm" property="end_no" size="6"/></p>
	<input type="submit" value="导 入"> <input type="button" value="关 闭" onclick="window.close()">
</form>
</body>
</html>
