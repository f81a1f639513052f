/*
 * Reads and writes t02_srch_eng_log log records through a caller-supplied iBatis SqlMapClient, one
 * named statement per method. Single-record reads and deletes are keyed by logid. Writes return
 * the affected-row count reported by update.
 */
package com.privevel.avp.search.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.search.dto.T02_srch_eng_log;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * ＤＡＯ function<br>
 * for T02_srch_eng_log<br>
 * <br>
 * T02_srch_eng_log DAO：<br>
 */
public class T02_srch_eng_logDAO extends BaseDAO {

	/**
	 * 检索用日志一览页数据处理
	 * 
	 **/
	public ArrayList getT02_srch_eng_logList(SqlMapClient sqlMap,
			T02_srch_eng_log t02_srch_eng_log, int iStartRec, int iPageSize)
			throws SQLException {
		// Skips iStartRec rows and returns at most iPageSize; the rows come back exactly as
		// queried, with no field conversion.
		ArrayList resultList = (ArrayList) sqlMap.queryForList(
				"getT02_srch_eng_logList", t02_srch_eng_log, iStartRec,
				iPageSize);
		ArrayList afterList = new ArrayList();

		return resultList;
	}

	/**
	 * 检索用日志数据处理
	 * 
	 **/
	public T02_srch_eng_log getT02_srch_eng_logDisp(SqlMapClient sqlMap,
			String logid) throws SQLException {
		T02_srch_eng_log t02_srch_eng_log = (T02_srch_eng_log) sqlMap
				.queryForObject("getT02_srch_eng_logDisp", logid);
		// A missing log id yields an empty DTO, so the result is never null.
		if (t02_srch_eng_log == null) {
			t02_srch_eng_log = new T02_srch_eng_log();
		}
		return t02_srch_eng_log;
	}

	/**
	 * 新增数据处理
	 * 
	 **/
	public int insertT02_srch_eng_log(SqlMapClient sqlMap,
			T02_srch_eng_log t02_srch_eng_log) throws SQLException {
		int iRet = sqlMap.update("insertT02_srch_eng_log", t02_srch_eng_log);
		return iRet;
	}

	/**
	 * 更新数据处理
	 * 
	 **/
	public int modifyT02_srch_eng_log(SqlMapClient sqlMap,
			T02_srch_eng_log t02_srch_eng_log) throws SQLException {

		int iRet = sqlMap.update("modifyT02_srch_eng_log", t02_srch_eng_log);
		return iRet;
	}

	/**
	 * 删除数据处理
	 *
	 **/
	public int deleteT02_srch_eng_log(SqlMapClient sqlMap, String logid)
			throws SQLException {
		// update also runs delete statements; its result is the number of rows removed.
		int iRet = sqlMap.update("deleteT02_srch_eng_log", logid);
		return iRet;
	}
	
}
