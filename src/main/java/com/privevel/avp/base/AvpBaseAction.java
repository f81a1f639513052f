/*
 * Base Struts action for template-driven queries; it resolves its collaborators as beans from the
 * Spring context inherited from BaseAction. Query input parameters are handled by beans named
 * "parm_" plus each parameter's key, which validate and read request values and render the input
 * HTML. The query methods pick one of two bean paths depending on the query type: a Java result
 * bean or a database query bean. Other helpers build paging HTML, add fixed values to a parameter
 * map, control export by client IP, prepare checklist import columns, split long SQL and check
 * that a table exists.
 */
package com.privevel.avp.base;

import com.privevel.avp.common.AvpCacheMgr;
import com.privevel.avp.common.Avp_in_parm;
import com.privevel.avp.common.CompUtil;
import com.privevel.avp.params.I_InputHtml;
import com.privevel.avp.params.InputButtonHtml;
import com.privevel.avp.template.controller.AvpTplaSessionBean;
import com.privevel.avp.template.dto.AvpTplaDto;
import com.privevel.avp.template.dto.T02_tp_disp_rst;
import com.privevel.avp.template.dto.T02_tp_exec_qry;
import com.privevel.common.Authorization;
import com.privevel.common.base.BaseAction;
import com.privevel.common.checklist.dao.Checklist_typeDAO;
import com.privevel.common.checklist.dto.Checklist_type;
import com.privevel.common.checklist.dto.Trp_target;
import com.privevel.common.db.common.ExampleBean;
import com.privevel.common.db.common.GroupCondBean;
import com.privevel.common.db.common.IDesensitize;
import com.privevel.common.db.common.I_SqlSingDef;
import com.privevel.common.db.results.I_DatabaseQuery;
import com.privevel.common.db.results.I_JavaRslt;
import com.privevel.common.util.DateUtils;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionServlet;

public class AvpBaseAction extends BaseAction implements I_SqlSingDef {
	protected CompUtil compUtil = null;
	protected AvpCacheMgr avpCm = null;
	protected IDesensitize desensitize;

	/**
	 * Runs super.setServlet first, because the lookups below use the inherited context. Until this
	 * method runs, compUtil, avpCm and desensitize stay null, so subclasses can use them only
	 * after the action is bound to its servlet.
	 */
	public void setServlet(ActionServlet actionServlet) {
		super.setServlet(actionServlet);
		compUtil = (CompUtil) context.getBean("compUtil");
		avpCm = (AvpCacheMgr) context.getBean("avpCm");
		desensitize = (IDesensitize) context.getBean("desensitize");
	}

	/**
	 * 根据传入参数 组装查询条件
	 * 
	 * @param parmList
	 * @param request
	 * @return
	 * @throws Exception
	 */
	public HashMap getInputMap(ArrayList parmList, HttpServletRequest request) throws Exception {
		// Each parameter is resolved to the bean "parm_" plus its sysinparmkey. For example, key
		// "date" resolves to bean "parm_date". Because putAll is used, a key returned by a later
		// parameter replaces the same key from an earlier one.
		HashMap inputMap = new HashMap();
		Iterator iter = parmList.iterator();
		I_InputHtml inputHtml = null;
		while (iter.hasNext()) {
			Avp_in_parm avp_in_parm = (Avp_in_parm) iter.next();
			inputHtml = (I_InputHtml) context.getBean("parm_" + avp_in_parm.getSysinparmkey());
			// Validation runs before any value is read, and any exception it throws ends the whole
			// method. The data type is trimmed so that a null type reaches the bean as "".
			inputHtml.validateInputVal(request, avp_in_parm);
			HashMap tmpMap = inputHtml.getInputVal(request, avp_in_parm.getSysinparmcd(), StringUtils.trimToEmpty(avp_in_parm.getIndatatype()));
			if (tmpMap != null) {
				inputMap.putAll(tmpMap);
			}
		}
		return inputMap;
	}

