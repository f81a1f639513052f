/*
 * Builds a JFreeChart time series collection with one daily series for each combined y-axis value,
 * turning the x-axis field into a Date through StrSqlUtils.chgStrToDt. A first pass skips rows
 * with an empty x value, collects the distinct x and y strings, and stores each number under x#y.
 * A second pass adds, for every series, a point for every collected date.
 */
package com.privevel.avp.chart;

import com.privevel.avp.report.model.Field;
import com.privevel.common.db.common.StrSqlUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * 时序图数据集产生类
 * 
 *
 */
public class TimeseriesDatasetProducer extends AbstractDatasetProducer {

	private static final long serialVersionUID = -5344398045096369350L;

	public TimeseriesDatasetProducer(List data,Chart chart) {
		super(data, chart);
	}
	
	public Object produceDataset(Map params) {
		
		TimeSeriesCollection tsc=new TimeSeriesCollection(); 
		
		HashMap dataMap = new HashMap();
		
		HashSet<String> yAxisSet=new HashSet<String>();
		
		HashSet<String> xAxisSet = new HashSet<String>();
		
		double data=0;
		
		for (Iterator it = this.data.iterator(); it.hasNext();) {
			
			HashMap rsltMap = (HashMap) it.next();
			
			String xAxis=(String)rsltMap.get(chart.getxAxisField().getCode());
			
			// A row without a date adds nothing to either set or to the map.
			if(StringUtils.isEmpty(xAxis))continue;
			
			xAxisSet.add(xAxis);
			
			//组合图表的Y轴数据
			StringBuffer sb=new StringBuffer();
			
			for(Iterator yIt=chart.getyAxisField().iterator();yIt.hasNext();){
				
				Field yField=(Field)yIt.next();
				
				String yAxisValue=rsltMap.get(yField.getCode()).toString();
				
				sb.append(yAxisValue).append("-");
				
			}
			
			// Drops the trailing "-" from the joined y values; an empty y-axis field list makes
			// substring(0, -1) throw.
			String yAxis=sb.substring(0, sb.length()-1);
			
			yAxisSet.add(yAxis);
			
			String strData=(String)rsltMap.get(chart.getDataField().getCode());
			
			data=StringUtils.isEmpty(strData)?0:Double.parseDouble(strData);
			
			dataMap.put(xAxis+Constants.PARMCODE_SPLIT_CHAR+yAxis,new Double(data));
			
		}
		
		for(Iterator yAxisIt=yAxisSet.iterator();yAxisIt.hasNext();){
			
			String yAxis=(String)yAxisIt.next();
			
			TimeSeries ts=new TimeSeries(yAxis, Day.class);
			
			for(Iterator xAxisIt=xAxisSet.iterator();xAxisIt.hasNext();){
				
				String xAxis=(String)xAxisIt.next();
				
				// A date that this series never had yields null here, so the point is added with a
				// null value.
				Double value=(Double)dataMap.get(xAxis+Constants.PARMCODE_SPLIT_CHAR+yAxis);
				
				ts.add(new Day(StrSqlUtils.chgStrToDt(xAxis)), value);
				
			}
			
			tsc.addSeries(ts);
			
		}

		return tsc;

	}

	public String getProducerId() {
		// Returns the current time as text, so the id differs between calls made in different
		// seconds.
		return new Date().toString();
	}

	

}
