/*
 * Stores one row of values: five Strings and two Integers, relasubkey and calseq. Only getters and
 * setters are provided, and a new object returns "" or 0 from each getter until a setter replaces
 * the value.
 */
package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;

public class T02_rel_con_sub extends BaseDTO{
	private String subcalsymbol="";
	private Integer relasubkey=new Integer(0);
	private String subval="";
	/**
	 * calseq starts at 0, so unsorted rows that were never given a sequence all compare equal on
	 * it.
	 */
	private Integer calseq=new Integer(0);
	private String subcd="";
	private String subvalcd="";
	private String tplakey="";
	public void setSubcalsymbol(String subcalsymbolStr){
		subcalsymbol=subcalsymbolStr;
	}
	public String getSubcalsymbol(){
		return subcalsymbol;
	}
	public void setRelasubkey(Integer irelasubkey){
		relasubkey=irelasubkey;
	}
	public Integer getRelasubkey(){
		return relasubkey;
	}
	public void setSubval(String subvalStr){
		subval=subvalStr;
	}
	public String getSubval(){
		return subval;
	}
	public void setCalseq(Integer icalseq){
		calseq=icalseq;
	}
	public Integer getCalseq(){
		return calseq;
	}
	public void setSubcd(String subcdStr){
		subcd=subcdStr;
	}
	public String getSubcd(){
		return subcd;
	}
	public void setSubvalcd(String subvalcdStr){
		subvalcd=subvalcdStr;
	}
	public String getSubvalcd(){
		return subvalcd;
	}
	public void setTplakey(String tplakeyStr){
		tplakey=tplakeyStr;
	}
	public String getTplakey(){
		return tplakey;
	}
}
