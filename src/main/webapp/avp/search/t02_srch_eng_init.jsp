<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<html>
<head><title>搜索引擎</title></head>
<body>
<iframe name="engFrame" src="performEng_chk_main.do?srchengkey=<bean:write name="srchengkey" ignore="true"/>" width="100%" height="600" frameborder="0"></iframe>
</body>
</html>
