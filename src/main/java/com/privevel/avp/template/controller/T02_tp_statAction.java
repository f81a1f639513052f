/*
 * Struts action for the statistics conditions attached to a report template. execute reads the
 * mapping parameter and routes to one of seven handlers: list, open the add screen, save a new
 * condition, open the modify screen, save changes, delete, or display one. Each handler fetches
 * T02_tp_statDAO from the inherited context and passes it the inherited sqlMap. It then returns
 * the mapping's "success" forward, or "failure" after turning the exception into a global message.
 * Selected columns and statistic modes are stored as '#'-joined strings: getCondStr builds them
 * from multi-valued request parameters, and the modify screen splits them back with
 * StringUtils.split.
 */
package com.privevel.avp.template.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.common.AvpCacheMgr;
import com.privevel.avp.common.AvpPageUtils;
import com.privevel.avp.template.dao.T02_tp_statDAO;
import com.privevel.avp.template.dto.AvpTplaDto;
import com.privevel.avp.template.dto.T02_tp_stat;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

public class T02_tp_statAction extends AvpBaseAction {

	private static final long serialVersionUID = 1L; 

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		ActionForward myforward = null;
		// The mapping's parameter attribute names the operation, and matching ignores case, so
		// "addt02_tp_stat" is routed the same as "addT02_tp_stat".
		String myaction = mapping.getParameter();
		
