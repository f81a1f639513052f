/*
 * Runs a template's SQL on one connection and hands back the main query's rows as maps of text.
 * Every public method opens a connection with auto-commit off. It then calls runSteps to execute
 * the preparatory statements and get the parsed main SQL, wraps that SQL for counting, ordering,
 * grouping or sampling, and reads the rows through select, which numbers each row it reads. close
 * then rolls back and closes the connection. Parameters are bound as strings in the order the
 * parser lists them, and every exception leaves as a DbException through failure.
 */
package com.privevel.common.db.results;

import com.privevel.avp.template.dto.T02_tp_exec_qry;
import com.privevel.common.db.common.DbException;
import com.privevel.common.db.common.DefaultSqlParse;
import com.privevel.common.db.common.ExampleBean;
import com.privevel.common.db.common.ExecSqlBean;
import com.privevel.common.db.common.GroupCondBean;
import com.privevel.common.db.common.SqlParse;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import javax.sql.DataSource;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * A query connection on a JDBC DataSource (bean "avpdb_oracle", the application's own database).
 * A run takes one connection, so that the rows the template's temporary tables get stay for its
 * main query: the SQL of the list before the main one (ismainquery "1") run first, in their order,
 * each statement of them (split at ";") in turn; one whose parmcd names a condition with no value
 * is left out. The run is rolled back at its end. The SQL are parsed by DefaultSqlParse with the
 * condition map.
 * <p>
 * Rows are HashMaps of Strings keyed by lower-case column label, plus "rowno", the number of the
 * row in the whole result (1-based). Pages count from 1; page 0 (or no page size) is every row.
 * Sort conditions are "alias" or "alias desc" ("alias:desc"). Sampling modes (T12026): 1 random
 * samp_num rows, 2 random samp_rate percent of the rows, 3 every samp_step-th row from the first.
 * Statistics (T12025 modes sum, avg, max, min, count) give a row per group with the group aliases,
 * alias_mode per summed column and mode, sum_count for count, and with is_count_all "1" a last
 * row over all rows, its rowno "合计".
 */
public class JdbcDatabaseQuery implements I_DatabaseQuery {

	/**
	 * Key that select adds to each row, holding the row's 1-based position in the whole result;
	 * queryGroupList overwrites it on the total row.
	 */
	private static final String ROW_NO = "rowno";

	/**
	 * Modes queryGroupList accepts; when there is at least one summed column, any other mode
	 * throws a DbException before the grouped SQL runs.
	 */
	private static final String[] STAT_MODES = new String[] { "sum", "avg", "max", "min", "count" };

	/**
	 * Used as the last record number to mean no upper bound: select then skips setMaxRows, so the
	 * driver returns every row.
	 */
	private static final int ALL = Integer.MAX_VALUE;

	/**
	 * Must be set before any query; open takes a fresh connection from it on every public call.
	 */
	private DataSource dataSource;

	/**
	 * Turns SQL with condition placeholders into executable SQL plus an ordered parameter list;
	 * used by parse and runStep, and handed out by getSqlParse.
	 */
	private SqlParse sqlParse = new DefaultSqlParse();

	/**
	 * Shared by all sampling calls, so each call draws a different set of record numbers.
	 */
	private Random random = new Random();

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public SqlParse getSqlParse() {
		return sqlParse;
	}

	/**
	 * NumberUtils.toInt gives 0 for a null or non-numeric text, so a missing page or size falls
	 * into page's every-row branch. On the counted first page, element 0 is the total as a String
	 * and the row maps follow it.
	 */
	public ArrayList queryList(ArrayList sqlList, HashMap map, String currPage, String pageSize, String isFastQry) throws DbException {
		int page = NumberUtils.toInt(currPage);
		int size = NumberUtils.toInt(pageSize);
		Connection conn = open();
		try {
			ExecSqlBean main = runSteps(conn, sqlList, map);
			ArrayList rows = new ArrayList();
			// the first page of a query that is not fast starts with the number of rows
			if (page == 1 && !"1".equals(isFastQry)) {
				// The count runs on the same connection after runSteps, so rows that the steps put
				// into temporary tables are counted as well.
				rows.add(String.valueOf(count(conn, main)));
			}
			rows.addAll(page(conn, main.getExecSql(), main.getParams(), page, size));
			return rows;
		} catch (Exception e) {
			throw failure(e);
		} finally {
			close(conn);
		}
	}

	/**
	 * Runs one SQL with no preparatory steps; parse first strips trailing semicolons so the text
	 * can be prepared as a single statement.
	 */
	public ArrayList queryList(String sql, HashMap map) throws DbException {
		Connection conn = open();
		try {
			ExecSqlBean main = parse(sql, map);
			return select(conn, main.getExecSql(), main.getParams(), 1, ALL, null);
		} catch (Exception e) {
			throw failure(e);
		} finally {
			close(conn);
		}
	}

	public ArrayList querySortList(ArrayList sqlList, HashMap map, String[] sortCond, String currPage, String pageSize) throws DbException {
		Connection conn = open();
		try {
			ExecSqlBean main = runSteps(conn, sqlList, map);
			// With no usable sort condition, sorted returns the main SQL unchanged, so this is
			// then plain paging.
			String sql = sorted(conn, main, sortCond);
			return page(conn, sql, main.getParams(), NumberUtils.toInt(currPage), NumberUtils.toInt(pageSize));
		} catch (Exception e) {
			throw failure(e);
		} finally {
			close(conn);
		}
	}

	public ArrayList querySortList(ArrayList sqlList, HashMap map, String[] sortCond, int beginRecNum, int endRecNum) throws DbException {
		Connection conn = open();
		try {
			ExecSqlBean main = runSteps(conn, sqlList, map);
			String sql = sorted(conn, main, sortCond);
			// A beginRecNum below 1 counts as 1, e.g. 0 to 5 gives rows 1 to 5; an end below the
			// start returns an empty list without querying.
			int first = Math.max(beginRecNum, 1);
			if (endRecNum < first) {
				return new ArrayList();
			}
			return select(conn, sql, main.getParams(), first, endRecNum, null);
		} catch (Exception e) {
			throw failure(e);
		} finally {
			close(conn);
		}
	}

	public ArrayList querySampList(ArrayList sqlList, HashMap map, String[] sortCond, ExampleBean eb) throws DbException {
		Connection conn = open();
		try {
			ExecSqlBean main = runSteps(conn, sqlList, map);
			// A positive total from the ExampleBean saves a count query; the sampled record
			// numbers lie in 1..total, and select reads at most total rows.
			int total = eb.getTotalRecNum() > 0 ? eb.getTotalRecNum() : count(conn, main);
			Set picked = new TreeSet();
			if ("1".equals(eb.getSamp_mode()) || "2".equals(eb.getSamp_mode())) {
				int num = eb.getSamp_num();
				if ("2".equals(eb.getSamp_mode())) {
					// The rate may carry a percent sign, so "25%" reads as 25; a text that does
					// not parse becomes -1 and is rejected below.
					double rate = NumberUtils.toDouble(StringUtils.remove(StringUtils.trimToEmpty(eb.getSamp_rate()), '%'), -1);
					if (rate <= 0 || rate > 100) {
						throw new DbException("抽样比例必须在0到100之间：" + eb.getSamp_rate());
					}
					// Rounds up, so for 7 rows at 25 percent, ceil(1.75) gives 2 rows.
					num = (int) Math.ceil(total * rate / 100);
				}
				// Clamps the count to 0..total, so a samp_num larger than the row count picks
				// every row.
				num = Math.min(Math.max(num, 0), total);
				// Floyd's choice of num distinct record numbers out of 1..total
				for (int j = total - num + 1; j <= total; j++) {
					Integer no = new Integer(1 + random.nextInt(j));
					if (!picked.add(no)) {
						picked.add(new Integer(j));
					}
				}
			} else if ("3".equals(eb.getSamp_mode())) {
				if (eb.getSamp_step() < 1) {
					throw new DbException("抽样间隔必须大于0：" + eb.getSamp_step());
				}
				// For total 10 and step 3, the picked rows are 1, 4, 7 and 10.
				for (int no = 1; no <= total; no += eb.getSamp_step()) {
					picked.add(new Integer(no));
				}
			} else {
				throw new DbException("未知的抽样方式：" + eb.getSamp_mode());
			}
			// The sample is taken over the sorted result, so the record numbers refer to positions
			// after ordering.
			return select(conn, sorted(conn, main, sortCond), main.getParams(), 1, total, picked);
		} catch (Exception e) {
			throw failure(e);
		} finally {
			close(conn);
		}
	}

	public ArrayList queryGroupList(ArrayList sqlList, HashMap map, GroupCondBean gcb) throws DbException {
		Connection conn = open();
		try {
			ExecSqlBean main = runSteps(conn, sqlList, map);
			// Maps each lower-case alias to the real column label so that the aliases in the
			// GroupCondBean can be matched without regard to case.
			Map labels = labels(conn, main);
			StringBuffer groups = new StringBuffer();
			StringBuffer select = new StringBuffer();
			// Group columns come in the order of the map's key set; the same order is used in the
			// select list, group by and order by.
			for (Iterator it = keys(gcb.getSelGrpMap()).iterator(); it.hasNext();) {
				String alias = ((String) it.next()).toLowerCase();
				String col = column(labels, alias);
				groups.append(groups.length() > 0 ? ", " : "").append(col);
				// Each group column is selected under its lower-case alias, so the row keys that
				// select builds equal the alias.
				select.append(col).append(" \"").append(alias).append("\", ");
			}
			StringBuffer stats = new StringBuffer();
			String[] modes = gcb.getStat_modes() == null ? new String[0] : gcb.getStat_modes();
			for (Iterator it = keys(gcb.getSelSumMap()).iterator(); it.hasNext();) {
				String alias = ((String) it.next()).toLowerCase();
				String col = column(labels, alias);
				for (int i = 0; i < modes.length; i++) {
					if (!ArrayUtils.contains(STAT_MODES, modes[i])) {
						throw new DbException("未知的统计方式：" + modes[i]);
					}
					// count is not emitted per column, because one count(*) covers every row: with
					// column amt and modes sum and count, the list becomes sum("AMT") "amt_sum"
					// plus count(*) "sum_count".
					if (!"count".equals(modes[i])) {
						stats.append(modes[i]).append("(").append(col).append(") \"").append(alias).append("_").append(modes[i]).append("\", ");
					}
				}
			}
			if (ArrayUtils.contains(modes, "count")) {
				stats.append("count(*) \"sum_count\", ");
			}
			select.append(stats);
			// With neither group columns nor statistics, there would be nothing to select.
			if (select.length() == 0) {
				throw new DbException("没有统计项！");
			}
			String from = " from (" + main.getExecSql() + ") awp_t";
			// Drops the trailing ", " that each appended item leaves.
			String sql = "select " + select.substring(0, select.length() - 2) + from;
			if (groups.length() > 0) {
				// Groups are also ordered by the same columns, so the rows come out sorted by
				// group.
				sql = sql + " group by " + groups + " order by " + groups;
			}
			ArrayList rows = select(conn, sql, main.getParams(), 1, ALL, null);
			// The total row is added only when the grouped query has both groups and statistics;
			// without groups, the single result row already covers all rows.
			if ("1".equals(gcb.getIs_count_all()) && groups.length() > 0 && stats.length() > 0) {
				sql = "select " + stats.substring(0, stats.length() - 2) + from;
				ArrayList total = select(conn, sql, main.getParams(), 1, ALL, null);
				((Map) total.get(0)).put(ROW_NO, "合计");
				rows.addAll(total);
			}
			return rows;
		} catch (Exception e) {
			throw failure(e);
		} finally {
			close(conn);
		}
	}

	/**
	 * Reads only the first column of the first row; value converts a CLOB or BLOB to text, and a
	 * missing row or a null value gives "".
	 */
	public String getBolbValue(ArrayList sqlList, HashMap map) throws DbException {
		Connection conn = open();
		try {
			ExecSqlBean main = runSteps(conn, sqlList, map);
			PreparedStatement ps = prepare(conn, main.getExecSql(), main.getParams());
			try {
				ps.setMaxRows(1);
				ResultSet rs = ps.executeQuery();
				return rs.next() ? StringUtils.defaultString(value(rs, 1)) : "";
			} finally {
				ps.close();
			}
		} catch (Exception e) {
			throw failure(e);
		} finally {
			close(conn);
		}
	}

	/**
	 * Parses with a null condition map and reads the meta data from the prepared statement.
	 */
	public ArrayList getRsltMetaInfo(String sql) throws DbException {
		Connection conn = open();
		try {
			return describe(conn, parse(sql, null));
		} catch (Exception e) {
			throw failure(e);
		} finally {
			close(conn);
		}
	}

	/**
	 * Unlike runSteps, this does not stop at the main query. Every non-main step whose execseq is
	 * below the given one runs, e.g. with execseq 3, steps 1 and 2 run while 3 and 4 do not; a
	 * null execseq on either side runs the step.
	 */
	public ArrayList getRsltMetaInfo(ArrayList sqlList, HashMap map, String execsql, Integer execseq) throws DbException {
		Connection conn = open();
		try {
			for (Iterator it = sqlList.iterator(); it.hasNext();) {
				T02_tp_exec_qry qry = (T02_tp_exec_qry) it.next();
				if (!"1".equals(qry.getIsmainquery())
						&& (execseq == null || qry.getExecseq() == null || qry.getExecseq().intValue() < execseq.intValue())) {
					runStep(conn, qry, map);
				}
			}
			return describe(conn, parse(execsql, map));
		} catch (Exception e) {
			throw failure(e);
		} finally {
			close(conn);
		}
	}

	/**
	 * Auto-commit is off so that everything the steps change stays in one transaction, which close
	 * rolls back.
	 */
	private Connection open() throws DbException {
		try {
			Connection conn = dataSource.getConnection();
			conn.setAutoCommit(false);
			return conn;
		} catch (SQLException e) {
			throw failure(e);
		}
	}

	/**
	 * The rollback undoes every preparatory statement of the call; auto-commit is restored before
	 * the connection is closed.
	 */
	private void close(Connection conn) {
		try {
			conn.rollback();
			conn.setAutoCommit(true);
		} catch (SQLException e) {
			// the connection is closed below all the same
		}
		try {
			conn.close();
		} catch (SQLException e) {
			// nothing more to do
		}
	}

	/**
	 * A DbException passes through unchanged, and any other exception is wrapped with its message;
	 * a null message becomes the text "null".
	 */
	private DbException failure(Exception e) {
		return e instanceof DbException ? (DbException) e : new DbException(String.valueOf(e.getMessage()), e);
	}

	/** runs the SQL before the main one and returns the main one, parsed */
	private ExecSqlBean runSteps(Connection conn, ArrayList sqlList, HashMap map) throws Exception {
		// The loop returns at the first ismainquery "1", so steps listed after the main query
		// never run. If no step has that flag, every step runs first and then the call throws.
		for (Iterator it = sqlList.iterator(); it.hasNext();) {
			T02_tp_exec_qry qry = (T02_tp_exec_qry) it.next();
			if ("1".equals(qry.getIsmainquery())) {
				return parse(qry.getExecsql(), map);
			}
			runStep(conn, qry, map);
		}
		throw new DbException("模板没有主查询SQL！");
	}

	private void runStep(Connection conn, T02_tp_exec_qry qry, HashMap map) throws SQLException {
		String parmcd = StringUtils.trimToEmpty(qry.getParmcd());
		// A condition holding only whitespace counts as having no value, so the step is skipped as
		// well.
		if (parmcd.length() > 0 && (map == null || map.get(parmcd) == null || StringUtils.isBlank(map.get(parmcd).toString()))) {
			return;
		}
		// Each statement is parsed separately with the same map, so each one gets its own
		// parameter list.
		for (Iterator it = split(qry.getExecsql()).iterator(); it.hasNext();) {
			ExecSqlBean step = sqlParse.getExecSingleQuerySqlOfMap((String) it.next(), map);
			PreparedStatement ps = prepare(conn, step.getExecSql(), step.getParams());
			try {
				ps.execute();
			} finally {
				ps.close();
			}
		}
	}

	/** the statements of a SQL text, split at the semicolons outside quotes and comments */
	private static List split(String sql) {
		List list = new ArrayList();
		String text = StringUtils.defaultString(sql);
		int begin = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int end = -1;
			// A quote skips to its closing quote, so "insert into t values('a;b'); delete from t"
			// splits into two statements; a doubled quote in a text simply closes and reopens it.
			if (c == '\'' || c == '"') {
				end = text.indexOf(c, i + 1);
			} else if (text.startsWith("--", i)) {
				end = text.indexOf('\n', i);
			} else if (text.startsWith("/*", i)) {
				end = text.indexOf("*/", i + 2) + 1;
			} else if (c == ';') {
				list.add(text.substring(begin, i));
				begin = i + 1;
				continue;
			} else {
				continue;
			}
			// An end that is not found makes the scan skip the remaining text, so an unclosed
			// quote or comment swallows every later semicolon.
			i = end <= 0 ? text.length() : end;
		}
		list.add(text.substring(begin));
		// Removes the blank pieces, so a trailing ";" or ";;" yields no empty statement.
		for (Iterator it = list.iterator(); it.hasNext();) {
			if (StringUtils.isBlank((String) it.next())) {
				it.remove();
			}
		}
		return list;
	}

	/**
	 * Strips surrounding whitespace and trailing semicolons, e.g. "select 1;\n" becomes "select
	 * 1", so the SQL can be wrapped as a subquery like "select count(*) from (...)".
	 */
	private ExecSqlBean parse(String sql, HashMap map) {
		return sqlParse.getExecSingleQuerySqlOfMap(StringUtils.stripEnd(StringUtils.trimToEmpty(sql), "; \t\r\n"), map);
	}

	/**
	 * Parameters are bound by position from 1; every value is sent by its toString, and null is
	 * bound as a VARCHAR null.
	 */
	private PreparedStatement prepare(Connection conn, String sql, List params) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < params.size(); i++) {
			if (params.get(i) == null) {
				ps.setNull(i + 1, Types.VARCHAR);
			} else {
				ps.setString(i + 1, params.get(i).toString());
			}
		}
		return ps;
	}

	private int count(Connection conn, ExecSqlBean main) throws SQLException {
		PreparedStatement ps = prepare(conn, "select count(*) from (" + main.getExecSql() + ") awp_t", main.getParams());
		try {
			ResultSet rs = ps.executeQuery();
			// count(*) always returns one row, so next is not checked.
			rs.next();
			return rs.getInt(1);
		} finally {
			ps.close();
		}
	}

	private ArrayList page(Connection conn, String sql, List params, int page, int size) throws SQLException {
		// Page 3 of size 20 reads record numbers 41 to 60; a page or size below 1 reads every row.
		if (page < 1 || size < 1) {
			return select(conn, sql, params, 1, ALL, null);
		}
		return select(conn, sql, params, (page - 1) * size + 1, page * size, null);
	}

	/** the rows first to last (record numbers, 1-based) of the SQL, only those picked if any */
	private ArrayList select(Connection conn, String sql, List params, int first, int last, Set picked) throws SQLException {
		PreparedStatement ps = prepare(conn, sql, params);
		try {
			// setMaxRows caps the fetch at the last wanted row; rows before first are still
			// fetched and skipped, because positions are counted client side.
			if (last != ALL) {
				ps.setMaxRows(last);
			}
			ResultSet rs = ps.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			ArrayList rows = new ArrayList();
			// no counts every row read, skipped ones included, so rowno stays the position in the
			// whole result.
			for (int no = 1; rs.next(); no++) {
				if (no < first || (picked != null && !picked.contains(new Integer(no)))) {
					continue;
				}
				HashMap row = new HashMap();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					// Keys are lower-case labels; when two columns share a label, the later
					// column's value wins.
					row.put(md.getColumnLabel(i).toLowerCase(), value(rs, i));
				}
				row.put(ROW_NO, String.valueOf(no));
				rows.add(row);
			}
			return rows;
		} finally {
			ps.close();
		}
	}

	private static String value(ResultSet rs, int i) throws SQLException {
		Object val = rs.getObject(i);
		if (val == null) {
			return null;
		} else if (val instanceof BigDecimal) {
			// toPlainString avoids exponent notation, so a value of 1E+3 gives "1000".
			return ((BigDecimal) val).toPlainString();
		} else if (val instanceof Timestamp) {
			// A timestamp at midnight is cut to the date part alone, yyyy-MM-dd.
			return StringUtils.removeEnd(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(val), " 00:00:00");
		} else if (val instanceof Clob) {
			Clob clob = (Clob) val;
			// Reads the whole CLOB; its length is cast to int.
			return clob.getSubString(1, (int) clob.length());
		} else if (val instanceof Blob) {
			Blob blob = (Blob) val;
			try {
				// The BLOB's bytes are decoded as UTF-8 text.
				return new String(blob.getBytes(1, (int) blob.length()), "UTF-8");
			} catch (java.io.UnsupportedEncodingException e) {
				throw new SQLException(e.getMessage());
			}
		}
		return val.toString();
	}

	/** the column labels of the main SQL, by lower-case label */
	private Map labels(Connection conn, ExecSqlBean main) throws SQLException {
		Map labels = new HashMap();
		PreparedStatement ps = prepare(conn, main.getExecSql(), main.getParams());
		try {
			ResultSetMetaData md = ps.getMetaData();
			for (int i = 1; i <= md.getColumnCount(); i++) {
				// Maps each lower-case label to the label as the driver reports it, so column can
				// quote the exact name.
				labels.put(md.getColumnLabel(i).toLowerCase(), md.getColumnLabel(i));
			}
			return labels;
		} finally {
			ps.close();
		}
	}

	/** a column of the main SQL by its alias, quoted */
	private static String column(Map labels, String alias) throws DbException {
		// The lookup ignores case; an alias the main SQL does not output throws a DbException.
		String label = (String) labels.get(alias.toLowerCase());
		if (label == null) {
			throw new DbException("查询结果中没有列：" + alias);
		}
		// Inner double quotes are doubled, so a label a"b becomes "a""b".
		return "\"" + StringUtils.replace(label, "\"", "\"\"") + "\"";
	}

	private static List keys(Map map) {
		// A null map gives an empty list; otherwise a copy of the key set is returned.
		return map == null ? new ArrayList() : new ArrayList(map.keySet());
	}

	/** the main SQL ordered by the sort conditions */
	private String sorted(Connection conn, ExecSqlBean main, String[] sortCond) throws SQLException, DbException {
		if (sortCond == null || sortCond.length == 0) {
			return main.getExecSql();
		}
		Map labels = labels(conn, main);
		StringBuffer order = new StringBuffer();
		for (int i = 0; i < sortCond.length; i++) {
			// Splits on spaces and colons, so "amt:desc" gives amt and desc, and a bare "amt"
			// sorts ascending; any parts after the second are ignored.
			String[] cond = StringUtils.split(StringUtils.trimToEmpty(sortCond[i]), " :");
			// A blank condition is skipped, and when every condition is blank the SQL is returned
			// unsorted.
			if (cond.length == 0) {
				continue;
			}
			String direction = cond.length > 1 ? cond[1].toLowerCase() : "asc";
			if (!"asc".equals(direction) && !"desc".equals(direction)) {
				throw new DbException("排序方式错误：" + sortCond[i]);
			}
			order.append(order.length() > 0 ? ", " : "").append(column(labels, cond[0])).append(' ').append(direction);
		}
		if (order.length() == 0) {
			return main.getExecSql();
		}
		// Wrapping the main SQL lets the order by use the quoted output labels of the main query.
		return "select * from (" + main.getExecSql() + ") awp_t order by " + order;
	}

	/** the columns of a SQL: maps with colaliascd, outcolcd, columnlabel, outcolname, coldatatype, precision, scale */
	private ArrayList describe(Connection conn, ExecSqlBean bean) throws SQLException {
		PreparedStatement ps = prepare(conn, bean.getExecSql(), bean.getParams());
		try {
			ResultSetMetaData md = ps.getMetaData();
			ArrayList list = new ArrayList();
			for (int i = 1; i <= md.getColumnCount(); i++) {
				String label = md.getColumnLabel(i);
				HashMap col = new HashMap();
				col.put("colaliascd", label.toLowerCase());
				// outcolcd falls back to the label when the driver reports no column name;
				// outcolname repeats the label as it is.
				col.put("outcolcd", StringUtils.defaultIfEmpty(md.getColumnName(i), label).toLowerCase());
				col.put("columnlabel", label);
				col.put("outcolname", label);
				// A null type name becomes "", and precision and scale are stored as text.
				col.put("coldatatype", StringUtils.defaultString(md.getColumnTypeName(i)).toLowerCase());
				col.put("precision", String.valueOf(md.getPrecision(i)));
				col.put("scale", String.valueOf(md.getScale(i)));
				list.add(col);
			}
			return list;
		} finally {
			ps.close();
		}
	}
}
