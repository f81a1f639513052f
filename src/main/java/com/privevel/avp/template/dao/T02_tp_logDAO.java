/*
 * Reads and writes template log rows through named iBATIS statements, each method using the
 * caller's SqlMapClient so it runs in whatever session or transaction the caller holds. The list
 * query fills a display field on each row. The two single-row lookups never return null and join
 * the main and additional query text into qrysql. The write methods return the number of rows
 * affected.
 */
package com.privevel.avp.template.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dto.T02_tp_log;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.lang.StringUtils;

public class T02_tp_logDAO extends BaseDAO {

	public T02_tp_logDAO() {
		super();
	}

	/**
	 * Returns one page: iStartRec rows are skipped and at most iPageSize are returned. Each row's
	 * qrytype_disp is set to its raw qrytype unchanged, and the rows are copied in query order
	 * into a new list.
	 */
	public ArrayList getT02_tp_logList(SqlMapClient sqlMap, T02_tp_log t02_tp_log, int iStartRec, int iPageSize) throws SQLException {
        ArrayList<T02_tp_log> list = (ArrayList)sqlMap.queryForList("getT02_tp_logList", t02_tp_log,iStartRec, iPageSize);
        cm.getMapFromCache("");
        ArrayList<T02_tp_log> t02_tp_logList=new ArrayList<T02_tp_log>();
        Iterator iter=list.iterator();
        while(iter.hasNext()){
        	T02_tp_log t02_tp_log1=(T02_tp_log)iter.next();
        	t02_tp_log1.setQrytype_disp(t02_tp_log1.getQrytype());
        	t02_tp_logList.add(t02_tp_log1);
        }
        return t02_tp_logList;
    }

    /**
     * A missing row yields an empty T02_tp_log. Otherwise addqrysql is appended to qrysql, with a
     * null addqrysql adding nothing, so qrysql holds the full query text.
     */
    public T02_tp_log getT02_tp_logDisp(SqlMapClient sqlMap, String tabrealkey) throws SQLException {
        T02_tp_log t02_tp_log = (T02_tp_log) sqlMap.queryForObject("getT02_tp_logDisp", tabrealkey);
        if (t02_tp_log == null) {
        	t02_tp_log = new T02_tp_log();
		}else{
			t02_tp_log.setQrysql(t02_tp_log.getQrysql()+StringUtils.defaultString(t02_tp_log.getAddqrysql()));
		}
        return t02_tp_log;
    }

   
    /**
     * Like the other write methods here, this returns the number of rows the statement affected.
     */
    public int insertT02_tp_log(SqlMapClient sqlMap, T02_tp_log t02_tp_log) throws SQLException {
	  int i = sqlMap.update("insertT02_tp_log", t02_tp_log);
	  return i;
   }

    
    public int modifyT02_tp_log(SqlMapClient sqlMap, T02_tp_log t02_tp_log) throws SQLException {
		int i = sqlMap.update("modifyT02_tp_log", t02_tp_log);
		return i;
	}
    public ArrayList getT02_tp_log_outcolkey(SqlMapClient sqlMap, T02_tp_log t02_tp_log) throws SQLException {
        ArrayList list = (ArrayList)sqlMap.queryForList("getT02_tp_log_outcolkey", t02_tp_log);
        
        return list;
    }
    public int deleteT02_tp_log(SqlMapClient sqlMap, T02_tp_log t02_tp_log) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_log", t02_tp_log);
		return i;
	}
    /**
     * Loads every log row for a template key, and an empty result is an empty list.
     */
    public ArrayList getT02_tp_log(SqlMapClient sqlMap, String tplakey) throws SQLException {
        ArrayList list = (ArrayList)sqlMap.queryForList("getT02_tp_log", tplakey);
        if(list==null){
        	list=new ArrayList();
        }
        return list;
    }
    
    /**
     * Joins the same two parts as getT02_tp_logDisp but is keyed by a filled T02_tp_log. Both
     * parts are trimmed first, and a null part counts as empty.
     */
    public T02_tp_log getT02_tp_logDispByObj(SqlMapClient sqlMap, T02_tp_log t02_tp_log) throws SQLException {
        T02_tp_log t02_tp_log_temp = (T02_tp_log) sqlMap.queryForObject("getT02_tp_logDispByObj", t02_tp_log);
        if ( t02_tp_log_temp== null) {
        	t02_tp_log_temp = new T02_tp_log();
		}else{
			t02_tp_log_temp.setQrysql(StringUtils.trimToEmpty(t02_tp_log_temp.getQrysql())+StringUtils.trimToEmpty(t02_tp_log_temp.getAddqrysql()));
		}
        return t02_tp_log_temp;
    }
    

}
