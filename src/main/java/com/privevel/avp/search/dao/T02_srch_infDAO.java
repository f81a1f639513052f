package com.privevel.avp.search.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.search.dto.T02_srch_inf;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: T02_srch_infDAO</p>
 */
public class T02_srch_infDAO extends BaseDAO {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 取得列表数据
	 * @param sqlMap
	 * @param t02_srch_inf
	 * @param iStartRec
	 * @param iPageSize
	 * @return ArrayList
	 * @throws SQLException
	 */
	public ArrayList getT02_srch_infList(SqlMapClient sqlMap,
			T02_srch_inf t02_srch_inf, int iStartRec, int iPageSize)
			throws SQLException {
		// Paged query: iStartRec is the first row and iPageSize the row limit. The cast requires
		// the returned list to be an ArrayList.
		ArrayList list = (ArrayList) sqlMap.queryForList("getT02_srch_infList",
				t02_srch_inf, iStartRec, iPageSize);
		// Each entry has three '#'-separated parts: a row property, its _disp property, and a
		// table name passed to dictConvert.
		String convertConfigArray[] = { "jumpcate#jumpcate_disp#T12008",
				"creator#creator_disp#t00_user",
				"modifier#modifier_disp#t00_user" };
		// The return value is ignored, so conversion has to happen inside the rows of list.
		dictConvert(list, convertConfigArray);
		return list;
	}

	/**
	 * 取得详细信息
	 * @param sqlMap
	 * @param t02_srch_inf
	 * @return T02_srch_inf
	 * @throws SQLException
	 */	
	public T02_srch_inf getT02_srch_infDisp(SqlMapClient sqlMap,T02_srch_inf t02_srch_inf) throws SQLException{
		// The parameter is overwritten with the query result. The caller's object is not filled
		// in, and callers must use the returned DTO.
		t02_srch_inf = (T02_srch_inf) sqlMap.queryForObject("getT02_srch_infDisp", t02_srch_inf);
		// No matching row gives a new empty DTO, never null.
		if (t02_srch_inf==null)
			t02_srch_inf = new T02_srch_inf();
		return t02_srch_inf;
	}
	
	/**
	 * 新增辅助查询信息
	 * @param sqlMap
	 * @param t02_srch_inf
	 * @return int
	 * @throws SQLException
	 */
	public int insertT02_srch_inf(SqlMapClient sqlMap,T02_srch_inf t02_srch_inf) throws SQLException{
		int i = sqlMap.update("insertT02_srch_inf",t02_srch_inf);
		return i;
	}
	
	/**
	 * 修改辅助查询信息
	 * @param sqlMap
	 * @param t02_srch_inf
	 * @return int
	 * @throws SQLException
	 */
	public int modifyT02_srch_inf(SqlMapClient sqlMap,T02_srch_inf t02_srch_inf) throws SQLException{
		int i = sqlMap.update("modifyT02_srch_inf",t02_srch_inf);
		return i;
	}
	
	/**
	 * 修改辅助查询信息（更新变量）
	 * @param sqlMap
	 * @param t02_srch_inf
	 * @return int
	 * @throws SQLException
	 */
	public int modifyT02_srch_infParms(SqlMapClient sqlMap,T02_srch_inf t02_srch_inf) throws SQLException{
		// Uses its own statement, separate from modifyT02_srch_inf, for updating the variables of
		// an existing record.
		int i = sqlMap.update("modifyT02_srch_infParms",t02_srch_inf);
		return i;
	}
	
	/**
	 * 删除辅助查询信息
	 * @param sqlMap
	 * @param t02_srch_inf
	 * @return int
	 * @throws SQLException
	 */
	public int deleteT02_srch_inf(SqlMapClient sqlMap,T02_srch_inf t02_srch_inf) throws SQLException{
		// Which fields of the DTO pick the rows depends on the deleteT02_srch_inf statement.
		// Returns the count of rows removed.
		int i = sqlMap.update("deleteT02_srch_inf",t02_srch_inf);
		return i;
	}
	
	/**
	 * 删除辅助查询信息
	 * @param sqlMap
	 * @param srchengkey
	 * @return
	 * @throws SQLException
	 */
	public int deleteT02_srch_inf_by_srchengkey(SqlMapClient sqlMap,String srchengkey) throws SQLException{
		// Removes every auxiliary query record under one search engine.
		int i = sqlMap.update("deleteT02_srch_inf_by_srchengkey",srchengkey);
		return i;
	}
	
	/**
	 * 根据引擎key群获取引擎辅助查询列表
	 * @param sqlMap
	 * @param engkeys
	 * @return
	 * @throws SQLException
	 */
	public List getT02_srch_infList(SqlMapClient sqlMap,List engkeys) throws SQLException{
		// Null or empty keys return null and skip the query, so callers must check for null.
		if (engkeys==null||engkeys.size()==0){
			return null;
		}
		List list = sqlMap.queryForList("getT02_srch_infListByEngKeys",engkeys);
		return list;
	}
}
