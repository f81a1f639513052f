/*
 * Holds the request fields for one SQL statement run by a template: its key, text, run order,
 * state, main-query flag and a parameter code. It also holds the array of statement keys checked
 * in a list. Struts fills the fields by parameter name through the plain getters and setters.
 * validate returns null and reset is empty.
 */
package com.privevel.avp.template.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class T02_tp_exec_qryActionForm extends ActionForm {

    //主查询标志
    private String ismainquery = "1";
    /**
     * Set independently of ismainquery; nothing here derives one from the other.
     */
    private String ismainquery_disp = "";
    //状态
    private String recstat = "";
    //执行顺序
    private Integer execseq = new Integer(0);
    //执行sql编码
    private String execsqlkey = "";
    /**
     * Starts as an empty array rather than null, so its length can be read even when nothing was
     * checked.
     */
    private String[] execsqlkeys=new String[0];
    //执行语句
    private String execsql = "";
    //模型编码
    private String tplakey = "";

    /**
     * A plain string with an empty default.
     */
    private String parmcd="";

    public String getParmcd() {
        return parmcd;
    }

    public void setParmcd(String parmcd) {
        this.parmcd = parmcd;
    }

    public T02_tp_exec_qryActionForm() {
		super();
	}
    public void setIsmainquery(String ismainqueryStr) {
        this.ismainquery = ismainqueryStr;
    }
    
    public String getIsmainquery() {
        return this.ismainquery;
    }
    
    public void setRecstat(String recstatStr) {
        this.recstat = recstatStr;
    }
    
    public String getRecstat() {
        return this.recstat;
    }
    
	public void setExecseq(Integer iexecseq) {
		this.execseq = iexecseq;
	}
	public Integer getExecseq() {
		return this.execseq;
	}

    public String getExecsqlkey() {
        return execsqlkey;
    }

    public void setExecsqlkey(String execsqlkey) {
        this.execsqlkey = execsqlkey;
    }

    public void setExecsql(String execsqlStr) {
        this.execsql = execsqlStr;
    }
    
    public String getExecsql() {
        return this.execsql;
    }
    
    public void setTplakey(String tplakeyStr) {
        this.tplakey = tplakeyStr;
    }
    
    public String getTplakey() {
        return this.tplakey;
    }

    /**
     * Returning null gives Struts no errors, so this form checks nothing.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest req) {
        return null;
    }

	/**
	 * Empty, so a reused instance keeps fields the request did not send.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest req) {
	}

    public String getIsmainquery_disp() {
        return ismainquery_disp;
    }

    public void setIsmainquery_disp(String ismainquery_disp) {
        this.ismainquery_disp = ismainquery_disp;
    }

    public String[] getExecsqlkeys() {
        return execsqlkeys;
    }

    public void setExecsqlkeys(String[] execsqlkeys) {
        this.execsqlkeys = execsqlkeys;
    }
}
