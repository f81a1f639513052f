package com.privevel.avp.report.model;

/**
 * A running average: the count and the sum of the values seen.
 */
public class Avg {

	private int count;

	private double sum;

	public Avg(int count, double sum) {
		this.count = count;
		this.sum = sum;
	}

	/** adds one value */
	public void countAndSum(double value) {
		count++;
		sum += value;
	}

	/** adds the values of another running average */
	public void add(Avg other) {
		count += other.count;
		sum += other.sum;
	}

	public double getAvg() {
		return sum / count;
	}
}
