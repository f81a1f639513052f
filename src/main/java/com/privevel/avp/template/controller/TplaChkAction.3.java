package com.privevel.avp.template.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.common.AvpCacheMgr;
import com.privevel.avp.params.InputButtonHtml;
import com.privevel.avp.params.ParmHtmlUtils;
import com.privevel.avp.results.DefaultOutput;
import com.privevel.avp.template.dao.T02_tp_bas_infDAO;
import com.privevel.avp.template.dao.T02_tp_logDAO;
import com.privevel.avp.template.dto.AvpTplaDto;
import com.privevel.avp.template.dto.T02_tp_bas_inf;
import com.privevel.avp.template.dto.T02_tp_log;
import com.privevel.avp.template.dto.T02_tp_show;
import com.privevel.common.Authorization;
import com.privevel.common.db.results.I_DataChange;
import com.privevel.common.util.DateUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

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
 * <p>Title:速查对象处理类 </p>
 * <p>Description: </p>
 */
public class TplaChkAction extends  AvpBaseAction{
	
	/**
	 * <p>核查测试</p>
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward performTpla_chk_main_test(ActionMapping mapping,
	ActionForm form,HttpServletRequest request,HttpServletResponse response){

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
		String url = request.getContextPath() + "/avp" + mapping.getPath() + ".do";
		AvpCacheMgr avpCm = (AvpCacheMgr)context.getBean("avpCm");
		ParmHtmlUtils pu = (ParmHtmlUtils)context.getBean("parmUtils");
		I_DataChange dataChange = (I_DataChange) context.getBean("dataChange");
		DefaultOutput dop = (DefaultOutput) context.getBean("defaultOutput");
	  	T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO");
	  	T02_tp_bas_inf currentT02_tp_bas_inf = new T02_tp_bas_inf();
		AvpTplaPageBean pageBean = null;
		try {
			pageBean = pu.getAvpTplaPageBean(request);
			request.setAttribute("currPage",pageBean.getCurrPage());
			sessionId = pageBean.getTpla_sessionId();
			// An empty session id marks a first entry: a new session bean is built from the page
			// parameters, and when newsearchflag is "1" all earlier AVP session data is cleared
			// first.
			if (sessionId.equals("")) {
				if(pageBean.getNewsearchflag().equals("1"))
					pu.clrAllAvpSession(request);
				sessionBean = new AvpTplaSessionBean();
				tplakey = pageBean.getTplakey();
		        sessionId = pu.getNewSessionId(tplakey);
		        pageBean.setTpla_sessionId(sessionId);
				sessionBean.setTplakey(tplakey);
				sessionBean.setFast_qry(pageBean.getFast_qry());
			} else {
				sessionBean = compUtil.getTplaSessionBean(request, sessionId);
				tplakey = sessionBean.getTplakey();
			}
			// 获取基本信息类
			AvpTplaDto  avpTplaVo = (AvpTplaDto)avpCm.getAvpTplaDto(tplakey);
			bas_inf = avpTplaVo.getT02_tp_bas_inf();
			// This return still runs the finally block, so the session bean is stored even though
			// nothing is rendered.
			if (bas_inf.getTplakey() == null  || bas_inf.getTplakey().equals(""))
				return mapping.findForward("failure2");

			HashMap inputVoMap = null;
			// 获得查询条件对象
			if (pageBean.getNew_qry_flag().equals("1")) {
				inputVoMap = getInputMap(avpTplaVo.getCondList(),request);
				sessionBean.setCondMap(inputVoMap);
				sessionBean.setFast_qry(pageBean.getFast_qry());
	        } else {
	        	inputVoMap = sessionBean.getCondMap();
	        }
	        fast_qry = sessionBean.getFast_qry();
	        // The default of 3 means condition and result on one page. An unparsable or missing
	        // pagetype counts as 1, the split layout, where paging or a jump back from the result
	        // shows part 2 and anything else shows part 1.
	        int pageType = 3;
	        //如果界面是查询界面，并且查询界面的页面分割，1构成，2输出，3整体
	        if(NumberUtils.toInt(bas_inf.getPagetype(),1)==1){
	        	//如果是翻页或者是从输出界面返回的，则显示输出界面
		        if(pageBean.getWherefrom().equals("trunpage")||pageBean.getJump_rslt_flag().equals("1")){
		        	pageType = 2;
				}
		        else{
		        	pageType =1;
		        }
	        }
	        String labelStr = pu.getTitleHtmlStr(bas_inf.getTplaname(),pageType);
	        request.setAttribute("labelStr",labelStr);
			if (pageType == 1 || pageType == 3){
	        	// 获得条件字符串
	        	condHtmlStr = pu.getCondHtmlStr(getInputHtmlTest_exec(request,avpTplaVo.getCondList(),inputVoMap,bas_inf.getRsltdisptype(),bas_inf.getBackexec(),true),bas_inf.getCondtype(),bas_inf.getCondnum(),avpTplaVo.getCondList());
				request.setAttribute("condHtmlStr",condHtmlStr);
	        }
	        // && binds tighter than ||, so data is queried for a new query whose jump_cond_flag
	        // parses to 0 (a missing parameter also gives 0), or for any page turn, or for a
	        // return from the result page.
	        if (pageBean.getNew_qry_flag().equals("1") &&  NumberUtils.toInt(request.getParameter("jump_cond_flag")) == 0
					   || pageBean.getWherefrom().equals("trunpage")
					   || pageBean.getJump_rslt_flag().equals("1")){
				isQryData = true;
			}
	        ArrayList showList = avpTplaVo.getShowList();
	        String showkey = null;
	        request.setAttribute("showList",showList);
	        boolean isshow = false;
	        if(showList !=null && showList.size()>0){
	        	isshow = true;
	        	// The show key comes from showkey, then from currshowkey, then from the first
	        	// configured show entry.
	        	showkey = request.getParameter("showkey");
		        if(StringUtils.isEmpty(showkey)){
		        	showkey = request.getParameter("currshowkey");
		        	if(StringUtils.isEmpty(showkey)){
		        		showkey = ((T02_tp_show)showList.get(0)).getShowkey();
		        	}
		        }
	        }
			int currPage = 0;
			// A non-numeric pagerecnum gives 10 rows per page.
			int pageSize = NumberUtils.toInt(bas_inf.getPagerecnum(), 10);
			String rsltPageHtmlStr = "";
			if (pageType == 2 || pageType==3){
				// Display type "3" leaves early with the blob result; the finally block still
				// saves the session and clears the lists.
				if(bas_inf.getRsltdisptype().equals("3")){
					request.setAttribute("htmlStr", getBlobRslt(avpTplaVo, inputVoMap));
					return mapping.findForward("clobpage");
				}
			    // The title row is always the first entry, so headers render even when no query
			    // ran.
			    allRsltList.add(avpTplaVo.getTitleList());
			    if (isQryData) {
					isDisableCmd = false;
			    	if (bas_inf.getIspage().equals("1")) {
						// currPage stays 0 when paging is off, so such queries are also logged by
						// the currPage <= 1 check below.
						if (pageBean.getNew_qry_flag().equals("1")) {
							// 新的查询
							currPage = 1;
							pageBean.setCurrPage("1");
							sessionBean.setCurrPage("1");
						} else {
							if (pageBean.getWherefrom().equals("trunpage")) {
								// 统翻页进入
								currPage = pageBean.getCurrPageInt();
								sessionBean.setCurrPage(pageBean.getCurrPage());
							} else {
								// 从结果返回的
								currPage = sessionBean.getCurrPageInt();
							}
						}
					}
			    	long beginTime = System.currentTimeMillis();
			    	// 查询数据库
			    	rsltList = getQryResult
			    		(avpTplaVo, addFixedValMap(request,inputVoMap), 
			    				bas_inf.getQuerytype(), currPage, pageSize, fast_qry);

			    	// Only the first page, or an unpaged query, is logged. The execution time uses
			    	// integer division, so 1999 ms is stored as "1".
			    	if(currPage<=1){
			    		long endTime = System.currentTimeMillis();
				    	// 做日志表
				    	Authorization auth =this.getAuthorization(request);
						T02_tp_logDAO t02_tp_logDAO = (T02_tp_logDAO)context.getBean("t02_tp_logDAO");
				    	T02_tp_log t02_tp_log = new T02_tp_log();
				    	t02_tp_log.setTplakey(bas_inf.getTplakey());
				    	t02_tp_log.setTplaname(bas_inf.getTplaname());
				    	t02_tp_log.setUsername(auth.getT00_user().getUsername());
				    	t02_tp_log.setRealname(auth.getT00_user().getRealname());
				    	t02_tp_log.setAccaddr(auth.getIpAddress());
				    	t02_tp_log.setQrydtt(DateUtils.getCurrTime());
				    	String inputStr = getInputLogStr(avpTplaVo.getCondList(), inputVoMap)+" ";
				    	t02_tp_log.setQrycond(inputStr);
				    	t02_tp_log.setQrytype("1");
				    	t02_tp_log.setBeginrecno("0");
				    	t02_tp_log.setEndrecno("0");
				    	t02_tp_log.setExectime((endTime-beginTime)/1000+"");
				        HashMap<String, String> qrysqlMap = getQrySql(avpTplaVo, request, inputVoMap);
				        t02_tp_log.setQrysql(qrysqlMap.get("qrysql"));
				        t02_tp_log.setAddqrysql(qrysqlMap.get("addqrysql"));
				    	t02_tp_logDAO.insertT02_tp_log(this.sqlMap, t02_tp_log);
			    	}
			    	
			    	// Only this step gives currentT02_tp_bas_inf a key, so the catch block resets
			    	// tplastat to "0" only after this step has run.
			    	if("1".equals(pageBean.getPop_win_flag().toString())){
			    		currentT02_tp_bas_inf.setTplakey(tplakey);
						currentT02_tp_bas_inf.setTplastat("1");
				    	t02_tp_bas_infDAO.modifyT02_tp_bas_inf_tplastat(this.sqlMap, currentT02_tp_bas_inf);
			    	}
			    	if (bas_inf.getIspage().equals("1")) {
			    		int totalNum = 0;
			    		// A fast query gets paging links without a total, so no count row is read
			    		// or removed.
			    		if (fast_qry.equals("1")) {
			    			rsltPageHtmlStr = getFastPageInfoStr(currPage,url,"");
			    		} else {
			    			 // On page 1 the first element is the total count as a string. It is
			    			 // saved in the session and removed so it is not shown as data. Later
			    			 // pages reuse the saved total.
			    			 if (currPage == 1 && rsltList.size() >= 1) {
					    			// 获取记录总数
					    			totalNum = NumberUtils.toInt((String)rsltList.get(0));
					    			sessionBean.setTotalRow(totalNum);
					    			rsltList.remove(0);
					    		} else {
					    			totalNum = sessionBean.getTotalRow();
					    		}
			   	    			setIntPageSize(pageSize);
					    		rsltPageHtmlStr = getPageInfoStr(totalNum,currPage,url,"");
			    		    }
			    	    }
			    	// 对结果集敏感数据进行脱密处理
			    	String userSecretLevel =this.getAuthBean(request).getAuthToken().getT00_user().getSecretlevel();
		    		// Masking happens before conversion, so the display list is built from masked
		    		// rows.
		    		desensitize.desensitize(userSecretLevel, avpTplaVo.getDisList(), rsltList);
			        // 数据转换
			    	disList = dataChange.getDispListOfList
			        	(avpTplaVo.getDisList(),rsltList,avpTplaVo.getJumpMap(),avpTplaVo.getJumpCondMap());
			    	allRsltList.addAll(disList);
			        }
			    LinkedHashMap<String,String> rsltMap = null;
			    if (rsltList != null){
			        String rsltHtmlStr = "";
			        String listkey ="";
			        String chartkey = "";
			        if(isshow){
			        	rsltMap = new LinkedHashMap();
			        	for(int i=0;i<showList.size();i++){
			        		T02_tp_show t02_tp_show = (T02_tp_show)showList.get(i);
			        		// If no entry matches, listkey and chartkey stay empty and rsltMap
			        		// stays empty.
			        		if(t02_tp_show.getShowkey().equals(showkey)){
			        			listkey = t02_tp_show.getListkey();
			        			chartkey = t02_tp_show.getChartkey();
			        			request.setAttribute("t02_tp_show",t02_tp_show);
			        			break;
			        		}
			        	}
			        		
			        if(StringUtils.isNotEmpty(listkey)){
			        	// The listkey prefix chooses the output: "T" puts table HTML into rsltMap,
			        	// "P" fills a report, "S" fills a statistic list.
			        	if(listkey.startsWith("T")){
					        // 组结果字符串
						    String dataHtmlStr = dop.getRsltBodyHtmlStr(allRsltList, avpTplaVo.getAlignList(),bas_inf.getRsltdisptype(),isQryData);
						    rsltHtmlStr = dop.getResultHtml(dataHtmlStr,rsltPageHtmlStr);
						    rsltMap.put("list",rsltHtmlStr);
				        }else if(listkey.startsWith("P")){
				        	setReportList(request,rsltList,avpTplaVo,errors,listkey);
				        }else if(listkey.startsWith("S")){
				        	setstatisList(request,avpTplaVo,errors,listkey);
				        }
			        }
			        if(StringUtils.isNotEmpty(chartkey)){
			        	String chartHtmlStr = dop.getChartHtml(avpTplaVo.getChartList(),sessionId,compUtil.compress(sessionBean),chartkey);
			        	rsltMap.put("chart",chartHtmlStr);
				    }
			      }else{
			    	    // Without show entries the table goes into rsltHtmlStr, not rsltMap.
			    	    String dataHtmlStr = dop.getRsltBodyHtmlStr(allRsltList, avpTplaVo.getAlignList(),bas_inf.getRsltdisptype(),isQryData);
			    	    rsltHtmlStr = dop.getResultHtml(dataHtmlStr,rsltPageHtmlStr);
			    	    request.setAttribute("rsltHtmlStr", rsltHtmlStr);
			          }
			    }
			    request.setAttribute("currshowkey", showkey);
			    request.setAttribute("rsltMap", rsltMap);
			}
			cmdHtmlStr = pu.getCmdHtmlStr(sessionId, pageType, bas_inf.getRsltmode(), 
					pageBean.getPop_win_flag(), isDisableCmd);

		    request.setAttribute("cmdHtmlStr",cmdHtmlStr);

			if (pageType == 2|| pageType==3){
				Map cusActionHtmlMap = pu.getCUSActionHtml(avpTplaVo, pageBean.getPop_win_flag(), isDisableCmd);
				request.setAttribute("up", cusActionHtmlMap.get("up"));
				request.setAttribute("down", cusActionHtmlMap.get("down"));
				request.setAttribute("script", cusActionHtmlMap.get("script"));
			}

			bas_inf.setFundes(StringUtils.replace(bas_inf.getFundes(), "\n","<br>"));
		    request.setAttribute("t02_tp_bas_inf",bas_inf);
		    InputButtonHtml ibh = (InputButtonHtml)context.getBean("input_button");
		    request.setAttribute("ishelp",ibh.getIs_help_button());

		} catch (Exception e) {
			e.printStackTrace();
			try{
		    	if(currentT02_tp_bas_inf.getTplakey() == null || "".equals(currentT02_tp_bas_inf.getTplakey())){
		    		
		    	}else{
		    		currentT02_tp_bas_inf.setTplastat("0");
		    	    t02_tp_bas_infDAO.modifyT02_tp_bas_inf_tplastat(this.sqlMap, currentT02_tp_bas_inf);
		    	}
            }catch(Exception exp){
            	exp.printStackTrace();
            }
		    errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",e.getMessage()));
			saveMessages(request, errors);
			return mapping.findForward("failure");
		} finally {
			try{
				// This runs on every exit, including failures and early returns, so the condition
				// map and page state survive for the next request. The lists are emptied only
				// after all HTML strings have been built from them.
				request.setAttribute("hideCondHtmlStr",pu.getHideCondHtmlStr(pageBean));
				compUtil.setTplaSessionBean(request, sessionId, sessionBean);
			} catch (IOException e) {
				e.printStackTrace();
			}
			cleanList(rsltList);
			cleanList(disList);
			cleanList(allRsltList);
		}
		return mapping.findForward("success");
	}

	
}
