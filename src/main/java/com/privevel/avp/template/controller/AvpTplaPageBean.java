/*
 * Holds per-request paging and query-control state for a template page: template key, current
 * page, session id, several string flags, origin, task key and a fast-query marker. The current
 * page is kept as a String that defaults to "1". setCurrPage turns null or blank input into "1",
 * and getCurrPageInt parses with a fallback of 1, so reading the page number never throws.
 * fast_qry defaults to "0"; the other strings default to "".
 */
package com.privevel.avp.template.controller;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class AvpTplaPageBean {

	private String tplakey = "";

	private String currPage = "1";

	private String tpla_sessionId = "";

	private String newsearchflag="";
	
	private String new_qry_flag = "";
	
	private String pop_win_flag = "";

	private String sort_flag = "";
	
	private String filter_flag = "";
	
	private String wherefrom = "";
	
	private String jump_rslt_flag = "";
	
	//快速检索标识
	private String fast_qry = "0";
	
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

	public boolean isFirstPage() {

		// Compares the exact string, so "01" is not treated as the first page even though
		// getCurrPageInt returns 1 for it. The field cannot be null here, because the setter maps
		// null to "1".
		if (currPage.equals("1")) {
			return true;
		}
		return false;
	}
	
	public int getCurrPageInt() {
		
		// Returns 1 whenever parsing fails. For example, "3" gives 3, while "abc" gives 1.
		int result = NumberUtils.toInt(currPage, 1);
		return result;
	}
	
	public String getCurrPage() {
		return currPage;
	}

	public void setCurrPage(String currPage) {

		// trimToEmpty maps null and whitespace-only input to "", so null, "" and "  " all reset
		// the page to "1".
		if (StringUtils.trimToEmpty(currPage).equals("")) {

			this.currPage = "1";

		} else {

			// Non-blank input is stored untrimmed. For example, " 2 " is kept as is, and
			// getCurrPageInt then returns 1 because the spaces make parsing fail.
			this.currPage = currPage;
		}
	}

	public String getFilter_flag() {
		return filter_flag;
	}

	public void setFilter_flag(String filter_flag) {
		this.filter_flag = filter_flag;
	}

	public String getNew_qry_flag() {
		return new_qry_flag;
	}

	public void setNew_qry_flag(String new_qry_flag) {
		this.new_qry_flag = new_qry_flag;
	}

	public String getNewsearchflag() {
		return newsearchflag;
	}

	public void setNewsearchflag(String newsearchflag) {
		this.newsearchflag = newsearchflag;
	}

	public String getPop_win_flag() {
		return pop_win_flag;
	}

	public void setPop_win_flag(String pop_win_flag) {
		this.pop_win_flag = pop_win_flag;
	}

	public String getSort_flag() {
		return sort_flag;
	}

	public void setSort_flag(String sort_flag) {
		this.sort_flag = sort_flag;
	}

	public String getTpla_sessionId() {
		return tpla_sessionId;
	}

	public void setTpla_sessionId(String tpla_sessionId) {
		this.tpla_sessionId = tpla_sessionId;
	}

	public String getTplakey() {
		return tplakey;
	}

	public void setTplakey(String tplakey) {
		this.tplakey = tplakey;
	}

	public String getWherefrom() {
		return wherefrom;
	}

	public void setWherefrom(String wherefrom) {
		this.wherefrom = wherefrom;
	}

	/**
	 * @return jump_rslt_flag
	 */
	public String getJump_rslt_flag() {
		return jump_rslt_flag;
	}

	/** 
	 * @param jump_rslt_flag 要设置的 jump_rslt_flag 
	 */
	public void setJump_rslt_flag(String jump_rslt_flag) {
		this.jump_rslt_flag = jump_rslt_flag;
	}
	
}
