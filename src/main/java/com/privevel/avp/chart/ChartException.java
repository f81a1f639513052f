package com.privevel.avp.chart;

/**
 * A chart cannot be made from its settings.
 */
public class ChartException extends Exception {

	private static final long serialVersionUID = 1L;

	public ChartException(String message) {
		super(message);
	}
}
