/*
 * Handles the web requests for the sub-conditions of a system jump: paged listing, building the
 * edit page as HTML fragments, replacing a jump's whole condition set, modifying one record,
 * deleting the conditions on one column, and showing one record. execute reads the action name
 * from the mapping parameter and hands the request to one perform method; each perform method
 * takes its DAO beans from context and works through the shared sqlMap. The save and delete paths
 * run inside one transaction and, after changing the condition rows, rewrite the jump's readable
 * condition text with getCondText, so the stored description follows the rows. A perform method
 * that catches an exception saves an error.common message and returns the "failure" forward;
 * otherwise it returns "success".
 */
package com.privevel.avp.template.controller;

import com.privevel.avp.template.dao.T02_cond_subDAO;
import com.privevel.avp.template.dao.T02_jump_tpDAO;
import com.privevel.avp.template.dao.T02_tp_exec_rstDAO;
import com.privevel.avp.template.dto.T02_cond_sub;
import com.privevel.avp.template.dto.T02_jump_tp;
import com.privevel.avp.template.dto.T02_tp_exec_rst;
import com.privevel.common.base.BaseAction;
import com.privevel.common.util.StringUtils;

import java.util.ArrayList;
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

/*** 
 * 系统跳转条件子表的Action层，用来处理来自View请求 
 */
