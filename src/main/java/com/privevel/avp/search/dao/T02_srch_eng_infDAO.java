/*
 * Reads and writes t02_srch_eng_inf search engine records through a caller-supplied iBatis
 * SqlMapClient, and can assemble one engine together with its categories and their search entries.
 * The two paged display lists run their query and then hand the rows to the inherited dictConvert
 * with the fields to convert. The plain reads and writes run one named statement each. The
 * assembly method issues one engine query, one category query and then one search query per
 * category, attaching each result to the objects from the previous step.
 */
package com.privevel.avp.search.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.search.dto.T02_srch_cate;
import com.privevel.avp.search.dto.T02_srch_eng_inf;
import com.privevel.avp.search.dto.T02_srch_inf;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * ＤＡＯ function<br>
 * for t02_srch_eng_inf<br>
 * <br>
 * t02_srch_eng_inf DAO：<br>
 */
public class T02_srch_eng_infDAO extends BaseDAO {

	private static final long serialVersionUID = 1211032642258388170L;

	/**
	 * 检索引擎一览页数据处理
	 * 
	 **/
	public ArrayList getT02_srch_eng_infList(SqlMapClient sqlMap,
			T02_srch_eng_inf t02_srch_eng_inf, int iStartRec, int iPageSize)
			throws SQLException {
		// Skips iStartRec rows and returns at most iPageSize; the four status and user fields are
		// then passed for conversion.
		ArrayList resultList = (ArrayList) sqlMap.queryForList(
				"getT02_srch_eng_infList", t02_srch_eng_inf, iStartRec,
				iPageSize);
		// 需要转义的字段
		String[] convertConfigArray = { "srchengstat#srchengstat_disp#T10001",
				"reqstat#reqstat_disp#T12002",
				"creator#creator_disp#t00_user",
                "modifier#modifier_disp#t00_user" };
		dictConvert(resultList, convertConfigArray);
		return resultList;
	}

	/**
	 * 搜索引擎数据处理
	 * 
	 **/
	public T02_srch_eng_inf getT02_srch_eng_infDisp(SqlMapClient sqlMap,
			String srchengkey) throws SQLException {
		T02_srch_eng_inf t02_srch_eng_inf = (T02_srch_eng_inf) sqlMap
				.queryForObject("getT02_srch_eng_infDisp", srchengkey);
		// Unlike getT02_srch_eng_infInfomation below, a missing row here gives an empty DTO rather
		// than null.
		if (t02_srch_eng_inf == null) {
			t02_srch_eng_inf = new T02_srch_eng_inf();
		}
		return t02_srch_eng_inf;
	}
	
	/**
	 * 检索引擎的完成信息
	 * @param sqlMap
	 * @param srchengkey 检索引擎的KEY
	 * @return 检索引擎的完成信息
	 * @throws SQLException
	 */
	public T02_srch_eng_inf getT02_srch_eng_infInfomation(SqlMapClient sqlMap,
			String srchengkey) throws SQLException {
		// An empty key or a key with no engine row returns null. Callers must tell that apart from
		// an engine without categories, which comes back with no category list set.
		if(StringUtils.isEmpty(srchengkey)){
			return null;
		}
		T02_srch_eng_inf t02_srch_eng_inf = (T02_srch_eng_inf) sqlMap
				.queryForObject("getT02_srch_eng_infDisp", srchengkey);
		if (t02_srch_eng_inf == null) {
			return null;
		}
		
		//获取检索引擎对应的分类信息
		T02_srch_cate t02_srch_cate = new T02_srch_cate();
		// Only srchengkey is set on the filter and the statement runs without paging, so every
		// category of the engine is loaded.
		t02_srch_cate.setSrchengkey(srchengkey);
		List t02_srch_cateList = sqlMap.queryForList("getT02_srch_cateList",t02_srch_cate);
		if(t02_srch_cateList == null || t02_srch_cateList.isEmpty()){
			return t02_srch_eng_inf;
		}
		t02_srch_eng_inf.setSrchCateKeyList(t02_srch_cateList);
		
		//获取分类对应的搜索信息
		Iterator it = t02_srch_cateList.iterator();
		// Fills each category object in the list just attached; three categories, for example,
		// cost five queries in all: the engine, the categories, then one per category.
		while(it.hasNext()){
			t02_srch_cate = (T02_srch_cate) it.next();
			T02_srch_inf t02_srch_inf = new T02_srch_inf();
			t02_srch_inf.setSrchcatekey(t02_srch_cate.getSrchcatekey());
			List t02_srch_infList = sqlMap.queryForList("getT02_srch_infList",t02_srch_inf);
			t02_srch_cate.setSrchInfoList(t02_srch_infList);
		}
		return t02_srch_eng_inf;
	}