		// preExecute runs before every operation. When it sets the request attribute goWayFlag to
		// "false", its forward is returned at once and no handler runs.
		myforward = preExecute(mapping, form, request, response);
		if("false".equals(request.getAttribute("goWayFlag"))){
			return myforward;
		}
		// If the parameter matches none of the seven names, myforward keeps the forward preExecute
		// returned.
		if("getT02_tp_statList".equalsIgnoreCase(myaction)){
			myforward = performGetT02_tp_statList(mapping, form, request, response);
		}else if("addT02_tp_stat".equalsIgnoreCase(myaction)){
			myforward = performAddT02_tp_stat(mapping, form, request, response);
		}else if("addT02_tp_statDo".equalsIgnoreCase(myaction)){
			myforward = performAddT02_tp_statDo(mapping, form, request, response);
		}else if("modifyT02_tp_stat".equalsIgnoreCase(myaction)){
			myforward = performModifyT02_tp_stat(mapping, form, request, response);
		}else if("modifyT02_tp_statDo".equalsIgnoreCase(myaction)){
			myforward = performModifyT02_tp_statDo(mapping, form, request, response);
		}else if("deleteT02_tp_statDo".equalsIgnoreCase(myaction)){
			myforward = performDeleteT02_tp_statDo(mapping, form, request, response);
		}else if("getT02_tp_statDisp".equalsIgnoreCase(myaction)){
			myforward = performGetT02_tp_statDisp(mapping, form, request, response);
		}
		return myforward;
	}
	
	/**
	 * 转到分页划列表显示画面
	 * @param actionMapping		Struts ActionMapping instance.
	 * @param actionForm			Struts ActionForm instance.
	 * @param request 		Servlet request
	 * @param response		Servlet response
	 * @return ActionForward	struts ActionForward.
	 */
	public ActionForward performGetT02_tp_statList(ActionMapping actionMapping,ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response){
		ActionMessages errors = new ActionMessages();
	    List t02_tp_statList = null;
		T02_tp_statDAO t02_tp_statDAO = (T02_tp_statDAO)context.getBean("t02_tp_statDAO");
		T02_tp_stat t02_tp_stat = new T02_tp_stat();
		try {
			T02_tp_statActionForm form = (T02_tp_statActionForm) actionForm;
			
		 	StringBuilder url = new StringBuilder().append(request.getContextPath()).append("/avp").append(actionMapping.getPath()).append(".do");
			// getSearchObject receives the name of the count statement and this action's own URL
			// ("<context>/avp<path>.do"), and its result replaces the fresh object created above.
			t02_tp_stat=(T02_tp_stat)this.getSearchObject(t02_tp_stat,request,form,"getT02_tp_statListCount",url.toString());
			 // saveSearchObject is called only when the new-search flag equals "1"; any other
			 // value skips it.
			 if(t02_tp_stat.getNewsearchflag().equals("1"))
				{
				 	this.saveSearchObject(t02_tp_stat,request);
				}
			// Reads a single page of rows: the start row comes from getStartRec applied to the
			// current page number, and the row count from getIntPageSize.
			t02_tp_statList = t02_tp_statDAO.getT02_tp_statList(sqlMap, t02_tp_stat,
				getStartRec(t02_tp_stat.getIntPage()),getIntPageSize());
		} catch (Exception e) {
			e.printStackTrace();
			// The list attribute is set only on success; on failure the page gets just the
			// exception message.
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		request.setAttribute("t02_tp_statList", t02_tp_statList);
		return actionMapping.findForward("success");
	}
	
	/**
	 * 转到添加画面
	 * @param actionMapping		Struts ActionMapping instance.
	 * @param actionForm			Struts ActionForm instance.
	 * @param request 		Servlet request
	 * @param response		Servlet response
	 * @return ActionForward	struts ActionForward.
	 */	public ActionForward performAddT02_tp_stat(ActionMapping actionMapping,ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response){
        ActionMessages errors = new ActionMessages();

		String tplakey = "";
		
		
		HashMap selGrpMap = null;
		HashMap selSumMap = null;
		
		boolean isFirst = true;
		// Defaults for a new condition: the "sum" and "count" boxes start ticked, and the radio
		// whose key is "1" starts checked.
		String[] stat_modes = {"sum","count"};
		String is_count_all = "1";
		
		
		try {	
			
    		T02_tp_statActionForm form = (T02_tp_statActionForm) actionForm;
    		//模板key
    		tplakey = form.getTplakey();    		

	        //根据模板KEY，获取模板相关内容
	        AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);	        
	        //获取模板列信息MAP
	        HashMap selColMap = avpTplaVo.getSelColMap();	      
	        
	        //模板名称
	        String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
	        
	        //选择中模板名称
	        request.setAttribute("labelStr", labelStr);
	       	
	       	//统计方式复选框的HTML
	       	HashMap cdMap = cm.getMapFromCache("T12025");
	       	// Builds one checkbox per entry of cached code list "T12025", using the key as the
	       	// value and the map's text as the label. For example, if key "sum" comes first it
	       	// yields <input type='checkbox' name='stat_mode' value='sum' min_len = '1' waring =
	       	// '...' checked  >label.
	       	StringBuffer sb = new StringBuffer(128);
            String key;
            Iterator iter = cdMap.keySet().iterator();
	        while(iter.hasNext())
	        {    
	            key = (String)iter.next();
    			sb.append("<input type='checkbox' name='stat_mode'");
    			sb.append(" value='").append(key).append("'");
    			// Only the first box gets min_len and waring. "First" follows HashMap iteration
    			// order, which is unspecified, so which code carries them is not fixed by its key.
    			if(isFirst)
    			{
    				sb.append(" min_len = '1'");

    				sb.append(" waring = '").append("请选择统计方式").append("'");
    				isFirst = false;
    			}
    			if(ArrayUtils.contains(stat_modes, key))
    			{
    			    sb.append(" checked ");
    			}
    			sb.append(" >");
    		    sb.append((String)cdMap.get(key));
	        }
     	    request.setAttribute("stat_mode_html",sb.toString());
    		
    		// isFirst and the buffer are reset so the radio group gets its own first-element
    		// attributes and starts from empty HTML.
    		isFirst = true;
    		sb = new StringBuffer(64);
         	// Builds radio buttons from cached code list "T10002", each followed by &nbsp;; the
         	// button whose key equals is_count_all ("1") is checked.
         	cdMap = cm.getMapFromCache("T10002");
        	iter = cdMap.keySet().iterator();
	        while(iter.hasNext())
	        {    
	            key = (String)iter.next();
    			sb.append(" <input type='radio' name='is_count_all'");
    			sb.append(" value='").append(key).append("'");
    			
    			if(isFirst)
    			{
    				sb.append(" min_len = '1'");
    				sb.append(" waring = '").append("请选择是否进行汇总统计").append("'");
    				isFirst = false;
    			}
    			if(key.equals(is_count_all))
    			{
    			    sb.append(" checked ");
    			}
    			sb.append(" >");
        	    sb.append((String)cdMap.get(key)).append("&nbsp;");
	        }  
    		 request.setAttribute("count_all_html",sb.toString());
    	        
    		request.setAttribute("selColMap", avpTplaVo.getSelColMap());
    		// Both maps are still null here, whereas the modify screen fills them from the stored
    		// selections.
    		request.setAttribute("selGrpMap", selGrpMap);
    		request.setAttribute("selSumMap", selSumMap);    		
			
			
		} catch (Exception e1) {
			// Every exception in this method produces the same fixed message rather than
			// e.getMessage().
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.common", "打开的窗口数太多，请关闭本窗口！！！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}
	
	/**
	 * 添加画面中执行“确认”
	 * @param actionMapping		Struts ActionMapping instance.
	 * @param actionForm			Struts ActionForm instance.
	 * @param request 		Servlet request
	 * @param response		Servlet response
	 * @return ActionForward	struts ActionForward.
	 */	public ActionForward performAddT02_tp_statDo(ActionMapping actionMapping,ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response){
		ActionMessages errors = new ActionMessages();
		T02_tp_statDAO t02_tp_statDAO = (T02_tp_statDAO)context.getBean("t02_tp_statDAO");
		//分组条件列
		String[] groupCond = (String[])null;
		//汇总条件列
		String[] sumCond = (String[])null;
		
		String is_count_all = null;
		
		//统计方式
		String[] stat_modes = (String[])null;
		
		StringBuffer groupCond_str = null;
		StringBuffer sumCond_str = null;
		
		StringBuffer stat_modes_str = null;
		
		T02_tp_stat t02_tp_stat = new T02_tp_stat();
		try {
			T02_tp_statActionForm form = (T02_tp_statActionForm) actionForm;
			
			//模板KEY
    		String tplakey = form.getTplakey();
    		// Here avpCm is a local obtained from the context; the other handlers use the avpCm
    		// member instead.
    		AvpCacheMgr avpCm = (AvpCacheMgr)context.getBean("avpCm");

        	AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			
	        //模板名称
	        String labelStr =avpTplaVo.getT02_tp_bas_inf().getTplaname();
	        
			//获取用户选中的 分组条件列名
			groupCond = request.getParameterValues("grp_sel");
			
			//获取用户选中的 汇总条件列名
			sumCond = request.getParameterValues("stat_sel");
			
			stat_modes = request.getParameterValues("stat_mode");
			
			is_count_all = request.getParameter("is_count_all");
			// getCondStr reads cond.length. A parameter absent from the request makes
			// getParameterValues return null, which throws here and leads to the failure forward.
			// For example, grp_sel values {"A","B"} are stored as "A#B".
			groupCond_str = getCondStr(groupCond);
			
			sumCond_str = getCondStr(sumCond);
			
			stat_modes_str = getCondStr(stat_modes);
			
			t02_tp_stat.setGrp_sel(groupCond_str.toString());
			t02_tp_stat.setStat_sel(sumCond_str.toString());
			
			t02_tp_stat.setStat_mode(stat_modes_str.toString());
			
			//统计条件KEY
	        String satakey = getSequenceNextVal("T02_TP_STATKEY");
			// The key is "S" followed by the next value of sequence T02_TP_STATKEY; a value of 42
			// gives "S42".
			t02_tp_stat.setSatakey("S"+satakey);
			
			//统计条件名称
			t02_tp_stat.setSataname(labelStr+"_统计条件");
			
			//是否进行总统计标志位
			t02_tp_stat.setIsconutall(is_count_all);
			
            //模板KEY
			t02_tp_stat.setTplakey(tplakey);			

			// An insert that reports zero rows is turned into an exception with an empty message,
			// so it takes the same failure path as a DAO error.
			int rows = t02_tp_statDAO.insertT02_tp_stat(sqlMap,t02_tp_stat);
			if(rows > 0){
			}
			else{
				throw new Exception("");
			}
		} catch (Exception e) { 
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}
	
	/**
	 * 转到修改画面
	 * @param actionMapping		Struts ActionMapping instance.
	 * @param actionForm			Struts ActionForm instance.
	 * @param request 		Servlet request
	 * @param response		Servlet response
	 * @return ActionForward	struts ActionForward.
	 */
	public ActionForward performModifyT02_tp_stat(ActionMapping actionMapping,ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response){
		ActionMessages errors = new ActionMessages();

		T02_tp_statDAO t02_tp_statDAO = (T02_tp_statDAO)context.getBean("t02_tp_statDAO");
		T02_tp_stat t02_tp_stat = new T02_tp_stat();		
		
		String[] stat_modes = (String[])null;
		
		String is_count_all = null;
		
		
		HashMap selGrpMap = null;
		HashMap selSumMap = null;
		
		String[] groupCond = (String[])null;
		String[] sumCond = (String[])null;
		
		boolean isFirst = true;
		try {
			T02_tp_statActionForm form = (T02_tp_statActionForm) actionForm;
			
			//取得前画面的条件
			String tkey = form.getSelecttkeys()[0];
			
			// tkey is only the first selected key. A null or empty selecttkeys array throws before
			// this call and goes to failure.
			t02_tp_stat = t02_tp_statDAO.getT02_tp_statDisp(sqlMap, tkey);
			
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(t02_tp_stat.getTplakey());	        
	        //获取模板列信息MAP
	        HashMap selColMap = avpTplaVo.getSelColMap();
			
			// The stored '#'-joined strings are split back into arrays; "A#B" gives {"A","B"}.
			// StringUtils.split drops empty tokens and returns null for a null string.
			groupCond = StringUtils.split(t02_tp_stat.getGrp_sel(), "#");
			sumCond = StringUtils.split(t02_tp_stat.getStat_sel(), "#");

			// getSelDispMap gets the template column map and the stored names, and its results
			// become the selGrpMap and selSumMap request attributes.
			selGrpMap = AvpPageUtils.getSelDispMap(selColMap,groupCond);
			selSumMap = AvpPageUtils.getSelDispMap(selColMap,sumCond);
			
			
	        //模板名称
	        String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
	        
	        //选择中模板名称
	        request.setAttribute("labelStr", labelStr);
	        
	        //统计方式复选框的HTML
	        stat_modes = StringUtils.split(t02_tp_stat.getStat_mode(), "#");
	        
	       	// This is the same checkbox HTML as the add screen, but boxes are ticked from the
	       	// stored stat_mode. If that is null, split returns null and ArrayUtils.contains
	       	// returns false, so no box is ticked.
	       	HashMap cdMap = cm.getMapFromCache("T12025");
	       	StringBuffer sb = new StringBuffer(128);
            String key;
            Iterator iter = cdMap.keySet().iterator();
	        while(iter.hasNext())
	        {    
	            key = (String)iter.next();
    			sb.append("<input type='checkbox' name='stat_mode'");
    			sb.append(" value='").append(key).append("'");
    			if(isFirst)
    			{
    				sb.append(" min_len = '1'");

    				sb.append(" waring = '").append("请选择统计方式").append("'");
    				isFirst = false;
    			}
    			if(ArrayUtils.contains(stat_modes, key))
    			{
    			    sb.append(" checked ");
    			}
    			sb.append(" >");
    		    sb.append((String)cdMap.get(key));
	        }
     	    request.setAttribute("stat_mode_html",sb.toString());
	        
	        //是否进行总统计标志位
	        is_count_all = t02_tp_stat.getIsconutall();
	        
	        isFirst = true;
    		sb = new StringBuffer(64);
         	cdMap = cm.getMapFromCache("T10002");
        	iter = cdMap.keySet().iterator();
	        while(iter.hasNext())
	        {    
	            key = (String)iter.next();
    			sb.append(" <input type='radio' name='is_count_all'");
    			sb.append(" value='").append(key).append("'");
    			
    			if(isFirst)
    			{
    				sb.append(" min_len = '1'");
    				sb.append(" waring = '").append("请选择是否进行汇总统计").append("'");
    				isFirst = false;
    			}
    			// The checked radio is the one whose key equals the stored isconutall; a null
    			// stored value checks none.
    			if(key.equals(is_count_all))
    			{
    			    sb.append(" checked ");
    			}
    			sb.append(" >");
        	    sb.append((String)cdMap.get(key)).append("&nbsp;");
	        }  
    		 request.setAttribute("count_all_html",sb.toString());
	        
	        request.setAttribute("selColMap", avpTplaVo.getSelColMap());
    		request.setAttribute("selGrpMap", selGrpMap);
    		request.setAttribute("selSumMap", selSumMap);    	
    		
			// Done last: this copies the stored record into the form by matching property names,
			// so the page shows those values, including satakey, which the modify-confirm step
			// reads back from the form.
			PropertyUtils.copyProperties(form, t02_tp_stat);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}
	
	/**
	 * 修改画面中点击确认按钮
	 * @param actionMapping		Struts ActionMapping instance.
	 * @param actionForm			Struts ActionForm instance.
	 * @param request 		Servlet request
	 * @param response		Servlet response
	 * @return ActionForward	struts ActionForward.
	 */
	public ActionForward performModifyT02_tp_statDo(ActionMapping actionMapping,ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response){
		ActionMessages errors = new ActionMessages();
		T02_tp_statDAO t02_tp_statDAO = (T02_tp_statDAO)context.getBean("t02_tp_statDAO");
		T02_tp_stat t02_tp_stat = new T02_tp_stat();
		//分组条件列
		String[] groupCond = (String[])null;
		//汇总条件列
		String[] sumCond = (String[])null;
		
		String is_count_all = null;
		
		//统计方式
		String[] stat_modes = (String[])null;
		
		StringBuffer groupCond_str = null;
		StringBuffer sumCond_str = null;
		
		StringBuffer stat_modes_str = null;
		
		try {
			T02_tp_statActionForm form = (T02_tp_statActionForm) actionForm;
			
			//获取用户选中的 分组条件列名
			groupCond = request.getParameterValues("grp_sel");
			
			//获取用户选中的 汇总条件列名
			sumCond = request.getParameterValues("stat_sel");
			
			stat_modes = request.getParameterValues("stat_mode");
			
			is_count_all = request.getParameter("is_count_all");
			// The values are joined the same way as when adding; a missing parameter again throws
			// and ends in failure.
			groupCond_str = getCondStr(groupCond);
			sumCond_str = getCondStr(sumCond);
			stat_modes_str = getCondStr(stat_modes);
			
			
			t02_tp_stat.setGrp_sel(groupCond_str.toString());
			t02_tp_stat.setStat_sel(sumCond_str.toString());
			t02_tp_stat.setStat_mode(stat_modes_str.toString());
			
			//统计条件KEY
	        String satakey = form.getSatakey();
			// The form's satakey names the row to update. Only the three joined strings, the key
			// and the isconutall flag are set on the object handed to the DAO.
			t02_tp_stat.setSatakey(satakey);
			
			//是否进行总统计标志位
			t02_tp_stat.setIsconutall(is_count_all);
			
			t02_tp_statDAO.modifyT02_tp_stat(sqlMap, t02_tp_stat);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}
	
	/**
	 * 执行删除
	 * @param actionMapping		Struts ActionMapping instance.
	 * @param actionForm			Struts ActionForm instance.
	 * @param request 		Servlet request
	 * @param response		Servlet response
	 * @return ActionForward	struts ActionForward.
	 */
	public ActionForward performDeleteT02_tp_statDo(ActionMapping actionMapping,ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response){
		ActionMessages errors = new ActionMessages();
		T02_tp_statDAO t02_tp_statDAO = (T02_tp_statDAO)context.getBean("t02_tp_statDAO");
		try {
			T02_tp_statActionForm form = (T02_tp_statActionForm) actionForm;		
			// Keys are deleted one by one in array order; if one delete throws, the keys after it
			// are not attempted.
			String[] satakeys = form.getSelecttkeys();
			for (int i = 0; i < satakeys.length; i++) {
				t02_tp_statDAO.deleteT02_tp_stat(sqlMap, satakeys[i]);
			}
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			
			return actionMapping.findForward("failure");
			
		}
		finally{
			try {
				// Because finally runs even after the catch's return, endTransaction is called
				// after both success and failure. An SQLException from it is only printed and does
				// not change the forward.
				sqlMap.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return actionMapping.findForward("success");
	}
	
	/**
	 * 转到显示画面
	 * @param actionMapping		Struts ActionMapping instance.
	 * @param actionForm			Struts ActionForm instance.
	 * @param request 		Servlet request
	 * @param response		Servlet response
	 * @return ActionForward	struts ActionForward.
	 */
	public ActionForward performGetT02_tp_statDisp(ActionMapping actionMapping,ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response){
		ActionMessages errors = new ActionMessages();
		T02_tp_statDAO t02_tp_statDAO = (T02_tp_statDAO)context.getBean("t02_tp_statDAO");
		T02_tp_stat t02_tp_stat = new T02_tp_stat();
		try {
			T02_tp_statActionForm form = (T02_tp_statActionForm) actionForm;
			// The display screen is keyed by the form's satakey, not by selecttkeys as the modify
			// screen is.
			String satakey = form.getSatakey();
			t02_tp_stat = t02_tp_statDAO.getT02_tp_statDisp(sqlMap, satakey);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		request.setAttribute("t02_tp_stat", t02_tp_stat);
		return actionMapping.findForward("success");
	}
	 
    /**
     * 把用户选择的条件用"#"连接成字符串
     * @param cond  用户选择的条件
     * @return      连接后的条件字符串
     */
    private StringBuffer getCondStr(String[] cond){
        // A '#' is appended after every element except the last: {"A","B","C"} gives "A#B#C",
        // {"A"} gives "A", and an empty array gives an empty buffer. A null element is appended as
        // "null".
        StringBuffer cond_str = new StringBuffer();
        for(int i=0; i<cond.length; i++){
            cond_str.append(cond[i]);
            if(!(i+1==cond.length)){
                cond_str.append("#");
            }
        }
        return cond_str;
    }
    
}
