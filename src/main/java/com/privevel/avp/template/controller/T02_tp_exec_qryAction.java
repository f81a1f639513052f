/*
 * Serves the Struts requests that maintain the SQL statements of a report template, keyed by
 * tplakey, and the temporary tables those statements may use. execute routes each request by the
 * mapping parameter to one perform method. Each method takes its DAOs from the shared Spring
 * context, works through the shared sqlMap, reports errors as request messages, and answers with
 * the "success" or "failure" forward. Saving a main SQL runs it against the template's own data
 * source to read its result columns, keeps the result-column and display-column tables in step
 * with them, and stores the SQL text again in 3800-character segments. Multi-table writes run
 * between startTransaction and commitTransaction with endTransaction in finally, and most writes
 * stamp the template's modifier and modify date.
 */
package com.privevel.avp.template.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.template.dao.T02_cond_subDAO;
import com.privevel.avp.template.dao.T02_jump_tpDAO;
import com.privevel.avp.template.dao.T02_page_in_valDAO;
import com.privevel.avp.template.dao.T02_parm_subDAO;
import com.privevel.avp.template.dao.T02_tp_bas_infDAO;
import com.privevel.avp.template.dao.T02_tp_disp_rstDAO;
import com.privevel.avp.template.dao.T02_tp_exec_qryDAO;
import com.privevel.avp.template.dao.T02_tp_exec_rstDAO;
import com.privevel.avp.template.dao.T02_tp_tab_relDAO;
import com.privevel.avp.template.dto.T02_cond_sub;
import com.privevel.avp.template.dto.T02_jump_tp;
import com.privevel.avp.template.dto.T02_parm_sub;
import com.privevel.avp.template.dto.T02_tp_bas_inf;
import com.privevel.avp.template.dto.T02_tp_disp_rst;
import com.privevel.avp.template.dto.T02_tp_exec_qry;
import com.privevel.avp.template.dto.T02_tp_exec_rst;
import com.privevel.avp.template.dto.T02_tp_tab_rel;
import com.privevel.common.db.common.DbException;
import com.privevel.common.db.common.I_SqlSingDef;
import com.privevel.common.db.common.StrSqlUtils;
import com.privevel.common.db.results.I_DatabaseQuery;
import com.privevel.common.db.results.I_DatabaseUpdate;
import com.privevel.common.metadata.controller.T01_mt_propertyActionForm;
import com.privevel.common.metadata.dao.T01_mt_propertyDAO;
import com.privevel.common.metadata.dto.T01_mt_property;
import com.privevel.common.util.DateUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * <p> Title:T02_TP_EXEC_QRYAction </p>
 * <p> Description: 核查sql </p>
 * 		1、先建立临时表。
 * 		2、根据sql修改临时表。
 */

public class T02_tp_exec_qryAction extends AvpBaseAction implements I_SqlSingDef {

