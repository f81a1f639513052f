/*
 * Struts action that manages the input parameters of one template. It lists them, prepares the add
 * and edit pages, saves new or edited parameters together with their generated page value rows,
 * deletes selected ones, runs a check query and shows one record. execute first lets preExecute
 * decide whether the request may continue, then dispatches on the mapping parameter to one perform
 * method. The add and modify pairs work as a round trip: the page method fills the form and option
 * lists from the cache, and the Do method maps the posted fields onto sysinparmkey and targetcde
 * by parameter type, then writes everything in one sqlMap transaction. Each of the three Do
 * methods that write also stamps the template's last modifier and modification date.
 */
package com.privevel.avp.template.controller;

import com.privevel.avp.template.dao.T02_page_in_valDAO;
import com.privevel.avp.template.dao.T02_tp_bas_infDAO;
import com.privevel.avp.template.dao.T02_tp_in_parmDAO;
import com.privevel.avp.template.dto.T02_page_in_val;
import com.privevel.avp.template.dto.T02_sys_in_val;
import com.privevel.avp.template.dto.T02_tp_bas_inf;
import com.privevel.avp.template.dto.T02_tp_in_parm;
import com.privevel.common.Authorization;
import com.privevel.common.base.BaseAction;
import com.privevel.common.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * Uses inherited members context, sqlMap, cm, preExecute, getSequenceNextVal, getOptionsListByMap
 * and getAuthorization. Every perform method fetches its DAOs from context on each call. Each one
 * turns any exception into an error.common message with the failure forward.
 */
public class T02_tp_in_parmAction extends BaseAction {

	/**
	 * Compared against parmtype in both save methods. That branch takes sysinparmkey from
	 * sysinparmkey_right and builds targetcde from TARGET_CDE.
	 */
	public static final String ORG_INPUT_PARM = "4";			//机构权限
	/**
	 * Forced onto isness for type 4 parameters in both save methods, whatever value was posted.
	 */
	public static final String IS_NESS_YES = "1";				//必输项返回到页面的默认值
	/**
	 * Joined with the posted systemflag to form targetcde for type 4: systemflag 2 gives
	 * right_ograns_2. A null systemflag yields right_ograns_null, because Java string
	 * concatenation prints null.
	 */
	public static final String TARGET_CDE = "right_ograns_";	//目标编码前缀
	
    /**
     * Dispatches on the action mapping's parameter, compared ignoring case. When the parameter
     * matches none of the eight names, the forward returned by preExecute is passed back
     * unchanged.
     */
    public ActionForward execute(ActionMapping mapping,ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) {
        
		ActionForward myforward = null;
        String myaction = mapping.getParameter();
        
        // preExecute runs first for every request. When it sets request attribute goWayFlag to the
        // string false, its forward is returned and no perform method runs.
        myforward = preExecute(mapping, form, request, response);
        if("false".equals(request.getAttribute("goWayFlag"))){ 
        	return  myforward;
        }
        
        if ("getT02_tp_in_parmList".equalsIgnoreCase(myaction)) {
            myforward = performGetT02_tp_in_parmList(mapping, form, request, response);
        } else if ("addT02_tp_in_parm".equalsIgnoreCase(myaction)){
        	myforward = performAddT02_tp_in_parm(mapping, form, request, response);
        } else if ("addT02_tp_in_parmDo".equalsIgnoreCase(myaction)){
        	myforward = performAddT02_tp_in_parmDo(mapping, form, request, response);
        } else if ("modifyT02_tp_in_parm".equalsIgnoreCase(myaction)){
        	myforward = performModifyT02_tp_in_parm(mapping, form, request, response);
        } else if ("modifyT02_tp_in_parmDo".equalsIgnoreCase(myaction)){
        	myforward = performModifyT02_tp_in_parmDo(mapping, form, request, response);
        } else if ("deleteT02_tp_in_parmDo".equalsIgnoreCase(myaction)){
        	myforward = performDeleteT02_tp_in_parmDo(mapping, form, request, response);
        } else if ("getT02_tp_in_parmDisp".equalsIgnoreCase(myaction)){
			myforward = performGetT02_tp_in_parmDisp(mapping, form, request, response);
        } else if ("checkT02_tp_in_parmDo".equalsIgnoreCase(myaction)){
        	myforward = performCheckT02_tp_in_parmDo(mapping, form, request, response);
        }
        return myforward;
    }

