/*
 * Reads and writes report definitions through named iBATIS statements on the caller's
 * SqlMapClient. The paged list holds the only logic. It resolves the row and column sum codes
 * through the cached code map T10002, and it rewrites each of the three '#'-joined condition
 * strings into a short display text with getCondStr, in place on the returned rows. Deletes work
 * either by one key or by an array of keys.
 */
package com.privevel.avp.template.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dto.T02_tp_report;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class T02_tp_reportDAO extends BaseDAO {
	/**
	 * Returns a page of reports, skipping iStartRec rows and returning at most iPageSize. A code
	 * absent from T10002 gives a null display value. The rows are changed in place, so the
	 * condition text on these objects is replaced by its display form.
	 */
	public List getT02_tp_reportList(SqlMapClient sqlMap, T02_tp_report t02_tp_report, int iStartRec, int iPageSize) throws SQLException {
		List list = sqlMap.queryForList("getT02_tp_reportList", t02_tp_report, iStartRec, iPageSize);
		if (list != null) {
			Map<String, String> ismap = cm.getMapFromCache("T10002");
			Iterator it = list.iterator();
			while (it.hasNext()) {
				T02_tp_report temp = (T02_tp_report) it.next();
				temp.setRowsum_disp(ismap.get(temp.getRowsum()));
				temp.setColsum_disp(ismap.get(temp.getColsum()));
				String row_cond=getCondStr(temp.getRow_cond());
				String disp_cond=getCondStr(temp.getDisp_cond());
				String data_cond=getCondStr(temp.getData_cond());
				temp.setRow_cond(row_cond);
				temp.setDisp_cond(disp_cond);
				temp.setData_cond(data_cond);
			}
			return list;
		}
		return list;
	}
	
	/**
	 * Splits on '#' and keeps the second comma field of each part, so each part needs a comma or
	 * the indexing fails. A newline follows parts 0, 3, 6 and so on, and a comma follows the other
	 * parts except the last. Example: "a,X#b,Y#c,Z" gives X, a newline, then "Y,Z".
	 */
	private String getCondStr(String condstr){
		String[] conds=condstr.split("#");
		String cond="";
		for(int i=0;i<conds.length;i++){
			String[] temps=conds[i].split(",");
			cond+=temps[1];
			if(i%3==0){
				cond+="\n";
			}else if(i+1!=conds.length){
				cond+=",";
			}
		}
		return cond;
	}

	/**
	 * Looks up by the report key. Never returns null: no row yields an empty object.
	 */
	public T02_tp_report getT02_tp_reportDisp(SqlMapClient sqlMap, String reportkey) throws SQLException {
		T02_tp_report t02_tp_report = (T02_tp_report) sqlMap.queryForObject("getT02_tp_reportDisp", reportkey);
		if (t02_tp_report == null) {
			t02_tp_report = new T02_tp_report();
		}
		return t02_tp_report;
	}

	public int insertT02_tp_report(SqlMapClient sqlMap, T02_tp_report t02_tp_report) throws SQLException {
		int i = sqlMap.update("insertT02_tp_report", t02_tp_report);
		return i;
	}

	public int modifyT02_tp_report(SqlMapClient sqlMap, T02_tp_report t02_tp_report) throws SQLException {
		int i = sqlMap.update("modifyT02_tp_report", t02_tp_report);
		return i;
	}

	public int deleteT02_tp_report(SqlMapClient sqlMap, String reportkey) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_report", reportkey);
		return i;
	}
	public int deleteT02_tp_reportByArrays(SqlMapClient sqlMap, String[] reports) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_reportByArrays", reports);
		return i;
	}
	
	/**
	 * Returns the reports for a template key. The result is never null.
	 */
	public ArrayList getT02_tp_reportListByTplakey(SqlMapClient sqlMap, String tplakey) throws SQLException {
		ArrayList list = (ArrayList) sqlMap.queryForList("getT02_tp_reportListByTplakey", tplakey);
		if (list == null) {
			list = new ArrayList();
		}
		return list;
	}
	
}
