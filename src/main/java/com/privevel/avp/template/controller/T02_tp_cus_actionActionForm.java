/*
 * Holds the request fields for one custom button of a template, plus the array of keys selected in
 * a list. T02_tp_cus_actionAction copies these properties to and from the T02_tp_cus_action DTO by
 * name, so renaming a property here breaks that copy. validate returns null and reset does
 * nothing, so Struts applies no form-level checks and clears no fields.
 */
package com.privevel.avp.template.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class T02_tp_cus_actionActionForm extends ActionForm {

	private static final long serialVersionUID = -3692678314123853379L;

    //显示类型
    private String disptype = "";

    /**
     * Copied to and from the DTO like the other fields.
     */
    private String descn = "";
    //脚本内容
    private String scriptcd = "";

    //提交类型
    private java.lang.String submittype = "";
    //弹出的页面高度
    private java.lang.Integer height = new Integer(0);
    //按钮位置
    private String locatetype = "";
    //单击时执行方法
    private String actionurl = "";
    //顺序
    private Integer dispseq = new Integer(0);
    //弹出的页面宽度
    private java.lang.Integer width = new Integer(0);
    //按钮名称
    private String actionname = "";
    //模型编码
    private String tplakey = "";
    //按钮编码
    private String actionkey = "";

    /**
     * Holds the keys checked in the list. Unlike the other fields, it starts as null. The modify
     * handler uses its first entry and the delete handler uses all of it.
     */
    private String[] actionkeys;


    public T02_tp_cus_actionActionForm() {
		super();
	}
    public void setDisptype(String disptypeStr) {
        this.disptype = disptypeStr;
    }
    
    public String getDisptype() {
        return this.disptype;
    }

    public void setScriptcd(String scriptcdStr) {
        this.scriptcd = scriptcdStr;
    }
    
    public String getScriptcd() {
        return this.scriptcd;
    }
    
    public void setSubmittype(String submittypeStr) {
        this.submittype = submittypeStr;
    }
    
    public String getSubmittype() {
        return this.submittype;
    }
    
	public void setHeight(java.lang.Integer iheight) {
		this.height = iheight;
	}
	public java.lang.Integer getHeight() {
		return this.height;
	}
	
    public void setLocatetype(String locatetypeStr) {
        this.locatetype = locatetypeStr;
    }
    
    public String getLocatetype() {
        return this.locatetype;
    }
    
    public void setActionurl(String actionurlStr) {
        this.actionurl = actionurlStr;
    }
    
    public String getActionurl() {
        return this.actionurl;
    }
    
	public void setDispseq(Integer idispseq) {
		this.dispseq = idispseq;
	}
	public Integer getDispseq() {
		return this.dispseq;
	}
	
	public void setWidth(java.lang.Integer iwidth) {
		this.width = iwidth;
	}
	public java.lang.Integer getWidth() {
		return this.width;
	}
	
    public void setActionname(String actionnameStr) {
        this.actionname = actionnameStr;
    }
    
    public String getActionname() {
        return this.actionname;
    }
    
    public void setTplakey(String tplakeyStr) {
        this.tplakey = tplakeyStr;
    }
    
    public String getTplakey() {
        return this.tplakey;
    }
    
    public void setActionkey(String actionkeyStr) {
        this.actionkey = actionkeyStr;
    }
    
    public String getActionkey() {
        return this.actionkey;
    }

    /**
     * Returning null tells Struts there are no errors, so any checks must happen in the action.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest req) {
        return null;
    }

	/**
	 * Nothing is cleared here, so if Struts reuses an instance, fields that were not submitted
	 * keep their earlier values.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest req) {
	}

    public String getDescn() {
        return descn;
    }

    public void setDescn(String descn) {
        this.descn = descn;
    }

    public String[] getActionkeys() {
        return actionkeys;
    }

    public void setActionkeys(String[] actionkeys) {
        this.actionkeys = actionkeys;
    }
}
