package com.privevel.avp.template.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class T02_tp_logActionForm extends ActionForm {
	/** 模板缺省流水号 * */
	private String tplakey = "";
	/** 模板名称 * */
	private String tplaname = "";
	/** username* */
	private String username = "";
	/** realname* */
	private String realname = "";
	/** accaddr* */
	private String accaddr = "";
	/**
	 * 查询日期
	 */
	private String qrydtt = "";
	/**
	 * 查询条件
	 */
	private String qrycond = "";

	/**
	 * 查询类型
	 */
	private String qrytype = "";
	/**
	 * 开始记录
	 */
	private String beginrecno = "";
	/**
	 * 结束记录
	 */
	private String endrecno = "";
	/**
	 * 查询时间
	 */
	private String qrydtt_disp = "";

	/**
	 * 选择
	 */
	private String[] selectedtplakey = null;
	/** 用于自己定制 Log查询操作 **/
	private String qrydtt_min = "";
	private String qrydtt_max = "";

	public String getQrydtt_max() {
		return qrydtt_max;
	}

	public void setQrydtt_max(String qrydttMax) {
		qrydtt_max = qrydttMax;
	}

	public String getQrydtt_min() {
		return qrydtt_min;
	}

	public void setQrydtt_min(String qrydttMin) {
		qrydtt_min = qrydttMin;
	}

	public void setTplakey(String tplakeyStr) {
		tplakey = tplakeyStr;
	}

	public String getTplakey() {
		return tplakey;
	}

	public ActionErrors validate(ActionMapping actionMapping,
			HttpServletRequest httpServletRequest) {
		return null;
	}

	public void reset(ActionMapping actionMapping,
			HttpServletRequest httpServletRequest) {
	}

	/**
	 * @return Returns the accaddr.
	 */
	public String getAccaddr() {
		return accaddr;
	}

	/**
	 * @param accaddr
	 *            The accaddr to set.
	 */
	public void setAccaddr(String accaddr) {
		this.accaddr = accaddr;
	}

	/**
	 * @return Returns the beginrecno.
	 */
	public String getBeginrecno() {
		return beginrecno;
	}

	/**
	 * @param beginrecno
	 *            The beginrecno to set.
	 */
	public void setBeginrecno(String beginrecno) {
		this.beginrecno = beginrecno;
	}

	/**
	 * @return Returns the endrecno.
	 */
	public String getEndrecno() {
		return endrecno;
	}

	/**
	 * @param endrecno
	 *            The endrecno to set.
	 */
	public void setEndrecno(String endrecno) {
		this.endrecno = endrecno;
	}

	/**
	 * @return Returns the realname.
	 */
	public String getRealname() {
		return realname;
	}

	/**
	 * @param realname
	 *            The realname to set.
	 */
	public void setRealname(String realname) {
		this.realname = realname;
	}

	/**
	 * @return Returns the selectedtplakey.
	 */
	public String[] getSelectedtplakey() {
		return selectedtplakey;
	}

	/**
	 * @param selectedtplakey
	 *            The selectedtplakey to set.
	 */
	public void setSelectedtplakey(String[] selectedtplakey) {
		this.selectedtplakey = selectedtplakey;
	}

	/**
	 * @return Returns the tplaname.
	 */
	public String getTplaname() {
		return tplaname;
	}

	/**
	 * @param tplaname
	 *            The tplaname to set.
	 */
	public void setTplaname(String tplaname) {
		this.tplaname = tplaname;
	}

	/**
	 * @return Returns the username.
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * @param username
	 *            The username to set.
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * @return Returns the qrycond.
	 */
	public String getQrycond() {
		return qrycond;
	}

	/**
	 * @param qrycond
	 *            The qrycond to set.
	 */
	public void setQrycond(String qrycond) {
		this.qrycond = qrycond;
	}

	/**
	 * @return Returns the qrydtt.
	 */
	public String getQrydtt() {
		return qrydtt;
	}

	/**
	 * @param qrydtt
	 *            The qrydtt to set.
	 */
	public void setQrydtt(String qrydtt) {
		this.qrydtt = qrydtt;
	}

	/**
	 * @return Returns the qrytype.
	 */
	public String getQrytype() {
		return qrytype;
	}

	/**
	 * @param qrytype
	 *            The qrytype to set.
	 */
	public void setQrytype(String qrytype) {
		this.qrytype = qrytype;
	}

	/**
	 * @return Returns the qrydtt_disp.
	 */
	public String getQrydtt_disp() {
		return qrydtt_disp;
	}

	/**
	 * @param qrydttDisp
	 *            The qrydtt_disp to set.
	 */
	public void setQrydtt_disp(String qrydttDisp) {
		qrydtt_disp = qrydttDisp;
	}

}
