/*
 * Holds four String fields and two Integer fields with getters and setters only. A new object
 * returns "" for the Strings and 0 for dispseq and sysinparmkey. The setters accept null without
 * checking.
 */
package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;

public class T02_sys_in_parm extends BaseDTO {
	private String iscdt = "";

	private String parmname = "";

	/**
	 * The default 0 means every new row sorts at the same position on dispseq until a setter
	 * assigns a value.
	 */
	private Integer dispseq = new Integer(0);

	private Integer sysinparmkey = new Integer(0);

	private String isuse = "";
	private String des = "";

	public void setIscdt(String iscdtStr) {
		iscdt = iscdtStr;
	}

	public String getIscdt() {
		return iscdt;
	}

	public void setParmname(String parmnameStr) {
		parmname = parmnameStr;
	}

	public String getParmname() {
		return parmname;
	}

	public void setDispseq(Integer idispseq) {
		dispseq = idispseq;
	}

	public Integer getDispseq() {
		return dispseq;
	}

	public void setSysinparmkey(Integer isysinparmkey) {
		sysinparmkey = isysinparmkey;
	}

	public Integer getSysinparmkey() {
		return sysinparmkey;
	}

	public void setIsuse(String isuseStr) {
		isuse = isuseStr;
	}

	public String getIsuse() {
		return isuse;
	}

	public void setDes(String desStr) {
		des = desStr;
	}

	public String getDes() {
		return des;
	}
}
