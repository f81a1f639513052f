package com.privevel.avp.template.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.common.AvpCacheMgr;
import com.privevel.avp.params.InputButtonHtml;
import com.privevel.avp.params.ParmHtmlUtils;
import com.privevel.avp.template.dao.T02_tp_bas_infDAO;
import com.privevel.avp.template.dto.AvpTplaDto;
import com.privevel.avp.template.dto.T02_tp_bas_inf;
import com.privevel.common.OperateLog;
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
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Struts action that turns a verification template query into a background download task instead
 * of running it in the request.
 */
public class TplaChkAction extends AvpBaseAction {

	/***
	 * 查证模型后台执行主方法
	 * 主要功能:
	 * 获得查询条件,并生成后台执行的下载任务
	 * 按照查询条件生成html形式的条件
	 * 生成命令条命令bar菜单
	 */
	public ActionForward performTpla_chk_main_backexecDo(
			ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {
		ActionErrors errors = new ActionErrors();
		AvpTplaSessionBean sessionBean=null;
		String cmdHtmlStr=null;
		String condHtmlStr=null;
		boolean isDisableCmd=true;//判读command 是否有效
		T02_tp_bas_inf bas_inf=null;
		String tplakey = null;
		String sessionId = null;
		String fast_qry=null;
		boolean isQryData=false;//新查询、翻页或跳转结果页时为true
		ArrayList allRsltList=new ArrayList();//所有返回的结果集
		ArrayList rsltList=null;//每一个结果集
		ArrayList disList=null;//结果集对应的所有disp_dto
		
		OperateLog operatelog = (OperateLog)context.getBean("operatelog");
		String actionPath = request.getContextPath()+"/avp"+actionMapping.getPath()+".do";
		AvpCacheMgr avpCm=(AvpCacheMgr)context.getBean("avpCm");
		ParmHtmlUtils pu=(ParmHtmlUtils)context.getBean("parmUtils");
		AvpDownloadService avp= (AvpDownloadService) context.getBean("avpDownloadService");
		//附加新增的dao
		T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
	
		T01_db_linkDAO t01_db_linkDAO = (T01_db_linkDAO) context.getBean("t01_db_linkDAO");
		
		//定义附加的IDTO
		T02_tp_bas_inf currentT02_tp_bas_inf = new T02_tp_bas_inf();
		AvpTplaPageBean pageBean=null;
		
		ArrayList<HashMap<String,String>> paraList = new ArrayList<HashMap<String,String>>();
		HashMap<String,String> factMap = new HashMap<String,String>();
		HashMap<String,String> paraMap = new HashMap<String,String>();
		
		try {
			pageBean=pu.getAvpTplaPageBean(request);
			
			request.setAttribute("currPage", pageBean.getCurrPage());
			sessionId = pageBean.getTpla_sessionId();
			// An empty session id means no session bean exists yet. A new id is generated from the
			// template key and written back into the page bean.
			if (sessionId.equals("")) {// 尚无会话时新建会话bean
						// Switching to another query function first clears every AVP session.
						if (pageBean.getNewsearchflag().equals("1")) {// 切换查询功能时
							pu.clrAllAvpSession(request);
						}
						
						sessionBean = new AvpTplaSessionBean();
						
						tplakey = pageBean.getTplakey();
						sessionId = pu.getNewSessionId(tplakey);
						
						pageBean.setTpla_sessionId(sessionId);
						sessionBean.setTplakey(tplakey);
						sessionBean.setFast_qry(pageBean.getFast_qry());
			} else {
			
				// With an existing session, the template key comes from the stored session bean,
				// not from the request.
				sessionBean = compUtil.getTplaSessionBean(request,sessionId);
				tplakey = sessionBean.getTplakey();
			}
					
			
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);// 获得模型缓存对象信息(obj)
			bas_inf = avpTplaVo.getT02_tp_bas_inf();
			// Without a template key on the cached template, nothing is queued and the request
			// forwards to "failure2".
			if(bas_inf.getTplakey()==null || bas_inf.getTplakey().equals("")){
				return actionMapping.findForward("failure2");
			}
			HashMap inputVoMap=null;
	
			// A pressed query button rebuilds the condition map from the request and saves it in
			// the session. Otherwise the map saved earlier in the session is reused.
			if (pageBean.getNew_qry_flag().equals("1")) {// 只要是按下按钮将执行查询操作,重新生成inputVoMap
				inputVoMap = getInputMap(avpTplaVo.getCondList(), request);
				sessionBean.setCondMap(inputVoMap);
				sessionBean.setFast_qry(pageBean.getFast_qry());
			} else {
				inputVoMap = sessionBean.getCondMap();
				
			}
			String[] sort_cond=sessionBean.getSort_cond();
			fast_qry=sessionBean.getFast_qry();
			int pageType=3;
			//确定页面显示格式
			if(NumberUtils.toInt(bas_inf.getPagetype(), 1)==1){
				if(pageBean.getWherefrom().equals("trunpage") || pageBean.getJump_rslt_flag().equals("1")){
					pageType=2;
				}else{
					pageType=1;
				}
			}
			
			//主模板
			String labelStr=pu.getTitleHtmlStr(bas_inf.getTplaname(), pageType);
			request.setAttribute("labelStr", labelStr);
			// Condition HTML is built only for pageType 1 and 3. The custom action HTML below is
			// built only for 2 and 3.
			if(pageType==1 || pageType==3){
				condHtmlStr = pu.getCondHtmlStr(getInputHtmlTest_exec(request,avpTplaVo.getCondList(), inputVoMap,bas_inf.getRsltdisptype(),bas_inf.getBackexec(),false),
												bas_inf.getCondtype(), bas_inf.getCondnum(), avpTplaVo.getCondList());  //针对查询条件的显示类型
				request.setAttribute("condHtmlStr", condHtmlStr);			
			}
			

				if ((pageBean.getNew_qry_flag().equals("1") && NumberUtils.toInt(request.getParameter("jump_cond_flag"))==0)
						|| pageBean.getWherefrom().equals("trunpage")
						|| pageBean.getJump_rslt_flag().equals("1")) {
					
					isQryData=true;
					
			}
			
			//生成任务执行机构
				//设定执行参数
				
				factMap.put("businesskey", "301");
				factMap.put("statisticdate", DateUtils.getCurrDate());
				factMap.put("creatuser", getAuthorization(request).getT00_user().getUsername());
				factMap.put("objkey", tplakey);
				factMap.put("objdes", "查证模型_"+tplakey+"_"+DateUtils.getCurrDate().replaceAll("-", ""));
				factMap.put("tasktype", "AWP300");
				
				// Every parameter row holds para_code, subnum and para_val. Rows sharing a
				// para_code are told apart by subnum, so each row needs its own new map.
				paraMap.put("para_code","dbquery");
				paraMap.put("subnum","");
				paraMap.put("para_val", avpTplaVo.getT02_tp_bas_inf().getQryconncd());
				paraList.add(paraMap);
				
	
				// map传递查询的条件数据
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","disquery_map");
				paraMap.put("subnum","tplakey");
				paraMap.put("para_val",tplakey);
				paraList.add(paraMap);
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","disquery_map");
				paraMap.put("subnum","outcolkey");
				paraMap.put("para_val","");
				paraList.add(paraMap);
				

				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","disptype");
				paraMap.put("subnum","");
				if(avpTplaVo.existSelectColumn()){
					paraMap.put("para_val",avpTplaVo.getSelectColumn().getDisptype());
				}else{
					paraMap.put("para_val","");
				}
				paraList.add(paraMap);
				
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","t02_tp_exec_qry");
				paraMap.put("subnum","tplakey");
				paraMap.put("para_val",tplakey);
				paraList.add(paraMap);
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","t02_tp_exec_qry");
				paraMap.put("subnum","recstat");
				paraMap.put("para_val","1");
				paraList.add(paraMap);
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","t02_tp_exec_qry");
				paraMap.put("subnum","ismainquery");
				paraMap.put("para_val","");
				paraList.add(paraMap);
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","t02_tp_exec_qry");
				paraMap.put("subnum","execseq");
				paraMap.put("para_val","");
				paraList.add(paraMap);
				
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","tplakey");
				paraMap.put("subnum","");
				paraMap.put("para_val",tplakey);
				paraList.add(paraMap);
				
				Set<?> set;
				Iterator<?> it;
				Map.Entry input;
				set = inputVoMap.entrySet();
				it = set.iterator();
				// Each query condition becomes its own parameter row, with the condition key as
				// subnum. A key or value that is not a String throws ClassCastException here,
				// which ends in the "failure" forward.
				while (it.hasNext()) {
					input = (Map.Entry) it.next();
					paraMap = new HashMap<String,String>();
					paraMap.put("para_code","inputVoMap");
					paraMap.put("subnum",(String) input.getKey());
					paraMap.put("para_val",(String) input.getValue());
					paraList.add(paraMap);
				}
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","sort_cond");
				paraMap.put("subnum","");
				// Arrays.toString gives bracketed, comma-space text, which is then stripped of
				// brackets and all whitespace, so {"c1","c2"} becomes "[c1, c2]" and then "c1,c2".
				// Spaces inside an element are removed as well, and a null array becomes "null".
				paraMap.put("para_val",Arrays.toString(sort_cond).replaceAll("[\\[\\]\\s]", ""));
				paraList.add(paraMap);
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","userSecretLevel");
				paraMap.put("subnum","");
				paraMap.put("para_val", getAuthBean(request).getAuthToken().getT00_user().getSecretlevel());
				paraList.add(paraMap);
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","tplaname");
				paraMap.put("subnum","");
				paraMap.put("para_val",avpTplaVo.getT02_tp_bas_inf().getTplaname());
				paraList.add(paraMap);
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","tablespace");
				paraMap.put("subnum","");
				// The tablespace here and the database user further down both come from the db
				// link of the template's query connection.
				paraMap.put("para_val",t01_db_linkDAO.getT01_db_link_tspace(sqlMap,avpTplaVo.getT02_tp_bas_inf().getQryconncd()).getItablespace());
				paraList.add(paraMap);
				
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","auth");
				paraMap.put("subnum","username");
				paraMap.put("para_val",getAuthorization(request).getT00_user().getUsername());
				paraList.add(paraMap);
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","auth");
				paraMap.put("subnum","realname");
				paraMap.put("para_val",getAuthorization(request).getT00_user().getRealname());
				paraList.add(paraMap);
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","auth");
				paraMap.put("subnum","address");
				paraMap.put("para_val",getAuthorization(request).getIpAddress());
				paraList.add(paraMap);
				
				
				paraMap = new HashMap<String,String>();
				paraMap.put("para_code","dbuser");
				paraMap.put("subnum","");
				paraMap.put("para_val",t01_db_linkDAO.getT01_db_link_tspace(sqlMap,avpTplaVo.getT02_tp_bas_inf().getQryconncd()).getDbuser());
				paraList.add(paraMap);
				
				// The download key is "D", then the current date with its dashes removed, then the
				// next value of the T18_download__KEY sequence.
				String dloadkey = "D"+DateUtils.getCurrDate().replaceAll("-", "")+getSequenceNextVal("T18_download__KEY");
				// A download task is saved on every call that reaches this point, whatever
				// isQryData holds.
				avp.save(sqlMap,factMap,paraList,dloadkey);
			
			cmdHtmlStr=pu.getCmdHtmlStr(sessionId,pageType,
					bas_inf.getRsltmode(),pageBean.getPop_win_flag(),isDisableCmd);
			request.setAttribute("cmdHtmlStr", cmdHtmlStr);					
			if(pageType==2 || pageType==3){
				Map cusActionHtmlMap=pu.getCUSActionHtml(avpTplaVo,pageBean.getPop_win_flag(),isDisableCmd);
				request.setAttribute("up", cusActionHtmlMap.get("up"));
				request.setAttribute("down", cusActionHtmlMap.get("down"));
				request.setAttribute("script",cusActionHtmlMap.get("script"));
			}
			// Line breaks in the function description are turned into <br> so they show on the
			// page.
			bas_inf.setFundes(StringUtils.replace(bas_inf.getFundes(),"\n","<br>"));
			request.setAttribute("t02_tp_bas_inf", bas_inf);
			
			InputButtonHtml ibh = (InputButtonHtml) context.getBean("input_button");
			request.setAttribute("ishelp",ibh.getIs_help_button());
			
			//记录日志
			operatelog.writelog(this.getAuthorization(request), "210220", tplakey, bas_inf.getTplaname(), "1", "后台执行");
			request.setAttribute("show_message","后台执行任务已生成，请等待任务执行完毕，查看数据");
		} catch (Exception e) {
			e.printStackTrace();
			/**
			 * 出错时将对应模型的操作标记设置为"0"
			 */
			try {

				if (currentT02_tp_bas_inf.getTplakey()!=null && !"".equals(currentT02_tp_bas_inf.getTplakey())) {
					currentT02_tp_bas_inf.setTplastat("0");
					t02_tp_bas_infDAO.modifyT02_tp_bas_inf_tplastat(sqlMap, currentT02_tp_bas_inf);
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			} 
			errors.add(ActionErrors.GLOBAL_MESSAGE,new ActionMessage("error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		} finally {
			try {				
				request.setAttribute("hideCondHtmlStr",pu.getHideCondHtmlStr(pageBean));
				compUtil.setTplaSessionBean(request, sessionId, sessionBean);
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			cleanList(rsltList);
			cleanList(disList);
			cleanList(allRsltList);
			
		}
		
	
		return actionMapping.findForward("success");
	}
	
}
