<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>报表</title></head>
<body>
<h3>报表</h3>
<table border="1">
	<tr><td>编号</td><td><bean:write name="t02_tp_report" property="reportkey"/></td></tr>
	<tr><td>名称</td><td><bean:write name="t02_tp_report" property="reportname"/></td></tr>
	<tr><td>模板</td><td><bean:write name="t02_tp_report" property="tplakey"/></td></tr>
	<tr><td>列</td><td><bean:write name="t02_tp_report" property="disp_cond"/></td></tr>
	<tr><td>行</td><td><bean:write name="t02_tp_report" property="row_cond"/></td></tr>
	<tr><td>数据</td><td><bean:write name="t02_tp_report" property="data_cond"/></td></tr>
	<tr><td>列汇总</td><td><bean:write name="t02_tp_report" property="colsum"/></td></tr>
	<tr><td>行汇总</td><td><bean:write name="t02_tp_report" property="rowsum"/></td></tr>
</table>
<a href="getT02_tp_reportList.do?newsearchflag=1&amp;tplakey=<bean:write name="t02_tp_report" property="tplakey"/>">返回</a>
</body>
</html>