public class T02_cond_subAction extends BaseAction {
	
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		ActionForward myforward = null;
		String myaction = mapping.getParameter();
		
		
		//预处理方法
		myforward = preExecute(mapping, form, request, response);
		// preExecute's forward is kept as the result: when preExecute sets goWayFlag to "false"
		// that forward is returned at once. It is also what execute returns when the action name
		// matches none of the branches below.
		if ("false".equals(request.getAttribute("goWayFlag"))) {
			return myforward;
		}		
		// Action names are compared ignoring case, so the mapping parameter may use any
		// capitalisation of these names.
		if ("getT02_cond_subList".equalsIgnoreCase(myaction)) {
			myforward = performGetT02_cond_subList(mapping, form, request, response);
		} else if ("addT02_cond_sub".equalsIgnoreCase(myaction)) {
			myforward = performAddT02_cond_sub(mapping, form, request, response);
		} else if ("adT02_cond_subDo".equalsIgnoreCase(myaction)) {//增加系统跳转条件子
			myforward = performAddT02_cond_subDo(mapping, form, request, response);
		} else if ("modifyT02_cond_sub".equalsIgnoreCase(myaction)) {//跳转到修改系统跳转条件子前
			myforward = performModifyT02_cond_sub(mapping, form, request, response);
		} else if ("modifyT02_cond_subDo".equalsIgnoreCase(myaction)) {//跳转到修改系统跳转条件子后
			myforward = performModifyT02_cond_subDo(mapping, form, request, response);
		} else if ("deleteT02_cond_subDo".equalsIgnoreCase(myaction)) {//删除系统跳转条件子
			myforward = performDeleteT02_cond_subDo(mapping, form, request, response);
		} else if ("getT02_cond_subDisp".equalsIgnoreCase(myaction)){//显示系统跳转条件子明细
			myforward = performGetT02_cond_subDisp(mapping, form, request, response);
		}
		 
		 
		return myforward;
	}
 
	/** 
	 * 系统跳转条件子查询
	 * @param actionMapping The ActionMapping used to select this instance. 
	 * @param actionForm The optional ActionForm bean for this request (if any). 
	 * @param request The HTTP request we are processing. 
	 * @param response The HTTP response we are creating. 
	 * @return ActionForward forwarding control to the next web page or Action  
	 */ 
	@SuppressWarnings("unchecked")
	public ActionForward performGetT02_cond_subList(ActionMapping actionMapping, 
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
 
		// Called only for its side effect: getSession() creates an HTTP session when the request
		// has none, and the returned session is not used.
		request.getSession(); 
		ArrayList t02_cond_subList = new ArrayList();
		T02_cond_subDAO t02_cond_subDAO = (T02_cond_subDAO) context.getBean("t02_cond_subDAO");
		T02_cond_sub t02_cond_sub =    new T02_cond_sub ();
		try {
			T02_cond_subActionForm form = (T02_cond_subActionForm) actionForm; 

			// The paging URL is the context path, "/avp", the mapping path and ".do"; e.g. context
			// "/app" and path "/condList" give "/app/avp/condList.do".
			String url = new StringBuilder(String.valueOf(request.getContextPath())).append("/avp").append(actionMapping.getPath()).append(".do").toString();
			// The returned object replaces the empty DTO, so the criteria, page number and
			// newsearchflag read below all come from getSearchObject, together with the count
			// statement name it is given.
			t02_cond_sub = (T02_cond_sub)getSearchObject(t02_cond_sub, 
					request, 
					form, 
					"getT02_cond_subListCount", 
					url);
			
			// The criteria are saved only when the flag is "1"; other requests, such as moving
			// between pages, leave any saved search object as it is.
			if (t02_cond_sub.getNewsearchflag().equals("1")) {
				saveSearchObject(t02_cond_sub, request);
			} 
	 
			// The page number goes through getStartRec to give the starting record, and
			// getIntPageSize gives how many rows to fetch.
			t02_cond_subList= t02_cond_subDAO.getT02_cond_subList(sqlMap, t02_cond_sub ,getStartRec(t02_cond_sub.getIntPage()),this.getIntPageSize());
		} catch (Exception e) {
			// Any failure here, including a wrong form type or a DAO error, sends the request to
			// "failure" with the exception text, and the list attribute is then not set.
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		request.setAttribute("t02_cond_subList", t02_cond_subList);
		return actionMapping.findForward("success");
	}
 
	/** 
	 * 增加系统跳转条件子前
	 * @param actionMapping The ActionMapping used to select this instance. 
	 * @param actionForm The optional ActionForm bean for this request (if any). 
	 * @param request The HTTP request we are processing. 
	 * @param response The HTTP response we are creating. 
	 * @return ActionForward forwarding control to the next web page or Action  
	 */
	public ActionForward performAddT02_cond_sub(ActionMapping actionMapping, 
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response) {
		// Only forwards to "success"; nothing is read from the request and nothing is stored.
		ActionErrors errors = new ActionErrors();
		
		return actionMapping.findForward("success");
	}
	
	/** 
	 * 增加系统跳转条件子后
	 * @param actionMapping The ActionMapping used to select this instance. 
	 * @param actionForm The optional ActionForm bean for this request (if any). 
	 * @param request The HTTP request we are processing. 
	 * @param response The HTTP response we are creating. 
	 * @return ActionForward forwarding control to the next web page or Action  
	 */
	public ActionForward performAddT02_cond_subDo(ActionMapping actionMapping, 
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		T02_cond_subDAO t02_cond_subDAO = (T02_cond_subDAO) context.getBean("t02_cond_subDAO");
		T02_jump_tpDAO t02_jump_tpDAO=(T02_jump_tpDAO)context.getBean("t02_jump_tpDAO");
		T02_cond_sub t02_cond_sub = new T02_cond_sub();
		boolean isSucc=false;
		try {
			T02_cond_subActionForm form = (T02_cond_subActionForm) actionForm; 
			
			// The five parameters are parallel lists joined with "~~": entry i of each describes
			// the same condition row.
			String o_value=request.getParameter("o_value");
			String ju_value=request.getParameter("ju_value");
			String comp_value=request.getParameter("comp_value");
			String byju_value=request.getParameter("byju_value");
			String compval=request.getParameter("compval");
			
			// Index i of every array is read together below, so comp_args, jump_args, bujump_args
			// and compval_args need at least as many entries as op_args; a shorter one throws
			// ArrayIndexOutOfBoundsException, which ends in the failure forward before
			// commitTransaction is reached.
			String[] op_args=StringUtils.split(o_value,"~~");
			String[] jump_args=StringUtils.split(ju_value,"~~");
			String[] comp_args=StringUtils.split(comp_value,"~~");
			String[] bujump_args=StringUtils.split(byju_value,"~~");
			String[] compval_args=StringUtils.split(compval,"~~");
			
			// Copying the form first gives the DTO the key fields, such as tplakey and jumpkey,
			// that the delete uses and that each inserted row keeps, because the loop overwrites
			// only the condition fields.
			PropertyUtils.copyProperties(t02_cond_sub, form);
	        // The delete, every insert and the display-text update share this one transaction, and
	        // it is committed only after all of them succeed.
	        sqlMap.startTransaction();
	        
	        //先删除
	        t02_cond_subDAO.deleteT02_cond_sub(sqlMap, t02_cond_sub);
			//后插入数据
	        String jumpparm=" ";
	        for(int i=0;i<op_args.length;i++){
	        		// Rows with an empty comparison symbol are skipped, so blank editor rows
	        		// insert nothing and add no text. jumpparm starts as one space, so the stored
	        		// text begins with a space and stays a single space when every row is skipped.
	        		if(op_args[i]==null || "".equals(op_args[i])){
	        			continue;
	        		}
	        	t02_cond_sub.setCondtype(comp_args[i]);
	        	String jump_arg=jump_args[i];
	        	// Each jump entry has the "column--datatype" form written as option values by
	        	// performModifyT02_cond_sub; e.g. "AMT--N" sets colaliascd "AMT" and coldatatype
	        	// "N".
	        	String[] jump_argStr=StringUtils.split(jump_arg,"--");
	        	t02_cond_sub.setColaliascd(jump_argStr[0]);
	        	t02_cond_sub.setColdatatype(jump_argStr[1]);
	        	t02_cond_sub.setCondtype(comp_args[i]);
	        	t02_cond_sub.setCmpcolcd(bujump_args[i]);
	        	t02_cond_sub.setCmpsym(op_args[i]);
	        	t02_cond_sub.setCmpval(compval_args[i]);
	        	
	        	//执行操作、插入
	        	int rows=t02_cond_subDAO.insertT02_cond_sub(sqlMap, t02_cond_sub);
	        	// An insert reporting no rows throws, so the transaction ends without reaching
	        	// commitTransaction.
	        	if(!(rows>0)){
	        		throw new Exception("");
	        	}else{
	        		// The " 且 " joiner follows row i only when i < jump_args.length - 2, which
	        		// depends on the array length, not on skipped rows; e.g. with 4 jump entries
	        		// rows 0 and 1 get the joiner and later rows do not, and with 2 entries no row
	        		// gets one.
	        		if(i<jump_args.length-2 && jump_args.length-1!=1){
	        			jumpparm+=getCondText(t02_cond_sub)+" 且 ";
	        		}else{
	        			jumpparm+=getCondText(t02_cond_sub);
	        		}	
	        		
	        	}	        	
	        }	        
	         
	        //更新跳转参数列表
	        T02_jump_tp t02_jump_tp= new T02_jump_tp();
	        // The jump's display condition is rewritten from the rows just inserted, keyed by the
	        // form's tplakey and jumpkey, so the description matches the new set.
	        t02_jump_tp.setTplakey(form.getTplakey());
	        t02_jump_tp.setJumpkey(form.getJumpkey());
	        t02_jump_tp.setDispjumpcond(jumpparm);
	        t02_jump_tpDAO.modifyT02_jump_tp_para(sqlMap, t02_jump_tp);
	        sqlMap.commitTransaction();	
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure"); 
		}finally{
			// endTransaction runs after both success and failure; any exception it throws is
			// ignored, so it cannot replace the forward already chosen.
			try{
				sqlMap.endTransaction();
			}catch(Exception e1){
		
			}
		}

		return actionMapping.findForward("success");
	}

    /**
     * 将文本编码为HTML属性值
     */
	private static String encodeAttr(String value){
		// Null comes back as null, and a StringBuffer append of it writes the text "null" into the
		// page.
		if(value == null){
			return null;
		}
		// Replaces the quote characters, &, <, >, backslash, CR and LF with character references
		// and keeps every other character; e.g. a'b & c becomes a&#39;b &amp; c.
		StringBuffer sb = new StringBuffer(value.length());
		for(int k = 0; k < value.length(); k++){
			char c = value.charAt(k);
			switch(c){
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				case '\\': sb.append("&#92;"); break;
				case '\r': sb.append("&#13;"); break;
				case '\n': sb.append("&#10;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

    /**
     * 条件的说明：列 比较符号名称 #比较列# 或 [比较值]
     */
	private String getCondText(T02_cond_sub t02_cond_sub){
		// Condtype "1" compares with another column, written between # marks; any other condtype
		// compares with a literal value in brackets. E.g. column "AMT", symbol ">=" and compared
		// column "LIMIT" give "AMT 大于等于 #LIMIT#"; condtype "2" with value "100" gives "AMT 大于等于
		// [100]". The fields trimmed in the chosen branch must not be null.
		if("1".equals(t02_cond_sub.getCondtype())){
			return t02_cond_sub.getColaliascd().trim()+" "+getCompName(t02_cond_sub.getCmpsym())+" #"+t02_cond_sub.getCmpcolcd().trim()+"#";
		}
		return t02_cond_sub.getColaliascd().trim()+" "+getCompName(t02_cond_sub.getCmpsym())+" ["+t02_cond_sub.getCmpval().trim()+"]";
	}

    /**
     * 显示比较符号名称
     */
	private String getCompName(String cmpSym){
		// Maps the seven symbols offered in the edit page to their Chinese names; an unknown
		// symbol gives an empty name, leaving two spaces in the condition text, and a null symbol
		// throws NullPointerException.
		if(cmpSym.equals(">") ){
			return "大于";
		}else if(cmpSym.equals("=")){
			return "等于";
		}else if(cmpSym.equals("<")){
			return "小于" ;
		}else if(cmpSym.equals("!=")){
			return "不等于" ;
		}else if(cmpSym.equals(">=")){
			return "大于等于" ;
		}else if(cmpSym.equals("<=")){
			return "小于等于" ;
		}else if(cmpSym.equals("in")){
			return "介于" ;
		}else{
			return "";
		}
	}
	/** 
	 * 修改系统跳转条件子前
	 * @param actionMapping The ActionMapping used to select this instance. 
	 * @param actionForm The optional ActionForm bean for this request (if any). 
	 * @param request The HTTP request we are processing. 
	 * @param response The HTTP response we are creating. 
	 * @return ActionForward forwarding control to the next web page or Action  
	 */
	@SuppressWarnings("unchecked")
	public ActionForward performModifyT02_cond_sub(ActionMapping actionMapping, 
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
    	T02_cond_subDAO t02_cond_subDAO = (T02_cond_subDAO) context.getBean("t02_cond_subDAO");
    	T02_cond_sub t02_cond_sub_search = new T02_cond_sub();
    	ArrayList jumpTPList=new ArrayList();
    	ArrayList byjumpTPList=new ArrayList();
    	ArrayList allList=new ArrayList();
    	String jumptplakey="";
    	String byjumptplakey="";
    	StringBuffer pre_sb=new StringBuffer();
		StringBuffer sec_sb=new StringBuffer();
		StringBuffer third_sb=new StringBuffer();
		StringBuffer four_sb=new StringBuffer();
		StringBuffer fifth_sb=new StringBuffer();
		StringBuffer end_sb=new StringBuffer();
		try {
			T02_cond_subActionForm form = (T02_cond_subActionForm) actionForm; 
			
			//获得TP参数映射列表
			T02_tp_exec_rstDAO t02_tp_exec_rstDAO=(T02_tp_exec_rstDAO)context.getBean("t02_tp_exec_rstDAO");			
			// tplakey and jumpkey pick the jump whose conditions are edited; busstypecd is only
			// passed back to the page as a request attribute.
			String tplakey=request.getParameter("tplakey");
			String jumpkey=request.getParameter("jumpkey");
			byjumptplakey=request.getParameter("jumptplakey");
			String busstypecd=request.getParameter("busstypecd");
			
			request.setAttribute("busstypecd",busstypecd);
			form.setTplakey(tplakey);
			//获得比较方式
	        LinkedHashMap map = cm.getMapFromCache("T12022");
	        // The template's result columns, read by tplakey, feed both the jump-column select and
	        // the compared-column select; byjumpTPList is the same list object.
	        jumpTPList = t02_tp_exec_rstDAO.getT02_tp_exec_rstCol(sqlMap,tplakey);
	        byjumpTPList=jumpTPList;	
	        
	        // The blank row for a new condition is built in six fragments. Each fragment is a
	        // double-quoted string that stops right after an id prefix (jump, op, compare,
	        // compvalue, byjump), and the next fragment begins by closing that id, so whatever the
	        // page puts between consecutive fragments completes all five ids.
	        pre_sb.append("\"跳转条件<select style='width:100' id='jump\"");
	        sec_sb.append("\"'>");
			if( jumpTPList!=null || jumpTPList.size()>0 ){
				Iterator jumpiter =  jumpTPList.iterator();
				while( jumpiter.hasNext() ){
					T02_tp_exec_rst t02_tp_exec_rst = (T02_tp_exec_rst) jumpiter.next();
					// Option values use the "column--datatype" form that performAddT02_cond_subDo
					// splits on "--"; the labels show outcolname.
					sec_sb.append("<option value='").append(t02_tp_exec_rst.getColaliascd()).append("--").append(t02_tp_exec_rst.getColdatatype()).append("'>").append(t02_tp_exec_rst.getOutcolname()).append("</option>");
				}
			}
			sec_sb.append("</select>比较符号<select  id='op\"");
			// The blank row has no preselected symbol, and mode "2" is listed first, so a new row
			// starts in mode 2 with the value input shown and the column select hidden by end_sb.
			third_sb.append("\"'>").append("<option value='in'>介于</option><option value='='>等于</option><option value='!='>不等于</option><option value='>'>大于</option><option value='<'>小于</option><option value='>='>大于或等于</option><option value='<='>小于或等于</option></select>比较方式<select onclick='show(id)'  id='compare\"");
			four_sb.append("\"'>").append("<option value='2'>").append(map.get("2")).append("</option><option value='1'>").append(map.get("1")).append("</option></select>比较内容<input type='text'  style='width:100px'   Class='text_white'  id='compvalue\"");
			fifth_sb.append("\"' ></input><select  style='width:100' id='byjump\"");
			end_sb.append("\"' style='display:none'>");
			if( byjumpTPList!=null || byjumpTPList.size()>0 ){
				Iterator byjumpiter =  byjumpTPList.iterator();
				while( byjumpiter.hasNext() ){
					T02_tp_exec_rst t02_tp_exec_rst = (T02_tp_exec_rst) byjumpiter.next();
					end_sb.append("<option value='").append(t02_tp_exec_rst.getColaliascd()).append("'>").append(t02_tp_exec_rst.getOutcolname()).append("</option>");
				}
			}
			end_sb.append("</select>\"");
			//不涉及到跳转条件参数修改
			request.setAttribute("pre_sb",pre_sb.toString());
			// The blank row's fragments use the names pre_sb to end_sb with no suffix; each saved
			// row below uses the same names followed by its number.
			request.setAttribute("sec_sb",sec_sb.toString());
			request.setAttribute("third_sb",third_sb.toString());
			request.setAttribute("four_sb",four_sb.toString());
			request.setAttribute("fifth_sb",fifth_sb.toString());
			request.setAttribute("end_sb",end_sb.toString());
			
			
			//设置查询条件
			t02_cond_sub_search.setTplakey(tplakey);
			// Integer.valueOf throws NumberFormatException for a missing or non-numeric jumpkey,
			// which ends in the failure forward.
			t02_cond_sub_search.setJumpkey(Integer.valueOf(jumpkey));
			
			//搜索该条件下的条件列表
			ArrayList cond_list=t02_cond_subDAO.getT02_cond_subList(sqlMap, t02_cond_sub_search);
			Iterator iter=cond_list.iterator();
			// Saved rows are numbered from 1, so the first row's attributes are pre_sb1 to
			// end_sb1.
			int i=0;
			if(cond_list!=null && cond_list.size()>0 ){
				while(iter.hasNext()){
					// Fresh buffers for each row keep one row's HTML from carrying into the next.
					pre_sb=new StringBuffer();
					sec_sb=new StringBuffer();
					third_sb=new StringBuffer();
					four_sb=new StringBuffer();
					fifth_sb=new StringBuffer();
					end_sb=new StringBuffer();
					
					i++;
					T02_cond_sub t02_cond_sub=(T02_cond_sub)iter.next();
					pre_sb.append("\"跳转条件<select style='width:100'  id='jump\"");
					sec_sb.append("\"'>");
					if( jumpTPList!=null || jumpTPList.size()>0 ){
						Iterator jumpiter =  jumpTPList.iterator();
						while( jumpiter.hasNext() ){
							T02_tp_exec_rst t02_tp_exec_rst = (T02_tp_exec_rst) jumpiter.next();
							// The option whose column equals the saved colaliascd is marked
							// selected, so the row opens on its stored column.
							if(t02_tp_exec_rst.getColaliascd().equals(t02_cond_sub.getColaliascd())){
								sec_sb.append("<option selected value='").append(t02_tp_exec_rst.getColaliascd()).append("--").append(t02_tp_exec_rst.getColdatatype()).append("'>").append(t02_tp_exec_rst.getOutcolname()).append("</option>");
							}else{
								sec_sb.append("<option  value='").append(t02_tp_exec_rst.getColaliascd()).append("--").append(t02_tp_exec_rst.getColdatatype()).append("'>").append(t02_tp_exec_rst.getOutcolname()).append("</option>");
							}					
						}
					}
					sec_sb.append("</select>比较符号<select id='op\"");
					// Exactly one of the seven symbols gets "selected"; a saved symbol outside
					// these seven leaves third_sb empty for that row.
					if(t02_cond_sub.getCmpsym().equals(">")){
						third_sb.append("\"'>").append("<option value='in'>介于</option><option value='='>等于</option><option value='!='>不等于</option><option selected value='>'>大于</option><option value='<'>小于</option><option value='>='>大于或等于</option><option value='<='>小于或等于</option></select>比较方式<select onclick='show(id)'  id='compare\"");
					}else if(t02_cond_sub.getCmpsym().equals("=")){
						third_sb.append("\"'>").append("<option value='in'>介于</option><option selected value='='>等于</option><option value='!='>不等于</option><option value='>'>大于</option><option value='<'>小于</option><option value='>='>大于或等于</option><option value='<='>小于或等于</option></select>比较方式<select onclick='show(id)'  id='compare\"");
					}else if(t02_cond_sub.getCmpsym().equals("<")){
						third_sb.append("\"'>").append("<option value='in'>介于</option><option value='='>等于</option><option value='!='>不等于</option><option value='>'>大于</option><option selected value='<'>小于</option><option value='>='>大于或等于</option><option value='<='>小于或等于</option></select>比较方式<select onclick='show(id)'  id='compare\"");
					}else if(t02_cond_sub.getCmpsym().equals("!=")){
						third_sb.append("\"'>").append("<option value='in'>介于</option><option value='='>等于</option><option selected value='!='>不等于</option><option value='>'>大于</option><option value='<'>小于</option><option value='>='>大于或等于</option><option value='<='>小于或等于</option></select>比较方式<select onclick='show(id)'  id='compare\"");
					}else if(t02_cond_sub.getCmpsym().equals(">=")){
						third_sb.append("\"'>").append("<option value='in'>介于</option><option value='='>等于</option><option value='!='>不等于</option><option value='>'>大于</option><option value='<'>小于</option><option selected value='>='>大于或等于</option><option value='<='>小于或等于</option></select>比较方式<select onclick='show(id)'  id='compare\"");
					}else if(t02_cond_sub.getCmpsym().equals("<=")){
						third_sb.append("\"'>").append("<option value='in'>介于</option><option value='='>等于</option><option value='!='>不等于</option><option value='>'>大于</option><option value='<'>小于</option><option value='>='>大于或等于</option><option selected value='<='>小于或等于</option></select>比较方式<select onclick='show(id)'  id='compare\"");
					}else if(t02_cond_sub.getCmpsym().equals("in")){
						third_sb.append("\"'>").append("<option selected value='in'>介于</option><option value='='>等于</option><option value='!='>不等于</option><option value='>'>大于</option><option value='<'>小于</option><option value='>='>大于或等于</option><option value='<='>小于或等于</option></select>比较方式<select onclick='show(id)'  id='compare\"");
					}

					// The mode decides which input shows: mode "1" (compare with a column) hides
					// the value input and shows the column select, mode "2" does the reverse. For
					// any other condtype four_sb and fifth_sb stay empty and end_sb gets no
					// opening text.
					if("1".equals(t02_cond_sub.getCondtype())){
						four_sb.append("\"'>");
						four_sb.append("<option selected value='1'>").append(map.get("1")).append("</option>");
						four_sb.append("<option value='2'>").append(map.get("2")).append("</option></select>");
						four_sb.append("比较内容");
						// The stored value sits in a single-quoted attribute, so it goes through
						// encodeAttr; a null value appears as the text "null".
						four_sb.append("<input type='text'  style='width:100px;display:none'  Class='text_white'  value='").append(encodeAttr(t02_cond_sub.getCmpval())).append("'  id='compvalue\"");
						fifth_sb.append("\"' >");
						fifth_sb.append("<select style='width:100px'   id='byjump\"");
						end_sb.append("\"' >");
					}else if("2".equals(t02_cond_sub.getCondtype())){
						four_sb.append("\"'>");
						four_sb.append("<option value='1'>").append(map.get("1")).append("</option>");
						four_sb.append("<option selected value='2'>").append(map.get("2")).append("</option></select>");
						four_sb.append("比较内容");
						four_sb.append("<input type='text'  style='width:100px;' Class='text_white'  value='").append(encodeAttr(t02_cond_sub.getCmpval())).append("'  id='compvalue\"");
						fifth_sb.append("\"' >");
						fifth_sb.append("<select style='width:100px;display:none'   id='byjump\"");
						end_sb.append("\"' >");
					}

					if( jumpTPList!=null || jumpTPList.size()>0 ){
						Iterator byjumpiter =  jumpTPList.iterator();
						while( byjumpiter.hasNext() ){
							T02_tp_exec_rst t02_tp_exec_rst = (T02_tp_exec_rst) byjumpiter.next();
							// Here the column alias is both value and label, unlike the blank row,
							// which labels with outcolname; the option equal to the saved cmpcolcd
							// is selected.
							if(t02_tp_exec_rst.getColaliascd().equals(t02_cond_sub.getCmpcolcd())){
								end_sb.append("<option selected value='").append(t02_tp_exec_rst.getColaliascd()).append("'>").append(t02_tp_exec_rst.getColaliascd()).append("</option>");
							}else{
								end_sb.append("<option  value='").append(t02_tp_exec_rst.getColaliascd()).append("'>").append(t02_tp_exec_rst.getColaliascd()).append("</option>");
							}					
						}
					}
					end_sb.append("</select>\"");
					request.setAttribute("pre_sb"+i,pre_sb.toString());
					request.setAttribute("sec_sb"+i,sec_sb.toString());
					request.setAttribute("third_sb"+i,third_sb.toString());
					request.setAttribute("four_sb"+i,four_sb.toString());
					request.setAttribute("fifth_sb"+i,fifth_sb.toString());
					request.setAttribute("end_sb"+i,end_sb.toString());
					
					// condList gets one entry per saved row, so its size tells the page how many
					// numbered attribute sets exist.
					allList.add( end_sb );				
				}
			}
			//不涉及到跳转条件参数修改
			request.setAttribute("tplakey",jumptplakey);
			// The "tplakey" attribute is written twice; the later write, holding the request's
			// tplakey, is the one the page sees.
			request.setAttribute("jumpkey",jumpkey);
			//记录ACTION参数
			request.setAttribute("tplakey",tplakey);
			
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure"); 
		}

		// condList is set only on success, because the failure path returns before this point.
		request.setAttribute("condList",allList);
		return actionMapping.findForward("success");
	}
	
	
	/** 
	 * 修改系统跳转条件子后
	 * @param actionMapping The ActionMapping used to select this instance. 
	 * @param actionForm The optional ActionForm bean for this request (if any). 
	 * @param request The HTTP request we are processing. 
	 * @param response The HTTP response we are creating. 
	 * @return ActionForward forwarding control to the next web page or Action  
	 */
	public ActionForward performModifyT02_cond_subDo(ActionMapping actionMapping, 
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		T02_cond_subDAO t02_cond_subDAO = (T02_cond_subDAO) context.getBean("t02_cond_subDAO");
		T02_cond_sub t02_cond_sub = new T02_cond_sub(); 
		try {
			T02_cond_subActionForm form = (T02_cond_subActionForm) actionForm; 
	 
			// Every same-named form property is copied onto the DTO and passed to the DAO in one
			// call, without a transaction and without changing the jump's display text.
			PropertyUtils.copyProperties(t02_cond_sub, form); 
			t02_cond_subDAO.modifyT02_cond_sub(sqlMap, t02_cond_sub);
			
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure"); 
		}

		return actionMapping.findForward("success");
	}
  
	/** 
	 * 删除系统跳转条件子
	 * @param actionMapping The ActionMapping used to select this instance. 
	 * @param actionForm The optional ActionForm bean for this request (if any). 
	 * @param request The HTTP request we are processing. 
	 * @param response The HTTP response we are creating. 
	 * @return ActionForward forwarding control to the next web page or Action  
	 */
	public ActionForward performDeleteT02_cond_subDo(ActionMapping actionMapping, 
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		T02_cond_subDAO t02_cond_subDAO = (T02_cond_subDAO) context.getBean("t02_cond_subDAO");
		T02_jump_tpDAO t02_jump_tpDAO=(T02_jump_tpDAO)context.getBean("t02_jump_tpDAO");
		T02_cond_sub t02_cond_sub = new T02_cond_sub();
		try {
			T02_cond_subActionForm form = (T02_cond_subActionForm) actionForm; 
			PropertyUtils.copyProperties(t02_cond_sub, form);
			// The conditions are read before the transaction starts, using the same DTO that the
			// delete below receives; these rows are the ones that can be re-inserted.
			ArrayList cond_list=t02_cond_subDAO.getT02_cond_subList(sqlMap, t02_cond_sub);
			sqlMap.startTransaction();
			//先删除，再插入所选列以外的条件
			t02_cond_subDAO.deleteT02_cond_sub(sqlMap, t02_cond_sub);
			//以空格起头，没有条件留下时也只更新条件说明
			String dispjumpcond=" ";
			for(int i=0;i<cond_list.size();i++){
				T02_cond_sub cond=(T02_cond_sub)cond_list.get(i);
				// Every row whose column equals the form's colaliascd is left out, so all
				// conditions on that column are removed, not just one.
				if(cond.getColaliascd().equals(form.getColaliascd())){
					continue;
				}
				t02_cond_subDAO.insertT02_cond_sub(sqlMap, cond);
				// The joiner is added only once the text already holds a condition: for kept rows
				// A and C the text goes " " to " A-text" to " A-text 且 C-text", and with no row
				// kept it stays " ".
				dispjumpcond+=(dispjumpcond.trim().length()>0?" 且 ":"")+getCondText(cond);
			}
			//更新跳转条件说明
			T02_jump_tp t02_jump_tp= new T02_jump_tp();
			t02_jump_tp.setTplakey(form.getTplakey());
			t02_jump_tp.setJumpkey(form.getJumpkey());
			t02_jump_tp.setDispjumpcond(dispjumpcond);
			// The jump's display condition is rewritten inside the same transaction, so it is
			// committed together with the remaining rows.
			t02_jump_tpDAO.modifyT02_jump_tp_para(sqlMap, t02_jump_tp);
			sqlMap.commitTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure"); 
		}finally{
			// endTransaction runs on both paths and its exceptions are ignored, so the forward
			// chosen above is kept.
			try{
				sqlMap.endTransaction();
			}catch(Exception e1){
		
			}
		}

		return actionMapping.findForward("success");
	}
   
	/** 
	 * 显示系统跳转条件子明细
	 * @param actionMapping The ActionMapping used to select this instance. 
	 * @param actionForm The optional ActionForm bean for this request (if any). 
	 * @param request The HTTP request we are processing. 
	 * @param response The HTTP response we are creating. 
	 * @return ActionForward forwarding control to the next web page or Action  
	 */
	public ActionForward performGetT02_cond_subDisp(ActionMapping actionMapping, 
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		T02_cond_subDAO t02_cond_subDAO = (T02_cond_subDAO) context.getBean("t02_cond_subDAO");
    	T02_cond_sub t02_cond_sub = new T02_cond_sub();
		try {
			T02_cond_subActionForm form = (T02_cond_subActionForm) actionForm; 
			// The record is looked up by the form's jumpkey alone, turned into a string, and
			// whatever the DAO returns is stored under "t02_cond_sub" for the page.
			t02_cond_sub = t02_cond_subDAO.getT02_cond_subDisp(sqlMap, String.valueOf(form.getJumpkey()));
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure"); 
		}
		request.setAttribute("t02_cond_sub", t02_cond_sub);
		return actionMapping.findForward("success");
	}
	
}
