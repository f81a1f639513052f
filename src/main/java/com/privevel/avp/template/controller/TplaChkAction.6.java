package com.privevel.avp.template.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.common.AvpCacheMgr;
import com.privevel.avp.common.AvpPageUtils;
import com.privevel.avp.params.ParmHtmlUtils;
import com.privevel.avp.results.DefaultOutput;
import com.privevel.avp.template.dao.T02_tp_logDAO;
import com.privevel.avp.template.dto.AvpTplaDto;
import com.privevel.avp.template.dto.T02_tp_log;
import com.privevel.common.Authorization;
import com.privevel.common.db.common.GroupCondBean;
import com.privevel.common.db.results.I_DataChange;
import com.privevel.common.download.dto.T18_download;
import com.privevel.common.download.services.impl.AvpDownloadService;
import com.privevel.common.util.DateUtils;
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

/**
 * Struts action with three handlers: a grouped statistics query, an export of a record range, and
 * a download request that is saved for approval. Each handler first looks up the template session
 * bean and stops with "failure" if it is missing.
 */
public class TplaChkAction extends AvpBaseAction {
	/**
	 * 查询页面查询结果处理（按条件统计、分组查询）
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public ActionForward performGetTpla_stat_rslt(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response){
		ActionErrors ae = new ActionErrors();
		AvpTplaSessionBean tpb=null;
		String rName = "success";
		String tplakey = null;
		String sessionId = null;
		String[] groupCond = null;
		String[] sumCond = null;
		String[] stat_modes = null;
		String is_count_all = null;
		long beginTime=System.currentTimeMillis();//开始时间
		ArrayList rsltList = null;
		ArrayList allRsltList = new ArrayList();
		ArrayList disList = null;
		try{
			/*	获取所需组件	*/
			AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
			ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
			I_DataChange dataChange = (I_DataChange) context.getBean("dataChange");
			DefaultOutput dop = (DefaultOutput) context.getBean("defaultOutput");
			AvpTplaPageBean pageBean=pu.getAvpTplaPageBean(request);

			/*	按条件统计查询执行过程	*/
			sessionId=pageBean.getTpla_sessionId();
			tpb=compUtil.getTplaSessionBean(request, sessionId);
			if(tpb==null){
				ae.add(
						org.apache.struts.action.ActionErrors.GLOBAL_MESSAGE,
						new ActionMessage("error.common",
								"打开的窗口数太多，请关闭本窗口！！！"));
				saveMessages(request, ae);
				return mapping.findForward("failure");
			}
			tplakey = tpb.getTplakey();
			groupCond = (String[]) request.getParameterValues("grp_sel");//获得分组条件
			sumCond   = (String[]) request.getParameterValues("stat_sel");//获得统计条件
			stat_modes= (String[]) request.getParameterValues("stat_mode");
			is_count_all = request.getParameter("is_count_all");
			// The chosen grouping and statistics options are kept on the session bean, which is
			// written back only at the end of the success path.
			tpb.setGroupCond(groupCond);
			tpb.setSumCond(sumCond);
			tpb.setStat_modes(stat_modes);
			tpb.setIs_count_all(is_count_all);

			AvpTplaDto avpTplaVo=avpCm.getAvpTplaDto(tplakey);
			/*	按条件统计条件、查询条件选项获得	*/
			HashMap selColMap=avpTplaVo.getSelColMap();//查询条件项映射表
			HashMap selGrpMap=AvpPageUtils.getSelDispMap(selColMap, groupCond);//获得分组显示选项
			HashMap selSumMap=AvpPageUtils.getSelDispMap(selColMap, sumCond);//获得统计显示选项
			HashMap inputVoMap=tpb.getCondMap();
			request.setAttribute("labelStr",avpTplaVo.getT02_tp_bas_inf().getTplaname());//标识字符串

			/*	按条件统计、分组查询实现	*/
			GroupCondBean gcb = new GroupCondBean();
			gcb.setIs_count_all(is_count_all);
			gcb.setSelGrpMap(selGrpMap);
			gcb.setSelSumMap(selSumMap);
			gcb.setStat_modes(stat_modes);
			// The title row goes in first, so the rendered table has the header as row 0 and the
			// data rows after it.
			allRsltList.add(dataChange.getStatTitleList(gcb));//按条件统计结果列名（中文）
			rsltList=getQryStatResult(avpTplaVo,gcb,addFixedValMap(request,inputVoMap));//按条件统计查询

