package com.privevel.avp.template.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.common.AvpCacheMgr;
import com.privevel.avp.common.AvpPageUtils;
import com.privevel.avp.params.InputButtonHtml;
import com.privevel.avp.params.ParmHtmlUtils;
import com.privevel.avp.template.dao.T02_tp_bas_infDAO;
import com.privevel.avp.template.dto.AvpTplaDto;
import com.privevel.avp.template.dto.T02_tp_bas_inf;
import com.privevel.common.OperateLog;
import com.privevel.common.db.common.GroupCondBean;
import com.privevel.common.db.results.I_DataChange;
import com.privevel.common.download.services.impl.AvpDownloadService;
import com.privevel.common.metadata.dao.T01_db_linkDAO;
import com.privevel.common.util.DateUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class TplaChkAction extends AvpBaseAction {
	/**
	 * Records a background execution of the template query. It saves the task facts and parameters
	 * under a new download key, renders the page, and forwards to "success". Any exception
	 * forwards to "failure", and a template missing from the cache forwards to "failure2".
	 */
	public ActionForward performTpla_chk_main_testBackexecDo(
			ActionMapping actionError, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		AvpTplaSessionBean sessionBean = null;
		String cmdHtmlStr = null;
		String condHtmlStr = null;
		boolean isDisableCmd = true;
		T02_tp_bas_inf bas_inf = null;
		String tplakey = null;
		String sessionId = null;
		String fast_qry = null;
		boolean isQryData = false;
		ArrayList allRsltList = new ArrayList();
		ArrayList rsltList = null;
		ArrayList disList = null;
		OperateLog operatelog = (OperateLog) context.getBean("operatelog");
		String requestUrl = new StringBuilder(
				String.valueOf(request.getContextPath())).append("/avp")
				.append(actionError.getPath()).append(".do").toString();
		AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
		ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
		AvpDownloadService avp = (AvpDownloadService) context
				.getBean("avpDownloadService");
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context
				.getBean("t02_tp_bas_infDAO");
		T01_db_linkDAO t01_db_linkDAO = (T01_db_linkDAO) context
				.getBean("t01_db_linkDAO");
		T02_tp_bas_inf currentT02_tp_bas_inf = new T02_tp_bas_inf();
		AvpTplaPageBean pageBean = null;
		ArrayList<HashMap<String, String>> paraList = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> factMap = new HashMap<String, String>();
		HashMap<String, String> paraMap = new HashMap<String, String>();
		try {
			pageBean = pu.getAvpTplaPageBean(request);
			request.setAttribute("currPage", pageBean.getCurrPage());
			sessionId = pageBean.getTpla_sessionId();
			
			// An empty session id starts a new session bean. With newsearchflag "1", all avp
			// session data is cleared first.
			if (sessionId.equals("")) {
				if ((pageBean.getNewsearchflag()).equals("1")) {
					pu.clrAllAvpSession(request);
				}
				sessionBean = new AvpTplaSessionBean();
				tplakey = pageBean.getTplakey();
				sessionId = pu.getNewSessionId(tplakey);
				pageBean.setTpla_sessionId(sessionId);
				sessionBean.setTplakey(tplakey);
				sessionBean.setFast_qry(pageBean.getFast_qry());
			} else {
				// On an existing session the tplakey comes from the session bean, not from the
				// request.
				sessionBean = compUtil.getTplaSessionBean(request, sessionId);
				tplakey = sessionBean.getTplakey();
			}
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			bas_inf = avpTplaVo.getT02_tp_bas_inf();
			// A blank tplakey on the cached template stops here, before any task is saved.
			if ((bas_inf.getTplakey() == null)
					|| (bas_inf.getTplakey().equals("")))
				return actionError.findForward("failure2");

			HashMap inputVoMap = null;
			// With new_qry_flag "1" the conditions are read from the request and stored in the
			// session. Otherwise the stored conditions are reused, so later requests keep the
			// original query.
			if ((pageBean.getNew_qry_flag()).equals("1")) {
				inputVoMap = getInputMap(avpTplaVo.getCondList(), request);
				sessionBean.setCondMap(inputVoMap);
				sessionBean.setFast_qry(pageBean.getFast_qry());
			} else {
				inputVoMap = sessionBean.getCondMap();
			}
			String[] sort_cond = sessionBean.getSort_cond();
			fast_qry = sessionBean.getFast_qry();

			// NumberUtils.toInt returns 1 for a null or non-numeric pagetype, so such templates
			// follow the pagetype 1 branch. Any other number gives pageType 3.
			int pageType = 3;
			if ((NumberUtils.toInt(bas_inf.getPagetype(), 1) == 1)) {
				// For pagetype 1, a page turn or a result jump selects 2. Anything else selects 1.
				if ((pageBean.getWherefrom()).equals("trunpage") || (pageBean.getJump_rslt_flag()).equals("1"))
					pageType = 2;
				else
					pageType = 1;
			}
			String labelStr = pu.getTitleHtmlStr(bas_inf.getTplaname(),
					pageType);
			request.setAttribute("labelStr", labelStr);
			// Condition HTML is built for pageType 1 and 3.
			if ((pageType == 1) || (pageType == 3)) {
				condHtmlStr = pu.getCondHtmlStr(
						getInputHtmlTest_exec(request, avpTplaVo.getCondList(),
								inputVoMap, bas_inf.getRsltdisptype(),
								bas_inf.getBackexec(), true),
						bas_inf.getCondtype(), bas_inf.getCondnum(),
						avpTplaVo.getCondList());

				request.setAttribute("condHtmlStr", condHtmlStr);
			}
			if (((((pageBean.getNew_qry_flag()).equals("1")) && (NumberUtils
					.toInt(request.getParameter("jump_cond_flag")) == 0))
					|| (pageBean.getWherefrom()).equals("trunpage") || (pageBean
					.getJump_rslt_flag()).equals("1"))) {
				isQryData = true;
			}
			
			//存数据库 监控后台调度所使用
			factMap.put("businesskey", "301");
			factMap.put("statisticdate", DateUtils.getCurrDate());
			factMap.put("creatuser", getAuthorization(request)
					.getT00_user().getUsername());
			factMap.put("objkey", tplakey);
			factMap.put("objdes", "查证模型_"+tplakey+"_"+DateUtils.getCurrDate().replaceAll("-", ""));
			factMap.put("tasktype", "AWP300");
			
			paraMap.put("para_code", "dbquery");
			paraMap.put("subnum", "");
			paraMap.put("para_val", avpTplaVo.getT02_tp_bas_inf().getQryconncd());
			paraList.add(paraMap);
			// A new map is created after every add because the list holds the map reference.
			// Reusing one map would make all entries alias the last values.
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "disquery_map");
			paraMap.put("subnum", "tplakey");
			paraMap.put("para_val", tplakey);
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "disquery_map");
			paraMap.put("subnum", "outcolkey");
			paraMap.put("para_val", "");
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "disptype");
			paraMap.put("subnum", "");
			if(avpTplaVo.existSelectColumn()){
				paraMap.put("para_val", avpTplaVo.getSelectColumn().getDisptype());
			}else{
				paraMap.put("para_val", "");
			}
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();

			paraMap.put("para_code", "t02_tp_exec_qry");
			paraMap.put("subnum", "tplakey");
			paraMap.put("para_val", tplakey);
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();

			paraMap.put("para_code", "t02_tp_exec_qry");
			paraMap.put("subnum", "recstat");
			paraMap.put("para_val", "1");
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "t02_tp_exec_qry");
			paraMap.put("subnum", "ismainquery");
			paraMap.put("para_val", "");
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "t02_tp_exec_qry");
			paraMap.put("subnum", "execseq");
			paraMap.put("para_val", "");
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "tplakey");
			paraMap.put("subnum", "");
			paraMap.put("para_val", tplakey);
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			// one entry per query condition
			Set<?> set = inputVoMap.entrySet();
			Iterator<?> it =  set.iterator();
			while(it.hasNext()){
				Map.Entry input =(Map.Entry) it.next();
				paraMap.put("para_code", "inputVoMap");
				paraMap.put("subnum", (String)input.getKey());
				paraMap.put("para_val", (String)input.getValue());
				paraList.add(paraMap);
				paraMap = new HashMap<String, String>();
			}
			
			paraMap.put("para_code", "sort_cond");
			paraMap.put("subnum", "");
			// Arrays.toString gives "[a, b]", and the regex strips the brackets and all
			// whitespace, so the stored value is "a,b". A null sort_cond is stored as the text
			// "null".
			paraMap.put("para_val", Arrays.toString(sort_cond).replaceAll("[\\[\\]\\s]", ""));
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "userSecretLevel");
			paraMap.put("subnum", "");
			paraMap.put("para_val", getAuthBean(request).getAuthToken().getT00_user().getSecretlevel());
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "tplaname");
			paraMap.put("subnum", "");
			paraMap.put("para_val", avpTplaVo.getT02_tp_bas_inf().getTplaname());
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "tablespace");
			paraMap.put("subnum", "");
			paraMap.put("para_val", t01_db_linkDAO.getT01_db_link_tspace(sqlMap, avpTplaVo.getT02_tp_bas_inf().getQryconncd()).getItablespace());
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "auth");
			paraMap.put("subnum", "username");
			paraMap.put("para_val", getAuthorization(request).getT00_user().getUsername());
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "auth");
			paraMap.put("subnum", "realname");
			paraMap.put("para_val", getAuthorization(request).getT00_user().getRealname());
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "auth");
			paraMap.put("subnum", "address");
			paraMap.put("para_val", getAuthorization(request).getIpAddress());
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			paraMap.put("para_code", "dbuser");
			paraMap.put("subnum", "");
			paraMap.put("para_val", t01_db_linkDAO.getT01_db_link_tspace(sqlMap, avpTplaVo.getT02_tp_bas_inf().getQryconncd()).getDbuser());
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			
			// The download key is "D", then the current date with its dashes removed, then the
			// next T18_download__KEY sequence value. For example, a sequence value of 42 gives "D"
			// + date digits + "42".
			String dloadkey = (new StringBuilder("D")).append(
					DateUtils.getCurrDate().replaceAll("-", "")).append(
					this.getSequenceNextVal("T18_download__KEY")).toString();
			// If the save throws, the catch forwards to "failure" and no success message is set.
			avp.save(sqlMap, factMap, paraList, dloadkey);

			// isDisableCmd is always true in this method.
			cmdHtmlStr = pu.getCmdHtmlStr(sessionId, pageType,
					bas_inf.getRsltmode(), (pageBean.getPop_win_flag()),
					isDisableCmd);
			request.setAttribute("cmdHtmlStr", cmdHtmlStr);

			// Custom action HTML is built for pageType 2 and 3.
			if ((pageType == 2) || (pageType == 3)) {
				Map cusActionHtmlMap = pu.getCUSActionHtml(avpTplaVo,
						(pageBean.getPop_win_flag()), isDisableCmd);
				request.setAttribute("up", cusActionHtmlMap.get("up"));
				request.setAttribute("down", cusActionHtmlMap.get("down"));
				request.setAttribute("script", cusActionHtmlMap.get("script"));
			}
			// Line breaks in the description are turned into <br> so they show in the HTML page.
			bas_inf.setFundes(StringUtils.replace(bas_inf.getFundes(), "\n",
					"<br>"));
			request.setAttribute("t02_tp_bas_inf", bas_inf);
			InputButtonHtml ibh = (InputButtonHtml) context
					.getBean("input_button");
			request.setAttribute("ishelp", ibh.getIs_help_button());
			operatelog.writelog(getAuthorization(request), "210220",
					tplakey, bas_inf.getTplaname(), "1", "后台执行");
			request.setAttribute("show_message",
					"后台执行任务已生成，请等待任务执行完毕，查看数据");
		} catch (Exception ate) {
			ate.printStackTrace();
			// A failure during the status reset is swallowed so that the original exception's
			// message is the one reported.
			try{
				// The status is reset to "0" only when currentT02_tp_bas_inf carries a non-empty
				// tplakey.
				if(currentT02_tp_bas_inf.getTplakey()!=null && !"".equals(currentT02_tp_bas_inf.getTplakey())){
					currentT02_tp_bas_inf.setTplastat("0");
					t02_tp_bas_infDAO.modifyT02_tp_bas_inf_tplastat(sqlMap, currentT02_tp_bas_inf);
				}				
			}catch(Exception e){
				e.printStackTrace();
			}
			errors.add("org.apache.struts.action.GLOBAL_MESSAGE",new ActionMessage("error.common", ate.getMessage()));
			saveMessages(request, errors);
			return actionError.findForward("failure");
		} finally {
			// This block runs on every exit, including the failure and failure2 returns, so the
			// session bean is written back under sessionId. Only IOException is caught here.
			try {
				request.setAttribute("hideCondHtmlStr", pu.getHideCondHtmlStr(pageBean));
				
				compUtil.setTplaSessionBean(request, sessionId, sessionBean);
			}catch (IOException e) {
				e.printStackTrace();
			}

			cleanList(rsltList);
			cleanList(disList);
			cleanList(allRsltList);
		}
		return actionError.findForward("success");
	}

	
	/**
	 * Exports the grouped statistics for the query stored in the session. The group and sum
	 * columns, statistic modes and conditions all come from the session bean. The result is handed
	 * to the "exportfile" forward through request attributes.
	 */
	public ActionForward performGetTpla_stat_export(ActionMapping actionError,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		AvpTplaSessionBean sessionBean = null;
		GroupCondBean gcb = null;
		ArrayList rsltList = null;
		String tplakey = null;
		String sessionId = null;
		String[] groupCond = (String[]) null;
		String[] sumCond = (String[]) null;
		String[] stat_modes = (String[]) null;
		String is_count_all = null;
		try {
			AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
			ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
			I_DataChange dataChange = (I_DataChange) context.getBean("dataChange");
			AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);
			sessionId = pageBean.getTpla_sessionId();
			sessionBean = compUtil.getTplaSessionBean(request, sessionId);
			// A missing bean means no session state exists for this id, so the export cannot
			// rebuild the query.
			if(sessionBean == null){
				errors.add("org.apache.struts.action.GLOBAL_MESSAGE",new ActionMessage("打开的窗口数太多，请关闭本窗口！！！"));
				saveMessages(request, errors);
				return actionError.findForward("failure");
			}
			tplakey = sessionBean.getTplakey();
			groupCond = sessionBean.getGroupCond();
			sumCond = sessionBean.getSumCond();
			stat_modes = sessionBean.getStat_modes();
			is_count_all = sessionBean.getIs_count_all();
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			
			HashMap selColMap = avpTplaVo.getSelColMap();
			HashMap selGrpMap = AvpPageUtils.getSelDispMap(selColMap, groupCond);
			HashMap selSumMap = AvpPageUtils.getSelDispMap(selColMap, sumCond);

			HashMap inputVoMap = sessionBean.getCondMap();
			request.setAttribute("labelStr", avpTplaVo.getT02_tp_bas_inf().getTplaname());

		    gcb = new GroupCondBean();
			gcb.setIs_count_all(is_count_all);
			gcb.setSelGrpMap(selGrpMap);
			gcb.setSelSumMap(selSumMap);
			gcb.setStat_modes(stat_modes);

			ArrayList allRsltList = new ArrayList();
			// The title row must be added first. tagList is the title row followed by the data
			// rows.
			allRsltList.add(dataChange.getStatTitleList(gcb));
			
			rsltList = getQryStatResult(avpTplaVo, gcb,
					addFixedValMap(request, inputVoMap));			
			String userSecretLevel = getAuthBean(request).getAuthToken().getT00_user().getSecretlevel();
			// Masking is applied to the raw rows according to the user's secret level before they
			// are turned into display rows.
			desensitize.desensitize(userSecretLevel, avpTplaVo.getDisList(), rsltList);
			
			ArrayList disList = dataChange.getDispListOfList(dataChange.getStatDispList(gcb), rsltList);

			allRsltList.addAll(disList);

			// Example: tplakey T1 gives a name like model_T1_042317.xls, with six random digits.
			String fileName = new StringBuilder("model_").append(tplakey)
					.append("_")
					.append(RandomStringUtils.randomNumeric(6)).append(".xls")
					.toString();

			HashMap tagHash = new HashMap();
			tagHash.put("#tplaname#", (new StringBuilder(String.valueOf(avpTplaVo
					.getT02_tp_bas_inf().getTplaname()))).append("_统计结果")
					.toString());

			// These attributes are read by the "exportfile" forward. The tpla.htm template is
			// filled from tagHash and tagList.
			request.setAttribute("hugeRsltFlag", "1");
			request.setAttribute("templateFileName", "tpla.htm");
			request.setAttribute("targetFileName", fileName);
			request.setAttribute("tagHash", tagHash);
			request.setAttribute("tagList", allRsltList);
			request.setAttribute("tplakey", tplakey);
		} catch (Exception e) {
			errors.add("org.apache.struts.action.GLOBAL_MESSAGE",new ActionMessage(e.getMessage()));
			saveMessages(request, errors);
			return actionError.findForward("failure");
		} finally {
			cleanList(rsltList);
		}
		return actionError.findForward("exportfile");
	}	
}
