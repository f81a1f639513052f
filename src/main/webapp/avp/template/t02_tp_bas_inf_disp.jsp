<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>模板信息</title></head>
<body>
<h3>模板信息</h3>
<table border="1">
	<tr><td>模板编号</td><td><bean:write name="t02_tp_bas_inf" property="tplakey"/></td></tr>
	<tr><td>模板名称</td><td><bean:write name="t02_tp_bas_inf" property="tplaname"/></td></tr>
	<tr><td>应用类型</td><td><bean:write name="t02_tp_bas_inf" property="tplacatecd"/></td></tr>
	<tr><td>业务类型</td><td><bean:write name="t02_tp_bas_inf" property="busstypecd"/></td></tr>
	<tr><td>功能描述</td><td><bean:write name="t02_tp_bas_inf" property="fundes"/></td></tr>
	<tr><td>模板类型</td><td><bean:write name="t02_tp_bas_inf" property="tplatype"/></td></tr>
	<tr><td>审批状态</td><td><bean:write name="t02_tp_bas_inf" property="tplareqstat"/></td></tr>
	<tr><td>状态</td><td><bean:write name="t02_tp_bas_inf" property="tplastat"/></td></tr>
	<tr><td>显示序号</td><td><bean:write name="t02_tp_bas_inf" property="dispseq"/></td></tr>
	<tr><td>创建人</td><td><bean:write name="t02_tp_bas_inf" property="creator"/> <bean:write name="t02_tp_bas_inf" property="createdate"/></td></tr>
	<tr><td>修改人</td><td><bean:write name="t02_tp_bas_inf" property="modifier"/> <bean:write name="t02_tp_bas_inf" property="modifydate"/></td></tr>
</table>
<a href="t02_jump_tp_achive.do?tplakey=<bean:write name="t02_tp_bas_inf" property="tplakey"/>">归档</a> <a href="getT02_tp_bas_infVindList.do">返回</a>
</body>
</html>
