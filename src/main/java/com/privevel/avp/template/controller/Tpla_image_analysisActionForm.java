/*
 * Form bean that carries one chart's settings between the chart pages and the action. Each field
 * is a plain property with a getter and setter and no checks. show_image_analysis reads charType,
 * dataField, data_begin, data_end, row_cond, disp_cond, title, the axis labels, width and height.
 * The remaining fields are only stored.
 */
package com.privevel.avp.template.controller;

import org.apache.struts.action.ActionForm;

public class Tpla_image_analysisActionForm extends ActionForm {
	
	/**
	 * Set to "Area2D" by the setup handler and passed to the chart factory as the chart type.
	 */
	private String charType = "";
	
	private String dataField = "";
	
	/**
	 * data_begin and data_end are parsed with Integer.parseInt to bound the records queried, so
	 * the "" default makes show_image_analysis fail.
	 */
	private String data_begin = "";

	private String data_end = "";
	
	/**
	 * row_cond, disp_cond and dataField may hold "alias,outcolname" text, and only the part before
	 * the first comma is used as the row key.
	 */
	private String row_cond = "";
	
	private String disp_cond = "";
	
	//数据区
	private String[] colAreaSelect = {};
	
	//标题
	private String title = "";
	
	//标题尺寸

	private String titleSize = "";
	
	//图示
	private String picDisplay = "";
	
	//图示位置
	private String picLocation = "";

	private String background = "";
	
	private String titleColor = "";
	
	private String ybar_disp = "";
	
	private String disp_cond_radio = "";
	
	private String titleFamily = "";
	
	/**
	 * The axis labels, width and height have no initializer, so they stay null until they are set.
	 * In iframe mode the labels hold AES-encrypted text, which the action replaces with the
	 * decrypted text.
	 */
	private String xaxislabel;
	
	private String yaxislabel;
	
	/**
	 * The setup handler sets width to "800" and height to "600". These are passed as strings to
	 * the chart.
	 */
	private String width;
	
	private String height;
	
	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getXaxislabel() {
		return xaxislabel;
	}

	public void setXaxislabel(String xaxislabel) {
		this.xaxislabel = xaxislabel;
	}

	public String getYaxislabel() {
		return yaxislabel;
	}

	public void setYaxislabel(String yaxislabel) {
		this.yaxislabel = yaxislabel;
	}

	public String getDisp_cond_radio() {
		return disp_cond_radio;
	}

	public void setDisp_cond_radio(String disp_cond_radio) {
		this.disp_cond_radio = disp_cond_radio;
	}

	public String getYbar_disp() {
		return ybar_disp;
	}

	public void setYbar_disp(String ybar_disp) {
		this.ybar_disp = ybar_disp;
	}
	public String getData_begin() {
		return data_begin;
	}

	public void setData_begin(String data_begin) {
		this.data_begin = data_begin;
	}

	public String getData_end() {
		return data_end;
	}

	public void setData_end(String data_end) {
		this.data_end = data_end;
	}


	public String getPicDisplay() {
		return picDisplay;
	}

	public void setPicDisplay(String picDisplay) {
		this.picDisplay = picDisplay;
	}

	public String getPicLocation() {
		return picLocation;
	}

	public void setPicLocation(String picLocation) {
		this.picLocation = picLocation;
	}


	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}


	public String getDisp_cond() {
		return disp_cond;
	}

	public void setDisp_cond(String disp_cond) {
		this.disp_cond = disp_cond;
	}



	public String getRow_cond() {
		return row_cond;
	}

	public void setRow_cond(String row_cond) {
		this.row_cond = row_cond;
	}

	public String getBackground() {
		return background;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public String getCharType() {
		return charType;
	}

	public void setCharType(String charType) {
		this.charType = charType;
	}


	public String getDataField() {
		return dataField;
	}

	public void setDataField(String dataField) {
		this.dataField = dataField;
	}

	public String getTitleColor() {
		return titleColor;
	}

	public void setTitleColor(String titleColor) {
		this.titleColor = titleColor;
	}


	public String getTitleFamily() {
		return titleFamily;
	}

	public void setTitleFamily(String titleFamily) {
		this.titleFamily = titleFamily;
	}


	public String getTitleSize() {
		return titleSize;
	}

	public void setTitleSize(String titleSize) {
		this.titleSize = titleSize;
	}


	public String[] getColAreaSelect() {
		return colAreaSelect;
	}

	public void setColAreaSelect(String[] colAreaSelect) {
		this.colAreaSelect = colAreaSelect;
	}

	
}
