package com.privevel.avp.template.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dto.T02_page_in_val;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * DAO for T02_page_in_val. It runs named statements on the caller's SqlMapClient and keeps no
 * state.
 */
public class T02_page_in_valDAO extends BaseDAO {

	/**
	 * 获取T02_page_in_val表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param T02_page_in_val 表关联的DTO实例类
	 * @return ArrayList T02_page_in_val集合
	 * @exception SQLException 异常处理
	 */
	public ArrayList getT02_page_in_valList(SqlMapClient sqlMap,T02_page_in_val t02_page_in_val) throws SQLException {
		//声明T02_page_in_val集合
		ArrayList t02_page_in_valList = null;

		//执行查询动作，将结果集存入t02_page_in_valList
		t02_page_in_valList = (ArrayList)sqlMap.queryForList("getT02_page_in_valList", t02_page_in_val);

		return t02_page_in_valList;
	}

	/**
	 * 获取T02_page_in_val表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param tplakey String 接口设置key
	 * @return HashMap T02_page_in_val sets
	 * @exception SQLException 异常处理
	 */
	public HashMap getT02_page_in_valHashMap(SqlMapClient sqlMap,String tplakey) throws SQLException {
		//声明T02_page_in_val集合
		HashMap t02_page_in_valSets = null;

		//执行查询动作，将结果集存入t02_page_in_valSets
		t02_page_in_valSets = (HashMap)sqlMap.queryForMap("getT02_page_in_valCodeValue",tplakey,"parmcd", "parmname");

		// The map goes from parmcd to parmname. If two rows share a parmcd, the later row wins. No
		// null guard is applied here.
		return t02_page_in_valSets;
	}
	/**
	 * 获取T02_page_in_val表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param tplakey String 接口设置key
	 * @return HashMap T02_page_in_val sets
	 * @exception SQLException 异常处理
	 */
	public HashMap getT02_page_in_valCodeValueAll(SqlMapClient sqlMap,String tplakey) throws SQLException {
		//声明T02_page_in_val集合
		HashMap t02_page_in_valSets = null;

		//执行查询动作，将结果集存入t02_page_in_valSets
		t02_page_in_valSets = (HashMap)sqlMap.queryForMap("getT02_page_in_valCodeValueAll",tplakey,"parmcd", "parmname");

		// Same mapping as getT02_page_in_valHashMap, but it uses the statement
		// "getT02_page_in_valCodeValueAll".
		return t02_page_in_valSets;
	}

	/**
	 * 获取T02_page_in_val表的详细信息
	 * @param SqlMapClient 映射工具实例类
	 * @param parmvalkey String 关联FK检索所需的KEY
	 * @return T02_page_in_val T02_page_in_val实例化的类
	 * @exception SQLException 异常处理
	 */
	public T02_page_in_val getT02_page_in_valDisp(SqlMapClient sqlMap,String parmvalkey) throws SQLException {
		//声明T02_page_in_val实例
		T02_page_in_val t02_page_in_val = null;

		//执行查询，并将结果集放入t02_page_in_val
		t02_page_in_val = (T02_page_in_val)sqlMap.queryForObject("getT02_page_in_valDisp", parmvalkey);

		/*
		 * 判断查询实例是否存在，若不存在，则实例化该DTO
		 */
		if (t02_page_in_val == null) {
			t02_page_in_val = new  T02_page_in_val();
		}

		return t02_page_in_val;
	}

	/**
	 * 插入一条新的T02_page_in_val表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_page_in_val T02_page_in_val 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int insertT02_page_in_val(SqlMapClient sqlMap,T02_page_in_val t02_page_in_val) throws SQLException {
		//声明返回值
		int i;

		//执行插入动作，并将返回值存入i
		i = sqlMap.update("insertT02_page_in_val", t02_page_in_val);

		return i;
	}

	/**
	 * 更新一条T02_page_in_val表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param t02_page_in_val T02_page_in_val 实例化的类
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int modifyT02_page_in_val(SqlMapClient sqlMap,T02_page_in_val t02_page_in_val) throws SQLException {
		//声明返回值
		int i;

		//执行更新动作，并将返回值存入i
		i = sqlMap.update("modifyT02_page_in_val", t02_page_in_val);

		return i;
	}

	/**
	 * 删除一条T02_page_in_val表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param parMap 含有设置接口key的map
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int deleteT02_page_in_val(SqlMapClient sqlMap,HashMap parMap) throws SQLException {
		//声明返回值
		int i;

		//执行删除动作，并将返回值存入i
		i = sqlMap.update("deleteT02_page_in_val", parMap);

		return i;
	}

	/**
	 * 批量删除T02_page_in_val表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param list 待删除信息的集合
	 * @return int 返回值
	 * @exception SQLException 异常处理
	 */
	public int delT02_page_in_val(SqlMapClient sqlMap, ArrayList list) throws SQLException {
		//声明返回值
		int i;

		//执行删除动作，并将返回值存入i
		i = sqlMap.update("delT02_page_in_val", list);

		// The whole list is passed as one parameter for the statement to iterate. The result is
		// the total number of rows affected.
		return i;
	}

	/**
	 * 获取T02_page_in_val表的信息,按tplakey放入HASHMAP
	 * @param SqlMapClient 映射工具实例类
	 * @param tplakey String 模板key
	 * @return HashMap T02_page_in_val集合
	 * @exception SQLException 异常处理
	 */
	public HashMap getT02_page_in_valHashByTplakey(SqlMapClient sqlMap,String tplakey) throws SQLException {

		// Only tplakey is set, so the shared list statement filters on that field alone.
		T02_page_in_val t02_page_in_val = new T02_page_in_val();
		t02_page_in_val.setTplakey(tplakey);
		//执行查询动作，将结果集存入t02_page_in_valList
		ArrayList t02_page_in_valList = (ArrayList)sqlMap.queryForList("getT02_page_in_valList", t02_page_in_val);


		HashMap hash = new HashMap();

		//以"parmvalkey,parmcd"为key，parmname为值
		Iterator iter = t02_page_in_valList.iterator();
		while(iter.hasNext()){

			T02_page_in_val t02_page_in_valTemp = (T02_page_in_val)iter.next();

			String a = String.valueOf(t02_page_in_valTemp.getParmvalkey());
			String b = t02_page_in_valTemp.getParmcd();
			// The key joins parmvalkey and parmcd with a comma. For example, parmvalkey 5 and
			// parmcd "A" give "5,A". If two rows share a key, the later row overwrites the earlier
			// one.
			String key = a + ","+ b;

			hash.put(key, t02_page_in_valTemp.getParmname());
		}

		return hash;
	}
	/**
	 * 获取T02_page_in_val表的信息
	 * @param SqlMapClient 映射工具实例类
	 * @param tplakeys List 集合
	 * @return List 集合
	 * @exception SQLException 异常处理
	 */
	public List getT02_page_in_valList(SqlMapClient sqlMap,List tplakeys) throws SQLException {
		// Returns null when tplakeys is null or empty, and the query is skipped.
		List t02_page_in_valList = null;
		if(tplakeys != null && tplakeys.size() != 0){
			t02_page_in_valList = sqlMap.queryForList("getT02_page_in_valListWidthKeys", tplakeys);
		}
		return t02_page_in_valList;
	}
}
