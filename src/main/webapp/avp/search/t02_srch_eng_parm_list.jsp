<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>搜索参数</title></head>
<body>
<h3>搜索参数</h3>
<form name="t02_srch_eng_parmActionForm" method="post" action="getT02_srch_eng_parmList.do">
	<input type="hidden" name="srchengkey" value="<bean:write name="t02_srch_eng_parmActionForm" property="srchengkey"/>">
	<p>
	<a href="addT02_srch_eng_parm.do?srchengkey=<bean:write name="t02_srch_eng_parmActionForm" property="srchengkey"/>">新增</a>
	<input type="submit" formaction="modifyT02_srch_eng_parm.do" value="修改">
	<input type="submit" formaction="deleteT02_srch_eng_parmDo.do" value="删除">
	<a href="main_add.do?type=modify&amp;engkeys=<bean:write name="t02_srch_eng_parmActionForm" property="srchengkey"/>">返回引擎定义</a>
	</p>
	<table border="1" id="list">
		<tr><th></th><th>参数名称</th><th>参数分类</th><th>参数模式</th><th>输入类型</th><th>是否必须</th><th>显示顺序</th><th>创建人</th></tr>
		<logic:iterate id="row" name="t02_srch_eng_parmList">
		<tr>
			<td><input type="checkbox" name="parmkeys" value="<bean:write name="row" property="parmkey"/>"></td>
			<td><a href="getT02_srch_eng_parmDisp.do?parmkey=<bean:write name="row" property="parmkey"/>"><bean:write name="row" property="parmname"/></a></td>
			<td><bean:write name="row" property="parmcate_disp"/></td>
			<td><bean:write name="row" property="parmmode_disp"/></td>
			<td><bean:write name="row" property="sysinparmkey"/></td>
			<td><bean:write name="row" property="isness_disp"/></td>
			<td><bean:write name="row" property="dispseq"/></td>
			<td><bean:write name="row" property="creator_disp"/></td>
		</tr>
		</logic:iterate>
	</table>
</form>
</body>
</html>