	/**
	 * preExecute always runs first. When it sets the request attribute goWayFlag to "false", its
	 * forward is returned and no action runs. Otherwise the mapping parameter is compared,
	 * ignoring case, with the action names below. A name that matches none of them also returns
	 * preExecute's forward.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		
		ActionForward myforward = null;
		
		// The mapping's parameter attribute names the action, so one class serves many mappings.
		String myaction = mapping.getParameter();
		
		myforward = preExecute(mapping, form, request, response);

		if ( "false".equals(request.getAttribute("goWayFlag") ) ) 
			return myforward;
		
		if ("getT02_tp_exec_qryList".equalsIgnoreCase(myaction)) {
			myforward = this.performGetT02_tp_exec_qryList(mapping, form, request, response);
		} else if ("addT02_tp_exec_qry".equalsIgnoreCase(myaction)) {
			myforward = this.performAddT02_tp_exec_qry(mapping, form, request, response);
		} else if ("addT02_tp_exec_qryDo".equalsIgnoreCase(myaction)) {
			myforward = this.performAddT02_tp_exec_qryDo(mapping, form, request, response);
		} else if ("modifyT02_tp_exec_qry".equalsIgnoreCase(myaction)) {
			myforward = this.performModifyT02_tp_exec_qry(mapping, form, request, response);
		} else if ("modifyT02_tp_exec_qryDo".equalsIgnoreCase(myaction)) {
			myforward = this.performModifyT02_tp_exec_qryDo(mapping, form, request, response);
		} else if ("deleteT02_tp_exec_qryDo".equalsIgnoreCase(myaction)) {
			myforward = this.performDeleteT02_tp_exec_qryDo(mapping, form, request, response);
		} else if ("getT02_tp_exec_qryDisp".equalsIgnoreCase(myaction)) {
			myforward = this.performGetT02_tp_exec_qryDisp(mapping, form, request, response);
		} else if ("mmT02_tp_exec_qry_addstdDo".equalsIgnoreCase(myaction)) {
			myforward = this.performAddT02_tp_exec_qry_addstd(mapping, form, request, response);
		} else if ("getT01_mt_property_tmp_list".equalsIgnoreCase(myaction)) {
			myforward = this.performGetT01_mt_property_tmp_list(mapping, form, request, response);
		} else if ("addT01_mt_property_tmp".equalsIgnoreCase(myaction)) {
			myforward = this.performGetAddT01_mt_property_tmp(mapping, form, request, response);
		} else if ("addT01_mt_property_tmpDo".equalsIgnoreCase(myaction)) {
			myforward = this.performGetAddT01_mt_property_tmpDo(mapping, form, request, response);
		} else if ("deleteT01_mt_property_tmpDo".equalsIgnoreCase(myaction)) {
			myforward = this.performGetDeleteT01_mt_property_tmpDo(mapping, form, request, response);
		}
		
		return myforward;
	}

	// 核查sql信息列表
	public ActionForward performGetT02_tp_exec_qryList(ActionMapping actionMapping,
														ActionForm actionForm,
														HttpServletRequest request,
														HttpServletResponse response) {

		// Lists every active SQL (recstat "1") of the template named by the tplakey request
		// parameter. execseq and ismainquery are set to null on the probe object so that they do
		// not narrow the DAO query. Two option lists are published with the result: the cached
		// dictionary T10002 and the template's page input values.
		ActionErrors errors = new ActionErrors();
	
		ArrayList t02_tp_exec_qryList = new ArrayList();
		
		String tplakey = request.getParameter("tplakey");
		T02_tp_exec_qryDAO t02_tp_exec_qryDAO = (T02_tp_exec_qryDAO) context.getBean("t02_tp_exec_qryDAO");
		T02_page_in_valDAO t02_page_in_valDAO = (T02_page_in_valDAO) context.getBean("t02_page_in_valDAO");
		T02_tp_exec_qry t02_tp_exec_qry = new T02_tp_exec_qry();
		LinkedHashMap flagMap = new LinkedHashMap();
		// 没有入参的表里面，暂无入参也可以配置。
		HashMap parMap = new HashMap();

		try {
			// 共通字典缓存
			flagMap = cm.getMapFromCache("T10002");
			parMap = t02_page_in_valDAO.getT02_page_in_valHashMap(sqlMap, tplakey);
			t02_tp_exec_qry.setTplakey(tplakey);
			t02_tp_exec_qry.setRecstat("1");
			t02_tp_exec_qry.setExecseq(null);
			t02_tp_exec_qry.setIsmainquery(null);
			//将执行sql按顺序呈现
			t02_tp_exec_qryList = t02_tp_exec_qryDAO.getT02_tp_exec_qryList(sqlMap, t02_tp_exec_qry);
		} catch (Exception e) {
			e.printStackTrace();
			// On any lookup failure the exception message goes to the failure page, and none of
			// the three request attributes is set.
			errors.add(ActionErrors.GLOBAL_MESSAGE,	new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return (actionMapping.findForward("failure"));
		}
		// The dictionary options are built with true as the third argument here, but with false on
		// the add and edit pages.
		request.setAttribute("flagMap", getOptionsListByMap(flagMap, null, true));
		request.setAttribute("parMap", getOptionsListByMap(parMap, null, false));
		request.setAttribute("t02_tp_exec_qryList", t02_tp_exec_qryList);
		return actionMapping.findForward("success");
	}

	// 增加画面
	public ActionForward performAddT02_tp_exec_qry(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		// Prepares the add page. It fills the two option lists and presets the form's execseq to
		// the number that getMaxExecseqByTplakey returns for this template.
		ActionErrors errors = new ActionErrors();
		T02_page_in_valDAO t02_page_in_valDAO = (T02_page_in_valDAO) context.getBean("t02_page_in_valDAO");
		T02_tp_exec_qryDAO t02_tp_exec_qryDAO = (T02_tp_exec_qryDAO) context.getBean("t02_tp_exec_qryDAO");
		T02_tp_exec_qry t02_tp_exec_qry = new T02_tp_exec_qry();
		LinkedHashMap flagMap = new LinkedHashMap();
		HashMap parMap = new HashMap();
		LinkedHashMap map = cm.getMapFromCache("t05_sys_func_tpla");
		LinkedHashMap allparMap = new LinkedHashMap();

		try {
			T02_tp_exec_qryActionForm form = (T02_tp_exec_qryActionForm) actionForm;

			// 共通字典缓存
			flagMap = cm.getMapFromCache("T10002");
			// 没有入参的表里面，暂无入参也可以配置。
			parMap = t02_page_in_valDAO.getT02_page_in_valCodeValueAll(sqlMap, form.getTplakey());
			// The parameter choices are ordered as follows: all cached t05_sys_func_tpla entries,
			// then a "---------" separator under the empty key, then the template's input values.
			// LinkedHashMap keeps that order. A key that is already present keeps its first
			// position but takes the later value.
			allparMap.putAll(map);
			allparMap.put("", "---------");
			allparMap.putAll(parMap);

			// 设置执行序号
			int execseq = t02_tp_exec_qryDAO.getMaxExecseqByTplakey(sqlMap, form.getTplakey());
			// The number is only a preset. The user may change it, and the save rejects an execseq
			// that an active SQL already has.
			form.setExecseq(execseq);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,	new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return (actionMapping.findForward("failure"));
		}
		request.setAttribute("flagMap", getOptionsListByMap(flagMap, null, false));
		request.setAttribute("parMap", getOptionsListByMap(allparMap, null, false));
		return actionMapping.findForward("success");
	}

	// 点记录添加按钮的时候用
	public ActionForward performAddT02_tp_exec_qryDo(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		// Saves a new SQL for a template. It resolves the template's query data source, rejects
		// SQL whose temporary tables are not named tmp*, and rejects a second main SQL or a
		// repeated execseq. A main SQL is executed for its metadata, and each result column
		// becomes an exec_rst row plus a display row. The SQL row is then inserted and its text is
		// stored in 3800-character segments. The template is stamped, and all of this runs in one
		// transaction.
		ActionErrors errors = new ActionErrors();
		T02_tp_exec_qryDAO t02_tp_exec_qryDAO = (T02_tp_exec_qryDAO) context.getBean("t02_tp_exec_qryDAO");
		T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
		T02_tp_exec_qry t02_tp_exec_qry = new T02_tp_exec_qry();
		T02_page_in_valDAO t02_page_in_valDAO = (T02_page_in_valDAO) context.getBean("t02_page_in_valDAO");
		T02_tp_disp_rstDAO t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO) context.getBean("t02_tp_disp_rstDAO");
		// 查询数据和执行save动作的数据源不同
		I_DatabaseQuery dbqueryexec = null;
		
		LinkedHashMap flagMap = new LinkedHashMap();
		HashMap parMap = new HashMap();

		try {
			T02_tp_exec_qryActionForm form = (T02_tp_exec_qryActionForm) actionForm;
			T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
			T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
			t02_tp_bas_inf = t02_tp_bas_infDAO.getT02_tp_bas_infDisp(sqlMap, form.getTplakey());
			// The template must name a query connection. Its trimmed qryconncd is used directly as
			// the Spring bean name of the I_DatabaseQuery that runs the SQL.
			if(t02_tp_bas_inf == null ||t02_tp_bas_inf.getQryconncd() == null || t02_tp_bas_inf.getQryconncd().equals("")){
				throw new Exception("无数据源！！");
			}
			dbqueryexec = (I_DatabaseQuery) context.getBean(t02_tp_bas_inf.getQryconncd().trim());

			// Copying the whole form first puts execsql, execseq and the other entered fields on
			// the bean. That same bean serves as the duplicate probe and as the row inserted
			// later.
			PropertyUtils.copyProperties(t02_tp_exec_qry, form);
			// 共通字典缓存
			flagMap = cm.getMapFromCache("T10002");
 			parMap = t02_page_in_valDAO.getT02_page_in_valHashMap(sqlMap, form.getTplakey());
 			// The option lists go on the request before any check, so they are present on the
 			// failure forward as well as on success.
 			request.setAttribute("flagMap", getOptionsListByMap(flagMap, null, false));
 			request.setAttribute("parMap", getOptionsListByMap(parMap, null, false));
			// 对tplakey and recstat=1 字段进行条件查询
			t02_tp_exec_qry.setTplakey(form.getTplakey());
			t02_tp_exec_qry.setIsmainquery(form.getIsmainquery());
			t02_tp_exec_qry.setRecstat("1");
			// Choosing the probe: for a main SQL, execseq is cleared and ismainquery stays "1".
			// For any other SQL, ismainquery is cleared and the form's execseq stays. These match
			// the two clash cases named in the error message below.
			if("1".equals(form.getIsmainquery())){
				t02_tp_exec_qry.setExecseq(null);
			}else{
				t02_tp_exec_qry.setIsmainquery(null);
			}
			//将执行sql按顺序呈现
			ArrayList t02_tp_exec_qryList = t02_tp_exec_qryDAO.getT02_tp_exec_qryList(sqlMap, t02_tp_exec_qry);
			// getCheckSql_temporary_table tests whether the SQL names its temporary tables with
			// the tmp prefix. The check runs before the transaction starts, so nothing has been
			// written when it fails.
			if (!StrSqlUtils.getCheckSql_temporary_table(form.getExecsql()))
			{
				errors.add(ActionErrors.GLOBAL_MESSAGE,	new ActionMessage("error.common","对临时表的操作必须是以"+"tmp"+"*这种格式作为临时表名！"));
					saveMessages(request, errors);
				return (actionMapping.findForward("failure"));
				
			}
			// Any matching active row blocks the save. The edit save applies the same size>=1 rule
			// when a SQL is promoted to main.
			if(t02_tp_exec_qryList.size()>=1){
				errors.add(ActionErrors.GLOBAL_MESSAGE,	new ActionMessage("error.common","已经存在主SQL,不能再添加主SQL！或者已存在此执行序号,不能重复添加！"));
				saveMessages(request, errors);
				return (actionMapping.findForward("failure"));
			}
			// From here on, every exit passes through endTransaction in finally, including the
			// early return for duplicate aliases. Only the path that reaches commitTransaction
			// keeps its writes.
			sqlMap.startTransaction();
			if("1".equals(form.getIsmainquery())){
			// 获取临时表的相关字段信息，作为展示信息。
			ArrayList qryList = t02_tp_exec_qryDAO.getNoMainQryList(sqlMap, form.getTplakey());
			HashMap searchMap = addFixedValMap(request, null);
			ArrayList list = dbqueryexec.getRsltMetaInfo(qryList,searchMap, form.getExecsql(), form.getExecseq());

			// 将sql中得到的字段信息插入T02_TP_EXEC_RST表中
			if (list != null && list.size() > 0) {
				//判断别名是否重复
				String equal_columnlabelnames = StrSqlUtils.copyColumnes(list);
				if(StringUtils.isNotBlank(equal_columnlabelnames)){
					errors.add(ActionErrors.GLOBAL_MESSAGE,	new ActionMessage("error.common","列别名：" + equal_columnlabelnames + " 重复!"));
					saveMessages(request, errors);
					return actionMapping.findForward("failure");
				}
				Iterator iter = list.iterator();
				// i is the display order. Here it counts 0, 10, 20 and so on, while the edit save
				// numbers new display rows 1, 2, 3.
				int i=0;
				while(iter.hasNext()) {
					T02_tp_exec_rst parbean = new T02_tp_exec_rst();
					
					// Column type code: "2" when the driver type is in NUMBER_TYPES, "1" when it
					// is in STRING_TYPES, otherwise "3". The code replaces the raw coldatatype in
					// the map before the map is copied to the bean.
					String coldatatype = "3";
					HashMap map = (HashMap) iter.next();
					// The outcolkey is drawn once and written to both the exec_rst row and its
					// display row, which ties the two rows together.
					String outcolkey = getSequenceNextVal("t02_tp_exec_rst__outcolkey");
					map.put("outcolkey",outcolkey);
					map.put("tplakey",form.getTplakey());
					map.put("isout","0");
					map.put("outcoltype","3");
					if (ArrayUtils.contains(NUMBER_TYPES,(String) map.get("coldatatype"))) {
						coldatatype = "2"; 
					} else if (ArrayUtils.contains(STRING_TYPES,(String) map.get("coldatatype"))) {
						coldatatype = "1"; 
					}
					map.put("coldatatype", coldatatype );
					// copyProperties copies each map entry onto the bean property of the same
					// name. Keys with no matching writable property, such as columnlabel or
					// precision if the bean lacks them, are skipped.
					PropertyUtils.copyProperties(parbean, map);
					t02_tp_exec_rstDAO.insertT02_tp_exec_rst(sqlMap, parbean);
					//新增一条T02_TP_DISP_RST信息
					T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();
					String dispcolkey = getSequenceNextVal("T02_tp_disp_rst__dispcolkey");
					t02_tp_disp_rst.setDispcolkey(Integer.valueOf(dispcolkey));
					t02_tp_disp_rst.setTplakey(form.getTplakey());
					t02_tp_disp_rst.setOutcolkey(outcolkey);
					t02_tp_disp_rst.setColaliascd((String)map.get("colaliascd"));
					// The column label from the metadata becomes the initial display name.
					t02_tp_disp_rst.setDispname((String)map.get("columnlabel"));
					t02_tp_disp_rst.setIscdchg("0");
					// Alignment: a numeric column with precision above 0 gets "3", a string column
					// with precision above 20 gets "2", and anything else gets "1".
					// NumberUtils.toInt returns 0 for a missing or non-numeric precision, so such
					// columns fall to "1". Example: a string column of precision 50 gets "2", and
					// one of precision 10 gets "1".
					if ("2".equals(coldatatype) && NumberUtils.toInt((String)map.get("precision"))>0){
						t02_tp_disp_rst.setAlign("3");
					}else if("1".equals(coldatatype) && NumberUtils.toInt((String)map.get("precision"))>20){
						t02_tp_disp_rst.setAlign("2");
					}else{
						t02_tp_disp_rst.setAlign("1");
					}
					t02_tp_disp_rst.setDispstyle("1");
					t02_tp_disp_rst.setIsjump("0");
					t02_tp_disp_rst.setDatasrc("1");
					t02_tp_disp_rst.setDispseq(Integer.valueOf(String.valueOf(i)));
					t02_tp_disp_rstDAO.insertT02_tp_disp_rst(sqlMap, t02_tp_disp_rst);
					i=i+10;
				}
			}
			// Only the main SQL reaches this point. The execsqlkey comes from its own sequence,
			// and execseq is restored from the form because the probe had set it to null.
			t02_tp_exec_qry.setExecsqlkey(getSequenceNextVal("t02_tp_exec_qry__execsqlkey"));
			t02_tp_exec_qry.setRecstat("1");
			t02_tp_exec_qry.setExecseq(form.getExecseq());
			t02_tp_exec_qryDAO.insertT02_tp_exec_qry(sqlMap, t02_tp_exec_qry);
			}
			else{
				// A non-main SQL keeps the execseq copied from the form. It gets ismainquery back
				// from the form, since the probe had cleared it, and the whole save fails if the
				// insert reports no row.
				t02_tp_exec_qry.setExecsqlkey(getSequenceNextVal("t02_tp_exec_qry__execsqlkey"));
				t02_tp_exec_qry.setRecstat("1");
				t02_tp_exec_qry.setIsmainquery(form.getIsmainquery());
				int rows = t02_tp_exec_qryDAO.insertT02_tp_exec_qry(sqlMap, t02_tp_exec_qry);
				if (rows <= 0) {
			    	throw new Exception("插入失败！");
			    }
			}

//					将sql按3800字符分段存入到数据库中
					String sql = t02_tp_exec_qry.getExecsql();
					// sql keeps the full text while the bean's execsql is overwritten with each
					// segment in turn, and each segment is inserted with seq 0, 1, 2 and so on.
					// Example: 8000 characters give count 3 and the segments [0,3800), [3800,7600)
					// and [7600,8000). An empty SQL gives one empty segment.
					int count = getSqlCount(t02_tp_exec_qry.getExecsql().length());
					for (int j = 0; j < count; j++) {
						int start = (j * 3800);
						int end = (j * 3800 + 3800);
						if (end > sql.length()) {
							t02_tp_exec_qry.setExecsql(sql.substring(start, sql.length()));
						} else {
							t02_tp_exec_qry.setExecsql(sql.substring(start, end));
						}
						t02_tp_exec_qry.setSeq(String.valueOf(j));
						t02_tp_exec_qryDAO.insertT02_tp_exec_qry_seq(sqlMap, t02_tp_exec_qry);
					}
					// The template record is stamped with the current user and date inside the
					// same transaction, just before commit.
					t02_tp_bas_inf.setModifier(getAuthorization(request).getT00_user().getUsername());
					t02_tp_bas_inf.setModifydate(DateUtils.getCurrDate());
					t02_tp_bas_infDAO.modifyT02_tp_bas_inf_info(sqlMap,t02_tp_bas_inf);
					sqlMap.commitTransaction();
		} catch (DbException e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,	new ActionMessage("error.common", "该条SQL不能执行！"));
			saveMessages(request, errors);
			return (actionMapping.findForward("failure"));			
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,	new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return (actionMapping.findForward("failure"));
		} finally{
			try {
				sqlMap.endTransaction();
			} catch (Exception e) {
			}
		}

		return actionMapping.findForward("success");
	}

	// 修改一条记录
	public ActionForward performModifyT02_tp_exec_qry(ActionMapping actionMapping, ActionForm actionForm,

			HttpServletRequest request, HttpServletResponse response) {

		// Loads one SQL for the edit page. The key is the first checked execsqlkeys entry, or the
		// form's single execsqlkey when nothing is checked.
		ActionErrors errors = new ActionErrors();
		LinkedHashMap flagMap = new LinkedHashMap();
		HashMap parMap = new HashMap();
		T02_tp_exec_qryDAO t02_tp_exec_qryDAO = (T02_tp_exec_qryDAO) context.getBean("t02_tp_exec_qryDAO");
		T02_page_in_valDAO t02_page_in_valDAO = (T02_page_in_valDAO) context.getBean("t02_page_in_valDAO");
		T02_tp_exec_qry t02_tp_exec_qry = new T02_tp_exec_qry();

		LinkedHashMap map = cm.getMapFromCache("t05_sys_func_tpla");
		LinkedHashMap allparMap = new LinkedHashMap();
		try {
			T02_tp_exec_qryActionForm form = (T02_tp_exec_qryActionForm) actionForm;

			String execsqlkeys[] = form.getExecsqlkeys();
			String execsqlkey = "";
			if (execsqlkeys != null && execsqlkeys.length > 0) {
				execsqlkey = execsqlkeys[0];
			} else {
				execsqlkey = String.valueOf(form.getExecsqlkey());
			}
			// 共通字典缓存
			flagMap = cm.getMapFromCache("T10002");
			// 没有入参的表里面，暂无入参也可以配置。
			parMap = t02_page_in_valDAO.getT02_page_in_valCodeValueAll(sqlMap, form.getTplakey());
			t02_tp_exec_qry = t02_tp_exec_qryDAO.getT02_tp_exec_qryDisp(sqlMap, execsqlkey);
			// The stored record is copied into the form only when the form has no SQL text. A page
			// shown again with entered SQL therefore keeps the user's text instead of the stored
			// one.
			if (StringUtils.isBlank(form.getExecsql())) {
				PropertyUtils.copyProperties(form, t02_tp_exec_qry);
			}
			// The option order is the same as on the add page: cached entries, the separator, then
			// the template's input values.
			allparMap.putAll(map);
			allparMap.put("", "---------");
			allparMap.putAll(parMap);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,	new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return (actionMapping.findForward("failure"));
		}
		request.setAttribute("t02_tp_exec_qryname", t02_tp_exec_qry.getExecsqlkey());
		request.setAttribute("flagMap", getOptionsListByMap(flagMap, null, false));
		request.setAttribute("parMap", getOptionsListByMap(allparMap, null, false));
		return actionMapping.findForward("success");
	}

	/**
	 * Edit save that re-reads the result columns of a main SQL and matches them to existing
	 * exec_rst rows by the alias values in rstMap. Compared with performModifyT02_tp_exec_qryDo,
	 * it first calls delT02_tp_grp_con, numbers new display rows 1, 2, 3, bases alignment on the
	 * raw driver type and on scale, and does not rewrite the SQL segments.
	 */
	public ActionForward performModifyT02_tp_exec_qryDo_bak(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		ActionErrors errors = new ActionErrors();
		T02_tp_exec_qryDAO t02_tp_exec_qryDAO = (T02_tp_exec_qryDAO) context.getBean("t02_tp_exec_qryDAO");
		T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
		T02_tp_disp_rstDAO t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO) context.getBean("t02_tp_disp_rstDAO");
		T02_cond_subDAO t02_cond_subDAO = (T02_cond_subDAO) context.getBean("t02_cond_subDAO");
		T02_parm_subDAO t02_parm_subDAO = (T02_parm_subDAO) context.getBean("t02_parm_subDAO");
		T02_jump_tpDAO t02_jump_tpDAO = (T02_jump_tpDAO) context.getBean("t02_jump_tpDAO");
		T02_tp_exec_qry t02_tp_exec_qry = new T02_tp_exec_qry();
		// 查询数据和执行save动作的数据源不同
		I_DatabaseQuery dbqueryexec = null;
		try {
			T02_tp_exec_qryActionForm form = (T02_tp_exec_qryActionForm) actionForm;
			T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
			T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
			t02_tp_bas_inf = t02_tp_bas_infDAO.getT02_tp_bas_infDisp(sqlMap, form.getTplakey());
			if(t02_tp_bas_inf == null ||t02_tp_bas_inf.getQryconncd() == null || t02_tp_bas_inf.getQryconncd().equals("")){
				throw new Exception("无数据源！！");
			}
			dbqueryexec = (I_DatabaseQuery) context.getBean(t02_tp_bas_inf.getQryconncd().trim());

			PropertyUtils.copyProperties(t02_tp_exec_qry, form);
			String ismainqueryold =request.getParameter("ismainqueryold");
			if (!StrSqlUtils.getCheckSql_temporary_table(form.getExecsql()))
			{
				errors.add(ActionErrors.GLOBAL_MESSAGE,	new ActionMessage("error.common","对临时表的操作必须是以"+"tmp"+"*这种格式作为临时表名！"));
				saveMessages(request, errors);
				return (actionMapping.findForward("failure"));
				
			}
			// The main-SQL check runs only when the request's ismainqueryold differs from the new
			// value and the new value is "1", that is, when a SQL is being promoted to main. This
			// method fails only when more than one active main SQL is found.
			if(!ismainqueryold.equals(form.getIsmainquery()) && "1".equals(form.getIsmainquery())){
				t02_tp_exec_qry.setTplakey(form.getTplakey());
				t02_tp_exec_qry.setIsmainquery("1");
				t02_tp_exec_qry.setRecstat("1");
				
				ArrayList t02_tp_exec_qryList = t02_tp_exec_qryDAO.getT02_tp_exec_qryList(sqlMap, t02_tp_exec_qry);
				if(t02_tp_exec_qryList.size()>1){
					errors.add(ActionErrors.GLOBAL_MESSAGE,	new ActionMessage("error.common","已经存在主SQL,不能再添加主SQL！"));
					saveMessages(request, errors);
					return (actionMapping.findForward("failure"));
				}
			}
			sqlMap.startTransaction();
			if("1".equals(form.getIsmainquery())){
			// 获取临时表的相关字段信息，此信息将在核查sql功能中“对SQL执行结果查询”和下个的“执行结果展示定义”画面中对查询出的字段显示。
			if(form.getTplakey()!=null){
				t02_tp_exec_rstDAO.delT02_tp_grp_con(sqlMap, form.getTplakey());
			}
			
			ArrayList qryList = t02_tp_exec_qryDAO.getNoMainQryList(sqlMap, form.getTplakey());
			HashMap searchMap = addFixedValMap(request, null);
			ArrayList list = dbqueryexec.getRsltMetaInfo(qryList,searchMap, form.getExecsql(), form.getExecseq());
			// rstMap holds the template's existing result columns. Its values are compared with
			// column aliases, and each key holds the outcolkey before a '*' character.
			HashMap rstMap = t02_tp_exec_rstDAO.getT02_tp_exec_rstMap(sqlMap, t02_tp_exec_qry.getTplakey());
			HashMap newrstMap = new HashMap();
			// 将sql中得到的字段信息插入T02_TP_EXEC_RST表中
			if (list != null && list.size()>0 ) {
				Iterator iter = list.iterator();
				int i=1;
				while(iter.hasNext()) {
					T02_tp_exec_rst parbean = new T02_tp_exec_rst();
					HashMap map = (HashMap) iter.next();
					map.put("outcolkey",getSequenceNextVal("t02_tp_exec_rst__outcolkey"));
					map.put("tplakey",form.getTplakey());
					map.put("isout","0");
					map.put("outcoltype","3");
					PropertyUtils.copyProperties(parbean, map);
					// 查找rstMap
					if (!rstMap.containsValue((String)map.get("colaliascd"))) {
						t02_tp_exec_rstDAO.insertT02_tp_exec_rst(sqlMap, parbean);
						//新增一条T02_TP_DISP_RST信息
						T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();
						String dispcolkey = getSequenceNextVal("T02_tp_disp_rst__dispcolkey");
						t02_tp_disp_rst.setDispcolkey(Integer.valueOf(dispcolkey));
						t02_tp_disp_rst.setTplakey(form.getTplakey());
						t02_tp_disp_rst.setOutcolkey((String)map.get("outcolkey"));
						t02_tp_disp_rst.setColaliascd((String)map.get("colaliascd"));
						t02_tp_disp_rst.setDispname((String)map.get("columnlabel"));
						t02_tp_disp_rst.setIscdchg("0");
						t02_tp_disp_rst.setDispstyle("1");
						t02_tp_disp_rst.setIsjump("0");
						t02_tp_disp_rst.setDatasrc("1");
						t02_tp_disp_rst.setDispseq(Integer.valueOf(String.valueOf(i)));
						// Alignment here tests the raw driver type. Numeric with scale above 0
						// gives "3", string with precision above 30 gives "2", and anything else
						// gives "1".
						if (ArrayUtils.contains(NUMBER_TYPES,map.get("coldatatype")) && NumberUtils.toInt((String)map.get("scale"))>0){
							t02_tp_disp_rst.setAlign("3");
						}else if(ArrayUtils.contains(STRING_TYPES,map.get("coldatatype")) && NumberUtils.toInt((String)map.get("precision"))>30){
							t02_tp_disp_rst.setAlign("2");
						}else{
							t02_tp_disp_rst.setAlign("1");
						}
						t02_tp_disp_rstDAO.insertT02_tp_disp_rst(sqlMap, t02_tp_disp_rst);
					}else {
						t02_tp_exec_rstDAO.modifyT02_tp_exec_rstByOutcd(sqlMap, parbean);
					}
					// 获取最新的映射关系，outcolcd和colaliascd
					newrstMap.put((String)map.get("outcolcd"), (String)map.get("colaliascd"));
					i++;
				}
			}
			// 删除新sql中已不存在的旧字段及其关联信息
			if (rstMap!=null && rstMap.size()>0)
			{
				Iterator iter = rstMap.keySet().iterator();
				while(iter.hasNext()){
					String key = (String) iter.next();
					// 直接判断outcolkey字段
					if (!newrstMap.containsValue((String)rstMap.get(key))) {
						t02_tp_exec_rstDAO.deleteT02_tp_exec_rst(sqlMap,key.substring(0,key.indexOf("*")));
						//获取对应的T02_TP_DISP_RST信息
						T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();
						t02_tp_disp_rst.setTplakey(form.getTplakey());
						t02_tp_disp_rst.setOutcolkey(key.substring(0,key.indexOf("*")));
						ArrayList dispList = t02_tp_disp_rstDAO.getT02_tp_disp_rstList(sqlMap, t02_tp_disp_rst);
						//根据返回的DISPCOLKEY将T02_cond_sub、t02_parm_sub、t02_jump_tp与之有关联关系的整条信息删除
						HashMap parMap=new HashMap();
						// Only the first display row found is used. When none exists, dispcolkey
						// and tplakey are both set to "0", and the three child deletes still run
						// with those values.
						if(!dispList.isEmpty()){
							t02_tp_disp_rst =  (T02_tp_disp_rst) dispList.iterator().next();
							parMap.put("dispcolkey", t02_tp_disp_rst.getDispcolkey());
							parMap.put("tplakey", form.getTplakey());
						}else{
							parMap.put("dispcolkey","0");
							parMap.put("tplakey","0");
						}
						t02_cond_subDAO.deleteT02_cond_sub_from_parent(sqlMap, parMap);
						t02_parm_subDAO.deleteT02_parm_sub_from_parent(sqlMap, parMap);
						t02_jump_tpDAO.deleteT02_jump_tp(sqlMap, parMap);
						// 删除主表时关联的从表数据也一并删除
						HashMap parMap2=new HashMap();
						parMap2.put("outcolkey",key.substring(0,key.indexOf("*")) );
						parMap2.put("tplakey",form.getTplakey() );
                        // The display-row delete is skipped when the form has no tplakey.
                        if (form.getTplakey() != null) {
						t02_tp_disp_rstDAO.delT02_tp_disp_rst(sqlMap, parMap2);
                        }
					}
				}
			}
			// On this main path the update's row count is not checked. The non-main path below
			// fails when no row is updated.
			t02_tp_exec_qryDAO.modifyT02_tp_exec_qry(sqlMap,t02_tp_exec_qry);
			}
				else{
				int rows = t02_tp_exec_qryDAO.modifyT02_tp_exec_qry(sqlMap, t02_tp_exec_qry);
				if (rows <= 0) {
			    	throw new Exception("插入失败！");
			    }
			}
			t02_tp_bas_inf.setModifier(getAuthorization(request).getT00_user().getUsername());
			t02_tp_bas_inf.setModifydate(DateUtils.getCurrDate());
			t02_tp_bas_infDAO.modifyT02_tp_bas_inf_info(sqlMap,t02_tp_bas_inf);
			
			sqlMap.commitTransaction();
					
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.common", "SQL解析失败！" + e.getMessage()));
			saveMessages(request, errors);
			return (actionMapping.findForward("failure"));
		} finally{
			try {
				sqlMap.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return actionMapping.findForward("success");
	}

	// 删除核查sql记录
	public ActionForward performDeleteT02_tp_exec_qryDo(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		// Deletes the checked SQL rows and their segments. When exactly one main SQL is among the
		// checked keys, all result columns and display rows of that SQL's template are deleted
		// first. Those rows are the ones a main SQL creates when it is saved.
		ActionErrors errors = new ActionErrors();
		String tplakey = "";
		T02_tp_exec_qryDAO t02_tp_exec_qryDAO = (T02_tp_exec_qryDAO) context.getBean("t02_tp_exec_qryDAO");
		T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
		T02_tp_disp_rstDAO t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO) context.getBean("t02_tp_disp_rstDAO");
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
		try {
			T02_tp_exec_qryActionForm form = (T02_tp_exec_qryActionForm) actionForm;
			String[] execsqlkeys = form.getExecsqlkeys();
			//删除的时候，将主页面与展示信息相关联的数据也一并删除
			ArrayList parList = new ArrayList(Arrays.asList(execsqlkeys));
			sqlMap.startTransaction();
			ArrayList mainSqlList = t02_tp_exec_qryDAO.getT02_tp_exec_qryMainSql(sqlMap,parList);
			if(mainSqlList.size()==1){
				T02_tp_exec_qry t02_tp_exec_qry = (T02_tp_exec_qry) mainSqlList.get(0);
				tplakey = t02_tp_exec_qry.getTplakey();
				if(tplakey != null && !"".equals(tplakey)){
					t02_tp_exec_rstDAO.delT02_tp_exec_rst(sqlMap, tplakey);
					// 删除主表时关联的从表数据也一并删除
					HashMap parMap = new HashMap();
					parMap.put("tplakey", tplakey);
					t02_tp_disp_rstDAO.delT02_tp_disp_rst(sqlMap, parMap);
				}
			}
			t02_tp_exec_qryDAO.deleteT02_tp_exec_qry(sqlMap, parList);
			// Segments are removed by passing the keys through formatStr with ',' as separator and
			// a single quote as wrapper. The rows themselves are removed by the key list.
			t02_tp_exec_qryDAO.deleteT02_tp_exec_qry_seq_by_keys(sqlMap, formatStr(execsqlkeys,",","'"));
			T02_tp_bas_inf inf = new T02_tp_bas_inf();
			// The template to stamp is the main SQL's tplakey when one was found, otherwise the
			// form's tplakey.
			inf.setTplakey(StringUtils.isNotBlank(tplakey) ? tplakey : form.getTplakey());
			inf.setModifier(getAuthorization(request).getT00_user().getUsername());
			inf.setModifydate(DateUtils.getCurrDate());
			t02_tp_bas_infDAO.modifyT02_tp_bas_inf_info(sqlMap,inf);
			sqlMap.commitTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,	new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return (actionMapping.findForward("failure"));
		} finally{
			try {
				sqlMap.endTransaction();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return (actionMapping.findForward("success"));
	}

	// 显示一条核查sql记录
	public ActionForward performGetT02_tp_exec_qryDisp(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		// Shows one stored SQL, chosen by the form's execsqlkey, and puts the record on the
		// request as t02_tp_exec_qry.
		ActionErrors errors = new ActionErrors();

		T02_tp_exec_qryDAO t02_tp_exec_qryDAO = (T02_tp_exec_qryDAO) context.getBean("t02_tp_exec_qryDAO");
		T02_tp_exec_qry t02_tp_exec_qry = new T02_tp_exec_qry();
		try {
			T02_tp_exec_qryActionForm form = (T02_tp_exec_qryActionForm) actionForm;

			String execsqlkey = String.valueOf(form.getExecsqlkey());

			t02_tp_exec_qry = t02_tp_exec_qryDAO.getT02_tp_exec_qryDisp(sqlMap, execsqlkey);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return (actionMapping.findForward("failure"));
		}
		request.setAttribute("t02_tp_exec_qry", t02_tp_exec_qry);
		return actionMapping.findForward("success");
	}

	// 标准展示sql
	public ActionForward performAddT02_tp_exec_qry_addstd(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		// Builds a standard main SQL from the template's table relations and result-column
		// settings. It replaces the template's existing SQL rows with this one as execseq 1, main
		// query, and returns the tplakey on the request. The text is the select list, the from
		// list, then an optional where, group by and order by, joined with single spaces.
		ActionErrors errors = new ActionErrors();
		T02_tp_exec_qryDAO t02_tp_exec_qryDAO = (T02_tp_exec_qryDAO) context.getBean("t02_tp_exec_qryDAO");
		T02_tp_exec_qry t02_tp_exec_qry = new T02_tp_exec_qry();
		T02_tp_disp_rstDAO t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO) context.getBean("t02_tp_disp_rstDAO");
		T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
		T02_tp_exec_rst t02_tp_exec_rst = new T02_tp_exec_rst();
		T02_tp_exec_rst t02_tp_exec_rst_order = new T02_tp_exec_rst();
		ArrayList t02_tp_exec_rstList = new ArrayList();
		ArrayList t02_tp_exec_rstList_con = new ArrayList();
		ArrayList t02_tp_exec_rstList_val = new ArrayList();
		T02_tp_tab_relDAO t02_tp_tab_relDAO = (T02_tp_tab_relDAO) context.getBean("t02_tp_tab_relDAO");
		T02_tp_tab_rel t02_tp_tab_rel = new T02_tp_tab_rel();
		ArrayList t02_tp_tab_relList = new ArrayList();
		String tplakey = "";
		String sql_select = "select ";
		String sql_from = " from ";
		String sql_where = " where ";
		String where_str = "";
		String sql_group = " group by ";
		String sql_order = " order by ";
		String order_str = "";
		String sql_str  = "";
		
		try {
			sqlMap.startTransaction();
			T02_tp_exec_qryActionForm form = (T02_tp_exec_qryActionForm) actionForm;
			tplakey = form.getTplakey();
			t02_tp_tab_relList = t02_tp_tab_relDAO.getT02_tp_tab_rel_tpla(sqlMap,tplakey);
			t02_tp_exec_rstList = t02_tp_exec_rstDAO.getT02_tp_exec_rsttpla(sqlMap,tplakey);
			t02_tp_exec_rstList_con = t02_tp_exec_rstDAO.getT02_tp_grp_con(sqlMap,tplakey);
			t02_tp_exec_rstList_val = t02_tp_exec_rstDAO.getT02_tp_grp_value(sqlMap,tplakey);
			t02_tp_exec_rst_order = t02_tp_exec_rstDAO.getT02_tp_rel_con(sqlMap,tplakey);

			// When any group value exists, the select list is built from aggregates and group
			// columns instead of the plain result columns.
			int icount = t02_tp_exec_rstDAO.getT02_tp_grp_value_count(sqlMap,tplakey);
			if(icount>0){
				// 将group by的信息从外表和实现之间取出来。
				HashMap outColKeyMap = t02_tp_exec_rstDAO.getT02_tp_exec_outcolkey_colaliascd_rstMap(sqlMap,tplakey);
				for(int i=0;i<t02_tp_exec_rstList_val.size();i++){
					t02_tp_exec_rst  =(T02_tp_exec_rst)t02_tp_exec_rstList_val.get(i);
					// Each aggregate becomes funcenname(groupvalue) followed by the alias that
					// outColKeyMap gives for its outcolkey. Example: SUM over AMT with alias total
					// appends "SUM(AMT) total,".
					sql_select = sql_select+t02_tp_exec_rst.getFuncenname()+"(";
					sql_select = sql_select+t02_tp_exec_rst.getGroupvalue()+") ";
					sql_select = sql_select+outColKeyMap.get(t02_tp_exec_rst.getOutcolkey())+",";
				}

				for(int k=0;k<t02_tp_exec_rstList_con.size();k++){
					t02_tp_exec_rst  =(T02_tp_exec_rst)t02_tp_exec_rstList_con.get(k);

					sql_group = sql_group+t02_tp_exec_rst.getGroupcol()+",";

					// Each group column is added to GROUP BY and selected under the alias c plus
					// its outcolkey. Example: column T.ORG with outcolkey 12 adds "T.ORG c12," to
					// the select list and "T.ORG," to the group by.
					sql_select = sql_select+t02_tp_exec_rst.getGroupcol()+" "+"c"+t02_tp_exec_rst.getOutcolkey()+",";
				}
					// Trailing commas are cut, and with no group columns the group by is dropped
					// entirely. If neither list had entries, the cut removes the space after
					// select instead of a comma.
					if(t02_tp_exec_rstList_con.size()>0){ 
						sql_group = sql_group.substring(0,sql_group.length()-1);
					}
					else
						sql_group = "";
					
					sql_select = sql_select.substring(0,sql_select.length()-1);
					//先删除掉展示信息功能的数据信息
				t02_tp_disp_rstDAO.delT02_tp_disp_rst(sqlMap, tplakey);
				t02_tp_exec_rstDAO.deleteT02_tp_exec_rst_for_group(sqlMap, tplakey);
			}else{
				// Without grouping, each result column is selected as outcolcd followed by
				// colaliascd. Example: "select A.AMT amt,A.ORG org".
				for(int i=0;i<t02_tp_exec_rstList.size();i++){
					t02_tp_exec_rst  =(T02_tp_exec_rst)t02_tp_exec_rstList.get(i);
					sql_select = sql_select+t02_tp_exec_rst.getOutcolcd()+" "+t02_tp_exec_rst.getColaliascd()+",";
				}
				sql_select = sql_select.substring(0,sql_select.length()-1);
				sql_group = "";
			}
			// 将多表表名从外表取出来。
			for(int j=0;j<t02_tp_tab_relList.size();j++){
				t02_tp_tab_rel = (T02_tp_tab_rel)t02_tp_tab_relList.get(j);
				// Each related table adds "name alias,", so two relations give "from T_A a,T_B b"
				// once the last comma is cut.
				sql_from = sql_from+t02_tp_tab_rel.getTabenname()+" "+t02_tp_tab_rel.getTabenalias()+",";
			}
			sql_from = sql_from.substring(0,sql_from.length()-1);
			
			// 将where，order by的信息从外表取出来。
			where_str = t02_tp_exec_rst_order.getTplarelacond();
			order_str = t02_tp_exec_rst_order.getOrdercd();
			
			// 没有条件查询的情况下没有where条件。
			if(where_str == null || where_str.equals("")){
				sql_where = "";
			}else
				sql_where = sql_where + where_str;
			
			if(order_str == null || order_str.equals("")){
				sql_order = "";
			}else
				sql_order = sql_order + order_str + " " + t02_tp_exec_rst_order.getSortstyle();
			
			// Empty clauses still add their separating space, so the text can contain runs of
			// spaces.
			sql_str = sql_select+" "+sql_from +" "+sql_where+" "+sql_group+" "+sql_order;
			
			//注册主键
			String execsqlkey = getSequenceNextVal("T02_TP_EXEC_QRY__EXECSQLKEY");
			t02_tp_exec_qry.setExecsqlkey(execsqlkey);
			t02_tp_exec_qry.setTplakey(tplakey);
			t02_tp_exec_qry.setExecsql(sql_str);
			t02_tp_exec_qry.setExecseq(Integer.valueOf("1"));
			t02_tp_exec_qry.setIsmainquery("1");
			t02_tp_exec_qry.setRecstat("1");
			// The template's existing SQL rows are deleted through deleteT02_tp_exec_qry_tpla
			// before the new main SQL is inserted in the same transaction.
			t02_tp_exec_qryDAO.deleteT02_tp_exec_qry_tpla(sqlMap,tplakey);
			int rows2 = t02_tp_exec_qryDAO.insertT02_tp_exec_qry(sqlMap, t02_tp_exec_qry);
			if (rows2 <= 0) {
		    	throw new Exception("插入失败！");
		    }
			sqlMap.commitTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,	new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return (actionMapping.findForward("failure"));
		} finally{
			try {
				sqlMap.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		request.setAttribute("tplakey", tplakey);

		return actionMapping.findForward("success");
	}
	
	// 核查SQL->编辑->保存按钮事件
	public ActionForward performModifyT02_tp_exec_qryDo(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		// Saves an edited SQL after the same data-source, tmp-name and main-SQL checks used when
		// adding. A main SQL is run for its result columns, which are matched to the old columns
		// by alias. Matches are updated, new aliases get exec_rst and display rows, and dropped
		// aliases are unlinked from the result, display, condition, parameter and jump tables,
		// with jump texts rewritten. Finally the SQL row is updated, and its 3800-character
		// segments are deleted and written again.
		ActionErrors errors = new ActionErrors();
		T02_tp_exec_qryDAO t02_tp_exec_qryDAO = (T02_tp_exec_qryDAO) context.getBean("t02_tp_exec_qryDAO");
		T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
		T02_tp_disp_rstDAO t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO) context.getBean("t02_tp_disp_rstDAO");
		T02_cond_subDAO t02_cond_subDAO = (T02_cond_subDAO) context.getBean("t02_cond_subDAO");
		T02_parm_subDAO t02_parm_subDAO = (T02_parm_subDAO) context.getBean("t02_parm_subDAO");
		T02_jump_tpDAO t02_jump_tpDAO = (T02_jump_tpDAO) context.getBean("t02_jump_tpDAO");
		T02_tp_exec_qry t02_tp_exec_qry = new T02_tp_exec_qry();
		I_DatabaseQuery dbqueryexec = null;
		
		try {
			T02_tp_exec_qryActionForm form = (T02_tp_exec_qryActionForm) actionForm;
			
			//获取当前核查sql对应的统计模板关联的数据库
			T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
			T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
			t02_tp_bas_inf = t02_tp_bas_infDAO.getT02_tp_bas_infDisp(sqlMap, form.getTplakey());
			if(t02_tp_bas_inf == null || t02_tp_bas_inf.getQryconncd() == null 
					|| t02_tp_bas_inf.getQryconncd().equals("")){
				throw new Exception("无数据源！！");
			}
			dbqueryexec = (I_DatabaseQuery) context.getBean(t02_tp_bas_inf.getQryconncd().trim());
			
			PropertyUtils.copyProperties(t02_tp_exec_qry, form);
			// ismainqueryold is the value the page showed before editing. Comparing it with the
			// new value shows whether a SQL is being promoted to main.
			String ismainqueryold =request.getParameter("ismainqueryold");
			if (!StrSqlUtils.getCheckSql_temporary_table(form.getExecsql()))
			{
				errors.add(ActionErrors.GLOBAL_MESSAGE,	new ActionMessage("error.common","对临时表的操作必须是以"+"tmp"+"*这种格式作为临时表名！"));
				saveMessages(request, errors);
				return (actionMapping.findForward("failure"));
				
			}
			if(!ismainqueryold.equals(form.getIsmainquery()) && "1".equals(form.getIsmainquery())){
				t02_tp_exec_qry.setTplakey(form.getTplakey());
				t02_tp_exec_qry.setIsmainquery("1");
				t02_tp_exec_qry.setRecstat("1");
				
				// execseq is cleared only for the probe, so that any active main SQL of the
				// template is found. It is then restored from the form for the update that
				// follows.
				t02_tp_exec_qry.setExecseq(null);
				ArrayList t02_tp_exec_qryList = t02_tp_exec_qryDAO.getT02_tp_exec_qryList(sqlMap, t02_tp_exec_qry);
				t02_tp_exec_qry.setExecseq(form.getExecseq());
				if(t02_tp_exec_qryList.size()>=1){
					errors.add(ActionErrors.GLOBAL_MESSAGE,	new ActionMessage("error.common","已经存在主SQL,不能再添加主SQL！"));
					saveMessages(request, errors);
					return (actionMapping.findForward("failure"));
				}
			}
			
			sqlMap.startTransaction();
			if("1".equals(form.getIsmainquery())){
			form.getTplakey();
			//1获取新表中的字段
			ArrayList qryList = t02_tp_exec_qryDAO.getNoMainQryList(sqlMap, form.getTplakey());
			HashMap searchMap = addFixedValMap(request, null);
			ArrayList list = dbqueryexec.getRsltMetaInfo(qryList,searchMap, form.getExecsql(), form.getExecseq());
			String tplakey1 = t02_tp_exec_qry.getTplakey();
			// old_all_columnMap maps each existing column alias to its outcolkey. Entries are
			// removed as their aliases reappear in the new SQL, so the entries left at the end are
			// the aliases the edit dropped.
			HashMap old_all_columnMap = t02_tp_exec_rstDAO.getOld_all_columnMap(sqlMap,tplakey1);
			if (list != null && list.size() > 0) {
				String equal_columnlabelnames = StrSqlUtils.copyColumnes(list);
				//判断别名是否重复
				if(StringUtils.isNotBlank(equal_columnlabelnames)){
					errors.add(ActionErrors.GLOBAL_MESSAGE,	new ActionMessage("error.common","列别名：" + equal_columnlabelnames + " 重复!"));
					saveMessages(request, errors);
					return actionMapping.findForward("failure");
				}
				Iterator iter = list.iterator();
				// New display rows are numbered 1, 2, 3 here, while adding uses 0, 10, 20.
				int i = 1;
				while (iter.hasNext()) {
					T02_tp_exec_rst parbean = new T02_tp_exec_rst();
					String coldatatype = "3";
					HashMap map = (HashMap) iter.next();
					// A fresh outcolkey is drawn for every column, including columns that are then
					// updated rather than inserted.
					map.put("outcolkey", getSequenceNextVal("t02_tp_exec_rst__outcolkey"));
					map.put("tplakey", form.getTplakey());
					map.put("isout", "0");
					map.put("outcoltype", "3");

					if (ArrayUtils.contains(NUMBER_TYPES, (String) map.get("coldatatype"))) {
						coldatatype = "2"; 
					} else if (ArrayUtils.contains(STRING_TYPES, (String) map.get("coldatatype"))) {
						coldatatype = "1"; 
					}
					map.put("coldatatype", coldatatype );
					PropertyUtils.copyProperties(parbean, map);
					
					//已存在相同列别名的记录就修改，否则添加
					if (old_all_columnMap.containsKey(map.get("colaliascd"))) {
						t02_tp_exec_rstDAO.modifyT02_tp_exec_rstByOutcd(sqlMap, parbean);
						//从待解除关联的字段中移除
						old_all_columnMap.remove(map.get("colaliascd"));
					}else {
					
						t02_tp_exec_rstDAO.insertT02_tp_exec_rst(sqlMap, parbean);
						//新增一条T02_TP_DISP_RST信息
						T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();
						String dispcolkey = getSequenceNextVal("T02_tp_disp_rst__dispcolkey");
						t02_tp_disp_rst.setDispcolkey(Integer.valueOf(dispcolkey));
						t02_tp_disp_rst.setTplakey(form.getTplakey());
						t02_tp_disp_rst.setOutcolkey((String)map.get("outcolkey"));
						t02_tp_disp_rst.setColaliascd((String)map.get("colaliascd"));
						t02_tp_disp_rst.setDispname((String)map.get("columnlabel"));
						t02_tp_disp_rst.setIscdchg("0");
						t02_tp_disp_rst.setDispstyle("1");
						t02_tp_disp_rst.setIsjump("0");
						t02_tp_disp_rst.setDatasrc("1");
						t02_tp_disp_rst.setDispseq(Integer.valueOf(String.valueOf(i)));
						// The alignment rule is the same as when adding: numeric with precision
						// above 0 gives "3", string with precision above 20 gives "2", and
						// anything else gives "1".
						if ("2".equals(coldatatype) && NumberUtils.toInt((String)map.get("precision"))>0){
							t02_tp_disp_rst.setAlign("3");
						}else if("1".equals(coldatatype) && NumberUtils.toInt((String)map.get("precision"))>20){
							t02_tp_disp_rst.setAlign("2");
						}else{
							t02_tp_disp_rst.setAlign("1");
						}
						t02_tp_disp_rstDAO.insertT02_tp_disp_rst(sqlMap, t02_tp_disp_rst);
						
					}
					i++;
				}
			} 
			// The aliases and outcolkeys left in old_all_columnMap are joined into quoted,
			// comma-separated lists. Each entry is prefixed with ",'" and the first comma is then
			// cut. Example: AMT→5 and ORG→7 give 'AMT','ORG' and '5','7', in HashMap iteration
			// order.
			StringBuffer colaliascd_key =new StringBuffer();
			StringBuffer outcolkey_value =new StringBuffer();
			String colaliascd = "";
			String outcolkey = "";
			//收集需要解除关联的列别名和outcolkey
			if (old_all_columnMap!=null && old_all_columnMap.size()>0) {
				Set set = old_all_columnMap.keySet();
				Iterator it = set.iterator();
				while (it.hasNext()) {
					String key = (String) it.next();
					String value =(String) old_all_columnMap.get(key);
					colaliascd_key.append(",'").append(key).append("'");
					outcolkey_value.append(",'").append(value).append("'");
				}
				colaliascd = colaliascd_key.substring(1);
				outcolkey = outcolkey_value.substring(1);
			}
			
			
			//解除已删除字段的相关关联
			if (StringUtils.isNotBlank(colaliascd)) {
				t02_tp_exec_rstDAO.delT02_tp_exec_rst_sql(sqlMap, outcolkey);
				//展示结果
				T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();
				t02_tp_disp_rst.setTplakey(tplakey1);
				t02_tp_disp_rst.setOutcolkey(outcolkey);
				t02_tp_disp_rstDAO.deleteT02_tp_disp_rst_sql(sqlMap, t02_tp_disp_rst);
				//条件关联表
				T02_cond_sub t02_cond_sub = new T02_cond_sub(); 
				t02_cond_sub.setColaliascd(colaliascd);
				t02_cond_sub.setCmpcolcd(colaliascd);
				t02_cond_sub.setTplakey(tplakey1);
				t02_cond_subDAO.deleteT02_cond_sub_sql(sqlMap, t02_cond_sub);
				//结果参数关联表
				T02_parm_sub t02_parm_sub = new T02_parm_sub();
				t02_parm_sub.setTplakey(tplakey1);
				t02_parm_sub.setShortstring(outcolkey);
				t02_parm_subDAO.deleteT02_parm_sub_sql(sqlMap, t02_parm_sub);
				//画面跳转表
				T02_jump_tp t02_jump_tp = new T02_jump_tp();
				t02_jump_tp.setTplakey(tplakey1);
				t02_jump_tp.setDispname(outcolkey);
				t02_jump_tpDAO.deleteT02_jump_tp_sql(sqlMap, t02_jump_tp);
				//获得所有的跳转条件记录表，如果没有跳转条件则不进行如下处理。
				List t02_jump_tpList = t02_jump_tpDAO.getT02_jump_tpList_copy(sqlMap, tplakey1);
				if (t02_jump_tpList!=null && t02_jump_tpList.size()>0) {
					for (int i = 0; i < t02_jump_tpList.size(); i++) {
						T02_jump_tp temp = (T02_jump_tp) t02_jump_tpList.get(i);
						// For each remaining jump, condition words that are dropped aliases become
						// a red 已删除 marker. #alias# references to dropped aliases are removed from
						// the parameter text, which is then written to both dispjumpparm and
						// jumpparm.
						String dispjumpcond = temp.getDispjumpcond();
						String dispjumpparm = temp.getDispjumpparm();
						//1如果包含配置删除的字段，就标志为删除的字段
						dispjumpcond = chgCond(dispjumpcond, old_all_columnMap, "<font color='#FF0000'>已删除</font>");
						dispjumpparm = chgString(dispjumpparm, old_all_columnMap, "");
						temp.setDispjumpcond(dispjumpcond);
						temp.setDispjumpparm(dispjumpparm);
						temp.setJumpparm(dispjumpparm);
						t02_jump_tpDAO.updateT02_jump_tp_sql(sqlMap, temp);
					}
				}
			}
			// On the main path the update's row count is not checked. The non-main path fails when
			// no row is updated.
			t02_tp_exec_qryDAO.modifyT02_tp_exec_qry(sqlMap,t02_tp_exec_qry);
			
		}else
		{
			int rows = t02_tp_exec_qryDAO.modifyT02_tp_exec_qry(sqlMap, t02_tp_exec_qry);
			if (rows <= 0) {
		    	throw new Exception("插入失败！");
		    }
		}
			//删除原有的sql分段信息
			t02_tp_exec_qryDAO.deleteT02_tp_exec_qry_seq(sqlMap, t02_tp_exec_qry.getExecsqlkey());
			//存入新的 sql
			String sql = t02_tp_exec_qry.getExecsql();
			// Segmentation works as in the add save: count comes from getSqlCount, seq is numbered
			// from 0, and each piece is at most 3800 characters.
			int count = getSqlCount(t02_tp_exec_qry.getExecsql().length());
			for (int j = 0; j < count; j++) {
				int start = (j * 3800);
				int end = (j * 3800 + 3800);
				if (end > sql.length()) {
					t02_tp_exec_qry.setExecsql(sql.substring(start, sql.length()));
				} else {
					t02_tp_exec_qry.setExecsql(sql.substring(start, end));
				}
				t02_tp_exec_qry.setSeq(String.valueOf(j));
				t02_tp_exec_qryDAO.insertT02_tp_exec_qry_seq(sqlMap, t02_tp_exec_qry);
			}
			sqlMap.commitTransaction();	
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.common", "sql错误，请检查并修改！！！" + "<br>" + "错误原因：" +e.getMessage()));
			saveMessages(request, errors);
			return (actionMapping.findForward("failure"));
		} finally{
			try {
				sqlMap.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return actionMapping.findForward("success");
	}
	// 将#列别名#中已删除的字段替换为writeStr
	public String chgString(String inStr, Map old_all_columnMap, String writeStr) {
		// Replaces each #alias# reference whose alias is a key of old_all_columnMap with writeStr
		// and leaves other references as they are. Blank or null input returns an empty string.
		// Example: "p=#AMT#&q=#ORG#" with AMT dropped and writeStr "" becomes "p=&q=#ORG#".
		if (StringUtils.isBlank(inStr)) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		// Only aliases made of ASCII letters, digits and underscores are recognised between the
		// two # signs.
		Pattern p = Pattern.compile("#[a-zA-Z0-9_]+#");
		Matcher m = p.matcher(inStr);
		String appendStr = "";
		while (m.find()) {
			String findStr = m.group();
			String colaliascd = StringUtils.substring(findStr,1,findStr.length() - 1);
			if (old_all_columnMap.containsKey(colaliascd)) {
				appendStr = writeStr;
			}else {
				// A reference that is kept is written back as found. It holds only letters,
				// digits, '_' and '#', so appendReplacement copies it literally.
				appendStr = findStr;
			}
			m.appendReplacement(sb, appendStr);
		}
		// appendTail copies the text after the last match, so text with no reference comes back
		// unchanged.
		m.appendTail(sb);
		return sb.toString();
	}
//   将跳转条件中已删除的字段替换为writeStr
	public String chgCond(String inStr, Map old_all_columnMap, String writeStr) {
		// Treats the condition as space-separated words and replaces every whole-word occurrence
		// of a dropped alias with writeStr. Blank or null input returns an empty string. Example:
		// "AMT > 100 and ORG = 'X'" with AMT dropped becomes "<marker> > 100 and ORG = 'X'". A
		// word glued to an operator, such as AMT>100, is not matched.
		if (StringUtils.isBlank(inStr)) {
			return "";
		}
		//根据空格作为分隔符进行分隔
		String[] str = StringUtils.split(inStr, " ");
		if (str==null || str.length<=0) {
			return inStr;
		}else {
			for(int i = 0;i<str.length;i++){
				String temp = StringUtils.trimToEmpty(str[i]);
				if (old_all_columnMap.containsKey(temp)) {
					// The lookarounds require whitespace or a string edge on both sides of the
					// alias. Pattern.quote makes the alias match literally, and
					// Matcher.quoteReplacement keeps a $ or \ in writeStr from being read as a
					// group reference.
					inStr = inStr.replaceAll("(?<!\\S)" + Pattern.quote(temp) + "(?!\\S)", Matcher.quoteReplacement(writeStr));
				}
			}
			return inStr;
		}
	}
	
//	按每段3800字符计算sql需要分成的段数
	public int getSqlCount(int len){
		// Returns how many 3800-character segments a text of length len needs: len divided by
		// 3800, rounded up, with a minimum of 1. Examples: 0, 3799 and 3800 each give 1, 7600
		// gives 2, and 7601 gives 3.
		int count = 0;
		
		if (len < 3800) {
			count = 1;
		} else if (len/3800.0 > len/3800) {
			count = (len/3800)+1;
		} else {
			count = len/3800;
		}
		
		return count;
	}
	/**
     * <p>获取所有的临时表信息Action</p>
     */
	public ActionForward performGetT01_mt_property_tmp_list(ActionMapping actionMapping,
																ActionForm actionForm,
																HttpServletRequest request,
																HttpServletResponse response) {

		// Lists the temporary tables registered for the template's query connection. tplakey must
		// be present in the request. The template's qryconncd is copied into the form as
		// dblinkkey, and tabtype "5" is set before the form is copied onto the query object.
		ActionErrors errors = new ActionErrors();
		ArrayList t01_mt_propertyList = new ArrayList();
		T01_mt_propertyDAO t01_mt_propertyDAO = (T01_mt_propertyDAO) context.getBean("t01_mt_propertyDAO");
		T01_mt_property t01_mt_property = new T01_mt_property();

		try {
			String tplakey = request.getParameter("tplakey");
			if(StringUtils.isBlank(tplakey)){
				throw new Exception("tplakey参数传递丢失!");
			}
			T01_mt_propertyActionForm form = (T01_mt_propertyActionForm) actionForm;
			T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
			T02_tp_bas_inf t02_tp_bas_inf = t02_tp_bas_infDAO.getT02_tp_bas_infDisp(sqlMap, tplakey);
			form.setTplakey(tplakey);
			if(StringUtils.isBlank(t02_tp_bas_inf.getQryconncd())){
				throw new Exception("模板Dblinkkey参数传递丢失!");
			}
			form.setDblinkkey(t02_tp_bas_inf.getQryconncd());
			form.setTabtype("5");
			PropertyUtils.copyProperties(t01_mt_property, form);
			t01_mt_propertyList = t01_mt_propertyDAO.getT01_mt_property_temp_List(sqlMap, t01_mt_property);
			request.setAttribute("t01_mt_propertyList", t01_mt_propertyList);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,	new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return (actionMapping.findForward("failure"));
		}

		return actionMapping.findForward("success");
	}
	
	/**
     * <p>跳入临时表添加界面Action</p>
     */
	public ActionForward performGetAddT01_mt_property_tmp(ActionMapping actionMapping,
															ActionForm actionForm,
															HttpServletRequest request,
															HttpServletResponse response) {

		// Opens the add page only when the form already carries both tplakey and dblinkkey.
		// Nothing is read or written.
		ActionErrors errors = new ActionErrors();

		try {
			T01_mt_propertyActionForm form = (T01_mt_propertyActionForm) actionForm;
			if(StringUtils.isBlank(form.getTplakey())){
				throw new Exception("tplakey参数传递丢失!");
			}
			if(StringUtils.isBlank(form.getDblinkkey())){
				throw new Exception("dblinkkey参数传递丢失!");
			}
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,	new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return (actionMapping.findForward("failure"));
		}

		return actionMapping.findForward("success");
	}
	
	/**
     * <p>临时表添加操作Action</p>
     */
	public ActionForward performGetAddT01_mt_property_tmpDo(ActionMapping actionMapping,
																ActionForm actionForm,
																HttpServletRequest request,
																HttpServletResponse response) {

		// Creates a temporary table on the template's database and registers it in metadata. The
		// entered name always gets the tmp prefix, which matches the rule the SQL check enforces.
		// The name is rejected when the metadata already counts a table with it. Example: ORG_SUM
		// becomes tmpORG_SUM.
		ActionErrors errors = new ActionErrors();

		T01_mt_propertyDAO t01_mt_propertyDAO = (T01_mt_propertyDAO) context.getBean("t01_mt_propertyDAO");
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
		T01_mt_property t01_mt_property = new T01_mt_property();
		try {
			T01_mt_propertyActionForm form = (T01_mt_propertyActionForm) actionForm;
			if(StringUtils.isBlank(form.getTplakey())){
				throw new Exception("tplakey参数传递丢失!");
			}
			if(StringUtils.isBlank(form.getDblinkkey())){
				throw new Exception("dblinkkey参数传递丢失!");
			}
			
			String tableEname = "tmp" + form.getTableename();
			
			int num = t01_mt_propertyDAO.getT01_mt_propertyTableenameCount(sqlMap, tableEname);
			if (num > 0) {
				throw new Exception("对不起，该表已存在，请另换一个表英文名称");
			}
			// getDblinkey turns the form's dblinkkey into the bean name of the I_DatabaseUpdate
			// for that database.
			I_DatabaseUpdate dbUpdate=(I_DatabaseUpdate)context.getBean(getDblinkey(form.getDblinkkey()));
			// The DDL is the data source's create-table prefix, the prefixed name, the user's
			// column text in parentheses, and ON COMMIT PRESERVE ROWS. The form's sql must
			// therefore be a column-definition list. Example: "ID INT, NAME VARCHAR(20)" gives a
			// table tmpX with those two columns.
			String sql = dbUpdate.getCreateTableBegin()+tableEname+" ( " +form.getSql()+" ) "+"ON COMMIT PRESERVE ROWS";
			logger.debug("临时表创建sql:    " + sql );
			// dropCreateSingleTable reports failure as -1, which becomes an error naming the
			// column text as the cause.
			int a =dbUpdate.dropCreateSingleTable(tableEname, sql);
			if(a==-1)
			{
				throw new Exception("创建表失败！错误原因分析：创建字段语句格式错误！");
			}
			
			// The metadata row takes the form's fields, then a new tablekey, the prefixed name,
			// creator and creation time, and tabtype "5", the type the list page filters on.
			PropertyUtils.copyProperties(t01_mt_property, form);
			t01_mt_property.setTablekey(getSequenceNextVal("T01_MT_PROPERTY__TABLEKEY"));
			t01_mt_property.setTableename(tableEname);
			t01_mt_property.setIscodetable("0");
			t01_mt_property.setFlag("1");
			t01_mt_property.setCreatedate(DateUtils.getCurrTime());
			t01_mt_property.setCreator(getAuthorization(request).getT00_user().getUsername());
			t01_mt_property.setTabtype("5");
			t01_mt_property.setIsauth("0");
			t01_mt_propertyDAO.insertT01_mt_property(sqlMap, t01_mt_property);
				
			// This method starts no transaction, so the DDL, the metadata insert and the template
			// stamp run as separate steps.
			T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
			t02_tp_bas_inf.setTplakey(form.getTplakey());
			t02_tp_bas_inf.setModifier(getAuthorization(request).getT00_user().getUsername());
			t02_tp_bas_inf.setModifydate(DateUtils.getCurrDate());
			t02_tp_bas_infDAO.modifyT02_tp_bas_inf_info(sqlMap,t02_tp_bas_inf);
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return (actionMapping.findForward("failure"));
		}
		return (actionMapping.findForward("success"));
	}
	
	/**
     * <p>删除临时表删除操作Action</p>
     */
	public ActionForward performGetDeleteT01_mt_property_tmpDo(ActionMapping actionMapping,
																	ActionForm actionForm,
																	HttpServletRequest request,
																	HttpServletResponse response) {

		// Drops the selected temporary tables and marks their metadata rows deleted, but only once
		// every selected table is shown to be unused by any model. A single table in use stops the
		// whole request before anything is dropped.
		ActionErrors errors = new ActionErrors();

		T01_mt_propertyDAO t01_mt_propertyDAO = (T01_mt_propertyDAO) context.getBean("t01_mt_propertyDAO");
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
		T01_mt_property t01_mt_property = new T01_mt_property();

		try {
			sqlMap.startTransaction();
			T01_mt_propertyActionForm form = (T01_mt_propertyActionForm) actionForm;
			if(StringUtils.isBlank(form.getTplakey())){
				throw new Exception("tplakey参数传递丢失!");
			}
			if(StringUtils.isBlank(form.getDblinkkey())){
				throw new Exception("dblinkkey参数传递丢失!");
			}
			String[] tablekeys = form.getSelectedtable();
			if(tablekeys==null || tablekeys.length<=0){
				throw new Exception("没有选中要删除的记录！");
			}
			//删除的表在模型里存在，就不能删除
			
			String sqlMapId = "";
			// The lookup statement is chosen by database type: db2 uses its own sqlMap statement
			// id, and every other type uses the general one.
			String dbtype = cm.getDbType();
			if (StringUtils.equals("db2", dbtype)) {
				sqlMapId = "getT01_mt_property_tmp_modeBy_tablekey_db2";
			}else {				
				sqlMapId = "getT01_mt_property_tmp_modeBy_tablekey";
			}
			for ( int i = 0; i < tablekeys.length; i++)
			{
				String tablekey = tablekeys[i];
				List list_one = t01_mt_propertyDAO.getT01_mt_property_tmp_modeBy_tablekey(sqlMap,sqlMapId, tablekey);
				if (list_one!=null && list_one.size()>0) {
					// The names of the models using the table are joined with commas, skipping
					// blank names, and chomp removes the trailing comma in the message.
					StringBuffer b =new StringBuffer();
					for (int j = 0; j < list_one.size(); j++) {
						t01_mt_property = (T01_mt_property) list_one.get(j);
						if (StringUtils.isNotBlank(t01_mt_property.getTablecname()))
							b.append(t01_mt_property.getTablecname()).append(",");
					}
					t01_mt_property = t01_mt_propertyDAO.getT01_mt_propertyDisp(sqlMap, tablekey);
					throw new Exception("临时表：" + t01_mt_property.getTablecname() + " 已经在模型［"
														+ StringUtils.chomp(b.toString(),",")
														+"］里存在了！");
				}
			}
			
			I_DatabaseUpdate dbUpdate=(I_DatabaseUpdate)context.getBean(getDblinkey(form.getDblinkkey()));
			
			ArrayList list = new ArrayList();
			List dropList = new ArrayList();
			// Both lists follow the selection order. list holds the keys for the logical delete,
			// and dropList holds the physical table names read from metadata.
			for (int i=0; i<tablekeys.length; i++) {
				list.add(tablekeys[i]);
				t01_mt_property = t01_mt_propertyDAO.getT01_mt_propertyDisp(sqlMap, tablekeys[i]);
				dropList.add(t01_mt_property.getTableename());
			}
			// The physical tables are dropped before the metadata rows are marked deleted and
			// before the template is stamped.
			dbUpdate.dropManyTable(dropList);
			
			// 逻辑删除T01_MT_PROPERTY记录
			t01_mt_propertyDAO.deleteT01_mt_propertyLogic_delete(sqlMap, list);
				
			T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
			t02_tp_bas_inf.setTplakey(form.getTplakey());
			t02_tp_bas_inf.setModifier(getAuthorization(request).getT00_user().getUsername());
			t02_tp_bas_inf.setModifydate(DateUtils.getCurrDate());
			t02_tp_bas_infDAO.modifyT02_tp_bas_inf_info(sqlMap,t02_tp_bas_inf);
			sqlMap.commitTransaction();
			
		} catch (Exception e) {
				e.printStackTrace();
				errors.add(ActionErrors.GLOBAL_MESSAGE,	new ActionMessage("error.common", e.getMessage()));
				saveMessages(request, errors);
				return (actionMapping.findForward("failure"));
		}finally{
			try {
				sqlMap.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return (actionMapping.findForward("success"));
	}
	/**
	 * Maps a connection key to the bean name stored under it in the cached dictionary T12306. A
	 * blank key throws, and a key absent from the map yields null.
	 */
	public String getDblinkey(String linkey) throws Exception{
		
		String temp="";
		if(StringUtils.isNotBlank(linkey)){
			LinkedHashMap metadata_linkMap = cm.getMapFromCache("T12306");
			temp = (String)metadata_linkMap.get(linkey);
			return temp;
		}else{
			throw new Exception("数据库连接不存在！");
		}
		
	}
}
