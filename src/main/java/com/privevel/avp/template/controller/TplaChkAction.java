/*
 * Handles the template query pages: execute dispatches on the mapping parameter to one perform
 * method, and a typical handler loads the page bean, looks up an AvpTplaSessionBean by the page's
 * tpla_sessionId (the main paths create one when it is empty), reads the cached AvpTplaDto for its
 * template key and fills request attributes for a forward. That session bean carries conditions,
 * sort order, statistics choices, current page and total rows between requests, so the dialog,
 * sort, export and statistics actions depend on an earlier main query in the same session. Result
 * paths query, desensitize, convert and render or export rows, while background and audit paths
 * save download tasks instead.
 */
package com.privevel.avp.template.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.common.AvpCacheMgr;
import com.privevel.avp.common.AvpPageUtils;
import com.privevel.avp.common.CompUtil;
import com.privevel.avp.common.Constants;
import com.privevel.avp.params.InputButtonHtml;
import com.privevel.avp.params.ParmHtmlUtils;
import com.privevel.avp.report.JReportEngine;
import com.privevel.avp.report.exception.ReportComputException;
import com.privevel.avp.report.model.Field;
import com.privevel.avp.report.model.Report;
import com.privevel.avp.results.DefaultOutput;
import com.privevel.avp.template.dao.T02_tp_bas_infDAO;
import com.privevel.avp.template.dao.T02_tp_logDAO;
import com.privevel.avp.template.dto.AvpTplaDto;
import com.privevel.avp.template.dto.T02_tp_bas_inf;
import com.privevel.avp.template.dto.T02_tp_disp_rst;
import com.privevel.avp.template.dto.T02_tp_exec_qry;
import com.privevel.avp.template.dto.T02_tp_log;
import com.privevel.avp.template.dto.T02_tp_report;
import com.privevel.avp.template.dto.T02_tp_show;
import com.privevel.avp.template.dto.T02_tp_stat;
import com.privevel.common.Authorization;
import com.privevel.common.OperateLog;
import com.privevel.common.data.importing.A_ImportingData;
import com.privevel.common.data.importing.ImportingDataDto;
import com.privevel.common.data.importing.ImportingDataManager;
import com.privevel.common.db.common.ExampleBean;
import com.privevel.common.db.common.GroupCondBean;
import com.privevel.common.db.common.StrSqlUtils;
import com.privevel.common.db.results.I_DataChange;
import com.privevel.common.db.results.I_DatabaseQuery;
import com.privevel.common.download.dto.T18_download;
import com.privevel.common.download.services.impl.AvpDownloadService;
import com.privevel.common.metadata.dao.T01_db_linkDAO;
import com.privevel.common.util.DateUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Fields and helpers used here without a declaration, such as context, compUtil, cm, sqlMap,
 * desensitize, cleanList, getQryResult and the paging methods, are inherited from AvpBaseAction,
 * so their behaviour is defined there.
 */
public class TplaChkAction extends AvpBaseAction {
    /**
     * Positions inside one comma-separated field definition, read by createReport: index 0 is the
     * field code, 1 the display name of a row or column field, and 4 the display style of any
     * field.
     */
    private static String PROPERTY_SPLIT_CHAR = ",";    
    private static int DISPLAY_NAME_INDEX = 1;        
	/**
	 * Data fields keep their display name at index 5 and their aggregation type at index 6, so a
	 * data definition needs at least seven parts while row and column definitions need five.
	 */
	private static int DATA_FIELD_DISPLAY_STYLE = 4; 
	private static int DATA_FIELD_DISPLAY_NAME_INDEX = 5; 
	private static int UNIQUE_NAME_INDEX = 0;      
	private static int AGGREGATION_TYPE_INDEX = 6;
	
	/**
	 * preExecute runs first, and when it sets the request attribute goWayFlag to "false" its
	 * forward is returned without dispatching. Otherwise the mapping parameter is matched
	 * case-insensitively. An unmatched parameter returns the preExecute forward unchanged.
	 * tpla_filter_cond is served by the index handler and tpla_samp_export by the sample-result
	 * handler, so each pair gives the same output.
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		ActionForward myforward = null;
		String myaction = mapping.getParameter();
		myforward = preExecute(mapping, form, request, response);
		if ("false".equals(request.getAttribute("goWayFlag"))) {
			return myforward;
		}
		if ("getTpla_chk_index".equalsIgnoreCase(myaction)) {
			myforward = performGetTpla_chk_index(mapping, form, request,
					response);
		} else if ("chk_tpla".equalsIgnoreCase(myaction)) {
			myforward = performTpla_chk_main(mapping, form, request, response);
		} else if ("chk_tpla_test".equalsIgnoreCase(myaction)) {
			myforward = performTpla_chk_main_test(mapping, form, request,
					response);
		} else if ("tpla_sort_cond".equalsIgnoreCase(myaction)) {
			myforward = performGetTpla_sort_cond(mapping, form,
					request, response);
		} else if ("tpla_sort_rslt".equalsIgnoreCase(myaction)) {
			myforward = performGetTpla_sort_rslt(mapping, form,
					request, response);
		} else if ("tpla_filter_cond".equalsIgnoreCase(myaction)) {
			myforward = performGetTpla_chk_index(mapping, form, request,
					response);
		} else if ("tpla_stat_cond".equalsIgnoreCase(myaction)) {
			myforward = performGetTpla_stat_cond(mapping, form,
					request, response);
		} else if ("tpla_stat_rslt".equalsIgnoreCase(myaction)) {
			myforward = performGetTpla_stat_rslt(mapping, form,
					request, response);
		} else if ("tpla_stat_export".equalsIgnoreCase(myaction)) {
			myforward = performGetTpla_stat_export(mapping, form,
					request, response);
		} else if ("tpla_samp_cond".equalsIgnoreCase(myaction)) {
			myforward = performGetTpla_samp_cond(mapping, form,
					request, response);
		} else if ("tpla_samp_export".equalsIgnoreCase(myaction)) {
			myforward = performGetTpla_samp_rslt(mapping, form,
					request, response);
		} else if ("tpla_export_cond".equalsIgnoreCase(myaction)) {
			myforward = performGetTpla_export_cond(mapping, form,
					request, response);
		} else if ("tpla_export_rslt".equalsIgnoreCase(myaction)) {
			myforward = performGetTpla_export_rslt(mapping, form,
					request, response);
		} else if ("importCheckListPreview".equalsIgnoreCase(myaction)) {
			myforward = performImportCheckListPreview( mapping, form,request, response);
		} else if("avp_data_import_checklist_do".equalsIgnoreCase(myaction)){
			myforward = performImport_checklistDo( mapping, form,request, response);
		} else if ("getAvp_help".equalsIgnoreCase(myaction)){
			myforward = performGetAvp_help(mapping, form,request, response);
		} else if ("tpla_export_audit_cond".equalsIgnoreCase(myaction)){
			myforward = performGetTpla_export_audit_cond(mapping, form,request, response);
		} else if ("tpla_export_audit_rslt".equalsIgnoreCase(myaction)){
			myforward = performGetTpla_export_audit_rslt(mapping, form,request, response);
		} else if ("tpla_export_field_cond".equalsIgnoreCase(myaction)){
			myforward = performGetTpla_export_field_cond(mapping, form,request, response);
		} else if ("tpla_export_field_rslt".equalsIgnoreCase(myaction)){
			myforward = performGetTpla_export_field_rslt(mapping, form,request, response);
		} else if ("chk_tpla_main_testbackexec".equalsIgnoreCase(myaction)){
			myforward = performTpla_chk_main_testBackexecDo(mapping, form,request, response);
		} else if ("chk_tpla_main_backexec".equalsIgnoreCase(myaction)){
			myforward = performTpla_chk_main_backexecDo(mapping, form,request, response);
		} else if ("tpla_backexec_resultView_do".equalsIgnoreCase(myaction)){
			myforward = performTpla_backexec_result_ViewDo(mapping, form,request, response);
		}
		return myforward;
	}
	
	/**
	 * 执行正式CheckList的导入操作
	 */
	private ActionForward performImport_checklistDo(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		// The flow is guard, then query the stored result range, then import it into the checklist
		// table. A columnListStr without ';' fails before any query, because
		// exportResultToCheckList splits it into a table-column part and a display-field part.
		// labelStr is copied from the request onto the page on both success and failure so the
		// title survives. cleanList in finally runs on every exit, including the early return,
		// when rsltList is still null.
		ActionErrors errors = new ActionErrors();
		List<HashMap<String, String>> rsltList =null;
		try {
			TplaChkActionForm form = (TplaChkActionForm) actionForm;
			// Only the presence of ';' is checked here; the text after it must still hold at least
			// one field name, or reading its second part throws, and the catch reports the
			// exception message.
			if(form.getColumnListStr()==null|| form.getColumnListStr().indexOf(";")==-1){
				errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.common","导入清单字段设置出现错误！ "));
				saveMessages(request, errors);	
				return actionMapping.findForward("failure");
			}
			rsltList = getResultList( form, request);
			exportResultToCheckList(rsltList,form);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.common",e.getMessage()));
			saveMessages(request, errors);	
			request.setAttribute("labelStr", request.getParameter("labelStr"));
			return actionMapping.findForward("failure");
		}finally{
			cleanList(rsltList);
		}
		request.setAttribute("labelStr", request.getParameter("labelStr"));
		return actionMapping.findForward("success");
	}

	/**
	 * Imports result rows into the checklist table of the target's checklist type through
	 * ImportingDataManager, set up for simple validation, ibatis inserts, a logger and a plain
	 * data list. columnListStr has the form "dbCol1,dbCol2;dispA,dispB": the first half is handed
	 * on as the selected table columns, and the second names the result keys read from each row,
	 * in that order. Each row becomes a list of strings in display-field order.
	 */
	private void exportResultToCheckList(List<HashMap<String, String>> rsltList,
			TplaChkActionForm form) throws Exception {
		ImportingDataDto importDto = new ImportingDataDto();
		importDto.setDb_type( cm.getDbType());
		importDto.setCommon_sql_map_id( "executeSql");
		importDto.setCommon_sql_map( sqlMap);
		importDto.setCommon_commit_count( 1000);
		importDto.setCommon_validate_type( "simple");
		importDto.setCommon_insert_type( "ibatis");
		importDto.setCommon_logger_type( "logger");
		importDto.setCommon_importing_data_type( "data_list");

		List<String> tableList = new ArrayList<String>();
		String clistable = getT06_checklist_type(form.getTargetkey()).getClistable();
		tableList.add( clistable);
		importDto.setCommon_import_table_list( tableList);
		
		// The target key selects the checklist type twice in this method: once for its table name
		// and once again when the column definitions are fetched.
		List<String> selectedList = new ArrayList<String>();
		//获得列表自定义字段和所选数据库对应字段
		String columnListStr = form.getColumnListStr();
		// Example: "NAME,AMT;custname,amount" gives columus {NAME, AMT} and columus1 {custname,
		// amount}.
		String[] tempStrs =columnListStr.split(";");
		String[] columus =tempStrs[0].split(",");// 为数据库表列
		String[] columus1 =tempStrs[1].split(",");//为显示的列表字段列
		for ( String columu : columus) {
			selectedList.add( columu);					
		}		
		List columnListOfMap = getDefaultAndSelectedCheckListColumnListOfMap( clistable,
			form.getTargetkey(), selectedList);			
		List<List> columnList = new ArrayList<List>();
		columnList.add( columnListOfMap);
		importDto.setCommon_columnListOfMap( columnList);			
		
		// The import settings and column list are built before this check, but with no rows the
		// method returns without importing anything and without raising an error.
		int totalNum = rsltList.size();
		if ( totalNum == 0) {
			return;
		}
		// 按提交条数分批导入
		int importNum = ( totalNum + importDto.getCommon_commit_count() - 1)
				/ importDto.getCommon_commit_count();
		           
		// Rows go in batches of the commit count, 1000, each a separate importingData call.
		// importNum is the ceiling of totalNum / 1000, so 2500 rows give (2500 + 999) / 1000 = 3
		// batches covering rows 0-999, 1000-1999 and 2000-2499. start is declared outside the loop
		// so each batch resumes where the last one stopped, and the bound start < totalNum cuts
		// the final batch short.
		int start = 0;
		int batchNum = importDto.getCommon_commit_count();
		for ( int i = 0; i < importNum; i++) {
			int end = (i + 1) * batchNum;
			List<List<String>> importData = new ArrayList<List<String>>();

			for (; start < end && start < totalNum; start++) {
				Map<String, String> data = rsltList.get( start);
				List<String> listData = new ArrayList<String>();
				if ( start < end) {
					for ( String column : columus1) {						
						// Each display field name is lowercased before the lookup, so the keys of
						// a result row must be lower case. A key that is absent yields an empty
						// string through defaultString rather than null.
						String content = data.get( column.toLowerCase());
						listData.add( StringUtils.defaultString( content));
					}					
				}
				importData.add( listData);
			}
			importDto.setData_list( importData);
			// A fresh importer is fetched for every batch. Any non-empty handle-error result
			// throws with that text, so the remaining batches are not attempted and the caller's
			// catch shows the message.
			A_ImportingData obj = ImportingDataManager.getImportObject( importDto);
			obj.importingData( importDto);
			String errorResult = obj.getHandleErrorResult();
			if ( !StringUtils.isEmpty( errorResult)) {
				throw new Exception( errorResult);
			}
		}	
	}

	/**
	 * Reruns the stored query of the current template session for the record range begin_no to
	 * end_no from the form. A missing session bean means the session id maps to no stored state,
	 * and it is reported as an exception. Code values are converted for display through
	 * getRsltList, the hidden-condition HTML is set for the page, and the session bean is written
	 * back.
	 */
	private List<HashMap<String, String>> getResultList(TplaChkActionForm form,
			HttpServletRequest request) throws Exception {
		AvpTplaSessionBean sessionBean = null;
		String tplakey = null;
		String sessionId = null;
		// 当前模板key及会话id相关
		AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
		ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
		AvpTplaPageBean pageBean = pu.getAvpTplaPageBean( request);
		//得到当前会话id
		sessionId = pageBean.getTpla_sessionId();
		sessionBean = compUtil.getTplaSessionBean( request, sessionId);
		if ( sessionBean == null) {
			throw new Exception("打开的窗口数太多，请关闭本窗口！！！");
		}

		//得到当前所属模板tplakey
		tplakey = sessionBean.getTplakey();
		AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto( tplakey);
		// Each bound falls back to 1 when missing or not numeric, so an empty form asks for the
		// range 1 to 1.
		int beginNo = NumberUtils.toInt( form.getBegin_no(), 1);
		int endNo = NumberUtils.toInt( form.getEnd_no(), 1);
		//以下两行取查询条件
		HashMap inputVoMap = sessionBean.getCondMap();
		String[] sort_cond = sessionBean.getSort_cond();	
		List<HashMap<String, String>> rsltList = null;
		//按起止记录号查询结果
		rsltList = getQryResultByRecNo( avpTplaVo, addFixedValMap(
				request, inputVoMap), sort_cond, avpTplaVo
				.getT02_tp_bas_inf().getQuerytype(), beginNo, endNo);
		//按模板显示结果字段配置转码
		rsltList = getRsltList( avpTplaVo.getDisList(), rsltList);
		String hideCondHtmlStr = pu.getHideCondHtmlStr( pageBean);
		request.setAttribute( "hideCondHtmlStr", hideCondHtmlStr);
		compUtil.setTplaSessionBean( request, sessionId, sessionBean);
		return rsltList;
	}

	/**
	 * Converts code values to their display text in place, so the returned list is the very object
	 * passed in. Only display fields that are enabled (isenable not "0"), taken from the result
	 * (datasrc "1") and flagged for conversion (iscdchg "1") are touched; the value under
	 * colaliascd is replaced by the code-cache lookup of that value in category catecd. The flag
	 * getters are compared with equals, so they must not be null.
	 */
	private List<HashMap<String, String>> getRsltList(List disp_rslt_list,
			List<HashMap<String, String>> rsltList) {
		Iterator it = rsltList.iterator();
		while ( it.hasNext()) {
			// 得到完整的单条记录信息
			HashMap<String, String> rsltMap = (HashMap<String, String>) it.next();
			// rsltMap对应一条记录
			String col_text = null;
			Iterator iter = disp_rslt_list.iterator();
			while ( iter.hasNext()) {
				T02_tp_disp_rst disp_rst = (T02_tp_disp_rst) iter.next();
				// Disabled fields are skipped before the source and conversion flags are read.
				if ( disp_rst.getIsenable().equals( "0")) {
					continue;
				}

				if ( disp_rst.getDatasrc().equals( "1")) {
					//取出对应字段值
					String val = rsltMap.get( disp_rst.getColaliascd());
					// 如果需要转码
					if ( disp_rst.getIscdchg().equals( "1")) {
						//对应字段值为可转码字段则通过公共方法转码
						col_text = cm.getValuesFromCatchAvp( disp_rst.getCatecd(), val);						
						//对应字段更换为转码后结果值  
						rsltMap.put( disp_rst.getColaliascd(), col_text);						
					} 
				} 
			} 
		} 
		return rsltList;
	}
	
