package com.privevel.avp.template.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dto.T02_tp_exec_rst;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 *
 * <p>Title: T02_tp_exec_rstDAO</p>
 * <p>Description: Dao for table T02_tp_exec_rst</p>
 *
 */
public class T02_tp_exec_rstDAO extends BaseDAO {

	/**
	 * Get a List of search result set
	 * @param sqlMap: ibatis dao
	 * @param t02_tp_exec_rst: the dto of search condition
	 * @param iStartRec: page start number
	 * @param iPageSize: page size
	 * @return a List of search result set
	 * @exception SQLException
	 */
	public ArrayList getT02_tp_exec_rstList(SqlMapClient sqlMap,
			T02_tp_exec_rst t02_tp_exec_rst, int iStartRec, int iPageSize)
			throws SQLException {
		// iBATIS skips the first iStartRec rows and returns at most iPageSize rows. For example,
		// iStartRec 20 and iPageSize 10 gives rows 21 to 30 of the query result.
		ArrayList list = (ArrayList) sqlMap.queryForList("getT02_tp_exec_rstList", t02_tp_exec_rst,
				iStartRec, iPageSize);

		// A new list is built, and the same row objects are placed in it after their fields are
		// rewritten.
		ArrayList t02_tp_exec_rstList = new ArrayList();
		Iterator iter = list.iterator();
		T02_tp_exec_rst t02_tp_exec_rst1 = null;
		while (iter.hasNext()) {
			t02_tp_exec_rst1 = (T02_tp_exec_rst) iter.next();

			// Each of these three fields is overwritten with what cm.getValueFromCatch returns for
			// the named cache key and the field's current value. The returned objects therefore
			// carry the looked-up values in place of the ones the query read. The cast to String
			// throws ClassCastException if a cached value is not a String.
			t02_tp_exec_rst1.setIsout((String)cm.getValueFromCatch("T10002", t02_tp_exec_rst1.getIsout() ));
			t02_tp_exec_rst1.setOutcoltype((String)cm.getValueFromCatch("T12006", t02_tp_exec_rst1.getOutcoltype() ));
			t02_tp_exec_rst1.setColdatatype((String)cm.getValueFromCatch("T10013", t02_tp_exec_rst1.getColdatatype() ));

			t02_tp_exec_rstList.add(t02_tp_exec_rst1);
		}
		return t02_tp_exec_rstList;
	}

	/**
	 * Get a Map of T02_tp_exec_rst by tplakey
	 * @param sqlMap: ibatis dao
	 * @param tplakey: template ID
	 * @return a Map of T02_tp_exec_rst by outcolkey
	 * @exception SQLException
	 */
	public HashMap getT02_tp_exec_rstParMap(SqlMapClient sqlMap, String tplakey) throws SQLException {
		HashMap map = (HashMap) sqlMap.queryForMap("getT02_tp_exec_qryCol", tplakey, "outcolkey");
		if (map == null) {
			map = new HashMap();
		}
		return map;
	}

	/**
	 * Get a List of result columns
	 * @param sqlMap: ibatis dao
	 * @param tplakey: template id
	 * @return ArrayList
	 * @throws SQLException
	 */
	public ArrayList getT02_tp_exec_rstCol(SqlMapClient sqlMap,
			String tplakey)throws SQLException {
		ArrayList list=(ArrayList) sqlMap.queryForList("getT02_tp_exec_qryCol",
				tplakey);
		// Callers always receive a list; a null result becomes an empty list.
		return (list==null?new ArrayList():list);
	}

