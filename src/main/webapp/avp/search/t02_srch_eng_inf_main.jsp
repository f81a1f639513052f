<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>搜索引擎定义</title></head>
<body>
<h3>搜索引擎定义：<bean:write name="srchKey" ignore="true"/></h3>
<%-- main_add hands the key on as srchKey; every step reads it as srchengkey --%>
<ul>
	<li><a href="modifyT02_srch_eng_inf.do?srchengkey=<bean:write name="srchKey" ignore="true"/>">基本信息</a></li>
	<li><a href="getT02_srch_eng_parmList.do?srchengkey=<bean:write name="srchKey" ignore="true"/>">搜索参数</a></li>
	<li><a href="getT02_srch_cateList.do?srchengkey=<bean:write name="srchKey" ignore="true"/>">搜索分类与搜索项</a></li>
	<li><a href="getT02_crlt_srchList.do?srchengkey=<bean:write name="srchKey" ignore="true"/>">相关搜索</a></li>
	<li><a href="viewEngInfo.do?srchengkey=<bean:write name="srchKey" ignore="true"/>">汇总与完成</a></li>
</ul>
<a href="getT02_srch_eng_infList.do">返回列表</a>
</body>
</html>
