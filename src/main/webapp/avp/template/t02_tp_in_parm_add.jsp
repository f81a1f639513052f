<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>新增输入参数</title></head>
<body>
<h3>新增输入参数</h3>
<form name="t02_tp_in_parmActionForm" method="post" action="addT02_tp_in_parmDo.do">
	<html:hidden name="t02_tp_in_parmActionForm" property="tplakey"/>
	<html:hidden name="t02_tp_in_parmActionForm" property="parmkey"/>
	<table>
		<tr><td>参数编码</td><td>p_<html:text name="t02_tp_in_parmActionForm" property="sysinparmcd"/></td></tr>
		<tr><td>显示名称</td><td><html:text name="t02_tp_in_parmActionForm" property="dispname"/></td></tr>
		<tr><td>参数名称</td><td><html:text name="t02_tp_in_parmActionForm" property="parmname"/></td></tr>
		<tr><td>参数类型</td><td><html:select name="t02_tp_in_parmActionForm" property="parmtype"><html:options collection="parmtypeMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>1 系统预置</td><td><html:select name="t02_tp_in_parmActionForm" property="sysinparmkey_sys"><html:options collection="sysinparmkeyMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>2 用户自定义</td><td><html:select name="t02_tp_in_parmActionForm" property="sysinparmkey_user"><html:options collection="parmintypeMap" property="value" labelProperty="label"/></html:select>
			定位 <html:select name="t02_tp_in_parmActionForm" property="targetcde"><html:option value=""></html:option><html:options collection="locationcacheMap" property="value" labelProperty="label"/></html:select>
			树(树单选、树多选；6 用户机构) <html:select name="t02_tp_in_parmActionForm" property="targetcde_tree"><html:options collection="user_sel_treeMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>3 用户信息</td><td><html:select name="t02_tp_in_parmActionForm" property="sysinparmkey_user_m"><html:options collection="parmtypehashMap" property="value" labelProperty="label"/></html:select>
			代码(3 用户信息、5 事务参数) <html:text name="t02_tp_in_parmActionForm" property="targetcdeh"/></td></tr>
		<tr><td>4 机构权限</td><td><html:select name="t02_tp_in_parmActionForm" property="sysinparmkey_right"><html:options collection="rightorgMap" property="value" labelProperty="label"/></html:select>
			系统标志 <html:text name="t02_tp_in_parmActionForm" property="systemflag"/></td></tr>
		<tr><td>6 用户机构</td><td><html:select name="t02_tp_in_parmActionForm" property="orgAuth"><html:options collection="rightorgMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>数据类型</td><td><html:select name="t02_tp_in_parmActionForm" property="indatatype"><html:options collection="indatatypeMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>是否必输</td><td><html:select name="t02_tp_in_parmActionForm" property="isness"><html:options collection="isnessMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>显示代码框</td><td><html:select name="t02_tp_in_parmActionForm" property="keyvisible"><html:option value="1">是</html:option><html:option value="0">否</html:option></html:select></td></tr>
		<tr><td>显示长度</td><td><html:text name="t02_tp_in_parmActionForm" property="displen"/></td></tr>
		<tr><td>最小长度</td><td><html:text name="t02_tp_in_parmActionForm" property="minlen"/></td></tr>
		<tr><td>最大长度</td><td><html:text name="t02_tp_in_parmActionForm" property="maxlen"/></td></tr>
		<tr><td>显示顺序</td><td><html:text name="t02_tp_in_parmActionForm" property="dispseq"/></td></tr>
		<tr><td>默认值</td><td><html:text name="t02_tp_in_parmActionForm" property="defaultval"/></td></tr>
		<tr><td>提示信息</td><td><html:text name="t02_tp_in_parmActionForm" property="warning"/></td></tr>
		<tr><td>说明</td><td><html:text name="t02_tp_in_parmActionForm" property="des" size="60"/></td></tr>
	</table>
	<input type="submit" value="保存">
	<a href="getT02_tp_in_parmList.do?tplakey=<bean:write name="t02_tp_in_parmActionForm" property="tplakey"/>">返回</a>
</form>
</body>
</html>