	/**
	 * 新增数据处理
	 * 
	 **/
	public int insertT02_srch_eng_inf(SqlMapClient sqlMap,
			T02_srch_eng_inf t02_srch_eng_inf) throws SQLException {
		int iRet = sqlMap.update("insertT02_srch_eng_inf", t02_srch_eng_inf);
		return iRet;
	}

	/**
	 * 更新数据处理
	 * 
	 **/
	public int modifyT02_srch_eng_inf(SqlMapClient sqlMap,
			T02_srch_eng_inf t02_srch_eng_inf) throws SQLException {

		int iRet = sqlMap.update("modifyT02_srch_eng_inf", t02_srch_eng_inf);
		return iRet;
	}

	/**
	 * 删除数据处理
	 *
	 **/
	public int deleteT02_srch_eng_inf(SqlMapClient sqlMap, String srchengkey)
			throws SQLException {
		int iRet = sqlMap.update("deleteT02_srch_eng_inf", srchengkey);
		return iRet;
	}

	/**
	 * 更新数据处理
	 * 
	 **/
	public void updateSrchEngState(SqlMapClient sqlMap,
			T02_srch_eng_inf t02_srch_eng_inf) throws SQLException {

		// Returns nothing, so a caller cannot tell whether any row matched.
		sqlMap.update("updateSrchEngState", t02_srch_eng_inf);
	}

	/**
	 * 更新数据处理
	 * 
	 **/
	public void updateReqState(SqlMapClient sqlMap,
			T02_srch_eng_inf t02_srch_eng_inf) throws SQLException {

		sqlMap.update("updateReqState", t02_srch_eng_inf);
	}

	/**
	 * 检索引擎发布一览页数据处理
	 * 
	 **/
	public ArrayList getT02_srch_eng_infPublishList(SqlMapClient sqlMap,
			T02_srch_eng_inf t02_srch_eng_inf, int iStartRec, int iPageSize)
			throws SQLException {
		// Same paging as the main list, but converts reqstat, creator and publisher rather than
		// srchengstat or modifier.
		ArrayList resultList = (ArrayList) sqlMap.queryForList(
				"getT02_srch_eng_infPublishList", t02_srch_eng_inf, iStartRec,
				iPageSize);
		// 需要转义的字段
		String[] convertConfigArray = { 
				"reqstat#reqstat_disp#T12002",
				"creator#creator_disp#t00_user",
				"publisher#publisher_disp#t00_user" };
		dictConvert(resultList, convertConfigArray);
		return resultList;
	}

	/**
	 * 按检索引擎KEY集合取得信息
	 * @param sqlMap sql执行接口
	 * @return 信息的集合，KEY集合为空时返回null
	 * @throws SQLException
	 */
	public List getT02_srch_eng_infList(SqlMapClient sqlMap,List engkeys) throws SQLException{
		// A null or empty key list returns null without running the query.
		if(engkeys == null || engkeys.size()==0){
			return null;
		}
		return sqlMap.queryForList("getT02_srch_eng_infListByEngKeys",engkeys);
	}
	
}
