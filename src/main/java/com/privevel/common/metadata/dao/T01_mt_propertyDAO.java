package com.privevel.common.metadata.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.common.base.BaseDAO;
import com.privevel.common.metadata.dto.T01_mt_property;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the metadata tables (t01_mt_property), among them the templates' temporary
 * tables (tabtype 5).
 */
public class T01_mt_propertyDAO extends BaseDAO {

	/**
	 * One page of the tables matching the search (tplakey, tablecname, tableename).
	 */
	public ArrayList getT01_mt_propertyList(SqlMapClient sqlMap, T01_mt_property t01_mt_property, int iStartRec, int iPageSize) throws SQLException {
		ArrayList list = (ArrayList) sqlMap.queryForList("getT01_mt_propertyList", t01_mt_property, iStartRec, iPageSize);
		return list == null ? new ArrayList() : list;
	}

	/**
	 * The temporary tables of a template (tplakey, dblinkkey, tabtype).
	 */
	public ArrayList getT01_mt_property_temp_List(SqlMapClient sqlMap, T01_mt_property t01_mt_property) throws SQLException {
		ArrayList list = (ArrayList) sqlMap.queryForList("getT01_mt_property_temp_List", t01_mt_property);
		return list == null ? new ArrayList() : list;
	}

	/**
	 * The number of tables in use with this English name.
	 */
	public int getT01_mt_propertyTableenameCount(SqlMapClient sqlMap, String tableename) throws SQLException {
		Integer count = (Integer) sqlMap.queryForObject("getT01_mt_propertyTableenameCount", tableename);
		return count == null ? 0 : count.intValue();
	}

	public int insertT01_mt_property(SqlMapClient sqlMap, T01_mt_property t01_mt_property) throws SQLException {
		int i = sqlMap.update("insertT01_mt_property", t01_mt_property);
		return i;
	}

	/**
	 * The models that use the table of tablekey (their names in tablecname); the statement is
	 * chosen by the caller for its database type.
	 */
	public List getT01_mt_property_tmp_modeBy_tablekey(SqlMapClient sqlMap, String sqlMapId, String tablekey) throws SQLException {
		return sqlMap.queryForList(sqlMapId, tablekey);
	}

	/**
	 * A tablekey with no row yields an empty object, never null.
	 */
	public T01_mt_property getT01_mt_propertyDisp(SqlMapClient sqlMap, String tablekey) throws SQLException {
		T01_mt_property t01_mt_property = (T01_mt_property) sqlMap.queryForObject("getT01_mt_propertyDisp", tablekey);
		if (t01_mt_property == null) {
			t01_mt_property = new T01_mt_property();
		}
		return t01_mt_property;
	}

	/**
	 * Marks the tables of the given tablekeys deleted (flag 0); the rows stay.
	 */
	public int deleteT01_mt_propertyLogic_delete(SqlMapClient sqlMap, ArrayList tablekeys) throws SQLException {
		int i = sqlMap.update("deleteT01_mt_propertyLogic_delete", tablekeys);
		return i;
	}
}
