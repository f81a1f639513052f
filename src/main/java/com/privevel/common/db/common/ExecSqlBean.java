package com.privevel.common.db.common;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed SQL: the text that is run, with a ? for each value in params, bound in that order.
 */
public class ExecSqlBean {

	private String execSql;

	private List params = new ArrayList();

	public String getExecSql() {
		return execSql;
	}

	public void setExecSql(String execSql) {
		this.execSql = execSql;
	}

	public List getParams() {
		return params;
	}

	public void setParams(List params) {
		this.params = params;
	}
}
