package com.privevel.stubs;

import com.privevel.common.fusioncharts.Charts;

import java.util.Iterator;
import java.util.Map;

/**
 * STAND-IN for the FusionCharts player, the outside renderer that would draw a chart and cannot
 * be had here. It shows the data of the Charts object the page is given (type, size, caption,
 * axis titles, categories and the value of each series) as a plain table.
 */
public class FusionChartsPlayer {

	public static String render(Charts chart) {
		if (chart == null) {
			return "";
		}
		int columns = Math.max(chart.getSeries().size(), 1);
		StringBuilder sb = new StringBuilder(512);
		sb.append("<table class=\"chart\" border=\"1\" data-width=\"").append(esc(chart.getWidth())).append("\" data-height=\"")
				.append(esc(chart.getHeight())).append("\"><caption>").append(esc(chart.getCaption())).append("</caption>");
		sb.append("<tr><th>类型</th><td colspan=\"").append(columns).append("\">").append(esc(chart.getChartType())).append("</td></tr>");
		sb.append("<tr><th>Y轴</th><td colspan=\"").append(columns).append("\">").append(esc(chart.getyTitle())).append("</td></tr>");
		sb.append("<tr><th>").append(esc(chart.getxTitle())).append("</th>");
		for (Iterator it = chart.getSeries().keySet().iterator(); it.hasNext();) {
			sb.append("<th>").append(esc((String) it.next())).append("</th>");
		}
		sb.append("</tr>");
		for (Iterator c = chart.getCategories().iterator(); c.hasNext();) {
			Object category = c.next();
			sb.append("<tr><td>").append(esc((String) category)).append("</td>");
			for (Iterator s = chart.getSeries().values().iterator(); s.hasNext();) {
				Object value = ((Map) s.next()).get(category);
				sb.append("<td>").append(value == null ? "" : value).append("</td>");
			}
			sb.append("</tr>");
		}
		return sb.append("</table>").toString();
	}

	private static String esc(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
