/*
 * A Struts action that maps template parameters to search engine parameter elements, in two steps
 * chosen by the mapping parameter. The first step loads the template's parameters, the engine's
 * parameter elements, a cached compare-type map and any stored relations, and renders them as HTML
 * fragments for the page. The second step replaces the stored relations with the submitted rows
 * and writes the combined parameter strings to the search info, all in one transaction. Submitted
 * rows arrive as comma-separated lists of "@"-joined option values built by the HTML methods here,
 * so that value layout and the Constants indexes used on save must stay in step.
 */
package com.privevel.avp.search.controller;

import com.privevel.avp.search.Constants;
import com.privevel.avp.search.dao.T02_parm_elmt_relaDAO;
import com.privevel.avp.search.dao.T02_srch_infDAO;
import com.privevel.avp.search.dto.T02_parm_elmt;
import com.privevel.avp.search.dto.T02_parm_elmt_rela;
import com.privevel.avp.search.dto.T02_srch_inf;
import com.privevel.avp.template.dto.T02_page_in_val;
import com.privevel.common.base.BaseAction;

import java.sql.SQLException;
import java.util.Iterator;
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
import org.springframework.web.util.HtmlUtils;

public class T02_parm_elmt_relaAction extends BaseAction{

	private static final long serialVersionUID = -5767538489348461519L;

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		// ActionForward对象，描述将要被选择的结果页面
		ActionForward myforward = null;
		// The mapping parameter names the sub-action; a name matching neither branch returns
		// whatever preExecute produced.
		String myaction = mapping.getParameter(); // 从映射参数中取得动作名
		
		//Action 预处理方法，可以继承方法并完成预处理
		myforward = preExecute(mapping,form,request,response);
		
		// preExecute signals a stop by setting goWayFlag to "false", and its forward is then
		// returned without running either step.
		if("false".equals(request.getAttribute("goWayFlag"))){
			return myforward;
		}

		if("addT02_parm_elmt_rela".equalsIgnoreCase(myaction)) {	
			myforward = performAddT02_parm_elmt_rela(mapping,form,request,response);
		} else if("addT02_parm_elmt_relaDo".equalsIgnoreCase(myaction)) {	
			myforward = performAddT02_parm_elmt_relaDo(mapping,form,request,response);
		}
		
