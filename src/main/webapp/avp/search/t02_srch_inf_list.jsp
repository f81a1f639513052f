<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>搜索项</title></head>
<body>
<h3>搜索项</h3>
<form name="t02_srch_infActionForm" method="post" action="getT02_srch_infList.do">
	<input type="hidden" name="srchengkey" value="<bean:write name="t02_srch_infActionForm" property="srchengkey"/>">
	<input type="hidden" name="srchcatekey" value="<bean:write name="t02_srch_infActionForm" property="srchcatekey"/>">
	<p>
	<a href="addT02_srch_inf.do?srchcatekey=<bean:write name="t02_srch_infActionForm" property="srchcatekey"/>&amp;srchengkey=<bean:write name="t02_srch_infActionForm" property="srchengkey"/>">新增</a>
	<input type="submit" formaction="modifyT02_srch_inf.do" value="修改">
	<input type="submit" formaction="deleteT02_srch_infDo.do" value="删除">
	<input type="submit" formaction="addT02_parm_elmt_rela.do" value="参数对应">
	<a href="getT02_srch_cateList.do?srchengkey=<bean:write name="t02_srch_infActionForm" property="srchengkey"/>">返回分类</a>
	</p>
	<table border="1" id="list">
		<tr><th></th><th>搜索项名称</th><th>模板编号</th><th>模板名称</th><th>跳转方式</th><th>参数</th><th>显示顺序</th></tr>
		<logic:iterate id="row" name="t02_srch_infList">
		<tr>
			<td><input type="checkbox" name="tplakeys" value="<bean:write name="row" property="tplakey"/>"></td>
			<td><bean:write name="row" property="srchname"/></td>
			<td><bean:write name="row" property="tplakey"/></td>
			<td><bean:write name="row" property="tplaname"/></td>
			<td><bean:write name="row" property="jumpcate_disp"/></td>
			<td><bean:write name="row" property="dispparmstr"/></td>
			<td><bean:write name="row" property="dispseq"/></td>
		</tr>
		</logic:iterate>
	</table>
</form>
</body>
</html>