	/**
	 * Get a Map of T02_tp_exec_rst columns
	 * @param sqlMap: ibatis dao
	 * @param tplakey: template ID
	 * @return a Map of T02_tp_exec_rst columns
	 * @exception SQLException
	 */
	public HashMap getT02_tp_exec_rstMap(SqlMapClient sqlMap,String tplakey)
			throws SQLException {
		HashMap map = null;
		// The statement is chosen by database type, compared without regard to case. For any type
		// other than oracle or db2 no query runs and an empty map is returned.
		if(cm.getDbType().equalsIgnoreCase("oracle"))
			map = (HashMap) sqlMap.queryForMap("getT02_tp_exec_rst_oraMap", tplakey, "outcolkey", "outcolcd");
		else if(cm.getDbType().equalsIgnoreCase("db2"))
			map = (HashMap) sqlMap.queryForMap("getT02_tp_exec_rst_db2Map", tplakey, "outcolkey", "outcolcd");
		// Callers always get a map, never null.
		if (map == null){
			map = new HashMap();
		}
		return map;
	}

	/**
	 * Get a old HashMap of columns select-all
	 * @param sqlMap: ibatis dao
	 * @param tplakey: the template id
	 * @return a old HashMap of columns
	 * @throws SQLException
	 */
	public HashMap getOld_all_columnMap(SqlMapClient sqlMap,String tplakey)
			throws SQLException {
		// Keyed by colaliascd with outcolkey as the value. If two rows share a colaliascd, only
		// one of them survives in the map.
		HashMap map = (HashMap) sqlMap.queryForMap("getOld_all_columnMap", tplakey, "colaliascd", "outcolkey");
		if (map == null){
			map = new HashMap();
		}
		return map;
	}

	/**
	 * Get a HashMap of T02_tp_exec_rst columns
	 * @param sqlMap
	 * @param tplakey
	 * @return HashMap of T02_tp_exec_rst columns
	 * @throws SQLException
	 */
	public HashMap getT02_tp_exec_colaliascd_outcolkey_rstMap(SqlMapClient sqlMap,String tplakey)
	throws SQLException {
	// Same key and value columns as getOld_all_columnMap, but read through a different mapped
	// statement.
	HashMap map = (HashMap) sqlMap.queryForMap("getT02_tp_exec_colaliascd_outcolkey_rstMap", tplakey, "colaliascd", "outcolkey");
	if (map == null){
		map = new HashMap();
	}
	return map;
	}

	/**
	 * Get a HashMap of T02_tp_exec_rst columns
	 * @param sqlMap
	 * @param tplakey
	 * @return HashMap of T02_tp_exec_rst columns
	 * @throws SQLException
	 */
	public HashMap getT02_tp_exec_outcolkey_colaliascd_rstMap(SqlMapClient sqlMap,String tplakey)
	throws SQLException {
	// The reverse direction of the previous method: keyed by outcolkey with colaliascd as the
	// value, so a duplicate outcolkey keeps only one entry.
	HashMap map = (HashMap) sqlMap.queryForMap("getT02_tp_exec_outcolkey_colaliascd_rstMap", tplakey, "outcolkey", "colaliascd");
	if (map == null){
		map = new HashMap();
	}
	return map;
	}

	/**
	 * Get a HashMap of columns
	 * @param sqlMap: ibatis dao
	 * @param tplakey: template id
	 * @return HashMap by the template id
	 * @throws SQLException
	 */
	public HashMap getT02_tp_exec_rst_colMap(SqlMapClient sqlMap,String tplakey)
	throws SQLException {
		// Keyed by colenname with colcnname as the value. No rows gives an empty map, never null.
		HashMap map = (HashMap) sqlMap.queryForMap("getT02_tp_exec_rst_colMap", tplakey, "colenname", "colcnname");
		if (map == null){
			map = new HashMap();
		}
		return map;
	}


	/**
	 * Keyed by colaliascd with outcolname as the value. No rows gives an empty map, never null.
	 */
	public HashMap getT02_tp_exec_rst_colsMap(SqlMapClient sqlMap,String tplakey)
	throws SQLException {
		HashMap map = (HashMap) sqlMap.queryForMap("getT02_tp_exec_rst_colsMap", tplakey, "colaliascd", "outcolname");
		if (map == null){
			map = new HashMap();
		}
		return map;
	}