	/**
	 * 组装查询界面html代码
	 * 
	 * @param request
	 * @param parmList
	 * @param inputVoMap
	 * @return
	 */
	public ArrayList getInputHtml(HttpServletRequest request, ArrayList parmList, HashMap inputVoMap, String rsltdisptype) {

		ArrayList inputList = new ArrayList();
		InputButtonHtml ibh = null;
		I_InputHtml inputHtml = null;

		Iterator iter = parmList.iterator();
		while (iter.hasNext()) {
			Avp_in_parm avp_in_parm = (Avp_in_parm) iter.next();
			inputHtml = (I_InputHtml) context.getBean("parm_" + avp_in_parm.getSysinparmkey());
			// Uses the same "parm_" bean lookup as getInputMap but asks for HTML fragments
			// instead. A null fragment list is skipped, and the button row is always appended
			// last.
			ArrayList tmpInpuHtmlList = inputHtml.getInputHtml(request, avp_in_parm, inputVoMap);
			if (tmpInpuHtmlList != null) {
				inputList.addAll(tmpInpuHtmlList);
			}
		}

		ibh = (InputButtonHtml) context.getBean("input_button");
		// 放查询条件显示界面
		inputList.add(ibh.getInputButtonHtml(rsltdisptype));
		return inputList;
	}

	/**
	 * 取得查询条件字符串
	 * 
	 * @param parmList
	 * @param inputVoMap
	 * @return
	 */
	public String getInputLogStr(ArrayList parmList, HashMap inputVoMap) {
		// Builds a log line of each parameter's display name with its value in brackets. A single
		// value is looked up by sysinparmcd, and a range by the _begin and _end keys, joined by 至.
		// For example, A with value x and range B from 1 to 5 gives "A[x],B[1至5]". A comma is
		// written before every parameter after the first, even when that parameter has no value in
		// the map.
		StringBuffer sb = new StringBuffer(512);
		boolean isFirst = true;
		Iterator iter = parmList.iterator();
		while (iter.hasNext()) {
			if (isFirst) {
				isFirst = false;
			} else {
				sb.append(",");
			}
			Avp_in_parm avp_in_parm = (Avp_in_parm) iter.next();
			String key = avp_in_parm.getSysinparmcd();
			String key_begin = key + "_begin";
			String key_end = key + "_end";
			if (inputVoMap.containsKey(key)) {
				sb.append(avp_in_parm.getDispname()).append("[");
				sb.append(inputVoMap.get(key)).append("]");
			} else if (inputVoMap.containsKey(key_begin)) {
				sb.append(avp_in_parm.getDispname()).append("[");
				sb.append(inputVoMap.get(key_begin)).append("至").append(inputVoMap.get(key_end)).append("]");
			}
		}
		return sb.toString();
	}

	/**
	 * 组装测试查询界面html代码
	 * 
	 * @param request
	 * @param parmList
	 * @param inputVoMap
	 * @return
	 */
	public ArrayList getInputHtmlTest(HttpServletRequest request, ArrayList parmList, HashMap inputVoMap) {

		// Same parameter HTML as getInputHtml, but it ends with the test button, which takes no
		// display type.
		ArrayList inputList = new ArrayList();
		InputButtonHtml ibh = null;
		I_InputHtml inputHtml = null;

		Iterator iter = parmList.iterator();
		while (iter.hasNext()) {
			Avp_in_parm avp_in_parm = (Avp_in_parm) iter.next();
			inputHtml = (I_InputHtml) context.getBean("parm_" + avp_in_parm.getSysinparmkey());
			ArrayList tmpInpuHtmlList = inputHtml.getInputHtml(request, avp_in_parm, inputVoMap);
			if (tmpInpuHtmlList != null) {
				inputList.addAll(tmpInpuHtmlList);
			}
		}
		ibh = (InputButtonHtml) context.getBean("input_button");// 放测试查询条件显示界面
		inputList.add(ibh.getInputButtonHtmlTest());
		return inputList;
	}

