/*
 * Struts action that serves the screens for reports saved on a template: list, add, edit, delete
 * and show a report, plus a column-picking window. The mapping's parameter picks one handler per
 * request. Handlers fetch DAOs and the template cache through the inherited context bean lookup,
 * move values between the form and a T02_tp_report value object with PropertyUtils, run DAO calls
 * against the inherited sqlMap, and publish results as request attributes. Every handler catches
 * Exception, saves a global "error.common" message on the request and returns the "failure"
 * forward; otherwise it returns "success". Multi-valued condition parameters are joined with "#"
 * by getCondStr before being stored.
 */
package com.privevel.avp.template.controller;

import com.privevel.avp.common.AvpCacheMgr;
import com.privevel.avp.template.dao.T02_tp_exec_rstDAO;
import com.privevel.avp.template.dao.T02_tp_reportDAO;
import com.privevel.avp.template.dto.AvpTplaDto;
import com.privevel.avp.template.dto.T02_tp_exec_rst;
import com.privevel.avp.template.dto.T02_tp_report;
import com.privevel.common.base.BaseAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

public class T02_tp_reportAction extends BaseAction{
	//数据集区域
	private static  String DATA_AREA_TYPE = "3";
	/**
	 * preExecute always runs first. If it sets the request attribute goWayFlag to "false", its
	 * forward is returned and no handler runs. Otherwise the mapping parameter is matched against
	 * the action names, ignoring case. An unmatched name leaves the forward from preExecute as the
	 * result, so a new action must get its own branch here.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
	            HttpServletRequest request, HttpServletResponse response) {
	    ActionForward myforward = null;
	    String myaction = mapping.getParameter();

	       //执行前步骤
	       myforward = preExecute(mapping, form, request, response);
	       // The attribute is compared as a string, so a missing attribute (null) or any value
	       // other than "false" lets the request go on.
	       if("false".equals((String)request.getAttribute("goWayFlag"))){
	          return myforward;
	       }

	      if("getT02_tp_reportList".equalsIgnoreCase(myaction)){
	          myforward = performGetT02_tp_reportList(mapping, form, request, response);
	      }else if("addT02_tp_report".equalsIgnoreCase(myaction)){
	          myforward = performAddT02_tp_report(mapping, form, request, response);
	      }else if("addT02_tp_reportDo".equalsIgnoreCase(myaction)){
	          myforward = performAddT02_tp_reportDo(mapping, form, request, response);
	      }else if("modifyT02_tp_report".equalsIgnoreCase(myaction)){
	         myforward = performModifyT02_tp_report(mapping, form, request, response);
	      }else if("modifyT02_tp_reportDo".equalsIgnoreCase(myaction)){
		         myforward = performModifyT02_tp_reportDo(mapping, form, request, response);
		  }else if("deleteT02_tp_reportDo".equalsIgnoreCase(myaction)){
	          myforward = performDeleteT02_tp_reportDo(mapping, form, request, response);
	      }else if("getT02_tp_reportDisp".equalsIgnoreCase(myaction)){
	          myforward = performGetT02_tp_reportDisp(mapping, form, request, response);
	      }else if("location_window_col_set_report".equalsIgnoreCase(myaction)) {
	      	  myforward = performColSet(mapping, form, request, response);
	      }
	      return myforward;
	}
/**
 * 根据模板生成的查询条件查询报表列表
 * @param request
 * @param response
 * @return
 */
	public ActionForward performGetT02_tp_reportList(ActionMapping actionMapping,ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
	      // Only the catch block fills these messages; a successful run saves none.
	      ActionMessages errors= new ActionMessages();
	      List t02_tp_reportList = null;
	      //获得相关的数据对象
	      T02_tp_reportDAO t02_tp_reportDAO = (T02_tp_reportDAO)context.getBean("t02_tp_reportDAO");
	      //定义为列表查询使用的VO
	      T02_tp_report t02_tp_report = new T02_tp_report();
	      try{

	        //获得actionForm对象
	        T02_tp_reportActionForm form = (T02_tp_reportActionForm)actionForm;
	        //获得请求参数值
	        String newsearchflag = StringUtils.trimToEmpty(request.getParameter("newsearchflag"));

	        // The form's fields become query criteria only when newsearchflag is exactly "1" after
	        // trimming. Any other value, including a missing parameter, sends an empty VO to the
	        // DAO. The list call then passes Integer.MIN_VALUE and Integer.MAX_VALUE as its two
	        // int bounds.
	        if(newsearchflag.equals("1")){
	          //查询查询参数VO化
	          PropertyUtils.copyProperties(t02_tp_report,form);
	        }

	        //查询t02_tp_reportList列表
	        t02_tp_reportList = t02_tp_reportDAO.getT02_tp_reportList(sqlMap, t02_tp_report, Integer.MIN_VALUE, Integer.MAX_VALUE);

	      }catch(Exception e){
	              e.printStackTrace();
	              errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",e.getMessage()));
	              saveMessages(request, errors);
	              return actionMapping.findForward("failure");
	          }

	          // Reached only when the DAO call did not throw. The attribute holds whatever the DAO
	          // returned.
	          request.setAttribute("t02_tp_reportList",t02_tp_reportList);

	          return actionMapping.findForward("success");
	    }
	/**
	 * 根据模板编号获取报表名称
	 * @param request
	 * @param response
	 * @return
	 */
		public ActionForward performAddT02_tp_report(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		      ActionMessages errors= new ActionMessages();
		      try{

		      	T02_tp_reportActionForm form = (T02_tp_reportActionForm)actionForm;
		      	// The template key comes from the form, so the request must carry tplakey for the
		      	// cache lookup to find anything.
		      	String tplakey = form.getTplakey();   //获取模板编号
				AvpCacheMgr avpCm = (AvpCacheMgr)context.getBean("avpCm");
				// If the cache returns null for this key, the chained getter on the next line
				// throws. The catch below then sends the user to "failure".
				AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
				String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();//模板报表名称
				request.setAttribute("labelStr", labelStr);

		    }catch(Exception e){

		        e.printStackTrace();
		        // A fixed message text is used here instead of the exception message, so the cause
		        // appears only in the printed stack trace.
		        errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common","\u83b7\u53d6\u4e0d\u5230\u6a21\u677f\u4fe1\u606f\uff0c\u8bf7\u4e0e\u7ba1\u7406\u5458\u8054\u7cfb\uff01"));
		        saveMessages(request, errors);
		        return actionMapping.findForward("failure");
		    }

		    return actionMapping.findForward("success");
		}
		/**
		 * 增加报表(查询条件，列条件，行条件分别用#分割)
		 * @param actionMapping
		 * @param actionForm
		 * @param request
		 * @param response
		 * @return
		 */
	public ActionForward performAddT02_tp_reportDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
	      ActionMessages errors= new ActionMessages();
	      //获得相关的数据对象
	      T02_tp_reportDAO t02_tp_reportDAO = (T02_tp_reportDAO)context.getBean("t02_tp_reportDAO");
	      T02_tp_report t02_tp_report = new T02_tp_report();
	      StringBuffer disp_cond_str = null;
	      StringBuffer row_cond_str = null;
	      StringBuffer data_cond_str= null;

