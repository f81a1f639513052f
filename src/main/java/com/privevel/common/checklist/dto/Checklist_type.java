package com.privevel.common.checklist.dto;

import com.privevel.common.base.BaseDTO;

/**
 * A checklist type (table t06_checklist_type): the table its checklist rows are kept in.
 */
public class Checklist_type extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String clisttypekey = "";   //清单类型编码
	private String clistable = "";   //清单表名

	public String getClisttypekey() {
		return clisttypekey;
	}

	public void setClisttypekey(String clisttypekey) {
		this.clisttypekey = clisttypekey;
	}

	public String getClistable() {
		return clistable;
	}

	public void setClistable(String clistable) {
		this.clistable = clistable;
	}
}
