/*
 * Struts form bean for one search engine log entry: id, operation date, description, user, type
 * and engine key, all kept as strings that default to "". validate never reports errors and reset
 * clears nothing, so values come only from request binding or setters.
 */
package com.privevel.avp.search.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class T02_srch_eng_logActionForm extends ActionForm {

	private String logid = "";

	private String opdate = "";

	private String opdes = "";

	private String opuser = "";

	private String optype = "";

	private String srchengkey = "";

	/**
	 * Each setter stores its argument unchanged, null included.
	 */
	public void setLogid(String logidStr) {
		this.logid = logidStr;
	}

	public String getLogid() {
		return logid;
	}

	public void setOpdate(String opdateStr) {
		this.opdate = opdateStr;
	}

	public String getOpdate() {
		return opdate;
	}

	public void setOpdes(String opdesStr) {
		this.opdes = opdesStr;
	}

	public String getOpdes() {
		return opdes;
	}

	public void setOpuser(String opuserStr) {
		this.opuser = opuserStr;
	}

	public String getOpuser() {
		return opuser;
	}

	public void setOptype(String optypeStr) {
		this.optype = optypeStr;
	}

	public String getOptype() {
		return optype;
	}

	public void setSrchengkey(String srchengkeyStr) {
		this.srchengkey = srchengkeyStr;
	}

	public String getSrchengkey() {
		return srchengkey;
	}

	/**
	 * Returning null means Struts reports no validation errors, so all values pass through
	 * unchecked.
	 */
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		return null;
	}

	/**
	 * Nothing is cleared, so fields missing from a new request keep their earlier values on a
	 * reused instance.
	 */
	public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {

	}

}