	/**
     * 页面参数输入:查询列表
     */
    public ActionForward performGetT02_tp_in_parmList(
        ActionMapping actionMapping,
        ActionForm actionForm,
        HttpServletRequest request,
        HttpServletResponse response) {

        ActionErrors errors = new ActionErrors();
                
        // tplakey is read from the raw request parameter, not from the form, and it is the only
        // field set on the query object.
        String tplakey = request.getParameter("tplakey");
        
        ArrayList t02_tp_in_parmList = new ArrayList();
        T02_tp_in_parm t02_tp_in_parm = new T02_tp_in_parm();
        T02_tp_in_parmDAO t02_tp_in_parmDAO = (T02_tp_in_parmDAO) context.getBean("t02_tp_in_parmDAO");  
        try {    		
            T02_tp_in_parmActionForm form = (T02_tp_in_parmActionForm) actionForm;
            
            //构造不变URL
            StringBuilder contextPath = new StringBuilder(String.valueOf(request.getContextPath()));
            String url = contextPath.append("/avp").append(actionMapping.getPath()).append(".do").toString();
    
            t02_tp_in_parm.setTplakey(tplakey);
            
            //取得t02_tp_in_parm信息列表,放入request中返回
            t02_tp_in_parmList = t02_tp_in_parmDAO.getT02_tp_in_parmList(sqlMap, t02_tp_in_parm);
            // Copies every readable property of the query object onto the form. Besides tplakey,
            // the form therefore takes the defaults of a freshly built object.
            PropertyUtils.copyProperties(form, t02_tp_in_parm);
        }
        catch(Exception e){
			e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");	
        }
		// The list reaches the request only on the success path; on failure the page gets the
		// error message instead.
		request.setAttribute("t02_tp_in_parmList", t02_tp_in_parmList);
		return actionMapping.findForward("success");
    }

    /**
     * 页面参数输入:add页面
     */
    public ActionForward performAddT02_tp_in_parm(
            ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response) {

            ActionErrors errors = new ActionErrors();
            
            LinkedHashMap parmtypeMap = new LinkedHashMap();
            LinkedHashMap parmtypehashMap = new LinkedHashMap();
            LinkedHashMap sysinparmkeyMap = new LinkedHashMap();
            LinkedHashMap parmintypeMap = new LinkedHashMap();
            LinkedHashMap isnessMap = new LinkedHashMap();
            LinkedHashMap indatatypeMap = new LinkedHashMap();
            LinkedHashMap locationcacheMap = new LinkedHashMap();
            LinkedHashMap systemflagMap = new LinkedHashMap();
            LinkedHashMap rightorgMap = new LinkedHashMap();
           
            T02_tp_in_parmDAO t02_tp_in_parmDAO = (T02_tp_in_parmDAO) context.getBean("t02_tp_in_parmDAO");   
            try {    
                T02_tp_in_parmActionForm form = (T02_tp_in_parmActionForm) actionForm;
                
                //取页面属性
                parmtypeMap = cm.getMapFromCache("T12004");
                
                // A new primary key is drawn from the sequence as soon as the add page opens and
                // also serves as the default parameter code. The save step later prefixes that
                // code with p_.
                String parmkey = getSequenceNextVal("t02_tp_in_parm__parmkey");
                form.setParmkey(parmkey);
                form.setSysinparmcd(parmkey);
             
                // Display order defaults to 10 past the template's current maximum. With
                // maxDispSeq "30" the form gets 40; with no rows yet (null) it gets 10. A
                // non-numeric value makes parseInt throw, and the request goes to failure.
                String maxDispSeq = t02_tp_in_parmDAO.getT02_tp_in_parmMaxDispSeq(sqlMap,form.getTplakey());
                int dispseq = 10;
                if (maxDispSeq == null){
                	form.setDispseq(dispseq);
                }else {
                	form.setDispseq(Integer.parseInt(maxDispSeq) + dispseq);
                }
                // These option maps depend on the database type reported by cm, matched ignoring
                // case. For any type other than db2 or oracle the four maps stay empty and the
                // page gets empty option lists.
                if(cm.getDbType().equalsIgnoreCase("db2")) {
                	//T02_systemdefine表中的系统预置参数列
                	sysinparmkeyMap = cm.getMapFromCache("t02_systemdefine_parm_db2");
                	//T02_userdefine表中的用户自定义参数列
                	parmintypeMap = cm.getMapFromCache("t02_userdefine_parm_db2");
                	parmtypehashMap = cm.getMapFromCache("t02_userdefinehash_parm_db2");
                	//机构权限
                	rightorgMap = cm.getMapFromCache("t02_user_org_parm_db2");
                } else if (cm.getDbType().equalsIgnoreCase("oracle")){
                	//T02_systemdefine表中的系统预置参数列
                	sysinparmkeyMap = cm.getMapFromCache("t02_systemdefine_parm_oracle");
                	//T02_userdefine表中的用户自定义参数列
                	parmintypeMap = cm.getMapFromCache("t02_userdefine_parm_oracle");
                	parmtypehashMap = cm.getMapFromCache("t02_userdefinehash_parm_oracle");
                	//机构权限
                	rightorgMap = cm.getMapFromCache("t02_user_org_parm_oracle");
                }
                //必输项
                isnessMap = cm.getMapFromCache("T10002");
                //必输数据总类
                indatatypeMap = cm.getMapFromCache("T12024");
                //机构对象的Map
                locationcacheMap = cm.getMapFromCache("t00_jcs_location");
                			 	
             	// The tree options are built with a second map holding key G10000, passed to
             	// getOptionsListByMap along with the cache map. Unlike the other lists, this one
             	// is set on the request inside the try.
             	LinkedHashMap user_sel_treeMap = cm.getMapFromCache("t00_tree");   
				LinkedHashMap delMap = new LinkedHashMap();
				delMap.put("G10000", "定位树选项");
				
		    	request.setAttribute("user_sel_treeMap", getOptionsListByMap(user_sel_treeMap, delMap, true));		    				
			}catch(Exception e){
				e.printStackTrace();
				errors.add(ActionErrors.GLOBAL_MESSAGE, 
						    new ActionMessage("error.common", e.getMessage())); 
				saveMessages(request, errors);
				return actionMapping.findForward("failure");	
			}
    		// The remaining option lists are placed on the request only after the try succeeds, so
    		// a failure leaves none of them set.
    		request.setAttribute("indatatypeMap",getOptionsListByMap(indatatypeMap, null, false));
    		request.setAttribute("parmtypeMap",getOptionsListByMap(parmtypeMap, null, false));
			request.setAttribute("sysinparmkeyMap",getOptionsListByMap(sysinparmkeyMap, null, false));
			request.setAttribute("parmintypeMap",getOptionsListByMap(parmintypeMap, null, false));
			request.setAttribute("rightorgMap",getOptionsListByMap(rightorgMap, null, false));
			request.setAttribute("systemflagMap",getOptionsListByMap(systemflagMap, null, false));
			request.setAttribute("isnessMap",getOptionsListByMap(isnessMap, null, true));
			request.setAttribute("parmtypehashMap",getOptionsListByMap(parmtypehashMap, null, false));
			request.setAttribute("locationcacheMap",getOptionsListByMap(locationcacheMap, null, false));
			
    		return actionMapping.findForward("success");
    }
   