	/**
	 * Get a HashMap of T02_tp_exec_rst function column
	 * @param sqlMap: ibatis dao
	 * @param dbtype: oracle or db2
	 * @return HashMap of the specified database
	 * @throws SQLException
	 */
	public HashMap getT02_tp_exec_rst_funcMap(SqlMapClient sqlMap, String dbtype)
	throws SQLException {
		// The parameter here is a database type, not a template ID. The map is keyed by funcdes
		// with funccnname as the value.
		HashMap map = (HashMap) sqlMap.queryForMap("getT02_tp_exec_rst_funcMap", dbtype, "funcdes", "funccnname");
		if (map == null){
			map = new HashMap();
		}
		return map;
	}

	/**
	 * Get the details of T02_tp_exec_rst
	 * @param sqlMap: ibatis dao
	 * @param outcolkey: outcolkey
	 * @return T02_tp_exec_rst of the specified outcolkey
	 * @throws SQLException
	 */
	public T02_tp_exec_rst getT02_tp_exec_rstDisp(SqlMapClient sqlMap,
			String outcolkey) throws SQLException {
		// A missing row yields a new empty dto rather than null, so a null check cannot tell that
		// the outcolkey was not found.
		T02_tp_exec_rst t02_tp_exec_rst = (T02_tp_exec_rst) sqlMap.queryForObject("getT02_tp_exec_rstDisp", outcolkey);
		if(t02_tp_exec_rst == null){
			t02_tp_exec_rst = new T02_tp_exec_rst();
		}
		return t02_tp_exec_rst;
	}

	/**
	 * insert T02_tp_exec_rst
	 * @param sqlMap: ibatis dao
	 * @param t02_tp_exec_rst: T02_tp_exec_rst dto
	 * @return int
	 * @exception SQLException
	 */
	public int insertT02_tp_exec_rst(SqlMapClient sqlMap,
			T02_tp_exec_rst t02_tp_exec_rst) throws SQLException {
		// StringUtils.defaultIfEmpty turns null or "" into "0" and leaves any other value alone,
		// so "" becomes "0" and "2" stays "2". The passed dto itself is changed, and the caller
		// sees the defaults after the call.
		t02_tp_exec_rst.setScale(StringUtils.defaultIfEmpty(t02_tp_exec_rst.getScale(), "0"));
		t02_tp_exec_rst.setPrecision(StringUtils.defaultIfEmpty(t02_tp_exec_rst.getPrecision(), "0"));
		// Returns the row count reported for the mapped statement.
		int i = sqlMap.update("insertT02_tp_exec_rst", t02_tp_exec_rst);
		return i;
	}

	/**
	 * insert T02_tp_exec_rst from group
	 * @param sqlMap
	 * @param t02_tp_exec_rst
	 * @return
	 * @throws SQLException
	 */
	public int insertT02_tp_exec_rst01(SqlMapClient sqlMap,
			T02_tp_exec_rst t02_tp_exec_rst) throws SQLException {
		// Unlike insertT02_tp_exec_rst, scale and precision are passed through without defaulting.
		int i = sqlMap.update("insertT02_tp_exec_rst01", t02_tp_exec_rst);
		return i;
	}

	/**
	 * High-rate insert
	 * @param sqlMap
	 * @param t02_tp_exec_rst
	 * @return
	 * @throws SQLException
	 */
	public int insertT02_tp_exec_rst_copy(SqlMapClient sqlMap,
			T02_tp_exec_rst t02_tp_exec_rst) throws SQLException {
		int i = sqlMap.update("insertT02_tp_exec_rst_copy", t02_tp_exec_rst);
		return i;
	}
	/**
	 * insert T02_tp_disp_rst from T0_tp_gro_con
	 * @param sqlMap: ibatis dao
	 * @param t02_tp_exec_rst: The dto of result table
	 * @return how many rows of affected
	 * @throws SQLException
	 */
	public int insertT02_tp_disp_rst01(SqlMapClient sqlMap,
			T02_tp_exec_rst t02_tp_exec_rst) throws SQLException {
		int i = sqlMap.update("insertT02_tp_disp_rst01", t02_tp_exec_rst);
		return i;
	}


