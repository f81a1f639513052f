/*
 * Manages related-search definitions stored per search engine key and turns a chosen definition's
 * query results into an HTML table of JavaScript links. Each request is routed by the mapping's
 * parameter string to one handler method. Handlers get their DAOs and query executors from the
 * inherited context and use the inherited sqlMap and cache. Add and modify save a definition only
 * after the selected connection bean accepts its SQL for a metadata lookup. The link handler runs
 * the stored SQL, keeps the first rows up to a configured count, and builds the markup into a
 * request attribute. Every handler reports errors through saveMessages and forwards to "failure".
 */
package com.privevel.avp.search.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.search.dao.T02_crlt_srchDAO;
import com.privevel.avp.search.dao.T02_parm_elmtDAO;
import com.privevel.avp.search.dao.T02_srch_eng_infDAO;
import com.privevel.avp.search.dao.T02_srch_eng_parmDAO;
import com.privevel.avp.search.dto.T02_crlt_srch;
import com.privevel.avp.search.dto.T02_parm_elmt;
import com.privevel.avp.search.dto.T02_srch_eng_inf;
import com.privevel.avp.search.dto.T02_srch_eng_parm;
import com.privevel.common.db.common.StrSqlUtils;
import com.privevel.common.db.results.I_DatabaseQuery;
import com.privevel.common.util.DateUtils;
import com.privevel.common.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * The only fields are the static constants: PAGEREC_NUM (8) caps how many results are turned into
 * links, and SRCH_COL_CNT (4) is the number of links per table row. They are used only when the
 * engine's stored counts are zero. Each handler builds its own DAOs and beans, so handlers do not
 * depend on each other's calls.
 */
public class T02_crlt_srchAction extends AvpBaseAction  {
	private static final long serialVersionUID = 1L;
	
	// 分页条数
	private static final Integer PAGEREC_NUM = new Integer(8);
	// 查询一行结果总数
	private static final Integer SRCH_COL_CNT = new Integer(4);

