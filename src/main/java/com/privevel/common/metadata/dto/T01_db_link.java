/*
 * Carries one database link's key, temporary-table tablespace and user. T01_db_linkDAO returns a
 * fresh instance for an unknown link, so callers then read empty strings.
 */
package com.privevel.common.metadata.dto;

import com.privevel.common.base.BaseDTO;

/**
 * A database link (table t01_db_link): where a template's query connection runs.
 */
public class T01_db_link extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Each field starts as an empty string, so a getter returns null only after a setter stored
	 * null.
	 */
	private String dblinkkey = "";   //连接编号
	private String itablespace = "";   //临时表所在表空间
	private String dbuser = "";   //数据库用户

	public String getDblinkkey() {
		return dblinkkey;
	}

	public void setDblinkkey(String dblinkkey) {
		this.dblinkkey = dblinkkey;
	}

	public String getItablespace() {
		return itablespace;
	}

	public void setItablespace(String itablespace) {
		this.itablespace = itablespace;
	}

	public String getDbuser() {
		return dbuser;
	}

	public void setDbuser(String dbuser) {
		this.dbuser = dbuser;
	}
}
