/*
 * Struts form bean holding seven string fields, each starting as "" and exposed through plain
 * getter and setter pairs. It overrides neither validate nor reset, so the ActionForm defaults
 * apply.
 */
package com.privevel.avp.template.controller;

import org.apache.struts.action.ActionForm;

public class TplaChkActionForm extends ActionForm{
	
    /**
     * begin_no and end_no are kept as strings; no numeric check or ordering between them is made
     * here.
     */
    private String begin_no = "";
    
    private String end_no = "";
    
    private String columncode="";
    
    private String columnListStr="";
    
    
	
    private String targetkey="";
    
	private String appdesc = "";

	private String auditdesc = "";

	
	
	public String getBegin_no() {
		return begin_no;
	}

	public void setBegin_no(String begin_no) {
		this.begin_no = begin_no;
	}

	public String getEnd_no() {
		return end_no;
	}

	public void setEnd_no(String end_no) {
		this.end_no = end_no;
	}

	public String getColumncode() {
		return columncode;
	}

	public void setColumncode(String columncode) {
		this.columncode = columncode;
	}

	public String getColumnListStr() {
		return columnListStr;
	}

	public void setColumnListStr(String columnListStr) {
		this.columnListStr = columnListStr;
	}

	public String getTargetkey() {
		return targetkey;
	}

	public void setTargetkey(String targetkey) {
		this.targetkey = targetkey;
	}

	public String getAppdesc() {
		return appdesc;
	}

	public void setAppdesc(String appdesc) {
		this.appdesc = appdesc;
	}

	public String getAuditdesc() {
		return auditdesc;
	}

	public void setAuditdesc(String auditdesc) {
		this.auditdesc = auditdesc;
	}
}
