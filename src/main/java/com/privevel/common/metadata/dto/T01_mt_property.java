/*
 * Holds one metadata table row as strings. The same class is the search object that
 * T01_mt_propertyDAO passes to its list statements, so search fields that are not used stay empty
 * rather than null. getT01_mt_propertyDisp returns a fresh instance when no row matches.
 */
package com.privevel.common.metadata.dto;

import com.privevel.common.base.BaseDTO;

/**
 * A table of the metadata (table t01_mt_property); the templates' temporary tables are rows of
 * type 5. Also the search object of the table lists.
 */
public class T01_mt_property extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Looked up by getT01_mt_propertyDisp and by the query for the models that use a table. An
	 * unknown key gives an instance whose fields are all empty.
	 */
	private String tablekey = "";   //表编号
	private String tablecname = "";   //表中文名
	/**
	 * Counted by getT01_mt_propertyTableenameCount, which takes the name alone rather than this
	 * object.
	 */
	private String tableename = "";   //表英文名
	private String tplakey = "";   //所属模板
	private String dblinkkey = "";   //所在数据库连接
	private String tabtype = "";   //表类型 5-临时表
	private String iscodetable = "";   //是否码表
	private String isauth = "";   //是否权限控制
	/**
	 * Stored as a string, so comparisons must use "1" and "0", not numbers.
	 */
	private String flag = "";   //1-有效 0-已删除
	private String creator = "";   //创建人
	private String createdate = "";   //创建时间

	public String getTablekey() {
		return tablekey;
	}

	public void setTablekey(String tablekey) {
		this.tablekey = tablekey;
	}

	public String getTablecname() {
		return tablecname;
	}

	public void setTablecname(String tablecname) {
		this.tablecname = tablecname;
	}

	public String getTableename() {
		return tableename;
	}

	public void setTableename(String tableename) {
		this.tableename = tableename;
	}

	public String getTplakey() {
		return tplakey;
	}

	public void setTplakey(String tplakey) {
		this.tplakey = tplakey;
	}

	public String getDblinkkey() {
		return dblinkkey;
	}

	public void setDblinkkey(String dblinkkey) {
		this.dblinkkey = dblinkkey;
	}

	public String getTabtype() {
		return tabtype;
	}

	public void setTabtype(String tabtype) {
		this.tabtype = tabtype;
	}

	public String getIscodetable() {
		return iscodetable;
	}

	public void setIscodetable(String iscodetable) {
		this.iscodetable = iscodetable;
	}

	public String getIsauth() {
		return isauth;
	}

	public void setIsauth(String isauth) {
		this.isauth = isauth;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}
}
