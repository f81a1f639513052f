/*
 * Holds the template screens' request values as String, Integer and String[] bean properties.
 * Struts fills them through the setters by parameter name, and pages read them through the
 * getters. No method checks, parses or links one value to another; each field is read and written
 * only by its own getter and setter pair. Most String fields start as "", so their getters return
 * a non-null value until a setter is given null. condnum, speckey, tplakeys and taskkeys start as
 * null, and backexec starts as "0".
 */
package com.privevel.avp.template.controller;

import org.apache.struts.action.ActionForm;

/**
 * Form of the template screens: the template's base attributes (copied to and from
 * T02_tp_bas_inf), the search of the template lists, the chosen templates (tplakeys, each
 * "tplakey||tplatype") and the result modes as the check boxes rsltmode1..rsltmode12.
 */
public class T02_tp_bas_infActionForm extends ActionForm {

	/**
	 * Struts sets only the properties whose parameters the request carries. On a fresh form, any
	 * field the request leaves out keeps the initializer written here.
	 */
	private String tplakey = "";   //模板编号
	private String tplaname = "";   //模板名称
	private String tplacd = "";   //模板代码
	private String tplacatecd = "";   //模板分类
	/**
	 * Each _name and _disp field is a property of its own, apart from the code field beside it.
	 * Nothing here fills it from that code, so it holds only what its setter was given.
	 */
	private String tplacatecd_name = "";
	private String tplatype = "";   //模板类型
	private String tplatype_disp = "";
	private String busstypecd = "";   //业务类型
	private String busstypecd_disp = "";
	private String fundes = "";   //功能描述
	/**
	 * isdisp and ispage are plain strings, not booleans, so whatever text a page sends is stored
	 * unchanged.
	 */
	private String isdisp = "";
	private String ispage = "";
	/**
	 * pagerecnum is kept as text with no numeric check. Code that turns it into a number must
	 * handle "" and non-digit values itself.
	 */
	private String pagerecnum = "";   //每页记录数
	private String pagetype = "";   //页面类型
	private String rsltdisptype = "";   //结果显示方式
	private String rsltdisptype_disp = "";
	/**
	 * rsltmode and rsltmode1..rsltmode12 are independent properties. No method here builds
	 * rsltmode from the numbered ones or the reverse, so each must be set on its own.
	 */
	private String rsltmode = "";   //结果展示类型
	private String rsltmode1 = "";
	private String rsltmode2 = "";
	private String rsltmode3 = "";
	private String rsltmode4 = "";
	private String rsltmode5 = "";
	private String rsltmode6 = "";
	private String rsltmode7 = "";
	private String rsltmode8 = "";
	private String rsltmode9 = "";
	private String rsltmode10 = "";
	private String rsltmode11 = "";
	private String rsltmode12 = "";
	private String condtype = "";   //条件类型
	/**
	 * condnum is an Integer that starts as null, so a reader must test for null before unboxing it
	 * to an int.
	 */
	private Integer condnum = null;   //条件数量
	private String querytype = "";   //查询类型
	private String qryconncd = "";   //查询连接
	private String qryconncd_disp = "";
	private String useauth = "";   //使用权限
	private String useauth_disp = "";
	private String scriptcd = "";   //脚本
	private String structure = "";   //结构类型
	/**
	 * backexec is the only String field here with a non-empty start value; it reads "0" until its
	 * setter replaces it.
	 */
	private String backexec = "0";   //是否支持后台执行
	private String itemkey = "";
	/**
	 * speckey, like condnum, is an Integer starting as null and needs the same null test before
	 * unboxing.
	 */
	private Integer speckey = null;
	private String dispseq = "";   //显示顺序
	private String publisher = "";   //发布者
	private String publishdate = "";   //发布时间
	private String tplareqstat = "";   //模板审批状态
	/**
	 * tplareqstat_in is stored as one string, separate from tplareqstat; setting either leaves the
	 * other unchanged.
	 */
	private String tplareqstat_in = "";   //模板审批状态IN条件
	private String tplastat = "";   //模板状态
	private String tplastat_disp = "";
	private String creator = "";   //创建人
	private String creator_disp = "";
	private String createdate = "";   //创建时间
	/**
	 * createdate_min and createdate_max are free text. Nothing here checks their format or that
	 * the minimum comes before the maximum.
	 */
	private String createdate_min = "";
	private String createdate_max = "";
	private String modifier = "";   //最后修改人
	private String modifier_disp = "";
	private String modifydate = "";   //最后修改时间
	/**
	 * sort and sort_type are stored as given; nothing here limits them to known column names or
	 * directions.
	 */
	private String sort = "";   //排序字段
	private String sort_type = "";   //排序类型
	private String publish_flag = "";   //公共模型标志
	/**
	 * tplakeys and taskkeys stay null, not empty, until their setters run. Readers must therefore
	 * test for null as well as for length 0.
	 */
	private String[] tplakeys = null;   //选中的模板
	private String[] taskkeys = null;   //选中的后台执行任务

