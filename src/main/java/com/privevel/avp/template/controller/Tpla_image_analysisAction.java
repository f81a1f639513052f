/*
 * Handles the chart-analysis screens of a template, picking a handler by the Struts mapping
 * parameter once preExecute lets the request through. performGetTpla_image_analysisCon prepares
 * the setup page: it finds the template through the session bean, loads its result columns from
 * the DAO, keeps the columns of data type "2" in a second list, reads the chart-type map from
 * cache and fills the form with default chart settings. show_image_analysis draws the chart: it
 * runs the template query for a range of records, turns each row into an x/y/series map with
 * getChartData, and passes that data with the form's size and labels to the chart library. The
 * result is put in the request as "chart". Both handlers send any exception to the "failure"
 * forward with its message.
 */
package com.privevel.avp.template.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.common.AES;
import com.privevel.avp.common.AvpCacheMgr;
import com.privevel.avp.template.dao.T02_tp_exec_rstDAO;
import com.privevel.avp.template.dto.AvpTplaDto;
import com.privevel.avp.template.dto.T02_tp_bas_inf;
import com.privevel.avp.template.dto.T02_tp_exec_rst;
import com.privevel.common.fusioncharts.ChartDataset;
import com.privevel.common.fusioncharts.ChartFactory;
import com.privevel.common.fusioncharts.Charts;
import com.privevel.common.fusioncharts.getdataset.GetDataSetDto;
import com.privevel.common.fusioncharts.getdataset.GetDatasetManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

@SuppressWarnings("unchecked")
public class Tpla_image_analysisAction extends AvpBaseAction {

	/**
	 * 数据区列类型设定：小数类型（decimal）、数字类型（number）
	 */
	private final static String DATETYPE_DECIMAL = "decimal";

	private final static String DATETYPE_NUMBER = "number";

	private static String DATA_AREA_TYPE = "3";

	private static int CURR_PAGE_NO = 1;

	private static int PAGE_SIZE = 20000;

	/**
	 * 对于模板功能的处理
	 * 
	 * @param mapping
	 *            ActionMapping对象
	 * @param form
	 *            ActionForm对象
	 * @param request
	 *            httpServletRequest对象
	 * @param response
	 *            httpServletResponse对象
	 * @return ActionForward对象
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, //
			HttpServletRequest request, HttpServletResponse response) {

		ActionForward myforward = null;
		// When no branch below matches, myforward keeps whatever preExecute returned.
		String myaction = mapping.getParameter();

		myforward = preExecute(mapping, form, request, response);
		// preExecute signals a stop by setting the request attribute goWayFlag to "false", and its
		// own forward is then returned unchanged.
		if ("false".equals(request.getAttribute("goWayFlag"))) {
			return myforward;
		}

		if ("getTpla_image_analysisCon".equalsIgnoreCase(myaction)) {
			myforward = performGetTpla_image_analysisCon(mapping, form, request,
					response);
		} else if ("show_image_analysis".equalsIgnoreCase(myaction)) {
			myforward = show_image_analysis(mapping, form, request, response);
		} else if ("addTpla_image_analysisDo".equalsIgnoreCase(myaction)) {
			myforward = performAddTpla_image_analysisDo(mapping, form, request,
					response);
		} else if ("modifyTpla_image_analysis".equalsIgnoreCase(myaction)) {
			myforward = performModifyTpla_image_analysis(mapping, form, request,
					response);
		} else if ("modifyTpla_image_analysisDo".equalsIgnoreCase(myaction)) {
			myforward = performModifyTpla_image_analysisDo(mapping, form,
					request, response);
		} else if ("deleteTpla_image_analysisDo".equalsIgnoreCase(myaction)) {
			myforward = performDeleteTpla_image_analysisDo(mapping, form,
					request, response);
		} else if ("getTpla_image_analysisDisp".equalsIgnoreCase(myaction)) {
			myforward = performGetTpla_image_analysisDisp(mapping, form,
					request, response);
		}

		return myforward;
	}

	/**
	 * 图表分析类型选择
	 * 
	 * @param actionMapping
	 *            ActionMapping对象，封装ActionForward实例。
	 * @param actionForm
	 *            ActionForm对象。
	 * @param request
	 *            httpServletRequest对象。
	 * @param response
	 *            httpServletResponse对象。
	 * @return ActionForward Struts ActionForward实例 成功为'success'、错误为'failure'
	 */
	public ActionForward performGetTpla_image_analysisCon(//
			ActionMapping actionMapping,//
			ActionForm actionForm,//
			HttpServletRequest request,//
			HttpServletResponse response) {

		ActionErrors errors = new ActionErrors();

		// 报表结果信息集合信息
		ArrayList t02_tp_exec_rstList = new ArrayList();
		
		//图像分析可用
		ArrayList dataList = new ArrayList();
		
		// 取得报表信息表操作实例
		T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO) context
				.getBean("t02_tp_exec_rstDAO");

