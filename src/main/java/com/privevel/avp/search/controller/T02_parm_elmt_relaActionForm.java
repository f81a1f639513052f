/*
 * Struts form bean that holds the keys of a relation between a parameter, an element, a search
 * category, a search engine and a template, each bound from same-named request parameters. The
 * scalar key fields start as empty strings, while tplakeys and the four temp fields start as null.
 * validate never reports errors and reset clears nothing, so the values come only from binding or
 * from setters called by an action.
 */
package com.privevel.avp.search.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class T02_parm_elmt_relaActionForm extends ActionForm {

	private static final long serialVersionUID = -958639463380164193L;

	/**
	 * Empty-string defaults mean these getters return "" rather than null until a request
	 * parameter with the same name is bound.
	 */
	private String srchcatekey = "";

	private String parmdefval = "";

	private String isvalcol = "";

	private String parmelmtkey = "";

	private String parmkey = "";

	private String srchengkey = "";

	private String parmvalkey = "";
	
	private String tplakey = "";
	
	/**
	 * Multi-valued counterpart of tplakey, filled when the request repeats the parameter; unlike
	 * the scalar keys it defaults to null, so callers must check for null before reading its
	 * length.
	 */
	private String[] tplakeys;
	
	/**
	 * The temp fields default to null, not "", so code reading them has to handle null as well as
	 * empty.
	 */
	private String tempParmvalkey;
	private String tempParmelmtkey;
	
	private String tempIsvalcol;
	
	private String tempParmdefval;

	public String getSrchcatekey() {
		return srchcatekey;
	}

	public void setSrchcatekey(String srchcatekey) {
		this.srchcatekey = srchcatekey;
	}

	public void setParmdefval(String parmdefvalStr) {
		this.parmdefval = parmdefvalStr;
	}

	public String getParmdefval() {
		return parmdefval;
	}

	public void setIsvalcol(String isvalcolStr) {
		this.isvalcol = isvalcolStr;
	}

	public String getIsvalcol() {
		return isvalcol;
	}

	public void setParmelmtkey(String parmelmtkeyStr) {
		this.parmelmtkey = parmelmtkeyStr;
	}

	public String getParmelmtkey() {
		return parmelmtkey;
	}

	public void setParmkey(String parmkeyStr) {
		this.parmkey = parmkeyStr;
	}

	public String getParmkey() {
		return parmkey;
	}

	public void setSrchengkey(String srchengkeyStr) {
		this.srchengkey = srchengkeyStr;
	}

	public String getSrchengkey() {
		return srchengkey;
	}

	public void setParmvalkey(String parmvalkeyStr) {
		this.parmvalkey = parmvalkeyStr;
	}

	public String getParmvalkey() {
		return parmvalkey;
	}

	public void setTplakey(String tplakeyStr) {
		this.tplakey = tplakeyStr;
	}

	public String getTplakey() {
		return tplakey;
	}

	public String[] getTplakeys() {
		return tplakeys;
	}

	public void setTplakeys(String[] tplakeys) {
		this.tplakeys = tplakeys;
	}

	/**
	 * Returning null tells Struts there are no errors, so every submitted value reaches the action
	 * unchecked.
	 */
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		return null;
	}

	/**
	 * Nothing is cleared here, so on a reused form instance any field not present in the new
	 * request keeps its earlier value.
	 */
	public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {

	}

	public String getTempParmvalkey() {
		return tempParmvalkey;
	}

	public void setTempParmvalkey(String tempParmvalkey) {
		this.tempParmvalkey = tempParmvalkey;
	}

	public String getTempParmelmtkey() {
		return tempParmelmtkey;
	}

	public void setTempParmelmtkey(String tempParmelmtkey) {
		this.tempParmelmtkey = tempParmelmtkey;
	}

	public String getTempIsvalcol() {
		return tempIsvalcol;
	}

	public void setTempIsvalcol(String tempIsvalcol) {
		this.tempIsvalcol = tempIsvalcol;
	}

	public String getTempParmdefval() {
		return tempParmdefval;
	}

	public void setTempParmdefval(String tempParmdefval) {
		this.tempParmdefval = tempParmdefval;
	}

}
