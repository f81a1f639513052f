package com.privevel.avp.template.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dto.T02_sys_in_val;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * DAO for T02_sys_in_val. It runs named statements on the caller's SqlMapClient and keeps no
 * state.
 */
public class T02_sys_in_valDAO extends BaseDAO {

	/**
	 * 获取全部T02_sys_in_val表的信息,并分页
	 * @param SqlMapClient 映射工具实例类
	 * @param T02_sys_in_val 表关联的DTO实例类
	 * @param iStartRec 分页开始记录数
	 * @param iPageSize 分页结束记录数
	 * @return ArrayList T02_sys_in_val集合
	 * @exception SQLException 异常处理
	 */
	public ArrayList getT02_sys_in_valList(SqlMapClient sqlMap,T02_sys_in_val t02_sys_in_val,int iStartRec,int iPageSize) throws SQLException {
		//声明T02_sys_in_val集合
		ArrayList t02_sys_in_valList = null;

		//执行查询动作，将结果集存入t02_sys_in_valList
		t02_sys_in_valList = (ArrayList)sqlMap.queryForList("getT02_sys_in_valList", t02_sys_in_val, iStartRec, iPageSize);

		// iStartRec is the number of rows to skip and iPageSize the most rows returned. For
		// example, 0 and 20 give rows 1 to 20.
		return t02_sys_in_valList;
	}

	/**
	 * 获取T02_sys_in_val表的详细信息
	 * @param SqlMapClient 映射工具实例类
	 * @param valkey String 关联FK检索所需的KEY
	 * @return T02_sys_in_val T02_sys_in_val实例化的类
	 * @exception SQLException 异常处理
	 */
	public T02_sys_in_val getT02_sys_in_valDisp(SqlMapClient sqlMap,String valkey) throws SQLException {
		//声明T02_sys_in_val实例
		T02_sys_in_val t02_sys_in_val = null;

		//执行查询，并将结果集放入t02_sys_in_val
		t02_sys_in_val = (T02_sys_in_val)sqlMap.queryForObject("getT02_sys_in_valDisp", valkey);

		/*
		 * 判断查询实例是否存在，若不存在，则实例化该DTO
		 */
		if (t02_sys_in_val == null) {
			// A missing row gives an empty DTO, so callers never receive null.
			t02_sys_in_val = new  T02_sys_in_val();
		}

		return t02_sys_in_val;
	}

	/**
	 * 插入一条新的T02_sys_in_val表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_sys_in_val T02_sys_in_val 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int insertT02_sys_in_val(SqlMapClient sqlMap,T02_sys_in_val t02_sys_in_val) throws SQLException {
		//声明返回值
		int i;
		
		//执行插入动作，并将返回值存入i
		i = sqlMap.update("insertT02_sys_in_val", t02_sys_in_val);

		return i;
	}

	/**
	 * 更新一条T02_sys_in_val表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_sys_in_val T02_sys_in_val 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int modifyT02_sys_in_val(SqlMapClient sqlMap,T02_sys_in_val t02_sys_in_val) throws SQLException {
		//声明返回值
		int i;

		//执行更新动作，并将返回值存入i
		i = sqlMap.update("modifyT02_sys_in_val", t02_sys_in_val);

		return i;
	}

	/**
	 * 删除一条T02_sys_in_val表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param valkey String 关联FK检索所需的KEY
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int deleteT02_sys_in_val(SqlMapClient sqlMap,String valkey) throws SQLException {
		//声明返回值
		int i;

		//执行删除动作，并将返回值存入i
		i = sqlMap.update("deleteT02_sys_in_val", valkey);

		// The result is the number of rows deleted. 0 means no row had this key.
		return i;
	}

}
