<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>跳转</title></head>
<body>
<h3>跳转</h3>
<table border="1">
	<tr><td>跳转编号</td><td><bean:write name="t02_jump_tp" property="jumpkey"/></td></tr>
	<tr><td>模板编号</td><td><bean:write name="t02_jump_tp" property="tplakey"/></td></tr>
	<tr><td>显示列</td><td><bean:write name="t02_jump_tp" property="dispcolkey"/> <bean:write name="t02_jump_tp" property="dispname"/></td></tr>
	<tr><td>跳转方式</td><td><bean:write name="t02_jump_tp" property="jumpmode"/></td></tr>
	<tr><td>目标模板</td><td><bean:write name="t02_jump_tp" property="jumptplakey"/> <bean:write name="t02_jump_tp" property="jumptplaname"/></td></tr>
	<tr><td>显示顺序</td><td><bean:write name="t02_jump_tp" property="jumpseq"/></td></tr>
	<tr><td>跳转条件</td><td><bean:write name="t02_jump_tp" property="dispjumpcond"/></td></tr>
	<tr><td>跳转参数</td><td><bean:write name="t02_jump_tp" property="jumpparm"/></td></tr>
</table>
<a href="javascript:history.back()">返回</a>
</body>
</html>
