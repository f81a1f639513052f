<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>模板基本属性</title></head>
<body>
<h3>模板基本属性 <bean:write name="tplakey" ignore="true"/></h3>
<logic:notEmpty name="tplakey">
<p><a href="getT02_tp_exec_qryList.do?tplakey=<bean:write name="tplakey"/>">SQL</a> | <a href="getT02_tp_manager_list.do?tplakey=<bean:write name="tplakey"/>">统计、报表和图表</a>
 | <a href="tpla_chk_main_test.do?tplakey=<bean:write name="tplakey"/>&amp;newsearchflag=1">测试</a></p>
</logic:notEmpty>
<form name="t02_tp_bas_infActionForm" method="post" action="addT02_tp_bas_infBase.do">
	<input type="hidden" name="tplakey" value="<bean:write name="tplakey" ignore="true"/>">
	<table border="1">
		<tr><td>模板名称</td><td><input type="text" name="tplaname" size="40" value="<bean:write name="t02_tp_bas_infActionForm" property="tplaname" ignore="true"/>"></td></tr>
		<tr><td>应用类型</td><td><html:select name="t02_tp_bas_infActionForm" property="tplacatecd"><html:options collection="applytypeMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>业务类型</td><td><input type="text" name="busstypecd" value="<bean:write name="t02_tp_bas_infActionForm" property="busstypecd" ignore="true"/>"></td></tr>
		<tr><td>功能描述</td><td><textarea name="fundes" rows="3" cols="60"><bean:write name="t02_tp_bas_infActionForm" property="fundes" ignore="true"/></textarea></td></tr>
		<tr><td>查询类型</td><td><html:select name="t02_tp_bas_infActionForm" property="querytype"><html:options collection="querytypeMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>查询连接</td><td><html:select name="t02_tp_bas_infActionForm" property="qryconncd"><html:options collection="qryconncdMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>页面类型</td><td><html:select name="t02_tp_bas_infActionForm" property="pagetype"><html:options collection="pagetypeMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>结果显示方式</td><td><html:select name="t02_tp_bas_infActionForm" property="rsltdisptype"><html:options collection="resuleDTMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>条件布局</td><td><html:select name="t02_tp_bas_infActionForm" property="condtype"><html:options collection="condtypeMap" property="value" labelProperty="label"/></html:select>
			条件数 <input type="text" name="condnum" size="4" value="<bean:write name="t02_tp_bas_infActionForm" property="condnum" ignore="true"/>"></td></tr>
		<tr><td>是否分页</td><td><html:select name="t02_tp_bas_infActionForm" property="ispage"><html:options collection="isdisp" property="value" labelProperty="label"/></html:select>
			每页记录数 <input type="text" name="pagerecnum" size="6" value="<bean:write name="t02_tp_bas_infActionForm" property="pagerecnum" ignore="true"/>"></td></tr>
		<tr><td>手动刷新</td><td><html:select name="t02_tp_bas_infActionForm" property="isdisp"><html:options collection="isdisp" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>后台执行</td><td><html:select name="t02_tp_bas_infActionForm" property="backexec"><html:options collection="isdisp" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>使用权限</td><td><input type="text" name="useauth" value="<bean:write name="t02_tp_bas_infActionForm" property="useauth" ignore="true"/>"></td></tr>
		<tr><td>显示序号</td><td><input type="text" name="dispseq" size="4" value="<bean:write name="t02_tp_bas_infActionForm" property="dispseq" ignore="true"/>"></td></tr>
		<tr><td>结果处理</td><td><logic:iterate id="mode" name="rsltmodeMap">
			<label><input type="checkbox" name="rsltmode${mode.key}" value="1"<logic:equal name="t02_tp_bas_infActionForm" property="rsltmode${mode.key}" value="1"> checked</logic:equal>><bean:write name="mode" property="value"/></label>
		</logic:iterate></td></tr>
	</table>
	<input type="submit" value="保存"> <a href="tpla_maint_list.do">返回</a>
</form>
</body>
</html>
