package com.privevel.common.checklist.dto;

import com.privevel.common.base.BaseDTO;

/**
 * An audit target (table trp_target): the checklist type its results go to.
 */
public class Trp_target extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String targetkey = "";   //审计目标编码
	private String listype = "";   //清单类型编码

	public String getTargetkey() {
		return targetkey;
	}

	public void setTargetkey(String targetkey) {
		this.targetkey = targetkey;
	}

	public String getListype() {
		return listype;
	}

	public void setListype(String listype) {
		this.listype = listype;
	}
}
