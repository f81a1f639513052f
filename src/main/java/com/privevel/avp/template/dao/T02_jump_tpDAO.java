package com.privevel.avp.template.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dto.T02_jump_tp;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * DAO for T02_jump_tp. Like the other DAOs, it runs named statements on the caller's SqlMapClient
 * and keeps no state.
 */
public class T02_jump_tpDAO extends BaseDAO {

	/**
	 * 获取全部T02_jump_tp表的信息,并分页
	 * @param SqlMapClient 映射工具实例类
	 * @param T02_jump_tp 表关联的DTO实例类
	 * @param iStartRec 分页开始记录数
	 * @param iPageSize 分页结束记录数
	 * @return ArrayList T02_jump_tp集合
	 * @exception SQLException 异常处理
	 */
	public ArrayList getT02_jump_tpList(SqlMapClient sqlMap,T02_jump_tp t02_jump_tp,int iStartRec,int iPageSize) throws SQLException {
		//声明T02_jump_tp集合
		ArrayList t02_jump_tpList = null;

		//执行查询动作，将结果集存入t02_jump_tpList
		t02_jump_tpList = (ArrayList)sqlMap.queryForList("getT02_jump_tpList", t02_jump_tp, iStartRec, iPageSize);

		return t02_jump_tpList;
	}

	/**
	 * 获取T02_jump_tp表的分页信息
	 * @param SqlMapClient 映射工具实例类
	 * @param T02_jump_tp 表关联的DTO实例类
	 * @return ArrayList T02_jump_tp集合
	 * @exception SQLException 异常处理
	 */
	public ArrayList getT02_jump_tpList(SqlMapClient sqlMap,T02_jump_tp t02_jump_tp) throws SQLException {
		//执行查询动作，将结果集存入t02_jump_tpList1
		ArrayList t02_jump_tpList1 = (ArrayList)sqlMap.queryForList("getT02_jump_tpList", t02_jump_tp);
		//声明T02_jump_tp集合
		ArrayList t02_jump_tpList = new ArrayList();
		
		// The parameter variable is reused as the loop variable, so the filter object is no longer
		// referenced after the query.
		Iterator iterator = t02_jump_tpList1.iterator();
		while(iterator.hasNext()){
			t02_jump_tp = (T02_jump_tp) iterator.next();
			// Rows whose tplaname is null or empty get the fixed label below. The DTOs from the
			// query are changed in place.
			if(t02_jump_tp.getTplaname()==null||"".equals(t02_jump_tp.getTplaname())){
				t02_jump_tp.setTplaname("外部页面");
			}
			t02_jump_tpList.add(t02_jump_tp);
		}
		return t02_jump_tpList;
	}
	
	/**
	 * 获取 复制的T02_jump_tp表的分页信息
	 * @param sqlMap
	 * @param tplakey
	 * @return
	 * @throws SQLException
	 */
	public ArrayList getT02_jump_tpList_copy(SqlMapClient sqlMap,String tplakey) throws SQLException{
		//先获取跳转接口数据
		ArrayList t02_jump_tpList = (ArrayList)sqlMap.queryForList("getT02_jump_tpJumpList_copy",tplakey);
		// Returns an empty list instead of null so callers can iterate without a check.
		// getT02_jump_jumpList does not do this.
		if(t02_jump_tpList ==null){
			t02_jump_tpList = new ArrayList();
		}
		return t02_jump_tpList;
	}
	/**
	 * 获取T02_jump_tp表的跳转接口信息
	 * @param SqlMapClient 映射工具实例类
	 * @param T02_jump_tp 表关联的DTO实例类
	 * @return ArrayList T02_jump_tp集合
	 * @exception SQLException 异常处理
	 */
	public ArrayList getT02_jump_jumpList(SqlMapClient sqlMap,T02_jump_tp t02_jump_tp) throws SQLException {
		//声明T02_jump_tp集合
		ArrayList t02_jump_tpList = null;

		//执行查询动作，将结果集存入t02_jump_tpList
		t02_jump_tpList = (ArrayList)sqlMap.queryForList("getT02_jump_tpJumpList", t02_jump_tp);

		return t02_jump_tpList;
	}

	/**
	 * 获取T02_jump_tp表的详细信息
	 * @param SqlMapClient 映射工具实例类
	 * @param jumpkey String 关联FK检索所需的KEY
	 * @return T02_jump_tp T02_jump_tp实例化的类
	 * @exception SQLException 异常处理
	 */
	public T02_jump_tp getT02_jump_tpDisp(SqlMapClient sqlMap,String jumpkey) throws SQLException {
		//声明T02_jump_tp实例
		T02_jump_tp t02_jump_tp = null;

		//执行查询，并将结果集放入t02_jump_tp
		t02_jump_tp = (T02_jump_tp)sqlMap.queryForObject("getT02_jump_tpDisp", jumpkey);

		/*
		 * 判断查询实例是否存在，若不存在，则实例化该DTO
		 */
		if (t02_jump_tp == null) {
			t02_jump_tp = new  T02_jump_tp();
		}

		return t02_jump_tp;
	}