	      try{

	  	        // The whole form is copied first, and then the three condition fields are
	  	        // overwritten from the request. Reversing this order would let the form's
	  	        // single-string values replace the joined lists.
	  	        T02_tp_reportActionForm form = (T02_tp_reportActionForm)actionForm;
	  	         //表单数据VO化
	  	        PropertyUtils.copyProperties(t02_tp_report, form);

	  	        String[] disp_cond = request.getParameterValues("disp_cond");
	  	        String[] row_cond = request.getParameterValues("row_cond");
	      		String[] data_cond = request.getParameterValues("data_cond");
	      		//将查询条件，列条件，行条件分别用#分割开
	      		disp_cond_str = getCondStr(disp_cond);
     	        row_cond_str = getCondStr(row_cond);
     	        data_cond_str = getCondStr(data_cond);
     	        t02_tp_report.setDisp_cond(disp_cond_str.toString());
     	        t02_tp_report.setRow_cond(row_cond_str.toString());
     	        t02_tp_report.setData_cond(data_cond_str.toString());  //set数据处理条件

     	        //得到主键值
    	        String reportkey = getSequenceNextVal("T02_TP_REPORT__REPORTKEY");
    	        // The stored key is the sequence value with a "P" prefix. A sequence value of "15"
    	        // becomes "P15".
    	        t02_tp_report.setReportkey("P"+reportkey);

	    	     //增加t02_tp_report数据对象
	         int rows = t02_tp_reportDAO.insertT02_tp_report(sqlMap, t02_tp_report);
	         // An insert that reports zero rows is treated as a failure. The thrown exception has
	         // an empty message, so "error.common" shows an empty argument.
	         if(rows <=0){
	              throw new Exception("");
	         }

	      }catch(Exception e){
	              e.printStackTrace();
	              errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",e.getMessage()));
	              saveMessages(request, errors);
	              return actionMapping.findForward("failure");
	          }

