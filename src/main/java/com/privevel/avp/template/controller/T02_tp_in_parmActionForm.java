/*
 * Carries one input parameter's request values and the chosen parameter keys as bean properties.
 * Struts fills them through the setters by parameter name, and pages read them through the
 * getters. The form mixes String fields, Integer fields and one String[]. Several fields start
 * with values: displen starts at 20, sysinparmkey and its five variant fields at 0, and isness and
 * keyvisible at "1". Nothing here picks among the sysinparmkey variants or the target code fields,
 * so each property stays independent.
 */
package com.privevel.avp.template.controller;

import org.apache.struts.action.ActionForm;

/**
 * Form of a template's input parameters (copied to and from T02_tp_in_parm). The page chooses
 * the system parameter in one of sysinparmkey_sys, _user, _user_m, _right or orgAuth by
 * parmtype, and the target in targetcde, targetcde_tree or targetcdeh; parmkeys are the chosen
 * parameters.
 */
public class T02_tp_in_parmActionForm extends ActionForm {

	/**
	 * Struts sets only the properties present in the request. On a new form, any absent one keeps
	 * the initializer shown here.
	 */
	private String tplakey = "";   //模板编号
	private String parmkey = "";   //参数编号
	private String sysinparmcd = "";   //参数编码
	private String parmname = "";   //参数名称
	private String dispname = "";   //显示名称
	/**
	 * dispseq, maxlen and minlen start as null, so readers must test for null before unboxing.
	 * Nothing here checks that minlen is at most maxlen.
	 */
	private Integer dispseq = null;   //显示顺序
	/**
	 * displen starts at 20, so a form never given a display length still reports 20.
	 */
	private Integer displen = new Integer(20);   //显示长度
	private Integer maxlen = null;   //最大长度
	private Integer minlen = null;   //最小长度
	private String parmtype = "";   //参数类型
	private String parmtype_disp = "";
	private String parmintype = "";
	/**
	 * sysinparmkey and the variant fields after it start at 0, not null. A getter on an unset
	 * field returns 0, which cannot be told apart from a 0 that was set.
	 */
	private Integer sysinparmkey = new Integer(0);   //系统参数编号
	private Integer sysinparmkey_sys = new Integer(0);   //系统预置参数
	private Integer sysinparmkey_user = new Integer(0);   //用户自定义参数
	private Integer sysinparmkey_user_m = new Integer(0);   //用户信息参数
	private Integer sysinparmkey_right = new Integer(0);   //机构权限参数
	private Integer orgAuth = new Integer(0);   //用户机构参数
	/**
	 * targetcde, targetcde_tree and targetcdeh are separate strings, each with its own display
	 * field. Setting one leaves the others unchanged.
	 */
	private String targetcde = "";   //目标编码
	private String targetcde_disp = "";
	private String targetcde_tree = "";   //树形目标编码
	private String targetcde_tree_disp = "";
	private String targetcdeh = "";   //目标编码（隐藏）
	private String targetcdehname = "";
	/**
	 * isness starts as "1" and keyvisible, further down, also as "1". All other String fields
	 * start as "".
	 */
	private String isness = "1";   //是否必输
	private String isness_disp = "";
	private String defaultval = "";   //默认值
	private String indatatype = "";   //输入数据类型
	private String warning = "";   //提示信息
	private String des = "";   //说明
	private String systemflag = "";   //系统标志
	private String keyvisible = "1";   //是否参与主键
	/**
	 * parmkeys is null until set, so readers must test for null as well as for length 0.
	 */
	private String[] parmkeys = null;   //选中的参数

	public String getTplakey() {
		return tplakey;
	}

	public void setTplakey(String tplakey) {
		this.tplakey = tplakey;
	}

	public String getParmkey() {
		return parmkey;
	}

	public void setParmkey(String parmkey) {
		this.parmkey = parmkey;
	}

	public String getSysinparmcd() {
		return sysinparmcd;
	}

	public void setSysinparmcd(String sysinparmcd) {
		this.sysinparmcd = sysinparmcd;
	}

	public String getParmname() {
		return parmname;
	}

	public void setParmname(String parmname) {
		this.parmname = parmname;
	}

	public String getDispname() {
		return dispname;
	}

	public void setDispname(String dispname) {
		this.dispname = dispname;
	}

	public Integer getDispseq() {
		return dispseq;
	}

	public void setDispseq(Integer dispseq) {
		this.dispseq = dispseq;
	}

	public Integer getDisplen() {
		return displen;
	}

	/**
	 * Accepts null, which replaces the start value of 20; getDisplen then returns null.
	 */
	public void setDisplen(Integer displen) {
		this.displen = displen;
	}

	public Integer getMaxlen() {
		return maxlen;
	}