	public ArrayList getInputHtmlTest(HttpServletRequest request, ArrayList parmList, HashMap inputVoMap, String rsltdisptype) {

		ArrayList inputList = new ArrayList();
		InputButtonHtml ibh = null;
		I_InputHtml inputHtml = null;

		Iterator iter = parmList.iterator();
		while (iter.hasNext()) {
			Avp_in_parm avp_in_parm = (Avp_in_parm) iter.next();
			inputHtml = (I_InputHtml) context.getBean("parm_" + avp_in_parm.getSysinparmkey());
			ArrayList tmpInpuHtmlList = inputHtml.getInputHtml(request, avp_in_parm, inputVoMap);
			if (tmpInpuHtmlList != null) {
				inputList.addAll(tmpInpuHtmlList);
			}
		}
		ibh = (InputButtonHtml) context.getBean("input_button");

		// 如果是手工选择主体数据场合，添加查询主体信息按钮
		if (rsltdisptype.equals("4")) {
			inputList.add(ibh.getInputButtonHtmlTest(rsltdisptype, "4"));
		} else {
			inputList.add(ibh.getInputButtonHtmlTest(rsltdisptype));
		}

		return inputList;
	}

	public ArrayList getInputHtmlTest_exec(HttpServletRequest request, ArrayList parmList, HashMap inputVoMap, String rsltdisptype, String backexec, boolean istest) {
		ArrayList inputList = new ArrayList();
		InputButtonHtml ibh = null;
		I_InputHtml inputHtml = null;
		Iterator iter = parmList.iterator();
		while (iter.hasNext()) {
			Avp_in_parm avp_in_parm = (Avp_in_parm) iter.next();
			inputHtml = (I_InputHtml) context.getBean("parm_" + avp_in_parm.getSysinparmkey());
			ArrayList tmpInpuHtmlList = inputHtml.getInputHtml(request, avp_in_parm, inputVoMap);
			if (tmpInpuHtmlList != null) {
				inputList.addAll(tmpInpuHtmlList);
			}
		}
		ibh = (InputButtonHtml) context.getBean("input_button");
		// 放查询按钮
		if (istest) {
			inputList.add(ibh.getInputButtonHtmlTest(rsltdisptype, backexec));
		} else {
			inputList.add(ibh.getInputButtonHtml(rsltdisptype, backexec));
		}

		return inputList;
	}

	/**
	 * 利用查询传入参数获得 查询结果
	 * 
	 * @param avpTplaVo
	 * @param inputVoMap
	 * @return
	 */
	public ArrayList getQryResult(AvpTplaDto avpTplaVo, HashMap inputVoMap, String queryType, int currPage, int pageSize, String isFastQry) throws Exception {
		I_DatabaseQuery dbQuery = null;
		I_JavaRslt javaQuery = null;
		ArrayList qryList = null;
		// For query type "2" the bean id is the trimmed execsql of the first entry in qryList, so
		// that list must not be empty. Every other type uses the database query bean named by the
		// template's qryconncd. Page numbers are sent as strings, so currPage 3 becomes "3".
		ArrayList sqlList = avpTplaVo.getQryList();
		if (queryType.equals("2")) {
			String javaQryBeanID = ((T02_tp_exec_qry) sqlList.get(0)).getExecsql().trim();
			javaQuery = (I_JavaRslt) context.getBean(javaQryBeanID);
			qryList = javaQuery.queryList(inputVoMap, currPage + "", pageSize + "");
		} else {
			dbQuery = (I_DatabaseQuery) context.getBean(avpTplaVo.getT02_tp_bas_inf().getQryconncd());
			qryList = dbQuery.queryList(sqlList, inputVoMap, currPage + "", pageSize + "", isFastQry);
		}
		return qryList;

	}

