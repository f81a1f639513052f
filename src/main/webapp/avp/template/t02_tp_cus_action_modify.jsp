<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>修改定制按钮</title></head>
<body>
<h3>修改定制按钮 <bean:write name="t02_tp_cus_actionActionForm" property="actionkey"/></h3>
<form name="t02_tp_cus_actionActionForm" method="post" action="modifyT02_tp_cus_actionDo.do">
	<html:hidden name="t02_tp_cus_actionActionForm" property="tplakey"/>
	<html:hidden name="t02_tp_cus_actionActionForm" property="actionkey"/>
	<table>
		<tr><td>按钮名称</td><td><html:text name="t02_tp_cus_actionActionForm" property="actionname"/></td></tr>
		<tr><td>动作地址</td><td><html:text name="t02_tp_cus_actionActionForm" property="actionurl" size="80"/></td></tr>
		<tr><td>显示类型</td><td><html:select name="t02_tp_cus_actionActionForm" property="disptype"><html:option value="1">按钮</html:option><html:option value="0">不显示(只有脚本)</html:option></html:select></td></tr>
		<tr><td>位置</td><td><html:select name="t02_tp_cus_actionActionForm" property="locatetype"><html:option value="1">结果上方</html:option><html:option value="2">结果下方</html:option></html:select></td></tr>
		<tr><td>提交方式</td><td><html:select name="t02_tp_cus_actionActionForm" property="submittype"><html:option value="1">本页提交</html:option><html:option value="2">弹出窗口</html:option></html:select>
			宽 <html:text name="t02_tp_cus_actionActionForm" property="width" size="5"/> 高 <html:text name="t02_tp_cus_actionActionForm" property="height" size="5"/></td></tr>
		<tr><td>显示顺序</td><td><html:text name="t02_tp_cus_actionActionForm" property="dispseq"/></td></tr>
		<tr><td>校验脚本</td><td><html:textarea name="t02_tp_cus_actionActionForm" property="scriptcd" cols="80" rows="6"/></td></tr>
		<tr><td>说明</td><td><html:text name="t02_tp_cus_actionActionForm" property="descn" size="80"/></td></tr>
	</table>
	<input type="submit" value="保存">
	<a href="getT02_tp_cus_actionList.do?tplakey=<bean:write name="t02_tp_cus_actionActionForm" property="tplakey"/>">返回</a>
</form>
</body>
</html>
