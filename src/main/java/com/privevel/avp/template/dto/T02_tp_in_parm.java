/*
 * Describes one input parameter of a template as mutable properties behind plain getters and
 * setters: type, display settings, length limits, default value, target control and a list of page
 * values. No method checks or relates fields, so a setter can store a maxlen below minlen, or null
 * anywhere. Defaults differ by field. Most strings start empty; isness and keyvisible start as
 * "1", displen as 20 and sysinparmkey as 0. dispseq, maxlen, minlen and the value list start null.
 */
package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;

import java.util.List;

public class T02_tp_in_parm extends BaseDTO {

	// displen Integer
	private Integer displen = new Integer(20);

	// parmintype String
	private String parmintype = "";

	// isness String
	private String isness = "1";
	
	// isness_disp String
	private String isness_disp = "";
	
	private String dispname = "";

	// dispseq Integer
	private Integer dispseq = null;

	// tplakey String
	private String tplakey = "";

	// 界面控件目标 String
	private String targetcde = "";

	// 界面控件目标 String
	private String targetcde_disp = "";	

	/**
	 * A third display field beside targetcde and targetcde_disp; all three are set independently
	 * and none is computed from the others.
	 */
	private String targetcde_tree_disp = "";	


	// sysinparmcd String
	private String sysinparmcd = "";

	// parmkey String
	private String parmkey = "";

	// defaultval String
	private String defaultval = "";

	// sysinparmkey Integer
	private Integer sysinparmkey = new Integer(0);

	private String parmname = "";

	private String parmtype = "";
	
	private String parmtype_disp = "";

	private String des = "";
	
	/**
	 * Null by default, so an unset bound is distinguishable from a bound of 0; getMaxlen and
	 * getMinlen return that null unchanged.
	 */
	private Integer maxlen = null;
	
	private Integer minlen = null;
	
	private String indatatype = "";
	
	private String warning = "";
	
	/**
	 * Raw List with no declared element type, so readers must cast each element. It is null until
	 * setT02_page_in_valList runs, and that setter keeps the caller's list itself.
	 */
	private List   t02_page_in_valList;

	private String systemflag = "";
   private String keyvisible="1";//是否参与主键，1：参与主键；0：非主键参与条件。
	/**
	 * displen is a boxed Integer defaulting to 20, so unboxing it works on a new object. dispseq,
	 * maxlen and minlen differ: unboxing them throws a NullPointerException until they are set.
	 */
	public void setDisplen(Integer idisplen) {
		this.displen = idisplen;
	}

	 public String getTargetcde_tree_disp() {
		return targetcde_tree_disp;
	}

	public void setTargetcde_tree_disp(String targetcdeTreeDisp) {
		targetcde_tree_disp = targetcdeTreeDisp;
	}


	public Integer getDisplen() {
		return displen;
	}


	public void setParmintype(String parmintypeStr) {
		this.parmintype = parmintypeStr;
	}

	public String getParmintype() {
		return parmintype;
	}

	/**
	 * isness starts as "1", so a new parameter already carries that flag. isness_disp starts empty
	 * and is never derived from it.
	 */
	public void setIsness(String isnessStr) {
		this.isness = isnessStr;
	}

	public String getIsness() {
		return isness;
	}

	public void setDispname(String dispnameStr) {
		this.dispname = dispnameStr;
	}

	public String getDispname() {
		return dispname;
	}

	public void setDispseq(Integer idispseq) {
		this.dispseq = idispseq;
	}

	public Integer getDispseq() {
		return dispseq;
	}

	public void setTplakey(String tplakeyStr) {
		this.tplakey = tplakeyStr;
	}

	public String getTplakey() {
		return tplakey;
	}

	public String getTargetcde() {
		return targetcde;
	}

	public void setTargetcde(String targetcde) {
		this.targetcde = targetcde;
	}

	public void setSysinparmcd(String sysinparmcdStr) {
		this.sysinparmcd = sysinparmcdStr;
	}

	public String getSysinparmcd() {
		return sysinparmcd;
	}

	public void setParmkey(String parmkeyStr) {
		this.parmkey = parmkeyStr;
	}

	public String getParmkey() {
		return parmkey;
	}

	public void setDefaultval(String defaultvalStr) {
		this.defaultval = defaultvalStr;
	}

	public String getDefaultval() {
		return defaultval;
	}

	public void setSysinparmkey(Integer isysinparmkey) {
		this.sysinparmkey = isysinparmkey;
	}

	public Integer getSysinparmkey() {
		return sysinparmkey;
	}

	public void setParmtype(String parmtypeStr) {
		this.parmtype = parmtypeStr;
	}

	public String getParmtype() {
		return parmtype;
	}

	public void setDes(String desStr) {
		this.des = desStr;
	}

	public String getDes() {
		return des;
	}

	public String getIsness_disp()
	{
		return isness_disp;
	}

	public void setIsness_disp(String isness_disp)
	{
		this.isness_disp = isness_disp;
	}

	public String getParmtype_disp()
	{
		return parmtype_disp;
	}

	public void setParmtype_disp(String parmtype_disp)
	{
		this.parmtype_disp = parmtype_disp;
	}

	public String getIndatatype()
	{
		return indatatype;
	}

	public void setIndatatype(String indatatype)
	{
		this.indatatype = indatatype;
	}

	public Integer getMaxlen()
	{
		return maxlen;
	}

	public void setMaxlen(Integer maxlen)
	{
		this.maxlen = maxlen;
	}

	public Integer getMinlen()
	{
		return minlen;
	}

	public void setMinlen(Integer minlen)
	{
		this.minlen = minlen;
	}
	
	public String getWarning()
	{
		return warning;
	}

	public void setWarning(String warning)
	{
		this.warning = warning;
	}

	public String getTargetcde_disp()
	{
		return targetcde_disp;
	}

	public void setTargetcde_disp(String targetcde_disp)
	{
		this.targetcde_disp = targetcde_disp;
	}

	public String getParmname()
	{
		return parmname;
	}

	public void setParmname(String parmname)
	{
		this.parmname = parmname;
	}

	public List getT02_page_in_valList()
	{
		return t02_page_in_valList;
	}

	public void setT02_page_in_valList(List page_in_valList)
	{
		t02_page_in_valList = page_in_valList;
	}
	public String getSystemflag() {
		return systemflag;
	}

	public void setSystemflag(String systemflag) {
		this.systemflag = systemflag;
	}

	public String getKeyvisible()
	{
		return keyvisible;
	}

	public void setKeyvisible(String keyvisible)
	{
		this.keyvisible = keyvisible;
	}
}
