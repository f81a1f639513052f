package com.privevel.avp.template.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dto.T02_rel_con_sub;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * DAO for T02_rel_con_sub. It runs named statements on the caller's SqlMapClient and keeps no
 * state.
 */
public class T02_rel_con_subDAO extends BaseDAO {

	/**
	 * 获取全部T02_rel_con_sub表的信息,并分页
	 * @param SqlMapClient 映射工具实例类
	 * @param T02_rel_con_sub 表关联的DTO实例类
	 * @param iStartRec 分页开始记录数
	 * @param iPageSize 分页结束记录数
	 * @return ArrayList T02_rel_con_sub集合
	 * @exception SQLException 异常处理
	 */
	public ArrayList getT02_rel_con_subList(SqlMapClient sqlMap,T02_rel_con_sub t02_rel_con_sub,int iStartRec,int iPageSize) throws SQLException {
		//声明T02_rel_con_sub集合
		ArrayList t02_rel_con_subList = null;

		//执行查询动作，将结果集存入t02_rel_con_subList
		t02_rel_con_subList = (ArrayList)sqlMap.queryForList("getT02_rel_con_subList", t02_rel_con_sub, iStartRec, iPageSize);

		// iStartRec is the number of rows to skip and iPageSize the most rows returned. For
		// example, 10 and 10 give rows 11 to 20.
		return t02_rel_con_subList;
	}

	/**
	 * 获取T02_rel_con_sub表的详细信息
	 * @param SqlMapClient 映射工具实例类
	 * @param relasubkey String 关联FK检索所需的KEY
	 * @return T02_rel_con_sub T02_rel_con_sub实例化的类
	 * @exception SQLException 异常处理
	 */
	public T02_rel_con_sub getT02_rel_con_subDisp(SqlMapClient sqlMap,String relasubkey) throws SQLException {
		//声明T02_rel_con_sub实例
		T02_rel_con_sub t02_rel_con_sub = null;

		//执行查询，并将结果集放入t02_rel_con_sub
		t02_rel_con_sub = (T02_rel_con_sub)sqlMap.queryForObject("getT02_rel_con_subDisp", relasubkey);

		/*
		 * 判断查询实例是否存在，若不存在，则实例化该DTO
		 */
		if (t02_rel_con_sub == null) {
			// A missing row gives an empty DTO, so callers never receive null.
			t02_rel_con_sub = new  T02_rel_con_sub();
		}

		return t02_rel_con_sub;
	}

	/**
	 * 插入一条新的T02_rel_con_sub表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_rel_con_sub T02_rel_con_sub 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int insertT02_rel_con_sub(SqlMapClient sqlMap,T02_rel_con_sub t02_rel_con_sub) throws SQLException {
		//声明返回值
		int i;

		//执行插入动作，并将返回值存入i
		i = sqlMap.update("insertT02_rel_con_sub", t02_rel_con_sub);

		return i;
	}

	/**
	 * 更新一条T02_rel_con_sub表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_rel_con_sub T02_rel_con_sub 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int modifyT02_rel_con_sub(SqlMapClient sqlMap,T02_rel_con_sub t02_rel_con_sub) throws SQLException {
		//声明返回值
		int i;

		//执行更新动作，并将返回值存入i
		i = sqlMap.update("modifyT02_rel_con_sub", t02_rel_con_sub);

		return i;
	}

	/**
	 * 删除T02_rel_con_sub表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param relasubkey String 关联FK检索所需的KEY
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int deleteT02_rel_con_sub(SqlMapClient sqlMap,String relasubkey) throws SQLException {
		//声明返回值
		int i;

		//执行删除动作，并将返回值存入i
		i = sqlMap.update("deleteT02_rel_con_sub", relasubkey);

		// The result is the number of rows deleted. 0 means no row had this key.
		return i;
	}

}
