/*
 * Struts action that manages search-engine parameter records: it lists them for one srchengkey,
 * prepares the add and modify pages with option lists from the cache, inserts or updates a
 * parameter together with its generated element rows, deletes parameters that nothing references,
 * and shows a single record. execute reads the mapping parameter and hands the request to one
 * perform method, after preExecute has had the chance to stop it. The inherited context, sqlMap
 * and cm supply the DAO beans, the SQL map client used for queries and transactions, and the
 * cached code maps. Add and modify both fold the category-specific key fields of the form into one
 * sysinparmkey before copying the form into the DTO. They then build one element row for each
 * sys_in_val entry of that key.
 */
package com.privevel.avp.search.controller;

import com.privevel.avp.search.dao.T02_parm_elmtDAO;
import com.privevel.avp.search.dao.T02_parm_elmt_relaDAO;
import com.privevel.avp.search.dao.T02_srch_eng_parmDAO;
import com.privevel.avp.search.dto.T02_parm_elmt;
import com.privevel.avp.search.dto.T02_parm_elmt_rela;
import com.privevel.avp.search.dto.T02_srch_eng_parm;
import com.privevel.avp.template.dao.T02_tp_in_parmDAO;
import com.privevel.avp.template.dto.T02_sys_in_val;
import com.privevel.common.Authorization;
import com.privevel.common.base.BaseAction;
import com.privevel.common.util.DateUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Action for 参数信息(T02_SRCH_ENG_PARM)
 */
public class T02_srch_eng_parmAction extends BaseAction {

