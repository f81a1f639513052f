<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>搜索参数</title></head>
<body>
<h3>搜索参数</h3>
<table border="1">
	<tr><td>参数编号</td><td><bean:write name="t02_srch_eng_parm" property="parmkey"/></td></tr>
	<tr><td>参数名称</td><td><bean:write name="t02_srch_eng_parm" property="parmname"/></td></tr>
	<tr><td>参数分类</td><td><bean:write name="t02_srch_eng_parm" property="parmcate"/></td></tr>
	<tr><td>参数模式</td><td><bean:write name="t02_srch_eng_parm" property="parmmode"/></td></tr>
	<tr><td>数据类型</td><td><bean:write name="t02_srch_eng_parm" property="parmtype"/></td></tr>
	<tr><td>输入类型</td><td><bean:write name="t02_srch_eng_parm" property="sysinparmkey"/></td></tr>
	<tr><td>目标代码</td><td><bean:write name="t02_srch_eng_parm" property="tagetcod"/></td></tr>
	<tr><td>是否必须</td><td><bean:write name="t02_srch_eng_parm" property="isness"/></td></tr>
	<tr><td>最小长度</td><td><bean:write name="t02_srch_eng_parm" property="minlen"/></td></tr>
	<tr><td>最大长度</td><td><bean:write name="t02_srch_eng_parm" property="maxlen"/></td></tr>
	<tr><td>显示长度</td><td><bean:write name="t02_srch_eng_parm" property="displen"/></td></tr>
	<tr><td>显示顺序</td><td><bean:write name="t02_srch_eng_parm" property="dispseq"/></td></tr>
	<tr><td>默认值</td><td><bean:write name="t02_srch_eng_parm" property="defaultval"/></td></tr>
	<tr><td>警告信息</td><td><bean:write name="t02_srch_eng_parm" property="warning"/></td></tr>
	<tr><td>参数说明</td><td><bean:write name="t02_srch_eng_parm" property="parmdes"/></td></tr>
	<tr><td>创建人</td><td><bean:write name="t02_srch_eng_parm" property="creator"/></td></tr>
	<tr><td>创建日期</td><td><bean:write name="t02_srch_eng_parm" property="createdate"/></td></tr>
</table>
<a href="getT02_srch_eng_parmList.do?srchengkey=<bean:write name="t02_srch_eng_parm" property="srchengkey"/>">返回</a>
</body>
</html>