    /**
     * 页面参数输入:add处理
     */
    public ActionForward performAddT02_tp_in_parmDo(
            ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response) {

    	ActionErrors errors = new ActionErrors();

    	int rows = 0;
        T02_tp_in_parmDAO t02_tp_in_parmDAO = (T02_tp_in_parmDAO) context.getBean("t02_tp_in_parmDAO");
        T02_page_in_valDAO t02_page_in_valDAO = (T02_page_in_valDAO) context.getBean("t02_page_in_valDAO");
        T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
        T02_tp_in_parm t02_tp_in_parm = new T02_tp_in_parm();
        T02_page_in_val t02_page_in_val = new T02_page_in_val();
        ArrayList sys_in_valList = new ArrayList();
        
        //立即取得用户权限
        Authorization auth = getAuthorization(request);
        
        try {
            T02_tp_in_parmActionForm form = (T02_tp_in_parmActionForm) actionForm;
            // parmkey was generated by the add page and carried back in the form. It becomes the
            // parameter row key and, through Integer.valueOf, the key on every page value row, so
            // it must be numeric.
            String parmkey = form.getParmkey();
   
            // The stored code is the posted code with p_ in front, so 101 becomes p_101. The
            // modify page strips these two characters off again.
            String sysinparmcd = "p_"+form.getSysinparmcd();
            //根据不同的参数类型，设置不同的系统参数类别和目标编码
            if ("1".equals(form.getParmtype())){
            	//预置参数
            	//1：系统预置参数，2：用户自定义参数
            	form.setSysinparmkey(form.getSysinparmkey_sys());
            	// The other type's key is set to 0, so only the chosen key stays non-zero on the
            	// form.
            	form.setSysinparmkey_user(new Integer(0));  
            } else if ("2".equals(form.getParmtype())) {
            	//自定义参数
            	form.setSysinparmkey(form.getSysinparmkey_user());
            	form.setSysinparmkey_sys(new Integer(0));
            	// Only user-defined keys 230, 240 and 250 take their target from the tree selection.
            	// Other keys keep the posted targetcde.
            	if((230 == form.getSysinparmkey_user().intValue()) || (240 == form.getSysinparmkey_user().intValue()) || (250 == form.getSysinparmkey_user().intValue())){
            		form.setTargetcde(form.getTargetcde_tree());
            	}
            } else if("3".equals(form.getParmtype())) {
            	//用户信息参数
            	form.setSysinparmkey(form.getSysinparmkey_user_m());
            	form.setSysinparmkey_sys(new Integer(0));
            } else if(ORG_INPUT_PARM.equals(form.getParmtype())){
            	//机构权限
            	form.setSysinparmkey(form.getSysinparmkey_right());
            	form.setIsness(IS_NESS_YES);
            	String targetcde = TARGET_CDE + form.getSystemflag();
            	form.setTargetcde(targetcde);
            }else if("5".equals(form.getParmtype())) {
                //事务参数
                form.setSysinparmkey(370);	//事务参数的系统参数ID
                // Type 5 fixes the system parameter ID and takes its target from the targetcdeh
                // field.
                form.setTargetcde(form.getTargetcdeh());
            } else if("6".equals(form.getParmtype())) {
            	//用户机构
            	form.setSysinparmkey(form.getOrgAuth());
            	// Type 6 reads its key from orgAuth and its target from the tree selection. A
            	// parmtype outside 1 to 6 matches no branch and keeps the posted sysinparmkey and
            	// targetcde.
            	form.setTargetcde(form.getTargetcde_tree());
            }
            // Type 3 takes targetcde from targetcdeh here. After the copy into the row object, it
            // is set once more from the raw targetcdeh request parameter.
            if("3".equals(form.getParmtype())){
            		form.setTargetcde(form.getTargetcdeh());
            }
            form.setParmkey(parmkey);
            form.setSysinparmcd(sysinparmcd);
            // The type mapping above must finish before this copy, because the row object receives
            // every readable form property at this point, including the prefixed code.
            PropertyUtils.copyProperties(t02_tp_in_parm,form);
            // The page value entries for the chosen system parameter are read before the
            // transaction opens. An empty list means only the parameter row is written.
            sys_in_valList = t02_tp_in_parmDAO.getT02_sys_in_valList(sqlMap, form.getSysinparmkey());
            // From here until commit every write shares one transaction. Any exception skips the
            // commit, and the finally block ends the transaction.
            sqlMap.startTransaction(); 
            
            if("3".equals(t02_tp_in_parm.getParmtype())){
            	t02_tp_in_parm.setTargetcde(request.getParameter("targetcdeh"));
            }
            // If the parameter row insert reports no rows, an exception with an empty message is
            // thrown. The catch turns it into the failure forward without a commit.
            rows = t02_tp_in_parmDAO.insertT02_tp_in_parm(sqlMap, t02_tp_in_parm);
            if (rows > 0){
            	// Writes one page value row per system value entry. The same t02_page_in_val
            	// object is reused on each pass with every field reset before insert, and each row
            	// gets its own key from the page value sequence.
            	for (int i  = 0 ; i < sys_in_valList.size(); i++){
            		T02_sys_in_val t02_sys_in_val = (T02_sys_in_val)sys_in_valList.get(i);
            		t02_page_in_val.setTplakey(form.getTplakey());
            		t02_page_in_val.setParmkey(Integer.valueOf(parmkey));
            		t02_page_in_val.setIsvalcol(t02_sys_in_val.getIsvalcol());
            		t02_page_in_val.setParmseq(t02_sys_in_val.getParmseq());
            		// The name is the display name followed by the entry's attribute name.
            		// String.valueOf turns a null display name into the text null.
            		t02_page_in_val.setParmname(new StringBuilder(String.valueOf(form.getDispname())).append(t02_sys_in_val.getAttaname()).toString());
            		// The code is the prefixed parameter code plus the trimmed attribute code:
            		// p_101 and " _s" give p_101_s.
            		t02_page_in_val.setParmcd(new StringBuilder(String.valueOf(sysinparmcd)).append(t02_sys_in_val.getAttacd().trim()).toString());
            		t02_page_in_val.setParmvalkey(Integer.valueOf(getSequenceNextVal("t02_page_in_val__parmvalkey")));
            		rows = t02_page_in_valDAO.insertT02_page_in_val(sqlMap, t02_page_in_val);
            		if (rows <= 0){
                        throw new Exception("");
            		}
            	}
            }else{
                throw new Exception("");
            }
            
            //修改模板基本信息，写入最终变更者和最终变更时间
            T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
            // Only the template key, the current user's name and the current date are set on the
            // object handed to the update.
            t02_tp_bas_inf.setTplakey(form.getTplakey());
            t02_tp_bas_inf.setModifier(auth.getT00_user().getUsername());//最终变更者
            t02_tp_bas_inf.setModifydate(DateUtils.getCurrDate());//最终变更时间
            t02_tp_bas_infDAO.modifyT02_tp_bas_inf_info(sqlMap, t02_tp_bas_inf);
            
            sqlMap.commitTransaction();
        }
        catch(Exception e){
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");    
        } finally {
            try {
                // Exceptions from ending the transaction are swallowed, so the forward already
                // chosen stands.
                sqlMap.endTransaction();
            } catch (Exception e) { } 
        }
        //页面转向跳转
        return actionMapping.findForward("success");        
    }

