<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>跳转参数</title></head>
<body>
<h3>跳转参数</h3>
<p>把本行的列值或固定值传给目标模板的参数。</p>
<bean:parameter id="jumptplakey" name="jumptplakey" value=""/>
<form name="t02_parm_subActionForm" method="post" action="addT02_parm_subDo.do">
	<html:hidden name="t02_parm_subActionForm" property="tplakey"/>
	<html:hidden name="t02_parm_subActionForm" property="jumpkey"/>
	<input type="hidden" name="jumptplakey" value="<bean:write name="jumptplakey"/>">
	<input type="hidden" name="ju_value"><input type="hidden" name="comp_value"><input type="hidden" name="byju_value"><input type="hidden" name="compval">
	<div id="parms"></div>
	<p><a href="javascript:addParm()">增加参数</a></p>
	<input type="button" value="保存" onclick="save()">
	<a href="getT02_jump_tpList.do?tplakey=<bean:write name="t02_parm_subActionForm" property="tplakey"/>">返回</a>
</form>
<script type="text/javascript">
var n = 0;
// a row of the parts the action wrote, numbered n
function addRow(parts) {
	n++;
	var row = document.createElement('div');
	row.innerHTML = parts.join(n) + ' <a href="javascript:void(0)" onclick="this.parentNode.parentNode.removeChild(this.parentNode)">删除</a>';
	document.getElementById('parms').appendChild(row);
}
function addParm() {
	addRow([${pre_sb}, ${sec_sb}${third_sb}, ${four_sb}, ${fifth_sb}, ${end_sb}]);
}
function v(id) {
	return document.getElementById(id).value;
}
// the value of a column of the row (1) or a value typed (2)
function show(id) {
	var i = id.substring('compare'.length), col = v(id) == '1';
	document.getElementById('compvalue' + i).style.display = col ? 'none' : '';
	document.getElementById('byjump' + i).style.display = col ? '' : 'none';
}
function save() {
	var f = document.forms[0], ju = '', comp = '', byju = '', val = '';
	for (var i = 1; i <= n; i++) {
		if (document.getElementById('jump' + i) == null) {
			continue;
		}
		ju += v('jump' + i) + ',';
		comp += v('compare' + i) + ',';
		byju += v('byjump' + i) + ',';
		val += v('compvalue' + i) + ',';
	}
	f.ju_value.value = ju;
	f.comp_value.value = comp;
	f.byju_value.value = byju;
	f.compval.value = val;
	f.submit();
}
<logic:iterate id="c" name="condList" indexId="k">
addRow([${requestScope['pre_sb' += (k + 1)]}, ${requestScope['sec_sb' += (k + 1)]}${requestScope['third_sb' += (k + 1)]},
	${requestScope['four_sb' += (k + 1)]}, ${requestScope['fifth_sb' += (k + 1)]}, ${requestScope['end_sb' += (k + 1)]}]);
</logic:iterate>
</script>
</body>
</html>
