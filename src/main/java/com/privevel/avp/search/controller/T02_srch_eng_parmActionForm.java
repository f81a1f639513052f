/*
 * Struts form bean that carries one search-engine parameter record between request, page and
 * action. It holds codes such as category, mode and type, their display texts, length limits,
 * order, audit data, deployment-target keys, and an array of several parameter keys. Struts fills
 * it through the setters and pages read it through the getters; no method reads or changes any
 * field other than its own. It does no validation and no reset, so whatever the framework or an
 * action puts in stays until it is overwritten.
 */
package com.privevel.avp.search.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class T02_srch_eng_parmActionForm extends ActionForm {
	/**
	 * Every String field except keyvisible starts as the empty string and every Integer field as
	 * zero, so a fresh form shows blanks and 0 rather than null; the setters store their argument
	 * unchanged, null included, so these defaults hold only until a setter is called.
	 */
	private String srchengkey = "";/* 搜索引擎编号 */
	private String parmkey = "";	/* 搜索条件key */
	private String parmname = "";/* 参数名称 */
	private String parmdes = "";/* 参数详细说明 */
	private String warning = "";/* 参数填写警告信息 */
	private String parmcate = "";/* 参数分类 */
	private String parmcate_disp = "";/* 参数分类显示*/
	private String parmmode = "";/* 参数模式 */
	private String parmmode_disp= "";/*参数模式显示*/
	private String parmtype = "";/* 参数类型 */
	private String parmtype_disp = "";/* 参数类型显示 */
	/**
	 * The length and order fields are boxed Integer rather than int, so they can hold null when a
	 * caller passes one; each initializer creates its own zero object.
	 */
	private Integer displen = new Integer(0); /* 显示长度 */
	private Integer minlen = new Integer(0); /* 最小长度 */
	private Integer maxlen = new Integer(0); /* 最大长度 */
	private String tagetcod = "";/* TAG变量名称 */
	private String defaultval = "";/* 默认值 */
	private Integer dispseq = new Integer(0); /*显示顺序*/
	/**
	 * sysinparmkey is a String, while its _sys, _user, _user_m and _right variants are separate
	 * Integer fields; nothing in this class derives one from another, so each must be set on its
	 * own.
	 */
	private String sysinparmkey = ""; /*系统内部码*/
	private Integer sysinparmkey_sys = new Integer(0);/*系统侧系统内部码*/ 
	private Integer sysinparmkey_user = new Integer(0);/*用户侧系统内部码*/
	private Integer sysinparmkey_user_m = new Integer(0);/*用户侧小于0的系统内部码*/
	private Integer sysinparmkey_right = new Integer(0);/*前台页面需要*/
	private String ishidecol = ""; /*是否隐藏显示*/
	private String isness = "";/*判断该参数是否为必填项目*/
	private String isness_disp= "";/*判断该参数是否为必填项目显示*/
	private String createdate = "";/*创建时间*/
	private String creator = "";/*创建人*/
	private String creator_disp= "";/*创建人显示*/
	private String modifydate = "";/*更新时间*/
	private String modifier = "";/*更新人*/
	private String modifier_disp= "";/*更新人的显示*/
	private String issysparm = ""; /* 是否系统参数 */
	private String issysparm_disp = ""; /* 是否系统参数显示 */
	private String systemflag = ""; /* 前台页面需要 */
	/**
	 * keyvisible is the one String field with a non-empty start value, "1"; because reset is
	 * empty, a value set on an earlier request is not put back to "1" when the same form instance
	 * is reused.
	 */
	private String keyvisible = "1";/*显示搜索引擎编号*/
	private String targetcdeh = "";/*所属部署目标*/
	private String targetcdehname = "";/*所属部署目标名称*/
	private String targetcde = ""; /*参数所属部署目标*/
	private String targetcde_tree = "";/*参数所属部署目标*/
	/**
	 * parmkeys has no initializer, so unlike the other fields it is null until setParmkeys runs,
	 * and getParmkeys can return null.
	 */
	private String[] parmkeys;
	
	// getters and setters
	public String getTargetcde_tree() {
		return targetcde_tree;
	}

	/**
	 * The property name that Struts and bean utilities use comes from the method name,
	 * targetcde_tree, not from the parameter name.
	 */
	public void setTargetcde_tree(String targetcdeTree) {
		targetcde_tree = targetcdeTree;
	}
	public String getTargetcde() {
		return targetcde;
	}

	public void setTargetcde(String targetcde) {
		this.targetcde = targetcde;
	}
	/**
	 * Returns the stored array itself, so a caller that changes its elements changes the form's
	 * contents.
	 */
	public String[] getParmkeys() {
		return parmkeys;
	}

	public void setParmkeys(String[] parmkeys) {
		this.parmkeys = parmkeys;
	}
	public void setIssysparm(String issysparmStr) {
		issysparm = issysparmStr;
	}

	public String getIssysparm() {
		return (issysparm);
	}

	public String getParmname() {
		return parmname;
	}

	public void setParmname(String parmname) {
		this.parmname = parmname;
	}

	public void setDisplen(Integer idisplen) {
		displen = idisplen;
	}

	public Integer getDisplen() {
		return (displen);
	}

	public void setIshidecol(String ishidecolStr) {
		ishidecol = ishidecolStr;
	}

	public String getIshidecol() {
		return (ishidecol);
	}

	public void setModifydate(String modifydateStr) {
		modifydate = modifydateStr;
	}

	public String getModifydate() {
		return (modifydate);
	}

	public void setCreator(String creatorStr) {
		creator = creatorStr;
	}

	public String getCreator() {
		return (creator);
	}

	public void setIsness(String isnessStr) {
		isness = isnessStr;
	}

	public String getIsness() {
		return (isness);
	}

	public void setSrchengkey(String srchengkeyStr) {
		srchengkey = srchengkeyStr;
	}

	public String getSrchengkey() {
		return (srchengkey);
	}

	public void setDispseq(Integer idispseq) {
		dispseq = idispseq;
	}

	public Integer getDispseq() {
		return (dispseq);
	}

	public void setParmmode(String parmmodeStr) {
		parmmode = parmmodeStr;
	}

	public String getParmmode() {
		return (parmmode);
	}

	public void setParmdes(String parmdesStr) {
		parmdes = parmdesStr;
	}

	public String getParmdes() {
		return (parmdes);
	}

	public void setParmcate(String parmcateStr) {
		parmcate = parmcateStr;
	}

	public String getParmcate() {
		return (parmcate);
	}

	public void setCreatedate(String createdateStr) {
		createdate = createdateStr;
	}

	public String getCreatedate() {
		return (createdate);
	}

	public void setMinlen(Integer iminlen) {
		minlen = iminlen;
	}

	public Integer getMinlen() {
		return (minlen);
	}

	public void setParmkey(String parmkeyStr) {
		parmkey = parmkeyStr;
	}

	public String getParmkey() {
		return (parmkey);
	}

	public void setDefaultval(String defaultvalStr) {
		defaultval = defaultvalStr;
	}

	public String getDefaultval() {
		return (defaultval);
	}

	public void setModifier(String modifierStr) {
		modifier = modifierStr;
	}

	public String getModifier() {
		return (modifier);
	}

	public void setSysinparmkey(String sysinparmkeyStr) {
		sysinparmkey = sysinparmkeyStr;
	}

	public String getSysinparmkey() {
		return (sysinparmkey);
	}

	public void setMaxlen(Integer imaxlen) {
		maxlen = imaxlen;
	}

	public Integer getMaxlen() {
		return (maxlen);
	}

	public void setWarning(String warningStr) {
		warning = warningStr;
	}

	public String getWarning() {
		return (warning);
	}

	public void setParmtype(String parmtypeStr) {
		parmtype = parmtypeStr;
	}

	public String getParmtype() {
		return (parmtype);
	}

	public void setTagetcod(String tagetcodStr) {
		tagetcod = tagetcodStr;
	}

	public String getTagetcod() {
		return (tagetcod);
	}


	/**
	 * Returning null tells Struts there are no errors, so every submitted form goes on to the
	 * action, and checks such as minlen, maxlen or isness must be made elsewhere.
	 */
	public ActionErrors validate(ActionMapping actionMapping,HttpServletRequest httpServletRequest) {
		return null;
	}

	/**
	 * Left empty, so Struts clears nothing before it populates the form from a new request; a
	 * field absent from that request keeps its earlier or default value.
	 */
	public void reset(ActionMapping actionMapping,HttpServletRequest httpServletRequest){}

	/**
	 * Each _disp field is a separate slot beside its code field, for example parmcate_disp beside
	 * parmcate; setting the code does not fill the display text, so whoever loads one must also
	 * load the other.
	 */
	public String getParmcate_disp() {
		return parmcate_disp;
	}

	public void setParmcate_disp(String parmcateDisp) {
		parmcate_disp = parmcateDisp;
	}

	public String getParmmode_disp() {
		return parmmode_disp;
	}

	public void setParmmode_disp(String parmmodeDisp) {
		parmmode_disp = parmmodeDisp;
	}

	public String getParmtype_disp() {
		return parmtype_disp;
	}

	public void setParmtype_disp(String parmtypeDisp) {
		parmtype_disp = parmtypeDisp;
	}

	public String getIsness_disp() {
		return isness_disp;
	}

	public void setIsness_disp(String isnessDisp) {
		isness_disp = isnessDisp;
	}

	public Integer getSysinparmkey_sys() {
		return sysinparmkey_sys;
	}

	public void setSysinparmkey_sys(Integer sysinparmkeySys) {
		sysinparmkey_sys = sysinparmkeySys;
	}

	public Integer getSysinparmkey_user() {
		return sysinparmkey_user;
	}

	public void setSysinparmkey_user(Integer sysinparmkeyUser) {
		sysinparmkey_user = sysinparmkeyUser;
	}

	public Integer getSysinparmkey_user_m() {
		return sysinparmkey_user_m;
	}

	public void setSysinparmkey_user_m(Integer sysinparmkeyUserM) {
		sysinparmkey_user_m = sysinparmkeyUserM;
	}

	public String getTargetcdeh() {
		return targetcdeh;
	}

	public void setTargetcdeh(String targetcdeh) {
		this.targetcdeh = targetcdeh;
	}

	public String getTargetcdehname() {
		return targetcdehname;
	}

	public void setTargetcdehname(String targetcdehname) {
		this.targetcdehname = targetcdehname;
	}

	public String getIssysparm_disp() {
		return issysparm_disp;
	}

	public void setIssysparm_disp(String issysparmDisp) {
		issysparm_disp = issysparmDisp;
	}

	public String getCreator_disp() {
		return creator_disp;
	}

	public void setCreator_disp(String creatorDisp) {
		creator_disp = creatorDisp;
	}

	public String getModifier_disp() {
		return modifier_disp;
	}

	public void setModifier_disp(String modifierDisp) {
		modifier_disp = modifierDisp;
	}

	public String getSystemflag() {
		return systemflag;
	}

	public void setSystemflag(String systemflag) {
		this.systemflag = systemflag;
	}

	public Integer getSysinparmkey_right() {
		return sysinparmkey_right;
	}

	public void setSysinparmkey_right(Integer sysinparmkeyRight) {
		sysinparmkey_right = sysinparmkeyRight;
	}

	public String getKeyvisible() {
		return keyvisible;
	}

	public void setKeyvisible(String keyvisible) {
		this.keyvisible = keyvisible;
	}
}