		String tpla_sessionId = request
				.getParameter("tpla_sessionId");
		// tpla_sessionId holds the name of a second request parameter, and that parameter's value
		// is read here. For example, tpla_sessionId=abc reads parameter abc. Both the name and the
		// value are echoed to the request for the next page.
		String tpla_sessionId_value = request.getParameter(tpla_sessionId);
		request.setAttribute("tpla_sessionId",
				tpla_sessionId);
		request.setAttribute("tpla_sessionId_value", tpla_sessionId_value);

		Tpla_image_analysisActionForm form = (Tpla_image_analysisActionForm) actionForm;

		try {
			// 模板ＩＤ
			AvpTplaSessionBean sessionBean = compUtil.getTplaSessionBean(
					request, tpla_sessionId);
			String tplakey = sessionBean.getTplakey();

			AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
			request.setAttribute("labelStr", labelStr);

			// 取得报表信息表中的数据区的信息。
			t02_tp_exec_rstList = t02_tp_exec_rstDAO.getT02_tp_exec_rstColList(
					sqlMap, tplakey);

			// A template with no result columns cannot offer an X axis, so the handler stops with
			// an error message.
			if (t02_tp_exec_rstList == null || t02_tp_exec_rstList.size() == 0) {
				errors.add(ActionErrors.GLOBAL_MESSAGE,//
						new ActionMessage("error.common",//
								("X轴选择失败，请与管理员联系！")));
				saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
			
			// Rewrites each column's colaliascd as "alias,outcolname", so one value carries both.
			// For example, "A01" with output column "AMT" becomes "A01,AMT". show_image_analysis
			// keeps only the text before the first comma of each selected field.
			Iterator it = t02_tp_exec_rstList.iterator();
			while (it.hasNext()) {
				T02_tp_exec_rst t02_tp_exec = (T02_tp_exec_rst) it.next();
				t02_tp_exec.setColaliascd(t02_tp_exec.getColaliascd()+","+t02_tp_exec.getOutcolname());
			}
			
			request.setAttribute("t02_tp_exec_rstList", t02_tp_exec_rstList);
			
			// Runs after the rewrite above, so the columns in dataList also carry the combined
			// colaliascd. Only columns whose coldatatype equals "2" can be chosen as the numeric
			// field.
			Iterator it1 = t02_tp_exec_rstList.iterator();
			while (it1.hasNext()) {
				T02_tp_exec_rst t02_tp_exec = (T02_tp_exec_rst) it1.next();
				if(t02_tp_exec.getColdatatype().equals("2")){
					dataList.add(t02_tp_exec);
				}
			}
			
			request.setAttribute("dataList", dataList);

			
			// The map of chart types comes from the code cache and goes to the page as the choice
			// list.
			Map<String, String> chartTypes = (Map) cm.getMapFromCache("T10079");
			request.setAttribute("chartTypes", chartTypes);
			String defaultChartType = "Area2D";
			// The default title is the template name plus the map's text for Area2D. If the map
			// has no Area2D entry, string concatenation appends "null".
			form.setTitle(labelStr + chartTypes.get("Area2D"));
			form.setCharType("Area2D");
			form.setHeight("600");
			form.setWidth("800");

		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}

		return actionMapping.findForward("success");
	}


