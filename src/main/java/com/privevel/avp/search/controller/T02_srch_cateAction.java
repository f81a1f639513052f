/*
 * Struts action that serves the search category pages: execute runs preExecute, then dispatches on
 * the mapping's parameter to list, show-add, save-add, show-modify, save-modify or delete. Each
 * handler looks up its DAOs by bean name from context and passes the shared sqlMap to them.
 * T02_srch_cateActionForm and the T02_srch_cate DTO are copied into each other with PropertyUtils,
 * and the current user and date are stamped on saves. Any exception becomes an error.common
 * message and a "failure" forward; otherwise the handler forwards to "success". Delete also
 * removes dependent search info and parameter-element relations inside one sqlMap transaction.
 */
package com.privevel.avp.search.controller;

import com.privevel.avp.search.dao.T02_parm_elmt_relaDAO;
import com.privevel.avp.search.dao.T02_srch_cateDAO;
import com.privevel.avp.search.dao.T02_srch_infDAO;
import com.privevel.avp.search.dto.T02_parm_elmt_rela;
import com.privevel.avp.search.dto.T02_srch_cate;
import com.privevel.avp.search.dto.T02_srch_inf;
import com.privevel.common.base.BaseAction;
import com.privevel.common.util.DateUtils;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class T02_srch_cateAction extends BaseAction {

	private static final long serialVersionUID = 1L;

	public T02_srch_cateAction() {
		super();
	}

	/**
	 * Names are matched case-insensitively; if the mapping parameter matches none of the six, the
	 * forward returned by preExecute is passed back unchanged.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		ActionForward myforward = null;
		String myaction = mapping.getParameter();

		myforward = preExecute(mapping, form, request, response);
		// An absent goWayFlag attribute is null, which does not equal "false", so only an explicit
		// "false" set by preExecute stops the dispatch.
		if ("false".equals((String) request.getAttribute("goWayFlag"))) {
			return myforward;
		} else {

			if ("getT02_srch_cateList".equalsIgnoreCase(myaction)) {
				myforward = performGetT02_srch_cateList(mapping, form, request, response);
			} else if ("addT02_srch_cate".equalsIgnoreCase(myaction)) {
				myforward = performAddT02_srch_cate(mapping, form, request, response);
			} else if ("addT02_srch_cateDo".equalsIgnoreCase(myaction)) {
				myforward = performAddT02_srch_cateDo(mapping, form, request, response);
			} else if ("modifyT02_srch_cate".equalsIgnoreCase(myaction)) {
				myforward = performModifyT02_srch_cate(mapping, form, request, response);
			} else if ("modifyT02_srch_cateDo".equalsIgnoreCase(myaction)) {
				myforward = performModifyT02_srch_cateDo(mapping, form, request, response);
			} else if ("deleteT02_srch_cateDo".equalsIgnoreCase(myaction)) {
				myforward = performDeleteT02_srch_cateDo(mapping, form, request, response);
			}
		}
		return myforward;
	}

	/**
	 * Lists the categories of one search engine; the widest int range is passed as the two bounds
	 * instead of a page window, and the result is stored under the request attribute
	 * t02_srch_cateList for the view.
	 */
	public ActionForward performGetT02_srch_cateList(ActionMapping actionMapping, ActionForm actionForm, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		// Null when the parameter is missing, and it is passed to the DAO filter as it is.
		String srchengKeyStr = request.getParameter("srchengkey");
		ArrayList t02_srch_cateList = new ArrayList();
		T02_srch_cate t02_srch_cate = new T02_srch_cate();
		T02_srch_cateDAO t02_srch_cateDAO = (T02_srch_cateDAO) context.getBean("t02_srch_cateDAO");

		try {
			t02_srch_cate.setSrchengkey(srchengKeyStr);
			t02_srch_cateList = t02_srch_cateDAO.getT02_srch_cateList(sqlMap, t02_srch_cate, Integer.MIN_VALUE,
					Integer.MAX_VALUE);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			// On failure the exception text is shown to the user and the list attribute is never
			// set.
			return actionMapping.findForward("failure");
		}
		request.setAttribute("t02_srch_cateList", t02_srch_cateList);
		return actionMapping.findForward("success");
	}

	/**
	 * Only opens the add page; nothing is loaded or saved.
	 */
	public ActionForward performAddT02_srch_cate(ActionMapping actionMapping, ActionForm actionForm, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) {
		return actionMapping.findForward("success");
	}

	/**
	 * Saves a new category: the key comes from a database sequence, form values are copied into
	 * the DTO, creator and create date are stamped, then a single insert runs.
	 */
	public ActionForward performAddT02_srch_cateDo(ActionMapping actionMapping, ActionForm actionForm, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		T02_srch_cateDAO t02_srch_cateDAO = (T02_srch_cateDAO) context.getBean("t02_srch_cateDAO");
		T02_srch_cate t02_srch_cate = new T02_srch_cate();

		try {
			com.privevel.avp.search.controller.T02_srch_cateActionForm form = (com.privevel.avp.search.controller.T02_srch_cateActionForm) actionForm;
			String srchcatekey = getSequenceNextVal("T02_SRCH_CATE__SRCHCATEKEY");
			// The key is set on the form before copying so the DTO receives it, and the form then
			// also carries the new key back to the view.
			form.setSrchcatekey(srchcatekey);
			// PropertyUtils copies from the second argument into the first without type
			// conversion, so each property shared by the form and the DTO must have the same type
			// on both sides.
			PropertyUtils.copyProperties(t02_srch_cate, form);
			// Creator and date are set after the copy, so whatever the form submitted for them is
			// overwritten.
			String creater = this.getAuthorization(request).getT00_user().getUsername();
			t02_srch_cate.setCreator(creater);
			String createDate = DateUtils.getCurrDate();
			t02_srch_cate.setCreatedate(createDate);
			int rows = t02_srch_cateDAO.insertT02_srch_cate(sqlMap, t02_srch_cate);
			// A zero or negative row count is treated as a failed insert even when no exception
			// was thrown.
			if (rows <= 0) {
				errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "向数据库插入类别信息失败，请与系统管理员联系！"));
				saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "新追加类别保存失败，请与系统管理员联系！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}

	/**
	 * Loads one category for editing: only the first selected key is used; with no key selected
	 * the form is forwarded unchanged, and a null key array throws inside the try and leads to
	 * "failure".
	 */
	public ActionForward performModifyT02_srch_cate(ActionMapping actionMapping, ActionForm actionForm, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		String srchcatekey = null;
		T02_srch_cateDAO t02_srch_cateDAO = (T02_srch_cateDAO) context.getBean("t02_srch_cateDAO");
		T02_srch_cate t02_srch_cate = new T02_srch_cate();
		try {
			com.privevel.avp.search.controller.T02_srch_cateActionForm form = (com.privevel.avp.search.controller.T02_srch_cateActionForm) actionForm;
			if (form.getSrchcatekeys().length != 0) {
				srchcatekey = form.getSrchcatekeys()[0];
				t02_srch_cate = t02_srch_cateDAO.getT02_srch_cateDisp(sqlMap, srchcatekey);
				// The copy runs in the other direction here, from the loaded DTO into the form
				// that the edit page displays.
				PropertyUtils.copyProperties(form, t02_srch_cate);
			}
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "修改类别页面跳转失败，请与系统管理员联系！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}

	/**
	 * Saves an edited category with modifier and modify date stamped; the DAO's result is not
	 * checked, so an update that matches no row still forwards to "success".
	 */
	public ActionForward performModifyT02_srch_cateDo(ActionMapping actionMapping, ActionForm actionForm, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		T02_srch_cateDAO t02_srch_cateDAO = (T02_srch_cateDAO) context.getBean("t02_srch_cateDAO");
		T02_srch_cate t02_srch_cate = new T02_srch_cate();
		try {
			com.privevel.avp.search.controller.T02_srch_cateActionForm form = (com.privevel.avp.search.controller.T02_srch_cateActionForm) actionForm;
			PropertyUtils.copyProperties(t02_srch_cate, form);			
			String creater = this.getAuthorization(request).getT00_user().getUsername();
			t02_srch_cate.setModifier(creater);
			String createDate = DateUtils.getCurrDate();
			t02_srch_cate.setModifydate(createDate);
			t02_srch_cateDAO.modifyT02_srch_cate(sqlMap, t02_srch_cate);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "保存类别失败，请与系统管理员联系！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}

	/**
	 * Deletes every selected category together with its search info rows and its parameter-element
	 * relations for the form's search engine, inside one transaction.
	 */
	public ActionForward performDeleteT02_srch_cateDo(ActionMapping actionMapping, ActionForm actionForm, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		String srchcatekey = null;
		// One DTO is reused for all iterations; only srchcatekey is reset each time, so it serves
		// as the delete filter.
		T02_srch_inf t02_srch_inf = new T02_srch_inf();
		T02_srch_cateDAO t02_srch_cateDAO = (T02_srch_cateDAO) context.getBean("t02_srch_cateDAO");
		T02_srch_infDAO t02_srch_infDAO = (T02_srch_infDAO) context.getBean("t02_srch_infDAO");
		T02_parm_elmt_relaDAO t02_parm_elmt_relaDAO = (T02_parm_elmt_relaDAO)context.getBean("t02_parm_elmt_relaDAO");
		try {
			com.privevel.avp.search.controller.T02_srch_cateActionForm form = (com.privevel.avp.search.controller.T02_srch_cateActionForm) actionForm;
			// With no key selected no transaction is started and the method still forwards to
			// "success".
			if (form.getSrchcatekeys().length != 0) {
				//开始事物
				sqlMap.startTransaction();
				for (int i = 0; i < form.getSrchcatekeys().length; i++) {
					srchcatekey = form.getSrchcatekeys()[i];
					
					/* 删除类别信息 */
					t02_srch_cateDAO.deleteT02_srch_cate(sqlMap, srchcatekey);

					/* 删除查询信息 */
					t02_srch_inf.setSrchcatekey(srchcatekey);
					t02_srch_infDAO.deleteT02_srch_inf(sqlMap, t02_srch_inf);
					
					/**
					 *  删除参数结构体对应要素关系
					 */
					T02_parm_elmt_rela t02_parm_elmt_rela = new T02_parm_elmt_rela();
					// The relation filter combines the form's engine key with the current category
					// key.
					t02_parm_elmt_rela.setSrchengkey(form.getSrchengkey());
					t02_parm_elmt_rela.setSrchcatekey(srchcatekey);
					t02_parm_elmt_relaDAO.deleteT02_parm_elmt_rela(sqlMap, t02_parm_elmt_rela);
				}
				//提交事物
				sqlMap.commitTransaction();
			}

		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "删除类别失败，请与系统管理员联系！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}finally {
			// Runs on both the success path and the failure return; ending an uncommitted
			// transaction discards its work, and an error here is only printed because the forward
			// is already chosen.
			try {
				//结束事物
				sqlMap.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return actionMapping.findForward("success");

	}

}