    /**
     * 页面参数输入:modify页面
     */
    public ActionForward performModifyT02_tp_in_parm(
            ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response) {

            ActionErrors errors = new ActionErrors();        
                
            T02_tp_in_parmDAO t02_tp_in_parmDAO = (T02_tp_in_parmDAO) context.getBean("t02_tp_in_parmDAO");
            T02_tp_in_parm t02_tp_in_parm = new T02_tp_in_parm();
            LinkedHashMap parmtypeMap = new LinkedHashMap();
            LinkedHashMap sysinparmkeyMap = new LinkedHashMap();
            LinkedHashMap parmintypeMap = new LinkedHashMap();
            // These cache lookups run before the try, unlike the database-specific lookups further
            // down.
            LinkedHashMap isnessMap = cm.getMapFromCache("T10002");
            LinkedHashMap indatatypeMap = cm.getMapFromCache("T12024");
            LinkedHashMap parmtypehashMap = new LinkedHashMap();
            LinkedHashMap systemflagMap = new LinkedHashMap();
            LinkedHashMap rightorgMap = new LinkedHashMap();
            
            LinkedHashMap dictMap = cm.getMapFromCache("v00_category");  
            LinkedHashMap treeMap = cm.getMapFromCache("t00_tree");
            LinkedHashMap locationcacheMap = cm.getMapFromCache("t00_jcs_location");
            
            
            parmtypeMap = cm.getMapFromCache("T12004");
            try {    		
				T02_tp_in_parmActionForm form = (T02_tp_in_parmActionForm) actionForm;
				// Only the first selected key is edited. An empty string gets a message. A missing
				// or empty array throws inside the try and also ends at failure.
				String parmkey = form.getParmkeys()[0];
				if(("").equals(parmkey)){
					errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",
							"选择记录为空,请重新选择."));
					saveMessages(request, errors);
					return actionMapping.findForward("failure");
				}
				//取得表T02_tp_in_parm对应的OBJ类
				t02_tp_in_parm = t02_tp_in_parmDAO.getT02_tp_in_parmDisp(sqlMap,parmkey);
				//去掉参数编码的"p_"前缀
				t02_tp_in_parm.setSysinparmcd(t02_tp_in_parm.getSysinparmcd().substring(2,t02_tp_in_parm.getSysinparmcd().length()));
				PropertyUtils.copyProperties(form,t02_tp_in_parm);
				// sysinparmkey_sys is filled for every type before the branches, so types other
				// than 1 carry it as well.
				form.setSysinparmkey_sys(form.getSysinparmkey());
				
