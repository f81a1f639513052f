<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>模板投产</title></head>
<body>
<h3>模板投产：<bean:write name="t02_tp_bas_inf" property="tplaname"/></h3>
<form name="t02_tp_bas_infActionForm" method="post" action="getT02_tp_bas_infProductDo.do">
	<input type="hidden" name="tplakeys" value="<bean:write name="t02_tp_bas_inf" property="tplakey"/>">
	<logic:notEmpty name="t02_tp_bas_infActionForm" property="busstypecd"><bean:define id="menukey" name="t02_tp_bas_infActionForm" property="busstypecd"/></logic:notEmpty>
	<logic:empty name="t02_tp_bas_infActionForm" property="busstypecd"><bean:define id="menukey" name="t02_tp_bas_inf" property="busstypecd"/></logic:empty>
	上级菜单 <input type="text" name="busstypecd" value="<bean:write name="menukey" ignore="true"/>">
	<bean:write name="t02_tp_bas_infActionForm" property="busstypecd_disp" ignore="true"/>
	<input type="submit" value="投产">
</form>
<a href="getT02_tp_bas_infProductList.do">返回</a>
</body>
</html>