	public String getTplakey() {
		return tplakey;
	}

	/**
	 * Every setter stores its argument as given, including null. A null replaces the "" start
	 * value, and the matching getter then returns null.
	 */
	public void setTplakey(String tplakey) {
		this.tplakey = tplakey;
	}

	public String getTplaname() {
		return tplaname;
	}

	public void setTplaname(String tplaname) {
		this.tplaname = tplaname;
	}

	public String getTplacd() {
		return tplacd;
	}

	public void setTplacd(String tplacd) {
		this.tplacd = tplacd;
	}

	public String getTplacatecd() {
		return tplacatecd;
	}

	public void setTplacatecd(String tplacatecd) {
		this.tplacatecd = tplacatecd;
	}

	public String getTplacatecd_name() {
		return tplacatecd_name;
	}

	public void setTplacatecd_name(String tplacatecd_name) {
		this.tplacatecd_name = tplacatecd_name;
	}

	public String getTplatype() {
		return tplatype;
	}

	public void setTplatype(String tplatype) {
		this.tplatype = tplatype;
	}

	public String getTplatype_disp() {
		return tplatype_disp;
	}

	public void setTplatype_disp(String tplatype_disp) {
		this.tplatype_disp = tplatype_disp;
	}

	public String getBusstypecd() {
		return busstypecd;
	}

	public void setBusstypecd(String busstypecd) {
		this.busstypecd = busstypecd;
	}

	public String getBusstypecd_disp() {
		return busstypecd_disp;
	}

	public void setBusstypecd_disp(String busstypecd_disp) {
		this.busstypecd_disp = busstypecd_disp;
	}

	public String getFundes() {
		return fundes;
	}

	public void setFundes(String fundes) {
		this.fundes = fundes;
	}

	public String getIsdisp() {
		return isdisp;
	}

	public void setIsdisp(String isdisp) {
		this.isdisp = isdisp;
	}

	public String getIspage() {
		return ispage;
	}

	public void setIspage(String ispage) {
		this.ispage = ispage;
	}

	public String getPagerecnum() {
		return pagerecnum;
	}

	public void setPagerecnum(String pagerecnum) {
		this.pagerecnum = pagerecnum;
	}

	public String getPagetype() {
		return pagetype;
	}

	public void setPagetype(String pagetype) {
		this.pagetype = pagetype;
	}

	public String getRsltdisptype() {
		return rsltdisptype;
	}

	public void setRsltdisptype(String rsltdisptype) {
		this.rsltdisptype = rsltdisptype;
	}

	public String getRsltdisptype_disp() {
		return rsltdisptype_disp;
	}

	public void setRsltdisptype_disp(String rsltdisptype_disp) {
		this.rsltdisptype_disp = rsltdisptype_disp;
	}

	public String getRsltmode() {
		return rsltmode;
	}

	public void setRsltmode(String rsltmode) {
		this.rsltmode = rsltmode;
	}

	public String getRsltmode1() {
		return rsltmode1;
	}

	public void setRsltmode1(String rsltmode1) {
		this.rsltmode1 = rsltmode1;
	}

	public String getRsltmode2() {
		return rsltmode2;
	}

	public void setRsltmode2(String rsltmode2) {
		this.rsltmode2 = rsltmode2;
	}

	public String getRsltmode3() {
		return rsltmode3;
	}

	public void setRsltmode3(String rsltmode3) {
		this.rsltmode3 = rsltmode3;
	}

	public String getRsltmode4() {
		return rsltmode4;
	}

	public void setRsltmode4(String rsltmode4) {
		this.rsltmode4 = rsltmode4;
	}

	public String getRsltmode5() {
		return rsltmode5;
	}

	public void setRsltmode5(String rsltmode5) {
		this.rsltmode5 = rsltmode5;
	}

	public String getRsltmode6() {
		return rsltmode6;
	}

	public void setRsltmode6(String rsltmode6) {
		this.rsltmode6 = rsltmode6;
	}

	public String getRsltmode7() {
		return rsltmode7;
	}

	public void setRsltmode7(String rsltmode7) {
		this.rsltmode7 = rsltmode7;
	}

	public String getRsltmode8() {
		return rsltmode8;
	}

	public void setRsltmode8(String rsltmode8) {
		this.rsltmode8 = rsltmode8;
	}

	public String getRsltmode9() {
		return rsltmode9;
	}

	public void setRsltmode9(String rsltmode9) {
		this.rsltmode9 = rsltmode9;
	}

	public String getRsltmode10() {
		return rsltmode10;
	}

	public void setRsltmode10(String rsltmode10) {
		this.rsltmode10 = rsltmode10;
	}

	public String getRsltmode11() {
		return rsltmode11;
	}

	public void setRsltmode11(String rsltmode11) {
		this.rsltmode11 = rsltmode11;
	}

	public String getRsltmode12() {
		return rsltmode12;
	}

	public void setRsltmode12(String rsltmode12) {
		this.rsltmode12 = rsltmode12;
	}

