package com.privevel.bmp.platform.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.bmp.platform.dto.T00_tool;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;

/**
 * Data access for the platform's menu entries (t00_tool).
 */
public class T00_toolDAO extends BaseDAO {

	/**
	 * An unknown toolkey yields an empty object, never null.
	 */
	public T00_tool getT00_toolDisp(SqlMapClient sqlMap, String toolkey) throws SQLException {
		T00_tool t00_tool = (T00_tool) sqlMap.queryForObject("getT00_toolDisp", toolkey);
		if (t00_tool == null) {
			t00_tool = new T00_tool();
		}
		return t00_tool;
	}

	public int insertT00_tool(SqlMapClient sqlMap, T00_tool t00_tool) throws SQLException {
		return sqlMap.update("insertT00_tool", t00_tool);
	}

	/** the row count: 0 when the entry does not exist yet */
	public int modifyT00_tool(SqlMapClient sqlMap, T00_tool t00_tool) throws SQLException {
		return sqlMap.update("modifyT00_tool", t00_tool);
	}

	/** switches the entry on ("1") or off ("0") */
	public int modifyT00_toolFlag(SqlMapClient sqlMap, T00_tool t00_tool) throws SQLException {
		return sqlMap.update("modifyT00_toolFlag", t00_tool);
	}
}
