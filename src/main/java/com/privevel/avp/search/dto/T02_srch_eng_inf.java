/*
 * Carries one search engine record: name, status, publication, display order, the row and column
 * counts for its correlated-search display, and audit fields, each with an _disp text where a code
 * needs a readable form. It also holds list criteria (a creation date range and a sort field and
 * direction) and three child lists: the engine's parameters, saved category keys and correlated
 * searches. Everything is stored and returned as set, with no validation or derived values;
 * strings start as "", the Integer counts as 0 and the three lists as null.
 */
package com.privevel.avp.search.dto;

import com.privevel.common.base.BaseDTO;

import java.util.List;

/**
 * <p>
 * Title: T02_srch_eng_inf
 * </p>
 * 
 * <p>
 * Description: T02_srch_eng_inf view-object data
 * </p>
 */
public class T02_srch_eng_inf extends BaseDTO {

	/**
	 * Serialization version id; Java serialization rejects a serialized instance whose stored id
	 * differs from this value.
	 */
	private static final long serialVersionUID = -2427480107117973588L;

	/**
	 * Public constant that callers can read without an instance; nothing in this class reads it.
	 */
	public static final String seqName = "T02_SRCH_ENG_INF__SRCHENGKEY";

	/** 关联查询显示行数 */
	private Integer crltsrchrowcnt = new Integer(0);

	/** 引擎状态描述 */
	private String srchengstat_disp = "";

	/** 状态 */
	private String srchengstat = "";

	/** 发行者描述 */
	private String publisher_disp = "";

	/** 发行者 */
	private String publisher = "";

	/** 发布日期 */
	private String publishdate = "";

	/** 功能描述 */
	private String fundes = "";

	/** 创建者 */
	private String creator = "";

	/** 创建者描述 */
	private String creator_disp = "";

	/** 更新日期 */
	private String modifydate = "";

	/** 查询引擎key */
	private String srchengkey = "";

	/** 显示顺序 */
	private Integer dispseq = new Integer(0);

	/** 关联查询显示列数 */
	private Integer crltsrchcolcnt = new Integer(0);

	/** 查询引擎名称 */
	private String srchengname = "";

	/** 生成日期 */
	private String createdate = "";

	/** 更新者 */
	private String modifier = "";

	/** 更新者描述 */
	private String modifier_disp = "";

	/** 请求状态 */
	private String reqstat = "";

	/** 请求状态描述 */
	private String reqstat_disp = "";
	
	/** 创建开始时间  */
	private String createdate_min = "";
	
	/** 创建结束时间 */
	private String createdate_max = "";
	
	/** 排序字段  */
	private String sort = "";
	
	/** 排序方式 */
	private String sort_type = "";
		
	/** 查询引擎下查询变量集合 */
	private List srchEngParmList;
	
	/** 查询引擎保存查询集合 */
	private List srchCateKeyList;
	
	/** 查询引擎的查询列表*/
	private List crltSrchList;

	
	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getSort_type() {
		return sort_type;
	}

	public void setSort_type(String sort_type) {
		this.sort_type = sort_type;
	}

	/**
	 * Neither date bound is parsed or compared with the other here; both are returned exactly as
	 * set, including the default "".
	 */
	public String getCreatedate_max() {
		return createdate_max;
	}

	public void setCreatedate_max(String createdate_max) {
		this.createdate_max = createdate_max;
	}

	public String getCreatedate_min() {
		return createdate_min;
	}

	public void setCreatedate_min(String createdate_min) {
		this.createdate_min = createdate_min;
	}

	/**
	 * Null replaces the default 0 and makes a caller that unboxes getCrltsrchrowcnt() throw
	 * NullPointerException; crltsrchcolcnt and dispseq behave the same way.
	 */
	public void setCrltsrchrowcnt(Integer icrltsrchrowcnt) {
		this.crltsrchrowcnt = icrltsrchrowcnt;
	}

	public Integer getCrltsrchrowcnt() {
		return this.crltsrchrowcnt;
	}

	public void setSrchengstat(String srchengstatStr) {
		this.srchengstat = srchengstatStr;
	}

	public String getSrchengstat() {
		return this.srchengstat;
	}

	public String getSrchengstat_disp() {
		return srchengstat_disp;
	}

	/**
	 * Assigns the field without this. because the parameter name differs from the field name, so
	 * nothing is shadowed.
	 */
	public void setSrchengstat_disp(String srchengstatDisp) {
		srchengstat_disp = srchengstatDisp;
	}

