<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>模板说明</title></head>
<body>
<bean:define id="f" name="t02_tp_bas_infActionForm"/>
<h3>模板说明：<bean:write name="f" property="tplaname"/>（<bean:write name="f" property="tplakey"/>）</h3>
<form name="t02_tp_bas_infActionForm" method="post" action="exportT02_tpla_all_infoDoc.do">
	<input type="hidden" name="tplakeys" value="<bean:write name="f" property="tplakey"/>">
	<input type="submit" value="导出说明文档"> <a href="tpla_maint_list.do">返回</a>
</form>
<table border="1">
	<tr><td>应用类型</td><td><bean:write name="f" property="tplacatecd_name" ignore="true"/></td><td>业务类型</td><td><bean:write name="f" property="busstypecd"/></td></tr>
	<tr><td>功能描述</td><td colspan="3"><bean:write name="f" property="fundes"/></td></tr>
	<tr><td>查询类型</td><td><bean:write name="f" property="querytype"/></td><td>查询连接</td><td><bean:write name="f" property="qryconncd_disp"/></td></tr>
	<tr><td>页面类型</td><td><bean:write name="f" property="pagetype"/></td><td>结果显示方式</td><td><bean:write name="f" property="rsltdisptype_disp"/></td></tr>
	<tr><td>是否分页</td><td><bean:write name="f" property="ispage"/></td><td>每页记录数</td><td><bean:write name="f" property="pagerecnum"/></td></tr>
	<tr><td>手动刷新</td><td><bean:write name="f" property="isdisp"/></td><td>条件布局</td><td><bean:write name="f" property="condtype"/></td></tr>
	<tr><td>创建人</td><td><bean:write name="f" property="creator"/></td><td>创建时间</td><td><bean:write name="f" property="createdate"/></td></tr>
</table>
<h4>SQL<logic:equal name="isHaveMainSQL" value="0">（未定义主查询）</logic:equal></h4>
<div id="sql">${sql}</div>
<h4>输入参数</h4>
<table border="1" id="parms">
	<tr><th>参数名称</th><th>显示名称</th><th>参数类型</th><th>必输</th><th>缺省值</th></tr>
	<logic:iterate id="p" name="t02_tp_in_parmList">
	<tr><td><bean:write name="p" property="parmname"/></td><td><bean:write name="p" property="dispname"/></td><td><bean:write name="p" property="parmtype_disp"/></td>
		<td><bean:write name="p" property="isness_disp"/></td><td><bean:write name="p" property="defaultval"/></td></tr>
	</logic:iterate>
</table>
<h4>展示结果</h4>
<table border="1" id="disps">
	<tr><th>序号</th><th>显示名称</th><th>字段</th><th>显示类型</th></tr>
	<logic:iterate id="d" name="t02_tp_disp_rstList">
	<tr><td><bean:write name="d" property="dispseq"/></td><td><bean:write name="d" property="dispname"/></td><td><bean:write name="d" property="colaliascd"/></td><td><bean:write name="d" property="disptype_disp"/></td></tr>
	</logic:iterate>
</table>
<h4>下钻</h4>
<table border="1" id="jumps">
	<tr><th>显示列</th><th>下钻模板</th><th>下钻参数</th></tr>
	<logic:iterate id="j" name="t02_jump_tpList">
	<tr><td><bean:write name="j" property="dispname"/></td><td><bean:write name="j" property="tplaname"/></td><td><bean:write name="j" property="dispjumpparm"/></td></tr>
	</logic:iterate>
</table>
<h4>扩展操作</h4>
<table border="1" id="actions">
	<tr><th>操作名称</th><th>链接</th><th>显示方式</th></tr>
	<logic:iterate id="a" name="t02_tp_cus_actionList">
	<tr><td><bean:write name="a" property="actionname"/></td><td><bean:write name="a" property="actionurl"/></td><td><bean:write name="a" property="disptype_disp"/></td></tr>
	</logic:iterate>
</table>
</body>
</html>
