package com.privevel.avp.template.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dto.T02_tp_in_parm;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 *
 * <p>Title: T02_tp_in_parmDAO</p>
 * <p>Description: Data Access Object for Table T02_tp_in_parm </p>
 *
 */
public class T02_tp_in_parmDAO extends BaseDAO {

	/**
	 * getT02_tp_in_parmList(得到变量组列表)
	 *
	 * @param sqlMap
	 * @param t02_tp_in_parm
	 * @return ArrayList<List of T02_tp_in_parm>
	 * @throws SQLException
	 */
	public ArrayList getT02_tp_in_parmList(SqlMapClient sqlMap,
			T02_tp_in_parm t02_tp_in_parm)
			throws SQLException {
		ArrayList list = (ArrayList) sqlMap.queryForList("getT02_tp_in_parmList",
				t02_tp_in_parm);
		ArrayList t02_tp_in_parmList = new ArrayList();

		// All five cache maps are fetched once before the loop, not once per row.
		LinkedHashMap isnessMap = cm.getMapFromCache("T10002");
		LinkedHashMap parmtype = cm.getMapFromCache("T12004");

		LinkedHashMap treetype = cm.getMapFromCache("t00_tree");
		LinkedHashMap localetype = cm.getMapFromCache("t00_jcs_location");//地域
		LinkedHashMap catetype = cm.getMapFromCache("v00_category");//维度

		Iterator iter = list.iterator();
		T02_tp_in_parm _t02_tp_in_parm = null;

		while (iter.hasNext()) {
			_t02_tp_in_parm = (T02_tp_in_parm) iter.next();

			// A code absent from the cache gives a null display value. The casts assume cached
			// values are Strings.
			_t02_tp_in_parm.setIsness_disp((String)isnessMap.get(_t02_tp_in_parm.getIsness()));
			_t02_tp_in_parm.setParmtype_disp((String)parmtype.get(_t02_tp_in_parm.getParmtype()));

			// The targetcde display text is looked up in v00_category first, then
			// t00_jcs_location, then t00_tree. The first non-empty hit wins, and "" is stored if
			// none match. A null targetcde leaves targetcde_disp unset.
			if (_t02_tp_in_parm.getTargetcde() != null) {
				String targetcde_disp = catetype.get(_t02_tp_in_parm.getTargetcde()) == null ? ""
						: (String) catetype.get(_t02_tp_in_parm.getTargetcde());

				if (targetcde_disp.equals(""))
					targetcde_disp = (localetype.get(_t02_tp_in_parm.getTargetcde()) == null ? ""
							: (String) localetype.get(_t02_tp_in_parm
									.getTargetcde()));

				if (targetcde_disp.equals(""))
					targetcde_disp = (treetype.get(_t02_tp_in_parm
							.getTargetcde()) == null ? ""
							: (String) treetype.get(_t02_tp_in_parm
									.getTargetcde()));

				_t02_tp_in_parm.setTargetcde_disp(targetcde_disp);
			}
			t02_tp_in_parmList.add(_t02_tp_in_parm);
		}
		return t02_tp_in_parmList;
	}

	public ArrayList getT02_sys_in_valList(SqlMapClient sqlMap,
			Integer sysinparmkey)
			throws SQLException {
		// Rows are returned as the query produced them, with no display mapping.
		ArrayList list = (ArrayList) sqlMap.queryForList("getT02_sys_in_valDis", sysinparmkey);
		ArrayList t02_sys_in_valList = new ArrayList();
		return list;
	}

	/**
	 * getAvp_in_parmList(得到对于设置外观关联的变量列表)
	 *
	 * @param sqlMap
	 * @param t02_tp_in_parm
	 * @return ArrayList<List of AVP_IN_PARM>
	 * @throws SQLException
	 */
	public ArrayList getAvp_in_parmList(SqlMapClient sqlMap,
			T02_tp_in_parm t02_tp_in_parm)
	throws SQLException {
		ArrayList list = (ArrayList) sqlMap.queryForList("getAvp_in_parmList",
				t02_tp_in_parm);

		return list;
	}
	/**
	 * getT02_tp_in_parmDisp(得到具体的变量组)
	 *
	 * @param sqlMap
	 * @param parmkey
	 * @return T02_tp_in_parm
	 * @throws SQLException
	 */
	public T02_tp_in_parm getT02_tp_in_parmDisp(SqlMapClient sqlMap,
			String parmkey) throws SQLException {
		T02_tp_in_parm t02_tp_in_parm = (T02_tp_in_parm) sqlMap.queryForObject(
				"getT02_tp_in_parmDisp", parmkey);

		if(t02_tp_in_parm == null){
			t02_tp_in_parm = new T02_tp_in_parm();
		}
		return t02_tp_in_parm;
	}

	/**
	 * insertT02_tp_in_parm(添加变量组)
	 *
	 * @param sqlMap
	 * @param t02_tp_in_parm
	 * @return int
	 * @throws SQLException
	 */
	public int insertT02_tp_in_parm(SqlMapClient sqlMap,
			T02_tp_in_parm t02_tp_in_parm) throws SQLException {
			int i = sqlMap.update("insertT02_tp_in_parm", t02_tp_in_parm);
			return i;
	}

	/**
	 * modifyT02_tp_in_parm(修改变量组)
	 *
	 * @param sqlMap
	 * @param t02_tp_in_parm
	 * @return int
	 * @throws SQLException
	 */
	public int modifyT02_tp_in_parm(SqlMapClient sqlMap, T02_tp_in_parm t02_tp_in_parm)
			throws SQLException {

		int i = sqlMap.update("modifyT02_tp_in_parm", t02_tp_in_parm);
		return i;
	}

	/**
	 * deleteT02_tp_in_parm(删除变量组)
	 *
	 * @param sqlMap
	 * @param list
	 * @return int
	 * @throws SQLException
	 */
	public int deleteT02_tp_in_parm(SqlMapClient sqlMap, ArrayList list)
			throws SQLException {
		int i = sqlMap.update("deleteT02_tp_in_parm", list);
		return i;
	}

	/**
	 * 根据tplakeys取T02_tp_in_parm的列表
	 * @param sqlMap: ibatis dao
	 * @param tplakeys: a list of template id
	 * @return result set of List
	 * @exception SQLException
	 */
	public List getT02_tp_in_parmList(SqlMapClient sqlMap,List tplakeys) throws SQLException{
		// A null or empty key list returns null without querying, so callers must check for null.
		if(tplakeys == null || tplakeys.size() == 0) return null;
		return sqlMap.queryForList("getT02_tp_in_parmListWidthTylaKeys",tplakeys);
	}
	/**
	 * 得到变量的最大显示序号
	 * @param sqlMap
	 * @param tplakey 模板ID
	 * @return String 最大显示序号
	 * @throws SQLException
	 */
	public String getT02_tp_in_parmMaxDispSeq(SqlMapClient sqlMap, String tplakey)throws SQLException {
		// Callers receive null when the query yields no value.
		String maxdisp = (String)sqlMap.queryForObject("getT02_tp_in_parmMaxDispSeq", tplakey);

		return maxdisp;
	}
}
