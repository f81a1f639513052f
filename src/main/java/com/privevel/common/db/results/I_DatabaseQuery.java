package com.privevel.common.db.results;

import com.privevel.common.db.common.DbException;
import com.privevel.common.db.common.ExampleBean;
import com.privevel.common.db.common.GroupCondBean;
import com.privevel.common.db.common.SqlParse;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A query connection (bean named by the template's qryconncd). sqlList holds the SQL of a
 * template (T02_tp_exec_qry, run in order; the one with ismainquery "1" gives the rows), map the
 * condition values. Rows are maps by lower-case column alias.
 */
public interface I_DatabaseQuery {

	/** one page (numbers as text, the first page is 1) */
	ArrayList queryList(ArrayList sqlList, HashMap map, String currPage, String pageSize, String isFastQry) throws DbException;

	/** every row of one SQL */
	ArrayList queryList(String sql, HashMap map) throws DbException;

	/** one page, ordered by sortCond */
	ArrayList querySortList(ArrayList sqlList, HashMap map, String[] sortCond, String currPage, String pageSize) throws DbException;

	/** the rows beginRecNum to endRecNum (1-based, both included), ordered by sortCond */
	ArrayList querySortList(ArrayList sqlList, HashMap map, String[] sortCond, int beginRecNum, int endRecNum) throws DbException;

	/** a sample of the rows */
	ArrayList querySampList(ArrayList sqlList, HashMap map, String[] sortCond, ExampleBean eb) throws DbException;

	/** the grouped statistic */
	ArrayList queryGroupList(ArrayList sqlList, HashMap map, GroupCondBean gcb) throws DbException;

	/** the large (CLOB/BLOB) value the main SQL selects, as text */
	String getBolbValue(ArrayList sqlList, HashMap map) throws DbException;

	/** the column meta data of the SQL; throws if it cannot run */
	ArrayList getRsltMetaInfo(String sql) throws DbException;

	/**
	 * The columns of execsql, run after the SQL of sqlList before execseq: maps with colaliascd,
	 * outcolcd, columnlabel, coldatatype (lower-case type name), precision, scale.
	 */
	ArrayList getRsltMetaInfo(ArrayList sqlList, HashMap map, String execsql, Integer execseq) throws DbException;

	SqlParse getSqlParse();
}
