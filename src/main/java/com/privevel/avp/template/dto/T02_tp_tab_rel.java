/*
 * Carries one table-relation row of a report template as a mutable bean on BaseDTO. It pairs table
 * identity fields (tabkey, tabrealkey, names and aliases) with column fields (colkey, outcolkey,
 * dispcolkey, dispname) and a display order. All String fields default to empty strings, the two
 * selection arrays default to null and dispseq defaults to 0. Setters copy their argument in
 * unchecked, so null can replace any default. Like T02_tp_stat, it holds a tplakey string.
 */
package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;

/**
 * 報表Table關聯設置
 * 
 */
public class T02_tp_tab_rel extends BaseDTO
{
	/** 資料庫別名 */
	private String tabenalias = "";
	/** 資料庫類別 */
	private String catecd = "";
	/** 資料庫類別顯示名稱 */
	private String catecd_disp = "";
	/** 資料庫表 */
	private String tabrealkey = "";
	/** 資料庫中文別名 */
	private String tabcnalias= "";
	/** 資料庫中文名稱 */
	private String tabcnname= "";
	/** 資料庫表KEY */
	private String tabkey= "";
	/** 描述 */
	private String des = "";
	/** 資料庫英文名稱 */
	private String tabenname= "";
	/** 表頭檔Key */
	private String tplakey = "";
	/** 輸出欄位 */
	private String outcolkey = "";
	/** 顯示欄位 */
	private String dispcolkey = "";
	/** 顯示名稱 */
	private String dispname = "";
	/** 欄位 */
	private String colkey = "";
	/**
	 * Both selection arrays stay null until set, so callers must check for null before iterating.
	 * The setters keep the caller's array itself, not a copy, so later element changes show
	 * through the getters.
	 */
	private String[] selectedTablekey = null; // 已選中table
	private String[] selectedTabrealkey = null; // 已選中tabrelkey
	
	/**
	 * 顯示順序
	 */
	private Integer dispseq = new Integer(0);
	/**
	 * @return the selectedTabrealkey
	 */
	public String[] getSelectedTabrealkey()
	{
		return selectedTabrealkey;
	}
	/**
	 * @param selectedTabrealkey the selectedTabrealkey to set
	 */
	public void setSelectedTabrealkey(String[] selectedTabrealkey)
	{
		this.selectedTabrealkey = selectedTabrealkey;
	}
	/**
	 * @return the selectedTablekey
	 */
	public String[] getSelectedTablekey()
	{
		return selectedTablekey;
	}
	/**
	 * @param selectedTablekey the selectedTablekey to set
	 */
	public void setSelectedTablekey(String[] selectedTablekey)
	{
		this.selectedTablekey = selectedTablekey;
	}
	/**
	 * @return the colkey
	 */
	public String getColkey()
	{
		return colkey;
	}
	/**
	 * @param colkey the colkey to set
	 */
	public void setColkey(String colkey)
	{
		this.colkey = colkey;
	}
	/**
	 * Does nothing beyond the field initializers, so a new instance has empty strings, null arrays
	 * and dispseq 0.
	 */
	public T02_tp_tab_rel() {
	}

	public void setTabenalias(String tabenaliasStr)
	{
		this.tabenalias = tabenaliasStr;
	}

	public String getTabenalias()
	{
		return this.tabenalias;
	}

	public void setCatecd(String catecdStr)
	{
		this.catecd = catecdStr;
	}

	public String getCatecd()
	{
		return this.catecd;
	}

	public String getTabrealkey()
	{
		return tabrealkey;
	}
	public void setTabrealkey(String tabrealkey)
	{
		this.tabrealkey = tabrealkey;
	}
	public void setTabcnalias(String tabcnaliasStr)
	{
		this.tabcnalias = tabcnaliasStr;
	}

	public String getTabcnalias()
	{
		return this.tabcnalias;
	}

	public void setTabcnname(String tabcnnameStr)
	{
		this.tabcnname = tabcnnameStr;
	}

	public String getTabcnname()
	{
		return this.tabcnname;
	}

	public String getTabkey()
	{
		return tabkey;
	}
	/**
	 * tabkey and tabrealkey are separate strings with no link kept between them, so setting one
	 * leaves the other unchanged.
	 */
	public void setTabkey(String tabkey)
	{
		this.tabkey = tabkey;
	}
	public void setDes(String desStr)
	{
		this.des = desStr;
	}

	public String getDes()
	{
		return this.des;
	}

	public void setTabenname(String tabennameStr)
	{
		this.tabenname = tabennameStr;
	}

	public String getTabenname()
	{
		return this.tabenname;
	}
	public void setTplakey(String tplakeyStr)
	{
		this.tplakey = tplakeyStr;
	}
	public String getTplakey()
	{
		return this.tplakey;
	}
	public String getDispcolkey() {
		return dispcolkey;
	}
	public void setDispcolkey(String dispcolkey) {
		this.dispcolkey = dispcolkey;
	}
	public String getOutcolkey() {
		return outcolkey;
	}
	public void setOutcolkey(String outcolkey) {
		this.outcolkey = outcolkey;
	}
	public String getDispname() {
		return dispname;
	}
	public void setDispname(String dispname) {
		this.dispname = dispname;
	}
	public String getCatecd_disp() {
		return catecd_disp;
	}
	public void setCatecd_disp(String catecd_disp) {
		this.catecd_disp = catecd_disp;
	}
	public Integer getDispseq()
	{
		return dispseq;
	}
	/**
	 * dispseq is a boxed Integer, so setDispseq(null) makes getDispseq return null even though the
	 * field starts at 0. Unboxing that result for arithmetic or sorting would then throw
	 * NullPointerException.
	 */
	public void setDispseq(Integer dispseq)
	{
		this.dispseq = dispseq;
	}

}