	/**
	 * 表T02_crlt_srch:相关搜索信息
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		ActionForward myforward = null;
		// The action name comes from the parameter attribute of the Struts mapping, not from the
		// request, so one class serves eight mappings.
		String myaction = mapping.getParameter();

		// myforward keeps preExecute's result, so a mapping parameter that matches no branch below
		// returns whatever preExecute chose.
		myforward = preExecute(mapping, form, request, response);
		// preExecute signals a stop by setting goWayFlag to the string "false"; a missing
		// attribute or any other value lets dispatch continue.
		if ("false".equals(request.getAttribute("goWayFlag"))) {
			return myforward;
		}

		// Names are compared ignoring case, so "GETT02_CRLT_SRCHLIST" selects the same handler as
		// the mixed-case form.
		if ("getT02_crlt_srchList".equalsIgnoreCase(myaction)) {
			// 表T02_crlt_srch:相关搜索:获取列表
			myforward = performGetT02_crlt_srchList(mapping, form, request, response);
		} else if ("addT02_crlt_srch".equalsIgnoreCase(myaction)) {
			// 表T02_crlt_srch:相关搜索:添加画面跳转
			myforward = performAddT02_crlt_srch(mapping, form, request, response);
		} else if ("addT02_crlt_srchDo".equalsIgnoreCase(myaction)) {
			// 表T02_crlt_srch:相关搜索:添加处理
			myforward = performAddT02_crlt_srchDo(mapping, form, request, response);
		} else if ("modifyT02_crlt_srch".equalsIgnoreCase(myaction)) {
			// 表T02_crlt_srch:相关搜索:修改画面跳转
			myforward = performModifyT02_crlt_srch(mapping, form, request, response);
		} else if ("modifyT02_crlt_srchDo".equalsIgnoreCase(myaction)) {
			// 表T02_crlt_srch:相关搜索:修改处理
			myforward = performModifyT02_crlt_srchDo(mapping, form, request, response);
		} else if ("deleteT02_crlt_srchDo".equalsIgnoreCase(myaction)) {
			// 表T02_crlt_srch:相关搜索:删除处理
			myforward = performDeleteT02_crlt_srchDo(mapping, form, request, response);
		} else if ("getT02_crlt_srchDisp".equalsIgnoreCase(myaction)) {
			// 表T02_crlt_srch:相关搜索:详细画面跳转
			myforward = performGetT02_crlt_srchDisp(mapping, form, request, response);
		} else if ("user_crlt_srch_link".equalsIgnoreCase(myaction)) {
			// 表T02_crlt_srch:相关搜索:相关搜索结果
			myforward = performCrltSrchLink(mapping, form, request, response);
		}

		return myforward;
	}

	/**
	 * 表T02_crlt_srch:相关搜索:获取列表 <br>
	 * <p>
	 * 表T02_crlt_srch:相关搜索:搜索画面点击"查询"或跳转搜索画面时,进入本方法
	 */
	public ActionForward performGetT02_crlt_srchList(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		// 定义ActionErrors
		ActionErrors errors = new ActionErrors();
		// 获取列表信息的模型
		ArrayList t02_crlt_srchList = new ArrayList();
		// 它能够帮助更好的完成对表T02_crlt_srch:相关搜索的相关操作
		T02_crlt_srchDAO t02_crlt_srchDAO = (T02_crlt_srchDAO) context.getBean("t02_crlt_srchDAO");
		// 表T02_crlt_srch:相关搜索的模型
		T02_crlt_srch t02_crlt_srch = new T02_crlt_srch();

		// The full int range is passed as the bounds, so the list is not paged here; the filter is
		// the raw srchengkey request parameter, which may be null.
		try {
			// 设置T02_crlt_srch
			t02_crlt_srch.setSrchengkey(request.getParameter("srchengkey"));
			// 获得T02_crlt_srch列表
			t02_crlt_srchList = t02_crlt_srchDAO.getT02_crlt_srchList(sqlMap, t02_crlt_srch, Integer.MIN_VALUE,
					Integer.MAX_VALUE);
		} catch (Exception e) {
			// The user sees only the fixed message; the exception detail goes to standard error.
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.common", "查看相关搜索信息失败，请与系统管理员联系！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		request.setAttribute("t02_crlt_srchList", t02_crlt_srchList);
		return actionMapping.findForward("success");
	}

	/**
	 * 表T02_crlt_srch:相关搜索:添加画面跳转 <br>
	 * <p>
	 * 表T02_crlt_srch:相关搜索:搜索结果信息画面中点击"添加"按钮时,进入本方法
	 */
	public ActionForward performAddT02_crlt_srch(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		// 定义ActionErrors
		ActionErrors errors = new ActionErrors();
		// 表T02_crlt_srch:相关搜索ActionForm
		T02_crlt_srchActionForm form = (T02_crlt_srchActionForm) actionForm;
		// SQL字段
		HashMap parMap = new HashMap();
		// 数据源
		LinkedHashMap qryconncdMap = new LinkedHashMap();
		// 表T02_parm_elmt:搜索参数Loader
		T02_parm_elmtDAO t02_parm_elmtDAO = (T02_parm_elmtDAO) context.getBean("t02_parm_elmtDAO");
		// 表T02_parm_elmt:搜索参数(条件)Bean模型
		T02_parm_elmt t02_parm_elmt = new T02_parm_elmt();
		// 针对字段 srchengkey赋值
		t02_parm_elmt.setSrchengkey(form.getSrchengkey());

		// The connection list comes from the cached map named t01_db_link, and the parameter list
		// comes from the engine's parameter elements; both are turned into option lists for the
		// form's select boxes.
		try {
			// 从缓存取得数据源
			qryconncdMap = cm.getMapFromCache("t01_db_link");
			// 表T02_parm_elmt:搜索参数Loader 检索搜索参数Bean
			parMap = t02_parm_elmtDAO.getT02_parm_elmtMapList(sqlMap, t02_parm_elmt);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.common", "添加相关搜索信息失败，请与系统管理员联系！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		request.setAttribute("qryconncdMap", super.getOptionsListByMap(qryconncdMap, null, false));
		request.setAttribute("parMap", super.getOptionsListByMap(parMap, null, false));
		return actionMapping.findForward("success");
	}

	/**
	 * 表T02_crlt_srch:相关搜索:添加处理 <br>
	 * <p>
	 * 表T02_crlt_srch:相关搜索:添加画面点击"添加"按钮时,进入本方法
	 */
	public ActionForward performAddT02_crlt_srchDo(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		// 定义ActionErrors
		ActionErrors errors = new ActionErrors();
		// 它能够帮助更好的完成对表T02_crlt_srch:相关搜索的相关操作
		T02_crlt_srchDAO t02_crlt_srchDAO = (T02_crlt_srchDAO) context.getBean("t02_crlt_srchDAO");
		// 表T02_crlt_srch:相关搜索的模型
		T02_crlt_srch t02_crlt_srch = new T02_crlt_srch();
		// sql数据源
		I_DatabaseQuery dbqueryexec = null;

		try {
			// 依据画面输入初始化T02_crlt_srch
			T02_crlt_srchActionForm form = (T02_crlt_srchActionForm) actionForm;
			// 取得序列值
			String crltsrchkey = this.getSequenceNextVal("T02_CRLT_SRCH__CRLTSRCHKEY");
			// The new key is set on the form before the copy so that it reaches the bean. A
			// sequence value is used up even when the checks below reject the input.
			form.setCrltsrchkey(crltsrchkey);
			// PropertyUtils.copyProperties takes the destination first, so form values overwrite
			// the new bean's properties.
			PropertyUtils.copyProperties(t02_crlt_srch, form);
			// 设置创建人信息
			String creater = this.getAuthorization( request ).getT00_user().getUsername();
			// If no authorized user can be read, the resulting exception falls to the outer catch
			// and gives the general save failure.
			t02_crlt_srch.setCreator(creater);
			// 设置创建日期时间信息
			String createDate = DateUtils.getCurrDate();
			t02_crlt_srch.setCreatedate(createDate);
			// 检查数据连接是否选择
			if ( t02_crlt_srch == null || t02_crlt_srch.getQryconncd() == null ||
					"".equals(t02_crlt_srch.getQryconncd()) ) {
				// A null or empty connection code stops the request before any bean lookup or SQL
				// check.
				errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "无数据源！"));
				saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
			try{
				// The trimmed connection code is used directly as a context bean name; an unknown
				// name throws, and that exception's message is shown to the user.
				dbqueryexec = (I_DatabaseQuery) context.getBean(t02_crlt_srch.getQryconncd().trim());
			}catch(Exception e){
				errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "sql错误，请检查并修改！！！" +
						"<br>错误原因："+e.getMessage()));
				saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
			// 验证sql是否合法
			try {
				// The SQL is checked only by asking the chosen connection for its result metadata;
				// the returned metadata is discarded, and a failure shows the exception message
				// and stops the insert.
				dbqueryexec.getRsltMetaInfo(form.getCrltsrchsql());
			} catch (Exception e) {
				e.printStackTrace();
				errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "sql错误，请检查并修改！！！" +
						"<br>错误原因："+e.getMessage()));
				saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
			// 添加一条表T02_crlt_srch:相关搜索的信息
			int rows = t02_crlt_srchDAO.insertT02_crlt_srch(sqlMap, t02_crlt_srch);
			// An insert count of zero or less becomes an exception, so it is reported by the outer
			// catch with the general save message.
			if (rows <= 0) {
				throw new Exception("相关搜索信息添加失败，请与系统管理员联系！");
			}
		} catch (Exception e) {
			// This catch covers the sequence, copy, user lookup and insert steps. The check
			// failures above return before reaching it.
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.common", "相关搜索信息保存失败，请与系统管理员联系！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}

