/*
 * Carries one row of String values and one Integer value through plain getters and setters, with
 * no logic of its own. The Strings start as "" and jumpkey starts as 0, so a fresh object's
 * getters return non-null values. The setters store whatever they receive, null included, without
 * checking it.
 */
package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;

public class T02_cond_sub extends BaseDTO{
	private String coldatatype="";
	private String condtype="";
	private String cmpval="";
	private String cmpcolcd="";
	private String cmpsym="";
	/**
	 * new Integer(0) creates a distinct object, so two rows that both hold zero keys are different
	 * references. Compare jumpkey with equals or intValue, not ==.
	 */
	private Integer jumpkey=new Integer(0);
	private String colaliascd="";
	private String tplakey="";
	public void setColdatatype(String coldatatypeStr){
		coldatatype=coldatatypeStr;
	}
	public String getColdatatype(){
		return coldatatype;
	}
	public void setCondtype(String condtypeStr){
		condtype=condtypeStr;
	}
	public String getCondtype(){
		return condtype;
	}
	public void setCmpval(String cmpvalStr){
		cmpval=cmpvalStr;
	}
	public String getCmpval(){
		return cmpval;
	}
	public void setCmpcolcd(String cmpcolcdStr){
		cmpcolcd=cmpcolcdStr;
	}
	public String getCmpcolcd(){
		return cmpcolcd;
	}
	public void setCmpsym(String cmpsymStr){
		cmpsym=cmpsymStr;
	}
	public String getCmpsym(){
		return cmpsym;
	}
	public void setJumpkey(Integer ijumpkey){
		jumpkey=ijumpkey;
	}
	public Integer getJumpkey(){
		return jumpkey;
	}
	public void setColaliascd(String colaliascdStr){
		colaliascd=colaliascdStr;
	}
	public String getColaliascd(){
		return colaliascd;
	}
	public void setTplakey(String tplakeyStr){
		tplakey=tplakeyStr;
	}
	public String getTplakey(){
		return tplakey;
	}
}
