/*
 * Holds three String fields and three Integer fields, valkey, parmseq and sysinparmkey, through
 * getters and setters only. The starting values are "" and 0, so getters on a fresh object never
 * return null. A setter given null stores it.
 */
package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;

public class T02_sys_in_val extends BaseDTO {
	private String isvalcol = "";

	/**
	 * Every Integer field here starts as its own new Integer(0), so two rows with equal keys are
	 * not == to each other. Use equals when matching on valkey or sysinparmkey.
	 */
	private Integer valkey = new Integer(0);

	private String attaname = "";
	private Integer parmseq = new Integer(0);

	private Integer sysinparmkey = new Integer(0);

	private String attacd = "";

	public void setIsvalcol(String isvalcolStr) {
		isvalcol = isvalcolStr;
	}

	public String getIsvalcol() {
		return isvalcol;
	}

	public void setValkey(Integer ivalkey) {
		valkey = ivalkey;
	}

	public Integer getValkey() {
		return valkey;
	}

	public void setAttaname(String attanameStr) {
		attaname = attanameStr;
	}

	public String getAttaname() {
		return attaname;
	}

	public void setParmseq(Integer iparmseq) {
		parmseq = iparmseq;
	}

	public Integer getParmseq() {
		return parmseq;
	}

	public void setSysinparmkey(Integer isysinparmkey) {
		sysinparmkey = isysinparmkey;
	}

	public Integer getSysinparmkey() {
		return sysinparmkey;
	}

	public void setAttacd(String attacdStr) {
		attacd = attacdStr;
	}

	public String getAttacd() {
		return attacd;
	}
}
