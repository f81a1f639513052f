/*
 * Handles the Struts requests for a template's custom buttons: listing them, preparing and saving
 * a new one, loading and saving an edit, and deleting a selection. execute first runs the shared
 * preExecute step and then picks one perform method by the mapping parameter. Each perform method
 * reads a T02_tp_cus_actionActionForm, gets its DAO beans from the shared context and passes them
 * the shared sqlMap. Each add, modify or delete is followed by an update of the template's base
 * info row, which stamps the current user and date.
 */
package com.privevel.avp.template.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.template.dao.T02_tp_bas_infDAO;
import com.privevel.avp.template.dao.T02_tp_cus_actionDAO;
import com.privevel.avp.template.dto.T02_tp_bas_inf;
import com.privevel.avp.template.dto.T02_tp_cus_action;
import com.privevel.common.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class T02_tp_cus_actionAction extends AvpBaseAction {

    private static final long serialVersionUID = -7891839428164154971L;

    /**
     * Chooses the handler from the mapping parameter, so one class serves several action mappings
     * that differ only in that parameter.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        ActionForward myforward = null;
        String myaction = mapping.getParameter();
        //前置处理部分，不允许改动
        myforward = preExecute(mapping, form, request, response);
        // When preExecute sets goWayFlag to "false", its forward is returned and no handler runs.
        if ("false".equals(request.getAttribute("goWayFlag"))) return myforward;

        // The checks are separate ifs compared case-insensitively, and the names all differ, so at
        // most one handler runs; an unknown parameter returns the forward from preExecute
        // unchanged.
        if ("getT02_tp_cus_actionList".equalsIgnoreCase(myaction)) {
            myforward = performGetT02_tp_cus_actionList(mapping, form, request, response);
        }
        if ("addT02_tp_cus_action".equalsIgnoreCase(myaction)) {
            myforward = performAddT02_tp_cus_action(mapping, form, request, response);
        }
        if ("addT02_tp_cus_actionDo".equalsIgnoreCase(myaction)) {
            myforward = performAddT02_tp_cus_actionDo(mapping, form, request, response);
        }
        if ("modifyT02_tp_cus_action".equalsIgnoreCase(myaction)) {
            myforward = performModifyT02_tp_cus_action(mapping, form, request, response);
        }
        if ("modifyT02_tp_cus_actionDo".equalsIgnoreCase(myaction)) {
            myforward = performModifyT02_tp_cus_actionDo(mapping, form, request, response);
        }
        if ("deleteT02_tp_cus_actionDo".equalsIgnoreCase(myaction)) {
            myforward = performDeleteT02_tp_cus_actionDo(mapping, form, request, response);
        }
        return myforward;
    }

    /**
     * Lists the buttons of one template and also exposes their keys and names as two joined
     * strings for the page.
     */
    public ActionForward performGetT02_tp_cus_actionList(ActionMapping _actionMapping, ActionForm _actionForm, HttpServletRequest _request, HttpServletResponse _response) {
        ActionErrors _errors = new ActionErrors();
        ArrayList<T02_tp_cus_action> t02_tp_cus_actionList = new ArrayList<T02_tp_cus_action>();
        T02_tp_cus_actionDAO t02_tp_cus_actionDAO = (T02_tp_cus_actionDAO) context.getBean("t02_tp_cus_actionDAO");
        String id = "";
        String name = "";
        try {
            T02_tp_cus_actionActionForm _myform = (T02_tp_cus_actionActionForm) _actionForm;
            // Without a template code the query is refused; the thrown message reaches the page
            // through the catch below.
            if (StringUtils.isEmpty(_myform.getTplakey())) {
                throw new Exception("模型编码为空值，不能查询。");
            }
            t02_tp_cus_actionList = t02_tp_cus_actionDAO.getT02_tp_cus_actionList(sqlMap, _myform.getTplakey());
            // Each key is followed by "," and each name by "~`", so the trailing separator has to
            // be cut off afterwards.
            for (T02_tp_cus_action bean : t02_tp_cus_actionList) {
                id += bean.getActionkey() + ",";
                name += bean.getActionname() + "~`";
            }
        } catch (Exception _e) {
            // Every handler fails the same way: the stack trace is printed, the exception text is
            // wrapped in an error.common global message, and the "failure" forward is returned.
            _e.printStackTrace();
            _errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", _e.getMessage()));
            saveMessages(_request, _errors);
            return _actionMapping.findForward("failure");
        }
        // The attributes are set only when at least one row came back. For keys a1, a2 and names
        // X, Y, id "a1,a2," loses one character to become "a1,a2", and name "X~`Y~`" loses two to
        // become "X~`Y".
        if (StringUtils.isNotEmpty(id)) {
            _request.setAttribute("id", id.substring(0, id.length() - 1));
            _request.setAttribute("name", name.substring(0, name.length() - 2));
        }
        _request.setAttribute("t02_tp_cus_actionList", t02_tp_cus_actionList);
        return _actionMapping.findForward("success");
    }

    /**
     * Prepares the add page: it allocates a new key and a stub validation script, but does not
     * save anything yet.
     */
    public ActionForward performAddT02_tp_cus_action(ActionMapping _actionMapping, ActionForm _actionForm, HttpServletRequest _request, HttpServletResponse _response) {
        ActionErrors _errors = new ActionErrors();
        T02_tp_cus_actionActionForm _myform = (T02_tp_cus_actionActionForm) _actionForm;
        T02_tp_cus_action t02_tp_cus_action = new T02_tp_cus_action();
        t02_tp_cus_action.setTplakey(_myform.getTplakey());
        try {
            // The key is "action" followed by the next sequence value, so sequence value 17 gives
            // "action17".
            String actionKey = "action" + getSequenceNextVal("T02_TP_CUS_ACTION__ACTIONKEY");
            t02_tp_cus_action.setActionkey(actionKey);

            // Builds a script function named after the key that always returns true; for
            // "action17" it declares action17Validate.
            StringBuffer script = new StringBuffer(128)
                    .append("function ").append(actionKey).append("Validate").append(" () {\r\n")
                    .append("\treturn true;\r\n")
                    .append("}");
            t02_tp_cus_action.setScriptcd(script.toString());
            // Copies the bean into the form, so the page shows the generated key, script and
            // template code. This relies on both classes having properties with matching names.
            PropertyUtils.copyProperties(_myform, t02_tp_cus_action);
        } catch (Exception _e) {
            _e.printStackTrace();
            _errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", _e.getMessage()));
            saveMessages(_request, _errors);
            return _actionMapping.findForward("failure");
        }
        return _actionMapping.findForward("success");
    }

    /**
     * Saves a new button from the submitted form, then records who changed the template and when.
     */
    public ActionForward performAddT02_tp_cus_actionDo(ActionMapping _actionMapping, ActionForm _actionForm, HttpServletRequest _request, HttpServletResponse _response) {
        ActionErrors _errors = new ActionErrors();
        T02_tp_cus_actionDAO t02_tp_cus_actionDAO = (T02_tp_cus_actionDAO) context.getBean("t02_tp_cus_actionDAO");
        T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
        T02_tp_cus_action t02_tp_cus_action = new T02_tp_cus_action();
        try {
            T02_tp_cus_actionActionForm _myform = (T02_tp_cus_actionActionForm) _actionForm;
            // Form values reach the DAO only through properties whose names match the DTO.
            PropertyUtils.copyProperties(t02_tp_cus_action, _myform);
            // The insert runs before the base info update, so if the insert throws, the template's
            // modifier and date stay unchanged.
            t02_tp_cus_actionDAO.insertT02_tp_cus_action(sqlMap, t02_tp_cus_action);

            T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
            t02_tp_bas_inf.setTplakey(_myform.getTplakey());
            // getAuthorization must yield a logged-in user here; otherwise the exception sends the
            // request to failure after the insert has already run.
            t02_tp_bas_inf.setModifier(getAuthorization(_request).getT00_user().getUsername());
            t02_tp_bas_inf.setModifydate(DateUtils.getCurrDate());
            t02_tp_bas_infDAO.modifyT02_tp_bas_inf_info(sqlMap, t02_tp_bas_inf);
        } catch (Exception _e) {
            _e.printStackTrace();
            _errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", _e.getMessage()));
            saveMessages(_request, _errors);
            return _actionMapping.findForward("failure");
        }
        return _actionMapping.findForward("success");
    }

    /**
     * Loads one button into the form for editing.
     */
    public ActionForward performModifyT02_tp_cus_action(ActionMapping _actionMapping, ActionForm _actionForm, HttpServletRequest _request, HttpServletResponse _response) {
        ActionErrors _errors = new ActionErrors();
        T02_tp_cus_actionDAO t02_tp_cus_actionDAO = (T02_tp_cus_actionDAO) context.getBean("t02_tp_cus_actionDAO");
        try {
            T02_tp_cus_actionActionForm _myform = (T02_tp_cus_actionActionForm) _actionForm;
            String actionkey = "";
            // A checkbox selection in actionkeys takes priority and only its first key is used;
            // with no selection, the single actionkey field is used.
            if (_myform.getActionkeys() == null || _myform.getActionkeys().length == 0) {
                actionkey = _myform.getActionkey();
            } else {
                actionkey = _myform.getActionkeys()[0];
            }
            T02_tp_cus_action t02_tp_cus_action = t02_tp_cus_actionDAO.getT02_tp_cus_action(sqlMap, actionkey);

            PropertyUtils.copyProperties(_myform, t02_tp_cus_action);
        } catch (Exception _e) {
            _e.printStackTrace();
            _errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", _e.getMessage()));
            saveMessages(_request, _errors);
            return _actionMapping.findForward("failure");
        }
        return _actionMapping.findForward("success");
    }

    /**
     * Saves edits in the same order as the add handler: the button row first, then the template's
     * base info stamp.
     */
    public ActionForward performModifyT02_tp_cus_actionDo(ActionMapping _actionMapping, ActionForm _actionForm, HttpServletRequest _request, HttpServletResponse _response) {
        ActionErrors _errors = new ActionErrors();
        T02_tp_cus_actionDAO t02_tp_cus_actionDAO = (T02_tp_cus_actionDAO) context.getBean("t02_tp_cus_actionDAO");
        T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
        T02_tp_cus_action t02_tp_cus_action = new T02_tp_cus_action();
        try {
            T02_tp_cus_actionActionForm _myform = (T02_tp_cus_actionActionForm) _actionForm;
            PropertyUtils.copyProperties(t02_tp_cus_action, _myform);
            t02_tp_cus_actionDAO.modifyT02_tp_cus_action(sqlMap, t02_tp_cus_action);

            T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
            t02_tp_bas_inf.setTplakey(_myform.getTplakey());
            t02_tp_bas_inf.setModifier(getAuthorization(_request).getT00_user().getUsername());
            t02_tp_bas_inf.setModifydate(DateUtils.getCurrDate());
            t02_tp_bas_infDAO.modifyT02_tp_bas_inf_info(sqlMap, t02_tp_bas_inf);
        } catch (Exception _e) {
            _e.printStackTrace();
            _errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", _e.getMessage()));
            saveMessages(_request, _errors);
            return _actionMapping.findForward("failure");
        }
        return _actionMapping.findForward("success");
    }

    /**
     * Deletes every selected button in a single DAO call, then stamps the template's base info.
     */
    public ActionForward performDeleteT02_tp_cus_actionDo(ActionMapping _actionMapping, ActionForm _actionForm, HttpServletRequest _request, HttpServletResponse _response) {
        ActionErrors _errors = new ActionErrors();
        T02_tp_cus_actionDAO t02_tp_cus_actionDAO = (T02_tp_cus_actionDAO) context.getBean("t02_tp_cus_actionDAO");
        T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
        try {
            T02_tp_cus_actionActionForm _myform = (T02_tp_cus_actionActionForm) _actionForm;
            String[] actionkeys = _myform.getActionkeys();
            // An empty or missing selection skips the delete.
            if (actionkeys != null && actionkeys.length > 0) {
                Arrays.asList(actionkeys);
                t02_tp_cus_actionDAO.deleteT02_tp_cus_action(sqlMap, Arrays.asList(actionkeys));
            }

            // The stamp runs even when nothing was selected, so the template's modifier and date
            // change either way.
            T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
            t02_tp_bas_inf.setTplakey(_myform.getTplakey());
            t02_tp_bas_inf.setModifier(getAuthorization(_request).getT00_user().getUsername());
            t02_tp_bas_inf.setModifydate(DateUtils.getCurrDate());
            t02_tp_bas_infDAO.modifyT02_tp_bas_inf_info(sqlMap, t02_tp_bas_inf);
        } catch (Exception _e) {
            _e.printStackTrace();
            _errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", _e.getMessage()));
            saveMessages(_request, _errors);
            return _actionMapping.findForward("failure");
        }
        return _actionMapping.findForward("success");
    }
}
