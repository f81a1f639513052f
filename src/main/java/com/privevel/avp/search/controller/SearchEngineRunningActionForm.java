package com.privevel.avp.search.controller;

import org.apache.struts.action.ActionForm;

/**
 * Struts fills these fields from request parameters of the same names; validate is not overridden,
 * so the action checks tplakey and srchcatekey itself.
 */
public class SearchEngineRunningActionForm extends ActionForm {

  private static final long serialVersionUID = 4367521846692206122L;

  // 搜索引擎key
  private String srchengkey;
  // 搜索类别key
  private String srchcatekey;
  // 模型key
  private String tplakey;
  // 是否新的查询标识
  private String new_qry_flag;
  // 跳转的类别
  private String jumpcate;
  // 参数及其值
  private String parameters;

  /**
   * @return the srchengkey
   */
  public String getSrchengkey() {
    return srchengkey;
  }

  /**
   * @param srchengkey the srchengkey to set
   */
  public void setSrchengkey(String srchengkey) {
    this.srchengkey = srchengkey;
  }

  /**
   * @return the srchcatekey
   */
  public String getSrchcatekey() {
    return srchcatekey;
  }

  /**
   * @param srchcatekey the srchcatekey to set
   */
  public void setSrchcatekey(String srchcatekey) {
    this.srchcatekey = srchcatekey;
  }

  /**
   * @return the tplakey
   */
  public String getTplakey() {
    return tplakey;
  }

  /**
   * @param tplakey the tplakey to set
   */
  public void setTplakey(String tplakey) {
    this.tplakey = tplakey;
  }

  /**
   * @return the new_qry_flag
   */
  public String getNew_qry_flag() {
    return new_qry_flag;
  }

  /**
   * @param newQryFlag the new_qry_flag to set
   */
  public void setNew_qry_flag(String newQryFlag) {
    // The getter and setter names make the bean property new_qry_flag, matching the request
    // parameter name.
    new_qry_flag = newQryFlag;
  }

  /**
   * @return the jumpcate
   */
  public String getJumpcate() {
    return jumpcate;
  }

  /**
   * @param jumpcate the jumpcate to set
   */
  public void setJumpcate(String jumpcate) {
    this.jumpcate = jumpcate;
  }

  /**
   * @return the parameters
   */
  public String getParameters() {
    return parameters;
  }

  /**
   * @param parameters the parameters to set
   */
  public void setParameters(String parameters) {
    this.parameters = parameters;
  }

}
