/*
 * Struts form bean that carries one statistics condition between the pages and T02_tp_statAction.
 * The add handler reads tplakey from it, and the modify-confirm and display handlers read satakey.
 * The modify screen fills it by copying the stored record's properties, and delete and modify read
 * selecttkeys. Each String field starts empty except isconutall, which starts at "1".
 */
package com.privevel.avp.template.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class T02_tp_statActionForm extends ActionForm {
	private static final long serialVersionUID = 4814378403548010960L;

	/**
	 * 统计条件名称
	 */
	private String sataname = "";
	/**
	 * 统计方式
	 */
	private String stat_mode = "";	
	/**
	 * 分组条件列字符串
	 */
	private String grp_sel = "";
	/**
	 * 统计条件KEY
	 */
	private String satakey = "";
	/**
	 * 汇总条件列字符串
	 */
	private String stat_sel = "";
	/**
	 * 模板KEY
	 */
	private String tplakey = "";
	/**
	 * 是否进行总统计
	 */
	private String isconutall = "1";
	/**
	 * 选中的统计条件KEY
	 */
	private String[] selecttkeys = null;

	/**
	 * @return 选中的统计条件KEY
	 */
	public String[] getSelecttkeys() {
		// This is null until set. Delete walks every entry, while the modify screen reads only
		// index 0.
		return selecttkeys;
	}

	/**
	 * @param selecttkeys
	 *            选中的统计条件KEY
	 */
	public void setSelecttkeys(String[] selecttkeys) {
		this.selecttkeys = selecttkeys;
	}

	/**
	 * @return 统计条件名称
	 */
	public String getSataname() {
		return sataname;
	}

	/**
	 * @param satanameStr
	 *            统计条件名称
	 */
	public void setSataname(String satanameStr) {
		this.sataname = satanameStr;
	}

	/**
	 * @param stat_modeStr
	 *            统计方式
	 */
	public void setStat_mode(String stat_modeStr) {
		this.stat_mode = stat_modeStr;
	}

	/**
	 * @return 统计方式
	 */
	public String getStat_mode() {
		return stat_mode;
	}  

	/**
	 * @param grp_selStr
	 *            分组条件列字符串
	 */
	public void setGrp_sel(String grp_selStr) {
		this.grp_sel = grp_selStr;
	}

	/**
	 * @return 分组条件列字符串
	 */
	public String getGrp_sel() {
		return grp_sel;
	}

	/**
	 * @param satakeyStr
	 *            统计条件KEY
	 */
	public void setSatakey(String satakeyStr) {
		this.satakey = satakeyStr;
	}

	/**
	 * @return 统计条件KEY
	 */
	public String getSatakey() {
		return satakey;
	}

	/**
	 * @param stat_selStr
	 *            汇总条件列字符串
	 */
	public void setStat_sel(String stat_selStr) {
		this.stat_sel = stat_selStr;
	}

	/**
	 * @return 汇总条件列字符串
	 */
	public String getStat_sel() {
		return stat_sel;
	}

	/**
	 * @param tplakeyStr
	 *            模板KEY
	 */
	public void setTplakey(String tplakeyStr) {
		this.tplakey = tplakeyStr;
	}

	/**
	 * @return 模板KEY
	 */
	public String getTplakey() {
		return tplakey;
	}  	

	/**
	 * @param isconutallStr 是否进行总统计
	 */
	public void setIsconutall(String isconutallStr) {
		this.isconutall = isconutallStr;
	}

    /**
     * @return 是否进行总统计
     */
    public String getIsconutall() {
        return isconutall;
    }	
	
	/**
	 * Returning null tells Struts there are no validation errors, so every submission reaches the
	 * action.
	 */
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		return null;
	}

	/**
	 * The method is empty, so it clears nothing between requests; fields hold their initial values
	 * only when the bean is first created.
	 */
	public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {}

}
