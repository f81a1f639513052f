<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%-- the chart of a template's result (show_image_analysis), also the iframe of a display combination; the FusionCharts
     player that would draw it cannot be had: its stand-in stubs/com/privevel/stubs/FusionChartsPlayer shows the chart's data --%>
<html>
<head><title><bean:write name="labelStr" ignore="true"/></title></head>
<body>
<%= com.privevel.stubs.FusionChartsPlayer.render((com.privevel.common.fusioncharts.Charts) request.getAttribute("chart")) %>
</body>
</html>