	          return actionMapping.findForward("success");
	    }
	/**
	 * 查询条件，列条件，行条件分别用#分割
	 * @param cond
	 * @return
	 */
	private StringBuffer getCondStr(String[] cond){
		StringBuffer cond_str = new StringBuffer();
		// cond must not be null. getParameterValues returns null for an absent parameter, and in
		// both callers that makes this loop throw, which their catch turns into "failure". An
		// empty array gives "".
		for(int i=0; i<cond.length; i++){
			cond_str.append(cond[i]);
			// The separator is added only when another element follows, so there is no trailing
			// "#". Tracing {"x","y","z"}: "x#", then "x#y#", then "x#y#z".
			if(i+1 != cond.length){
				cond_str.append("#");
  			}
		}
		return cond_str;
	}
	/**
	 * 修改报表
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return
	 */
		public ActionForward performModifyT02_tp_report(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
	      ActionMessages errors= new ActionMessages();
	      //获得相关的数据对象
	      T02_tp_reportDAO t02_tp_reportDAO = (T02_tp_reportDAO)context.getBean("t02_tp_reportDAO");
	      T02_tp_report t02_tp_report = new T02_tp_report();
	      try{
	        T02_tp_reportActionForm form = (T02_tp_reportActionForm)actionForm;
	        // Only the first selected key is edited. A null or empty selecttkeys array throws here
	        // and leads to "failure".
	        String reportkey = form.getSelecttkeys()[0];
	        t02_tp_report = t02_tp_reportDAO.getT02_tp_reportDisp(sqlMap, reportkey);
	        // The copy runs in the reverse direction, from the stored record into the form, so the
	        // edit page opens with the saved values.
	        PropertyUtils.copyProperties(form, t02_tp_report);
	      }catch(Exception e){
	          e.printStackTrace();
	          errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",e.getMessage()));
	          saveMessages(request, errors);
	          return actionMapping.findForward("failure");
	        }
	      // Set after the try, so the name is published only when the load succeeded.
	      request.setAttribute("t02_tp_reportname", t02_tp_report.getReportname());
	      return actionMapping.findForward("success");
	    }
