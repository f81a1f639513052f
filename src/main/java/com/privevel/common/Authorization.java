package com.privevel.common;

import com.privevel.bmp.platform.dto.T00_user;

import java.io.Serializable;

/**
 * What the platform knows of the signed-in user: the user row, the client's address, the
 * current group and whether organisation trees are limited to the user's groups.
 */
public class Authorization implements Serializable {

	private static final long serialVersionUID = 1L;

	private T00_user t00_user;
	private String ipAddress;
	private String currGroupkey;
	private boolean checkOrgAuth;

	public T00_user getT00_user() {
		return t00_user;
	}

	public void setT00_user(T00_user t00_user) {
		this.t00_user = t00_user;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getCurrGroupkey() {
		return currGroupkey;
	}

	public void setCurrGroupkey(String currGroupkey) {
		this.currGroupkey = currGroupkey;
	}

	public boolean isCheckOrgAuth() {
		return checkOrgAuth;
	}

	public void setCheckOrgAuth(boolean checkOrgAuth) {
		this.checkOrgAuth = checkOrgAuth;
	}
}
