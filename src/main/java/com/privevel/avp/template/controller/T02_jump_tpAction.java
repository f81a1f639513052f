/*
 * Struts action for a template's jump entries: listing them, showing the add and edit pages, and
 * inserting, updating and deleting them, all over the same T02_jump_tpActionForm. execute picks
 * one handler from the mapping parameter after BaseAction.preExecute has had its say. Handlers get
 * their DAOs from the shared context and run SQL through the shared sqlMap. The add, modify and
 * delete handlers also stamp the parent template's modifier and modify date inside the same
 * transaction. Every handler sends the user to "failure" with an error.common message on any
 * exception and to "success" otherwise.
 */
package com.privevel.avp.template.controller;

import com.privevel.avp.template.dao.T02_cond_subDAO;
import com.privevel.avp.template.dao.T02_jump_tpDAO;
import com.privevel.avp.template.dao.T02_parm_subDAO;
import com.privevel.avp.template.dao.T02_tp_bas_infDAO;
import com.privevel.avp.template.dao.T02_tp_disp_rstDAO;
import com.privevel.avp.template.dao.T02_tp_exec_rstDAO;
import com.privevel.avp.template.dto.T02_cond_sub;
import com.privevel.avp.template.dto.T02_jump_tp;
import com.privevel.avp.template.dto.T02_parm_sub;
import com.privevel.avp.template.dto.T02_tp_bas_inf;
import com.privevel.common.base.BaseAction;
import com.privevel.common.util.DateUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class T02_jump_tpAction extends BaseAction {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {

		ActionForward myforward = null;
		// The mapping's parameter names the operation, so one action class serves several
		// configured paths.
		String myaction = mapping.getParameter();
		
		// preExecute runs first; when it sets the request attribute goWayFlag to "false", its
		// forward is returned and no handler runs.
		myforward = preExecute(mapping, form, request, response);
		if ("false".equals(request.getAttribute("goWayFlag"))) {
			return myforward;
		}

		// Names are matched ignoring case. A parameter that matches no branch leaves myforward as
		// preExecute returned it.
		if ("getT02_jump_tpList".equalsIgnoreCase(myaction)) {
			myforward = performGetT02_jump_tpList(mapping, form, request, response);
		} else if ("addT02_jump_tp".equalsIgnoreCase(myaction)) {
			myforward = performAddT02_jump_tp(mapping, form, request, response);
		} else if ("addT02_jump_tpDo".equalsIgnoreCase(myaction)) {
			myforward = performAddT02_jump_tpDo(mapping, form, request, response);
		} else if ("modifyT02_jump_tp".equalsIgnoreCase(myaction)) {
			myforward = performModifyT02_jump_tp(mapping, form, request, response);
		} else if ("modifyT02_jump_tpDo".equalsIgnoreCase(myaction)) {
			myforward = performModifyT02_jump_tpDo(mapping, form, request, response);
		} else if ("deleteT02_jump_tpDo".equalsIgnoreCase(myaction)) {
			myforward = performDeleteT02_jump_tpDo(mapping, form, request, response);
		} else if ("getT02_jump_tpDisp".equalsIgnoreCase(myaction)) {
			myforward = performGetT02_jump_tpDisp(mapping, form, request, response);
		}

		return myforward;
	}

	/**
	 * Method to forward getT02_jump_tpList.
	 *
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return ActionForward
	 */
	public ActionForward performGetT02_jump_tpList(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {

		ActionErrors errors = new ActionErrors();
		ArrayList t02_jump_tpList = new ArrayList();


		T02_jump_tpDAO t02_jump_tpDAO = (T02_jump_tpDAO) context.getBean("t02_jump_tpDAO");

		T02_jump_tp t02_jump_tp = new T02_jump_tp();

		// The template key comes straight from the request parameter, not from whatever the bound
		// form already held.
		String tplakey = request.getParameter("tplakey");

		try {
			T02_jump_tpActionForm form = (T02_jump_tpActionForm) actionForm;
			
			form.setTplakey(tplakey);
			// Clearing jumpkey means the copied T02_jump_tp carries null rather than an earlier
			// value or the form default of 0.
			form.setJumpkey(null);
			
			// copyProperties copies every readable form property whose name matches a writable
			// property on the T02_jump_tp, so renaming a form property silently drops it from the
			// query object.
			PropertyUtils.copyProperties(t02_jump_tp, form);

			t02_jump_tpList = t02_jump_tpDAO.getT02_jump_tpList(sqlMap, t02_jump_tp);
		} catch (Exception e) {
			e.printStackTrace();

			// The exception message becomes the error.common argument. An exception thrown with an
			// empty message, as the insert handler does, shows an empty detail.
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}

		request.setAttribute("t02_jump_tpList", t02_jump_tpList);

		return actionMapping.findForward("success");
	}

	/**
	 * Method to forward addT02_jump_tp.
	 *
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return ActionForward
	 */
	public ActionForward performAddT02_jump_tp(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {

		ActionErrors errors = new ActionErrors();

		HashMap dispcolkeyMap = new HashMap();
		LinkedHashMap jumpmodeMap = new LinkedHashMap();

		T02_tp_disp_rstDAO t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO) context.getBean("t02_tp_disp_rstDAO");
		T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
		HashMap execColsMap = new HashMap();

		try {
			T02_jump_tpActionForm form = (T02_jump_tpActionForm) actionForm;
			// The cache is synced before reading the jump mode options from cache key "T12008".
			cm.syncCache("t00_system_for_url");
			jumpmodeMap = cm.getMapFromCache("T12008");
			// Display columns and execution result columns both come from the form's tplakey, so
			// the add page must be reached with tplakey already bound.
			dispcolkeyMap = t02_tp_disp_rstDAO.getT02_tp_disp_rstMap(sqlMap, form.getTplakey());
			execColsMap = t02_tp_exec_rstDAO.getT02_tp_exec_rst_colsMap(sqlMap, form.getTplakey());
		} catch (Exception e) {
			e.printStackTrace();

			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}

		// The three maps become option lists under the request attribute names the page reads; the
		// edit handler publishes the same three names.
		request.setAttribute("jumpmodeMap", getOptionsListByMap(jumpmodeMap, null, false));
		request.setAttribute("dispcolkeyMap", getOptionsListByMap(dispcolkeyMap, null, false));
		request.setAttribute("execColMap", getOptionsListByMap(execColsMap, null, false));

		return actionMapping.findForward("success");
	}


	/**
	 * Method to forward addT02_jump_tpDo.
	 *
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return ActionForward
	 */
	public ActionForward performAddT02_jump_tpDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {

		ActionErrors errors = new ActionErrors();

		T02_jump_tpDAO t02_jump_tpDAO = (T02_jump_tpDAO) context.getBean("t02_jump_tpDAO");
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");

		T02_jump_tp t02_jump_tp = new T02_jump_tp();
		boolean isSucc = false;
		String jumpkey = "";
		try {
			// A new key is drawn from the sequence before the transaction starts. It must parse as
			// an integer, since the form stores it as Integer.
			jumpkey = getSequenceNextVal("t02_jump_tp__jumpkey");
			
			T02_jump_tpActionForm form = (T02_jump_tpActionForm) actionForm;
			form.setJumpkey(Integer.valueOf(jumpkey));
			
			// When jumpmode is "3", the submitted jumpparm replaces dispjumpparm; for any other
			// mode the submitted dispjumpparm is kept. The modify handler applies the same rule.
			String disJumpparm = form.getJumpmode().equals("3")?form.getJumpparm():form.getDispjumpparm();			
			form.setDispjumpparm(disJumpparm);
			PropertyUtils.copyProperties(t02_jump_tp, form);

			// The insert and the template update below run in one transaction. The inserted
			// row is rolled back if the update fails.
			sqlMap.startTransaction();
			// An insert that reports zero rows is treated as a failure, so the template stamp is
			// never written without a new jump row.
			int rows = t02_jump_tpDAO.insertT02_jump_tp(sqlMap, t02_jump_tp);
			if (rows > 0) {
				// 更新基础进行补丁
				T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
				t02_tp_bas_inf.setTplakey(form.getTplakey());
				t02_tp_bas_inf.setModifier(getAuthorization(request).getT00_user().getUsername());
				t02_tp_bas_inf.setModifydate(DateUtils.getCurrDate());
				t02_tp_bas_infDAO.modifyT02_tp_bas_inf_info(sqlMap, t02_tp_bas_inf);
			} else {
				// Throwing here skips the commit, and endTransaction in the finally block then
				// ends the transaction without it.
				throw new Exception("");
			}
			sqlMap.commitTransaction();
			
		} catch (Exception e) {
			e.printStackTrace();

			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		} finally {
			try {
				// endTransaction runs on both the success and the failure path; after a commit it
				// only releases the transaction.
				sqlMap.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return actionMapping.findForward("success");
	}

	/**
	 * Method to forward modifyT02_jump_tp.
	 *
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return ActionForward
	 */
	public ActionForward performModifyT02_jump_tp(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {

		ActionErrors errors = new ActionErrors();

		T02_jump_tpDAO t02_jump_tpDAO = (T02_jump_tpDAO) context.getBean("t02_jump_tpDAO");

		T02_jump_tp t02_jump_tp = new T02_jump_tp();
		
		// This cache sync sits before the try block, so the catch below does not cover it.
		cm.syncCache("t00_system_for_url");
		T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
		HashMap execColsMap = new HashMap();
		
		try {
			T02_jump_tpActionForm form = (T02_jump_tpActionForm) actionForm;
			
			String jumpkey = String.valueOf(form.getJumpkey());
			// The stored row is loaded by the form's jumpkey and copied back onto the form, so the
			// edit page shows database values rather than submitted ones.
			t02_jump_tp = t02_jump_tpDAO.getT02_jump_tpDisp(sqlMap, jumpkey);
			PropertyUtils.copyProperties(form, t02_jump_tp);
			
			HashMap dispcolkeyMap = new HashMap();
			LinkedHashMap jumpmodeMap = new LinkedHashMap();
			
			T02_tp_disp_rstDAO t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO) context.getBean("t02_tp_disp_rstDAO");
			jumpmodeMap = cm.getMapFromCache("T12008");
			LinkedHashMap tplakeyMap	= cm.getMapFromCache("t02_tp_basinf_name");
			// The target template's display name is looked up in the cached name map by
			// jumptplakey. A key missing from the map sets jumptplaname to null.
			form.setJumptplaname((String)tplakeyMap.get(form.getJumptplakey()));
			dispcolkeyMap = t02_tp_disp_rstDAO.getT02_tp_disp_rstMap(sqlMap, form.getTplakey());
			execColsMap = t02_tp_exec_rstDAO.getT02_tp_exec_rst_colsMap(sqlMap, form.getTplakey());

			// The option lists are published inside the try, so on failure none of them reach the
			// request.
			request.setAttribute("jumpmodeMap", getOptionsListByMap(jumpmodeMap, null, false));
			request.setAttribute("dispcolkeyMap", getOptionsListByMap(dispcolkeyMap, null, false));
			request.setAttribute("execColMap", getOptionsListByMap(execColsMap, null, false));
		} catch (Exception e) {
			e.printStackTrace();

			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}

		// Despite the attribute name, the value stored is the jump key.
		request.setAttribute("t02_jump_tpname", t02_jump_tp.getJumpkey());

		return actionMapping.findForward("success");
	}

	/**
	 * Method to forward modifyT02_jump_tpDo.
	 *
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return ActionForward
	 */
	public ActionForward performModifyT02_jump_tpDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {

		ActionErrors errors = new ActionErrors();

		T02_jump_tpDAO t02_jump_tpDAO = (T02_jump_tpDAO) context.getBean("t02_jump_tpDAO");
		T02_parm_subDAO t02_parm_subDAO = (T02_parm_subDAO) context.getBean("t02_parm_subDAO");
		T02_cond_subDAO t02_cond_subDAO = (T02_cond_subDAO) context.getBean("t02_cond_subDAO");
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");

		T02_jump_tp t02_jump_tp = new T02_jump_tp();

		try {
			
			T02_jump_tpActionForm form = (T02_jump_tpActionForm) actionForm;

			String disJumpparm = form.getJumpmode().equals("3")?form.getJumpparm():form.getDispjumpparm();			
			form.setDispjumpparm(disJumpparm);
			PropertyUtils.copyProperties(t02_jump_tp, form);

			// The stored row is read before the transaction starts, so the comparison below uses
			// the committed jump target.
			T02_jump_tp old_t02_jump_tp = t02_jump_tpDAO.getT02_jump_tpDisp(sqlMap, t02_jump_tp.getJumpkey() + "");
			sqlMap.startTransaction();
			// StringUtils.equals counts two nulls as equal. For example, stored "A" and submitted
			// "A" take the first branch, while "A" against "B" takes the second.
			if(StringUtils.equals(old_t02_jump_tp.getJumptplakey(), t02_jump_tp.getJumptplakey())) {
				// The target template is unchanged, so the existing condition and parameter rows
				// stay attached.
				t02_jump_tpDAO.modifyT02_jump_tp_noPara(sqlMap, t02_jump_tp);
			} else {
				// A new target template means the old condition and parameter rows for this jump
				// are deleted along with the update, inside the same transaction.
				t02_jump_tpDAO.modifyT02_jump_tp(sqlMap, t02_jump_tp);
				t02_cond_subDAO.deleteT02_cond_subByjumpkey(sqlMap, t02_jump_tp.getJumpkey());
				t02_parm_subDAO.deleteT02_parm_subByjumpkey(sqlMap, t02_jump_tp.getJumpkey());
			}
			
			// 更新基础进行补丁
			T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
			t02_tp_bas_inf.setTplakey(form.getTplakey());
			t02_tp_bas_inf.setModifier(getAuthorization(request).getT00_user().getUsername());
			t02_tp_bas_inf.setModifydate(DateUtils.getCurrDate());
			t02_tp_bas_infDAO.modifyT02_tp_bas_inf_info(sqlMap, t02_tp_bas_inf);
			sqlMap.commitTransaction();
		} catch (Exception e) {
			e.printStackTrace();

			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		} finally {
			try {
				sqlMap.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
			} 
		}

		return actionMapping.findForward("success");
	}

	/**
	 * Method to forward deleteT02_jump_tpDo.
	 *
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return ActionForward
	 */
	public ActionForward performDeleteT02_jump_tpDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {

		ActionErrors errors = new ActionErrors();

		T02_jump_tpDAO t02_jump_tpDAO = (T02_jump_tpDAO) context.getBean("t02_jump_tpDAO");
		T02_cond_subDAO t02_cond_subDAO = (T02_cond_subDAO) context.getBean("t02_cond_subDAO");
		T02_parm_subDAO t02_parm_subDAO = (T02_parm_subDAO) context.getBean("t02_parm_subDAO");
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");

		try {
			// All selected jump keys arrive as repeated jumpkey parameters, and one tplakey
			// applies to all of them. A missing jumpkey parameter makes the loop throw, and the
			// request ends at failure.
			String[] jumpkey = request.getParameterValues("jumpkey");
			String tplakey = request.getParameter("tplakey");

			sqlMap.startTransaction();
			
			// Each key must parse as an integer. A bad key throws mid-loop, and the uncommitted
			// deletes end with the transaction.
			for (int i = 0; i < jumpkey.length; i++) {
				T02_cond_sub t02_cond_sub = new T02_cond_sub();
				t02_cond_sub.setTplakey(tplakey);
				t02_cond_sub.setJumpkey(Integer.parseInt(jumpkey[i]));
				t02_cond_subDAO.deleteT02_cond_sub(sqlMap, t02_cond_sub);

				T02_parm_sub t02_parm_sub = new T02_parm_sub();
				t02_parm_sub.setTplakey(tplakey);
				t02_parm_sub.setJumpkey(Integer.parseInt(jumpkey[i]));
				t02_parm_subDAO.deleteT02_parm_sub(sqlMap, t02_parm_sub);

				// Condition and parameter rows for the key are deleted first, then the jump row,
				// all inside one transaction.
				t02_jump_tpDAO.deleteT02_jump_tp(sqlMap, jumpkey[i]);
			}

			// 更新基础进行补丁
			T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
			t02_tp_bas_inf.setTplakey(tplakey);
			t02_tp_bas_inf.setModifier(getAuthorization(request).getT00_user().getUsername());
			t02_tp_bas_inf.setModifydate(DateUtils.getCurrDate());
			t02_tp_bas_infDAO.modifyT02_tp_bas_inf_info(sqlMap, t02_tp_bas_inf);
			// One template stamp covers the whole batch, written after every selected jump is
			// deleted.
			sqlMap.commitTransaction();           
		} catch (Exception e) {
			e.printStackTrace();

			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		} finally {
			try {
				// Any exception from ending the transaction is swallowed here, whereas the add and
				// modify handlers print SQLException from it.
				sqlMap.endTransaction();
			}catch(Exception e) {
				;
			}
		}

		return actionMapping.findForward("success");
	}

	/**
	 * Method to forward getT02_jump_tpDisp.
	 *
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return ActionForward
	 */
	public ActionForward performGetT02_jump_tpDisp(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {

		ActionErrors errors = new ActionErrors();

		T02_jump_tpDAO t02_jump_tpDAO = (T02_jump_tpDAO) context.getBean("t02_jump_tpDAO");

		T02_jump_tp t02_jump_tp = new T02_jump_tp();

		try {
			T02_jump_tpActionForm form = (T02_jump_tpActionForm) actionForm;
			// The jump key is turned into text for the DAO; a null jumpkey becomes the text
			// "null".
			t02_jump_tp = t02_jump_tpDAO.getT02_jump_tpDisp(sqlMap, String.valueOf(form.getJumpkey()));
		} catch (Exception e) {
			e.printStackTrace();

			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}

		// The page reads the loaded row from this attribute, not from the form.
		request.setAttribute("t02_jump_tp", t02_jump_tp);

		return actionMapping.findForward("success");
	}
}
