<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>搜索分类</title></head>
<body>
<h3>搜索分类</h3>
<form name="t02_srch_cateActionForm" method="post" action="getT02_srch_cateList.do">
	<input type="hidden" name="srchengkey" value="<bean:write name="t02_srch_cateActionForm" property="srchengkey"/>">
	<p>
	<a href="addT02_srch_cate.do?srchengkey=<bean:write name="t02_srch_cateActionForm" property="srchengkey"/>">新增</a>
	<input type="submit" formaction="modifyT02_srch_cate.do" value="修改">
	<input type="submit" formaction="deleteT02_srch_cateDo.do" value="删除">
	<a href="main_add.do?type=modify&amp;engkeys=<bean:write name="t02_srch_cateActionForm" property="srchengkey"/>">返回引擎定义</a>
	</p>
	<table border="1" id="list">
		<tr><th></th><th>分类名称</th><th>说明</th><th>显示顺序</th><th>创建人</th><th>创建日期</th><th></th></tr>
		<logic:iterate id="row" name="t02_srch_cateList">
		<tr>
			<td><input type="checkbox" name="srchcatekeys" value="<bean:write name="row" property="srchcatekey"/>"></td>
			<td><bean:write name="row" property="srchcatename"/></td>
			<td><bean:write name="row" property="fundes"/></td>
			<td><bean:write name="row" property="dispseq"/></td>
			<td><bean:write name="row" property="creator_disp"/></td>
			<td><bean:write name="row" property="createdate"/></td>
			<td><a href="getT02_srch_infList.do?srchcatekey=<bean:write name="row" property="srchcatekey"/>&amp;srchengkey=<bean:write name="row" property="srchengkey"/>">搜索项</a></td>
		</tr>
		</logic:iterate>
	</table>
</form>
</body>
</html>
