/*
 * Carries the user row that Authorization holds for the signed-in user, and OperateLog reads the
 * username from it for each log row. All four fields start as empty strings rather than null, so
 * each getter returns "" on a user that was never loaded.
 */
package com.privevel.bmp.platform.dto;

import com.privevel.common.base.BaseDTO;

/**
 * A user of the platform (table t00_user).
 */
public class T00_user extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String username = "";   //登录名
	private String realname = "";   //姓名
	private String secretlevel = "";   //密级
	private String showstyle = "";   //界面风格

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getSecretlevel() {
		return secretlevel;
	}

	public void setSecretlevel(String secretlevel) {
		this.secretlevel = secretlevel;
	}

	public String getShowstyle() {
		return showstyle;
	}

	public void setShowstyle(String showstyle) {
		this.showstyle = showstyle;
	}
}