	/**
	 * 利用查询传入参数获得 查询结果
	 * 
	 * @param avpTplaVo
	 * @param inputVoMap
	 * @return
	 */
	public String getBlobRslt(AvpTplaDto avpTplaVo, HashMap inputVoMap) throws Exception {
		// Always takes the database path, whatever the template's query type.
		I_DatabaseQuery dbQuery = (I_DatabaseQuery) context.getBean(avpTplaVo.getT02_tp_bas_inf().getQryconncd());
		ArrayList sqlList = avpTplaVo.getQryList();
		return dbQuery.getBolbValue(sqlList, inputVoMap);
	}

	/**
	 * 抽样方法 利用查询传入参数获得 查询结果
	 * 
	 * @param avpTplaVo
	 * @param inputVoMap
	 * @param sort_cond
	 * @param querytype
	 * @param eb
	 * @return
	 * @throws Exception
	 */
	protected ArrayList getSampQryResult(AvpTplaDto avpTplaVo, HashMap inputVoMap, String[] sort_cond, String querytype, ExampleBean eb) throws Exception {
		I_DatabaseQuery dbQuery = null;
		I_JavaRslt javaQuery = null;
		ArrayList qryList = null;
		// Uses the same two-way dispatch as getQryResult, passing the sort order and the
		// ExampleBean for sampling instead of page numbers.
		ArrayList sqlList = avpTplaVo.getQryList();
		if (querytype.equals("2")) {
			String javaQryBeanID = ((T02_tp_exec_qry) sqlList.get(0)).getExecsql().trim();
			javaQuery = (I_JavaRslt) context.getBean(javaQryBeanID);
			qryList = javaQuery.querySampList(inputVoMap, sort_cond, eb);
		} else {
			dbQuery = (I_DatabaseQuery) context.getBean(avpTplaVo.getT02_tp_bas_inf().getQryconncd());
			qryList = dbQuery.querySampList(sqlList, inputVoMap, sort_cond, eb);
		}
		return qryList;

	}

	/**
	 * 利用查询传入参数获得 查询结果 by recNo
	 * 
	 * @param avpTplaVo
	 * @param inputVoMap
	 * @param sort_cond
	 * @param queryType
	 * @param beginRecNum
	 * @param endRecNum
	 * @return
	 */
	public ArrayList getQryResultByRecNo(AvpTplaDto avpTplaVo, HashMap inputVoMap, String[] sort_cond, String queryType, int beginRecNum, int endRecNum) throws Exception {
		I_DatabaseQuery dbQuery = null;
		I_JavaRslt javaQuery = null;
		ArrayList qryList = null;
		// Uses the same dispatch, but selects rows from beginRecNum to endRecNum rather than a
		// page.
		ArrayList sqlList = avpTplaVo.getQryList();
		if (queryType.equals("2")) {
			String javaQryBeanID = ((T02_tp_exec_qry) sqlList.get(0)).getExecsql().trim();
			javaQuery = (I_JavaRslt) context.getBean(javaQryBeanID);
			qryList = javaQuery.querySortList(inputVoMap, sort_cond, beginRecNum, endRecNum);
		} else {
			dbQuery = (I_DatabaseQuery) context.getBean(avpTplaVo.getT02_tp_bas_inf().getQryconncd());
			qryList = dbQuery.querySortList(sqlList, inputVoMap, sort_cond, beginRecNum, endRecNum);
		}
		return qryList;

	}

