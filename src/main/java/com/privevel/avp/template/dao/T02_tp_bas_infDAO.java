package com.privevel.avp.template.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dto.T02_tp_bas_inf;
import com.privevel.common.base.BaseDAO;
import com.privevel.common.menu.Menu;
import com.privevel.common.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 指标模板主信息DAO。
 */

public class T02_tp_bas_infDAO extends BaseDAO{

	/**
	 * 获取指标模板列表信息。<br>
	 * 
	 * 
	 * @param sqlMap 数据库链接，spring注入。
	 * @param t02_tp_bas_inf 指标模板DTO（操作主要参数）。
	 * @param iStartRec 起始记录。
	 * @param iPageSize 分页大小
	 * @return ArrayList 指标模板集合。
	 * @throws SQLException 异常不处理，抛出。
	 */
	 public ArrayList getT02_tp_bas_infList(SqlMapClient sqlMap, T02_tp_bas_inf t02_tp_bas_inf, int iStartRec, int iPageSize) throws SQLException {

		ArrayList list = (ArrayList) sqlMap.queryForList("getT02_tp_bas_infList", t02_tp_bas_inf,iStartRec, iPageSize);
        ArrayList t02_tp_bas_infList = new ArrayList();
   		// A null or empty query result still yields an empty list, never null.
   		if(list != null && list.size() > 0){
			//指标状态
			LinkedHashMap flagMap = cm.getMapFromCache("T12002");
			//指标分类
			LinkedHashMap tplatypeMap = cm.getMapFromCache("T12001");
			//用户
			LinkedHashMap userMap = cm.getMapFromCache("t00_user");
			Iterator iter = list.iterator();
			while(iter.hasNext()){
				T02_tp_bas_inf _t02_tp_bas_inf = (T02_tp_bas_inf)iter.next();
				_t02_tp_bas_inf.setTplastat_disp((String)flagMap.get(_t02_tp_bas_inf.getTplareqstat()));
				 // The category name is resolved from the business type code and category code
				 // together. The Vind and ByTplareqstat lists use the T12027 map instead.
				 String tplacatecd_name=(String)cm.getValueFromCatch(_t02_tp_bas_inf.getBusstypecd(),_t02_tp_bas_inf.getTplacatecd());
			   _t02_tp_bas_inf.setTplacatecd_name(tplacatecd_name);
				_t02_tp_bas_inf.setTplatype_disp(StringUtils.null2String((String)tplatypeMap.get(_t02_tp_bas_inf.getTplatype())));
				_t02_tp_bas_inf.setCreator_disp((String)userMap.get(_t02_tp_bas_inf.getCreator()));
				t02_tp_bas_infList.add(_t02_tp_bas_inf);
				}
				return t02_tp_bas_infList;
			} else {
				return t02_tp_bas_infList;
			}
	  }

	/**
     *  取出业务类别
     * @param sqlMap 数据库链接。
     * @return ArrayList 指标模板主信息集合。
     */
     public ArrayList getT02_tp_bas_inf_distinct_busstypecd(SqlMapClient sqlMap){
    	// A failing query is rethrown as an unchecked exception.
    	ArrayList list=null;
    	try{
    		 list= (ArrayList)sqlMap.queryForList("getT02_tp_bas_inf_distinct_busstypecd", null);
    	}catch (SQLException e) {
    		throw new RuntimeException(e);
    	}
        return list;
    }

