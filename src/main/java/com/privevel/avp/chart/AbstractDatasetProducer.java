/*
 * Common state for the chart dataset producers: the query rows and the Chart that names which
 * fields each subclass reads from those rows.
 */
package com.privevel.avp.chart;

import de.laures.cewolf.DatasetProducer;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractDatasetProducer implements
		DatasetProducer {

	private static final long serialVersionUID = 447479085897568504L;

	/**
	 * 日志记录
	 */
	protected final Log log = LogFactory.getLog(getClass());

	/**
	 * 数据
	 */
	protected List data;
	
	/**
	 * 与该产生器相关的图表
	 */
	protected Chart chart;
	
	public AbstractDatasetProducer(List data,Chart chart) {
		this.data = data;
		this.chart=chart;
	}

	public List getData() {
		return data;
	}

	public void setData(List data) {
		this.data = data;
	}

	public Chart getChart() {
		return chart;
	}

	public void setChart(Chart chart) {
		this.chart = chart;
	}

	
	/**
	 * Always true, so a subclass that keeps this version is reported as expired on every check;
	 * the category and pie producers override it to return false.
	 */
	public boolean hasExpired(Map params, Date since) {
		return true;
	}

}