	/**
	 * Selects the handler by the mapping's parameter, compared case-insensitively. If no name
	 * matches, the forward returned by preExecute is returned unchanged.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
	{
		ActionForward myforward = null;
		String myaction = mapping.getParameter();
		myforward = preExecute(mapping, form, request, response);
		// preExecute signals a halt through the request attribute goWayFlag; when it is "false",
		// no handler runs.
		if("false".equals(request.getAttribute("goWayFlag")))
			return (myforward);
		if("getT02_srch_eng_parmList".equalsIgnoreCase(myaction))
		{
			myforward = performGetT02_srch_eng_parmList(mapping, form, request, response);
		} else
		if("addT02_srch_eng_parm".equalsIgnoreCase(myaction))
		{
			myforward = performAddT02_srch_eng_parm(mapping, form, request, response);
		} else
		if("addT02_srch_eng_parmDo".equalsIgnoreCase(myaction))
		{
			myforward = performAddT02_srch_eng_parmDo(mapping, form, request, response);
		} else
		if("modifyT02_srch_eng_parm".equalsIgnoreCase(myaction))
		{
			myforward = performModifyT02_srch_eng_parm(mapping, form, request, response);
		} else
		if("modifyT02_srch_eng_parmDo".equalsIgnoreCase(myaction))
		{
			myforward = performModifyT02_srch_eng_parmDo(mapping, form, request, response);
		} else
		if("deleteT02_srch_eng_parmDo".equalsIgnoreCase(myaction))
		{
			myforward = performDeleteT02_srch_eng_parmDo(mapping, form, request, response);
		} else
		if("getT02_srch_eng_parmDisp".equalsIgnoreCase(myaction))
		{
			myforward = performGetT02_srch_eng_parmDisp(mapping, form, request, response);
		} 
		return (myforward);
	}

	/**
	 * Looks up parameters by the srchengkey request parameter and exposes the result as the
	 * request attribute t02_srch_eng_parmList. Any exception leads to the failure forward with the
	 * exception message.
	 */
	public ActionForward performGetT02_srch_eng_parmList(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
	{
		ActionErrors errors = new ActionErrors();
		ArrayList t02_srch_eng_parmList = new ArrayList();
		T02_srch_eng_parmDAO t02_srch_eng_parmDAO = (T02_srch_eng_parmDAO)context.getBean("t02_srch_eng_parmDAO");
		T02_srch_eng_parm t02_srch_eng_parm = new T02_srch_eng_parm();
		String srchengkey=request.getParameter("srchengkey");
		try
		{
			T02_srch_eng_parmActionForm form = (T02_srch_eng_parmActionForm)actionForm;
			t02_srch_eng_parm.setSrchengkey(srchengkey);
			// The two bounds passed are Integer.MIN_VALUE and Integer.MAX_VALUE, the widest int
			// range.
			t02_srch_eng_parmList = t02_srch_eng_parmDAO.getT02_srch_eng_parmList(sqlMap, t02_srch_eng_parm, -2147483648, 2147483647);
			// The probe DTO carries only srchengkey, and it is copied into the form so the list
			// page has the filter value.
			PropertyUtils.copyProperties(form, t02_srch_eng_parm);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return (actionMapping.findForward("failure"));
		}
		request.setAttribute("t02_srch_eng_parmList", t02_srch_eng_parmList);
		return (actionMapping.findForward("success"));
	}

	/**
	 * Fills the request with the option lists for the add page. Nothing is read from the form or
	 * the database.
	 */
	public ActionForward performAddT02_srch_eng_parm(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
	{
		ActionErrors errors = new ActionErrors();
		LinkedHashMap cateMap = cm.getMapFromCache("T12004");
		LinkedHashMap typeMap = cm.getMapFromCache("T12024");
		LinkedHashMap modeMap = cm.getMapFromCache("T12005");
		LinkedHashMap isnessMap = cm.getMapFromCache("T10002");
		LinkedHashMap sysinparmkeyMap = null;
		LinkedHashMap parmtypehashMap = null;
		LinkedHashMap parmintypeMap = null;
		// The three parameter-key maps come from cache entries named per database type. For a type
		// other than db2 or oracle they remain null when passed to getOptionsListByMap.
		if(cm.getDbType().equalsIgnoreCase("db2")){
			sysinparmkeyMap = cm.getMapFromCache("t02_systemdefine_parm_db2");
			parmintypeMap = cm.getMapFromCache("t02_userdefine_parm_db2");
			parmtypehashMap = cm.getMapFromCache("t02_userdefinehash_parm_db2");
		}else{
			if(cm.getDbType().equalsIgnoreCase("oracle")){
				sysinparmkeyMap = cm.getMapFromCache("t02_systemdefine_parm_oracle");
				parmintypeMap = cm.getMapFromCache("t02_userdefine_parm_oracle");
				parmtypehashMap = cm.getMapFromCache("t02_userdefinehash_parm_oracle");
			}
		}
		LinkedHashMap locationcacheMap = cm.getMapFromCache("t00_jcs_location");
		LinkedHashMap user_sel_treeMap = cm.getMapFromCache("t00_tree");
		// delMap holds the single key G10000 and is passed only for the tree list, which alone
		// uses true as the third argument; every other list passes null there.
		LinkedHashMap delMap=new LinkedHashMap();
		delMap.put("G10000", "定位树选项");
		request.setAttribute("user_sel_treeMap", getOptionsListByMap(user_sel_treeMap,delMap, true,"value"));
		request.setAttribute("locationcacheMap", getOptionsListByMap(locationcacheMap, null, false,"value"));
		request.setAttribute("cateMap", getOptionsListByMap(cateMap, null, false));
		request.setAttribute("typeMap", getOptionsListByMap(typeMap, null, false));
		request.setAttribute("modeMap", getOptionsListByMap(modeMap, null, false));
		request.setAttribute("isnessMap", getOptionsListByMap(isnessMap, null, false));
		request.setAttribute("sysinparmkeyMap", getOptionsListByMap(sysinparmkeyMap, null, false));	
		request.setAttribute("parmintypeMap", getOptionsListByMap(parmintypeMap, null, false));
		request.setAttribute("parmtypehashMap", getOptionsListByMap(parmtypehashMap, null, false));
		return (actionMapping.findForward("success"));
	}

	/**
	 * Creates a parameter and its element rows in one transaction. The current user becomes the
	 * creator, and success or any exception picks the forward.
	 */
	public ActionForward performAddT02_srch_eng_parmDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
	{
		ActionErrors errors = new ActionErrors();
		T02_srch_eng_parmDAO t02_srch_eng_parmDAO = (T02_srch_eng_parmDAO)context.getBean("t02_srch_eng_parmDAO");
		T02_parm_elmtDAO t02_parm_elmtDAO = (T02_parm_elmtDAO)context.getBean("t02_parm_elmtDAO");
		T02_tp_in_parmDAO t02_tp_in_parmDAO = (T02_tp_in_parmDAO)context.getBean("t02_tp_in_parmDAO");
		T02_srch_eng_parm t02_srch_eng_parm = new T02_srch_eng_parm();
		T02_parm_elmt t02_parm_elmt = new T02_parm_elmt();
		ArrayList sys_in_valList = new ArrayList();
		Authorization auth = getAuthorization(request);
		String currUserName = auth.getT00_user().getUsername();
		boolean isSucc = false;
		try
		{
			// The new key is drawn from the sequence before the transaction starts. It becomes the
			// parameter's parmkey and is also embedded in every element code.
			String parmKey = getSequenceNextVal("T02_SRCH_ENG_PARM__PARMKEY");
			T02_srch_eng_parmActionForm form = (T02_srch_eng_parmActionForm)actionForm;
			// parmcate picks which form field supplies sysinparmkey: 1 the system key, 2 the user
			// key, 3 the user_m key with targetcdeh as target code, and 4 the right key. For any
			// other value, sysinparmkey stays as submitted.
			if("1".equals(form.getParmcate())){
				form.setSysinparmkey(form.getSysinparmkey_sys().toString());
			}else if("2".equals(form.getParmcate())){
				form.setSysinparmkey(form.getSysinparmkey_user().toString());
				// For user keys 230, 240 and 250 the target code is taken from the tree selector
				// instead.
				if(230==form.getSysinparmkey_user()||240==form.getSysinparmkey_user()||250==form.getSysinparmkey_user()){
					form.setTagetcod(form.getTargetcde_tree());
				}
			}else if("3".equals(form.getParmcate())){
				form.setSysinparmkey(form.getSysinparmkey_user_m().toString());
				form.setTagetcod(form.getTargetcdeh());
			}else if("4".equals(form.getParmcate())){
				form.setSysinparmkey(form.getSysinparmkey_right().toString());
				form.setIsness("1");
				// The target code is built from the system flag; for example, systemflag "1" gives
				// "right_ograns_1".
				String targetcde="right_ograns_"+form.getSystemflag();
				form.setTagetcod(targetcde);
			}
			form.setParmkey(parmKey);
			form.setCreator(currUserName);
			form.setCreatedate(DateUtils.getCurrDate());
			// Parameters created through this action are stored with issysparm "0".
			form.setIssysparm("0");
			// The copy must come after every form adjustment so that the DTO receives the derived
			// key, the target code, the new parmkey and the audit fields.
			PropertyUtils.copyProperties(t02_srch_eng_parm, form);
			// Reads the element template for the chosen key before the transaction begins. A null
			// or non-numeric sysinparmkey makes Integer.valueOf throw, which ends in the failure
			// forward.
			sys_in_valList = t02_tp_in_parmDAO.getT02_sys_in_valList(sqlMap, Integer.valueOf(form.getSysinparmkey()));
			// Statements up to commitTransaction form one transaction. If anything throws, commit
			// is skipped and the finally block ends the transaction uncommitted.
			sqlMap.startTransaction();
			int rows = t02_srch_eng_parmDAO.insertT02_srch_eng_parm(sqlMap, t02_srch_eng_parm);
			// A row count of zero or less is treated as failure. The thrown exception has an empty
			// message, so the error shown carries no text.
			if(rows<=0)
			{
				throw new Exception("");
			}
			// Makes one element per template row, reusing the same t02_parm_elmt object. Every
			// field it sets is overwritten before each insert. For example, parmKey 105 with
			// attacd "A" gives code "p_105A". An empty template list inserts only the parameter
			// row.
			for(int i=0;i<sys_in_valList.size();i++)
			{
			    T02_sys_in_val t02_sys_in_val = (T02_sys_in_val)sys_in_valList.get(i);
			    // Each element gets its own sequence value, so the same parameter has distinct
			    // element keys.
			    t02_parm_elmt.setParmelmtkey(getSequenceNextVal("T02_PARM_ELMT__PARMELMTKEY"));
				t02_parm_elmt.setSrchengkey(form.getSrchengkey());
			    t02_parm_elmt.setParmkey(parmKey);
			    t02_parm_elmt.setParmelmtcod(("p_"+parmKey+t02_sys_in_val.getAttacd()).trim());
			    t02_parm_elmt.setParmelmtname((form.getParmname()+t02_sys_in_val.getAttaname()).trim());
			    t02_parm_elmt.setParmelmtseq(t02_sys_in_val.getParmseq());
				rows = t02_parm_elmtDAO.insertT02_parm_elmt(sqlMap, t02_parm_elmt);	
				if(rows<=0)
				{
					throw new Exception("");
				}				
			}
			sqlMap.commitTransaction();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return (actionMapping.findForward("failure"));
		}
		finally{
			// Runs on both success and failure. An SQLException here is only printed and does not
			// change the forward already chosen.
			try {
				sqlMap.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return (actionMapping.findForward("success"));
	}

	/**
	 * Loads a stored parameter into the form for editing and builds the same option lists as the
	 * add page. The lists are set only if the load succeeds.
	 */
	public ActionForward performModifyT02_srch_eng_parm(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
	{
		ActionErrors errors = new ActionErrors();
		T02_srch_eng_parmDAO t02_srch_eng_parmDAO = (T02_srch_eng_parmDAO)context.getBean("t02_srch_eng_parmDAO");
		T02_srch_eng_parm t02_srch_eng_parm = new T02_srch_eng_parm();
		try
		{
			T02_srch_eng_parmActionForm form = (T02_srch_eng_parmActionForm)actionForm;
			// Only the first selected key is loaded. An empty array throws, which leads to the
			// failure forward.
			String parmkey = form.getParmkeys()[0];
			t02_srch_eng_parm = t02_srch_eng_parmDAO.getT02_srch_eng_parmDisp(sqlMap, parmkey);
			PropertyUtils.copyProperties(form, t02_srch_eng_parm);
			// The system and right selectors are both filled from the stored key whatever the
			// category. The category block below then fills the selector that belongs to that
			// category, and for 2 and 3 it also fills the matching target-code field.
			form.setSysinparmkey_sys(Integer.valueOf(form.getSysinparmkey()));
			form.setSysinparmkey_right(new Integer(form.getSysinparmkey()));
			if("1".equals(form.getParmcate())){
				form.setSysinparmkey_sys(Integer.valueOf(form.getSysinparmkey()));
			}else if("2".equals(form.getParmcate())){
				form.setSysinparmkey_user(Integer.valueOf(form.getSysinparmkey()));
				if(230==form.getSysinparmkey_user()||240==form.getSysinparmkey_user()||250==form.getSysinparmkey_user()){
					form.setTargetcde_tree(form.getTagetcod());
				}
			}else if("3".equals(form.getParmcate())){
				form.setSysinparmkey_user_m(Integer.valueOf(form.getSysinparmkey()));
				form.setTargetcdeh(form.getTagetcod());
			}
			// Stored zeros for maxlen, minlen and dispseq are turned into null so the page shows
			// them blank. For example, maxlen 0 becomes null and maxlen 5 is kept.
			if(form.getMaxlen()!=null && form.getMaxlen().intValue()==0){
				form.setMaxlen(null);
			}
			if(form.getMinlen()!=null && form.getMinlen().intValue()==0){
				form.setMinlen(null);
			}
			if(form.getDispseq()!=null && form.getDispseq().intValue()==0){
				form.setDispseq(null);
			}
			LinkedHashMap cateMap = cm.getMapFromCache("T12004");
			LinkedHashMap typeMap = cm.getMapFromCache("T12024");
			LinkedHashMap modeMap = cm.getMapFromCache("T12005");
			LinkedHashMap isnessMap = cm.getMapFromCache("T10002");
			LinkedHashMap sysinparmkeyMap = null;
			LinkedHashMap parmtypehashMap = null;
			LinkedHashMap parmintypeMap = null;
			
			if(cm.getDbType().equalsIgnoreCase("db2")){
				sysinparmkeyMap = cm.getMapFromCache("t02_systemdefine_parm_db2");
				parmintypeMap = cm.getMapFromCache("t02_userdefine_parm_db2");
				parmtypehashMap = cm.getMapFromCache("t02_userdefinehash_parm_db2");
			}else{
				if(cm.getDbType().equalsIgnoreCase("oracle")){
					sysinparmkeyMap = cm.getMapFromCache("t02_systemdefine_parm_oracle");
					parmintypeMap = cm.getMapFromCache("t02_userdefine_parm_oracle");
					parmtypehashMap = cm.getMapFromCache("t02_userdefinehash_parm_oracle");
				}
			}
			LinkedHashMap locationcacheMap = cm.getMapFromCache("t00_jcs_location");
			LinkedHashMap user_sel_treeMap = cm.getMapFromCache("t00_tree");
			LinkedHashMap delMap=new LinkedHashMap();
			delMap.put("G10000", "定位树选项");
			request.setAttribute("user_sel_treeMap", getOptionsListByMap(user_sel_treeMap,delMap, true,"value"));
			request.setAttribute("locationcacheMap", getOptionsListByMap(locationcacheMap, null, false,"value"));
			request.setAttribute("cateMap", getOptionsListByMap(cateMap, null, false));
			request.setAttribute("typeMap", getOptionsListByMap(typeMap, null, false));
			request.setAttribute("modeMap", getOptionsListByMap(modeMap, null, false));
			request.setAttribute("isnessMap", getOptionsListByMap(isnessMap, null, false));
			request.setAttribute("sysinparmkeyMap", getOptionsListByMap(sysinparmkeyMap, null, false));	
			request.setAttribute("parmintypeMap", getOptionsListByMap(parmintypeMap, null, false));
			request.setAttribute("parmtypehashMap", getOptionsListByMap(parmtypehashMap, null, false));
		}
		catch(Exception e)
		{
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return (actionMapping.findForward("failure"));
		}
		
		return (actionMapping.findForward("success"));
	}

	/**
	 * Updates a parameter and rebuilds its element rows in one transaction. It keeps the stored
	 * creator fields and records the current user as modifier.
	 */
	public ActionForward performModifyT02_srch_eng_parmDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
	{
		ActionErrors errors = new ActionErrors();
		T02_srch_eng_parmDAO t02_srch_eng_parmDAO = (T02_srch_eng_parmDAO)context.getBean("t02_srch_eng_parmDAO");
		T02_srch_eng_parm t02_srch_eng_parm = new T02_srch_eng_parm();
		T02_parm_elmtDAO t02_parm_elmtDAO = (T02_parm_elmtDAO)context.getBean("t02_parm_elmtDAO");
		T02_tp_in_parmDAO t02_tp_in_parmDAO = (T02_tp_in_parmDAO)context.getBean("t02_tp_in_parmDAO");
		T02_parm_elmt t02_parm_elmt = new T02_parm_elmt();
		ArrayList sys_in_valList = new ArrayList();
		Authorization auth = getAuthorization(request);
		String currUserName = auth.getT00_user().getUsername();
		try
		{
			T02_srch_eng_parmActionForm form = (T02_srch_eng_parmActionForm)actionForm;
			// The stored record supplies creator, createdate and issysparm, which are not taken
			// from the submitted form. Modifier and modify date are set to the current user and
			// date.
			t02_srch_eng_parm = t02_srch_eng_parmDAO.getT02_srch_eng_parmDisp(sqlMap, form.getParmkey());
			form.setCreator(t02_srch_eng_parm.getCreator());
			form.setCreatedate(t02_srch_eng_parm.getCreatedate());
			form.setModifier(currUserName);
			form.setModifydate(DateUtils.getCurrDate());
			form.setIssysparm(t02_srch_eng_parm.getIssysparm());
			// Same category mapping as on add. Categories 1 to 3 also zero the unused system or
			// user selector so the DTO stores 0 there; category 4 zeroes neither.
			if("1".equals(form.getParmcate())){
				form.setSysinparmkey(form.getSysinparmkey_sys().toString());
				form.setSysinparmkey_user(new Integer(0));
			}else if("2".equals(form.getParmcate())){
				form.setSysinparmkey(form.getSysinparmkey_user().toString());
				form.setSysinparmkey_sys(new Integer(0));
				if(230==form.getSysinparmkey_user()||240==form.getSysinparmkey_user()||250==form.getSysinparmkey_user()){
					form.setTagetcod(form.getTargetcde_tree());
				}
			}else if("3".equals(form.getParmcate())){	
				form.setSysinparmkey(form.getSysinparmkey_user_m().toString());
				form.setSysinparmkey_sys(new Integer(0));
				form.setTagetcod(form.getTargetcdeh());
			}else if("4".equals(form.getParmcate())){
				form.setSysinparmkey(form.getSysinparmkey_right().toString());
				form.setIsness("1");
				String targetcde="right_ograns_"+form.getSystemflag();
				form.setTagetcod(targetcde);
			}
			PropertyUtils.copyProperties(t02_srch_eng_parm, form);
			// The template is read for the possibly changed key before the transaction starts.
			sys_in_valList = t02_tp_in_parmDAO.getT02_sys_in_valList(sqlMap, Integer.valueOf(form.getSysinparmkey()));
			sqlMap.startTransaction();
			// Deletes the parameter's existing elements and then regenerates them from the current
			// key's template. This keeps the elements in step with a changed sysinparmkey. If a
			// later step fails, the delete is part of the uncommitted transaction.
			t02_parm_elmtDAO.deleteT02_parm_elmt_by_parmkey(sqlMap, form.getParmkey());
			int rows = t02_srch_eng_parmDAO.modifyT02_srch_eng_parm(sqlMap, t02_srch_eng_parm);
			// Zero rows, for example when the parmkey no longer exists, leads to the failure
			// forward with an empty message.
			if(rows<=0)
			{
				throw new Exception("");
			}
			for(int i=0;i<sys_in_valList.size();i++)
			{
			    T02_sys_in_val t02_sys_in_val = (T02_sys_in_val)sys_in_valList.get(i);
			    // Regenerated elements always get new sequence keys; the deleted rows' keys are
			    // not reused.
			    t02_parm_elmt.setParmelmtkey(getSequenceNextVal("T02_PARM_ELMT__PARMELMTKEY"));
			    t02_parm_elmt.setSrchengkey(form.getSrchengkey());
			    t02_parm_elmt.setParmkey(form.getParmkey());
			    // The element code uses the existing parmkey, so codes stay "p_" plus that key
			    // plus attacd.
			    t02_parm_elmt.setParmelmtcod(("p_"+form.getParmkey()+t02_sys_in_val.getAttacd()).trim());
			    t02_parm_elmt.setParmelmtname((form.getParmname()+t02_sys_in_val.getAttaname()).trim());
			    t02_parm_elmt.setParmelmtseq(t02_sys_in_val.getParmseq());
				rows = t02_parm_elmtDAO.insertT02_parm_elmt(sqlMap, t02_parm_elmt);	
				if(rows<=0)
				{
					throw new Exception("");
				}
			}
			// Copies the form again and repeats the update within the same transaction. This
			// second update's row count is not checked.
			PropertyUtils.copyProperties(t02_srch_eng_parm, form);
			t02_srch_eng_parmDAO.modifyT02_srch_eng_parm(sqlMap, t02_srch_eng_parm);
			sqlMap.commitTransaction();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return (actionMapping.findForward("failure"));
		}
		finally{
			try {
				sqlMap.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return (actionMapping.findForward("success"));
	}

	/**
	 * Deletes each selected parameter and its elements unless a relation row references it. The
	 * first referenced key stops the loop and returns failure with one message for each
	 * referencing row.
	 */
	public ActionForward performDeleteT02_srch_eng_parmDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
	{
		ActionErrors errors = new ActionErrors();
		T02_srch_eng_parmDAO t02_srch_eng_parmDAO = (T02_srch_eng_parmDAO)context.getBean("t02_srch_eng_parmDAO");
		T02_parm_elmtDAO t02_parm_elmtDAO = (T02_parm_elmtDAO)context.getBean("t02_parm_elmtDAO");
		T02_parm_elmt_relaDAO t02_parm_elmt_relaDAO = (T02_parm_elmt_relaDAO)context.getBean("t02_parm_elmt_relaDAO");
		List list=new ArrayList();
		List list2=new ArrayList();
		T02_parm_elmt_rela t02_parm_elmt_rela=new T02_parm_elmt_rela();
		try
		{
			String srchengkey = request.getParameter("srchengkey");
			T02_srch_eng_parmActionForm form = (T02_srch_eng_parmActionForm)actionForm;
			// Each key is checked together with the srchengkey taken from the request parameter.
			String parmkey[]=form.getParmkeys();
			// Keys are processed in array order. Keys before the first referenced one have already
			// had their delete calls made when failure is returned, and no transaction is opened
			// in this method.
			for(int i=0;i<parmkey.length;i++){
				t02_parm_elmt_rela.setParmkey(parmkey[i]);
				t02_parm_elmt_rela.setSrchengkey(srchengkey);
				list=t02_parm_elmt_relaDAO.getT02_parm_elmt_relaInfomation(sqlMap, t02_parm_elmt_rela);
				if(list.size()==0){
					// Elements are removed before the parameter row itself.
					t02_parm_elmtDAO.deleteT02_parm_elmt_by_parmkey(sqlMap, parmkey[i]);
					t02_srch_eng_parmDAO.deleteT02_srch_eng_parm(sqlMap, parmkey[i]);
				}else{
					for(Iterator it=list.iterator();it.hasNext();){
						t02_parm_elmt_rela=(T02_parm_elmt_rela)it.next();
						// The message names the category, search name, template and parameter
						// taken from each relation row.
						errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "搜索引擎类别: "+t02_parm_elmt_rela.getSrchcatename() + "中的："+t02_parm_elmt_rela.getSrchname() +"【模型:"+t02_parm_elmt_rela.getTplaname()+"】引用了参数："+t02_parm_elmt_rela.getParmname() + ", 不能进行删除操作！"));
					}
					saveMessages(request, errors);
					return (actionMapping.findForward("failure"));
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return (actionMapping.findForward("failure"));
		}
		return (actionMapping.findForward("success"));
	}

	/**
	 * Loads one parameter by the form's single parmkey, not the parmkeys array, for the display
	 * page.
	 */
	public ActionForward performGetT02_srch_eng_parmDisp(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
	{
		ActionErrors errors = new ActionErrors();
		T02_srch_eng_parmDAO t02_srch_eng_parmDAO = (T02_srch_eng_parmDAO)context.getBean("t02_srch_eng_parmDAO");
		T02_srch_eng_parm t02_srch_eng_parm = new T02_srch_eng_parm();
		try
		{
			T02_srch_eng_parmActionForm form = (T02_srch_eng_parmActionForm)actionForm;
			String parmkey = form.getParmkey();
			t02_srch_eng_parm = t02_srch_eng_parmDAO.getT02_srch_eng_parmDisp(sqlMap, parmkey);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return (actionMapping.findForward("failure"));
		}
		// The attribute is set only after the lookup returns without an exception.
		request.setAttribute("t02_srch_eng_parm", t02_srch_eng_parm);
		return (actionMapping.findForward("success"));
	}
}
