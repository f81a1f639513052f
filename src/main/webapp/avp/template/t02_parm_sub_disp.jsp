<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>跳转参数</title></head>
<body>
<h3>跳转参数</h3>
<table border="1">
	<tr><td>参数编号</td><td><bean:write name="t02_parm_sub" property="jumpparmkey"/></td></tr>
	<tr><td>模板编号</td><td><bean:write name="t02_parm_sub" property="tplakey"/></td></tr>
	<tr><td>跳转</td><td><bean:write name="t02_parm_sub" property="jumpkey"/></td></tr>
	<tr><td>目标参数值</td><td><bean:write name="t02_parm_sub" property="parmvalkey"/></td></tr>
	<tr><td>取值方式</td><td><bean:write name="t02_parm_sub" property="cmptype"/></td></tr>
	<tr><td>结果列</td><td><bean:write name="t02_parm_sub" property="outcolkey"/></td></tr>
	<tr><td>固定值</td><td><bean:write name="t02_parm_sub" property="parmval"/></td></tr>
</table>
<a href="javascript:history.back()">返回</a>
</body>
</html>
