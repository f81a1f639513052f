<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>搜索参数</title></head>
<body>
<h3>搜索参数</h3>
<logic:empty name="t02_srch_eng_parmActionForm" property="parmkey"><form method="post" action="addT02_srch_eng_parmDo.do"></logic:empty>
<logic:notEmpty name="t02_srch_eng_parmActionForm" property="parmkey"><form method="post" action="modifyT02_srch_eng_parmDo.do"></logic:notEmpty>
	<input type="hidden" name="srchengkey" value="<bean:write name="t02_srch_eng_parmActionForm" property="srchengkey"/>">
	<input type="hidden" name="parmkey" value="<bean:write name="t02_srch_eng_parmActionForm" property="parmkey"/>">
	<input type="hidden" name="keyvisible" value="<bean:write name="t02_srch_eng_parmActionForm" property="keyvisible"/>">
	<table>
		<tr><td>参数名称</td><td><input type="text" name="parmname" value="<bean:write name="t02_srch_eng_parmActionForm" property="parmname"/>"></td></tr>
		<tr><td>参数分类</td><td><html:select name="t02_srch_eng_parmActionForm" property="parmcate"><html:options collection="cateMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>系统参数</td><td><html:select name="t02_srch_eng_parmActionForm" property="sysinparmkey_sys"><html:options collection="sysinparmkeyMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>用户参数</td><td><html:select name="t02_srch_eng_parmActionForm" property="sysinparmkey_user"><html:options collection="parmintypeMap" property="value" labelProperty="label"/></html:select>
			定位 <html:select name="t02_srch_eng_parmActionForm" property="tagetcod"><html:option value=""></html:option><html:options collection="locationcacheMap" property="value" labelProperty="label"/></html:select>
			树 <html:select name="t02_srch_eng_parmActionForm" property="targetcde_tree"><html:options collection="user_sel_treeMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>代码参数</td><td><html:select name="t02_srch_eng_parmActionForm" property="sysinparmkey_user_m"><html:options collection="parmtypehashMap" property="value" labelProperty="label"/></html:select>
			代码 <html:text name="t02_srch_eng_parmActionForm" property="targetcdeh"/></td></tr>
		<tr><td>机构参数</td><td><input type="text" name="sysinparmkey_right" value="<bean:write name="t02_srch_eng_parmActionForm" property="sysinparmkey_right"/>">
			系统 <input type="text" name="systemflag" value="<bean:write name="t02_srch_eng_parmActionForm" property="systemflag"/>"></td></tr>
		<tr><td>参数模式</td><td><html:select name="t02_srch_eng_parmActionForm" property="parmmode"><html:options collection="modeMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>数据类型</td><td><html:select name="t02_srch_eng_parmActionForm" property="parmtype"><html:options collection="typeMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>是否必须</td><td><html:select name="t02_srch_eng_parmActionForm" property="isness"><html:options collection="isnessMap" property="value" labelProperty="label"/></html:select></td></tr>
		<tr><td>最小长度</td><td><input type="text" name="minlen" value="<bean:write name="t02_srch_eng_parmActionForm" property="minlen"/>"></td></tr>
		<tr><td>最大长度</td><td><input type="text" name="maxlen" value="<bean:write name="t02_srch_eng_parmActionForm" property="maxlen"/>"></td></tr>
		<tr><td>显示长度</td><td><input type="text" name="displen" value="<bean:write name="t02_srch_eng_parmActionForm" property="displen"/>"></td></tr>
		<tr><td>显示顺序</td><td><input type="text" name="dispseq" value="<bean:write name="t02_srch_eng_parmActionForm" property="dispseq"/>"></td></tr>
		<tr><td>默认值</td><td><input type="text" name="defaultval" value="<bean:write name="t02_srch_eng_parmActionForm" property="defaultval"/>"></td></tr>
		<tr><td>警告信息</td><td><input type="text" name="warning" value="<bean:write name="t02_srch_eng_parmActionForm" property="warning"/>"></td></tr>
		<tr><td>参数说明</td><td><textarea name="parmdes" rows="3" cols="60"><bean:write name="t02_srch_eng_parmActionForm" property="parmdes"/></textarea></td></tr>
	</table>
	<input type="submit" value="保存">
	<a href="getT02_srch_eng_parmList.do?srchengkey=<bean:write name="t02_srch_eng_parmActionForm" property="srchengkey"/>">返回</a>
</form>
</body>
</html>
