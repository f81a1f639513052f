package com.privevel.common.db.common;

/**
 * Conditions of a sample drawn from a query result: the mode, the number of rows, the rate and
 * the step the user asked for, and the total number of rows of the result.
 */
public class ExampleBean {

	private int totalRecNum;

	private String samp_mode;

	private int samp_num;

	private String samp_rate;

	private int samp_step;

	public int getTotalRecNum() {
		return totalRecNum;
	}

	public void setTotalRecNum(int totalRecNum) {
		this.totalRecNum = totalRecNum;
	}

	public String getSamp_mode() {
		return samp_mode;
	}

	public void setSamp_mode(String samp_mode) {
		this.samp_mode = samp_mode;
	}

	public int getSamp_num() {
		return samp_num;
	}

	public void setSamp_num(int samp_num) {
		this.samp_num = samp_num;
	}

	public String getSamp_rate() {
		return samp_rate;
	}

	public void setSamp_rate(String samp_rate) {
		this.samp_rate = samp_rate;
	}

	public int getSamp_step() {
		return samp_step;
	}

	public void setSamp_step(int samp_step) {
		this.samp_step = samp_step;
	}
}