	/**
	 * 利用查询传入参数获得 查询结果
	 * 
	 * @param avpTplaVo
	 * @param inputVoMap
	 * @param sort_cond
	 * @return
	 */
	public ArrayList getQrySortResult(AvpTplaDto avpTplaVo, HashMap inputVoMap, String[] sort_cond, String queryType, int currPage, int pageSize) throws Exception {
		I_DatabaseQuery dbQuery = null;
		I_JavaRslt javaQuery = null;
		ArrayList qryList = null;
		// Uses the same dispatch as getQryResult, adding the sort conditions to the paged query.
		ArrayList sqlList = avpTplaVo.getQryList();
		if (queryType.equals("2")) {
			String javaQryBeanID = ((T02_tp_exec_qry) sqlList.get(0)).getExecsql().trim();
			javaQuery = (I_JavaRslt) context.getBean(javaQryBeanID);
			qryList = javaQuery.querySortList(inputVoMap, sort_cond, currPage + "", pageSize + "");
		} else {
			dbQuery = (I_DatabaseQuery) context.getBean(avpTplaVo.getT02_tp_bas_inf().getQryconncd());
			qryList = dbQuery.querySortList(sqlList, inputVoMap, sort_cond, currPage + "", pageSize + "");
		}
		return qryList;

	}

	/**
	 * 利用查询传入参数获得 统计查询结果
	 * 
	 * @param avpTplaVo
	 * @param inputVoMap
	 * @return
	 */
	public ArrayList getQryStatResult(AvpTplaDto avpTplaVo, GroupCondBean gcb, HashMap inputVoMap) throws Exception {
		ArrayList qryList = null;
		I_DatabaseQuery dbQuery = null;
		I_JavaRslt javaQuery = null;
		// Unlike the other query methods, the type comes from the template's own base info, not
		// from an argument. The Java path hands the group conditions to querySortList, and the
		// database path hands them to queryGroupList.
		String queryType = avpTplaVo.getT02_tp_bas_inf().getQuerytype();
		ArrayList sqlList = avpTplaVo.getQryList();
		if (queryType.equals("2")) {
			String javaQryBeanID = ((T02_tp_exec_qry) sqlList.get(0)).getExecsql().trim();
			javaQuery = (I_JavaRslt) context.getBean(javaQryBeanID);
			qryList = javaQuery.querySortList(inputVoMap, gcb);
		} else {
			dbQuery = (I_DatabaseQuery) context.getBean(avpTplaVo.getT02_tp_bas_inf().getQryconncd());
			qryList = dbQuery.queryGroupList(sqlList, inputVoMap, gcb);
		}
		return qryList;

	}

	// 页面跳转返回信息（公用）,智能分页产生的html
	public String getFastPageInfoStr(int intPage, String url, String param) {
		// 智能分页本身不需要显示总页数
		int totalPage = 99999;
		// An empty param is replaced by "p=1", so the generated action URL always has a parameter
		// before "&intPage=".
		if (param == null || param.equals("")) {
			param = "p=1";
		}
		String pref1 = "&";
		String pref;
		// Only the first separator depends on the URL. For example, url "list.do" with an empty
		// param produces the action "list.do?wherefrom=trunpage&p=1&intPage=" plus the typed page.
		if (url.indexOf("?") > -1) {
			pref = "&";
		} else {
			pref = "?";
		}

		// Page 0 is treated as page 1. pre never drops below 1, while nex has no upper bound, so
		// the next-page link is always rendered.
		if (intPage == 0) {
			intPage = 1;
		}

		StringBuffer pageStr = new StringBuffer();

		int pre = intPage > 1 ? intPage - 1 : 1;
		int nex = intPage + 1;

		pageStr.append(" <a href=\"javaScript:document.all.intPage.value='1';goPage()\">首页</a>");
		// On page 1 the previous-page text is plain, with no link.
		if (1 == intPage) {
			pageStr.append(" 上一页");
		} else {
			pageStr.append(" <a href=\"javaScript:document.all.intPage.value='");
			pageStr.append(pre).append("';goPage()\">上一页</a>");
		}
		pageStr.append(" <a href=\"javaScript:document.all.intPage.value='").append(nex).append("';goPage()\">下一页</a>");

		pageStr.append(" 当前第 " + intPage + " 页");
		pageStr.append(" 跳到<input type=\"text\" size=4 class='text_white' name='intPage'>");
		pageStr.append(" <a href=\"javaScript:goPage()\"> GO </a>");

		pageStr.append("<script language=\"javascript\">\n");
		pageStr.append("function goPage()\n{");
		pageStr.append(" var obj=document.all.intPage.value;");
		pageStr.append("if(isNaN(obj) || parseInt(obj)<1){ alert('请输入正确的页码,必须为正整数!');");
		pageStr.append("document.all.intPage.focus();return;}");
		pageStr.append(" if(parseInt(obj)>parseInt(");
		pageStr.append(totalPage).append("))");
		pageStr.append("{document.all.intPage.value=").append(totalPage).append(";}");
		// The generated script sets the form action and submits the first form on the page. That
		// form must contain the intPage input rendered above.
		pageStr.append("document.forms[0].action=\"").append(url).append(pref).append("wherefrom=trunpage&").append(param).append(pref1).append("intPage=\"")
				.append(" + document.all.intPage.value;").append("document.forms[0].submit();}\n");
		pageStr.append("</script>");

		return pageStr.toString();

	}

