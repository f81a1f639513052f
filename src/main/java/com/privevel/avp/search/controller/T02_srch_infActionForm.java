/*
 * Carries the fields of one search entry form between a Struts request and the action that handles
 * it. Struts fills the form through the setters by matching request parameter names to property
 * names, and the values are then read back through the getters. validate and reset add no
 * behaviour of their own. Every String field starts as an empty string, dispseq as 0 and tplakeys
 * as an empty array, so a getter returns null only after its setter was given null.
 */
package com.privevel.avp.search.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class T02_srch_infActionForm extends ActionForm {
	private static final long serialVersionUID = 1L;
	/**
	 * Defaults are empty strings rather than null, so a new form can be read before Struts
	 * populates it without any null checks.
	 */
	private String srchengkey="";		// 检索引擎KEY
	private String srchcatekey="";	// 检索分类KEY
	private String jumpcate="";		// 跳转分类
	private String jumpcate_disp="";		// 跳转名称
	private String createdate="";		// 各种处理时间
	private String parmstr="";		// 参数串
	private String modifier="";		// 最终更新者ID
	private String modifydate="";		// 最终更新日期
	private String creator="";		// 原稿作成者ID
	private String dispparmstr="";		// 显示参数串
	/**
	 * A boxed Integer: the setter stores whatever it gets, including null, which replaces the 0
	 * default.
	 */
	private Integer dispseq = new Integer(0);		// 搜索的顺序号
	private String srchname="";		// 检索名称
	private String tplakey="";		// 模版KEY
	private String oldtplakey="";		// 之前的模版KEY
	private String tplaname="";		// 模版名
	// 增加搜索条件
	private String[] tplakeys = new String[0];		// 模版KEY
	public String getSrchengkey() {
		return srchengkey;
	}
	public void setSrchengkey(String srchengkey) {
		this.srchengkey = srchengkey;
	}
	public void setSrchcatekey(String srchcatekeyStr){
		this.srchcatekey = srchcatekeyStr;
	}

	public String getSrchcatekey(){
		return srchcatekey;
	}

	public void setJumpcate(String jumpcateStr){
		this.jumpcate = jumpcateStr;
	}

	public String getJumpcate(){
		return jumpcate;
	}

	public void setCreatedate(String createdateStr){
		this.createdate = createdateStr;
	}

	public String getCreatedate(){
		return createdate;
	}

	public void setParmstr(String parmstrStr){
		this.parmstr = parmstrStr;
	}

	public String getParmstr(){
		return parmstr;
	}

	public void setModifier(String modifierStr){
		this.modifier = modifierStr;
	}

	public String getModifier(){
		return modifier;
	}

	public void setModifydate(String modifydateStr){
		this.modifydate = modifydateStr;
	}

	public String getModifydate(){
		return modifydate;
	}

	public void setCreator(String creatorStr){
		this.creator = creatorStr;
	}

	public String getCreator(){
		return creator;
	}

	public void setDispparmstr(String dispparmstrStr){
		this.dispparmstr = dispparmstrStr;
	}

	public String getDispparmstr(){
		return dispparmstr;
	}

	public void setDispseq(Integer idispseq){
		this.dispseq = idispseq;
	}

	public Integer getDispseq(){
		return dispseq;
	}

	public void setSrchname(String srchnameStr){
		this.srchname = srchnameStr;
	}

	public String getSrchname(){
		return srchname;
	}

	public void setTplakey(String tplakeyStr){
		this.tplakey = tplakeyStr;
	}

	public String getTplakey(){
		return tplakey;
	}

    public String getTplaname() {
        return tplaname;
    }
    public void setTplaname(String tplaname) {
        this.tplaname = tplaname;
    }

    public String getJumpcate_disp() {
        return jumpcate_disp;
    }
    public void setJumpcate_disp(String jumpcate_disp) {
        this.jumpcate_disp = jumpcate_disp;
    }

	/** Struts ActionForm Methods **/

	public ActionErrors validate(ActionMapping mapping,
								 HttpServletRequest request) {
		// Returning null tells Struts there are no validation errors, so every submission goes on
		// to the action unchecked.
		return null;
	}

	/**
	 * Empty: no field is cleared here, so on a reused form instance any property missing from the
	 * next request keeps its earlier value.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request){

	}
	public String[] getTplakeys() {
		return tplakeys;
	}
	/**
	 * Stores the array reference as given; for a multi-valued request parameter Struts supplies
	 * one element per submitted value.
	 */
	public void setTplakeys(String[] tplakeys) {
		this.tplakeys = tplakeys;
	}
    public String getOldtplakey() {
        return oldtplakey;
    }
    public void setOldtplakey(String oldtplakey) {
        this.oldtplakey = oldtplakey;
    }
}
