/*
 * Holds one report definition tied to a template: key and name, data, display and row condition
 * texts, and column and row sum settings, each with a separate display form. Every member is a
 * string field with a plain getter and setter, all defaulting to empty. Nothing keeps colsum in
 * step with colsum_disp, or rowsum with rowsum_disp.
 */
package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;

public class T02_tp_report extends BaseDTO {

  // data_cond String
  private String data_cond = "";

  // reportkey String
  private String reportkey = "";

  // reportname String
  private String reportname = "";

  // disp_cond String
  private String disp_cond = "";

  // colsum String
  private String colsum = "";

  // rowsum String
  private String rowsum = "";

  // tplakey String
  private String tplakey = "";
  
  // row_cond String
  private String row_cond = "";
  
  
  //colsum_disp, rowsum_disp String
  private String colsum_disp = "";
  private String rowsum_disp= "";
  /**
   * The display forms are stored apart from colsum and rowsum. Setting colsum leaves colsum_disp
   * unchanged, so callers must update both to keep them matching.
   */
  public String getColsum_disp() {
	return colsum_disp;
}

public void setColsum_disp(String colsumDisp) {
	colsum_disp = colsumDisp;
}

public String getRowsum_disp() {
	return rowsum_disp;
}

public void setRowsum_disp(String rowsumDisp) {
	rowsum_disp = rowsumDisp;
}



  
  
  

  /**
   * Condition texts are stored raw, with no parsing or checks, and each defaults to an empty
   * string.
   */
  public void setData_cond(String data_condStr) {
    this.data_cond = data_condStr; 
  }

  public String getData_cond() {
    return data_cond;
  }

  public void setReportkey(String reportkeyStr) {
    this.reportkey = reportkeyStr; 
  }

  public String getReportkey() {
    return reportkey;
  }

  
  public String getReportname() {
		return reportname;
	}

	public void setReportname(String reportname) {
		this.reportname = reportname;
	}

	public void setDisp_cond(String disp_condStr) {
    this.disp_cond = disp_condStr; 
  }

  public String getDisp_cond() {
    return disp_cond;
  }

  public void setColsum(String colsumStr) {
    this.colsum = colsumStr; 
  }

  public String getColsum() {
    return colsum;
  }

  public void setRowsum(String rowsumStr) {
    this.rowsum = rowsumStr; 
  }

  public String getRowsum() {
    return rowsum;
  }

  public void setTplakey(String tplakeyStr) {
    this.tplakey = tplakeyStr; 
  }

  public String getTplakey() {
    return tplakey;
  }

  public void setRow_cond(String row_condStr) {
    this.row_cond = row_condStr; 
  }

  public String getRow_cond() {
    return row_cond;
  }

  


}