	/**
	 * 新增其他的固定值在MAP中
	 * 
	 * @return
	 */
	public HashMap addFixedValMap(HttpServletRequest request, HashMap valMap) {
		// Copies valMap into a new map, so the caller's map is not changed. The fixed values are
		// put after the copy, so they override any keys of the same name in valMap.
		HashMap rsltMap = new HashMap();

		DateUtils du = new DateUtils();
		String currdt = du.getCurrDate();

		if (valMap != null) {
			rsltMap.putAll(valMap);
		}
		// Needs an authorization with a user on the request, because both names are read through
		// it.
		String userName = this.getAuthorization(request).getT00_user().getUsername();
		String realName = this.getAuthorization(request).getT00_user().getRealname();

		// A fresh 8-digit numeric string is generated on every call.
		rsltMap.put("awp_random", RandomStringUtils.randomNumeric(8));
		rsltMap.put("awp_userid", userName);
		rsltMap.put("awp_username", realName);
		rsltMap.put("awp_curr_date", currdt);
		// The three end dates are all computed from the current date by DateUtils.getEndDate, each
		// with a different code.
		rsltMap.put("awp_curr_month_end", du.getEndDate("4", currdt));
		rsltMap.put("awp_curr_season_end", du.getEndDate("5", currdt));
		rsltMap.put("awp_curr_year_end", du.getEndDate("7", currdt));
		return rsltMap;
	}

	/**
	 * 判断当前IP是否可以导出权限
	 * 
	 * @param request
	 * @return
	 */
	protected boolean isCanExport(HttpServletRequest request) {
		boolean isCanExport = true;
		// If the cached map is missing or has at most one entry, export is allowed for everyone.
		// Otherwise the client IP must be a key of the map.
		HashMap ipMap = cm.getMapFromCache("G10001");
		// 当为null的时候，不做任何控制，全部开放
		if (ipMap == null || ipMap.size() <= 1) {
			return isCanExport;
		}
		Authorization auth = this.getAuthorization(request);
		String clienIp = auth.getIpAddress();
		if (!(ipMap.containsKey(clienIp))) {
			isCanExport = false;
		}
		return isCanExport;
	}

	protected final String[] getSelectedValue(HttpServletRequest request) throws DataFormatException, IOException {
		// Returns null if the tpla_sessionId parameter is blank, if no template session bean
		// matches it, or if the template has no select column. Otherwise it returns every request
		// value of the parameter named by that column's alias.
		String sessionId = StringUtils.trimToEmpty(request.getParameter("tpla_sessionId"));

		if (StringUtils.isEmpty(sessionId)) {
			return null;
		}

		AvpTplaSessionBean sessionBean = compUtil.getTplaSessionBean(request, sessionId);

		if (sessionBean == null) {
			return null;
		}
		// 获得对应模板的DTO对象
		AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(sessionBean.getTplakey());
		T02_tp_disp_rst dispRst = avpTplaVo.getSelectColumn();

		if (dispRst == null) {
			return null;
		}

		String[] result = request.getParameterValues(dispRst.getColaliascd());
		return result;
	}

