<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%-- the conditions of an ad-hoc statistic of a template's result: the group and the summed columns, the modes, the total row --%>
<html>
<head><title><bean:write name="labelStr" ignore="true"/></title>
<script type="text/javascript" src="${pageContext.request.contextPath}/avp/common/avp.js"></script>
</head>
<body>
<h3><bean:write name="labelStr" ignore="true"/> 统计</h3>
<form name="tplaChkActionForm" method="post" action="tpla_stat_rslt.do">
	${awp_avp_tpla_session}
	${hideCondHtmlStr}
	<table border="1">
		<tr><th>列</th><th>分组</th><th>统计</th></tr>
		<logic:iterate id="col" name="selColMap">
		<tr><td><bean:write name="col" property="value.DISPNAME"/></td>
			<td><input type="checkbox" name="grp_sel" value="<bean:write name="col" property="key"/>"${empty selGrpMap[col.key] ? '' : ' checked'}></td>
			<td><input type="checkbox" name="stat_sel" value="<bean:write name="col" property="key"/>"${empty selSumMap[col.key] ? '' : ' checked'}></td></tr>
		</logic:iterate>
		<tr><td>统计方式</td><td colspan="2">${stat_mode_html}</td></tr>
		<tr><td>汇总统计</td><td colspan="2">${count_all_html}</td></tr>
	</table>
	<p><input type="submit" value="统 计"> ${closeButtonHtml}</p>
</form>
</body>
</html>
