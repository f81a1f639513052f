/*
 * Struts form bean for one jump entry. T02_jump_tpAction binds it and moves its values to and from
 * a T02_jump_tp through PropertyUtils.copyProperties, so property names here must match that
 * object's. Strings start empty and Integer keys start at 0. validate reports nothing and reset
 * clears nothing, so values stay as bound or as the action set them.
 */
package com.privevel.avp.template.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class T02_jump_tpActionForm extends ActionForm {

	private String jumptplakey = "";
	/**
	 * Compared with "3" by the action to choose whether jumpparm or dispjumpparm is saved as
	 * dispjumpparm.
	 */
	private String jumpmode = "";
	private String dispjumpcond = "";
	private String dispjumpparm = "";
	private Integer jumpseq = new Integer(0);
	private String jumpparm = "";
	/**
	 * Default 0. The add action overwrites it with the sequence value, and the list action sets it
	 * to null before querying.
	 */
	private Integer jumpkey = new Integer(0);
	private String tplakey = "";
	private String tplaname = "";
	private Integer dispcolkey = new Integer(0);
	/**
	 * Filled by the edit action from the cached template names keyed by jumptplakey; null when the
	 * key is not cached.
	 */
	private String jumptplaname = "";
	private String dispname = "";
	private String tplakey_disp = "";
	private String colaliascd = "";
	private String outcolname = "";

	
	public String getOutcolname() {
		return outcolname;
	}

	public void setOutcolname(String outcolname) {
		this.outcolname = outcolname;
	}

	public String getTplakey_disp() {
		return tplakey_disp;
	}

	public void setTplakey_disp(String tplakey_disp) {
		this.tplakey_disp = tplakey_disp;
	}

	public String getJumptplakey() {
		return jumptplakey;
	}

	public void setJumptplakey(String jumptplakey) {
		this.jumptplakey = jumptplakey;
	}

	public String getJumptplaname() {
		return jumptplaname;
	}

	public void setJumptplaname(String jumptplaname) {
		this.jumptplaname = jumptplaname;
	}

	public void setJumpmode(String jumpmodeStr) {
		this.jumpmode = jumpmodeStr;
	}

	public String getJumpmode() {
		return this.jumpmode;
	}

	public void setDispjumpcond(String dispjumpcondStr) {
		this.dispjumpcond = dispjumpcondStr;
	}

	public String getDispjumpcond() {
		return this.dispjumpcond;
	}

	public void setDispjumpparm(String dispjumpparmStr) {
		this.dispjumpparm = dispjumpparmStr;
	}

	public String getDispjumpparm() {
		return this.dispjumpparm;
	}

	public void setJumpseq(Integer ijumpseq) {
		this.jumpseq = ijumpseq;
	}

	public Integer getJumpseq() {
		return this.jumpseq;
	}

	public void setJumpparm(String jumpparmStr) {
		this.jumpparm = jumpparmStr;
	}

	public String getJumpparm() {
		return this.jumpparm;
	}

	public void setJumpkey(Integer ijumpkey) {
		this.jumpkey = ijumpkey;
	}

	public Integer getJumpkey() {
		return this.jumpkey;
	}

	public void setTplakey(String tplakeyStr) {
		this.tplakey = tplakeyStr;
	}

	public String getTplakey() {
		return this.tplakey;
	}

	public void setDispcolkey(Integer idispcolkey) {
		this.dispcolkey = idispcolkey;
	}

	public Integer getDispcolkey() {
		return this.dispcolkey;
	}

	/**
	 * Returning null means Struts sees no validation errors, so every submitted value reaches the
	 * action unchecked.
	 */
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		return null;
	}

	/**
	 * Does nothing, so fields are not reset to their defaults before request values are bound.
	 */
	public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
	}

	public String getTplaname() {
		return tplaname;
	}

	public void setTplaname(String tplaname) {
		this.tplaname = tplaname;
	}

	public String getDispname() {
		return dispname;
	}

	public void setDispname(String dispname) {
		this.dispname = dispname;
	}

	public String getColaliascd() {
		return colaliascd;
	}

	public void setColaliascd(String colaliascd) {
		this.colaliascd = colaliascd;
	}
}
