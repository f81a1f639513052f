<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<html>
<head><title>显示列</title></head>
<body>
<h3>显示列 <bean:write name="t02_tp_disp_rst" property="dispcolkey"/></h3>
<table border="1">
	<tr><th>模板编号</th><td><bean:write name="t02_tp_disp_rst" property="tplakey"/></td></tr>
	<tr><th>显示名称</th><td><bean:write name="t02_tp_disp_rst" property="dispname"/></td></tr>
	<tr><th>显示顺序</th><td><bean:write name="t02_tp_disp_rst" property="dispseq"/></td></tr>
	<tr><th>数据来源</th><td><bean:write name="t02_tp_disp_rst" property="datasrc"/></td></tr>
	<tr><th>结果列</th><td><bean:write name="t02_tp_disp_rst" property="outcolkey"/> <bean:write name="t02_tp_disp_rst" property="colaliascd"/></td></tr>
	<tr><th>固定内容</th><td><bean:write name="t02_tp_disp_rst" property="outcont"/></td></tr>
	<tr><th>字典</th><td><bean:write name="t02_tp_disp_rst" property="dictcd"/></td></tr>
	<tr><th>代码转换</th><td><bean:write name="t02_tp_disp_rst" property="iscdchg"/> <bean:write name="t02_tp_disp_rst" property="catecd"/></td></tr>
	<tr><th>显示格式</th><td><bean:write name="t02_tp_disp_rst" property="dispstyle"/></td></tr>
	<tr><th>对齐</th><td><bean:write name="t02_tp_disp_rst" property="align"/></td></tr>
	<tr><th>显示类型</th><td><bean:write name="t02_tp_disp_rst" property="disptype"/></td></tr>
	<tr><th>启用</th><td><bean:write name="t02_tp_disp_rst" property="isenable"/></td></tr>
	<tr><th>脱敏</th><td><bean:write name="t02_tp_disp_rst" property="isdesensitization"/> <bean:write name="t02_tp_disp_rst" property="desenlevel"/> <bean:write name="t02_tp_disp_rst" property="desentype"/></td></tr>
</table>
<a href="getT02_tp_disp_rstList.do?tplakey=<bean:write name="t02_tp_disp_rst" property="tplakey"/>">返回</a>
</body>
</html>