	/**
	 * 获取指标模板列表信息。
	 * 
	 * 
	 * @param sqlMap 数据库链接，spring注入。
	 * @param t02_tp_bas_inf 指标模板DTO（操作主要参数）。
	 * @param iStartRec 起始记录。
	 * @param iPageSize 分页大小
	 * @return ArrayList 指标模板集合。
	 * @throws SQLException 异常不处理，抛出。
	 */
	 public ArrayList getT02_tp_bas_infVindList(SqlMapClient sqlMap, T02_tp_bas_inf t02_tp_bas_inf, int iStartRec, int iPageSize) throws SQLException {
		 
		ArrayList list = (ArrayList) sqlMap.queryForList("getT02_tp_bas_infVindList", t02_tp_bas_inf,iStartRec, iPageSize); 
        ArrayList t02_tp_bas_infList = new ArrayList();
			//指标状态
	        LinkedHashMap flagMap = cm.getMapFromCache("T12002");
	        //指标阶段
	        LinkedHashMap flagstatusMap = cm.getMapFromCache ("T10001");
	        // 报表模板分类
	        LinkedHashMap tplatypeMap=cm.getMapFromCache ("T12001");
	        LinkedHashMap t00_userMap = cm.getMapFromCache("t00_user");
	        LinkedHashMap applytypeMap = cm.getMapFromCache("T12027");
	        String creater_disp="";
			Iterator iter = list.iterator();
			while(iter.hasNext()){
				T02_tp_bas_inf _t02_tp_bas_inf = (T02_tp_bas_inf)iter.next();
				// The status code field is overwritten with its display text. After this call
				// getTplareqstat() holds a label, not a code, so these DTOs must not be written
				// back as if they held codes.
				_t02_tp_bas_inf.setTplareqstat((String)flagMap.get (_t02_tp_bas_inf.getTplareqstat ()));
				_t02_tp_bas_inf.setTplastat_disp((String)flagstatusMap.get (_t02_tp_bas_inf.getTplastat ()));
				_t02_tp_bas_inf.setTplatype_disp((String)tplatypeMap.get(_t02_tp_bas_inf.getTplatype()));
				_t02_tp_bas_inf.setTplacatecd_name ((String)applytypeMap.get(_t02_tp_bas_inf.getTplacatecd ()));
				creater_disp=(String) t00_userMap.get(_t02_tp_bas_inf.getCreator());
				//创建人
				_t02_tp_bas_inf.setCreator_disp(creater_disp);
				// The modifier name is filled only when a modifier is set. Otherwise modifier_disp
				// keeps whatever the query returned.
				if(org.apache.commons.lang.StringUtils.isNotEmpty(_t02_tp_bas_inf.getModifier())){
					_t02_tp_bas_inf.setModifier_disp((String) t00_userMap.get(_t02_tp_bas_inf.getModifier()));
				}
				t02_tp_bas_infList.add(_t02_tp_bas_inf);
				}
			return t02_tp_bas_infList;
	        
	  }

	 /**
	 * 获取指标模板列表信息。
	 * 
	 * 
	 * @param sqlMap 数据库链接，spring注入。
	 * @param t02_tp_bas_inf 指标模板DTO（操作主要参数）。
	 * @param iStartRec 起始记录。
	 * @param iPageSize 分页大小
	 * @return ArrayList 指标模板集合。
	 * @throws SQLException 异常不处理，抛出。
	 */
	 public ArrayList getT02_tp_bas_infListByTplareqstat(SqlMapClient sqlMap, T02_tp_bas_inf t02_tp_bas_inf, int iStartRec, int iPageSize) throws SQLException {

		// Uses the same mapping as getT02_tp_bas_infVindList, except that modifier_disp is never
		// filled.
		ArrayList list = (ArrayList) sqlMap.queryForList("getT02_tp_bas_infListByTplareqstat", t02_tp_bas_inf,iStartRec, iPageSize); 
	  ArrayList t02_tp_bas_infList = new ArrayList();
				//指标状态
				LinkedHashMap flagMap = cm.getMapFromCache ("T12002");
				//指标阶段
				LinkedHashMap flagstatusMap = cm.getMapFromCache ("T10001");
				// 报表模板分类
				LinkedHashMap tplatypeMap=cm.getMapFromCache ("T12001");
				LinkedHashMap t00_userMap = cm.getMapFromCache("t00_user");
				LinkedHashMap applytypeMap = cm.getMapFromCache("T12027");
			  String creater_disp = "";
				Iterator iter = list.iterator();
				while(iter.hasNext()){
					StringBuffer where=new StringBuffer();
					 
					T02_tp_bas_inf _t02_tp_bas_inf = (T02_tp_bas_inf)iter.next();
					// As in getT02_tp_bas_infVindList, the status code is replaced by its label.
					_t02_tp_bas_inf.setTplareqstat((String)flagMap.get (_t02_tp_bas_inf.getTplareqstat ()));
					_t02_tp_bas_inf.setTplastat_disp((String)flagstatusMap.get (_t02_tp_bas_inf.getTplastat ()));
					_t02_tp_bas_inf.setTplatype_disp((String)tplatypeMap.get(_t02_tp_bas_inf.getTplatype()));
					_t02_tp_bas_inf.setTplacatecd_name ((String)applytypeMap.get(_t02_tp_bas_inf.getTplacatecd ()));
			 	   
						creater_disp=(String) t00_userMap.get(_t02_tp_bas_inf.getCreator());
						//创建人
						_t02_tp_bas_inf.setCreator_disp(creater_disp);
						t02_tp_bas_infList.add(_t02_tp_bas_inf);
					
					}
					return t02_tp_bas_infList;
				
		  }
	 
