/*
 * Holds one row of four String and four Integer values with getters and setters and no other
 * behaviour. The Strings start as "" and the Integers as 0, and the setters store nulls unchanged.
 */
package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;

public class T02_parm_sub extends BaseDTO{
	private String parmval="";
	private String cmptype="";
	/**
	 * jumpparmkey, jumpkey, outcolkey and parmvalkey each start as a separate new Integer(0). Test
	 * them with equals or intValue, since == compares references.
	 */
	private Integer jumpparmkey=new Integer(0);
	private Integer jumpkey=new Integer(0);
	private Integer outcolkey=new Integer(0);
	private Integer parmvalkey=new Integer(0);
	private String tplakey="";
	private String shortstring="";
	public void setParmval(String parmvalStr){
		parmval=parmvalStr;
	}
	public String getParmval(){
		return parmval;
	}
	public void setCmptype(String cmptypeStr){
		cmptype=cmptypeStr;
	}
	public String getCmptype(){
		return cmptype;
	}
	public void setJumpparmkey(Integer ijumpparmkey){
		jumpparmkey=ijumpparmkey;
	}
	public Integer getJumpparmkey(){
		return jumpparmkey;
	}
	public void setJumpkey(Integer ijumpkey){
		jumpkey=ijumpkey;
	}
	public Integer getJumpkey(){
		return jumpkey;
	}
	public void setOutcolkey(Integer ioutcolkey){
		outcolkey=ioutcolkey;
	}
	public Integer getOutcolkey(){
		return outcolkey;
	}
	public void setParmvalkey(Integer iparmvalkey){
		parmvalkey=iparmvalkey;
	}
	public Integer getParmvalkey(){
		return parmvalkey;
	}
	public void setTplakey(String tplakeyStr){
		tplakey=tplakeyStr;
	}
	public String getTplakey(){
		return tplakey;
	}
	public void setShortstring(String shortstringStr){
		shortstring=shortstringStr;
	}
	public String getShortstring(){
		return shortstring;
	}
}
