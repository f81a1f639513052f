/*
 * Carries one download request as plain string properties; AvpDownloadService writes it in the
 * same transaction as its task and uses dloadkey as the task key.
 */
package com.privevel.common.download.dto;

import com.privevel.common.base.BaseDTO;

/**
 * A request to download query results (table t18_download), waiting for its audit.
 */
public class T18_download extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Every field starts as an empty string, so a getter returns null only after a setter has
	 * stored null.
	 */
	private String dloadkey = "";   //下载编号
	private String dloadname = "";   //下载名称
	private String dloadtype = "";   //下载类型
	/**
	 * The record range and the page size are stored as text, so callers must parse them before
	 * using them as numbers.
	 */
	private String minnum = "";   //起始记录号
	private String maxnum = "";   //结束记录号
	private String pagenum = "";   //每页记录数
	/**
	 * auditstat holds the request's audit state as a code string; nothing here checks its value.
	 */
	private String auditstat = "";   //审核状态
	private String appname = "";   //申请人
	private String apptime = "";   //申请时间
	private String appdesc = "";   //申请说明

	public String getDloadkey() {
		return dloadkey;
	}

	public void setDloadkey(String dloadkey) {
		this.dloadkey = dloadkey;
	}

	public String getDloadname() {
		return dloadname;
	}

	public void setDloadname(String dloadname) {
		this.dloadname = dloadname;
	}

	public String getDloadtype() {
		return dloadtype;
	}

	public void setDloadtype(String dloadtype) {
		this.dloadtype = dloadtype;
	}

	public String getMinnum() {
		return minnum;
	}

	public void setMinnum(String minnum) {
		this.minnum = minnum;
	}

	public String getMaxnum() {
		return maxnum;
	}

	public void setMaxnum(String maxnum) {
		this.maxnum = maxnum;
	}

	public String getPagenum() {
		return pagenum;
	}

	public void setPagenum(String pagenum) {
		this.pagenum = pagenum;
	}

	public String getAuditstat() {
		return auditstat;
	}

	public void setAuditstat(String auditstat) {
		this.auditstat = auditstat;
	}

	public String getAppname() {
		return appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public String getApptime() {
		return apptime;
	}

	public void setApptime(String apptime) {
		this.apptime = apptime;
	}

	public String getAppdesc() {
		return appdesc;
	}

	public void setAppdesc(String appdesc) {
		this.appdesc = appdesc;
	}
}
