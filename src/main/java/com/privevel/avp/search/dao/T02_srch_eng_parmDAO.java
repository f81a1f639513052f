package com.privevel.avp.search.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.search.dto.T02_srch_eng_parm;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Title: T02_srch_eng_parmDAO
 * </p>
 */
public class T02_srch_eng_parmDAO extends BaseDAO {
	/**
	 * 取得列表数据
	 * @param sqlMap
	 * @param t02_srch_eng_parm
	 * @param iStartRec
	 * @param iPageSize
	 * @return ArrayList
	 * @throws SQLException
	 */	
	public ArrayList getT02_srch_eng_parmList(SqlMapClient sqlMap,T02_srch_eng_parm t02_srch_eng_parm, int iStartRec, int iPageSize) 
		throws SQLException{
		// Paged query: iStartRec is the first row to return and iPageSize caps how many rows come
		// back. The cast requires queryForList to hand back an ArrayList.
		ArrayList list = (ArrayList)sqlMap.queryForList("getT02_srch_eng_parmList", t02_srch_eng_parm, iStartRec, iPageSize);
		// Each entry has three '#'-separated parts: a row property, its matching _disp property,
		// and a table name passed to dictConvert. creator and modifier both use t00_user.
		String convertConfigArray[] = {
										"parmmode#parmmode_disp#T12005",
										"parmcate#parmcate_disp#T12004",
										"isness#isness_disp#T10002",
										"issysparm#issysparm_disp#T10002",
										"creator#creator_disp#t00_user",
										"modifier#modifier_disp#t00_user"
									};
		// The result of dictConvert is not kept, so any conversion has to land in the rows of list
		// itself, which is what gets returned.
		dictConvert(list,convertConfigArray);
		return list;
	}
	
	/**
	 * 变量选择部数据取得
	 * @param sqlMap
	 * @param t02_srch_eng_parm
	 * @return ArrayList
	 * @throws SQLException
	 */	
	public ArrayList getAvp_in_parmList(SqlMapClient sqlMap,T02_srch_eng_parm t02_srch_eng_parm) 
		throws SQLException{
		// Unlike the paged list above, this reads every matching row and does no dictionary
		// conversion. The statement id is getAvp_in_parm_List.
		ArrayList list = (ArrayList)sqlMap.queryForList("getAvp_in_parm_List", t02_srch_eng_parm);
		return list;
		}
		
	/**
	 * 取得详细信息
	 * @param sqlMap
	 * @param parmkey
	 * @return T02_srch_eng_parm
	 * @throws SQLException
	 */
	public T02_srch_eng_parm getT02_srch_eng_parmDisp(SqlMapClient sqlMap,String parmkey) throws SQLException{
		T02_srch_eng_parm t02_srch_eng_parm;
		t02_srch_eng_parm = (T02_srch_eng_parm)sqlMap.queryForObject("getT02_srch_eng_parmDisp", parmkey);
		// A key with no row gives an empty DTO rather than null, so callers see the "" and 0 field
		// defaults.
		if (t02_srch_eng_parm==null)
			t02_srch_eng_parm = new T02_srch_eng_parm();
		return t02_srch_eng_parm;
	}	
		
	/**
	 * 新规变量
	 * @param sqlMap
	 * @param t02_srch_eng_parm
	 * @return int
	 * @throws SQLException
	 */
	public int insertT02_srch_eng_parm(SqlMapClient sqlMap,T02_srch_eng_parm t02_srch_eng_parm) throws SQLException{
		// The insert is run through update(), which returns the number of rows affected.
		int i = sqlMap.update("insertT02_srch_eng_parm",t02_srch_eng_parm);
		return i;
	}	
	
	/**
	 * 修改变量
	 * @param sqlMap
	 * @param t02_srch_eng_parm
	 * @return int
	 * @throws SQLException
	 */
	public int modifyT02_srch_eng_parm(SqlMapClient sqlMap,T02_srch_eng_parm t02_srch_eng_parm) throws SQLException{
		int i = sqlMap.update("modifyT02_srch_eng_parm",t02_srch_eng_parm);
		return i;
	}	
	
	/**
	 * 删除变量
	 * @param sqlMap
	 * @param parmkey
	 * @return
	 * @throws SQLException
	 */
	public int deleteT02_srch_eng_parm(SqlMapClient sqlMap,String parmkey) throws SQLException{
		// Returns the count of rows removed, which is 0 when no row has this parmkey.
		int i = sqlMap.update("deleteT02_srch_eng_parm",parmkey);
		return i;
	}	
	
	/**
	 * 删除变量
	 * @param sqlMap
	 * @param srchengkey
	 * @return
	 * @throws SQLException
	 */
	public int deleteT02_srch_eng_parm_by_srchengkey(SqlMapClient sqlMap,String srchengkey) throws SQLException{
		// Removes every variable under one search engine in a single statement.
		int i = sqlMap.update("deleteT02_srch_eng_parm_by_srchengkey",srchengkey);
		return i;
	}
	
	/**
	 * 根据引擎key群获取变量列表
	 * @param sqlMap
	 * @param engkeys
	 * @return
	 * @throws SQLException
	 */
	public List getT02_srch_eng_parmList(SqlMapClient sqlMap,List engkeys) throws SQLException{
		// Null or empty keys return null, not an empty list, and the statement is never run.
		// Callers must check for null.
		if (engkeys==null||engkeys.size()==0){
			return null;
		}
		List list = sqlMap.queryForList("getT02_srch_eng_parmListByEngKeys",engkeys);
		return list;
	}
}
