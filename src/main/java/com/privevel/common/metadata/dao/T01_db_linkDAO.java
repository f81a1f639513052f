package com.privevel.common.metadata.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.common.base.BaseDAO;
import com.privevel.common.metadata.dto.T01_db_link;

import java.sql.SQLException;

/**
 * Data access for the database links (t01_db_link).
 */
public class T01_db_linkDAO extends BaseDAO {

	/**
	 * The table space and user of a database link; an unknown link yields an empty object, never
	 * null.
	 */
	public T01_db_link getT01_db_link_tspace(SqlMapClient sqlMap, String dblinkkey) throws SQLException {
		T01_db_link t01_db_link = (T01_db_link) sqlMap.queryForObject("getT01_db_link_tspace", dblinkkey);
		if (t01_db_link == null) {
			t01_db_link = new T01_db_link();
		}
		return t01_db_link;
	}
}
