/*
 * Holds one template input parameter as a set of mutable fields, each with a non-null starting
 * value, read and written through plain getters and setters. No setter checks its argument, so any
 * field, including the Integer ones, can be replaced by null.
 */
package com.privevel.avp.common;

import com.privevel.common.base.BaseDTO;

/**
 * @title: 模板输入参数<br>
 * @see BaseDTO
 */
public class Avp_in_parm extends BaseDTO {
	/**
	 * Display length starts at 20. Each instance gets its own boxed Integer object.
	 */
	private Integer displen = new Integer(20);
	private String parmintype = "";
	/**
	 * The isness flag starts as "1", while most other String fields start empty.
	 */
	private String isness = "1";
	private String dispname = "";
	/**
	 * Display sequence starts at 1, so a parameter that never gets an order set still sorts with
	 * the first ones.
	 */
	private Integer dispseq = new Integer(1);
	private String targetcde = "";
	private String sysinparmcd = "";
	private String parmkey = ""; 
	/**
	 * Starts at 0 rather than null, so callers can unbox it without a null check unless a setter
	 * has stored null.
	 */
	private Integer sysinparmkey = new Integer(0);
	private String parmtype = "";
	private String des = "";
	/**
	 * Both length limits start at 0; this class attaches no meaning to 0 and enforces neither
	 * limit.
	 */
	private Integer maxlen = new Integer(0);
	private Integer minlen = new Integer(0);
	private String indatatype = "";
	private String warning = "";
	private String issysparm = "";
	private String systemflag = "";
	/**
	 * The key-visible flag starts as "1", the same starting value as isness.
	 */
	private String keyvisible = "1";
	
	/**
	 * @return the issysparm
	 */
	public String getIssysparm() {
		return issysparm;
	}

	/**
	 * @param issysparm the issysparm to set
	 */
	public void setIssysparm(String issysparm) {
		this.issysparm = issysparm;
	}

	/**
	 * @描述: 设置模板参数的显示长度。
	 */	
	public void setDisplen(Integer idisplen){
		// Stores the reference as given; a null here replaces the default of 20.
		displen = idisplen ;
	}

	/**
	 * @描述: 取得模板参数的显示长度。
	 */
	
	public Integer getDisplen(){
		return displen;
	}

	/**
	 * @描述: 设置模板参数的输入类型。
	 */	
	public void setParmintype(String parmintypeStr){
		parmintype = parmintypeStr ;
	}

	/**
	 * @描述: 取得模板参数的输入类型。
	 */
	
	public String getParmintype(){
		return parmintype;
	}

	/**
	 * @描述: 设置模板参数的isness标志。
	 */	
	public void setIsness(String isnessStr){
		isness = isnessStr ;
	}

	/**
	 * @描述: 取得模板参数的isness标志。
	 */
	
	public String getIsness(){
		return isness;
	}

	/**
	 * @描述: 设置模板参数的显示名称。
	 */	
	public void setDispname(String dispnameStr){
		dispname = dispnameStr ;
	}

	/**
	 * @描述: 取得模板参数的显示名称。
	 */
	
	public String getDispname(){
		return dispname;
	}

	/**
	 * @描述: 设置模板参数的显示顺序号。
	 */	
	public void setDispseq(Integer idispseq){
		dispseq = idispseq ;
	}

	/**
	 * @描述: 取得模板参数的显示顺序号。
	 */
	
	public Integer getDispseq(){
		return dispseq;
	}

	/**
	 * @描述: 取得模板参数目标字段。
	 */	
	public String getTargetcde() {
		return targetcde;
	}

	/**
	 * @描述: 设置模板参数目标字段。
	 */
	
	public void setTargetcde(String targetcde) {
		this.targetcde = targetcde;
	}
	
	/**
	 * @描述: 设置模板参数的KEY编码
	 */	
	public void setSysinparmcd(String sysinparmcdStr){
		sysinparmcd = sysinparmcdStr ;
	}

	/**
	 * @描述: 取得模板参数的KEY编码
	 */
	
	public String getSysinparmcd(){
		return sysinparmcd;
	}
	
	/**
	 * @描述: 设置模板参数的KEY名称
	 */	
	public void setParmkey(String parmkeyStr){
		parmkey = parmkeyStr ;
	}

	/**
	 * @描述: 取得模板参数的KEY名称
	 */
	
	public String getParmkey(){
		return parmkey;
	}
	
	/**
	 * @描述: 设置模板参数的sysinparmkey。
	 */	
	public void setSysinparmkey(Integer isysinparmkey){
		// Stores the reference as given, so null can replace the default of 0.
		sysinparmkey = isysinparmkey ;
	}

	/**
	 * @描述: 取得模板参数的sysinparmkey。
	 */
	
	public Integer getSysinparmkey(){
		return sysinparmkey;
	}

	/**
	 * @描述: 设置模板参数的类型。
	 */	
	public void setParmtype(String parmtypeStr){
		parmtype = parmtypeStr ;
	}

	/**
	 * @描述: 取得模板参数的类型。
	 */
	
	public String getParmtype(){
		return parmtype;
	}

	/**
	 * @描述: 设置模板参数的说明。
	 */	
	public void setDes(String desStr){
		des = desStr ;
	}

	/**
	 * @描述: 取得模板参数的说明。
	 */
	
	public String getDes(){
		return des;
	}



	  public String getIndatatype() {
		return indatatype;
	}

	public void setIndatatype(String indatatype) {
		this.indatatype = indatatype;
	}

	public Integer getMaxlen() {
		return maxlen;
	}

	public void setMaxlen(Integer maxlen) {
		this.maxlen = maxlen;
	}

	/**
		 * @描述:取得模板参数的最小长度。
		 */	
	  public Integer getMinlen() {
		return minlen;
	}

	/**
		 * @描述:设置模板参数的最小长度。
		 */	
	public void setMinlen(Integer minlen) {
		this.minlen = minlen;
	}
	
	/**
	 * @描述: 取得警告或提示信息。
	 */
	
	public String getWarning() {
		return warning;
	}

	/**
	 * @描述:设置警告或提示信息。
	 */
	
	public void setWarning(String warning) {
		this.warning = warning;
	}

	
	
	/**
	 * @描述: 取得系统标志。
	 */
	
	public String getSystemflag() {
		return systemflag;
	}

	/**
	 * @描述:设置系统标志。
	 */
	
	public void setSystemflag(String systemflag) {
		this.systemflag = systemflag;
	}

	/**
	 * getKeyvisible
	 * @return key显示标志
	 */
	public String getKeyvisible() {
		return keyvisible;
	}

	/**
	 * setKeyvisible
	 * @param keyvisible key显示标志
	 */
	public void setKeyvisible(String keyvisible) {
		this.keyvisible = keyvisible;
	}

}
