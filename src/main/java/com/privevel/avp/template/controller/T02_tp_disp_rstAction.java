/*
 * Struts action that manages a template's output display columns: it lists them, prepares the
 * manual and automatic add pages and the edit page, saves single or bulk additions, saves edits,
 * deletes in bulk and shows one column. execute reads the mapping parameter and dispatches to one
 * perform method, but only after preExecute from the base class has had a chance to stop the
 * request. Each handler fetches its DAOs from the inherited context and runs them against the
 * inherited sqlMap. Any exception is caught, turned into a global "error.common" message and
 * routed to the "failure" forward. The add and edit pages carry the linked result column as one
 * composite "outcolkey*colaliascd" string, which the save handlers split back apart. Each save or
 * delete that reaches its end also stamps the parent template record with the current user and
 * date.
 */
package com.privevel.avp.template.controller;

import com.privevel.avp.template.dao.T02_tp_bas_infDAO;
import com.privevel.avp.template.dao.T02_tp_disp_rstDAO;
import com.privevel.avp.template.dao.T02_tp_exec_rstDAO;
import com.privevel.avp.template.dto.T02_tp_bas_inf;
import com.privevel.avp.template.dto.T02_tp_disp_rst;
import com.privevel.common.base.BaseAction;
import com.privevel.common.util.DateUtils;
import com.privevel.common.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Declares no fields of its own; context, sqlMap, cm and the helpers preExecute,
 * getOptionsListByMap, getSequenceNextVal, getAuthorization and saveMessages are inherited.
 */
public class T02_tp_disp_rstAction extends BaseAction {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {

		ActionForward myforward = null;
		// The mapping's parameter names the operation and is matched case-insensitively; if it
		// matches none of the names below, the forward produced by preExecute is returned
		// unchanged.
		String myaction = mapping.getParameter();

		myforward = preExecute(mapping, form, request, response);
		// preExecute signals a stop by setting the request attribute goWayFlag to the string
		// "false"; its forward is then returned and no handler runs.
		if ("false".equals(request.getAttribute("goWayFlag"))) {
			return myforward;
		}

		if ("getT02_tp_disp_rstList".equalsIgnoreCase(myaction)) {
			myforward = performGetT02_tp_disp_rstList(mapping, form, request, response);
		} else if ("getT02_bztp_disp_rstList".equalsIgnoreCase(myaction)) {
			myforward = performGetT02_bztp_disp_rstList(mapping, form, request, response);
		} else if ("addT02_tp_disp_rst".equalsIgnoreCase(myaction)) {
			myforward = performAddT02_tp_disp_rst(mapping, form, request, response);
		} else if ("addListT02_tp_disp_rst".equalsIgnoreCase(myaction)) {
			myforward = performAddListT02_tp_disp_rst(mapping, form, request, response);
		} else if ("addT02_tp_disp_rstDo".equalsIgnoreCase(myaction)) {
			myforward = performAddT02_tp_disp_rstDo(mapping, form, request, response);
		} else if ("addListT02_tp_disp_rstDo".equalsIgnoreCase(myaction)) {
			myforward = performAddListT02_tp_disp_rstDo(mapping, form, request, response);
		} else if ("modifyT02_tp_disp_rst".equalsIgnoreCase(myaction)) {
			myforward = performModifyT02_tp_disp_rst(mapping, form, request, response);
		} else if ("modifyT02_tp_disp_rstDo".equalsIgnoreCase(myaction)) {
			myforward = performModifyT02_tp_disp_rstDo(mapping, form, request, response);
		} else if ("deleteT02_tp_disp_rstDo".equalsIgnoreCase(myaction)) {
			myforward = performDeleteT02_tp_disp_rstDo(mapping, form, request, response);
		} else if ("getT02_tp_disp_rstDisp".equalsIgnoreCase(myaction)) {
			myforward = performGetT02_tp_disp_rstDisp(mapping, form, request, response);
		} 

		return myforward;
	}

	/**
	 * 根据模型编号，检索模型对应的输出字段列表
	 * **/
	public ActionForward performGetT02_tp_disp_rstList(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		// Lists the display columns of the template named by the tplakey request parameter, and
		// also exposes them as two flat strings for the page.
		ActionErrors errors = new ActionErrors();
		String tplakey = request.getParameter("tplakey");
		ArrayList t02_tp_disp_rstList = new ArrayList();

		T02_tp_disp_rstDAO t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO) context.getBean("t02_tp_disp_rstDAO");
		T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();