/**
 * 执行报表修改
 * @param actionMapping
 * @param actionForm
 * @param request
 * @param response
 * @return
 */
	public ActionForward performModifyT02_tp_reportDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
      ActionMessages errors= new ActionMessages();
      //获得相关的数据对象
      T02_tp_reportDAO t02_tp_reportDAO = (T02_tp_reportDAO)context.getBean("t02_tp_reportDAO");
	  T02_tp_report t02_tp_report = new T02_tp_report();
	  StringBuffer disp_cond_str = null;
	  StringBuffer row_cond_str = null;
	  StringBuffer data_cond_str = null;

	  try{
	        T02_tp_reportActionForm form = (T02_tp_reportActionForm)actionForm;

	         //表单数据VO化
	        PropertyUtils.copyProperties(t02_tp_report, form);

	        String[] disp_cond = request.getParameterValues("disp_cond");
	        String[] row_cond = request.getParameterValues("row_cond");
	        String[] data_cond = request.getParameterValues("data_cond");  //取得数据过滤条件

      		// The condition parameters are required here just as in the add handler; a missing one
      		// throws inside getCondStr.
      		disp_cond_str = getCondStr(disp_cond);
 	        row_cond_str = getCondStr(row_cond);
 	        data_cond_str = getCondStr(data_cond);   //分割
  	        t02_tp_report.setDisp_cond(disp_cond_str.toString());
 	        t02_tp_report.setRow_cond(row_cond_str.toString());
 	        t02_tp_report.setData_cond(data_cond_str.toString());   //set数据处理条件

        	//修改t02_tp_report数据对象
        t02_tp_reportDAO.modifyT02_tp_report(sqlMap, t02_tp_report);

      }catch(Exception e){
              e.printStackTrace();
              errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",e.getMessage()));
              saveMessages(request, errors);
              return actionMapping.findForward("failure");
          }
          return actionMapping.findForward("success");
    }
