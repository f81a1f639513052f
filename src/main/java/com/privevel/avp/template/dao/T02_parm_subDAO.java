package com.privevel.avp.template.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dto.T02_parm_sub;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DAO for T02_parm_sub. It runs named statements on the caller's SqlMapClient and keeps no state.
 */
public class T02_parm_subDAO extends BaseDAO {

	/**
	 * 获取全部T02_parm_sub表的信息,并分页
	 * @param SqlMapClient 映射工具实例类
	 * @param T02_parm_sub 表关联的DTO实例类
	 * @param iStartRec 分页开始记录数
	 * @param iPageSize 分页结束记录数
	 * @return ArrayList T02_parm_sub集合
	 * @exception SQLException 异常处理
	 */
	public ArrayList getT02_parm_subList(SqlMapClient sqlMap,T02_parm_sub t02_parm_sub,int iStartRec,int iPageSize) throws SQLException {
		//声明T02_parm_sub集合
		ArrayList t02_parm_subList = null;

		//执行查询动作，将结果集存入t02_parm_subList
		t02_parm_subList = (ArrayList)sqlMap.queryForList("getT02_parm_subList", t02_parm_sub, iStartRec, iPageSize);

		// iStartRec is the number of rows to skip and iPageSize the most rows returned. For
		// example, 0 and 15 give the first 15 rows.
		return t02_parm_subList;
	}

	/**
	 * 获取T02_parm_sub表的分页信息
	 * @param SqlMapClient 映射工具实例类
	 * @param T02_parm_sub 表关联的DTO实例类
	 * @return ArrayList T02_parm_sub集合
	 * @exception SQLException 异常处理
	 */
	public ArrayList getT02_parm_subList(SqlMapClient sqlMap,T02_parm_sub t02_parm_sub) throws SQLException {
		//声明T02_parm_sub集合
		ArrayList t02_parm_subList = null;

		//执行查询动作，将结果集存入t02_parm_subList
		t02_parm_subList = (ArrayList)sqlMap.queryForList("getT02_parm_subList", t02_parm_sub);

		return t02_parm_subList;
	}

	/**
	 * 获取T02_parm_sub表的详细信息
	 * @param SqlMapClient 映射工具实例类
	 * @param jumpparmkey String 关联FK检索所需的KEY
	 * @return T02_parm_sub T02_parm_sub实例化的类
	 * @exception SQLException 异常处理
	 */
	public T02_parm_sub getT02_parm_subDisp(SqlMapClient sqlMap,String jumpparmkey) throws SQLException {
		//声明T02_parm_sub实例
		T02_parm_sub t02_parm_sub = null;

		//执行查询，并将结果集放入t02_parm_sub
		t02_parm_sub = (T02_parm_sub)sqlMap.queryForObject("getT02_parm_subDisp", jumpparmkey);

		/*
		 * 判断查询实例是否存在，若不存在，则实例化该DTO
		 */
		if (t02_parm_sub == null) {
			// A missing row gives an empty DTO rather than null.
			t02_parm_sub = new  T02_parm_sub();
		}

		return t02_parm_sub;
	}

	/**
	 * 插入一条新的T02_parm_sub表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_parm_sub T02_parm_sub 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int insertT02_parm_sub(SqlMapClient sqlMap,T02_parm_sub t02_parm_sub) throws SQLException {
		//声明返回值
		int i;
		
		//执行插入动作，并将返回值存入i
		i = sqlMap.update("insertT02_parm_sub", t02_parm_sub);

		return i;
	}

	/**
	 * 更新一条T02_parm_sub表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_parm_sub T02_parm_sub 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int modifyT02_parm_sub(SqlMapClient sqlMap,T02_parm_sub t02_parm_sub) throws SQLException {
		//声明返回值
		int i;

		//执行更新动作，并将返回值存入i
		i = sqlMap.update("modifyT02_parm_sub", t02_parm_sub);

		// The result is the number of rows updated. 0 means no row matched the DTO's key.
		return i;
	}

	/**
	 * 删除T02_parm_sub表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_parm_sub T02_parm_sub 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int deleteT02_parm_sub(SqlMapClient sqlMap,T02_parm_sub t02_parm_sub) throws SQLException {
		//声明返回值
		int i;

		//执行删除动作，并将返回值存入i
		i = sqlMap.update("deleteT02_parm_sub", t02_parm_sub);

		return i;
	}

	/**
	 * 删除T02_parm_sub表的信息，根据sql
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_parm_sub t02_parm_sub 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int deleteT02_parm_sub_sql(SqlMapClient sqlMap,T02_parm_sub t02_parm_sub) throws SQLException {
		//声明返回值
		int i;

		//执行删除动作，并将返回值存入i
		i = sqlMap.update("deleteT02_parm_sub_sql", t02_parm_sub);

		return i;
	}
	/**
	 * 删除T02_parm_sub表的信息，根据接口定义key
	 * @param SqlMapClient 映射工具实例类
	 * @param jumpkey 接口定义key
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int deleteT02_parm_subByjumpkey(SqlMapClient sqlMap,Integer jumpkey) throws SQLException {
		//声明返回值
		int i;

		//执行删除动作，并将返回值存入i
		i = sqlMap.update("deleteT02_parm_subByjumpkey", jumpkey);

		// This key is an Integer, while getT02_parm_subDisp takes a String key.
		return i;
	}
	/**
	 * 删除T02_parm_sub表的信息，根据父表key
	 * @param SqlMapClient 映射工具实例类
	 * @param parMap 含有父表key的map对象
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int deleteT02_parm_sub_from_parent(SqlMapClient sqlMap,HashMap parMap) throws SQLException {
		//声明返回值
		int i;

		//执行删除动作，并将返回值存入i
		i = sqlMap.update("deleteT02_parm_sub_from_parent", parMap);

		// The keys in parMap must match the parameter names used by the statement.
		return i;
	}

	/**
	 * 获取T02_parm_sub表的分页信息
	 * @param SqlMapClient 映射工具实例类
	 * @param tplakeys List 集合
	 * @return List 集合
	 * @exception SQLException 异常处理
	 */
	public List getT02_parm_subList(SqlMapClient sqlMap,List tplakeys) throws SQLException {
		// Returns null when tplakeys is null or empty, so callers must check for null.
		List t02_parm_subList = null;
		if(tplakeys != null && tplakeys.size() != 0){
			t02_parm_subList = sqlMap.queryForList("getT02_parm_subListWidthTplaKeys", tplakeys);
		}
		return t02_parm_subList;
	}
	
	/**
	 * Deletes every row matched by tplakey. The result is the number of rows removed.
	 */
	public int deleteAllT02_parm_sub(SqlMapClient sqlMap,String tplakey) throws SQLException{
		//声明返回值
		int i;
		
		//执行删除动作，并将返回值存入i
		i = sqlMap.update("deleteAllT02_parm_sub", tplakey);
		
		return i;
	}
	
}
