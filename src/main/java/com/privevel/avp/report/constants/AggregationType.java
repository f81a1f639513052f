/*
 * Holds integer codes for how data-field values are combined; the private constructor prevents
 * instances.
 */
package com.privevel.avp.report.constants;

public class AggregationType {
	private AggregationType(){}
	public static final int SUM = 1;
	public static final int COUNT = 2;
	public static final int DISTINCT_COUNT = 3;
	public static final int AVG = 4;
	public static final int MAX = 5;
	public static final int MIN = 6;
}
