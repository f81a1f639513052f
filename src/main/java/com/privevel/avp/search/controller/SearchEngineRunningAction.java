/*
 * Struts action that checks the form's model and search-category keys, then loads the search
 * engine's input-parameter list. It builds a value map from matching request values and fills them
 * into the stored parameter string of the matching search-info record. It then forwards to the
 * "success" path with a generated query string. A missing key or any exception sends the request
 * to "failure" with a global error message instead.
 */
package com.privevel.avp.search.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.search.dao.T02_srch_eng_parmDAO;
import com.privevel.avp.search.dao.T02_srch_infDAO;
import com.privevel.avp.search.dto.T02_srch_eng_parm;
import com.privevel.avp.search.dto.T02_srch_inf;
import com.privevel.common.db.common.StrSqlUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

public class SearchEngineRunningAction extends AvpBaseAction {
  
  private static final long serialVersionUID = -4661659430146455513L;
  

  /**
   * preExecute always runs first. A request attribute goWayFlag equal to the string "false" stops
   * processing and returns preExecute's forward. Otherwise only the mapping parameter
   * "search_engine_running", in any letter case, dispatches to the search method; any other
   * parameter also returns preExecute's forward.
   */
  @SuppressWarnings("unchecked")
  public ActionForward execute(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) {

    ActionForward myforward = null;
    String myaction = mapping.getParameter();

    /**
     * 执行前置检查
     */
    myforward = preExecute(mapping, form, request, response);
    // 判断是否执行方法
    Object goWayFlag = request.getAttribute("goWayFlag");
    if ("false".equals(goWayFlag)) {
      return myforward;
    }
    
    if ("search_engine_running".equalsIgnoreCase(myaction)) {
      myforward = performSearch_engine_running(mapping, form, request, response);
    }
    
    return myforward;
  }
  
  /**
   * 搜索结果显示页面
   */
  public ActionForward performSearch_engine_running(ActionMapping actionMapping,
      ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
    
    ActionErrors errors = new ActionErrors();
    StringBuffer path = new StringBuffer().append(actionMapping.findForward("success").getPath());
    T02_srch_infDAO dao = (T02_srch_infDAO) context.getBean("t02_srch_infDAO");
    T02_srch_eng_parmDAO t02_srch_eng_parmDAO = (T02_srch_eng_parmDAO) context.getBean("t02_srch_eng_parmDAO");
    try {
      // Only tplakey and srchcatekey are checked below; srchengkey is passed on to the parameter
      // query unchecked.
      SearchEngineRunningActionForm form = (SearchEngineRunningActionForm)actionForm;
      // 校验模型key和搜索类别key
      if(StringUtils.isEmpty(form.getTplakey()) || StringUtils.isEmpty(form.getSrchcatekey())) {
        errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.common", "获取不到模型或者搜索引擎相关信息，请与系统管理员联系！"));
        saveMessages(request, errors);
        return actionMapping.findForward("failure");      
      }
      
      T02_srch_eng_parm t02_srch_eng_parm = new T02_srch_eng_parm();
      // 按搜索引擎key查询
      t02_srch_eng_parm.setSrchengkey(form.getSrchengkey());
      // 查询核心题目参数列表
      ArrayList getAvp_in_parmList = t02_srch_eng_parmDAO.getAvp_in_parmList(this.sqlMap, t02_srch_eng_parm);
      // 根据参数列表和request中对应值生成参数Map
      HashMap inputVOMap = getInputMap(getAvp_in_parmList, request);
      
      // 根据当前的模型key和搜索类别key获得一条搜索引擎信息
      T02_srch_inf t02_srch_inf = new T02_srch_inf();
      t02_srch_inf.setTplakey(form.getTplakey());
      t02_srch_inf.setSrchcatekey(form.getSrchcatekey());
      // The looked-up record replaces the probe object, and its parmstr holds the placeholders
      // that the next line fills from inputVOMap.
      t02_srch_inf = dao.getT02_srch_infDisp(this.sqlMap, t02_srch_inf);
      // Every percent sign is stripped after substitution, before the string is appended to the
      // query.
      String tplaParamString = StrSqlUtils.replaceDyncStrOfMap(t02_srch_inf.getParmstr(), inputVOMap);
      // 替换%
      tplaParamString = StringUtils.replace(tplaParamString, "%", "");
      // 执行页面定位
      path.append("?tplakey=").append(form.getTplakey()).append("&")
          .append("new_qry_flag=").append("1").append("&")
          .append("jump_rslt_flag=").append(t02_srch_inf.getJumpcate()).append("&")
          .append(tplaParamString);
    } catch (Exception e) {
      // Any exception from the cast, the lookups or the substitution ends here and yields the
      // failure forward.
      e.printStackTrace();
      errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.common", "搜索引擎运行出现异常，请与系统管理员联系！"));
      saveMessages(request, errors);
      return actionMapping.findForward("failure");
    }
   
    // With success path "/r.do", tplakey "T1", jumpcate "2" and parameter string "k=v", the path
    // becomes "/r.do?tplakey=T1&new_qry_flag=1&jump_rslt_flag=2&k=v".
    ActionForward actionForward = new ActionForward();
    // 跳转路径
    actionForward.setPath(path.toString());
    // A new forward carries the per-request query string, while the configured "success" forward
    // only supplies the base path.
    return actionForward;
  }

}
