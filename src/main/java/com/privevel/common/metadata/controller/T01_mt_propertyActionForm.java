package com.privevel.common.metadata.controller;

import org.apache.struts.action.ActionForm;

/**
 * Form of the metadata table lists and of a template's temporary tables: the search fields, the
 * new table's names and column definitions, and the tables chosen for deletion.
 */
public class T01_mt_propertyActionForm extends ActionForm {

	private String tplakey = "";   //模板编号
	private String dblinkkey = "";   //数据库连接
	private String tabtype = "";   //表类型
	private String tablecname = "";   //表中文名
	private String tableename = "";   //表英文名（不含前缀tmp）
	private String sql = "";   //临时表的字段定义
	private String[] selectedtable = null;   //选中的表编号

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

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public String[] getSelectedtable() {
		return selectedtable;
	}

	public void setSelectedtable(String[] selectedtable) {
		this.selectedtable = selectedtable;
	}
}
