/*
 * Reads and writes template show rows through named iBATIS statements on the caller's
 * SqlMapClient. Every list method except getTpManagerList turns a null result into an empty list,
 * and getIsApplyByTkeys turns a count query into a yes-or-no answer.
 */
package com.privevel.avp.template.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dto.T02_tp_show;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class T02_tp_showDAO extends BaseDAO {
	/**
	 * Returns a page of show rows: iStartRec rows are skipped and at most iPageSize are returned.
	 */
	public List getT02_tp_showList(SqlMapClient sqlMap, T02_tp_show t02_tp_show, int iStartRec, int iPageSize) throws SQLException {
		List list = sqlMap.queryForList("getT02_tp_showList", t02_tp_show, iStartRec, iPageSize);
		if (list == null) {
			list = new ArrayList();
		}
		return list;
	}

	/**
	 * A showkey with no row yields an empty T02_tp_show, never null.
	 */
	public T02_tp_show getT02_tp_showDisp(SqlMapClient sqlMap, String showkey) throws SQLException {
		T02_tp_show t02_tp_show = (T02_tp_show) sqlMap.queryForObject("getT02_tp_showDisp", showkey);
		if (t02_tp_show == null) {
			t02_tp_show = new T02_tp_show();
		}
		return t02_tp_show;
	}

	public int insertT02_tp_show(SqlMapClient sqlMap, T02_tp_show t02_tp_show) throws SQLException {
		int i = sqlMap.update("insertT02_tp_show", t02_tp_show);
		return i;
	}

	public int modifyT02_tp_show(SqlMapClient sqlMap, T02_tp_show t02_tp_show) throws SQLException {
		int i = sqlMap.update("modifyT02_tp_show", t02_tp_show);
		return i;
	}

	public int deleteT02_tp_show(SqlMapClient sqlMap, String showkey) throws SQLException {
		int i = sqlMap.update("deleteT02_tp_show",showkey);
		return i;
	}
	
	 /**
	  * Returns the statement's list as is, without the null-to-empty step of the other list
	  * methods.
	  */
	 public ArrayList getTpManagerList(SqlMapClient sqlMap,String tplakey) throws SQLException {
        ArrayList list = (ArrayList)sqlMap.queryForList("getTpManagerList",tplakey);
        return list;
    }
	 public ArrayList getT02_tp_showListByTplakey(SqlMapClient sqlMap, String tplakey) throws SQLException {
	    	ArrayList list = (ArrayList) sqlMap.queryForList("getT02_tp_showListByTplakey", tplakey);
	    	if(list==null){
	    		list=new ArrayList();
	    	}
	    	return list;
	    }
	/**
	 * Reads the statement's result as an Integer count for the key array. Any count above zero
	 * gives true, and zero gives false.
	 */
	public boolean getIsApplyByTkeys(SqlMapClient sqlMap, String[] tkey) throws SQLException {
    	int  i= (Integer) sqlMap.queryForObject("getIsApplyByTkeys", tkey);
    	if(i>0){
    		return true;
    	}else{
    		return false;
    	}
	}
	
}
