/*
 * Keeps each template's data in the AVP cache of a CatchManager. getAvpTplaDto answers from the
 * cache and loads only on a miss, while syncAvpCache always reloads and overwrites the entry.
 * Loading runs the injected DAOs one after another against the shared SqlMapClient and gathers
 * their results into an AvpTplaDto, including title and alignment lists and jump rows grouped by
 * key. The cache manager, the SqlMapClient and the DAOs used in loading come in through setters
 * and must be set before either public method is called.
 */
package com.privevel.avp.common;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dao.T02_cond_subDAO;
import com.privevel.avp.template.dao.T02_jump_tpDAO;
import com.privevel.avp.template.dao.T02_parm_subDAO;
import com.privevel.avp.template.dao.T02_tp_bas_infDAO;
import com.privevel.avp.template.dao.T02_tp_chartDAO;
import com.privevel.avp.template.dao.T02_tp_cus_actionDAO;
import com.privevel.avp.template.dao.T02_tp_disp_rstDAO;
import com.privevel.avp.template.dao.T02_tp_exec_qryDAO;
import com.privevel.avp.template.dao.T02_tp_in_parmDAO;
import com.privevel.avp.template.dao.T02_tp_reportDAO;
import com.privevel.avp.template.dao.T02_tp_showDAO;
import com.privevel.avp.template.dao.T02_tp_statDAO;
import com.privevel.avp.template.dto.AvpTplaDto;
import com.privevel.avp.template.dto.T02_cond_sub;
import com.privevel.avp.template.dto.T02_jump_tp;
import com.privevel.avp.template.dto.T02_tp_bas_inf;
import com.privevel.avp.template.dto.T02_tp_chart;
import com.privevel.avp.template.dto.T02_tp_disp_rst;
import com.privevel.avp.template.dto.T02_tp_exec_qry;
import com.privevel.avp.template.dto.T02_tp_in_parm;
import com.privevel.common.jcs.CatchManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 临时缓存模版数据类
 */
public class AvpCacheMgr {
	
	/**
	 * Holds loaded templates under their tplakey; both public methods read and write it.
	 */
	private CatchManager cm=null;
	
	/**
	 * Passed to every DAO call in loadAvpTplaDto.
	 */
	private SqlMapClient sqlMap = null;
	
	private T02_tp_bas_infDAO t02_tp_bas_infDAO = null;// 引用模版基本信息数据处理类

	private T02_tp_exec_qryDAO t02_tp_exec_qryDAO = null;// 引用执行SQL数据处理类

	private T02_tp_disp_rstDAO t02_tp_disp_rstDAO = null;// 引用显示结果数据处理类

	private T02_jump_tpDAO t02_jump_tpDAO = null;// 引用模版跳转信息数据处理类

	private T02_cond_subDAO t02_cond_subDAO = null;// 跳转条件参数信息数据处理类

	private T02_parm_subDAO t02_parm_subDAO = null;

	private T02_tp_in_parmDAO t02_tp_in_parmDAO = null;// 引用条件参数数据处理类

	private T02_tp_cus_actionDAO t02_tp_cus_actionDAO=null;//引用定制数据处理类
	
	private T02_tp_showDAO t02_tp_showDAO=null;//引用展示项数据处理类
	
	private T02_tp_chartDAO t02_tp_chartDAO=null;//引用图表数据对象处理类
	
	private T02_tp_reportDAO t02_tp_reportDAO=null;//引用报表数据对象处理类
	
	private  T02_tp_statDAO t02_tp_statDAO=null;//引用自定义统计处理类

	/**
	 * 根据templatekey得到模版临时缓存模版对象
	 * 
	 * @param tplakey
	 * @return 临时缓存模版对象
	 */
	public AvpTplaDto getAvpTplaDto(String tplakey) {
		Object retObj = null;
		// A cache hit returns without touching the database.
		retObj = cm.getObjectFromAVPCache(tplakey);
		if (retObj == null) {
			try{
				AvpTplaDto dto = loadAvpTplaDto(tplakey);
				cm.loadAVPCache(tplakey, dto);
				// The value is read back from the cache instead of returning dto, so the caller
				// gets whatever the cache holds for the key.
				retObj = cm.getObjectFromAVPCache(tplakey);
			}catch(Exception e){
				// A failure while loading or caching is only printed; retObj stays null, so the
				// method returns null and the next call tries again.
				e.printStackTrace();
			}

		}
		return (AvpTplaDto) retObj;
	}

