package com.privevel.avp.template.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dto.T02_sys_in_parm;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * DAO for T02_sys_in_parm. It runs named statements on the caller's SqlMapClient and keeps no
 * state.
 */
public class T02_sys_in_parmDAO extends BaseDAO {

	/**
	 * 获取全部T02_sys_in_parm表的信息,并分页
	 * @param SqlMapClient 映射工具实例类
	 * @param T02_sys_in_parm 表关联的DTO实例类
	 * @param iStartRec 分页开始记录数
	 * @param iPageSize 分页结束记录数
	 * @return ArrayList T02_sys_in_parm集合
	 * @exception SQLException 异常处理
	 */
	public ArrayList getT02_sys_in_parmList(SqlMapClient sqlMap,T02_sys_in_parm t02_sys_in_parm,int iStartRec,int iPageSize) throws SQLException {
		//声明T02_sys_in_parm集合
		ArrayList t02_sys_in_parmList = null;

		//执行查询动作，将结果集存入t02_sys_in_parmList
		t02_sys_in_parmList = (ArrayList)sqlMap.queryForList("getT02_sys_in_parmList", t02_sys_in_parm, iStartRec, iPageSize);

		// iStartRec is the number of rows to skip and iPageSize the most rows returned. For
		// example, 30 and 10 give rows 31 to 40.
		return t02_sys_in_parmList;
	}

	/**
	 * 获取T02_sys_in_parm表的详细信息
	 * @param SqlMapClient 映射工具实例类
	 * @param sysinparmkey String 关联FK检索所需的KEY
	 * @return T02_sys_in_parm T02_sys_in_parm实例化的类
	 * @exception SQLException 异常处理
	 */
	public T02_sys_in_parm getT02_sys_in_parmDisp(SqlMapClient sqlMap,String sysinparmkey) throws SQLException {
		//声明T02_sys_in_parm实例
		T02_sys_in_parm t02_sys_in_parm = null;

		//执行查询，并将结果集放入t02_sys_in_parm
		t02_sys_in_parm = (T02_sys_in_parm)sqlMap.queryForObject("getT02_sys_in_parmDisp", sysinparmkey);

		/*
		 * 判断查询实例是否存在，若不存在，则实例化该DTO
		 */
		if (t02_sys_in_parm == null) {
			// A missing row gives an empty DTO, so callers never receive null.
			t02_sys_in_parm = new  T02_sys_in_parm();
		}

		return t02_sys_in_parm;
	}

	/**
	 * 插入一条新的T02_sys_in_parm表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_sys_in_parm T02_sys_in_parm 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int insertT02_sys_in_parm(SqlMapClient sqlMap,T02_sys_in_parm t02_sys_in_parm) throws SQLException {
		//声明返回值
		int i;
		
		//执行插入动作，并将返回值存入i
		i = sqlMap.update("insertT02_sys_in_parm", t02_sys_in_parm);

		return i;
	}

	/**
	 * 更新一条T02_sys_in_parm表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_sys_in_parm T02_sys_in_parm 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int modifyT02_sys_in_parm(SqlMapClient sqlMap,T02_sys_in_parm t02_sys_in_parm) throws SQLException {
		//声明返回值
		int i;

		//执行更新动作，并将返回值存入i
		i = sqlMap.update("modifyT02_sys_in_parm", t02_sys_in_parm);

		return i;
	}

	/**
	 * 删除一条T02_sys_in_parm表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param sysinparmkey String 关联FK检索所需的KEY
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int deleteT02_sys_in_parm(SqlMapClient sqlMap,String sysinparmkey) throws SQLException {
		//声明返回值
		int i;

		//执行删除动作，并将返回值存入i
		i = sqlMap.update("deleteT02_sys_in_parm", sysinparmkey);

		// The result is the number of rows deleted. 0 means no row had this key.
		return i;
	}

}
