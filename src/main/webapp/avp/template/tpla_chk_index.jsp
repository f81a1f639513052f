<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- the entry of the queries (getTpla_chk_index, tpla_filter_cond) --%>
<html>
<head><title>查询</title></head>
<body>
<h3>查询</h3>
<p><a href="getT02_tp_bas_queryInfList.do">查询模板</a></p>
</body>
</html>
