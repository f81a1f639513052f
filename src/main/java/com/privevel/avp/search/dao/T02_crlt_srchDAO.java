/*
 * Runs named SQL-map statements for t02_crlt_srch records through an iBatis SqlMapClient handed in
 * by the caller, one statement per method. Reads come back as a paged list, a single record looked
 * up by key, or all records for a set of engine keys. Writes pass a DTO or a key to update and
 * return its affected-row count. The class keeps no state between calls, so the caller chooses the
 * client and any transaction around them.
 */
package com.privevel.avp.search.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.search.dto.T02_crlt_srch;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * ＤＡＯ function<br>
 * for t02_crlt_srch<br>
 * <br>
 * t02_crlt_srch DAO：<br>
 */
public class T02_crlt_srchDAO extends BaseDAO{
	private static final long serialVersionUID = 1L;

	/**
	 * 检索一览页数据处理
	 * 
	 **/
	public ArrayList getT02_crlt_srchList(SqlMapClient sqlMap, T02_crlt_srch t02_crlt_srch, int iStartRec,int iPageSize) throws SQLException{
		// Skips iStartRec rows and returns at most iPageSize, so 20 and 10 give the third page of
		// ten; the cast requires the returned list to be an ArrayList.
		ArrayList resultList = (ArrayList)sqlMap.queryForList("getT02_crlt_srchList",t02_crlt_srch,iStartRec,iPageSize);
		return resultList;
	}

	/**
	 * 搜索引擎数据处理
	 * 
	 **/
	public T02_crlt_srch getT02_crlt_srchDisp(SqlMapClient sqlMap, String crltsrchkey)throws SQLException{
		T02_crlt_srch t02_crlt_srch = (T02_crlt_srch)sqlMap.queryForObject("getT02_crlt_srchDisp",crltsrchkey);
		// A missing record yields an empty DTO instead of null, so callers can read it without a
		// null check.
		if(t02_crlt_srch == null){
			t02_crlt_srch = new T02_crlt_srch();
		}
		return t02_crlt_srch;
	}

	/**
	 * 新增数据处理
	 * 
	 **/
	public int insertT02_crlt_srch(SqlMapClient sqlMap, T02_crlt_srch t02_crlt_srch) throws SQLException {

		int iRet = sqlMap.update("insertT02_crlt_srch", t02_crlt_srch);
		return iRet;
	}

	/**
	 * 更新数据处理
	 * 
	 **/
	public int modifyT02_crlt_srch(SqlMapClient sqlMap, T02_crlt_srch t02_crlt_srch) throws SQLException {

		int iRet = sqlMap.update("modifyT02_crlt_srch", t02_crlt_srch);
		return iRet;
	}

	/**
	 * 删除数据处理
	 *
	 **/
	public int deleteT02_crlt_srch(SqlMapClient sqlMap, String crltsrchkey) throws SQLException{
		int iRet = sqlMap.update("deleteT02_crlt_srch",crltsrchkey);		
		return iRet;
	}
	
	/**
	 * 按检索引擎删除数据处理
	 *
	 **/
	public int deleteT02_crlt_srch_by_srchengkey(SqlMapClient sqlMap, String srchengkey) throws SQLException{
		int iRet = sqlMap.update("deleteT02_crlt_srch_by_srchengkey",srchengkey);		
		return iRet;
	}
	
	/**
	 * 按检索引擎KEY集合取得信息
	 * @param sqlMap sql执行接口
	 * @return 信息的集合，KEY集合为空时返回null
	 * @throws SQLException
	 */
	public List getT02_crlt_srchList(SqlMapClient sqlMap,List engkeys) throws SQLException{
		// A null or empty key list skips the query and returns null, not an empty list, so callers
		// must check for null.
		if(engkeys == null || engkeys.size()==0){
			return null;
		}
		return sqlMap.queryForList("getT02_crlt_srchListByEngKeys",engkeys);
	}

}
