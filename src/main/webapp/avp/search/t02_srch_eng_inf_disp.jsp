<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>搜索引擎信息</title></head>
<body>
<h3>搜索引擎信息</h3>
<table border="1">
	<tr><td>引擎编号</td><td><bean:write name="t02_srch_eng_inf" property="srchengkey"/></td></tr>
	<tr><td>引擎名称</td><td><bean:write name="t02_srch_eng_inf" property="srchengname"/></td></tr>
	<tr><td>功能描述</td><td><bean:write name="t02_srch_eng_inf" property="fundes"/></td></tr>
	<tr><td>引擎状态</td><td><bean:write name="t02_srch_eng_inf" property="srchengstat"/></td></tr>
	<tr><td>申请状态</td><td><bean:write name="t02_srch_eng_inf" property="reqstat"/></td></tr>
	<tr><td>相关搜索每页行数</td><td><bean:write name="t02_srch_eng_inf" property="crltsrchrowcnt"/></td></tr>
	<tr><td>相关搜索每行个数</td><td><bean:write name="t02_srch_eng_inf" property="crltsrchcolcnt"/></td></tr>
	<tr><td>创建人</td><td><bean:write name="t02_srch_eng_inf" property="creator"/></td></tr>
	<tr><td>创建日期</td><td><bean:write name="t02_srch_eng_inf" property="createdate"/></td></tr>
	<tr><td>修改人</td><td><bean:write name="t02_srch_eng_inf" property="modifier"/></td></tr>
	<tr><td>修改日期</td><td><bean:write name="t02_srch_eng_inf" property="modifydate"/></td></tr>
	<tr><td>发布人</td><td><bean:write name="t02_srch_eng_inf" property="publisher"/></td></tr>
	<tr><td>发布日期</td><td><bean:write name="t02_srch_eng_inf" property="publishdate"/></td></tr>
</table>
<a href="getT02_srch_eng_infList.do">返回</a>
</body>
</html>
