<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>修改显示列</title></head>
<body>
<h3>修改显示列 <bean:write name="t02_tp_disp_rstname"/></h3>
<form name="t02_tp_disp_rstActionForm" method="post" action="modifyT02_tp_disp_rstDo.do">
	<html:hidden name="t02_tp_disp_rstActionForm" property="tplakey"/>
	<html:hidden name="t02_tp_disp_rstActionForm" property="dispcolkey"/>
	<table>
		<tr><td>显示名称</td><td><html:text name="t02_tp_disp_rstActionForm" property="dispname"/></td></tr>
		<tr><td>显示顺序</td><td><html:text name="t02_tp_disp_rstActionForm" property="dispseq"/></td></tr>
		<tr><td>数据来源</td><td><html:select name="t02_tp_disp_rstActionForm" property="datasrc"><html:options collection="datasrcMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>结果列</td><td><html:select name="t02_tp_disp_rstActionForm" property="outcolkey"><html:option value=""></html:option><html:options collection="outcolkeyMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>固定内容</td><td><html:text name="t02_tp_disp_rstActionForm" property="outcont"/></td></tr>
		<tr><td>字典</td><td><html:select name="t02_tp_disp_rstActionForm" property="dictcd"><html:option value=""></html:option><html:options collection="locationcacheMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>代码转换</td><td><html:select name="t02_tp_disp_rstActionForm" property="iscdchg"><html:options collection="iscdchgMap" property="value" labelProperty="label"/></html:select>
			代码类别 <html:text name="t02_tp_disp_rstActionForm" property="catecd"/> <bean:write name="t02_tp_disp_rstActionForm" property="catecdhname" ignore="true"/></td></tr>
		<tr><td>显示格式</td><td><html:select name="t02_tp_disp_rstActionForm" property="dispstyle"><html:options collection="dispstyleMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>对齐</td><td><html:select name="t02_tp_disp_rstActionForm" property="align"><html:options collection="alignMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>显示类型</td><td><html:select name="t02_tp_disp_rstActionForm" property="disptype"><html:options collection="disptypeMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>启用</td><td><html:select name="t02_tp_disp_rstActionForm" property="isenable"><html:options collection="isenableMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>脱敏</td><td><html:select name="t02_tp_disp_rstActionForm" property="isdesensitization"><html:options collection="stsMap" property="value" labelProperty="label"/></html:select>
			级别 <html:select name="t02_tp_disp_rstActionForm" property="desenlevel"><html:option value=""></html:option><html:options collection="levelMap" property="value" labelProperty="label"/></html:select>
			方式 <html:select name="t02_tp_disp_rstActionForm" property="desentype"><html:option value="1">保留首尾各一位</html:option><html:option value="2">保留前三位后四位</html:option><html:option value="3">全部遮盖</html:option></html:select></td></tr>
	</table>
	<input type="submit" value="保存">
	<a href="getT02_tp_disp_rstList.do?tplakey=<bean:write name="t02_tp_disp_rstActionForm" property="tplakey"/>">返回</a>
</form>
</body>
</html>