	/**
	 * 初始化临时缓存对象
	 * 
	 * @param tplakey
	 */
	public void syncAvpCache(String tplakey) {
		// Reloads whether or not the key is already cached and replaces the entry; if loading
		// throws, the exception is printed and loadAVPCache is never reached.
		try{
			AvpTplaDto dto = loadAvpTplaDto(tplakey);
			cm.loadAVPCache(tplakey, dto);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 初始化临时模版缓存对象
	 * 
	 * @param tplakey
	 * @return 初始化的缓存对象
	 */
	private AvpTplaDto loadAvpTplaDto(String tplakey) {
		// Each part is set on the dto as soon as it is loaded; an SQLException is rethrown, so a
		// partly filled dto is never returned or cached.
		AvpTplaDto tplaDto = new AvpTplaDto();
		// One iterator variable serves all three loops below, and each loop reassigns it.
		Iterator iter = null;
		try {

			T02_tp_bas_inf base_inf = this.t02_tp_bas_infDAO
					.getT02_tp_bas_infDisp(sqlMap, tplakey);
			
			tplaDto.setT02_tp_bas_inf(base_inf);
			
			//获得条件列表
			T02_tp_in_parm t02_tp_in_parm = new T02_tp_in_parm();
			
			// The condition list is looked up with a probe object that carries only tplakey.
			t02_tp_in_parm.setTplakey(tplakey);
			
			ArrayList condList = this.t02_tp_in_parmDAO.getAvp_in_parmList(
					sqlMap, t02_tp_in_parm);
			
			tplaDto.setCondList(condList);
			
			//获得数据执行queryList
			T02_tp_exec_qry t02_tp_exec_qry = new T02_tp_exec_qry();
			
			t02_tp_exec_qry.setTplakey(tplakey);
			
			// The query list is filtered by this tplakey and recstat "1", with ismainquery and
			// execseq explicitly null.
			t02_tp_exec_qry.setRecstat("1");
			
			t02_tp_exec_qry.setIsmainquery(null);
			
			t02_tp_exec_qry.setExecseq(null);
			
			ArrayList qryList = this.t02_tp_exec_qryDAO.getT02_tp_exec_qryList(
					sqlMap, t02_tp_exec_qry);
			
			tplaDto.setQryList(qryList);
			
			T02_tp_disp_rst t02_tp_disp_rst= new T02_tp_disp_rst();
			
			t02_tp_disp_rst.setTplakey(tplakey);
			//获得显示数据展示项List
			ArrayList disList = this.t02_tp_disp_rstDAO.getT02_tp_disp_rstList(
					sqlMap, t02_tp_disp_rst);
			
			// disList and selColMap are read with the same criteria object, which holds only
			// tplakey.
			HashMap selColMap=this.t02_tp_disp_rstDAO.getSelColMap(
					sqlMap, t02_tp_disp_rst);
		  //对显示数据的Title和对齐方式赋值	
			ArrayList alignList = new ArrayList();
			
			ArrayList titleList = new ArrayList();
			
			// disList is stored on the dto before the select-column checks below, which are asked
			// of the dto.
			tplaDto.setDisList(disList);
			
			
			// The first title belongs to the leading column: "序号" when there is no select column,
			// "全部" for disptype "2", and "选择" for "3"; any other disptype adds no title here.
			if(!tplaDto.existSelectColumn()){
				//置选序号标题
				titleList.add("序号");
				
			}else{
				// getSelectColumn() is only asked for once existSelectColumn() is true.
				if(tplaDto.getSelectColumn().getDisptype().equals("2")){
					//置选序全部标题
					titleList.add("全部");
				}else if(tplaDto.getSelectColumn().getDisptype().equals("3")){
					//置选序选择标题
					titleList.add("选择");
				}
			}
			
			// The leading column's alignment is added in every branch, so alignList always starts
			// with CENTER.
			alignList.add(AvpPageUtils.CENTER);
			
			// Rows with isenable "0" are skipped, and of the rest only disptype "1" rows add a
			// title and an alignment, in list order. For example, with no select column, rows
			// [enabled type 1 "Name", disabled, enabled type 2] give titles ["序号", "Name"] and
			// alignments [CENTER, that row's align].
			for (iter = disList.iterator(); iter.hasNext();) {
				
				t02_tp_disp_rst = (T02_tp_disp_rst) iter.next();
				
				if (t02_tp_disp_rst.getIsenable().equals("0")) {
					continue;
				} else {
					if (t02_tp_disp_rst.getDisptype().equals("1")) {
						
						titleList.add(t02_tp_disp_rst.getDispname());
						
						alignList.add(t02_tp_disp_rst.getAlign());
						
					} 
				} 

			} 
			
			tplaDto.setAlignList(alignList);
			
			tplaDto.setTitleList(titleList);
			
			tplaDto.setSelColMap(selColMap);
			
			//模版跳转信息数据，根据维度Key分离出来

			T02_jump_tp t02_jump_tp = new T02_jump_tp();
			t02_jump_tp.setTplakey(tplakey);
			// Jump rows are fetched for the whole template: only tplakey is set, and jumpkey is
			// explicitly null.
			t02_jump_tp.setJumpkey(null);
			ArrayList jumpList = t02_jump_tpDAO.getT02_jump_tpList(sqlMap,
					t02_jump_tp);
			HashMap jumpMap = new HashMap();
			Object colKey;
			ArrayList colList = null;

			// Groups jump rows by dispcolkey in query order. Keys K1, K2, K1 give {K1: [row1,
			// row3], K2: [row2]}, and a null key is grouped like any other because HashMap accepts
			// it.
			for (iter = jumpList.iterator(); iter.hasNext();) {
				t02_jump_tp = (T02_jump_tp) iter.next();
				colKey = t02_jump_tp.getDispcolkey();
				if (jumpMap.containsKey(colKey)) {
					colList = (ArrayList) jumpMap.get(colKey);
				} else {
					colList = new ArrayList();
					jumpMap.put(colKey, colList);
				}
				colList.add(t02_jump_tp);
			}
			tplaDto.setJumpMap(jumpMap);

			//跳转条件参数关联数据，根据跳转Key分离出来
			T02_cond_sub t02_cond_sub = new T02_cond_sub();
			t02_cond_sub.setTplakey(tplakey);
			// In the same way, condition rows for all jump keys of the template are fetched in one
			// query.
			t02_cond_sub.setJumpkey(null);
			ArrayList jumpCondList = this.t02_cond_subDAO.getT02_cond_subList(
					sqlMap, t02_cond_sub);
			Object jumpKey;
			ArrayList subjumpCondList = null;
			HashMap jumpCondMap = new HashMap();
			// The same grouping is applied to jump condition rows, this time keyed by jumpkey.
			for (iter = jumpCondList.iterator(); iter.hasNext();) {
				t02_cond_sub = (T02_cond_sub) iter.next();
				jumpKey = t02_cond_sub.getJumpkey();
				if (jumpCondMap.containsKey(jumpKey)) {
					subjumpCondList = (ArrayList) jumpCondMap.get(jumpKey);
				} else {
					subjumpCondList = new ArrayList();
					jumpCondMap.put(jumpKey, subjumpCondList);
				}
				subjumpCondList.add(t02_cond_sub);
			}
			tplaDto.setJumpCondMap(jumpCondMap);

			//获得定制Dto列表
			ArrayList cusActionList=this.t02_tp_cus_actionDAO.getT02_tp_cus_actionList(sqlMap, tplakey);
			tplaDto.setCusActionList(cusActionList);
			
			//获得展示项列表
			ArrayList showList=this.t02_tp_showDAO.getT02_tp_showListByTplakey(sqlMap, tplakey);
			tplaDto.setShowList(showList);
			
			//获得图表列表集合
			 T02_tp_chart t02_tp_chart=new T02_tp_chart();
			 
			 t02_tp_chart.setTplakey(tplakey);
			 
			 // Both int bounds get the extreme int values, and the result is cast to ArrayList for
			 // setChartList.
			 ArrayList chartList=(ArrayList)this.t02_tp_chartDAO.getT02_tp_chartList(sqlMap, t02_tp_chart, Integer.MIN_VALUE, Integer.MAX_VALUE);
			 
			 tplaDto.setChartList(chartList);
			 
			 //获得报表集合
			 ArrayList reportList=this.t02_tp_reportDAO.getT02_tp_reportListByTplakey(sqlMap,tplakey);
			 
			 tplaDto.setReportList(reportList);
			 
			 //获得自定义统计类List集合
			 ArrayList statList=this.t02_tp_statDAO.getT02_tp_statListByTplakey(sqlMap,tplakey);
			 
			 tplaDto.setStatList(statList);
		}
		
		catch (SQLException e) {
			// Wrapped as unchecked, so the catch (Exception) blocks in the public methods handle
			// it.
			throw new RuntimeException(e);
		}
		// Never null.
		return tplaDto;
	}

	/**
	 * @return 返回 sqlMap.
	 */
	public SqlMapClient getSqlMap() {
		return sqlMap;
	}

	/**
	 * @param sqlMap
	 *            要设置的 sqlMap.
	 */
	public void setSqlMap(SqlMapClient sqlMap) {
		this.sqlMap = sqlMap;
	}

	/**
	 * @return 返回 t02_tp_bas_infDAO.
	 */
	public T02_tp_bas_infDAO getT02_tp_bas_infDAO() {
		return t02_tp_bas_infDAO;
	}

	/**
	 * @param t02_tp_bas_infdao
	 *            要设置的 t02_tp_bas_infDAO.
	 */
	public void setT02_tp_bas_infDAO(T02_tp_bas_infDAO t02_tp_bas_infdao) {
		t02_tp_bas_infDAO = t02_tp_bas_infdao;
	}

	/**
	 * @return 返回 t02_cond_subDAO.
	 */
	public T02_cond_subDAO getT02_cond_subDAO() {
		return t02_cond_subDAO;
	}

	/**
	 * @param t02_cond_subdao
	 *            要设置的 t02_cond_subDAO.
	 */
	public void setT02_cond_subDAO(T02_cond_subDAO t02_cond_subdao) {
		t02_cond_subDAO = t02_cond_subdao;
	}

	/**
	 * @return 返回 t02_jump_tpDAO.
	 */
	public T02_jump_tpDAO getT02_jump_tpDAO() {
		return t02_jump_tpDAO;
	}

	/**
	 * @param t02_jump_tpdao
	 *            要设置的 t02_jump_tpDAO.
	 */
	public void setT02_jump_tpDAO(T02_jump_tpDAO t02_jump_tpdao) {
		t02_jump_tpDAO = t02_jump_tpdao;
	}

	/**
	 * @return 返回 t02_parm_subDAO.
	 */
	public T02_parm_subDAO getT02_parm_subDAO() {
		return t02_parm_subDAO;
	}

	/**
	 * @param t02_parm_subdao
	 *            要设置的 t02_parm_subDAO.
	 */
	public void setT02_parm_subDAO(T02_parm_subDAO t02_parm_subdao) {
		t02_parm_subDAO = t02_parm_subdao;
	}

	/**
	 * @return Returns the t02_tp_disp_rstDAO.
	 */
	public T02_tp_disp_rstDAO getT02_tp_disp_rstDAO() {
		return t02_tp_disp_rstDAO;
	}

	/**
	 * @param t02_tp_disp_rstdao
	 *            The t02_tp_disp_rstDAO to set.
	 */
	public void setT02_tp_disp_rstDAO(T02_tp_disp_rstDAO t02_tp_disp_rstdao) {
		t02_tp_disp_rstDAO = t02_tp_disp_rstdao;
	}

	/**
	 * @return Returns the t02_tp_exec_qryDAO.
	 */
	public T02_tp_exec_qryDAO getT02_tp_exec_qryDAO() {
		return t02_tp_exec_qryDAO;
	}

	/**
	 * @param t02_tp_exec_qrydao
	 *            The t02_tp_exec_qryDAO to set.
	 */
	public void setT02_tp_exec_qryDAO(T02_tp_exec_qryDAO t02_tp_exec_qrydao) {
		t02_tp_exec_qryDAO = t02_tp_exec_qrydao;
	}

	/**
	 * @return Returns the t02_tp_in_parmDAO.
	 */
	public T02_tp_in_parmDAO getT02_tp_in_parmDAO() {
		return t02_tp_in_parmDAO;
	}

	/**
	 * @param t02_tp_in_parmdao
	 *            The t02_tp_in_parmDAO to set.
	 */
	public void setT02_tp_in_parmDAO(T02_tp_in_parmDAO t02_tp_in_parmdao) {
		t02_tp_in_parmDAO = t02_tp_in_parmdao;
	}

	/**
	 * @return Returns the t02_tp_cus_actionDAO.
	 */
	public T02_tp_cus_actionDAO getT02_tp_cus_actionDAO() {
		return t02_tp_cus_actionDAO;
	}

	/**
	 * @param t02TpCusActionDAO The t02_tp_cus_actionDAO to set.
	 */
	public void setT02_tp_cus_actionDAO(T02_tp_cus_actionDAO t02TpCusActionDAO) {
		t02_tp_cus_actionDAO = t02TpCusActionDAO;
	}

	public CatchManager getCm() {
		return cm;
	}

	/**
	 * getAvpTplaDto dereferences cm before its try block, so if cm is unset it throws instead of
	 * returning null.
	 */
	public void setCm(CatchManager cm) {
		this.cm = cm;
	}

	public T02_tp_showDAO getT02_tp_showDAO() {
		return t02_tp_showDAO;
	}

	public T02_tp_chartDAO getT02_tp_chartDAO() {
		return t02_tp_chartDAO;
	}

	public void setT02_tp_chartDAO(T02_tp_chartDAO t02TpChartDAO) {
		t02_tp_chartDAO = t02TpChartDAO;
	}

	public T02_tp_reportDAO getT02_tp_reportDAO() {
		return t02_tp_reportDAO;
	}

	public void setT02_tp_reportDAO(T02_tp_reportDAO t02TpReportDAO) {
		t02_tp_reportDAO = t02TpReportDAO;
	}

	public void setT02_tp_showDAO(T02_tp_showDAO t02TpShowDAO) {
		t02_tp_showDAO = t02TpShowDAO;
	}

	public T02_tp_statDAO getT02_tp_statDAO() {
		return t02_tp_statDAO;
	}

	public void setT02_tp_statDAO(T02_tp_statDAO t02TpStatDAO) {
		t02_tp_statDAO = t02TpStatDAO;
	}

	

	

}
