<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>由结果列批量新增显示列</title></head>
<body>
<h3>由结果列批量新增显示列</h3>
<p>每行一列：列别名;显示名称。保存时结果列的名称随之改为显示名称。</p>
<form name="t02_tp_disp_rstActionForm" method="post" action="addListT02_tp_disp_rstDo.do">
	<html:hidden name="t02_tp_disp_rstActionForm" property="tplakey"/>
	<html:textarea name="t02_tp_disp_rstActionForm" property="disColList" cols="60" rows="15"/>
	<br><input type="submit" value="保存">
	<a href="getT02_tp_disp_rstList.do?tplakey=<bean:write name="t02_tp_disp_rstActionForm" property="tplakey"/>">返回</a>
</form>
</body>
</html>
