<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>相关搜索</title></head>
<body>
<h3>相关搜索</h3>
<logic:empty name="t02_crlt_srchActionForm" property="crltsrchkey"><form method="post" action="addT02_crlt_srchDo.do"></logic:empty>
<logic:notEmpty name="t02_crlt_srchActionForm" property="crltsrchkey"><form method="post" action="modifyT02_crlt_srchDo.do"></logic:notEmpty>
	<input type="hidden" name="srchengkey" value="<bean:write name="t02_crlt_srchActionForm" property="srchengkey"/>">
	<input type="hidden" name="crltsrchkey" value="<bean:write name="t02_crlt_srchActionForm" property="crltsrchkey"/>">
	<input type="hidden" name="sqltype" value="<bean:write name="t02_crlt_srchActionForm" property="sqltype"/>">
	<table>
		<tr><td>名称</td><td><input type="text" name="crltsrchname" value="<bean:write name="t02_crlt_srchActionForm" property="crltsrchname"/>"></td></tr>
		<tr><td>描述</td><td><input type="text" name="crltsrchdes" size="60" value="<bean:write name="t02_crlt_srchActionForm" property="crltsrchdes"/>"></td></tr>
		<tr><td>数据源</td><td><html:select name="t02_crlt_srchActionForm" property="qryconncd"><html:options collection="qryconncdMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>查询语句</td><td><textarea name="crltsrchsql" rows="6" cols="80"><bean:write name="t02_crlt_srchActionForm" property="crltsrchsql"/></textarea></td></tr>
		<tr><td>链接参数</td><td><input type="text" name="linkparm" size="60" value="<bean:write name="t02_crlt_srchActionForm" property="linkparm"/>"></td></tr>
		<tr><td>显示顺序</td><td><input type="text" name="dispseq" value="<bean:write name="t02_crlt_srchActionForm" property="dispseq"/>"></td></tr>
	</table>
	<input type="submit" value="保存">
	<a href="getT02_crlt_srchList.do?srchengkey=<bean:write name="t02_crlt_srchActionForm" property="srchengkey"/>">返回</a>
</form>
<%-- the codes of the engine's parameters, as #code# in the statement and code=#column# in the link parameters --%>
<h4>引擎参数</h4>
<table border="1">
	<tr><th>代码</th><th>名称</th></tr>
	<logic:iterate id="row" name="parMap">
	<tr><td><bean:write name="row" property="value"/></td><td><bean:write name="row" property="label"/></td></tr>
	</logic:iterate>
</table>
</body>
</html>
