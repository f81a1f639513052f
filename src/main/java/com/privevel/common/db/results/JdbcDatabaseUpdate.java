/*
 * Creates and drops tables through plain JDBC statements on a connection taken for each call,
 * which is closed at the end of the call. Before dropping a table, exists checks the database meta
 * data for the name, so a missing table is not dropped. Creation reports failure as -1 and logs
 * it, while dropping several tables throws a DbException at the first failure.
 */
package com.privevel.common.db.results;

import com.privevel.common.db.common.DbException;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Table changes on a JDBC DataSource (bean "avpdbUpdate", named by dictionary T12306 for the
 * link avpdb_oracle): the templates' temporary tables, created as Oracle global temporary tables.
 */
public class JdbcDatabaseUpdate implements I_DatabaseUpdate {

	private Log logger = LogFactory.getLog(getClass());

	private DataSource dataSource;

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * Callers append the table name and the rest of the DDL to this prefix.
	 */
	public String getCreateTableBegin() {
		return "create global temporary table ";
	}

	/**
	 * Returns 0 after both the drop and the create succeed; any SQLException is logged and gives
	 * -1 rather than being thrown.
	 */
	public int dropCreateSingleTable(String tableName, String createSql) {
		Connection conn = null;
		try {
			conn = dataSource.getConnection();
			Statement st = conn.createStatement();
			if (exists(conn, tableName)) {
				st.execute("drop table " + tableName);
			}
			st.execute(createSql);
			st.close();
			return 0;
		} catch (SQLException e) {
			logger.error("创建表" + tableName + "失败：" + e.getMessage(), e);
			return -1;
		} finally {
			close(conn);
		}
	}

	public void dropManyTable(List tableNames) throws DbException {
		Connection conn = null;
		try {
			conn = dataSource.getConnection();
			Statement st = conn.createStatement();
			for (Iterator it = tableNames.iterator(); it.hasNext();) {
				String tableName = (String) it.next();
				// Names that do not exist are passed over; the first drop that fails throws, and
				// later names are not tried.
				if (exists(conn, tableName)) {
					st.execute("drop table " + tableName);
				}
			}
			st.close();
		} catch (SQLException e) {
			throw new DbException("删除表失败：" + e.getMessage(), e);
		} finally {
			close(conn);
		}
	}

	/** whether the schema of the connection has the table (names kept in upper case) */
	private boolean exists(Connection conn, String tableName) throws SQLException {
		DatabaseMetaData md = conn.getMetaData();
		// The name is upper-cased, and its underscores are escaped with the driver's escape
		// string, because getTables takes a LIKE pattern where _ matches any single character.
		String name = StringUtils.replace(tableName.toUpperCase(), "_", md.getSearchStringEscape() + "_");
		// The search is limited to the connection's current schema, so a table of the same name in
		// another schema does not count.
		ResultSet rs = md.getTables(null, conn.getSchema(), name, null);
		try {
			return rs.next();
		} finally {
			rs.close();
		}
	}

	/**
	 * Handles a null connection, since getConnection may fail before one is assigned.
	 */
	private void close(Connection conn) {
		try {
			if (conn != null) {
				conn.close();
			}
		} catch (SQLException e) {
			// nothing more to do
		}
	}
}