	/**
	 * Modify T02_tp_exec_rst
	 * @param sqlMap: ibatis dao
	 * @param t02_tp_exec_rst: T02_tp_exec_rst dto
	 * @return int
	 * @exception SQLException
	 */
	public int modifyT02_tp_exec_rst(SqlMapClient sqlMap,
			T02_tp_exec_rst t02_tp_exec_rst) throws SQLException {
		int i = sqlMap.update("modifyT02_tp_exec_rst", t02_tp_exec_rst);
		return i;
	}
	/**
	 * Modify T02_tp_exec_rst by outcolkey
	 * @param sqlMap: ibatis dao
	 * @param t02_tp_exec_rst: T02_tp_exec_rst dto
	 * @return int
	 * @exception SQLException
	 */
	public int modifyT02_tp_exec_rstByOutcd(SqlMapClient sqlMap,
			T02_tp_exec_rst t02_tp_exec_rst) throws SQLException {
		int i = sqlMap.update("modifyT02_tp_exec_rst_by_outcd", t02_tp_exec_rst);
		return i;
	}

	/**
	 * Modify T02_tp_exec_rst by grouping
	 * @param sqlMap: ibatis dao
	 * @param t02_tp_exec_rst: T02_tp_exec_rst dto
	 * @return int
	 * @exception SQLException
	 */
	public int modifyT02_tp_exec_rst01(SqlMapClient sqlMap,
			T02_tp_exec_rst t02_tp_exec_rst) throws SQLException {
		int i = sqlMap.update("modifyT02_tp_exec_rst01", t02_tp_exec_rst);
		return i;
	}

	/**
	 * Modify the T02_tp_disp_rst of a computed column: its alias and name
	 * @param sqlMap: ibatis dao
	 * @param t02_tp_exec_rst: T02_tp_exec_rst dto
	 * @return int
	 * @exception SQLException
	 */
	public int modifyT02_tp_disp_rst01(SqlMapClient sqlMap,
			T02_tp_exec_rst t02_tp_exec_rst) throws SQLException {
		int i = sqlMap.update("modifyT02_tp_disp_rst01", t02_tp_exec_rst);
		return i;
	}

	/**
	 * Modify Rename result set
	 * @param sqlMap: ibatis dao
	 * @param rsltmap: map of the columns to rename
	 * @return int
	 * @exception SQLException
	 */
	public int modifyT02_tp_exec_rst(SqlMapClient sqlMap,
			HashMap rsltmap) throws SQLException {
		// This overload takes a map and runs a different statement than the dto overload. Java
		// picks between the two by the declared type of the second argument at compile time.
		int i = sqlMap.update("modifyT02_tp_exec_rstOutColName", rsltmap);
		return i;
	}


