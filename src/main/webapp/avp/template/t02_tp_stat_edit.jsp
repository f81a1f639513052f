<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>统计</title></head>
<body>
<h3>统计 <bean:write name="labelStr" ignore="true"/></h3>
<form name="t02_tp_statActionForm" method="post" action="<logic:empty name="t02_tp_statActionForm" property="satakey">addT02_tp_statDo.do</logic:empty><logic:notEmpty name="t02_tp_statActionForm" property="satakey">modifyT02_tp_statDo.do</logic:notEmpty>">
	<html:hidden name="t02_tp_statActionForm" property="tplakey"/>
	<html:hidden name="t02_tp_statActionForm" property="satakey"/>
	<table border="1">
		<tr><th>列</th><th>分组</th><th>统计</th></tr>
		<logic:iterate id="col" name="selColMap">
		<tr>
			<td><bean:write name="col" property="value.DISPNAME"/></td>
			<td><input type="checkbox" name="grp_sel" value="<bean:write name="col" property="key"/>"${not empty selGrpMap[col.key] ? ' checked' : ''}></td>
			<td><input type="checkbox" name="stat_sel" value="<bean:write name="col" property="key"/>"${not empty selSumMap[col.key] ? ' checked' : ''}></td>
		</tr>
		</logic:iterate>
	</table>
	<p>统计方式 ${stat_mode_html}</p>
	<p>汇总 ${count_all_html}</p>
	<p><input type="submit" value="保存"> <a href="getT02_tp_statList.do?tplakey=<bean:write name="t02_tp_statActionForm" property="tplakey"/>">返回</a></p>
</form>
</body>
</html>
