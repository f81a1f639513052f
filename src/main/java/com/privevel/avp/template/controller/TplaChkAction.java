package com.privevel.avp.template.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.common.AvpCacheMgr;
import com.privevel.avp.params.ParmHtmlUtils;
import com.privevel.avp.template.dto.AvpTplaDto;
import com.privevel.avp.template.dto.T02_tp_disp_rst;
import com.privevel.common.data.importing.A_ImportingData;
import com.privevel.common.data.importing.ImportingDataDto;
import com.privevel.common.data.importing.ImportingDataManager;
import com.privevel.common.db.results.I_DataChange;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class TplaChkAction extends AvpBaseAction {
	private static String PROPERTY_SPLIT_CHAR = ",";
	private static int DISPLAY_NAME_INDEX = 1;
	private static int DATA_FIELD_DISPLAY_STYLE = 4;
	private static int DATA_FIELD_DISPLAY_NAME_INDEX = 5;
	private static int UNIQUE_NAME_INDEX = 0;
	private static int AGGREGATION_TYPE_INDEX = 6;
	
	/**
	 * Dispatches on the mapping parameter, compared without regard to case. An unmatched parameter
	 * returns null as the forward.
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		ActionForward myforward = null;
		String myaction = mapping.getParameter();
		myforward = preExecute(mapping, form, request, response);
		// preExecute can stop the request by setting goWayFlag to "false". Its own forward is then
		// returned and no handler runs.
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
			// The filter-condition action reuses the check index handler.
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
			// The sample export action is served by the sample result handler.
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
		ActionErrors errors = new ActionErrors();
		List<HashMap<String, String>> rsltList =null;
		try {
			TplaChkActionForm form = (TplaChkActionForm) actionForm;
			// columnListStr must be "dbColumns;displayColumns", each part comma-separated. Without
			// a ';' the import is refused before any query runs.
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
			// labelStr is echoed back on both the failure and success paths so the page can keep
			// its label.
			request.setAttribute("labelStr", request.getParameter("labelStr"));
			return actionMapping.findForward("failure");
		}finally{
			// This also runs when the import throws, so rows already read are cleaned on failure
			// too.
			cleanList(rsltList);
		}
		request.setAttribute("labelStr", request.getParameter("labelStr"));
		return actionMapping.findForward("success");
	}

	/**
	 * Imports the result rows into the checklist table of the target type, in batches of the
	 * commit count. Any importer error stops the loop and is rethrown. Batches already handed to
	 * the importer are not undone here.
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
		
		List<String> selectedList = new ArrayList<String>();
		//获得列表自定义字段和所选数据库对应字段
		String columnListStr = form.getColumnListStr();
		// The text after ';' must be non-empty. Otherwise the split yields one element and
		// tempStrs[1] throws, which the caller reports as a failure.
		String[] tempStrs =columnListStr.split(";");
		String[] columus =tempStrs[0].split(",");// 为数据库表列
		String[] columus1 =tempStrs[1].split(",");//为显示的列表字段列
		// The database columns become the selected list used to build the column mapping for the
		// importer.
		for ( String columu : columus) {
			selectedList.add( columu);					
		}		
		List columnListOfMap = getDefaultAndSelectedCheckListColumnListOfMap( clistable,
			form.getTargetkey(), selectedList);			
		List<List> columnList = new ArrayList<List>();
		columnList.add( columnListOfMap);
		importDto.setCommon_columnListOfMap( columnList);			
		
		int totalNum = rsltList.size();
		// With no rows the importer is configured but never called.
		if ( totalNum == 0) {
			return;
		}
		// 按提交条数分批导入
		int importNum = ( totalNum + importDto.getCommon_commit_count() - 1)
				/ importDto.getCommon_commit_count();
		           
		// start is not reset per batch, so each batch continues where the previous one stopped.
		// For example, 2500 rows give 3 batches covering rows 0-999, 1000-1999 and 2000-2499.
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
						// Result maps are keyed by lower-case alias, so display columns are
						// lowered before lookup. A missing value is imported as an empty string.
						// Each row's values follow the order of the display column list.
						String content = data.get( column.toLowerCase());
						listData.add( StringUtils.defaultString( content));
					}					
				}
				importData.add( listData);
			}
			importDto.setData_list( importData);
			A_ImportingData obj = ImportingDataManager.getImportObject( importDto);
			obj.importingData( importDto);
			String errorResult = obj.getHandleErrorResult();
			// Any non-empty error text from the importer aborts the remaining batches.
			if ( !StringUtils.isEmpty( errorResult)) {
				throw new Exception( errorResult);
			}
		}	
	}

	/**
	 * Re-runs the current template query for the record range on the form and transcodes the rows
	 * for display. Throws if the window's session bean is gone.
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
		// A begin or end number that is missing or not numeric defaults to 1.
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
		// The session bean is stored back under the same session id after the query.
		compUtil.setTplaSessionBean( request, sessionId, sessionBean);
		return rsltList;
	}

	/**
	 * Replaces coded values with their display text in place. The same list is returned, not a
	 * copy.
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
				// Entries with isenable "0" are skipped entirely.
				if ( disp_rst.getIsenable().equals( "0")) {
					continue;
				}

				// Only values from datasrc "1" with iscdchg "1" are transcoded. All other columns
				// keep their raw value.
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
	 * Prepares the import preview: the checklist's non-default columns and the template's enabled
	 * result columns for mapping.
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
				// Disabled display columns are not offered for mapping.
				if(t02_tp_disp_rst.getIsenable().equals("0")) {
					continue;
				}
				// The alias is used as both key and value, so the page maps each result column to
				// itself.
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
			// This runs on every exit, including the early failure returns. The page therefore
			// always receives a column list, empty if loading failed.
			if ( columnList == null) {
				columnList = new ArrayList();
			}			
			request.setAttribute( "columnList", columnList);
			request.setAttribute( "customColumnMap", customColumn);
			request.setAttribute( "labelStr", request.getParameter("labelStr"));
		}		
		return actionMapping.findForward("success");
	}	
}
