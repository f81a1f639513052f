<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>跳转条件</title></head>
<body>
<h3>跳转条件</h3>
<bean:parameter id="jumptplakey" name="jumptplakey" value=""/>
<bean:define id="f" name="t02_cond_subActionForm"/>
<bean:define id="keys" type="java.lang.String">tplakey=<bean:write name="f" property="tplakey"/>&amp;jumpkey=<bean:write name="f" property="jumpkey"/>&amp;jumptplakey=<bean:write name="jumptplakey"/></bean:define>
<p><a href="modifyT02_cond_sub.do?${keys}">设置条件</a> | <a href="addT02_cond_sub.do?${keys}">新增条件</a>
 | <a href="getT02_jump_tpList.do?tplakey=<bean:write name="f" property="tplakey"/>">跳转</a></p>
<form name="t02_cond_subActionForm" method="post" action="modifyT02_cond_subDo.do">
	<input type="hidden" name="tplakey" value="<bean:write name="f" property="tplakey"/>">
	<input type="hidden" name="jumpkey" value="<bean:write name="f" property="jumpkey"/>">
	<input type="hidden" name="jumptplakey" value="<bean:write name="jumptplakey"/>">
	<table border="1" id="list">
		<tr><th></th><th>跳转</th><th>列</th><th>数据类型</th><th>比较符号</th><th>比较方式</th><th>比较列</th><th>比较值</th><th></th></tr>
		<logic:iterate id="row" name="t02_cond_subList">
		<tr>
			<td><input type="radio" name="colaliascd" value="<bean:write name="row" property="colaliascd"/>"></td>
			<td><bean:write name="row" property="jumpkey"/></td>
			<td><bean:write name="row" property="colaliascd"/></td>
			<td><bean:write name="row" property="coldatatype"/></td>
			<td><bean:write name="row" property="cmpsym"/></td>
			<td><bean:write name="row" property="condtype"/></td>
			<td><bean:write name="row" property="cmpcolcd"/></td>
			<td><bean:write name="row" property="cmpval"/></td>
			<td><a href="getT02_cond_subDisp.do?jumpkey=<bean:write name="row" property="jumpkey"/>&amp;colaliascd=<bean:write name="row" property="colaliascd"/>">查看</a></td>
		</tr>
		</logic:iterate>
	</table>
	${pageInfo}
	<p>所选条件改为：比较符号 <select name="cmpsym"><option value="=">等于</option><option value="!=">不等于</option><option value=">">大于</option>
		<option value="<">小于</option><option value=">=">大于或等于</option><option value="<=">小于或等于</option><option value="in">介于</option></select>
	比较方式 <select name="condtype"><option value="2">固定值</option><option value="1">动态取值</option></select>
	比较列 <input type="text" name="cmpcolcd"> 比较值 <input type="text" name="cmpval">
	<input type="submit" value="修改"> <input type="submit" value="删除" formaction="deleteT02_cond_subDo.do"></p>
</form>
</body>
</html>
