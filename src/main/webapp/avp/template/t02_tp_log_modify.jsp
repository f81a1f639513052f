<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>修改运行日志</title></head>
<body>
<h3>修改运行日志 <bean:write name="T02_tp_logname" ignore="true"/></h3>
<form name="t02_tp_logActionForm" method="post" action="modifyT02_tp_logDo.do">
	<input type="hidden" name="tplakey" value="<bean:write name="t02_tp_logActionForm" property="tplakey"/>">
	<input type="hidden" name="username" value="<bean:write name="t02_tp_logActionForm" property="username"/>">
	<input type="hidden" name="qrydtt" value="<bean:write name="t02_tp_logActionForm" property="qrydtt"/>">
	<table border="1">
		<tr><td>用户</td><td><bean:write name="t02_tp_logActionForm" property="username"/></td></tr>
		<tr><td>查询时间</td><td><bean:write name="t02_tp_logActionForm" property="qrydtt"/></td></tr>
		<tr><td>姓名</td><td><input type="text" name="realname" value="<bean:write name="t02_tp_logActionForm" property="realname"/>"></td></tr>
		<tr><td>地址</td><td><input type="text" name="accaddr" value="<bean:write name="t02_tp_logActionForm" property="accaddr"/>"></td></tr>
		<tr><td>查询类型</td><td><input type="text" name="qrytype" value="<bean:write name="t02_tp_logActionForm" property="qrytype"/>"></td></tr>
		<tr><td>查询条件</td><td><textarea name="qrycond" rows="3" cols="60"><bean:write name="t02_tp_logActionForm" property="qrycond"/></textarea></td></tr>
		<tr><td>记录</td><td><input type="text" name="beginrecno" size="6" value="<bean:write name="t02_tp_logActionForm" property="beginrecno"/>">-<input type="text" name="endrecno" size="6" value="<bean:write name="t02_tp_logActionForm" property="endrecno"/>"></td></tr>
	</table>
	<input type="submit" value="保存"> <a href="getT02_tp_logList.do">返回</a>
</form>
</body>
</html>
