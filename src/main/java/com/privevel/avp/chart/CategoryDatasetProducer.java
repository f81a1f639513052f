/*
 * Turns query rows into a JFreeChart category dataset. Each row gives a category from the x-axis
 * field, a series name made by joining its y-axis field values with "-", and a number from the
 * data field. A first pass collects the distinct names and stores each number under the key x#y; a
 * second pass adds a cell for every series and category pair.
 */
package com.privevel.avp.chart;

import com.privevel.avp.report.model.Field;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * 种类数据对象生产类
 * 
 *
 */
public class CategoryDatasetProducer extends AbstractDatasetProducer {

	public CategoryDatasetProducer(List data,Chart chart) {
		super(data, chart);
	}

	public Object produceDataset(Map params) {

		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		
		HashMap dataMap = new HashMap();
		
		HashSet<String> xAxisSet = new HashSet<String>();
		
		HashSet<String> yAxisSet = new HashSet<String>();
		
		double data=0;
		
		for (Iterator it = this.data.iterator(); it.hasNext();) {
			
			HashMap rsltMap = (HashMap) it.next();
			
			StringBuffer sb=new StringBuffer();
			
			for(Iterator yIt=chart.getyAxisField().iterator();yIt.hasNext();){
				
				Field yField=(Field)yIt.next();
				
				String yAxisValue=rsltMap.get(yField.getCode()).toString();
				
				sb.append(yAxisValue).append("-");
				
			}
			
			// Drops the trailing "-": y values "A" and "B" give "A-B-" and then "A-B". With no
			// y-axis fields the buffer is empty and substring(0, -1) throws.
			String yAxis=sb.substring(0, sb.length()-1);
			
			yAxisSet.add(yAxis);
			
			String xAxis=(String)rsltMap.get(chart.getxAxisField().getCode());
			
			xAxisSet.add(xAxis);
			
			String strData=(String)rsltMap.get(chart.getDataField().getCode());
			
			// A null or empty data value counts as 0.
			data=StringUtils.isEmpty(strData)?0:Double.parseDouble(strData);
			
			// A later row with the same x and y replaces the earlier value.
			dataMap.put(xAxis+Constants.PARMCODE_SPLIT_CHAR+yAxis,new Double(data));
			
		}
		
		for(Iterator yAxisIt=yAxisSet.iterator();yAxisIt.hasNext();){
			
			String yAxis=(String)yAxisIt.next();
			
			for(Iterator xAxisIt=xAxisSet.iterator();xAxisIt.hasNext();){
				
				String xAxis=(String)xAxisIt.next();
				
				Double value=(Double)dataMap.get(xAxis+Constants.PARMCODE_SPLIT_CHAR+yAxis);
				
				// A pair never seen in the rows gets a null value, and HashSet iteration order
				// decides the order of series and categories.
				dataset.addValue(value, yAxis, xAxis);
				
			}
			
		}

		return dataset;

	}

	public String getProducerId() {
		return "CategoryDataProducer";
	}

	public boolean hasExpired(Map params, Date since) {
		return false;
	}

}
