/*
 * Runs the t02_parm_elmt_rela statements through a caller-supplied iBatis SqlMapClient, passing a
 * T02_parm_elmt_rela DTO as the filter or row. Besides the plain list, the same filter feeds two
 * more list queries, one for page input values and one for parameter elements. Inserts and deletes
 * return affected-row counts. Two lookups return null without querying when their inputs are
 * empty.
 */
package com.privevel.avp.search.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.search.dto.T02_parm_elmt_rela;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * ＤＡＯ function<br>
 * for T02_parm_elmt_rela<br>
 * <br>
 * T02_parm_elmt_rela DAO：<br>
 */
public class T02_parm_elmt_relaDAO extends BaseDAO {

	private static final long serialVersionUID = -2659344789114596311L;

	/**
	 * 参数检索一览页数据处理
	 * 
	 **/
	public ArrayList getT02_parm_elmt_relaList(SqlMapClient sqlMap,
			T02_parm_elmt_rela t02_parm_elmt_rela) throws SQLException {
		// Not paged: every row matching the filter is returned, and the cast requires an
		// ArrayList.
		ArrayList resultList = (ArrayList) sqlMap.queryForList(
				"getT02_parm_elmt_relaList", t02_parm_elmt_rela);
		return resultList;
	}

	/**
	 * 参数检索的画面输入项一览
	 * 
	 **/
	public List getT02_page_in_valForList(SqlMapClient sqlMap,
			T02_parm_elmt_rela t02_parm_elmt_rela) throws SQLException {
		List list = sqlMap.queryForList("getT02_page_in_valForList",
				t02_parm_elmt_rela);
		return list;
	}

	/**
	 * 参数检索的检索条件一览
	 * 
	 **/
	public List getT02_parm_elmtForList(SqlMapClient sqlMap,
			T02_parm_elmt_rela t02_parm_elmt_rela) throws SQLException {
		List list = sqlMap.queryForList("getT02_parm_elmtForList",
				t02_parm_elmt_rela);
		return list;
	}

	/**
	 * 参数检索新增数据处理
	 * 
	 **/
	public int insertT02_parm_elmt_rela(SqlMapClient sqlMap,
			T02_parm_elmt_rela t02_parm_elmt_rela) throws SQLException {
		int iRet = sqlMap.update("insertT02_parm_elmt_rela",
				t02_parm_elmt_rela);
		return iRet;
	}

	/**
	 * 参数检索删除数据处理
	 * 
	 **/
	public int deleteT02_parm_elmt_rela(SqlMapClient sqlMap,
			T02_parm_elmt_rela t02_parm_elmt_rela) throws SQLException {
		// Deletion is driven by the whole DTO, so which rows are removed depends on the fields the
		// statement reads from it.
		int iRet = sqlMap.update("deleteT02_parm_elmt_rela",
				t02_parm_elmt_rela);
		return iRet;
	}

	/**
	 * 检索参数对应的信息
	 * @param sqlMap sql执行接口
	 * @param t02_parm_elmt_rela 检索条件
	 * @return 检索参数对应的信息
	 * @throws SQLException
	 */
	public List getT02_parm_elmt_relaInfomation(SqlMapClient sqlMap,
			T02_parm_elmt_rela t02_parm_elmt_rela) throws SQLException {
		// Both parmkey and srchengkey must be non-empty; StringUtils.isEmpty treats null and ""
		// alike, so either one missing gives null. The DTO itself must not be null, or getParmkey
		// throws NullPointerException.
		if(StringUtils.isEmpty(t02_parm_elmt_rela.getParmkey()) 
				|| StringUtils.isEmpty(t02_parm_elmt_rela.getSrchengkey())){
			return null;
		}
		List list = sqlMap.queryForList("getT02_parm_elmt_relaInfomation",
				t02_parm_elmt_rela);
		return list;
	}

	/**
	 * 按检索引擎KEY集合取得信息
	 * @param sqlMap sql执行接口
	 * @return 信息的集合，KEY集合为空时返回null
	 * @throws SQLException
	 */
	public List getT02_parm_elmt_relaList(SqlMapClient sqlMap,List engkeys) throws SQLException{
		// A null or empty key list returns null, not an empty list.
		if(engkeys==null || engkeys.size()==0){
			return null;
		}
		return sqlMap.queryForList("getT02_parm_elmt_relaListByEngKeys",engkeys);
	}
	

}
