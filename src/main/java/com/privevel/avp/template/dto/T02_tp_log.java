/*
 * Holds one query-log entry as plain string fields, plus one string array of selected keys. Beside
 * the record data are date bounds and a query-type display name used alongside it. Only setQrycond
 * does any work: it caps the stored condition by byte length. Every other setter stores its
 * argument as given.
 */
package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;

import org.apache.commons.lang.StringUtils;

public class T02_tp_log extends BaseDTO {

  // tplakey String
  private String tplakey = "";
  
  // tplaname String
  private String tplaname = "";
  
  // username String
  private String username = "";

  // realname String
  private String realname="";

  // accaddr String
  private String accaddr="";

  // qrydtt String
  private String qrydtt="";

  // qrycond String
  private String qrycond="";

  // qrytype String
  private String qrytype="";

  // beginrecno String
  private String beginrecno="";

  // endrecno String
  private String endrecno="";

  // exectime String
  private String exectime="";
 
  //日记ID数组
  private String[] selectedtplakey=null;
  
  private String qrydtt_min="";//日期查询起始时间
  
  private String qrydtt_max="";//日期查询终了时间
  private String qrytype_disp="";//查询类型的显示名称
  private String qrysql="";//查询SQL
  private String addqrysql="";//additional query sql 额外的查询语句

  public String getAccaddr() {
	return accaddr;
}

public void setAccaddr(String accaddr) {
	this.accaddr = accaddr;
}

public String getBeginrecno() {
	return beginrecno;
}

public void setBeginrecno(String beginrecno) {
	this.beginrecno = beginrecno;
}

public String getEndrecno() {
	return endrecno;
}

public void setEndrecno(String endrecno) {
	this.endrecno = endrecno;
}

public String getQrycond() {
	return qrycond;
}

/**
 * Measures the trimmed text in bytes of the platform default charset. Above 4000 bytes it keeps
 * the first 3998 bytes decoded back to a string; otherwise it stores the argument untrimmed.
 * Example: a 4100-byte condition is stored as 3998 bytes' worth of text, while a short one with
 * leading spaces keeps them. Null trims to empty, measures 0 and is stored as null.
 */
public void setQrycond(String orycond) {
	//超过4000字节时截断
	byte[] tmpStrs=StringUtils.trimToEmpty(orycond).getBytes();
	if(tmpStrs.length>4000) {
		this.qrycond=new String(tmpStrs,0,3998); 
	}
	else this.qrycond=orycond;		
}

public String getQrydtt() {
	return qrydtt;
}

public void setQrydtt(String orydtt) {
	this.qrydtt = orydtt;
}

public String getQrytype() {
	return qrytype;
}

public void setQrytype(String orytype) {
	this.qrytype = orytype;
}

public String getRealname() {
	return realname;
}

public void setRealname(String realname) {
	this.realname = realname;
}

  /**
   * Null until set; the setter stores the caller's array reference, so its length and contents are
   * whatever the caller passed.
   */
  public String[] getSelectedtplakey()
  {
    return selectedtplakey;
  }

  public void setSelectedtplakey(String[] selectedtplakey)
  {
    this.selectedtplakey = selectedtplakey;
  }

  public String getTplakey() {
    return tplakey;
  }

  public void setTplakey(String tplakey) {
    this.tplakey = tplakey;
  }
  
  // tplaname String
  public String getTplaname() {
	return tplaname;
}
  public void setTplaname(String tplaname) {
	this.tplaname = tplaname;
}
  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getExectime() {
    return exectime;
  }

  public void setExectime(String exectime) {
    this.exectime = exectime;
  }

	public String getQrydtt_min()
	{
		return qrydtt_min;
	}
	
	public void setQrydtt_min(String qrydtt_min)
	{
		this.qrydtt_min = qrydtt_min;
	}

	public String getQrydtt_max()
	{
		return qrydtt_max;
	}

	public void setQrydtt_max(String qrydtt_max)
	{
		this.qrydtt_max = qrydtt_max;
	}

	public String getQrytype_disp()
	{
		return qrytype_disp;
	}
	
	/**
	 * Assigns without this. because the parameter name differs from the field name.
	 */
	public void setQrytype_disp(String qrytypeDisp)
	{
		qrytype_disp = qrytypeDisp;
	}

	public String getQrysql()
	{
		return qrysql;
	}
	
	public void setQrysql(String qrysql)
	{
		this.qrysql = qrysql;
	}

	public String getAddqrysql()
	{
		return addqrysql;
	}
	
	public void setAddqrysql(String addqrySql)
	{
		this.addqrysql = addqrySql;
	}
	

}
