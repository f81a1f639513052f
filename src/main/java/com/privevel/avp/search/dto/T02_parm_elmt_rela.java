package com.privevel.avp.search.dto;

import com.privevel.common.base.BaseDTO;

/**
 * <p>
 * Title: 变量和元件关联
 * </p>
 */
public class T02_parm_elmt_rela extends BaseDTO {

	/** serialVersionUID */
	private static final long serialVersionUID = 327524634760496904L;

	/**
	 * The key fields below all start as "". Only the three drop-down name fields further down
	 * start as null.
	 */
	private String srchcatekey = ""; // 查询分类key

	private String parmdefval = ""; // 变量默认值

	/**
	 * isvalcol is kept as a String flag, not a boolean.
	 */
	private String isvalcol = ""; // 是否验证字段

	private String parmelmtkey = ""; // 变量元件key

	private String parmkey = ""; // 变量key

	private String srchengkey = ""; // 查询引擎key

	/**
	 * parmvalkey is held as a plain String with no format check.
	 */
	private String parmvalkey = ""; // 变量值

	private String tplakey = ""; // 查询模板key

	private String parmname = ""; // 变量名
	
	private String parmelmtname = ""; //变量元素名

	// 下拉框值
	private String srchcatename ;
	/**
	 * srchcatename above, and srchname and tplaname, have no initializer. They stay null until
	 * set, unlike the other fields.
	 */
	private String srchname ;
	private String tplaname ;
	
	
	public String getSrchcatekey() {
		return srchcatekey;
	}

	public void setSrchcatekey(String srchcatekey) {
		this.srchcatekey = srchcatekey;
	}

	/**
	 * @param parmdefvalStr
	 *            The parmdefvalStr to set.
	 */
	public void setParmdefval(String parmdefvalStr) {
		this.parmdefval = parmdefvalStr;
	}

	/**
	 * @return Returns the parmdefval.
	 */
	public String getParmdefval() {
		return this.parmdefval;
	}

	/**
	 * @param isvalcolStr
	 *            The isvalcolStr to set.
	 */
	public void setIsvalcol(String isvalcolStr) {
		this.isvalcol = isvalcolStr;
	}

	/**
	 * @return Returns the isvalcol.
	 */
	public String getIsvalcol() {
		return this.isvalcol;
	}

	/**
	 * @param parmelmtkeyStr
	 *            The parmelmtkeyStr to set.
	 */
	public void setParmelmtkey(String parmelmtkeyStr) {
		this.parmelmtkey = parmelmtkeyStr;
	}

	/**
	 * @return Returns the parmelmtkey.
	 */
	public String getParmelmtkey() {
		return this.parmelmtkey;
	}

	/**
	 * @param parmkeyStr
	 *            The parmkeyStr to set.
	 */
	public void setParmkey(String parmkeyStr) {
		this.parmkey = parmkeyStr;
	}

	/**
	 * @return Returns the parmkey.
	 */
	public String getParmkey() {
		return this.parmkey;
	}

	/**
	 * @param srchengkeyStr
	 *            The srchengkeyStr to set.
	 */
	public void setSrchengkey(String srchengkeyStr) {
		this.srchengkey = srchengkeyStr;
	}

	/**
	 * @return Returns the srchengkey.
	 */
	public String getSrchengkey() {
		return this.srchengkey;
	}

	/**
	 * @param parmvalkeyStr
	 *            The parmvalkeyStr to set.
	 */
	public void setParmvalkey(String parmvalkeyStr) {
		this.parmvalkey = parmvalkeyStr;
	}

	/**
	 * @return Returns the parmvalkey.
	 */
	public String getParmvalkey() {
		return this.parmvalkey;
	}

	/**
	 * @param tplakeyStr
	 *            The tplakeyStr to set.
	 */
	public void setTplakey(String tplakeyStr) {
		this.tplakey = tplakeyStr;
	}

	/**
	 * @return Returns the tplakey.
	 */
	public String getTplakey() {
		return this.tplakey;
	}

	public String getParmname() {
		return parmname;
	}

	public void setParmname(String parmname) {
		this.parmname = parmname;
	}

	public String getParmelmtname() {
		return parmelmtname;
	}

	public void setParmelmtname(String parmelmtname) {
		this.parmelmtname = parmelmtname;
	}

	/**
	 * Returns null on a new instance. See the field note.
	 */
	public String getSrchcatename() {
		return srchcatename;
	}

	public void setSrchcatename(String srchcatename) {
		this.srchcatename = srchcatename;
	}

	public String getSrchname() {
		// Returns null on a new instance.
		return srchname;
	}

	public void setSrchname(String srchname) {
		this.srchname = srchname;
	}

	public String getTplaname() {
		// Returns null on a new instance.
		return tplaname;
	}

	public void setTplaname(String tplaname) {
		this.tplaname = tplaname;
	}

}