/**
 * 删除报表
 * @param actionMapping
 * @param actionForm
 * @param request
 * @param response
 * @return
 */
	public ActionForward performDeleteT02_tp_reportDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
	      ActionMessages errors= new ActionMessages();
	      //获得相关的数据对象
	      T02_tp_reportDAO t02_tp_reportDAO = (T02_tp_reportDAO)context.getBean("t02_tp_reportDAO");

	      try{
	        T02_tp_reportActionForm form = (T02_tp_reportActionForm)actionForm;
	        // All selected keys go to the DAO in one array, so one request can delete several
	        // reports.
	        String[] reports = form.getSelecttkeys();
	        //删除t02_tp_report数据对象
	        t02_tp_reportDAO.deleteT02_tp_reportByArrays(sqlMap, reports);

	      }catch(Exception e){
	              e.printStackTrace();
	              errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",e.getMessage()));
	              saveMessages(request, errors);
	              return actionMapping.findForward("failure");
	          }
	          return actionMapping.findForward("success");
	    }
	/**
	 * 获取显示的报表
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward performGetT02_tp_reportDisp(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
	      ActionMessages errors= new ActionMessages();
	      //获得相关的数据对象
	      T02_tp_reportDAO t02_tp_reportDAO = (T02_tp_reportDAO)context.getBean("t02_tp_reportDAO");
	      T02_tp_report t02_tp_report = new T02_tp_report();
	      try{
	        T02_tp_reportActionForm form = (T02_tp_reportActionForm)actionForm;
	        // Unlike the modify screen, the key is read from the reportkey field, not from the
	        // selection array.
	        String reportkey = form.getReportkey();

	        //获得t02_tp_report数据对象
	        t02_tp_report = t02_tp_reportDAO.getT02_tp_reportDisp(sqlMap, reportkey);

	      }catch(Exception e){
	              e.printStackTrace();
	              errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",e.getMessage()));
	              saveMessages(request, errors);
	              return actionMapping.findForward("failure");
	          }

	          // Reached only on success, so the page sees the loaded record or no attribute at
	          // all.
	          request.setAttribute("t02_tp_report",t02_tp_report);
	          return actionMapping.findForward("success");
	}


	/**
	 * 定位输出列
	 * @param actionMapping
	 * @param actionForm
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward performColSet(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)  {
	    // ActionErrors is an ActionMessages subtype, so it can be passed to saveMessages like the
	    // other handlers' messages.
	    ActionErrors errors = new ActionErrors();
	    ArrayList t02_tp_exec_rstList = new ArrayList();
	    String tplakey = null;
	    String titleStr = null;
	    // Starts empty and is replaced only for the data-area type. It is published to the request
	    // only in that case, further down.
	    HashMap resultMap = new HashMap();//定义表组池HM，主动刷新数据表信息

	    //获得相关数据对象
	    T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");

	    try {
	    	T02_tp_reportActionForm form = (T02_tp_reportActionForm)actionForm;
	    	tplakey = form.getTplakey();

		    //根据模板编号获取模板信息
	    	AvpCacheMgr avpCm = (AvpCacheMgr)context.getBean("avpCm");
			AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
			// titleStr is set on the request before any column work, so it is also present when
			// the empty-column branch returns "failure".
			titleStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
			request.setAttribute("titleStr", titleStr);

			String[] disp_cond = request.getParameterValues("disp_cond");
	        String[] row_cond = request.getParameterValues("row_cond");

			// For area type "3", the map cached under "T40001" is read from the inherited cm cache
			// manager. For other types the map stays empty.
			if (DATA_AREA_TYPE.equals(request.getParameter("areatype"))) {
				//获取表池信息,主动刷新
				resultMap = (HashMap) cm.getMapFromCache("T40001");
			}

			// Loads every output column defined for the template. The two loops below trim this
			// list in place.
			t02_tp_exec_rstList = t02_tp_exec_rstDAO.getT02_tp_exec_rstColList(sqlMap, tplakey);

			// A null or empty column list is a failure with a fixed message, even though no
			// exception occurred.
			if (t02_tp_exec_rstList==null || t02_tp_exec_rstList.size()==0) {
				errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common","\u5217\u6807\u9898\u9009\u62e9\u5931\u8d25\uff0c\u8bf7\u4e0e\u7ba1\u7406\u5458\u8054\u7cfb\uff01"));
		        saveMessages(request, errors);
		        return actionMapping.findForward("failure");
			}
			else {
				// Outside the data area, columns already used as display conditions are removed.
				// Each condition value's text before its first comma is matched against
				// dispcolkey, and only the first matching column is removed. Example: disp_cond
				// {"C01,x"} with columns C01 and C02 leaves only C02. The break also stops the
				// scan right after remove shifts the remaining elements.
				if((disp_cond != null && disp_cond.length != 0 )&& !DATA_AREA_TYPE.equals(request.getParameter("areatype"))){
		        	//删除已设置的查询条件
		  			for(int i=0; i<disp_cond.length; i++){
		  				String keyValue = StringUtils.split(disp_cond[i], ",")[0];

	  					for(int j=0; j<t02_tp_exec_rstList.size(); j++){
				        	if(keyValue.equals(((T02_tp_exec_rst)t02_tp_exec_rstList.get(j)).getDispcolkey())){
				        		t02_tp_exec_rstList.remove(j);
				        		break;
				        	}
		  				}
		  			}
		        }

				// Same trimming for row conditions, run on the list already trimmed above. A
				// column used by both a display and a row condition is removed once, and a second
				// matching entry, if any, would be removed by the other loop.
				if((row_cond != null && row_cond.length != 0 )&& !DATA_AREA_TYPE.equals(request.getParameter("areatype"))){
		        	//删除已设置的行条件
		  			for(int i=0; i<row_cond.length; i++){
		  				String keyValue = StringUtils.split(row_cond[i], ",")[0];
			  			for(int j=0; j<t02_tp_exec_rstList.size(); j++){
			  				if(keyValue.equals(((T02_tp_exec_rst)t02_tp_exec_rstList.get(j)).getDispcolkey())){
		  						t02_tp_exec_rstList.remove(j);
		  						break;
		  					}
		  				}
		  			}
		        }
			}

	    } catch (Exception e) {
	    	e.printStackTrace();
	        errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common","\u5b9a\u4f4d\u8f93\u51fa\u5217\u51fa\u73b0\u9519\u8bef\uff0c\u8bf7\u4e0e\u7ba1\u7406\u5458\u8054\u7cfb\uff01"));
	        saveMessages(request, errors);
	        return actionMapping.findForward("failure");
	    }

	    // The area type is read again from the request. It must match the check above so that the
	    // map published here is the one loaded there.
	    if (DATA_AREA_TYPE.equals(request.getParameter("areatype"))) {
	    	request.setAttribute("resultMap", resultMap);
	    }

	    // On success this list holds the template's columns, minus those already chosen, unless
	    // the area is the data area.
	    request.setAttribute("t02_tp_exec_rstList", t02_tp_exec_rstList);

	    return actionMapping.findForward("success");
	}


}
