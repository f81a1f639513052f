/*
 * Carries one row of parameter data: String fields and three Integer fields, exposed only through
 * getters and setters. The Strings start as "" and the Integers as 0, so a fresh object never
 * returns null. Once a setter is passed null, the matching getter returns null.
 */
package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;

public class T02_page_in_val extends BaseDTO{
	private String isvalcol="";
	private String parmcd="";
	private String parmname="";
	/**
	 * A fresh object reports 0 for parmkey, parmseq and parmvalkey, so a 0 read back cannot show
	 * whether a setter ever ran or was deliberately given 0.
	 */
	private Integer parmkey=new Integer(0);
	private String ishidecol="";
	private String isness="";
	private Integer parmseq=new Integer(0);
	private String tplakey="";
	private Integer parmvalkey=new Integer(0);
	public void setIsvalcol(String isvalcolStr){
		isvalcol=isvalcolStr;
	}
	public String getIsvalcol(){
		return isvalcol;
	}
	public void setParmcd(String parmcdStr){
		parmcd=parmcdStr;
	}
	public String getParmcd(){
		return parmcd;
	}
	public void setParmname(String parmnameStr){
		parmname=parmnameStr;
	}
	public String getParmname(){
		return parmname;
	}
	public void setParmkey(Integer iparmkey){
		parmkey=iparmkey;
	}
	public Integer getParmkey(){
		return parmkey;
	}
	public void setIshidecol(String ishidecolStr){
		ishidecol=ishidecolStr;
	}
	public String getIshidecol(){
		return ishidecol;
	}
	public void setIsness(String isnessStr){
		isness=isnessStr;
	}
	public String getIsness(){
		return isness;
	}
	public void setParmseq(Integer iparmseq){
		parmseq=iparmseq;
	}
	public Integer getParmseq(){
		return parmseq;
	}
	public void setTplakey(String tplakeyStr){
		tplakey=tplakeyStr;
	}
	public String getTplakey(){
		return tplakey;
	}
	public void setParmvalkey(Integer iparmvalkey){
		parmvalkey=iparmvalkey;
	}
	public Integer getParmvalkey(){
		return parmvalkey;
	}
}
