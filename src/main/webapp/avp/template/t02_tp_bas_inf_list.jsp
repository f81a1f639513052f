<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>模板维护</title></head>
<body>
<h3>模板维护</h3>
<ul class="messages">
<html:messages id="msg" message="true"><li><bean:write name="msg"/></li></html:messages>
</ul>
<p><a href="addT02_tp_bas_inf.do">新增模板</a> | <a href="getT02_tp_bas_infVindList.do">模板信息维护</a> | <a href="getT02_tp_bas_infProductList.do">模板投产</a>
 | <a href="getT02_tp_bas_queryInfList.do">查询模板</a> | <a href="getT02_tp_bas_infExportList.do">模板导出</a> | <a href="getT02_tp_logList.do">运行日志</a>
 | <a href="tpla_backexec_mylist.do">我的后台任务</a> | <a href="tpla_backexec_list.do">全部后台任务</a> | <a href="getT09_trp_tpla_infList.do">审计模板选择</a></p>
<form name="t02_tp_bas_infActionForm" method="post" action="${pageContext.request.contextPath}/avp/template/tpla_maint_list.do">
	模板名称 <input type="text" name="tplaname" value="<bean:write name="t02_tp_bas_infActionForm" property="tplaname" ignore="true"/>">
	创建人 <input type="text" name="creator" value="<bean:write name="t02_tp_bas_infActionForm" property="creator" ignore="true"/>">
	创建日期 <input type="text" name="createdate_min" size="10" value="<bean:write name="t02_tp_bas_infActionForm" property="createdate_min" ignore="true"/>">
	至 <input type="text" name="createdate_max" size="10" value="<bean:write name="t02_tp_bas_infActionForm" property="createdate_max" ignore="true"/>">
	排序 <html:select name="t02_tp_bas_infActionForm" property="sort"><html:options collection="sortMap" property="value" labelProperty="label"/></html:select>
	<html:select name="t02_tp_bas_infActionForm" property="sort_type"><html:option value="ASC">升序</html:option><html:option value="DESC">降序</html:option></html:select>
	<input type="submit" value="查询">
	<table border="1" id="list">
		<tr><th></th><th>模板编号</th><th>模板名称</th><th>模板类型</th><th>状态</th><th>创建人</th><th>创建日期</th><th></th></tr>
		<logic:iterate id="row" name="t02_tp_bas_infList">
		<tr>
			<td><input type="checkbox" name="tplakeys" value="<bean:write name="row" property="tplakey"/>||<bean:write name="row" property="tplatype"/>"></td>
			<td><bean:write name="row" property="tplakey"/></td>
			<td><bean:write name="row" property="tplaname"/></td>
			<td><bean:write name="row" property="tplatype_disp"/></td>
			<td><bean:write name="row" property="tplastat_disp"/></td>
			<td><bean:write name="row" property="creator_disp"/></td>
			<td><bean:write name="row" property="createdate"/></td>
			<td><a href="getT02_tpla_all_info.do?tplakey=<bean:write name="row" property="tplakey"/>">说明</a>
				<a href="modifyT02_tp_scriptcd.do?tplakey=<bean:write name="row" property="tplakey"/>">脚本</a>
				<a href="getT02_tp_exec_qryList.do?tplakey=<bean:write name="row" property="tplakey"/>">SQL</a>
				<a href="getT02_tp_manager_list.do?tplakey=<bean:write name="row" property="tplakey"/>">统计、报表和图表</a>
				<a href="tpla_chk_main_test.do?tplakey=<bean:write name="row" property="tplakey"/>&amp;newsearchflag=1">测试</a></td>
		</tr>
		</logic:iterate>
	</table>
	${pageInfo}
	<p>
	<input type="submit" value="修改" formaction="modifyT02_tp_bas_infBase.do">
	<input type="submit" value="删除" formaction="getT02_tp_bas_infdel.do">
	<input type="submit" value="复制" formaction="modifyTpla_copy.do">
	<input type="submit" value="申请投产" formaction="getT02_tp_bas_infApplySubmit.do?tplareqstat_value=2">
	<input type="submit" value="审核通过" formaction="getT02_tp_bas_infRecSubmit.do?tplareqstat_value=3">
	<input type="submit" value="审核不通过" formaction="getT02_tp_bas_infSubmit.do?tplareqstat_value=1">
	</p>
</form>
</body>
</html>