	public void setPublisher(String publisherStr) {
		this.publisher = publisherStr;
	}

	public String getPublisher() {
		return this.publisher;
	}

	public String getPublisher_disp() {
		return publisher_disp;
	}

	public void setPublisher_disp(String publisherDisp) {
		publisher_disp = publisherDisp;
	}

	public void setPublishdate(String publishdateStr) {
		this.publishdate = publishdateStr;
	}

	public String getPublishdate() {
		return this.publishdate;
	}

	public void setFundes(String fundesStr) {
		this.fundes = fundesStr;
	}

	public String getFundes() {
		return this.fundes;
	}

	public void setCreator(String creatorStr) {
		this.creator = creatorStr;
	}

	public String getCreator() {
		return this.creator;
	}

	public String getCreator_disp() {
		return creator_disp;
	}

	public void setCreator_disp(String creatorDisp) {
		creator_disp = creatorDisp;
	}

	public void setModifydate(String modifydateStr) {
		this.modifydate = modifydateStr;
	}

	public String getModifydate() {
		return this.modifydate;
	}

	public void setSrchengkey(String srchengkeyStr) {
		this.srchengkey = srchengkeyStr;
	}

	public String getSrchengkey() {
		return this.srchengkey;
	}

	public void setDispseq(Integer idispseq) {
		this.dispseq = idispseq;
	}

	public Integer getDispseq() {
		return this.dispseq;
	}

	public void setCrltsrchcolcnt(Integer icrltsrchcolcnt) {
		this.crltsrchcolcnt = icrltsrchcolcnt;
	}

	public Integer getCrltsrchcolcnt() {
		return this.crltsrchcolcnt;
	}

	public void setSrchengname(String srchengnameStr) {
		this.srchengname = srchengnameStr;
	}

	public String getSrchengname() {
		return this.srchengname;
	}

	public void setCreatedate(String createdateStr) {
		this.createdate = createdateStr;
	}

	public String getCreatedate() {
		return this.createdate;
	}

	public void setModifier(String modifierStr) {
		this.modifier = modifierStr;
	}

	public String getModifier() {
		return this.modifier;
	}

	/**
	 * Setting a code does not update its display text: reqstat and reqstat_disp are independent,
	 * as are srchengstat, publisher, creator and modifier and their _disp fields.
	 */
	public void setReqstat(String reqstatStr) {
		this.reqstat = reqstatStr;
	}

	public String getReqstat() {
		return this.reqstat;
	}

	/**
	 * 获取请求状态描述
	 * @return
	 */
	public String getReqstat_disp() {
		return reqstat_disp;
	}

	/**
	 * 设置请求状态描述
	 * @param reqstatDisp
	 */
	public void setReqstat_disp(String reqstatDisp) {
		reqstat_disp = reqstatDisp;
	}

	/**
	 * 获取更新者描述
	 * @return
	 */
	public String getModifier_disp() {
		return modifier_disp;
	}

	/**
	 * 设置更新者描述
	 * @param modifier_disp
	 */
	public void setModifier_disp(String modifier_disp) {
		this.modifier_disp = modifier_disp;
	}

	/**
	 * 获取查询引擎下查询变量集合
	 * @return
	 */
	public List getSrchEngParmList() {
		// Returns null until setSrchEngParmList is called, since the list has no initializer.
		return srchEngParmList;
	}

	/**
	 * 设置查询引擎下查询变量集合
	 * @param srchEngParmList
	 */
	public void setSrchEngParmList(List srchEngParmList) {
		// Stores the caller's reference, not a copy, so later edits to that list show through the
		// getter; setSrchCateKeyList and setCrltSrchList work the same way.
		this.srchEngParmList = srchEngParmList;
	}

	/**
	 * 获取查询引擎保存查询集合
	 * @return
	 */
	public List getSrchCateKeyList() {
		return srchCateKeyList;
	}

	/**
	 * 设置查询引擎保存查询集合
	 * @param srchCateKeyList
	 */
	public void setSrchCateKeyList(List srchCateKeyList) {
		this.srchCateKeyList = srchCateKeyList;
	}

	/**
	 * 获取查询引擎的查询集合
	 * @return
	 */
	public List getCrltSrchList() {
		// Like the other two lists, this is null until set, so a caller iterating it must check
		// for null first.
		return crltSrchList;
	}

	/**
	 * 设置查询引擎的查询集合
	 * @param crltSrchList
	 */
	public void setCrltSrchList(List crltSrchList) {
		this.crltSrchList = crltSrchList;
	}

}
