package com.privevel.avp.chart;

import com.privevel.avp.report.model.Field;

import java.io.Serializable;
import java.util.List;

/**
 * A chart of result rows: its cewolf chart type (a name of ChartTypes.typeList), the x-axis
 * field, the y-axis fields (their values joined make the series) and the data field.
 */
public class Chart implements Serializable {

	private static final long serialVersionUID = 1L;

	private String charType;

	private Field xAxisField;

	private List yAxisField;

	private Field dataField;

	public String getCharType() {
		return charType;
	}

	public void setCharType(String charType) {
		this.charType = charType;
	}

	public Field getxAxisField() {
		return xAxisField;
	}

	public void setxAxisField(Field xAxisField) {
		this.xAxisField = xAxisField;
	}

	/** a List of Field */
	public List getyAxisField() {
		return yAxisField;
	}

	public void setyAxisField(List yAxisField) {
		this.yAxisField = yAxisField;
	}

	public Field getDataField() {
		return dataField;
	}

	public void setDataField(Field dataField) {
		this.dataField = dataField;
	}
}
