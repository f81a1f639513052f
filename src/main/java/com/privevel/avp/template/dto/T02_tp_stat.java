/*
 * Holds the settings of one statistics definition as a mutable bean on BaseDTO. Each String field
 * starts as an empty string except isconutall, which starts as "1", and the selecttkeys array
 * starts null. Every setter stores its argument as given, with no null check or trimming, so a
 * getter returns null after a null is set. It shares only the tplakey field name with
 * T02_tp_tab_rel.
 */
package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;

/**
 * 統計分析定義
 * 
 *
 */
public class T02_tp_stat extends BaseDTO
{
	private static final long serialVersionUID = 1L;
	/** 統計名稱 */
	private String sataname= "";
	/** 統計模式 */
	private String stat_mode= "";
	/** 統計群組 */
	private String grp_sel= "";
	private String satakey = "";
	private String stat_sel = "";
	private String tplakey = ""; //表頭檔KEY
	private String isconutall = "1";
		
	/**
	 * The array reference is stored and returned as is, so element changes a caller makes show
	 * through later getSelecttkeys calls.
	 */
	private String selecttkeys [] = null; // 選中tablekey
	/**
	 * 取得選中tablekey
	 */
	public String[] getSelecttkeys()
	{
		return selecttkeys;
	}
	/**
	 * 設定選中tablekey
	 */
	public void setSelecttkeys(String selecttkeys[])
	{
		this.selecttkeys=selecttkeys;
	}
	
	public void setSataname(String satanameStr)
	{
		this.sataname = satanameStr;
	}

	public String getSataname()
	{
		return this.sataname;
	}

	public void setStat_mode(String stat_modeStr)
	{
		this.stat_mode = stat_modeStr;
	}

	public String getStat_mode()
	{
		return this.stat_mode;
	}

	public void setGrp_sel(String grp_selStr)
	{
		this.grp_sel = grp_selStr;
	}

	public String getGrp_sel()
	{
		return this.grp_sel;
	}
	public void setSatakey(String satakeyStr)
	{
		this.satakey = satakeyStr;
	}

	public String getSatakey()
	{
		return this.satakey;
	}
	public void setStat_sel(String stat_selStr)
	{
		this.stat_sel = stat_selStr;
	}

	public String getStat_sel()
	{
		return this.stat_sel;
	}
	public void setTplakey(String tplakeyStr)
	{
		this.tplakey = tplakeyStr;
	}

	public String getTplakey()
	{
		return this.tplakey;
	}
	public void setIsconutall(String isconutallStr)
	{
		this.isconutall = isconutallStr;
	}

	public String getIsconutall()
	{
		return this.isconutall;
	}
}
