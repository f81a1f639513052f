/*
 * Writes one row of the operation log for each writelog call, through the SqlMapClient that
 * setSqlMap must inject first.
 */
package com.privevel.common;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.common.util.DateUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * The platform's operation log (bean "operatelog"): one row of t00_operate_log per operation.
 */
public class OperateLog {

	private SqlMapClient sqlMap;

	public void setSqlMap(SqlMapClient sqlMap) {
		this.sqlMap = sqlMap;
	}

	public void writelog(Authorization auth, String funccode, String objkey, String objname, String result, String des) throws SQLException {
		Map log = new HashMap();
		// auth and its user must both be non-null, or this line throws a NullPointerException
		// before anything is written.
		log.put("username", auth.getT00_user().getUsername());
		log.put("ipaddress", auth.getIpAddress());
		log.put("funccode", funccode);
		log.put("objkey", objkey);
		log.put("objname", objname);
		log.put("result", result);
		log.put("des", des);
		// The time is taken here, when the row is written; the caller does not pass it.
		log.put("optime", DateUtils.getCurrTime());
		sqlMap.update("insertT00_operate_log", log);
	}
}
