<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>新增临时表</title></head>
<body>
<h3>新增临时表</h3>
<form name="t01_mt_propertyActionForm" method="post" action="${pageContext.request.contextPath}/avp/template/addT01_mt_property_tmpDo.do">
	<html:hidden name="t01_mt_propertyActionForm" property="tplakey"/>
	<html:hidden name="t01_mt_propertyActionForm" property="dblinkkey"/>
	表英文名 tmp<html:text name="t01_mt_propertyActionForm" property="tableename"/>
	表中文名 <html:text name="t01_mt_propertyActionForm" property="tablecname"/>
	<br>字段定义（如 id integer, name varchar(60)）<br>
	<html:textarea name="t01_mt_propertyActionForm" property="sql" cols="100" rows="8"/>
	<br>
	<input type="submit" value="创建">
</form>
</body>
</html>
