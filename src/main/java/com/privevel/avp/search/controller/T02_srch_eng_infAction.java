/*
 * Runs the search-engine administration screens as a Struts action. execute calls preExecute and
 * then dispatches on the mapping parameter to at most one handler. Each handler reads the form or
 * request parameters, calls DAOs fetched by name from the shared context against the shared
 * sqlMap, puts results into request attributes and returns the "success" or "failure" forward.
 * Request state is set to "1" when add_main creates an engine, "2" when a request is filed, "3" on
 * publish and "4" on return, and engine state goes from "0" at creation to "1" in
 * performViewEngInfoComplete. The three list handlers share one paging sequence, and
 * performEng_chk_main builds the condition and category HTML through getinputcrlt_srch,
 * getInputHtml and the button builders.
 */
package com.privevel.avp.search.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.common.AvpPageUtils;
import com.privevel.avp.common.Avp_in_parm;
import com.privevel.avp.params.I_InputHtml;
import com.privevel.avp.params.ParmHtmlUtils;
import com.privevel.avp.search.dao.T02_crlt_srchDAO;
import com.privevel.avp.search.dao.T02_parm_elmtDAO;
import com.privevel.avp.search.dao.T02_parm_elmt_relaDAO;
import com.privevel.avp.search.dao.T02_srch_cateDAO;
import com.privevel.avp.search.dao.T02_srch_eng_infDAO;
import com.privevel.avp.search.dao.T02_srch_eng_logDAO;
import com.privevel.avp.search.dao.T02_srch_eng_parmDAO;
import com.privevel.avp.search.dao.T02_srch_infDAO;
import com.privevel.avp.search.dto.T02_crlt_srch;
import com.privevel.avp.search.dto.T02_parm_elmt;
import com.privevel.avp.search.dto.T02_parm_elmt_rela;
import com.privevel.avp.search.dto.T02_srch_cate;
import com.privevel.avp.search.dto.T02_srch_eng_inf;
import com.privevel.avp.search.dto.T02_srch_eng_log;
import com.privevel.avp.search.dto.T02_srch_eng_parm;
import com.privevel.avp.search.dto.T02_srch_inf;
import com.privevel.common.Authorization;
import com.privevel.common.util.DateUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.util.ResponseUtils;

public  class T02_srch_eng_infAction extends AvpBaseAction {	
	
	private static final long serialVersionUID = 5302586944967519149L;

	/**
	 * Entry point for every mapping bound to this action; the mapping's parameter string, not a
	 * request parameter, picks the handler.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			                     HttpServletRequest request, HttpServletResponse response) 
	{
		ActionForward myforward = null;	
		String myaction = mapping.getParameter();

		// preExecute runs first for every action, and its forward becomes the result when no
		// branch below matches.
		myforward = preExecute(mapping, form, request, response);
		// preExecute reports through the request attribute "goWayFlag" that handling must stop;
		// the string "false" returns its forward without running any handler.
		if("false".equals(request.getAttribute("goWayFlag"))){
			return myforward;
		}
		// Matching uses equalsIgnoreCase, so "GETT02_SRCH_ENG_INFLIST" selects the same handler as
		// "getT02_srch_eng_infList".
		if ("getT02_srch_eng_infList".equalsIgnoreCase(myaction)) 
		{
			// 取得引擎相关信息列表
			myforward = performGetT02_srch_eng_infList(mapping, form, request,response);
		}
		else if("main_add".equalsIgnoreCase(myaction))
		{
			// 增加画面初始化
			myforward = add_main(mapping, form, request, response);
		}
		else if ("addT02_srch_eng_inf".equalsIgnoreCase(myaction)) 
		{
			// 添加信息画面初始化
			myforward = performAddT02_srch_eng_inf(mapping, form, request,response);
		} 
		else if ("addT02_srch_eng_infDo".equalsIgnoreCase(myaction)) 
		{
			//添加信息
			myforward = performAddT02_srch_eng_infDo(mapping, form, request,response);
		} 
		else if ("modifyT02_srch_eng_inf".equalsIgnoreCase(myaction)) 
		{
			// Loads the stored engine named by the form's key into the form so the edit screen
			// opens with current values.
			myforward = performModifyT02_srch_eng_inf(mapping, form, request,response);
		} 
		else if ("modifyT02_srch_eng_infDo".equalsIgnoreCase(myaction)) 
		{
			// Saves the edited fields back and writes a modify log row in the same transaction.
			myforward = performModifyT02_srch_eng_infDo(mapping, form, request,response);
		} 
		else if ("deleteT02_srch_eng_infDo".equalsIgnoreCase(myaction)) 
		{
			//删除信息
			myforward = performDeleteT02_srch_eng_infDo(mapping, form, request,response);
		} 
		else if ("getT02_srch_eng_infDisp".equalsIgnoreCase(myaction)) 
		{
			//获取引擎相关明细信息
			myforward = performGetT02_srch_eng_infDisp(mapping, form, request,response);
		}
		else if ("getT02_srch_eng_infPublishList".equalsIgnoreCase(myaction)) 
		{
			//获取要发布引擎列表
			myforward = performGetT02_srch_eng_infPublishList(mapping, form, request,response);
		}
		else if ("srchEngPublishDo".equalsIgnoreCase(myaction)) 
		{
			//发布引擎
			myforward = performSrchEngPublishDo(mapping, form, request,response);
		}
		else if ("srchEngReturnDo".equalsIgnoreCase(myaction)) 
		{
			//驳回引擎
			myforward = performSrchEngReturnDo(mapping, form, request,response);
		}
		else if ("performReqIssueT02_srch_eng_inf".equalsIgnoreCase(myaction)) 
		{
			//变为发布申请状态
			myforward = performReqIssueT02_srch_eng_inf(mapping, form, request,response);
		}
		else if ("performEng_chk_main".equalsIgnoreCase(myaction)) 
		{
			//引擎检查画面初始化
			myforward = performEng_chk_main(mapping, form, request,response);

		}
		else if ("viewEngInfo".equalsIgnoreCase(myaction)) 
		{
			//显示引擎信息
			myforward = performViewEngInfo(mapping, form, request,response);
		}
		else if ("eng_init".equalsIgnoreCase(myaction)) 
		{
			//引擎初始化
			myforward = eng_init(mapping, form, request,response);
		}
		else if ("t02_srch_eng_inf_app_list".equalsIgnoreCase(myaction)) 
		{
			//显示引擎申请信息
			myforward = performT02_srch_eng_inf_app_list(mapping, form, request,response);
		}
		else if ("viewEngInfoComplete".equalsIgnoreCase(myaction)) 
		{
			//显示引擎信息
			myforward = performViewEngInfoComplete(mapping, form, request,response);
		}
		// With an unknown parameter no branch runs, and the forward returned by preExecute is
		// passed back unchanged.
		return myforward;
	}

	/**
	 * Builds one page of engines for the list screen, plus the sort, state and request-state
	 * option lists that the search form uses.
	 */
	public ActionForward performGetT02_srch_eng_infList(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) {
        ActionErrors errors = new ActionErrors();

        ArrayList t02_srch_eng_infList = new ArrayList();
        T02_srch_eng_infDAO t02_srch_eng_infDAO = (T02_srch_eng_infDAO)context.getBean("t02_srch_eng_infDAO");
        T02_srch_eng_inf t02_srch_eng_inf = new T02_srch_eng_inf();

        String url = "";
        String creator = "";

        try 
        {
        	T02_srch_eng_infActionForm form = (T02_srch_eng_infActionForm) actionForm;

        	// The raw creator text is kept so that it can be put back on the form after the query
        	// has used a reformatted copy.
        	creator = form.getCreator();
        	if (!form.getCreator().equals("")) 
        	{
        		// A comma-separated creator value is split on commas and rejoined by formatStr
        		// with a comma separator and a single-quote argument before the search. An empty
        		// value is left untouched, so formatStr never receives an empty split.
        		form.setCreator(formatStr(form.getCreator().split(","), ",","'"));
        	}
        	
        	// Rebuilds the page URL for the paging links; with context "/app" and mapping path
        	// "/srch/list" it gives "/app/avp/srch/list.do".
        	url = request.getContextPath() + "/avp"+ actionMapping.getPath() + ".do";
        	
        	// The name "getT02_srch_eng_infListCount" tells getSearchObject which count statement
        	// to use for this screen's totals. The object it returns carries the page number and a
        	// new-search flag.
        	t02_srch_eng_inf = (T02_srch_eng_inf) getSearchObject(t02_srch_eng_inf, request, form,"getT02_srch_eng_infListCount", url);
            // Only a flag of "1" stores the search object with saveSearchObject; any other value
            // reuses what was stored before.
            if (t02_srch_eng_inf.getNewsearchflag().equals("1")) 
            {
            	saveSearchObject(t02_srch_eng_inf, request);
            }
            // Copying form fields onto the search object after getSearchObject makes the current
            // form criteria, including the reformatted creator, the query filter.
            PropertyUtils.copyProperties(t02_srch_eng_inf, form);  
            // getStartRec turns the page number into a starting row, and getIntPageSize limits how
            // many rows are returned.
            t02_srch_eng_infList = t02_srch_eng_infDAO.getT02_srch_eng_infList(sqlMap, t02_srch_eng_inf,getStartRec(t02_srch_eng_inf.getIntPage()),getIntPageSize());

            // Restores the creator text the user typed, so the redisplayed form does not show the
            // reformatted value.
            form.setCreator(creator);
        } 
        catch (Exception e) 
        {
        	e.printStackTrace();
        	// Any failure in the search goes to the "failure" forward with the exception message
        	// under the "error.common" key, and no option lists are set.
        	errors.add(ActionErrors.GLOBAL_MESSAGE,
                        new ActionMessage("error.common", e.getMessage()));
        	saveMessages(request, errors);
        	return actionMapping.findForward("failure");
        }

        //引擎排序MAP
        TreeMap sortMap = new TreeMap();
        // A TreeMap keeps its keys in natural order, so these entries iterate as CREATEDATE,
        // SRCHENGNAME, SRCHENGSTAT whatever the insertion order.
        sortMap.put("SRCHENGNAME", "引擎名称");
        sortMap.put("SRCHENGSTAT", "引擎状态");
        sortMap.put("CREATEDATE",  "创建时间");
        
        //引擎申请状态
        LinkedHashMap flagMap = cm.getMapFromCache("T10001");
        // Request-state labels come from the code cache under "T12002", and the engine-state
        // labels above come from "T10001".
        LinkedHashMap reqMap = cm.getMapFromCache("T12002");
        
        // This same map, holding keys "2" and "3", is passed as the second argument of
        // getOptionsListByMap for all three option lists.
        HashMap initFlagMap = new HashMap();
        initFlagMap.put("2","");
        initFlagMap.put("3","");
        
    	// Each option list is stored under its own attribute name so the page can render the sort,
    	// state and request-state selectors.
    	request.setAttribute("sortMap",getOptionsListByMap(sortMap,initFlagMap, true));
    	request.setAttribute("flagMap",getOptionsListByMap(flagMap,initFlagMap, true));
    	request.setAttribute("reqMap",getOptionsListByMap(reqMap,initFlagMap, true));
    	request.setAttribute("t02_srch_eng_infList", t02_srch_eng_infList);

    	return actionMapping.findForward("success");

	}
	
