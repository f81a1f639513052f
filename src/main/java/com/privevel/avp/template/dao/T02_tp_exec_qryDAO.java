package com.privevel.avp.template.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dto.T02_tp_exec_qry;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Data access for T02_tp_exec_qry, the SQL a template runs. Besides its row, the text of a SQL is
 * kept in pieces of at most 3800 characters (insertT02_tp_exec_qry_seq, one per piece, numbered
 * by seq from 0), which the callers cut and write after the row. The reading methods that hand
 * out runnable SQL put the pieces back together; a SQL with no pieces keeps the text of its row.
 */
public class T02_tp_exec_qryDAO extends BaseDAO {

	/**
	 * The SQL of a template matching tplakey and, when set, recstat, ismainquery and execseq, in
	 * execution order, each with its whole text.
	 */
	public ArrayList getT02_tp_exec_qryList(SqlMapClient sqlMap, T02_tp_exec_qry t02_tp_exec_qry) throws SQLException {
		ArrayList list = (ArrayList) sqlMap.queryForList("getT02_tp_exec_qryList", t02_tp_exec_qry);
		joinExecsql(sqlMap, list);
		return list;
	}

	/**
	 * The SQL rows of several templates, without joining their pieces; null when no key is given.
	 */
	public List getT02_tp_exec_qryList(SqlMapClient sqlMap, List tplakeys) throws SQLException {
		List list = null;
		if (tplakeys != null && tplakeys.size() != 0) {
			list = sqlMap.queryForList("getT02_tp_exec_qryListWidthTplaKeys", tplakeys);
		}
		return list;
	}

	/**
	 * The SQL of a template that run before its main query (ismainquery other than 1), in
	 * execution order, each with its whole text.
	 */
	public ArrayList getNoMainQryList(SqlMapClient sqlMap, String tplakey) throws SQLException {
		ArrayList list = (ArrayList) sqlMap.queryForList("getNoMainQryList", tplakey);
		joinExecsql(sqlMap, list);
		return list;
	}

	/**
	 * One SQL with its whole text; an execsqlkey with no row yields an empty object, never null.
	 */
	public T02_tp_exec_qry getT02_tp_exec_qryDisp(SqlMapClient sqlMap, String execsqlkey) throws SQLException {
		T02_tp_exec_qry t02_tp_exec_qry = (T02_tp_exec_qry) sqlMap.queryForObject("getT02_tp_exec_qryDisp", execsqlkey);
		if (t02_tp_exec_qry == null) {
			return new T02_tp_exec_qry();
		}
		ArrayList list = new ArrayList();
		list.add(t02_tp_exec_qry);
		joinExecsql(sqlMap, list);
		return t02_tp_exec_qry;
	}

	/**
	 * The main queries among the SQL of the given execsqlkeys.
	 */
	public ArrayList getT02_tp_exec_qryMainSql(SqlMapClient sqlMap, ArrayList execsqlkeys) throws SQLException {
		return (ArrayList) sqlMap.queryForList("getT02_tp_exec_qryMainSql", execsqlkeys);
	}

	/**
	 * The execution sequence for a new SQL of the template: one above the highest in use, 1 when
	 * it has none.
	 */
	public int getMaxExecseqByTplakey(SqlMapClient sqlMap, String tplakey) throws SQLException {
		Integer max = (Integer) sqlMap.queryForObject("getMaxExecseqByTplakey", tplakey);
		return max == null ? 1 : max.intValue() + 1;
	}

	public int insertT02_tp_exec_qry(SqlMapClient sqlMap, T02_tp_exec_qry t02_tp_exec_qry) throws SQLException {
		int i = sqlMap.update("insertT02_tp_exec_qry", t02_tp_exec_qry);
		return i;
	}

	/**
	 * Stores one piece of a SQL's text: execsqlkey, tplakey, seq and the piece in execsql.
	 */
	public int insertT02_tp_exec_qry_seq(SqlMapClient sqlMap, T02_tp_exec_qry t02_tp_exec_qry) throws SQLException {
		int i = sqlMap.update("insertT02_tp_exec_qry_seq", t02_tp_exec_qry);
		return i;
	}

	public int modifyT02_tp_exec_qry(SqlMapClient sqlMap, T02_tp_exec_qry t02_tp_exec_qry) throws SQLException {
		int i = sqlMap.update("modifyT02_tp_exec_qry", t02_tp_exec_qry);
		return i;
	}

	/**
	 * Deletes the SQL rows of the given execsqlkeys.
	 */
	public int deleteT02_tp_exec_qry(SqlMapClient sqlMap, ArrayList execsqlkeys) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_exec_qry", execsqlkeys);
		return i;
	}

	/**
	 * Deletes every SQL row of a template.
	 */
	public int deleteT02_tp_exec_qry_tpla(SqlMapClient sqlMap, String tplakey) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_exec_qry_tpla", tplakey);
		return i;
	}

	/**
	 * Deletes the pieces of one SQL's text.
	 */
	public int deleteT02_tp_exec_qry_seq(SqlMapClient sqlMap, String execsqlkey) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_exec_qry_seq", execsqlkey);
		return i;
	}

	/**
	 * Deletes the pieces of several SQL; execsqlkeys is a list the caller has already quoted
	 * ('k1','k2').
	 */
	public int deleteT02_tp_exec_qry_seq_by_keys(SqlMapClient sqlMap, String execsqlkeys) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_exec_qry_seq_by_keys", execsqlkeys);
		return i;
	}

	/**
	 * Replaces the text of each SQL by its pieces, read per template in seq order, when it has
	 * any.
	 */
	private void joinExecsql(SqlMapClient sqlMap, List list) throws SQLException {
		HashMap sqlByKey = new HashMap();
		HashSet tplakeys = new HashSet();
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			T02_tp_exec_qry qry = (T02_tp_exec_qry) iter.next();
			if (!tplakeys.add(qry.getTplakey())) {
				continue;
			}
			List pieces = sqlMap.queryForList("getT02_exec_rel_sql_by_tplakey", qry);
			for (Iterator it = pieces.iterator(); it.hasNext();) {
				T02_tp_exec_qry piece = (T02_tp_exec_qry) it.next();
				StringBuffer sql = (StringBuffer) sqlByKey.get(piece.getExecsqlkey());
				if (sql == null) {
					sql = new StringBuffer();
					sqlByKey.put(piece.getExecsqlkey(), sql);
				}
				if (piece.getExecsql() != null) {
					sql.append(piece.getExecsql());
				}
			}
		}
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			T02_tp_exec_qry qry = (T02_tp_exec_qry) iter.next();
			StringBuffer sql = (StringBuffer) sqlByKey.get(qry.getExecsqlkey());
			if (sql != null) {
				qry.setExecsql(sql.toString());
			}
		}
	}
}