	/**
	 * 表T02_crlt_srch:相关搜索:修改画面跳转 <br>
	 * <p>
	 * 表T02_crlt_srch:相关搜索:搜索结果信息画面中点击"修改"按钮时,进入本方法
	 */
	public ActionForward performModifyT02_crlt_srch(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		// 定义ActionErrors
		ActionErrors errors = new ActionErrors();
		// 它能够帮助更好的完成对表T02_crlt_srch:相关搜索的相关操作
		T02_crlt_srchDAO t02_crlt_srchDAO = (T02_crlt_srchDAO) context.getBean("t02_crlt_srchDAO");
		// 表T02_crlt_srch:相关搜索的模型
		T02_crlt_srch t02_crlt_srch = new T02_crlt_srch();
		// SQL字段
		HashMap parMap = new HashMap();
		// 数据源
		LinkedHashMap qryconncdMap = new LinkedHashMap();

		try {
			// 从缓存取得数据源
			qryconncdMap = cm.getMapFromCache("t01_db_link");
			// 取得T02_crlt_srchActionForm
			T02_crlt_srchActionForm form = (T02_crlt_srchActionForm) actionForm;
			// 表T02_parm_elmt:搜索参数Loader
			T02_parm_elmtDAO t02_parm_elmtDAO = (T02_parm_elmtDAO) context.getBean("t02_parm_elmtDAO");
			// 表T02_parm_elmt:搜索参数(条件)Bean模型
			T02_parm_elmt t02_parm_elmt = new T02_parm_elmt();
			// 针对字段 srchengkey赋值
			t02_parm_elmt.setSrchengkey(form.getSrchengkey());
			// 表T02_parm_elmt:搜索参数Loader 检索搜索参数Bean
			parMap = t02_parm_elmtDAO.getT02_parm_elmtMapList(sqlMap, t02_parm_elmt);
			
			// Only the first selected key is loaded, even when several rows were ticked. The
			// loaded values are copied into the form, overwriting what was submitted. An empty
			// array leaves the form as submitted and still fills both option lists.
			if (form.getCrltsrchkeys().length != 0) {
				String crltsrchkey = form.getCrltsrchkeys()[0];
				// 依据键从表T02_crlt_srch:相关搜索中取得一条用于画面显示
				t02_crlt_srch = t02_crlt_srchDAO.getT02_crlt_srchDisp(sqlMap, crltsrchkey);
				// 复值t02_crlt_srch给form
				PropertyUtils.copyProperties(form, t02_crlt_srch);
			}
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.common", "修改相关搜索信息页面跳转失败，请与系统管理员联系！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		request.setAttribute("qryconncdMap", super.getOptionsListByMap(qryconncdMap, null, false));
		request.setAttribute("parMap", super.getOptionsListByMap(parMap, null, false));
		return actionMapping.findForward("success");
	}

	/**
	 * 表T02_crlt_srch:相关搜索:修改处理 <br>
	 * <p>
	 * 表T02_crlt_srch:相关搜索:修改画面点击"修改"按钮时,进入本方法
	 */
	public ActionForward performModifyT02_crlt_srchDo(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		// 定义ActionErrors
		ActionErrors errors = new ActionErrors();
		// 它能够帮助更好的完成对表T02_crlt_srch:相关搜索的相关操作
		T02_crlt_srchDAO t02_crlt_srchDAO = (T02_crlt_srchDAO) context.getBean("t02_crlt_srchDAO");
		// 表T02_crlt_srch:相关搜索的模型
		T02_crlt_srch t02_crlt_srch = new T02_crlt_srch();
		// sql数据源
		I_DatabaseQuery dbqueryexec = null;
		
		try {
			// 依据画面输入初始化T02_crlt_srch
			T02_crlt_srchActionForm form = (T02_crlt_srchActionForm) actionForm;
			// 复值form给t02_crlt_srch
			PropertyUtils.copyProperties(t02_crlt_srch, form);
			// 设置修改人信息
			String creater = this.getAuthorization( request ).getT00_user().getUsername();
			// Only modifier and modify date are set here; creator and create date keep whatever
			// the form carried.
			t02_crlt_srch.setModifier(creater);
			// 设置修改日期时间信息
			String createDate = DateUtils.getCurrDate();
			t02_crlt_srch.setModifydate(createDate);
			// 检查数据连接是否选择
			if ( t02_crlt_srch == null || t02_crlt_srch.getQryconncd() == null ||
					"".equals(t02_crlt_srch.getQryconncd()) ) {
				errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "无数据源！"));
				saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
			try{
				// Same bean-name rule as in add: the code is trimmed, and a lookup failure shows
				// the exception message.
				dbqueryexec = (I_DatabaseQuery) context.getBean(t02_crlt_srch.getQryconncd().trim());
			}catch(Exception e){
				errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "sql错误，请检查并修改！！！" +
						"<br>错误原因："+e.getMessage()));
				saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
			// 验证sql是否合法
			try {
				// The SQL goes through the same metadata check as in add before the update is
				// sent.
				dbqueryexec.getRsltMetaInfo(form.getCrltsrchsql());
			} catch (Exception e) {
				e.printStackTrace();
				errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "sql错误，请检查并修改！！！" +
						"<br>错误原因："+e.getMessage()));
				saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
			// 修改一条表T02_crlt_srch:相关搜索的信息
			t02_crlt_srchDAO.modifyT02_crlt_srch(sqlMap, t02_crlt_srch);

		} catch (Exception e) {
			// The update's row count is not read, so only an exception from the DAO leads to this
			// message.
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.common", "相关搜索信息修改失败，请与系统管理员联系！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}

	/**
	 * 表T02_crlt_srch:相关搜索:删除处理 <br>
	 * <p>
	 * 表T02_crlt_srch:相关搜索:搜索结果画面中点击"删除"按钮时,进入本方法
	 */
	public ActionForward performDeleteT02_crlt_srchDo(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		// 定义ActionErrors
		ActionErrors errors = new ActionErrors();
		// 它能够帮助更好的完成对表T02_crlt_srch:相关搜索的相关操作
		T02_crlt_srchDAO t02_crlt_srchDAO = (T02_crlt_srchDAO) context.getBean("t02_crlt_srchDAO");

		try {
			// 取得T02_crlt_srchActionForm
			T02_crlt_srchActionForm form = (T02_crlt_srchActionForm) actionForm;
			// 如果选择了任一条记录
			if (form.getCrltsrchkeys().length != 0) {

				// Keys are deleted one call at a time in array order. The first exception stops
				// the loop and forwards to failure, and keys before it have already been passed to
				// the DAO. An empty array deletes nothing and still succeeds.
				for (int i = 0; i < form.getCrltsrchkeys().length; i++) {
					// 取出删除表T02_crlt_srch:相关搜索的键
					String crltsrchkey = form.getCrltsrchkeys()[i];
					// 删除一条表T02_crlt_srch:相关搜索的信息
					t02_crlt_srchDAO.deleteT02_crlt_srch(sqlMap, crltsrchkey);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.common", "删除相关搜索信息失败，请与系统管理员联系！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}

	/**
	 * 表T02_crlt_srch:相关搜索:详细画面跳转 <br>
	 * <p>
	 * 表T02_crlt_srch:相关搜索:搜索结果信息画面中点击"详细"按钮时,进入本方法
	 */
	public ActionForward performGetT02_crlt_srchDisp(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		// 定义ActionErrors
		ActionErrors errors = new ActionErrors();
		// 它能够帮助更好的完成对表T02_crlt_srch:相关搜索的相关操作
		T02_crlt_srchDAO t02_crlt_srchDAO = (T02_crlt_srchDAO) context.getBean("t02_crlt_srchDAO");
		// 表T02_crlt_srch:相关搜索的模型
		T02_crlt_srch t02_crlt_srch = new T02_crlt_srch();

		try {
			// 取得T02_crlt_srchActionForm
			T02_crlt_srchActionForm form = (T02_crlt_srchActionForm) actionForm;
			// 取得表T02_crlt_srch:相关搜索键
			String crltsrchkey = form.getCrltsrchkey();
			// 依据键从表T02_crlt_srch:相关搜索中取得一条用于画面显示
			t02_crlt_srch = t02_crlt_srchDAO.getT02_crlt_srchDisp(sqlMap, crltsrchkey);
		} catch (Exception e) {
			e.printStackTrace();
			// Here the raw exception message is shown instead of a fixed text.
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		request.setAttribute("t02_crlt_srch", t02_crlt_srch);
		return actionMapping.findForward("success");
	}

	// 表T02_crlt_srch:相关搜索:相关搜索结果
	public ActionForward performCrltSrchLink(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		// 定义ActionErrors
		ActionErrors errors = new ActionErrors();
		// 相关搜索查询结果
		ArrayList qryList = null;
		// qryCountList receives at most crltSrchRowCnt rows taken from the front of qryList.
		ArrayList qryCountList = new ArrayList();
		// 返回画面用的相关搜索字符串
		StringBuffer sb = new StringBuffer(128).append("<tr>");
		// 获取列表信息的模型
		ArrayList t02_crlt_srchList = null;
		// 取得T02_crlt_srchActionForm
		T02_crlt_srchActionForm form = (T02_crlt_srchActionForm) actionForm;
		// 表T02_crlt_srch:相关搜索的模型
		T02_crlt_srch t02_crlt_srch = new T02_crlt_srch();
		
		//表T02_srch_eng_inf:搜索引擎信息Bean模型
		T02_srch_eng_inf t02_srch_eng_inf = new T02_srch_eng_inf();

		// 它能够帮助更好的完成对表T02_crlt_srch:相关搜索的相关操作
		T02_crlt_srchDAO t02_crlt_srchDAO = (T02_crlt_srchDAO) context.getBean("t02_crlt_srchDAO");
		// DAO接口处理Impl : 表T02_srch_eng_inf:搜索引擎信息
		T02_srch_eng_infDAO t02_srch_eng_infDAO = (T02_srch_eng_infDAO) context.getBean("t02_srch_eng_infDAO");
		// DAO接口处理Impl : 表T02_srch_eng_parm:搜索引擎参数
		T02_srch_eng_parmDAO t02_srch_eng_parmDAO = (T02_srch_eng_parmDAO) context.getBean("t02_srch_eng_parmDAO");

		try {
			// 设置T02_crlt_srch
			t02_crlt_srch.setSrchengkey(request.getParameter("srchengkey"));
			// 获得T02_crlt_srch列表
			t02_crlt_srchList = t02_crlt_srchDAO.getT02_crlt_srchList(sqlMap, t02_crlt_srch, Integer.MIN_VALUE,
					Integer.MAX_VALUE);

			// A stored count of 0 means "use the default": 0 columns becomes 4 links per row, and
			// 0 rows becomes 8 results.
			Integer intNum = new Integer(0);
			t02_srch_eng_inf = t02_srch_eng_infDAO.getT02_srch_eng_infDisp(sqlMap, form.getSrchengkey());
			//查询一行结果总数
			Integer crltSrchColCnt = t02_srch_eng_inf.getCrltsrchcolcnt();
			if(intNum.equals(crltSrchColCnt)){
				crltSrchColCnt = SRCH_COL_CNT;
			}
			//分页数量
			Integer crltSrchRowCnt = t02_srch_eng_inf.getCrltsrchrowcnt();
			if(intNum.equals(crltSrchRowCnt)){
				crltSrchRowCnt = PAGEREC_NUM;
			}
			// Without a crltsrchkey parameter, an empty definition list gets one blank bean so the
			// page has an entry, and the method returns success at once without setting linkParms
			// or crltSrchResultView. Otherwise the first definition in the list is shown.
			String crltSrchKey = request.getParameter("crltsrchkey");
			if (crltSrchKey == null) {
				if (t02_crlt_srchList == null || t02_crlt_srchList.size() == 0) {
					t02_crlt_srchList.add(new T02_crlt_srch());
					// 将相关搜索列表放入web域
					request.setAttribute("t02_crlt_srchList", t02_crlt_srchList);
					return actionMapping.findForward("success");
				} else {
					crltSrchKey = ((T02_crlt_srch) t02_crlt_srchList.get(0)).getCrltsrchkey();
				}
			}

			// 取得相关搜索信息
			t02_crlt_srch = t02_crlt_srchDAO.getT02_crlt_srchDisp(sqlMap, crltSrchKey);
			// linkParm is the template from which each result row's link string is built.
			String linkParm = t02_crlt_srch.getLinkparm();

			// 获取搜索字段ArrayList
			T02_srch_eng_parm t02_srch_eng_parm = new T02_srch_eng_parm();
			t02_srch_eng_parm.setSrchengkey(form.getSrchengkey());
			// The engine's input parameters are matched with request values by getInputMap, and
			// the resulting map is passed with the stored SQL to queryList.
			ArrayList getAvp_in_parmList = t02_srch_eng_parmDAO.getAvp_in_parmList(sqlMap, t02_srch_eng_parm);

			// ArrayList转为HashMap
			HashMap inputVOMap = super.getInputMap(getAvp_in_parmList, request);

			// 获取查询结果
			I_DatabaseQuery dbQuery = (I_DatabaseQuery) context.getBean(t02_crlt_srch.getQryconncd());
			// Unlike the add and modify checks, the connection code is not trimmed before the bean
			// lookup here.
			qryList = dbQuery.queryList(t02_crlt_srch.getCrltsrchsql(), inputVOMap);
			//按分页数量截取结果
			if(qryList != null && !qryList.isEmpty()){
				// Example: with a row count of 8, twenty results copy rows 0 to 7, and five
				// results copy all five.
				for(int j=0; j<crltSrchRowCnt.intValue() && j<qryList.size(); j++){
					qryCountList.add(qryList.get(j));
				}
			}

			// i is a 1-based cell counter that decides where table rows close.
			int i = 1;
			if (qryCountList != null && !qryCountList.isEmpty()) {
				Iterator it = qryCountList.iterator();
				while (it.hasNext()) {
					HashMap rsltMap = (HashMap) it.next();
					// Each result row is a HashMap whose values build the link string. The part
					// before the first "&" is the visible label, and the whole string is passed to
					// search().
					String changeParm = StrSqlUtils.replaceDyncStrOfMap(linkParm, rsltMap);
					String[] changeParms = StringUtils.split(changeParm, "&");

					// The link string sits inside a single-quoted JavaScript string, so it is
					// escaped with escapeJs; the label is element text, so it is escaped with
					// escapeHtml.
					sb.append("<td><a href=\"javascript:search('").append(escapeJs(changeParm)).append
							("')\">").append(escapeHtml(changeParms[0])).append("</a></td>");
					// Trace with 4 columns and 6 cells: i=4 closes and reopens a row, and i=6
					// equals the size and closes it, giving four cells then two. With exactly 4
					// cells, i=4 is not below the size, so only the final close is added. With no
					// rows, the buffer stays a bare "<tr>".
					if (i % crltSrchColCnt.intValue() == 0 && i < qryCountList.size()) {
						sb.append("</tr><tr>");
					} else if (i == qryCountList.size()) {
						sb.append("</tr>");
					}
					i++;
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.common", "相关搜索信息查询失败，请与系统管理员联系！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		// 相关搜索之间的链接带上本页的参数值
		HashMap linkParms = new HashMap(request.getParameterMap());
		linkParms.remove("crltsrchkey");
		// 将相关搜索列表和搜索结果放入web域
		request.setAttribute("t02_crlt_srchList", t02_crlt_srchList);
		request.setAttribute("linkParms", linkParms);
		// The markup is stored as a plain string; the page must output it without escaping it
		// again.
		request.setAttribute("crltSrchResultView", sb.toString());
		return actionMapping.findForward("success");
	}

	/**
	 * Replaces the five HTML-special characters with entities and leaves all others as they are;
	 * null returns null. Example: a<b&"c" becomes a&lt;b&amp;&quot;c&quot;.
	 */
	private static String escapeHtml(String s) {
		if (s == null) {
			return null;
		}
		// The extra 16 characters of capacity leave room for a few entity expansions before the
		// buffer grows.
		StringBuffer out = new StringBuffer(s.length() + 16);
		for (int k = 0; k < s.length(); k++) {
			char c = s.charAt(k);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&#39;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

	private static String escapeJs(String s) {
		if (s == null) {
			return null;
		}
		StringBuffer out = new StringBuffer(s.length() + 16);
		for (int k = 0; k < s.length(); k++) {
			char c = s.charAt(k);
			if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
					|| c == '%' || c == (char) 0x2028 || c == (char) 0x2029) {
				String hex = Integer.toHexString(c);
				out.append("\\u");
				for (int p = hex.length(); p < 4; p++) {
					out.append('0');
				}
				out.append(hex);
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

}
