/*
 * Handles the Struts actions that maintain template records keyed by tplakey: paged lists,
 * base-attribute editing, approval and publishing, withdrawal and back-out, a deep copy of a
 * template with all of its child rows, and a document export. execute picks one handler from the
 * mapping parameter. Each handler reads the form and request, calls DAOs fetched from the shared
 * bean context through the inherited sqlMap, puts lists and option lists into request attributes,
 * and returns a named forward, saving any errors as messages. The add and modify screens set the
 * session attribute tplatype, which is read when the base record is first inserted. Handlers that
 * start a transaction end it in a finally block.
 */
package com.privevel.avp.template.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.common.AvpCacheMgr;
import com.privevel.avp.services.AvpBaseService;
import com.privevel.avp.template.dao.T02_cond_subDAO;
import com.privevel.avp.template.dao.T02_jump_tpDAO;
import com.privevel.avp.template.dao.T02_page_in_valDAO;
import com.privevel.avp.template.dao.T02_parm_subDAO;
import com.privevel.avp.template.dao.T02_tp_bas_infDAO;
import com.privevel.avp.template.dao.T02_tp_cus_actionDAO;
import com.privevel.avp.template.dao.T02_tp_disp_rstDAO;
import com.privevel.avp.template.dao.T02_tp_exec_qryDAO;
import com.privevel.avp.template.dao.T02_tp_exec_rstDAO;
import com.privevel.avp.template.dao.T02_tp_in_parmDAO;
import com.privevel.avp.template.dto.T02_cond_sub;
import com.privevel.avp.template.dto.T02_jump_tp;
import com.privevel.avp.template.dto.T02_page_in_val;
import com.privevel.avp.template.dto.T02_parm_sub;
import com.privevel.avp.template.dto.T02_tp_bas_inf;
import com.privevel.avp.template.dto.T02_tp_cus_action;
import com.privevel.avp.template.dto.T02_tp_disp_rst;
import com.privevel.avp.template.dto.T02_tp_exec_qry;
import com.privevel.avp.template.dto.T02_tp_exec_rst;
import com.privevel.avp.template.dto.T02_tp_in_parm;
import com.privevel.bmp.platform.dao.T00_toolDAO;
import com.privevel.bmp.platform.dto.T00_tool;
import com.privevel.common.Authorization;
import com.privevel.common.OperateLog;
import com.privevel.common.Template;
import com.privevel.common.util.DateUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

/**
 * Every handler works through the inherited context, cm cache manager and sqlMap. The class
 * declares no fields of its own, so per-request data lives only in the form, the request and the
 * session.
 */
public class T02_tp_bas_infAction extends AvpBaseAction {

	/**
	 * Runs preExecute first and keeps its forward as the default result. A handler replaces that
	 * forward only when the mapping parameter matches one of the action names below, compared
	 * without regard to case. An unmatched name therefore returns whatever preExecute returned.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		ActionForward myforward = null;
		String myaction = mapping.getParameter();
		
		myforward = preExecute(mapping, form, request, response);
		
		// preExecute signals that the request must stop by setting goWayFlag to the string
		// "false"; when it does, no handler runs.
		if ("false".equals(request.getAttribute("goWayFlag"))) return myforward;
	
		// This test stands on its own while the rest form one else-if chain. Since all the names
		// differ, at most one handler runs for a request.
		if ("getT02_tp_bas_infList".equalsIgnoreCase(myaction)){
        	myforward = performGetT02_tp_bas_infList(mapping, form, request, response);
        }
		if ("getT02_tp_bas_infVindList".equalsIgnoreCase(myaction)){
        	myforward = performGetT02_tp_bas_infVindList(mapping, form, request, response);
        }else
        if ("addT02_tp_bas_inf".equalsIgnoreCase(myaction)){
        	myforward = performAddT02_tp_bas_inf(mapping, form, request, response);
        }else
        if ("addT02_tp_bas_infDo".equalsIgnoreCase(myaction)){
        	myforward = performAddT02_tp_bas_infDo(mapping, form, request, response);
        }else
        if ("modifyT02_tp_bas_inf".equalsIgnoreCase(myaction)){
        	myforward = performModifyT02_tp_bas_inf(mapping, form, request, response);
        }else
        if ("modifyT02_tp_bas_infDo".equalsIgnoreCase(myaction)){
        	myforward = performModifyT02_tp_bas_infDo(mapping, form, request, response);
        }else
        if ("t02_jump_tp_achive".equalsIgnoreCase(myaction)){
        	myforward = t02_jump_tp_achive(mapping, form, request, response);
        }else
        if ("deleteT02_tp_bas_infDo".equalsIgnoreCase(myaction)){
        	myforward = performDeleteT02_tp_bas_infDo(mapping, form, request, response);
        }else
        if ("getT02_tp_bas_infDisp".equalsIgnoreCase(myaction)){
        	myforward = performGetT02_tp_bas_infDisp(mapping, form, request, response);
        }else
        if("getT02_tp_bas_infSubmit".equalsIgnoreCase(myaction)){
        	myforward = performGetT02_tp_bas_infSubmit(mapping, form, request, response);
        }else
        if("getT02_tp_bas_infRecSubmit".equalsIgnoreCase(myaction)){
        	myforward = performGetT02_tp_bas_infSubmit(mapping, form, request, response);
        }else
        if("getT02_tp_bas_infApplySubmit".equalsIgnoreCase(myaction)){
        	myforward = performGetT02_tp_bas_infSubmit(mapping, form, request, response);
        }else
        if("getT02_tp_bas_infdel".equalsIgnoreCase(myaction)){
        	// The getT02_tp_bas_infdel name is served by performDelT02_typ_bas_infDo_tpla_stat,
        	// the handler that checks drill-down references and then stops the templates.
        	myforward = performDelT02_typ_bas_infDo_tpla_stat(mapping, form, request, response);
        }else
        if("getT02_tpla_all_info".equalsIgnoreCase(myaction)){
        	myforward = getT02_tpla_all_info(mapping, form, request, response);
        }else
        if(("getT02_tp_bas_infDto".equalsIgnoreCase(myaction))){
			myforward = baseAttrFormGetT02_tp_bas_infDTO(mapping, form, request, response);
  		}else
  		if(("addT02_tp_bas_infBase".equalsIgnoreCase(myaction))){
			myforward = baseAttrFormAddT02_tp_bas_infDTO(mapping, form, request, response);
  		}else
  		if(("modifyT02_tp_bas_infBase".equalsIgnoreCase(myaction))){
			 myforward = baseAttrFormModifyT02_tp_bas_infDTO(mapping, form, request, response);
  		}else
		if ("getT02_tp_bas_queryInfList".equalsIgnoreCase(myaction)){
			myforward = performGetT02_tp_bas_queryInfList(mapping, form, request, response);
		}else
        if ("getT09_trp_tpla_infList".equalsIgnoreCase(myaction)){
         	myforward = performGetT09_trp_tpla_infList(mapping, form, request, response);
        }else
        if(("modifyTpla_copy".equalsIgnoreCase(myaction))){
			myforward = baseAttrFormModifyTpla_copy(mapping, form, request, response);
  		}else
        if(("exportT02_tpla_all_infoDoc".equalsIgnoreCase(myaction))){
			myforward = exportT02_tpla_all_infoDoc(mapping, form, request, response);
  		}else
  		if("getT02_tp_bas_infExportList".equalsIgnoreCase(myaction)){
          	myforward = performGetT02_tp_bas_infExportList(mapping, form, request, response);
        }else
        if ("modifyT02_tp_scriptcd".equalsIgnoreCase(myaction)){
         	myforward = performModifyT02_tp_scriptcd(mapping, form, request, response);
        }else
        if ("modifyT02_tp_scriptcdDo".equalsIgnoreCase(myaction)){
            myforward = performModifyT02_tp_scriptcdDo(mapping, form, request, response);
        }else
        if ("getT02_tp_bas_infProduct".equalsIgnoreCase(myaction)){
            myforward = performGetT02_tp_bas_infProduct(mapping, form, request, response);
        }else
        if ("getT02_tp_bas_infProductDo".equalsIgnoreCase(myaction)){
            myforward = performGetT02_tp_bas_infProductDo(mapping, form, request, response);
        }else
        if (("getT02_tp_bas_infProductList").equalsIgnoreCase(myaction)){
            myforward = performGetT02_tp_bas_infProductList(mapping, form, request, response);
        }else
        if ("updateTplareqstat2request".equalsIgnoreCase(myaction)){
           myforward = performUpdateTplareqstat2request(mapping, form, request, response);
        }else
        if ("setTpla_ts_backDo".equalsIgnoreCase(myaction)){
            myforward = performSetTpla_ms_backDo(mapping, form, request, response);
        }else
        if ("tpla_backexec_mylist".equalsIgnoreCase(myaction)){
            myforward = performTpla_backexec_mylistDo(mapping, form, request, response);
        }else
        if ("tpla_backexec_list".equalsIgnoreCase(myaction)){
            myforward = performTpla_backexec_listDo(mapping, form, request, response);
        }else
        if ("tpla_backexec_delete".equalsIgnoreCase(myaction)){
            myforward = performTpla_backexec_deleteDo(mapping, form, request, response);
        }
		return myforward;
	}
	
	/**
	 * Lists templates one page at a time for the main list screen. getSearchObject supplies the
	 * search state, given the count statement name and this action's URL. The form's values are
	 * then copied over that state before the paged DAO query runs.
	 */
	public ActionForward performGetT02_tp_bas_infList(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();
		// A TreeMap keeps the sort options ordered by column key (CREATEDATE, DISPSEQ, TPLACATECD,
		// TPLANAME) whatever the insertion order. The values are the labels shown in the sort
		// drop-down.
		TreeMap sortMap = new TreeMap();		
		 sortMap.put("TPLANAME", "模型名称");
		 sortMap.put("TPLACATECD", "模型类别");
		 sortMap.put("CREATEDATE", "创建时间");
		 
		 sortMap.put("DISPSEQ", "显示序号");
		 
		LinkedHashMap flagMap = new LinkedHashMap();
		
		ArrayList t02_tp_bas_infList = new ArrayList();
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
		// On this screen the flag drop-down is built with codes "1" and "4" as the second argument
		// to getOptionsListByMap. The maintenance lists pass "2" and "3" instead.
		HashMap initFlagMap = new HashMap();
            initFlagMap.put("1", "");
            initFlagMap.put("4", "");
        
        // speckey is only echoed back as a request attribute, so the view can keep it across the
        // search.
        String speckey = request.getParameter("speckey");
        request.setAttribute("speckey",speckey);
		
		HashMap busstypecdMap = new HashMap();
		
		try {
	    	flagMap = cm.getMapFromCache("T12002");  
	        T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
	    	String[] tmpStr = {};
	    	// The creator filter is held raw, turned into a quoted SQL IN list for the query, and
	    	// put back at the end so the form redisplays what was typed. For example "ann,bob" is
	    	// queried as 'ann','bob'.
	    	String creator = form.getCreator();
	        if(StringUtils.isNotBlank(form.getCreator())){
	        	form.setCreator(toSqlInList(form.getCreator()));
	        }
	    	// An empty selection array replaces any tplakeys left on the form from a previous
	    	// submit, so the page starts with no rows checked.
	    	form.setTplakeys(tmpStr);
	    	// The URL is the context path, then "/avp", the mapping path and ".do". For example,
	    	// context /ctx with mapping path /template/list gives /ctx/avp/template/list.do.
	    	// getSearchObject receives it together with the count statement that sizes the paging.
	    	String url = request.getContextPath() + "/avp" + actionMapping.getPath() + ".do";
	        t02_tp_bas_inf = (T02_tp_bas_inf) getSearchObject(t02_tp_bas_inf, request,form, "getT02_tp_bas_infListCount", url);
			
	        // newsearchflag is compared without a null check, so getSearchObject must return an
	        // object with it set. The value "1" marks a fresh search, whose criteria are saved for
	        // later page turns.
	        if (t02_tp_bas_inf.getNewsearchflag().equals("1")) saveSearchObject(t02_tp_bas_inf, request);
	        
			// PropertyUtils.copyProperties copies from its second argument into its first. Here
			// the form, carrying the converted creator list, overwrites the search object after
			// that object was saved.
			PropertyUtils.copyProperties(t02_tp_bas_inf, form);
			
			// getStartRec turns the current page number into the first row to fetch, and
			// getIntPageSize gives the page length.
			t02_tp_bas_infList = t02_tp_bas_infDAO.getT02_tp_bas_infList(sqlMap,t02_tp_bas_inf, getStartRec(t02_tp_bas_inf.getIntPage()),getIntPageSize());
			t02_tp_bas_infDAO.getT02_tp_bas_inf_distinct_busstypecd(sqlMap);
			
			form.setCreator(creator);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
		}
		
		request.setAttribute("busstypecd", t02_tp_bas_inf.getBusstypecd());	
		request.setAttribute("sortMap",getOptionsListByMap(sortMap, null, true));
		request.setAttribute("flagMap", getOptionsListByMap(flagMap, initFlagMap, true));
		request.setAttribute("t02_tp_bas_infList", t02_tp_bas_infList);
		request.setAttribute("busstypecdMap", getOptionsListByMap(busstypecdMap, null, true));//busstypecd
		return actionMapping.findForward("success");
	}
	
