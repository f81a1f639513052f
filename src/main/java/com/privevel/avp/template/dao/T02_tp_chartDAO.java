/*
 * Reads and writes chart rows through iBATIS mapped statements, filling each chart's type display
 * text from the dictionary map "T10079" obtained via the inherited cm. The list query returns one
 * page of rows, from the start record for the page size, and labels each row in place. The detail
 * query substitutes an empty chart when no row matches. Insert, modify and delete calls return the
 * row count the update reports.
 */
package com.privevel.avp.template.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dto.T02_tp_chart;
import com.privevel.common.base.BaseDAO;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class T02_tp_chartDAO extends BaseDAO{

    public  List getT02_tp_chartList(SqlMapClient sqlMap,T02_tp_chart t02_tp_chart,int iStartRec,int iPageSize) throws SQLException 
    {
        List list = sqlMap.queryForList("getT02_tp_chartList", t02_tp_chart,iStartRec, iPageSize);
        // 图形类型缓存
    	Map<String, String> chartTypes = this.cm.getMapFromCache("T10079");
    	Iterator it = list.iterator();
        while(it.hasNext()){
        	T02_tp_chart temp = (T02_tp_chart)it.next();
        	// A type code absent from the dictionary leaves the display text null; the returned
        	// list is the query's own list, with its rows changed in place.
        	temp.setCharType_disp(chartTypes.get(temp.getCharType()));
        }
        return list;
    }


    public T02_tp_chart getT02_tp_chartDisp(SqlMapClient sqlMap, String chartkey) throws SQLException 
    {
    	// 图形类型缓存
    	Map<String, String> chartTypes = this.cm.getMapFromCache("T10079");
    	T02_tp_chart t02_tp_chart =(T02_tp_chart) sqlMap.queryForObject("getT02_tp_chartDisp", chartkey);
    	// Returning an empty chart instead of null lets callers read fields without a null check.
    	if( t02_tp_chart==null){
    		t02_tp_chart = new T02_tp_chart();
    	}
        t02_tp_chart.setCharType_disp(chartTypes.get(t02_tp_chart.getCharType()));
    	return t02_tp_chart;
    }


    public int  insertT02_tp_chart(SqlMapClient sqlMap, T02_tp_chart t02_tp_chart) throws SQLException 
    {
        int i = sqlMap.update("insertT02_tp_chart",t02_tp_chart);
        return i;
    }

    public int modifyT02_tp_chart(SqlMapClient sqlMap, T02_tp_chart t02_tp_chart) throws SQLException 
    {
        int i = sqlMap.update("modifyT02_tp_chart",t02_tp_chart);
        return i;
    } 

    /**
     * 图形删除。
     * <p>根据所传的主键删除相对应的记录
     * @param sqlMap 数据库链接，spring注入。
     * @param chartkey 图形主键。
     * @throws SQLException 异常不处理，抛出。
     * @return 删除的数据的件数
     */
     public int deleteT02_tp_chart(SqlMapClient sqlMap, String chartkey) throws SQLException 
     {
         int i = sqlMap.update("deleteT02_tp_chart",chartkey);
         return i;
     }
  // 根据主键数组删除图形信息
     /**
      * 根据图形主键批量删除。<br>
      * 
      * @param sqlMap 数据库链接，spring注入。
      * @param tkey 图形主键数组。
      * @throws SQLException 异常不处理，抛出。
      * @return 删除的数据的件数。
      */
     public int deleteT02_tp_chartByArrays(SqlMapClient sqlMap, String[] tkey) throws SQLException 
     {
         // The whole key array goes to one statement, so a single call removes every listed chart
         // and returns the combined row count.
         int i = sqlMap.update("deleteT02_tp_chartByArrays",tkey);
         return i;
     }
}
