package com.privevel.common.fusioncharts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;

/**
 * The data of a chart: the titles, the categories (x values) and per series the value of each
 * category (no entry where the rows have none).
 */
public class ChartDataset {

	private final String caption;

	private final String xTitle;

	private final String yTitle;

	private final List categories = new ArrayList();

	/** series name -> (category -> Double) */
	private final LinkedHashMap series = new LinkedHashMap();

	public ChartDataset(String caption, String xTitle, String yTitle) {
		this.caption = caption;
		this.xTitle = xTitle;
		this.yTitle = yTitle;
	}

	/** adds the value (a number as text) to the series at the category */
	public void addValue(String seriesName, String category, String value) {
		if (!categories.contains(category)) {
			categories.add(category);
		}
		Map values = (Map) series.get(seriesName);
		if (values == null) {
			values = new LinkedHashMap();
			series.put(seriesName, values);
		}
		if (NumberUtils.isNumber(value)) {
			Double old = (Double) values.get(category);
			values.put(category, new Double((old == null ? 0 : old.doubleValue()) + Double.parseDouble(value)));
		}
	}

	/** the same data with all series added up into one, named by the caption */
	public ChartDataset toSingleSeries() {
		ChartDataset single = new ChartDataset(caption, xTitle, yTitle);
		single.categories.addAll(categories);
		Map total = new LinkedHashMap();
		for (Iterator it = series.values().iterator(); it.hasNext();) {
			Map values = (Map) it.next();
			for (Iterator v = values.entrySet().iterator(); v.hasNext();) {
				Map.Entry e = (Map.Entry) v.next();
				Double old = (Double) total.get(e.getKey());
				total.put(e.getKey(), new Double((old == null ? 0 : old.doubleValue()) + ((Double) e.getValue()).doubleValue()));
			}
		}
		single.series.put(caption == null ? "" : caption, total);
		return single;
	}

	public String getCaption() {
		return caption;
	}

	public String getxTitle() {
		return xTitle;
	}

	public String getyTitle() {
		return yTitle;
	}

	public List getCategories() {
		return categories;
	}

	public LinkedHashMap getSeries() {
		return series;
	}
}