	/**
	 * Runs the same search as the main list, including the saved-search handling, but without
	 * paging, so the export gets the full result.
	 */
	public ActionForward performGetT02_tp_bas_infExportList(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
 		ActionErrors errors = new ActionErrors();
 		TreeMap sortMap = new TreeMap();		
 		 sortMap.put("TPLANAME", "模型名称");
 		 sortMap.put("TPLACATECD", "模型类别");
 		 sortMap.put("CREATEDATE", "创建时间");
 		 
 		 sortMap.put("DISPSEQ", "显示序号");
 		 
 		LinkedHashMap flagMap = new LinkedHashMap();
 		
 		ArrayList t02_tp_bas_infList = new ArrayList();
 		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
 		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
 		HashMap initFlagMap = new HashMap();
         initFlagMap.put("1", "");
         initFlagMap.put("4", "");
         
         String speckey = request.getParameter("speckey");
         request.setAttribute("speckey",speckey);
 		
 		HashMap busstypecdMap = new HashMap();
 		
 		try {
 	    	flagMap = cm.getMapFromCache("T12002");  
 	        T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
 	    	String[] tmpStr = {};
 	    	String creator = form.getCreator();
 	        if(StringUtils.isNotBlank(form.getCreator())){
 	        	form.setCreator(toSqlInList(form.getCreator()));
 	        }
 	    	form.setTplakeys(tmpStr);
 	    	String url = request.getContextPath() + "/avp" + actionMapping.getPath() + ".do";
 	        t02_tp_bas_inf = (T02_tp_bas_inf) getSearchObject(t02_tp_bas_inf, request,form, "getT02_tp_bas_infListCount", url);
 			
 	        if (t02_tp_bas_inf.getNewsearchflag().equals("1")) saveSearchObject(t02_tp_bas_inf, request);
 	        
 			PropertyUtils.copyProperties(t02_tp_bas_inf, form);
 			
 			// The widest int range is passed as start and size instead of getStartRec and
 			// getIntPageSize, so the query is not cut to the current page window.
 			t02_tp_bas_infList = t02_tp_bas_infDAO.getT02_tp_bas_infList(sqlMap,t02_tp_bas_inf, Integer.MIN_VALUE,Integer.MAX_VALUE);
 			t02_tp_bas_infDAO.getT02_tp_bas_inf_distinct_busstypecd(sqlMap);	
 			String key = null;
 			String value = null;
 			
 			form.setCreator(creator);
 		} catch (Exception e) {
 			e.printStackTrace();
 			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
             saveMessages(request, errors);
             return actionMapping.findForward("failure");
 		}
 		
 		request.setAttribute("busstypecd", t02_tp_bas_inf.getBusstypecd());
 		request.setAttribute("sortMap",getOptionsListByMap(sortMap, null, true));
 		request.setAttribute("flagMap", getOptionsListByMap(flagMap, initFlagMap, true));
 		request.setAttribute("t02_tp_bas_infList", t02_tp_bas_infList);
 		request.setAttribute("busstypecdMap", getOptionsListByMap(busstypecdMap, null, true));//busstypecd
 		return actionMapping.findForward("success");
 	}

	
	/**
	 * Prepares the base-attribute edit form. It fills option lists from the cache and loads the
	 * stored record when a tplakey is known. It then splits the stored result-mode string into
	 * checkbox fields and gives empty fields their defaults.
	 */
	public ActionForward baseAttrFormGetT02_tp_bas_infDTO(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();
		// An empty tplakey parameter falls back to the request attribute of that name, which the
		// base-attribute add and modify handlers set.
		String tplakey = StringUtils.isEmpty(request.getParameter("tplakey"))?(String)request.getAttribute("tplakey"):request.getParameter("tplakey"); 
		String busstypecd = request.getParameter("busstypecd"); 
		String tplatype = request.getParameter("tplatype");
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
		LinkedHashMap resuleDTMap = new LinkedHashMap ();
		LinkedHashMap isdispMap = new LinkedHashMap ();
		LinkedHashMap condtypeMap = new LinkedHashMap ();
		LinkedHashMap qryconncdMap = new LinkedHashMap ();
		LinkedHashMap applytypeMap =new LinkedHashMap ();
		HashMap parMap = new HashMap();
		parMap.put("tplakey", tplakey);
		parMap.put("busstypecd", busstypecd);
		
		try {
			T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
			// tplatype is set from the request parameter before the record copy, so the stored
			// value overwrites it whenever a record is loaded.
			form.setTplatype(tplatype);
			applytypeMap = cm.getMapFromCache("T12027");
			resuleDTMap = cm.getMapFromCache("T12003");
			isdispMap=cm.getMapFromCache("T10002");
			condtypeMap=cm.getMapFromCache("T12018");
			qryconncdMap=cm.getMapFromCache("t01_db_link");
			LinkedHashMap querytypeMap=cm.getMapFromCache("T12019");
			request.setAttribute("qryconncdMap", getOptionsListByMap(qryconncdMap, null, false));
			request.setAttribute("querytypeMap", getOptionsListByMap(querytypeMap, null, false));
			LinkedHashMap pagetypeMap=cm.getMapFromCache("T12020");
			request.setAttribute("pagetypeMap", getOptionsListByMap(pagetypeMap, null, false));
			request.setAttribute("applytypeMap", getOptionsListByMap(applytypeMap, null, false));
			// A blank key means a new template: no record is read, and only the defaults below
			// fill the form.
			if(StringUtils.isNotBlank(tplakey)){
				t02_tp_bas_inf = t02_tp_bas_infDAO.getT02_tp_bas_infBaseDto(sqlMap,parMap);
				PropertyUtils.copyProperties(form, t02_tp_bas_inf);
				
				// The stored rsltmode is a string of '0'/'1' flags. When it has at least 12
				// characters, each of the first 12 goes to rsltmode1..rsltmode12, so
				// "101000000000" sets rsltmode1 and rsltmode3 to "1". Shorter strings leave the
				// checkbox fields as they were copied.
				if(t02_tp_bas_inf.getRsltmode()!=null && t02_tp_bas_inf.getRsltmode().length()>11){
					form.setRsltmode1(t02_tp_bas_inf.getRsltmode().substring(0,1));
					form.setRsltmode2(t02_tp_bas_inf.getRsltmode().substring(1,2));
					form.setRsltmode3(t02_tp_bas_inf.getRsltmode().substring(2,3));
					form.setRsltmode4(t02_tp_bas_inf.getRsltmode().substring(3,4));
					form.setRsltmode5(t02_tp_bas_inf.getRsltmode().substring(4,5));
					form.setRsltmode6(t02_tp_bas_inf.getRsltmode().substring(5,6));
					form.setRsltmode7(t02_tp_bas_inf.getRsltmode().substring(6,7));
					form.setRsltmode8(t02_tp_bas_inf.getRsltmode().substring(7,8));
					form.setRsltmode9(t02_tp_bas_inf.getRsltmode().substring(8,9));
					form.setRsltmode10(t02_tp_bas_inf.getRsltmode().substring(9,10));
					form.setRsltmode11(t02_tp_bas_inf.getRsltmode().substring(10,11));
					form.setRsltmode12(t02_tp_bas_inf.getRsltmode().substring(11,12));
				}
			}
			
			// Defaults for a blank form are isdisp "1", pagerecnum "200", ispage "1", condtype "2"
			// and condnum 100. condnum is an Integer, so only null triggers its default; the
			// empty-string test never does.
			if (form.getIsdisp()==null || "".equals(form.getIsdisp())) form.setIsdisp("1");
			
			if (form.getPagerecnum()==null || "".equals(form.getPagerecnum())) form.setPagerecnum("200");
			
			if (form.getIspage()==null || "".equals(form.getIspage())) form.setIspage("1");
			
			if (form.getCondtype()==null || "".equals(form.getCondtype())) form.setCondtype("2");
			
			if (form.getCondnum()==null || "".equals(form.getCondnum())) form.setCondnum(new Integer(100));
			
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
		}
		//滚动屏幕
		LinkedHashMap rsltmodeMap=cm.getMapFromCache("T12308");
		// The result-mode map reaches the view as the cached map itself, not through
		// getOptionsListByMap. It is also read outside the try block, so a cache error here does
		// not become a failure forward.
		request.setAttribute("rsltmodeMap", rsltmodeMap);
		request.setAttribute("resuleDTMap", getOptionsListByMap(resuleDTMap, null, false));
		request.setAttribute("isdisp", getOptionsListByMap(isdispMap, null, false));
		
		request.setAttribute("condtypeMap", getOptionsListByMap(condtypeMap, null, false));
		request.setAttribute("tplakey", tplakey);
		return actionMapping.findForward("success");
	}
	
	/**
	 * Expects a selection whose first entry has the form "key||type". It passes the key and
	 * business type to the next view, reads the record's result display type, and stores the type
	 * part in the session as tplatype for a later base-attribute save.
	 */
	public ActionForward baseAttrFormModifyT02_tp_bas_infDTO(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
		ActionErrors errors = new ActionErrors();
		HttpSession session = request.getSession();
		// commons-lang split treats each '|' as a separator and merges adjacent ones, so "1001||2"
		// gives ["1001","2"]. These lines run before the try block. An empty selection, or an
		// entry without a type part, throws out of the method instead of reaching the failure
		// forward.
		String tplakey = form.getTplakeys()[0].toString();
		String[] tplakeyStr = StringUtils.split(tplakey,"||");
		String busstypecd =  request.getParameter("busstypecd");
		request.setAttribute("tplakey", tplakeyStr[0]);
		request.setAttribute("busstypecd", busstypecd);
		// The old session tplatype is cleared here, but the new one is stored only after the
		// record lookup succeeds. A failed lookup therefore leaves the session without the new
		// type.
		if(session.getAttribute("tplatype")!=null && !"".equals(session.getAttribute("tplatype"))){
			session.removeAttribute("tplatype");
		}
		
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
		try{
			t02_tp_bas_inf = t02_tp_bas_infDAO.getT02_tp_bas_infDisp(sqlMap,tplakeyStr[0]);
		}catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
		}
		session.setAttribute("tplatype", tplakeyStr[1]);
		
