/*
 * Holds one display arrangement for a template as strings: a chart key and name, a list key and
 * name, a show key and name, left and right sizes, a sequence, a template key and an arrangement
 * mode. All eleven fields default to empty and are read and written through plain getters and
 * setters, with no validation or cross-field logic.
 */
package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;

public class T02_tp_show extends BaseDTO {

  // rightsize String
  private String rightsize="";

  // chartkey String
  private String chartkey="";

  // chartname String
  private String chartname="";

  // showkey String
  private String showkey="";

  // showname String
  private String showname="";

  // leftsize String
  private String leftsize="";

  // listname String
  private String listname="";

  // seq String
  private String seq="";

  // tplakey String
  private String tplakey="";

  // listkey String
  private String listkey="";

  // arrangemode String
  private String arrangemode="";

  /**
   * Sizes are held as text and never parsed here, so a caller needing numbers must convert them
   * and handle the empty default.
   */
  public void setRightsize(String rightsizeStr) {
    this.rightsize = rightsizeStr; 
  }

  public String getRightsize() {
    return rightsize;
  }

  public void setChartkey(String chartkeyStr) {
    this.chartkey = chartkeyStr; 
  }

  public String getChartkey() {
    return chartkey;
  }

  public void setChartname(String chartnameStr) {
    this.chartname = chartnameStr; 
  }

  public String getChartname() {
    return chartname;
  }

  public void setShowkey(String showkeyStr) {
    this.showkey = showkeyStr; 
  }

  public String getShowkey() {
    return showkey;
  }

  public void setShowname(String shownameStr) {
    this.showname = shownameStr; 
  }

  public String getShowname() {
    return showname;
  }

  public void setLeftsize(String leftsizeStr) {
    this.leftsize = leftsizeStr; 
  }

  public String getLeftsize() {
    return leftsize;
  }

  public void setListname(String listnameStr) {
    this.listname = listnameStr; 
  }

  public String getListname() {
    return listname;
  }

  /**
   * seq is a string, so if values are compared as text, "10" sorts before "9"; numeric order needs
   * parsing first.
   */
  public void setSeq(String seqStr) {
    this.seq = seqStr; 
  }

  public String getSeq() {
    return seq;
  }

  public void setTplakey(String tplakeyStr) {
    this.tplakey = tplakeyStr; 
  }

  public String getTplakey() {
    return tplakey;
  }

  public void setListkey(String listkeyStr) {
    this.listkey = listkeyStr; 
  }

  public String getListkey() {
    return listkey;
  }

  public void setArrangemode(String arrangemodeStr) {
    this.arrangemode = arrangemodeStr; 
  }

  public String getArrangemode() {
    return arrangemode;
  }

}
