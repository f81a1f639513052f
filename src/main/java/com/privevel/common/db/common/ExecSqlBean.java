package com.privevel.common.db.common;

/**
 * A parsed SQL: the text that is run.
 */
public class ExecSqlBean {

	private String execSql;

	public String getExecSql() {
		return execSql;
	}

	public void setExecSql(String execSql) {
		this.execSql = execSql;
	}
}
