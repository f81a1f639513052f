package com.privevel.avp.template.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dto.T02_tp_disp_rst;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data access for T02_tp_disp_rst, the display columns of a template's result.
 */
public class T02_tp_disp_rstDAO extends BaseDAO {

	/**
	 * The labels of the coded properties shown by the lists.
	 */
	private static final String[] DISP_CONVERT = {"iscdchg#iscdchg_disp#T10002", "disptype#disptype_disp#T12301",
			"isenable#isenable_disp#T10002", "catecd#catecd_disp#v00_category"};

	/**
	 * The display columns of a template (tplakey, and outcolkey when given) in display order.
	 */
	public ArrayList getT02_tp_disp_rstList(SqlMapClient sqlMap, T02_tp_disp_rst t02_tp_disp_rst) throws SQLException {
		ArrayList list = (ArrayList) sqlMap.queryForList("getT02_tp_disp_rstList", t02_tp_disp_rst);
		dictConvert(list, DISP_CONVERT);
		return list;
	}

	/**
	 * The display columns of several templates; null when no key is given.
	 */
	public List getT02_tp_disp_rstList(SqlMapClient sqlMap, List tplakeys) throws SQLException {
		List list = null;
		if (tplakeys != null && tplakeys.size() != 0) {
			list = sqlMap.queryForList("getT02_tp_disp_rstListWidthTplaKeys", tplakeys);
		}
		return list;
	}

	/**
	 * The display columns of a template built on related tables, with their table names.
	 */
	public ArrayList getT02_bz_tp_disp_rstList(SqlMapClient sqlMap, T02_tp_disp_rst t02_tp_disp_rst) throws SQLException {
		ArrayList list = (ArrayList) sqlMap.queryForList("getT02_bz_tp_disp_rstList", t02_tp_disp_rst);
		dictConvert(list, DISP_CONVERT);
		return list;
	}

	/**
	 * The columns a statistic may group or sum, by column alias; each value is the row as a Map
	 * with the keys COLALIASCD, DISPNAME, ISCDCHG, CATECD, DISPSTYLE and ALIGN.
	 */
	public HashMap getSelColMap(SqlMapClient sqlMap, T02_tp_disp_rst t02_tp_disp_rst) throws SQLException {
		HashMap map = (HashMap) sqlMap.queryForMap("getSelColMap", t02_tp_disp_rst, "COLALIASCD");
		return map == null ? new HashMap() : map;
	}

	/**
	 * dispcolkey -> dispname of a template's display columns.
	 */
	public HashMap getT02_tp_disp_rstMap(SqlMapClient sqlMap, String tplakey) throws SQLException {
		HashMap map = (HashMap) sqlMap.queryForMap("getT02_tp_disp_rstMap", tplakey, "dispcolkey", "dispname");
		return map == null ? new HashMap() : map;
	}

	/**
	 * The highest display sequence of a template, or null when it has no display column.
	 */
	public String getT02_tp_disp_rstMaxDispSeq(SqlMapClient sqlMap, String tplakey) throws SQLException {
		Object maxDispSeq = sqlMap.queryForObject("getT02_tp_disp_rstMaxDispSeq", tplakey);
		return maxDispSeq == null ? null : String.valueOf(maxDispSeq);
	}

	/**
	 * True when another enabled column of the template (tplakey, other than dispcolkey) already
	 * has a select display type (disptype 2 or 3).
	 */
	public boolean existSelectType(SqlMapClient sqlMap, T02_tp_disp_rst t02_tp_disp_rst) throws SQLException {
		Integer count = (Integer) sqlMap.queryForObject("existSelectType", t02_tp_disp_rst);
		return count != null && count.intValue() > 0;
	}

	/**
	 * A dispcolkey with no row yields an empty object, never null.
	 */
	public T02_tp_disp_rst getT02_tp_disp_rstDisp(SqlMapClient sqlMap, String dispcolkey) throws SQLException {
		T02_tp_disp_rst t02_tp_disp_rst = (T02_tp_disp_rst) sqlMap.queryForObject("getT02_tp_disp_rstDisp", dispcolkey);
		if (t02_tp_disp_rst == null) {
			t02_tp_disp_rst = new T02_tp_disp_rst();
		}
		return t02_tp_disp_rst;
	}

	public int insertT02_tp_disp_rst(SqlMapClient sqlMap, T02_tp_disp_rst t02_tp_disp_rst) throws SQLException {
		int i = sqlMap.update("insertT02_tp_disp_rst", t02_tp_disp_rst);
		return i;
	}

	public int modifyT02_tp_disp_rst(SqlMapClient sqlMap, T02_tp_disp_rst t02_tp_disp_rst) throws SQLException {
		int i = sqlMap.update("modifyT02_tp_disp_rst", t02_tp_disp_rst);
		return i;
	}

	/**
	 * Deletes the display columns of the given dispcolkeys.
	 */
	public int deleteT02_tp_disp_rst(SqlMapClient sqlMap, ArrayList dispcolkeys) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_disp_rst", dispcolkeys);
		return i;
	}

	/**
	 * Deletes the display columns matching the keys of parMap: tplakey, and outcolkey or
	 * dispcolkey when present.
	 */
	public int delT02_tp_disp_rst(SqlMapClient sqlMap, HashMap parMap) throws SQLException {
		int i = sqlMap.update("delT02_tp_disp_rst", parMap);
		return i;
	}

	/**
	 * Deletes every display column of a template.
	 */
	public int delT02_tp_disp_rst(SqlMapClient sqlMap, String tplakey) throws SQLException {
		HashMap parMap = new HashMap();
		parMap.put("tplakey", tplakey);
		return delT02_tp_disp_rst(sqlMap, parMap);
	}

	/**
	 * Deletes the display columns of a template (tplakey) whose outcolkey is in outcolkey, a list
	 * the caller has already quoted ('k1','k2').
	 */
	public int deleteT02_tp_disp_rst_sql(SqlMapClient sqlMap, T02_tp_disp_rst t02_tp_disp_rst) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_disp_rst_sql", t02_tp_disp_rst);
		return i;
	}
}
