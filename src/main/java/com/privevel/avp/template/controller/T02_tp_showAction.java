/*
 * Serves the Struts actions for show records and the template-manager entries linked to them. Each
 * request runs preExecute first, then dispatches on the mapping parameter to one perform method.
 * Each perform method gets its DAO from the Spring context, runs against the shared sqlMap and
 * returns the mapping's "success" or "failure" forward. Any exception is printed, stored as an
 * "error.common" message and sent to "failure". The add and modify pages pack a manager key and
 * name into one "key##name" option value, and the matching save methods split it back into
 * separate key and name fields.
 */
package com.privevel.avp.template.controller;

import com.privevel.avp.template.dao.T02_tp_chartDAO;
import com.privevel.avp.template.dao.T02_tp_reportDAO;
import com.privevel.avp.template.dao.T02_tp_showDAO;
import com.privevel.avp.template.dao.T02_tp_statDAO;
import com.privevel.avp.template.dto.T02_tp_manager;
import com.privevel.avp.template.dto.T02_tp_show;
import com.privevel.common.base.BaseAction;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

public class T02_tp_showAction
	extends BaseAction {

	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response) {

		ActionForward myforward = null;
		// The action name comes from the mapping's parameter attribute, so one class serves
		// several action mappings.
		String myaction = mapping.getParameter();		
				
		// When the parameter matches none of the names below, this forward from preExecute is what
		// gets returned.
		myforward = this.preExecute(
				mapping,form,request,response);
				
		//前置校验失败，直接返回前置处理的跳转
		if ("false".equals(request.getAttribute("goWayFlag"))) {
			return myforward;
		}

		// The names are compared case-insensitively, so "GETT02_TP_SHOWLIST" dispatches the same
		// way.
		if ("getT02_tp_showList".equalsIgnoreCase(myaction)) {
			myforward = performGetT02_tp_showList(mapping, form, request, response);

		} else if ("addT02_tp_show".equalsIgnoreCase(myaction)) {
			myforward = performAddT02_tp_show(mapping, form, request, response);

		} else if ("addT02_tp_showDo".equalsIgnoreCase(myaction)) {
			myforward = performAddT02_tp_showDo(mapping, form, request, response);

		} else if ("modifyT02_tp_show".equalsIgnoreCase(myaction)) {
			myforward = performModifyT02_tp_show(mapping, form, request, response);

		} else if ("modifyT02_tp_showDo".equalsIgnoreCase(myaction)) {
			myforward = performModifyT02_tp_showDo(mapping, form, request, response);

		} else if ("deleteT02_tp_showDo".equalsIgnoreCase(myaction)) {
			myforward = performDeleteT02_tp_showDo(mapping, form, request, response);

        } else if ("getT02_tp_showDisp".equalsIgnoreCase(myaction)) {
            myforward = performGetT02_tp_showDisp(mapping, form, request, response);

		} else if ("getT02_tp_manager_list".equalsIgnoreCase(myaction)) {
			myforward = performGetT02_tp_manager_list(mapping, form, request, response);
			
		} else if ("delete_t02_tp_manager".equalsIgnoreCase(myaction)) {
			myforward = performDelete_t02_tp_manager(mapping, form, request, response);
			
		}
		return myforward;		
	}

	/**
	 * 获得列表数据.
	 */
	public ActionForward performGetT02_tp_showList(
			ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request ,
			HttpServletResponse response){

		ActionMessages errors= new ActionMessages();
        List t02_tp_showList= null;
        T02_tp_showDAO t02_tp_showDAO= (T02_tp_showDAO)context.getBean("t02_tp_showDAO");
        T02_tp_show t02_tp_show = new T02_tp_show();
        
		try {
			T02_tp_showActionForm form = (T02_tp_showActionForm)actionForm;
			//查询开始
			String url = request.getContextPath()+"/avp"+actionMapping.getPath()+".do";
			// The search object is rebuilt from the request and form, and the count statement id
			// and this url are passed along with it.
			t02_tp_show = (T02_tp_show)this.getSearchObject(t02_tp_show,request,form,"getT02_tp_showListCount",url);
			// A flag of "1" means a new search, and only then is the criteria object saved through
			// saveSearchObject.
			if (t02_tp_show.getNewsearchflag().equals("1")) {
    		    this.saveSearchObject(t02_tp_show,request);
			}
			// The smallest and largest int are passed as the range bounds instead of a page
			// window.
			t02_tp_showList = t02_tp_showDAO.getT02_tp_showList(
						sqlMap,
						t02_tp_show,
						Integer.MIN_VALUE,
						Integer.MAX_VALUE);

			// Keys and names are joined into two parallel strings for the page. For shows with
			// keys 5 and 7 and names A and B, keys becomes "5,7" and names becomes "A~`B".
			String keys = "";
			String names = "";
			if(t02_tp_showList != null && t02_tp_showList.size() !=0){
				for(int i = 0;i < t02_tp_showList.size();i++){
					T02_tp_show show = (T02_tp_show)t02_tp_showList.get(i);
					keys = keys + "," + show.getShowkey();
					// Line breaks are removed from each name so that the joined names string stays
					// on one line.
					names = names + "~`" + show.getShowname()
											  .replaceAll("\r\n", "")
											  .replaceAll("\n", "");
				}
				// Every entry adds its separator in front, so the first one or two characters are
				// cut off. This is skipped for an empty list, which leaves both strings empty.
				keys = keys.substring(1);
				names = names.substring(2);
			}
			request.setAttribute("keys",keys);
			request.setAttribute("names",names);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(
					ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.common",e.getMessage()));
			this.saveMessages(request,errors);
			return actionMapping.findForward("failure");
		}
        request.setAttribute("t02_tp_showList", t02_tp_showList);
		return actionMapping.findForward("success");
	}

    /**
     * 整理增加画面
     */
    public ActionForward performAddT02_tp_show(
            ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response){

        ActionMessages errors= new ActionMessages();
        T02_tp_showDAO t02_tp_showDAO= (T02_tp_showDAO)context.getBean("t02_tp_showDAO");
        ArrayList list = null;
        Map<String,String> t02_map = new HashMap<String,String>();
        Map<String,String> t02_chartMap = new HashMap<String,String>();
        
        try {
            T02_tp_showActionForm form = (T02_tp_showActionForm)actionForm;

            // The manager entries belonging to the form's tplakey supply the options for both
            // drop-downs.
            list = t02_tp_showDAO.getTpManagerList(sqlMap,form.getTplakey());
            
            // A fixed standard-list option is always offered. Its key is "T" plus the tplakey,
            // which gives a value like "T12##..." in the same key##name form the save methods
            // split.
            t02_map.put("T"+form.getTplakey()+"##标准列表","标准列表");
            for (int i=0; list!=null && i<list.size(); i++) {
            	T02_tp_manager t02_tp_manager = (T02_tp_manager)list.get(i);
            	// Types "1" and "3" go to the list options and type "2" goes to the chart options.
            	// Entries of any other type are left out of both.
            	if (t02_tp_manager.getTtype().equals("1") || t02_tp_manager.getTtype().equals("3")) {
            		t02_map.put(t02_tp_manager.getTkey()+"##"+t02_tp_manager.getTname(), t02_tp_manager.getTname());
            	} else if (t02_tp_manager.getTtype().equals("2")) {
            		t02_chartMap.put(t02_tp_manager.getTkey()+"##"+t02_tp_manager.getTname(), t02_tp_manager.getTname());
            	}
            }
    		
            // New records start with arrangement mode "1".
            form.setArrangemode("1");//新增时设置默认排列方式
            
        } catch (Exception e) {
            e.printStackTrace();
            errors.add(
                    ActionErrors.GLOBAL_MESSAGE,
                    new ActionMessage("error.common",e.getMessage()));
            this.saveMessages(request,errors);
            return actionMapping.findForward("failure");
        } finally {
	    	// These attributes are set in finally, so the failure page also gets both option
	    	// lists, even if they are only partly filled.
	    	request.setAttribute("t02_list", getOptionsListByMap(t02_map,null,true));
	    	request.setAttribute("t02_chartList", getOptionsListByMap(t02_chartMap,null,true));
        }

        return actionMapping.findForward("success");
    }


	/**
	 * 保存增加信息.
	 */
	public ActionForward performAddT02_tp_showDo(
			ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request ,
			HttpServletResponse response){

		ActionMessages errors= new ActionMessages();
        T02_tp_showDAO t02_tp_showDAO= (T02_tp_showDAO)context.getBean("t02_tp_showDAO");
        T02_tp_show t02_tp_show = new T02_tp_show();
        boolean isSucc = false;
        String listkey = "";
        String listname = "";
        String chartkey = "";
        String chartname = "";

		try {
			T02_tp_showActionForm form = (T02_tp_showActionForm)actionForm;
            // The form's values are copied into the record first. The key and the split list and
            // chart fields set below then overwrite what was copied.
            PropertyUtils.copyProperties(t02_tp_show,form);

            // A new key is taken from the named sequence before the insert, so the key never comes
            // from the form.
            String showkey = this.getSequenceNextVal("t02_tp_show__showkey");
            t02_tp_show.setShowkey(showkey);
            
            if (StringUtils.isNotEmpty(form.getListkey())) {
            	// The option value is split on "##". If a value lacks "##", index 1 throws, and
            	// the catch sends the request to the failure forward.
            	listkey = form.getListkey().split("##")[0];
            	listname = form.getListkey().split("##")[1];
            }
            if (StringUtils.isNotEmpty(form.getChartkey())) {
            	chartkey = form.getChartkey().split("##")[0];
            	chartname = form.getChartkey().split("##")[1];
            }
            t02_tp_show.setListkey(listkey);
            t02_tp_show.setChartkey(chartkey);
            t02_tp_show.setListname(listname);
            t02_tp_show.setChartname(chartname);
            
            int rows = t02_tp_showDAO.insertT02_tp_show(
                    sqlMap,
                    t02_tp_show);
            // When no row is inserted, an exception with an empty message is thrown, so the
            // failure page shows an empty error.common text.
            if (rows <= 0) {
            	throw new Exception("");
            }

        } catch (Exception e) {
            e.printStackTrace();
            errors.add(
                    ActionErrors.GLOBAL_MESSAGE,
                    new ActionMessage("error.common",e.getMessage()));
            this.saveMessages(request,errors);
            return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}


    /**
	 * 修改取得表单数据.
	 */
	public ActionForward performModifyT02_tp_show(
			ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request ,
			HttpServletResponse response){

		ActionMessages errors= new ActionMessages();
        T02_tp_showDAO t02_tp_showDAO= (T02_tp_showDAO)context.getBean("t02_tp_showDAO");
        T02_tp_show t02_tp_show = new T02_tp_show();
        ArrayList list = null;
        Map<String,String> t02_map = new HashMap<String,String>();
        Map<String,String> t02_chartMap = new HashMap<String,String>();
        
		try {
			T02_tp_showActionForm form = (T02_tp_showActionForm)actionForm;
			// Only the first selected key is edited, even when several are checked.
			String showkey = form.getSelecttkeys()[0];
            t02_tp_show = t02_tp_showDAO.getT02_tp_showDisp(sqlMap,showkey);
            
            list = t02_tp_showDAO.getTpManagerList(sqlMap,form.getTplakey());
            
            t02_map.put("T"+form.getTplakey()+"##标准列表","标准列表");
            for (int i=0; list!=null && i<list.size(); i++) {
            	T02_tp_manager t02_tp_manager = (T02_tp_manager)list.get(i);
            	if (t02_tp_manager.getTtype().equals("1") || t02_tp_manager.getTtype().equals("3")) {
            		t02_map.put(t02_tp_manager.getTkey()+"##"+t02_tp_manager.getTname(), t02_tp_manager.getTname());
            	} else if (t02_tp_manager.getTtype().equals("2")) {
            		t02_chartMap.put(t02_tp_manager.getTkey()+"##"+t02_tp_manager.getTname(), t02_tp_manager.getTname());
            	}
            }
            // Joining the stored key and name as key##name makes the form value equal to an option
            // key built above, so that option is preselected.
            t02_tp_show.setListkey(t02_tp_show.getListkey()+"##"+t02_tp_show.getListname());
            t02_tp_show.setChartkey(t02_tp_show.getChartkey()+"##"+t02_tp_show.getChartname());
            // This copy runs after the joins, so the form gets the combined values and not the
            // bare keys.
            PropertyUtils.copyProperties(form,t02_tp_show);
            
        } catch (Exception e) {
            e.printStackTrace();
            errors.add(
                    ActionErrors.GLOBAL_MESSAGE,
                    new ActionMessage("error.common",e.getMessage()));
            this.saveMessages(request,errors);
            return actionMapping.findForward("failure");
		} finally {
	    	request.setAttribute("t02_list", getOptionsListByMap(t02_map,null,true));
	    	request.setAttribute("t02_chartList", getOptionsListByMap(t02_chartMap,null,true));
        }
		
        return actionMapping.findForward("success");
	}

	/**
	 * 修改信息.
	 */
	public ActionForward performModifyT02_tp_showDo(
			ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request ,
			HttpServletResponse response){

		ActionMessages errors= new ActionMessages();
        T02_tp_showDAO t02_tp_showDAO= (T02_tp_showDAO)context.getBean("t02_tp_showDAO");
        T02_tp_show t02_tp_show = new T02_tp_show();
        String listkey = "";
        String listname = "";
        String chartkey = "";
        String chartname = "";

		try {
			T02_tp_showActionForm form = (T02_tp_showActionForm)actionForm;

            // This repeats the add handler's steps, splitting each key##name back into its key and
            // name, but it keeps the form's showkey and uses modifyT02_tp_show instead of an
            // insert.
            PropertyUtils.copyProperties(t02_tp_show,form);
            
            if (StringUtils.isNotEmpty(form.getListkey())) {
            	listkey = form.getListkey().split("##")[0];
            	listname = form.getListkey().split("##")[1];
            }
            if (StringUtils.isNotEmpty(form.getChartkey())) {
            	chartkey = form.getChartkey().split("##")[0];
            	chartname = form.getChartkey().split("##")[1];
            }
            t02_tp_show.setListkey(listkey);
            t02_tp_show.setChartkey(chartkey);
            t02_tp_show.setListname(listname);
            t02_tp_show.setChartname(chartname);
            
            t02_tp_showDAO.modifyT02_tp_show(
                    sqlMap,
                    t02_tp_show);

        } catch (Exception e) {
            e.printStackTrace();
            errors.add(
                    ActionErrors.GLOBAL_MESSAGE,
                    new ActionMessage("error.common",e.getMessage()));
            this.saveMessages(request,errors);
            return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}

	/**
	 * 删除选中的数据.
	 */
    public ActionForward performDeleteT02_tp_showDo(
            ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request ,
            HttpServletResponse response){

        ActionMessages errors= new ActionMessages();
        T02_tp_showDAO t02_tp_showDAO= (T02_tp_showDAO)context.getBean("t02_tp_showDAO");
        
        try {
            T02_tp_showActionForm form = (T02_tp_showActionForm)actionForm;

            // Every selected key is deleted by its own call. A failure partway through leaves the
            // earlier deletes in place. A null array fails on length and goes to the failure
            // forward.
            String[] showkeys = form.getSelecttkeys();
            for (int i=0; i<showkeys.length; i++) {
                t02_tp_showDAO.deleteT02_tp_show(sqlMap,showkeys[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            errors.add(
                    ActionErrors.GLOBAL_MESSAGE,
                    new ActionMessage("error.common",e.getMessage()));
            this.saveMessages(request,errors);
            return actionMapping.findForward("failure");
        }
        return actionMapping.findForward("success");
    }

    /**
     * 获得显示数据.
     */
    public ActionForward performGetT02_tp_showDisp(
            ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request ,
            HttpServletResponse response){

        ActionMessages errors= new ActionMessages();
        T02_tp_showDAO t02_tp_showDAO= (T02_tp_showDAO)context.getBean("t02_tp_showDAO");
        T02_tp_show t02_tp_show = new T02_tp_show();

        try {
        	T02_tp_showActionForm form = (T02_tp_showActionForm)actionForm;
        	// The record is looked up by the form's showkey and not by the selected-key array.
        	String showkey = form.getShowkey();
            t02_tp_show = t02_tp_showDAO.getT02_tp_showDisp(sqlMap,showkey);
            
        } catch (Exception e) {
            e.printStackTrace();
            errors.add(
                    ActionErrors.GLOBAL_MESSAGE,
                    new ActionMessage("error.common",e.getMessage()));
            this.saveMessages(request,errors);
            return actionMapping.findForward("failure");
        }
        request.setAttribute("t02_tp_show", t02_tp_show);
        return actionMapping.findForward("success");
    }

    /**
	 * 获得tp_manager列表
	 */
	public ActionForward performGetT02_tp_manager_list(
			ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request ,
			HttpServletResponse response){

		ActionMessages errors= new ActionMessages();
		T02_tp_showDAO t02_tp_showDAO = (T02_tp_showDAO)context.getBean("t02_tp_showDAO");
        ArrayList tp_mlist = null;
        String tplakey = null;
        
		try {
            // The tplakey is read from the raw request parameter. When it is empty, no query runs
            // and tp_mlist stays null.
            tplakey = request.getParameter("tplakey");
            if (StringUtils.isNotEmpty(tplakey)) {
        		tp_mlist = t02_tp_showDAO.getTpManagerList(sqlMap,tplakey);
            }
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(
					ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.common",e.getMessage()));
			this.saveMessages(request,errors);
			return actionMapping.findForward("failure");
        } finally {
        	// Set in finally, so the page gets the tplakey and the list on both the success and
        	// failure paths.
        	request.setAttribute("tplakey", tplakey);
        	request.setAttribute("tp_mlist", tp_mlist);
        }

		return actionMapping.findForward("success");
	}
	
	public ActionForward performDelete_t02_tp_manager(
			ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response) {

		ActionMessages errors = new ActionMessages();
    	T02_tp_reportDAO t02_tp_reportDAO = (T02_tp_reportDAO)this.context.getBean("t02_tp_reportDAO");
    	T02_tp_chartDAO t02_tp_chartDAO = (T02_tp_chartDAO)this.context.getBean("t02_tp_chartDAO");
    	T02_tp_showDAO t02_tp_showDAO = (T02_tp_showDAO)context.getBean("t02_tp_showDAO");
    	T02_tp_statDAO t02_tp_statDAO = (T02_tp_statDAO)this.context.getBean("t02_tp_statDAO");
    	
		try {
			T02_tp_showActionForm form = (T02_tp_showActionForm) actionForm;
	    	String[] tkey = form.getSelecttkeys();

	        //开始事务
	        sqlMap.startTransaction();
	        
			// The in-use check runs inside the transaction and before any delete. When any
			// selected key is in use, the exception skips all deletes and the commit.
			boolean isApply = t02_tp_showDAO.getIsApplyByTkeys(sqlMap,tkey);
			if (isApply) {
				throw new Exception("所选的数据正被使用，请检查后再处理！");
			}

			// The report, chart and stat deletes share one transaction and are committed together
			// only after all three succeed.
			t02_tp_reportDAO.deleteT02_tp_reportByArrays(sqlMap,tkey);
			t02_tp_chartDAO.deleteT02_tp_chartByArrays(sqlMap,tkey);
			
			t02_tp_statDAO.deleteT02_tp_statByArrays(sqlMap, tkey);
			
			//事务进行确认
			sqlMap.commitTransaction();
			
		} catch (Exception e) {
			e.printStackTrace();
			errors.add( 
					ActionErrors.GLOBAL_MESSAGE, 
					new ActionMessage("error.common", e.getMessage()));
			this.saveMessages(request, errors);
			return actionMapping.findForward("failure");
		} finally {
			
			//事务的终止
			try {
				// endTransaction runs after both the commit and a failure. An error while ending
				// is only printed, so it cannot change the forward already chosen.
				sqlMap.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return actionMapping.findForward("success");
	}
}
