package com.privevel.common.fusioncharts;

/**
 * Makes the chart of a FusionCharts type. Multi-series types (MSColumn2D, StackedColumn2D,
 * ScrollLine2D, MSCombi2D, ...) keep every series; the single-series types (Column2D, Line,
 * Area2D, Pie2D, ...) show one series, the sum of all.
 */
public class ChartFactory {

	public static Charts getChartsByChartType(ChartDataset dataset, String chartType, String width, String height) {
		String type = chartType == null ? "" : chartType;
		boolean multiSeries = type.indexOf("MS") >= 0 || type.startsWith("Stacked") || type.startsWith("Scroll")
				|| type.indexOf("Combi") >= 0;
		return new Charts(chartType, width, height, multiSeries ? dataset : dataset.toSingleSeries());
	}
}
