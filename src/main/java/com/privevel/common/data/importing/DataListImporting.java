/*
 * Checks every table's column settings and the shape of every row first, then inserts table by
 * table, with each slice of rows sent as one batch in its own transaction. The two loops share
 * allColumns and allFixedValues by table position. Validation errors and insert failures collect
 * in the inherited handleErrorResult, and the first one ends the import. Tables committed before a
 * failure stay committed.
 */
package com.privevel.common.data.importing;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Inserts the rows of data_list into each table, one statement common_sql_map_id per row with
 * the parameter Map {table, columns (List of names), values (List of values)}, in one transaction
 * per common_commit_count rows. Table and column names must be plain names, and each row must
 * have one value per column without a fixed value ("simple" validation); otherwise nothing is
 * inserted. The first failed transaction stops the import.
 */
class DataListImporting extends A_ImportingData {

	private static final Pattern NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

	public void importingData(ImportingDataDto importDto) {
		List tables = importDto.getCommon_import_table_list();
		List columnLists = importDto.getCommon_columnListOfMap();
		List rows = importDto.getData_list();
		// A commit count of zero or less gives one transaction for all rows of a table; e.g. 250
		// rows with a count of 100 give the slices 0-99, 100-199 and 200-249. With no rows the
		// count is 0, but the slice loop then never runs.
		int commitCount = importDto.getCommon_commit_count() > 0 ? importDto.getCommon_commit_count() : rows.size();
		List allColumns = new ArrayList();
		List allFixedValues = new ArrayList();
		for (int t = 0; t < tables.size(); t++) {
			String table = (String) tables.get(t);
			List columnList = (List) columnLists.get(t);
			List columns = new ArrayList();
			List fixedValues = new ArrayList();
			int rowSize = 0;
			for (int i = 0; i < columnList.size(); i++) {
				Map column = (Map) columnList.get(i);
				columns.add(column.get("column"));
				fixedValues.add(column.get("value"));
				// rowSize counts the columns a row must supply itself; a Map holding a null
				// "value" counts as a column without a fixed value.
				if (column.get("value") == null) {
					rowSize++;
				}
			}
			// All tables are validated before any insert, so a bad later table stops the import
			// with nothing written.
			if (!validate(table, columns, rowSize, rows)) {
				return;
			}
			allColumns.add(columns);
			allFixedValues.add(fixedValues);
		}
		for (int t = 0; t < tables.size(); t++) {
			String table = (String) tables.get(t);
			List columns = (List) allColumns.get(t);
			List fixedValues = (List) allFixedValues.get(t);
			for (int start = 0; start < rows.size(); start += commitCount) {
				List part = rows.subList(start, Math.min(start + commitCount, rows.size()));
				if (!insert(importDto, table, columns, fixedValues, part)) {
					return;
				}
			}
		}
	}

	private boolean validate(String table, List columns, int rowSize, List rows) {
		if (table == null || !NAME.matcher(table).matches()) {
			handleErrorResult.append("清单表名[").append(table).append("]不合法！");
		}
		for (int i = 0; i < columns.size(); i++) {
			Object column = columns.get(i);
			if (column == null || !NAME.matcher(column.toString()).matches()) {
				handleErrorResult.append("字段名[").append(column).append("]不合法！");
			}
		}
		for (int i = 0; i < rows.size(); i++) {
			// Only the first row of the wrong length is reported, and each row must be a List.
			if (((List) rows.get(i)).size() != rowSize) {
				handleErrorResult.append("第").append(i + 1).append("条数据的字段数与清单字段数不符！");
				break;
			}
		}
		// The buffer also holds the table and column errors above, so any of them makes this
		// return false.
		return handleErrorResult.length() == 0;
	}

	private boolean insert(ImportingDataDto importDto, String table, List columns, List fixedValues, List rows) {
		SqlMapClient sqlMap = importDto.getCommon_sql_map();
		try {
			sqlMap.startTransaction();
			sqlMap.startBatch();
			for (int r = 0; r < rows.size(); r++) {
				List row = (List) rows.get(r);
				List values = new ArrayList();
				int k = 0;
				for (int i = 0; i < columns.size(); i++) {
					// Fixed values go in as text, and k walks the row only for columns without
					// one; e.g. columns a, b (fixed "X") and c with the row [1, 3] give the values
					// [1, X, 3].
					values.add(fixedValues.get(i) != null ? String.valueOf(fixedValues.get(i)) : row.get(k++));
				}
				HashMap param = new HashMap();
				param.put("table", table);
				param.put("columns", columns);
				param.put("values", values);
				sqlMap.update(importDto.getCommon_sql_map_id(), param);
			}
			// An exception before the commit skips it, and the finally block then ends the
			// transaction uncommitted.
			sqlMap.executeBatch();
			sqlMap.commitTransaction();
			return true;
		} catch (SQLException e) {
			logger.error("导入" + table + "失败", e);
			handleErrorResult.append("导入清单表[").append(table).append("]失败：").append(e.getMessage());
			return false;
		} finally {
			try {
				// This runs on success and on failure, so every transaction that was started is
				// ended. A failure here is only logged and does not change the result.
				sqlMap.endTransaction();
			} catch (SQLException e) {
				logger.error(e.getMessage(), e);
			}
		}
	}
}