			/*	获得查询结果，对其中的指标列、属性列进行脱敏处理	*/
			String userSecretLevel = getAuthBean(request).getAuthToken().getT00_user().getSecretlevel();
			// Masking runs on the raw result before the display conversion, so both the page and
			// any later export only ever see masked values.
			desensitize.desensitize(userSecretLevel, avpTplaVo.getDisList(), rsltList);

			// The end time is taken before logging and HTML building, so the logged time covers
			// only the query and the masking.
			long endTime=System.currentTimeMillis();//结束时间

			//记录查询日志
			Authorization auth=this.getAuthorization(request);
			T02_tp_logDAO t02_tp_logDAO=(T02_tp_logDAO) context.getBean("t02_tp_logDAO");
			T02_tp_log t02_tp_log=new T02_tp_log();
			t02_tp_log.setTplakey(tplakey);
			t02_tp_log.setTplaname(avpTplaVo.getT02_tp_bas_inf().getTplaname());
			t02_tp_log.setUsername(auth.getT00_user().getUsername());
			t02_tp_log.setRealname(auth.getT00_user().getRealname());
			t02_tp_log.setAccaddr(auth.getIpAddress());
			t02_tp_log.setQrydtt(DateUtils.getCurrTime());
			// The logged condition combines the input conditions with the labels of the chosen
			// statistics and grouping columns.
			t02_tp_log.setQrycond(getInputLogStr(avpTplaVo.getCondList(),inputVoMap)+",统计["+getStatStr(selSumMap)+"],分组["+getStatStr(selGrpMap)+"]");
			t02_tp_log.setQrytype("3");//按条件统计查询
			// A statistics query has no record range, so both bounds are logged as "0".
			t02_tp_log.setBeginrecno("0");
			t02_tp_log.setEndrecno("0");
			// Integer division truncates to whole seconds, for example 1999 ms is logged as "1".
			t02_tp_log.setExectime((endTime-beginTime)/1000+"");
			 HashMap<String,String> qrysqlMap=getQrySql(avpTplaVo, request,inputVoMap);
			t02_tp_log.setQrysql(qrysqlMap.get("qrysql"));
			t02_tp_log.setAddqrysql(qrysqlMap.get("addqrysql"));
			t02_tp_logDAO.insertT02_tp_log(sqlMap, t02_tp_log);

			disList=dataChange.getDispListOfList(dataChange.getStatDispList(gcb),rsltList);
			allRsltList.addAll(disList);

			String dataHtmlStr=dop.getRsltBodyHtmlStr(allRsltList,dataChange.getStatAlignList(gcb),"1", true);//数据集字符串
			String rsltHtmlStr = dop.getResultHtml(dataHtmlStr,"");//查询结果字符串
			request.setAttribute("rsltHtmlStr",rsltHtmlStr);

			String hideCondHtmlStr = pu.getHideCondHtmlStr(pageBean);
			request.setAttribute("hideCondHtmlStr",hideCondHtmlStr);//隐藏域