	/**
	 * 插入一条新的T02_jump_tp表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_jump_tp T02_jump_tp 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int insertT02_jump_tp(SqlMapClient sqlMap,T02_jump_tp t02_jump_tp) throws SQLException {
		//声明返回值
		int i;
		
		//执行插入动作，并将返回值存入i
		i = sqlMap.update("insertT02_jump_tp", t02_jump_tp);

		return i;
	}

	/**
	 * 更新一条T02_jump_tp表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_jump_tp T02_jump_tp 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int modifyT02_jump_tp(SqlMapClient sqlMap,T02_jump_tp t02_jump_tp) throws SQLException {
		//声明返回值
		int i;

		//执行更新动作，并将返回值存入i
		i = sqlMap.update("modifyT02_jump_tp", t02_jump_tp);

		return i;
	}

	/**
	 * 更新一条T02_jump_tp表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_jump_tp T02_jump_tp 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int modifyT02_jump_tp_noPara(SqlMapClient sqlMap,T02_jump_tp t02_jump_tp) throws SQLException {
		//声明返回值
		int i;

		//执行更新动作，并将返回值存入i
		i = sqlMap.update("modifyT02_jump_tp_noPara", t02_jump_tp);

		return i;
	}


	/**
	 * 更新一条T02_jump_tp表的调用接口参数集的take_no
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_jump_tp T02_jump_tp 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int modifyT02_jump_tp_para(SqlMapClient sqlMap,T02_jump_tp t02_jump_tp) throws SQLException {
		//声明返回值
		int i;

		//执行更新动作，并将返回值存入i
		i = sqlMap.update("modifyT02_jump_tp_para", t02_jump_tp);

		return i;
	}

	/**
	 * 删除T02_jump_tp表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param jumpkey String 接口key
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int deleteT02_jump_tp(SqlMapClient sqlMap,String jumpkey) throws SQLException {
		//声明返回值
		int i;
		// The key is wrapped in a map under "jumpkey" so both overloads share the statement
		// "deleteT02_jump_tp".
		HashMap parMap = new HashMap();
		parMap.put("jumpkey", jumpkey);
		//执行删除动作，并将返回值存入i
		i = sqlMap.update("deleteT02_jump_tp", parMap);

		return i;
	}
	/**
	 * The map must carry the key under "jumpkey", the same name the String overload uses.
	 */
	public int deleteT02_jump_tp(SqlMapClient sqlMap,HashMap parMap) throws SQLException {
		//声明返回值
		int i;

		//执行删除动作，并将返回值存入i
		i = sqlMap.update("deleteT02_jump_tp", parMap);

		return i;
	}
	/**
	 * Deletes through a statement that takes the whole DTO. The result is the affected row count.
	 */
	public int deleteT02_jump_tp_sql(SqlMapClient sqlMap,T02_jump_tp t02_jump_tp) throws SQLException {
		//声明返回值
		int i;

		//执行删除动作，并将返回值存入i
		i = sqlMap.update("deleteT02_jump_tp_sql", t02_jump_tp);

		return i;
	}
	
	/**
	 * Updates through a statement that takes the whole DTO. The result is the affected row count.
	 */
	public int updateT02_jump_tp_sql(SqlMapClient sqlMap,T02_jump_tp t02_jump_tp) throws SQLException {
		//声明返回值
		int i;

		//执行更新动作，并将返回值存入i
		i = sqlMap.update("updateT02_jump_tp_sql", t02_jump_tp);

		return i;
	}

	/**
	 * 获取T02_jump_tp表的分页信息
	 * @param SqlMapClient 映射工具实例类
	 * @param tplakeys List 集合
	 * @return List 集合
	 * @exception SQLException 异常处理
	 */
	public List getT02_jump_tpList(SqlMapClient sqlMap,List tplakeys) throws SQLException {
		// Returns null when tplakeys is null or empty, and the query is not run.
		List t02_jump_tpList = null;
		if(tplakeys != null && tplakeys.size() != 0){
			t02_jump_tpList = sqlMap.queryForList("getT02_jump_tpListWidthTplaKeys", tplakeys);
		}
		return t02_jump_tpList;
	}
	
	/**
	 *细采 删除使用的t02_jump_tp表信息
	 */
	public int deleteAllUseT02_jump_tp(SqlMapClient sqlMap,String jumpkey) throws SQLException {
		
		// The result is the number of rows deleted. 0 means nothing matched.
		int i = sqlMap.update("deleteAllUseT02_jump_tp", jumpkey);
		
		return i;
	}
	
	/**
	 * 细采根据执行方式获取使用的模板keys
	 * @param sqlMap
	 * @param jumpkey
	 * @return
	 * @throws SQLException
	 */
	public HashMap getUseT02_jump_tp_keyMap(SqlMapClient sqlMap,String jumpkey) throws SQLException {
		// Each row is keyed by its jumpkey column with jumptplakey as the value. If two rows share
		// a jumpkey, the later row overwrites the earlier one.
		HashMap hashMap = (HashMap)sqlMap.queryForMap("getUseT02_jump_tp_keyMap", jumpkey, "jumpkey", "jumptplakey");
		// A null result becomes an empty map so callers can look up keys directly.
		if(hashMap==null){
			hashMap = new HashMap();
		}
		return hashMap;
	}
}
