/*
 * Routes each Struts request, by the string returned from mapping.getParameter(), to one of seven
 * handlers for log records stored through T02_tp_logDAO and the inherited sqlMap. execute first
 * runs preExecute from BaseAction and returns its forward at once when that step set the request
 * attribute goWayFlag to "false". Each handler copies between the action form and a T02_tp_log (or
 * T01_mt_property) object, calls the DAO, and forwards to "success". Any exception inside a
 * handler is printed, stored as a global "error.common" message carrying its text, and sent to
 * "failure".
 */
package com.privevel.avp.template.controller;

import com.privevel.avp.template.dao.T02_tp_logDAO;
import com.privevel.avp.template.dto.T02_tp_log;
import com.privevel.common.base.BaseAction;
import com.privevel.common.metadata.controller.T01_mt_propertyActionForm;
import com.privevel.common.metadata.dao.T01_mt_propertyDAO;
import com.privevel.common.metadata.dto.T01_mt_property;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class T02_tp_logAction extends BaseAction {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		ActionForward myforward = null;
		String myaction = mapping.getParameter();
		// myforward starts as the preExecute forward, so both the early return and an action name
		// matching none of the branches below hand back that forward unchanged.
		myforward = preExecute(mapping, form, request, response);
		if ("false".equals(request.getAttribute("goWayFlag"))) {
			return myforward;
		}
		// Names are compared with equalsIgnoreCase, so "GETT02_TP_LOGLIST" selects the same
		// handler as "getT02_tp_logList".
		if ("getT02_tp_logList".equalsIgnoreCase(myaction)) {
			myforward = performGetT02_tp_logList(mapping, form, request,
					response);
		} else if ("addT02_tp_log".equalsIgnoreCase(myaction)) {
			myforward = performAddT02_tp_log(mapping, form, request, response);
		} else if ("addT02_tp_logDo".equalsIgnoreCase(myaction)) {
			myforward = performAddT02_tp_logDo(mapping, form, request, response);

		} else if ("modifyT02_tp_log".equalsIgnoreCase(myaction)) {
			myforward = performModifyT02_tp_log(mapping, form, request,
					response);
		} else if ("modifyT02_tp_logDo".equalsIgnoreCase(myaction)) {
			myforward = performModifyT02_tp_logDo(mapping, form, request,
					response);
		} else if ("deleteT02_tp_logDo".equalsIgnoreCase(myaction)) {
			myforward = performDeleteT02_tp_logDo(mapping, form, request,
					response);
		} else if ("getT02_tp_logDisp".equalsIgnoreCase(myaction)) {
			myforward = performGetT02_tp_logDisp(mapping, form, request,
					response);

		}

		return myforward;
	}

	// 查询日志列表
	public ActionForward performGetT02_tp_logList(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		request.getSession();
		ArrayList t02_tp_logList = new ArrayList();
		// DAO beans are looked up by name from the inherited context on every call rather than
		// held in fields.
		T02_tp_logDAO t02_tp_logDAO = (T02_tp_logDAO) context
				.getBean("t02_tp_logDAO");

		T02_tp_log T02_tp_log1 = new T02_tp_log();
		try {
			T02_tp_logActionForm form = (T02_tp_logActionForm) actionForm;
			// With context path "/app" and mapping path "/log", this yields "/app/avp/log.do",
			// which getSearchObject receives along with the count statement name.
			String url = request.getContextPath() + "/avp"
					+ actionMapping.getPath() + ".do";

			// 将查询时间范围补全为起止时间
			form.setQrydtt_min(getStartDateTime(form.getQrydtt_min()));
			// Both bounds are rewritten on the form before getSearchObject reads it, so the search
			// object carries the completed values.
			form.setQrydtt_max(getEndDateTime(form.getQrydtt_max()));

			// getSearchObject builds the criteria from the form and returns the object whose
			// getIntPage() drives the paging below.
			T02_tp_log1 = (T02_tp_log) getSearchObject(T02_tp_log1, request,
					form, "getT02_tp_logListCount", url);

			// getStartRec converts the page number into a first record and getIntPageSize caps the
			// rows, so only one page is loaded.
			t02_tp_logList = t02_tp_logDAO.getT02_tp_logList(sqlMap,
					T02_tp_log1, getStartRec(T02_tp_log1.getIntPage()),
					getIntPageSize());

		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
					"error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		// The list attribute is set only on the success path; a failure forward carries the error
		// message instead.
		request.setAttribute("t02_tp_logList", t02_tp_logList);
		return actionMapping.findForward("success");
	}

	// 添加页面：查询元数据属性列表
	public ActionForward performAddT02_tp_log(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		request.getSession();
		ArrayList t01_mt_propertyList = new ArrayList();
		T01_mt_propertyDAO t01_mt_propertyDAO = (T01_mt_propertyDAO) context
				.getBean("t01_mt_propertyDAO");

		T01_mt_property t01_mt_property = new T01_mt_property();

		boolean isSucc = false;
		try {
			// This handler casts to T01_mt_propertyActionForm, so its mapping must use that form
			// type; any other form throws ClassCastException and ends in "failure".
			T01_mt_propertyActionForm form = (T01_mt_propertyActionForm) actionForm;

			String tplakey = request.getParameter("tplakey");
			String busstypecd = request.getParameter("busstypecd");
			request.setAttribute("tplakey", tplakey);
			t01_mt_property.setTplakey(tplakey);

			// Table names become criteria only when non-null and non-empty, so a blank field
			// leaves that filter unset.
			if (form.getTablecname() != null
					&& !"".equals(form.getTablecname())) {
				t01_mt_property.setTablecname(form.getTablecname());
			}
			if (form.getTableename() != null
					&& !"".equals(form.getTableename())) {
				t01_mt_property.setTableename(form.getTableename());
			}

			// The request parameters are appended to the URL, e.g. tplakey "5" and busstypecd "A"
			// give "...do?tplakey=5&busstypecd=A"; an absent parameter is concatenated as the text
			// "null".
			String url = request.getContextPath() + "/avp"
					+ actionMapping.getPath() + ".do?tplakey=" + tplakey
					+ "&busstypecd=" + busstypecd;

			t01_mt_property = (T01_mt_property) getSearchObject(
					t01_mt_property, request, form,
					"getT01_mt_propertyListCount", url);

			// The criteria are saved only when the new-search flag equals "1"; a null flag throws
			// NullPointerException, which is caught and forwarded to "failure".
			if (t01_mt_property.getNewsearchflag().equals("1")) {
				saveSearchObject(t01_mt_property, request);
			}

			t01_mt_propertyList = t01_mt_propertyDAO.getT01_mt_propertyList(
					sqlMap, t01_mt_property,
					getStartRec(t01_mt_property.getIntPage()), getIntPageSize());

			// copyProperties takes the destination first, so values flow from the form into
			// t01_mt_property after the list query has already run.
			PropertyUtils.copyProperties(t01_mt_property, form);

		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
					"error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}

		request.setAttribute("t01_mt_propertyList", t01_mt_propertyList);
		return actionMapping.findForward("success");
	}

	public ActionForward performAddT02_tp_logDo(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {

		ActionErrors errors = new ActionErrors();
		T02_tp_logDAO T02_tp_logDAO = (T02_tp_logDAO) context
				.getBean("t02_tp_logDAO");

		T02_tp_log T02_tp_log1 = new T02_tp_log();

		boolean isSucc = false;
		try {
			T02_tp_logActionForm form = (T02_tp_logActionForm) actionForm;

			String tplakey = request.getParameter("tplakey");
			System.out.println(tplakey);
			// tplakey is echoed back as a request attribute so the next page can read it.
			request.setAttribute("tplakey", tplakey);

			PropertyUtils.copyProperties(T02_tp_log1, form);

		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
					"error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		} finally {
			try {
				// endTransaction runs in finally on both the success and failure paths; any
				// exception it throws is swallowed, so the forward already chosen stands.
				sqlMap.endTransaction();
			} catch (Exception e) {
			}
		}
		return actionMapping.findForward("success");

	}

	public ActionForward performModifyT02_tp_log(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		T02_tp_logDAO T02_tp_logDAO = (T02_tp_logDAO) context
				.getBean("t02_tp_logDAO");

		T02_tp_log T02_tp_log1 = new T02_tp_log();

		try {
			T02_tp_logActionForm form = (T02_tp_logActionForm) actionForm;

			// The record is located by the form's tplakey and then copied back into the form so
			// the edit page shows the stored values.
			String tabrealkey = form.getTplakey();
			T02_tp_log1 = T02_tp_logDAO
					.getT02_tp_logDisp(sqlMap, tabrealkey);
			PropertyUtils.copyProperties(form, T02_tp_log1);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
					"error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}

		// The attribute named "T02_tp_logname" holds the loaded record's tplakey, not its name.
		request.setAttribute("T02_tp_logname", T02_tp_log1.getTplakey());
		return actionMapping.findForward("success");

	}

	public ActionForward performModifyT02_tp_logDo(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		T02_tp_logDAO T02_tp_logDAO1 = (T02_tp_logDAO) context
				.getBean("t02_tp_logDAO");

		T02_tp_log T02_tp_log1 = new T02_tp_log();

		try {
			T02_tp_logActionForm form = (T02_tp_logActionForm) actionForm;
			// Every form property with a matching name on T02_tp_log is copied before the update,
			// so fields left at the form's "" defaults are sent as empty strings.
			PropertyUtils.copyProperties(T02_tp_log1, form);
			T02_tp_logDAO1.modifyT02_tp_log(sqlMap, T02_tp_log1);

		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
					"error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}

		return actionMapping.findForward("success");

	}

	public ActionForward performDeleteT02_tp_logDo(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		T02_tp_logDAO t02_tp_logDAO = (T02_tp_logDAO) context
				.getBean("t02_tp_logDAO");
		T02_tp_log t02_tp_log = new T02_tp_log();

		try {
			T02_tp_logActionForm form = (T02_tp_logActionForm) actionForm;
			PropertyUtils.copyProperties(t02_tp_log, form);
			// The whole form, not just selectedtplakey, is copied into the object that identifies
			// the row to delete.
			t02_tp_logDAO.deleteT02_tp_log(sqlMap, t02_tp_log);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
					"error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		} finally {
			try {
				// Unlike the add handler, an exception from endTransaction here is printed, though
				// it still does not change the forward.
				sqlMap.endTransaction();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return actionMapping.findForward("success");
	}

	/**
	 * 查看详细信息
	 * 
	 */

	public ActionForward performGetT02_tp_logDisp(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		T02_tp_logDAO t02_tp_logDAO = (T02_tp_logDAO) context
				.getBean("t02_tp_logDAO");
		T02_tp_log t02_tp_log = new T02_tp_log();

		try {
			T02_tp_logActionForm form = (T02_tp_logActionForm) actionForm;
			PropertyUtils.copyProperties(t02_tp_log, form);
			// The form's username is overwritten with the logged-in user's name from
			// getAuthorization, so the lookup always uses the session user.
			t02_tp_log.setUsername(this.getAuthorization(request).getT00_user()
					.getUsername());
			// The DAO result replaces the criteria object, and that result is what the detail page
			// receives.
			t02_tp_log = t02_tp_logDAO.getT02_tp_logDispByObj(sqlMap,
					t02_tp_log);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
					"error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		request.setAttribute("t02_tp_log", t02_tp_log);
		return actionMapping.findForward("success");
	}

}
