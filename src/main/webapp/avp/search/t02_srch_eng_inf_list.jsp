<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>搜索引擎维护</title></head>
<body>
<h3>搜索引擎维护</h3>
<form name="t02_srch_eng_infActionForm" method="post" action="getT02_srch_eng_infList.do">
	引擎名称 <input type="text" name="srchengname" value="<bean:write name="t02_srch_eng_infActionForm" property="srchengname" ignore="true"/>">
	引擎状态 <html:select name="t02_srch_eng_infActionForm" property="srchengstat"><html:options collection="flagMap" property="value" labelProperty="label"/></html:select>
	申请状态 <html:select name="t02_srch_eng_infActionForm" property="reqstat"><html:options collection="reqMap" property="value" labelProperty="label"/></html:select>
	创建人 <input type="text" name="creator" value="<bean:write name="t02_srch_eng_infActionForm" property="creator" ignore="true"/>">
	创建日期 <input type="text" name="createdate_min" size="10" value="<bean:write name="t02_srch_eng_infActionForm" property="createdate_min" ignore="true"/>">
	至 <input type="text" name="createdate_max" size="10" value="<bean:write name="t02_srch_eng_infActionForm" property="createdate_max" ignore="true"/>">
	排序 <html:select name="t02_srch_eng_infActionForm" property="sort"><html:options collection="sortMap" property="value" labelProperty="label"/></html:select>
	<html:select name="t02_srch_eng_infActionForm" property="sort_type"><html:option value="ASC">升序</html:option><html:option value="DESC">降序</html:option></html:select>
	<input type="submit" value="查询">
	<p>
	<a href="addT02_srch_eng_inf.do">新增</a>
	<input type="submit" formaction="main_add.do?type=modify" value="维护">
	<input type="submit" formaction="deleteT02_srch_eng_infDo.do" value="删除">
	<input type="submit" formaction="performReqIssueT02_srch_eng_inf.do" value="申请发布">
	<a href="getT02_srch_eng_infPublishList.do">发布审批</a>
	<input type="submit" formaction="srchEngExport.do" value="导出">
	<a href="srchEngImport.do">导入</a>
	</p>
	<table border="1" id="list">
		<tr><th></th><th>引擎编号</th><th>引擎名称</th><th>引擎状态</th><th>申请状态</th><th>创建人</th><th>创建日期</th><th></th></tr>
		<logic:iterate id="row" name="t02_srch_eng_infList">
		<tr>
			<td><input type="checkbox" name="engkeys" value="<bean:write name="row" property="srchengkey"/>"></td>
			<td><bean:write name="row" property="srchengkey"/></td>
			<td><a href="getT02_srch_eng_infDisp.do?srchengkey=<bean:write name="row" property="srchengkey"/>"><bean:write name="row" property="srchengname"/></a></td>
			<td><bean:write name="row" property="srchengstat_disp"/></td>
			<td><bean:write name="row" property="reqstat_disp"/></td>
			<td><bean:write name="row" property="creator_disp"/></td>
			<td><bean:write name="row" property="createdate"/></td>
			<td><a href="viewEngInfo.do?srchengkey=<bean:write name="row" property="srchengkey"/>">汇总</a></td>
		</tr>
		</logic:iterate>
	</table>
	${pageInfo}
</form>
</body>
</html>
