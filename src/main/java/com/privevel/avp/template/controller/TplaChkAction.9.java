package com.privevel.avp.template.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.common.AvpCacheMgr;
import com.privevel.avp.common.AvpPageUtils;
import com.privevel.avp.common.CompUtil;
import com.privevel.avp.params.ParmHtmlUtils;
import com.privevel.avp.results.DefaultOutput;
import com.privevel.avp.template.dao.T02_tp_bas_infDAO;
import com.privevel.avp.template.dao.T02_tp_logDAO;
import com.privevel.avp.template.dto.AvpTplaDto;
import com.privevel.avp.template.dto.T02_tp_bas_inf;
import com.privevel.avp.template.dto.T02_tp_disp_rst;
import com.privevel.avp.template.dto.T02_tp_exec_qry;
import com.privevel.avp.template.dto.T02_tp_log;
import com.privevel.common.Authorization;
import com.privevel.common.db.results.I_DataChange;
import com.privevel.common.db.results.I_DatabaseQuery;
import com.privevel.common.util.DateUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * 取得模板列表、生成模板详细页面、执行查询
 */

public class TplaChkAction extends AvpBaseAction {

	public ActionForward performGetTpla_export_field_cond (ActionMapping actionMapping,
		ActionForm actionForm, HttpServletRequest request,
		HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		AvpTplaSessionBean sessionBean = null;
		String tplakey = "";
		try {
			AvpCacheMgr avpCm = (AvpCacheMgr) this.context.getBean("avpCm");
			ParmHtmlUtils pu = (ParmHtmlUtils) this.context.getBean("parmUtils");
			AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);
			String sessionId = pageBean.getTpla_sessionId();
			// An empty session id means the window has no template session, so the page cannot be
			// built.
			if (sessionId.equals("")) {
				errors
				.add(
					"org.apache.struts.action.GLOBAL_MESSAGE",
					new ActionMessage(
						"error.common",
						"打开的窗口数太多，请关闭本窗口！！！"));
				this.saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
			sessionBean = this.compUtil.getTplaSessionBean(request, sessionId);

			tplakey = sessionBean.getTplakey();

			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
			request.setAttribute("labelStr", labelStr);

			String buttonHtml = AvpPageUtils.getCloseButtonHtml();
			request.setAttribute("buttonHtml", buttonHtml);

			String hideCondHtmlStr = pu.getHideCondHtmlStr(pageBean);
			request.setAttribute("hideCondHtmlStr", hideCondHtmlStr);

			request.setAttribute("intPage", pageBean.getCurrPage());
			request.setAttribute("showMsg", request.getAttribute("showMsg"));
			// A non-numeric page number or page size throws here and ends in the same failure
			// forward as an unknown window.
			int currpage =Integer.parseInt(pageBean.getCurrPage());
			int pagenum =Integer.parseInt(avpTplaVo.getT02_tp_bas_inf().getPagerecnum());
			// Default row range comes from the current page, e.g. page 3 with 20 rows per page
			// gives rows 41 to 60.
			int beginNo = (currpage - 1) * pagenum +1;
			int endNo = currpage * pagenum ;
			// Row numbers typed into the form replace the page-based range, and the result is
			// written back so the page shows the range actually used.
			if( StringUtils.isNotEmpty( ((TplaChkActionForm)actionForm).getBegin_no()) ){
				beginNo =Integer.parseInt( ((TplaChkActionForm)actionForm).getBegin_no());
			}
			if( StringUtils.isNotEmpty( ((TplaChkActionForm)actionForm).getEnd_no()) ){
				endNo =Integer.parseInt( ((TplaChkActionForm)actionForm).getEnd_no());
			}
			((TplaChkActionForm)actionForm).setBegin_no(""+beginNo);
			((TplaChkActionForm)actionForm).setEnd_no(""+endNo);
			this.compUtil.setTplaSessionBean(request, sessionId,
				sessionBean);

			//返回可选输出列表
			request.setAttribute("disList", avpTplaVo
				.getDisList());
		} catch (Exception e1) {
			errors
			.add(
				"org.apache.struts.action.GLOBAL_MESSAGE",
				new ActionMessage(
				"打开的窗口数太多，请关闭本窗口！！！"));
			this.saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}

	/**
	 * 取得查询结果
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward performGetTpla_export_field_rslt (ActionMapping actionMapping,
		ActionForm actionForm, HttpServletRequest request,
		HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		AvpTplaSessionBean sessionBean = null;
		String tplakey = null;
		String sessionId= null;
		// A blank or non-numeric row number falls back to 1 rather than failing.
		int beginNo = NumberUtils.toInt( ((TplaChkActionForm)actionForm).getBegin_no(),1);
		int endNo = NumberUtils.toInt(((TplaChkActionForm)actionForm).getEnd_no(),1);
		ArrayList rsltList = null;
		String [] showcolnum = request.getParameterValues("showcolnum");
		try {
			AvpCacheMgr avpCm = (AvpCacheMgr) this.context.getBean("avpCm");
			ParmHtmlUtils pu = (ParmHtmlUtils) this.context.getBean("parmUtils");
			I_DataChange dataChange = (I_DataChange) this.context
				.getBean("dataChange");
			AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);
			sessionId = pageBean.getTpla_sessionId();
			sessionBean = this.compUtil.getTplaSessionBean(request, sessionId);
			if (sessionBean == null) {
				errors
				.add(
					"org.apache.struts.action.GLOBAL_MESSAGE",
					new ActionMessage(
						"error.common",
						"打开的窗口数太多，请关闭本窗口！！！"));
				this.saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
			tplakey = sessionBean.getTplakey();
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);

			HashMap inputVoMap = sessionBean.getCondMap();
			String[] sort_cond = sessionBean.getSort_cond();
			ArrayList<ArrayList<String>> allRsltList = new ArrayList<ArrayList<String>>();

		    // With no showcolnum parameter the array is null, Arrays.asList throws, and the
		    // request ends in the failure forward.
		    List<String> showlist = Arrays.asList(showcolnum);
		    //取得输出列名列表
		    ArrayList<String> titleList = showColnum( avpTplaVo, showlist );
			// The title row goes first so the exported data rows line up under it.
			allRsltList.add(titleList);

			long beginTime = System.currentTimeMillis();
			rsltList =  getQryResultByRecNo(avpTplaVo, addFixedValMap( request, inputVoMap), sort_cond,avpTplaVo.getT02_tp_bas_inf().getQuerytype(), beginNo, endNo );

			//脱敏处理
			String userSecretLevel = this
			.getAuthBean(request).getAuthToken().getT00_user().getSecretlevel();
			// Masking works on rsltList in place, before the rows are turned into export rows.
			this.desensitize.desensitize(userSecretLevel, avpTplaVo.getDisList(), rsltList);

			long endTime = System.currentTimeMillis();

			Authorization auth = this
			.getAuthorization(request);
			T02_tp_logDAO t02_tp_logDAO = (T02_tp_logDAO) this.context
			.getBean("t02_tp_logDAO");
			T02_tp_log t02_tp_log = new T02_tp_log();
			t02_tp_log.setTplakey(avpTplaVo.getT02_tp_bas_inf().getTplakey());
			t02_tp_log.setTplaname(avpTplaVo.getT02_tp_bas_inf().getTplaname());
			t02_tp_log.setUsername(auth.getT00_user().getUsername());
			t02_tp_log.setRealname(auth.getT00_user().getRealname());
			t02_tp_log.setAccaddr(auth.getIpAddress());
			t02_tp_log.setQrydtt(DateUtils.getCurrTime());
			// The logged condition text always ends with one space.
			t02_tp_log.setQrycond(new StringBuilder().append(getInputLogStr(avpTplaVo.getCondList(), inputVoMap)).append(" ").toString());
			t02_tp_log.setQrytype("2");
			t02_tp_log.setBeginrecno(""+beginNo);
			t02_tp_log.setEndrecno(""+endNo);
			// Whole seconds, truncated, covering the query and the masking, e.g. 2999 ms is logged
			// as "2".
			t02_tp_log.setExectime( "" + ( (endTime - beginTime) / 1000 ) );
			HashMap<String,String> qrysqlMap = getQrySql(avpTplaVo, request, inputVoMap);
			t02_tp_log.setQrysql(qrysqlMap.get("qrysql"));
			t02_tp_log.setAddqrysql(qrysqlMap.get("addqrysql"));
			t02_tp_logDAO.insertT02_tp_log(sqlMap, t02_tp_log);

			ArrayList disList = dataChange
			.getDispListOfFieldList( avpTplaVo.getDisList(), rsltList ,showlist );
			allRsltList.addAll(disList);

			//取得输出文件名
			String fileName = new StringBuilder().append("model_").append(tplakey).append("_")
			.append(RandomStringUtils.randomNumeric(6)).append(".xls").toString();
			HashMap<String,String> tagHash = new HashMap<String,String>();
			tagHash.put("#tplaname#", avpTplaVo.getT02_tp_bas_inf()
				.getTplaname() );
			// These attributes feed the exportfile forward, which fills the tpla.htm template with
			// the title tag and the rows.
			request.setAttribute("hugeRsltFlag", "1");
			request.setAttribute("templateFileName", "tpla.htm");
			request.setAttribute("targetFileName", fileName);
			request.setAttribute("tagHash", tagHash);
			request.setAttribute("tagList", allRsltList);
			request.setAttribute("tplakey", tplakey);
		} catch (Exception e) {
			e.printStackTrace();
			errors
			.add(
				"org.apache.struts.action.GLOBAL_MESSAGE",
				new ActionMessage(
					"error.common",
					e.getMessage()));
			this.saveMessages(request, errors);
			return actionMapping.findForward("failure");
		} finally {
			// Runs on every exit, including the failure returns; rsltList is still null if the
			// query was never reached.
			cleanList( rsltList );
		}
		return actionMapping.findForward("exportfile");
	}

    /**
     * Builds the header row of the export. Only the first column depends on the select column, and
     * the other names follow the order of disList, not the order of showlist.
     */
    private ArrayList<String> showColnum( AvpTplaDto avpTplaVo, List<String> showlist ){
    	ArrayList<String> titleList = new ArrayList<String>();
	    //取得输出列名列表
	    T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();
		if( !avpTplaVo.existSelectColumn() ){
			titleList.add("序号");
		}
		else if(avpTplaVo.getSelectColumn().getDisptype().equals("2") ){
			titleList.add("全部");
		}
		else if(avpTplaVo.getSelectColumn().getDisptype().equals("3") ){
			titleList.add("选择");
		}
		for (Iterator iter = avpTplaVo
		.getDisList().iterator(); iter.hasNext();) {
			t02_tp_disp_rst = (T02_tp_disp_rst) iter.next();
			// Disabled columns and columns whose display type is not "1" never appear in the
			// export, even if requested.
			if (t02_tp_disp_rst.getIsenable().equals("0") || !t02_tp_disp_rst.getDisptype().equals("1")) {
				continue;
			}
			if( !showlist.contains(t02_tp_disp_rst.getDispname()) )
				continue;

			// escapeSql doubles every single quote in the column name.
			titleList.add(StringEscapeUtils.escapeSql(t02_tp_disp_rst.getDispname()) );
		}
		return titleList;
    }

    /**
     * 结果查看
     * @param actionMapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */
	public ActionForward performTpla_backexec_result_ViewDo(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		request.getSession();
		String tplakey = "";
		String taskkey = request.getParameter("taskkey");;
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) this.context.getBean("t02_tp_bas_infDAO");;
		AvpCacheMgr avpCm = (AvpCacheMgr) this.context.getBean("avpCm");
		ParmHtmlUtils pu = (ParmHtmlUtils) this.context.getBean("parmUtils");
		I_DataChange dataChange = (I_DataChange) this.context
		.getBean("dataChange");
		DefaultOutput dop = (DefaultOutput) this.context
		.getBean("defaultOutput");
		new T02_tp_bas_inf();
		List t02_tp_bas_infList = null;
		I_DatabaseQuery dbqueryexec=null;
		ArrayList allRsltList = new ArrayList();
		T02_tp_bas_inf bas_inf= null;
		ArrayList rsltList = null;
		ArrayList disList =null;
		String sql= "";
		AvpTplaPageBean pageBean = null;
		String rsltPageHtmlStr = "";
		String rsltHtmlStr = "";
		AvpTplaSessionBean sessionBean = null;
		String sessionId = null;
		new CompUtil();
		String url=null;
		try {
			url = request.getContextPath() + "/avp"
			+ actionMapping.getPath() + ".do";

			AvpTplaDto avpTplaVo = null;

			pageBean = pu.getAvpTplaPageBean(request);

			sessionId = pageBean.getTpla_sessionId();
			// An empty session id starts a new template session. A new-search flag of "1" first
			// clears every existing template session.
			if (sessionId.equals("")) {
				// 新建session
				if( pageBean.getNewsearchflag().equals("1") )
					pu.clrAllAvpSession(request);
				sessionBean = new AvpTplaSessionBean();
				tplakey = pageBean.getTplakey();
				sessionId = pu.getNewSessionId(tplakey);
				pageBean.setTpla_sessionId(sessionId);

				sessionBean.setTplakey(tplakey);
				sessionBean.setFast_qry(pageBean.getFast_qry());
				sessionBean.setTaskkey(taskkey);

			} else {
				// session存在,且与pageBean的标识一致
				sessionBean = compUtil.getTplaSessionBean(request,
						sessionId);
				// A reused session keeps the template and task it was opened with, ignoring the
				// request's taskkey.
				tplakey = sessionBean.getTplakey();
				taskkey = sessionBean.getTaskkey();
			}
			// 任务标识拼入表名，只允许字母、数字和下划线
			if( taskkey != null && !taskkey.matches("\\w*") )
				throw new IllegalArgumentException("invalid taskkey");
			sql = new StringBuilder( "select * from  tmp_avp_" ).append(taskkey).toString();

			avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			bas_inf = avpTplaVo.getT02_tp_bas_inf();

			//取得输出列名列表
			allRsltList.add(avpTplaVo.getTitleList());

			ArrayList<T02_tp_exec_qry> sqllist = avpTplaVo.getQryList();
			// Every query of the template is pointed at the task's result table, so results are
			// read from the stored task output.
			for( T02_tp_exec_qry exec :sqllist)
				exec.setExecsql(sql);;

			// Stays 0 when the template is not paged.
			int currPage = 0;
			int pageSize = NumberUtils.toInt( bas_inf.getPagerecnum(), 10);
			if( bas_inf.getIspage().equals("1") ){
				// A new query always restarts at page 1. Only a page-turn request takes the page
				// from the request; any other request reuses the page stored in the session.
				if( pageBean.getNew_qry_flag().equals("1")){
					currPage = 1;
					pageBean.setCurrPage("1");
					sessionBean.setCurrPage("1");
				}
				else{
					if( pageBean.getWherefrom().equals("trunpage") ){
						currPage = pageBean.getCurrPageInt();
						sessionBean.setCurrPage(pageBean.getCurrPage());
					}
					else{
						currPage = sessionBean.getCurrPageInt();
					}
				}
			}
			String fast_qry = "0"; //新查询
			rsltList = getQryResult(avpTplaVo, null ,
					bas_inf.getQuerytype(),currPage, this.intPageSize, fast_qry );

			//脱敏处理
			String userSecretLevel = this
			.getAuthBean(request).getAuthToken().getT00_user().getSecretlevel();
			this.desensitize.desensitize(userSecretLevel, avpTplaVo.getDisList(), rsltList);

			int totalNum = 0;
			if( bas_inf.getIspage().equals("1") ){
				if( fast_qry.equals("1") ){
					rsltPageHtmlStr = getFastPageInfoStr(currPage, url, "");
				}
				else{	//普通查询
					// On page 1 the first element holds the total row count as a string and is
					// removed before display. Other pages use the total saved in the session, so
					// they rely on page 1 having been loaded first.
					if( currPage == 1 && rsltList.size() >= 1){
						totalNum = NumberUtils.toInt( (String)rsltList.get(0));
						sessionBean.setTotalRow(totalNum);
						rsltList.remove(0);
					}
					else{
						totalNum = sessionBean.getTotalRow();
					}
					setIntPageSize(pageSize);
					rsltPageHtmlStr = getPageInfoStr( totalNum, currPage,
							url, "" );
				}
			}
	     	// Column values are mapped for display, including the jump links defined by the
	     	// template.
	     	disList = dataChange
					.getDispListOfList( avpTplaVo.getDisList(), rsltList,
									avpTplaVo.getJumpMap(),
									avpTplaVo.getJumpCondMap());
			allRsltList.addAll(disList);
			String dataHtmlStr = dop.getRsltBodyHtmlStr(allRsltList,
					avpTplaVo.getAlignList(),
					bas_inf.getRsltdisptype(), true);
			// The result body and the paging bar are combined into one HTML string for the page.
			rsltHtmlStr = dop.getResultHtml(dataHtmlStr, rsltPageHtmlStr);
			request.setAttribute("rsltHtmlStr", rsltHtmlStr);
			request.setAttribute("title", bas_inf.getTplaname() );

		} catch (Exception e) {
			e.printStackTrace();
			errors.add("org.apache.struts.action.GLOBAL_MESSAGE",
					new ActionMessage("error.common", e.getMessage()));
			this.saveMessages(request, errors);
			return actionMapping.findForward("failure");
		} finally {
			// The session bean is saved back in every case, so the page and total kept for the
			// next page-turn survive a failed request.
			try {
				request.setAttribute("hideCondHtmlStr", pu.getHideCondHtmlStr(pageBean));
				compUtil.setTplaSessionBean(request, sessionId,
						sessionBean);

				request.setAttribute("id", pageBean
						.getTpla_sessionId());
			} catch (IOException e) {
				e.printStackTrace();
			}

			// The lists can be cleared here because the HTML has already been built as a string.
			cleanList( rsltList );
			cleanList( disList );
			cleanList( allRsltList );
		}
		return actionMapping.findForward("success");
	}
}
