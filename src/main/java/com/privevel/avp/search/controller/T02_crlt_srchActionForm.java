/*
 * A Struts form bean that carries the fields of one search template record between the request and
 * the action. Each String field starts as an empty string, so a getter returns null only if a
 * setter was given null. Struts fills the bean by matching request parameter names to setters. The
 * validate and reset overrides do no work, so every submitted value is accepted and nothing is
 * cleared before population.
 */
package com.privevel.avp.search.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

// 热点搜索模板操作表单类
public class T02_crlt_srchActionForm extends ActionForm {

	private static final long serialVersionUID = 1L;
	private String crltsrchsql="";//热点搜索SQL语句
	private String parmelmtkey="";//参数元素键值
	private String parmelmtcod="";
	private String sqltype="";//热点搜索类型
	private String createdate="";//热点搜索创建时间
	private String crltsrchkey="";//热点搜索键值
	private String modifier="";//热点搜索更改人
	private String modifydate="";//热点搜索更改时间
	private String creator="";//热点搜索创建人
	private String srchengkey="";//搜索引擎键值
	/**
	 * Starts at 0 rather than null, so callers can read the display order without a null check.
	 */
	private Integer dispseq=new Integer(0);
	private String crltsrchname="";//热点搜索模板名称
	private String crltsrchdes="";//热点搜索描述
	/**
	 * Starts as an empty array, so reading its length is safe when no keys were submitted.
	 */
	private String[] crltsrchkeys=new String[0];
	private String qryconncd="";
	private String linkparm="";
	
	public String getCreatedate() {
		return createdate;
	}
	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}
	public String getCreator() {
		return creator;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public String getCrltsrchdes() {
		return crltsrchdes;
	}
	public void setCrltsrchdes(String crltsrchdes) {
		this.crltsrchdes = crltsrchdes;
	}
	public String getCrltsrchkey() {
		return crltsrchkey;
	}
	public void setCrltsrchkey(String crltsrchkey) {
		this.crltsrchkey = crltsrchkey;
	}
	public String getCrltsrchname() {
		return crltsrchname;
	}
	public void setCrltsrchname(String crltsrchname) {
		this.crltsrchname = crltsrchname;
	}
	public String getCrltsrchsql() {
		return crltsrchsql;
	}
	public void setCrltsrchsql(String crltsrchsql) {
		this.crltsrchsql = crltsrchsql;
	}
	public Integer getDispseq() {
		return dispseq;
	}
	public void setDispseq(Integer dispseq) {
		this.dispseq = dispseq;
	}
	public String getModifier() {
		return modifier;
	}
	public void setModifier(String modifier) {
		this.modifier = modifier;
	}
	public String getModifydate() {
		return modifydate;
	}
	public void setModifydate(String modifydate) {
		this.modifydate = modifydate;
	}
	public String getSqltype() {
		return sqltype;
	}
	public void setSqltype(String sqltype) {
		this.sqltype = sqltype;
	}
	public String getSrchengkey() {
		return srchengkey;
	}
	public void setSrchengkey(String srchengkey) {
		this.srchengkey = srchengkey;
	}
	public String getParmelmtkey() {
		return parmelmtkey;
	}
	public void setParmelmtkey(String parmelmtkey) {
		this.parmelmtkey = parmelmtkey;
	}
	public String[] getCrltsrchkeys() {
		return crltsrchkeys;
	}
	public void setCrltsrchkeys(String[] crltsrchkeys) {
		this.crltsrchkeys = crltsrchkeys;
	}
	public String getQryconncd() {
		return qryconncd;
	}
	public void setQryconncd(String qryconncd) {
		this.qryconncd = qryconncd;
	}
	public void setParmelmtcod(String parmelmtcod) {
		this.parmelmtcod = parmelmtcod;
	}
	public String getParmelmtcod() {
		return parmelmtcod;
	}

	/**
	 * Returning null tells Struts there are no errors, so this form never sends a request back for
	 * correction.
	 */
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		return null;
	}

	/**
	 * Resets nothing, so a field missing from a later request keeps the value it had before.
	 */
	public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
	}
	
	public String getLinkparm() {
		return linkparm;
	}
	public void setLinkparm(String linkparm) {
		this.linkparm = linkparm;
	}
}
