<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>模板参数对应</title>
<script type="text/javascript">
// the rows of relations: container<i> holds tplaParmElmt<i>, compareType<i>, srchParmElmt<i> and parmdefval<i>
var count = ${existElementSize};
function addElement() {
	var div = document.createElement('div');
	div.id = 'container' + count;
	div.innerHTML = document.getElementById('addElement').innerHTML.replace(/#index#/g, count)
		+ " <input type='button' value='删 除' onclick=\"deleteCurrentElement('container" + count + "')\" />";
	document.getElementById('elements').appendChild(div);
	compareTypeChagne(count);
	count++;
}
function deleteCurrentElement(id) {
	var div = document.getElementById(id);
	div.parentNode.removeChild(div);
}
// an engine element is passed when the way is 1, else the value typed
function compareTypeChagne(i) {
	var byElement = document.getElementById('compareType' + i).value == '1';
	document.getElementById('srchParmElmt' + i).style.display = byElement ? 'inline' : 'none';
	document.getElementById('parmdefval' + i).style.display = byElement ? 'none' : 'inline';
}
function save() {
	var f = document.forms[0], tpla = [], srch = [], way = [], val = [];
	for (var i = 0; i < count; i++) {
		if (document.getElementById('container' + i)) {
			tpla.push(document.getElementById('tplaParmElmt' + i).value);
			srch.push(document.getElementById('srchParmElmt' + i).value);
			way.push(document.getElementById('compareType' + i).value);
			val.push(document.getElementById('parmdefval' + i).value);
		}
	}
	f.tempParmvalkey.value = tpla.join(',');
	f.tempParmelmtkey.value = srch.join(',');
	f.tempIsvalcol.value = way.join(',');
	f.tempParmdefval.value = val.join(',');
	f.submit();
}
</script>
</head>
<body>
<h3>模板参数对应（模板 <bean:write name="t02_parm_elmt_relaActionForm" property="tplakey"/>，<bean:write name="tplaParmElmtSize"/> 个输入值）</h3>
<form method="post" action="addT02_parm_elmt_relaDo.do">
	<input type="hidden" name="srchengkey" value="<bean:write name="t02_parm_elmt_relaActionForm" property="srchengkey"/>">
	<input type="hidden" name="srchcatekey" value="<bean:write name="t02_parm_elmt_relaActionForm" property="srchcatekey"/>">
	<input type="hidden" name="tplakey" value="<bean:write name="t02_parm_elmt_relaActionForm" property="tplakey"/>">
	<input type="hidden" name="tempParmvalkey">
	<input type="hidden" name="tempParmelmtkey">
	<input type="hidden" name="tempIsvalcol">
	<input type="hidden" name="tempParmdefval">
	<div id="elements">${existElementHtml}</div>
	<input type="button" value="添加对应" onclick="addElement()">
	<input type="button" value="保存" onclick="save()">
	<a href="getT02_srch_infList.do?srchcatekey=<bean:write name="t02_parm_elmt_relaActionForm" property="srchcatekey"/>&amp;srchengkey=<bean:write name="t02_parm_elmt_relaActionForm" property="srchengkey"/>">返回</a>
</form>
<div id="addElement" style="display:none">${addElementHtml}</div>
</body>
</html>
