/*
 * Maintains a template's table relation rows and the related rows whose statement names end in _z,
 * _f and _delt, each through a named iBATIS statement on the caller's SqlMapClient. The paged list
 * resolves each row's category code for display through the cached code map G00001. Inserting into
 * the _z column relation picks an Oracle or DB2 form of the statement from the configured database
 * type.
 */
package com.privevel.avp.template.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dto.T02_tp_tab_rel;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class T02_tp_tab_relDAO extends BaseDAO {

	public T02_tp_tab_relDAO() {
		super();
	}

	/**
	 * Returns a page of relations, skipping iStartRec rows and returning at most iPageSize. Each
	 * row gets catecd_disp from G00001, and a code not in the map gives null. The rows are copied
	 * in query order into a new list.
	 */
	public ArrayList getT02_tp_tab_relList(SqlMapClient sqlMap, T02_tp_tab_rel t02_tp_tab_rel, int iStartRec, int iPageSize) throws SQLException {
		ArrayList<T02_tp_tab_rel> list = (ArrayList) sqlMap.queryForList("getT02_tp_tab_relList", t02_tp_tab_rel, iStartRec, iPageSize);
		ArrayList<T02_tp_tab_rel> t02_tp_tab_relList = new ArrayList<T02_tp_tab_rel>();
		LinkedHashMap catemap = cm.getMapFromCache("G00001");
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			T02_tp_tab_rel t02_tp_tab1 = (T02_tp_tab_rel) iter.next();
			t02_tp_tab1.setCatecd_disp((String) catemap.get(t02_tp_tab1.getCatecd()));
			t02_tp_tab_relList.add(t02_tp_tab1);
		}
		return t02_tp_tab_relList;
	}

	/**
	 * A missing key yields an empty T02_tp_tab_rel, never null.
	 */
	public T02_tp_tab_rel getT02_tp_tab_relDisp(SqlMapClient sqlMap, String tabrealkey) throws SQLException {
		T02_tp_tab_rel t02_tp_tab_rel = (T02_tp_tab_rel) sqlMap.queryForObject("getT02_tp_tab_relDisp", tabrealkey);
		if (t02_tp_tab_rel == null) {
			t02_tp_tab_rel = new T02_tp_tab_rel();
		}
		return t02_tp_tab_rel;
	}

	public int insertT02_tp_tab_rel(SqlMapClient sqlMap, T02_tp_tab_rel t02_tp_tab_rel) throws SQLException {
		int i = sqlMap.update("insertT02_tp_tab_rel", t02_tp_tab_rel);
		return i;
	}

	/**
	 * Never returns null: an empty result is an empty list.
	 */
	public ArrayList getT01_mt_col_pro_colkey_z(SqlMapClient sqlMap, T02_tp_tab_rel t02_tp_tab_rel) throws SQLException {
		ArrayList list = (ArrayList) sqlMap.queryForList("getT01_mt_col_pro_colkey_z", t02_tp_tab_rel);
		if (list == null) {
			list = new ArrayList();
		}
		return list;
	}

	/**
	 * Picks the statement by cm.getDbType(), ignoring case, because oracle and db2 each have their
	 * own form. For any other type no statement runs and 0 is returned, which is the same count as
	 * an insert of no rows.
	 */
	public int insertT02_tp_col_rel_z(SqlMapClient sqlMap, T02_tp_tab_rel t02_tp_tab_rel) throws SQLException {
		int i=0;
		if(cm.getDbType().equalsIgnoreCase("oracle")){
			i = sqlMap.update("insertT02_tp_col_rel_z_ora", t02_tp_tab_rel);
		}else if(cm.getDbType().equalsIgnoreCase("db2")){
			i = sqlMap.update("insertT02_tp_col_rel_z_db2", t02_tp_tab_rel);
		}
		return i;
	}


	public int insertT02_tp_exec_rst_z(SqlMapClient sqlMap, T02_tp_tab_rel t02_tp_tab_rel) throws SQLException {
		int j = sqlMap.update("insertT02_tp_exec_rst_z", t02_tp_tab_rel);
		return j;
	}

	public int insertT02_tp_disp_rst_z(SqlMapClient sqlMap, T02_tp_tab_rel t02_tp_tab_rel) throws SQLException {
		int j = sqlMap.update("insertT02_tp_disp_rst_z", t02_tp_tab_rel);
		return j;
	}

	

	public int modifyT02_tp_tab_rel(SqlMapClient sqlMap, T02_tp_tab_rel t02_tp_tab_rel) throws SQLException {
		int i = sqlMap.update("modifyT02_tp_tab_rel", t02_tp_tab_rel);
		return i;
	}

	/**
	 * Returns the list as the statement gives it, with no null check.
	 */
	public ArrayList getT02_tp_tab_rel_outcolkey(SqlMapClient sqlMap, T02_tp_tab_rel t02_tp_tab_rel) throws SQLException {
		ArrayList<T02_tp_tab_rel> list = (ArrayList<T02_tp_tab_rel>) sqlMap.queryForList("getT02_tp_tab_rel_outcolkey", t02_tp_tab_rel);
		return list;
	}

	/**
	 * Each delete method from here on runs one statement with the same relation object as its
	 * parameter and returns the affected row count. None of them calls another, so removing a
	 * relation fully means calling each one that is needed.
	 */
	public int deleteT02_tp_tab_rel(SqlMapClient sqlMap, T02_tp_tab_rel t02_tp_tab_rel) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_tab_rel", t02_tp_tab_rel);
		return i;
	}
	public int deleteT02_tp_col_rel_z(SqlMapClient sqlMap, T02_tp_tab_rel t02_tp_tab_rel) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_col_rel_z", t02_tp_tab_rel);
		return i;
	}
	public int deleteT02_tp_exec_rst_z(SqlMapClient sqlMap, T02_tp_tab_rel t02_tp_tab_rel) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_exec_rst_z", t02_tp_tab_rel);
		return i;
	}
	public int deleteT02_tp_exec_rst_f(SqlMapClient sqlMap, T02_tp_tab_rel t02_tp_tab_rel) throws SQLException {
		
		int i = sqlMap.update("deleteT02_tp_exec_rst_f", t02_tp_tab_rel);
		return i;
	}
	
	public int deleteT02_tp_disp_rst_delt(SqlMapClient sqlMap, T02_tp_tab_rel t02_tp_tab_rel) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_disp_rst_delt", t02_tp_tab_rel);
		return i;
	}
	public int deleteT02_tp_rel_con_f(SqlMapClient sqlMap, T02_tp_tab_rel t02_tp_tab_rel) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_rel_con_f", t02_tp_tab_rel);
		return i;
	}
	public int deleteT02_tp_disp_rst_z(SqlMapClient sqlMap, T02_tp_tab_rel t02_tp_tab_rel) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_disp_rst_z", t02_tp_tab_rel);
		return i;
	}
	
	/**
	 * Returns the relations for a template key, and an empty result is an empty list.
	 */
	public ArrayList getT02_tp_tab_rel_tpla(SqlMapClient sqlMap, String tplakey) throws SQLException {
		ArrayList list = (ArrayList) sqlMap.queryForList("getT02_tp_tab_rel_tpla", tplakey);
		if (list == null) {
			list = new ArrayList();
		}
		return list;
	}
	
	
}
