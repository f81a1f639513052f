<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>图表</title></head>
<body>
<h3>图表 <bean:write name="labelStr" ignore="true"/></h3>
<%-- a column is posted as "colaliascd,outcolname" --%>
<bean:define id="chartForm" name="t02_tp_chartActionForm" type="com.privevel.avp.template.controller.T02_tp_chartActionForm"/>
<form name="t02_tp_chartActionForm" method="post" action="<logic:empty name="chartForm" property="chartkey">addT02_tp_chartDo.do</logic:empty><logic:notEmpty name="chartForm" property="chartkey">modifyT02_tp_chartDo.do</logic:notEmpty>">
	<html:hidden name="chartForm" property="tplakey"/>
	<html:hidden name="chartForm" property="chartkey"/>
	<table border="1">
		<tr><td>标题</td><td><html:text name="chartForm" property="title"/></td></tr>
		<tr><td>类型</td><td><html:select name="chartForm" property="charType"><html:optionsCollection name="chartTypes" value="key" label="value"/></html:select></td></tr>
		<tr><td>X轴</td><td><select name="row_cond"><logic:iterate id="col" name="t02_tp_exec_rstList"><bean:define id="v" value="${col.colaliascd},${col.outcolname}"/>
			<option value="<bean:write name="v"/>"${chartForm.row_cond == v ? ' selected' : ''}><bean:write name="col" property="outcolname"/></option></logic:iterate></select></td></tr>
		<tr><td>分组</td><td><select name="disp_cond"><option value=""></option><logic:iterate id="col" name="t02_tp_exec_rstList"><bean:define id="v" value="${col.colaliascd},${col.outcolname}"/>
			<option value="<bean:write name="v"/>"${chartForm.disp_cond == v ? ' selected' : ''}><bean:write name="col" property="outcolname"/></option></logic:iterate></select></td></tr>
		<tr><td>数据</td><td><select name="dataField"><logic:iterate id="col" name="dataList"><bean:define id="v" value="${col.colaliascd},${col.outcolname}"/>
			<option value="<bean:write name="v"/>"${chartForm.dataField == v ? ' selected' : ''}><bean:write name="col" property="outcolname"/></option></logic:iterate></select></td></tr>
		<tr><td>第二Y轴数据</td><td><select name="sy_cond"><option value=""></option><logic:iterate id="col" name="dataList"><bean:define id="v" value="${col.colaliascd},${col.outcolname}"/>
			<option value="<bean:write name="v"/>"${chartForm.sy_cond == v ? ' selected' : ''}><bean:write name="col" property="outcolname"/></option></logic:iterate></select></td></tr>
		<tr><td>X轴标签</td><td><html:text name="chartForm" property="xaxislabel"/></td></tr>
		<tr><td>Y轴标签</td><td><html:text name="chartForm" property="yaxislabel"/></td></tr>
		<tr><td>第二Y轴标签</td><td><html:text name="chartForm" property="syaxislabel"/></td></tr>
		<tr><td>记录</td><td><html:text name="chartForm" property="data_begin" size="6"/> 至 <html:text name="chartForm" property="data_end" size="6"/></td></tr>
		<tr><td>宽 x 高</td><td><html:text name="chartForm" property="width" size="6"/> x <html:text name="chartForm" property="height" size="6"/></td></tr>
	</table>
	<p><input type="submit" value="保存"> <a href="getT02_tp_chartList.do?newsearchflag=1&amp;tplakey=<bean:write name="chartForm" property="tplakey"/>">返回</a></p>
</form>
</body>
</html>
