package com.privevel.avp.template.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dto.T02_cond_sub;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DAO for T02_cond_sub. It holds no state: each method runs one named statement on the
 * SqlMapClient the caller passes in, so the transaction is the caller's. Statement ids must match
 * the sql map.
 */
public class T02_cond_subDAO extends BaseDAO {

	/**
	 * 获取全部T02_cond_sub表的信息,并分页
	 * @param SqlMapClient 映射工具实例类
	 * @param T02_cond_sub 表关联的DTO实例类
	 * @param iStartRec 分页开始记录数
	 * @param iPageSize 分页结束记录数
	 * @return ArrayList T02_cond_sub集合
	 * @exception SQLException 异常处理
	 */
	public ArrayList getT02_cond_subList(SqlMapClient sqlMap,T02_cond_sub t02_cond_sub,int iStartRec,int iPageSize) throws SQLException {
		//声明T02_cond_sub集合
		ArrayList t02_cond_subList = null;

		//执行查询动作，将结果集存入t02_cond_subList
		t02_cond_subList = (ArrayList)sqlMap.queryForList("getT02_cond_subList", t02_cond_sub, iStartRec, iPageSize);

		// iStartRec is the number of rows to skip and iPageSize the most rows returned. For
		// example, 20 and 10 give rows 21 to 30.
		return t02_cond_subList;
	}

	/**
	 * 获取T02_cond_sub表的分页信息
	 * @param SqlMapClient 映射工具实例类
	 * @param T02_cond_sub 表关联的DTO实例类
	 * @return ArrayList T02_cond_sub集合
	 * @exception SQLException 异常处理
	 */
	public ArrayList getT02_cond_subList(SqlMapClient sqlMap,T02_cond_sub t02_cond_sub) throws SQLException {
		//声明T02_cond_sub集合
		ArrayList t02_cond_subList = null;

		//执行查询动作，将结果集存入t02_cond_subList
		t02_cond_subList = (ArrayList)sqlMap.queryForList("getT02_cond_subList", t02_cond_sub);

		return t02_cond_subList;
	}

	/**
	 * 获取T02_cond_sub表的详细信息
	 * @param SqlMapClient 映射工具实例类
	 * @param jumpkey String 关联FK检索所需的KEY
	 * @return T02_cond_sub T02_cond_sub实例化的类
	 * @exception SQLException 异常处理
	 */
	public T02_cond_sub getT02_cond_subDisp(SqlMapClient sqlMap,String jumpkey) throws SQLException {
		//声明T02_cond_sub实例
		T02_cond_sub t02_cond_sub = null;

		//执行查询，并将结果集放入t02_cond_sub
		t02_cond_sub = (T02_cond_sub)sqlMap.queryForObject("getT02_cond_subDisp", jumpkey);

		/*
		 * 判断查询实例是否存在，若不存在，则实例化该DTO
		 */
		if (t02_cond_sub == null) {
			// A missing row gives an empty DTO, never null, so a caller can't use null to tell
			// "not found".
			t02_cond_sub = new  T02_cond_sub();
		}

		return t02_cond_sub;
	}

	/**
	 * 插入一条新的T02_cond_sub表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_cond_sub T02_cond_sub 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int insertT02_cond_sub(SqlMapClient sqlMap,T02_cond_sub t02_cond_sub) throws SQLException {
		//声明返回值
		int i;
		
		//执行插入动作，并将返回值存入i
		i = sqlMap.update("insertT02_cond_sub", t02_cond_sub);

		// The insert goes through update(), so the result is the affected row count.
		return i;
	}

	/**
	 * 更新一条T02_cond_sub表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_cond_sub T02_cond_sub 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int modifyT02_cond_sub(SqlMapClient sqlMap,T02_cond_sub t02_cond_sub) throws SQLException {
		//声明返回值
		int i;

		//执行更新动作，并将返回值存入i
		i = sqlMap.update("modifyT02_cond_sub", t02_cond_sub);

		return i;
	}

	/**
	 * 删除T02_cond_sub表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_cond_sub T02_cond_sub 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int deleteT02_cond_sub(SqlMapClient sqlMap,T02_cond_sub t02_cond_sub) throws SQLException {
		//声明返回值
		int i;

		//执行删除动作，并将返回值存入i
		i = sqlMap.update("deleteT02_cond_sub", t02_cond_sub);

		return i;
	}

	/**
	 * 删除T02_cond_sub表的信息,根据sql
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_cond_sub t02_cond_sub 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int deleteT02_cond_sub_sql(SqlMapClient sqlMap,T02_cond_sub t02_cond_sub) throws SQLException {
		//声明返回值
		int i;

		//执行删除动作，并将返回值存入i
		i = sqlMap.update("deleteT02_cond_sub_sql", t02_cond_sub);

		return i;
	}
	
	/**
	 * 删除T02_cond_sub表的信息,根据父表key
	 * @param SqlMapClient 映射工具实例类
	 * @param parMap 含有父表key的map对象
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int deleteT02_cond_sub_from_parent(SqlMapClient sqlMap,HashMap parMap) throws SQLException {
		//声明返回值
		int i;

		//执行删除动作，并将返回值存入i
		i = sqlMap.update("deleteT02_cond_sub_from_parent",parMap);

		// The keys in parMap must match the parameter names used by the statement.
		return i;
	}
	
	/**
	 * 删除T02_cond_sub表的信息,根据接口定义key
	 * @param SqlMapClient 映射工具实例类
	 * @param jumpkey 接口定义key
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int deleteT02_cond_subByjumpkey(SqlMapClient sqlMap,Integer jumpkey) throws SQLException {
		//声明返回值
		int i;

		//执行删除动作，并将返回值存入i
		i = sqlMap.update("deleteT02_cond_subByjumpkey", jumpkey);

		return i;
	}

	/**
	 * 获取T02_cond_sub表的分页信息
	 * @param SqlMapClient 映射工具实例类
	 * @param tplakeys List 集合
	 * @return List 集合
	 * @exception SQLException 异常处理
	 */
	public List getT02_cond_subList(SqlMapClient sqlMap,List tplakeys) throws SQLException {
		// Returns null, not an empty list, when tplakeys is null or empty. The query is skipped
		// then, so callers must check for null.
		List t02_cond_subList = null;
		if(tplakeys != null && tplakeys.size() != 0){
			t02_cond_subList = sqlMap.queryForList("getT02_cond_subListWidthTplaKeys", tplakeys);
		}
		return t02_cond_subList;
	}
	/**
	 * 删除接口条件信息
	 * @param sqlMap
	 * @param tplakey
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int deleteAllT02_cond_sub(SqlMapClient sqlMap,String tplakey) throws SQLException{
		//声明返回值
		int i;

		//执行删除动作，并将返回值存入i
		i = sqlMap.update("deleteAllT02_cond_sub", tplakey);

		// Deletes every row matched by tplakey. The result is the number of rows removed, and 0 is
		// not an error.
		return i;
	}

}
