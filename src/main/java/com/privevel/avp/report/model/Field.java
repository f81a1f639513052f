package com.privevel.avp.report.model;

import java.io.Serializable;

/**
 * A field of a report area (row, column or data): the result column code, its name and display
 * style, its place in the area (fieldIndex, from 0) and, for data fields, the aggregation type
 * (report.constants.AggregationType). Fields sort by fieldIndex.
 */
public class Field implements Comparable, Serializable {

	private static final long serialVersionUID = 1L;

	private String code;

	private String displayName;

	private int displayStyle;

	private int fieldIndex;

	private int aggregationType;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * The key of the field's cells in the computed report data: the code and the place in the
	 * area, e.g. "101[0]", so the same column can stand twice in the data area.
	 */
	public String getUniqueCode() {
		return code + "[" + fieldIndex + "]";
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public int getDisplayStyle() {
		return displayStyle;
	}

	public void setDisplayStyle(Integer displayStyle) {
		this.displayStyle = displayStyle.intValue();
	}

	public int getFieldIndex() {
		return fieldIndex;
	}

	public void setFieldIndex(int fieldIndex) {
		this.fieldIndex = fieldIndex;
	}

	public int getAggregationType() {
		return aggregationType;
	}

	public void setAggregationType(int aggregationType) {
		this.aggregationType = aggregationType;
	}

	public int compareTo(Object o) {
		int other = ((Field) o).fieldIndex;
		return fieldIndex < other ? -1 : (fieldIndex == other ? 0 : 1);
	}
}
