/*
 * Holds one operation log entry for a search engine: its id, date, description, operator,
 * operation type and the engine key. All six fields are strings that start as "" and are stored
 * and returned unchanged, with no checks.
 */
package com.privevel.avp.search.dto;

import com.privevel.common.base.BaseDTO;

/**
 * <p>Title: T02_srch_eng_log</p>
 * 
 * <p>Description: T02_srch_eng_log view-object data</p>
 */
public class T02_srch_eng_log extends BaseDTO
{
	/**
	 * Public constant that callers can read without an instance; nothing in this class reads it.
	 */
	public static final String seqName = "T02_SRCH_ENG_LOG__LOGID";
	
	/** 日志ID */
	private String logid = "";
	
	/** 操作日期 */
	private String opdate = "";
	
	/** 操作描述 */
	private String opdes = "";
	
	/** 操作者 */
	private String opuser = "";
	
	/** 操作类型[新规查询引擎|编辑查询引擎|公开查询引擎] */
	private String optype = "";
	
	/** 查询引擎key */
	private String srchengkey = "";
		
	public void setLogid(String logidStr) {
		this.logid = logidStr;
	}
	
	public String getLogid() {
		return this.logid;
	}
	
	public void setOpdate(String opdateStr) {
		this.opdate = opdateStr;
	}
	
	public String getOpdate() {
		return this.opdate;
	}
	
	public void setOpdes(String opdesStr) {
		this.opdes = opdesStr;
	}
	
	public String getOpdes() {
		return this.opdes;
	}
	
	public void setOpuser(String opuserStr) {
		this.opuser = opuserStr;
	}
	
	public String getOpuser() {
		return this.opuser;
	}
	
	/**
	 * optype is a free string; this class does not limit it to the operation kinds listed in the
	 * field's comment.
	 */
	public void setOptype(String optypeStr) {
		this.optype = optypeStr;
	}
	
	public String getOptype() {
		return this.optype;
	}
	
	public void setSrchengkey(String srchengkeyStr) {
		this.srchengkey = srchengkeyStr;
	}
	
	public String getSrchengkey() {
		return this.srchengkey;
	}	
}
