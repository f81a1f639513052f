/*
 * Carries one result column's request values and the chosen column keys as bean properties. Struts
 * fills them by parameter name through the setters, and pages read them through the getters. Every
 * field except selectedOutcolkey is a String starting as "", while selectedOutcolkey starts as
 * null. No method converts, checks or links the values; each property is read and written only by
 * its own pair of methods.
 */
package com.privevel.avp.template.controller;

import org.apache.struts.action.ActionForm;

/**
 * Form of a template's result columns (copied to and from T02_tp_exec_rst): a column, the
 * relations and order of the related tables, the grouping, and the chosen columns
 * (selectedOutcolkey).
 */
public class T02_tp_exec_rstActionForm extends ActionForm {

	/**
	 * Only the properties whose parameters appear in a request are set on it. The others keep ""
	 * on a new form.
	 */
	private String tplakey = "";   //模板编号
	private String outcolkey = "";   //输出列编号
	private String outcolcd = "";   //输出列代码
	private String outcolname = "";   //输出列名称
	/**
	 * colaliascd is kept as given, with no check on its characters or length.
	 */
	private String colaliascd = "";   //列别名
	private String outcoltype = "";   //输出列类型
	private String coldatatype = "";   //列数据类型
	/**
	 * isout is text, not a boolean, so any value the page sends is stored.
	 */
	private String isout = "";   //是否输出
	private String pseudocode = "";
	private String dispcolkey = "";
	private String dispstyle = "";
	private String colcnname = "";
	/**
	 * colenname and colenname1..colenname5 are separate properties. No method joins, orders or
	 * fills them from one another.
	 */
	private String colenname = "";
	private String colenname1 = "";
	private String colenname2 = "";
	private String colenname3 = "";
	private String colenname4 = "";
	private String colenname5 = "";
	/**
	 * numvalue is held as text. "" stands for unset, and any caller needing a number must parse it
	 * and handle non-digits.
	 */
	private String numvalue = "";
	private String function = "";
	private String paravalue = "";
	private String funcdes = "";
	private String funccnname = "";
	private String funcenname = "";   //统计函数
	private String parmcd = "";   //条件参数代码
	/**
	 * tplarelacond and tplpseuarelacond are independent, so setting one leaves the other as it
	 * was. The same holds for ordercd and pseuordercd, and for groupcol and preugroupcol.
	 */
	private String tplarelacond = "";   //表关联条件
	private String tplpseuarelacond = "";
	private String ordercd = "";   //排序
	private String pseuordercd = "";
	private String sortstyle = "";   //排序样式
	private String groupcond = "";   //分组条件
	private String tablenames = "";
	private String tabrealkey = "";
	private String tabcnname = "";
	private String groupcol = "";
	private String groupseq = "";
	private String groupvalue = "";
	private String preugroupcol = "";
	private String preugroupvalue = "";
	private String other = "";
	/**
	 * scale and precision are strings, not numbers, with no range or numeric check here.
	 */
	private String scale = "";
	private String precision = "";
	/**
	 * selectedOutcolkey is null, not an empty array, until its setter runs, so readers must test
	 * for null before reading its length.
	 */
	private String[] selectedOutcolkey = null;   //选中的输出列

	public String getTplakey() {
		return tplakey;
	}

	/**
	 * Setters store their argument as given. A null replaces the "" start value, and the getter
	 * then returns null.
	 */
	public void setTplakey(String tplakey) {
		this.tplakey = tplakey;
	}

	public String getOutcolkey() {
		return outcolkey;
	}

	public void setOutcolkey(String outcolkey) {
		this.outcolkey = outcolkey;
	}

	public String getOutcolcd() {
		return outcolcd;
	}

	public void setOutcolcd(String outcolcd) {
		this.outcolcd = outcolcd;
	}

	public String getOutcolname() {
		return outcolname;
	}

	public void setOutcolname(String outcolname) {
		this.outcolname = outcolname;
	}

	public String getColaliascd() {
		return colaliascd;
	}

	public void setColaliascd(String colaliascd) {
		this.colaliascd = colaliascd;
	}

	public String getOutcoltype() {
		return outcoltype;
	}

	public void setOutcoltype(String outcoltype) {
		this.outcoltype = outcoltype;
	}

	public String getColdatatype() {
		return coldatatype;
	}

	public void setColdatatype(String coldatatype) {
		this.coldatatype = coldatatype;
	}

	public String getIsout() {
		return isout;
	}

	public void setIsout(String isout) {
		this.isout = isout;
	}

	public String getPseudocode() {
		return pseudocode;
	}

	public void setPseudocode(String pseudocode) {
		this.pseudocode = pseudocode;
	}

	public String getDispcolkey() {
		return dispcolkey;
	}

	public void setDispcolkey(String dispcolkey) {
		this.dispcolkey = dispcolkey;
	}

	public String getDispstyle() {
		return dispstyle;
	}

	public void setDispstyle(String dispstyle) {
		this.dispstyle = dispstyle;
	}

	public String getColcnname() {
		return colcnname;
	}

