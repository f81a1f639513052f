<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>模板脚本</title></head>
<body>
<h3>模板脚本：<bean:write name="t02_tp_bas_infActionForm" property="tplaname" ignore="true"/></h3>
<form name="t02_tp_bas_infActionForm" method="post" action="modifyT02_tp_scriptcdDo.do">
	<input type="hidden" name="tplakey" value="<bean:write name="t02_tp_bas_infActionForm" property="tplakey"/>">
	<textarea name="scriptcd" rows="15" cols="80"><bean:write name="t02_tp_bas_infActionForm" property="scriptcd" ignore="true"/></textarea><br>
	<input type="submit" value="保存"> <a href="tpla_maint_list.do">返回</a>
</form>
</body>
</html>
