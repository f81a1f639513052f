package com.privevel.common.fusioncharts;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * A chart ready to be shown (request attribute "chart"): its FusionCharts type name, width and
 * height, titles, categories and series (series name -> (category -> Double)).
 */
public class Charts {

	private final String chartType;

	private final String width;

	private final String height;

	private final ChartDataset dataset;

	public Charts(String chartType, String width, String height, ChartDataset dataset) {
		this.chartType = chartType;
		this.width = width;
		this.height = height;
		this.dataset = dataset;
	}

	public String getChartType() {
		return chartType;
	}

	public String getWidth() {
		return width;
	}

	public String getHeight() {
		return height;
	}

	public String getCaption() {
		return dataset.getCaption();
	}

	public String getxTitle() {
		return dataset.getxTitle();
	}

	public String getyTitle() {
		return dataset.getyTitle();
	}

	public List getCategories() {
		return dataset.getCategories();
	}

	public LinkedHashMap getSeries() {
		return dataset.getSeries();
	}
}
