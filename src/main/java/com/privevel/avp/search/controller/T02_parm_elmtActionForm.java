/*
 * A Struts form bean for one parameter element, holding its display name, sequence, code and keys.
 * Strings default to empty and the sequence defaults to 0, so getters return null only after a
 * null is set. validate returns null and reset is empty, so submitted values pass unchecked and
 * fields are not cleared between populations.
 */
package com.privevel.avp.search.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class T02_parm_elmtActionForm extends ActionForm {

	private String parmelmtname = ""; //参数元素显示名称
	private Integer parmelmtseq = new Integer(0); //参数元素序号
	private String parmelmtcod = ""; //参数元素代码
	private String parmkey = ""; //参数键值
	private String parmelmtkey = "";
	private String srchengkey = "";
	
	public void setParmelmtname(String parmelmtname) {
		this.parmelmtname = parmelmtname;
	}
	
	public String getParmelmtname() {
		return this.parmelmtname;
	}
	
	public void setParmelmtseq(Integer parmelmtseq) {
		this.parmelmtseq = parmelmtseq;
	}
	
	public Integer getParmelmtseq() {
		return this.parmelmtseq;
	}
	
	public void setParmelmtcod(String parmelmtcod) {
		this.parmelmtcod = parmelmtcod;
	}
	
	public String getParmelmtcod() {
		return this.parmelmtcod;
	}
	
	public void setParmkey(String parmkey) {
		this.parmkey = parmkey;
	}
	
	public String getParmkey() {
		return this.parmkey;
	}
	
	public void setParmelmtkey(String parmelmtkey) {
		this.parmelmtkey = parmelmtkey;
	}
	
	public String getParmelmtkey() {
		return this.parmelmtkey;
	}
	
	public void setSrchengkey(String srchengkey) {
		this.srchengkey = srchengkey;
	}
	
	public String getSrchengkey() {
		return this.srchengkey;
	}
	
	/**
	 * A null result means no errors, so Struts always goes on to the action.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		return null;
	}

	public void reset(ActionMapping mapping, HttpServletRequest request) {
	}
}
