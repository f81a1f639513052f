<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>修改模板的表</title></head>
<body>
<h3>修改模板的表 <bean:write name="t02_tp_tab_relname"/></h3>
<form name="t02_tp_tab_relActionForm" method="post" action="${pageContext.request.contextPath}/avp/template/modifyT02_tp_tab_relDo.do">
	<html:hidden name="t02_tp_tab_relActionForm" property="tabrealkey"/>
	<html:hidden name="t02_tp_tab_relActionForm" property="tplakey"/>
	<html:hidden name="t02_tp_tab_relActionForm" property="tabkey"/>
	表 <bean:write name="t02_tp_tab_relActionForm" property="tabenname"/> <bean:write name="t02_tp_tab_relActionForm" property="tabcnname"/><br>
	别名 <html:text name="t02_tp_tab_relActionForm" property="tabenalias"/>
	中文别名 <html:text name="t02_tp_tab_relActionForm" property="tabcnalias"/>
	分类 <html:text name="t02_tp_tab_relActionForm" property="catecd"/>
	说明 <html:text name="t02_tp_tab_relActionForm" property="des"/>
	<input type="submit" value="保存">
</form>
</body>
</html>
