<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>相关搜索</title></head>
<body>
<h3>相关搜索</h3>
<form name="t02_crlt_srchActionForm" method="post" action="getT02_crlt_srchList.do">
	<input type="hidden" name="srchengkey" value="<bean:write name="t02_crlt_srchActionForm" property="srchengkey"/>">
	<p>
	<a href="addT02_crlt_srch.do?srchengkey=<bean:write name="t02_crlt_srchActionForm" property="srchengkey"/>">新增</a>
	<input type="submit" formaction="modifyT02_crlt_srch.do" value="修改">
	<input type="submit" formaction="deleteT02_crlt_srchDo.do" value="删除">
	<a href="main_add.do?type=modify&amp;engkeys=<bean:write name="t02_crlt_srchActionForm" property="srchengkey"/>">返回引擎定义</a>
	</p>
	<table border="1" id="list">
		<tr><th></th><th>名称</th><th>描述</th><th>数据源</th><th>链接参数</th><th>显示顺序</th></tr>
		<logic:iterate id="row" name="t02_crlt_srchList">
		<tr>
			<td><input type="checkbox" name="crltsrchkeys" value="<bean:write name="row" property="crltsrchkey"/>"></td>
			<td><a href="getT02_crlt_srchDisp.do?crltsrchkey=<bean:write name="row" property="crltsrchkey"/>"><bean:write name="row" property="crltsrchname"/></a></td>
			<td><bean:write name="row" property="crltsrchdes"/></td>
			<td><bean:write name="row" property="qryconncd"/></td>
			<td><bean:write name="row" property="linkparm"/></td>
			<td><bean:write name="row" property="dispseq"/></td>
		</tr>
		</logic:iterate>
	</table>
</form>
</body>
</html>