	/**
	 * Delete T02_tp_exec_rst
	 * @param sqlMap: ibatis dao
	 * @param outcolkey: outcolkey
	 * @return how many rows of affected
	 * @exception SQLException
	 */
	public int deleteT02_tp_exec_rst(SqlMapClient sqlMap, String outcolkey)
			throws SQLException {
		// Takes the same outcolkey as delT02_tp_exec_rst below but runs a different mapped
		// statement.
		int i = sqlMap.update("deleteT02_tp_exec_rst", outcolkey);
		return i;
	}
	public int deleteT02_tp_exec_rst01(SqlMapClient sqlMap,
			T02_tp_exec_rst t02_tp_exec_rst) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_exec_rst01", t02_tp_exec_rst);
		return i;
	}

	/**
	 * Delete T02_tp_exec_rst of a group by tplakey
	 * @param sqlMap
	 * @param tplakey
	 * @return how many rows of affected
	 * @throws SQLException
	 */
	public int deleteT02_tp_exec_rst_for_group(SqlMapClient sqlMap,String tplakey)
	throws SQLException {
		int i = sqlMap.update("deleteT02_tp_exec_rst_for_group", tplakey);
		return i;
	}


	/**
	 * Delete Grouping from front to more records to remove non-featured series
	 * @param sqlMap
	 * @param t02_tp_exec_rst
	 * @return how many rows of affected
	 * @throws SQLException
	 */
	public int deleteT02_tp_disp_rst01(SqlMapClient sqlMap,
			T02_tp_exec_rst t02_tp_exec_rst) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_disp_rst01", t02_tp_exec_rst);
		return i;
	}

	/**
	 * Delete T02_tp_exec_rst
	 * @param sqlMap: ibatis dao
	 * @param outcolkey: outcolkey
	 * @return how many rows of affected
	 * @exception SQLException
	 */
	public int delT02_tp_exec_rst(SqlMapClient sqlMap, String outcolkey) throws SQLException{
		int i = sqlMap.update("delT02_tp_exec_rst", outcolkey);
		return i;
	}

	/**
	 * Delete full SQL columns to remove historical data
	 * @param sqlMap:ibatis dao
	 * @param outcolkey:outcolkey
	 * @return how many rows of affected
	 * @throws SQLException
	 */
	public int delT02_tp_exec_rst_sql(SqlMapClient sqlMap, String outcolkey)throws SQLException{
		int i = sqlMap.update("delT02_tp_exec_rst_sql", outcolkey);
		return i;
	}
	/**
	 * @desc to get table data and keys and table chinese name
	 */
	public HashMap getTpla_rela_cond_tableMap(SqlMapClient sqlMap, String tplakey) throws SQLException{
		HashMap map = (HashMap) sqlMap.queryForMap("getTpla_rela_cond_tableMap", tplakey, "tabrealkey", "tabcnname");
		if (map == null) {
			map = new HashMap();
		}
		return map;
	}

	public ArrayList getTpla_rela_cond_tablerealkey(SqlMapClient sqlMap, String tplakey) throws SQLException{
		ArrayList realkeyList = (ArrayList)sqlMap.queryForList("getTpla_rela_cond_tablerealkey", tplakey);
		return realkeyList;
	}
	public ArrayList getTpla_rela_cond_colList(SqlMapClient sqlMap, String tplakey) throws SQLException{
		ArrayList colList = (ArrayList)sqlMap.queryForList("getTpla_rela_cond_colList", tplakey);
		return colList;
	}
	public T02_tp_exec_rst getT02_tp_rel_con(SqlMapClient sqlMap, String tplakey) throws SQLException{
		T02_tp_exec_rst t02_tp_exec_rst = (T02_tp_exec_rst)sqlMap.queryForObject("getT02_tp_rel_con",tplakey);
		// As with getT02_tp_exec_rstDisp, an absent row yields an empty dto rather than null.
		if(t02_tp_exec_rst == null){
			t02_tp_exec_rst = new T02_tp_exec_rst();
		}
		return t02_tp_exec_rst;
	}
	/**
	 * Insert T02_tp_rel_con
	 * @param sqlMap: ibatis Dao
	 * @param t02_tp_exec_rst: T02_tp_rel_con
	 * @return insert rows
	 * @throws SQLException
	 */
	public int insertT02_tp_rel_con(SqlMapClient sqlMap,T02_tp_exec_rst t02_tp_exec_rst) throws SQLException{
		int i = sqlMap.update("insertT02_tp_rel_con", t02_tp_exec_rst);
		return i;
	}

	/**
	 * Update T02_tp_rel_con
	 * @param sqlMap: ibatis Dao
	 * @param t02_tp_exec_rst: T02_tp_rel_con
	 * @return updated rows
	 * @throws SQLException
	 */
	public int modifyT02_tp_rel_con(SqlMapClient sqlMap,T02_tp_exec_rst t02_tp_exec_rst) throws SQLException{
		int i= sqlMap.update("modifyT02_tp_rel_con",t02_tp_exec_rst);
		return i;
	}
	/**
	 * 假设人员发现人员确定添加条件聚型区为All ，
	 * 且做了条件连接，则在记忆接关系表里加入保存信息
	 * @param sqlMap
	 * @param t02_tp_exec_rst
	 * @return int
	 * @throws SQLException
	 */
	public int insertT02_tp_rel_con1(SqlMapClient sqlMap,T02_tp_exec_rst
			t02_tp_exec_rst) throws SQLException{
		int i= sqlMap.update("insertT02_tp_rel_con1",t02_tp_exec_rst);
		return i;
	}
	/**
	 * 假设人员发现人员确定添加条件聚型区为All ，
	 * 且做了条件连接，则在记忆接关系表里修改保存信息
	 * @param sqlMap
	 * @param t02_tp_exec_rst
	 * @return int
	 * @throws SQLException
	 */
	public int modifyT02_tp_rel_con1(SqlMapClient sqlMap,T02_tp_exec_rst t02_tp_exec_rst) throws SQLException{
		int i= sqlMap.update("modifyT02_tp_rel_con1",t02_tp_exec_rst);
		return i;
	}
	public HashMap getT02_tp_exec_rst_sdMap(SqlMapClient sqlMap,String tplakey)
	throws SQLException {
		HashMap map=null;
		// Oracle and db2 read through separate statements. Any other database type leaves the map
		// empty.
		if(cm.getDbType().equalsIgnoreCase("oracle"))
		map = (HashMap) sqlMap.queryForMap("getT02_tp_exec_rst_sd_oraMap", tplakey, "colenname", "colcnname");
		else if(cm.getDbType().equalsIgnoreCase("db2"))
			map = (HashMap) sqlMap.queryForMap("getT02_tp_exec_rst_sd_db2Map", tplakey, "colenname", "colcnname");
		if (map == null){
			map = new HashMap();
		}
		return map;
	}

	/**
	 * 获取分组的Group By 作用是为了判断Group By 的sql中是否包含列聚类信息
	 * @param sqlMap
	 * @param tplakey
	 * @return
	 * @throws SQLException
	 */
	public HashMap getT02_tp_exec_rst_gdMap(SqlMapClient sqlMap,String tplakey)
	throws SQLException {
		HashMap map=null;
		if(cm.getDbType().equalsIgnoreCase("oracle"))
			map = (HashMap) sqlMap.queryForMap("getT02_tp_exec_rst_gd_oraMap", tplakey, "colenname", "colcnname");
		else if(cm.getDbType().equalsIgnoreCase("db2"))
				map = (HashMap) sqlMap.queryForMap("getT02_tp_exec_rst_gd_db2Map", tplakey, "colenname", "colcnname");
		if (map == null){
			map = new HashMap();
		}
		return map;
	}

	/**
	 * 获取分组信息表的 grp_con_col 列
	 * @param sqlMap
	 * @param tplakey
	 * @return
	 * @throws SQLException
	 */
	public ArrayList getT02_tp_exec_rst_gcMap(SqlMapClient sqlMap,String tplakey)
	throws SQLException {
		ArrayList colList=null;
		// Returns a list despite the Map suffix in the name. For a database type other than oracle
		// or db2 the list is empty.
		if(cm.getDbType().equalsIgnoreCase("oracle"))
			colList = (ArrayList) sqlMap.queryForList("getT02_tp_exec_rst_gc_oraMap", tplakey);
		else if(cm.getDbType().equalsIgnoreCase("db2"))
			colList = (ArrayList) sqlMap.queryForList("getT02_tp_exec_rst_gc_db2Map", tplakey);
		if (colList == null){
			colList = new ArrayList();
		}
		return colList;
	}

	/**
	 * 获取分组的 分组Value
	 * @param sqlMap
	 * @param tplakey
	 * @return
	 * @throws SQLException
	 */
	public HashMap getT02_tp_exec_rst_gvMap(SqlMapClient sqlMap,String tplakey)
	throws SQLException {
		HashMap map=null;
		if(cm.getDbType().equalsIgnoreCase("oracle"))
			map = (HashMap) sqlMap.queryForMap("getT02_tp_exec_rst_gv_oraMap", tplakey, "colenname", "colcnname");
		else if(cm.getDbType().equalsIgnoreCase("db2"))
			map = (HashMap) sqlMap.queryForMap("getT02_tp_exec_rst_gv_db2Map", tplakey, "colenname", "colcnname");
		if (map == null){
			map = new HashMap();
		}
		return map;
	}

	/**
	 * 删除T02_tp_grp_value
	 * @param sqlMap
	 * @param tplakey
	 * @return
	 * @throws SQLException
	 */
	public int delT02_tp_grp_value(SqlMapClient sqlMap, String tplakey)
		throws SQLException {
		int i = sqlMap.update("delT02_tp_grp_value", tplakey);
		return i;
	}

	/**
	 * 删除T02_tp_grp_con
	 * @param sqlMap
	 * @param tplakey
	 * @return int
	 * @throws SQLException
	 */
	public int delT02_tp_grp_con(SqlMapClient sqlMap, String tplakey)
	throws SQLException {
	int i = sqlMap.update("delT02_tp_grp_con", tplakey);
	return i;
}


	/**
	 * @说明：删除sType指明的数据库表(T02_tp_exec_disp或 T02_tp_exec_qry)中关于某一tpkey对应的记录
	 * @param sqlMap： ibatis Dao
	 * @param sqlId：sql映射ID
	 * @param tplakey：模板ID
	 * @return int ：影响的行数
	 * @throws SQLException
	 */
	public int delT02_tp_exec_disp(SqlMapClient sqlMap, String sqlId, String tplakey)
	throws SQLException {
	// The caller picks the mapped statement by sqlId, and it must name a statement that takes a
	// single tplakey parameter. The javadoc names T02_tp_exec_disp or T02_tp_exec_qry as the
	// target tables.
	int i = sqlMap.update(sqlId, tplakey);
	return i;
}



	/**
	 * 添加T02_tp_grp_value
	 * @param sqlMap
	 * @param t02_tp_exec_rst
	 * @return
	 * @throws SQLException
	 */
	public int insertT02_tp_grp_value(SqlMapClient sqlMap,T02_tp_exec_rst t02_tp_exec_rst)throws SQLException {
		int i = sqlMap.update("insertT02_tp_grp_value", t02_tp_exec_rst);
		return i;
	}

	/**
	 * 添加T02_tp_grp_con
	 * @param sqlMap：ibatis对象
	 * @param t02_tp_exec_rst
	 *            ： T02_tp_grp_con映射对象
	 * @return int
	 * @throws SQLException
	 */
	public int insertT02_tp_grp_con(SqlMapClient sqlMap,
			T02_tp_exec_rst t02_tp_exec_rst) throws SQLException {
		int i = sqlMap.update("insertT02_tp_grp_con", t02_tp_exec_rst);
		return i;
	}

	/**
	 * 从T02_tp_grp_value中查找得到分组的数量
	 * @param sqlMap：ibatis对象
	 * @param tplakey： 模板ID
	 * @return int：grp_key的个数
	 * @throws SQLException
	 */
	public int getT02_tp_grp_value_count(SqlMapClient sqlMap,
			String tplakey) throws SQLException {
		// The mapped query must return a non-null Integer. intValue() is called without a null
		// check, so a null result throws NullPointerException.
		Integer iCount = (Integer) sqlMap.queryForObject("getT02_tp_grp_value_count", tplakey);
		return iCount.intValue();
	}

	/**
	 * 获取T02_tp_grp_value的HashMap对象，默认key == tplakey + outcolkey
	 * @param sqlMap：ibatis对象
	 * @param tplakey： 模板ID
	 * @return ArrayList： HashMap对象
	 * @throws SQLException
	 */
	public ArrayList getT02_tp_grp_value(SqlMapClient sqlMap,
			String tplakey) throws SQLException {
		ArrayList colList = (ArrayList) sqlMap.queryForList("getT02_tp_grp_value",tplakey);
		if (colList == null) {
			colList = new ArrayList();
		}
		return colList;
	}

	/**
	 * 获取T02_tp_grp_con 的一个ArrayList分组列表
	 * @param sqlMap： ibatis对象
	 * @param tplakey： 模板ID
	 * @return ArrayList： 分组列表
	 * @throws SQLException
	 */
	public ArrayList getT02_tp_grp_con(SqlMapClient sqlMap,
			String tplakey) throws SQLException {
		ArrayList colList = (ArrayList) sqlMap.queryForList("getT02_tp_grp_con",tplakey);
		if (colList == null) {
			colList = new ArrayList();
		}
		return colList;
	}
	public ArrayList getT02_tp_exec_rsttpla(SqlMapClient sqlMap, String tplakey)throws SQLException {

		ArrayList list = (ArrayList)sqlMap.queryForList("getT02_tp_exec_rsttpla", tplakey);
		if(list == null){
			list = new ArrayList();
		}

		return list;
	}

	/**
	 * 根据tplakeys取T02_tp_exec_rst的列表
	 * @param sqlMap: ibatis dao
	 * @param tplakeys: a list of template id
	 * @return result set of List
	 * @exception SQLException
	 */
	public List getT02_tp_exec_rstList(SqlMapClient sqlMap,List tplakeys) throws SQLException{

		// A null or empty key list returns null rather than an empty list and issues no query, so
		// callers must check for null.
		if(tplakeys == null || tplakeys.size() == 0) return null;

		// Rows come back as the query returned them, without the display mapping done by the paged
		// overload.
		return sqlMap.queryForList("getT02_tp_exec_rstListWidthTplakeys", tplakeys);

	}

	/**
	 * 根据tplakey取T02_tp_exec_rst的列列表
	 * @param sqlMap
	 * @param tplakey
	 * @return
	 * @throws SQLException
	 */
	 public ArrayList getT02_tp_exec_rstColList(SqlMapClient sqlMap, String tplakey) throws SQLException{

		 ArrayList list =
			 (ArrayList)sqlMap.queryForList("getT02_tp_exec_rstColList", tplakey);

		 return list==null?new ArrayList():list;

	 }

		/**
		 * Get a complex columns
		 * @param sqlMap
		 * @param t02_tp_exec_rst
		 * @return
		 * @throws SQLException
		 */
		public ArrayList getT02_tp_exec_rstcomplexList(SqlMapClient sqlMap, T02_tp_exec_rst
				t02_tp_exec_rst) throws SQLException{
			ArrayList list = (ArrayList)sqlMap.queryForList("getT02_tp_exec_rstcomplexList", t02_tp_exec_rst);
			return list;
		}
		public ArrayList getT02_tp_exec_rst_colMapList(SqlMapClient sqlMap,
				String tplakey) throws SQLException  {
			ArrayList list = (ArrayList) sqlMap.queryForList("getT02_tp_exec_rst_colMapList", tplakey);
			return list == null ? new ArrayList() : list;
		}
		/*取得基于功能名称的分组*/
		public ArrayList getT02_tp_grp_valuebyfuncenname(SqlMapClient sqlMap,
				String tplakey) throws SQLException {
			ArrayList colList = null;
			// Same null-to-empty rule as the other list getters.
			colList = (ArrayList)sqlMap.queryForList("getT02_tp_grp_valuebyfuncenname",tplakey);
			if (colList == null) {
				colList = new ArrayList();
			}
			return colList;
		}
}
