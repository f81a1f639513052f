package com.privevel.avp.template.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.common.AvpCacheMgr;
import com.privevel.avp.common.AvpPageUtils;
import com.privevel.avp.params.ParmHtmlUtils;
import com.privevel.avp.report.JReportEngine;
import com.privevel.avp.report.exception.ReportComputException;
import com.privevel.avp.report.model.Field;
import com.privevel.avp.report.model.Report;
import com.privevel.avp.results.DefaultOutput;
import com.privevel.avp.template.dao.T02_tp_logDAO;
import com.privevel.avp.template.dto.AvpTplaDto;
import com.privevel.avp.template.dto.T02_tp_bas_inf;
import com.privevel.avp.template.dto.T02_tp_log;
import com.privevel.avp.template.dto.T02_tp_report;
import com.privevel.avp.template.dto.T02_tp_stat;
import com.privevel.common.Authorization;
import com.privevel.common.db.common.GroupCondBean;
import com.privevel.common.db.common.StrSqlUtils;
import com.privevel.common.db.results.I_DataChange;
import com.privevel.common.util.DateUtils;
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
    /**
     * Descriptors are split on this character with commons-lang StringUtils.split, which merges
     * adjacent separators. An empty value between two commas therefore shifts every later
     * position, and the index constants below no longer match.
     */
    private static String PROPERTY_SPLIT_CHAR = ",";    
    /**
     * Row and column descriptors read positions 0, 1 and 4, so they need at least 5 non-empty
     * parts. Data descriptors also read positions 5 and 6, so they need at least 7. Fewer parts
     * throw ArrayIndexOutOfBoundsException.
     */
    private static int DISPLAY_NAME_INDEX = 1;        
	private static int DATA_FIELD_DISPLAY_STYLE = 4; 
	private static int DATA_FIELD_DISPLAY_NAME_INDEX = 5; 
	private static int UNIQUE_NAME_INDEX = 0;      
	private static int AGGREGATION_TYPE_INDEX = 6;

    /**
     * 排序
     */
	public ActionForward performGetTpla_sort_rslt(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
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

		// Target of the page-bar links. For example, context "/app" and path "/tpla/sort" give
		// "/app/avp/tpla/sort.do".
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
			// An empty id fails here. A null id throws and reaches the catch, which shows the same
			// text.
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

			// A new query stores the submitted sort conditions in the session. Paging requests
			// reuse them, so the order survives page changes.
			if (pageBean.getNew_qry_flag().equals("1")) {
				sort_cond = request.getParameterValues("sort_cond");
				sessionBean.setSort_cond(sort_cond);
			} else {
				sort_cond = sessionBean.getSort_cond();
			}

			// 取得相关html文本
			int pageType = 3;
			// A null or non-numeric page type counts as 1 and gives page type 2. Any other number
			// gives 3, which also renders the condition area.
			if (NumberUtils.toInt(bas_inf.getPagetype(), 1) == 1) {
				pageType = 2;
			}

			String labelStr = pu.getTitleHtmlStr(bas_inf.getTplaname()+"_排序", pageType);
			request.setAttribute("labelStr", labelStr);

			String rsltHandleType = bas_inf.getRsltmode();
			// 不允许导出，则将页面的导出操作键屏蔽
			if (!isCanExport(request)) {
				// Zeroing these two flag positions hides the export buttons.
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

			// Defaults to 10 rows when pagerecnum is null or not numeric.
			int pageSize = NumberUtils.toInt(bas_inf
					.getPagerecnum(), 10);

			String rsltPageHtmlStr = "";
			// The title row must be first, because the body HTML is built from this list in order.
			allRsltList.add(avpTplaVo.getTitleList());

			// Unpaged templates always query page 0. A page turn takes the page from the request
			// and stores it; otherwise the stored page is used.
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
			// Masking runs before the display list is built, so only masked values reach the page.
			desensitize.desensitize(userSecretLevel, avpTplaVo.getDisList(), rsltList);
			
            //判断是否显示页面导航条
			if (fast_qry.equals("1")) {
				// The fast-query bar is built without a total row count.
				rsltPageHtmlStr = this.getFastPageInfoStr(currPage, url, "");
			} else if (bas_inf.getIspage().equals("1")) {
				// 各种跳转信息
				int totalNum = sessionBean.getTotalRow();
				// Must be set before getPageInfoStr so the links use this page size.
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


			// Written back so the sort conditions and current page persist for later requests.
			compUtil.setTplaSessionBean(request, sessionId,sessionBean);
		} catch (Exception e) {
			errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
					new ActionMessage("打开的窗口数太多，请关闭本窗口！！！"));
			this.saveMessages(request, errors);
			return mapping.findForward("failure");
		} finally {
			// Runs on success and failure alike. The HTML strings are already built by then.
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
        ActionErrors errors = new ActionErrors();

        return mapping.findForward("success");
    }
 
	/**
	 * Joins the DISPNAME of each entry with commas, in HashMap iteration order. For example,
	 * entries A and B give "A,B" in either order. An empty or null map returns "" before
	 * substring(1) would strip the leading comma.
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
			// A missing template key fails without adding a message.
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

		I_DataChange dataChange = (I_DataChange) context.getBean("dataChange");
		List disList = dataChange.getDispListOfMap(avpTplaVo.getDisList(), rsltList);

		Report report = null;
		Map computedData = null;

		ArrayList reportList = avpTplaVo.getReportList();
		Iterator it = reportList.iterator();

		while (it.hasNext()) {

			T02_tp_report t02_tp_report = (T02_tp_report) it.next();

			// Only the first report whose key equals listkey is built; the loop breaks after it.
			// If none matches, the attributes below are still set, with a null report and null
			// data.
			if (!t02_tp_report.getReportkey().equals(listkey)) {
				continue;
			}

			// String.split drops trailing empty strings but returns [""] for an empty input. An
			// empty condition string then yields no parts, and createReport fails at index 0.
			String[] disp_cond = t02_tp_report.getDisp_cond().split("#");
			String[] row_cond = t02_tp_report.getRow_cond().split("#");
			String[] data_cond = t02_tp_report.getData_cond().split("#");

			String colSumValue = t02_tp_report.getColsum();
			String rowSumValue = t02_tp_report.getRowsum();
			// Only the exact value "1" turns on aggregation. A null value throws
			// NullPointerException.
			boolean isRowAggregation = rowSumValue.equals("1");
			boolean isColumnAggregation = colSumValue.equals("1");

			report = createReport(row_cond, disp_cond, data_cond, isRowAggregation, isColumnAggregation);

			// JReportEngine (Computing Engine) Excution Start
			JReportEngine jre = (JReportEngine) context.getBean("reportEngine");
			jre.setReport(report);
			computedData = jre.reportComput(disList);
			// This only records a message. The aggregation steps below still run on the same
			// computedData.
			if (report == null || computedData == null) {
				errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
						new ActionMessage("error.common",
								"报表对象或报表结果数据为空值，请与管理员联系！"));
				this.saveMessages(request, errors);
			}
			// Row totals come first, then column totals. The combined step runs only when both are
			// enabled.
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

	private Report createReport(String[] rowArea, String[] columnArea, String[] dataArea, boolean isRowAggregation,
			boolean isColumnAggregation) {

		// Report Meta Model 객체 구성 (Start)
		Report report = new Report();

		// For example, a row descriptor "CODE,Name,a,b,2" gives code CODE, display name Name and
		// style 2. A non-numeric style throws NumberFormatException. The field index restarts at 0
		// in each area.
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

		// For example, the data descriptor "AMT,x,a,b,1,Amount,3" gives code AMT, display name
		// Amount (from position 5, not 1), style 1 and aggregation type 3.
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

		// Renders the statistics for the stat whose key equals listkey. Results go into request
		// attributes and errors are reported through the errors argument.
		AvpTplaSessionBean sessionBean = null;
		String tplakey = null;
		String sessionId = null;

		String[] groupCond = null;
		String[] sumCond = null;
		String[] stat_modes = null;
		
		String is_count_all = null;

		// Taken before the query so the logged time covers querying and desensitizing.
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
			tplakey = sessionBean.getTplakey();

			// 获得统计信息
			ArrayList statList = avpTplaVo.getStatList();
			Iterator it = statList.iterator();
			// The loop has no break, so the last matching stat wins. If none matches, the
			// conditions and is_count_all stay null.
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
			// Whole seconds, truncated: 1999 ms is logged as "1".
			t02_tp_log
					.setExectime((endTime - beginTime) / 1000 + "");

			// The log insert happens before the display is built. If it fails, no statHtmlStr is
			// produced.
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

}
