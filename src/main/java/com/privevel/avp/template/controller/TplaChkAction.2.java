package com.privevel.avp.template.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.common.AvpCacheMgr;
import com.privevel.avp.params.InputButtonHtml;
import com.privevel.avp.params.ParmHtmlUtils;
import com.privevel.avp.results.DefaultOutput;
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

public class TplaChkAction extends AvpBaseAction {

	/**
	 * 后台业务检索的请求方法.
	 */
	public ActionForward performTpla_chk_main(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		// 存放错误信息的容器
		ActionErrors errors = new ActionErrors();
		// 模板Session，通过sessionId在模板的各个操作之间传递
		AvpTplaSessionBean sessionBean = null;
		// 执行按钮区html文本
		String cmdHtmlStr = null;
		// 条件区html文本
		String condHtmlStr = null;
		// 按钮disble属性（激活或禁用操作)
		boolean isDisableCmd = true;
		// 模板基本信息
		T02_tp_bas_inf bas_inf = null;
		// 模板编号
		String tplakey = null;
		// 模板Session编号，贯穿整个模板的各个操作
		String sessionId = null;
		// 快速检索标志(0-否，1-是)
		String fast_qry = null;
		// 是否查询数据
		boolean isQryData = false;
		// 数据库中查得的结果集
		ArrayList rsltList = null;
		// 处理转码后的结果集(格式化、超链接等)
		ArrayList disList = null;
		// 最终显示到页面的结果集（包含标题数据）
		ArrayList allRsltList = new ArrayList();
		// 返回连接
		String url = request.getContextPath() + "/avp"
				+ actionMapping.getPath() + ".do";
		AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
		ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
		I_DataChange dataChange = (I_DataChange) context.getBean("dataChange");
		DefaultOutput dop = (DefaultOutput) context.getBean("defaultOutput");
		String forT06card = request.getParameter("forT06card");
		AvpTplaPageBean pageBean = null;
		try {
			pageBean = pu.getAvpTplaPageBean(request);
			// 取得SessionId
			sessionId = pageBean.getTpla_sessionId();
			// An empty session id marks the first entry into this template: a new template session
			// is built, and a new search ("1") first drops every other template session. Otherwise
			// the stored session is reused, and the template key always comes from it rather than
			// from the request.
			if (sessionId.equals("")) {
				// 判断是否新检索
				if (pageBean.getNewsearchflag().equals("1")) {
					// 清除所有模板Session
					pu.clrAllAvpSession(request);
				}
				// 创建模板Session
				sessionBean = new AvpTplaSessionBean();
				tplakey = pageBean.getTplakey();
				fast_qry = pageBean.getFast_qry();
				// 获取新的Session编号
				sessionId = pu.getNewSessionId(tplakey);
				// 将Session编号放入页面Bean中
				pageBean.setTpla_sessionId(sessionId);
				// 将模板编号和快速检索标志放入模板Session中
				sessionBean.setTplakey(tplakey);
				sessionBean.setFast_qry(fast_qry);
			} else {
				// 从userSession中取得模板Session
				sessionBean = compUtil.getTplaSessionBean(request, sessionId);
				// 取得该模板编号
				tplakey = sessionBean.getTplakey();
			}
			// 取得模板相关信息
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			bas_inf = avpTplaVo.getT02_tp_bas_inf();
			// 当模板管理中模板相关信息没有生成或者生成失败时
			if (bas_inf.getTplakey() == null || bas_inf.getTplakey().equals("")) {
				// The template's generated information is missing, so the page cannot be built;
				// the browser is redirected instead. The finally block still runs first.
				ActionForward forword = new ActionForward("../public_main.jsp");
				forword.setRedirect(true);
				return forword;
			}
			// 如果是全新检索，将各条件放入Session HashMap 中
			HashMap inputVoMap = null;
			// Only a new query ("1") reads the conditions from the request and stores them. Page
			// turns and tab switches reuse the stored conditions, so every page comes from the
			// same query.
			if (pageBean.getNew_qry_flag().equals("1")) {
				inputVoMap = getInputMap(avpTplaVo.getCondList(), request);
				sessionBean.setCondMap(inputVoMap);
				sessionBean.setFast_qry(pageBean.getFast_qry());
			} else {
				inputVoMap = sessionBean.getCondMap();
			}
			fast_qry = sessionBean.getFast_qry();
			// 3 shows conditions and results on one page. Page type 1, or a value that is not a
			// number, splits them: 1 is the condition page, and 2 is the result page reached by a
			// page turn or a jump.
			int pageType = 3;
			if (NumberUtils.toInt(bas_inf.getPagetype(), 1) == 1) {
				// 如果是跨模板之间的跳转，直接跳到结果集页面
				if (pageBean.getWherefrom().equals("trunpage")
						|| pageBean.getJump_rslt_flag().equals("1")) {
					pageType = 2;
				} else {
					pageType = 1;
				}
			}
			String labelStr = pu.getTitleHtmlStr(bas_inf.getTplaname(),
					pageType);
			request.setAttribute("labelStr", labelStr);
			// 设置输入页面的html
			if (pageType == 1
					|| pageType == 3) {
				condHtmlStr = pu.getCondHtmlStr(getInputHtmlTest_exec(request,
						avpTplaVo.getCondList(), inputVoMap, bas_inf
								.getRsltdisptype(), bas_inf.getBackexec(),
						false),
						bas_inf.getCondtype(), bas_inf.getCondnum(), avpTplaVo
								.getCondList());
				request.setAttribute("condHtmlStr", condHtmlStr);
			}
			// 判断是否需要查询数据
			if ((pageBean.getNew_qry_flag().equals("1") && NumberUtils
					.toInt(request.getParameter("jump_cond_flag")) == 0)
					|| pageBean.getWherefrom().equals("trunpage")
					|| pageBean.getJump_rslt_flag().equals("1")) {
				isQryData = true;
			}
			ArrayList showList = avpTplaVo.getShowList();
			String showkey = null;
			request.setAttribute("showList", showList);
			boolean isshow = false;
			if (showList.size() > 0) {
				isshow = true;
				// The tab is chosen in this order: the requested showkey, then the tab from the
				// previous request, then the first configured tab.
				showkey = request.getParameter("showkey");
				if (StringUtils.isEmpty(showkey)) {
					// 未指定时取上一次的showkey
					showkey = request.getParameter("currshowkey");
					if (StringUtils.isEmpty(showkey)) {
						// 如果还没有检索过，取t02_tp_show表的第一个tab
						showkey = ((T02_tp_show) showList.get(0)).getShowkey();
					}
				}
			}
			int currPage = 0;
			// A missing or non-numeric record count per page falls back to 10.
			int pageSize = NumberUtils
					.toInt(bas_inf.getPagerecnum(),
							10);
			// 设置翻页相关参数
			String rsltPageHtmlStr = "";

			if (pageType == 2
					|| pageType == 3) {
				// «CLOB字段»的处理
				if (bas_inf.getRsltdisptype().equals("3")) {
					// CLOB display returns here with its own page. The finally block still saves
					// the session and clears the lists.
					request.setAttribute("htmlStr", getBlobRslt(avpTplaVo,
							inputVoMap));
					return actionMapping.findForward("clobpage");
				}
				// 设置结果集标题
				allRsltList.add(avpTplaVo.getTitleList());
				if (isQryData) {
					isDisableCmd = false;
					if (bas_inf.getIspage().equals("1")) {
						// 第一次查询
						if (pageBean.getNew_qry_flag().equals("1")) {
							// When ispage is not "1", currPage stays 0. The currPage <= 1 checks
							// below then log every query.
							currPage = 1;
							pageBean.setCurrPage("1");
							sessionBean.setCurrPage("1");
						} else if (pageBean.getWherefrom().equals("trunpage")) {
							// The page number from a page turn is kept in the session. Later
							// requests that are not page turns, such as a tab switch, stay on that
							// page.
							currPage = pageBean.getCurrPageInt();
							sessionBean.setCurrPage(pageBean.getCurrPage());
						} else {
							currPage = sessionBean.getCurrPageInt();
						}
					}
					// 添加查询日志，查询前
					String userSecretLevel = "";
					Authorization auth = this.getAuthorization(request);
					T02_tp_logDAO t02_tp_logDAO = (T02_tp_logDAO) context
							.getBean("t02_tp_logDAO");
					long beginTime = System.currentTimeMillis();
					// Logs are written only for page 1 or unpaged queries, so page turns add no
					// rows. Each logged query gets a start row ("0") and an end row ("1").
					if (currPage <= 1) {
						T02_tp_log t02_tp_log = new T02_tp_log();
						t02_tp_log.setTplakey(bas_inf.getTplakey());
						t02_tp_log.setTplaname(bas_inf.getTplaname());
						t02_tp_log.setUsername(auth.getT00_user().getUsername());
						t02_tp_log.setRealname(auth.getT00_user().getRealname());
						t02_tp_log.setAccaddr(auth.getIpAddress());
						t02_tp_log.setQrydtt(DateUtils.getCurrTime());
						t02_tp_log.setQrycond(getInputLogStr(
								avpTplaVo.getCondList(), inputVoMap) + " ");
						t02_tp_log.setQrytype("0"); // 开始检索
						t02_tp_log.setBeginrecno("0");
						t02_tp_log.setEndrecno("0");
						t02_tp_log.setExectime("0");
						HashMap<String, String> qrysqlMap = this.getQrySql(
								avpTplaVo, request, inputVoMap);
						t02_tp_log.setQrysql(qrysqlMap.get("qrysql"));
						t02_tp_log.setAddqrysql(qrysqlMap.get("addqrysql"));
						t02_tp_logDAO.insertT02_tp_log(sqlMap, t02_tp_log);
					}
					// 取得检索结果集
					rsltList = getQryResult(avpTplaVo, addFixedValMap(request,
							inputVoMap), bas_inf.getQuerytype(), currPage,
							pageSize, fast_qry);
					// 添加查询日志，查询后
					if (currPage <= 1) {
						long endTime = System.currentTimeMillis();
						T02_tp_log t02_tp_log = new T02_tp_log();
						t02_tp_log.setTplakey(bas_inf.getTplakey());
						t02_tp_log.setTplaname(bas_inf.getTplaname());
						t02_tp_log.setUsername(auth.getT00_user().getUsername());
						t02_tp_log.setRealname(auth.getT00_user().getRealname());
						t02_tp_log.setAccaddr(auth.getIpAddress());
						t02_tp_log.setQrydtt(DateUtils.getCurrTime());
						t02_tp_log.setQrycond(getInputLogStr(
								avpTplaVo.getCondList(), inputVoMap) + " ");
						t02_tp_log.setQrytype("1"); // 结束检索
						t02_tp_log.setBeginrecno("0");
						t02_tp_log.setEndrecno("0");
						// Whole seconds by integer division; for example, 1999 ms is stored as
						// "1".
						t02_tp_log.setExectime(String
								.valueOf((endTime - beginTime) / 1000)); // 执行时间
						HashMap<String, String> qrysqlMap = this.getQrySql(
								avpTplaVo, request, inputVoMap);
						t02_tp_log.setQrysql(qrysqlMap.get("qrysql"));
						t02_tp_log.setAddqrysql(qrysqlMap.get("addqrysql"));
						t02_tp_logDAO.insertT02_tp_log(sqlMap, t02_tp_log);
					}
					// 如果有翻页列表
					if (bas_inf.getIspage().equals("1")) {
						int totalNum = 0;
						// A fast query never counts the total, so its pager is built without one.
						if (fast_qry.equals("1")) {
							// 如果是快速检索
							rsltPageHtmlStr = getFastPageInfoStr(currPage, url,
									"");
						} else {
							// On page 1 of a normal query, element 0 of the result is the total
							// row count as a string. It is saved in the session and removed before
							// display; later pages read the saved total.
							if (currPage == 1 && rsltList.size() >= 1) {
								// 第一次检索，其他需要取总记录数通过session sessionBean取
								totalNum = NumberUtils.toInt((String) rsltList
										.get(0));
								sessionBean.setTotalRow(totalNum);
								rsltList.remove(0);
							} else {
								totalNum = sessionBean.getTotalRow();
							}
							setIntPageSize(pageSize);
							rsltPageHtmlStr = getPageInfoStr(totalNum,
									currPage, url, "");
						}
					}
					// 创建显示数据：按用户密级脱敏后进行转码处理
					userSecretLevel = this.getAuthBean(request).getAuthToken()
							.getT00_user().getSecretlevel();
					// Masking by the user's secret level runs before conversion, so formatted
					// values and links are built from masked data.
					desensitize.desensitize(userSecretLevel,
							avpTplaVo.getDisList(), rsltList);
					disList = dataChange.getDispListOfList(avpTplaVo
							.getDisList(), rsltList, avpTplaVo.getJumpMap(),
							avpTplaVo.getJumpCondMap());
					allRsltList.addAll(disList);
				}
				// 结果组件的html处理
				LinkedHashMap<String, String> rsltMap = null;
				// rsltList stays null when no query ran, so no result HTML is built and rsltMap is
				// set as null.
				if (rsltList != null) {
					String rsltHtmlStr = "";
					String listkey = "";
					String chartkey = "";
					if (isshow) {
						rsltMap = new LinkedHashMap<String, String>();
						// 取得展现页题的listkey和chartkey
						for (int i = 0; i < showList.size(); i++) {
							T02_tp_show t02_tp_show = (T02_tp_show) showList
									.get(i);
							// 页签对应ID
							if (t02_tp_show.getShowkey().equals(showkey)) {
								listkey = t02_tp_show.getListkey();
								chartkey = t02_tp_show.getChartkey();
								request.setAttribute("t02_tp_show",
										t02_tp_show);
								break;
							}
						}
						// 设置结果
						if (StringUtils.isNotEmpty(listkey)) {
							// The listkey prefix selects the renderer: T plain list, P report, S
							// complex statistics. Any other prefix yields no list output.
							if (listkey.startsWith("T")) {// 普通列表，P：报表，S：复杂统计
								String dataHtmlStr = dop.getRsltBodyHtmlStr(
										allRsltList, avpTplaVo.getAlignList(),
										bas_inf.getRsltdisptype(), isQryData);
								rsltHtmlStr = dop.getResultHtml(dataHtmlStr,
										rsltPageHtmlStr);
								rsltMap.put("list", rsltHtmlStr);
							} else if (listkey.startsWith("P")) {// 报表
								setReportList(request, rsltList, avpTplaVo,
										errors, listkey);
							} else if (listkey.startsWith("S")) {// 复杂统计
								setstatisList(request, avpTplaVo, errors,
										listkey);
							}
						}
						// 设置图表
						if (StringUtils.isNotEmpty(chartkey)) {
							String chartHtmlStr = dop.getChartHtml(avpTplaVo
									.getChartList(), sessionId, compUtil
									.compress(sessionBean), chartkey);
							rsltMap.put("chart", chartHtmlStr);
						}
					} else {
						String dataHtmlStr = dop.getRsltBodyHtmlStr(
								allRsltList, avpTplaVo.getAlignList(), bas_inf
										.getRsltdisptype(), isQryData);
						rsltHtmlStr = dop.getResultHtml(dataHtmlStr,
								rsltPageHtmlStr);
						request.setAttribute("rsltHtmlStr", rsltHtmlStr);
					}
				}
				request.setAttribute("currshowkey", showkey);
				request.setAttribute("rsltMap", rsltMap);
				if ("forT06card".equals(forT06card)) {
					request.setAttribute("allRsltListSize", allRsltList.size());
				}
			}

			// 设置命令行的html
			cmdHtmlStr = pu
					.getCmdHtmlStr(sessionId, pageType, bas_inf.getRsltmode(),
							pageBean.getPop_win_flag(), isDisableCmd);
			request.setAttribute("cmdHtmlStr", cmdHtmlStr);

			// 设置CUS的Html,如果不是查询页面
			if (pageType == 2
					|| pageType == 3) {
				Map cusActionHtmlMap = pu.getCUSActionHtml(avpTplaVo, pageBean
						.getPop_win_flag(), isDisableCmd);
				request.setAttribute("up", cusActionHtmlMap.get("up"));
				request.setAttribute("down", cusActionHtmlMap.get("down"));
				request.setAttribute("script", cusActionHtmlMap.get("script"));
			}
			// Line breaks in the description become <br> so they show in the HTML page.
			bas_inf.setFundes(StringUtils
					.replace(bas_inf.getFundes(), "\n", "<br>"));
			// 将基础信息对象传入页面
			request.setAttribute("t02_tp_bas_inf", bas_inf);

			if ("forT06card".equals(forT06card)) {
				String tablecode = request.getParameter("tablecode");
				String buscode = request.getParameter("buscode");
				String toBack = request.getParameter("toBack");
				request.setAttribute("forT06card", forT06card);
				request.setAttribute("tplakey", tplakey);
				request.setAttribute("tablecode", tablecode);
				request.setAttribute("buscode", buscode);
				request.setAttribute("toBack", toBack);

				String cshowtype = request.getParameter("cshowtype");
				String cardId = request.getParameter("cardId");
				String tcode = request.getParameter("tcode");
				String tcatecode = request.getParameter("tcatecode");
				String ccols = request.getParameter("ccols");
				String cdatasource = request.getParameter("cdatasource");
				String fromDataTemp = request.getParameter("fromDataTemp");
				String fromType = request.getParameter("fromType");
				request.setAttribute("fromType", fromType);
				request.setAttribute("fromDataTemp", fromDataTemp);
				request.setAttribute("cdatasource", cdatasource);
				request.setAttribute("cshowtype", cshowtype);
				request.setAttribute("cardId", cardId);
				request.setAttribute("tcode", tcode);
				request.setAttribute("tcatecode", tcatecode);
				request.setAttribute("ccols", ccols);
			}

			InputButtonHtml ibh = (InputButtonHtml) context.getBean("input_button");
			request.setAttribute("ishelp", ibh.getIs_help_button());

		} catch (Exception e) {
			// Any failure sends the user to the failure forward with the message. The finally
			// block still runs.
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
					"error.common", e.getMessage()));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		} finally {
			// This block runs on every exit, including the redirect, the CLOB page and a failure.
			// The template session is written back so the next request with this id finds the
			// current conditions, page and total.
			try {
				request.setAttribute("hideCondHtmlStr", pu
						.getHideCondHtmlStr(pageBean));
				// 将模板Session重新放入Session
				compUtil.setTplaSessionBean(request, sessionId, sessionBean);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// 清理结果集
			cleanList(rsltList);
			cleanList(disList);
			cleanList(allRsltList);
		}
		// Card requests use a separate forward, matching the extra card attributes set above.
		if ("forT06card".equals(forT06card)) {
			return actionMapping.findForward("successForT06_card");
		} else {
			return actionMapping.findForward("success");
		}
	}

}
