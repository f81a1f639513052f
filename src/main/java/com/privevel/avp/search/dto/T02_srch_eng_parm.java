/*
 * Holds one search parameter definition: its keys, name, category, display mode, value type,
 * default value, length limits, input display length and order, several flags, audit fields,
 * display names for coded fields, and a list of component elements. The accessors only read and
 * write fields, with no validation or conversion. Every String field starts as "" and every
 * Integer as 0, except keyvisible, which starts as "1". Because of these defaults, a fresh
 * instance returns no nulls from those getters until a setter stores null. The element list is the
 * only field that starts null.
 */
package com.privevel.avp.search.dto;

import com.privevel.common.base.BaseDTO;

import java.util.List;

public class T02_srch_eng_parm extends BaseDTO {
	
	/**
	 * Fixed at 1 so that Java serialization uses this version instead of one computed from the
	 * class shape; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	public static final String seqName = "T02_SRCH_ENG_PARM__PARMKEY";
	
	//搜索参数key
	private String parmkey="";
	//搜索引擎key
	private String srchengkey="";
	//参数名称
	private String parmname="";
	//参数类别
	private String parmcate="";
	//参数显示方式
	private String parmmode="";
	//参数描述
	private String parmdes="";
	//参数值类型
	private String parmtype="";
	//默认值
	private String defaultval="";
	//最小长度
	private Integer minlen=new Integer(0);
	//最大长度
	private Integer maxlen=new Integer(0);
	//错误提示信息
	private String warning="";
	//查询输入框展示长度
	private Integer displen=new Integer(0);
	//参数顺序
	private Integer dispseq=new Integer(0);
	//是否必须输入
	private String isness="";
	//是否隐藏
	private String ishidecol="";
	//所属系统参数
	private String issysparm="";
	//系统参数键
	private String sysinparmkey="";
	//启用标志
	private String tagetcod="";
	//系统参数标识
	private String systemflag="";
	//主键是否可编辑标识
	private String keyvisible="1";
	//创建者
	private String creator="";
	//创建时间
	private String createdate="";
	//更新者
	private String modifier="";
	//更新时间
	private String modifydate="";
	// 参数显示方式(显示名)
	private String parmmode_disp="";
	// 参数类别(显示名)
	private String parmcate_disp="";
	// 参数值类型(显示名)
	private String parmtype_disp="";
	// 搜索参数构成要素列表
	private List parmElmtList;

	public String getParmcate_disp() {
		return parmcate_disp;
	}
	
	public void setParmcate_disp(String parmcate_disp) {
		this.parmcate_disp = parmcate_disp;
	}
	
	public String getParmmode_disp() {
		return parmmode_disp;
	}
	
	public void setParmmode_disp(String parmmode_disp) {
		this.parmmode_disp = parmmode_disp;
	}
	
	public String getParmtype_disp() {
		return parmtype_disp;
	}
	
	public void setParmtype_disp(String parmtype_disp) {
		this.parmtype_disp = parmtype_disp;
	}
	
	/**
	 * These hold display names for isness, issysparm, creator and modifier. They are separate from
	 * the coded fields, so setting a code does not update its display name; callers must set both.
	 */
	private String isness_disp="";
	private String issysparm_disp="";
	private String creator_disp="";
	private String modifier_disp="";
	public String getIsness_disp() {
		return isness_disp;
	}
	public void setIsness_disp(String isness_disp) {
		this.isness_disp = isness_disp;
	}
	public String getIssysparm_disp() {
		return issysparm_disp;
	}
	public void setIssysparm_disp(String issysparm_disp) {
		this.issysparm_disp = issysparm_disp;
	}
	public String getCreator_disp() {
		return creator_disp;
	}
	public void setCreator_disp(String creator_disp) {
		this.creator_disp = creator_disp;
	}
	public String getModifier_disp() {
		return modifier_disp;
	}
	public void setModifier_disp(String modifier_disp) {
		this.modifier_disp = modifier_disp;
	}
	//设置参数是否由系统定义
	public void setIssysparm(String issysparmStr){
		issysparm=issysparmStr;	
	}
	//参数是否由系统定义
	public String getIssysparm(){
		return issysparm;	
	}
	//设置参数名称
	public void setParmname(String parmnameStr){
		parmname=parmnameStr;
	}
	//参数名
	public String getParmname(){
		return parmname;
	}
	//设置查询界面展示长度
	public void setDisplen(Integer idisplen){
		// Integer setters accept null, which replaces the 0 default, so getDisplen can then return
		// null and a caller that unboxes it would throw NullPointerException.
		displen=idisplen;
	}
	//查询界面展示长度
	public Integer getDisplen(){
		return displen;
	}
	//设置是否隐藏
	public void setIshidecol(String ishidecolStr){
		ishidecol=ishidecolStr;
	}
	//是否隐藏
	public String getIshidecol(){
		return ishidecol;
	}
	//设置更新日期
	public void setModifydate(String modifydateStr){
		modifydate=modifydateStr;
	}
	//更新日期
	public String getModifydate(){
		return modifydate;
	}
	//设置创建者
	public void setCreator(String creatorStr){
		creator=creatorStr;
	}
	//创建者
	public String getCreator(){
		return creator;
	}
	//设置是否必输
	public void setIsness(String isnessStr){
		isness=isnessStr;
	}
	//是否必输
	public String getIsness(){
		return isness;
	}
	//设置所属引擎key
	public void setSrchengkey(String srchengkeyStr){
		srchengkey=srchengkeyStr;
	}
	//所属引擎key
	public String getSrchengkey(){
		return srchengkey;
	}
	//设置参数顺序
	public void setDispseq(Integer idispseq){
		dispseq=idispseq;
	}
	//参数顺序
	public Integer getDispseq(){
		return dispseq;
	}
	//设置参数显示方式
	public void setParmmode(String parmmodeStr){
		parmmode=parmmodeStr;
	}
	//参数显示方式 
	public String getParmmode(){
		return parmmode;
	}
	//设置参数描述
	public void setParmdes(String parmdesStr){
		parmdes=parmdesStr;
	}
	//参数描述
	public String getParmdes(){
		return parmdes;
	}
	//设置参数类别
	public void setParmcate(String parmcateStr){
		parmcate=parmcateStr;
	}
	//参数类别
	public String getParmcate(){
		return parmcate;
	}
	//设置创建日期
	public void setCreatedate(String createdateStr){
		createdate=createdateStr;
	}
	//创建日期
	public String getCreatedate(){
		return createdate;
	}
	//设置参数最小长度
	public void setMinlen(Integer iminlen){
		// No comparison with maxlen is made here or in setMaxlen, so a minlen of 10 with a maxlen
		// of 5 is stored as given.
		minlen=iminlen;
	}
	//参数最小长度
	public Integer getMinlen(){
		return minlen;
	}
	//设置参数key
	public void setParmkey(String parmkeyStr){
		parmkey=parmkeyStr;
	}
	//参数key
	public String getParmkey(){
		return parmkey;
	}
	//设置默认值
	public void setDefaultval(String defaultvalStr){
		defaultval=defaultvalStr;
	}
	//默认值
	public String getDefaultval(){
		return defaultval;
	}
	//设置更新者
	public void setModifier(String modifierStr){
		modifier=modifierStr;
	}
	//更新者
	public String getModifier(){
		return modifier;
	}
	//设置系统参数key
	public void setSysinparmkey(String sysinparmkeyStr){
		sysinparmkey=sysinparmkeyStr;
	}
	//系统参数key
	public String getSysinparmkey(){
		return sysinparmkey;
	}
	//设置参数最大长度
	public void setMaxlen(Integer imaxlen){
		// Like setMinlen, this stores the value directly; 0 remains the value until a caller sets
		// another.
		maxlen=imaxlen;
	}
	//参数最大长度
	public Integer getMaxlen(){
		return maxlen;
	}
	//设置错误信息
	public void setWarning(String warningStr){
		warning=warningStr;
	}
	//错误信息
	public String getWarning(){
		return warning;
	}
	//设置参数类型
	public void setParmtype(String parmtypeStr){
		parmtype=parmtypeStr;
	}
	//参数类型
	public String getParmtype(){
		return parmtype;
	}
	//设置启用标记
	public void setTagetcod(String tagetcodStr){
		tagetcod=tagetcodStr;
	}
	//启用标记
	public String getTagetcod(){
		return tagetcod;
	}
	public String getSystemflag() {
		return systemflag;
	}
	public void setSystemflag(String systemflag) {
		this.systemflag = systemflag;
	}
	public String getKeyvisible() {
		return keyvisible;
	}
	public void setKeyvisible(String keyvisible) {
		// Unlike the other flag fields, this one defaults to "1" rather than "", so callers that
		// never set it still read "1".
		this.keyvisible = keyvisible;
	}

	/**
	 * @return 搜索参数构成要素列表
	 **/
	public List getParmElmtList() {
		// Returns the stored reference itself, or null if setParmElmtList was never called, so
		// callers must check for null before iterating.
		return parmElmtList;
	}
	
	/**
	 *  @param parmElmtList 搜索参数构成要素列表
	 */
	public void setParmElmtList(List parmElmtList) {
		// Keeps the caller's list object rather than a copy, so later changes to that list are
		// visible through getParmElmtList.
		this.parmElmtList = parmElmtList;
	}
}