		// The view receives the record's result display type. The rest of the record is not
		// exposed here.
		request.setAttribute("rsltdisptype", t02_tp_bas_inf.getRsltdisptype());
		return actionMapping.findForward("success");	
	}
	
	/**
	 * Maintenance list. Converts the creator filter, restores the saved search state, applies a
	 * newest-first default sort, and queries one page through the Vind list statement.
	 */
	public ActionForward performGetT02_tp_bas_infVindList(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();
		HttpSession session = request.getSession();
		TreeMap sortMap = new TreeMap();		
		 sortMap.put("TPLANAME", "模型名称");
		 sortMap.put("CREATEDATE", "创建时间");
		
		ArrayList t02_tp_bas_infList = new ArrayList();
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
		LinkedHashMap flagMap = cm.getMapFromCache("T12002");
		HashMap initFlagMap = new HashMap();
		initFlagMap.put("2", "");
		initFlagMap.put("3", "");
		LinkedHashMap tplatypeMap = cm.getMapFromCache("T12001");
		
		try {
	
	        T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
		    String creator = form.getCreator();
	        if(StringUtils.isNotBlank(creator)){
	        	form.setCreator(toSqlInList(creator));
	        }
		    String[] tmpStr = {};    
	    	form.setTplakeys(tmpStr);

	        String url = request.getContextPath() + "/avp" + actionMapping.getPath() + ".do";
	        t02_tp_bas_inf = (T02_tp_bas_inf) getSearchObject(t02_tp_bas_inf, request,form, "getT02_tp_bas_infVindListCount", url);
			if (t02_tp_bas_inf.getNewsearchflag().equals("1")) saveSearchObject(t02_tp_bas_inf, request);
			// With no sort direction chosen, the query sorts by CREATEDATE descending.
			if (StringUtils.isBlank(t02_tp_bas_inf.getSort_type())) {
				t02_tp_bas_inf.setSort("CREATEDATE");
				t02_tp_bas_inf.setSort_type("desc");
			}
			
			t02_tp_bas_infList = t02_tp_bas_infDAO.getT02_tp_bas_infVindList(sqlMap,t02_tp_bas_inf, getStartRec(t02_tp_bas_inf.getIntPage()),getIntPageSize());
			// When the form had no direction, the default is blanked again before the search
			// object is copied back into the form, so the view shows no direction chosen. This
			// copy runs from search object to form, the reverse of the main list.
			if (StringUtils.isBlank(form.getSort_type())) t02_tp_bas_inf.setSort_type("");
			PropertyUtils.copyProperties(form, t02_tp_bas_inf);
			form.setCreator(creator);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
	        saveMessages(request, errors);
	        return actionMapping.findForward("failure");
		}
		request.setAttribute("busstypecd", t02_tp_bas_inf.getBusstypecd());	
		request.setAttribute("sortMap",getOptionsListByMap(sortMap, null, true));
		request.setAttribute("flagMap", getOptionsListByMap(flagMap, initFlagMap, true));
		request.setAttribute("tplatypeMap", getOptionsListByMap(tplatypeMap, null, true));
		request.setAttribute("t02_tp_bas_infList", t02_tp_bas_infList);
		return actionMapping.findForward("success");
	}

	/**
	 * Saves the base attributes. Builds the result-mode flag string from request parameters and
	 * defaults dispseq. It then inserts a new template when the form has no key, or updates the
	 * existing row. The saved row's key and type go to the next view.
	 */
	public ActionForward baseAttrFormAddT02_tp_bas_infDTO(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
		


		try {
			
			T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
			PropertyUtils.copyProperties(t02_tp_bas_inf, form);
			//滚动屏幕
			char[]  rsltmode = {'0','0','0','0','0','0','0','0','0','0','0','0','0','0','0','0'};
			// The flag string always has 16 characters, and only the first 12 can be set. Each
			// position becomes '1' when its rsltmodeN parameter is exactly "1". With rsltmode1=1
			// and rsltmode3=1 the stored value is "1010000000000000", which the edit form later
			// splits back into twelve checkboxes.
			if(request.getParameter("rsltmode1")!=null &&  "1".equals(request.getParameter("rsltmode1"))) rsltmode[0]='1';
			if(request.getParameter("rsltmode2")!=null &&  "1".equals(request.getParameter("rsltmode2"))) rsltmode[1]='1';
			if(request.getParameter("rsltmode3")!=null &&  "1".equals(request.getParameter("rsltmode3"))) rsltmode[2]='1';
			if(request.getParameter("rsltmode4")!=null &&  "1".equals(request.getParameter("rsltmode4"))) rsltmode[3]='1';
			if(request.getParameter("rsltmode5")!=null &&  "1".equals(request.getParameter("rsltmode5"))) rsltmode[4]='1';
			if(request.getParameter("rsltmode6")!=null &&  "1".equals(request.getParameter("rsltmode6"))) rsltmode[5]='1';
			if(request.getParameter("rsltmode7")!=null &&  "1".equals(request.getParameter("rsltmode7"))) rsltmode[6]='1';
			if(request.getParameter("rsltmode8")!=null &&  "1".equals(request.getParameter("rsltmode8"))) rsltmode[7]='1';
			if(request.getParameter("rsltmode9")!=null &&  "1".equals(request.getParameter("rsltmode9"))) rsltmode[8]='1';
			if(request.getParameter("rsltmode10")!=null &&  "1".equals(request.getParameter("rsltmode10"))) rsltmode[9]='1';
			if(request.getParameter("rsltmode11")!=null &&  "1".equals(request.getParameter("rsltmode11"))) rsltmode[10]='1';
			if(request.getParameter("rsltmode12")!=null &&  "1".equals(request.getParameter("rsltmode12"))) rsltmode[11]='1';
			t02_tp_bas_inf.setRsltmode(new String(rsltmode));
			
			// An empty display sequence is stored as "0", so later integer parsing of dispseq sees
			// a number.
			if(t02_tp_bas_inf.getDispseq()==null || "".equals(t02_tp_bas_inf.getDispseq())) t02_tp_bas_inf.setDispseq("0");
			
			int row = -1;
            Authorization auth = getAuthorization(request);
            // A blank key marks a new template. A key is drawn from the t02_tp_bas_inf__tplakey
            // sequence, and status "0" and request status "1" are fixed. Creator, creation date
            // and the name passed through StringFilter are recorded before the insert.
            if(StringUtils.isBlank(t02_tp_bas_inf.getTplakey())){
            	String tplakey= getSequenceNextVal("t02_tp_bas_inf__tplakey");
	        	t02_tp_bas_inf.setTplakey(tplakey);
	        	// The type comes from the session: "1" after performAddT02_tp_bas_inf, or the
	        	// selected type after the modify handler. If neither screen ran in this session,
	        	// the new row gets a null type.
	        	t02_tp_bas_inf.setTplatype((String)request.getSession().getAttribute("tplatype"));
	        	t02_tp_bas_inf.setTplastat("0");
	        	t02_tp_bas_inf.setTplareqstat("1");
	        	t02_tp_bas_inf.setCreator(auth.getT00_user().getUsername());
            	t02_tp_bas_inf.setCreatedate(DateUtils.getCurrDate());
            	t02_tp_bas_inf.setTplaname(com.privevel.common.util.StringUtils.StringFilter(form.getTplaname()));
            	row=t02_tp_bas_infDAO.insertT02_tp_bas_infAll(sqlMap, t02_tp_bas_inf);
            }else{
            	// An existing key updates the row through modifyBaseT02_tp_bas_inf. Only modifier
            	// and modify date are stamped on this path.
            	t02_tp_bas_inf.setModifier(auth.getT00_user().getUsername());
            	t02_tp_bas_inf.setModifydate(DateUtils.getCurrDate());
            	row=t02_tp_bas_infDAO.modifyBaseT02_tp_bas_inf(sqlMap, t02_tp_bas_inf);
            }
            // Zero affected rows from either the insert or the update is reported as a busy
            // database and sends the failure forward.
            if (row <= 0){
            	errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "数据库忙！请稍后再试！"));
            	saveMessages(request, errors);
            	 return actionMapping.findForward("failure");
            }
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
		}
		request.setAttribute("tplakey", t02_tp_bas_inf.getTplakey());
		request.setAttribute("tplatype", t02_tp_bas_inf.getTplatype());
		return actionMapping.findForward("success");		
	}


	/**
	 * Starts the new-template flow by putting tplatype "1" in the session, replacing any type left
	 * by an earlier modify. The next base-attribute save that inserts a row then takes that type.
	 */
	public ActionForward performAddT02_tp_bas_inf(ActionMapping actionMapping, ActionForm actionForm,HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();
		HttpSession session = request.getSession();
		
		String tplatype = "1";
		try{
			if(session.getAttribute("tplatype")!=null && !"".equals(session.getAttribute("tplatype"))){
				session.removeAttribute("tplatype");
			}
			session.setAttribute("tplatype", tplatype);
		}catch (Exception e) {
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
                    "error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
		
		return actionMapping.findForward("success");
	}
	

	/**
	 * Inserts a record copied straight from the form. Zero inserted rows is turned into an
	 * exception with an empty message, so it follows the common failure path.
	 */
	public ActionForward performAddT02_tp_bas_infDo(ActionMapping actionMapping, ActionForm actionForm,HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();	
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
		boolean isSucc = false;
		
		try {

			T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
			PropertyUtils.copyProperties(t02_tp_bas_inf, form);
			int rows = t02_tp_bas_infDAO.insertT02_tp_bas_inf(sqlMap,t02_tp_bas_inf);
			if(rows <= 0) throw new Exception("");
			
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}
	
	/**
	 * Loads the record named by the form's tplakey into the form for editing. The request
	 * attribute t02_tp_bas_infname receives the key, not the template name.
	 */
	public ActionForward performModifyT02_tp_bas_inf(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
		try {
			T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
        	String tplakey = form.getTplakey();
        	t02_tp_bas_inf = t02_tp_bas_infDAO.getT02_tp_bas_infDisp(sqlMap,tplakey);
        	PropertyUtils.copyProperties(form, t02_tp_bas_inf);			
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
		}	
		request.setAttribute("t02_tp_bas_infname", t02_tp_bas_inf.getTplakey());
		return actionMapping.findForward("success");
		
	}
	
	/**
	 * The tplakey request parameter overrides the form value before the copy, tplatype is forced
	 * to "2", and an empty dispseq becomes "0". The update's row count is not checked, so an
	 * unmatched key still returns success.
	 */
	public ActionForward performModifyT02_tp_bas_infDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();
		String tplakey = request.getParameter("tplakey");	
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO");
		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();

		try {
			T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
			form.setTplakey(tplakey);
			PropertyUtils.copyProperties(t02_tp_bas_inf, form);
			t02_tp_bas_inf.setTplatype("2");
			if(t02_tp_bas_inf.getDispseq()==null || "".equals(t02_tp_bas_inf.getDispseq())) t02_tp_bas_inf.setDispseq("0");
			t02_tp_bas_infDAO.modifyT02_tp_bas_inf(sqlMap,t02_tp_bas_inf);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
		}	
		return actionMapping.findForward("success");
	}

	public ActionForward t02_jump_tp_achive(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();
		String tplakey = request.getParameter("tplakey");	
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
		try {
			T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
			form.setTplakey(tplakey);
			PropertyUtils.copyProperties(t02_tp_bas_inf, form);
			t02_tp_bas_inf.setTplatype("2");
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
		}	
		return actionMapping.findForward("success");
	}
	
	/**
	 * Deletes the row named by the form's tplakey. Any DAO exception becomes an error message and
	 * the failure forward.
	 */
	public ActionForward performDeleteT02_tp_bas_infDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
		try {
			T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
			String tplakey = form.getTplakey();
			t02_tp_bas_infDAO.deleteT02_tp_bas_inf(sqlMap, tplakey);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
		}	
		return actionMapping.findForward("success");
	}
	
	
	/**
	 * Reads one record by the form's tplakey and exposes it as the request attribute
	 * t02_tp_bas_inf for the detail page.
	 */
	public ActionForward performGetT02_tp_bas_infDisp(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
		try {
			T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
			String tplakey = form.getTplakey();
			t02_tp_bas_inf = t02_tp_bas_infDAO.getT02_tp_bas_infDisp(sqlMap, tplakey);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
		}
		request.setAttribute("t02_tp_bas_inf", t02_tp_bas_inf);
		return actionMapping.findForward("success");
	}
	
	/**
	 * Writes the approval result for every selected template in one batch. The shared parameter
	 * map carries the approver, the dates, the request status from tplareqstat_value and tplastat
	 * "1". Only its tplakey changes per entry.
	 */
	public ActionForward performGetT02_tp_bas_infSubmit(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
		HashMap parMap = new HashMap();
		try {
			String tplareqstat_value = request.getParameter("tplareqstat_value");//审核通过、不通过
			T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
			Authorization auth = getAuthorization(request);
			parMap.put("modifydate", DateUtils.getCurrDate());
			parMap.put("modifier", auth.getT00_user().getUsername());
			parMap.put("tplareqstat", tplareqstat_value);
			parMap.put("publishdate", DateUtils.getCurrDate());
			parMap.put("publisher", auth.getT00_user().getUsername());
			parMap.put("tplastat", "1");
			
			sqlMap.startTransaction();
			sqlMap.startBatch();
			// Each selection has the form "key||type", and only the key part goes to the
			// statement. A null selection throws and reaches the failure forward.
			String[] tplakeys = form.getTplakeys();
			
			for(int i=0; i<tplakeys.length; i++){
				String tplakey = tplakeys[i].toString();
				String[] tplakeyStr = StringUtils.split(tplakey,"||");
				parMap.put("tplakey", tplakeyStr[0]);
				t02_tp_bas_infDAO.submitT02_tp_bas_inf(sqlMap, parMap);			
			}
			// The batch is executed and committed only after every key is queued. endTransaction
			// in the finally block runs on every path, and its own errors are ignored.
			sqlMap.executeBatch();
			sqlMap.commitTransaction();
		} catch (Exception e) {
			 e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
		}finally{
			try {
				sqlMap.endTransaction();
			} catch (Exception e) {
				
			}
		}
		return actionMapping.findForward("success");
	}
	
	public ActionForward performGetT02_tp_bas_infdel(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
		HashMap parMap = new HashMap();
		try {
			String tplastat_value = request.getParameter("tplastat_value");
			T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
			Authorization auth = getAuthorization(request);
			parMap.put("modifydate", DateUtils.getCurrDate());
			parMap.put("modifier", auth.getT00_user().getUsername());
			parMap.put("tplastat", tplastat_value);
			
			sqlMap.startTransaction();
			sqlMap.startBatch();
			String[] tplakeys = form.getTplakeys();
			for(int i=0; i<tplakeys.length; i++){
				String tplakey = tplakeys[i].toString();
				String[] tplakeyStr = StringUtils.split(tplakey,"||");
				parMap.put("tplakey", tplakeyStr[0]);
				t02_tp_bas_infDAO.delT02_tp_bas_inf(sqlMap, parMap);
			}
			sqlMap.executeBatch();
			sqlMap.commitTransaction();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "用户不存在或被禁用"));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
		}finally{
			try {
				sqlMap.endTransaction();
			} catch (Exception e) {
				
			}
		}
	}

    /**
     * Stops the selected templates in two passes. The first pass refuses the whole request if any
     * selected template is the drill-down target of another template. Only when none is does the
     * second pass run, inside one transaction: it removes each template's drill-down, condition
     * and parameter rows and sets tplastat to "2" instead of deleting the base row.
     */
    public ActionForward performDelT02_typ_bas_infDo_tpla_stat(ActionMapping actionMapping, 
                                                              ActionForm actionForm,
                                                              HttpServletRequest request, 
                                                              HttpServletResponse response) {
        ActionErrors errors = new ActionErrors();
        T02_tp_bas_infDAO t02_tp_bas_infDAO =
            (T02_tp_bas_infDAO)context.getBean(
                                               "t02_tp_bas_infDAO");
        T02_jump_tpDAO t02_jump_tpDAO =
            (T02_jump_tpDAO)context.getBean(
            "t02_jump_tpDAO");
        T02_cond_subDAO t02_cond_subDAO = (T02_cond_subDAO)context.getBean("t02_cond_subDAO");
        T02_parm_subDAO t02_parm_subDAO = (T02_parm_subDAO)context.getBean("t02_parm_subDAO");
        try {
            T02_tp_bas_infActionForm form =
                (T02_tp_bas_infActionForm)actionForm;
            String[] tplakeys = form.getTplakeys();
            //判断是否可以进行删除
            String name = "";
            String delname = "";
            for (int i = 0; i < tplakeys.length; i++) {
                String tplakey = tplakeys[i].toString();
                String[] tplakeyStr = StringUtils.split(tplakey, "||");
                ArrayList arrayListResult = new ArrayList();
                T02_jump_tp t02_jump_tp = new T02_jump_tp();
                // keyMap comes from getUseT02_jump_tp_keyMap for this template and is checked by
                // jumpkey. Jump rows that target this template but whose jumpkey is not in the map
                // count as references from another template.
                HashMap keyMap =
                    t02_jump_tpDAO.getUseT02_jump_tp_keyMap(sqlMap,
                            tplakeyStr[0].toString());
                // Setting jumptplakey asks getT02_jump_jumpList for the jump rows whose target is
                // this template.
                t02_jump_tp.setJumptplakey(tplakeyStr[0].toString());
                arrayListResult =
                        t02_jump_tpDAO.getT02_jump_jumpList(sqlMap, t02_jump_tp);

                if (!arrayListResult.isEmpty()) {
                    for (int j = 0; j < arrayListResult.size(); j++) {
                        t02_jump_tp = (T02_jump_tp)arrayListResult.get(j);
                        if (!keyMap.containsKey(t02_jump_tp.getJumpkey())) {
                            //删除模型时，需判断是否有其他模型配置下钻，如果有禁止删除
                        	HashMap parMap = new HashMap();
							parMap.put("tplakey", tplakeyStr[0].toString());
							parMap.put("busstypecd", null);
                        	// Two names are looked up for the message: the template being stopped,
                        	// and the referencing template taken from the jump row's own tplakey.
                        	// busstypecd is passed as null.
                        	String tplaName = t02_tp_bas_infDAO.getT02_tp_bas_infBaseDto(sqlMap,parMap).getTplaname();
                            String tplaParentName = t02_tp_bas_infDAO.getT02_tp_bas_infDisp(sqlMap, t02_jump_tp.getTplakey()).getTplaname();
                            // name collects every referencing template as "A,B,". delname is
                            // overwritten on each hit, so the message names the last blocked
                            // template.
                            name = name + tplaParentName + ",";
                            delname = tplaName;
                        }
                    }
                }                
            }
            // chomp removes the trailing comma, giving for example "A,B". Nothing has been written
            // yet, so returning failure here leaves every template unchanged.
            if (StringUtils.isNotBlank(name)) {
            	errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "模板: "+ delname+ " 已经被模板: "+StringUtils.chomp(name,",")+" 引用"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");
            }
            
            // One transaction covers every selected key, and the commit below runs only after all
            // deletes and status updates succeed.
            sqlMap.startTransaction();
            for (int i = 0; i < tplakeys.length; i++) {
                String tplakey = tplakeys[i].toString();
                String[] tplakeyStr = StringUtils.split(tplakey, "||");
                tplakey = tplakeyStr[0].toString();
                //删除关联下钻表的相关信息，包括条件、参数
                t02_jump_tpDAO.deleteAllUseT02_jump_tp(sqlMap,tplakey);
                t02_cond_subDAO.deleteAllT02_cond_sub(sqlMap,tplakey);
                t02_parm_subDAO.deleteAllT02_parm_sub(sqlMap,tplakey);

				  if (tplakey != null && !"".equals(tplakey)) {
                	 System.out.println(tplakey);
                      HashMap jumpMap = new HashMap();
                      jumpMap.put("tplakey",tplakey);//主键
                      t02_jump_tpDAO.deleteT02_jump_tp(sqlMap,jumpMap);
                      T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
                      t02_tp_bas_inf.setTplakey(tplakey);
                      t02_tp_bas_inf.setTplastat("2");
                      //删除模型时，将模型状态改为停用
                      t02_tp_bas_infDAO.modifyT02_tp_bas_inf_tplastat(sqlMap, t02_tp_bas_inf);
                  }
            }

            sqlMap.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
                    "error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        } finally {
            try {
                sqlMap.endTransaction();
            } catch (Exception e) {
            }
        }
        return actionMapping.findForward("success");
    }
	/**
	 * Builds the read-only detail page of one template. It refreshes the template's cache entry,
	 * loads the base record by tplakey and busstypecd, and replaces code fields on the form with
	 * their cached labels. Input parameters, display columns, drill-downs, SQL text and custom
	 * actions are added as request attributes.
	 */
	public ActionForward getT02_tpla_all_info(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){

		AvpCacheMgr avpCm = (AvpCacheMgr)context.getBean("avpCm");
		ActionErrors errors = new ActionErrors();
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); //模型基本信息表
		T02_tp_in_parmDAO t02_tp_in_parmDAO = (T02_tp_in_parmDAO)context.getBean("t02_tp_in_parmDAO");
		T02_tp_disp_rstDAO t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO)context.getBean("t02_tp_disp_rstDAO");
		T02_jump_tpDAO T02_jump_tpDAO = (T02_jump_tpDAO)context.getBean("t02_jump_tpDAO");
		T02_tp_cus_actionDAO t02_tp_cus_actionDAO = (T02_tp_cus_actionDAO)context.getBean("t02_tp_cus_actionDAO");
		HashMap parMap = new HashMap();
		ArrayList t02_tp_in_parmList = new ArrayList();
		String tplakey = request.getParameter("tplakey");
		String busstypecd =  request.getParameter("busstypecd"); 
		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
		LinkedHashMap resuleDTMap =new LinkedHashMap ();
		LinkedHashMap isdispMap =new LinkedHashMap ();
		LinkedHashMap condTypeMap =new LinkedHashMap ();
		T02_tp_in_parm t02_tp_in_parm = new T02_tp_in_parm();
		
		parMap.put("tplakey", tplakey);
		parMap.put("busstypecd", busstypecd);
		
		//刷新模型缓存
		avpCm.syncAvpCache(tplakey);
		
		try {
            // The URL cache is synced here, and the template cache was refreshed just before; both
            // happen on every view of this page. The template refresh sits outside the try block,
            // so its exceptions do not become a failure forward.
            cm.syncCache("t00_system_for_url");
			T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
			LinkedHashMap appTypeMap = cm.getMapFromCache("T12027");
			resuleDTMap = cm.getMapFromCache("T12003");
			isdispMap=cm.getMapFromCache("T10002");
			condTypeMap=cm.getMapFromCache("T12018");
			LinkedHashMap querytypeMap=cm.getMapFromCache("T12019");
			request.setAttribute("querytypeMap", getOptionsListByMap(querytypeMap, null, false));
			LinkedHashMap pagetypeMap=cm.getMapFromCache("T12020");
			request.setAttribute("pagetypeMap", getOptionsListByMap(pagetypeMap, null, false));
			t02_tp_bas_inf = t02_tp_bas_infDAO.getT02_tp_bas_infBaseDto(sqlMap,parMap);
			PropertyUtils.copyProperties(form, t02_tp_bas_inf);
			// From here the code fields on the form are overwritten in place with labels from the
			// cached maps, and a code with no entry becomes null. Category and result display type
			// go to separate _name and _disp fields instead.
			form.setTplacatecd_name((String)appTypeMap.get(form.getTplacatecd()));
			form.setRsltdisptype_disp((String)resuleDTMap.get(form.getRsltdisptype()));
			form.setIsdisp((String)isdispMap.get((form.getIsdisp())));
			form.setIspage((String)isdispMap.get((form.getIspage())));
			form.setQuerytype((String)querytypeMap.get((form.getQuerytype())));
			form.setPagetype((String)pagetypeMap.get((form.getPagetype())));
			form.setCondtype((String)condTypeMap.get((form.getCondtype())));
			form.setTplakey(tplakey);
			// Only the first five result-mode flags are shown here, and only when the stored
			// string is longer than five characters.
			if(t02_tp_bas_inf.getRsltmode()!=null && t02_tp_bas_inf.getRsltmode().length()>5){
				form.setRsltmode1(t02_tp_bas_inf.getRsltmode().substring(0,1));
				form.setRsltmode2(t02_tp_bas_inf.getRsltmode().substring(1,2));
				form.setRsltmode3(t02_tp_bas_inf.getRsltmode().substring(2,3));
				form.setRsltmode4(t02_tp_bas_inf.getRsltmode().substring(3,4));
				form.setRsltmode5(t02_tp_bas_inf.getRsltmode().substring(4,5));
			}
			
			t02_tp_in_parm.setTplakey(form.getTplakey());
			t02_tp_in_parmList = t02_tp_in_parmDAO.getT02_tp_in_parmList(sqlMap,t02_tp_in_parm);
			request.setAttribute("t02_tp_in_parmList", t02_tp_in_parmList);	
			//模板展示结果
			T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();
			t02_tp_disp_rst.setTplakey(form.getTplakey());
			ArrayList t02_tp_disp_rstList = t02_tp_disp_rstDAO.getT02_tp_disp_rstList(sqlMap,t02_tp_disp_rst);
			request.setAttribute("t02_tp_disp_rstList", t02_tp_disp_rstList);
			//查询模板下钻
			T02_jump_tp t02_jump_tp = new T02_jump_tp();
			t02_jump_tp.setTplakey(form.getTplakey());

			ArrayList t02_jump_tpList = T02_jump_tpDAO.getT02_jump_tpList(sqlMap,t02_jump_tp);
			request.setAttribute("t02_jump_tpList", t02_jump_tpList);	
			
			
		              //获取SQl语句
			  T02_tp_exec_qryDAO t02_tp_exec_qryDAO = (T02_tp_exec_qryDAO) context.getBean("t02_tp_exec_qryDAO");           
		      T02_tp_exec_qry t02_tp_exec_qry = new T02_tp_exec_qry();
		      // The first query sets ismainquery "1" and recstat "1" only to learn whether a main
		      // SQL exists. Clearing ismainquery then fetches all statements, with recstat still
		      // set to "1".
		      t02_tp_exec_qry.setTplakey(tplakey);
			  t02_tp_exec_qry.setIsmainquery("1");
              t02_tp_exec_qry.setRecstat("1");
              t02_tp_exec_qry.setExecseq(null);
              
              ArrayList qryList = t02_tp_exec_qryDAO.getT02_tp_exec_qryList(sqlMap, t02_tp_exec_qry);
              
			  	t02_tp_exec_qry.setIsmainquery(null);
			  // 当前模板的所有SQL语句,含主SQL与附加SQL
			  ArrayList t02_tp_exec_qryList = t02_tp_exec_qryDAO.getT02_tp_exec_qryList(sqlMap, t02_tp_exec_qry);
              String sql = "";
		      // Each statement is appended after a ';', so "A" and "B" give ";A;B". The leading
		      // ';' is cut off and getSplitStr turns the rest into "A<br>B" for display.
		      for (int j = 0; j < t02_tp_exec_qryList.size(); j++) {
		  			T02_tp_exec_qry qry = (T02_tp_exec_qry) t02_tp_exec_qryList.get(j);
		  			sql+=';'+ qry.getExecsql();
		  	  }
              if (!sql.equals("")) {

                  sql = getSplitStr(sql.substring(1));

              }



              request.setAttribute("sql", sql);
              
              // isHaveMainSQL is "1" when the main-query lookup returned rows, and "0" when it
              // returned null or an empty list.
              if (qryList == null || qryList.isEmpty()) {
                  request.setAttribute("isHaveMainSQL", "0");
              } else {
            	  request.setAttribute("isHaveMainSQL", "1");
              }           

			  ArrayList<T02_tp_cus_action> t02_tp_cus_actionList = new ArrayList<T02_tp_cus_action>();
			  t02_tp_cus_actionList = t02_tp_cus_actionDAO.getT02_tp_cus_actionList(sqlMap, form.getTplakey());
			  request.setAttribute("t02_tp_cus_actionList", t02_tp_cus_actionList);
			  
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
		}
		request.setAttribute("resuleDTMap", getOptionsListByMap(resuleDTMap, null, true));
		request.setAttribute("isdisp", getOptionsListByMap(isdispMap, null, true));
		
		return actionMapping.findForward("success");
	}

	/**
	 * Exports one document covering all selected templates. For each plain tplakey (not split on
	 * "||"), the form serves as scratch space: the record is copied in, codes become labels, and
	 * child lists and SQL text are fetched as on the detail page. The form is then copied into a
	 * fresh DTO, which goes with the child lists into one map per template. Those maps are
	 * rendered through avpnew.htm into a .doc file, and the browser is redirected to download it.
	 */
	public ActionForward exportT02_tpla_all_infoDoc(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){

		
		AvpCacheMgr avpCm = (AvpCacheMgr)context.getBean("avpCm");
		ActionErrors errors = new ActionErrors();
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); //模型基本信息表
		T02_tp_in_parmDAO t02_tp_in_parmDAO = (T02_tp_in_parmDAO)context.getBean("t02_tp_in_parmDAO");
		T02_tp_disp_rstDAO t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO)context.getBean("t02_tp_disp_rstDAO");
		T02_jump_tpDAO T02_jump_tpDAO = (T02_jump_tpDAO)context.getBean("t02_jump_tpDAO");
		HashMap parMap = new HashMap();
		ArrayList t02_tp_in_parmList = new ArrayList();
		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
		LinkedHashMap resuleDTMap =new LinkedHashMap ();
		LinkedHashMap isdispMap =new LinkedHashMap ();
		LinkedHashMap condTypeMap =new LinkedHashMap ();
		T02_tp_in_parm t02_tp_in_parm = new T02_tp_in_parm();
		String exportFileName = "";
		try {
			T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
			//拿到基本信息，类型等下拉菜单
			resuleDTMap = cm.getMapFromCache("T12003");
			isdispMap=cm.getMapFromCache("T10002");
			condTypeMap=cm.getMapFromCache("T12018");
			LinkedHashMap querytypeMap=cm.getMapFromCache("T12019");
			request.setAttribute("querytypeMap", getOptionsListByMap(querytypeMap, null, false));
			LinkedHashMap pagetypeMap=cm.getMapFromCache("T12020");
			request.setAttribute("pagetypeMap", getOptionsListByMap(pagetypeMap, null, false));
			//结束
			ArrayList beanlist = new ArrayList();
			String[] tplakeys = form.getTplakeys();
			for(int n=0;n<tplakeys.length;n++){
				String tplakey = tplakeys[n];
				
				// parMap carries only tplakey here; unlike the detail page, busstypecd is never
				// set.
				parMap.put("tplakey", tplakey);
							
				t02_tp_bas_inf = t02_tp_bas_infDAO.getT02_tp_bas_infBaseDto(sqlMap,parMap);
				PropertyUtils.copyProperties(form, t02_tp_bas_inf);
				// Unlike the detail page, rsltdisptype itself is replaced by its label, so the
				// document shows the label in that field.
				form.setRsltdisptype((String)resuleDTMap.get(form.getRsltdisptype()));
				form.setIsdisp((String)isdispMap.get((form.getIsdisp())));
				form.setIspage((String)isdispMap.get((form.getIspage())));
				form.setQuerytype((String)querytypeMap.get((form.getQuerytype())));
				form.setPagetype((String)pagetypeMap.get((form.getPagetype())));
				form.setCondtype((String)condTypeMap.get((form.getCondtype())));
				if(t02_tp_bas_inf.getRsltmode()!=null && t02_tp_bas_inf.getRsltmode().length()>5){
					form.setRsltmode1(t02_tp_bas_inf.getRsltmode().substring(0,1));
					form.setRsltmode2(t02_tp_bas_inf.getRsltmode().substring(1,2));
					form.setRsltmode3(t02_tp_bas_inf.getRsltmode().substring(2,3));
					form.setRsltmode4(t02_tp_bas_inf.getRsltmode().substring(3,4));
					form.setRsltmode5(t02_tp_bas_inf.getRsltmode().substring(4,5));
				}
				//拿到输入参数
				t02_tp_in_parm.setTplakey(form.getTplakey());
				t02_tp_in_parmList = t02_tp_in_parmDAO.getT02_tp_in_parmList(sqlMap,t02_tp_in_parm);
				// These request attributes are overwritten on each pass, so after the loop they
				// hold the last template's data. The document itself uses the per-template lists
				// kept in the bean maps.
				request.setAttribute("t02_tp_in_parmList", t02_tp_in_parmList);	
				//end
				//拿到展示结果
				T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();
				t02_tp_disp_rst.setTplakey(form.getTplakey());
				ArrayList t02_tp_disp_rstList = t02_tp_disp_rstDAO.getT02_tp_disp_rstList(sqlMap,t02_tp_disp_rst);
				request.setAttribute("t02_tp_disp_rstList", t02_tp_disp_rstList);
				//end
				//拿到下钻操作
				T02_jump_tp t02_jump_tp = new T02_jump_tp();
				t02_jump_tp.setTplakey(form.getTplakey());
				
				ArrayList t02_jump_tpList = T02_jump_tpDAO.getT02_jump_tpList(sqlMap,t02_jump_tp);
				request.setAttribute("t02_jump_tpList", t02_jump_tpList);	
				//end
				//拿到模型SQL
				  T02_tp_exec_qryDAO t02_tp_exec_qryDAO = (T02_tp_exec_qryDAO) context.getBean("t02_tp_exec_qryDAO");           
			      T02_tp_exec_qry t02_tp_exec_qry = new T02_tp_exec_qry();
			      t02_tp_exec_qry.setTplakey(tplakey);
				  t02_tp_exec_qry.setIsmainquery("1");
	              t02_tp_exec_qry.setRecstat("1");
	              t02_tp_exec_qry.setExecseq(null);
	              
	              ArrayList qryList = t02_tp_exec_qryDAO.getT02_tp_exec_qryList(sqlMap, t02_tp_exec_qry);
	              
				  	t02_tp_exec_qry.setIsmainquery(null);
				  // 当前模板的所有SQL语句,含主SQL与附加SQL
				  ArrayList t02_tp_exec_qryList = t02_tp_exec_qryDAO.getT02_tp_exec_qryList(sqlMap, t02_tp_exec_qry);
	              String sql = "";
			      for (int j = 0; j < t02_tp_exec_qryList.size(); j++) {
			  			T02_tp_exec_qry qry = (T02_tp_exec_qry) t02_tp_exec_qryList.get(j);
			  			sql+=';'+ qry.getExecsql();
			  	  }
	              if (!sql.equals("")) {

	                  sql = getSplitStr(sql.substring(1));

	              }



	              request.setAttribute("sql", sql);
	              
	              if (qryList == null || qryList.isEmpty()) {
	                  request.setAttribute("isHaveMainSQL", "0");
	              } else {
	            	  request.setAttribute("isHaveMainSQL", "1");
	              }        
				// The document DTO is copied from the form after all the label replacements, so it
				// carries labels rather than codes.
				T02_tp_bas_inf t02_tp_bas_inf_doc = new T02_tp_bas_inf();
				PropertyUtils.copyProperties(t02_tp_bas_inf_doc, form);
				//end
				//适用条线
				if(t02_tp_bas_inf_doc.getBusstypecd().equals("G90120")){
					t02_tp_bas_inf_doc.setTplacatecd_name("对公");
				}
				if(t02_tp_bas_inf_doc.getBusstypecd().equals("G90121")){
					t02_tp_bas_inf_doc.setTplacatecd_name("会计");
				}
				//end
				//SQL
				t02_tp_bas_inf_doc.setQuerytype(sql);
				//end
				//手动刷新
				if(t02_tp_bas_inf_doc.getIsdisp().equals("是")){
					t02_tp_bas_inf_doc.setIsdisp("否");
				}else{
					t02_tp_bas_inf_doc.setIsdisp("是");
				}
				//end
				LinkedHashMap linkMap=cm.getMapFromCache("t01_db_link");
				// The query connection code is replaced by its name from the t01_db_link cache.
				t02_tp_bas_inf_doc.setQryconncd((String)linkMap.get(t02_tp_bas_inf_doc.getQryconncd()));
				
				//生成array中数据
				Map beans = new HashMap();
				// Each template contributes one map with keys t02_tp_bas_inf, parmList, rstList
				// and tpList, added to beanlist in selection order.
				beans.put("t02_tp_bas_inf", t02_tp_bas_inf_doc);
				beans.put("parmList", t02_tp_in_parmList);  //输入变量
				beans.put("rstList", t02_tp_disp_rstList); //展示结果
				beans.put("tpList", t02_jump_tpList); //下钻
				beanlist.add(beans);
			}
			Template template = (Template)context.getBean("template");
			// The file name is "tpla" plus the current date plus ".doc". makeFileByTemplate
			// returns the name that goes into the download link.
			String fname = "tpla"+DateUtils.getCurrDate() + ".doc";
			exportFileName = template.makeFileByTemplate("avpnew.htm", beanlist, fname);
			
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
		}
		request.setAttribute("resuleDTMap", getOptionsListByMap(resuleDTMap, null, true));
		request.setAttribute("isdisp", getOptionsListByMap(isdispMap, null, true));
		
		// A redirect, not a forward, sends the browser to the download address with tempname set
		// to the generated file. The option-list attributes set just above are not carried across
		// a redirect.
		ActionForward forword=new ActionForward("/../download?tempname="+exportFileName);
		forword.setRedirect(true);
		return forword;
	}
	
	
    
	/**
	 * Query-screen list. Works like the maintenance list but has no creator conversion and no
	 * default sort, and copies the form over the search object before the Vind list query.
	 */
	public ActionForward performGetT02_tp_bas_queryInfList(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();
		 TreeMap sortMap = new TreeMap();		
		 sortMap.put("TPLANAME", "模型名称");
		 sortMap.put("CREATEDATE", "创建时间");
		 sortMap.put("DISPSEQ", "显示序号");
		 
		ArrayList t02_tp_bas_infList = new ArrayList();
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
		LinkedHashMap flagMap = cm.getMapFromCache("T12002");
		HashMap initFlagMap = new HashMap();
		initFlagMap.put("2", "");
		initFlagMap.put("3", "");
		LinkedHashMap tplatypeMap = cm.getMapFromCache("T12001");
	
	try {
	        T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
		    
		    String[] tmpStr = {};    
	    	form.setTplakeys(tmpStr);

	        String url = request.getContextPath() + "/avp" + actionMapping.getPath() + ".do";
	        t02_tp_bas_inf = (T02_tp_bas_inf) getSearchObject(t02_tp_bas_inf, request,form, "getT02_tp_bas_infVindListCount", url);
			if (t02_tp_bas_inf.getNewsearchflag().equals("1")) saveSearchObject(t02_tp_bas_inf, request);
			PropertyUtils.copyProperties(t02_tp_bas_inf, form);
			t02_tp_bas_infList = t02_tp_bas_infDAO.getT02_tp_bas_infVindList(sqlMap,t02_tp_bas_inf, getStartRec(t02_tp_bas_inf.getIntPage()),getIntPageSize());
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
	        saveMessages(request, errors);
	        return actionMapping.findForward("failure");
		}
		request.setAttribute("busstypecd", t02_tp_bas_inf.getBusstypecd());	
		request.setAttribute("sortMap",getOptionsListByMap(sortMap, null, true));
		request.setAttribute("flagMap", getOptionsListByMap(flagMap, initFlagMap, true));
		request.setAttribute("tplatypeMap", getOptionsListByMap(tplatypeMap, null, true));
		request.setAttribute("t02_tp_bas_infList", t02_tp_bas_infList);
		return actionMapping.findForward("success");
	}
	
	/**
	 * Paged list through getT02_tp_bas_queryInfList with its own count statement. Unlike the main
	 * list, it leaves the creator filter as typed.
	 */
	public ActionForward performGetT09_trp_tpla_infList(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
 		ActionErrors errors = new ActionErrors();
 		TreeMap sortMap = new TreeMap();		
 		 sortMap.put("TPLANAME", "模型名称");
 		 sortMap.put("TPLACATECD", "模型类别");
 		 sortMap.put("CREATEDATE", "创建时间");
 		 sortMap.put("DISPSEQ", "显示序号");
 		LinkedHashMap flagMap = new LinkedHashMap();
 		
 		ArrayList t02_tp_bas_infList = new ArrayList();
 		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
 		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
 		HashMap initFlagMap = new HashMap();
         initFlagMap.put("1", "");
         initFlagMap.put("4", "");
         String speckey = request.getParameter("speckey");
         request.setAttribute("speckey",speckey);
 		
 		HashMap busstypecdMap = new HashMap();
 		
 		try {
 	    	flagMap = cm.getMapFromCache("T12002");  
 	        T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
 	    	String[] tmpStr = {};
 	    	form.setTplakeys(tmpStr);
 	    	String url = request.getContextPath() + "/avp" + actionMapping.getPath() + ".do";
 	        t02_tp_bas_inf = (T02_tp_bas_inf) getSearchObject(t02_tp_bas_inf, request,form, "getT02_tp_bas_queryInfListCount", url);
 			
 	        if (t02_tp_bas_inf.getNewsearchflag().equals("1")) saveSearchObject(t02_tp_bas_inf, request);
 	        
 			PropertyUtils.copyProperties(t02_tp_bas_inf, form);
 			
 			t02_tp_bas_infList = t02_tp_bas_infDAO.getT02_tp_bas_queryInfList(sqlMap,t02_tp_bas_inf, getStartRec(t02_tp_bas_inf.getIntPage()),getIntPageSize());
 			t02_tp_bas_infDAO.getT02_tp_bas_inf_distinct_busstypecd(sqlMap);
 			String key = null;
 			String value = null;
 	        
 		} catch (Exception e) {
                e.printStackTrace();
 			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
             saveMessages(request, errors);
             return actionMapping.findForward("failure");
 		}
 		
 		request.setAttribute("busstypecd", t02_tp_bas_inf.getBusstypecd());	
 		request.setAttribute("sortMap",getOptionsListByMap(sortMap, null, true));
 		request.setAttribute("flagMap", getOptionsListByMap(flagMap, initFlagMap, true));
 		request.setAttribute("t02_tp_bas_infList", t02_tp_bas_infList);
 		request.setAttribute("busstypecdMap", getOptionsListByMap(busstypecdMap, null, true));//busstypecd
 		return actionMapping.findForward("success");
 	}
	
	/**
	 * Deep-copies one template under a new key in one transaction. The copy covers the base row,
	 * input parameters, page input values, SQL statements and their chunks, output columns,
	 * display columns, drill-downs, conditions and drill-down parameters. Each table is copied
	 * after the ones whose old-to-new key maps it needs, so the order of the blocks must be kept.
	 */
	public ActionForward baseAttrFormModifyTpla_copy(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
		ActionErrors errors = new ActionErrors();
		ActionMessages sucsMess = new ActionMessages();
		// A publish_flag of "1" selects the psuccess and pfailure forwards. Any other value,
		// including null, leads to a redirect to the maintenance list on success.
		String publish_flag = form.getPublish_flag()==null?"":form.getPublish_flag();
		
		// The source key is the part before "||" of the first selection. These lines run before
		// the try block, so an empty selection throws without reaching a failure forward.
		String tplakeys = form.getTplakeys()[0].toString();
		String[] tplakeyStr = StringUtils.split(tplakeys,"||");
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
		try{
			sqlMap.startTransaction();
			String creater = getAuthorization(request).getT00_user().getUsername();
			String createDate = DateUtils.getCurrDate();
			
			String old_tplakey = tplakeyStr[0];//旧模型主键			
			String new_tplakey = getSequenceNextVal("t02_tp_bas_inf__tplakey");
			t02_tp_bas_inf = t02_tp_bas_infDAO.getT02_tp_bas_infDisp(sqlMap, old_tplakey);
			t02_tp_bas_inf.setTplatype("1");//模板的状态，新建：1、修改：2

			// The name gets a copy marker and the current date appended, then is cut to 64
			// characters. A name already near 64 characters therefore loses part of the appended
			// text.
			t02_tp_bas_inf.setTplaname(StringUtils.defaultIfEmpty(t02_tp_bas_inf.getTplaname(),"")+"复件"+DateUtils.getCurrDate());
			if(t02_tp_bas_inf.getTplaname().length()>64)
				t02_tp_bas_inf.setTplaname(t02_tp_bas_inf.getTplaname().substring(0,64));
			
			// The copy gets the new key, the current user as both creator and modifier with
			// today's date, and an empty publish date.
			t02_tp_bas_inf.setTplakey(new_tplakey);
			t02_tp_bas_inf.setCreator(creater);
			t02_tp_bas_inf.setCreatedate(createDate);
			t02_tp_bas_inf.setModifier(creater);
			t02_tp_bas_inf.setModifydate(createDate);
			
			t02_tp_bas_inf.setTplareqstat("1");//模板审批状态
			t02_tp_bas_inf.setTplastat("0");//模板发布状态
			t02_tp_bas_inf.setPublishdate("");
			t02_tp_bas_infDAO.insertT02_tp_bas_inf_copy(sqlMap, t02_tp_bas_inf);
				
			//1.模型输入参数表 			
			T02_tp_in_parmDAO t02_tp_in_parmDAO = (T02_tp_in_parmDAO)context.getBean("t02_tp_in_parmDAO");
			T02_tp_in_parm t02_tp_in_parm = new T02_tp_in_parm();
			t02_tp_in_parm.setTplakey(old_tplakey);
			ArrayList t02_tp_in_parmList = t02_tp_in_parmDAO.getT02_tp_in_parmList(sqlMap, t02_tp_in_parm);
			LinkedHashMap parmkeyMap = new LinkedHashMap();
			if(t02_tp_in_parmList!=null&&t02_tp_in_parmList.size()>0)
			{
				for(int i=0;i<t02_tp_in_parmList.size();i++)
				{ 
					t02_tp_in_parm = (T02_tp_in_parm)t02_tp_in_parmList.get(i);
					// Each parameter gets a new key and a system code of "p_" plus that key, for
					// example "p_5012" for new key 5012. parmkeyMap records old key to new key for
					// the page values and the SQL rewrite below.
					String parmkey = getSequenceNextVal("t02_tp_in_parm__parmkey");
					String sysinparmcd  = "p_"+ parmkey;					
					parmkeyMap.put(t02_tp_in_parm.getParmkey(),parmkey);
					
					t02_tp_in_parm.setParmkey(parmkey);
					t02_tp_in_parm.setSysinparmcd(sysinparmcd);
					t02_tp_in_parm.setTplakey(new_tplakey);
					t02_tp_in_parmDAO.insertT02_tp_in_parm(sqlMap, t02_tp_in_parm);
					
				}				
			}
			//输入参数值表
			T02_page_in_valDAO t02_page_in_valDAO = (T02_page_in_valDAO)context.getBean("t02_page_in_valDAO");
			T02_page_in_val t02_page_in_val = new T02_page_in_val();
			t02_page_in_val.setTplakey(old_tplakey);
			ArrayList t02_page_in_valList = t02_page_in_valDAO.getT02_page_in_valList(sqlMap, t02_page_in_val);
			LinkedHashMap parmvalkeyMap = new LinkedHashMap();
			if(t02_page_in_valList!=null&&t02_page_in_valList.size()>0)
			{
				for(int i=0;i<t02_page_in_valList.size();i++)
				{ 
					t02_page_in_val = (T02_page_in_val)t02_page_in_valList.get(i);
					String parmvalkey = getSequenceNextVal("t02_page_in_val__parmvalkey");
					
					// Keys are stored as strings ("" plus the Integer) because parmvalkey is an
					// Integer here. The drill-down parameter copy later looks them up the same
					// way.
					parmvalkeyMap.put(""+t02_page_in_val.getParmvalkey(),parmvalkey);

					t02_page_in_val.setTplakey(new_tplakey);
							
					t02_page_in_val.setParmvalkey(com.privevel.common.util.StringUtils.null2Integer(parmvalkey));
					// The value's parameter key is mapped through parmkeyMap, so this block must
					// follow the parameter copy.
					String new_parmkey = (String)parmkeyMap.get(""+t02_page_in_val.getParmkey());
					t02_page_in_val.setParmkey(com.privevel.common.util.StringUtils.null2Integer(new_parmkey));
					String date_end = "";
					// parmcd is rebuilt from the new parameter key, keeping any suffix that starts
					// at the last '_' past index 1. With new key 5012, "p_100_end" becomes
					// "p_5012_end", while "p_100" (last '_' at index 1) becomes "p_5012".
					if(StringUtils.lastIndexOf(t02_page_in_val.getParmcd(), "_")>1)
						date_end = StringUtils.substring(t02_page_in_val.getParmcd(), StringUtils.lastIndexOf(t02_page_in_val.getParmcd(),"_"));
					t02_page_in_val.setParmcd("p_"+new_parmkey+date_end);
							
							
					
					t02_page_in_valDAO.insertT02_page_in_val(sqlMap, t02_page_in_val);
					
				}				
			}
		
			//2.执行sql表
             T02_tp_exec_qryDAO t02_tp_exec_qryDAO = (T02_tp_exec_qryDAO)context.getBean("t02_tp_exec_qryDAO");
			 T02_tp_exec_qry t02_tp_exec_qry = new T02_tp_exec_qry();
			 t02_tp_exec_qry.setTplakey(old_tplakey);
			 t02_tp_exec_qry.setIsmainquery("");  //附加sql
			 t02_tp_exec_qry.setExecseq(null);
			 ArrayList t02_tp_exec_qryList = t02_tp_exec_qryDAO.getT02_tp_exec_qryList(sqlMap, t02_tp_exec_qry);
			
			 if(t02_tp_exec_qryList!=null && t02_tp_exec_qryList.size()>0)
			 {
		     	//保存数据
		  	 	for (int i = 0; i < t02_tp_exec_qryList.size(); i++) {
		  		 
		  	 		t02_tp_exec_qry = (T02_tp_exec_qry)t02_tp_exec_qryList.get(i);
		  	 		t02_tp_exec_qry.setTplakey(new_tplakey);
                    
		  	 		// Each statement gets a new execsqlkey. Its text is rewritten by
		  	 		// replaceStaticParmOfMap001 for @...@ tokens and then by
		  	 		// replaceStaticParmOfMap002 for #...# tokens, both using parmkeyMap, so
		  	 		// references to old parameter keys point at the copied parameters.
		  	 		t02_tp_exec_qry.setExecsqlkey(getSequenceNextVal("t02_tp_exec_qry__execsqlkey"));
		  		 
		  	 		String sql = t02_tp_exec_qry.getExecsql();		
		  	         
		  	 		sql = replaceStaticParmOfMap001(sql,parmkeyMap);
                    sql = replaceStaticParmOfMap002(sql,parmkeyMap);
                    t02_tp_exec_qry.setExecsql(sql);		  	 		
		  	 		// The full statement row is inserted before the same DTO's execsql is
		  	 		// overwritten with chunks for the sequence rows.
		  	 		t02_tp_exec_qryDAO.insertT02_tp_exec_qry(sqlMap, t02_tp_exec_qry);
		  	
		  	 		// The rewritten SQL is also stored in 3800-character pieces with seq 0, 1 and
		  	 		// so on. An 8000-character statement gives three rows holding characters
		  	 		// 0-3799, 3800-7599 and 7600-7999.
		  	 		int count = getSqlCount(t02_tp_exec_qry.getExecsql().length());
					for (int j = 0; j < count; j++) {
						int start = j * 3800;
						int end = j * 3800 + 3800;
						
						if(end>sql.length())
							t02_tp_exec_qry.setExecsql(sql.substring(start, sql.length()));
						else
							t02_tp_exec_qry.setExecsql(sql.substring(start, end));
						t02_tp_exec_qry.setSeq(String.valueOf(j));
						t02_tp_exec_qryDAO.insertT02_tp_exec_qry_seq(sqlMap, t02_tp_exec_qry);

				  }
		  	 	} 			     		   
			 }  

			 //3.模型输出字段 	
			 T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO)context.getBean("t02_tp_exec_rstDAO");
			 T02_tp_exec_rst t02_tp_exec_rst = new T02_tp_exec_rst();
			 ArrayList t02_tp_exec_rstList = t02_tp_exec_rstDAO.getT02_tp_exec_rstCol(sqlMap, old_tplakey);
			 
			 LinkedHashMap outcolkeyMap = new LinkedHashMap();
			 //根据原模型主建导入动态模型返回列的信息
			 if(t02_tp_exec_rstList!=null&&t02_tp_exec_rstList.size()>0)
			 {
				 for(int i=0;i<t02_tp_exec_rstList.size();i++)
				 { 
					 t02_tp_exec_rst = (T02_tp_exec_rst)t02_tp_exec_rstList.get(i);
					 String outcolkey = getSequenceNextVal("t02_tp_exec_rst__outcolkey");
					 
					 outcolkeyMap.put(t02_tp_exec_rst.getOutcolkey(),outcolkey);
					 
					 t02_tp_exec_rst.setTplakey(new_tplakey);
					 // Copied output columns get outcoltype "3" whatever the source held.
					 // outcolkeyMap maps old to new outcolkey for the display columns and
					 // drill-down parameters.
					 t02_tp_exec_rst.setOutcoltype("3");				
					 
					 t02_tp_exec_rst.setOutcolkey(outcolkey);
					 
					 t02_tp_exec_rstDAO.insertT02_tp_exec_rst_copy(sqlMap, t02_tp_exec_rst);
					 
				 }				
			 }

			 //数据展示设置
			 T02_tp_disp_rstDAO t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO)context.getBean("t02_tp_disp_rstDAO");
			 T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();
			 t02_tp_disp_rst.setTplakey(old_tplakey);
			 ArrayList t02_tp_disp_rstList = t02_tp_disp_rstDAO.getT02_tp_disp_rstList(sqlMap, t02_tp_disp_rst);
			 LinkedHashMap dispcolkeyMap = new LinkedHashMap();
			 //根据原模型主建导入数据展示结果设置
			 if(t02_tp_disp_rstList!=null&&t02_tp_disp_rstList.size()>0)
			 {
				 for(int i=0;i<t02_tp_disp_rstList.size();i++)
				 { 
					 t02_tp_disp_rst = (T02_tp_disp_rst)t02_tp_disp_rstList.get(i);
					 Integer dispcolkey = com.privevel.common.util.StringUtils.null2Integer(getSequenceNextVal("T02_tp_disp_rst__dispcolkey"));
					 
					 // dispcolkeyMap uses strings for both keys and values, so the drill-down copy
					 // can look up "" plus the dispcolkey. The display row's outcolkey is remapped
					 // through outcolkeyMap, so this block must follow the output columns.
					 dispcolkeyMap.put(""+t02_tp_disp_rst.getDispcolkey(),""+dispcolkey);
					 
					 t02_tp_disp_rst.setTplakey(new_tplakey);
					 t02_tp_disp_rst.setOutcolkey((String)outcolkeyMap.get(t02_tp_disp_rst.getOutcolkey()));
					 t02_tp_disp_rst.setDispcolkey(dispcolkey);

					 t02_tp_disp_rstDAO.insertT02_tp_disp_rst(sqlMap, t02_tp_disp_rst);
					 
				 }				
			 }
			 
			 //5.模型下钻
				T02_jump_tpDAO t02_jump_tpDAO = (T02_jump_tpDAO)context.getBean("t02_jump_tpDAO");
				T02_jump_tp t02_jump_tp = new T02_jump_tp();
				ArrayList t02_jump_tpList = t02_jump_tpDAO.getT02_jump_tpList_copy(sqlMap, old_tplakey);
				LinkedHashMap jumpkeyMap=new LinkedHashMap();
				if(t02_jump_tpList!=null&&t02_jump_tpList.size()>0)
				{
					for(int i=0;i<t02_jump_tpList.size();i++)
					{ 
						t02_jump_tp = (T02_jump_tp)t02_jump_tpList.get(i);
						// New jump keys are recorded in jumpkeyMap for the condition and parameter
						// copies. Each row's dispcolkey is remapped by string lookup, and the
						// looked-up value is appended to "" and converted back with null2Integer.
						Integer jumpkey = com.privevel.common.util.StringUtils.null2Integer(getSequenceNextVal("t02_jump_tp__jumpkey"));
						jumpkeyMap.put(""+t02_jump_tp.getJumpkey(),""+jumpkey);
						t02_jump_tp.setTplakey(new_tplakey);
						t02_jump_tp.setJumpkey(jumpkey);
						t02_jump_tp.setDispcolkey(com.privevel.common.util.StringUtils.null2Integer(dispcolkeyMap.get(""+t02_jump_tp.getDispcolkey())+""));
						
						t02_jump_tpDAO.insertT02_jump_tp(sqlMap, t02_jump_tp);
						
					}				
				}
				
				//6.条件设置
				T02_cond_subDAO t02_cond_subDAO = (T02_cond_subDAO)context.getBean("t02_cond_subDAO");
				T02_cond_sub t02_cond_sub = new T02_cond_sub();
				t02_cond_sub.setTplakey(old_tplakey);
				// A null jumpkey lists every condition of the source template. Each copied
				// condition has its jumpkey remapped through jumpkeyMap.
				t02_cond_sub.setJumpkey(null);
				ArrayList t02_cond_subList = t02_cond_subDAO.getT02_cond_subList(sqlMap, t02_cond_sub);
				if(t02_cond_subList!=null&&t02_cond_subList.size()>0)
				{
					for(int i=0;i<t02_cond_subList.size();i++)
					{ 
						t02_cond_sub = (T02_cond_sub)t02_cond_subList.get(i);
						
						t02_cond_sub.setTplakey(new_tplakey);
						t02_cond_sub.setJumpkey(com.privevel.common.util.StringUtils.null2Integer(jumpkeyMap.get(""+t02_cond_sub.getJumpkey())+""));
						
						t02_cond_subDAO.insertT02_cond_sub(sqlMap, t02_cond_sub);
						
					}				
				}
				
				//7.参数配置
				
				T02_parm_subDAO t02_parm_subDAO = (T02_parm_subDAO)context.getBean("t02_parm_subDAO");
				T02_parm_sub t02_parm_sub = new T02_parm_sub();
				t02_parm_sub.setTplakey(old_tplakey);
				t02_parm_sub.setJumpkey(null);
				ArrayList t02_parm_subList = t02_parm_subDAO.getT02_parm_subList(sqlMap, t02_parm_sub);
				if(t02_parm_subList!=null&&t02_parm_subList.size()>0)
				{
					for(int i=0;i<t02_parm_subList.size();i++)
					{ 
						t02_parm_sub = (T02_parm_sub)t02_parm_subList.get(i);
						
						t02_parm_sub.setTplakey(new_tplakey);
						// Each drill-down parameter gets a new jumpparmkey and has its jumpkey,
						// parmvalkey and outcolkey remapped through the maps built above. It
						// depends on three of those maps, so this block must run last.
						t02_parm_sub.setJumpkey(com.privevel.common.util.StringUtils.null2Integer(jumpkeyMap.get(""+t02_parm_sub.getJumpkey())+""));
						t02_parm_sub.setJumpparmkey(com.privevel.common.util.StringUtils.null2Integer(getSequenceNextVal("T02_PARM_SUB__JUMPPARMKEY")));
						t02_parm_sub.setParmvalkey(com.privevel.common.util.StringUtils.null2Integer(parmvalkeyMap.get(""+t02_parm_sub.getParmvalkey())+""));
						t02_parm_sub.setOutcolkey(com.privevel.common.util.StringUtils.null2Integer(outcolkeyMap.get(""+t02_parm_sub.getOutcolkey())+""));
						
						t02_parm_subDAO.insertT02_parm_sub(sqlMap, t02_parm_sub);
						
					}				
				}
			 

			// The success message is saved before the commit. On the redirect path it is also
			// saved in the session, so it survives the redirect to the maintenance list.
			sucsMess.add("messages", new ActionMessage("message.common","模型复制成功,请在模型维护页面查看!"));
			saveMessages(request, sucsMess);

			sqlMap.commitTransaction();
            
			if(publish_flag.equals("1")){
				return actionMapping.findForward("psuccess");
			}else{
				saveMessages(request.getSession(), sucsMess);
				// sendRedirect commits the response, so the method returns null instead of a
				// forward.
				response.sendRedirect(request.getContextPath() + "/avp/template/tpla_maint_list.do");
				return null;
			}
		
		
		}catch(Exception e){
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			if(publish_flag.equals("1")){
				return actionMapping.findForward("pfailure");
			}else{
				return actionMapping.findForward("failure");
			}
		}finally{
			try {
				// endTransaction runs on every exit, including after the commit and after the
				// redirect.
				sqlMap.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

	}
	/**
	 * Counts the 3800-character chunks for a text of the given length, rounding up with a minimum
	 * of one. A length of 0 gives 1, 3800 gives 1 (3800/3800.0 equals 1), 3801 gives 2 and 8000
	 * gives 3.
	 */
	public int getSqlCount(int len) {
 		int count = 0;
 		if (len < 3800) {
 				count = 1;
 		} else {
 				if (len / 3800.0 > len / 3800)
 						count = len / 3800 + 1;
 				else
 						count = len / 3800;
 		}
 		return count;
 }
	
    /**
     * 修改某个字符串，把其中的包括特定字符串的部分换掉
      * @param inStr堆栈的字符串
       * @param searchMap 查询的hashmap
       * @return 修改好的字符串
       */
      private String replaceStaticParmOfMap001(String inStr,HashMap searchMap) 
      {
          // The name inside each @...@ token is lower-cased and its first two characters dropped
          // to look up an old parameter key; with map 100→5012, "@P_100:D@" becomes "@p_5012:d@".
          // On a miss, a name with three or more '_' parts whose first part lacks "awp" has its
          // middle part mapped, so "q_100_end" gives "q_5012_end". Otherwise the lower-cased name
          // is kept.
          StringBuffer sb = new StringBuffer();

          // Token characters are limited to letters, digits, '_' and ':'. Only the first two
          // ':'-separated parts are used, as name and optional type, and a third part is dropped.
          Pattern p = Pattern.compile("@[a-zA-Z0-9_:]+@");
          Matcher m = p.matcher(inStr);
          String tmpStr;
          String findStr;
          String appendStr = "";
          String chgType = "";
          String tmpObj = null;
          
          while(m.find())
          {
        	  tmpObj = null;
        	  
              findStr = m.group();
              tmpStr = findStr.substring(1, findStr.length() -1);

              // StringUtils.split drops empty pieces, so "@p_100:@" yields only the name and is
              // written back without a type.
              String[] keyStr = StringUtils.split(tmpStr.toLowerCase(),':');

              if(searchMap!=null)
              {           	  
            	  if(searchMap.get(StringUtils.substring(keyStr[0],2))!=null)
            	  {
            		  tmpObj="p_"+(String)searchMap.get(StringUtils.substring(keyStr[0],2));
            	  }	  
            	  else
            	  {
            		  // 定义表达式的时候用了新旧标识,如果是新标识必须把新标识翻译成实际值才能替换进去--
            		  String[] subKeyStr = StringUtils.split(keyStr[0],"_");
            		  if(subKeyStr.length>2&&subKeyStr[0].indexOf("awp")==-1)
            		  {
            			  tmpObj=subKeyStr[0]+"_"+(String)searchMap.get(subKeyStr[1])+"_"+subKeyStr[2];
            		  }
            		  else
            			  tmpObj=keyStr[0];
            	  }              	  
              }

              if(keyStr.length>1)
              {
                  chgType = keyStr[1];
                  appendStr = '@'+tmpObj+':'+chgType + '@';
              }
              else
              {
                  appendStr = '@'+tmpObj+'@';
              }

              // appendReplacement copies the text between matches followed by the rebuilt token;
              // appendTail then adds whatever follows the last token.
              m.appendReplacement(sb,appendStr );
          }//end of while
          
          m.appendTail(sb);
          return sb.toString();
      }
      /**
       * 参数标识有p-xx_xx_xx变成p_xxxx
        * @param inStr堆栈的字符串
         * @param searchMap 查询的hashmap
         * @return 修改好的字符串
         */
      //注意有可能inStr有null的情况
        private String replaceStaticParmOfMap002(String inStr,HashMap searchMap)  
        {
            // Rewrites each #...# token by handing the whole token, '#' marks included, to
            // testChgToStrDtDateString with the same old-to-new key map. Tokens whose digits are
            // not in the map stay unchanged.
            StringBuffer sb = new StringBuffer();

            Pattern p = Pattern.compile("#[a-zA-Z0-9_]+#");
            Matcher m = p.matcher(inStr);
            String findStr;
            String appendStr = "";
            String tmpObj = null;
           
            while(m.find())
            {   
          	  tmpObj = "";
          	  
              findStr = m.group();

              appendStr = testChgToStrDtDateString(findStr,searchMap);

              m.appendReplacement(sb,appendStr);
            }//end of while
            
            m.appendTail(sb);
            return sb.toString();
        }
      
        /**
         * 把字符串中的数字部分替换为map中对应的值
          * @param inStr字符串
          * @param map 数字到新值的映射
           * @return
           */
          public String testChgToStrDtDateString(String inStr,HashMap map)
          {
              // All digits of the token are joined into one lookup key. Non-digits before the
              // first digit form the prefix, and every later non-digit goes into the suffix. With
              // map 100→5012, "#p_100#" becomes "#p_5012#", while "#p_100_2#" looks up "1002" and,
              // if that is mapped, keeps "_#" as its suffix.
              StringBuffer tmpBuf = new StringBuffer();
              StringBuffer beginsb=new StringBuffer();
              StringBuffer endsb=new StringBuffer();
              char[] inChrs = inStr.toCharArray();
              char c;
              boolean seenNumber=false;
              int strLen = inStr.length();
              for(int i=0;i<strLen;i++)
              {
                  c = inChrs[i];
                  if((c>='0' && c<='9'))
                  {
                      seenNumber=true;                      
                      tmpBuf.append(c);
                  }
                  else
                  {
                  	if(seenNumber)
                  	{
                  		endsb.append(c);
                  	}
                  	else
                  	{
                  		beginsb.append(c);
                  	}
                  }

                  
                  
              }
              
              // A digit string absent from the map returns the input unchanged, so tokens holding
              // unrelated numbers pass through.
              Object newKey = map.get(tmpBuf.toString());
              if(newKey==null)
              {
                  return inStr;
              }
              return beginsb.append(newKey).append(endsb).toString();

          }
          
	/**
	 * Turns a ';'-separated list of statements into one string with "<br>" between them for HTML
	 * display. "A;B;" gives "A<br>B", because String.split drops trailing empty parts. Null or
	 * empty input gives "", and a string that starts with ';' is returned unchanged, since the
	 * test needs the first ';' at an index above zero.
	 */
	public String getSplitStr(String str){
		if(str==null || "".equals(str)){
			return "";
		}else{
			//把分号分隔的多个sql格式规范化
			if(str.indexOf(";")>0){
				String[] strArray = str.split(";");
				StringBuffer sb = new StringBuffer();
				for(int i=0;i<strArray.length;i++){
					if(i==strArray.length-1){
						sb.append(strArray[i]);
					} else {
						sb.append(strArray[i]).append("<br>");
	        		}
				}
				return sb.toString();
			}else{
				return str;
			}
		}
	} 
	
	/**
	 * Loads the record into the form for the script code editor. Any failure shows a fixed message
	 * instead of the exception text.
	 */
	public ActionForward performModifyT02_tp_scriptcd(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
		try{
			T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
			T02_tp_bas_inf t02_tp_bas_inf = t02_tp_bas_infDAO.getT02_tp_bas_infDisp(sqlMap, form.getTplakey());
			PropertyUtils.copyProperties(form, t02_tp_bas_inf);
		}catch(Exception e){
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "模型脚本代码查询失败，请与管理员联系！"));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
		}
		
		return actionMapping.findForward("success");
	}
	
	/**
	 * Saves the script code, then stamps modifier and modify date and saves through
	 * modifyT02_tp_bas_inf_info. getAuthorization runs before the try block, so its errors are not
	 * turned into the failure message.
	 */
	public ActionForward performModifyT02_tp_scriptcdDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO");
		Authorization auth = getAuthorization(request);
		try{
			T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
			T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
			PropertyUtils.copyProperties(t02_tp_bas_inf, form);
			
			t02_tp_bas_infDAO.updateT02_tp_bas_scriptcd(sqlMap, t02_tp_bas_inf);
			t02_tp_bas_inf.setModifier(auth.getT00_user().getUsername());
	    	t02_tp_bas_inf.setModifydate(DateUtils.getCurrDate());
			t02_tp_bas_infDAO.modifyT02_tp_bas_inf_info(sqlMap,t02_tp_bas_inf);
		}catch(Exception e){
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "模型脚本代码保存失败，请与管理员联系！"));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
		}
	    	
		return actionMapping.findForward("success");		

	}
	/**
	 * Checks a template before production use, and fails with the template's name unless its
	 * tplastat is "1". A category other than "1" is marked at once with request status "3",
	 * publisher and date, and the success text goes back through the failure forward. Category "1"
	 * instead looks up the tool entry whose key is the tplakey and puts its parent tool key and
	 * display name on the form for the confirmation page.
	 */
	public ActionForward performGetT02_tp_bas_infProduct(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
		T00_toolDAO t00_toolDAO = (T00_toolDAO)context.getBean("t00_toolDAO");
		try{
			T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
			String tplakey = form.getTplakeys()[0].toString();
			String[] tplakeyStr = StringUtils.split(tplakey,"||");
			t02_tp_bas_inf = t02_tp_bas_infDAO.getT02_tp_bas_infDisp(sqlMap, tplakeyStr[0]);
			
			if(!"1".equals(t02_tp_bas_inf.getTplastat())){
				errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.pagertitle.common", "模型名称“"+t02_tp_bas_inf.getTplaname()+ "”状态为禁用，不能投产应用!"));
        		saveMessages(request, errors);
        		return actionMapping.findForward("failure");
			}
			
			if(!"1".equals(t02_tp_bas_inf.getTplacatecd())){
				//更新模型审批状态
				t02_tp_bas_inf.setTplakey("'"+StringEscapeUtils.escapeSql(tplakeyStr[0])+"'");
				t02_tp_bas_inf.setTplareqstat("3");
				t02_tp_bas_inf.setPublishdate(DateUtils.getCurrDate());
				t02_tp_bas_inf.setPublisher(getAuthorization(request).getT00_user().getUsername());
				t02_tp_bas_infDAO.updateT02_tp_basTplareqstat(sqlMap, t02_tp_bas_inf);
				
				errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "投产应用成功"));
            	saveMessages(request, errors);
            	return actionMapping.findForward("failure");
			}
			
			T00_tool t00_tool = t00_toolDAO.getT00_toolDisp(sqlMap, t02_tp_bas_inf.getTplakey());
			form.setBusstypecd(t00_tool.getUptoolkey());
			
			form.setBusstypecd_disp((String)cm.getMapFromCache("t00_tool").get(t00_tool.getUptoolkey()));
		}catch(Exception e){
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
		}finally{
			// The finally block runs even on the early returns, so the request always gets the
			// record. On the non-"1" path that record carries the quoted key set above.
			request.setAttribute("t02_tp_bas_inf", t02_tp_bas_inf);
		}
		
		return actionMapping.findForward("success");
	}
    /**
     * Publishes the first selected template as a tool entry in one transaction. First it writes
     * request status "3" with publisher and date. Then it builds a tool row keyed by tplakey,
     * whose URL opens tpla_chk_main.do, whose parent is the busstypecd chosen on the confirmation
     * page, and whose order is the template's dispseq. The template cache is refreshed after the
     * commit.
     */
    public ActionForward performGetT02_tp_bas_infProductDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
    	ActionErrors errors = new ActionErrors();
    	HttpSession session = request.getSession();
    	T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
    	T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
    	T00_toolDAO t00_toolDAO = (T00_toolDAO)context.getBean("t00_toolDAO");
    	T00_tool t00_tool = new T00_tool();

    	
    	try {
    		T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
    		sqlMap.startTransaction();
    		
    		String tplakey = form.getTplakeys()[0].toString();
			String[] tplakeyStr = StringUtils.split(tplakey,"||");
			form.setTplakey(tplakeyStr[0]);
    		
    		//更新模型审批状态
    		t02_tp_bas_inf.setTplakey("'"+StringEscapeUtils.escapeSql(form.getTplakey())+"'");
			t02_tp_bas_inf.setTplareqstat("3");
			t02_tp_bas_inf.setPublishdate(DateUtils.getCurrDate());
			t02_tp_bas_inf.setPublisher(getAuthorization(request).getT00_user().getUsername());
    		t02_tp_bas_infDAO.updateT02_tp_basTplareqstat(sqlMap, t02_tp_bas_inf);
    		
    		t02_tp_bas_inf = t02_tp_bas_infDAO.getT02_tp_bas_infDisp(sqlMap, form.getTplakey());
    		//组装模板对应的工具信息
    		t00_tool.setToolkey(form.getTplakey());
    		String url = "";
    		// A pagetype of "1" adds new_qry_flag=1 to the tool URL. Every URL carries
    		// newsearchflag=1 and the plain tplakey.
    		if("1".equals(t02_tp_bas_inf.getPagetype())){
    			url = request.getContextPath() + "/avp/template/tpla_chk_main.do?newsearchflag=1&new_qry_flag=1&tplakey="+form.getTplakey();
    		}else{
    			url = request.getContextPath() + "/avp/template/tpla_chk_main.do?newsearchflag=1&tplakey="+form.getTplakey();
    		}
    		t00_tool.setUrl(url);
    		t00_tool.setToolname(t02_tp_bas_inf.getTplaname());
    		t00_tool.setUptoolkey(form.getBusstypecd());
    		t00_tool.setToollevel(t00_tool.getToollevel()+1);
    		t00_tool.setCreatedate(DateUtils.getCurrDate());
    		t00_tool.setCreator(getAuthorization(request).getT00_user().getUsername());
    		t00_tool.setImgurl("");
    		// dispseq must parse as an int. A non-numeric value throws, and the transaction ends
    		// without reaching the commit.
    		t00_tool.setDispseq(Integer.parseInt(t02_tp_bas_inf.getDispseq()));
    		t00_tool.setFlag("1");
    		// modifyT00_tool returning zero means no row has this toolkey yet, so the tool row is
    		// inserted instead.
    		if (t00_toolDAO.modifyT00_tool(sqlMap, t00_tool) == 0) t00_toolDAO.insertT00_tool(sqlMap, t00_tool);
    		
    		// The template cache refresh follows this commit, still inside the try block. A
    		// refresh error therefore reports failure even though the data is already committed.
    		sqlMap.commitTransaction();
    		((AvpCacheMgr)context.getBean("avpCm")).syncAvpCache(form.getTplakey());
    		
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}finally{
			try {
				sqlMap.endTransaction();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		
		return actionMapping.findForward("success");
		
	}


/**
 * Lists templates awaiting production. tplareqstat_in "'3'" is already quoted for an SQL IN list,
 * and the creator filter is converted as elsewhere. tplakey and tplareqstat are cleared so they do
 * not narrow the search, and the private getT02_tp_bas_infList fills the request.
 */
public ActionForward performGetT02_tp_bas_infProductList(ActionMapping actionMapping, ActionForm actionForm,HttpServletRequest request, HttpServletResponse response){
	ActionErrors errors = new ActionErrors();
	request.getSession();
	String tplakey="";
	T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
	T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
	try{
		T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
		form.setTplareqstat_in("'3'");
        String creator = form.getCreator();
        if(StringUtils.isNotBlank(form.getCreator())){
        	form.setCreator(toSqlInList(form.getCreator()));
        }
		form.setTplakey("");
    	form.setTplareqstat("");

		getT02_tp_bas_infList(form, request, actionMapping);
		form.setCreator(creator);
	}
	catch(Exception e){
		e.printStackTrace();
		errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
	    saveMessages(request, errors);
	    return actionMapping.findForward("failure");	
	}
	return actionMapping.findForward("success");
}

	/**
	 * Withdraws templates from production in one transaction. Request status "4" is written for
	 * all selected keys in one statement. Then each key's tool entry gets flag "0" and an
	 * operation-log entry with the template name from the t02_tp_basinf_name cache. Selected
	 * values are used whole as keys, without the key||type split.
	 */
	public ActionForward performUpdateTplareqstat2request(ActionMapping actionMapping, ActionForm actionForm,HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO");
		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
		T00_toolDAO t00_toolDAO = (T00_toolDAO)context.getBean("t00_toolDAO");
		T00_tool t00_tool = new T00_tool();
		OperateLog operatelog = (OperateLog)context.getBean("operatelog");
		HashMap tplakey_nameMap = cm.getMapFromCache("t02_tp_basinf_name");
		try{
			T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
			// The status is set on the form first because the helper copies the form into the DTO
			// it updates.
			form.setTplareqstat("4");
			sqlMap.startTransaction();
			updateT02_tp_bas_infTplareqstat(form,request);
			String[] tplakeys= form.getTplakeys();
			
			for(int i=0;i<tplakeys.length;i++){
				String tplakey = tplakeys[i];
				t00_tool.setToolkey(tplakey);
				t00_tool.setFlag("0");
				t00_toolDAO.modifyT00_toolFlag(sqlMap, t00_tool);
				operatelog.writelog(getAuthorization(request), "210230", tplakey, (String) tplakey_nameMap.get(tplakey), "1", "撤回投产");
			}
			sqlMap.commitTransaction();
		} catch(Exception e){
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
		} finally{
			try {
				sqlMap.endTransaction();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return actionMapping.findForward("success");
	}
	
	
	/**
	 * Shared paged query by request status. The finally block always sets the list attribute (an
	 * empty list when null) and the common option lists, even when the query fails and the
	 * exception is rethrown to the caller.
	 */
	private  void getT02_tp_bas_infList(T02_tp_bas_infActionForm form,HttpServletRequest request,ActionMapping actionMapping) throws Exception{
		ArrayList t02_tp_bas_infList = new ArrayList();
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
		try {		
		    String url = request.getContextPath() + "/avp" + actionMapping.getPath() + ".do";
		    t02_tp_bas_inf = (T02_tp_bas_inf)getSearchObject(t02_tp_bas_inf, request,form, "getT02_tp_bas_infListCountByTplareqstat", url);
		    if (t02_tp_bas_inf.getNewsearchflag().equals("1")) saveSearchObject(t02_tp_bas_inf,request);
			PropertyUtils.copyProperties(t02_tp_bas_inf,form);
			t02_tp_bas_infList =t02_tp_bas_infDAO.getT02_tp_bas_infListByTplareqstat(sqlMap,t02_tp_bas_inf,getStartRec(t02_tp_bas_inf.getIntPage()),getIntPageSize());	
		} catch (Exception e) {
			throw e;
		}finally{
			if(t02_tp_bas_infList==null){
				t02_tp_bas_infList=new ArrayList();
			}
			request.setAttribute("t02_tp_bas_infList", t02_tp_bas_infList);
			
			setRequestCommon(request);
		}		
	}

	/**
	 * Builds the quoted key list for a multi-key status update. The selection is cloned so
	 * escaping does not change the form's own array, and escapeSql doubles single quotes in each
	 * key. formatStr is then given ',' and a single quote to build the key string, which replaces
	 * tplakey on the form. The form is copied into the DTO afterwards, so the tplareqstat the
	 * caller set on the form is what gets written.
	 */
	private  void updateT02_tp_bas_infTplareqstat(T02_tp_bas_infActionForm form,HttpServletRequest request) throws Exception{
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO"); 
		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();

		try {
			String[] keys = form.getTplakeys() == null ? null : form.getTplakeys().clone();
			if (keys != null) {
				for (int i = 0; i < keys.length; i++) {
					keys[i] = StringEscapeUtils.escapeSql(keys[i]);
				}
			}
			String tplakeys=formatStr(keys, ",", "'");
            form.setTplakey(tplakeys);
            PropertyUtils.copyProperties(t02_tp_bas_inf,form);
            t02_tp_bas_infDAO.updateT02_tp_basTplareqstat(sqlMap,t02_tp_bas_inf);
		} catch (Exception e) {
			throw e;
		}
	}
	
	
	/**
	 * Quotes a comma-separated list for an SQL IN clause. escapeSql doubles single quotes first,
	 * then each comma becomes "','", and the whole is wrapped in quotes. "ann,bob" gives
	 * 'ann','bob' and "o'neil" gives 'o''neil'. Spaces are kept, so "a, b" gives 'a',' b'.
	 */
	private String toSqlInList(String values) {
		return "'" + StringUtils.replace(StringEscapeUtils.escapeSql(values), ",", "','") + "'";
	}

	/**
	 * Sets the maintenance-list option attributes. Errors are only printed, so a cache problem
	 * here never stops the list itself from being returned.
	 */
	private void setRequestCommon(HttpServletRequest request){
		try{
            TreeMap sortMap = new TreeMap();
            sortMap.put("TPLANAME", "模型名称");
            sortMap.put("CREATEDATE", "创建时间");
            
            LinkedHashMap flagMap = cm.getMapFromCache("T12002");
            HashMap initFlagMap = new HashMap();
            initFlagMap.put("2", "");
            initFlagMap.put("3", "");
            
            LinkedHashMap tplatypeMap = cm.getMapFromCache("T12001");
            
            request.setAttribute("sortMap", getOptionsListByMap(sortMap,null,true));
            request.setAttribute("flagMap", getOptionsListByMap(flagMap,initFlagMap,true));
            request.setAttribute("tplatypeMap", getOptionsListByMap(tplatypeMap,null,true));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 退回模型：停用模型并执行退回处理
	 */
	public ActionForward performSetTpla_ms_backDo(ActionMapping actionMapping, ActionForm actionForm,
            HttpServletRequest request, HttpServletResponse response) {
      // The record is read before the transaction starts, and a missing tplakey parameter is
      // queried as an empty key. The handler writes tplastat "2", then passes the key and name to
      // avpBackMet. Both run in the one transaction on the shared sqlMap.
      ActionErrors errors = new ActionErrors();      
      T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");

      T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
      
      //模型主键
      String tplakey = request.getParameter("tplakey")==null?"":request.getParameter("tplakey");
      
      AvpBaseService avpBaseService=(AvpBaseService)context.getBean("avpBaseService");
      Map<String,String> map=new HashMap<String,String> ();
      
      
      try {
    	  T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
    	  t02_tp_bas_inf = t02_tp_bas_infDAO.getT02_tp_bas_infDisp(sqlMap,tplakey);
    	  sqlMap.startTransaction();
    	  
          t02_tp_bas_inf.setTplastat("2");
          t02_tp_bas_infDAO.updateT02_tp_basTplaStat(sqlMap ,t02_tp_bas_inf); 
          
          map.put("tplakey", tplakey);
          map.put("tplaname", t02_tp_bas_inf.getTplaname());
          
          avpBaseService.avpBackMet(sqlMap,map);
          
          sqlMap.commitTransaction();
      } catch (Exception e) {
          e.printStackTrace();
          errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
                  "error.common", e.getMessage()));
          saveMessages(request, errors);
          return actionMapping.findForward("failure");
      }finally{
    	  try {
			sqlMap.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
		}
      }

      return actionMapping.findForward("success");
    }
	
	/**
	 * 模型退回结果表  查询
	 */
	public ActionForward performTpla_backexec_mylistDo(ActionMapping actionMapping, ActionForm actionForm,
            HttpServletRequest request, HttpServletResponse response) {
		// Limits the back-out task list to tasks whose creatuser is the current user. The
		// unrestricted variant below passes an empty DTO instead.
		T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
		t02_tp_bas_inf.setCreatuser(getAuthorization(request).getT00_user().getUsername());
		return getTpla_backexec_list(t02_tp_bas_inf, actionMapping, actionForm, request);
	}
	
	public ActionForward performTpla_backexec_listDo(ActionMapping actionMapping, ActionForm actionForm,
    		HttpServletRequest request, HttpServletResponse response) {
		return getTpla_backexec_list(new T02_tp_bas_inf(), actionMapping, actionForm, request);
	}
	
	// 后台执行任务列表（分页），查询条件取自表单
	private ActionForward getTpla_backexec_list(T02_tp_bas_inf t02_tp_bas_inf, ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request) {
		// The caller's DTO, with or without the user filter, is the starting object that
		// getSearchObject works from. The taskkeys selection is cleared first, so the page starts
		// with no rows checked.
		ActionErrors errors = new ActionErrors();
		ArrayList t02_tp_bas_infList = new ArrayList();
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO");
		try {
			T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
			String[] tmpStr = {};
			form.setTaskkeys(tmpStr);
			String url = request.getContextPath() + "/avp" + actionMapping.getPath() + ".do";
			t02_tp_bas_inf = (T02_tp_bas_inf) getSearchObject(t02_tp_bas_inf, request, form, "getT02_tp_bas_inf_backexec_ListCount", url);
			if (t02_tp_bas_inf.getNewsearchflag().equals("1")) saveSearchObject(t02_tp_bas_inf, request);
			t02_tp_bas_infList = t02_tp_bas_infDAO.getT02_tp_bas_inf_backexec_List(sqlMap, t02_tp_bas_inf, getStartRec(t02_tp_bas_inf.getIntPage()), getIntPageSize());
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		request.setAttribute("t02_tp_bas_infList", t02_tp_bas_infList);
		return actionMapping.findForward("success");
	}
	
	/**
	 * Deletes every selected back-out task in one transaction. A null selection throws and reaches
	 * the failure forward. endTransaction runs on every exit, and its errors are ignored.
	 */
	public ActionForward performTpla_backexec_deleteDo(ActionMapping actionMapping, ActionForm actionForm,
    		HttpServletRequest request, HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO");
		try {
			T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
			String[] taskkeys = form.getTaskkeys();
			sqlMap.startTransaction();
			for (int i = 0; i < taskkeys.length; i++) {
				t02_tp_bas_infDAO.deleteBackexec_table(sqlMap, taskkeys[i]);
			}
			sqlMap.commitTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		} finally {
			try {
				sqlMap.endTransaction();
			} catch (Exception e) {
			}
		}
		return actionMapping.findForward("success");
	}
	
}
