<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>搜索引擎汇总</title></head>
<body>
<h3>搜索引擎汇总：<bean:write name="t02_srch_eng_infActionForm" property="srchengname"/></h3>
<logic:present name="successFlg"><p>引擎定义已完成。</p></logic:present>
<h4>搜索参数</h4>
<table border="1">
	<tr><th>参数名称</th><th>参数分类</th><th>参数模式</th><th>输入类型</th><th>是否必须</th></tr>
	<logic:iterate id="row" name="t02_srch_eng_parmList">
	<tr><td><bean:write name="row" property="parmname"/></td><td><bean:write name="row" property="parmcate_disp"/></td>
		<td><bean:write name="row" property="parmmode_disp"/></td><td><bean:write name="row" property="sysinparmkey"/></td>
		<td><bean:write name="row" property="isness_disp"/></td></tr>
	</logic:iterate>
</table>
<h4>搜索分类与搜索项</h4>
<table border="1">
	<tr><th>分类</th><th>搜索项</th><th>模板</th><th>跳转方式</th><th>参数</th></tr>
	<logic:iterate id="row" name="t02_srch_cate_infList">
	<tr><td><bean:write name="row" property="srchcatename"/></td><td><bean:write name="row" property="srchname"/></td>
		<td><bean:write name="row" property="tplaname"/></td><td><bean:write name="row" property="jumpcate_disp"/></td>
		<td><bean:write name="row" property="dispparmstr"/></td></tr>
	</logic:iterate>
</table>
<h4>相关搜索</h4>
<table border="1">
	<tr><th>名称</th><th>描述</th><th>链接参数</th></tr>
	<logic:iterate id="row" name="t02_crlt_srchList">
	<tr><td><bean:write name="row" property="crltsrchname"/></td><td><bean:write name="row" property="crltsrchdes"/></td>
		<td><bean:write name="row" property="linkparm"/></td></tr>
	</logic:iterate>
</table>
<logic:notPresent name="successFlg">
<form method="post" action="viewEngInfoComplete.do">
	<input type="hidden" name="srchengkey" value="<bean:write name="t02_srch_eng_infActionForm" property="srchengkey"/>">
	<input type="submit" value="完成定义">
</form>
</logic:notPresent>
<a href="getT02_srch_eng_infList.do">返回列表</a>
</body>
</html>
