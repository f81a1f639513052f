<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>修改跳转参数</title></head>
<body>
<h3>修改跳转参数 <bean:write name="t02_parm_subname"/></h3>
<bean:parameter id="jumptplakey" name="jumptplakey" value=""/>
<form name="t02_parm_subActionForm" method="post" action="modifyT02_parm_subDo.do">
	<html:hidden name="t02_parm_subActionForm" property="jumpparmkey"/>
	<html:hidden name="t02_parm_subActionForm" property="tplakey"/>
	<html:hidden name="t02_parm_subActionForm" property="jumpkey"/>
	<input type="hidden" name="jumptplakey" value="<bean:write name="jumptplakey"/>">
	<table>
		<tr><td>目标参数值</td><td><html:text name="t02_parm_subActionForm" property="parmvalkey"/></td></tr>
		<tr><td>取值方式</td><td><html:select name="t02_parm_subActionForm" property="cmptype"><html:option value="2">固定值</html:option><html:option value="1">动态取值</html:option></html:select></td></tr>
		<tr><td>结果列</td><td><html:text name="t02_parm_subActionForm" property="outcolkey"/></td></tr>
		<tr><td>固定值</td><td><html:text name="t02_parm_subActionForm" property="parmval"/></td></tr>
	</table>
	<input type="submit" value="保存">
	<a href="javascript:history.back()">返回</a>
</form>
</body>
</html>
