<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>相关搜索</title></head>
<body>
<h3>相关搜索</h3>
<table border="1">
	<tr><td>名称</td><td><bean:write name="t02_crlt_srch" property="crltsrchname"/></td></tr>
	<tr><td>描述</td><td><bean:write name="t02_crlt_srch" property="crltsrchdes"/></td></tr>
	<tr><td>数据源</td><td><bean:write name="t02_crlt_srch" property="qryconncd"/></td></tr>
	<tr><td>查询语句</td><td><bean:write name="t02_crlt_srch" property="crltsrchsql"/></td></tr>
	<tr><td>链接参数</td><td><bean:write name="t02_crlt_srch" property="linkparm"/></td></tr>
	<tr><td>显示顺序</td><td><bean:write name="t02_crlt_srch" property="dispseq"/></td></tr>
	<tr><td>创建人</td><td><bean:write name="t02_crlt_srch" property="creator"/></td></tr>
	<tr><td>创建日期</td><td><bean:write name="t02_crlt_srch" property="createdate"/></td></tr>
</table>
<a href="getT02_crlt_srchList.do?srchengkey=<bean:write name="t02_crlt_srch" property="srchengkey"/>">返回</a>
</body>
</html>
