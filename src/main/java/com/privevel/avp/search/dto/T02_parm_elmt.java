/*
 * Holds one parameter element as a mutable bean: its name, display order and code value, plus the
 * keys that tie it to a parameter and to a search engine. Each setter stores its argument
 * unchanged, with no checks, and each getter returns the stored value.
 */
package com.privevel.avp.search.dto;

import com.privevel.common.base.BaseDTO;

/**
 * <p>Title: T02_parm_elmt</p>
 * 
 * <p>Description: T02_parm_elmt view-object data</p>
 */
public class T02_parm_elmt extends BaseDTO
{
	/**
	 * Public constant that callers can read without an instance; nothing in this class reads it.
	 */
	public static final String seqName = "T02_PARM_ELMT__PARMELMTKEY";
	
	/**元件名称 */
	private String parmelmtname = "";
	
	/** 显示顺序 */
	private Integer parmelmtseq = new Integer(0);
	
	/** 元件值 */
	private String parmelmtcod = "";
		
	/** 变量KEY */
	private String parmkey = "";
	
	/** 元件KEY */
	private String parmelmtkey = "";
	
	/** 查询引擎key */
	private String srchengkey = "";
    	
	public void setParmelmtname(String parmelmtnameStr) {
		this.parmelmtname = parmelmtnameStr;
	}
	
	public String getParmelmtname() {
		return this.parmelmtname;
	}
	
	/**
	 * Passing null replaces the default of 0, and a caller that then unboxes getParmelmtseq() gets
	 * a NullPointerException.
	 */
	public void setParmelmtseq(Integer iparmelmtseq) {
		this.parmelmtseq = iparmelmtseq;
	}
	
	public Integer getParmelmtseq() {
		return this.parmelmtseq;
	}
	
	public void setParmelmtcod(String parmelmtcodStr) {
		this.parmelmtcod = parmelmtcodStr;
	}
	
	public String getParmelmtcod() {
		return this.parmelmtcod;
	}
		
	public void setParmkey(String parmkeyStr) {
		this.parmkey = parmkeyStr;
	}
	
	public String getParmkey() {
		return this.parmkey;
	}
		
	public void setParmelmtkey(String parmelmtkeyStr) {
		this.parmelmtkey = parmelmtkeyStr;
	}
	
	public String getParmelmtkey() {
		return this.parmelmtkey;
	}
	
	public void setSrchengkey(String srchengkeyStr) {
		this.srchengkey = srchengkeyStr;
	}
	
	public String getSrchengkey() {
		return this.srchengkey;
	}	
}
