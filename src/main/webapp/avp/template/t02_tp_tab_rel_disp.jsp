<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>模板的表</title></head>
<body>
<h3>模板的表 <bean:write name="t02_tp_tab_rel" property="tabrealkey"/></h3>
<table border="1">
	<tr><th>模板编号</th><td><bean:write name="t02_tp_tab_rel" property="tplakey"/></td></tr>
	<tr><th>表英文名</th><td><bean:write name="t02_tp_tab_rel" property="tabenname"/></td></tr>
	<tr><th>表中文名</th><td><bean:write name="t02_tp_tab_rel" property="tabcnname"/></td></tr>
	<tr><th>别名</th><td><bean:write name="t02_tp_tab_rel" property="tabenalias"/></td></tr>
	<tr><th>中文别名</th><td><bean:write name="t02_tp_tab_rel" property="tabcnalias"/></td></tr>
	<tr><th>分类</th><td><bean:write name="t02_tp_tab_rel" property="catecd"/></td></tr>
	<tr><th>说明</th><td><bean:write name="t02_tp_tab_rel" property="des"/></td></tr>
</table>
</body>
</html>