	//获取本级目录的父id及父name
	    public String  getParentStrById(ArrayList list,String parentId,StringBuffer sb,HashMap toolBoxMap)
	    {
	  	  try{
	  		  Iterator it=list.iterator();
	  		  while(it.hasNext())
	  		  {
	  			  Menu menu=(Menu)it.next();
	  			   if(parentId.equals(menu.getId()))
	  			   {
	  				 String tempstr=sb.toString();
	  				 sb.delete(0,sb.length());
	  				 sb.append(menu.getName()).append("->").append(tempstr);
	  				 // 在工具箱中找到该id则结束遍历
	  				 if(toolBoxMap.containsKey(parentId)){
	  					 // The tool box node's own name is already prepended before this break.
	  					 // The break ends only this level of the recursion.
	  					 break;
	  				 }

	  				// The loop keeps scanning after the recursive call returns, so a second menu
	  				// with the same id would be prepended again.
	  				getParentStrById(list,menu.getParent_id(),sb,toolBoxMap);
	  			   }

	  		  }
	  	  }catch(Exception e){
	  		// Exceptions are printed and swallowed, and whatever sb holds at that point is
	  		// returned.
	  		e.printStackTrace();
	  	  }
	  	  return sb.toString();
	    }

	/**
	 * 根据WHERE条件获取指标模板列表信息。<br>
	 * 
	 * @param sqlMap 数据库链接，spring注入。
	 * @param t02_tp_bas_inf 指标模板DTO（操作主要参数）。
	 * @param iStartRec 起始记录。
	 * @param iPageSize 分页大小
	 * @return ArrayList 指标模板集合。
	 * @throws SQLException 异常不处理，抛出。
	 */
	 public ArrayList getT02_tp_bas_queryInfList(SqlMapClient sqlMap, T02_tp_bas_inf t02_tp_bas_inf, int iStartRec, int iPageSize) throws SQLException {

		// Fills the status, stage, type and category labels, but no creator or modifier names.
		ArrayList list = (ArrayList) sqlMap.queryForList("getT02_tp_bas_queryInfList", t02_tp_bas_inf,iStartRec, iPageSize);
        ArrayList t02_tp_bas_infList = new ArrayList();
			//指标状态
			LinkedHashMap flagMap = cm.getMapFromCache ("T12002");
			//指标阶段
        	 LinkedHashMap flagstatusMap = cm.getMapFromCache ("T10001");
			// 报表模板分类
			LinkedHashMap tplatypeMap=cm.getMapFromCache ("T12001");
			Iterator iter = list.iterator();
			
			while(iter.hasNext()){
				T02_tp_bas_inf _t02_tp_bas_inf = (T02_tp_bas_inf)iter.next();
				// The status code is replaced by its label here as well.
				_t02_tp_bas_inf.setTplareqstat((String)flagMap.get (_t02_tp_bas_inf.getTplareqstat ()));
				 _t02_tp_bas_inf.setTplastat_disp((String)flagstatusMap.get (_t02_tp_bas_inf.getTplastat ()));
				 _t02_tp_bas_inf.setTplatype_disp((String)tplatypeMap.get(_t02_tp_bas_inf.getTplatype()));
				 String tplacatecd_name=(String)cm.getValueFromCatch(_t02_tp_bas_inf.getBusstypecd(),_t02_tp_bas_inf.getTplacatecd());
				 _t02_tp_bas_inf.setTplacatecd_name(tplacatecd_name);
				 t02_tp_bas_infList.add(_t02_tp_bas_inf);

				}
				return t02_tp_bas_infList;
		  }

