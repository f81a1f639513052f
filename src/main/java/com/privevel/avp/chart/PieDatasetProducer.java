/*
 * Builds a JFreeChart pie dataset with a slice for each distinct x-axis value, sized by the data
 * field of the query rows.
 */
package com.privevel.avp.chart;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.jfree.data.general.DefaultPieDataset;

/**
 * 饼图数据集对象生产类
 * 
 *
 */
public class PieDatasetProducer extends AbstractDatasetProducer {

	public PieDatasetProducer(List data,Chart chart) {
		super(data, chart);
	}

	public Object produceDataset(Map params) {

		DefaultPieDataset dataset = new DefaultPieDataset();
		double data=0;

		for (Iterator it = this.data.iterator(); it.hasNext();) {
			
			HashMap rsltMap = (HashMap) it.next();
			
			String strData=(String)rsltMap.get(chart.getDataField().getCode());
			
			// A null or empty data value gives a zero slice.
			data=StringUtils.isEmpty(strData)?0:Double.parseDouble(strData);
			
			// DefaultPieDataset.setValue replaces an existing key, so when rows repeat an x value
			// only the last row's number is kept.
			dataset.setValue(rsltMap.get(chart.getxAxisField().getCode()).toString(), data);
			
		}

		return dataset;

	}

	public String getProducerId() {
		return "PieDataProducer";
	}

	public boolean hasExpired(Map params, Date since) {
		return false;
	}

}
