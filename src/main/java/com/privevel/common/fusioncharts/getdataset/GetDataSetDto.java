package com.privevel.common.fusioncharts.getdataset;

import java.util.List;

/**
 * What a chart is made of: its type, size and titles, and the rows (maps with the keys "x" the
 * category, "series" and "y" the value) with the pay flag of the platform.
 */
public class GetDataSetDto {

	private String chartType;

	private List dataList;

	private String xTitle;

	private String yTtitle;

	private String heigth;

	private String width;

	private String caption;

	private String payFlag;

	public String getChartType() {
		return chartType;
	}

	public void setChartType(String chartType) {
		this.chartType = chartType;
	}

	public List getDataList() {
		return dataList;
	}

	public void setDataList(List dataList) {
		this.dataList = dataList;
	}

	public String getxTitle() {
		return xTitle;
	}

	public void setxTitle(String xTitle) {
		this.xTitle = xTitle;
	}

	public String getyTtitle() {
		return yTtitle;
	}

	public void setyTtitle(String yTtitle) {
		this.yTtitle = yTtitle;
	}

	public String getHeigth() {
		return heigth;
	}

	public void setHeigth(String heigth) {
		this.heigth = heigth;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getPayFlag() {
		return payFlag;
	}

	public void setPayFlag(String payFlag) {
		this.payFlag = payFlag;
	}
}