	/**
	 * Prepares the checklist import page: the checklist table's columns as returned by the two
	 * column-list helpers, plus a map from each enabled display field's alias to itself for the
	 * page to offer as source fields. The finally block sets columnList (an empty list if it was
	 * never loaded), customColumnMap and labelStr on every exit, including the failure forwards,
	 * so the page can render those attributes either way.
	 */
	private ActionForward performImportCheckListPreview(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {		
		ActionErrors errors = new ActionErrors();
		List columnList = null;
		Map<String, String> customColumn = new HashMap<String, String>();
		AvpTplaSessionBean sessionBean = null;
		String tplakey = null;
		String sessionId = null;
		String clistable = null;
		ArrayList<String> customColumnname =  new ArrayList<String>();
		try {
			TplaChkActionForm form = (TplaChkActionForm) actionForm;
			String targetkey = form.getTargetkey();
			// 获得默认 checklist column
			clistable = getT06_checklist_type(targetkey).getClistable();
			columnList = addDefault2CheckListColumnListOfMap( clistable, targetkey);			
			columnList = getNotDefaultCheckListColumnListOfMap( columnList);
			
			//获得列表自定义字段和所选数据库对应字段
			AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean( "avpCm");			
			ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean( "parmUtils");
			I_DataChange dataChange = (I_DataChange) context.getBean( "dataChange");
			AvpTplaPageBean pageBean = pu.getAvpTplaPageBean( request);
			//得到当前会话id
			sessionId = pageBean.getTpla_sessionId();
			sessionBean = compUtil.getTplaSessionBean( request, sessionId);
			if ( sessionBean == null) {
				errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.common","打开的窗口数太多，请关闭本窗口！！！"));
				saveMessages(request, errors);	
				return actionMapping.findForward("failure");
			}
			//得到当前所属模板tplakey
			tplakey = sessionBean.getTplakey();
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto( tplakey);
			List list = avpTplaVo.getDisList();
			Iterator iter =  list.iterator();
			T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();			
			while(iter.hasNext()){				
				t02_tp_disp_rst = (T02_tp_disp_rst)iter.next();
				// Fields marked isenable "0" stay out of the map and out of the name list.
				if(t02_tp_disp_rst.getIsenable().equals("0")) {
					continue;
				}
				customColumn.put( t02_tp_disp_rst.getColaliascd(),t02_tp_disp_rst.getColaliascd());
				customColumnname.add(t02_tp_disp_rst.getDispname());				
			}				
			String hideCondHtmlStr = pu.getHideCondHtmlStr( pageBean);
			request.setAttribute( "hideCondHtmlStr", hideCondHtmlStr);
			compUtil.setTplaSessionBean( request, sessionId, sessionBean);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.common",e.getMessage()));
			saveMessages(request, errors);	
			return actionMapping.findForward("failure");
		}finally{
			if ( columnList == null) {
				columnList = new ArrayList();
			}			
			request.setAttribute( "columnList", columnList);
			request.setAttribute( "customColumnMap", customColumn);
			request.setAttribute( "labelStr", request.getParameter("labelStr"));
		}		
		return actionMapping.findForward("success");
	}	

	/**
	 * 后台业务检索的请求方法.
	 */
	public ActionForward performTpla_chk_main(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		// 存放错误信息的容器
		ActionErrors errors = new ActionErrors();
		// 模板Session，通过sessionId在模板的各个操作之间传递
		AvpTplaSessionBean sessionBean = null;
		// 执行按钮区html文本
		String cmdHtmlStr = null;
		// 条件区html文本
		String condHtmlStr = null;
		// 按钮disble属性（激活或禁用操作)
		boolean isDisableCmd = true;
		// 模板基本信息
		T02_tp_bas_inf bas_inf = null;
		// 模板编号
		String tplakey = null;
		// 模板Session编号，贯穿整个模板的各个操作
		String sessionId = null;
		// 快速检索标志(0-否，1-是)
		String fast_qry = null;
		// 是否查询数据
		boolean isQryData = false;
		// 数据库中查得的结果集
		ArrayList rsltList = null;
		// 处理转码后的结果集(格式化、超链接等)
		ArrayList disList = null;
		// 最终显示到页面的结果集（包含标题数据）
		ArrayList allRsltList = new ArrayList();
		// 返回连接
		String url = request.getContextPath() + "/avp"
				+ actionMapping.getPath() + ".do";
		// Main query page handler. With an empty session id it starts a new template session
		// (clearing all others when newsearchflag is "1"); otherwise it resumes the stored one. A
		// new query (new_qry_flag "1") reads conditions from the request and stores them, while
		// other calls reuse the stored map, so paging and returns from result pages keep the first
		// conditions. Depending on pageType it renders the condition area, the result area or
		// both, and the finally block saves the session bean back.
		AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
		ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
		I_DataChange dataChange = (I_DataChange) context.getBean("dataChange");
		DefaultOutput dop = (DefaultOutput) context.getBean("defaultOutput");
		String forT06card = request.getParameter("forT06card");
		AvpTplaPageBean pageBean = null;
		try {
			pageBean = pu.getAvpTplaPageBean(request);
			// 取得SessionId
			sessionId = pageBean.getTpla_sessionId();
			// An empty sessionId marks the first request of a new template session. The new id is
			// derived from the template key and put into the page bean, which the hidden-condition
			// HTML in the finally block is built from.
			if (sessionId.equals("")) {
				// 判断是否新检索
				if (pageBean.getNewsearchflag().equals("1")) {
					// 清除所有模板Session
					pu.clrAllAvpSession(request);
				}
				// 创建模板Session
				sessionBean = new AvpTplaSessionBean();
				tplakey = pageBean.getTplakey();
				fast_qry = pageBean.getFast_qry();
				// 获取新的Session编号
				sessionId = pu.getNewSessionId(tplakey);
				// 将Session编号放入页面Bean中
				pageBean.setTpla_sessionId(sessionId);
				// 将模板编号和快速检索标志放入模板Session中
				sessionBean.setTplakey(tplakey);
				sessionBean.setFast_qry(fast_qry);
			} else {
				// 从userSession中取得模板Session
				sessionBean = compUtil.getTplaSessionBean(request, sessionId);
				// 取得该模板编号
				tplakey = sessionBean.getTplakey();
			}
			// 取得模板相关信息
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			bas_inf = avpTplaVo.getT02_tp_bas_inf();
			// 当模板管理中模板相关信息没有生成或者生成失败时
			if (bas_inf.getTplakey() == null || bas_inf.getTplakey().equals("")) {
				ActionForward forword = new ActionForward("../public_main.jsp");
				forword.setRedirect(true);
				return forword;
			}
			// 如果是全新检索，将各条件放入Session HashMap 中
			HashMap inputVoMap = null;
			if (pageBean.getNew_qry_flag().equals("1")) {
				inputVoMap = getInputMap(avpTplaVo.getCondList(), request);
				sessionBean.setCondMap(inputVoMap);
				sessionBean.setFast_qry(pageBean.getFast_qry());
			} else {
				inputVoMap = sessionBean.getCondMap();
			}
			// fast_qry is read back from the session after the branch, so a resumed session keeps
			// the fast-query mode stored at its last new query.
			fast_qry = sessionBean.getFast_qry();
			// pageType 3 shows conditions and results on one page. A template with pagetype 1
			// (also the result when the value is missing or not numeric, through the default of
			// toInt) splits them: 2 shows results only after a page turn or a jump to results, and
			// 1 shows conditions only otherwise. For example pagetype "2" stays 3, while pagetype
			// "1" with wherefrom "trunpage" becomes 2.
			int pageType = 3;
			if (NumberUtils.toInt(bas_inf.getPagetype(), 1) == 1) {
				// 如果是跨模板之间的跳转，直接跳到结果集页面
				if (pageBean.getWherefrom().equals("trunpage")
						|| pageBean.getJump_rslt_flag().equals("1")) {
					pageType = 2;
				} else {
					pageType = 1;
				}
			}
			String labelStr = pu.getTitleHtmlStr(bas_inf.getTplaname(),
					pageType);
			request.setAttribute("labelStr", labelStr);
			// 设置输入页面的html
			if (pageType == 1
					|| pageType == 3) {
				condHtmlStr = pu.getCondHtmlStr(getInputHtmlTest_exec(request,
						avpTplaVo.getCondList(), inputVoMap, bas_inf
								.getRsltdisptype(), bas_inf.getBackexec(),
						false),
						bas_inf.getCondtype(), bas_inf.getCondnum(), avpTplaVo
								.getCondList());
				request.setAttribute("condHtmlStr", condHtmlStr);
			}
			// 判断是否需要查询数据
			if ((pageBean.getNew_qry_flag().equals("1") && NumberUtils
					.toInt(request.getParameter("jump_cond_flag")) == 0)
					|| pageBean.getWherefrom().equals("trunpage")
					|| pageBean.getJump_rslt_flag().equals("1")) {
				// Data is queried for a new query unless jump_cond_flag is a non-zero number, and
				// always on a page turn or a jump to results. A missing jump_cond_flag converts to
				// 0, so a plain new query does search.
				isQryData = true;
			}
			ArrayList showList = avpTplaVo.getShowList();
			String showkey = null;
			request.setAttribute("showList", showList);
			boolean isshow = false;
			// When the template defines display tabs, the tab to show is taken from showkey, then
			// from currshowkey (the tab of the previous render), and finally the first tab.
			// Without tabs showkey stays null and the results render as one plain list.
			if (showList.size() > 0) {
				isshow = true;
				showkey = request.getParameter("showkey");
				if (StringUtils.isEmpty(showkey)) {
					// 未指定时取上一次的showkey
					showkey = request.getParameter("currshowkey");
					if (StringUtils.isEmpty(showkey)) {
						// 如果还没有检索过，取t02_tp_show表的第一个tab
						showkey = ((T02_tp_show) showList.get(0)).getShowkey();
					}
				}
			}
			int currPage = 0;
			// pagerecnum falls back to 10 rows per page when missing or not numeric.
			int pageSize = NumberUtils
					.toInt(bas_inf.getPagerecnum(),
							10);
			// 设置翻页相关参数
			String rsltPageHtmlStr = "";

			if (pageType == 2
					|| pageType == 3) {
				// «CLOB字段»的处理
				if (bas_inf.getRsltdisptype().equals("3")) {
					// Result display type "3" bypasses the list, paging and logging steps and
					// forwards to a dedicated page whose HTML comes from getBlobRslt with the
					// stored conditions.
					request.setAttribute("htmlStr", getBlobRslt(avpTplaVo,
							inputVoMap));
					return actionMapping.findForward("clobpage");
				}
				// 设置结果集标题
				allRsltList.add(avpTplaVo.getTitleList());
				// The title row has already been added, so allRsltList holds at least one row even
				// when no query runs and rsltList stays null.
				if (isQryData) {
					isDisableCmd = false;
					// Without paging (ispage not "1") currPage stays 0 and is passed to the query
					// as is. With paging, a new query restarts at page 1 in both the page and the
					// session bean, a page turn takes the requested page and remembers it, and any
					// other entry, such as returning from a result view, resumes the page stored
					// in the session.
					if (bas_inf.getIspage().equals("1")) {
						// 第一次查询
						if (pageBean.getNew_qry_flag().equals("1")) {
							currPage = 1;
							pageBean.setCurrPage("1");
							sessionBean.setCurrPage("1");
						} else if (pageBean.getWherefrom().equals("trunpage")) {
							currPage = pageBean.getCurrPageInt();
							sessionBean.setCurrPage(pageBean.getCurrPage());
						} else {
							currPage = sessionBean.getCurrPageInt();
						}
					}
					// 添加查询日志，查询前
					String userSecretLevel = "";
					Authorization auth = this.getAuthorization(request);
					T02_tp_logDAO t02_tp_logDAO = (T02_tp_logDAO) context
							.getBean("t02_tp_logDAO");
					long beginTime = System.currentTimeMillis();
					// Log rows are written only when currPage is 0 or 1, so turning to later pages
					// adds no entries. Two rows bracket the query: qrytype "0" before it with
					// execution time "0", and qrytype "1" after it with the elapsed seconds.
					// getQrySql is called for each row. The query itself receives the stored
					// conditions passed through addFixedValMap with the request, while both log
					// rows record the stored inputVoMap.
					if (currPage <= 1) {
						T02_tp_log t02_tp_log = new T02_tp_log();
						t02_tp_log.setTplakey(bas_inf.getTplakey());
						t02_tp_log.setTplaname(bas_inf.getTplaname());
						t02_tp_log.setUsername(auth.getT00_user().getUsername());
						t02_tp_log.setRealname(auth.getT00_user().getRealname());
						t02_tp_log.setAccaddr(auth.getIpAddress());
						t02_tp_log.setQrydtt(DateUtils.getCurrTime());
						t02_tp_log.setQrycond(getInputLogStr(
								avpTplaVo.getCondList(), inputVoMap) + " ");
						t02_tp_log.setQrytype("0"); // 开始检索
						t02_tp_log.setBeginrecno("0");
						t02_tp_log.setEndrecno("0");
						t02_tp_log.setExectime("0");
						HashMap<String, String> qrysqlMap = this.getQrySql(
								avpTplaVo, request, inputVoMap);
						t02_tp_log.setQrysql(qrysqlMap.get("qrysql"));
						t02_tp_log.setAddqrysql(qrysqlMap.get("addqrysql"));
						t02_tp_logDAO.insertT02_tp_log(sqlMap, t02_tp_log);
					}
					// 取得检索结果集
					rsltList = getQryResult(avpTplaVo, addFixedValMap(request,
							inputVoMap), bas_inf.getQuerytype(), currPage,
							pageSize, fast_qry);
					// 添加查询日志，查询后
					if (currPage <= 1) {
						long endTime = System.currentTimeMillis();
						T02_tp_log t02_tp_log = new T02_tp_log();
						t02_tp_log.setTplakey(bas_inf.getTplakey());
						t02_tp_log.setTplaname(bas_inf.getTplaname());
						t02_tp_log.setUsername(auth.getT00_user().getUsername());
						t02_tp_log.setRealname(auth.getT00_user().getRealname());
						t02_tp_log.setAccaddr(auth.getIpAddress());
						t02_tp_log.setQrydtt(DateUtils.getCurrTime());
						t02_tp_log.setQrycond(getInputLogStr(
								avpTplaVo.getCondList(), inputVoMap) + " ");
						t02_tp_log.setQrytype("1"); // 结束检索
						t02_tp_log.setBeginrecno("0");
						t02_tp_log.setEndrecno("0");
						// Elapsed time is logged in whole seconds by integer division, so a 2500
						// ms query logs 2 and anything under a second logs 0.
						t02_tp_log.setExectime(String
								.valueOf((endTime - beginTime) / 1000)); // 执行时间
						HashMap<String, String> qrysqlMap = this.getQrySql(
								avpTplaVo, request, inputVoMap);
						t02_tp_log.setQrysql(qrysqlMap.get("qrysql"));
						t02_tp_log.setAddqrysql(qrysqlMap.get("addqrysql"));
						t02_tp_logDAO.insertT02_tp_log(sqlMap, t02_tp_log);
					}
					// 如果有翻页列表
					if (bas_inf.getIspage().equals("1")) {
						int totalNum = 0;
						// A fast query gets a page bar without a total. Otherwise, on page 1 the
						// first element of rsltList is the total record count as a string: it is
						// parsed, stored in the session for later pages and removed so only data
						// rows remain. Later pages read the total from the session, so they rely
						// on page 1 having run in this session. For example a first element "137"
						// with 10 rows per page stores 137 and leaves the data rows.
						if (fast_qry.equals("1")) {
							// 如果是快速检索
							rsltPageHtmlStr = getFastPageInfoStr(currPage, url,
									"");
						} else {
							if (currPage == 1 && rsltList.size() >= 1) {
								// 第一次检索，其他需要取总记录数通过session sessionBean取
								totalNum = NumberUtils.toInt((String) rsltList
										.get(0));
								sessionBean.setTotalRow(totalNum);
								rsltList.remove(0);
							} else {
								totalNum = sessionBean.getTotalRow();
							}
							// setIntPageSize is called before getPageInfoStr, which takes no page
							// size argument of its own.
							setIntPageSize(pageSize);
							rsltPageHtmlStr = getPageInfoStr(totalNum,
									currPage, url, "");
						}
					}
					// 创建显示数据：按用户密级脱敏后进行转码处理
					userSecretLevel = this.getAuthBean(request).getAuthToken()
							.getT00_user().getSecretlevel();
					// Rows are desensitized for the user's secret level before getDispListOfList,
					// so the display conversion, including jump links, works on the masked values.
					desensitize.desensitize(userSecretLevel,
							avpTplaVo.getDisList(), rsltList);
					disList = dataChange.getDispListOfList(avpTplaVo
							.getDisList(), rsltList, avpTplaVo.getJumpMap(),
							avpTplaVo.getJumpCondMap());
					allRsltList.addAll(disList);
				}
				// 结果组件的html处理
				LinkedHashMap<String, String> rsltMap = null;
				// The result HTML is built only when a query ran; otherwise rsltMap stays null and
				// only the title row exists.
				if (rsltList != null) {
					String rsltHtmlStr = "";
					String listkey = "";
					String chartkey = "";
					if (isshow) {
						// The tab loop stops at the first tab whose showkey matches. If none
						// matches, listkey and chartkey stay empty and the tab map holds nothing.
						rsltMap = new LinkedHashMap<String, String>();
						// 取得展现页题的listkey和chartkey
						for (int i = 0; i < showList.size(); i++) {
							T02_tp_show t02_tp_show = (T02_tp_show) showList
									.get(i);
							// 页签对应ID
							if (t02_tp_show.getShowkey().equals(showkey)) {
								listkey = t02_tp_show.getListkey();
								chartkey = t02_tp_show.getChartkey();
								request.setAttribute("t02_tp_show",
										t02_tp_show);
								break;
							}
						}
						// 设置结果
						if (StringUtils.isNotEmpty(listkey)) {
							// The listkey prefix picks the renderer: T builds an HTML list into
							// rsltMap under "list", P computes a report through setReportList, and
							// S a statistics table through setstatisList. The last two publish
							// their own request attributes instead of a rsltMap entry.
							if (listkey.startsWith("T")) {// 普通列表，P：报表，S：复杂统计
								String dataHtmlStr = dop.getRsltBodyHtmlStr(
										allRsltList, avpTplaVo.getAlignList(),
										bas_inf.getRsltdisptype(), isQryData);
								rsltHtmlStr = dop.getResultHtml(dataHtmlStr,
										rsltPageHtmlStr);
								rsltMap.put("list", rsltHtmlStr);
							} else if (listkey.startsWith("P")) {// 报表
								setReportList(request, rsltList, avpTplaVo,
										errors, listkey);
							} else if (listkey.startsWith("S")) {// 复杂统计
								setstatisList(request, avpTplaVo, errors,
										listkey);
							}
						}
						// 设置图表
						if (StringUtils.isNotEmpty(chartkey)) {
							// The chart HTML receives the session id and a compressed form of the
							// session bean along with the chosen chart key.
							String chartHtmlStr = dop.getChartHtml(avpTplaVo
									.getChartList(), sessionId, compUtil
									.compress(sessionBean), chartkey);
							rsltMap.put("chart", chartHtmlStr);
						}
					} else {
						String dataHtmlStr = dop.getRsltBodyHtmlStr(
								allRsltList, avpTplaVo.getAlignList(), bas_inf
										.getRsltdisptype(), isQryData);
						rsltHtmlStr = dop.getResultHtml(dataHtmlStr,
								rsltPageHtmlStr);
						request.setAttribute("rsltHtmlStr", rsltHtmlStr);
					}
				}
				request.setAttribute("currshowkey", showkey);
				request.setAttribute("rsltMap", rsltMap);
				// For the card view the row count includes the title row, so an empty result still
				// reports 1.
				if ("forT06card".equals(forT06card)) {
					request.setAttribute("allRsltListSize", allRsltList.size());
				}
			}

			// 设置命令行的html
			cmdHtmlStr = pu
					.getCmdHtmlStr(sessionId, pageType, bas_inf.getRsltmode(),
							pageBean.getPop_win_flag(), isDisableCmd);
			// isDisableCmd is false only when a query ran, so on a condition-only render the
			// command bar is built with its commands disabled.
			request.setAttribute("cmdHtmlStr", cmdHtmlStr);

			// 设置CUS的Html,如果不是查询页面
			if (pageType == 2
					|| pageType == 3) {
				Map cusActionHtmlMap = pu.getCUSActionHtml(avpTplaVo, pageBean
						.getPop_win_flag(), isDisableCmd);
				request.setAttribute("up", cusActionHtmlMap.get("up"));
				request.setAttribute("down", cusActionHtmlMap.get("down"));
				request.setAttribute("script", cusActionHtmlMap.get("script"));
			}
			// Line breaks in the function description become <br> tags before the base info is put
			// on the request for HTML display.
			bas_inf.setFundes(StringUtils
					.replace(bas_inf.getFundes(), "\n", "<br>"));
			// 将基础信息对象传入页面
			request.setAttribute("t02_tp_bas_inf", bas_inf);

			// The card-view call passes its card and table parameters straight through to the page
			// and later uses a separate success forward.
			if ("forT06card".equals(forT06card)) {
				String tablecode = request.getParameter("tablecode");
				String buscode = request.getParameter("buscode");
				String toBack = request.getParameter("toBack");
				request.setAttribute("forT06card", forT06card);
				request.setAttribute("tplakey", tplakey);
				request.setAttribute("tablecode", tablecode);
				request.setAttribute("buscode", buscode);
				request.setAttribute("toBack", toBack);

				String cshowtype = request.getParameter("cshowtype");
				String cardId = request.getParameter("cardId");
				String tcode = request.getParameter("tcode");
				String tcatecode = request.getParameter("tcatecode");
				String ccols = request.getParameter("ccols");
				String cdatasource = request.getParameter("cdatasource");
				String fromDataTemp = request.getParameter("fromDataTemp");
				String fromType = request.getParameter("fromType");
				request.setAttribute("fromType", fromType);
				request.setAttribute("fromDataTemp", fromDataTemp);
				request.setAttribute("cdatasource", cdatasource);
				request.setAttribute("cshowtype", cshowtype);
				request.setAttribute("cardId", cardId);
				request.setAttribute("tcode", tcode);
				request.setAttribute("tcatecode", tcatecode);
				request.setAttribute("ccols", ccols);
			}

			InputButtonHtml ibh = (InputButtonHtml) context.getBean("input_button");
			request.setAttribute("ishelp", ibh.getIs_help_button());

		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
					"error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		} finally {
			// The finally block runs on every exit, including the redirect and clobpage returns:
			// it stores the hidden-condition HTML, writes the session bean back under its id and
			// passes the three result lists to cleanList. An IOException while storing is only
			// printed, so the chosen forward is still returned.
			try {
				request.setAttribute("hideCondHtmlStr", pu
						.getHideCondHtmlStr(pageBean));
				// 将模板Session重新放入Session
				compUtil.setTplaSessionBean(request, sessionId, sessionBean);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// 清理结果集
			cleanList(rsltList);
			cleanList(disList);
			cleanList(allRsltList);
		}
		// The card view and the ordinary view differ only in the success forward chosen here.
		if ("forT06card".equals(forT06card)) {
			return actionMapping.findForward("successForT06_card");
		} else {
			return actionMapping.findForward("success");
		}
	}

	
	/**
	 * <p>核查测试</p>
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward performTpla_chk_main_test(ActionMapping mapping,
	ActionForm form,HttpServletRequest request,HttpServletResponse response){

		// Test-run variant of the main query page. It differs in a few steps: a new session syncs
		// the template's cache entry before reading it, an ungenerated template forwards to
		// failure2, the condition HTML is built with the test flag true, only the after-query log
		// row is written, and a pop-up run (pop_win_flag "1") sets the template's tplastat to "1".
		// If anything fails after that step began, the catch sets tplastat back to "0".
		ActionErrors errors = new ActionErrors();
		AvpTplaSessionBean sessionBean = null;
		String cmdHtmlStr = null;
		String condHtmlStr = null;
		boolean isDisableCmd = true;

		T02_tp_bas_inf bas_inf = null;
		String tplakey = null;
		String sessionId = null;
		String fast_qry = null;
		boolean isQryData = false;
		ArrayList allRsltList = new ArrayList();
		ArrayList rsltList = null;
		ArrayList disList = null;
		String url = request.getContextPath() + "/avp" + mapping.getPath() + ".do";
		AvpCacheMgr avpCm = (AvpCacheMgr)context.getBean("avpCm");
		ParmHtmlUtils pu = (ParmHtmlUtils)context.getBean("parmUtils");
		I_DataChange dataChange = (I_DataChange) context.getBean("dataChange");
		DefaultOutput dop = (DefaultOutput) context.getBean("defaultOutput");
	  	T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO");
	  	T02_tp_bas_inf currentT02_tp_bas_inf = new T02_tp_bas_inf();
		AvpTplaPageBean pageBean = null;
		try {
			pageBean = pu.getAvpTplaPageBean(request);
			// The current page number is exposed first, so the page has it even when a later step
			// fails.
			request.setAttribute("currPage",pageBean.getCurrPage());
			sessionId = pageBean.getTpla_sessionId();
			if (sessionId.equals("")) {
				if(pageBean.getNewsearchflag().equals("1"))
					pu.clrAllAvpSession(request);
				sessionBean = new AvpTplaSessionBean();
				tplakey = pageBean.getTplakey();
		        sessionId = pu.getNewSessionId(tplakey);
		        pageBean.setTpla_sessionId(sessionId);
				sessionBean.setTplakey(tplakey);
				sessionBean.setFast_qry(pageBean.getFast_qry());
				// syncAvpCache for the template runs only when a new session starts, before the
				// cached AvpTplaDto is read below; resumed sessions read the cache without it.
				avpCm.syncAvpCache(tplakey);
			} else {
				sessionBean = compUtil.getTplaSessionBean(request, sessionId);
				tplakey = sessionBean.getTplakey();
			}
			// 获取基本信息类
			AvpTplaDto  avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			bas_inf = avpTplaVo.getT02_tp_bas_inf();
			// This variant forwards to failure2 instead of redirecting to the public main page,
			// and the finally block still runs.
			if (bas_inf.getTplakey() == null  || bas_inf.getTplakey().equals(""))
				return mapping.findForward("failure2");

			HashMap inputVoMap = null;
			// 获得查询条件对象
			if (pageBean.getNew_qry_flag().equals("1")) {
				inputVoMap = getInputMap(avpTplaVo.getCondList(),request);
				sessionBean.setCondMap(inputVoMap);
				sessionBean.setFast_qry(pageBean.getFast_qry());
	        } else {
	        	inputVoMap = sessionBean.getCondMap();
	        }
	        fast_qry = sessionBean.getFast_qry();
	        int pageType = 3;
	        //如果界面是查询界面，并且查询界面的页面分割，1构成，2输出，3整体
	        if(NumberUtils.toInt(bas_inf.getPagetype(),1)==1){
	        	//如果是翻页或者是从输出界面返回的，则显示输出界面
		        if(pageBean.getWherefrom().equals("trunpage")||pageBean.getJump_rslt_flag().equals("1")){
		        	pageType = 2;
				}
		        else{
		        	pageType =1;
		        }
	        }
	        String labelStr = pu.getTitleHtmlStr(bas_inf.getTplaname(),pageType);
	        request.setAttribute("labelStr",labelStr);
			if (pageType == 1 || pageType == 3){
	        	// 获得条件字符串
	        	condHtmlStr = pu.getCondHtmlStr(getInputHtmlTest_exec(request,avpTplaVo.getCondList(),inputVoMap,bas_inf.getRsltdisptype(),bas_inf.getBackexec(),true),bas_inf.getCondtype(),bas_inf.getCondnum(),avpTplaVo.getCondList());
				request.setAttribute("condHtmlStr",condHtmlStr);
	        }
	        if (pageBean.getNew_qry_flag().equals("1") &&  NumberUtils.toInt(request.getParameter("jump_cond_flag")) == 0
					   || pageBean.getWherefrom().equals("trunpage")
					   || pageBean.getJump_rslt_flag().equals("1")){
				isQryData = true;
			}
	        ArrayList showList = avpTplaVo.getShowList();
	        String showkey = null;
	        request.setAttribute("showList",showList);
	        boolean isshow = false;
	        if(showList !=null && showList.size()>0){
	        	isshow = true;
	        	showkey = request.getParameter("showkey");
		        if(StringUtils.isEmpty(showkey)){
		        	showkey = request.getParameter("currshowkey");
		        	if(StringUtils.isEmpty(showkey)){
		        		showkey = ((T02_tp_show)showList.get(0)).getShowkey();
		        	}
		        }
	        }
			int currPage = 0;
			int pageSize = NumberUtils.toInt(bas_inf.getPagerecnum(), 10);
			String rsltPageHtmlStr = "";
			if (pageType == 2 || pageType==3){
				if(bas_inf.getRsltdisptype().equals("3")){
					request.setAttribute("htmlStr", getBlobRslt(avpTplaVo, inputVoMap));
					return mapping.findForward("clobpage");
				}
			    allRsltList.add(avpTplaVo.getTitleList());
			    if (isQryData) {
					isDisableCmd = false;
			    	if (bas_inf.getIspage().equals("1")) {
						if (pageBean.getNew_qry_flag().equals("1")) {
							// 新的查询
							currPage = 1;
							pageBean.setCurrPage("1");
							sessionBean.setCurrPage("1");
						} else {
							if (pageBean.getWherefrom().equals("trunpage")) {
								// 统翻页进入
								currPage = pageBean.getCurrPageInt();
								sessionBean.setCurrPage(pageBean.getCurrPage());
							} else {
								// 从结果返回的
								currPage = sessionBean.getCurrPageInt();
							}
						}
					}
			    	// The timer starts right before the query, so the logged time covers only the
			    	// getQryResult call.
			    	long beginTime = System.currentTimeMillis();
			    	// 查询数据库
			    	rsltList = getQryResult
			    		(avpTplaVo, addFixedValMap(request,inputVoMap), 
			    				bas_inf.getQuerytype(), currPage, pageSize, fast_qry);

			    	// Only one log row, qrytype "1" with the elapsed seconds, is written here, and
			    	// only on page 0 or 1.
			    	if(currPage<=1){
			    		long endTime = System.currentTimeMillis();
				    	// 做日志表
				    	Authorization auth =this.getAuthorization(request);
						T02_tp_logDAO t02_tp_logDAO = (T02_tp_logDAO)context.getBean("t02_tp_logDAO");
				    	T02_tp_log t02_tp_log = new T02_tp_log();
				    	t02_tp_log.setTplakey(bas_inf.getTplakey());
				    	t02_tp_log.setTplaname(bas_inf.getTplaname());
				    	t02_tp_log.setUsername(auth.getT00_user().getUsername());
				    	t02_tp_log.setRealname(auth.getT00_user().getRealname());
				    	t02_tp_log.setAccaddr(auth.getIpAddress());
				    	t02_tp_log.setQrydtt(DateUtils.getCurrTime());
				    	String inputStr = getInputLogStr(avpTplaVo.getCondList(), inputVoMap)+" ";
				    	t02_tp_log.setQrycond(inputStr);
				    	t02_tp_log.setQrytype("1");
				    	t02_tp_log.setBeginrecno("0");
				    	t02_tp_log.setEndrecno("0");
				    	t02_tp_log.setExectime((endTime-beginTime)/1000+"");
				        HashMap<String, String> qrysqlMap = getQrySql(avpTplaVo, request, inputVoMap);
				        t02_tp_log.setQrysql(qrysqlMap.get("qrysql"));
				        t02_tp_log.setAddqrysql(qrysqlMap.get("addqrysql"));
				    	t02_tp_logDAO.insertT02_tp_log(this.sqlMap, t02_tp_log);
			    	}
			    	
			    	// pop_win_flag is converted with toString, so it must be non-null here.
			    	// currentT02_tp_bas_inf receives the template key just before the status
			    	// update, and that key is what the catch block tests before reverting the
			    	// status.
			    	if("1".equals(pageBean.getPop_win_flag().toString())){
			    		currentT02_tp_bas_inf.setTplakey(tplakey);
						currentT02_tp_bas_inf.setTplastat("1");
				    	t02_tp_bas_infDAO.modifyT02_tp_bas_inf_tplastat(this.sqlMap, currentT02_tp_bas_inf);
			    	}
			    	if (bas_inf.getIspage().equals("1")) {
			    		int totalNum = 0;
			    		if (fast_qry.equals("1")) {
			    			rsltPageHtmlStr = getFastPageInfoStr(currPage,url,"");
			    		} else {
			    			 if (currPage == 1 && rsltList.size() >= 1) {
					    			// 获取记录总数
					    			totalNum = NumberUtils.toInt((String)rsltList.get(0));
					    			sessionBean.setTotalRow(totalNum);
					    			rsltList.remove(0);
					    		} else {
					    			totalNum = sessionBean.getTotalRow();
					    		}
			   	    			setIntPageSize(pageSize);
					    		rsltPageHtmlStr = getPageInfoStr(totalNum,currPage,url,"");
			    		    }
			    	    }
			    	// 对结果集敏感数据进行脱密处理
			    	String userSecretLevel =this.getAuthBean(request).getAuthToken().getT00_user().getSecretlevel();
		    		desensitize.desensitize(userSecretLevel, avpTplaVo.getDisList(), rsltList);
			        // 数据转换
			    	disList = dataChange.getDispListOfList
			        	(avpTplaVo.getDisList(),rsltList,avpTplaVo.getJumpMap(),avpTplaVo.getJumpCondMap());
			    	allRsltList.addAll(disList);
			        }
			    LinkedHashMap<String,String> rsltMap = null;
			    if (rsltList != null){
			        String rsltHtmlStr = "";
			        String listkey ="";
			        String chartkey = "";
			        if(isshow){
			        	rsltMap = new LinkedHashMap();
			        	for(int i=0;i<showList.size();i++){
			        		T02_tp_show t02_tp_show = (T02_tp_show)showList.get(i);
			        		if(t02_tp_show.getShowkey().equals(showkey)){
			        			listkey = t02_tp_show.getListkey();
			        			chartkey = t02_tp_show.getChartkey();
			        			request.setAttribute("t02_tp_show",t02_tp_show);
			        			break;
			        		}
			        	}
			        		
			        if(StringUtils.isNotEmpty(listkey)){
			        	if(listkey.startsWith("T")){
					        // 组结果字符串
						    String dataHtmlStr = dop.getRsltBodyHtmlStr(allRsltList, avpTplaVo.getAlignList(),bas_inf.getRsltdisptype(),isQryData);
						    rsltHtmlStr = dop.getResultHtml(dataHtmlStr,rsltPageHtmlStr);
						    rsltMap.put("list",rsltHtmlStr);
				        }else if(listkey.startsWith("P")){
				        	setReportList(request,rsltList,avpTplaVo,errors,listkey);
				        }else if(listkey.startsWith("S")){
				        	setstatisList(request,avpTplaVo,errors,listkey);
				        }
			        }
			        if(StringUtils.isNotEmpty(chartkey)){
			        	String chartHtmlStr = dop.getChartHtml(avpTplaVo.getChartList(),sessionId,compUtil.compress(sessionBean),chartkey);
			        	rsltMap.put("chart",chartHtmlStr);
				    }
			      }else{
			    	    String dataHtmlStr = dop.getRsltBodyHtmlStr(allRsltList, avpTplaVo.getAlignList(),bas_inf.getRsltdisptype(),isQryData);
			    	    rsltHtmlStr = dop.getResultHtml(dataHtmlStr,rsltPageHtmlStr);
			    	    request.setAttribute("rsltHtmlStr", rsltHtmlStr);
			          }
			    }
			    request.setAttribute("currshowkey", showkey);
			    request.setAttribute("rsltMap", rsltMap);
			}
			cmdHtmlStr = pu.getCmdHtmlStr(sessionId, pageType, bas_inf.getRsltmode(), 
					pageBean.getPop_win_flag(), isDisableCmd);

		    request.setAttribute("cmdHtmlStr",cmdHtmlStr);

			if (pageType == 2|| pageType==3){
				Map cusActionHtmlMap = pu.getCUSActionHtml(avpTplaVo, pageBean.getPop_win_flag(), isDisableCmd);
				request.setAttribute("up", cusActionHtmlMap.get("up"));
				request.setAttribute("down", cusActionHtmlMap.get("down"));
				request.setAttribute("script", cusActionHtmlMap.get("script"));
			}

			bas_inf.setFundes(StringUtils.replace(bas_inf.getFundes(), "\n","<br>"));
		    request.setAttribute("t02_tp_bas_inf",bas_inf);
		    InputButtonHtml ibh = (InputButtonHtml)context.getBean("input_button");
		    request.setAttribute("ishelp",ibh.getIs_help_button());

		} catch (Exception e) {
			e.printStackTrace();
			// Because the key is set just before the status update, the revert is skipped for
			// failures that happen earlier. An error during the revert is printed and the first
			// exception's message is still shown.
			try{
		    	if(currentT02_tp_bas_inf.getTplakey() == null || "".equals(currentT02_tp_bas_inf.getTplakey())){
		    		
		    	}else{
		    		currentT02_tp_bas_inf.setTplastat("0");
		    	    t02_tp_bas_infDAO.modifyT02_tp_bas_inf_tplastat(this.sqlMap, currentT02_tp_bas_inf);
		    	}
            }catch(Exception exp){
            	exp.printStackTrace();
            }
		    errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",e.getMessage()));
			saveMessages(request, errors);
			return mapping.findForward("failure");
		} finally {
			try{
				request.setAttribute("hideCondHtmlStr",pu.getHideCondHtmlStr(pageBean));
				compUtil.setTplaSessionBean(request, sessionId, sessionBean);
			} catch (IOException e) {
				e.printStackTrace();
			}
			cleanList(rsltList);
			cleanList(disList);
			cleanList(allRsltList);
		}
		return mapping.findForward("success");
	}

	

	/***
	 * 查证模型后台执行主方法
	 * 主要功能:
	 * 获得查询条件,并生成后台执行的下载任务
	 * 按照查询条件生成html形式的条件
	 * 生成命令条命令bar菜单
	 */
	public ActionForward performTpla_chk_main_backexecDo(
			ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {
		// Queues the query as a background task instead of running it. After the same session and
		// condition handling as the main page, it collects a header map (factMap) and an ordered
		// list of parameter rows, each with para_code, subnum and para_val, and saves them through
		// AvpDownloadService under a new download key. No data is queried here and isDisableCmd
		// stays true. Success writes an operation log entry and sets a message telling the user
		// the task was created.
		ActionErrors errors = new ActionErrors();
		AvpTplaSessionBean sessionBean=null;
		String cmdHtmlStr=null;
		String condHtmlStr=null;
		boolean isDisableCmd=true;//判读command 是否有效
		T02_tp_bas_inf bas_inf=null;
		String tplakey = null;
		String sessionId = null;
		String fast_qry=null;
		boolean isQryData=false;//新查询、翻页或跳转结果页时为true
		ArrayList allRsltList=new ArrayList();//所有返回的结果集
		ArrayList rsltList=null;//每一个结果集
		ArrayList disList=null;//结果集对应的所有disp_dto
		
		OperateLog operatelog = (OperateLog)context.getBean("operatelog");
		String actionPath = request.getContextPath()+"/avp"+actionMapping.getPath()+".do";
		AvpCacheMgr avpCm=(AvpCacheMgr)context.getBean("avpCm");
		ParmHtmlUtils pu=(ParmHtmlUtils)context.getBean("parmUtils");
		AvpDownloadService avp= (AvpDownloadService) context.getBean("avpDownloadService");
		//附加新增的dao
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
	
		T01_db_linkDAO t01_db_linkDAO = (T01_db_linkDAO) context.getBean("t01_db_linkDAO");
		
		//定义附加的IDTO
		T02_tp_bas_inf currentT02_tp_bas_inf = new T02_tp_bas_inf();
		AvpTplaPageBean pageBean=null;
		
		ArrayList<HashMap<String,String>> paraList = new ArrayList<HashMap<String,String>>();
		HashMap<String,String> factMap = new HashMap<String,String>();
		HashMap<String,String> paraMap = new HashMap<String,String>();
		
		try {
			pageBean=pu.getAvpTplaPageBean(request);
			
			request.setAttribute("currPage", pageBean.getCurrPage());
			sessionId = pageBean.getTpla_sessionId();
			if (sessionId.equals("")) {// 尚无会话时新建会话bean
						if (pageBean.getNewsearchflag().equals("1")) {// 切换查询功能时
							pu.clrAllAvpSession(request);
						}
						
						sessionBean = new AvpTplaSessionBean();
						
						tplakey = pageBean.getTplakey();
						sessionId = pu.getNewSessionId(tplakey);
						
						pageBean.setTpla_sessionId(sessionId);
						sessionBean.setTplakey(tplakey);
						sessionBean.setFast_qry(pageBean.getFast_qry());
			} else {
			
				sessionBean = compUtil.getTplaSessionBean(request,sessionId);
				tplakey = sessionBean.getTplakey();
			}
					
			
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);// 获得模型缓存对象信息(obj)
			bas_inf = avpTplaVo.getT02_tp_bas_inf();
			if(bas_inf.getTplakey()==null || bas_inf.getTplakey().equals("")){
				return actionMapping.findForward("failure2");
			}
			HashMap inputVoMap=null;
	
			if (pageBean.getNew_qry_flag().equals("1")) {// 只要是按下按钮将执行查询操作,重新生成inputVoMap
				inputVoMap = getInputMap(avpTplaVo.getCondList(), request);
				sessionBean.setCondMap(inputVoMap);
				sessionBean.setFast_qry(pageBean.getFast_qry());
			} else {
				inputVoMap = sessionBean.getCondMap();
				
			}
			// sort_cond comes only from the session, that is from the last sort request, and may
			// be null.
			String[] sort_cond=sessionBean.getSort_cond();
			fast_qry=sessionBean.getFast_qry();
			int pageType=3;
			//确定页面显示格式
			if(NumberUtils.toInt(bas_inf.getPagetype(), 1)==1){
				if(pageBean.getWherefrom().equals("trunpage") || pageBean.getJump_rslt_flag().equals("1")){
					pageType=2;
				}else{
					pageType=1;
				}
			}
			
			//主模板
			String labelStr=pu.getTitleHtmlStr(bas_inf.getTplaname(), pageType);
			request.setAttribute("labelStr", labelStr);
			if(pageType==1 || pageType==3){
				condHtmlStr = pu.getCondHtmlStr(getInputHtmlTest_exec(request,avpTplaVo.getCondList(), inputVoMap,bas_inf.getRsltdisptype(),bas_inf.getBackexec(),false),
												bas_inf.getCondtype(), bas_inf.getCondnum(), avpTplaVo.getCondList());  //针对查询条件的显示类型
				request.setAttribute("condHtmlStr", condHtmlStr);			
			}
			

				if ((pageBean.getNew_qry_flag().equals("1") && NumberUtils.toInt(request.getParameter("jump_cond_flag"))==0)
						|| pageBean.getWherefrom().equals("trunpage")
						|| pageBean.getJump_rslt_flag().equals("1")) {
					
					isQryData=true;
					
			}
			
			//生成任务执行机构
				//设定执行参数
				
				factMap.put("businesskey", Constants.BUSINESSKEY_BACKEXEC);
				// Header fields identify the task: business key and task type constants, today's
				// date, the requesting user, the template key, and a description made of 查证模型_,
				// the template key and today's date with its dashes removed.
				factMap.put("statisticdate", DateUtils.getCurrDate());
				factMap.put("creatuser", getAuthorization(request).getT00_user().getUsername());
				factMap.put("objkey", tplakey);
				factMap.put("objdes", "查证模型_"+tplakey+"_"+DateUtils.getCurrDate().replaceAll("-", ""));
				factMap.put("tasktype", Constants.TASKTYPE_AVP);
				
				// The first parameter row carries the template's query connection code under
				// dbquery; the rows after it name the template, its exec-query settings with
				// recstat "1", the select column's display type, and the template key again.
				paraMap.put("para_code","dbquery");
				paraMap.put("subnum","");
				paraMap.put("para_val", avpTplaVo.getT02_tp_bas_inf().getQryconncd());
				paraList.add(paraMap);
				
	
				// map传递查询的条件数据
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","disquery_map");
				paraMap.put("subnum","tplakey");
				paraMap.put("para_val",tplakey);
				paraList.add(paraMap);
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","disquery_map");
				paraMap.put("subnum","outcolkey");
				paraMap.put("para_val","");
				paraList.add(paraMap);
				

				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","disptype");
				paraMap.put("subnum","");
				// disptype is an empty string when the template has no select column.
				if(avpTplaVo.existSelectColumn()){
					paraMap.put("para_val",avpTplaVo.getSelectColumn().getDisptype());
				}else{
					paraMap.put("para_val","");
				}
				paraList.add(paraMap);
				
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","t02_tp_exec_qry");
				paraMap.put("subnum","tplakey");
				paraMap.put("para_val",tplakey);
				paraList.add(paraMap);
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","t02_tp_exec_qry");
				paraMap.put("subnum","recstat");
				paraMap.put("para_val","1");
				paraList.add(paraMap);
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","t02_tp_exec_qry");
				paraMap.put("subnum","ismainquery");
				paraMap.put("para_val","");
				paraList.add(paraMap);
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","t02_tp_exec_qry");
				paraMap.put("subnum","execseq");
				paraMap.put("para_val","");
				paraList.add(paraMap);
				
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","tplakey");
				paraMap.put("subnum","");
				paraMap.put("para_val",tplakey);
				paraList.add(paraMap);
				
				Set<?> set;
				Iterator<?> it;
				Map.Entry input;
				// Each stored condition becomes one inputVoMap row with the condition name in
				// subnum. A fresh map is created per row because paraList keeps references, and
				// reusing one map would leave every row holding the last values. Keys and values
				// are cast to String, so a non-string condition value throws ClassCastException
				// and the task is not saved.
				set = inputVoMap.entrySet();
				it = set.iterator();
				while (it.hasNext()) {
					input = (Map.Entry) it.next();
					paraMap = new HashMap<String,String>();
					paraMap.put("para_code","inputVoMap");
					paraMap.put("subnum",(String) input.getKey());
					paraMap.put("para_val",(String) input.getValue());
					paraList.add(paraMap);
				}
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","sort_cond");
				paraMap.put("subnum","");
				// sort_cond is flattened by Arrays.toString and then stripped of brackets and
				// whitespace: {"COL1", "COL2 DESC"} gives "[COL1, COL2 DESC]" and then
				// "COL1,COL2DESC". A null array becomes the text "null".
				paraMap.put("para_val",Arrays.toString(sort_cond).replaceAll("[\\[\\]\\s]", ""));
				paraList.add(paraMap);
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","userSecretLevel");
				paraMap.put("subnum","");
				paraMap.put("para_val", getAuthBean(request).getAuthToken().getT00_user().getSecretlevel());
				paraList.add(paraMap);
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","tplaname");
				paraMap.put("subnum","");
				paraMap.put("para_val",avpTplaVo.getT02_tp_bas_inf().getTplaname());
				paraList.add(paraMap);
				
				// Tablespace and database user both come from the db-link record for the
				// template's connection code, looked up separately for each of the two rows.
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","tablespace");
				paraMap.put("subnum","");
				paraMap.put("para_val",t01_db_linkDAO.getT01_db_link_tspace(sqlMap,avpTplaVo.getT02_tp_bas_inf().getQryconncd()).getItablespace());
				paraList.add(paraMap);
				
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","auth");
				paraMap.put("subnum","username");
				paraMap.put("para_val",getAuthorization(request).getT00_user().getUsername());
				paraList.add(paraMap);
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","auth");
				paraMap.put("subnum","realname");
				paraMap.put("para_val",getAuthorization(request).getT00_user().getRealname());
				paraList.add(paraMap);
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","auth");
				paraMap.put("subnum","address");
				paraMap.put("para_val",getAuthorization(request).getIpAddress());
				paraList.add(paraMap);
				
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","dbuser");
				paraMap.put("subnum","");
				paraMap.put("para_val",t01_db_linkDAO.getT01_db_link_tspace(sqlMap,avpTplaVo.getT02_tp_bas_inf().getQryconncd()).getDbuser());
				paraList.add(paraMap);
				
				// The download key is "D", today's date without dashes and the next value of the
				// T18_download__KEY sequence. A failure here or in save goes to the catch, so the
				// page reports an error instead of a queued task.
				String dloadkey = "D"+DateUtils.getCurrDate().replaceAll("-", "")+getSequenceNextVal("T18_download__KEY");
				avp.save(sqlMap,factMap,paraList,dloadkey);
			
			cmdHtmlStr=pu.getCmdHtmlStr(sessionId,pageType,
					bas_inf.getRsltmode(),pageBean.getPop_win_flag(),isDisableCmd);
			request.setAttribute("cmdHtmlStr", cmdHtmlStr);					
			if(pageType==2 || pageType==3){
				Map cusActionHtmlMap=pu.getCUSActionHtml(avpTplaVo,pageBean.getPop_win_flag(),isDisableCmd);
				request.setAttribute("up", cusActionHtmlMap.get("up"));
				request.setAttribute("down", cusActionHtmlMap.get("down"));
				request.setAttribute("script",cusActionHtmlMap.get("script"));
			}
			bas_inf.setFundes(StringUtils.replace(bas_inf.getFundes(),"\n","<br>"));
			request.setAttribute("t02_tp_bas_inf", bas_inf);
			
			InputButtonHtml ibh = (InputButtonHtml) context.getBean("input_button");
			request.setAttribute("ishelp",ibh.getIs_help_button());
			
			//记录日志
			operatelog.writelog(this.getAuthorization(request), "210220", tplakey, bas_inf.getTplaname(), "1", "后台执行");
			// This message and the operation log entry above are reached only after save returned,
			// since any earlier exception jumps to the catch.
			request.setAttribute("show_message","后台执行任务已生成，请等待任务执行完毕，查看数据");
		} catch (Exception e) {
			e.printStackTrace();
			/**
			 * 出错时将对应模型的操作标记设置为"0"
			 */
			try {

				if (currentT02_tp_bas_inf.getTplakey()!=null && !"".equals(currentT02_tp_bas_inf.getTplakey())) {
					currentT02_tp_bas_inf.setTplastat("0");
					t02_tp_bas_infDAO.modifyT02_tp_bas_inf_tplastat(sqlMap, currentT02_tp_bas_inf);
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			} 
			errors.add(ActionErrors.GLOBAL_MESSAGE,new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		} finally {
			// The session bean is saved back on every exit, so conditions entered with this
			// request stay stored even when the task could not be queued.
			try {				
				request.setAttribute("hideCondHtmlStr",pu.getHideCondHtmlStr(pageBean));
				compUtil.setTplaSessionBean(request, sessionId, sessionBean);
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			cleanList(rsltList);
			cleanList(disList);
			cleanList(allRsltList);
			
		}
		
	
		return actionMapping.findForward("success");
	}
	
	public ActionForward performTpla_chk_main_testBackexecDo(
			ActionMapping actionError, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// Test counterpart of the background handler: it builds the same task header and parameter
		// rows and saves them the same way, but the condition HTML is built with the test flag
		// true. The ActionMapping parameter is named actionError here and is used for the URL and
		// all forwards.
		ActionErrors errors = new ActionErrors();
		AvpTplaSessionBean sessionBean = null;
		String cmdHtmlStr = null;
		String condHtmlStr = null;
		boolean isDisableCmd = true;
		T02_tp_bas_inf bas_inf = null;
		String tplakey = null;
		String sessionId = null;
		String fast_qry = null;
		boolean isQryData = false;
		ArrayList allRsltList = new ArrayList();
		ArrayList rsltList = null;
		ArrayList disList = null;
		OperateLog operatelog = (OperateLog) context.getBean("operatelog");
		String requestUrl = new StringBuilder(
				String.valueOf(request.getContextPath())).append("/avp")
				.append(actionError.getPath()).append(".do").toString();
		AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
		ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
		AvpDownloadService avp = (AvpDownloadService) context
				.getBean("avpDownloadService");
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context
				.getBean("t02_tp_bas_infDAO");
		T01_db_linkDAO t01_db_linkDAO = (T01_db_linkDAO) context
				.getBean("t01_db_linkDAO");
		T02_tp_bas_inf currentT02_tp_bas_inf = new T02_tp_bas_inf();
		AvpTplaPageBean pageBean = null;
		ArrayList<HashMap<String, String>> paraList = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> factMap = new HashMap<String, String>();
		HashMap<String, String> paraMap = new HashMap<String, String>();
		try {
			pageBean = pu.getAvpTplaPageBean(request);
			request.setAttribute("currPage", pageBean.getCurrPage());
			sessionId = pageBean.getTpla_sessionId();
			
			if (sessionId.equals("")) {
				if ((pageBean.getNewsearchflag()).equals("1")) {
					pu.clrAllAvpSession(request);
				}
				sessionBean = new AvpTplaSessionBean();
				tplakey = pageBean.getTplakey();
				sessionId = pu.getNewSessionId(tplakey);
				pageBean.setTpla_sessionId(sessionId);
				sessionBean.setTplakey(tplakey);
				sessionBean.setFast_qry(pageBean.getFast_qry());
			} else {
				sessionBean = compUtil.getTplaSessionBean(request, sessionId);
				tplakey = sessionBean.getTplakey();
			}
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			bas_inf = avpTplaVo.getT02_tp_bas_inf();
			if ((bas_inf.getTplakey() == null)
					|| (bas_inf.getTplakey().equals("")))
				return actionError.findForward("failure2");

			HashMap inputVoMap = null;
			if ((pageBean.getNew_qry_flag()).equals("1")) {
				inputVoMap = getInputMap(avpTplaVo.getCondList(), request);
				sessionBean.setCondMap(inputVoMap);
				sessionBean.setFast_qry(pageBean.getFast_qry());
			} else {
				inputVoMap = sessionBean.getCondMap();
			}
			String[] sort_cond = sessionBean.getSort_cond();
			fast_qry = sessionBean.getFast_qry();

			int pageType = 3;
			if ((NumberUtils.toInt(bas_inf.getPagetype(), 1) == 1)) {
				if ((pageBean.getWherefrom()).equals("trunpage") || (pageBean.getJump_rslt_flag()).equals("1"))
					pageType = 2;
				else
					pageType = 1;
			}
			String labelStr = pu.getTitleHtmlStr(bas_inf.getTplaname(),
					pageType);
			request.setAttribute("labelStr", labelStr);
			if ((pageType == 1) || (pageType == 3)) {
				condHtmlStr = pu.getCondHtmlStr(
						getInputHtmlTest_exec(request, avpTplaVo.getCondList(),
								inputVoMap, bas_inf.getRsltdisptype(),
								bas_inf.getBackexec(), true),
						bas_inf.getCondtype(), bas_inf.getCondnum(),
						avpTplaVo.getCondList());

				request.setAttribute("condHtmlStr", condHtmlStr);
			}
			if (((((pageBean.getNew_qry_flag()).equals("1")) && (NumberUtils
					.toInt(request.getParameter("jump_cond_flag")) == 0))
					|| (pageBean.getWherefrom()).equals("trunpage") || (pageBean
					.getJump_rslt_flag()).equals("1"))) {
				isQryData = true;
			}
			
			//存数据库 监控后台调度所使用
			factMap.put("businesskey", Constants.BUSINESSKEY_BACKEXEC);
			factMap.put("statisticdate", DateUtils.getCurrDate());
			factMap.put("creatuser", getAuthorization(request)
					.getT00_user().getUsername());
			factMap.put("objkey", tplakey);
			factMap.put("objdes", "查证模型_"+tplakey+"_"+DateUtils.getCurrDate().replaceAll("-", ""));
			factMap.put("tasktype", Constants.TASKTYPE_AVP);
			
			paraMap.put("para_code", "dbquery");
			paraMap.put("subnum", "");
			paraMap.put("para_val", avpTplaVo.getT02_tp_bas_inf().getQryconncd());
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "disquery_map");
			paraMap.put("subnum", "tplakey");
			paraMap.put("para_val", tplakey);
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "disquery_map");
			paraMap.put("subnum", "outcolkey");
			paraMap.put("para_val", "");
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "disptype");
			paraMap.put("subnum", "");
			if(avpTplaVo.existSelectColumn()){
				paraMap.put("para_val", avpTplaVo.getSelectColumn().getDisptype());
			}else{
				paraMap.put("para_val", "");
			}
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();

			paraMap.put("para_code", "t02_tp_exec_qry");
			paraMap.put("subnum", "tplakey");
			paraMap.put("para_val", tplakey);
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();

			paraMap.put("para_code", "t02_tp_exec_qry");
			paraMap.put("subnum", "recstat");
			paraMap.put("para_val", "1");
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "t02_tp_exec_qry");
			paraMap.put("subnum", "ismainquery");
			paraMap.put("para_val", "");
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "t02_tp_exec_qry");
			paraMap.put("subnum", "execseq");
			paraMap.put("para_val", "");
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "tplakey");
			paraMap.put("subnum", "");
			paraMap.put("para_val", tplakey);
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			// one entry per query condition
			Set<?> set = inputVoMap.entrySet();
			// paraMap is replaced after every add, so each row is its own map and the map left
			// after the loop is the fresh one used for sort_cond.
			Iterator<?> it =  set.iterator();
			while(it.hasNext()){
				Map.Entry input =(Map.Entry) it.next();
				paraMap.put("para_code", "inputVoMap");
				paraMap.put("subnum", (String)input.getKey());
				paraMap.put("para_val", (String)input.getValue());
				paraList.add(paraMap);
				paraMap = new HashMap<String, String>();
			}
			
			paraMap.put("para_code", "sort_cond");
			paraMap.put("subnum", "");
			paraMap.put("para_val", Arrays.toString(sort_cond).replaceAll("[\\[\\]\\s]", ""));
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "userSecretLevel");
			paraMap.put("subnum", "");
			paraMap.put("para_val", getAuthBean(request).getAuthToken().getT00_user().getSecretlevel());
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "tplaname");
			paraMap.put("subnum", "");
			paraMap.put("para_val", avpTplaVo.getT02_tp_bas_inf().getTplaname());
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "tablespace");
			paraMap.put("subnum", "");
			paraMap.put("para_val", t01_db_linkDAO.getT01_db_link_tspace(sqlMap, avpTplaVo.getT02_tp_bas_inf().getQryconncd()).getItablespace());
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "auth");
			paraMap.put("subnum", "username");
			paraMap.put("para_val", getAuthorization(request).getT00_user().getUsername());
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "auth");
			paraMap.put("subnum", "realname");
			paraMap.put("para_val", getAuthorization(request).getT00_user().getRealname());
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "auth");
			paraMap.put("subnum", "address");
			paraMap.put("para_val", getAuthorization(request).getIpAddress());
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "dbuser");
			paraMap.put("subnum", "");
			paraMap.put("para_val", t01_db_linkDAO.getT01_db_link_tspace(sqlMap, avpTplaVo.getT02_tp_bas_inf().getQryconncd()).getDbuser());
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			// Same key layout as the other background handler: "D", the date without dashes, then
			// the sequence value.
			String dloadkey = (new StringBuilder("D")).append(
					DateUtils.getCurrDate().replaceAll("-", "")).append(
					this.getSequenceNextVal("T18_download__KEY")).toString();
			avp.save(sqlMap, factMap, paraList, dloadkey);

			cmdHtmlStr = pu.getCmdHtmlStr(sessionId, pageType,
					bas_inf.getRsltmode(), (pageBean.getPop_win_flag()),
					isDisableCmd);
			request.setAttribute("cmdHtmlStr", cmdHtmlStr);

			if ((pageType == 2) || (pageType == 3)) {
				Map cusActionHtmlMap = pu.getCUSActionHtml(avpTplaVo,
						(pageBean.getPop_win_flag()), isDisableCmd);
				request.setAttribute("up", cusActionHtmlMap.get("up"));
				request.setAttribute("down", cusActionHtmlMap.get("down"));
				request.setAttribute("script", cusActionHtmlMap.get("script"));
			}
			bas_inf.setFundes(StringUtils.replace(bas_inf.getFundes(), "\n",
					"<br>"));
			request.setAttribute("t02_tp_bas_inf", bas_inf);
			InputButtonHtml ibh = (InputButtonHtml) context
					.getBean("input_button");
			request.setAttribute("ishelp", ibh.getIs_help_button());
			operatelog.writelog(getAuthorization(request), "210220",
					tplakey, bas_inf.getTplaname(), "1", "后台执行");
			request.setAttribute("show_message",
					"后台执行任务已生成，请等待任务执行完毕，查看数据");
		} catch (Exception ate) {
			ate.printStackTrace();
			try{
				// The revert runs only when currentT02_tp_bas_inf carries a key; errors during it
				// are printed and the first exception's message is still shown.
				if(currentT02_tp_bas_inf.getTplakey()!=null && !"".equals(currentT02_tp_bas_inf.getTplakey())){
					currentT02_tp_bas_inf.setTplastat("0");
					t02_tp_bas_infDAO.modifyT02_tp_bas_inf_tplastat(sqlMap, currentT02_tp_bas_inf);
				}				
			}catch(Exception e){
				e.printStackTrace();
			}
			errors.add("org.apache.struts.action.GLOBAL_MESSAGE",new ActionMessage("error.common", ate.getMessage()));
			saveMessages(request, errors);
			return actionError.findForward("failure");
		} finally {
			try {
				request.setAttribute("hideCondHtmlStr", pu.getHideCondHtmlStr(pageBean));
				
				compUtil.setTplaSessionBean(request, sessionId, sessionBean);
			}catch (IOException e) {
				e.printStackTrace();
			}

			cleanList(rsltList);
			cleanList(disList);
			cleanList(allRsltList);
		}
		return actionError.findForward("success");
	}

	
	public ActionForward performGetTpla_stat_export(ActionMapping actionError,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		// Exports the last statistics result to an .xls file through the exportfile forward. It
		// reads the group, sum and mode choices that performGetTpla_stat_rslt stored in the
		// session, so it must follow a statistics run in the same session. The rows are queried
		// again, desensitized and converted, prefixed by a title row, and handed over as tagList
		// with tpla.htm as the template and #tplaname# filled with the template name plus _统计结果.
		// No query log is written for the export.
		ActionErrors errors = new ActionErrors();
		AvpTplaSessionBean sessionBean = null;
		GroupCondBean gcb = null;
		ArrayList rsltList = null;
		String tplakey = null;
		String sessionId = null;
		String[] groupCond = (String[]) null;
		String[] sumCond = (String[]) null;
		String[] stat_modes = (String[]) null;
		String is_count_all = null;
		try {
			AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
			ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
			I_DataChange dataChange = (I_DataChange) context.getBean("dataChange");
			AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);
			sessionId = pageBean.getTpla_sessionId();
			sessionBean = compUtil.getTplaSessionBean(request, sessionId);
			if(sessionBean == null){
				errors.add("org.apache.struts.action.GLOBAL_MESSAGE",new ActionMessage("error.common", "打开的窗口数太多，请关闭本窗口！！！"));
				saveMessages(request, errors);
				return actionError.findForward("failure");
			}
			tplakey = sessionBean.getTplakey();
			groupCond = sessionBean.getGroupCond();
			sumCond = sessionBean.getSumCond();
			stat_modes = sessionBean.getStat_modes();
			is_count_all = sessionBean.getIs_count_all();
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			
			HashMap selColMap = avpTplaVo.getSelColMap();
			HashMap selGrpMap = AvpPageUtils.getSelDispMap(selColMap, groupCond);
			HashMap selSumMap = AvpPageUtils.getSelDispMap(selColMap, sumCond);

			HashMap inputVoMap = sessionBean.getCondMap();
			request.setAttribute("labelStr", avpTplaVo.getT02_tp_bas_inf().getTplaname());

		    gcb = new GroupCondBean();
			gcb.setIs_count_all(is_count_all);
			gcb.setSelGrpMap(selGrpMap);
			gcb.setSelSumMap(selSumMap);
			gcb.setStat_modes(stat_modes);

			ArrayList allRsltList = new ArrayList();
			allRsltList.add(dataChange.getStatTitleList(gcb));
			
			rsltList = getQryStatResult(avpTplaVo, gcb,
					addFixedValMap(request, inputVoMap));			
			String userSecretLevel = getAuthBean(request).getAuthToken().getT00_user().getSecretlevel();
			desensitize.desensitize(userSecretLevel, avpTplaVo.getDisList(), rsltList);
			
			ArrayList disList = dataChange.getDispListOfList(dataChange.getStatDispList(gcb), rsltList);

			allRsltList.addAll(disList);

			// The file name adds six random digits to model_ and the template key, for example
			// model_T01_482913.xls, so repeated exports get different names.
			String fileName = new StringBuilder("model_").append(tplakey)
					.append("_")
					.append(RandomStringUtils.randomNumeric(6)).append(".xls")
					.toString();

			HashMap tagHash = new HashMap();
			tagHash.put("#tplaname#", (new StringBuilder(String.valueOf(avpTplaVo
					.getT02_tp_bas_inf().getTplaname()))).append("_统计结果")
					.toString());

			request.setAttribute("hugeRsltFlag", "1");
			request.setAttribute("templateFileName", "tpla.htm");
			request.setAttribute("targetFileName", fileName);
			request.setAttribute("tagHash", tagHash);
			request.setAttribute("tagList", allRsltList);
			request.setAttribute("tplakey", tplakey);
		} catch (Exception e) {
			errors.add("org.apache.struts.action.GLOBAL_MESSAGE",new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionError.findForward("failure");
		} finally {
			// Only rsltList is cleaned here; allRsltList is handed to the request as tagList and
			// is read after this method returns.
			cleanList(rsltList);
		}
		return actionError.findForward("exportfile");
	}	
	/**
	 * 查询页面查询结果处理（按条件统计、分组查询）
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public ActionForward performGetTpla_stat_rslt(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response){
		// Runs a grouped statistics query from the statistics page and shows it as an HTML table.
		// The chosen group columns (grp_sel), summed columns (stat_sel), statistic modes
		// (stat_mode) and is_count_all are stored in the session first, which the export and the
		// statistics dialog read later. The rows are desensitized, logged with qrytype "3",
		// converted and rendered with alignment from the statistics definition. beginTime is taken
		// at method entry, so the logged time covers setup as well as the query.
		ActionErrors ae = new ActionErrors();
		AvpTplaSessionBean tpb=null;
		String rName = "success";
		String tplakey = null;
		String sessionId = null;
		String[] groupCond = null;
		String[] sumCond = null;
		String[] stat_modes = null;
		String is_count_all = null;
		long beginTime=System.currentTimeMillis();//开始时间
		ArrayList rsltList = null;
		ArrayList allRsltList = new ArrayList();
		ArrayList disList = null;
		try{
			/*	获取所需组件	*/
			AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
			ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
			I_DataChange dataChange = (I_DataChange) context.getBean("dataChange");
			DefaultOutput dop = (DefaultOutput) context.getBean("defaultOutput");
			AvpTplaPageBean pageBean=pu.getAvpTplaPageBean(request);

			/*	按条件统计查询执行过程	*/
			sessionId=pageBean.getTpla_sessionId();
			tpb=compUtil.getTplaSessionBean(request, sessionId);
			if(tpb==null){
				ae.add(
						org.apache.struts.action.ActionErrors.GLOBAL_MESSAGE,
						new ActionMessage("error.common",
								"打开的窗口数太多，请关闭本窗口！！！"));
				saveMessages(request, ae);
				return mapping.findForward("failure");
			}
			tplakey = tpb.getTplakey();
			groupCond = request.getParameterValues("grp_sel");//获得分组条件
			sumCond   = request.getParameterValues("stat_sel");//获得统计条件
			stat_modes= request.getParameterValues("stat_mode");
			is_count_all = request.getParameter("is_count_all");
			tpb.setGroupCond(groupCond);
			tpb.setSumCond(sumCond);
			tpb.setStat_modes(stat_modes);
			tpb.setIs_count_all(is_count_all);

			AvpTplaDto avpTplaVo=avpCm.getAvpTplaDto(tplakey);
			/*	按条件统计条件、查询条件选项获得	*/
			HashMap selColMap=avpTplaVo.getSelColMap();//查询条件项映射表
			// The group and sum display maps are derived from the template's selectable-column map
			// and the request arrays; the same maps drive the query, the titles and the log text.
			HashMap selGrpMap=AvpPageUtils.getSelDispMap(selColMap, groupCond);//获得分组显示选项
			HashMap selSumMap=AvpPageUtils.getSelDispMap(selColMap, sumCond);//获得统计显示选项
			HashMap inputVoMap=tpb.getCondMap();
			request.setAttribute("labelStr",avpTplaVo.getT02_tp_bas_inf().getTplaname());//标识字符串

			/*	按条件统计、分组查询实现	*/
			GroupCondBean gcb = new GroupCondBean();
			gcb.setIs_count_all(is_count_all);
			gcb.setSelGrpMap(selGrpMap);
			gcb.setSelSumMap(selSumMap);
			gcb.setStat_modes(stat_modes);
			allRsltList.add(dataChange.getStatTitleList(gcb));//按条件统计结果列名（中文）
			rsltList=getQryStatResult(avpTplaVo,gcb,addFixedValMap(request,inputVoMap));//按条件统计查询

			/*	获得查询结果，对其中的指标列、属性列进行脱敏处理	*/
			String userSecretLevel = getAuthBean(request).getAuthToken().getT00_user().getSecretlevel();
			desensitize.desensitize(userSecretLevel, avpTplaVo.getDisList(), rsltList);

			long endTime=System.currentTimeMillis();//结束时间

			//记录查询日志
			Authorization auth=this.getAuthorization(request);
			T02_tp_logDAO t02_tp_logDAO=(T02_tp_logDAO) context.getBean("t02_tp_logDAO");
			T02_tp_log t02_tp_log=new T02_tp_log();
			t02_tp_log.setTplakey(tplakey);
			t02_tp_log.setTplaname(avpTplaVo.getT02_tp_bas_inf().getTplaname());
			t02_tp_log.setUsername(auth.getT00_user().getUsername());
			t02_tp_log.setRealname(auth.getT00_user().getRealname());
			t02_tp_log.setAccaddr(auth.getIpAddress());
			t02_tp_log.setQrydtt(DateUtils.getCurrTime());
			// Example: summing 金额 while grouping by 机构 appends ",统计[金额],分组[机构]" to the condition
			// text; an empty selection gives 统计[] because getStatStr returns "" for it.
			t02_tp_log.setQrycond(getInputLogStr(avpTplaVo.getCondList(),inputVoMap)+",统计["+getStatStr(selSumMap)+"],分组["+getStatStr(selGrpMap)+"]");
			t02_tp_log.setQrytype("3");//按条件统计查询
			t02_tp_log.setBeginrecno("0");
			t02_tp_log.setEndrecno("0");
			t02_tp_log.setExectime((endTime-beginTime)/1000+"");
			 HashMap<String,String> qrysqlMap=getQrySql(avpTplaVo, request,inputVoMap);
			t02_tp_log.setQrysql(qrysqlMap.get("qrysql"));
			t02_tp_log.setAddqrysql(qrysqlMap.get("addqrysql"));
			t02_tp_logDAO.insertT02_tp_log(sqlMap, t02_tp_log);

			disList=dataChange.getDispListOfList(dataChange.getStatDispList(gcb),rsltList);
			allRsltList.addAll(disList);

			// Display type "1" and isQryData true are fixed here, while the main page uses the
			// template's own display type.
			String dataHtmlStr=dop.getRsltBodyHtmlStr(allRsltList,dataChange.getStatAlignList(gcb),"1", true);//数据集字符串
			String rsltHtmlStr = dop.getResultHtml(dataHtmlStr,"");//查询结果字符串
			request.setAttribute("rsltHtmlStr",rsltHtmlStr);

			String hideCondHtmlStr = pu.getHideCondHtmlStr(pageBean);
			request.setAttribute("hideCondHtmlStr",hideCondHtmlStr);//隐藏域

			// The export button is offered only when isCanExport allows it for this request. It
			// submits to tpla_stat_export.do, which reuses the choices stored above.
			String cmdExport="<input type='button' value='导 出' onClick=\"avpDoSubmit('tpla_stat_export.do')\" >";
			if(isCanExport(request))request.setAttribute("cmdExport",cmdExport);
			compUtil.setTplaSessionBean(request, sessionId, tpb);
		}catch(Exception e){
			ae.add(org.apache.struts.action.ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.common",e.getMessage()));
			saveMessages(request, ae);
			rName="failure";
		}finally{
			cleanList(rsltList);
			cleanList(disList);
			cleanList(allRsltList);
		}
		return mapping.findForward(rName);
	}

	/**
	 * 按记录号范围导出查询结果
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public ActionForward performGetTpla_export_rslt(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response){
		// Exports the stored query's records begin_no through end_no to an .xls file. Both bounds
		// default to 1 when missing or not numeric, so an empty form asks for the range 1 to 1.
		// Conditions and sort come from the session; rows are desensitized, logged with qrytype
		// "2" and the range, converted by the overload that takes no jump maps, and returned with
		// a title row as tagList for the exportfile forward.
		ActionErrors ae = new ActionErrors();
		AvpTplaSessionBean tpb=null;
		String rName = "exportfile";
		String tplakey = null;
		String sessionId = null;
		int beginNo=NumberUtils.toInt(((TplaChkActionForm) form).getBegin_no(),1);
		int endNo  =NumberUtils.toInt(((TplaChkActionForm) form).getEnd_no(),1);
		ArrayList rsltList = null;
		try{

			/*	获取所需组件	*/
			AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
			ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
			I_DataChange dataChange = (I_DataChange) context.getBean("dataChange");
			AvpTplaPageBean pageBean=pu.getAvpTplaPageBean(request);

			/*	导出执行过程	*/
			sessionId=pageBean.getTpla_sessionId();
			tpb=compUtil.getTplaSessionBean(request, sessionId);
			if(tpb==null){
				ae.add(
						org.apache.struts.action.ActionErrors.GLOBAL_MESSAGE,
						new ActionMessage("error.common",
								"打开的窗口数太多，请关闭本窗口！！！"));
				saveMessages(request, ae);
				return mapping.findForward("failure");
			}
			tplakey = tpb.getTplakey();
			AvpTplaDto avpTplaVo=avpCm.getAvpTplaDto(tplakey);
			HashMap inputVoMap=tpb.getCondMap();
			String[] sort_cond = tpb.getSort_cond();
			ArrayList allRsltList=new ArrayList();
			allRsltList.add(avpTplaVo.getTitleList());

			//执行查询
			long beginTime=System.currentTimeMillis();//开始时间
			// The range is applied by getQryResultByRecNo together with the stored sort order, so
			// the export follows the order last chosen on the sort page.
			rsltList = getQryResultByRecNo(avpTplaVo,addFixedValMap(request,inputVoMap),sort_cond,avpTplaVo.getT02_tp_bas_inf().getQuerytype(),beginNo,endNo);

			/*	获得查询结果，对其中的指标列、属性列进行脱敏处理	*/
			String userSecretLevel = getAuthBean(request).getAuthToken().getT00_user().getSecretlevel();
			desensitize.desensitize(userSecretLevel, avpTplaVo.getDisList(), rsltList);

			long endTime=System.currentTimeMillis();//结束时间
			//记录日志
			Authorization auth=this.getAuthorization(request);
			T02_tp_logDAO t02_tp_logDAO=(T02_tp_logDAO) context.getBean("t02_tp_logDAO");
			T02_tp_log t02_tp_log=new T02_tp_log();
			t02_tp_log.setTplakey(avpTplaVo.getT02_tp_bas_inf().getTplakey());
			t02_tp_log.setTplaname(avpTplaVo.getT02_tp_bas_inf().getTplaname());
			t02_tp_log.setUsername(auth.getT00_user().getUsername());
			t02_tp_log.setRealname(auth.getT00_user().getRealname());
			t02_tp_log.setAccaddr(auth.getIpAddress());
			t02_tp_log.setQrydtt(DateUtils.getCurrTime());
			t02_tp_log.setQrycond(getInputLogStr(avpTplaVo.getCondList(),inputVoMap)+" ");
			t02_tp_log.setQrytype("2");//导出查询
			t02_tp_log.setBeginrecno(beginNo+"");
			t02_tp_log.setEndrecno(endNo+"");
			t02_tp_log.setExectime((endTime-beginTime)/1000+"");
			HashMap<String,String> qrysqlMap=getQrySql(avpTplaVo, request,inputVoMap);
			t02_tp_log.setQrysql(qrysqlMap.get("qrysql"));
			t02_tp_log.setAddqrysql(qrysqlMap.get("addqrysql"));
			t02_tp_logDAO.insertT02_tp_log(sqlMap, t02_tp_log);

			ArrayList disList=dataChange.getDispListOfList(avpTplaVo.getDisList(),rsltList);
			allRsltList.addAll(disList);
			String fileName="model_"+tplakey+"_"+RandomStringUtils.randomNumeric(6)+".xls";
			HashMap<String,String> tagHash=new HashMap<String,String>();
			tagHash.put("#tplaname#", avpTplaVo.getT02_tp_bas_inf().getTplaname());
			request.setAttribute("hugeRsltFlag", "1");
			request.setAttribute("templateFileName", "tpla.htm");//导出的模板文件名称
			request.setAttribute("targetFileName",fileName);//导出的文件
			request.setAttribute("tagHash",tagHash);
			request.setAttribute("tagList",allRsltList);
			request.setAttribute("tplakey",tplakey);
		}catch(Exception e){
			ae.add(org.apache.struts.action.ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.common",e.getMessage()));
			saveMessages(request, ae);
			rName="failure";
		}finally{
			cleanList(rsltList);
		}
		return mapping.findForward(rName);

	}

	/**
	 * 提交数据下载请求
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward performGetTpla_export_audit_rslt(
			ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		// Files a download request instead of exporting directly: a T18_download row carrying the
		// record range, plus header and parameter rows like those of the background handlers,
		// saved through AvpDownloadService. No data is queried here, so rsltList stays null. The
		// page then shows a message that the request was submitted for approval.
		ActionErrors ae = new ActionErrors();
		AvpTplaSessionBean tpb=null;
		String rName = "success";
		String tplakey = null;
		String sessionId = null;
		int beginNo=NumberUtils.toInt(((TplaChkActionForm) form).getBegin_no(),1);
		int endNo  =NumberUtils.toInt(((TplaChkActionForm) form).getEnd_no(),1);
		ArrayList rsltList = null;
		// 报文任务信息
		T18_download t18_download = new T18_download();
		// 报文参数信息
		ArrayList<HashMap<String, String>> paraList = new ArrayList<HashMap<String, String>>();
		// 报文标识信息
		HashMap<String, String> factMap = new HashMap<String, String>();
		// 参数集合
		HashMap<String, String> paraMap = new HashMap<String, String>();
		try{
			/*	获取所需组件	*/
			AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
			ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
			AvpDownloadService avp = (AvpDownloadService)context.getBean("avpDownloadService");
			AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);

			sessionId = pageBean.getTpla_sessionId();
			tpb = compUtil.getTplaSessionBean(request, sessionId);
			if (tpb == null) {
				ae.add(org.apache.struts.action.ActionErrors.GLOBAL_MESSAGE,
						new ActionMessage("error.common",
						"打开的窗口数太多，请关闭本窗口！！！"));
				saveMessages(request, ae);
				return mapping.findForward("failure");
			}
			tplakey = tpb.getTplakey();
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			HashMap inputVoMap = tpb.getCondMap();
			String[] sort_cond = tpb.getSort_cond();
			// The current page and pagerecnum are parsed with Integer.parseInt, so a blank or
			// non-numeric value throws and the request fails; both are parsed even when the form
			// supplies a range.
			int currpage = Integer.parseInt(pageBean.getCurrPage());
			int pagenum = Integer.parseInt(avpTplaVo.getT02_tp_bas_inf().getPagerecnum());
			// 未指定记录范围时，按当前页计算
			if (StringUtils.isEmpty(((TplaChkActionForm) form).getBegin_no())
					&& StringUtils.isEmpty(((TplaChkActionForm) form).getEnd_no())) {
				// Only when both bounds are empty is the current page used: page 3 with 20 rows
				// per page gives records 41 to 60. If only one bound is given, the other keeps the
				// default of 1 set at the start.
				beginNo = (currpage-1)*pagenum +1;
				endNo   = currpage * pagenum;
			}

			// 任务信息
			String dloadkey = "D"+ DateUtils.getCurrDate().replaceAll("-", "") + this.getSequenceNextVal("T18_download__KEY");
			String dloadname = "查证模型_" + tplakey + "_" + DateUtils.getCurrDate().replaceAll("-", "");
			// The task row stores the range, the template's page size, the applicant, the time and
			// the description from the form, with fixed dloadtype and auditstat codes.
			t18_download.setDloadkey(dloadkey);
			t18_download.setDloadname(dloadname);
			t18_download.setDloadtype("101");
			t18_download.setMinnum(String.valueOf(beginNo));
			t18_download.setMaxnum(String.valueOf(endNo));
			t18_download.setPagenum(avpTplaVo.getT02_tp_bas_inf().getPagerecnum());
			t18_download.setAuditstat("1"); // 审核状态
			t18_download.setAppname(this.getAuthorization(request).getT00_user().getUsername()); // 申请人
			t18_download.setApptime(DateUtils.getCurrTime()); // 申请日期
			t18_download.setAppdesc(((TplaChkActionForm) form).getAppdesc());

			// 标识信息
			// 请求方标识
			factMap.put("businesskey", "101");
			// 系统日期
			factMap.put("statisticdate", DateUtils.getCurrDate());
			// 申请人
			factMap.put("creatuser", this.getAuthorization(request).getT00_user().getUsername());
			// 业务名称
			factMap.put("objkey", tplakey);
			// 业务说明
			factMap.put("objdes", dloadname);
			//任务类型
			factMap.put("tasktype", "AWP100");


			// 参数信息
			// 查询系统连接字符串""--1
			paraMap.put("para_code", "dbquery");
			paraMap.put("subnum", "");
			paraMap.put("para_val", avpTplaVo.getT02_tp_bas_inf().getQryconncd());
			paraList.add(paraMap);

			// 模板标识""--2
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "disquery_map");
			paraMap.put("subnum", "tplakey");
			paraMap.put("para_val", tplakey);
			paraList.add(paraMap);

			// 列标识""--3
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "disquery_map");
			paraMap.put("subnum", "outcolkey");
			paraMap.put("para_val", "");
			paraList.add(paraMap);
			// 展示属性"" ---4
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "disptype");
			paraMap.put("subnum", "");
			if(avpTplaVo.existSelectColumn()){
				paraMap.put("para_val", avpTplaVo.getSelectColumn().getDisptype());
			}else{
				paraMap.put("para_val", "");
			}
			paraList.add(paraMap);

			// 查询顺序号""---5
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "t02_tp_exec_qry");
			paraMap.put("subnum", "tplakey");
			paraMap.put("para_val", tplakey);
			paraList.add(paraMap);

			// 记录状态 ---6
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "t02_tp_exec_qry");
			paraMap.put("subnum", "recstat");
			paraMap.put("para_val", "1");
			paraList.add(paraMap);
			// 主查询标示---7
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "t02_tp_exec_qry");
			paraMap.put("subnum", "ismainquery");
			paraMap.put("para_val", "");
			paraList.add(paraMap);

			// 执行顺序""---8
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "t02_tp_exec_qry");
			paraMap.put("subnum", "execseq");
			paraMap.put("para_val", "");
			paraList.add(paraMap);

			// 用户标识""---9
			paraMap = new HashMap<String, String>();
			// Unlike the background tasks, this list carries a plain username row and explicit
			// beginNo and endNo rows, but no tablespace, database user or client address rows.
			paraMap.put("para_code", "username");
			paraMap.put("subnum", "");
			paraMap.put("para_val", this.getAuthorization(request).getT00_user().getUsername());
			paraList.add(paraMap);

			// 模板编号""---10
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "tplakey");
			paraMap.put("subnum", "");
			paraMap.put("para_val", tplakey);
			paraList.add(paraMap);

			// 任务与查询的条件
			Set set = inputVoMap.entrySet();
			Iterator it = set.iterator();
			while (it.hasNext()) {
				Map.Entry input = (Map.Entry) it.next();
				paraMap = new HashMap();
				paraMap.put("para_code", "inputVoMap");
				paraMap.put("subnum", (String) input.getKey());
				paraMap.put("para_val", (String) input.getValue());
				paraList.add(paraMap);
			}
			// 排序实体
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "sort_cond");
			paraMap.put("subnum", "");
			paraMap.put("para_val", Arrays.toString(sort_cond).replaceAll("[\\[\\]\\s]", ""));
			paraList.add(paraMap);

			// 开始记录与结束记录
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "beginNo");
			paraMap.put("subnum", "");
			paraMap.put("para_val", String.valueOf(beginNo));
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "endNo");
			paraMap.put("subnum", "");
			paraMap.put("para_val", String.valueOf(endNo));
			paraList.add(paraMap);

			// 用户密级
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "userSecretLevel");
			paraMap.put("subnum", "");
			paraMap.put("para_val", this.getAuthBean(request).getAuthToken()
					.getT00_user().getSecretlevel());
			paraList.add(paraMap);

			// 模板名称
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "tplaname");
			paraMap.put("subnum", "");
			paraMap.put("para_val", avpTplaVo.getT02_tp_bas_inf().getTplaname());
			paraList.add(paraMap);

			// 保存下载实体到表里
			avp.save(sqlMap, factMap, paraList, t18_download);
			// Reached only after the save returned; export_audit_flag from the request is passed
			// back to the page.
			request.setAttribute("showMsg","数据下载审请已提交，请提示相关领导审批");
			request.setAttribute("export_audit_flag",request.getParameter("export_audit_flag"));
		}catch(Exception e){
			e.printStackTrace();
			ae.add(org.apache.struts.action.ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.common",e.getMessage()));
			saveMessages(request, ae);
			rName="failure";
		}finally{
			cleanList(rsltList);
		}
		return mapping.findForward(rName);
	}

    /**
     * 获取抽样结果
     */
    @SuppressWarnings("unchecked")
    public ActionForward performGetTpla_samp_rslt(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) {

        // Exports a sample of the stored query to an .xls file. The sampling settings come from
        // the request parameters samp_mode, samp_num, samp_rate and samp_step, and the session's
        // total row count from the last paged query is passed along as the total record number.
        // The sample rows are desensitized, converted and returned with a title row as tagList,
        // and _抽样结果 is appended to the title text. No query log is written.
        ActionErrors errors = new ActionErrors();
        AvpTplaSessionBean sessionBean = null;
        String tplakey = null, sessionId = null;

        // 抽样条件
        ExampleBean eb = new ExampleBean();
        ArrayList rsltList = null;

        try {

            AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
            ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
            I_DataChange dataChange = (I_DataChange) context
                    .getBean("dataChange");

            AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);
            sessionId = pageBean.getTpla_sessionId();

            sessionBean = compUtil.getTplaSessionBean(request, sessionId);

            // 取不到会话信息则向客户端抛出错误信息
            if (sessionBean == null) {
                errors.add(ActionErrors.GLOBAL_MESSAGE,
                        new ActionMessage("error.common", "打开的窗口数太多，请关闭本窗口！！！"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");
            }

            // 获取查询条件,从session里获取
            tplakey = sessionBean.getTplakey();

            // 得到抽样条件
            eb.setTotalRecNum(sessionBean.getTotalRow());
            // samp_num and samp_step become 0 when missing or not numeric; samp_mode and samp_rate
            // are passed as raw strings and may be null.
            eb.setSamp_mode(request.getParameter("samp_mode"));
            eb.setSamp_num(NumberUtils.toInt(request.getParameter("samp_num")));
            eb.setSamp_rate(request.getParameter("samp_rate"));
            eb.setSamp_step(NumberUtils
                    .toInt(request.getParameter("samp_step")));

            // 获得模板配置信息
            AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
            // 得到查询条件值
            HashMap inputVoMap = sessionBean.getCondMap();
            String sort_cond[] = sessionBean.getSort_cond();

            // 存放所有抽样结果集
            ArrayList allRsltList = new ArrayList();
            // 添加结果标题
            allRsltList.add(avpTplaVo.getTitleList());

            // 得到抽样查询结果
            rsltList = getSampQryResult(avpTplaVo, addFixedValMap(request,
                    inputVoMap), sort_cond, avpTplaVo.getT02_tp_bas_inf().getQuerytype(),
                    eb);

            // 脱敏处理
            String userSecretLevel = getAuthBean(request).getAuthToken()
                    .getT00_user().getSecretlevel();
            desensitize.desensitize(userSecretLevel, avpTplaVo.getDisList(),
                    rsltList);

            ArrayList disList = dataChange.getDispListOfList(avpTplaVo
                    .getDisList(), rsltList);
            allRsltList.addAll(disList);
            
            String fileName = new StringBuilder("model_").append(tplakey ).append("_").append(RandomStringUtils.randomNumeric(6)).append(".xls").toString();
            HashMap tagHash = new HashMap();
            tagHash.put("#tplaname#", avpTplaVo.getT02_tp_bas_inf().getTplaname()+"_抽样结果");
            
            request.setAttribute("hugeRsltFlag", "1");
            request.setAttribute("templateFileName", "tpla.htm");
            request.setAttribute("targetFileName", fileName);
            request.setAttribute("tagHash", tagHash);
            request.setAttribute("tagList", allRsltList);
            request.setAttribute("tplakey", tplakey );
            

        } catch (Exception e) {
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
                    "error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        } finally {
            cleanList(rsltList);
        }

        return actionMapping.findForward("exportfile");
    }

    /**
     * 获取导出条件
     */
    public ActionForward performGetTpla_export_cond(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) {

        // Opens the export-range dialog: it checks that the page carries a session id, sets the
        // template name, a close button and the hidden conditions, and saves the session bean
        // back. When export_audit_flag is "1" as a parameter or attribute the success forward is
        // used, otherwise success2.
        ActionErrors errors = new ActionErrors();
        AvpTplaSessionBean sessionBean = null;
        String tplakey = "";

        try {

            AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
            ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");

            AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);

            String sessionId = pageBean.getTpla_sessionId();

            // Only an empty session id is tested here; an id with no stored bean leaves
            // sessionBean null, the next line throws, and the catch shows the same many-windows
            // message as any other exception.
            if (sessionId.equals("")) {
                errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
                        "error.common", "打开的窗口数太多，请关闭本窗口！！！"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");
            }

            sessionBean = compUtil.getTplaSessionBean(request, sessionId);
            tplakey = sessionBean.getTplakey();
            AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);

            // 标签信息
            String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
            request.setAttribute("labelStr", labelStr);

            String buttonHtml = AvpPageUtils.getCloseButtonHtml();
            request.setAttribute("buttonHtml", buttonHtml);

            String hideCondHtmlStr = pu.getHideCondHtmlStr(pageBean);
            request.setAttribute("hideCondHtmlStr", hideCondHtmlStr);

            request.setAttribute("export_audit_flag", request.getParameter("export_audit_flag"));

            compUtil.setTplaSessionBean(request, sessionId, sessionBean);

        } catch (Exception e1) {
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "打开的窗口数太多，请关闭本窗口！！！"));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        // The attribute is checked too because it was set from the same parameter a few lines
        // above, so both tests see the same value.
        if ("1".equals(request.getParameter("export_audit_flag")) || "1".equals(request.getAttribute("export_audit_flag"))) {
            return actionMapping.findForward("success");
        } else {
            return actionMapping.findForward("success2");
        }
    }

    /**
     * 获取审计导出条件
     */
    public ActionForward performGetTpla_export_audit_cond(
            ActionMapping actionMapping, ActionForm actionForm,
            HttpServletRequest request, HttpServletResponse response) {
        // Prepares the audited-export dialog with a default record range for the current page,
        // which the form's begin_no and end_no override when set. The final range is written back
        // into the form so the dialog shows it. A non-numeric page, page size or bound throws and
        // is reported with the many-windows message.
        ActionErrors errors = new ActionErrors();
        AvpTplaSessionBean sessionBean = null;
        String tplakey = "";

        try {

            AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
            ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");

            AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);

            String sessionId = pageBean.getTpla_sessionId();

            if (sessionId.equals("")) {
                errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
                        "error.common", "打开的窗口数太多，请关闭本窗口！！！"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");
            }

            sessionBean = compUtil.getTplaSessionBean(request, sessionId);
		    tplakey = sessionBean.getTplakey();
		    AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);

            // 标签信息
            String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
            request.setAttribute("labelStr", labelStr);

            String buttonHtml = AvpPageUtils.getCloseButtonHtml();
            request.setAttribute("buttonHtml", buttonHtml);

            String hideCondHtmlStr = pu.getHideCondHtmlStr(pageBean);
            request.setAttribute("hideCondHtmlStr", hideCondHtmlStr);

            request.setAttribute("intPage", pageBean.getCurrPage());
            request.setAttribute("showMsg", request.getAttribute("showMsg"));

            int currpage = Integer.parseInt(pageBean.getCurrPage());
            int pagenum = Integer.parseInt(avpTplaVo.getT02_tp_bas_inf()
                    .getPagerecnum());
            // Example: page 2 with pagerecnum 50 gives 51 to 100, and a form end_no of 80 turns
            // that into 51 to 80.
            int beginNo = (currpage - 1) * pagenum + 1;
            int endNo = currpage * pagenum;
            if (StringUtils.isNotEmpty(((TplaChkActionForm) actionForm)
                    .getBegin_no())){
                beginNo = Integer.parseInt(((TplaChkActionForm) actionForm)
                        .getBegin_no());
            }
            if (StringUtils.isNotEmpty(((TplaChkActionForm) actionForm)
                    .getEnd_no())){
                endNo = Integer.parseInt(((TplaChkActionForm) actionForm)
                        .getEnd_no());
            }
            ((TplaChkActionForm) actionForm).setBegin_no(beginNo + "");
            ((TplaChkActionForm) actionForm).setEnd_no(endNo + "");

            compUtil.setTplaSessionBean(request, sessionId, sessionBean);
        } catch (Exception e1) {
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "打开的窗口数太多，请关闭本窗口！！！"));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        return actionMapping.findForward("success");
    }

    /**
     * 获取抽样条件
     */
    public ActionForward performGetTpla_samp_cond(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) {

        // Prepares the sampling dialog with the sampling-mode options from the code cache entry
        // T12026. The forward is success when filter_audit_flag is "1" and success2 otherwise.
        ActionErrors errors = new ActionErrors();
        AvpTplaSessionBean sessionBean = null;
        String tplakey = "";

        try {

            AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
            ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");

            AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);

            String sessionId = pageBean.getTpla_sessionId();

            if (sessionId.equals("")) {
                errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
                        "error.common", "打开的窗口数太多，请关闭本窗口！！！"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");
            }

            sessionBean = compUtil.getTplaSessionBean(request, sessionId);
            tplakey = sessionBean.getTplakey();
            AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);

            // 标签信息
            String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
            request.setAttribute("labelStr", labelStr);

            String buttonHtml = AvpPageUtils.getCloseButtonHtml();
            request.setAttribute("buttonHtml", buttonHtml);

            // 获取抽样方式
            HashMap samp_mode_map = cm.getMapFromCache("T12026");
            request.setAttribute("samp_mode_map", samp_mode_map);

            String hideCondHtmlStr = pu.getHideCondHtmlStr(pageBean);
            request.setAttribute("hideCondHtmlStr", hideCondHtmlStr);

            compUtil.setTplaSessionBean(request, sessionId, sessionBean);
        } catch (Exception e1) {
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "打开的窗口数太多，请关闭本窗口！！！"));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        if ("1".equals(request.getParameter("filter_audit_flag"))) {
            return actionMapping.findForward("success");
        }
        return actionMapping.findForward("success2");
    }

    /**
     * 获取统计条件
     */
    public ActionForward performGetTpla_stat_cond(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) {

        // Prepares the statistics dialog. It renders the mode checkboxes and the count-all radio
        // buttons from code cache entries and hands the selectable and selected column maps to the
        // page. The defaults set at the top, modes sum and count with is_count_all "1", apply only
        // to a new query.
        ActionErrors errors = new ActionErrors();
        AvpTplaSessionBean sessionBean = null;
        String tplakey = "";

        // 统计分组及汇总选中的列
        HashMap selGrpMap = null; 
        HashMap selSumMap = null;
        
        // 其他变量初始化
        boolean isFirst = true;
        String stat_modes[] = { "sum", "count" };
        String is_count_all = "1";

        try {

            AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
            ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");

            AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);

            String sessionId = pageBean.getTpla_sessionId();

            if (sessionId.equals("")) {
                errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
                        "error.common", "打开的窗口数太多，请关闭本窗口！！！"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");
            }

            sessionBean = compUtil.getTplaSessionBean(request, sessionId);
            tplakey = sessionBean.getTplakey();
            AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);

            // 在模板中配置了的列
            HashMap selColMap = avpTplaVo.getSelColMap();

            // new_qry_flag = 1 时所有的定义都为空
            if(pageBean.getNew_qry_flag().equals("1")){
                // On a new query (new_qry_flag "1") nothing is preselected; otherwise the group
                // columns, sum columns, modes and count-all choice stored by the last statistics
                // run are restored.
                selGrpMap = new HashMap();
                selSumMap = new HashMap();
            }else {
                // 获取上一次的统计分组选中的列
                selGrpMap = AvpPageUtils.getSelDispMap(selColMap, sessionBean
                        .getGroupCond());

                // 获取上一次的统计汇总选中的列
                selSumMap = AvpPageUtils.getSelDispMap(selColMap, sessionBean
                        .getSumCond());
                stat_modes = sessionBean.getStat_modes();
                is_count_all = sessionBean.getIs_count_all();
            }

            // 标签信息
            String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
            request.setAttribute("labelStr", labelStr);

            String closeButtonHtml = AvpPageUtils.getCloseButtonHtml();
            request.setAttribute("closeButtonHtml", closeButtonHtml);

            // 获取统计方式
            HashMap cdMap = cm.getMapFromCache("T12025");
            StringBuffer sb = new StringBuffer(128);
            // One checkbox per statistic mode, in the iteration order of the cache map's keys.
            // Only the first box carries the min_len and waring attributes with the warning text,
            // and boxes whose key is in stat_modes are checked. ArrayUtils.contains returns false
            // for a null array, so with no stored modes every box is unchecked.
            for (Iterator iter = cdMap.keySet().iterator(); iter.hasNext();) {
                String key = (String) iter.next();
                sb
                        .append("<input type='checkbox' name='stat_mode'")
                        .append(" value='").append(key).append("'");
                if (isFirst) {
                    sb.append(" min_len = '1'");
                    sb.append(" waring = '请选择统计方式'");
                    isFirst = false;
                }

                if (ArrayUtils.contains(stat_modes, key)) {
                    sb.append(" checked ");
                }
                sb.append(" >").append((String) cdMap.get(key));
            }
            request.setAttribute("stat_mode_html", new String(sb));

            // 获取是否进行汇总统计
            isFirst = true;
            // The same pattern builds the radio buttons; isFirst and the buffer are reset so the
            // first radio again carries the min_len and waring attributes. The radio whose key
            // equals is_count_all is checked, and each label is followed by a non-breaking space.
            sb = new StringBuffer(64);
            cdMap = cm.getMapFromCache("T10002");
            for (Iterator iter = cdMap.keySet().iterator(); iter.hasNext();) {
                String key = (String) iter.next();
                sb.append(" <input type='radio' name='is_count_all'").append(
                        " value='").append(key).append("'");
                if (isFirst) {
                    sb.append(" min_len = '1'");
                    sb.append(" waring = '请选择是否进行汇总统计'");
                    isFirst = false;
                }

                if (key.equals(is_count_all)) {
                    sb.append(" checked ");
                }
                sb.append(" >").append((String) cdMap.get(key)).append("&nbsp;");
            }
            request.setAttribute("count_all_html", new String(sb));

            request.setAttribute("selColMap", avpTplaVo.getSelColMap());
            request.setAttribute("selGrpMap", selGrpMap);
            request.setAttribute("selSumMap", selSumMap);

            String hideCondHtmlStr = pu.getHideCondHtmlStr(pageBean);
            request.setAttribute("hideCondHtmlStr", hideCondHtmlStr);

            compUtil.setTplaSessionBean(request, sessionId, sessionBean);
        } catch (Exception e1) {
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "打开的窗口数太多，请关闭本窗口！！！"));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        return actionMapping.findForward("success");
    }

    /**
     * 获取排序方式
     */
    public ActionForward performGetTpla_sort_cond(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) {

        // Prepares the sort dialog with the template's selectable columns and a return button back
        // to the main query page. The return URL carries the session id, jump_rslt_flag=1 so the
        // main page treats the visit as a jump to results and queries, and an eight-digit random
        // ran value that makes each URL distinct.
        ActionErrors errors = new ActionErrors();
        AvpTplaSessionBean sessionBean = null;
        String tplakey = "";

        try {

            AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
            ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
            AvpPageUtils avp = (AvpPageUtils) context.getBean("avp");

            AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);

            String sessionId = pageBean.getTpla_sessionId();

            if (sessionId.equals("")) {
                errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
                        "error.common", "打开的窗口数太多，请关闭本窗口！！！"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");
            }

            sessionBean = compUtil.getTplaSessionBean(request, sessionId);
            tplakey = sessionBean.getTplakey();
            AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);

            // 标签信息
            String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
            request.setAttribute("labelStr", labelStr);

            String returnUrl = new StringBuilder(
                    "/avp/template/tpla_chk_main.do?tpla_sessionId=")
                    .append(sessionId).append(
                            "&jump_rslt_flag=1&ran=").append(RandomStringUtils.randomNumeric(8)).toString();
            String returnButtonHtml = avp.getHerfJumpButtonHtml("返 回",
                    returnUrl);

            request.setAttribute("returnButtonHtml", returnButtonHtml);

            // 在模板中配置了的列
            request.setAttribute("selColMap", avpTplaVo.getSelColMap());

            // 标记排序并跳转到结果页
            pageBean.setSort_flag("1");
            pageBean.setJump_rslt_flag("1");
            // sort_flag and jump_rslt_flag were set just above, before getHideCondHtmlStr reads
            // the page bean, so the hidden-condition HTML is built with those values.
            String hideCondHtmlStr = pu.getHideCondHtmlStr(pageBean);
            request.setAttribute("hideCondHtmlStr", hideCondHtmlStr);

            compUtil.setTplaSessionBean(request, sessionId, sessionBean);
        } catch (Exception e1) {
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "打开的窗口数太多，请关闭本窗口！！！"));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        return actionMapping.findForward("success");
    }

    /**
     * 排序
     */
	public ActionForward performGetTpla_sort_rslt(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		// Reruns the stored query with a sort order and renders the sorted result page. The page
		// is always a result page: type 2 for templates with pagetype 1, and type 3 with the
		// condition area otherwise. No log row is written and the total row count is read from the
		// session, so this relies on an earlier main query in the same session.
		ActionErrors errors = new ActionErrors();
		AvpTplaSessionBean sessionBean = null;
		String cmdHtmlStr = null;
		String condHtmlStr = null;
		T02_tp_bas_inf bas_inf = null;
		String tplakey = null;
		String sessionId = null;
		String fast_qry = null;

		ArrayList rsltList = null;
		ArrayList disList = null;
		ArrayList allRsltList = new ArrayList();

		String url = request.getContextPath() + "/avp" + mapping.getPath()
		+ ".do";

		try {
			AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
			ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
			I_DataChange dataChange = (I_DataChange) context
			.getBean("dataChange");
			DefaultOutput dop = (DefaultOutput) context
			.getBean("defaultOutput");

			AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);
			sessionId = pageBean.getTpla_sessionId();
			if (sessionId.equals("")) {
				errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
						new ActionMessage("error.common",
								"打开的窗口数太多，请关闭本窗口！！！"));
				this.saveMessages(request, errors);
			
				return mapping.findForward("failure");
			}

			sessionBean = compUtil.getTplaSessionBean(request,
					sessionId);
			tplakey = sessionBean.getTplakey();
			fast_qry = sessionBean.getFast_qry();

			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			bas_inf = avpTplaVo.getT02_tp_bas_inf();

			String[] sort_cond = null;
			HashMap inputVoMap = null;
			inputVoMap = sessionBean.getCondMap();

			// A new query takes sort_cond from the request and stores it; otherwise the stored
			// order is reused, so a page turn keeps the sort.
			if (pageBean.getNew_qry_flag().equals("1")) {
				sort_cond = request.getParameterValues("sort_cond");
				sessionBean.setSort_cond(sort_cond);
			} else {
				sort_cond = sessionBean.getSort_cond();
			}

			// 取得相关html文本
			int pageType = 3;
			// Unlike the main page, there is no pageType 1 here: a split template always lands on
			// its result part.
			if (NumberUtils.toInt(bas_inf.getPagetype(), 1) == 1) {
				pageType = 2;
			}

			String labelStr = pu.getTitleHtmlStr(bas_inf.getTplaname()+"_排序", pageType);
			request.setAttribute("labelStr", labelStr);

			String rsltHandleType = bas_inf.getRsltmode();
			// 不允许导出，则将页面的导出操作键屏蔽
			if (!isCanExport(request)) {
				// Without export permission, StrSqlUtils.replace sets positions 2 and 4 of the
				// rsltmode string to '0' before the command bar is built; the bar itself is built
				// with commands enabled.
				rsltHandleType = StrSqlUtils.replace(rsltHandleType, 2,
						'0');
				rsltHandleType = StrSqlUtils.replace(rsltHandleType, 4,
						'0');
			}

			cmdHtmlStr = pu.getCmdHtmlStr(sessionId, pageType,
					rsltHandleType, pageBean.getPop_win_flag(), false);
			request.setAttribute("cmdHtmlStr", cmdHtmlStr);

			if (pageType == 3) {
				condHtmlStr = pu.getCondHtmlStr(getInputHtml(request,
								avpTplaVo.getCondList(),inputVoMap,bas_inf.getRsltdisptype()),
								bas_inf.getCondtype(),
								bas_inf.getCondnum(),
								avpTplaVo.getCondList());
				request.setAttribute("condHtmlStr", condHtmlStr);
			}

			int currPage = 0;

			int pageSize = NumberUtils.toInt(bas_inf
					.getPagerecnum(), 10);

			String rsltPageHtmlStr = "";
			allRsltList.add(avpTplaVo.getTitleList());

			// With paging, the page comes from the request on a page turn and from the session
			// otherwise; there is no restart at page 1, so a new sort keeps the current page.
			// Without paging currPage stays 0.
			if (bas_inf.getIspage().equals("1")) {
				// 是否翻页
				if (pageBean.getWherefrom().equals("trunpage")) {
					currPage = pageBean.getCurrPageInt();
					sessionBean.setCurrPage(pageBean.getCurrPage());
				} else {
					currPage = sessionBean.getCurrPageInt();
				}
			}

			rsltList = getQrySortResult(avpTplaVo,addFixedValMap(request, inputVoMap),sort_cond,bas_inf.getQuerytype(),currPage,pageSize);
			
			String userSecretLevel = this.getAuthBean(request).getAuthToken().getT00_user().getSecretlevel();
			desensitize.desensitize(userSecretLevel, avpTplaVo.getDisList(), rsltList);
			
            //判断是否显示页面导航条
			if (fast_qry.equals("1")) {
				// Fast query mode is tested before ispage, so a fast-query session gets the short
				// page bar even when the template does not page.
				rsltPageHtmlStr = this.getFastPageInfoStr(currPage, url, "");
			} else if (bas_inf.getIspage().equals("1")) {
				// 各种跳转信息
				int totalNum = sessionBean.getTotalRow();
				this.setIntPageSize(pageSize);//设置每页显示的行数
				rsltPageHtmlStr = this.getPageInfoStr(totalNum,
						currPage, url, "");
			}

			disList = dataChange.getDispListOfList(avpTplaVo
					.getDisList(), rsltList, avpTplaVo
					.getJumpMap(), avpTplaVo.getJumpCondMap());

			allRsltList.addAll(disList);

			// 取得html方式的显示结果
			String dataHtmlStr = dop.getRsltBodyHtmlStr(allRsltList,avpTplaVo.getAlignList(),bas_inf.getRsltdisptype(),true);

			String rsltHtmlStr = dop.getResultHtml(dataHtmlStr,rsltPageHtmlStr);
			request.setAttribute("rsltHtmlStr", rsltHtmlStr);

			String hideCondHtmlStr = pu.getHideCondHtmlStr(pageBean);
			request.setAttribute("hideCondHtmlStr", hideCondHtmlStr);

			request.setAttribute("funDesStr", StringUtils.replace(bas_inf.getFundes(),
							"\n", "<br>"));


			compUtil.setTplaSessionBean(request, sessionId,sessionBean);
		} catch (Exception e) {
			errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
					new ActionMessage("error.common", "打开的窗口数太多，请关闭本窗口！！！"));
			this.saveMessages(request, errors);
			return mapping.findForward("failure");
		} finally {
			this.cleanList(rsltList);
			this.cleanList(disList);
			this.cleanList(allRsltList);
		}
		return mapping.findForward("success");
	}
    /**
     * 审计首页
     */
    public ActionForward performGetTpla_chk_index(ActionMapping mapping,
            ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
        // Shows the index page by forwarding to success; it also serves the tpla_filter_cond
        // action.
        ActionErrors errors = new ActionErrors();

        return mapping.findForward("success");
    }
 
	/**
	 * Joins the DISPNAME entries of a selected-column map with commas for the log text; each map
	 * value must itself be a map. The leading comma is dropped with substring(1): entries A and B
	 * build ",A,B" and return "A,B". A null or empty map returns "" before that step, where
	 * substring(1) on an empty buffer would throw.
	 */
	private String getStatStr(HashMap statMap) {
		StringBuffer sb = new StringBuffer();
		if (statMap == null || statMap.size() < 1) {
			return "";
		}

		Iterator iter = statMap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			// 取得Map的值
			HashMap valMap = (HashMap) entry.getValue();
			sb.append(",").append(valMap.get("DISPNAME"));
		}

		return sb.substring(1).toString();
	}
	
	/**
	 * 主要用途：获取审计帮助信息
	 */
	public ActionForward performGetAvp_help(ActionMapping mapping,
            ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
        // Shows the help page for the current template by putting its base info on the request. An
        // empty session id forwards to failure with a message, while a template without a key
        // forwards to failure without one.
        ActionErrors errors = new ActionErrors();

        AvpTplaSessionBean sessionBean = null;
		String sessionId = null;

		try {

			AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
			ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");

			AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);
			sessionId = pageBean.getTpla_sessionId();
			if (sessionId.equals("")) {
				errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
						new ActionMessage("error.common",
								"打开的窗口数太多，请关闭本窗口！！！"));
				this.saveMessages(request, errors);
				return mapping.findForward("failure");
			}

			sessionBean = compUtil.getTplaSessionBean(request,
					sessionId);
			
			String tplakey = sessionBean.getTplakey();
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			T02_tp_bas_inf bas_inf = avpTplaVo.getT02_tp_bas_inf();
			if(bas_inf.getTplakey()==null || bas_inf.getTplakey().equals("")){
			    return mapping.findForward("failure");
			}
			request.setAttribute("t02_tp_bas_inf", bas_inf);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
                    new ActionMessage("error.common",e.getMessage()));
			this.saveMessages(request, errors);
			return mapping.findForward("failure");
		}
        return mapping.findForward("success");
    }
	
	private void setReportList(HttpServletRequest request, ArrayList rsltList, AvpTplaDto avpTplaVo, ActionErrors errors, String listkey)
			throws ReportComputException {

		// Builds a cross-tab report for the report whose reportkey equals listkey. The result rows
		// become maps through getDispListOfMap, the report's definitions are split at '#' and
		// turned into a Report by createReport, and JReportEngine computes the cells and then the
		// totals the report's flags ask for. Only the first matching report is used. report and
		// reportData go to the request even when nothing matched, in which case both are null.
		I_DataChange dataChange = (I_DataChange) context.getBean("dataChange");
		List disList = dataChange.getDispListOfMap(avpTplaVo.getDisList(), rsltList);

		Report report = null;
		Map computedData = null;

		// The report list is copied before iterating, so the cleanList call at the end receives
		// the copy rather than the template's own list.
		ArrayList reportList = new ArrayList(avpTplaVo.getReportList());
		Iterator it = reportList.iterator();

		while (it.hasNext()) {

			T02_tp_report t02_tp_report = (T02_tp_report) it.next();

			if (!t02_tp_report.getReportkey().equals(listkey)) {
				continue;
			}

			// Note the order: row_cond supplies the row fields, disp_cond the column fields and
			// data_cond the data fields. A definition without '#' gives a one-element array.
			// rowsum and colsum count as on only when exactly "1".
			String[] disp_cond = t02_tp_report.getDisp_cond().split("#");
			String[] row_cond = t02_tp_report.getRow_cond().split("#");
			String[] data_cond = t02_tp_report.getData_cond().split("#");

			String colSumValue = t02_tp_report.getColsum();
			String rowSumValue = t02_tp_report.getRowsum();
			boolean isRowAggregation = rowSumValue.equals("1");
			boolean isColumnAggregation = colSumValue.equals("1");

			report = createReport(row_cond, disp_cond, data_cond, isRowAggregation, isColumnAggregation);

			// JReportEngine (Computing Engine) Excution Start
			JReportEngine jre = (JReportEngine) context.getBean("reportEngine");
			jre.setReport(report);
			computedData = jre.reportComput(disList);
			// A null result adds an error message to the page, and processing carries on to the
			// aggregation steps.
			if (report == null || computedData == null) {
				errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
						new ActionMessage("error.common",
								"报表对象或报表结果数据为空值，请与管理员联系！"));
				this.saveMessages(request, errors);
			}
			// Row totals are computed first, then column totals, and the grand-total step runs
			// after both and only when both flags are "1".
			if (isRowAggregation)
				jre.reportComputeRowAggregation(computedData);
			if (isColumnAggregation)
				jre.reportComputeColumnAggregation(computedData);
			if (isRowAggregation && isColumnAggregation) {
				jre.reportComputeAggregation(computedData);
			}
			// JReportEngine (Computing Engine) Excution End
			break;
		}

		request.setAttribute("P_report", true);
		request.setAttribute("report", report);
		request.setAttribute("reportData", computedData);

		cleanList(disList);
		cleanList(reportList);
	}

	/**
	 * Builds the report model from the split definitions: each entry is split at commas and read
	 * through the index constants, with field indexes numbered from 0 within each area. Example:
	 * the row entry "ORG,机构,a,b,1" gives code ORG, display name 机构 and style 1; the data entry
	 * "AMT,x,x,x,2,金额,1" gives style 2, name 金额 and aggregation type 1. StringUtils.split treats
	 * adjacent commas as one separator, so an empty part shifts later positions.
	 */
	private Report createReport(String[] rowArea, String[] columnArea, String[] dataArea, boolean isRowAggregation,
			boolean isColumnAggregation) {

		// Report Meta Model 객체 구성 (Start)
		Report report = new Report();

		for (int i = 0; i < rowArea.length; i++) {
			String[] rowAreaInformation = StringUtils.split(rowArea[i], PROPERTY_SPLIT_CHAR);
			Field field = new Field();
			field.setFieldIndex(i);
			field.setCode(rowAreaInformation[UNIQUE_NAME_INDEX]);
			field.setDisplayName(rowAreaInformation[DISPLAY_NAME_INDEX]);
			field.setDisplayStyle(Integer.valueOf(rowAreaInformation[DATA_FIELD_DISPLAY_STYLE]));
			report.addRowField(field);
		}
		for (int i = 0; i < columnArea.length; i++) {
			String[] columnAreaInformation = StringUtils.split(columnArea[i], PROPERTY_SPLIT_CHAR);
			Field field = new Field();
			field.setFieldIndex(i);
			field.setCode(columnAreaInformation[UNIQUE_NAME_INDEX]);
			field.setDisplayName(columnAreaInformation[DISPLAY_NAME_INDEX]);
			field.setDisplayStyle(Integer.valueOf(columnAreaInformation[DATA_FIELD_DISPLAY_STYLE]));
			report.addColumnField(field);
		}

		for (int i = 0; i < dataArea.length; i++) {
			String[] dataAreaInformation = StringUtils.split(dataArea[i], PROPERTY_SPLIT_CHAR);
			Field field = new Field();
			field.setFieldIndex(i);
			field.setCode(dataAreaInformation[UNIQUE_NAME_INDEX]);
			field.setDisplayName(dataAreaInformation[DATA_FIELD_DISPLAY_NAME_INDEX]);
			field.setDisplayStyle(Integer.valueOf(dataAreaInformation[DATA_FIELD_DISPLAY_STYLE]));
			field.setAggregationType(Integer.parseInt(dataAreaInformation[AGGREGATION_TYPE_INDEX]));
			report.addDataField(field);
		}

		report.setRowAggregation(isRowAggregation);
		report.setColumnAggregation(isColumnAggregation);
		// Report Meta Model 객체 구성 (End)

		return report;
	}

	/**
	 * <p>
	 * 主要功用：组装统计html文本.
	 * </p>
	 */
	private void setstatisList(HttpServletRequest request, AvpTplaDto avpTplaVo, ActionErrors errors, String listkey) {

		// Renders a predefined statistics table for listkey: the group, sum and mode lists come
		// from the template's T02_tp_stat entry with that key, split at '#', instead of from the
		// request. The query runs with the session's stored conditions, the rows are desensitized
		// and logged with qrytype "3", and the HTML goes to statHtmlStr with P_stat set. Errors
		// are added to the caller's errors and saved, and the caller carries on.
		AvpTplaSessionBean sessionBean = null;
		String tplakey = null;
		String sessionId = null;

		String[] groupCond = null;
		String[] sumCond = null;
		String[] stat_modes = null;
		
		String is_count_all = null;

		long beginTime = System.currentTimeMillis();

		ArrayList rsltList = null;
		ArrayList disList = null;
		ArrayList allRsltList = new ArrayList();

		try {
			AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
			ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
			I_DataChange dataChange = (I_DataChange) context
					.getBean("dataChange");
			DefaultOutput dop = (DefaultOutput) context
					.getBean("defaultOutput");

			AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);
			sessionId = pageBean.getTpla_sessionId();

			sessionBean = compUtil.getTplaSessionBean(request,sessionId);
			// A null session bean throws here inside the try and ends as an error message on the
			// page.
			tplakey = sessionBean.getTplakey();

			// 获得统计信息
			ArrayList statList = avpTplaVo.getStatList();
			Iterator it = statList.iterator();
			// The loop does not stop at a match, so if several entries share the key the last one
			// wins; with no match the arrays stay null.
			while(it.hasNext()){
				
				T02_tp_stat t02_tp_stat = (T02_tp_stat)it.next();
				
				if (!t02_tp_stat.getSatakey().equals(listkey)){
					continue;
				}
				
				groupCond = t02_tp_stat.getGrp_sel().split("#");
				sumCond = t02_tp_stat.getStat_sel().split("#");
				stat_modes = t02_tp_stat.getStat_mode().split("#");
				is_count_all = t02_tp_stat.getIsconutall();
			}
			
			HashMap selColMap = avpTplaVo.getSelColMap();
			HashMap selGrpMap = AvpPageUtils
					.getSelDispMap(selColMap, groupCond);
			HashMap selSumMap = AvpPageUtils
					.getSelDispMap(selColMap, sumCond);

			HashMap inputVoMap = null;
			inputVoMap = sessionBean.getCondMap();

			request.setAttribute("labelStr", avpTplaVo.getT02_tp_bas_inf()
					.getTplaname());
			/**
			 * 组装统计条件并访问数据库取得统计数据
			 */
			GroupCondBean gcb = new GroupCondBean();
			gcb.setIs_count_all(is_count_all);
			gcb.setSelGrpMap(selGrpMap);
			gcb.setSelSumMap(selSumMap);
			gcb.setStat_modes(stat_modes);
			
			// 统计结果显示
			allRsltList.add(dataChange.getStatTitleList(gcb));

			
			rsltList = getQryStatResult(avpTplaVo, gcb,addFixedValMap(request, inputVoMap));
			
			String userSecretLevel = this.getAuthBean(request)
					.getAuthToken().getT00_user().getSecretlevel();
			
			desensitize.desensitize(userSecretLevel, 
					avpTplaVo.getDisList(), rsltList);
			
			long endTime = System.currentTimeMillis();

			// 记录统计日志 Start
			Authorization auth = this.getAuthorization(request);

			T02_tp_logDAO t02_tp_logDAO = (T02_tp_logDAO) context
					.getBean("t02_tp_logDAO");
			T02_tp_log t02_tp_log = new T02_tp_log();
			t02_tp_log.setTplakey(tplakey);
			t02_tp_log.setTplaname(avpTplaVo.getT02_tp_bas_inf()
					.getTplaname());
			t02_tp_log.setUsername(auth.getT00_user().getUsername());
			t02_tp_log.setRealname(auth.getT00_user().getRealname());
			t02_tp_log.setAccaddr(auth.getIpAddress());
			t02_tp_log.setQrydtt(DateUtils.getCurrTime());

			t02_tp_log.setQrycond(this.getInputLogStr(avpTplaVo.getCondList(),
					inputVoMap)
					+ ",统计[" + this.getStatStr(selSumMap) + "]" + ",分组["
					+ this.getStatStr(selGrpMap) + "]");

			t02_tp_log.setQrytype("3");
			t02_tp_log.setBeginrecno("0");
			t02_tp_log.setEndrecno("0");
			t02_tp_log
					.setExectime((endTime - beginTime) / 1000 + "");

			HashMap<String, String> qrysqlMap = this.getQrySql(avpTplaVo, request, inputVoMap);
			
			t02_tp_log.setQrysql(qrysqlMap.get("qrysql"));
			t02_tp_log.setAddqrysql(qrysqlMap.get("addqrysql"));

			//执行插入语句,向t02_tp_log插入记录
			t02_tp_logDAO.insertT02_tp_log(sqlMap,t02_tp_log);
			// 记录统计日志 End

			disList = dataChange.getDispListOfList(dataChange
					.getStatDispList(gcb), rsltList);

			allRsltList.addAll(disList);

			//取得html方式的显示结果
			String dataHtmlStr = dop
			.getRsltBodyHtmlStr(allRsltList,dataChange.getStatAlignList(gcb) ,"1",true);

			String statHtmlStr = dop.getResultHtml(dataHtmlStr, "");

			request.setAttribute("P_stat", true);
			request.setAttribute("statHtmlStr", statHtmlStr);

		} catch (Exception e) {
			errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
					new ActionMessage("error.common", e.getMessage()));
			this.saveMessages(request, errors);
		} finally {
			this.cleanList(rsltList);
			this.cleanList(disList);
			this.cleanList(allRsltList);
		}

	}


	public ActionForward performGetTpla_export_field_cond (ActionMapping actionMapping,
		ActionForm actionForm, HttpServletRequest request,
		HttpServletResponse response) {
		// Prepares the field-selection export dialog. It uses the same default range logic as the
		// audited-export dialog, the current page's records unless the form gives bounds, and adds
		// the template's display fields so the user can pick the output columns. The session bean
		// is saved before the field list is set, and every exception is reported with the
		// many-windows message.
		ActionErrors errors = new ActionErrors();
		AvpTplaSessionBean sessionBean = null;
		String tplakey = "";
		try {
			AvpCacheMgr avpCm = (AvpCacheMgr) this.context.getBean("avpCm");
			ParmHtmlUtils pu = (ParmHtmlUtils) this.context.getBean("parmUtils");
			AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);
			String sessionId = pageBean.getTpla_sessionId();
			if (sessionId.equals("")) {
				errors
				.add(
					"org.apache.struts.action.GLOBAL_MESSAGE",
					new ActionMessage(
						"error.common",
						"打开的窗口数太多，请关闭本窗口！！！"));
				this.saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
			sessionBean = this.compUtil.getTplaSessionBean(request, sessionId);

			tplakey = sessionBean.getTplakey();

			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
			request.setAttribute("labelStr", labelStr);

			String buttonHtml = AvpPageUtils.getCloseButtonHtml();
			request.setAttribute("buttonHtml", buttonHtml);

			String hideCondHtmlStr = pu.getHideCondHtmlStr(pageBean);
			request.setAttribute("hideCondHtmlStr", hideCondHtmlStr);

			request.setAttribute("intPage", pageBean.getCurrPage());
			request.setAttribute("showMsg", request.getAttribute("showMsg"));
			int currpage =Integer.parseInt(pageBean.getCurrPage());
			int pagenum =Integer.parseInt(avpTplaVo.getT02_tp_bas_inf().getPagerecnum());
			// Example: page 1 with pagerecnum 20 gives 1 to 20 unless the form's bounds replace
			// either end.
			int beginNo = (currpage - 1) * pagenum +1;
			int endNo = currpage * pagenum ;
			if( StringUtils.isNotEmpty( ((TplaChkActionForm)actionForm).getBegin_no()) ){
				beginNo =Integer.parseInt( ((TplaChkActionForm)actionForm).getBegin_no());
			}
			if( StringUtils.isNotEmpty( ((TplaChkActionForm)actionForm).getEnd_no()) ){
				endNo =Integer.parseInt( ((TplaChkActionForm)actionForm).getEnd_no());
			}
			((TplaChkActionForm)actionForm).setBegin_no(""+beginNo);
			((TplaChkActionForm)actionForm).setEnd_no(""+endNo);
			this.compUtil.setTplaSessionBean(request, sessionId,
				sessionBean);

			//返回可选输出列表
			request.setAttribute("disList", avpTplaVo
				.getDisList());
		} catch (Exception e1) {
			errors
			.add(
				"org.apache.struts.action.GLOBAL_MESSAGE",
				new ActionMessage(
				"error.common", "打开的窗口数太多，请关闭本窗口！！！"));
			this.saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}

	/**
	 * 取得查询结果
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward performGetTpla_export_field_rslt (ActionMapping actionMapping,
		ActionForm actionForm, HttpServletRequest request,
		HttpServletResponse response) {
		// Exports only the columns named in the showcolnum parameters for records begin_no to
		// end_no, each bound defaulting to 1. The title row comes from showColnum and the data
		// rows from getDispListOfFieldList with the same list of names. Rows are desensitized,
		// logged with qrytype "2" and the range, and returned for the exportfile forward with the
		// template name as #tplaname#.
		ActionErrors errors = new ActionErrors();
		AvpTplaSessionBean sessionBean = null;
		String tplakey = null;
		String sessionId= null;
		int beginNo = NumberUtils.toInt( ((TplaChkActionForm)actionForm).getBegin_no(),1);
		int endNo = NumberUtils.toInt(((TplaChkActionForm)actionForm).getEnd_no(),1);
		ArrayList rsltList = null;
		String [] showcolnum = request.getParameterValues("showcolnum");
		try {
			AvpCacheMgr avpCm = (AvpCacheMgr) this.context.getBean("avpCm");
			ParmHtmlUtils pu = (ParmHtmlUtils) this.context.getBean("parmUtils");
			I_DataChange dataChange = (I_DataChange) this.context
				.getBean("dataChange");
			AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);
			sessionId = pageBean.getTpla_sessionId();
			sessionBean = this.compUtil.getTplaSessionBean(request, sessionId);
			if (sessionBean == null) {
				errors
				.add(
					"org.apache.struts.action.GLOBAL_MESSAGE",
					new ActionMessage(
						"error.common",
						"打开的窗口数太多，请关闭本窗口！！！"));
				this.saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
			tplakey = sessionBean.getTplakey();
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);

			HashMap inputVoMap = sessionBean.getCondMap();
			String[] sort_cond = sessionBean.getSort_cond();
			ArrayList<ArrayList<String>> allRsltList = new ArrayList<ArrayList<String>>();

		    // Arrays.asList gives a fixed-size view of the parameter array; with no showcolnum
		    // parameter the array is null, the call throws, and the catch reports it.
		    List<String> showlist = Arrays.asList(showcolnum);
		    //取得输出列名列表
		    ArrayList<String> titleList = showColnum( avpTplaVo, showlist );
			allRsltList.add(titleList);

			long beginTime = System.currentTimeMillis();
			rsltList =  getQryResultByRecNo(avpTplaVo, addFixedValMap( request, inputVoMap), sort_cond,avpTplaVo.getT02_tp_bas_inf().getQuerytype(), beginNo, endNo );

			//脱敏处理
			String userSecretLevel = this
			.getAuthBean(request).getAuthToken().getT00_user().getSecretlevel();
			this.desensitize.desensitize(userSecretLevel, avpTplaVo.getDisList(), rsltList);

			long endTime = System.currentTimeMillis();

			Authorization auth = this
			.getAuthorization(request);
			T02_tp_logDAO t02_tp_logDAO = (T02_tp_logDAO) this.context
			.getBean("t02_tp_logDAO");
			T02_tp_log t02_tp_log = new T02_tp_log();
			t02_tp_log.setTplakey(avpTplaVo.getT02_tp_bas_inf().getTplakey());
			t02_tp_log.setTplaname(avpTplaVo.getT02_tp_bas_inf().getTplaname());
			t02_tp_log.setUsername(auth.getT00_user().getUsername());
			t02_tp_log.setRealname(auth.getT00_user().getRealname());
			t02_tp_log.setAccaddr(auth.getIpAddress());
			t02_tp_log.setQrydtt(DateUtils.getCurrTime());
			t02_tp_log.setQrycond(new StringBuilder().append(getInputLogStr(avpTplaVo.getCondList(), inputVoMap)).append(" ").toString());
			t02_tp_log.setQrytype("2");
			t02_tp_log.setBeginrecno(""+beginNo);
			t02_tp_log.setEndrecno(""+endNo);
			t02_tp_log.setExectime( "" + ( (endTime - beginTime) / 1000 ) );
			HashMap<String,String> qrysqlMap = getQrySql(avpTplaVo, request, inputVoMap);
			t02_tp_log.setQrysql(qrysqlMap.get("qrysql"));
			t02_tp_log.setAddqrysql(qrysqlMap.get("addqrysql"));
			t02_tp_logDAO.insertT02_tp_log(sqlMap, t02_tp_log);

			// The data rows are filtered with the same name list as the titles, so the titles and
			// the values are chosen by the same display names.
			ArrayList disList = dataChange
			.getDispListOfFieldList( avpTplaVo.getDisList(), rsltList ,showlist );
			allRsltList.addAll(disList);

			//取得输出文件名
			String fileName = new StringBuilder().append("model_").append(tplakey).append("_")
			.append(RandomStringUtils.randomNumeric(6)).append(".xls").toString();
			HashMap<String,String> tagHash = new HashMap<String,String>();
			tagHash.put("#tplaname#", avpTplaVo.getT02_tp_bas_inf()
				.getTplaname() );
			request.setAttribute("hugeRsltFlag", "1");
			request.setAttribute("templateFileName", "tpla.htm");
			request.setAttribute("targetFileName", fileName);
			request.setAttribute("tagHash", tagHash);
			request.setAttribute("tagList", allRsltList);
			request.setAttribute("tplakey", tplakey);
		} catch (Exception e) {
			e.printStackTrace();
			errors
			.add(
				"org.apache.struts.action.GLOBAL_MESSAGE",
				new ActionMessage(
					"error.common",
					e.getMessage()));
			this.saveMessages(request, errors);
			return actionMapping.findForward("failure");
		} finally {
			cleanList( rsltList );
		}
		return actionMapping.findForward("exportfile");
	}

    /**
     * Builds the export title row. The first title depends on the template's select column: 序号
     * when there is none, 全部 for disptype "2", 选择 for "3", and nothing for any other value. It
     * then adds, in display-list order, the name of each enabled field with disptype "1" whose
     * display name is among the chosen names. Example: chosen {A, C} with enabled fields A, B, C
     * and no select column gives [序号, A, C].
     */
    private ArrayList<String> showColnum( AvpTplaDto avpTplaVo, List<String> showlist ){
    	ArrayList<String> titleList = new ArrayList<String>();
	    //取得输出列名列表
	    T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();
		if( !avpTplaVo.existSelectColumn() ){
			titleList.add("序号");
		}
		else if(avpTplaVo.getSelectColumn().getDisptype().equals("2") ){
			titleList.add("全部");
		}
		else if(avpTplaVo.getSelectColumn().getDisptype().equals("3") ){
			titleList.add("选择");
		}
		for (Iterator iter = avpTplaVo
		.getDisList().iterator(); iter.hasNext();) {
			t02_tp_disp_rst = (T02_tp_disp_rst) iter.next();
			// Fields whose disptype is not "1" never appear, even when chosen.
			if (t02_tp_disp_rst.getIsenable().equals("0") || !t02_tp_disp_rst.getDisptype().equals("1")) {
				continue;
			}
			if( !showlist.contains(t02_tp_disp_rst.getDispname()) )
				continue;

			// The column name is used as it is shown.
			titleList.add(t02_tp_disp_rst.getDispname() );
		}
		return titleList;
    }

    /**
     * 结果查看
     * @param actionMapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */
	public ActionForward performTpla_backexec_result_ViewDo(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {
		// Shows the stored output of a background task: rows are read from a table named tmp_avp_
		// plus the task key, paged and rendered with the template's titles, display rules and jump
		// links. On a new session the task key comes from the request and is stored in the
		// session; on later calls the stored key replaces the request's value, so paging stays on
		// the same task. No query log is written.
		ActionErrors errors = new ActionErrors();
		request.getSession();
		String tplakey = "";
		String taskkey = request.getParameter("taskkey");;
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) this.context.getBean("t02_tp_bas_infDAO");;
		AvpCacheMgr avpCm = (AvpCacheMgr) this.context.getBean("avpCm");
		ParmHtmlUtils pu = (ParmHtmlUtils) this.context.getBean("parmUtils");
		I_DataChange dataChange = (I_DataChange) this.context
		.getBean("dataChange");
		DefaultOutput dop = (DefaultOutput) this.context
		.getBean("defaultOutput");
		new T02_tp_bas_inf();
		List t02_tp_bas_infList = null;
		I_DatabaseQuery dbqueryexec=null;
		ArrayList allRsltList = new ArrayList();
		T02_tp_bas_inf bas_inf= null;
		ArrayList rsltList = null;
		ArrayList disList =null;
		String sql= "";
		AvpTplaPageBean pageBean = null;
		String rsltPageHtmlStr = "";
		String rsltHtmlStr = "";
		AvpTplaSessionBean sessionBean = null;
		String sessionId = null;
		new CompUtil();
		String url=null;
		try {
			url = request.getContextPath() + "/avp"
			+ actionMapping.getPath() + ".do";

			AvpTplaDto avpTplaVo = null;

			pageBean = pu.getAvpTplaPageBean(request);

			sessionId = pageBean.getTpla_sessionId();
			if (sessionId.equals("")) {
				// 新建session
				if( pageBean.getNewsearchflag().equals("1") )
					pu.clrAllAvpSession(request);
				sessionBean = new AvpTplaSessionBean();
				tplakey = pageBean.getTplakey();
				sessionId = pu.getNewSessionId(tplakey);
				pageBean.setTpla_sessionId(sessionId);

				sessionBean.setTplakey(tplakey);
				sessionBean.setFast_qry(pageBean.getFast_qry());
				sessionBean.setTaskkey(taskkey);

			} else {
				// session存在,且与pageBean的标识一致
				sessionBean = compUtil.getTplaSessionBean(request,
						sessionId);
				tplakey = sessionBean.getTplakey();
				taskkey = sessionBean.getTaskkey();
			}
			// 任务标识拼入表名，只允许字母、数字和下划线
			if( taskkey != null && !taskkey.matches("\\w*") )
				throw new IllegalArgumentException("invalid taskkey");
			// A null taskkey skips the check above, and StringBuilder then appends the text null
			// to the table name.
			sql = new StringBuilder( "select * from  tmp_avp_" ).append(taskkey).toString();

			avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			bas_inf = avpTplaVo.getT02_tp_bas_inf();

			//取得输出列名列表
			allRsltList.add(avpTplaVo.getTitleList());

			// Copies of the template's queries are pointed at the task's result table, so results
			// are read from the stored task output; the cached template keeps its own queries.
			ArrayList<T02_tp_exec_qry> sqllist = new ArrayList<T02_tp_exec_qry>();
			for( Object exec :avpTplaVo.getQryList()) {
				T02_tp_exec_qry taskQry = new T02_tp_exec_qry();
				// copyProperties copies each template query's bean properties into the new object,
				// and only execsql is then overwritten.
				PropertyUtils.copyProperties(taskQry, exec);
				taskQry.setExecsql(sql);
				sqllist.add(taskQry);
			}
			// The temporary DTO holds only the base info and the redirected queries; titles,
			// display fields, alignment and jump maps still come from the cached avpTplaVo.
			AvpTplaDto taskTplaVo = new AvpTplaDto();
			taskTplaVo.setT02_tp_bas_inf(bas_inf);
			taskTplaVo.setQryList(sqllist);

			int currPage = 0;
			int pageSize = NumberUtils.toInt( bas_inf.getPagerecnum(), 10);
			if( bas_inf.getIspage().equals("1") ){
				if( pageBean.getNew_qry_flag().equals("1")){
					currPage = 1;
					pageBean.setCurrPage("1");
					sessionBean.setCurrPage("1");
				}
				else{
					if( pageBean.getWherefrom().equals("trunpage") ){
						currPage = pageBean.getCurrPageInt();
						sessionBean.setCurrPage(pageBean.getCurrPage());
					}
					else{
						currPage = sessionBean.getCurrPageInt();
					}
				}
			}
			// fast_qry is fixed to "0", so the paging below always takes the total-count path, and
			// page 1 expects the count as the first element.
			String fast_qry = "0"; //新查询
			// A null condition map is passed, so the task table is read as stored, without the
			// session's conditions.
			rsltList = getQryResult(taskTplaVo, null ,
					bas_inf.getQuerytype(),currPage, pageSize, fast_qry );

			//脱敏处理
			String userSecretLevel = this
			.getAuthBean(request).getAuthToken().getT00_user().getSecretlevel();
			this.desensitize.desensitize(userSecretLevel, avpTplaVo.getDisList(), rsltList);

			int totalNum = 0;
			if( bas_inf.getIspage().equals("1") ){
				if( fast_qry.equals("1") ){
					rsltPageHtmlStr = getFastPageInfoStr(currPage, url, "");
				}
				else{	//普通查询
					if( currPage == 1 && rsltList.size() >= 1){
						totalNum = NumberUtils.toInt( (String)rsltList.get(0));
						sessionBean.setTotalRow(totalNum);
						rsltList.remove(0);
					}
					else{
						totalNum = sessionBean.getTotalRow();
					}
					setIntPageSize(pageSize);
					rsltPageHtmlStr = getPageInfoStr( totalNum, currPage,
							url, "" );
				}
			}
	     	disList = dataChange
					.getDispListOfList( avpTplaVo.getDisList(), rsltList,
									avpTplaVo.getJumpMap(),
									avpTplaVo.getJumpCondMap());
			allRsltList.addAll(disList);
			String dataHtmlStr = dop.getRsltBodyHtmlStr(allRsltList,
					avpTplaVo.getAlignList(),
					bas_inf.getRsltdisptype(), true);
			rsltHtmlStr = dop.getResultHtml(dataHtmlStr, rsltPageHtmlStr);
			request.setAttribute("rsltHtmlStr", rsltHtmlStr);
			request.setAttribute("title", bas_inf.getTplaname() );

		} catch (Exception e) {
			e.printStackTrace();
			errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
					new ActionMessage("error.common", e.getMessage()));
			this.saveMessages(request, errors);
			return actionMapping.findForward("failure");
		} finally {
			// Besides the hidden conditions and the session bean, the finally block exposes the
			// page's session id as the attribute id; an IOException here is only printed.
			try {
				request.setAttribute("hideCondHtmlStr", pu.getHideCondHtmlStr(pageBean));
				compUtil.setTplaSessionBean(request, sessionId,
						sessionBean);

				request.setAttribute("id", pageBean
						.getTpla_sessionId());
			} catch (IOException e) {
				e.printStackTrace();
			}

			cleanList( rsltList );
			cleanList( disList );
			cleanList( allRsltList );
		}
		return actionMapping.findForward("success");
	}
}
