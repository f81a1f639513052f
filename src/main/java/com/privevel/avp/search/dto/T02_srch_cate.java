/*
 * Carries one search category: its key and name, the owning engine and template with their names,
 * display order, a jump target, parameter strings, audit fields with their display texts, and the
 * list of searches under the category. Every field is plain storage behind a getter and setter,
 * with no checks or derived values. String fields start as "" and dispseq as 0, so srchInfoList is
 * the only field a fresh instance leaves null.
 */
package com.privevel.avp.search.dto;

import com.privevel.common.base.BaseDTO;

import java.util.List;

/**
 * <p>Title: T02_srch_cate</p>
 * 
 * <p>Description: T02_srch_cate view-object data</p>
 */
public class T02_srch_cate extends BaseDTO
{

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/** 查询分类key */
	private String srchcatekey = "";
	
	/** 功能描述 */
	private String fundes = "";
	
	/** 生成日期 */
	private String createdate = "";
	
	/**
	 * Category name, paired with srchcatekey; like the other strings it defaults to "" rather than
	 * null.
	 */
	private String srchcatename = "";
	
	/** 更新者 */
	private String modifier = "";
	
	/** 更新日期 */
	private String modifydate = "";
	
	/** 创建者 */
	private String creator = "";
	
	/** 查询引擎key */
	private String srchengkey = "";
	
	/** 显示顺序 */
	private Integer dispseq = new Integer(0);
	
	/** 跳转至分类 */
	private String jumpcate = "";
	
	/** 变量KEY的8进制字符串 */
	private String parmstr = "";
	
	/** 变量名称 对应变量Key的 "-" 分割字符串 */
	private String dispparmstr = "";
	
	/**查询引擎名称*/
	private String srchname = "";
	
	/** 查询模板key */
	private String tplakey = "";
	
	/**查询模板名称*/
	private String tplaname = "";
	
	/** 跳转分类描述 */
	private String jumpcate_disp = "";
	
	/** 创建者描述 */
	private String creator_disp = "";
	
	/** 更新者描述 */
	private String modifier_disp = "";
	
	/** 查询分类下查询集合*/
	private List srchInfoList;
	
	
		
	public void setSrchcatekey(String srchcatekeyStr) {
		this.srchcatekey = srchcatekeyStr;
	}
	
	public String getSrchcatekey() {
		return this.srchcatekey;
	}
	public void setFundes(String fundesStr) {
		this.fundes = fundesStr;
	}
	
	public String getFundes() {
		return this.fundes;
	}
	
	public void setSrchcatename(String srchcatenameStr) {
		this.srchcatename = srchcatenameStr;
	}
	
	public String getSrchcatename() {
		return this.srchcatename;
	}	
	public void setSrchengkey(String srchengkeyStr) {
		this.srchengkey = srchengkeyStr;
	}
	
	public String getSrchengkey() {
		return this.srchengkey;
	}	
	public void setJumpcate(String jumpcateStr) {
		this.jumpcate = jumpcateStr;
	}
	
	public String getJumpcate() {
		return this.jumpcate;
	}
	public void setCreatedate(String createdateStr) {
		this.createdate = createdateStr;
	}
	
	public String getCreatedate() {
		return this.createdate;
	}
	/**
	 * The string is stored as given; this class neither builds nor parses it, so the form
	 * described on the field comes from whoever sets it.
	 */
	public void setParmstr(String parmstrStr) {
		this.parmstr = parmstrStr;
	}
	
	public String getParmstr() {
		return this.parmstr;
	}
	
	public void setModifier(String modifierStr) {
		this.modifier = modifierStr;
	}
	
	public String getModifier() {
		return this.modifier;
	}
	public void setModifydate(String modifydateStr) {
		this.modifydate = modifydateStr;
	}
	
	public String getModifydate() {
		return this.modifydate;
	}
	public void setCreator(String creatorStr) {
		this.creator = creatorStr;
	}
	
	public String getCreator() {
		return this.creator;
	}
	/**
	 * Set independently of parmstr; this class does not keep the two in step.
	 */
	public void setDispparmstr(String dispparmstrStr) {
		this.dispparmstr = dispparmstrStr;
	}
	
	public String getDispparmstr() {
		return this.dispparmstr;
	}
	/**
	 * Accepts null, which replaces the default 0; a caller that unboxes getDispseq() then gets a
	 * NullPointerException.
	 */
	public void setDispseq(Integer idispseq) {
		this.dispseq = idispseq;
	}
	
	public Integer getDispseq() {
		return this.dispseq;
	}
	public void setSrchname(String srchnameStr) {
		this.srchname = srchnameStr;
	}
	
	public String getSrchname() {
		return this.srchname;
	}
	
	public void setTplakey(String tplakeyStr) {
		this.tplakey = tplakeyStr;
	}
	
	public String getTplakey() {
		return this.tplakey;
	}	
	
	public String getTplaname() 
	{
		return tplaname;
	}

	public void setTplaname(String tplaname) 
	{
		this.tplaname = tplaname;
	}

	/**
	 * 获取跳转分类描述
	 * @return
	 */
	public String getJumpcate_disp()
	{
		// The _disp fields pair with jumpcate, creator and modifier in the field#field_disp form
		// that this package's DAOs pass to dictConvert; here they are plain storage, filled by
		// whoever sets them.
		return jumpcate_disp;
	}

	/**
	 * 设置跳转分类描述
	 * @param jumpcate_disp
	 */
	public void setJumpcate_disp(String jumpcate_disp)
	{
		this.jumpcate_disp = jumpcate_disp;
	}

	/**
	 * 获取创建者描述
	 * @return
	 */
	public String getCreator_disp()
	{
		return creator_disp;
	}

	/**
	 * 设置创建者描述
	 * @param creator_disp
	 */
	public void setCreator_disp(String creator_disp)
	{
		this.creator_disp = creator_disp;
	}

	/**
	 * 获取更新者描述
	 * @return
	 */
	public String getModifier_disp()
	{
		return modifier_disp;
	}

	/**
	 * 设置更新者描述
	 * @param modifier_disp
	 */
	public void setModifier_disp(String modifier_disp)
	{
		this.modifier_disp = modifier_disp;
	}
	
	/**
	 * 获取查询分类下查询集合
	 * @return
	 */
    public List getSrchInfoList()
	{
		// Returns null until setSrchInfoList is called, because this field, unlike the others, has
		// no initializer.
		return srchInfoList;
	}

    /**
     * 设置查询分类下查询集合
     * @param srchInfoList
     */
	public void setSrchInfoList(List srchInfoList)
	{
		// Stores the caller's list reference rather than a copy, so later changes to that list
		// show through getSrchInfoList.
		this.srchInfoList = srchInfoList;
	}

}
