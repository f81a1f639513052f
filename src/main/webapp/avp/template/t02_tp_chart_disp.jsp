<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>图表</title></head>
<body>
<h3>图表</h3>
<table border="1">
	<tr><td>编号</td><td><bean:write name="t02_tp_chart" property="chartkey"/></td></tr>
	<tr><td>标题</td><td><bean:write name="t02_tp_chart" property="title"/></td></tr>
	<tr><td>模板</td><td><bean:write name="t02_tp_chart" property="tplakey"/></td></tr>
	<tr><td>类型</td><td><bean:write name="t02_tp_chart" property="charType"/> <bean:write name="t02_tp_chart" property="charType_disp" ignore="true"/></td></tr>
	<tr><td>X轴</td><td><bean:write name="t02_tp_chart" property="row_cond"/> <bean:write name="t02_tp_chart" property="xaxislabel"/></td></tr>
	<tr><td>分组</td><td><bean:write name="t02_tp_chart" property="disp_cond"/></td></tr>
	<tr><td>数据</td><td><bean:write name="t02_tp_chart" property="dataField"/> <bean:write name="t02_tp_chart" property="yaxislabel"/></td></tr>
	<tr><td>第二Y轴数据</td><td><bean:write name="t02_tp_chart" property="sy_cond"/> <bean:write name="t02_tp_chart" property="syaxislabel"/></td></tr>
	<tr><td>记录</td><td><bean:write name="t02_tp_chart" property="data_begin"/> - <bean:write name="t02_tp_chart" property="data_end"/></td></tr>
	<tr><td>宽 x 高</td><td><bean:write name="t02_tp_chart" property="width"/> x <bean:write name="t02_tp_chart" property="height"/></td></tr>
</table>
<a href="getT02_tp_chartList.do?newsearchflag=1&amp;tplakey=<bean:write name="t02_tp_chart" property="tplakey"/>">返回</a>
</body>
</html>
