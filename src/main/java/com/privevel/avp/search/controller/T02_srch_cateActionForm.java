/*
 * Struts form bean for the search category pages whose property names match the T02_srch_cate DTO,
 * so T02_srch_cateAction can copy values between them in either direction with PropertyUtils.
 * srchcatekeys holds the keys checked in the list; the modify page uses only the first of them and
 * delete uses all of them. validate accepts everything and reset clears nothing.
 */
package com.privevel.avp.search.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class T02_srch_cateActionForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	/**
	 * Empty-string defaults keep these properties non-null until a parameter is bound or values
	 * are copied from the DTO.
	 */
	private String srchcatekey = "";

	private String fundes = "";

	private String createdate = "";

	private String srchcatename = "";

	private String modifier = "";

	private String modifydate = "";

	private String creator = "";

	private String srchengkey = "";

	/**
	 * Boxed Integer starting at 0, so the property is never null unless a setter stores null.
	 */
	private Integer dispseq = new Integer(0);
	
	//选中的类别主键列表
	private String[] srchcatekeys = new String[0];

	public void setSrchcatekey(String srchcatekeyStr) {
		this.srchcatekey = srchcatekeyStr;
	}

	public String getSrchcatekey() {
		return srchcatekey;
	}

	public void setFundes(String fundesStr) {
		this.fundes = fundesStr;
	}

	public String getFundes() {
		return fundes;
	}

	public void setCreatedate(String createdateStr) {
		this.createdate = createdateStr;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setSrchcatename(String srchcatenameStr) {
		this.srchcatename = srchcatenameStr;
	}

	public String getSrchcatename() {
		return srchcatename;
	}

	public void setModifier(String modifierStr) {
		this.modifier = modifierStr;
	}

	public String getModifier() {
		return modifier;
	}

	public void setModifydate(String modifydateStr) {
		this.modifydate = modifydateStr;
	}

	public String getModifydate() {
		return modifydate;
	}

	public void setCreator(String creatorStr) {
		this.creator = creatorStr;
	}

	public String getCreator() {
		return creator;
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

	public String[] getSrchcatekeys() {
		return srchcatekeys;
	}

	public void setSrchcatekeys(String[] srchcatekeys) {
		this.srchcatekeys = srchcatekeys;
	}

	/**
	 * Returning null means Struts reports no validation errors.
	 */
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		return null;
	}

	/**
	 * No reset, so on a reused instance srchcatekeys can keep keys selected in an earlier request.
	 */
	public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {

	}
}
