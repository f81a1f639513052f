<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>新增跳转</title></head>
<body>
<h3>新增跳转</h3>
<form name="t02_jump_tpActionForm" method="post" action="addT02_jump_tpDo.do">
	<html:hidden name="t02_jump_tpActionForm" property="tplakey"/>
	<table>
		<tr><td>显示列</td><td><html:select name="t02_jump_tpActionForm" property="dispcolkey"><html:options collection="dispcolkeyMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>跳转方式</td><td><html:select name="t02_jump_tpActionForm" property="jumpmode"><html:options collection="jumpmodeMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>目标模板编号</td><td><html:text name="t02_jump_tpActionForm" property="jumptplakey"/> <a href="tpla_maint_list.do" target="_blank">模板列表</a></td></tr>
		<tr><td>显示顺序</td><td><html:text name="t02_jump_tpActionForm" property="jumpseq"/></td></tr>
		<tr><td>跳转参数</td><td><html:text name="t02_jump_tpActionForm" property="jumpparm" size="80"/><br>
			（跳转到模板时由“设置参数”生成；外部页面时填写地址，可用本行的列值 #列别名#：<select><logic:iterate id="col" name="execColMap"><option>#<bean:write name="col" property="value"/># <bean:write name="col" property="label"/></option></logic:iterate></select>）</td></tr>
		<tr><td>参数说明</td><td><html:text name="t02_jump_tpActionForm" property="dispjumpparm" size="80"/></td></tr>
	</table>
	<input type="submit" value="保存">
	<a href="getT02_jump_tpList.do?tplakey=<bean:write name="t02_jump_tpActionForm" property="tplakey"/>">返回</a>
</form>
</body>
</html>
