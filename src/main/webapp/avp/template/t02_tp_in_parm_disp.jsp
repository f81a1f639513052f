<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<html>
<head><title>输入参数</title></head>
<body>
<h3>输入参数 <bean:write name="t02_tp_in_parm" property="parmkey"/></h3>
<table border="1">
	<tr><th>模板编号</th><td><bean:write name="t02_tp_in_parm" property="tplakey"/></td></tr>
	<tr><th>参数编码</th><td><bean:write name="t02_tp_in_parm" property="sysinparmcd"/></td></tr>
	<tr><th>显示名称</th><td><bean:write name="t02_tp_in_parm" property="dispname"/></td></tr>
	<tr><th>参数名称</th><td><bean:write name="t02_tp_in_parm" property="parmname"/></td></tr>
	<tr><th>参数类型</th><td><bean:write name="t02_tp_in_parm" property="parmtype"/></td></tr>
	<tr><th>输入方式</th><td>parm_<bean:write name="t02_tp_in_parm" property="sysinparmkey"/></td></tr>
	<tr><th>目标编码</th><td><bean:write name="t02_tp_in_parm" property="targetcde"/></td></tr>
	<tr><th>数据类型</th><td><bean:write name="t02_tp_in_parm" property="indatatype"/></td></tr>
	<tr><th>是否必输</th><td><bean:write name="t02_tp_in_parm" property="isness"/></td></tr>
	<tr><th>显示长度</th><td><bean:write name="t02_tp_in_parm" property="displen"/></td></tr>
	<tr><th>最小/最大长度</th><td><bean:write name="t02_tp_in_parm" property="minlen"/> / <bean:write name="t02_tp_in_parm" property="maxlen"/></td></tr>
	<tr><th>显示顺序</th><td><bean:write name="t02_tp_in_parm" property="dispseq"/></td></tr>
	<tr><th>默认值</th><td><bean:write name="t02_tp_in_parm" property="defaultval"/></td></tr>
	<tr><th>提示信息</th><td><bean:write name="t02_tp_in_parm" property="warning"/></td></tr>
	<tr><th>说明</th><td><bean:write name="t02_tp_in_parm" property="des"/></td></tr>
</table>
<a href="getT02_tp_in_parmList.do?tplakey=<bean:write name="t02_tp_in_parm" property="tplakey"/>">返回</a>
</body>
</html>
