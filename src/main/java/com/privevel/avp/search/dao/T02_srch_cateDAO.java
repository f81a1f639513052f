/*
 * Reads and writes t02_srch_cate search category records through a caller-supplied iBatis
 * SqlMapClient. The two display lists run their query and then pass the rows to the inherited
 * dictConvert, together with entries of the form "field#field_disp#name" that name which field
 * pairs it handles. The other methods run one named statement each and return a DTO, a list or an
 * affected-row count.
 */
package com.privevel.avp.search.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.search.dto.T02_srch_cate;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * ＤＡＯ function<br>
 * for t02_srch_cate<br>
 * <br>
 * t02_srch_cate DAO：<br>
 */
public class T02_srch_cateDAO extends BaseDAO{
	private static final long serialVersionUID = 1L;

	/**
	 * 检索一览页数据处理
	 * 
	 **/
	public ArrayList getT02_srch_cateList(SqlMapClient sqlMap, T02_srch_cate t02_srch_cate, int iStartRec,int iPageSize) throws SQLException{
		// Paged: iStartRec rows are skipped and at most iPageSize are returned.
		ArrayList resultList = (ArrayList)sqlMap.queryForList("getT02_srch_cateList",t02_srch_cate,iStartRec,iPageSize);
		// Each entry joins a field, its _disp counterpart and a lookup name with #; here creator
		// and modifier both use t00_user.
		String[] convertConfigArray = {
				"creator#creator_disp#t00_user",
				"modifier#modifier_disp#t00_user"
			};
		 dictConvert(resultList, convertConfigArray);
		return resultList;
	}

	/**
	 * 检索分类数据处理
	 * 
	 **/
	public T02_srch_cate getT02_srch_cateDisp(SqlMapClient sqlMap, String srchcatekey)throws SQLException{
		T02_srch_cate t02_srch_cate = (T02_srch_cate)sqlMap.queryForObject("getT02_srch_cateDisp",srchcatekey);
		// A missing row yields an empty DTO, never null.
		if(t02_srch_cate == null){
			t02_srch_cate = new T02_srch_cate();
		}
		return t02_srch_cate;
	}

	/**
	 * 新增数据处理
	 * 
	 **/
	public int insertT02_srch_cate(SqlMapClient sqlMap, T02_srch_cate t02_srch_cate) throws SQLException {

		int iRet = sqlMap.update("insertT02_srch_cate", t02_srch_cate);
		return iRet;
	}

	/**
	 * 更新数据处理
	 * 
	 **/
	public int modifyT02_srch_cate(SqlMapClient sqlMap, T02_srch_cate t02_srch_cate) throws SQLException {

		int iRet = sqlMap.update("modifyT02_srch_cate", t02_srch_cate);
		return iRet;
	}

	/**
	 * 删除数据处理
	 *
	 **/
	public int deleteT02_srch_cate(SqlMapClient sqlMap, String srchcatekey) throws SQLException{
		int iRet = sqlMap.update("deleteT02_srch_cate",srchcatekey);		
		return iRet;
	}

	/**
	 * 按检索引擎删除数据处理
	 *
	 **/
	public int deleteT02_srch_cate_by_srchengkey(SqlMapClient sqlMap, String srchengkey) throws SQLException{
		int iRet = sqlMap.update("deleteT02_srch_cate_by_srchengkey",srchengkey);		
		return iRet;
	}
	
    /**
     * 删除数据处理
     *
     **/
    public int deleteT02_srch_cate_and_inf_by_srchengkey(SqlMapClient sqlMap, String srchengkey) throws SQLException{
        // Keyed by engine like the method above, but through its own statement, so the rows it
        // removes are set by that statement; returns its affected-row count.
        int iRet = sqlMap.update("deleteT02_srch_cate_and_inf_by_srchengkey",srchengkey);        
        return iRet;
    }
    
	/**
	 * 取画面上显示的srch_cate一览数据
	 * 
	 * @param sqlMap sql执行接口
	 * @param t02_srch_cate a T02_srch_cate
	 * @return 分类信息集合
	 */
    public ArrayList getT02_srch_cate_inf_List(SqlMapClient sqlMap, T02_srch_cate t02_srch_cate) throws SQLException {
        // Returns every matching row without paging, and only jumpcate is paired with
        // jumpcate_disp for conversion before returning.
        ArrayList resultList = (ArrayList) sqlMap.queryForList("getT02_srch_cate_inf_List", t02_srch_cate);
        String[] convertConfigArray = {"jumpcate#jumpcate_disp#T12008"};
        dictConvert(resultList, convertConfigArray);
        return resultList;
    }
	
	/**
	 * 按检索引擎KEY集合取得信息
	 * @param sqlMap sql执行接口
	 * @return 信息的集合，KEY集合为空时返回null
	 * @throws SQLException
	 */
	public List getT02_srch_cateList(SqlMapClient sqlMap,List engkeys) throws SQLException{
		// A null or empty key list returns null without running the query.
		if(engkeys == null || engkeys.size()==0){
			return null;
		}
		return sqlMap.queryForList("getT02_srch_cateListByEngKeys",engkeys);
	}
}