	/**
	 * 取导出清单信息
	 * 
	 * @param targetkey
	 * @return
	 * @throws Exception
	 */
	public Checklist_type getT06_checklist_type(String targetkey) throws Exception {
		// Starts with an empty instance, so a failed bean lookup or DAO call, which is only
		// logged, still leaves an object. The check below then reports it.
		Checklist_type checklist_type = new Checklist_type();
		try {
			Checklist_typeDAO checklist_typeDAO = (Checklist_typeDAO) context.getBean("checklist_typeDAO");
			// 取审计目标明细
			Trp_target trp_target = checklist_typeDAO.getAudit_objectiveDisp(sqlMap, targetkey);
			// 取清单类型编码
			checklist_type = checklist_typeDAO.getChecklist_typeDisp(sqlMap, trp_target.getListype());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		// A null result from the DAO is also replaced, so the empty clistable check always runs.
		// The message names the target key and the list type key, which may be null.
		if (checklist_type == null) {
			checklist_type = new Checklist_type();
		}

		if (StringUtils.isEmpty(checklist_type.getClistable())) {
			throw new Exception("审计目标编码[" + targetkey + "]对应清单类型编码[" + checklist_type.getClisttypekey() + "]的清单表[" + checklist_type.getClistable() + "]为空!");
		}
		return checklist_type;
	}

	/**
	 * The columns of a checklist table, each a map {column, value}: the column targetkey is a
	 * default column, filled with the audit target; the others are left for the user to map.
	 */
	public List addDefault2CheckListColumnListOfMap(String clistable, String targetkey) throws SQLException {
		List columnList = new ArrayList();
		// The table name is upper-cased for the catalog lookup, and each returned column name is
		// lower-cased. Only the column named exactly "targetkey" gets a value, so all other maps
		// hold just {column}.
		Iterator iter = sqlMap.queryForList("getCheckListColumnList", clistable.toUpperCase()).iterator();
		while (iter.hasNext()) {
			String column = ((String) iter.next()).toLowerCase();
			HashMap columnMap = new HashMap();
			columnMap.put("column", column);
			if (column.equals("targetkey")) {
				columnMap.put("value", targetkey);
			}
			columnList.add(columnMap);
		}
		return columnList;
	}

	/** the columns of the list that are not filled by default */
	public List getNotDefaultCheckListColumnListOfMap(List columnList) {
		List result = new ArrayList();
		Iterator iter = columnList.iterator();
		while (iter.hasNext()) {
			Map columnMap = (Map) iter.next();
			// A column map counts as not defaulted only when it has no "value" key. A targetkey
			// column is therefore excluded even if its value is null.
			if (!columnMap.containsKey("value")) {
				result.add(columnMap);
			}
		}
		return result;
	}

	/**
	 * The columns an import fills: the default columns with their values, then the selected
	 * columns of the table in the order given, which the values of each row follow.
	 */
	public List getDefaultAndSelectedCheckListColumnListOfMap(String clistable, String targetkey, List<String> selectedColumns) throws Exception {
		// Each selected name is trimmed and lower-cased, then checked against the table's columns;
		// an unknown name throws. Duplicates are kept. For example, selecting " Name " and "amt"
		// on a table with targetkey, name and amt gives [{targetkey, value}, {name}, {amt}].
		List columnList = addDefault2CheckListColumnListOfMap(clistable, targetkey);
		List result = new ArrayList();
		List<String> tableColumns = new ArrayList<String>();
		Iterator iter = columnList.iterator();
		while (iter.hasNext()) {
			Map columnMap = (Map) iter.next();
			tableColumns.add((String) columnMap.get("column"));
			if (columnMap.containsKey("value")) {
				result.add(columnMap);
			}
		}
		for (String column : selectedColumns) {
			if (!tableColumns.contains(column.trim().toLowerCase())) {
				throw new Exception("清单表[" + clistable + "]没有字段[" + column + "]!");
			}
			HashMap columnMap = new HashMap();
			columnMap.put("column", column.trim().toLowerCase());
			result.add(columnMap);
		}
		return result;
	}

	/**
	 * 取查询语句
	 * 
	 * @param avpTplaVo
	 * @param request
	 * @param valMap
	 * @return
	 */
	public HashMap<String, String> getQrySql(AvpTplaDto avpTplaVo, HttpServletRequest request, HashMap valMap) throws Exception {
		HashMap<String, String> qrysqlMap = new HashMap<String, String>();

		String allqrySql = "";
		String qrySql = "";
		String addqrySql = "";
		ArrayList sqlList = avpTplaVo.getQryList();
		I_DatabaseQuery dbQuery = (I_DatabaseQuery) context.getBean(avpTplaVo.getT02_tp_bas_inf().getQryconncd());

		// Only the first entry with ismainquery "1" is used. If there is none, both returned
		// strings stay "".
		Iterator iter = sqlList.iterator();
		while (iter.hasNext()) {
			T02_tp_exec_qry exec_qry = (T02_tp_exec_qry) iter.next();
			if (exec_qry.getIsmainquery().equals("1")) {
				String mainSql = exec_qry.getExecsql();
				// 这里需要把固定值加入到MAP中去处理参数
				allqrySql = dbQuery.getSqlParse().getExecSingleQuerySqlOfMap(mainSql, addFixedValMap(request, valMap)).getExecSql();
				int len = allqrySql.length();
				// The parsed SQL is split into two parts of at most 3800 characters. For example,
				// length 5000 gives qrysql of characters 0 to 3800 and addqrysql of characters
				// 3800 to 5000. Length 9000 gives addqrysql of characters 3800 to 7600, and the
				// rest is not returned.
				if (len > 3800) {
					qrySql = allqrySql.substring(0, 3800);
					int end = 3800 * 2;
					if (end > len) {
						addqrySql = allqrySql.substring(3800, len);
					} else {
						addqrySql = allqrySql.substring(3800, end);
					}
				} else {
					qrySql = allqrySql;
				}
				break;
			}
		}

		qrysqlMap.put("qrysql", qrySql);
		qrysqlMap.put("addqrysql", addqrySql);

		return qrysqlMap;
	}

	/**
	 * Null-tolerant clear; it does nothing when given null.
	 */
	public void cleanList(List list) {
		if (list != null) {
			list.clear();
		}
	}

	/**
	 * Null-tolerant clear; it does nothing when given null.
	 */
	public void cleanMap(Map map) {
		if (map != null) {
			map.clear();
		}
	}

	/**
	 * 判断表名称是否存在
	 * 
	 * @param tablename
	 * @return
	 * @throws SQLException
	 */
	public boolean isExistTable(String tablename) throws SQLException {
		String sql = "";
		// 转义单引号，防止表名拼接进SQL造成注入
		String safeName = tablename.toUpperCase().replace("'", "''");
		// The name is upper-cased to match how both catalogs store unquoted identifiers. For a
		// database type other than db2 or oracle, sql stays "" and is still passed to the query.
		if (cm.getDbType().equalsIgnoreCase("db2")) {
			sql = "select tabname from syscat.tables where tabname='" + safeName + "'  fetch first 1 rows only";
		} else if (cm.getDbType().equalsIgnoreCase("oracle")) {
			sql = "select table_name  from user_tables where table_name='" + safeName + "' and rownum=1";
		}

		String obj = (String) sqlMap.queryForObject("getStringValue", sql);
		// Any non-empty returned name means the table exists, while null or "" means it does not.
		if (StringUtils.isNotEmpty(obj)) {
			return true;
		}
		return false;
	}
}
