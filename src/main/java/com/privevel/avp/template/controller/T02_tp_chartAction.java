/*
 * Handles the Struts requests for a template's chart definitions. execute reads the action-mapping
 * parameter and routes it to one of seven handlers: the list, the add form and insert, the modify
 * form and update, delete, and a detail view. Each handler casts the shared form bean and fetches
 * its DAO from the context by bean name. It then runs queries through sqlMap and puts the results
 * into request attributes for the view. The form screens build the X-axis and data-column choices
 * from the template's execution-result columns. Any exception is printed, saved as an
 * "error.common" message and answered with the "failure" forward; otherwise the handler returns
 * "success".
 */
package com.privevel.avp.template.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.common.AvpCacheMgr;
import com.privevel.avp.template.dao.T02_tp_chartDAO;
import com.privevel.avp.template.dao.T02_tp_exec_rstDAO;
import com.privevel.avp.template.dto.AvpTplaDto;
import com.privevel.avp.template.dto.T02_tp_chart;
import com.privevel.avp.template.dto.T02_tp_exec_rst;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

/**
 * 模板图表Action
 */
public class T02_tp_chartAction extends AvpBaseAction {
	/**
	 * 执行方法
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		ActionForward myforward = null;

		// The mapping's parameter names the operation, and the comparisons below ignore case, so
		// "GETT02_TP_CHARTLIST" also reaches the list handler.
		String myaction = mapping.getParameter();
		myforward = preExecute(mapping, form, request, response);//预先执行父类的参数解析(js等)
		//判断是否有权限等原因使其转向其他页面，而直接返回
		if("false".equals(request.getAttribute("goWayFlag"))){
			// When preExecute marks the request with goWayFlag "false", for example for a missing
			// permission, its forward is returned and no handler runs.
			return myforward;
		}

		// A parameter that matches none of these names leaves myforward as the value preExecute
		// returned.
		if ("getT02_tp_chartList".equalsIgnoreCase(myaction)) {
			myforward = this.performGetT02_tp_chartList(mapping, form, request, response);
		}else if ("addT02_tp_chart".equalsIgnoreCase(myaction)) {
			myforward = performAddT02_tp_chart(mapping, form, request, response);
		}else if ("addT02_tp_chartDo".equalsIgnoreCase(myaction)) {
			myforward = performAddT02_tp_chartDo(mapping, form, request, response);
		}else if ("modifyT02_tp_chart".equalsIgnoreCase(myaction)) {
			myforward = performModifyT02_tp_chart(mapping, form, request, response);
		}else if ("modifyT02_tp_chartDo".equalsIgnoreCase(myaction)) {
			myforward = performModifyT02_tp_chartDo(mapping, form, request, response);
		}else if ("deleteT02_tp_chartDo".equalsIgnoreCase(myaction)) {
			myforward = performDeleteT02_tp_chartDo(mapping, form, request, response);
		}else if ("getT02_tp_chartDisp".equalsIgnoreCase(myaction)) {
			myforward = performGetT02_tp_chartDisp(mapping, form, request, response);
		}

		return myforward;
	}

	/**
	* T02_tp_chart一览画面
	*/
	public ActionForward performGetT02_tp_chartList(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
		ActionMessages errors = new ActionMessages();
		List t02_tp_chartList = null;

		T02_tp_chartDAO t02_tp_chartDAO = (T02_tp_chartDAO) context.getBean("t02_tp_chartDAO");
		/* 定义VO */
		T02_tp_chart t02_tp_chart = new T02_tp_chart();

		try {

			T02_tp_chartActionForm form = (T02_tp_chartActionForm) actionForm;
			// trimToEmpty turns a missing parameter into "", so only an explicit "1" (a new
			// search) copies the submitted form fields into the criteria. Otherwise an empty VO
			// with its default field values is passed.
			String newsearchflag = StringUtils.trimToEmpty(request.getParameter("newsearchflag"));
			// 新检索
			if (newsearchflag.equals("1")) {
				PropertyUtils.copyProperties(t02_tp_chart, form);
			}

			// The whole int range is given as the two bounds the DAO takes, so this code sets no
			// page limit on the call.
			t02_tp_chartList = t02_tp_chartDAO.getT02_tp_chartList(sqlMap, t02_tp_chart, Integer.MIN_VALUE, Integer.MAX_VALUE);

		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			this.saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		request.setAttribute("t02_tp_chartList", t02_tp_chartList);
		
		//当前图表类型
		Map<String, String> chartTypes = cm.getMapFromCache("T10079");
		// The list screen gets the chart-type map converted by getOptionsListByMap, while the add
		// and modify screens put the raw map in the request.
		request.setAttribute("chartTypes", getOptionsListByMap(chartTypes, null, true));
		return actionMapping.findForward("success");
	}

	/**
	* T02_tp_chart插入画面
	*/
	public ActionForward performAddT02_tp_chart(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
		ActionMessages errors = new ActionMessages();
		ArrayList  t02_tp_exec_rstList = new ArrayList();	

		ArrayList dataList=new ArrayList();	

		T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");			

		try {
			T02_tp_chartActionForm form = (T02_tp_chartActionForm) actionForm;

			String tplakey = form.getTplakey();//获得模板供应商编号
			
			AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
			// The screen label is the template name from the cached template DTO for the form's
			// tplakey. If the lookup yields null, the chained getter throws and the catch block
			// returns failure.
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();

			//设置模板名称
			request.setAttribute("labelStr", labelStr);				

			//获得检索出的模板中执行结果项目列表
			t02_tp_exec_rstList = t02_tp_exec_rstDAO.getT02_tp_exec_rstColList(sqlMap, tplakey);

			// With no execution-result columns there is nothing to pick for the X axis, so the
			// handler stops here with a fixed error message.
			if(t02_tp_exec_rstList==null||t02_tp_exec_rstList.size()==0){
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.common", "X轴选择失败，请与管理员联系！"));
				this.saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}

			request.setAttribute("t02_tp_exec_rstList",t02_tp_exec_rstList);
			
			Iterator it = t02_tp_exec_rstList.iterator();
			
			// Columns whose coldatatype is "2" are also collected into dataList for the
			// data-column choice, while every column stays in t02_tp_exec_rstList. A null
			// coldatatype throws in equals and leads to failure.
			while(it.hasNext()){
				T02_tp_exec_rst t02_tp_exec = (T02_tp_exec_rst)it.next();
				
				//数据列
				if (t02_tp_exec.getColdatatype().equals("2")){
					dataList.add(t02_tp_exec);
				}	
			}
				
			request.setAttribute("dataList", dataList);
			
			//当前图表类型
			Map<String, String> chartTypes = cm.getMapFromCache("T10079");
			// MSColumnDY and MSLineDY are taken out of the map before it is offered on the add
			// screen; the modify screen puts the map in without removals.
			chartTypes.remove("MSColumnDY");
			chartTypes.remove("MSLineDY");
			request.setAttribute("chartTypes", chartTypes);
			
			String defaultChartType="Area2D";
			
			// A new chart gets these defaults: type Area2D, that type's display name from the map
			// as its title (null if Area2D is not a key), and a size of 800 by 600 kept as
			// strings.
			form.setTitle(chartTypes.get(defaultChartType));
			form.setCharType(defaultChartType);
			form.setHeight("600");
			form.setWidth("800");

		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			this.saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}

	/**
	* T02_tp_chart插入处理
	*/
	public ActionForward performAddT02_tp_chartDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
		ActionMessages errors = new ActionMessages();
		T02_tp_chartDAO t02_tp_chartDAO = (T02_tp_chartDAO) context.getBean("t02_tp_chartDAO");
		T02_tp_chart t02_tp_chart = new T02_tp_chart();
		boolean isSucc = false;
		try {
			T02_tp_chartActionForm form = (T02_tp_chartActionForm) actionForm;
			//属性拷贝;
			PropertyUtils.copyProperties(t02_tp_chart, form);
			// 取得序列作为主键
			String chartkey = getSequenceNextVal("T02_TP_CHATR__CHARTKEY");

			// The key is the sequence value with a "C" prefix, so a next value of 42 yields
			// chartkey "C42". Any chartkey copied from the form is overwritten.
			t02_tp_chart.setChartkey("C" + chartkey);
			
			int rows = t02_tp_chartDAO.insertT02_tp_chart(sqlMap, t02_tp_chart);
			// An insert that reports zero rows is turned into an exception with an empty message,
			// so it takes the same failure path as a database error.
			if (rows > 0) {
			} else {
				throw new Exception("");
			}

		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			this.saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}

		return actionMapping.findForward("success");
	}

	/**
	 * T02_tp_chart修改画面
	 */
	public ActionForward performModifyT02_tp_chart(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
		ActionMessages errors = new ActionMessages();
		T02_tp_chartDAO t02_tp_chartDAO = (T02_tp_chartDAO) context.getBean("t02_tp_chartDAO");
		T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");	 
		T02_tp_chart t02_tp_chart = new T02_tp_chart();
		
		ArrayList t02_tp_exec_rstList = new ArrayList();
		ArrayList dataList=new ArrayList();	

		try {
			T02_tp_chartActionForm form = (T02_tp_chartActionForm) actionForm;
			// Only the first selected key is loaded. A null or empty selection throws inside the
			// try and gives the failure forward.
			String[] chartkeys = form.getSelecttkeys();

			//根据主键取VO
			t02_tp_chart = t02_tp_chartDAO.getT02_tp_chartDisp(sqlMap, chartkeys[0]);
			// The template key comes from the stored chart, not from the form, so the label and
			// the column lists match the chart being edited.
			String tplakey = t02_tp_chart.getTplakey();
			
			AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
			
			//设置模板名称
			request.setAttribute("labelStr", labelStr);
			
			//获得检索出的模板中执行结果项目列表
			t02_tp_exec_rstList = t02_tp_exec_rstDAO.getT02_tp_exec_rstColList(sqlMap, tplakey);
				
			if(t02_tp_exec_rstList==null||t02_tp_exec_rstList.size()==0){
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.common", "X轴选择失败，请与管理员联系！"));
				this.saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}

			request.setAttribute("t02_tp_exec_rstList",t02_tp_exec_rstList);
			
			Iterator it = t02_tp_exec_rstList.iterator();
			
			while(it.hasNext()){
				T02_tp_exec_rst t02_tp_exec = (T02_tp_exec_rst)it.next();
				
				//数据列
				if (t02_tp_exec.getColdatatype().equals("2")){
					dataList.add(t02_tp_exec);
				}	
			}
				
			request.setAttribute("dataList", dataList);
			

			Map<String, String> chartTypes = cm.getMapFromCache("T10079");
			request.setAttribute("chartTypes", chartTypes);
			
			// Copying runs from the loaded chart into the form, the reverse of the insert and
			// update handlers, so the edit screen opens filled with the stored values.
			PropertyUtils.copyProperties(form, t02_tp_chart);

		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			this.saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		// This is set after the try and reached only on success, so it holds the key of the loaded
		// chart.
		request.setAttribute("t02_tp_chartname", t02_tp_chart.getChartkey());
		return actionMapping.findForward("success");
	}

	/**
	* T02_tp_chart修改处理
	*/
	public ActionForward performModifyT02_tp_chartDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
		ActionMessages errors = new ActionMessages();
		T02_tp_chartDAO t02_tp_chartDAO = (T02_tp_chartDAO) context.getBean("t02_tp_chartDAO");
		T02_tp_chart t02_tp_chart = new T02_tp_chart();
		try {
			T02_tp_chartActionForm form = (T02_tp_chartActionForm) actionForm;

			// Every property of the submitted form that the VO can take replaces the stored value.
			// The update's result is not read, so this handler returns failure only if the DAO
			// throws.
			PropertyUtils.copyProperties(t02_tp_chart, form);
			/* 更新图表信息 */
			t02_tp_chartDAO.modifyT02_tp_chart(sqlMap, t02_tp_chart);

		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			this.saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}

	/**
	 * T02_tp_chart删除
	 */
	public ActionForward performDeleteT02_tp_chartDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
		ActionMessages errors = new ActionMessages();
		T02_tp_chartDAO t02_tp_chartDAO = (T02_tp_chartDAO) context.getBean("t02_tp_chartDAO");

		try {
			T02_tp_chartActionForm form = (T02_tp_chartActionForm) actionForm;

			String[] chartkeys = form.getSelecttkeys();
			// Each selected key is deleted in turn. An exception stops the loop at that key, and
			// the keys after it are not processed.
			for (int i = 0; i < chartkeys.length; i++) {
				String chartkey = chartkeys[i];
				t02_tp_chartDAO.deleteT02_tp_chart(sqlMap, chartkey);
			}

		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			this.saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}

		return actionMapping.findForward("success");
	}

	/**
	 * T02_tp_chart显示明细
	 */
	public ActionForward performGetT02_tp_chartDisp(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
		ActionMessages errors = new ActionMessages();
		T02_tp_chartDAO t02_tp_chartDAO = (T02_tp_chartDAO) context.getBean("t02_tp_chartDAO");
		T02_tp_chart t02_tp_chart = new T02_tp_chart();
		try {

			T02_tp_chartActionForm form = (T02_tp_chartActionForm) actionForm;

			// The detail view takes the single chartkey field rather than selecttkeys, and it
			// exposes the loaded VO as t02_tp_chart.
			String chartkey = form.getChartkey();

			t02_tp_chart = t02_tp_chartDAO.getT02_tp_chartDisp(sqlMap, chartkey);

		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.common", e.getMessage()));
			this.saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		request.setAttribute("t02_tp_chart", t02_tp_chart);
		return actionMapping.findForward("success");

	}
}
