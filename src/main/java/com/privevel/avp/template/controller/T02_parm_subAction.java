/*
 * Struts action that maintains the parameter rows of one jump from a template: it lists them,
 * builds HTML fragments for the editing page, saves a full set of rows in place of the old ones,
 * and loads, updates or deletes a single row. After `preExecute`, `execute` routes each request to
 * one handler according to the mapping parameter. Every handler gets its DAOs from the inherited
 * `context`, runs them against the inherited `sqlMap`, and returns either the "success" forward or
 * the "failure" forward with an "error.common" message. Saving, updating and deleting also rewrite
 * the jump record's parameter string from the stored rows; saving and deleting run inside a
 * transaction.
 */
package com.privevel.avp.template.controller;

import com.privevel.avp.template.dao.T02_jump_tpDAO;
import com.privevel.avp.template.dao.T02_page_in_valDAO;
import com.privevel.avp.template.dao.T02_parm_subDAO;
import com.privevel.avp.template.dao.T02_tp_exec_rstDAO;
import com.privevel.avp.template.dto.T02_jump_tp;
import com.privevel.avp.template.dto.T02_page_in_val;
import com.privevel.avp.template.dto.T02_parm_sub;
import com.privevel.avp.template.dto.T02_tp_exec_rst;
import com.privevel.common.base.BaseAction;
import com.privevel.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.util.ResponseUtils;

/**
 * Relies on members inherited from BaseAction (`context`, `sqlMap`, `cm`, `preExecute`, paging and
 * search helpers), so every handler shares those objects.
 */
public class T02_parm_subAction extends BaseAction {

  /**
   * Process the specified HTTP request, and create the corresponding HTTP
   * response (or forward to another web component that will create it). Return
   * an <code>ActionForward</code> instance describing where and how control
   * should be forwarded, or <code>null</code> if the response has already been
   * completed.
   *
   * @param mapping
   *            The ActionMapping used to select this instance
   * @param form
   *            The ActionForm bean for this request (if any)
   * @param request
   *            The HTTP request we are processing
   * @param response
   *            The HTTP response we are creating
   */
  public ActionForward execute(
      ActionMapping mapping,
      ActionForm form,
      HttpServletRequest request,
      HttpServletResponse response) {

    ActionForward myforward = null;
    // The action name comes from the mapping's parameter attribute, so one class serves several
    // mappings.
    String myaction = mapping.getParameter();

    // `myforward` holds the preExecute result, so when no action name matches below, that forward
    // is what gets returned.
    myforward = preExecute(mapping, form, request, response);
    // preExecute stops processing by setting the request attribute goWayFlag to "false"; in that
    // case no handler runs and its forward goes back unchanged.
    if ("false".equals(request.getAttribute("goWayFlag"))) {
      return myforward;
    }

    // Names are compared ignoring case, so a mapping parameter of "GETT02_PARM_SUBLIST" also
    // selects the list handler.
    if ("getT02_parm_subList".equalsIgnoreCase(myaction)) {
      myforward =
          performGetT02_parm_subList(mapping, form, request, response);
    }
    else if ("addT02_parm_sub".equalsIgnoreCase(myaction)) {
      myforward = performAddT02_parm_sub(mapping, form, request, response);
    }
    else if ("addT02_parm_subDo".equalsIgnoreCase(myaction)) {
      myforward =
          performAddT02_parm_subDo(mapping, form, request, response);
    }
    else if ("modifyT02_parm_sub".equalsIgnoreCase(myaction)) {
      myforward =
          performModifyT02_parm_sub(mapping, form, request, response);
    }
    else if ("modifyT02_parm_subDo".equalsIgnoreCase(myaction)) {
      myforward =
          performModifyT02_parm_subDo(mapping, form, request, response);
    }
    else if ("deleteT02_parm_subDo".equalsIgnoreCase(myaction)) {
      myforward =
          performDeleteT02_parm_subDo(mapping, form, request, response);
    }
    else if ("getT02_parm_subDisp".equalsIgnoreCase(myaction)) {
      myforward =
          performGetT02_parm_subDisp(mapping, form, request, response);
    }
    return myforward;
  }