	/**
	 * 获取指标模板BASE描述DTO。
	 * 
	 * @param sqlMap 数据库链接，spring注入。
	 * @param parMap 参数Map。
	 * @throws SQLException 异常不处理，抛出。
	 * @return T02_tp_bas_inf t02_tp_bas_inf。
	 */
	 public T02_tp_bas_inf getT02_tp_bas_infBaseDto(SqlMapClient sqlMap, HashMap parMap) throws SQLException {
		// A missing row becomes an empty DTO, so callers never get null. That empty DTO gets
		// neither display values nor the condnum default.
		T02_tp_bas_inf t02_tp_bas_inf = (T02_tp_bas_inf) sqlMap.queryForObject("getT02_tp_bas_infBaseDto", parMap);
		// 为空后，自己先new了一个，保证查询出去后的dto不为空
		if(t02_tp_bas_inf==null){
			t02_tp_bas_inf = new T02_tp_bas_inf();
		}else{
			// 报表模板显示java字典值
			t02_tp_bas_inf.setUseauth_disp(cm.getValuesFromCatchAvp("t00_role", t02_tp_bas_inf.getUseauth()));
			t02_tp_bas_inf.setQryconncd_disp(cm.getValuesFromCatchAvp("t01_db_link", t02_tp_bas_inf.getQryconncd()));
			// 如果条件此处为空，填入默认值
			if(t02_tp_bas_inf.getCondnum()==null){
				t02_tp_bas_inf.setCondnum(T02_tp_bas_inf.CONDNUM_DEFAULT_VALUE);
			}
		}
 
		return t02_tp_bas_inf;
	  }

	/**
	 * 获取指标模板描述DTO。
	 * 
	 * @param sqlMap 数据库链接，spring注入。
	 * @param tplakey 指标模版KEY。
	 * @throws SQLException 异常不处理，抛出。
	 * @return T02_tp_bas_inf t02_tp_bas_inf。
	 */
	 public T02_tp_bas_inf getT02_tp_bas_infDisp(SqlMapClient sqlMap, String tplakey) throws SQLException {
		// Unlike getT02_tp_bas_infBaseDto, the condnum default is applied even when no row was
		// found.
		T02_tp_bas_inf t02_tp_bas_inf = (T02_tp_bas_inf) sqlMap.queryForObject("getT02_tp_bas_infDisp", tplakey);
		if(t02_tp_bas_inf==null){
			t02_tp_bas_inf = new T02_tp_bas_inf();
		}
		 // 如果条件此处为空，填入默认值
		if(t02_tp_bas_inf.getCondnum()==null){
			t02_tp_bas_inf.setCondnum(T02_tp_bas_inf.CONDNUM_DEFAULT_VALUE);
		}
		
		return t02_tp_bas_inf;
	  }

