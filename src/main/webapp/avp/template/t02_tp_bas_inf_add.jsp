<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>新增模板</title></head>
<body>
<h3>新增模板</h3>
<form name="t02_tp_bas_infActionForm" method="post" action="addT02_tp_bas_infBase.do">
	模板名称 <input type="text" name="tplaname" size="40">
	业务类型 <input type="text" name="busstypecd">
	<input type="hidden" name="isdisp" value="1"><input type="hidden" name="ispage" value="1">
	<input type="submit" value="下一步：基本属性">
</form>
<h3>按编号新增</h3>
<form name="t02_tp_bas_infAddForm" method="post" action="addT02_tp_bas_infDo.do">
	<input type="hidden" name="tplatype" value="1"><input type="hidden" name="tplastat" value="0"><input type="hidden" name="tplareqstat" value="1">
	<input type="hidden" name="isdisp" value="1"><input type="hidden" name="ispage" value="1">
	<table border="1">
		<tr><td>模板编号</td><td><input type="text" name="tplakey"></td></tr>
		<tr><td>模板名称</td><td><input type="text" name="tplaname" size="40"></td></tr>
		<tr><td>应用类型</td><td><input type="text" name="tplacatecd" size="4"></td></tr>
		<tr><td>业务类型</td><td><input type="text" name="busstypecd"></td></tr>
		<tr><td>功能描述</td><td><textarea name="fundes" rows="3" cols="60"></textarea></td></tr>
		<tr><td>显示序号</td><td><input type="text" name="dispseq" size="4" value="0"></td></tr>
	</table>
	<input type="submit" value="保存">
</form>
<a href="tpla_maint_list.do">返回</a>
</body>
</html>
