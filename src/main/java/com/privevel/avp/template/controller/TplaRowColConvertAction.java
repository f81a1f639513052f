/*
 * Handles three Struts requests for converting a template's query result into a row/column
 * cross-tab report, dispatched by execute on the mapping parameter. performConvert loads the
 * template name for the entry page, and performColSet lists the template's selectable columns.
 * performConvertResult builds the report from comma-separated field descriptors, runs the query
 * and computes the table with the report engine. All three resolve the template through the
 * session bean named by the tpla_sessionId parameter and the cache manager. Each catches its own
 * exceptions and forwards to "failure" with a global message.
 */
package com.privevel.avp.template.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.common.AvpCacheMgr;
import com.privevel.avp.report.JReportEngine;
import com.privevel.avp.report.model.Field;
import com.privevel.avp.report.model.Report;
import com.privevel.avp.template.dao.T02_tp_exec_rstDAO;
import com.privevel.avp.template.dto.AvpTplaDto;
import com.privevel.avp.template.dto.T02_tp_bas_inf;
import com.privevel.avp.template.dto.T02_tp_exec_rst;
import com.privevel.common.db.results.I_DataChange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class TplaRowColConvertAction extends AvpBaseAction {
	private static final long serialVersionUID = 1L;
	/**
	 * Value of the areatype parameter that marks the data area; for it, performColSet loads the
	 * cached map and keeps every column.
	 */
	private static String DATA_AREA_TYPE = "3";
	/**
	 * The result is read as one page of up to 20000 rows, so rows beyond PAGE_SIZE are not part of
	 * the report.
	 */
	private static int CURR_PAGE_NO = 1;
	private static int PAGE_SIZE = 20000;
	/**
	 * The indexes below are positions in a descriptor after StringUtils.split on this character,
	 * which merges adjacent separators, so "A,,B" yields two tokens and an empty value shifts the
	 * later positions.
	 */
	private static String PROPERTY_SPLIT_CHAR = ",";
	private static int DISPLAY_NAME_INDEX = 1;
	private static int DATA_FIELD_DISPLAY_STYLE = 4;
	private static int DATA_FIELD_DISPLAY_NAME_INDEX = 5;
	private static int UNIQUE_NAME_INDEX = 0;
	private static int AGGREGATION_TYPE_INDEX = 6;

	/**
	 * preExecute runs first; when it sets goWayFlag to "false" its forward is returned unchanged.
	 * An unmatched mapping parameter also returns the preExecute forward.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		ActionForward myforward = null;
		String myaction = mapping.getParameter();

		myforward = preExecute(mapping, form, request, response);
		if ("false".equals(request.getAttribute("goWayFlag"))) {
			return myforward;
		}

		if ("tpla_row_col_convert".equalsIgnoreCase(myaction))
			myforward = performConvert(mapping, form, request, response);
		else if ("location_window_col_set".equalsIgnoreCase(myaction))
			myforward = performColSet(mapping, form, request, response);
		else if ("tpla_row_col_convert_result".equalsIgnoreCase(myaction))
			myforward = performConvertResult(mapping, form, request, response);
		return myforward;
	}

	/**
	 * Prepares the conversion entry page with the template name as labelStr.
	 */
	public ActionForward performConvert(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		// SessionId参数传递
		String tpla_sessionId = request.getParameter("tpla_sessionId");
		// tpla_sessionId holds the name of another parameter, whose value is read here; both are
		// echoed back as attributes for the page.
		String tpla_sessionId_value = request
				.getParameter(tpla_sessionId);
		request.setAttribute("tpla_sessionId", tpla_sessionId);
		request.setAttribute("tpla_sessionId_value", tpla_sessionId_value);
		// 错误消息管理
		ActionErrors errors = new ActionErrors();
		// 获取模板数据
		try {
			// No null check here: a missing session bean or cached template throws, and the catch
			// turns it into the failure forward.
			AvpTplaSessionBean sessionBean = compUtil.getTplaSessionBean(
					request, tpla_sessionId);
			String tplakey = sessionBean.getTplakey();
			AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
			request.setAttribute("labelStr", labelStr);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
					"error.common", "获取不到模板信息，请与管理员联系！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}

	/**
	 * Lists the columns still free to place in an area. Columns already chosen as display or row
	 * conditions are removed unless the request is for the data area.
	 */
	public ActionForward performColSet(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		// 错误消息管理
		ActionErrors errors = new ActionErrors();
		ArrayList t02_tp_exec_rstList = new ArrayList();// 临时存储列选择数据
		AvpTplaSessionBean sessionBean = null;
		String tplakey = null;
		String sessionId = null;
		String titleStr = null;
		HashMap resultMap = new HashMap();// 缓存中查询出的信息
		T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO) context
				.getBean("t02_tp_exec_rstDAO");

		try {
			sessionId = request.getParameter("tpla_sessionId");
			sessionBean = compUtil.getTplaSessionBean(request, sessionId);
			if (sessionBean == null) {
				errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
						"error.common", "获取不到模板信息，请与管理员联系！"));
				saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
			tplakey = sessionBean.getTplakey();
			AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			titleStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
			request.setAttribute("titleStr", titleStr);
			String[] disp_cond = request
					.getParameterValues("disp_cond");
			String[] row_cond = request.getParameterValues("row_cond");
			// 数据区域时从缓存加载映射信息
			if (DATA_AREA_TYPE.equals(request.getParameter("areatype"))) {
				// The map is stored under resultMap only for the data area request.
				resultMap = cm.getMapFromCache("T40001");
			}
			// 查询模板的可选列
			t02_tp_exec_rstList = t02_tp_exec_rstDAO
					.getT02_tp_exec_rstColList(sqlMap, tplakey);
			// An empty or null column list is an error, not an empty page.
			if (t02_tp_exec_rstList == null || t02_tp_exec_rstList.size() == 0) {
				errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
						"error.common", "列标题选择失败，请与管理员联系！"));
				saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
			// 从可选列中去掉已选中的展现条件和行条件
			if (disp_cond != null && disp_cond.length != 0
					&& !DATA_AREA_TYPE.equals(request.getParameter("areatype"))) {
				// Each descriptor's first token is its column key; only the first column with that
				// key is removed, and the break leaves the loop before the shifted index is used.
				// Example: disp_cond "A,Name" removes the first column whose dispcolkey is A. An
				// empty descriptor yields no token, so [0] throws and the catch forwards to
				// failure.
				for (int i = 0; i < disp_cond.length; i++) {
					String keyValue = StringUtils.split(disp_cond[i], ",")[0];
					for (int j = 0; j < t02_tp_exec_rstList.size(); j++) {
						if (keyValue
								.equals(((T02_tp_exec_rst) t02_tp_exec_rstList
										.get(j)).getDispcolkey())) {
							t02_tp_exec_rstList.remove(j);
							break;
						}
					}
				}
			}
			if (row_cond != null && row_cond.length != 0
					&& !DATA_AREA_TYPE.equals(request.getParameter("areatype"))) {
				for (int i = 0; i < row_cond.length; i++) {
					String keyValue = StringUtils.split(row_cond[i], ",")[0];
					for (int j = 0; j < t02_tp_exec_rstList.size(); j++) {
						if (keyValue
								.equals(((T02_tp_exec_rst) t02_tp_exec_rstList
										.get(j)).getDispcolkey())) {
							t02_tp_exec_rstList.remove(j);
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
					"error.common", "定位输出列出现错误，请与管理员联系！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		// 数据区域时返回map型数据
		if (DATA_AREA_TYPE.equals(request.getParameter("areatype"))) {
			request.setAttribute("resultMap", resultMap);
		}
		request.setAttribute("t02_tp_exec_rstList", t02_tp_exec_rstList);
		return actionMapping.findForward("success");
	}

	/**
	 * Runs the template query with the session's conditions and sort, then shapes the rows into a
	 * cross-tab whose row, column and data areas come from row_cond, disp_cond and data_cond.
	 */
	public ActionForward performConvertResult(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		// 错误消息管理
		ActionErrors errors = new ActionErrors();
		AvpTplaSessionBean sessionBean = null;
		ArrayList rsltList = null;
		String sessionId = null;
		T02_tp_bas_inf bas_inf = null;
		try {
			TplaRowColConvertActionForm form = (TplaRowColConvertActionForm) actionForm;
			// 获取查询参数
			sessionId = request.getParameter("tpla_sessionId");
			sessionBean = compUtil.getTplaSessionBean(request, sessionId);
			if (sessionBean == null) {
				errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
						"error.common", "获取不到模板信息，请与管理员联系！"));
				saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
			String tplakey = sessionBean.getTplakey();
			AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			bas_inf = avpTplaVo.getT02_tp_bas_inf();
			request.setAttribute("titleStr", bas_inf.getTplaname());
			// Condition map, after addFixedValMap adds fixed values, plus sort conditions and
			// query type, with the fixed page 1 and size 20000.
			rsltList = getQrySortResult(avpTplaVo, addFixedValMap(request,
					sessionBean.getCondMap()), sessionBean.getSort_cond(),
					bas_inf.getQuerytype(), CURR_PAGE_NO, PAGE_SIZE);

			I_DataChange dataChange = (I_DataChange) context
					.getBean("dataChange");
			// The engine computes on the rows after they are mapped through the template's display
			// list, not on the raw query result.
			List disList = dataChange.getDispListOfMap(
					avpTplaVo.getDisList(), rsltList);

			String[] disp_cond = request
					.getParameterValues("disp_cond");
			String[] row_cond = request.getParameterValues("row_cond");
			String[] data_cond = request.getParameterValues("data_cond");
			String colSumValue = form.getColsum();
			String rowSumValue = form.getRowsum();
			// Only the exact string "1" turns a total on; the form defaults to "0" when the
			// parameter is absent.
			boolean isRowAggregation = rowSumValue.equals("1");
			boolean isColumnAggregation = colSumValue.equals("1");

			// All three condition arrays must be present: a null array throws in createReport and
			// leads to failure.
			Report report = createReport(row_cond, disp_cond, data_cond,
					isRowAggregation, isColumnAggregation);
			JReportEngine jre = (JReportEngine) context
					.getBean("reportEngine");
			jre.setReport(report);
			Map computedData = jre.reportComput(disList);// 生成报表数据
			if (report == null || computedData == null) {
				errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
						"error.common", "报表对象或报表结果数据为空值，请与管理员联系！"));
				saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
			// Row and column totals are computed on the base data first; the grand total is added
			// only when both are on.
			if (isRowAggregation) {
				jre.reportComputeRowAggregation(computedData);// 行汇总
			}
			if (isColumnAggregation) {
				jre.reportComputeColumnAggregation(computedData);// 列汇总
			}
			if (isRowAggregation && isColumnAggregation) {
				jre.reportComputeAggregation(computedData);// 总计
			}
			request.setAttribute("report", report);
			request.setAttribute("reportData", computedData);
		} catch (Exception e1) {
			e1.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
					"error.common", "报表行列转换出现错误，请与管理员联系！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}

	/**
	 * Turns each descriptor into a Field, with row_cond giving row fields, disp_cond column fields
	 * and data_cond data fields. Field indexes restart at 0 in each area. For data fields,
	 * position 5 supplies the display name in place of 1, and position 6 the aggregation type. A
	 * descriptor with too few tokens or a non-numeric style or aggregation type throws, which the
	 * caller turns into failure.
	 */
	private Report createReport(String[] rowArea, String[] columnArea,
			String[] dataArea, boolean rowAggregation, boolean columnAggregation) {
		Report report = new Report();
		for (int i = 0; i < rowArea.length; i++) {
			String[] rowAreaInformation = StringUtils.split(rowArea[i],
					PROPERTY_SPLIT_CHAR);
			Field field = new Field();
			field.setFieldIndex(i);
			field.setCode(rowAreaInformation[UNIQUE_NAME_INDEX]);
			field.setDisplayName(rowAreaInformation[DISPLAY_NAME_INDEX]);
			field
					.setDisplayStyle(Integer
							.valueOf(rowAreaInformation[DATA_FIELD_DISPLAY_STYLE]));
			report.addRowField(field);
		}
		for (int i = 0; i < columnArea.length; i++) {
			String[] columnAreaInformation = StringUtils.split(columnArea[i],
					PROPERTY_SPLIT_CHAR);
			Field field = new Field();
			field.setFieldIndex(i);
			field.setCode(columnAreaInformation[UNIQUE_NAME_INDEX]);
			field.setDisplayName(columnAreaInformation[DISPLAY_NAME_INDEX]);
			field
					.setDisplayStyle(Integer
							.valueOf(columnAreaInformation[DATA_FIELD_DISPLAY_STYLE]));
			report.addColumnField(field);

		}
		for (int i = 0; i < dataArea.length; i++) {
			String[] dataAreaInformation = StringUtils.split(dataArea[i],
					PROPERTY_SPLIT_CHAR);
			Field field = new Field();
			field.setFieldIndex(i);
			field.setCode(dataAreaInformation[UNIQUE_NAME_INDEX]);
			field
					.setDisplayName(dataAreaInformation[DATA_FIELD_DISPLAY_NAME_INDEX]);
			field
					.setDisplayStyle(Integer
							.valueOf(dataAreaInformation[DATA_FIELD_DISPLAY_STYLE]));
			field.setAggregationType(Integer
					.parseInt(dataAreaInformation[AGGREGATION_TYPE_INDEX]));
			report.addDataField(field);
		}
		report.setRowAggregation(rowAggregation);
		report.setColumnAggregation(columnAggregation);
		return report;
	}
}