	/**
	 * 指标模板数据登记。
	 * 
	 * @param sqlMap 数据库链接，spring注入。
	 * @param t02_tp_bas_inf 指标模板。
	 * @throws SQLException 异常不处理，抛出。
	 * @return int 登记的数据件数。
	 */
	 public int  insertT02_tp_bas_inf(SqlMapClient sqlMap, T02_tp_bas_inf t02_tp_bas_inf) throws SQLException {
	   // Inserts run through update(), so the return is the affected row count, not a generated
	   // key.
	   int i = sqlMap.update("insertT02_tp_bas_inf",t02_tp_bas_inf);
	   return i;
	 }
	/**
	  * 指标模板拷贝登记。用于复制指标模板。
	  * 
	  * @param sqlMap 数据库链接，spring注入。
	  * @param t02_tp_bas_inf 指标模板。
	  * @throws SQLException 异常不处理，抛出。
	  * @return int 登记的数据件数。
	  */
	 public int  insertT02_tp_bas_inf_copy(SqlMapClient sqlMap, T02_tp_bas_inf t02_tp_bas_inf) throws SQLException {
	   int i = sqlMap.update("insertT02_tp_bas_inf_copy",t02_tp_bas_inf);
	   return i;
	 }
	/**
	 * 指标模板基础表登记。
	 * 
	 * @param sqlMap 数据库链接，spring注入。
	 * @param t02_tp_bas_inf 指标模板。
	 * @throws SQLException 异常不处理，抛出。
	 * @return int 登记的数据件数。
	 */
	 public int  insertT02_tp_bas_infAll(SqlMapClient sqlMap, T02_tp_bas_inf t02_tp_bas_inf) throws SQLException {
	   int i = sqlMap.update("insertT02_tp_bas_infAll",t02_tp_bas_inf);
	   return i;
	 }
   
/**
 * 修改模板状态。
 * @param sqlMap 数据库链接，spring注入。
 * @param t02_tp_bas_inf 指标模板。
  * @throws SQLException 异常不处理，抛出。
  * @return int 修改的件数
  */
	 public int modifyT02_tp_bas_inf_tplastat(SqlMapClient sqlMap, T02_tp_bas_inf t02_tp_bas_inf) throws SQLException {
		 int i = sqlMap.update("modifyT02_tp_bas_inf_tplastat",t02_tp_bas_inf);
		 return i;
	   } 

	/**
	 * 指标状态修改登记。
	 * 
	 * @param sqlMap 数据库链接，spring注入。
	 * @param t02_tp_bas_inf 指标模板。
	 * @throws SQLException 异常不处理，抛出。
	 * @return int 更新的件数。
	 */
	 public int updateT02_tp_basTplareqstat(SqlMapClient sqlMap, T02_tp_bas_inf t02_tp_bas_inf) throws SQLException {
	   int i = sqlMap.update("updateT02_tp_basTplareqstat", t02_tp_bas_inf);
	   return i;
	  } 
  	
	 /**
	  * Runs the business type update for this template and returns the affected row count.
	  */
	 public int updateT02_tp_basBusstypecd(SqlMapClient sqlMap, T02_tp_bas_inf t02_tp_bas_inf) throws SQLException {
		   int i = sqlMap.update("updateT02_tp_basBusstypecd", t02_tp_bas_inf);
		   return i;
	  }

	/**
	 * 指标模板数据修改登记。
	 * 
	 * @param sqlMap 数据库链接，spring注入。
	 * @param t02_tp_bas_inf 指标模板。
	 * @throws SQLException 异常不处理，抛出。
	 * @return int 修改的件数
	 */
	 public int modifyT02_tp_bas_inf(SqlMapClient sqlMap, T02_tp_bas_inf t02_tp_bas_inf) throws SQLException {
	   int i = sqlMap.update("modifyT02_tp_bas_inf",t02_tp_bas_inf);
	   return i;
	 }
  
	/**
	 * 指标模板基本项目信息更新。
	 * @param sqlMap 数据库链接，spring注入。
	 * @param t02_tp_bas_inf 指标模板。
	 * @throws SQLException 异常不处理，抛出。
	 * @return int 修改的件数
	 */
	 public int modifyBaseT02_tp_bas_inf(SqlMapClient sqlMap, T02_tp_bas_inf t02_tp_bas_inf) throws SQLException {
		   int i = sqlMap.update("modifyBaseT02_tp_bas_inf",t02_tp_bas_inf);
		   return i;
	 }
  
	/**
	 * 指标模板数据删除。
	 * 
	 * @param sqlMap 数据库链接，spring注入。
	 * @param tplakey 指标模版KEY值。
	 * @throws SQLException 异常不处理，抛出。
	 * @return int 删除的件数
	 */
	 public int deleteT02_tp_bas_inf(SqlMapClient sqlMap, String tplakey) throws SQLException {
	   // Deletes also run through update(). The result is the number of rows removed, 0 when the
	   // key matches nothing.
	   int i = sqlMap.update("deleteT02_tp_bas_inf",tplakey);
	   return i;
	 }
 
