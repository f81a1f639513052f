/*
 * Holds query state kept across requests for a template: total row count, condition map, sort,
 * group and sum condition keys, summary modes, a count-all flag, a fast-query flag, template key,
 * current page and task key. Unlike the page bean, most fields here start null and currPage starts
 * as "". setCurrPage stores its argument unchanged, so getCurrPageInt relies on its fallback of 1
 * for "", null or non-numeric text. The map and arrays are stored and returned by reference, not
 * copied.
 */
package com.privevel.avp.template.controller;

import java.util.HashMap;

import org.apache.commons.lang.math.NumberUtils;

public class AvpTplaSessionBean {

	/**
	 * Starts at 0 and changes only through setTotalRow; this class never computes it.
	 */
	private int totalRow = 0;
	
	/**
	 * Null until setCondMap is called, so readers must handle a missing map.
	 */
	private HashMap condMap = null;
	
	private String[] sort_cond = null;
	
	//group by cond key
	private String[] groupCond = null;
	
	//sum计算条件key
	private String[] sumCond = null;
	
	//模板key
	private String tplakey = null;
	
	private String currPage = "";
	
	//汇总计算方式
	private String[] stat_modes = null;
	
	//是否汇总计算
	private String is_count_all = null;
	
	private String fast_qry = null;
	
	private String taskkey = "";
	
	
	public String getTaskkey() {
		return taskkey;
	}

	public void setTaskkey(String taskkey) {
		this.taskkey = taskkey;
	}

	public String getFast_qry() {
		return fast_qry;
	}

	public void setFast_qry(String fast_qry) {
		this.fast_qry = fast_qry;
	}

	public String getTplakey() {
		return tplakey;
	}

	public void setTplakey(String tplakey) {
		this.tplakey = tplakey;
	}

	public HashMap getCondMap() {
		return condMap;
	}

	public void setCondMap(HashMap condMap) {
		this.condMap = condMap;
	}

	public int getTotalRow() {
		return totalRow;
	}

	public void setTotalRow(int totalRow) {
		this.totalRow = totalRow;
	}

	public String[] getSort_cond() {
		return sort_cond;
	}

	public void setSort_cond(String[] sort_cond) {
		this.sort_cond = sort_cond;
	}

	public String getCurrPage() {
		return currPage;
	}
	
	public int getCurrPageInt() {
		
		// The same parsing as in the page bean: "" or null gives 1, "4" gives 4, and "x" gives 1.
		int result = NumberUtils.toInt(currPage, 1);
		return result;
	}

	public void setCurrPage(String currPage) {
		this.currPage = currPage;
	}

	public String[] getGroupCond() {
		return groupCond;
	}

	public void setGroupCond(String[] groupCond) {
		this.groupCond = groupCond;
	}

	public String[] getSumCond() {
		return sumCond;
	}

	public void setSumCond(String[] sumCond) {
		this.sumCond = sumCond;
	}

	public String getIs_count_all() {
		return is_count_all;
	}

	public void setIs_count_all(String is_count_all) {
		this.is_count_all = is_count_all;
	}

	public String[] getStat_modes() {
		return stat_modes;
	}

	public void setStat_modes(String[] stat_modes) {
		this.stat_modes = stat_modes;
	}

}