	public void setColcnname(String colcnname) {
		this.colcnname = colcnname;
	}

	public String getColenname() {
		return colenname;
	}

	public void setColenname(String colenname) {
		this.colenname = colenname;
	}

	public String getColenname1() {
		return colenname1;
	}

	public void setColenname1(String colenname1) {
		this.colenname1 = colenname1;
	}

	public String getColenname2() {
		return colenname2;
	}

	public void setColenname2(String colenname2) {
		this.colenname2 = colenname2;
	}

	public String getColenname3() {
		return colenname3;
	}

	public void setColenname3(String colenname3) {
		this.colenname3 = colenname3;
	}

	public String getColenname4() {
		return colenname4;
	}

	public void setColenname4(String colenname4) {
		this.colenname4 = colenname4;
	}

	public String getColenname5() {
		return colenname5;
	}

	public void setColenname5(String colenname5) {
		this.colenname5 = colenname5;
	}

	public String getNumvalue() {
		return numvalue;
	}

	public void setNumvalue(String numvalue) {
		this.numvalue = numvalue;
	}

	public String getFunction() {
		return function;
	}

	public void setFunction(String function) {
		this.function = function;
	}

	public String getParavalue() {
		return paravalue;
	}

	public void setParavalue(String paravalue) {
		this.paravalue = paravalue;
	}

	public String getFuncdes() {
		return funcdes;
	}

	public void setFuncdes(String funcdes) {
		this.funcdes = funcdes;
	}

	public String getFunccnname() {
		return funccnname;
	}

	public void setFunccnname(String funccnname) {
		this.funccnname = funccnname;
	}

	public String getFuncenname() {
		return funcenname;
	}

	public void setFuncenname(String funcenname) {
		this.funcenname = funcenname;
	}

	public String getParmcd() {
		return parmcd;
	}

	public void setParmcd(String parmcd) {
		this.parmcd = parmcd;
	}

	public String getTplarelacond() {
		return tplarelacond;
	}

	public void setTplarelacond(String tplarelacond) {
		this.tplarelacond = tplarelacond;
	}

	public String getTplpseuarelacond() {
		return tplpseuarelacond;
	}

	public void setTplpseuarelacond(String tplpseuarelacond) {
		this.tplpseuarelacond = tplpseuarelacond;
	}

	public String getOrdercd() {
		return ordercd;
	}

	public void setOrdercd(String ordercd) {
		this.ordercd = ordercd;
	}

	public String getPseuordercd() {
		return pseuordercd;
	}

	public void setPseuordercd(String pseuordercd) {
		this.pseuordercd = pseuordercd;
	}

	public String getSortstyle() {
		return sortstyle;
	}

	public void setSortstyle(String sortstyle) {
		this.sortstyle = sortstyle;
	}

	public String getGroupcond() {
		return groupcond;
	}

	/**
	 * groupcond is kept as one string; nothing here splits it or matches it against groupcol.
	 */
	public void setGroupcond(String groupcond) {
		this.groupcond = groupcond;
	}

	public String getTablenames() {
		return tablenames;
	}

	public void setTablenames(String tablenames) {
		this.tablenames = tablenames;
	}

	public String getTabrealkey() {
		return tabrealkey;
	}

	public void setTabrealkey(String tabrealkey) {
		this.tabrealkey = tabrealkey;
	}

	public String getTabcnname() {
		return tabcnname;
	}

	public void setTabcnname(String tabcnname) {
		this.tabcnname = tabcnname;
	}

	public String getGroupcol() {
		return groupcol;
	}

	public void setGroupcol(String groupcol) {
		this.groupcol = groupcol;
	}

	public String getGroupseq() {
		return groupseq;
	}

	public void setGroupseq(String groupseq) {
		this.groupseq = groupseq;
	}

	public String getGroupvalue() {
		return groupvalue;
	}

	public void setGroupvalue(String groupvalue) {
		this.groupvalue = groupvalue;
	}

	public String getPreugroupcol() {
		return preugroupcol;
	}

	/**
	 * preugroupcol and groupcol are set separately; neither setter touches the other field.
	 */
	public void setPreugroupcol(String preugroupcol) {
		this.preugroupcol = preugroupcol;
	}

	public String getPreugroupvalue() {
		return preugroupvalue;
	}

	public void setPreugroupvalue(String preugroupvalue) {
		this.preugroupvalue = preugroupvalue;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public String getScale() {
		return scale;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	public String getPrecision() {
		return precision;
	}

	/**
	 * Any text is accepted for precision, including values that do not parse as numbers.
	 */
	public void setPrecision(String precision) {
		this.precision = precision;
	}

	/**
	 * Returns the stored array itself, not a copy, so changes to its elements affect the form.
	 */
	public String[] getSelectedOutcolkey() {
		return selectedOutcolkey;
	}

	/**
	 * Keeps the caller's array without copying and accepts null.
	 */
	public void setSelectedOutcolkey(String[] selectedOutcolkey) {
		this.selectedOutcolkey = selectedOutcolkey;
	}
}
