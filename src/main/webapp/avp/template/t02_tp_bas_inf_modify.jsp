<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>修改模板</title></head>
<body>
<h3>修改模板 <bean:write name="t02_tp_bas_infname" ignore="true"/></h3>
<form name="t02_tp_bas_infActionForm" method="post" action="modifyT02_tp_bas_infDo.do">
	<input type="hidden" name="tplakey" value="<bean:write name="t02_tp_bas_infActionForm" property="tplakey"/>">
	<table border="1">
		<tr><td>模板名称</td><td><input type="text" name="tplaname" size="40" value="<bean:write name="t02_tp_bas_infActionForm" property="tplaname" ignore="true"/>"></td></tr>
		<tr><td>应用类型</td><td><input type="text" name="tplacatecd" size="4" value="<bean:write name="t02_tp_bas_infActionForm" property="tplacatecd" ignore="true"/>"></td></tr>
		<tr><td>业务类型</td><td><input type="text" name="busstypecd" value="<bean:write name="t02_tp_bas_infActionForm" property="busstypecd" ignore="true"/>"></td></tr>
		<tr><td>功能描述</td><td><textarea name="fundes" rows="3" cols="60"><bean:write name="t02_tp_bas_infActionForm" property="fundes" ignore="true"/></textarea></td></tr>
		<tr><td>显示序号</td><td><input type="text" name="dispseq" size="4" value="<bean:write name="t02_tp_bas_infActionForm" property="dispseq" ignore="true"/>"></td></tr>
	</table>
	<input type="submit" value="保存"> <a href="getT02_tp_bas_infVindList.do">返回</a>
</form>
</body>
</html>
