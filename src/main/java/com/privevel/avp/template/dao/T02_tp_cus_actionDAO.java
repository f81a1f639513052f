package com.privevel.avp.template.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dto.T02_tp_cus_action;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图形动作设置DAO。
 */
public class T02_tp_cus_actionDAO extends BaseDAO{

	private static final long serialVersionUID = 829541746826480095L;

	/**
	 * 图形动作资料查询。<br>
	 * 
	 * @param sqlMap
	 *            数据库链接。
	 * @param tplakey
	 *            指标模板key。
	 * @return 图形动作信息数据集合list
	 * @throws SQLException
	 */
    public  ArrayList<T02_tp_cus_action> getT02_tp_cus_actionList(SqlMapClient sqlMap,String tplakey) throws SQLException 
    {
		ArrayList<T02_tp_cus_action> list =(ArrayList)sqlMap.queryForList("getT02_tp_cus_actionList",tplakey);
		// Each entry is a '#'-separated triple: code field, display field to fill, and dictionary
		// code. For example, disptype is labelled from T12302 into disptype_disp.
		String[] dictConvertConfig = {
				"disptype#disptype_disp#T12302",
				"locatetype#locatetype_disp#T12303",
				"submittype#submittype_disp#T12304"
				};
		this.dictConvert(list, dictConvertConfig);
        return list;
    }

	/**
	 * 图形动作资料查询。<br>
	 * 
	 * @param sqlMap
	 *            数据库链接。
	 * @param tplakeys
	 *            指标模板key。
	 * @return 图形动作信息数据集合list
	 * @throws SQLException
	 */
    public  List  getT02_tp_cus_actionList(SqlMapClient sqlMap,List tplakeys) throws SQLException 
    {
		// Returns null, not an empty list, for a null or empty key list, and skips the query.
		if (tplakeys == null || tplakeys.size() == 0) {
			return null;
		}
		return  sqlMap.queryForList("getT02_tp_cus_actionListWidthTplaKeys",tplakeys);
    }


    /**
     * 图形动作详细信息查询。<br>
     * @param sqlMap 数据库链接。
     * @param actionkey 图形动作主键。
     * @return T02_tp_cus_action图形动作详细信息。
     * @throws SQLException 异常不处理，抛出。
     */
    public T02_tp_cus_action getT02_tp_cus_action(SqlMapClient sqlMap, String actionkey) throws SQLException 
    {
        // Returns null when no row matches. Unlike the chart and template lookups, no empty DTO is
        // substituted.
        T02_tp_cus_action t02_tp_cus_action =(T02_tp_cus_action) sqlMap.queryForObject("getT02_tp_cus_action", actionkey);
        return t02_tp_cus_action;
    }


    /**
     * 图形动作数据插入。
     * <br>图形动作数据插入到数据库，其中插入参数为一个T02_tp_cus_action的dto
     * @param sqlMap 数据库链接。
     * @param t02_tp_cus_action 图形动作详细信息。
     * @return 数据插入的件数。
     * @throws SQLException 异常不处理，抛出。
     */
    public int  insertT02_tp_cus_action(SqlMapClient sqlMap, T02_tp_cus_action t02_tp_cus_action) throws SQLException 
    {
        int i = sqlMap.update("insertT02_tp_cus_action",t02_tp_cus_action);
        return i;
    }


    /**
     * 图形动作数据修改。
     * @param sqlMap 数据库链接。
     * @param t02_tp_cus_action 图形动作详细信息。
     * @return 修改的数据件数。
     * @throws SQLException 异常不处理，抛出。
     */
    public int modifyT02_tp_cus_action(SqlMapClient sqlMap, T02_tp_cus_action t02_tp_cus_action) throws SQLException 
    {
        int i = sqlMap.update("modifyT02_tp_cus_action",t02_tp_cus_action);
        return i;
    } 


    /**
     * 图形动作数据删除。
     * <p>按照action的主键删除指定的数据记录
     * 
     * @param sqlMap 数据库链接。
     * @param actionkeys action主键列表。
     * @return 删除件数。
     * @throws SQLException 异常不处理，抛出。
     */
     public int deleteT02_tp_cus_action(SqlMapClient sqlMap, List actionkeys) throws SQLException 
     {
         // The whole key list is one parameter object. The result is the total number of rows
         // removed.
         int i = sqlMap.update("deleteT02_tp_cus_action",actionkeys);
         return i;
     }
}