				if ("1".equals(form.getParmtype())){
					//预置参数
					form.setSysinparmkey_sys(form.getSysinparmkey());
				} else if ("2".equals(form.getParmtype())) {
					//自定义参数
					form.setSysinparmkey_user(form.getSysinparmkey());
					// For these keys the stored target moves to targetcde_tree. Its label comes
					// from the t00_tree cache, or falls back to the raw code when the lookup is
					// empty, and targetcde is cleared.
					if((230 == form.getSysinparmkey_user().intValue()) || (240 == form.getSysinparmkey_user().intValue()) || 250 == form.getSysinparmkey_user().intValue()){
						form.setTargetcde_tree(form.getTargetcde());
						if(StringUtils.isEmpty((String)treeMap.get(form.getTargetcde_tree()))){
							form.setTargetcde_tree_disp(form.getTargetcde_tree());
						 } else {
							form.setTargetcde_tree_disp((String)treeMap.get(form.getTargetcde_tree()));	
						 }
						form.setTargetcde(null);
					} else {
						// Other user-defined keys get a label looked up in t00_jcs_location. A
						// code missing from that map leaves the label null.
						form.setTargetcde_disp((String)locationcacheMap.get(form.getTargetcde()));
					}
				} else if("3".equals(form.getParmtype())) {
					//用户信息参数
					form.setSysinparmkey_user_m(form.getSysinparmkey());
					// Types 3 and 5 put the stored target in targetcdeh. They label it from the
					// v00_category cache, or use the code itself when the lookup is empty or
					// missing.
					form.setTargetcdeh(t02_tp_in_parm.getTargetcde());
					if(StringUtils.isEmpty((String)dictMap.get(form.getTargetcde()))){
						form.setTargetcdehname(form.getTargetcde());
					 } else {
						form.setTargetcdehname((String)dictMap.get(form.getTargetcde()));				
					 }
				} else if("5".equals(form.getParmtype())){
					form.setTargetcdeh(t02_tp_in_parm.getTargetcde());
					if(StringUtils.isEmpty((String)dictMap.get(form.getTargetcde()))){
						form.setTargetcdehname(form.getTargetcde());
					 } else {
						form.setTargetcdehname((String)dictMap.get(form.getTargetcde()));				
					 }
				} else if("6".equals(form.getParmtype())) {
					//用户机构
					form.setOrgAuth(form.getSysinparmkey());
					// Type 6 handles its target the same way as the tree keys of type 2: moved to
					// targetcde_tree, labelled from t00_tree, and cleared from targetcde.
					form.setTargetcde_tree(form.getTargetcde());
					if(StringUtils.isEmpty((String)treeMap.get(form.getTargetcde_tree()))){
						form.setTargetcde_tree_disp(form.getTargetcde_tree());
					 } else {
						form.setTargetcde_tree_disp((String)treeMap.get(form.getTargetcde_tree()));				
					 }
					form.setTargetcde(null);
				}
				// Type 4 has no branch above, so its target stays in targetcde as loaded. A stored
				// 0 for either length or the display order is replaced by null, so the form holds
				// null rather than 0 for them.
				if((form.getMaxlen() != null) && (form.getMaxlen().intValue() == 0)){
					form.setMaxlen(null);
				}
				if((form.getMinlen() != null) && (form.getMinlen().intValue() == 0)){
					form.setMinlen(null);
				}
				if((form.getDispseq() != null) && (form.getDispseq().intValue() == 0)){
					form.setDispseq(null);
				}
			// Same database-type choice as on the add page. Here isnessMap is passed with false as
			// the last argument, where the add page passes true.
			if(cm.getDbType().equalsIgnoreCase("db2")) {
             	//T02_systemdefine表中的系统预置参数列
             	sysinparmkeyMap = cm.getMapFromCache("t02_systemdefine_parm_db2");
             	//T02_userdefine表中的用户自定义参数列
             	parmintypeMap = cm.getMapFromCache("t02_userdefine_parm_db2");
             	parmtypehashMap = cm.getMapFromCache("t02_userdefinehash_parm_db2");
             	//机构权限
             	rightorgMap = cm.getMapFromCache("t02_user_org_parm_db2");
            } else if (cm.getDbType().equalsIgnoreCase("oracle")){
             	//T02_systemdefine表中的系统预置参数列
             	sysinparmkeyMap = cm.getMapFromCache("t02_systemdefine_parm_oracle");
             	//T02_userdefine表中的用户自定义参数列
             	parmintypeMap = cm.getMapFromCache("t02_userdefine_parm_oracle");
             	parmtypehashMap = cm.getMapFromCache("t02_userdefinehash_parm_oracle");
             	//机构权限
             	rightorgMap = cm.getMapFromCache("t02_user_org_parm_oracle");
            }
		}
		catch(Exception e){
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		// The record's key is exposed under t02_tp_in_parmname. Any failure has already returned
		// before this point.
		request.setAttribute("t02_tp_in_parmname", t02_tp_in_parm.getParmkey());
		request.setAttribute("parmtypeMap",getOptionsListByMap(parmtypeMap, null, false));
		request.setAttribute("sysinparmkeyMap",getOptionsListByMap(sysinparmkeyMap, null, false));
		request.setAttribute("parmintypeMap",getOptionsListByMap(parmintypeMap, null, false));
		request.setAttribute("isnessMap",getOptionsListByMap(isnessMap, null, false));
		request.setAttribute("indatatypeMap",getOptionsListByMap(indatatypeMap, null, false));
		request.setAttribute("parmtypehashMap",getOptionsListByMap(parmtypehashMap, null, false));
		request.setAttribute("locationcacheMap",getOptionsListByMap(locationcacheMap, null, false));
		request.setAttribute("rightorgMap",getOptionsListByMap(rightorgMap, null, false));
		request.setAttribute("systemflagMap",getOptionsListByMap(systemflagMap, null, false));

		return actionMapping.findForward("success");
    }
    
    /**
     * 页面参数输入:modify处理
     */
    public ActionForward performModifyT02_tp_in_parmDo(
            ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response) {

    	ActionErrors errors = new ActionErrors();    
        T02_tp_in_parmDAO t02_tp_in_parmDAO = (T02_tp_in_parmDAO) context.getBean("t02_tp_in_parmDAO");
        T02_page_in_valDAO t02_page_in_valDAO = (T02_page_in_valDAO) context.getBean("t02_page_in_valDAO");
        T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
        T02_tp_in_parm t02_tp_in_parm = new T02_tp_in_parm();
        HashMap parMap = new HashMap();
        ArrayList sys_in_valList = new ArrayList();
        T02_page_in_val t02_page_in_val = new T02_page_in_val();
        
        //立即取得用户权限
        Authorization auth = getAuthorization(request);
                
        try {
            // The type mapping repeats the one in the add save step. A change to either must be
            // mirrored in the other, or saved and edited parameters will be stored differently.
            T02_tp_in_parmActionForm form  = (T02_tp_in_parmActionForm) actionForm;
            //根据不同的参数类型，设置不同的系统参数类别和目标编码
            if ("1".equals(form.getParmtype())){
            	//预置参数
            	//1：系统预置参数，2：用户自定义参数
            	form.setSysinparmkey(form.getSysinparmkey_sys());
            	form.setSysinparmkey_user(new Integer(0));
            } else if ("2".equals(form.getParmtype())) {
            	//自定义参数
            	form.setSysinparmkey(form.getSysinparmkey_user());
            	form.setSysinparmkey_sys(new Integer(0));
            	if((230 == form.getSysinparmkey_user().intValue()) || (240 == form.getSysinparmkey_user().intValue()) || (250 == form.getSysinparmkey_user().intValue())){
            		form.setTargetcde(form.getTargetcde_tree());
            	}
            } else if("3".equals(form.getParmtype())) {
            	//用户信息参数
            	form.setSysinparmkey(form.getSysinparmkey_user_m());
            	form.setSysinparmkey_sys(new Integer(0));
            } else if(ORG_INPUT_PARM.equals(form.getParmtype())){
            	//机构权限
            	form.setSysinparmkey(form.getSysinparmkey_right());
            	form.setIsness(IS_NESS_YES);
            	String targetcde = TARGET_CDE + form.getSystemflag();
            	form.setTargetcde(targetcde);
            }else if("5".equals(form.getParmtype())) {
                form.setSysinparmkey(370);	//事务参数的系统参数ID
                form.setTargetcde(form.getTargetcdeh());
            } else if("6".equals(form.getParmtype())) {
            	//用户机构
            	form.setSysinparmkey(form.getOrgAuth());
            	form.setTargetcde(form.getTargetcde_tree());
            }
            if("3".equals(form.getParmtype())){
            		form.setTargetcde(form.getTargetcdeh());
            }
            
            String tplakey = form.getTplakey();
            String parmkey = form.getParmkey();
            // The system value list is read before the key check, so even a request that fails the
            // check runs this query.
            sys_in_valList = t02_tp_in_parmDAO.getT02_sys_in_valList(sqlMap, form.getSysinparmkey());
            
            // Empty-string and null keys are both refused before any write. The order of the tests
            // is harmless, because equals on null returns false.
            if(("").equals(tplakey) || ("").equals(parmkey) 
            		|| parmkey == null || tplakey == null){
				errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",
				"没有得到该记录的主键。"));
				saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
            // Both keys go into the map handed to the page value delete.
            parMap.put("tplakey", tplakey);
            parMap.put("parmkey", parmkey);
            // Restores the p_ prefix that the modify page removed, so the stored code has the same
            // form as after an insert.
            form.setSysinparmcd("p_"+form.getSysinparmcd());
            PropertyUtils.copyProperties(t02_tp_in_parm,form);
            sqlMap.startTransaction();
            
            //先删除模板下的界面参数
            t02_page_in_valDAO.deleteT02_page_in_val(sqlMap, parMap);
            
            //修改模板界面参数
            if("3".equals(t02_tp_in_parm.getParmtype())){
        		t02_tp_in_parm.setTargetcde(request.getParameter("targetcdeh"));
        	}
            // Page values are replaced rather than edited. The old ones are deleted above, and the
            // loop below inserts one row per entry of the possibly changed system parameter, each
            // with a new key.
            t02_tp_in_parmDAO.modifyT02_tp_in_parm(sqlMap,t02_tp_in_parm);
            
            //重新录入该界面参数
            for (int i  = 0 ; i < sys_in_valList.size(); i++){
        		T02_sys_in_val t02_sys_in_val = (T02_sys_in_val)sys_in_valList.get(i);
        		t02_page_in_val.setTplakey(form.getTplakey());
        		t02_page_in_val.setParmkey(Integer.valueOf(parmkey));
        		t02_page_in_val.setIsvalcol(t02_sys_in_val.getIsvalcol());
        		t02_page_in_val.setParmseq(t02_sys_in_val.getParmseq());
        		t02_page_in_val.setParmname(new StringBuilder(String.valueOf(form.getDispname())).append(t02_sys_in_val.getAttaname()).toString());
        		// Uses the form's code, which is already prefixed above, where the add path uses
        		// its local variable.
        		t02_page_in_val.setParmcd(new StringBuilder(String.valueOf(form.getSysinparmcd())).append(t02_sys_in_val.getAttacd().trim()).toString());
        		t02_page_in_val.setParmvalkey(Integer.valueOf(getSequenceNextVal("t02_page_in_val__parmvalkey")));
        		// A page value insert that reports no rows throws, so the whole modification goes
        		// to the failure path without a commit.
        		int rows = t02_page_in_valDAO.insertT02_page_in_val(sqlMap, t02_page_in_val);
        		if (rows <= 0){
                    throw new Exception("");
        		}
            }
            
            //修改模板基本信息，写入最终变更者和最终变更时间
            T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
            t02_tp_bas_inf.setTplakey(form.getTplakey());
            t02_tp_bas_inf.setModifier(auth.getT00_user().getUsername());//最终变更者
            t02_tp_bas_inf.setModifydate(DateUtils.getCurrDate());//最终变更时间
            t02_tp_bas_infDAO.modifyT02_tp_bas_inf_info(sqlMap, t02_tp_bas_inf);
            
            sqlMap.commitTransaction();
        }
        catch(Exception e){
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");    
        } finally {
            try {
                // Exceptions from ending the transaction are swallowed here, as in the add save
                // step.
                sqlMap.endTransaction();
            } catch (Exception e) { } 
        }
        //页面转向跳转
        return actionMapping.findForward("success");    
        
    }

    /**
     * 页面参数输入:delete处理
     */
    public ActionForward performDeleteT02_tp_in_parmDo(
            ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response) {

    	
    	ActionErrors errors = new ActionErrors();    
        T02_tp_in_parmDAO t02_tp_in_parmDAO = (T02_tp_in_parmDAO) context.getBean("t02_tp_in_parmDAO");
        T02_page_in_valDAO t02_page_in_valDAO = (T02_page_in_valDAO) context.getBean("t02_page_in_valDAO");
        T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
        
        //立即取得用户权限
        Authorization auth = getAuthorization(request);
                
        try {
            T02_tp_in_parmActionForm form = (T02_tp_in_parmActionForm) actionForm;
            
            String[] parmkeys = form.getParmkeys();
            // Arrays.asList throws on a null array, which the catch turns into failure. An empty
            // array gets the no-selection message instead.
            ArrayList list = new ArrayList(Arrays.asList(parmkeys));
            if (list.size() == 0 || list == null){
                errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "没有选择相应记录或者数据库忙。"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");    
            }
            // Parameter rows and their page values are deleted by the same key list within one
            // transaction, and the template stamp follows before the commit.
            sqlMap.startTransaction();
            //删除所选界面参数及其参数值
            t02_tp_in_parmDAO.deleteT02_tp_in_parm(sqlMap,list);
            t02_page_in_valDAO.delT02_page_in_val(sqlMap,list);
            
            //修改模板基本信息，写入最终变更者和最终变更时间
            T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
            // tplakey comes from the form, so the stamp goes to whichever template the page
            // posted.
            t02_tp_bas_inf.setTplakey(form.getTplakey());
            t02_tp_bas_inf.setModifier(auth.getT00_user().getUsername());//最终变更者
            t02_tp_bas_inf.setModifydate(DateUtils.getCurrDate());//最终变更时间
            t02_tp_bas_infDAO.modifyT02_tp_bas_inf_info(sqlMap, t02_tp_bas_inf);
            
            sqlMap.commitTransaction();
        }
        catch(Exception e){
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");    
        } finally {
            try {
                sqlMap.endTransaction();
            } catch (Exception e) { 
            	// Unlike the other save methods, a failure to end the transaction is printed.
            	e.printStackTrace();
            } 
        }
        //页面转向跳转
        return actionMapping.findForward("success");    

    }

    
    /**
     * 页面参数输入:check处理
     */
    public ActionForward performCheckT02_tp_in_parmDo(
            ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response) {

    	
    	ActionErrors errors = new ActionErrors();    
        T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
                
        ArrayList t02_tp_bas_infList = null;
        try {
            T02_tp_in_parmActionForm form = (T02_tp_in_parmActionForm) actionForm;
            
            String[] parmkeys = form.getParmkeys();
            // A null key array throws here and an empty one gets the message, the same as in the
            // delete step.
            ArrayList list = new ArrayList(Arrays.asList(parmkeys));
            if (list.size() == 0 || list == null){
                errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "没有选择相应记录或者数据库忙。"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");    
            }
            // This is a read, so no transaction is opened. The selected keys are passed as a list
            // to the check query, and its result is published under t02_tp_bas_infList.
            t02_tp_bas_infList = t02_tp_bas_infDAO.getT02_tp_bas_infChkList(sqlMap, list);
        }
        catch(Exception e){
        	e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");    
        }
        request.setAttribute("t02_tp_bas_infList", t02_tp_bas_infList);
        //页面转向跳转
        return actionMapping.findForward("success");    
        
    }
    
    /**
     * 页面参数输入:查询显示
     */
    public ActionForward performGetT02_tp_in_parmDisp(
        ActionMapping actionMapping,
        ActionForm actionForm,
        HttpServletRequest request,
        HttpServletResponse response) {

        ActionErrors errors = new ActionErrors();
        
        T02_tp_in_parmDAO t02_tp_in_parmDAO = (T02_tp_in_parmDAO) context.getBean("t02_tp_in_parmDAO");
        T02_tp_in_parm t02_tp_in_parm = new T02_tp_in_parm();
        try {
            T02_tp_in_parmActionForm form = (T02_tp_in_parmActionForm) actionForm;
            // Reads the single parmkey field, not the parmkeys array used by the modify page and
            // by delete.
            String parmkey = form.getParmkey();
            //取得模板界面参数清单(通过在查询列表页面取得的主键信息显示)
            t02_tp_in_parm = t02_tp_in_parmDAO.getT02_tp_in_parmDisp(sqlMap,parmkey);
        }
        catch(Exception e){
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");    
        }
        // The record is handed to the page as a request attribute rather than copied onto the
        // form.
        request.setAttribute("t02_tp_in_parm", t02_tp_in_parm);
        return actionMapping.findForward("success");
    }
   
}