		try {
			T02_tp_disp_rstActionForm form = (T02_tp_disp_rstActionForm) actionForm;
			form.setTplakey(tplakey);
			t02_tp_disp_rst.setTplakey(tplakey);
			t02_tp_disp_rstList = t02_tp_disp_rstDAO.getT02_tp_disp_rstList(sqlMap, t02_tp_disp_rst);
			
			String keys="";
			String names="";
			// keys and names are built with a leading separator that is cut off afterwards.
			// Example: rows with dispcolkey 5 and 7 named "A" and "B" give keys "5,7" and names
			// "A~`B". An empty or null list leaves both as empty strings.
			if(t02_tp_disp_rstList!=null&&t02_tp_disp_rstList.size()!=0){
				for(int i=0;i<t02_tp_disp_rstList.size();i++){
					T02_tp_disp_rst ls=(T02_tp_disp_rst)t02_tp_disp_rstList.get(i);
					keys+=","+ls.getDispcolkey();
					// A row with a null name adds nothing to names, so names can hold fewer
					// entries than keys. CRLF and LF are stripped, so each name stays on one line
					// of the joined string.
					if(ls.getDispname()!=null)
					names+="~`"+ls.getDispname().replaceAll("\r\n", "").replaceAll("\n", "");
				}
				keys=keys.substring(1);
				// names needs a length check because every name may have been null; keys needs
				// none, since the list is non-empty here and each row adds at least the comma.
				names=names.length()>0?names.substring(2):"";
			}
			
			request.setAttribute("keys", keys);
			request.setAttribute("names", names);
			
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}

		// Set after the try, so the list is only published on the success path.
		request.setAttribute("t02_tp_disp_rstList", t02_tp_disp_rstList);

