/*
 * Maintains statistic rows through named iBATIS statements on the caller's SqlMapClient: paged
 * listing, lookup by key, lookup by template key, insert, modify, and delete by one key or by an
 * array of keys. The single lookup returns an empty T02_tp_stat instead of null, and the
 * template-key lookup returns an empty list instead of null.
 */
package com.privevel.avp.template.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dto.T02_tp_stat;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 指标统计维护DAO
 */

public class T02_tp_statDAO extends BaseDAO {
	/**
	 * Returns the query result unchanged. iStartRec rows are skipped and at most iPageSize are
	 * returned.
	 */
	public List getT02_tp_statList(SqlMapClient sqlMap, T02_tp_stat t02_tp_stat, int iStartRec, int iPageSize) throws SQLException {
		List list = sqlMap.queryForList("getT02_tp_statList", t02_tp_stat, iStartRec, iPageSize);
		return list;
	}

	public T02_tp_stat getT02_tp_statDisp(SqlMapClient sqlMap, String satakey) throws SQLException {
		T02_tp_stat t02_tp_stat = (T02_tp_stat) sqlMap.queryForObject("getT02_tp_statDisp", satakey);
		if (t02_tp_stat == null) {
			t02_tp_stat = new T02_tp_stat();
		}
		return t02_tp_stat;
	}

	public int insertT02_tp_stat(SqlMapClient sqlMap, T02_tp_stat t02_tp_stat) throws SQLException {
		int i = sqlMap.update("insertT02_tp_stat", t02_tp_stat);
		return i;
	}

	public int modifyT02_tp_stat(SqlMapClient sqlMap, T02_tp_stat t02_tp_stat) throws SQLException {
		int i = sqlMap.update("modifyT02_tp_stat", t02_tp_stat);
		return i;
	}

	public int deleteT02_tp_stat(SqlMapClient sqlMap, String satakey) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_stat", satakey);
		return i;
	}
	/**
	 * Passes the whole key array to one statement and returns the total number of rows it
	 * affected.
	 */
	public int deleteT02_tp_statByArrays(SqlMapClient sqlMap, String[] tkey) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_statByArrays", tkey);
		return i;
	}
	
	public ArrayList getT02_tp_statListByTplakey(SqlMapClient sqlMap, String tplakey) throws SQLException {
		ArrayList list = (ArrayList) sqlMap.queryForList("getT02_tp_statListByTplakey", tplakey);
		if(list==null){
			list=new ArrayList();
		}
		return list;
	}

	
}