		return myforward;
	}
	
	/**
	 * Builds the mapping page: it loads the data, renders one blank row template and one row per
	 * stored relation, and publishes both with their row counts as request attributes; any
	 * exception goes to "failure" with its message.
	 */
	public ActionForward performAddT02_parm_elmt_rela(ActionMapping actionMapping, 
			ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();
		T02_parm_elmt_relaDAO t02_parm_elmt_relaDAO = (T02_parm_elmt_relaDAO)context.getBean("t02_parm_elmt_relaDAO");
		
		T02_parm_elmt_rela t02_parm_elmt_rela = new T02_parm_elmt_rela();
		Map compareTypeMap = null;
		List tplaParmElmtList = null;
		List srchParmElmtList = null;
		List parmRelaList = null;
		String addElementHtml = "";
		String existElementHtml = "";
		try {
    		T02_parm_elmt_relaActionForm form = (T02_parm_elmt_relaActionForm)actionForm;
    		PropertyUtils.copyProperties(t02_parm_elmt_rela,form);
    		
    		// When a key array was submitted, its first entry wins, e.g. tplakeys {"7","9"} sets
    		// tplakey to "7".
    		if(form.getTplakeys() != null && form.getTplakeys().length > 0){
    			form.setTplakey(form.getTplakeys()[0]);
    		}
    		t02_parm_elmt_rela.setTplakey(form.getTplakey());
    		
    		// The keys of this cached map become the compare-type option values; on save, key "1"
    		// means the value comes from an engine parameter element.
    		compareTypeMap = cm.getMapFromCache("T12022");
    		tplaParmElmtList = t02_parm_elmt_relaDAO.getT02_page_in_valForList(sqlMap, t02_parm_elmt_rela);
    		// A template with no parameters stops here, and this message reaches the failure page
    		// through the catch block.
    		if(tplaParmElmtList.isEmpty()){
    			throw new Exception("选择的模型没有任何参数，不能进行模型参数与引擎参数映射！");
    		}
    		
    		srchParmElmtList = t02_parm_elmt_relaDAO.getT02_parm_elmtForList(sqlMap,t02_parm_elmt_rela);
			addElementHtml = createAddElementHtml(tplaParmElmtList,srchParmElmtList,compareTypeMap);
			
			//构造存量的参数对应关系
			parmRelaList = t02_parm_elmt_relaDAO.getT02_parm_elmt_relaList(sqlMap,t02_parm_elmt_rela);
			existElementHtml = createExistElementHtml(parmRelaList,tplaParmElmtList,srchParmElmtList,compareTypeMap);
			// Clears the accumulator fields the save step reads, so no earlier submission's rows
			// are carried into the new page.
			form.setTempParmelmtkey("");
			form.setTempParmvalkey("");
			form.setTempIsvalcol("");
			form.setTempParmdefval("");
			
		} catch (Exception e) {
			e.printStackTrace();
			errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.common", e.getMessage()));
			//保存错误信息
			saveMessages(request,errors);
			//转向错误页面
			return actionMapping.findForward("failure");
		}
		
		request.setAttribute("addElementHtml", addElementHtml);
		request.setAttribute("tplaParmElmtSize", new Integer(tplaParmElmtList.size()));
		request.setAttribute("existElementHtml", existElementHtml);
		// Guards against a null list from the DAO, which would otherwise fail on size().
		request.setAttribute("existElementSize", parmRelaList==null ? new Integer(0) : new Integer(parmRelaList.size()));
		//转向成功页面
		return actionMapping.findForward("success");
	}

	/**
	 * Saves the mapping: it deletes the stored relations, inserts one relation per submitted row
	 * in a batch, and updates the search info's parameter strings. All of this runs in one
	 * transaction that commits only on success.
	 */
	public ActionForward performAddT02_parm_elmt_relaDo(ActionMapping actionMapping, 
			ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		ActionErrors errors = new ActionErrors();
		T02_parm_elmt_relaDAO t02_parm_elmt_relaDAO = (T02_parm_elmt_relaDAO)context.getBean("t02_parm_elmt_relaDAO");
		T02_srch_infDAO t02_srch_infDAO  = (T02_srch_infDAO)context.getBean("t02_srch_infDAO");
		
		T02_parm_elmt_rela t02_parm_elmt_rela = new T02_parm_elmt_rela();
		T02_srch_inf t02_srch_inf = new T02_srch_inf();
		try {
			T02_parm_elmt_relaActionForm form = (T02_parm_elmt_relaActionForm)actionForm;
			// The transaction opens before the delete, so the delete, the inserts and the update
			// all commit together or not at all.
			sqlMap.startTransaction();
			PropertyUtils.copyProperties(t02_parm_elmt_rela,form);
			// Removing the old relations first makes a save a full replacement rather than an
			// append.
			t02_parm_elmt_relaDAO.deleteT02_parm_elmt_rela(sqlMap, t02_parm_elmt_rela);
			
			String tempParmvalkey = form.getTempParmvalkey();
			t02_srch_inf.setSrchcatekey(form.getSrchcatekey());
			t02_srch_inf.setTplakey(form.getTplakey());
			// No submitted rows: the parameter strings are blanked and committed, and the finally
			// block still ends the transaction after this return.
			if(StringUtils.isBlank(tempParmvalkey)){
				t02_srch_inf.setParmstr("");
				t02_srch_inf.setDispparmstr("");
				t02_srch_infDAO.modifyT02_srch_infParms(sqlMap, t02_srch_inf);
				sqlMap.commitTransaction();
				return actionMapping.findForward("success");
			}
			
			String tempParmelmtkey = form.getTempParmelmtkey();
			String tempIsvalcol = form.getTempIsvalcol();
			String tempParmdefval = form.getTempParmdefval();
			
			// These are parallel lists indexed by row. Only the default values split with limit
			// -1, which keeps trailing empties: ",," gives three empty entries, where a plain
			// split would give none.
			String[] parmvalkeys = tempParmvalkey.split(",");
			String[] parmelmtkeys = tempParmelmtkey.split(",");
			String[] isvalcols = tempIsvalcol.split(",");
			String[] parmdefvals = tempParmdefval.split(",", -1);
			
			StringBuffer parmStrSB = new StringBuffer(128);
			StringBuffer dispParmStrSB = new StringBuffer(128);
			// The inserts are queued and sent together by executeBatch after the loop.
			sqlMap.startBatch();
			for(int i=0;i<parmvalkeys.length;i++){
				// Each entry has the form "key@key@code@name", as written into the option values
				// below. The Constants indexes pick its parts, and index 0 of the engine entry is
				// its element key.
				String[] tplaParmInfo = parmvalkeys[i].split("@");
				String[] srchParmInfo = parmelmtkeys[i].split("@");
				
				//parmvalkey
				t02_parm_elmt_rela.setParmvalkey(tplaParmInfo[Constants.PARMVALUEKEY_INDEX]);
				//parmkey
				t02_parm_elmt_rela.setParmkey(tplaParmInfo[Constants.PARMKEY_INDEX]);
				//isvalcol
				t02_parm_elmt_rela.setIsvalcol(isvalcols[i]);
				
				// Builds code=value pairs: for code "A" mapped to engine code "B" this appends
				// "A=#B#&"; with default value "10" instead it appends "A=10&".
				parmStrSB.append(tplaParmInfo[Constants.PARMCODE_INDEX].trim()).append("=");
				dispParmStrSB.append(tplaParmInfo[Constants.PARMNAME_INDEX].trim()).append("=");
				if("1".equals(isvalcols[i])){
					t02_parm_elmt_rela.setParmelmtkey(srchParmInfo[0]);
					t02_parm_elmt_rela.setParmdefval("");
					
					parmStrSB.append("#").append(srchParmInfo[Constants.PARMCODE_INDEX]).append("#").append("&");
					dispParmStrSB.append("#").append(srchParmInfo[Constants.PARMNAME_INDEX]).append("#").append("&");
				}else{
					t02_parm_elmt_rela.setParmelmtkey("");
					t02_parm_elmt_rela.setParmdefval(parmdefvals[i]);
					parmStrSB.append(parmdefvals[i]).append("&");
					dispParmStrSB.append(parmdefvals[i]).append("&");
				}
				// A single DTO is reused for every row, so each of its fields is set again on each
				// pass before it is inserted.
				t02_parm_elmt_relaDAO.insertT02_parm_elmt_rela(sqlMap, t02_parm_elmt_rela);
			}
			sqlMap.executeBatch();
			
			t02_srch_inf.setSrchcatekey(form.getSrchcatekey());
			t02_srch_inf.setTplakey(form.getTplakey());
			String parmStr = parmStrSB.toString();
			String dispParmStr = dispParmStrSB.toString();
			// Cuts the final '&', e.g. "A=#B#&C=10&" becomes "A=#B#&C=10".
			t02_srch_inf.setParmstr(parmStr.substring(0, parmStr.length()-1));
			t02_srch_inf.setDispparmstr(dispParmStr.substring(0, dispParmStr.length()-1));
			t02_srch_infDAO.modifyT02_srch_infParms(sqlMap, t02_srch_inf);
			
			sqlMap.commitTransaction();
		}  catch (Exception e) {
			e.printStackTrace();
			errors.add("org.apache.struts.action.GLOBAL_MESSAGE", new ActionMessage("error.common", "模型参数对应关系保存出现异常，请与管理员联系！"));
			//保存错误信息
			saveMessages(request,errors);
			//转向错误页面
			return actionMapping.findForward("failure");
		} finally {
			// Runs on every path, including the early commit and the failure return.
			try {
				sqlMap.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		//转向成功页面
		return actionMapping.findForward("success");
	}
	
	/**
	 * Renders one blank row for adding a mapping. Its ids carry the literal token #index# rather
	 * than a number, unlike the stored rows, which are numbered from 0.
	 */
	private String createAddElementHtml(List tplaParmElmtList,List srchParmElmtList, Map compareTypeMap){
		StringBuffer sb = new StringBuffer(128);
		sb.append("<b><span>模型参数：");
		
		sb.append("<select id='tplaParmElmt").append("#index#").append("'>");
		for(Iterator it = tplaParmElmtList.iterator();it.hasNext();){
			T02_page_in_val javaBean = (T02_page_in_val)it.next();
			// The option value joins key, key, trimmed code and trimmed name with '@'; this is the
			// layout the save loop splits.
			sb.append("<option value='")
				.append(javaBean.getParmvalkey()).append("@").append(javaBean.getParmkey()).append("@")
				.append(escapeAttribute(javaBean.getParmcd().trim())).append("@").append(escapeAttribute(javaBean.getParmname().trim()))
				.append("'>").append(escapeAttribute(javaBean.getParmname())).append("</option>");
		}
		sb.append("</select>&nbsp;");
		
		sb.append("传递方式：");
		sb.append("<select id='compareType").append("#index#").append("' onchange='compareTypeChagne(").append("#index#").append(")'>");
		for(Iterator it1 = compareTypeMap.keySet().iterator();it1.hasNext();){
			String key = (String)it1.next();
			// Key "1" is preselected, which matches the engine select being visible and the
			// default value input hidden.
			if(key.equals("1")){
				sb.append("<option value='").append(key).append("' selected='true'>").append(compareTypeMap.get(key)).append("</option>");
			}else{
				sb.append("<option value='").append(key).append("'>").append(compareTypeMap.get(key)).append("</option>");
			}
		}	
		sb.append("</select>&nbsp;");
		
		sb.append("传递值：");
		sb.append("<select id='srchParmElmt").append("#index#").append("'>");
		for(Iterator it2 = srchParmElmtList.iterator();it2.hasNext();){
			T02_parm_elmt javaBean = (T02_parm_elmt)it2.next();
			sb.append("<option value='")
				.append(javaBean.getParmelmtkey()).append("@").append(javaBean.getParmkey()).append("@")
				.append(escapeAttribute(javaBean.getParmelmtcod())).append("@").append(escapeAttribute(javaBean.getParmelmtname()))
				.append("'>").append(escapeAttribute(javaBean.getParmelmtname())).append("</option>");
		}
		sb.append("</select>");
		
		// Hidden at first because the preselected compare type takes its value from the select,
		// not from this input.
		sb.append("<input type='text' id='parmdefval").append("#index#").append("' style='display:none' size='25' />");
		sb.append("</span></b>");
		return sb.toString();
	}
	
	/**
	 * Renders one div per stored relation, numbered 0, 1, 2 and so on, with the relation's
	 * template parameter, compare type and engine element preselected. A null or empty list gives
	 * an empty string.
	 */
	private String createExistElementHtml(List parmRelaList,
	             List tplaParmElmtList,List srchParmElmtList, Map compareTypeMap){
		if(parmRelaList == null || parmRelaList.isEmpty()) return "";
		
		StringBuffer sb = new StringBuffer(128);
		int i=0;
		for(Iterator parmRelaIt = parmRelaList.iterator();parmRelaIt.hasNext();i++){
			T02_parm_elmt_rela t02_parm_elmt_rela = (T02_parm_elmt_rela)parmRelaIt.next();
			sb.append("<div class='exist' id='").append("container").append(i).append("'>");
			sb.append("<span>模型参数：<select id='tplaParmElmt").append(i).append("'>");
			for(Iterator it = tplaParmElmtList.iterator();it.hasNext();){
				T02_page_in_val javaBean = (T02_page_in_val)it.next();
				// The template key is compared through toString against the relation's key string
				// to decide which option is marked selected.
				if(javaBean.getParmvalkey().toString().equals(t02_parm_elmt_rela.getParmvalkey())){
					sb.append("<option selected='true' value='")
						.append(javaBean.getParmvalkey()).append("@").append(javaBean.getParmkey()).append("@")
						.append(escapeAttribute(javaBean.getParmcd())).append("@").append(escapeAttribute(javaBean.getParmname()))
						.append("'>").append(escapeAttribute(javaBean.getParmname())).append("</option>");
				}else{
					sb.append("<option value='")
						.append(javaBean.getParmvalkey()).append("@").append(javaBean.getParmkey()).append("@")
						.append(escapeAttribute(javaBean.getParmcd())).append("@").append(escapeAttribute(javaBean.getParmname()))
						.append("'>").append(escapeAttribute(javaBean.getParmname())).append("</option>");
				}
			}
			sb.append("</select>&nbsp;");
			sb.append("传递方式：<select id='compareType").append(i).append("' onchange='compareTypeChagne(").append(i).append(")'>");
			for(Iterator it1 = compareTypeMap.keySet().iterator();it1.hasNext();){
				String key = (String)it1.next();
				// The stored isvalcol picks the selected compare type.
				if(key.equals(t02_parm_elmt_rela.getIsvalcol())){
					sb.append("<option value='").append(key).append("' selected='true'>").append(compareTypeMap.get(key)).append("</option>");
				}else{
					sb.append("<option value='").append(key).append("'>").append(compareTypeMap.get(key)).append("</option>");
				}
			}	
			sb.append("</select>&nbsp;");
			
			// When isvalcol is "1", the engine select is shown and the default value input hidden;
			// any other type reverses both.
			if("1".equals(t02_parm_elmt_rela.getIsvalcol())){
				sb.append("传递值：<select style='display:inline' id='srchParmElmt").append(i).append("'>");
			}else{
				sb.append("传递值：<select style='display:none'  id='srchParmElmt").append(i).append("'>");
			}
			
			for(Iterator it2 = srchParmElmtList.iterator();it2.hasNext();){
				T02_parm_elmt javaBean = (T02_parm_elmt)it2.next();
				if(javaBean.getParmelmtkey().equals(t02_parm_elmt_rela.getParmelmtkey())){
					sb.append("<option selected='true' value='")
						.append(javaBean.getParmelmtkey()).append("@").append(javaBean.getParmkey()).append("@")
						.append(escapeAttribute(javaBean.getParmelmtcod())).append("@").append(escapeAttribute(javaBean.getParmelmtname()))
						.append("'>").append(escapeAttribute(javaBean.getParmelmtname())).append("</option>");
				}else{
					sb.append("<option value='")
						.append(javaBean.getParmelmtkey()).append("@").append(javaBean.getParmkey()).append("@")
						.append(escapeAttribute(javaBean.getParmelmtcod())).append("@").append(escapeAttribute(javaBean.getParmelmtname()))
						.append("'>").append(escapeAttribute(javaBean.getParmelmtname())).append("</option>");
				}
			}
			sb.append("</select>");
			
			if("1".equals(t02_parm_elmt_rela.getIsvalcol())){
				sb.append("<input type='text' id='parmdefval").append(i)
					.append("' style='display:none' size='25' value='")
					.append(escapeAttribute(StringUtils.defaultIfEmpty(t02_parm_elmt_rela.getParmdefval(), "")))
					.append("' />&nbsp;&nbsp;");
			}else{
				sb.append("<input type='text' id='parmdefval").append(i)
					.append("' style='display:inline' size='25' value='")
					.append(escapeAttribute(StringUtils.defaultIfEmpty(t02_parm_elmt_rela.getParmdefval(), "")))
					.append("'/>&nbsp;&nbsp;");
			}
			
			// The delete button passes its own container id, e.g. "container2" for the third
			// stored row.
			sb.append("<input type='button' value='删 除' onclick=\"deleteCurrentElement('")
					.append("container").append(i).append("')\" />")
				.append("</span></div>");
		}	
		
		return sb.toString();
	}
	
	/**
	 * Null becomes an empty string, and other text is HTML-escaped so quotes or angle brackets in
	 * names and codes cannot end the single-quoted attributes early.
	 */
	private String escapeAttribute(String value){
		if(value == null) return "";
		return HtmlUtils.htmlEscape(value);
	}
}
