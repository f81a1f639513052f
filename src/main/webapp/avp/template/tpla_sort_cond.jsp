<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%-- the sort conditions of a template's result: up to three columns, each ascending or descending --%>
<html>
<head><title><bean:write name="labelStr" ignore="true"/></title>
<script type="text/javascript" src="${pageContext.request.contextPath}/avp/common/avp.js"></script>
</head>
<body>
<h3><bean:write name="labelStr" ignore="true"/> 排序</h3>
<form name="tplaChkActionForm" method="post" action="tpla_sort_rslt.do?new_qry_flag=1">
	${awp_avp_tpla_session}
	${hideCondHtmlStr}
	<table>
	<% for (int i = 1; i <= 3; i++) { %>
		<tr><td>排序<%= i %></td><td><select name="sort_cond"><option value=""></option>
		<logic:iterate id="col" name="selColMap">
			<option value="<bean:write name="col" property="key"/>"><bean:write name="col" property="value.DISPNAME"/> 升序</option>
			<option value="<bean:write name="col" property="key"/> desc"><bean:write name="col" property="value.DISPNAME"/> 降序</option>
		</logic:iterate>
		</select></td></tr>
	<% } %>
	</table>
	<input type="submit" value="排 序"> ${returnButtonHtml}
</form>
</body>
</html>
