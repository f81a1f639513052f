<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>跳转条件</title></head>
<body>
<h3>跳转条件</h3>
<table border="1">
	<tr><td>跳转</td><td><bean:write name="t02_cond_sub" property="jumpkey"/></td></tr>
	<tr><td>列</td><td><bean:write name="t02_cond_sub" property="colaliascd"/></td></tr>
	<tr><td>数据类型</td><td><bean:write name="t02_cond_sub" property="coldatatype"/></td></tr>
	<tr><td>比较符号</td><td><bean:write name="t02_cond_sub" property="cmpsym"/></td></tr>
	<tr><td>比较方式</td><td><bean:write name="t02_cond_sub" property="condtype"/></td></tr>
	<tr><td>比较列</td><td><bean:write name="t02_cond_sub" property="cmpcolcd"/></td></tr>
	<tr><td>比较值</td><td><bean:write name="t02_cond_sub" property="cmpval"/></td></tr>
</table>
<a href="javascript:history.back()">返回</a>
</body>
</html>
