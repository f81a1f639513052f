package com.privevel.common.db.results;

import com.privevel.common.db.common.DbException;

import java.util.List;

/**
 * Table changes on a database connection (temporary tables of templates).
 */
public interface I_DatabaseUpdate {

	/** the start of a temporary table's DDL, up to the table name, e.g. "create global temporary table " */
	String getCreateTableBegin();

	/** drops the table if it exists and runs createSql; -1 if that fails */
	int dropCreateSingleTable(String tableName, String createSql);

	void dropManyTable(List tableNames) throws DbException;
}
