package com.privevel.common.db.common;

import java.util.HashMap;

/**
 * Turns a template SQL into the SQL that is run: its placeholders are filled with the values
 * of the map (condition values and the fixed awp_* values).
 */
public interface SqlParse {

	ExecSqlBean getExecSingleQuerySqlOfMap(String sql, HashMap valMap);
}
