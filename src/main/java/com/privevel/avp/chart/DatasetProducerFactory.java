/*
 * Picks the dataset producer for a chart from the position of its chart type in cewolf's
 * ChartTypes.typeList, and hands the query rows and chart to the new producer.
 */
package com.privevel.avp.chart;

import de.laures.cewolf.DatasetProducer;
import de.laures.cewolf.taglib.ChartTypes;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 构造用于图表的数据集对象
 * 
 *
 */
public final class DatasetProducerFactory {
  
	/**
	 * 获得数据集的钩子
	 * @param list
	 * @param chart
	 * @return
	 */
	public static final DatasetProducer getDatasetProducerInstance(List list,Chart chart)
			throws ChartException {

		DatasetProducer datasetProducer = null;

		// A null or empty chart type fails here, before getChartTypeConstant could call
		// toLowerCase on it.
		if (StringUtils.isEmpty(chart.getCharType()))
			throw new ChartException("创建类：DatasetProducer的实例出现异常，异常原因：图表类型(chartType)为空值");

		// 按图表类型在ChartTypes.typeList中的位置选择数据集产生器
		switch (getChartTypeConstant(chart.getCharType())) {

		case 5: {
			datasetProducer = new PieDatasetProducer(list,chart);
		}
			break;
		case 4: {
			datasetProducer = new CategoryDatasetProducer(list,chart);
		}
		;
		break;
		case 3: {
			datasetProducer = new CategoryDatasetProducer(list,chart);
		}
		;
		break;
		case 12: {
			datasetProducer = new CategoryDatasetProducer(list,chart);
		}
		;
		break;
		case 10: {
			datasetProducer = new TimeseriesDatasetProducer(list,chart);
		}
		;
		break;
		
		}

		// Null when the type is in typeList but at a position that no case handles.
		return datasetProducer;
		
	}
	
	/**
	 * 图表的类型
	 * @param type
	 * @return
	 */
	public static final int getChartTypeConstant(String type) {
		
		// Only the input is lowercased before indexOf, and a result of -1 becomes a
		// RuntimeException.
		int res = ChartTypes.typeList.indexOf(type.toLowerCase());
		
		if (res < 0)
			throw new RuntimeException("unsupported chart type " + type);
		
		return res;
	}

}
