/*
 * Reads and writes t02_parm_elmt parameter records through a caller-supplied iBatis SqlMapClient,
 * each method running one named statement. Besides paged, single-record and engine-key lookups, it
 * can return the records as a code-to-name map. It deletes by record key, by engine key or by
 * parameter key, and each delete returns the affected-row count.
 */
package com.privevel.avp.search.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.search.dto.T02_parm_elmt;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 参数信息ＤＡＯ function<br>
 * for t02_parm_elmt<br>
 * <br>
 * t02_parm_elmt DAO：<br>
 */
public class T02_parm_elmtDAO extends BaseDAO{
	private static final long serialVersionUID = 1L;

	/**
	 * 参数检索一览页数据处理
	 * 
	 **/
	public ArrayList getT02_parm_elmtList(SqlMapClient sqlMap, T02_parm_elmt t02_parm_elmt, int iStartRec,int iPageSize) throws SQLException{
		// Skips iStartRec rows and returns at most iPageSize; the cast requires the result to be
		// an ArrayList.
		ArrayList resultList = (ArrayList)sqlMap.queryForList("getT02_parm_elmtList",t02_parm_elmt,iStartRec,iPageSize);
		return resultList;
	}

	/**
	 * 参数检索一览页map处理
	 * 
	 **/
	public HashMap getT02_parm_elmtMapList(SqlMapClient sqlMap, T02_parm_elmt parmelmt) throws SQLException{
		// Builds a map keyed by each row's parmelmtcod property, with its parmelmtname as the
		// value; if two rows share a code, the later row's name replaces the earlier one.
		HashMap map = (HashMap)sqlMap.queryForMap("getT02_parm_elmtMapList",parmelmt,"parmelmtcod","parmelmtname");
		return map;
	}

	/**
	 * 参数检索数据处理
	 * 
	 **/
	public T02_parm_elmt getT02_parm_elmtDisp(SqlMapClient sqlMap, String parmelmtkey)throws SQLException{
		T02_parm_elmt t02_parm_elmt = (T02_parm_elmt)sqlMap.queryForObject("getT02_parm_elmtDisp",parmelmtkey);
		// An empty DTO stands in for a missing row, so the result is never null.
		if(t02_parm_elmt == null){
			t02_parm_elmt = new T02_parm_elmt();
		}

		return t02_parm_elmt;
	}

	/**
	 * 参数检索新增数据处理
	 * 
	 **/
	public int insertT02_parm_elmt(SqlMapClient sqlMap, T02_parm_elmt t02_parm_elmt) throws SQLException {

		int iRet = sqlMap.update("insertT02_parm_elmt", t02_parm_elmt);
		return iRet;
	}

	/**
	 * 参数检索更新数据处理
	 * 
	 **/
	public int modifyT02_parm_elmt(SqlMapClient sqlMap, T02_parm_elmt t02_parm_elmt) throws SQLException {

		int iRet = sqlMap.update("modifyT02_parm_elmt", t02_parm_elmt);
		return iRet;
	}

	/**
	 * 参数检索删除数据处理
	 *
	 **/
	public int deleteT02_parm_elmt(SqlMapClient sqlMap, String parmelmtkey) throws SQLException{
		int iRet = sqlMap.update("deleteT02_parm_elmt",parmelmtkey);		
		return iRet;
	}

	/**
	 * 参数检索删除数据处理
	 *
	 **/
	public int deleteT02_parm_elmt_by_srchengkey(SqlMapClient sqlMap, String srchengkey) throws SQLException{
		int iRet = sqlMap.update("deleteT02_parm_elmt_by_srchengkey",srchengkey);		
		return iRet;
	}
	
	/**
	 * 参数检索删除数据处理
	 *
	 **/
	public int deleteT02_parm_elmt_by_parmkey(SqlMapClient sqlMap, String parmkey) throws SQLException{
		int iRet = sqlMap.update("deleteT02_parm_elmt_by_parmkey",parmkey);		
		return iRet;
	}
	
	/**
	 * 按检索引擎KEY集合取得信息
	 * @param sqlMap sql执行接口
	 * @return 信息的集合，KEY集合为空时返回null
	 * @throws SQLException
	 */
	public List getT02_parm_elmtList(SqlMapClient sqlMap,List engkeys) throws SQLException{
		// A null or empty key list returns null without running the query.
		if(engkeys==null || engkeys.size()==0){
			return null;
		}
		return sqlMap.queryForList("getT02_parm_elmtListByEngKeys",engkeys);
	}

}
