package com.privevel.avp.template.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class T02_parm_subActionForm extends ActionForm {


  private String parmval = "";
  private String cmptype  = "";
  private Integer jumpparmkey = new Integer(0);
  private Integer jumpkey = new Integer(0);
  private Integer outcolkey = new Integer(0);
  private Integer parmvalkey = new Integer(0);
  private String tplakey  = "";


  public void setParmval(String parmvalStr) {
		parmval = parmvalStr;
  }

  public String getParmval() {
		return parmval;
  }

  public void setCmptype(String cmptypeStr) {
		cmptype = cmptypeStr;
  }

  public String getCmptype() {
		return cmptype;
  }

  public void setJumpparmkey(Integer ijumpparmkey) {
		jumpparmkey = ijumpparmkey;
  }

  public Integer getJumpparmkey() {
		return jumpparmkey;
  }

  public void setJumpkey(Integer ijumpkey) {
		jumpkey = ijumpkey;
  }

  public Integer getJumpkey() {
		return jumpkey;
  }

  public void setOutcolkey(Integer ioutcolkey) {
		outcolkey = ioutcolkey;
  }

  public Integer getOutcolkey() {
		return outcolkey;
  }

  public void setParmvalkey(Integer iparmvalkey) {
		parmvalkey = iparmvalkey;
  }

  public Integer getParmvalkey() {
		return parmvalkey;
  }

  public void setTplakey(String tplakeyStr) {
		tplakey = tplakeyStr;
  }

  public String getTplakey() {
		return tplakey;
  }




  /**
   * Performs no validation; always returns <code>null</code>.
   * 
   * @param mapping The mapping used to select this instance
   * @param request The servlet request we are processing
   */
  public ActionErrors validate(ActionMapping mapping,
                               HttpServletRequest request) {
    return null;
  }


  /**
   * Leaves all properties unchanged.
   * 
   * @param actionMapping     The mapping used to select this instance
   * @param httpServletRequest The servlet request we are processing
   */
  public void reset(ActionMapping actionMapping,
                    HttpServletRequest httpServletRequest) {
        
  }

}