	@SuppressWarnings("unchecked")
	public ActionForward show_image_analysis(
			ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response){
		
		// 错误提示信息
		ActionErrors errors = new ActionErrors();
		
		Tpla_image_analysisActionForm form = (Tpla_image_analysisActionForm) actionForm;
		
		AvpTplaSessionBean sessionBean = null;
		//返回值
		ArrayList rsltList = null;
		//会话ＩＤ
		String sessionId = null;
		
		// Template settings are copied into a fresh bean, so the two flags set below change only
		// this copy and not the object held in the cache.
		T02_tp_bas_inf bas_inf = new T02_tp_bas_inf();
		
		try{
			
			sessionId = request
				.getParameter("tpla_sessionId");
			
			sessionBean = compUtil.getTplaSessionBean(request, sessionId);
			if (sessionBean == null) {
				errors.add(ActionErrors.GLOBAL_MESSAGE, //
						new ActionMessage("error.common", //
								("获取不到模板信息，请与管理员联系！")));
				
				saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
			
			String tplakey = sessionBean.getTplakey();

			AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);

			// 模板基本信息
			PropertyUtils.copyProperties(bas_inf, avpTplaVo.getT02_tp_bas_inf());
			bas_inf.setNewsearchflag("1");
			bas_inf.setPagerecnum("1");

			String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
			request.setAttribute("labelStr", labelStr);

			// 取得检索结果集合
			rsltList = getQryResultByRecNo(avpTplaVo, //
					addFixedValMap(request, sessionBean.getCondMap()),//
					sessionBean.getSort_cond(), bas_inf.getQuerytype(),//
					Integer.parseInt(form.getData_begin()), //
					Integer.parseInt(form.getData_end()));
			
			LinkedHashMap param = cm
			.getMapFromCache("t00_system_param");

			// 获取支付标志
			String payFlag = "0";
			if(param.containsKey("iap_payflag-payflag")){
				payFlag=(String)param.get("iap_payflag-payflag");
			}
			if(StringUtils.isEmpty(payFlag)){
				payFlag = "0";
			}
			
			GetDataSetDto gdto = new GetDataSetDto();
			
			gdto.setChartType(form.getCharType());
			// Each of the three form fields may hold comma-separated text, and only the first part
			// is used as a row key. row_cond gives the x value, disp_cond gives the series and
			// dataField gives the numeric y value.
			gdto.setDataList(getChartData(rsltList, form.getRow_cond().split(",")[0], 
					form.getDisp_cond().split(",")[0], form.getDataField().split(",")[0]));
			
			// In iframe mode the title and axis labels arrive AES-encrypted and are decrypted back
			// into the form. This must happen before they are copied into gdto below.
			String isIframe = request.getParameter("isIframe");
			if (StringUtils.isNotBlank(isIframe)) {
				form.setXaxislabel(AES.decrypt(form.getXaxislabel()));
				form.setYaxislabel(AES.decrypt(form.getYaxislabel()));
				form.setTitle(AES.decrypt(form.getTitle()));
				request.setAttribute("isIframe", "isIframe");
			}
			gdto.setxTitle(form.getXaxislabel());
			gdto.setyTtitle(form.getYaxislabel());
			gdto.setHeigth(form.getHeight());
			gdto.setWidth(form.getWidth());
			gdto.setCaption(form.getTitle());
			gdto.setPayFlag(payFlag);
			
			// The dataset is built from the DTO first, and the chart object is then made from that
			// dataset with the chart type, width and height.
			ChartDataset dataSet = GetDatasetManager.getChartDataset(gdto);
			
			Charts chart = ChartFactory.getChartsByChartType(dataSet ,gdto.getChartType(), gdto.getWidth(), gdto.getHeigth());

			request.setAttribute("chart", chart);

			
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		
		return actionMapping.findForward("success");
	}
	
	/**
	 * 添加模板信息
	 * 
	 * @param actionMapping
	 *            ActionMapping对象，封装ActionForward实例。
	 * @param actionForm
	 *            ActionForm对象。
	 * @param request
	 *            httpServletRequest对象。
	 * @param response
	 *            httpServletResponse对象。
	 * @return ActionForward Struts ActionForward实例 成功为'success'
	 */
	public ActionForward performAddTpla_image_analysisDo(//
			ActionMapping actionMapping,//
			ActionForm actionForm,//
			HttpServletRequest request,//
			HttpServletResponse response) {

		// 错误提示信息
		ActionErrors errors = new ActionErrors();

		return actionMapping.findForward("success");
	}

	/**
	 * 修改访问模板信息显示
	 * 
	 * @param actionMapping
	 *            ActionMapping对象，封装ActionForward实例。
	 * @param actionForm
	 *            ActionForm对象。
	 * @param request
	 *            httpServletRequest对象。
	 * @param response
	 *            httpServletResponse对象。
	 * @return ActionForward Struts ActionForward实例 成功为'success'
	 */
	public ActionForward performModifyTpla_image_analysis(//
			ActionMapping actionMapping,//
			ActionForm actionForm,//
			HttpServletRequest request,//
			HttpServletResponse response) {

		// 错误提示信息
		ActionErrors errors = new ActionErrors();

		return actionMapping.findForward("success");
	}

	/**
	 * 修改模板信息
	 * 
	 * @param actionMapping
	 *            ActionMapping对象，封装ActionForward实例。
	 * @param actionForm
	 *            ActionForm对象。
	 * @param request
	 *            httpServletRequest对象。
	 * @param response
	 *            httpServletResponse对象。
	 * @return ActionForward Struts ActionForward实例 成功为'success'
	 */
	public ActionForward performModifyTpla_image_analysisDo(//
			ActionMapping actionMapping,//
			ActionForm actionForm,//
			HttpServletRequest request,//
			HttpServletResponse response) {

		// 错误提示信息
		ActionErrors errors = new ActionErrors();

		return actionMapping.findForward("success");
	}

	/**
	 * 删除模板信息
	 * 
	 * @param actionMapping
	 *            ActionMapping对象，封装ActionForward实例。
	 * @param actionForm
	 *            ActionForm对象。
	 * @param request
	 *            httpServletRequest对象。
	 * @param response
	 *            httpServletResponse对象。
	 * @return ActionForward Struts ActionForward实例 成功为'success'
	 */
	public ActionForward performDeleteTpla_image_analysisDo(//
			ActionMapping actionMapping,//
			ActionForm actionForm,//
			HttpServletRequest request,//
			HttpServletResponse response) {

		// 错误提示信息
		ActionErrors errors = new ActionErrors();
		return actionMapping.findForward("success");
	}

	/**
	 * 模板信息显示
	 */
	public ActionForward performGetTpla_image_analysisDisp(//
			ActionMapping actionMapping,//
			ActionForm actionForm,//
			HttpServletRequest request,//
			HttpServletResponse response) {

		// 错误提示信息
		ActionErrors errors = new ActionErrors();

		try {
			Tpla_image_analysisActionForm form = (Tpla_image_analysisActionForm) actionForm;

		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,//
					new ActionMessage("error.common",//
							e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}

		return actionMapping.findForward("success");
	}
	
	/**
	 * 获取图形化数据集合
	 */
	@SuppressWarnings("unchecked")
	private List<Map<String, String>> getChartData(List<Map<String, Object>> dataList, 
				String xFiled,String yField,String numField) {
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		
		if(dataList == null || dataList.isEmpty()){
			return result;
		}
		
		for(Map<String, Object> data : dataList){
			Map<String, String> chartDataMap = new HashMap<String, String>();
			chartDataMap.put("x", ObjectUtils.toString(data.get(xFiled)));
			chartDataMap.put("y", ObjectUtils.toString(data.get(numField)));
			chartDataMap.put("series", ObjectUtils.toString(data.get(yField)));
			result.add(chartDataMap);
		}
		
		return result;
	}

}