	public String getCondtype() {
		return condtype;
	}

	public void setCondtype(String condtype) {
		this.condtype = condtype;
	}

	public Integer getCondnum() {
		return condnum;
	}

	/**
	 * Accepts null, which puts condnum back to its unset state.
	 */
	public void setCondnum(Integer condnum) {
		this.condnum = condnum;
	}

	public String getQuerytype() {
		return querytype;
	}

	public void setQuerytype(String querytype) {
		this.querytype = querytype;
	}

	public String getQryconncd() {
		return qryconncd;
	}

	public void setQryconncd(String qryconncd) {
		this.qryconncd = qryconncd;
	}

	public String getQryconncd_disp() {
		return qryconncd_disp;
	}

	public void setQryconncd_disp(String qryconncd_disp) {
		this.qryconncd_disp = qryconncd_disp;
	}

	public String getUseauth() {
		return useauth;
	}

	public void setUseauth(String useauth) {
		this.useauth = useauth;
	}

	public String getUseauth_disp() {
		return useauth_disp;
	}

	public void setUseauth_disp(String useauth_disp) {
		this.useauth_disp = useauth_disp;
	}

	public String getScriptcd() {
		return scriptcd;
	}

	public void setScriptcd(String scriptcd) {
		this.scriptcd = scriptcd;
	}

	public String getStructure() {
		return structure;
	}

	public void setStructure(String structure) {
		this.structure = structure;
	}

	public String getBackexec() {
		return backexec;
	}

	/**
	 * Any string is accepted, so backexec can hold values other than "0" once set.
	 */
	public void setBackexec(String backexec) {
		this.backexec = backexec;
	}

	public String getItemkey() {
		return itemkey;
	}

	public void setItemkey(String itemkey) {
		this.itemkey = itemkey;
	}

	public Integer getSpeckey() {
		return speckey;
	}

	public void setSpeckey(Integer speckey) {
		this.speckey = speckey;
	}

	public String getDispseq() {
		return dispseq;
	}

	public void setDispseq(String dispseq) {
		this.dispseq = dispseq;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public String getPublishdate() {
		return publishdate;
	}

	public void setPublishdate(String publishdate) {
		this.publishdate = publishdate;
	}

	public String getTplareqstat() {
		return tplareqstat;
	}

	public void setTplareqstat(String tplareqstat) {
		this.tplareqstat = tplareqstat;
	}

	public String getTplareqstat_in() {
		return tplareqstat_in;
	}

	public void setTplareqstat_in(String tplareqstat_in) {
		this.tplareqstat_in = tplareqstat_in;
	}

	public String getTplastat() {
		return tplastat;
	}

	public void setTplastat(String tplastat) {
		this.tplastat = tplastat;
	}

	public String getTplastat_disp() {
		return tplastat_disp;
	}

	public void setTplastat_disp(String tplastat_disp) {
		this.tplastat_disp = tplastat_disp;
	}

	public String getCreator() {
		return creator;
	}

	/**
	 * creator and creator_disp are set separately; changing the creator does not update
	 * creator_disp.
	 */
	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getCreator_disp() {
		return creator_disp;
	}

	public void setCreator_disp(String creator_disp) {
		this.creator_disp = creator_disp;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getCreatedate_min() {
		return createdate_min;
	}

	public void setCreatedate_min(String createdate_min) {
		this.createdate_min = createdate_min;
	}

	public String getCreatedate_max() {
		return createdate_max;
	}

	public void setCreatedate_max(String createdate_max) {
		this.createdate_max = createdate_max;
	}

	public String getModifier() {
		return modifier;
	}

	public void setModifier(String modifier) {
		this.modifier = modifier;
	}

	public String getModifier_disp() {
		return modifier_disp;
	}

	public void setModifier_disp(String modifier_disp) {
		this.modifier_disp = modifier_disp;
	}

	public String getModifydate() {
		return modifydate;
	}

	public void setModifydate(String modifydate) {
		this.modifydate = modifydate;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getSort_type() {
		return sort_type;
	}

	/**
	 * sort_type is independent of sort, so one can be set while the other stays "".
	 */
	public void setSort_type(String sort_type) {
		this.sort_type = sort_type;
	}

	public String getPublish_flag() {
		return publish_flag;
	}

	public void setPublish_flag(String publish_flag) {
		this.publish_flag = publish_flag;
	}

	/**
	 * Returns the stored array itself, not a copy, so changes to its elements are seen through the
	 * form.
	 */
	public String[] getTplakeys() {
		return tplakeys;
	}

	/**
	 * Keeps the caller's array without copying; later changes the caller makes to it show here
	 * too.
	 */
	public void setTplakeys(String[] tplakeys) {
		this.tplakeys = tplakeys;
	}

	public String[] getTaskkeys() {
		return taskkeys;
	}

	/**
	 * Stores taskkeys as given, with no copy and no null check, the same way as setTplakeys.
	 */
	public void setTaskkeys(String[] taskkeys) {
		this.taskkeys = taskkeys;
	}
}