			String cmdExport="<input type='button' value='导 出' onClick=\"avpDoSubmit('tpla_stat_export.do')\" >";
			// The export button is offered only when isCanExport allows it.
			if(isCanExport(request))request.setAttribute("cmdExport",cmdExport);
			// This is reached only when every step above succeeded. A failure leaves the stored
			// session bean as it was.
			compUtil.setTplaSessionBean(request, sessionId, tpb);
		}catch(Exception e){
			ae.add(org.apache.struts.action.ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.common",e.getMessage()));
			saveMessages(request, ae);
			rName="failure";
		}finally{
			// The HTML has already been rendered to strings, so the lists can be cleared without
			// affecting the page.
			cleanList(rsltList);
			cleanList(disList);
			cleanList(allRsltList);
		}
		return mapping.findForward(rName);
	}

	/**
	 * 按记录号范围导出查询结果
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public ActionForward performGetTpla_export_rslt(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response){
		ActionErrors ae = new ActionErrors();
		AvpTplaSessionBean tpb=null;
		String rName = "exportfile";
		String tplakey = null;
		String sessionId = null;
		// NumberUtils.toInt returns 1 for a null or non-numeric value, so a blank begin and end
		// both become 1, which is a one-row range.
		int beginNo=NumberUtils.toInt(((TplaChkActionForm) form).getBegin_no(),1);
		int endNo  =NumberUtils.toInt(((TplaChkActionForm) form).getEnd_no(),1);
		ArrayList rsltList = null;
		try{

			/*	获取所需组件	*/
			AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
			ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
			I_DataChange dataChange = (I_DataChange) context.getBean("dataChange");
			AvpTplaPageBean pageBean=pu.getAvpTplaPageBean(request);

			/*	导出执行过程	*/
			sessionId=pageBean.getTpla_sessionId();
			tpb=compUtil.getTplaSessionBean(request, sessionId);
			if(tpb==null){
				ae.add(
						org.apache.struts.action.ActionErrors.GLOBAL_MESSAGE,
						new ActionMessage("error.common",
								"打开的窗口数太多，请关闭本窗口！！！"));
				saveMessages(request, ae);
				return mapping.findForward("failure");
			}
			tplakey = tpb.getTplakey();
			AvpTplaDto avpTplaVo=avpCm.getAvpTplaDto(tplakey);
			HashMap inputVoMap=tpb.getCondMap();
			String[] sort_cond = tpb.getSort_cond();
			ArrayList allRsltList=new ArrayList();
			allRsltList.add(avpTplaVo.getTitleList());

			//执行查询
			long beginTime=System.currentTimeMillis();//开始时间
			// The range is taken exactly as parsed from the form, with the template's query type
			// and the stored sort order.
			rsltList = getQryResultByRecNo(avpTplaVo,addFixedValMap(request,inputVoMap),sort_cond,avpTplaVo.getT02_tp_bas_inf().getQuerytype(),beginNo,endNo);

			/*	获得查询结果，对其中的指标列、属性列进行脱敏处理	*/
			String userSecretLevel = getAuthBean(request).getAuthToken().getT00_user().getSecretlevel();
			desensitize.desensitize(userSecretLevel, avpTplaVo.getDisList(), rsltList);

			long endTime=System.currentTimeMillis();//结束时间
			//记录日志
			Authorization auth=this.getAuthorization(request);
			T02_tp_logDAO t02_tp_logDAO=(T02_tp_logDAO) context.getBean("t02_tp_logDAO");
			T02_tp_log t02_tp_log=new T02_tp_log();
			t02_tp_log.setTplakey(avpTplaVo.getT02_tp_bas_inf().getTplakey());
			t02_tp_log.setTplaname(avpTplaVo.getT02_tp_bas_inf().getTplaname());
			t02_tp_log.setUsername(auth.getT00_user().getUsername());
			t02_tp_log.setRealname(auth.getT00_user().getRealname());
			t02_tp_log.setAccaddr(auth.getIpAddress());
			t02_tp_log.setQrydtt(DateUtils.getCurrTime());
			t02_tp_log.setQrycond(getInputLogStr(avpTplaVo.getCondList(),inputVoMap)+" ");
			t02_tp_log.setQrytype("2");//导出查询
			t02_tp_log.setBeginrecno(beginNo+"");
			t02_tp_log.setEndrecno(endNo+"");
			t02_tp_log.setExectime((endTime-beginTime)/1000+"");
			HashMap<String,String> qrysqlMap=getQrySql(avpTplaVo, request,inputVoMap);
			t02_tp_log.setQrysql(qrysqlMap.get("qrysql"));
			t02_tp_log.setAddqrysql(qrysqlMap.get("addqrysql"));
			t02_tp_logDAO.insertT02_tp_log(sqlMap, t02_tp_log);

			ArrayList disList=dataChange.getDispListOfList(avpTplaVo.getDisList(),rsltList);
			allRsltList.addAll(disList);
			// A random six-digit suffix keeps repeated exports of one template apart, for example
			// model_<tplakey>_483920.xls.
			String fileName="model_"+tplakey+"_"+RandomStringUtils.randomNumeric(6)+".xls";
			HashMap<String,String> tagHash=new HashMap<String,String>();
			tagHash.put("#tplaname#", avpTplaVo.getT02_tp_bas_inf().getTplaname());
			// These attributes drive the "exportfile" forward, which fills the tpla.htm template
			// and replaces #tplaname# with the template name.
			request.setAttribute("hugeRsltFlag", "1");
			request.setAttribute("templateFileName", "tpla.htm");//导出的模板文件名称
			request.setAttribute("targetFileName",fileName);//导出的文件
			request.setAttribute("tagHash",tagHash);
			// allRsltList is handed to the view for rendering, so only rsltList is cleared in
			// finally.
			request.setAttribute("tagList",allRsltList);
			request.setAttribute("tplakey",tplakey);
		}catch(Exception e){
			ae.add(org.apache.struts.action.ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.common",e.getMessage()));
			saveMessages(request, ae);
			rName="failure";
		}finally{
			cleanList(rsltList);
		}
		return mapping.findForward(rName);

	}

	/**
	 * 提交数据下载请求
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward performGetTpla_export_audit_rslt(
			ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		ActionErrors ae = new ActionErrors();
		AvpTplaSessionBean tpb=null;
		String rName = "success";
		String tplakey = null;
		String sessionId = null;
		int beginNo=NumberUtils.toInt(((TplaChkActionForm) form).getBegin_no(),1);
		int endNo  =NumberUtils.toInt(((TplaChkActionForm) form).getEnd_no(),1);
		ArrayList rsltList = null;
		// 报文任务信息
		T18_download t18_download = new T18_download();
		// 报文参数信息
		ArrayList<HashMap<String, String>> paraList = new ArrayList<HashMap<String, String>>();
		// 报文标识信息
		HashMap<String, String> factMap = new HashMap<String, String>();
		// 参数集合
		HashMap<String, String> paraMap = new HashMap<String, String>();
		try{
			/*	获取所需组件	*/
			AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
			ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
			AvpDownloadService avp = (AvpDownloadService)context.getBean("avpDownloadService");
			AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);

			sessionId = pageBean.getTpla_sessionId();
			tpb = compUtil.getTplaSessionBean(request, sessionId);
			if (tpb == null) {
				ae.add(org.apache.struts.action.ActionErrors.GLOBAL_MESSAGE,
						new ActionMessage("error.common",
						"打开的窗口数太多，请关闭本窗口！！！"));
				saveMessages(request, ae);
				return mapping.findForward("failure");
			}
			tplakey = tpb.getTplakey();
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			HashMap inputVoMap = tpb.getCondMap();
			String[] sort_cond = tpb.getSort_cond();
			// Both values are parsed even when an explicit range was given. A non-numeric page or
			// page size throws, and the catch block turns that into "failure".
			int currpage = Integer.parseInt(pageBean.getCurrPage());
			int pagenum = Integer.parseInt(avpTplaVo.getT02_tp_bas_inf().getPagerecnum());
			// 未指定记录范围时，按当前页计算
			if (StringUtils.isEmpty(((TplaChkActionForm) form).getBegin_no())
					&& StringUtils.isEmpty(((TplaChkActionForm) form).getEnd_no())) {
				beginNo = (currpage-1)*pagenum +1;
				endNo   = currpage * pagenum;
			}

			// 任务信息
			String dloadkey = "D"+ DateUtils.getCurrDate().replaceAll("-", "") + this.getSequenceNextVal("T18_download__KEY");
			String dloadname = "查证模型_" + tplakey + "_" + DateUtils.getCurrDate().replaceAll("-", "");
			t18_download.setDloadkey(dloadkey);
			t18_download.setDloadname(dloadname);
			t18_download.setDloadtype("101");
			t18_download.setMinnum(String.valueOf(beginNo));
			t18_download.setMaxnum(String.valueOf(endNo));
			t18_download.setPagenum(avpTplaVo.getT02_tp_bas_inf().getPagerecnum());
			t18_download.setAuditstat("1"); // 审核状态
			t18_download.setAppname(this.getAuthorization(request).getT00_user().getUsername()); // 申请人
			t18_download.setApptime(DateUtils.getCurrTime()); // 申请日期
			t18_download.setAppdesc(((TplaChkActionForm) form).getAppdesc());

			// 标识信息
			// 请求方标识
			factMap.put("businesskey", "101");
			// 系统日期
			factMap.put("statisticdate", DateUtils.getCurrDate());
			// 申请人
			factMap.put("creatuser", this.getAuthorization(request).getT00_user().getUsername());
			// 业务名称
			factMap.put("objkey", tplakey);
			// 业务说明
			factMap.put("objdes", dloadname);
			//任务类型
			factMap.put("tasktype", "AWP100");


			// 参数信息
			// 查询系统连接字符串""--1
			paraMap.put("para_code", "dbquery");
			paraMap.put("subnum", "");
			paraMap.put("para_val", avpTplaVo.getT02_tp_bas_inf().getQryconncd());
			paraList.add(paraMap);

			// 模板标识""--2
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "disquery_map");
			paraMap.put("subnum", "tplakey");
			paraMap.put("para_val", tplakey);
			paraList.add(paraMap);

			// 列标识""--3
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "disquery_map");
			paraMap.put("subnum", "outcolkey");
			paraMap.put("para_val", "");
			paraList.add(paraMap);
			// 展示属性"" ---4
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "disptype");
			paraMap.put("subnum", "");
			// disptype is sent as an empty string when the template has no selected column.
			if(avpTplaVo.existSelectColumn()){
				paraMap.put("para_val", avpTplaVo.getSelectColumn().getDisptype());
			}else{
				paraMap.put("para_val", "");
			}
			paraList.add(paraMap);

			// 查询顺序号""---5
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "t02_tp_exec_qry");
			paraMap.put("subnum", "tplakey");
			paraMap.put("para_val", tplakey);
			paraList.add(paraMap);

			// 记录状态 ---6
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "t02_tp_exec_qry");
			paraMap.put("subnum", "recstat");
			paraMap.put("para_val", "1");
			paraList.add(paraMap);
			// 主查询标示---7
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "t02_tp_exec_qry");
			paraMap.put("subnum", "ismainquery");
			paraMap.put("para_val", "");
			paraList.add(paraMap);

			// 执行顺序""---8
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "t02_tp_exec_qry");
			paraMap.put("subnum", "execseq");
			paraMap.put("para_val", "");
			paraList.add(paraMap);

			// 用户标识""---9
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "username");
			paraMap.put("subnum", "");
			paraMap.put("para_val", this.getAuthorization(request).getT00_user().getUsername());
			paraList.add(paraMap);

			// 模板编号""---10
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "tplakey");
			paraMap.put("subnum", "");
			paraMap.put("para_val", tplakey);
			paraList.add(paraMap);

			// 任务与查询的条件
			Set set = inputVoMap.entrySet();
			Iterator it = set.iterator();
			while (it.hasNext()) {
				Map.Entry input = (Map.Entry) it.next();
				// A new map is needed for every entry because paraList keeps references. Reusing
				// one map would make every entry show the last condition. An empty condition map
				// adds no entries, and a non-String key or value throws ClassCastException, which
				// ends in "failure".
				paraMap = new HashMap();
				paraMap.put("para_code", "inputVoMap");
				paraMap.put("subnum", (String) input.getKey());
				paraMap.put("para_val", (String) input.getValue());
				paraList.add(paraMap);
			}
			// 排序实体
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "sort_cond");
			paraMap.put("subnum", "");
			// Arrays.toString gives "[a, b]", and stripping brackets and whitespace leaves "a,b".
			// A null sort_cond becomes the text "null".
			paraMap.put("para_val", Arrays.toString(sort_cond).replaceAll("[\\[\\]\\s]", ""));
			paraList.add(paraMap);

			// 开始记录与结束记录
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "beginNo");
			paraMap.put("subnum", "");
			paraMap.put("para_val", String.valueOf(beginNo));
			paraList.add(paraMap);
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "endNo");
			paraMap.put("subnum", "");
			paraMap.put("para_val", String.valueOf(endNo));
			paraList.add(paraMap);

			// 用户密级
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "userSecretLevel");
			paraMap.put("subnum", "");
			paraMap.put("para_val", this.getAuthBean(request).getAuthToken()
					.getT00_user().getSecretlevel());
			paraList.add(paraMap);

			// 模板名称
			paraMap = new HashMap<String, String>();
			paraMap.put("para_code", "tplaname");
			paraMap.put("subnum", "");
			paraMap.put("para_val", avpTplaVo.getT02_tp_bas_inf().getTplaname());
			paraList.add(paraMap);

			// 保存下载实体到表里
			avp.save(sqlMap, factMap, paraList, t18_download);
			request.setAttribute("showMsg","数据下载审请已提交，请提示相关领导审批");
			// The incoming flag is echoed back so that the result page can tell how it was
			// reached.
			request.setAttribute("export_audit_flag",request.getParameter("export_audit_flag"));
		}catch(Exception e){
			e.printStackTrace();
			ae.add(org.apache.struts.action.ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.common",e.getMessage()));
			saveMessages(request, ae);
			rName="failure";
		}finally{
			cleanList(rsltList);
		}
		return mapping.findForward(rName);
	}
}