	/**
	 * 指标模板查询表提交过程中，查询表与模板主表关联。更新二者关联关系。
	 * 
	 * @param sqlMap 数据库链接，spring注入。
	 * @param parMap 参数Map。
	 * @throws SQLException 异常不处理，抛出。
	 * @return int 修改的件数
	 */
	 public int submitT02_tp_bas_inf(SqlMapClient sqlMap, HashMap parMap) throws SQLException {
		   int i = sqlMap.update("submitT02_tp_bas_inf",parMap);
		   return i;
	 }

  
  /**
   * 指标模板查询表删除。
 * @param sqlMap - 数据库链接，spring注入。
 * @param parMap - 参数MAP。
 * @throws SQLException 异常不处理，抛出。
   * @return int 删除的件数。
   */
	public int delT02_tp_bas_inf(SqlMapClient sqlMap, HashMap parMap) throws SQLException {
		 int i = sqlMap.update("delT02_tp_bas_inf",parMap) ;
		  return i; 
	}
  

	/**
	 * 获取指标模板列表信息。
	 * 
	 * 
	 * @param sqlMap 数据库链接，spring注入。
	 * @param keylist 指标模版表主键list。
	 * @throws SQLException 异常不处理，抛出。
	 * @return ArrayList 指标模板信息集合。
	 */
	 public ArrayList getT02_tp_bas_infChkList(SqlMapClient sqlMap,ArrayList keylist) throws SQLException {
		// The whole key list is passed as the single parameter object. There is no null or empty
		// guard here, unlike the List overload of getT02_tp_bas_infList.
		ArrayList rslt = (ArrayList) sqlMap.queryForList("getT02_tp_bas_infChkList",keylist);
		ArrayList t02_tp_bas_infList = new ArrayList();
		//指标状态
		LinkedHashMap flagMap = cm.getMapFromCache("T12002");
		//指标阶段
		LinkedHashMap flagstatusMap = cm.getMapFromCache ("T10001");
		// 报表模板分类
		LinkedHashMap tplatypeMap=cm.getMapFromCache ("T12001");
		Iterator iter = rslt.iterator();
		while(iter.hasNext()){
			T02_tp_bas_inf _t02_tp_bas_inf = (T02_tp_bas_inf)iter.next();
			 // The status code is replaced by its label here as well.
			 _t02_tp_bas_inf.setTplareqstat((String)flagMap.get (_t02_tp_bas_inf.getTplareqstat ()));
			 _t02_tp_bas_inf.setTplastat_disp((String)flagstatusMap.get (_t02_tp_bas_inf.getTplastat ()));
			_t02_tp_bas_inf.setTplatype_disp((String)tplatypeMap.get(_t02_tp_bas_inf.getTplatype()));
			 String tplacatecd_name=(String)cm.getValueFromCatch(_t02_tp_bas_inf.getBusstypecd(),_t02_tp_bas_inf.getTplacatecd());
			_t02_tp_bas_inf.setTplacatecd_name(tplacatecd_name);
			
			t02_tp_bas_infList.add(_t02_tp_bas_inf);
		}
		return t02_tp_bas_infList;
	 }

	/**
	 * 指标模板主键List查询。
	 * 
	 * 
	 * @param sqlMap 数据库链接，spring注入。
	 * @param tplakeys 指标模板主键列表。
	 * @throws SQLException 异常不处理，抛出。
	 * @return List 查询结果。
	 */
	public List getT02_tp_bas_infList(SqlMapClient sqlMap, List tplakeys) throws SQLException {
		// Returns null, not an empty list, for a null or empty key list, and skips the query.
		// Callers must check for null.
		if (tplakeys == null || tplakeys.size() == 0) {
			return null;
		}
		return  sqlMap.queryForList("getT02_tp_bas_infListWidthKeys",
				tplakeys);
	}
	