		return actionMapping.findForward("success");
	}

	
	/**
	 * 根据模型编号，检索模型对应的输出字段列表
	 * **/
	public ActionForward performGetT02_bztp_disp_rstList(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		// Same flow as performGetT02_tp_disp_rstList; only the DAO query differs
		// (getT02_bz_tp_disp_rstList). The keys and names strings are built the same way.
		ActionErrors errors = new ActionErrors();
		String tplakey = request.getParameter("tplakey");
		ArrayList t02_tp_disp_rstList = new ArrayList();

		T02_tp_disp_rstDAO t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO) context.getBean("t02_tp_disp_rstDAO");
		T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();

		try {
			T02_tp_disp_rstActionForm form = (T02_tp_disp_rstActionForm) actionForm;
			form.setTplakey(tplakey);
			t02_tp_disp_rst.setTplakey(tplakey);
			t02_tp_disp_rstList = t02_tp_disp_rstDAO.getT02_bz_tp_disp_rstList(sqlMap, t02_tp_disp_rst);
			
			String keys="";
			String names="";
			if(t02_tp_disp_rstList!=null&&t02_tp_disp_rstList.size()!=0){
				for(int i=0;i<t02_tp_disp_rstList.size();i++){
					T02_tp_disp_rst ls=(T02_tp_disp_rst)t02_tp_disp_rstList.get(i);
					keys+=","+ls.getDispcolkey();
					if(ls.getDispname()!=null)
					names+="~`"+ls.getDispname().replaceAll("\r\n", "").replaceAll("\n", "");
				}
				keys=keys.substring(1);
				names=names.length()>0?names.substring(2):"";
			}
			
			request.setAttribute("keys", keys);
			request.setAttribute("names", names);
			
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}

		request.setAttribute("t02_tp_disp_rstList", t02_tp_disp_rstList);

		return actionMapping.findForward("success");
	}
	/**
	 *手工添加：新增输出字段
	 * **/
	public ActionForward performAddT02_tp_disp_rst(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {

		// Prepares the manual add page by loading the code-table option maps from the cache and
		// the template's result columns from the database. It then exposes each of them as an
		// option-list request attribute.
		ActionErrors errors = new ActionErrors();

		LinkedHashMap datasrcMap = new LinkedHashMap();
		LinkedHashMap alignMap = new LinkedHashMap();
		LinkedHashMap iscdchgMap = new LinkedHashMap();
		LinkedHashMap dispstyleMap = new LinkedHashMap();
		HashMap outcolkeyMap = new HashMap();
		LinkedHashMap isoutMap = new LinkedHashMap();
		LinkedHashMap disptypeMap = new LinkedHashMap();
		LinkedHashMap isenableMap = new LinkedHashMap();
		LinkedHashMap locationcacheMap = new LinkedHashMap();
		
		T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");

		try {
			// The code table T10002 feeds three separate selects (iscdchg, isout, isenable), so
			// those fields share one set of options.
			iscdchgMap = cm.getMapFromCache("T10002");
			datasrcMap = cm.getMapFromCache("T12007");
			alignMap = cm.getMapFromCache("T12016");
			dispstyleMap = cm.getMapFromCache("T12017");
			isoutMap = cm.getMapFromCache("T10002");
			disptypeMap = cm.getMapFromCache("T12301");
			isenableMap = cm.getMapFromCache("T10002");
			locationcacheMap = cm.getMapFromCache("jcs_sys_hash_catch");
			T02_tp_disp_rstActionForm form = (T02_tp_disp_rstActionForm) actionForm;
			// The form must already carry tplakey. Unlike the code tables, the result-column
			// choices come from a DAO query for this template, not from the cache.
			outcolkeyMap = t02_tp_exec_rstDAO.getT02_tp_exec_rstMap(sqlMap,form.getTplakey());

		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		// The attributes are set only after every lookup has succeeded; any failure above returns
		// before the page receives partial option data.
		request.setAttribute("outcolkeyMap", getOptionsListByMap(outcolkeyMap, null, false,"value"));
		request.setAttribute("iscdchgMap", getOptionsListByMap(iscdchgMap, null, false));
		request.setAttribute("datasrcMap", getOptionsListByMap(datasrcMap, null, false));
		request.setAttribute("dispstyleMap", getOptionsListByMap(dispstyleMap, null, false));
		request.setAttribute("alignMap", getOptionsListByMap(alignMap, null, false));
		request.setAttribute("isoutMap", getOptionsListByMap(isoutMap, null, false));
		request.setAttribute("disptypeMap", getOptionsListByMap(disptypeMap, null, false));
		request.setAttribute("isenableMap", getOptionsListByMap(isenableMap, null, false));
		request.setAttribute("locationcacheMap", getOptionsListByMap(locationcacheMap, null, false));
		
		return actionMapping.findForward("success");
	}
	
	/**
	 *自动添加：新增输出字段
	 * **/
	public ActionForward performAddListT02_tp_disp_rst(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {

		// Prepares the automatic add page by prefilling disColList with one "key;value" line for
		// each result column of the template. The user edits that text, and
		// performAddListT02_tp_disp_rstDo parses it back.
		ActionErrors errors = new ActionErrors();

		T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
		StringBuffer sb = new StringBuffer();
		T02_tp_disp_rstActionForm form = (T02_tp_disp_rstActionForm) actionForm;

		try {
			HashMap execRstMap = t02_tp_exec_rstDAO.getT02_tp_exec_rst_colsMap(sqlMap, form.getTplakey());
			Iterator it =  execRstMap.entrySet().iterator();
			while(it.hasNext()){
				// Each entry becomes key, ";", value and a newline; for example, the entry
				// cust_no=Customer No gives "cust_no;Customer No\n".
				Map.Entry map = (Map.Entry)it.next();
				sb.append(map.getKey());
				sb.append(";");
				sb.append(map.getValue());
				sb.append("\n");
			}
			form.setDisColList(sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}

		return actionMapping.findForward("success");
	}

	
	/**
	 * 手工添加：保存新增的模型字段内容
	 * */
	public ActionForward performAddT02_tp_disp_rstDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {

		// Saves one manually entered display column. After a successful insert, it stamps the
		// parent template with the modifier and the date.
		ActionErrors errors = new ActionErrors();
		T02_tp_disp_rstDAO t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO) context.getBean("t02_tp_disp_rstDAO");
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");

		T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();

		try {
			T02_tp_disp_rstActionForm form = (T02_tp_disp_rstActionForm) actionForm;
			// This first copy only feeds the existSelectType check below. The entity is copied
			// again after the form fields are adjusted.
			PropertyUtils.copyProperties(t02_tp_disp_rst, form);
			
			//同一个模型最多只能有一个输出字段的显示类型为[非正常]
			if (form.getIsenable().equals("1") && (form.getDisptype().equals("2") || form.getDisptype().equals("3"))) {
				if (t02_tp_disp_rstDAO.existSelectType(sqlMap, t02_tp_disp_rst)) {
					errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",
					"模型只允许存在一列输出结果的显示类型为[非正常]，请重新选择显示类型再保存!"));
					saveMessages(request, errors);
					return actionMapping.findForward("failure");
				}
			}
			
			// The new key is taken from the sequence and set on the form, so the second copy
			// carries it into the entity.
			String dispcolkey = getSequenceNextVal("T02_tp_disp_rst__dispcolkey");
			form.setDispcolkey(Integer.valueOf(dispcolkey));
			form.setIsjump("0");
			// Which fields are kept depends on datasrc: "1" clears outcont, "2" replaces outcolkey
			// with the placeholder "0* ", which still contains the "*" separator, and "0" clears
			// dictcd.
			if("1".equals(form.getDatasrc())){
				form.setOutcont("");
			}
			if("2".equals(form.getDatasrc())){
				form.setOutcolkey("0* ");
			}
			if("0".equals(form.getDatasrc())){
				form.setDictcd("");
			}
			PropertyUtils.copyProperties(t02_tp_disp_rst, form);
			// The page submits outcolkey in the composite "outcolkey*colaliascd" form that
			// performModifyT02_tp_disp_rst also builds; part 0 becomes outcolkey and part 1
			// becomes colaliascd. Example: "12*cust_no" gives 12 and cust_no.
			String outcolkey = String.valueOf(t02_tp_disp_rst.getOutcolkey());
			if(outcolkey!=null && !"".equals(outcolkey)){
				String[] outcolkeyArgs= StringUtils.split(outcolkey , "*");
				t02_tp_disp_rst.setOutcolkey(outcolkeyArgs[0]);
				t02_tp_disp_rst.setColaliascd(outcolkeyArgs[1]);
			}
			// When code conversion is off (iscdchg "0"), any category code is dropped.
			if("0".equals(t02_tp_disp_rst.getIscdchg())){
				t02_tp_disp_rst.setCatecd("");
			}
			int rows = t02_tp_disp_rstDAO.insertT02_tp_disp_rst(sqlMap, t02_tp_disp_rst);
			// Zero inserted rows becomes an exception with an empty message, so it takes the
			// common failure path. The template stamp runs only after a successful insert, and
			// neither step is wrapped in an explicit transaction here.
			if (rows > 0) {
				T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
				t02_tp_bas_inf.setTplakey(form.getTplakey());
				t02_tp_bas_inf.setModifier(getAuthorization(request).getT00_user().getUsername());
				t02_tp_bas_inf.setModifydate(DateUtils.getCurrDate());
				t02_tp_bas_infDAO.modifyT02_tp_bas_inf_info(sqlMap, t02_tp_bas_inf);
			} else {
				throw new Exception("");
			}
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}

		return actionMapping.findForward("success");
	}
	
	/**
	 * 自动添加：保存新增的模型字段内容
	 * */
	public ActionForward performAddListT02_tp_disp_rstDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {

		// Bulk save for the automatic add page. Each "alias;name" line renames the matching result
		// column and, when the alias is a known result column, inserts a display column for it.
		ActionErrors errors = new ActionErrors();
		T02_tp_disp_rstDAO t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO) context.getBean("t02_tp_disp_rstDAO");
		T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
		HashMap rstMap = new HashMap();
		
		try {
			T02_tp_disp_rstActionForm form = (T02_tp_disp_rstActionForm) actionForm;
			String tplakey = form.getTplakey();
			// The text is split on "\n" only, so each line must keep its ";" between the alias and
			// the name.
			String[] disColList = form.getDisColList().split("\n");
			// col0 is lower-cased before the containsKey lookup, so only aliases stored in lower
			// case in this map can match.
			HashMap execRstMap = t02_tp_exec_rstDAO.getT02_tp_exec_colaliascd_outcolkey_rstMap(sqlMap,tplakey);
			rstMap.put("tplakey", tplakey);
			// Everything from here to commitTransaction is one unit, and the finally block always
			// calls endTransaction. An exception before the commit therefore leaves none of the
			// renames or inserts committed.
			sqlMap.startTransaction();
			
			// New rows go after the current maximum display sequence. If that value is missing or
			// not a number, parsing throws and 100 is used as the base.
			String maxDispSeq = t02_tp_disp_rstDAO.getT02_tp_disp_rstMaxDispSeq(sqlMap, tplakey);
			int dispseq = 0;
			try {
				dispseq = Integer.parseInt(maxDispSeq);
			} catch (Exception e) {
				dispseq = 100;
			}
			
			// dispseq is the base plus (index+1)*10. Example: base 50 and three entries give 60,
			// 70 and 80. Because the step uses the line index, a skipped entry leaves a gap: if
			// only the first and third are inserted, they get 60 and 80.
			for(int i=0;i<disColList.length;i++){
				// A line without ";", including a blank line in the middle, makes cols[1] throw.
				// That sends the whole batch to failure before the commit.
				String[] cols = disColList[i].split(";");
				String col0 = cols[0].trim().toLowerCase();
				String col1 = cols[1].trim();
				rstMap.put("colaliascd",col0);
				rstMap.put("outcolname",col1);
				// The result column's name is updated for every line, whether or not a display
				// column is inserted for it.
				t02_tp_exec_rstDAO.modifyT02_tp_exec_rst(sqlMap, rstMap);
				if (execRstMap.containsKey(col0)) {
					T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();
					String dispcolkey = getSequenceNextVal("T02_tp_disp_rst__dispcolkey");
					t02_tp_disp_rst.setDispcolkey(Integer.valueOf(dispcolkey));
					t02_tp_disp_rst.setTplakey(tplakey);
					t02_tp_disp_rst.setDispname(col1);
					// Auto-created columns get fixed defaults: datasrc "1", iscdchg "0", align and
					// dispstyle "1", and isjump "0".
					t02_tp_disp_rst.setDatasrc("1");
					t02_tp_disp_rst.setOutcolkey(execRstMap.get(col0).toString());
					t02_tp_disp_rst.setColaliascd(col0);
					t02_tp_disp_rst.setIscdchg("0");
					t02_tp_disp_rst.setAlign("1");
					t02_tp_disp_rst.setDispstyle("1");
					t02_tp_disp_rst.setIsjump("0");
					t02_tp_disp_rst.setDispseq(dispseq + new Integer((i+1)*10));
					int rows = t02_tp_disp_rstDAO.insertT02_tp_disp_rst(sqlMap, t02_tp_disp_rst);
					if (rows <= 0) {
						throw new Exception("");
					} 
				} 
			}
			// The template stamp belongs to the same transaction and runs once after all lines.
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
		}finally{
			try {
				sqlMap.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return actionMapping.findForward("success");
	}

	/**
	 *修改：修改输出字段
	 * **/
	public ActionForward performModifyT02_tp_disp_rst(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {

		// Loads one display column into the form for the edit page, together with every option
		// list that page needs.
		ActionErrors errors = new ActionErrors();
		
		T02_tp_disp_rstDAO t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO) context.getBean("t02_tp_disp_rstDAO");
		T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();
		
		LinkedHashMap datasrcMap = new LinkedHashMap();
		LinkedHashMap alignMap = new LinkedHashMap();
		LinkedHashMap iscdchgMap = new LinkedHashMap();
		LinkedHashMap dispstyleMap = new LinkedHashMap();
		HashMap outcolkeyMap = new HashMap();
		LinkedHashMap isoutMap = new LinkedHashMap();
		LinkedHashMap disptypeMap = new LinkedHashMap();
		LinkedHashMap isenableMap = new LinkedHashMap();
		LinkedHashMap locationcacheMap = new LinkedHashMap();
		LinkedHashMap stsMap = null;
		LinkedHashMap levelMap = null;
		
		T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");

		try {
			T02_tp_disp_rstActionForm form = (T02_tp_disp_rstActionForm) actionForm;
			String[] dispcolkeys = form.getDispcolkeys();
			String dispcolkey = "";
			// A selection from the list takes precedence; only the first selected key is used.
			// Otherwise the single key on the form is used, unless it is unset (null or 0).
			if (dispcolkeys != null && dispcolkeys.length != 0) {
				dispcolkey = dispcolkeys[0];
			} else {
				dispcolkey = form.getDispcolkey() == null || form.getDispcolkey().intValue() == 0 ? "" : String.valueOf(form.getDispcolkey());
			}
			
			// An empty key is reported through an exception whose message becomes the failure text
			// shown to the user.
			if (dispcolkey != null && !"".equals(dispcolkey)) {
				
				t02_tp_disp_rst = t02_tp_disp_rstDAO.getT02_tp_disp_rstDisp(sqlMap, dispcolkey);
				// Joins outcolkey and colaliascd with "*" so the select holds one composite value.
				// performModifyT02_tp_disp_rstDo splits it back.
				t02_tp_disp_rst.setOutcolkey(t02_tp_disp_rst.getOutcolkey()+"*"+t02_tp_disp_rst.getColaliascd());
				PropertyUtils.copyProperties(form, t02_tp_disp_rst);
				
				iscdchgMap = cm.getMapFromCache("T10002");
				datasrcMap = cm.getMapFromCache("T12007");
				alignMap = cm.getMapFromCache("T12016");
				dispstyleMap = cm.getMapFromCache("T12017");
				isoutMap = cm.getMapFromCache("T10002");
				disptypeMap = cm.getMapFromCache("T12301");
				isenableMap = cm.getMapFromCache("T10002");
				locationcacheMap = cm.getMapFromCache("jcs_sys_hash_catch");
				LinkedHashMap iscdMap= cm.getMapFromCache("v00_category");
				
				// catecdhname is the category's display text, looked up by its code. It is null
				// when the code is missing from the v00_category map.
				form.setCatecdhname((String) iscdMap.get(form.getCatecd()));
				
				outcolkeyMap = t02_tp_exec_rstDAO.getT02_tp_exec_rstMap(sqlMap,form.getTplakey());
				
				// A blank desensitization flag is shown as "0".
				if(org.apache.commons.lang.StringUtils.isBlank(form.getIsdesensitization())){
					form.setIsdesensitization("0");
				}
				stsMap=cm.getMapFromCache("T10001");
				levelMap=cm.getMapFromCache("T10029");

			} else {
				throw new Exception("选择记录不存在！请重新选择");
			}
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}

		// The attribute named t02_tp_disp_rstname receives the record's dispcolkey.
		request.setAttribute("t02_tp_disp_rstname", t02_tp_disp_rst.getDispcolkey());
		request.setAttribute("outcolkeyMap", getOptionsListByMap(outcolkeyMap, null, false,"value"));
		request.setAttribute("iscdchgMap", getOptionsListByMap(iscdchgMap, null, false));
		request.setAttribute("dispstyleMap", getOptionsListByMap(dispstyleMap, null, false));
		request.setAttribute("alignMap", getOptionsListByMap(alignMap, null, false));
		request.setAttribute("isoutMap", getOptionsListByMap(isoutMap, null, false));
		request.setAttribute("disptypeMap", getOptionsListByMap(disptypeMap, null, false));
		request.setAttribute("isenableMap", getOptionsListByMap(isenableMap, null, false));
		request.setAttribute("datasrcMap", getOptionsListByMap(datasrcMap, null, false));
		request.setAttribute("locationcacheMap", getOptionsListByMap(locationcacheMap, null, false));
		request.setAttribute("stsMap", getOptionsListByMap(stsMap, null, false));
		request.setAttribute("levelMap", getOptionsListByMap(levelMap, null, false));

		return actionMapping.findForward("success");
	}

	/**
	 * 修改：修改模型字段的修改内容
	 * */
	public ActionForward performModifyT02_tp_disp_rstDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {

		// Saves an edited display column in the same way as performAddT02_tp_disp_rstDo, with
		// three differences: the key already exists, isjump is left as submitted, and datasrc "2"
		// blanks outcolkey instead of using a placeholder.
		ActionErrors errors = new ActionErrors();
		T02_tp_disp_rstDAO t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO) context.getBean("t02_tp_disp_rstDAO");
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");

		T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();

		try {
			T02_tp_disp_rstActionForm form = (T02_tp_disp_rstActionForm) actionForm;
			PropertyUtils.copyProperties(t02_tp_disp_rst, form);
			//同一个模型最多只能有一个输出字段的显示类型为[非正常]
			if (form.getIsenable().equals("1") && (form.getDisptype().equals("2") || form.getDisptype().equals("3"))) {
				if (t02_tp_disp_rstDAO.existSelectType(sqlMap, t02_tp_disp_rst)) {
					errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",
					"模型只允许存在一列输出结果的显示类型为[非正常]，请重新选择显示类型再保存!"));
					saveMessages(request, errors);
					return actionMapping.findForward("failure");
				}
			}
		
			if("1".equals(form.getDatasrc())){
				form.setOutcont("");
			}
			if("2".equals(form.getDatasrc())){
				form.setOutcolkey("");
			}
			if("0".equals(form.getDatasrc())){
				form.setDictcd("");
			}
			PropertyUtils.copyProperties(t02_tp_disp_rst, form);
			String outcolkey = String.valueOf(t02_tp_disp_rst.getOutcolkey());
			if(outcolkey!=null && !"".equals(outcolkey)){
				String[] outcolkeyArgs= StringUtils.split(outcolkey , "*");
				t02_tp_disp_rst.setOutcolkey(outcolkeyArgs[0]);
				t02_tp_disp_rst.setColaliascd(outcolkeyArgs[1]);
			}
			if("0".equals(t02_tp_disp_rst.getIscdchg())){
				t02_tp_disp_rst.setCatecd("");
			}
			
			// Unlike the bulk add and the delete, the update and the template stamp are not
			// wrapped in startTransaction and commitTransaction here.
			t02_tp_disp_rstDAO.modifyT02_tp_disp_rst(sqlMap, t02_tp_disp_rst);
			T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
			t02_tp_bas_inf.setTplakey(form.getTplakey());
			t02_tp_bas_inf.setModifier(getAuthorization(request).getT00_user().getUsername());
			t02_tp_bas_inf.setModifydate(DateUtils.getCurrDate());

			t02_tp_bas_infDAO.modifyT02_tp_bas_inf_info(sqlMap, t02_tp_bas_inf);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}

		return actionMapping.findForward("success");
	}

	/**
	 * 批量删除模型的输出字段记录
	 * */
	public ActionForward performDeleteT02_tp_disp_rstDo(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		// Deletes the selected display columns and updates the template's state. All steps run
		// only when tplakey is present; otherwise nothing changes and success is returned.
		ActionErrors errors = new ActionErrors();
		T02_tp_disp_rstDAO t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO) context.getBean("t02_tp_disp_rstDAO");
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");

		try {
			T02_tp_disp_rstActionForm form = (T02_tp_disp_rstActionForm) actionForm;
			String[] dispcolkeys = form.getDispcolkeys();
		    // dispcolkeys must be non-null, because Arrays.asList on a null array throws; that
		    // exception lands in the catch and forwards to failure.
		    ArrayList list = new ArrayList(Arrays.asList(dispcolkeys));
			
			String tplakey = form.getTplakey();
			if(tplakey!=null && !"".equals(tplakey)){
				sqlMap.startTransaction();
				T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
				t02_tp_bas_inf.setTplakey(tplakey);
				// tplastat is set to "0" inside the same transaction as the delete, so the state
				// change and the removal of the columns commit together.
				t02_tp_bas_inf.setTplastat("0");
				t02_tp_bas_infDAO.modifyT02_tp_bas_inf_tplastat(sqlMap,t02_tp_bas_inf);
				t02_tp_disp_rstDAO.deleteT02_tp_disp_rst(sqlMap, list);
				T02_tp_bas_inf inf = new T02_tp_bas_inf();
				inf.setTplakey(form.getTplakey());
				inf.setModifier(getAuthorization(request).getT00_user().getUsername());
				inf.setModifydate(DateUtils.getCurrDate());
				t02_tp_bas_infDAO.modifyT02_tp_bas_inf_info(sqlMap, inf);
				// The commit covers the state change, the delete and the template stamp.
				// endTransaction in the finally block runs in every case.
				sqlMap.commitTransaction();
			} 
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}finally{
			try {
				sqlMap.endTransaction();
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}

		return actionMapping.findForward("success");
	}

	/**
	 * 输出字段显示页面
	 * **/
	public ActionForward performGetT02_tp_disp_rstDisp(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		// Looks up one display column by the form's dispcolkey, which is converted with
		// String.valueOf, and exposes the record to the view page.
		ActionErrors errors = new ActionErrors();

		T02_tp_disp_rstDAO t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO) context.getBean("t02_tp_disp_rstDAO");
		T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();

		try {
			T02_tp_disp_rstActionForm form = (T02_tp_disp_rstActionForm) actionForm;
			t02_tp_disp_rst = t02_tp_disp_rstDAO.getT02_tp_disp_rstDisp(sqlMap, String.valueOf(form.getDispcolkey()));
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		request.setAttribute("t02_tp_disp_rst", t02_tp_disp_rst);
		return actionMapping.findForward("success");
	}
	
}