	/**
	 * Loads one engine for display, taking its key from the "srchengkey" request parameter rather
	 * than from the form.
	 */
	public ActionForward performAddT02_srch_eng_inf(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) 
	{
    	ActionErrors errors = new ActionErrors();        

        String srchengkey = request.getParameter("srchengkey");

        T02_srch_eng_infActionForm form = (T02_srch_eng_infActionForm) actionForm;
        T02_srch_eng_inf t02_srch_eng_inf = new T02_srch_eng_inf();

        try
        {
        	T02_srch_eng_infDAO t02_srch_eng_infDAO = (T02_srch_eng_infDAO)context.getBean("t02_srch_eng_infDAO");	
        	 
        	t02_srch_eng_inf = t02_srch_eng_infDAO.getT02_srch_eng_infDisp(sqlMap, srchengkey);
        	
        	// The stored record's properties are copied onto the form, which the page then reads
        	// through the "info" attribute.
        	PropertyUtils.copyProperties(form, t02_srch_eng_inf);	
        }
        catch (Exception e) 
        {
        	e.printStackTrace();
        	errors.add(ActionErrors.GLOBAL_MESSAGE,(new
                ActionMessage("error.common", e.getMessage())));
        	saveMessages(request, errors);
        	return actionMapping.findForward("failure");
        }
        request.setAttribute("info", form);

        return actionMapping.findForward("success");
	}
	
	
	/**
	 * Starts the add flow. With type "add" it creates and saves a new engine row and its log row;
	 * any other type reuses the keys sent in "engkeys". In both cases the key reaches the next
	 * page as "srchKey".
	 */
	public ActionForward add_main(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) 
	{
    	ActionErrors errors = new ActionErrors();        
        String srchengkey = "";
    	String type = request.getParameter("type");
        Authorization auth = this.getAuthorization(request);        
        String currUserName = auth.getT00_user().getUsername();
        
    	T02_srch_eng_infDAO t02_srch_eng_infDAO = (T02_srch_eng_infDAO)context.getBean("t02_srch_eng_infDAO");
    	T02_srch_eng_logDAO t02_srch_eng_logDAO = (T02_srch_eng_logDAO)context.getBean("t02_srch_eng_logDAO");
        T02_srch_eng_log t02_srch_eng_log = new T02_srch_eng_log();
        T02_srch_eng_inf t02_srch_eng_inf = new T02_srch_eng_inf();
        T02_srch_eng_infActionForm form = (T02_srch_eng_infActionForm) actionForm;

        try
        {
        	// The "type" parameter decides between creating a new engine and passing existing keys
        	// through.
        	if(type.equals("add"))
        	{
        		// The new key comes from the sequence "T02_SRCH_ENG_INF__SRCHENGKEY". The same key
        		// is used for both the engine row and its log row, which ties the two together.
        		srchengkey = getSequenceNextVal("T02_SRCH_ENG_INF__SRCHENGKEY");
                form.setCreatedate(DateUtils.getCurrDate());
                form.setCreator(currUserName);
                form.setSrchengkey(srchengkey);
                // A new engine starts with request state "1" and engine state "0", the starting
                // values for the later request, publish and return steps.
                form.setReqstat("1");
                form.setSrchengstat("0");
                int rows = -1;
         			
                // The copy must follow the form setters so the inserted bean carries the generated
                // key, creator, date and both states.
                PropertyUtils.copyProperties(t02_srch_eng_inf, form);
        		   			      
                // The log row gets its own sequence value and operation type "1" for an add.
                t02_srch_eng_log.setLogid(getSequenceNextVal("T02_SRCH_ENG_LOG__LOGID"));
                t02_srch_eng_log.setSrchengkey(srchengkey);           
                t02_srch_eng_log.setOptype("1");
                t02_srch_eng_log.setOpdes("添加引擎相关的操作");
                t02_srch_eng_log.setOpdate(DateUtils.getCurrDate());
                t02_srch_eng_log.setOpuser(currUserName);
                
                // The log insert and the engine insert share one transaction, so the log row is
                // committed only if the engine insert also succeeds.
                sqlMap.startTransaction();
                //记录日志
                t02_srch_eng_logDAO.insertT02_srch_eng_log(sqlMap,t02_srch_eng_log);
                //插入引擎基本信息
                rows = t02_srch_eng_infDAO.insertT02_srch_eng_inf(sqlMap, t02_srch_eng_inf);
                // A row count of zero or less throws before commit, which sends the request to the
                // failure forward with an empty message and leaves both inserts uncommitted.
                if (rows <= 0)
                {
                	throw new Exception("");
                }
                sqlMap.commitTransaction();
        	}
        	else
        	{
            	// For any type other than "add", nothing is written; the key string from "engkeys"
            	// is passed on unchanged.
            	srchengkey = request.getParameter("engkeys");
        	}
        	
        }
        catch (Exception e) 
        {
        	e.printStackTrace();
        	errors.add(ActionErrors.GLOBAL_MESSAGE,
                         new ActionMessage("error.common", e.getMessage()));
        	saveMessages(request, errors);
        	return actionMapping.findForward("failure");
        }
        finally
        {	
        	try {
				// endTransaction runs on success, on failure and on the non-add path. Its own
				// SQLException is only printed, so it cannot replace the forward already chosen.
				sqlMap.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
			
			}
        }  
        // The next page reads the engine key from "srchKey", whether it was just generated or
        // taken from "engkeys".
        request.setAttribute("srchKey", srchengkey);
        return actionMapping.findForward("success");
	}

   	
	/**
	 * Inserts the engine exactly as the form holds it. Unlike add_main, it generates no key, sets
	 * no states and writes no log row.
	 */
	public ActionForward performAddT02_srch_eng_infDo(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) 
	{
    	ActionErrors errors = new ActionErrors();        

    	T02_srch_eng_infDAO t02_srch_eng_infDAO = (T02_srch_eng_infDAO)context.getBean("t02_srch_eng_infDAO");

        T02_srch_eng_inf t02_srch_eng_inf = new T02_srch_eng_inf();

        try
        {
            T02_srch_eng_infActionForm form = (T02_srch_eng_infActionForm) actionForm;
            
            //赋予update属性，，管理bean与画面bean
            PropertyUtils.copyProperties(t02_srch_eng_inf, form);

            int rows = -1;
            
        	//添加引擎基本信息
            rows = t02_srch_eng_infDAO.insertT02_srch_eng_inf(sqlMap, t02_srch_eng_inf);
            // A zero or negative row count is turned into an exception, so an insert that saved
            // nothing ends on the failure forward.
            if (rows <= 0)
            {
            	throw new Exception("");
            }
        }
        catch (Exception e) 
        {
        	e.printStackTrace();
            //全局错误信息
        	errors.add(ActionErrors.GLOBAL_MESSAGE,(new
                ActionMessage("error.common", e.getMessage())));
        	saveMessages(request, errors);
        	return actionMapping.findForward("failure");
        }

        return actionMapping.findForward("success");
	}

	
	/**
	 * Fills the edit form from the stored record, with the key read from the form rather than from
	 * a request parameter.
	 */
	public ActionForward performModifyT02_srch_eng_inf(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) 
	{
		ActionErrors errors = new ActionErrors();        
        
        T02_srch_eng_infDAO t02_srch_eng_infDAO = (T02_srch_eng_infDAO)context.getBean("t02_srch_eng_infDAO");
        
        T02_srch_eng_inf t02_srch_eng_inf = new T02_srch_eng_inf();
        
        try
        {  
        	 T02_srch_eng_infActionForm form = (T02_srch_eng_infActionForm) actionForm;
             String srchengkey = form.getSrchengkey();
              
         	t02_srch_eng_inf = t02_srch_eng_infDAO.getT02_srch_eng_infDisp(sqlMap, srchengkey);
         	
         	PropertyUtils.copyProperties(form, t02_srch_eng_inf);	
        	
        }
        catch (Exception e) 
        {
        	e.printStackTrace();
        	errors.add(ActionErrors.GLOBAL_MESSAGE,(new
                    ActionMessage("error.common", e.getMessage())));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        
       // The attribute named "t02_srch_eng_infname" holds the engine key, not the engine name.
       request.setAttribute("t02_srch_eng_infname", t02_srch_eng_inf.getSrchengkey());

		return actionMapping.findForward("success");	
	}

	/**
	 * Saves an edit by reloading the stored record and overwriting a fixed set of fields from the
	 * form, then updating it and logging the change in one transaction.
	 */
	public ActionForward performModifyT02_srch_eng_infDo(
	            ActionMapping actionMapping, ActionForm actionForm,
	            HttpServletRequest request, HttpServletResponse response) 
	{
	        ActionErrors errors = new ActionErrors();
	        
	        T02_srch_eng_infDAO t02_srch_eng_infDAO = (T02_srch_eng_infDAO)context.getBean("t02_srch_eng_infDAO");
	        T02_srch_eng_logDAO t02_srch_eng_logDAO = (T02_srch_eng_logDAO)context.getBean("t02_srch_eng_logDAO");
	        T02_srch_eng_log t02_srch_eng_log = new T02_srch_eng_log();
	        
	        T02_srch_eng_inf t02_srch_eng_inf = new T02_srch_eng_inf();

	        try
	        {	
	            //修改者(取得当前登录用户)
	            Authorization auth = this.getAuthorization(request);        
	            String currUserName = auth.getT00_user().getUsername();
	            
	        	T02_srch_eng_infActionForm form = (T02_srch_eng_infActionForm) actionForm;

	            //赋予update属性，，管理bean与画面bean
	        	
	        	t02_srch_eng_inf = t02_srch_eng_infDAO.getT02_srch_eng_infDisp(sqlMap, form.getSrchengkey());	        	
	            // Only modifier, modify date, name, related-search row count, column count and
	            // function description come from the form; every other stored value, including
	            // request state, is written back as it was loaded.
	            t02_srch_eng_inf.setModifydate(DateUtils.getCurrDate());
	            t02_srch_eng_inf.setModifier(currUserName);          	
	            t02_srch_eng_inf.setSrchengname(form.getSrchengname());
	            t02_srch_eng_inf.setCrltsrchrowcnt(form.getCrltsrchrowcnt());
	            t02_srch_eng_inf.setCrltsrchcolcnt(form.getCrltsrchcolcnt());
	            t02_srch_eng_inf.setFundes(form.getFundes());
	            	            
                // Operation type "2" marks the log row as a modification of this engine key.
                t02_srch_eng_log.setLogid(getSequenceNextVal("T02_SRCH_ENG_LOG__LOGID"));
                t02_srch_eng_log.setSrchengkey(form.getSrchengkey());
                t02_srch_eng_log.setOptype("2");
                t02_srch_eng_log.setOpdes("修改引擎相关的操作");
                t02_srch_eng_log.setOpdate(DateUtils.getCurrDate());
                t02_srch_eng_log.setOpuser(currUserName);
                
                // The log insert and the update are committed together; if either throws, commit
                // is skipped and endTransaction in finally closes the transaction.
                sqlMap.startTransaction();
                //记录日志
                t02_srch_eng_logDAO.insertT02_srch_eng_log(sqlMap,t02_srch_eng_log);	       	            
                t02_srch_eng_infDAO.modifyT02_srch_eng_inf(sqlMap, t02_srch_eng_inf);
                
                sqlMap.commitTransaction();
	        }
	        catch (Exception e) 
	        {
	        	e.printStackTrace();
	            //全局错误信息
	        	errors.add(ActionErrors.GLOBAL_MESSAGE,(new
	                ActionMessage("error.common", e.getMessage())));
	        	saveMessages(request, errors);
	        	return actionMapping.findForward("failure");
	        }
	        finally
	        {	
	        	try {
					// Closing the transaction here covers both the commit path and the exception
					// path.
					sqlMap.endTransaction();
				} catch (SQLException e) {
					e.printStackTrace();
				
				}
	        }

	        return actionMapping.findForward("success");
	}

	
	/**
	 * Deletes every engine whose key is in the form's "engkeys" array, together with the records
	 * stored under each key, inside one transaction.
	 */
	public ActionForward performDeleteT02_srch_eng_infDo(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) 
	{
    	ActionErrors errors = new ActionErrors();        
        T02_srch_eng_infDAO t02_srch_eng_infDAO = (T02_srch_eng_infDAO)context.getBean("t02_srch_eng_infDAO");
        T02_srch_eng_parmDAO t02_srch_eng_parmDAO = (T02_srch_eng_parmDAO)context.getBean("t02_srch_eng_parmDAO");
        T02_srch_cateDAO t02_srch_cateDAO = (T02_srch_cateDAO)context.getBean("t02_srch_cateDAO");
        T02_crlt_srchDAO t02_crlt_srchDAO = (T02_crlt_srchDAO)context.getBean("t02_crlt_srchDAO");
        T02_parm_elmtDAO t02_parm_elmtDAO = (T02_parm_elmtDAO)context.getBean("t02_parm_elmtDAO");
        T02_srch_infDAO t02_srch_infDAO = (T02_srch_infDAO)context.getBean("t02_srch_infDAO");
        T02_parm_elmt_relaDAO t02_parm_elmt_relaDAO = (T02_parm_elmt_relaDAO)context.getBean("t02_parm_elmt_relaDAO");
        try
        {	
        	// The transaction opens before the loop, so a failure on any key means that no
        	// deletion for any key is committed.
        	sqlMap.startTransaction();
        	
        	T02_srch_eng_infActionForm form = (T02_srch_eng_infActionForm) actionForm;
        	// An empty array skips the loop, and the commit then has nothing to write.
        	String[] srchengkey = form.getEngkeys();


            for (int i=0; i<srchengkey.length; i++)
            {
            	// The records stored under the engine are removed before the engine row itself,
            	// which is deleted last for each key.
            	t02_srch_infDAO.deleteT02_srch_inf_by_srchengkey(sqlMap, srchengkey[i]);//删除引擎下的信息

            	// The relation delete takes a bean that holds only the engine key, rather than a
            	// plain key string like the other deletes.
            	T02_parm_elmt_rela t02_parm_elmt_rela = new T02_parm_elmt_rela();

            	t02_parm_elmt_rela.setSrchengkey(srchengkey[i]);

            	t02_parm_elmt_relaDAO.deleteT02_parm_elmt_rela(sqlMap, t02_parm_elmt_rela);//删除要素维与参数项关系表

	        	t02_crlt_srchDAO.deleteT02_crlt_srch_by_srchengkey(sqlMap, srchengkey[i]);//删除关联查询组装数据
	        	t02_srch_cateDAO.deleteT02_srch_cate_by_srchengkey(sqlMap, srchengkey[i]);//删除查询分类
	        	t02_parm_elmtDAO.deleteT02_parm_elmt_by_srchengkey(sqlMap, srchengkey[i]);//删除要素维
	        	t02_srch_eng_parmDAO.deleteT02_srch_eng_parm_by_srchengkey(sqlMap, srchengkey[i]);//删除引擎参数
	        	// With dependents already gone, removing the engine row last leaves no rows in
	        	// these tables pointing at a missing engine.
	        	t02_srch_eng_infDAO.deleteT02_srch_eng_inf(sqlMap, srchengkey[i]);//删除引擎

            }
        	
        	// A single commit after the loop makes the whole multi-key deletion succeed or fail as
        	// one unit.
        	sqlMap.commitTransaction();
        }
        catch (Exception e) 
        {
        	e.printStackTrace();
            //全局错误信息
        	errors.add(ActionErrors.GLOBAL_MESSAGE,(new
                ActionMessage("error.common", e.getMessage())));
        	saveMessages(request, errors);
        	return actionMapping.findForward("failure");
        }
        finally
        {	
        	try {
				sqlMap.endTransaction();
			} catch (Exception e) {
				e.printStackTrace();
			
			}
        }

        return actionMapping.findForward("success");
	}
	
	
	/**
	 * 引擎申请时候的处理
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward performReqIssueT02_srch_eng_inf(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) 
	{
    	// Moves each selected engine to request state "2". Each key gets its own updateReqState
    	// call, with no explicit transaction or batch around them.
    	ActionErrors errors = new ActionErrors();        
    	T02_srch_eng_infDAO t02_srch_eng_infDAO = (T02_srch_eng_infDAO)context.getBean("t02_srch_eng_infDAO");
        
        try
        {	
        	T02_srch_eng_infActionForm form = (T02_srch_eng_infActionForm) actionForm;
        	String[] srchengkey = form.getEngkeys();
        	
            for (int i=0; i<srchengkey.length; i++)
            {
            	T02_srch_eng_inf t02_srch_eng_inf = new T02_srch_eng_inf();

            	t02_srch_eng_inf.setSrchengkey(srchengkey[i]);            	
            	//引擎申请状态为2(发布申请状态) 
            	t02_srch_eng_inf.setReqstat("2");
            	        	
            	// The bean holds only the key and the new state, so the update statement receives
            	// no other values.
            	t02_srch_eng_infDAO.updateReqState(sqlMap, t02_srch_eng_inf);
	        	
            }
        }
        catch (Exception e) 
        {
        	e.printStackTrace();
            //全局错误信息
        	errors.add(ActionErrors.GLOBAL_MESSAGE,(new
                ActionMessage("error.common", e.getMessage())));
        	saveMessages(request, errors);
        	return actionMapping.findForward("failure");
        }

        return actionMapping.findForward("success");
	}
	/**
	 * 取得引擎相关明细信息
	 * 
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward performGetT02_srch_eng_infDisp(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) 
	{
    	// Loads one engine by the form's key and exposes it as "t02_srch_eng_inf"; unlike
    	// performAddT02_srch_eng_inf, the form itself is not filled.
    	ActionErrors errors = new ActionErrors();        

    	T02_srch_eng_infDAO t02_srch_eng_infDAO = (T02_srch_eng_infDAO)context.getBean("t02_srch_eng_infDAO");

        T02_srch_eng_inf t02_srch_eng_inf = new T02_srch_eng_inf();

        try 
        {
            T02_srch_eng_infActionForm form = (T02_srch_eng_infActionForm) actionForm;
            String srchengkey = form.getSrchengkey();

            //获取引擎管理表里面的信息
            t02_srch_eng_inf = t02_srch_eng_infDAO.getT02_srch_eng_infDisp(sqlMap, srchengkey);
            
        }
        catch (Exception e) 
        {
        	e.printStackTrace();
        	errors.add(ActionErrors.GLOBAL_MESSAGE,(new
                    ActionMessage("error.common", e.getMessage())));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }

        request.setAttribute("t02_srch_eng_inf", t02_srch_eng_inf);
        
        return actionMapping.findForward("success");
	}
	
	/**
	 * 引擎发布
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward performSrchEngPublishDo(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) 
	{
		
    	// Publishes the selected engines by setting request state "3" and recording the current
    	// user and date as publisher and publish date.
    	ActionErrors errors = new ActionErrors();        
    	T02_srch_eng_infDAO t02_srch_eng_infDAO = (T02_srch_eng_infDAO)context.getBean("t02_srch_eng_infDAO");
        
        try
        {
           	T02_srch_eng_infActionForm form = (T02_srch_eng_infActionForm) actionForm;
           	Authorization auth = this.getAuthorization(request);        
           	String currUserName = auth.getT00_user().getUsername();
           	// The batch is opened inside the transaction, so each updateReqState call is queued
           	// rather than sent one by one.
           	sqlMap.startTransaction();
           	sqlMap.startBatch();

           	for (int i=0; i<form.getEngkeys().length; i++)
            {
           		T02_srch_eng_inf javaBean = new T02_srch_eng_inf();
           		
           		javaBean.setSrchengkey(form.getEngkeys()[i]);
           		// Request state "3" is the published state, which performT02_srch_eng_inf_app_list
           		// later filters on.
           		javaBean.setReqstat("3");
           		javaBean.setPublisher(currUserName);
           		javaBean.setPublishdate(DateUtils.getCurrDate());
           		t02_srch_eng_infDAO.updateReqState(sqlMap, javaBean);	        	
            }
           	// executeBatch must run before commitTransaction, or the queued updates would not be
           	// part of what is committed.
           	sqlMap.executeBatch();
           	sqlMap.commitTransaction();
        }
        catch (Exception e) 
        {
        	e.printStackTrace();
        	errors.add(ActionErrors.GLOBAL_MESSAGE,(new
                ActionMessage("error.common", e.getMessage())));
        	saveMessages(request, errors);
        	return actionMapping.findForward("failure");
        }
        finally
        {	
        	try {
				sqlMap.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
			
			}
        }
        return actionMapping.findForward("success");
	}
	
	/**
	 * 引擎驳回
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward performSrchEngReturnDo(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) 
	{
		
    	ActionErrors errors = new ActionErrors();        
    	T02_srch_eng_infDAO t02_srch_eng_infDAO = (T02_srch_eng_infDAO)context.getBean("t02_srch_eng_infDAO");
        
           	// The current user is read before the try block, so an exception here leaves the
           	// method directly and does not produce the failure forward.
           	Authorization auth = this.getAuthorization(request);        
        String currUserName = auth.getT00_user().getUsername();
        try
        {
           	T02_srch_eng_infActionForm form = (T02_srch_eng_infActionForm) actionForm;

           	sqlMap.startTransaction();
           	sqlMap.startBatch();

           	for (int i=0; i<form.getEngkeys().length; i++)
            {
           		
           		T02_srch_eng_inf javaBean = new T02_srch_eng_inf();
           		
           		javaBean.setSrchengkey(form.getEngkeys()[i]);
           		// Returning uses state "4" but fills the same publisher and publish-date fields as
           		// publishing, so those fields also record who returned the engine and when.
           		javaBean.setReqstat("4");
           		javaBean.setPublisher(currUserName);
           		javaBean.setPublishdate(DateUtils.getCurrDate());
           		t02_srch_eng_infDAO.updateReqState(sqlMap, javaBean);	        
            }
           	// As in publishing, the queued updates are sent before commit.
           	sqlMap.executeBatch();
           	sqlMap.commitTransaction();
        }
        catch (Exception e) 
        {
        	e.printStackTrace();
        	errors.add(ActionErrors.GLOBAL_MESSAGE,(new
                ActionMessage("error.common", e.getMessage())));
        	saveMessages(request, errors);
        	return actionMapping.findForward("failure");
        }
        finally
        {	
        	try {
				sqlMap.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
			
			}
        }
        return actionMapping.findForward("success");
	}
	/**
	 * 显示要发布引擎列表
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward performGetT02_srch_eng_infPublishList(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) 
	{
    	// Builds one page of engines for the publish screen, following the same creator, URL,
    	// search-object and paging steps as performGetT02_srch_eng_infList.
    	ActionErrors errors = new ActionErrors();        
    	T02_srch_eng_infDAO t02_srch_eng_infDAO = (T02_srch_eng_infDAO)context.getBean("t02_srch_eng_infDAO");

        T02_srch_eng_inf t02_srch_eng_inf = new T02_srch_eng_inf();

        List t02_srch_eng_infList = null;
        String url = "";
        String creator = "";

        try 
        {
            T02_srch_eng_infActionForm form = (T02_srch_eng_infActionForm) actionForm;

            creator = form.getCreator();
            if (!form.getCreator().equals("")) 
            {
                form.setCreator(formatStr(form.getCreator().split(","), ",","'"));
            }

            url = request.getContextPath() + "/avp"+ actionMapping.getPath() + ".do";

            // The count statement named here is the publish-list count, which keeps totals
            // consistent with the publish-list query below.
            t02_srch_eng_inf = (T02_srch_eng_inf) getSearchObject(t02_srch_eng_inf, request, form,"getT02_srch_eng_infPublishListCount", url);
            if (t02_srch_eng_inf.getNewsearchflag().equals("1")) 
            {
            	 saveSearchObject(t02_srch_eng_inf, request);	
            }
            PropertyUtils.copyProperties(t02_srch_eng_inf, form);
            // The list comes from the publish-list query with the same start row and page size
            // rules as the main list.
            t02_srch_eng_infList = t02_srch_eng_infDAO.getT02_srch_eng_infPublishList(sqlMap, t02_srch_eng_inf,getStartRec(t02_srch_eng_inf.getIntPage()),getIntPageSize());
            form.setCreator(creator);
        } 
        catch (Exception e) 
        {
        	e.printStackTrace();
        	errors.add(ActionErrors.GLOBAL_MESSAGE,
                         new ActionMessage("error.common", e.getMessage()));
        	saveMessages(request, errors);
        	return actionMapping.findForward("failure");
        }
        
        //引擎排序MAP
        TreeMap sortMap = new TreeMap();
        sortMap.put("SRCHENGNAME", "引擎名称");
        sortMap.put("SRCHENGSTAT", "引擎状态");
        sortMap.put("CREATEDATE",  "创建时间");
        
        // Request-state options come from the "T12002" cache, with keys "1" and "4" passed as the
        // second argument; the sort options pass null there.
        Map reqStateMap = cm.getMapFromCache("T12002");  
       
        Map notMap = new HashMap();
        notMap.put("1", "");
        notMap.put("4", "");
       
        
        request.setAttribute("sortMap",getOptionsListByMap(sortMap,null, true));
        request.setAttribute("reqStateMap", getOptionsListByMap(reqStateMap,notMap,true));
        request.setAttribute("t02_srch_eng_infList", t02_srch_eng_infList);

        return actionMapping.findForward("success");
	}
	
	/**
	 * 取得申请状态的引擎
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward performT02_srch_eng_inf_app_list(ActionMapping actionMapping,
	            ActionForm actionForm, HttpServletRequest request,
	            HttpServletResponse response) 
		{
	    	// Lists published engines. Request state "3" is forced on both the form and the query
	    	// bean so the count and the page use the same filter.
	    	ActionErrors errors = new ActionErrors();        
	    	T02_srch_eng_infDAO t02_srch_eng_infDAO = (T02_srch_eng_infDAO)context.getBean("t02_srch_eng_infDAO");

	        T02_srch_eng_inf t02_srch_eng_inf = new T02_srch_eng_inf();

	        List t02_srch_eng_infList = null;
	        
	        String url = "";
	        String creator = "";
	        try 
	        {
	        	T02_srch_eng_infActionForm form = (T02_srch_eng_infActionForm) actionForm;

	            creator = form.getCreator();
	            if (!form.getCreator().equals("")) 
	            {
	                // Creator reformatting and its later restore follow the same steps as the
	                // other two list handlers.
	                form.setCreator(formatStr(form.getCreator().split(","), ",","'"));
	            }
	            url = request.getContextPath() + "/avp"+ actionMapping.getPath() + ".do";
	            // the count, too, is of the published engines only
	            form.setReqstat("3");
	            t02_srch_eng_inf = (T02_srch_eng_inf) getSearchObject(t02_srch_eng_inf, request, form,"getT02_srch_eng_infPublishListCount", url);
	            if (t02_srch_eng_inf.getNewsearchflag().equals("1")) 
	            {
	            	saveSearchObject(t02_srch_eng_inf, request);
	            }
	            PropertyUtils.copyProperties(t02_srch_eng_inf, form);
	            // Setting "3" again after copyProperties fixes the filter on the bean regardless
	            // of what the copy brought over.
	            t02_srch_eng_inf.setReqstat("3");
	            // The publish-list query is reused here, restricted by the forced request state.
	            t02_srch_eng_infList = t02_srch_eng_infDAO.getT02_srch_eng_infPublishList(sqlMap, t02_srch_eng_inf,getStartRec(t02_srch_eng_inf.getIntPage()),getIntPageSize());

	            form.setCreator(creator);
	        } 
	        catch (Exception e) 
	        {
	        	e.printStackTrace();
	        	errors.add(ActionErrors.GLOBAL_MESSAGE,
	                         new ActionMessage("error.common", e.getMessage()));
	        	saveMessages(request, errors);
	        	return actionMapping.findForward("failure");
	        }

	        //引擎排序MAP
	        TreeMap sortMap = new TreeMap();
	        sortMap.put("SRCHENGNAME", "引擎名称");
	        sortMap.put("SRCHENGSTAT", "引擎状态");
	        sortMap.put("CREATEDATE",  "创建时间");

	        Map notMap = new HashMap();
	        notMap.put("1", "");
	        notMap.put("4", "");
	        
	        // Only the sort options and the list are put on the request for this screen.
	        request.setAttribute("sortMap",getOptionsListByMap(sortMap,null, true));
	        request.setAttribute("t02_srch_eng_infList", t02_srch_eng_infList);

	        return actionMapping.findForward("success");
		}
		
	/**
	 * 显示引擎信息
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward performViewEngInfo(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) 
	{
		// Gathers an engine summary: the engine record goes into the form, and its parameters,
		// query categories and related-search rows go into request lists. The key comes from the
		// "srchengkey" request parameter.
		ActionErrors errors = new ActionErrors();
		T02_srch_eng_inf t02_srch_eng_inf=new T02_srch_eng_inf();
		T02_srch_eng_parm t02_srch_eng_parm=new T02_srch_eng_parm();
		T02_crlt_srch t02_crlt_srch=new T02_crlt_srch();
		T02_srch_cate t02_srch_cate=new T02_srch_cate();
		ArrayList t02_srch_eng_parmList=new ArrayList();
		ArrayList t02_crlt_srchList=new ArrayList();
		ArrayList t02_srch_cate_infList=new ArrayList();
		String srchengkey=request.getParameter("srchengkey");
		T02_srch_eng_infDAO t02_srch_eng_infDAO = (T02_srch_eng_infDAO)context.getBean("t02_srch_eng_infDAO");
		T02_srch_eng_parmDAO t02_srch_eng_parmDAO = (T02_srch_eng_parmDAO)context.getBean("t02_srch_eng_parmDAO");
		T02_srch_cateDAO t02_srch_cateDAO = (T02_srch_cateDAO)context.getBean("t02_srch_cateDAO");
		T02_crlt_srchDAO t02_crlt_srchDAO = (T02_crlt_srchDAO)context.getBean("t02_crlt_srchDAO");
		try 
            {
				T02_srch_eng_infActionForm form = (T02_srch_eng_infActionForm) actionForm;
				//获取引擎管理表的信息
				t02_srch_eng_inf = t02_srch_eng_infDAO.getT02_srch_eng_infDisp(sqlMap, srchengkey);
				//引擎VO-FORM赋值
				PropertyUtils.copyProperties(form, t02_srch_eng_inf);
				//获取引擎参数信息
				t02_srch_eng_parm.setSrchengkey(srchengkey);
				// Integer.MIN_VALUE and Integer.MAX_VALUE fill the start and size arguments where
				// the paged handlers pass getStartRec and getIntPageSize.
				t02_srch_eng_parmList=t02_srch_eng_parmDAO.getT02_srch_eng_parmList(sqlMap, t02_srch_eng_parm,Integer.MIN_VALUE,Integer.MAX_VALUE);
				//获取查询分类信息
				t02_srch_cate.setSrchengkey(srchengkey);
				// The category query takes a bean holding only the engine key and needs no paging
				// arguments.
				t02_srch_cate_infList=t02_srch_cateDAO.getT02_srch_cate_inf_List(sqlMap, t02_srch_cate);
				//获取关联查询组装数据
				t02_crlt_srch.setSrchengkey(srchengkey);
				t02_crlt_srchList=t02_crlt_srchDAO.getT02_crlt_srchList(sqlMap, t02_crlt_srch,Integer.MIN_VALUE,Integer.MAX_VALUE);
            } 
            catch (Exception e)
            {
                e.printStackTrace();
                // The error shown is a fixed message rather than the exception text, so nothing
                // from the exception reaches the page.
                errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "查看引擎汇总信息失败，请与系统管理员联系！"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");
            }
            
            // The three lists are exposed under the names the summary page reads.
            request.setAttribute("t02_srch_eng_parmList", t02_srch_eng_parmList);
            request.setAttribute("t02_crlt_srchList", t02_crlt_srchList);
            request.setAttribute("t02_srch_cate_infList", t02_srch_cate_infList);
            request.setAttribute("t02_crlt_srchList", t02_crlt_srchList);
            
	        return actionMapping.findForward("success");
	}
	/**
	 * 显示引擎应用完成时候的信息
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward performViewEngInfoComplete(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) 
	{
		// Marks the form's engine as state "1" and returns to the summary page with "successFlg"
		// set. The three list attributes are set to new empty lists.
		ActionErrors errors = new ActionErrors();
		T02_srch_eng_infDAO t02_srch_eng_infDAO = (T02_srch_eng_infDAO)context.getBean("t02_srch_eng_infDAO");
		T02_srch_eng_inf t02_srch_eng_inf=new T02_srch_eng_inf();
		ArrayList t02_srch_eng_parmList=new ArrayList();
		ArrayList t02_crlt_srchList=new ArrayList();
		ArrayList t02_srch_cate_infList=new ArrayList();
		T02_srch_eng_infActionForm form = (T02_srch_eng_infActionForm) actionForm;
		try 
            {
				//将引擎状态更新为1
				t02_srch_eng_inf.setSrchengstat("1");
				t02_srch_eng_inf.setSrchengkey(form.getSrchengkey());
				// Only the key and the state are set on the bean passed to updateSrchEngState.
				t02_srch_eng_infDAO.updateSrchEngState(sqlMap, t02_srch_eng_inf);
            } 
            catch (Exception e)
            {
                e.printStackTrace();
                errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "修改引擎状态失败，请与系统管理员联系！"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");
            }
            
            request.setAttribute("t02_srch_eng_parmList", t02_srch_eng_parmList);
            request.setAttribute("t02_crlt_srchList", t02_crlt_srchList);
            request.setAttribute("t02_srch_cate_infList", t02_srch_cate_infList);
            request.setAttribute("t02_crlt_srchList", t02_crlt_srchList);
            // "completeSuccessFlag" lets the page tell this completion result apart from a normal
            // summary view.
            request.setAttribute("successFlg", "completeSuccessFlag");
	        return actionMapping.findForward("success");
	}
	
	public ActionForward eng_init(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) 
	{
		// Records that an engine was used, and passes the key to the next page as "srchengkey"
		// before any work that could fail.
		String srchengkey = request.getParameter("srchengkey");
		request.setAttribute("srchengkey", srchengkey);
		ActionErrors errors = new ActionErrors();
		try 
        {
			T02_srch_eng_logDAO dao = (T02_srch_eng_logDAO) context.getBean("t02_srch_eng_logDAO");
			T02_srch_eng_log log = new T02_srch_eng_log();
			// The log id comes from the same sequence the add and modify handlers use for log
			// rows.
			log.setLogid(getSequenceNextVal("T02_SRCH_ENG_LOG__LOGID"));
			log.setSrchengkey(srchengkey);
			//设置操作状态为4(应用引擎)
            log.setOptype("4");
    		Authorization auth = getAuthorization(request);
    		String currUserName = auth.getT00_user().getUsername();
    		log.setOpuser(currUserName);
    		// Opdate here comes from getCurrTime, while the other log rows use getCurrDate.
    		log.setOpdate(DateUtils.getCurrTime());
    		// The description reuses the stored opdate, so the time in the text matches the log
    		// row's time field.
    		log.setOpdes("引擎编号为：" + srchengkey + "在时间：" + log.getOpdate() + "被应用。");
    		
    		dao.insertT02_srch_eng_log(sqlMap, log);
        }		 
        catch (Exception e) 
        {
        	// 日志记录失败不影响引擎应用
        	e.printStackTrace();
        }
		// Because a logging failure is caught and only printed, this handler returns "success" in
		// every case.
		return actionMapping.findForward("success");
	}
	
	/**
	 * 取得引擎应用的条件基本信息
	 * 
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward performEng_chk_main(ActionMapping actionMapping,
	            ActionForm actionForm, HttpServletRequest request,
	            HttpServletResponse response) 
		{
			// Builds the engine-use screen: the engine name, the condition input HTML from the
			// engine's parameters, a row of category links and one block of search links per
			// category.
			ActionErrors errors = new ActionErrors();	
			String srchengkey = request.getParameter("srchengkey");
			T02_parm_elmtDAO t02_parm_elmtDAO = (T02_parm_elmtDAO) context.getBean("t02_parm_elmtDAO");
			T02_srch_eng_infDAO t02_srch_eng_infDAO = (T02_srch_eng_infDAO)context.getBean("t02_srch_eng_infDAO");
	    	T02_srch_eng_parmDAO t02_srch_eng_parmDAO = (T02_srch_eng_parmDAO)context.getBean("t02_srch_eng_parmDAO");
			
	    	T02_parm_elmt t02_parm_elmt = new T02_parm_elmt();
	    	T02_srch_eng_parm t02_srch_eng_parm = new T02_srch_eng_parm();
	    	T02_srch_eng_inf t02_srch_eng_inf = new T02_srch_eng_inf();
	    	
	        ArrayList t02_parm_elmtList = new ArrayList();
	        ArrayList t02_crlt_srchList = new ArrayList();
	        ArrayList t02_srch_eng_parmList = new ArrayList();
	        
	        try {
				t02_parm_elmtList = t02_parm_elmtDAO.getT02_parm_elmtList(
						sqlMap, t02_parm_elmt, getStartRec(t02_parm_elmt.getIntPage()),
						getIntPageSize());

				// The engine key is set on the parameter-element bean after its list has been
				// fetched, so that fetch does not filter by engine.
				t02_parm_elmt.setSrchengkey(srchengkey);
				
				t02_srch_eng_parm.setSrchengkey(srchengkey);
				
				//取得引擎参数项根据主键列表信息
				t02_srch_eng_parmList = t02_srch_eng_parmDAO.getAvp_in_parmList(sqlMap, t02_srch_eng_parm);

				//取得引擎名称
				t02_srch_eng_inf = t02_srch_eng_infDAO.getT02_srch_eng_infInfomation(sqlMap, srchengkey);
		        // getT02_srch_eng_infInfomation returns the record whose name is shown and whose
		        // category list is walked below.
		        request.setAttribute("engName", t02_srch_eng_inf.getSrchengname());
		        
				HashMap inputVoMap = null;
		        // The number of entries in the map built here decides whether getInputButtonHtml
		        // adds the "更多>>" button.
		        inputVoMap = this.getInputMap(t02_srch_eng_parmList,request);
		        
				// 取得条件查询语句
		        ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
	            // The input HTML list, with the query and reset buttons appended last, is handed
	            // to the "parmUtils" bean together with the strings "1" and Integer 1.
	            String condHtmlStr = pu.getCondHtmlStr(getInputHtml(request,t02_srch_eng_parmList, inputVoMap), "1",Integer.valueOf("1"),t02_srch_eng_parmList);

	            request.setAttribute("condHtmlStr",condHtmlStr);
	         // 关联
	            StringBuffer crltHtml = new StringBuffer();
	            // 查询分类
	            StringBuffer sb = new StringBuffer("");
	            // The tab panel markup is built in sb, while crltHtml collects the per-category
	            // search-link blocks.
	            sb.append("<div class='awp_tabpanel'>\r\n");
	            sb.append("<table>\r\n");
	            //分类
	            sb.append("<tr>\r\n");
	            // Categories come from the engine record loaded above, not from a separate
	            // category query.
	            List cateList = t02_srch_eng_inf.getSrchCateKeyList();
	            if(cateList != null && !cateList.isEmpty()){
		            for(int i = 0; i < cateList.size(); i++){
		            	T02_srch_cate entity = (T02_srch_cate)cateList.get(i);
		            	// The first category is preselected: its key goes into the form and its
		            	// block uses class "displayRow", while later blocks use "hiddenRow".
		            	if(i == 0){
		            		((T02_srch_eng_infActionForm)actionForm).setSrchcatekey(entity.getSrchcatekey());
	            			crltHtml.append(getinputcrlt_srch(entity.getSrchInfoList(), entity.getSrchcatekey(), "displayRow", request));
	            			crltHtml.append("\r\n");
	            		}
		            	else{
			 				crltHtml.append(getinputcrlt_srch(entity.getSrchInfoList(), entity.getSrchcatekey(), "hiddenRow", request));
		 				}
		 				
		            	// Each tab cell's id is the category key, matching the key passed to
		            	// initRadio in its link.
		            	sb.append("<td id='"+entity.getSrchcatekey()+"'>\r\n");
		            	// ResponseUtils.filter escapes HTML special characters in the category
		            	// name before it is placed in the markup.
		            	sb.append("<a  onClick=\"initRadio('"+entity.getSrchcatekey()+"')\">"+ResponseUtils.filter(entity.getSrchcatename())+"</a>");
		            	sb.append("</td>");
		            	// A line break follows every category block, the first one getting two.
		            	crltHtml.append("\r\n");
		            }
		            // The closing tags are added only when categories exist; with none, sb holds
		            // only the opening div, table and row tags.
		            sb.append("</tr>\r\n");
		            sb.append("</table>\r\n");
		            sb.append("</div>\r\n");
	            }
	            
				// The tab row is exposed as "caltHtml" and the search-link blocks as "crltHtml".
				request.setAttribute("caltHtml", sb.toString());
				request.setAttribute("crltHtml", crltHtml.toString());
			} catch (Exception e) {
				e.printStackTrace();
				errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "引擎应用相关信息失败！"));
				saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
	        
	        return actionMapping.findForward("success");
		}
	
	/**
	 * 取得条件结构
	 * @param srltInfoList
	 * @param request
	 * @return
	 */
	public String getinputcrlt_srch(List srltInfoList, String srchcatekey, String className, HttpServletRequest request)
	{
		// Returns one HTML table of search links for a category, with class className and id
		// "srchinfo" plus the category key, or "" when the list is null or empty.
		Authorization auth = this.getAuthorization(request);
		String contextPath = request.getContextPath();
		// The user's show style picks the skin folder for the icon, for example
		// "/skin/blue/images/icon/to_icon05.png" when the style is "blue".
		String style = auth.getT00_user().getShowstyle();
		
		StringBuffer result = new StringBuffer("");
		result.append("<div class='awp_title'>\r\n");
		// With no searches the method returns "" at once, so not even the opening title div is
		// emitted.
		if(srltInfoList != null && !srltInfoList.isEmpty()){
			result.append("<table class='").append(className).append("'  id='srchinfo"+srchcatekey+"'>\r\n");
			result.append("<tr>");
			// The cell id joins the category key and the first search's tplakey; for category "C1"
			// and tplakey "T5" it is "C1,T5".
			result.append("<td id=\""+(srchcatekey + "," + ((T02_srch_inf)srltInfoList.get(0)).getTplakey())+"\">");
			for(int j = 0; j < srltInfoList.size(); j++){
				T02_srch_inf srltEntity = (T02_srch_inf)srltInfoList.get(j);
				// Each link calls initSearchValue with the category key, its own tplakey and their
				// comma-joined pair, and the search name is escaped with ResponseUtils.filter.
				result.append("<img src=\""+contextPath+"/skin/"+style+"/images/icon/to_icon05.png\" />" ).append("<a onclick=\"initSearchValue('"+srchcatekey+"','"+srltEntity.getTplakey()+"','"+(srchcatekey + "," + srltEntity.getTplakey())+"',this)\">" ).append(ResponseUtils.filter(srltEntity.getSrchname())).append("</a>\r\n");
			}
			result.append("</td>\r\n");
			result.append("</tr>\r\n");
			result.append("</table>\r\n");
			result.append("</div>\r\n");
		}else{
			return "";
		}
		return result.toString();
	}
	
	/**
	 * 根据参数列表生成条件输入项的HTML，并追加按钮行
	 * 
	 * @return 输入项HTML列表
	 */
    public ArrayList getInputHtml(HttpServletRequest request,ArrayList parmList, HashMap inputVoMap) {
        // Each parameter in order has its input HTML generated by a bean looked up from its
        // sysinparmkey, and the button row is added as the final entry.
        ArrayList inputList = new ArrayList();
        I_InputHtml inputHtml = null;
        Iterator iter = parmList.iterator();
        while (iter.hasNext()) {
            Avp_in_parm avp_in_parm = (Avp_in_parm)iter.next();
            // The bean name is "parm_" plus the key, so a sysinparmkey of "101" looks up
            // "parm_101".
            inputHtml = (I_InputHtml) this.context.getBean("parm_"
                    + avp_in_parm.getSysinparmkey());
            ArrayList tmpInpuHtmlList = inputHtml.getInputHtml(request,avp_in_parm, inputVoMap);
            // A null result from a generator adds nothing, so a parameter can produce no input
            // without breaking the list.
            if(null != tmpInpuHtmlList){
                inputList.addAll(tmpInpuHtmlList);
            }
        }
        // The "更多>>" button is requested only when inputVoMap has more than one entry: size 2
        // shows it, size 1 does not.
        inputList.add(getInputButtonHtml(inputVoMap.size() > 1));
        return inputList;
    }
    
    /**
     * 生成查询、重置按钮，需要时追加"更多"按钮
     * 
     * @param isDispButton
     * @return
     */
    public String getInputButtonHtml(boolean isDispButton) {
        // Builds the button row: an empty centered cell, then a left cell holding the query
        // button, the reset button and, when requested, the toggle button.
        StringBuffer sb = new StringBuffer();
        // The leading empty cell keeps the buttons aligned with the input rows above them.
        sb.append(AvpPageUtils.addTdHtml("", AvpPageUtils.CENTER)); 
        sb.append("<td align='left' nowrap='nowrap'>");
        sb.append("&nbsp;");
        sb.append(getQryButtonHtml("查 询","search"));
        sb.append("&nbsp;");
        sb.append(AvpPageUtils.getResetButtonHtml());
        sb.append("&nbsp;");
        // The toggle button calls viewCond with "viewCondId" and "tbl".
        if(isDispButton)
            sb.append("<input type='button' value='更多>>' id='viewCondId' style='display:inline' onclick=\"viewCond('viewCondId', 'tbl');\" > ");
        sb.append("</td>");

        return sb.toString();
    }
    
    /**
     * Builds the query button; ("查 询", "search") gives a button named "avp_query" whose onClick
     * runs "search()".
     */
    public static String getQryButtonHtml(String value, String js_func) {
        return "<input type='button' value='" + value
                + "' name='avp_query' onClick=\"" 
                + js_func + "(" + ")\" />";
    }
                         
}
