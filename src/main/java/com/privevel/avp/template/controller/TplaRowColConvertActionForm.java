/*
 * Carries the rowsum and colsum flags of the conversion form, both "0" unless submitted, where "1"
 * requests row or column totals.
 */
package com.privevel.avp.template.controller;

import org.apache.struts.action.ActionForm;

public class TplaRowColConvertActionForm extends ActionForm {
	private static final long serialVersionUID = 1L;
	private String colsum = "0";
	private String rowsum = "0";

	public String getColsum() {
		return colsum;
	}

	public void setColsum(String colsum) {
		this.colsum = colsum;
	}

	public String getRowsum() {
		return rowsum;
	}

	public void setRowsum(String rowsum) {
		this.rowsum = rowsum;
	}
}
