package com.privevel.avp.template.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * FormBean for table: T02_COND_SUB
 */
public class T02_cond_subActionForm extends ActionForm {

	/**
	 * Struts form for one condition row. Strings start as "" and jumpkey starts as 0.
	 */
	private String coldatatype = ""; //数据类型
	private String condtype = ""; //条件类型
	private String cmpval = ""; //入力值
	private String cmpcolcd = ""; //比较栏位
	private String cmpsym = ""; //比较符号
	private Integer jumpkey = new Integer(0); //跳转集合键
	private String colaliascd = ""; //栏位别名
	private String tplakey = ""; //模板编号

    /**
     * 设置数据类型
     *
     * @param coldatatypeStr the value for coldatatype
     */
    public void setColdatatype(String coldatatypeStr) {
        coldatatype = coldatatypeStr;
    }

    /**
     * 获取数据类型
     *
     * @return String
     */
    public String getColdatatype() {
        return coldatatype;
    }

    /**
     * 设置条件类型
     *
     * @param condtypeStr the value for condtype
     */
    public void setCondtype(String condtypeStr) {
        condtype = condtypeStr;
    }

    /**
     * 获取条件类型
     *
     * @return String
     */
    public String getCondtype() {
        return condtype;
    }

    /**
     * 设置入力值
     *
     * @param cmpvalStr the value for cmpval
     */
    public void setCmpval(String cmpvalStr) {
        cmpval = cmpvalStr;
    }

    /**
     * 获取入力值
     *
     * @return String
     */
    public String getCmpval() {
        return cmpval;
    }

    /**
     * 设置比较栏位
     *
     * @param cmpcolcdStr the value for cmpcolcd
     */
    public void setCmpcolcd(String cmpcolcdStr) {
        cmpcolcd = cmpcolcdStr;
    }

    /**
     * 获取比较栏位
     *
     * @return String
     */
    public String getCmpcolcd() {
        return cmpcolcd;
    }

    /**
     * 设置比较符号
     *
     * @param cmpsymStr the value for cmpsym
     */
    public void setCmpsym(String cmpsymStr) {
        cmpsym = cmpsymStr;
    }

    /**
     * 获取比较符号
     *
     * @return String
     */
    public String getCmpsym() {
        return cmpsym;
    }

    /**
     * 设置跳转集合键
     *
     * @param ijumpkey the value for jumpkey
     */
    public void setJumpkey(Integer ijumpkey) {
        // Accepts null, which replaces the 0 default. Unboxing getJumpkey then throws
        // NullPointerException.
        jumpkey = ijumpkey;
    }

    /**
     * 获取跳转集合键
     *
     * @return Integer
     */
    public Integer getJumpkey() {
        return jumpkey;
    }

    /**
     * 设置栏位别名
     *
     * @param colaliascdStr the value for colaliascd
     */
    public void setColaliascd(String colaliascdStr) {
        colaliascd = colaliascdStr;
    }

    /**
     * 获取栏位别名
     *
     * @return String
     */
    public String getColaliascd() {
        return colaliascd;
    }

    /**
     * 设置模板编号
     *
     * @param tplakeyStr the value for tplakey
     */
    public void setTplakey(String tplakeyStr) {
        tplakey = tplakeyStr;
    }

    /**
     * 获取模板编号
     *
     * @return String
     */
    public String getTplakey() {
        return tplakey;
    }

    /**
     * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
     */
    public ActionErrors validate(ActionMapping actionMapping,
        HttpServletRequest httpServletRequest) {
        // Returning null tells Struts there are no errors, so every submitted value passes on,
        // including empty ones. The empty reset below also leaves earlier field values in place
        // when a parameter is missing from the next request.
        return null;
    }

    /**
     * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
     */
    public void reset(ActionMapping actionMapping,
        HttpServletRequest httpServletRequest) {
    }
}