  /**
   * Lists parameter rows one page at a time, using search conditions that are either taken from
   * the request or restored through the base class helpers.
   */
  public ActionForward performGetT02_parm_subList(ActionMapping actionMapping,
      ActionForm actionForm, HttpServletRequest request,
      HttpServletResponse response) {
    ActionErrors errors = new ActionErrors();
    request.getSession();
    ArrayList t02_parm_subList = new ArrayList();
    T02_parm_subDAO t02_parm_subDAO = (T02_parm_subDAO) context
        .getBean("t02_parm_subDAO");
    T02_parm_sub t02_parm_sub = new T02_parm_sub();
    try {
      T02_parm_subActionForm form = (T02_parm_subActionForm) actionForm;
      // Builds the paging URL from the context path, the literal "/avp" and the mapping path; for
      // example "/app" plus "/avp" plus "/t02_parm_subList" plus ".do" gives
      // "/app/avp/t02_parm_subList.do".
      String url = request.getContextPath()
          + "/avp"
          + actionMapping.getPath() + ".do";
      // 如果是从查询界面发起的查询请求，则把相应的查询条件值取到Action中
      t02_parm_sub = (T02_parm_sub) getSearchObject(t02_parm_sub, request,
          form, "getT02_parm_subListCount", url);
      // 如果flag=1,说明是新的查询，保存本次的查询条件到session
      if (t02_parm_sub.getNewsearchflag().equals("1")) {
        saveSearchObject(t02_parm_sub, request);
      }

      // The page number is turned into a starting record by getStartRec, and the page size comes
      // from getIntPageSize, so the DAO returns only one page.
      t02_parm_subList = t02_parm_subDAO.getT02_parm_subList(sqlMap, t02_parm_sub,
          getStartRec(t02_parm_sub.getIntPage()), getIntPageSize());
    }
    catch (Exception e) {
      // On any failure the error goes into the request messages and the list attribute is never
      // set, so the failure page must not depend on it.
      e.printStackTrace();
      errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
          "error.common", e.getMessage()));
      saveMessages(request, errors);
      return (actionMapping.findForward("failure"));
    }
    request.setAttribute("t02_parm_subList", t02_parm_subList);
    return (actionMapping.findForward("success"));
  }

  /**
   * Prepares the condition editor. One blank row of HTML fragments is stored without a suffix, and
   * one row is stored per saved parameter with suffix 1, 2, and so on.
   */
  public ActionForward performAddT02_parm_sub(ActionMapping actionMapping,
      ActionForm actionForm, HttpServletRequest request,
      HttpServletResponse response) {
    ActionErrors errors = new ActionErrors();

    T02_parm_subActionForm form = (T02_parm_subActionForm) actionForm;
    ArrayList jumpTPList = new ArrayList();
    ArrayList byjumpTPList = new ArrayList();
    ArrayList allList = new ArrayList();
    String jumptplakey="";
    String byjumptplakey="";
    // Each fragment ends or begins with a double quote inside one of the id attributes jump,
    // compare, compvalue and byjump. This lets the page join the six pieces around a row number of
    // its own.
    StringBuffer pre_sb=new StringBuffer();
    StringBuffer sec_sb=new StringBuffer();
    StringBuffer third_sb=new StringBuffer();
    StringBuffer four_sb=new StringBuffer();
    StringBuffer fifth_sb=new StringBuffer();
    StringBuffer end_sb=new StringBuffer();
    T02_parm_sub t02_parm_sub= new T02_parm_sub();
    
    // The labels for the parameter-method options "2" and "1" are looked up in this cached map by
    // those keys. A missing key appends the text "null".
    LinkedHashMap htmlMap = cm.getMapFromCache("T12022"); //参数取值方式

    try {
      T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO) context
          .getBean("t02_tp_exec_rstDAO");
      T02_page_in_valDAO t02_page_in_valDAO = (T02_page_in_valDAO) context
          .getBean("t02_page_in_valDAO");
      T02_parm_subDAO t02_parm_subDAO = (T02_parm_subDAO) context
      .getBean("t02_parm_subDAO");
      
        pre_sb.append("\"模型参数</font><select style='width:120' id='jump\"");
        sec_sb.append("\"'>");
              
        
      // tplakey is the current template, jumpkey is the jump being edited and jumptplakey is the
      // template it jumps to. Each is read raw from the request.
      String tplakey = request.getParameter("tplakey");
      String jumpkey = request.getParameter("jumpkey");
      byjumptplakey = request.getParameter("jumptplakey");
      String busstypecd = request.getParameter("busstypecd");

      request.setAttribute("busstypecd", busstypecd);
      form.setTplakey(tplakey);
      //循环显示所调用模型的已定义的数据列
      T02_page_in_val t02_page_in_val = new T02_page_in_val();
      // The parameter select lists the input parameters of the target template. Each option value
      // is "parmcd--parmvalkey", with parmcd trimmed, so the save handler can split on "--".
      t02_page_in_val.setTplakey(byjumptplakey);
      jumpTPList = t02_page_in_valDAO.getT02_page_in_valList(sqlMap,
          t02_page_in_val);
      //显示当前模型的执行结果
      byjumpTPList = t02_tp_exec_rstDAO.getT02_tp_exec_rstCol(sqlMap, tplakey);

      if (jumpTPList != null || jumpTPList.size() > 0) {
        Iterator jumpiter = jumpTPList.iterator();
        while (jumpiter.hasNext()) {
          T02_page_in_val t02_page_in = (T02_page_in_val) jumpiter.next();
          sec_sb.append("<option value='")
          .append(ResponseUtils.filter(t02_page_in.getParmcd().trim()))
          .append("--")
          .append(t02_page_in.getParmvalkey())
          .append("'>")
          .append(ResponseUtils.filter(t02_page_in.getParmname()))
          .append("</option>");
        }
      }
      // In the blank row, method "2" is listed first and so is preselected. The value input is
      // visible and the column select is hidden.
      sec_sb.append("</select>");
      third_sb.append("&nbsp;参数方式<select onclick='show(id)' style='width:120' id='compare\"");
      four_sb.append("\"'><option value='2'>")
      .append(htmlMap.get("2"))
      .append("</option><option value='1'>")
      .append(htmlMap.get("1"))
      .append("</option></select>&nbsp;参数值<input type='text' Class='text_white' style='width:120'   id='compvalue\"");
      fifth_sb.append("\"' ></input><select   id='byjump\"");
      end_sb.append("\"' style='width:120;display:none'>");
      if (byjumpTPList != null || byjumpTPList.size() > 0) {
        Iterator byjumpiter = byjumpTPList.iterator();
        while (byjumpiter.hasNext()) {
          T02_tp_exec_rst t02_tp_exec_rst = (T02_tp_exec_rst) byjumpiter.next();
          end_sb.append("<option  value='")
          .append(t02_tp_exec_rst.getOutcolkey())
          .append("--")
          .append(t02_tp_exec_rst.getColaliascd())
          .append("'>")
          .append(t02_tp_exec_rst.getOutcolname())
          .append("</option>");
        }
      }
      end_sb.append("</select>\"");
      // These unsuffixed attributes describe the blank row that the page can use for new
      // conditions.
      request.setAttribute("pre_sb",pre_sb.toString());
      request.setAttribute("sec_sb",sec_sb.toString());
      request.setAttribute("third_sb",third_sb.toString());
      request.setAttribute("four_sb",four_sb.toString());
      request.setAttribute("fifth_sb",fifth_sb.toString());
      request.setAttribute("end_sb",end_sb.toString());
      request.setAttribute("tplakey", tplakey);
      request.setAttribute("jumpkey", jumpkey);
      //显示查询当前模型中已选中值
      t02_parm_sub.setTplakey(tplakey);
      // A missing or non-numeric jumpkey throws NumberFormatException here, which ends up as the
      // failure forward.
      t02_parm_sub.setJumpkey(Integer.valueOf(jumpkey));
      // Loads the saved rows for this template and jump, so they can be shown with their current
      // choices.
      ArrayList parm_list = t02_parm_subDAO.getT02_parm_subList(sqlMap, t02_parm_sub); 
      Iterator iter = parm_list.iterator();
      T02_parm_sub t02_parm_subv= new T02_parm_sub();
      int i=0;
      if(parm_list!=null && parm_list.size()>0){
        while(iter.hasNext()){
          // The buffers are replaced for each saved row, so no row's fragments carry text from the
          // row before it.
          pre_sb=new StringBuffer();
          sec_sb=new StringBuffer();
          third_sb=new StringBuffer();
          four_sb=new StringBuffer();
          fifth_sb=new StringBuffer();
          end_sb=new StringBuffer();
          i++;
          t02_parm_subv=(T02_parm_sub) iter.next();
          pre_sb.append("\"模型参数<select  style='width:120' id='jump\"");
          sec_sb.append("\"'>");
          if(jumpTPList!=null || jumpTPList.size()>0){
            Iterator jumpiter = jumpTPList.iterator();
            while(jumpiter.hasNext()){
              T02_page_in_val t02_page_in = (T02_page_in_val) jumpiter.next();
              // Only the parameter whose parmvalkey equals the saved row's key is marked selected;
              // every other option is plain.
              if(t02_page_in.getParmvalkey().equals(t02_parm_subv.getParmvalkey())){
                sec_sb.append("<option selected value='")
                .append(ResponseUtils.filter(t02_page_in.getParmcd().trim()))
                .append("--")
                .append(t02_page_in.getParmvalkey())
                .append("'>")
                .append(ResponseUtils.filter(t02_page_in.getParmname()))
                .append("</option>");
              }else{
                sec_sb.append("<option value='")
                .append(ResponseUtils.filter(t02_page_in.getParmcd().trim()))
                .append("--")
                .append(t02_page_in.getParmvalkey())
                .append("'>")
                .append(ResponseUtils.filter(t02_page_in.getParmname()))
                .append("</option>");
              }
            }
          }
          sec_sb.append("</select>");
          third_sb.append("&nbsp;参数方式<select onclick='show(id)' style='width:120'  id='compare\"");

          // Method "2" shows the saved value in the visible input and keeps the column select
          // hidden. Any other method selects option "1", hides the input and shows the column
          // select inline.
          if("2".equals(t02_parm_subv.getCmptype())){
            four_sb.append("\"'><option value='2' selected>")
            .append(htmlMap.get("2"))
            .append("</option><option value='1'>")
            .append(htmlMap.get("1"))
            .append("</option></select>")
            .append("&nbsp;参数值<input type='text' Class='text_white' style='width:120' value='")
            .append(ResponseUtils.filter(StringUtils.null2String(t02_parm_subv.getParmval())))
            .append("' id='compvalue\"");
            fifth_sb.append("\"' ></input><select   id='byjump\"");
            end_sb.append("\"' style='width:120;display:none'>");
          }else{
            four_sb.append("\"'><option value='2'>")
            .append(htmlMap.get("2"))
            .append("</option><option selected value='1'>")
            .append(htmlMap.get("1"))
            .append("</option></select>")
            .append("&nbsp;参数值<input type='text' Class='text_white' value='")
            .append(ResponseUtils.filter(StringUtils.null2String(t02_parm_subv.getParmval())))
            .append("'  id='compvalue\"");
            fifth_sb.append("\"' style='width:120;display:none'></input><select   id='byjump\"");
            end_sb.append("\"' style='width:120;display:inline'>");
          }
         if (byjumpTPList != null || byjumpTPList.size() > 0) {
            Iterator byjumpiter = byjumpTPList.iterator();
            while (byjumpiter.hasNext()) {
              T02_tp_exec_rst t02_tp_exec_rst = (T02_tp_exec_rst) byjumpiter.next();
            // Keys are compared as strings. A saved outcolkey of 15 becomes "15" and matches a
            // result column whose outcolkey is "15".
            if(t02_tp_exec_rst.getOutcolkey().equals(String.valueOf(t02_parm_subv.getOutcolkey()))){
              end_sb.append("<option selected value='")
              .append(t02_tp_exec_rst.getOutcolkey())
              .append("--")
              .append(t02_tp_exec_rst.getColaliascd())
              .append("'>")
              .append(t02_tp_exec_rst.getOutcolname())
              .append("</option>");
            }else{
              end_sb.append("<option  value='")
              .append(t02_tp_exec_rst.getOutcolkey())
              .append("--")
              .append(t02_tp_exec_rst.getColaliascd())
              .append("'>")
              .append(t02_tp_exec_rst.getOutcolname())
              .append("</option>");
            }
           }     
         }
          end_sb.append("</select>\"");
          // The counter starts at 1, so the first saved row's fragments are stored as pre_sb1
          // through end_sb1, the second's with suffix 2, and so on.
          request.setAttribute("pre_sb"+i,pre_sb.toString());
          request.setAttribute("sec_sb"+i,sec_sb.toString());
          request.setAttribute("third_sb"+i,third_sb.toString());
          request.setAttribute("four_sb"+i,four_sb.toString());
          request.setAttribute("fifth_sb"+i,fifth_sb.toString());
          request.setAttribute("end_sb"+i,end_sb.toString());
          request.setAttribute("tplakey", tplakey);
          allList.add(end_sb);
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
          "error.common", e.getMessage()));
      saveMessages(request, errors);
      return (actionMapping.findForward("failure"));
    }
    // condList gets one entry per saved row, so its size equals the number of rows rendered above.
    request.setAttribute("condList", allList);
    return (actionMapping.findForward("success"));
  }

  /**
   * Replaces every parameter row of a jump with the submitted set. It then writes the matching
   * parameter string to the jump record.
   */
  public ActionForward performAddT02_parm_subDo(ActionMapping actionMapping,
      ActionForm actionForm, HttpServletRequest request,
      HttpServletResponse response) {
    ActionErrors errors = new ActionErrors();
    T02_jump_tpDAO t02_jump_tpDAO = (T02_jump_tpDAO) context
        .getBean("t02_jump_tpDAO");
    T02_parm_subDAO t02_parm_subDAO = (T02_parm_subDAO) context
        .getBean("t02_parm_subDAO");
    T02_parm_sub t02_parm_sub= new T02_parm_sub();
    boolean isSucc=false;
 
    String ju_value = request.getParameter("ju_value");//参数名/参数key>逗号
    String comp_value = request.getParameter("comp_value");//参数方式>逗号
    String byju_value = request.getParameter("byju_value");//关联名/关联key>逗号
    String compval = request.getParameter("compval");//参数值>逗号>
    // The four comma lists are parallel, and position i in each describes one row. For example,
    // ju_value "ORG--7", comp_value "2", byju_value "15--ORG_CD" and compval "A01" give parmvalkey
    // 7, method "2", outcolkey 15 and value "A01".
    String[] jump_args=StringUtils.split(ju_value,",");
    String[] comp_args=StringUtils.split(comp_value,",");
    String[] bujump_args=StringUtils.split(byju_value,",");
    String[] compval_args=StringUtils.split(compval,",");

    try {
        T02_parm_subActionForm form = (T02_parm_subActionForm) actionForm;
        // One entity, copied from the form, serves first as the delete criteria and then as the
        // insert record. Its row fields are overwritten on each pass.
        PropertyUtils.copyProperties(t02_parm_sub, form);
        String jumpparm="";
        // The delete, all the inserts and the jump update share one transaction. An exception
        // skips the commit, and endTransaction in finally then ends it without committing.
        sqlMap.startTransaction();
        //首先删除，再插入
        t02_parm_subDAO.deleteT02_parm_sub(sqlMap, t02_parm_sub);
          for (int i=0;i<jump_args.length;i++){
            String ParmvalkeyStr=jump_args[i];
             // An empty parameter entry is skipped, but i still advances, so the other three lists
             // stay aligned by position.
             if(ParmvalkeyStr!=null && !"".equals(ParmvalkeyStr)){
                String[] ParmvalkeyArgs = StringUtils.split(ParmvalkeyStr,"--");
               t02_parm_sub.setParmvalkey(Integer.valueOf(ParmvalkeyArgs[1]));//参数key
               String parmCd=ParmvalkeyArgs[0];//参数代码
               t02_parm_sub.setCmptype(comp_args[i]);//参数方式
               // Each inserted row gets a new key from the sequence T02_PARM_SUB__JUMPPARMKEY.
               t02_parm_sub.setJumpparmkey(Integer.valueOf(getSequenceNextVal("T02_PARM_SUB__JUMPPARMKEY")));
               String outcolStr=bujump_args[i];//关联key--代码
               String[] outcolArgs = StringUtils.split(outcolStr,"--");
               t02_parm_sub.setOutcolkey(Integer.valueOf(outcolArgs[0]));//关联key
               String outcolcd=outcolArgs[1];//关联代码
               t02_parm_sub.setParmval(compval_args[i]);//参数值
               int rows = t02_parm_subDAO.insertT02_parm_sub(sqlMap, t02_parm_sub);
                // An insert that reports zero rows is treated as a failure, and the throw abandons
                // the whole transaction.
                if (rows <= 0) {
                   throw new Exception("写入失败！");
                }
                //页面显示
                if (i<jump_args.length-2 && jump_args.length-1!=1){
                  // Method "1" refers to a result column by its alias wrapped in '#', giving for
                  // example "DT=#DT_CD#". Any other method embeds the entered value, as in
                  // "ORG=A01".
                  if ("1".equals(t02_parm_sub.getCmptype())) {
                    jumpparm += parmCd + "=" + "#"
                        + outcolcd + "#" + "&";
                  }
                  else {
                    jumpparm += parmCd + "=" + t02_parm_sub.getParmval() + "&";
                  }
                }else{
                  if ("1".equals(t02_parm_sub.getCmptype())) {
                    jumpparm += parmCd + "=" + "#" + outcolcd + "#";
                  }
                  else {
                    jumpparm += parmCd + "="
                        + t02_parm_sub.getParmval();
                  }
                }
             }
          }
        // The jump is identified by the form's tplakey and jumpkey. The same string is stored as
        // both the display form and the working form of the jump parameters.
        T02_jump_tp t02_jump_tp = new T02_jump_tp();
        t02_jump_tp.setTplakey(form.getTplakey());
        t02_jump_tp.setJumpkey(form.getJumpkey());
        t02_jump_tp.setDispjumpparm(jumpparm);
        t02_jump_tp.setJumpparm(jumpparm);
        t02_jump_tpDAO.modifyT02_jump_tp_para(sqlMap, t02_jump_tp);
        sqlMap.commitTransaction();

    }
    catch (Exception e) {
      e.printStackTrace();
      errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
          "error.common", e.getMessage()));
      saveMessages(request, errors);
      return (actionMapping.findForward("failure"));
    }finally {
        try {
          // The transaction is ended whether the commit happened or not, and any exception thrown
          // while ending it is discarded.
          sqlMap.endTransaction();
        }
        catch (Exception ex) {
        }
      }
    return (actionMapping.findForward("success"));
  }

  /**
   * Loads one row by jumpparmkey into the form for editing. A form key left at its default 0 looks
   * up "0".
   */
  public ActionForward performModifyT02_parm_sub(ActionMapping actionMapping,
      ActionForm actionForm, HttpServletRequest request,
      HttpServletResponse response) {
    ActionErrors errors = new ActionErrors();
    T02_parm_subDAO t02_parm_subDAO = (T02_parm_subDAO) context
        .getBean("t02_parm_subDAO");
    T02_parm_sub t02_parm_sub = new T02_parm_sub();
    try {
      T02_parm_subActionForm form = (T02_parm_subActionForm) actionForm;
      String jumpparmkey=String.valueOf(form.getJumpparmkey());
      t02_parm_sub = t02_parm_subDAO.getT02_parm_subDisp(sqlMap,
          jumpparmkey);
      PropertyUtils.copyProperties(form, t02_parm_sub);
    }
    catch (Exception e) {
      e.printStackTrace();
      errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
          "error.common", e.getMessage()));
      saveMessages(request, errors);
      return (actionMapping.findForward("failure"));
    }
    // Despite its name, this attribute holds the row's jumpparmkey.
    request.setAttribute("t02_parm_subname", t02_parm_sub.getJumpparmkey());
    return (actionMapping.findForward("success"));
  }

  /**
   * Updates one row from the form, then rebuilds the jump string. That rebuild reads the rows
   * after the update, so the edit is included.
   */
  public ActionForward performModifyT02_parm_subDo(ActionMapping actionMapping,
      ActionForm actionForm, HttpServletRequest request,
      HttpServletResponse response) {
    ActionErrors errors = new ActionErrors();
    T02_parm_subDAO t02_parm_subDAO = (T02_parm_subDAO) context
        .getBean("t02_parm_subDAO");
    T02_parm_sub t02_parm_sub = new T02_parm_sub();
    try {
      T02_parm_subActionForm form = (T02_parm_subActionForm) actionForm;
      PropertyUtils.copyProperties(t02_parm_sub, form);
      t02_parm_subDAO.modifyT02_parm_sub(sqlMap, t02_parm_sub);
      modifyJumpparm(t02_parm_sub);
    }
    catch (Exception e) {
      e.printStackTrace();
      errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
          "error.common", e.getMessage()));
      saveMessages(request, errors);
      return (actionMapping.findForward("failure"));
    }
    return (actionMapping.findForward("success"));
  }

  /**
   * Deletes one row by removing all rows that match the form and re-inserting every row except the
   * chosen one. For example, with keys 3, 5 and 8 and key 5 chosen, rows 3 and 8 return with their
   * original keys.
   */
  public ActionForward performDeleteT02_parm_subDo(ActionMapping actionMapping,
      ActionForm actionForm, HttpServletRequest request,
      HttpServletResponse response) {
    ActionErrors errors = new ActionErrors();
    T02_parm_subDAO t02_parm_subDAO = (T02_parm_subDAO) context
        .getBean("t02_parm_subDAO");
    T02_parm_sub t02_parm_sub = new T02_parm_sub();
    try {
      T02_parm_subActionForm form = (T02_parm_subActionForm) actionForm;
      String jumpparmkey = String.valueOf(form.getJumpparmkey());
      PropertyUtils.copyProperties(t02_parm_sub, form);
      // The rows are read before the transaction starts and before the delete, so this list still
      // holds the rows that are about to be re-inserted.
      ArrayList parm_list = t02_parm_subDAO.getT02_parm_subList(sqlMap, t02_parm_sub);
      sqlMap.startTransaction();
      //首先删除，再插入所选参数以外的参数
      t02_parm_subDAO.deleteT02_parm_sub(sqlMap, t02_parm_sub);
      for (int i = 0; i < parm_list.size(); i++) {
        T02_parm_sub parm = (T02_parm_sub) parm_list.get(i);
        // Keys are compared as strings, so the form's Integer and each row's key must print the
        // same digits to match.
        if (!jumpparmkey.equals(String.valueOf(parm.getJumpparmkey()))) {
          t02_parm_subDAO.insertT02_parm_sub(sqlMap, parm);
        }
      }
      // The rebuild runs inside the transaction, so the jump string is committed together with the
      // remaining rows.
      modifyJumpparm(t02_parm_sub);
      sqlMap.commitTransaction();
    }
    catch (Exception e) {
      e.printStackTrace();
      errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
          "error.common", e.getMessage()));
      saveMessages(request, errors);
      return (actionMapping.findForward("failure"));
    }finally {
        try {
          sqlMap.endTransaction();
        }
        catch (Exception ex) {
        }
      }
    return (actionMapping.findForward("success"));
  }

  /**
   * 按跳转现有的参数重写跳转参数串，写法同新增：参数代码=#结果列别名# 或 参数代码=参数值，以&连接
   */
  private void modifyJumpparm(T02_parm_sub t02_parm_sub) throws Exception {
    // All four DAOs come from the shared context on each call. The method uses the inherited
    // sqlMap and whatever transaction the caller has open.
    T02_jump_tpDAO t02_jump_tpDAO = (T02_jump_tpDAO) context
        .getBean("t02_jump_tpDAO");
    T02_parm_subDAO t02_parm_subDAO = (T02_parm_subDAO) context
        .getBean("t02_parm_subDAO");
    T02_page_in_valDAO t02_page_in_valDAO = (T02_page_in_valDAO) context
        .getBean("t02_page_in_valDAO");
    T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO) context
        .getBean("t02_tp_exec_rstDAO");
    // The current rows are selected with the given entity as criteria, and the string is built in
    // the order the DAO returns them.
    ArrayList parm_list = t02_parm_subDAO.getT02_parm_subList(sqlMap, t02_parm_sub);
    String jumpparm = "";
    for (int i = 0; i < parm_list.size(); i++) {
      T02_parm_sub parm = (T02_parm_sub) parm_list.get(i);
      // The parameter code is looked up again by parmvalkey rather than taken from the request, so
      // it reflects the stored parameter definition.
      String parmCd = t02_page_in_valDAO.getT02_page_in_valDisp(sqlMap,
          String.valueOf(parm.getParmvalkey())).getParmcd().trim();
      // '&' goes only between entries, so two rows give "ORG=A01&DT=#DT_CD#" with nothing
      // trailing, and no rows give an empty string.
      if (i > 0) {
        jumpparm += "&";
      }
      // For method "1" the alias is read from the result column with the row's outcolkey. If that
      // lookup finds nothing, the exception goes back to the caller.
      if ("1".equals(parm.getCmptype())) {
        jumpparm += parmCd + "=#" + t02_tp_exec_rstDAO.getT02_tp_exec_rstDisp(sqlMap,
            String.valueOf(parm.getOutcolkey())).getColaliascd() + "#";
      }
      else {
        // A null value is turned into a string by null2String, so a row with no value gives "ORG="
        // followed by that result.
        jumpparm += parmCd + "=" + StringUtils.null2String(parm.getParmval());
      }
    }
    // The rebuilt string replaces both the display and working parameter strings of the jump
    // identified by the entity's tplakey and jumpkey.
    T02_jump_tp t02_jump_tp = new T02_jump_tp();
    t02_jump_tp.setTplakey(t02_parm_sub.getTplakey());
    t02_jump_tp.setJumpkey(t02_parm_sub.getJumpkey());
    t02_jump_tp.setDispjumpparm(jumpparm);
    t02_jump_tp.setJumpparm(jumpparm);
    t02_jump_tpDAO.modifyT02_jump_tp_para(sqlMap, t02_jump_tp);
  }

  /**
   * Loads a single row by the form's jumpparmkey and exposes it as the request attribute
   * t02_parm_sub for the display page.
   */
  public ActionForward performGetT02_parm_subDisp(
      ActionMapping actionMapping, ActionForm actionForm,
      HttpServletRequest request, HttpServletResponse response) {
    ActionErrors errors = new ActionErrors();
    T02_parm_subDAO t02_parm_subDAO = (T02_parm_subDAO) context
        .getBean("t02_parm_subDAO");
    T02_parm_sub t02_parm_sub = new T02_parm_sub();
    try {
      T02_parm_subActionForm form = (T02_parm_subActionForm) actionForm;
      String jumpparmkey = String.valueOf(form.getJumpparmkey());
      t02_parm_sub = t02_parm_subDAO.getT02_parm_subDisp(sqlMap,
          jumpparmkey);
    }
    catch (Exception e) {
      e.printStackTrace();
      errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
          "error.common", e.getMessage()));
      saveMessages(request, errors);
      return (actionMapping.findForward("failure"));
    }
    // The attribute is set only when the lookup did not throw; the failure path returns before
    // reaching it.
    request.setAttribute("t02_parm_sub", t02_parm_sub);
    return (actionMapping.findForward("success"));
  }

}