	/**
	 * 指标脚本名更新。<br>
	 * 
	 * @param sqlMap 数据库链接，spring注入。
	 * @param t02_tp_bas_inf 指标模板信息DTO。
	 * @throws SQLException 异常不处理，抛出。
	 */
	public void updateT02_tp_bas_scriptcd(SqlMapClient sqlMap, T02_tp_bas_inf t02_tp_bas_inf) throws SQLException {
		// KEY值为空不处理！
		if(org.apache.commons.lang.StringUtils.isEmpty(t02_tp_bas_inf.getTplakey())||org.apache.commons.lang.StringUtils.isEmpty(t02_tp_bas_inf.getScriptcd())) {
			return;
		}else{
			sqlMap.update("updateT02_tp_bas_scriptcd",t02_tp_bas_inf);
		}
	}

	/**
	 * 指标模板状态更新。
	 * 
	 * @param sqlMap 数据库链接，spring注入。
	 * @param t02_tp_bas_inf 指标模板信息DTO。
	 * @throws SQLException 异常不处理，抛出。
	 * @return int 修改的件数。
	 */
	 public int updateT02_tp_basTplaStat(SqlMapClient sqlMap, T02_tp_bas_inf t02_tp_bas_inf) throws SQLException {
		   int i = sqlMap.update("updateT02_tp_basTplaStat",t02_tp_bas_inf);
		   return i;
	}

	/**
	 * 由指标模板或报表模板主键获取调度模板主键。
	 * @param sqlMap 数据库链接。
	 * @param tplakey 模板主键。
	 * @return 调度模板主键。
	 */
  public String getT05_md_info_key(SqlMapClient sqlMap,String tplakey){
		   // A failing query is rethrown as an unchecked exception. If no row matches, queryForObject
		   // returns null and null is returned.
		   String md_tskey = "";
		   try {
			md_tskey =(String) sqlMap.queryForObject("getT05_md_info_key",tplakey);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		} 
			 return md_tskey;
	   } 

	 /**
	  * Runs the info update for this template and returns the affected row count.
	  */
	 public int modifyT02_tp_bas_inf_info(SqlMapClient sqlMap, T02_tp_bas_inf t02_tp_bas_inf) throws SQLException {
		   int i = sqlMap.update("modifyT02_tp_bas_inf_info",t02_tp_bas_inf);
		   return i;
     } 

	/**
	 * 后台执行任务列表：模板的后台执行任务（t18_task），带模板名称。
	 * 
	 * @param sqlMap 数据库链接，spring注入。
	 * @param t02_tp_bas_inf 查询条件（creatuser、tplakey、tplaname）。
	 * @param iStartRec 起始记录。
	 * @param iPageSize 分页大小
	 * @return ArrayList 任务集合。
	 * @throws SQLException 异常不处理，抛出。
	 */
	public ArrayList getT02_tp_bas_inf_backexec_List(SqlMapClient sqlMap, T02_tp_bas_inf t02_tp_bas_inf, int iStartRec, int iPageSize) throws SQLException {
		return (ArrayList) sqlMap.queryForList("getT02_tp_bas_inf_backexec_List", t02_tp_bas_inf, iStartRec, iPageSize);
	}

	/**
	 * 删除后台执行任务：结果表 tmp_avp_&lt;taskkey&gt;、任务参数与任务。
	 * 
	 * @param sqlMap 数据库链接，spring注入。
	 * @param taskkey 任务主键。
	 * @throws SQLException 异常不处理，抛出。
	 * @return int 删除的任务件数。
	 */
	public int deleteBackexec_table(SqlMapClient sqlMap, String taskkey) throws SQLException {
		// 任务标识拼入表名，只允许字母、数字和下划线
		if (taskkey == null || !taskkey.matches("\\w+")) {
			throw new IllegalArgumentException("invalid taskkey");
		}
		sqlMap.update("deleteBackexec_table", "tmp_avp_" + taskkey);
		sqlMap.update("deleteT18_task_para", taskkey);
		return sqlMap.update("deleteT18_task", taskkey);
	}
}