	public void setMaxlen(Integer maxlen) {
		this.maxlen = maxlen;
	}

	public Integer getMinlen() {
		return minlen;
	}

	public void setMinlen(Integer minlen) {
		this.minlen = minlen;
	}

	public String getParmtype() {
		return parmtype;
	}

	public void setParmtype(String parmtype) {
		this.parmtype = parmtype;
	}

	public String getParmtype_disp() {
		return parmtype_disp;
	}

	public void setParmtype_disp(String parmtype_disp) {
		this.parmtype_disp = parmtype_disp;
	}

	public String getParmintype() {
		return parmintype;
	}

	public void setParmintype(String parmintype) {
		this.parmintype = parmintype;
	}

	public Integer getSysinparmkey() {
		return sysinparmkey;
	}

	public void setSysinparmkey(Integer sysinparmkey) {
		this.sysinparmkey = sysinparmkey;
	}

	public Integer getSysinparmkey_sys() {
		return sysinparmkey_sys;
	}

	public void setSysinparmkey_sys(Integer sysinparmkey_sys) {
		this.sysinparmkey_sys = sysinparmkey_sys;
	}

	public Integer getSysinparmkey_user() {
		return sysinparmkey_user;
	}

	public void setSysinparmkey_user(Integer sysinparmkey_user) {
		this.sysinparmkey_user = sysinparmkey_user;
	}

	public Integer getSysinparmkey_user_m() {
		return sysinparmkey_user_m;
	}

	public void setSysinparmkey_user_m(Integer sysinparmkey_user_m) {
		this.sysinparmkey_user_m = sysinparmkey_user_m;
	}

	public Integer getSysinparmkey_right() {
		return sysinparmkey_right;
	}

	public void setSysinparmkey_right(Integer sysinparmkey_right) {
		this.sysinparmkey_right = sysinparmkey_right;
	}

	public Integer getOrgAuth() {
		return orgAuth;
	}

	/**
	 * The bean property is orgAuth, in camel case, unlike the underscore names of the sysinparmkey
	 * fields. The request parameter must be spelled the same way.
	 */
	public void setOrgAuth(Integer orgAuth) {
		this.orgAuth = orgAuth;
	}

	public String getTargetcde() {
		return targetcde;
	}

	public void setTargetcde(String targetcde) {
		this.targetcde = targetcde;
	}

	public String getTargetcde_disp() {
		return targetcde_disp;
	}

	public void setTargetcde_disp(String targetcde_disp) {
		this.targetcde_disp = targetcde_disp;
	}

	public String getTargetcde_tree() {
		return targetcde_tree;
	}

	public void setTargetcde_tree(String targetcde_tree) {
		this.targetcde_tree = targetcde_tree;
	}

	public String getTargetcde_tree_disp() {
		return targetcde_tree_disp;
	}

	public void setTargetcde_tree_disp(String targetcde_tree_disp) {
		this.targetcde_tree_disp = targetcde_tree_disp;
	}

	public String getTargetcdeh() {
		return targetcdeh;
	}

	/**
	 * targetcdeh is stored on its own; targetcdehname is not filled from it.
	 */
	public void setTargetcdeh(String targetcdeh) {
		this.targetcdeh = targetcdeh;
	}

	public String getTargetcdehname() {
		return targetcdehname;
	}

	public void setTargetcdehname(String targetcdehname) {
		this.targetcdehname = targetcdehname;
	}

	public String getIsness() {
		return isness;
	}

	public void setIsness(String isness) {
		this.isness = isness;
	}

	public String getIsness_disp() {
		return isness_disp;
	}

	public void setIsness_disp(String isness_disp) {
		this.isness_disp = isness_disp;
	}

	public String getDefaultval() {
		return defaultval;
	}

	public void setDefaultval(String defaultval) {
		this.defaultval = defaultval;
	}

	public String getIndatatype() {
		return indatatype;
	}

	public void setIndatatype(String indatatype) {
		this.indatatype = indatatype;
	}

	public String getWarning() {
		return warning;
	}

	public void setWarning(String warning) {
		this.warning = warning;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public String getSystemflag() {
		return systemflag;
	}

	/**
	 * systemflag is plain text with no check against known values.
	 */
	public void setSystemflag(String systemflag) {
		this.systemflag = systemflag;
	}

	public String getKeyvisible() {
		return keyvisible;
	}

	public void setKeyvisible(String keyvisible) {
		this.keyvisible = keyvisible;
	}

	/**
	 * Returns the stored array itself, not a copy.
	 */
	public String[] getParmkeys() {
		return parmkeys;
	}

	/**
	 * Keeps the caller's array as given, including null, without copying it.
	 */
	public void setParmkeys(String[] parmkeys) {
		this.parmkeys = parmkeys;
	}
}
