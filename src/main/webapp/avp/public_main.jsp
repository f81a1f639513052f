<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- where a template run goes when the template has no generated information --%>
<html>
<head><title>提示信息</title></head>
<body>
<h3>提示信息</h3>
<p>模板信息不存在或尚未生成。</p>
<p><a href="template/getT02_tp_bas_queryInfList.do">查询模板</a></p>
</body>
</html>
