/*
 * Each case builds a Chart whose series field is vip and whose data field is amt, changing only
 * the chart type and the x field. It then checks the dataset that DatasetProducerFactory produces
 * from the same three rows.
 */
package com.privevel.avp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.privevel.avp.chart.Chart;
import com.privevel.avp.chart.DatasetProducerFactory;
import com.privevel.avp.report.model.Field;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.junit.Test;

/**
 * The cewolf data sets of result rows (chart/, called by no code of the application): a chart
 * made of Fields gets its data set for a pie, a bar and a time-series type.
 */
public class ChartDatasetTest {

	private static Field field(String code) {
		Field field = new Field();
		field.setCode(code);
		return field;
	}

	private static Object dataset(List rows, String type, String x) throws Exception {
		Chart chart = new Chart();
		chart.setCharType(type);
		chart.setxAxisField(field(x));
		chart.setyAxisField(Arrays.asList(field("vip")));
		chart.setDataField(field("amt"));
		return DatasetProducerFactory.getDatasetProducerInstance(rows, chart).produceDataset(null);
	}

	@Test
	public void pieBarAndTimeSeries() throws Exception {
		List rows = new ArrayList();
		// The columns are region, vip, amt and orderdt. vip 0 covers 华东 and 华南 and vip 1 only 华北,
		// so the bar and time-series datasets each have two series.
		String[][] values = {{"华东", "0", "10", "2026-01-01"}, {"华北", "1", "20", "2026-01-02"}, {"华南", "0", "30", "2026-01-03"}};
		for (String[] v : values) {
			HashMap row = new HashMap();
			row.put("region", v[0]);
			row.put("vip", v[1]);
			row.put("amt", v[2]);
			row.put("orderdt", v[3]);
			rows.add(row);
		}
		PieDataset pie = (PieDataset) dataset(rows, "pie", "region");
		// The pie is keyed by region with amt as the value, so 华南 gives 30.
		assertEquals(30.0, pie.getValue("华南").doubleValue(), 0);
		assertEquals(3, pie.getItemCount());

		CategoryDataset bar = (CategoryDataset) dataset(rows, "verticalBar3D", "region");
		assertEquals(10.0, bar.getValue("0", "华东").doubleValue(), 0);
		assertEquals(20.0, bar.getValue("1", "华北").doubleValue(), 0);
		// 华北 has only vip 1, so series 0 holds no value there, not zero.
		assertNull(bar.getValue("0", "华北"));

		TimeSeriesCollection time = (TimeSeriesCollection) dataset(rows, "timeseries", "orderdt");
		assertEquals(2, time.getSeriesCount());
		// The test does not fix the order of the series, so series 0 is found by its key.
		TimeSeries zero = time.getSeries("0".equals(time.getSeriesKey(0)) ? 0 : 1);
		// Day takes day, month and year: 2026-01-03 is the 华南 row with amt 30, while the
		// 2026-01-02 row belongs to series 1.
		assertEquals(30.0, zero.getValue(new Day(3, 1, 2026)).doubleValue(), 0);
		assertNull(zero.getValue(new Day(2, 1, 2026)));
	}
}
