/*
 * Struts form bean for search engine records: it carries the stored fields, a _disp twin for each
 * coded field (state, request state, creator, modifier) holding text for display, a create-date
 * range and sort settings for list queries, and engkeys for multiple selection. The raw fields and
 * their _disp twins are independent fields; setting one never updates the other. Most strings
 * default to "", and the counts and display sequence default to 0. validate never reports errors
 * and reset clears nothing.
 */
package com.privevel.avp.search.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class T02_srch_eng_infActionForm extends ActionForm {

	private static final long serialVersionUID = -4120725597488481554L;

	/**
	 * Boxed Integer starting at 0 rather than null, like crltsrchcolcnt and dispseq.
	 */
	private Integer crltsrchrowcnt = new Integer(0);

	/**
	 * Paired with srchengstat_disp below; the two are set separately and neither is derived from
	 * the other here.
	 */
	private String srchengstat = "";
	private String srchengstat_disp = "";

	private String publisher = "";

	private String publishdate = "";

	private String fundes = "";

	private String creator = "";
	/**
	 * Display value for creator, filled independently of it.
	 */
	private String creator_disp = "";

	private String modifydate = "";

	private String srchengkey = "";

	private Integer dispseq = new Integer(0);

	private Integer crltsrchcolcnt = new Integer(0);

	private String srchengname = "";

	private String createdate = "";

	private String modifier = "";
	private String modifier_disp = "";

	/**
	 * Raw request state and its display text, again two independent fields.
	 */
	private String reqstat = "";
	private String reqstat_disp = "";

	/**
	 * Lower and upper bounds of a create-date range kept as plain strings; no parsing or
	 * min-before-max check happens in this class.
	 */
	private String createdate_min = "";

	private String createdate_max = "";
	
	/**
	 * Sort column and direction are kept as free strings without any check here.
	 */
	private String sort = "";
	private String sort_type = "";
	
	/**
	 * Unlike most fields, srchcatekey and tplakey default to null rather than "".
	 */
	private String srchcatekey;
	
	private String tplakey;

	/**
	 * Defaults to "", so a form submitted without this parameter still yields a non-null value.
	 */
	private String publishFlag = "";
	
	public String getCreatedate_max() {
		return createdate_max;
	}

	public void setCreatedate_max(String createdate_max) {
		this.createdate_max = createdate_max;
	}

	public String getCreatedate_min() {
		return createdate_min;
	}

	public void setCreatedate_min(String createdate_min) {
		this.createdate_min = createdate_min;
	}

	public void setCrltsrchrowcnt(Integer icrltsrchrowcnt) {
		this.crltsrchrowcnt = icrltsrchrowcnt;
	}

	public Integer getCrltsrchrowcnt() {
		return crltsrchrowcnt;
	}

	public void setSrchengstat(String srchengstatStr) {
		this.srchengstat = srchengstatStr;
	}

	public String getSrchengstat() {
		return srchengstat;
	}

	public void setPublisher(String publisherStr) {
		this.publisher = publisherStr;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setPublishdate(String publishdateStr) {
		this.publishdate = publishdateStr;
	}

	public String getPublishdate() {
		return publishdate;
	}

	public void setFundes(String fundesStr) {
		this.fundes = fundesStr;
	}

	public String getFundes() {
		return fundes;
	}

	public void setCreator(String creatorStr) {
		this.creator = creatorStr;
	}

	public String getCreator() {
		return creator;
	}
	
	

	public String getCreator_disp() {
		return creator_disp;
	}

	/**
	 * The parameter name differs from the field, so the field is assigned without this.
	 */
	public void setCreator_disp(String creatorDisp) {
		creator_disp = creatorDisp;
	}

	public void setModifydate(String modifydateStr) {
		this.modifydate = modifydateStr;
	}

	public String getModifydate() {
		return modifydate;
	}

	public void setSrchengkey(String srchengkeyStr) {
		this.srchengkey = srchengkeyStr;
	}

	public String getSrchengkey() {
		return srchengkey;
	}

	public void setDispseq(Integer idispseq) {
		this.dispseq = idispseq;
	}

	public Integer getDispseq() {
		return dispseq;
	}

	public void setCrltsrchcolcnt(Integer icrltsrchcolcnt) {
		this.crltsrchcolcnt = icrltsrchcolcnt;
	}

	public Integer getCrltsrchcolcnt() {
		return crltsrchcolcnt;
	}

	public void setSrchengname(String srchengnameStr) {
		this.srchengname = srchengnameStr;
	}

	public String getSrchengname() {
		return srchengname;
	}

	public void setCreatedate(String createdateStr) {
		this.createdate = createdateStr;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setModifier(String modifierStr) {
		this.modifier = modifierStr;
	}

	public String getModifier() {
		return modifier;
	}

	public void setReqstat(String reqstatStr) {
		this.reqstat = reqstatStr;
	}

	public String getReqstat() {
		return reqstat;
	}

	/**
	 * Returning null means Struts reports no validation errors.
	 */
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		return null;
	}

	/**
	 * Nothing is cleared, so on a reused instance fields missing from the new request keep their
	 * earlier values.
	 */
	public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {

	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	/**
	 * Filled from repeated request parameters and null until then, so callers must null-check
	 * before iterating.
	 */
	private String[] engkeys;

	public String[] getEngkeys() {
		return engkeys;
	}

	public void setEngkeys(String[] engkeys) {
		this.engkeys = engkeys;
	}

	/**
	 * Read together with sort when a list is ordered; both are empty by default.
	 */
	public String getSort_type() {
		return sort_type;
	}

	public void setSort_type(String sort_type) {
		this.sort_type = sort_type;
	}

	public String getModifier_disp() {
		return modifier_disp;
	}

	public void setModifier_disp(String modifier_disp) {
		this.modifier_disp = modifier_disp;
	}

	public String getReqstat_disp() {
		return reqstat_disp;
	}

	public void setReqstat_disp(String reqstat_disp) {
		this.reqstat_disp = reqstat_disp;
	}

	public String getSrchengstat_disp() {
		return srchengstat_disp;
	}

	public void setSrchengstat_disp(String srchengstat_disp) {
		this.srchengstat_disp = srchengstat_disp;
	}

	public String getSrchcatekey() {
		return srchcatekey;
	}

	public void setSrchcatekey(String srchcatekey) {
		this.srchcatekey = srchcatekey;
	}

	public String getTplakey() {
		return tplakey;
	}

	public void setTplakey(String tplakey) {
		this.tplakey = tplakey;
	}

	public String getPublishFlag() {
		return publishFlag;
	}

	public void setPublishFlag(String publishFlag) {
		this.publishFlag = publishFlag;
	}
	
	
}
