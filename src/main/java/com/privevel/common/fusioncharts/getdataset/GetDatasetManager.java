package com.privevel.common.fusioncharts.getdataset;

import com.privevel.common.fusioncharts.ChartDataset;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;

/**
 * Makes the data set of a chart from its rows.
 */
public class GetDatasetManager {

	/**
	 * Categories and series in the order of their first row; the values of rows with the same
	 * series and category are added up, a value that is no number counts nothing.
	 */
	public static ChartDataset getChartDataset(GetDataSetDto dto) {
		ChartDataset dataset = new ChartDataset(dto.getCaption(), dto.getxTitle(), dto.getyTtitle());
		List rows = dto.getDataList();
		if (rows != null) {
			for (Iterator it = rows.iterator(); it.hasNext();) {
				Map row = (Map) it.next();
				dataset.addValue(ObjectUtils.toString(row.get("series")), ObjectUtils.toString(row.get("x")),
						ObjectUtils.toString(row.get("y")));
			}
		}
		return dataset;
	}
}
