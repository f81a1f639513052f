/*
 * Struts form bean for a page input value, holding parameter code, name, flags, sequence and keys
 * as plain properties. Strings start empty and Integer keys start at 0. validate reports no errors
 * and reset leaves the fields as they are, so all input reaches the action as bound.
 */
package com.privevel.avp.template.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class T02_page_in_valActionForm extends ActionForm {
	private String parmcd = "";
	private String parmname = "";
	/**
	 * Integer keys default to 0 rather than null, so a request that omits them still yields a
	 * value.
	 */
	private Integer parmkey = new Integer(0);
	private String ishidecol = "";
	private String isness = "";
	private Integer parmseq = new Integer(0);
	private String tplakey = "";
	private Integer parmvalkey = new Integer(0);
	
	public T02_page_in_valActionForm(){
	}

	public void setParmcd(String parmcdStr) {
		this.parmcd = parmcdStr;
	}

	public String getParmcd() {
		return this.parmcd;
	}

	public void setParmname(String parmnameStr) {		
		this.parmname = parmnameStr;
	}
	
	public String getParmname() {
		return this.parmname;
	}

	public void setParmkey(Integer iparmkey) {
		this.parmkey = iparmkey;
	}

	public Integer getParmkey() {
		return this.parmkey;
	}

	public void setIshidecol(String ishidecolStr) {
		this.ishidecol = ishidecolStr;
	}

	public String getIshidecol() {
		return this.ishidecol;
	}

	public void setIsness(String isnessStr) {
		this.isness = isnessStr;
	}

	public String getIsness() {
		return this.isness;
	}

	public void setParmseq(Integer iparmseq) {
		this.parmseq = iparmseq;
	}

	public Integer getParmseq() {
		return this.parmseq;
	}

	public void setTplakey(String tplakeyStr) {
		this.tplakey = tplakeyStr;
	}

	public String getTplakey() {
		return this.tplakey;
	}

	public void setParmvalkey(Integer iparmvalkey) {
		this.parmvalkey = iparmvalkey;
	}

	public Integer getParmvalkey() {
		return this.parmvalkey;
	}

	/**
	 * Returning null lets every request pass form validation.
	 */
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		return null;
	}

	/**
	 * Leaves the fields untouched before request values are bound.
	 */
	public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
	}
}
