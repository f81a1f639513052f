/*
 * Holds the separator that joins dimension values and field codes into cell keys.
 */
package com.privevel.avp.report.constants;

public class Constants {

	private Constants(){}
	public static final String REPORT_DIMENSION_SPLIT_STRING = "#";
}
