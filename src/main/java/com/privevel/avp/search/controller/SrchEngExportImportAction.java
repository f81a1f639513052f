/*
 * Exports chosen search engines, with their parameters, parameter elements, categories, query
 * conditions, element relations and combined queries, to an encrypted JSON file, and imports such
 * a file back as new engines. On export, flat lists are read through the DAOs, nested under each
 * engine by processSrchEngData, serialized with json-lib, encrypted by the DESUtils bean, written
 * under a dated temp directory, and served through a download redirect. On import, the uploaded
 * file is stored, read back, decrypted, rebuilt into typed nested beans, and inserted one engine
 * per transaction with fresh sequence keys; old keys inside codes, templates, SQL and link
 * parameters are rewritten. The DAOs, config and cipher sit in instance fields that initDaoObject
 * fills, so every perform method that touches them calls it first.
 */
package com.privevel.avp.search.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.search.dao.T02_crlt_srchDAO;
import com.privevel.avp.search.dao.T02_parm_elmtDAO;
import com.privevel.avp.search.dao.T02_parm_elmt_relaDAO;
import com.privevel.avp.search.dao.T02_srch_cateDAO;
import com.privevel.avp.search.dao.T02_srch_eng_infDAO;
import com.privevel.avp.search.dao.T02_srch_eng_parmDAO;
import com.privevel.avp.search.dao.T02_srch_infDAO;
import com.privevel.avp.search.dto.T02_crlt_srch;
import com.privevel.avp.search.dto.T02_parm_elmt;
import com.privevel.avp.search.dto.T02_parm_elmt_rela;
import com.privevel.avp.search.dto.T02_srch_cate;
import com.privevel.avp.search.dto.T02_srch_eng_inf;
import com.privevel.avp.search.dto.T02_srch_eng_parm;
import com.privevel.avp.search.dto.T02_srch_inf;
import com.privevel.common.attachment.controller.T01_attachmentActionForm;
import com.privevel.common.properties.XMLProperties;
import com.privevel.common.util.DESUtils;
import com.privevel.common.util.DateUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

/**
 * 搜索引擎导入导出
 * 
 */
public class SrchEngExportImportAction extends AvpBaseAction {

  private static final long serialVersionUID = 1L;

  /**
   * 引擎发布标志，发布标志默认值
   */
  public static final String SRCH_ENG_PUBLISH_FLG = "1";

  /**
   * 引擎信息导出文件路径
   */
  public static final String SRCH_ENG_EXPORT_FILEPATH = new StringBuilder(
      "srchEng").append(File.separator).append("exp").toString();

  /**
   * 引擎信息导入文件路径
   */
  public static final String SRCH_ENG_IMPORT_FILEPATH = new StringBuilder(
      "srchEng").append(File.separator).append("imp").toString();

  /**
   * 引擎导出文件名称
   */
  public static final String SRCH_ENG_EXPORT_FILENAME = "srchEng-date.dat";

  /**
   * 组合查询参数
   */
  public static final String CRLT_SRCH_PARM = "&[a-zA-Z0-9_]+=";

  /**
   * Suffix added to every imported engine name. The "date" token is replaced by the import day in
   * yyyyMMdd form, so the name ends with "[导入:" plus eight digits plus "]".
   */
  public static final String IMPORT_LASTNAME = "[导入:date]";

  /**
   * Token replaced in both IMPORT_LASTNAME and SRCH_ENG_EXPORT_FILENAME.
   */
  public static final String REPLACE_DATE_STRING = "date";

  /**
   * Engine state and publish request status given to each imported engine, whatever values the
   * file carried.
   */
  public static final String SRCH_ENG_STAT = "0";
  public static final String REQ_STAT = "1";
  
  public static final String OUT_COL_TYPE = "3";

  /**
   * Names the monthly subdirectory in getImpExpFilePath, so files from one month share a folder.
   */
  public static final String DATE_FORMAT_YYYYMM = "yyyyMM";

  /**
   * Used for the day in both the imported-name suffix and the export/import file name.
   */
  public static final String DATE_FORMAT_YYYYMMDD = "yyyyMMdd";

  /**
   * This and the other DAO fields stay null until initDaoObject runs. They are reassigned on each
   * request that calls it.
   */
  private T02_srch_eng_infDAO t02_srch_eng_infDAO;

  private T02_srch_eng_parmDAO t02_srch_eng_parmDAO;

  private T02_parm_elmtDAO t02_parm_elmtDAO;

  private T02_srch_cateDAO t02_srch_cateDAO;

  private T02_srch_infDAO t02_srch_infDAO;

  private T02_parm_elmt_relaDAO t02_parm_elmt_relaDAO;

  private T02_crlt_srchDAO t02_crlt_srchDAO;

  /**
   * Encrypts the JSON text on export and decrypts the uploaded text on import. An import file must
   * therefore come from an export that used the same cipher bean.
   */
  private DESUtils des;

  /**
   * Supplies data.dir_root and data.dir_temp, the two parts of the base path for exchange files.
   */
  public XMLProperties sysConfig;

  /**
   * action入口调用方法
   * 
   * @param mapping
   * @param form
   * @param request
   * @param response
   * @return
   */
  @Override
  public ActionForward execute(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) {
    // Starts as whatever preExecute returns. If the mapping parameter matches no known action,
    // that result is returned unchanged.
    ActionForward myforward = null;
    // 取得参数
    String myaction = mapping.getParameter();
    // 预处理
    myforward = preExecute(mapping, form, request, response);
    // 如果预处理方法里面设置了跳转标志，直接返回。
    if ("false".equals(request.getAttribute("goWayFlag")))
      return myforward;
    // The operation comes from the Struts mapping parameter and is matched ignoring case.
    if ("srchEngExport".equalsIgnoreCase(myaction)) {
      myforward = performSrchEngExport(mapping, form, request, response);
    } else if ("srchEngImport".equalsIgnoreCase(myaction)) {
      myforward = performSrchEngImport(mapping, form, request, response);
    } else if ("srchEngImportDo".equalsIgnoreCase(myaction)) {
      myforward = performSrchEngImportDo(mapping, form, request, response);
    }
    return myforward;
  }

  public ActionForward performSrchEngExport(ActionMapping actionMapping,
      ActionForm actionForm, HttpServletRequest request,
      HttpServletResponse response) {
    // The form supplies the selected engine strings and the publish flag, which picks the failure
    // page.
    T02_srch_eng_infActionForm form = (T02_srch_eng_infActionForm) actionForm;
    ActionErrors errors = new ActionErrors();
    // 初始化DAO数据访问对象
    initDaoObject();
    String exportFileName;
    try {
      // 调用业务方法生成导出的引擎文件
      exportFileName = createSrchEngJsonFile(getEngkeys(form.getEngkeys()));
    } catch (Exception e) {
      // Any exception is caught here, including the "no engine data" exception, a missing config
      // path and a write error, and all of them become one generic message.
      errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
          "error.common", "引擎导出失败，请与管理员联系！"));
      this.saveMessages(request, errors);
      // When the export was started from publishing (flag "1"), the failurePublish page is used;
      // in every other case, including an empty flag, failureExport is used.
      if (StringUtils.isNotEmpty(form.getPublishFlag())
          && SRCH_ENG_PUBLISH_FLG.equals(form.getPublishFlag())) {
        return actionMapping.findForward("failurePublish");
      } else {
        return actionMapping.findForward("failureExport");
      }
    }
    // tempname carries the full server path that createExportFile wrote, built from the configured
    // root and temp directories.
    ActionForward forword = new ActionForward("/../download?tempname="
        + exportFileName);
    // A redirect makes the browser send a new request to the download URL instead of the server
    // forwarding internally.
    forword.setRedirect(true);
    return forword;
  }

  public ActionForward performSrchEngImport(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
      HttpServletResponse response) {
    // Only shows the upload page; no DAO or file work happens here.
    return actionMapping.findForward("success");
  }

  public ActionForward performSrchEngImportDo(ActionMapping actionMapping, ActionForm actionForm,
      HttpServletRequest request, HttpServletResponse response) {
    ActionErrors errors = new ActionErrors();
    // 初始化DAO数据访问对象
    initDaoObject();
    // The upload arrives in the attachment form, whose getFilename() holds the uploaded file
    // object rather than a plain string.
    T01_attachmentActionForm form = (T01_attachmentActionForm) actionForm;
    try {
      // Rejects a missing form, a missing upload, or an upload whose file name is empty, before
      // anything is written to disk.
      if (form == null || form.getFilename() == null
          || StringUtils.isEmpty(form.getFilename().getFileName())) {
        // 传入的引擎文件名为空，返回失败
        errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "请选择要导入的引擎文件！"));
        saveMessages(request, errors);
        return actionMapping.findForward("failure");
      }

      // 读取导入文件，返回加密的字符串
      String jsonData = saveImportFile(form);
      // An empty stored file means there is nothing to decrypt, so the request fails before
      // des.decrypt runs.
      if (StringUtils.isEmpty(jsonData)) {
        // 读取的引擎文件内容为空，返回失败
        errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "读取导入的引擎文件失败，请与管理员联系！"));
        saveMessages(request, errors);
        return actionMapping.findForward("failure");
      }
      // The decrypted text must be the JSON array that getJsonString produced.
      // convertJsonToSrchEngJavaBean returns null for an empty array.
      List srchEngList = convertJsonToSrchEngJavaBean(des.decrypt(jsonData));
      // A file holding zero engines goes to the failure page, but with an informational message
      // key rather than an error.
      if (srchEngList == null || srchEngList.isEmpty()) {
        errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("message.common", "导入完成，要导入的引擎文件包含0个引擎。"));
        this.saveMessages(request, errors);
        return actionMapping.findForward("failure");
      }

      // 获取当前用户
      String creator = getAuthorization(request).getT00_user()
          .getUsername();
      // 执行保存的方法
      ActionMessages messages = saveImportSrchEng(srchEngList, creator);
      // 保存返回的消息
      this.saveMessages(request, messages);
    } catch (Exception e) {
      // Catches decryption, parsing and user-lookup errors. A database failure for one engine does
      // not arrive here, because saveImportSrchEng catches it per engine and reports it in its
      // messages.
      errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "引擎导入失败，请与管理员联系！"));
      this.saveMessages(request, errors);
      return actionMapping.findForward("failure");
    }
    // Success is returned even when some engines failed; the counts appear in the saved messages.
    return actionMapping.findForward("success");
  }

  /**
   * 生成搜索引擎的JSON文件
   * 
   * @param engkeys
   * @throws Exception
   */
  private String createSrchEngJsonFile(List engkeys) throws Exception {
    // Reads each table filtered by the selected engine keys, nests the rows, then serializes,
    // encrypts and writes them. The file path is returned for the download redirect.
    String filePath = "";
    // 获得搜索引擎基本数据
    List t02_srch_eng_infList = t02_srch_eng_infDAO.getT02_srch_eng_infList(
        sqlMap, engkeys);
    // An empty engine list aborts the export with an exception, which performSrchEngExport turns
    // into the failure page.
    if (t02_srch_eng_infList == null || t02_srch_eng_infList.isEmpty())
      throw new Exception("没有找到要导出的引擎数据！");

    // 获取参数列表
    List t02_srch_eng_parmList = t02_srch_eng_parmDAO
        .getT02_srch_eng_parmList(sqlMap, engkeys);
    // 获取参数元素列表
    List t02_parm_elmtList = t02_parm_elmtDAO
        .getT02_parm_elmtList(sqlMap, engkeys);
    // 获取检索类别
    List t02_srch_cateList = t02_srch_cateDAO
        .getT02_srch_cateList(sqlMap, engkeys);

    // 将类别KEY存放在List中
    List srchCateKeys = new ArrayList();
    // Query conditions are stored per category, not per engine, so the category keys gathered here
    // become the filter for the condition query.
    for (Iterator t02_srch_cateElmt = t02_srch_cateList.iterator(); t02_srch_cateElmt
        .hasNext();) {
      T02_srch_cate t02_srch_cate = (T02_srch_cate) t02_srch_cateElmt.next();
      srchCateKeys.add(t02_srch_cate.getSrchcatekey());
    }

    // 获取查询条件
    List t02_srch_infList = t02_srch_infDAO.getT02_srch_infList(sqlMap,
        srchCateKeys);

    // 获取模板参数元素关系
    List t02_parm_elmt_relaList = t02_parm_elmt_relaDAO
        .getT02_parm_elmt_relaList(sqlMap, engkeys);

    // 获取组合查询参数
    List t02_crlt_srchList = t02_crlt_srchDAO.getT02_crlt_srchList(sqlMap,
        engkeys);

    // 调用方法处理数据，将数据放入T02_srch_eng_inf中
    processSrchEngData(t02_srch_eng_infList, t02_srch_eng_parmList,
        t02_parm_elmtList, t02_srch_cateList, t02_srch_infList,
        t02_parm_elmt_relaList, t02_crlt_srchList);

    // 将数据转换为JSON格式,然后加密，并创建导出引擎文件
    String jsonString = getJsonString(t02_srch_eng_infList);
    // The encrypted text, not the plain JSON, is what lands in the file. The returned path is the
    // same one performSrchEngExport passes to the download URL.
    filePath = createExportFile(des.encrypt(jsonString));
    return filePath;
  }

  /**
   * 将搜索引擎信息放入其对应的树结构
   * 
   * @return
   */
  private List processSrchEngData(List t02_srch_eng_infList,
      List t02_srch_eng_parmList, List t02_parm_elmtList,
      List t02_srch_cateList, List t02_srch_infList,
      List t02_parm_elmt_relaList, List t02_crlt_srchList) {
    // Builds the tree by scanning every child list in full for each parent, so work grows with the
    // product of the list sizes. Matching calls equals on each child's key, so those key fields
    // must be non-null.
    for (Iterator t02_srch_eng_infElmt = t02_srch_eng_infList.iterator(); t02_srch_eng_infElmt
        .hasNext();) {
      T02_srch_eng_inf t02_srch_eng_inf = (T02_srch_eng_inf) t02_srch_eng_infElmt
          .next();
      // 将参数放入搜索引擎中
      if (t02_srch_eng_parmList != null && !t02_srch_eng_parmList.isEmpty()) {
        // The setter runs only when the fetched parameter list is non-empty. In that case each
        // engine gets a new list, empty when none of its rows match.
        List srchEngParmList = new ArrayList();
        // 遍历参数列表
        for (Iterator t02_srch_eng_parmElmt = t02_srch_eng_parmList.iterator(); t02_srch_eng_parmElmt
            .hasNext();) {
          T02_srch_eng_parm t02_srch_eng_parm = (T02_srch_eng_parm) t02_srch_eng_parmElmt
              .next();
          // 判断是否当前搜索引擎的参数
          if (t02_srch_eng_parm.getSrchengkey().equals(
              t02_srch_eng_inf.getSrchengkey())) {
            // Each parameter also gets its own element list, filtered by parameter key, whenever
            // the element list is non-empty.
            srchEngParmList.add(t02_srch_eng_parm);
            // 将参数元素添加到参数信息中
            if (t02_parm_elmtList != null && !t02_parm_elmtList.isEmpty()) {
              // 遍历参数元素列表
              List parmElmtList = new ArrayList();
              for (Iterator t02_parm_elmtElmt = t02_parm_elmtList.iterator(); t02_parm_elmtElmt
                  .hasNext();) {
                T02_parm_elmt t02_parm_elmt = (T02_parm_elmt) t02_parm_elmtElmt
                    .next();
                // 判断是否为当前参数值
                if (t02_parm_elmt.getParmkey().equals(
                		t02_srch_eng_parm.getParmkey())) {
                  parmElmtList.add(t02_parm_elmt);
                }
              }
              // The list is set even when it is empty, so on import every parameter in such an
              // export carries an element list.
              t02_srch_eng_parm.setParmElmtList(parmElmtList);
            }
          }
        }
        t02_srch_eng_inf.setSrchEngParmList(srchEngParmList);
      }

      // 将类别和查询条件放入搜索引擎中
      if (t02_srch_cateList != null && !t02_srch_cateList.isEmpty()) {
        List srchCateList = new ArrayList();
        // 遍历类别列表
        for (Iterator t02_srch_cateElmt = t02_srch_cateList.iterator(); t02_srch_cateElmt
            .hasNext();) {
          T02_srch_cate t02_srch_cate = (T02_srch_cate) t02_srch_cateElmt
              .next();
          // 判断是否当前引擎的类别
          if (t02_srch_cate.getSrchengkey().equals(
              t02_srch_eng_inf.getSrchengkey())) {
            // The category bean is added before its conditions are attached. Because the same
            // object is filled in place, the attached conditions still reach the engine's list.
            srchCateList.add(t02_srch_cate);
            // 将查询条件添加到查询类别中
            if (t02_srch_infList != null && !t02_srch_infList.isEmpty()) {
              // 遍历查询条件列表
              List srchInfoList = new ArrayList();
              for (Iterator t02_srch_infElmt = t02_srch_infList.iterator(); t02_srch_infElmt
                  .hasNext();) {
                T02_srch_inf t02_srch_inf = (T02_srch_inf) t02_srch_infElmt
                    .next();
                // 判断是否当前查询类别的查询条件
                if (t02_srch_inf.getSrchcatekey().equals(
                    t02_srch_cate.getSrchcatekey())) {
                  srchInfoList.add(t02_srch_inf);
                  // 将模板参数元素关系添加到查询条件中
                  if (t02_parm_elmt_relaList != null
                      && !t02_parm_elmt_relaList.isEmpty()) {
                    // 遍历模板参数元素信息列表
                    List parmElmtRelaList = new ArrayList();
                    for (Iterator t02_parm_elmt_relaElmt = t02_parm_elmt_relaList
                        .iterator(); t02_parm_elmt_relaElmt.hasNext();) {
                      T02_parm_elmt_rela t02_parm_elmt_rela = (T02_parm_elmt_rela) t02_parm_elmt_relaElmt
                          .next();
                      // 判断是否当前查询模板的参数元素信息
                      if (t02_parm_elmt_rela.getSrchcatekey().equals(
                          t02_srch_cate.getSrchcatekey())
                          && t02_parm_elmt_rela.getSrchengkey().equals(
                              t02_srch_eng_inf.getSrchengkey())) {
                        // Relations are matched on category and engine, not on the individual
                        // condition. Every condition in a category therefore gets the same
                        // relation subset, and the import later filters them by tplakey.
                        parmElmtRelaList.add(t02_parm_elmt_rela);
                      }
                    }
                    t02_srch_inf.setParmElmtRelaList(parmElmtRelaList);
                  }
                }
              }
              t02_srch_cate.setSrchInfoList(srchInfoList);
            }
          }
        }
        // The list passed here holds T02_srch_cate beans, each carrying its query conditions.
        t02_srch_eng_inf.setSrchCateKeyList(srchCateList);
      }
      // 将组合查询参数添加到搜索引擎中
      if (t02_crlt_srchList != null && !t02_crlt_srchList.isEmpty()) {
        List crltSrchList = new ArrayList();
        // 遍历组合查询参数列表
        for (Iterator t02_crlt_srchElmt = t02_crlt_srchList.iterator(); t02_crlt_srchElmt
            .hasNext();) {
          T02_crlt_srch t02_crlt_srch = (T02_crlt_srch) t02_crlt_srchElmt
              .next();
          if (t02_crlt_srch.getSrchengkey().equals(
              t02_srch_eng_inf.getSrchengkey())) {
            crltSrchList.add(t02_crlt_srch);
          }
        }
        // Combined queries hang directly on the engine and are matched by engine key alone.
        t02_srch_eng_inf.setCrltSrchList(crltSrchList);
      }
    }
    // The input list is modified in place and returned; createSrchEngJsonFile uses the original
    // reference and ignores the return value.
    return t02_srch_eng_infList;
  }

  /**
   * json转JavaBean，将json数组转换为JavaBean对象数组
   * 
   * @return
   */
  private List convertJsonToSrchEngJavaBean(String jsonString) {
    // Converts the top-level array to engine beans. Their nested list properties are then
    // converted again level by level to the matching bean class, because the casts below and in
    // saveImportSrchEng expect typed elements.
    List srchEngInfList = JSONArrayToList(jsonString,
        T02_srch_eng_inf.class);
    if (srchEngInfList == null || srchEngInfList.isEmpty()) {
      // Returns null rather than an empty list; the caller treats both the same way.
      return null;
    }
    for (Iterator srch_eng_infElmt = srchEngInfList.iterator(); srch_eng_infElmt
        .hasNext();) {
      T02_srch_eng_inf t02_srch_eng_inf = (T02_srch_eng_inf) srch_eng_infElmt
          .next();

      // 转换参数信息
      if (t02_srch_eng_inf.getSrchEngParmList() != null
          && !t02_srch_eng_inf.getSrchEngParmList().isEmpty()) {
        // The converted list replaces the original before iteration, so the loop below walks typed
        // parameter beans.
        t02_srch_eng_inf.setSrchEngParmList(JSONArrayToList(
            t02_srch_eng_inf.getSrchEngParmList(), T02_srch_eng_parm.class));
        // 转换参数元素信息
        for (Iterator t02_srch_eng_parmElmt = t02_srch_eng_inf
            .getSrchEngParmList().iterator(); t02_srch_eng_parmElmt.hasNext();) {
          T02_srch_eng_parm t02_srch_eng_parm = (T02_srch_eng_parm) t02_srch_eng_parmElmt
              .next();
          // Element lists are converted without an emptiness check here, unlike the other levels.
          t02_srch_eng_parm.setParmElmtList(JSONArrayToList(t02_srch_eng_parm
              .getParmElmtList(), T02_parm_elmt.class));
        }
      }

      // 转换查询类别
      if (t02_srch_eng_inf.getSrchCateKeyList() != null
          && !t02_srch_eng_inf.getSrchCateKeyList().isEmpty()) {
        t02_srch_eng_inf.setSrchCateKeyList(JSONArrayToList(t02_srch_eng_inf
            .getSrchCateKeyList(), T02_srch_cate.class));
        // 转换查询条件
        for (Iterator t02_srch_cateElmt = t02_srch_eng_inf
            .getSrchCateKeyList().iterator(); t02_srch_cateElmt.hasNext();) {
          T02_srch_cate t02_srch_cate = (T02_srch_cate) t02_srch_cateElmt
              .next();
          if (t02_srch_cate.getSrchInfoList() != null
              && !t02_srch_cate.getSrchInfoList().isEmpty()) {
            // Conditions are converted first so that the inner loop can read each condition's
            // relation list.
            t02_srch_cate.setSrchInfoList(JSONArrayToList(t02_srch_cate
                .getSrchInfoList(), T02_srch_inf.class));
            // 转换参数元素关系
            for (Iterator t02_srch_infElmt = t02_srch_cate.getSrchInfoList()
                .iterator(); t02_srch_infElmt.hasNext();) {
              T02_srch_inf t02_srch_inf = (T02_srch_inf) t02_srch_infElmt
                  .next();
              List srchInfoList = t02_srch_inf.getParmElmtRelaList();
              if (srchInfoList != null && !srchInfoList.isEmpty()) {
                t02_srch_inf.setParmElmtRelaList(JSONArrayToList(srchInfoList,
                    T02_parm_elmt_rela.class));
              }
            }
          }
        }
      }

      // 转换组合动态查询
      List crltSrchList = t02_srch_eng_inf.getCrltSrchList();
      if (crltSrchList != null && !crltSrchList.isEmpty()) {
        // Combined queries have no nested lists, so a single conversion is enough.
        t02_srch_eng_inf.setCrltSrchList(JSONArrayToList(crltSrchList,
            T02_crlt_srch.class));
      }
    }
    return srchEngInfList;
  }

  /**
   * 保存引擎信息
   * 
   * @param srchEngList
   * @param creator
   * @return
   */
  private ActionMessages saveImportSrchEng(List srchEngList, String creator) {
    // Inserts each engine inside its own transaction. A failure in one engine is recorded as a
    // message and the loop moves on to the next. One createDate string is shared by every engine
    // in the call.
    ActionMessages messages = new ActionMessages();
    // 初始化DAO数据访问对象
    initDaoObject();
    // 成功保存的引擎个数
    int successCount = 0;
    // 当前日期
    String createDate = DateUtils.getCurrDate();
    // 遍历提交的搜索引擎
    for (Iterator t02_srch_eng_infElmt = srchEngList.iterator(); t02_srch_eng_infElmt
        .hasNext();) {
      // Every key in the engine tree is replaced below, and the old keys are remembered so that
      // text which embeds them can be rewritten.
      T02_srch_eng_inf t02_srch_eng_inf = (T02_srch_eng_inf) t02_srch_eng_infElmt
          .next();

      // 设置参数的HashMap,将旧的参数键和新参数进行替换
      LinkedHashMap parmkeyMap;
      // 设置参数元素的HashMap,将旧的参数元素键进行替换
      LinkedHashMap parmElmtKeyMap;

      // 设置事务并执行操作
      try {
        // 开始事务处理
        sqlMap.startTransaction();
        // 获取搜索引擎的最新KEY
        String newSrchEngKey = getSequenceNextVal("t02_srch_eng_inf__srchengkey");
        // A new key from the database sequence replaces the imported one. The name then gets the
        // dated import suffix, so an imported copy can be told apart from its source engine.
        t02_srch_eng_inf.setSrchengkey(newSrchEngKey);
        // 设置搜索引擎名称
        t02_srch_eng_inf.setSrchengname(t02_srch_eng_inf.getSrchengname()
            + StringUtils.replace(IMPORT_LASTNAME, REPLACE_DATE_STRING,
                DateUtils.FormatDate(new Date(), DATE_FORMAT_YYYYMMDD)));
        // 引擎状态
        t02_srch_eng_inf.setSrchengstat(SRCH_ENG_STAT);
        // 发布请求
        t02_srch_eng_inf.setReqstat(REQ_STAT);
        // 创建者
        t02_srch_eng_inf.setCreator(creator);
        // 创建时间
        t02_srch_eng_inf.setCreatedate(createDate);
        // 修改者
        t02_srch_eng_inf.setModifier(creator);
        // 修改时间
        t02_srch_eng_inf.setModifydate(createDate);
        // 发布者
        t02_srch_eng_inf.setPublisher("");
        // 发布日期
        t02_srch_eng_inf.setPublishdate("");

        // 保存搜索引擎基本信息
        t02_srch_eng_infDAO.insertT02_srch_eng_inf(sqlMap, t02_srch_eng_inf);

        // Both maps are rebuilt for each engine, so one engine's old keys never rewrite another
        // engine's text. Their keys are the old values from the file, and their values are the new
        // sequence values.
        parmkeyMap = new LinkedHashMap();
        parmElmtKeyMap = new LinkedHashMap();

        // 处理参数信息
        List t02_srch_eng_parmList = t02_srch_eng_inf
            .getSrchEngParmList();
        // Parameters must be inserted before categories and combined queries, because those later
        // steps look up old parameter keys in parmkeyMap.
        if (t02_srch_eng_parmList != null && !t02_srch_eng_parmList.isEmpty()) {
          // 遍历每个引擎的参数信息
          for (Iterator t02_srch_eng_parmElmt = t02_srch_eng_parmList
              .iterator(); t02_srch_eng_parmElmt.hasNext();) {
            T02_srch_eng_parm t02_srch_eng_parm = (T02_srch_eng_parm) t02_srch_eng_parmElmt
                .next();
            // 获得原始的参数key
            String oldParmkey = t02_srch_eng_parm.getParmkey();
            // 获取参数主键的最新KEY
            String newParmkey = getSequenceNextVal("t02_srch_eng_parm__parmkey");
            // If two parameters in the file share an old key, the later new key overwrites the
            // earlier one in the map.
            parmkeyMap.put(oldParmkey, newParmkey);

            t02_srch_eng_parm.setParmkey(newParmkey);
            t02_srch_eng_parm.setSrchengkey(newSrchEngKey);

            // 保存参数信息
            t02_srch_eng_parmDAO.insertT02_srch_eng_parm(sqlMap,
                t02_srch_eng_parm);

            // Each element is tied to the parameter that was just inserted, using newParmkey, not
            // a map lookup.
            List t02_parm_elmtList = t02_srch_eng_parm.getParmElmtList();
            // 处理参数元素
            if (t02_parm_elmtList != null && !t02_parm_elmtList.isEmpty()) {
              // 遍历参数元素
              for (Iterator t02_parm_elmtElmt = t02_parm_elmtList.iterator(); t02_parm_elmtElmt
                  .hasNext();) {
                T02_parm_elmt t02_parm_elmt = (T02_parm_elmt) t02_parm_elmtElmt
                    .next();
                // 获得原始的参数元素key
                String oldParmvalkey = t02_parm_elmt.getParmelmtkey();
                // 获取参数元素值的最新KEY
                String newParmvalkey = getSequenceNextVal("t02_parm_elmt__parmelmtkey");
                // Relation rows later look up their new element key in this map.
                parmElmtKeyMap.put(oldParmvalkey, newParmvalkey);

                // The element code is rewritten by plain substring replacement. For example, a
                // code containing "110001", with old key 110001 and new key 230005, ends up
                // containing "230005" at every place the old text appeared.
                t02_parm_elmt.setParmelmtkey(newParmvalkey);
                t02_parm_elmt.setSrchengkey(newSrchEngKey);
                // 这是引用的是t02_srch_eng_parm的key
                t02_parm_elmt.setParmkey(newParmkey);

                // 将参数元素代码中的旧参数key替换为新key
                t02_parm_elmt.setParmelmtcod(StringUtils.replace(
                    t02_parm_elmt.getParmelmtcod(), oldParmkey, newParmkey));
                // 保存参数元素信息
                t02_parm_elmtDAO.insertT02_parm_elmt(sqlMap, t02_parm_elmt);
              }
            }
          }
        }

          // 类别信息和组合查询参数无论引擎是否存在参数都处理
          // 处理类别信息
          List t02_srch_cateList = t02_srch_eng_inf.getSrchCateKeyList();
          // The new category key is reused for the category row, its conditions and their
          // relations.
          if (t02_srch_cateList != null && !t02_srch_cateList.isEmpty()) {
            // 遍历搜索引擎的类别信息
            for (Iterator t02_srch_cateElmt = t02_srch_cateList.iterator(); t02_srch_cateElmt
                .hasNext();) {
              T02_srch_cate t02_srch_cate = (T02_srch_cate) t02_srch_cateElmt
                  .next();
              // 获取查询类别主键的最新KEY
              String newSrchCateKey = getSequenceNextVal("t02_srch_cate__srchcatekey");
              // The category's original key is overwritten, so the conditions below are re-pointed
              // explicitly instead of through a map.
              t02_srch_cate.setSrchcatekey(newSrchCateKey);
              t02_srch_cate.setSrchengkey(newSrchEngKey);

              // 保存类别信息
              t02_srch_cateDAO.insertT02_srch_cate(sqlMap, t02_srch_cate);

              // 处理查询条件
              List t02_srch_infList = t02_srch_cate.getSrchInfoList();
              if (t02_srch_infList != null && !t02_srch_infList.isEmpty()) {
                // 遍历查询条件
                for (Iterator t02_srch_infElmt = t02_srch_infList.iterator(); t02_srch_infElmt
                    .hasNext();) {
                  T02_srch_inf t02_srch_inf = (T02_srch_inf) t02_srch_infElmt
                      .next();
                  // Query conditions get no new key of their own; only their category key and
                  // template parameters are changed.
                  t02_srch_inf.setSrchcatekey(newSrchCateKey);
                  // 获取模板参数
                  String parmStr = t02_srch_inf.getParmstr();
                  // 如果查询模板存在参数，更新参数key
                  parmStr = replaceDyncParmOfMap(parmStr, parmkeyMap,
                      "#[a-zA-Z0-9_]+#");
                  // Numbered tokens of the form #…# are rewritten through parmkeyMap. For example,
                  // "#p_110001#" with 110001→230005 becomes "#p_230005#"; a token whose digits are
                  // not in the map stays as it is.
                  t02_srch_inf.setParmstr(parmStr);
                  // 保存检索模板
                  t02_srch_infDAO.insertT02_srch_inf(sqlMap, t02_srch_inf);

                  List t02_parm_elmt_relaList = t02_srch_inf
                      .getParmElmtRelaList();
                  // 处理参数元素的关系信息
                  if (t02_parm_elmt_relaList != null
                      && !t02_parm_elmt_relaList.isEmpty()) {
                    // 遍历参数元素的关系信息
                    for (Iterator t02_parm_elmt_relaElmt = t02_parm_elmt_relaList
                        .iterator(); t02_parm_elmt_relaElmt.hasNext();) {
                      // Export gave every condition in a category the same set of relations. The
                      // tplakey check inserts each relation only with its own condition, rather
                      // than once for every condition.
                      T02_parm_elmt_rela t02_parm_elmt_rela = (T02_parm_elmt_rela) t02_parm_elmt_relaElmt
                          .next();
                      // 判断是否为当前查询模板的关系信息,如果是则保存
                      if (t02_srch_inf.getTplakey().equals(
                          t02_parm_elmt_rela.getTplakey())) {
                        // The relation is re-pointed to the new engine and category, and its
                        // element key is swapped through parmElmtKeyMap.
                        t02_parm_elmt_rela.setSrchengkey(newSrchEngKey);
                        t02_parm_elmt_rela.setSrchcatekey(newSrchCateKey);
                        // 设置参数元素的key
                        t02_parm_elmt_rela.setParmelmtkey(String
                            .valueOf(parmElmtKeyMap.get(t02_parm_elmt_rela
                                .getParmelmtkey())));
                        // 保存关系表
                        t02_parm_elmt_relaDAO.insertT02_parm_elmt_rela(sqlMap,
                            t02_parm_elmt_rela);
                      }
                    }
                  }
                }
              }
            }
          }

          // 处理组合查询参数
          List t02_crlt_srchList = t02_srch_eng_inf.getCrltSrchList();
          // Combined queries, like categories, are processed whether or not the engine had
          // parameters.
          if (t02_crlt_srchList != null && !t02_crlt_srchList.isEmpty()) {
            // 遍历组合查询参数
            for (Iterator t02_crlt_srchElmt = t02_crlt_srchList.iterator(); t02_crlt_srchElmt
                .hasNext();) {
              T02_crlt_srch t02_crlt_srch = (T02_crlt_srch) t02_crlt_srchElmt
                  .next();
              t02_crlt_srch.setSrchengkey(newSrchEngKey);
              // Each combined query gets a new key from its own sequence.
              t02_crlt_srch
                  .setCrltsrchkey(getSequenceNextVal("t02_crlt_srch__crltsrchkey"));
              // 将SQL语句转换
              String srchSql = t02_crlt_srch.getCrltsrchsql();
              // 替换静态参数
              srchSql = replaceStaticParmOfMap(srchSql, parmkeyMap);
              // 替换动态SQL参数
              srchSql = replaceDyncParmOfMap(srchSql, parmkeyMap,
                  "#[a-zA-Z0-9_]+#");
              // Static @…@ tokens are rewritten first, then #…# tokens. Each pass matches only its
              // own delimiter, so neither pass touches the other's output.
              t02_crlt_srch.setCrltsrchsql(srchSql);
              // 将URL参数转换
              String linkParm = t02_crlt_srch.getLinkparm();
              // 替换链接参数
              linkParm = replaceDyncParmOfMap(linkParm, parmkeyMap,
                  CRLT_SRCH_PARM);
              // Link parameters of the form &name= are rewritten the same way. For example,
              // "&p_110001=" becomes "&p_230005=", with "&p_" kept as prefix and "=" as suffix.
              t02_crlt_srch.setLinkparm(linkParm);
              // 保存组合查询信息
              t02_crlt_srchDAO.insertT02_crlt_srch(sqlMap, t02_crlt_srch);
            }
          }

        // 提交事务
        sqlMap.commitTransaction();
        // The count rises only after commit returns. An engine that fails at any earlier point is
        // counted as a failure.
        successCount++;
      } catch (Exception e) {
        e.printStackTrace();
        // The reported name already carries the import suffix when the failure happens after the
        // name was set.
        messages.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
            "error.common", "引擎：" + t02_srch_eng_inf.getSrchengname() + " 导入失败！"));
      } finally {
        try {
          // Runs after commit or after a failure, so each engine's transaction is closed before
          // the next one starts.
          sqlMap.endTransaction();
        } catch (SQLException e) {
          e.printStackTrace();
        }
      }
    }
    // 构建返回的消息
    String resultMessage = "引擎导入成功：" + successCount + "个， 失败："
        + (srchEngList.size() - successCount) + "个。";
    // Failures are derived as list size minus successes. For example, 5 engines with 3 commits
    // report 3 succeeded and 2 failed.
    messages.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
        "message.common", resultMessage));
    return messages;
  }

  /**
   * 将Json数组转换为List对象数据
   * 
   * @param o
   * @return
   */
  private List JSONArrayToList(Object o, Class clazz) {
    // Accepts either a JSON string or a list of already parsed JSON elements, and turns each
    // element into an instance of clazz.
    return collectionToList(JSONArray.toCollection(JSONArray.fromObject(o),
        clazz));
  }

  /**
   * 将对象转换为List对象
   * 
   * @param c
   * @return
   */
  private List collectionToList(Collection c) {
    // Copies the collection into an ArrayList so that callers always get a List.
    return new ArrayList(c);
  }

  /**
   * 从页面传入的字符串数组中获取其引擎字段
   * 
   * @param engkeys 字符串数组
   * @return 引擎KEY的链表对象
   */
  private List getEngkeys(String[] engkeys) {
    // Returns null when nothing was selected; createSrchEngJsonFile passes that on to the DAOs.
    if (engkeys == null || engkeys.length == 0)
      return null;
    List engkeyList = new ArrayList();
    for (int i = 0; i < engkeys.length; i++) {
      // 获取字符串中的引擎KEY
      String engkey = StringUtils.split(engkeys[i], "||")[0];
      engkeyList.add(engkey);
    }
    return engkeyList;
  }

  /**
   * 将List对象中的数据转换成JSON数组字符串
   * 
   * @param list List对象数据
   * @return JSON数组字符串
   */
  private String getJsonString(List list) {
    // Returns null for an empty list. Export never gets there, because createSrchEngJsonFile
    // already throws on an empty engine list.
    if (list != null && !list.isEmpty()) {
      return JSONArray.fromObject(list).toString();
    }
    return null;
  }

  /**
   * 返回导入或者导出引擎文件
   * 
   * @param isExport true: 导出 false: 导入
   * @return String 对应的文件路径
   */
  private String getImpExpFilePath(boolean isExport) throws Exception {
    // 获取配置文件中目录的根路径
    String rootPath = sysConfig.getProperty("data.dir_root");
    // 获取配置文件中临时存放文件的路径
    String tempPath = sysConfig.getProperty("data.dir_temp");
    
    // Both properties are required. If either is missing or empty, the export or import fails
    // before any directory is created.
    if(StringUtils.isEmpty(rootPath) || StringUtils.isEmpty(tempPath)) {
      throw new Exception("配置文件有缺失！");
    }

    // Builds root/temp/yyyyMM/srchEng/exp for export and …/imp for import, using the platform file
    // separator.
    String exportFilePath = rootPath + File.separator + tempPath + File.separator + 
        DateUtils.FormatDate(new Date(), DATE_FORMAT_YYYYMM) + File.separator +
        (isExport ? SRCH_ENG_EXPORT_FILEPATH : SRCH_ENG_IMPORT_FILEPATH);
    File path = new File(exportFilePath);
    // The directory is created on demand, including any missing parents.
    if (!path.exists())
      path.mkdirs();
    // The file name becomes srchEng-<yyyyMMdd>-<random UUID>.dat. The UUID keeps files written on
    // the same day from overwriting each other.
    return (exportFilePath + File.separator + 
        StringUtils.replace(SRCH_ENG_EXPORT_FILENAME, REPLACE_DATE_STRING,
        DateUtils.FormatDate(new Date(), DATE_FORMAT_YYYYMMDD) + "-" + UUID.randomUUID().toString()));
  }

  /**
   * 生成导出的引擎文件
   * 
   * @param content 导出的文件内容
   */
  private String createExportFile(String content) throws Exception {
    String filePath = getImpExpFilePath(true);
    // Without a charset argument, commons-io writes with the platform default encoding. The import
    // side reads with the same default.
    FileUtils.writeStringToFile(new File(filePath), content);
    return filePath;
  }

  /**
   * 保存导入的文件
   * 
   * @param form ActionForm
   * @return
   */
  private String saveImportFile(T01_attachmentActionForm form)
      throws Exception {
    // The upload is written to disk and read back as text. The stored copy stays in the dated
    // import directory, and its content is still encrypted.
    String filePath = getImpExpFilePath(false);
    FileUtils.writeByteArrayToFile(new File(filePath), form.getFilename()
        .getFileData());
    String jsonData = FileUtils.readFileToString(new File(filePath));
    return jsonData;
  }

  /**
   * 静态参数转换
   * 
   * @param inStr
   * @param searchMap
   * @return
   */
  private String replaceStaticParmOfMap(String inStr, HashMap searchMap) {
    // Rewrites tokens of the form @name@ or @name:type@; each token is lowercased before lookup.
    // Example with 110001→230005: "@p_110001:int@" drops the first two characters to look up
    // "110001" and becomes "@p_230005:int@". "@r_110001_0@" misses on "110001_0", so it is split
    // on "_" and its middle part is mapped, giving "@r_230005_0@".
    StringBuffer sb = new StringBuffer();
    Pattern p = Pattern.compile("@[a-zA-Z0-9_:]+@");
    Matcher m = p.matcher(inStr);
    String appendStr = "";
    String chgType = "";
    String tmpObj = null;
    while (m.find()) {
      tmpObj = null;
      String findStr = m.group();
      String tmpStr = findStr.substring(1, findStr.length() - 1);
      // Only the first two colon-separated parts are used, so a token such as "@a:b:c@" comes out
      // as "@a:b@".
      String[] keyStr = StringUtils.split(tmpStr.toLowerCase(), ':');
      if (searchMap != null) {
        // 如果key存在,返回要替换的新key
        if (searchMap.get(StringUtils.substring(keyStr[0], 2)) != null) {
          tmpObj = "p_"
              + (String) searchMap
                  .get(StringUtils.substring(keyStr[0], 2));
        } else {
          // 取得要转换的参数值,如:r_110001_0,要把中间的参数值转换
          String[] subKeyStr = StringUtils.split(keyStr[0], "_");
          // 参数个数必须大于2,r_110001_0至少有2个"_"
          if (subKeyStr.length > 2) {
            tmpObj = subKeyStr[0] + "_"
                + (String) searchMap.get(subKeyStr[1]) + "_"
                + subKeyStr[2];
          } else {
            tmpObj = keyStr[0];
          }
        }
      }
      // 如果数组中有多个对象,就表示有类型转换
      if (keyStr.length > 1) {
        chgType = keyStr[1];
        appendStr = new StringBuilder().append('@').append(tmpObj).append(
            ':').append(chgType).append('@').toString();
      } else {
        appendStr = new StringBuilder().append('@').append(tmpObj).append(
            '@').toString();
      }
      // appendReplacement copies the text between matches, and appendTail adds what follows the
      // last match. Text outside tokens is left as it was.
      m.appendReplacement(sb, appendStr);
    }
    m.appendTail(sb);
    return sb.toString();
  }

  /**
   * 參數轉換
   * 
   * @param inStr
   * @param searchMap
   * @return
   */
  private String replaceDyncParmOfMap(String inStr, HashMap searchMap,
      String parmType) {
    // parmType is the regex that defines a token. Each match is handed to
    // testChgToStrDtDateString, and its return value replaces the match.
    StringBuffer sb = new StringBuffer();
    Pattern p = Pattern.compile(parmType);
    Matcher m = p.matcher(inStr);
    String appendStr = "";
    while (m.find()) {
      String findStr = m.group();
      appendStr = testChgToStrDtDateString(findStr, searchMap);
      m.appendReplacement(sb, appendStr);
    }
    m.appendTail(sb);
    return sb.toString();
  }

  /**
   * 此方法將inStr中的数字作为key值，将map中key值的内容取代出就是了
   * 
   * @param inStr
   * @param map
   * @return
   */
  public String testChgToStrDtDateString(String inStr, HashMap map) {
    // Collects every digit in the token, wherever it occurs, into one lookup key. Characters
    // before the first digit form the prefix, and all later non-digits form the suffix. For
    // example, "#p_110001#" splits into "#p_", "110001" and "#". For "#a1b2#" the key is "12", the
    // prefix "#a" and the suffix "b#".
    StringBuffer tmpBuf = new StringBuffer();
    // 用于记录前后非数字的部分
    StringBuffer beginsb = new StringBuffer();
    StringBuffer endsb = new StringBuffer();
    boolean seenNumber = false;
    int strLen = inStr.length();
    for (int i = 0; i < strLen; i++) {
      char c = inStr.charAt(i);
      if (c >= '0' && c <= '9') {
        seenNumber = true;
        tmpBuf.append(c);
      } else if (seenNumber) {
        endsb.append(c);
      } else {
        beginsb.append(c);
      }
    }
    Object newKey = map.get(tmpBuf.toString());
    // When the digit key is not in the map, the token is returned unchanged.
    if (newKey == null) {
      return inStr;
    }
    return beginsb.append(newKey).append(endsb).toString();
  }

  /**
   * 初始化DAO数据访问对象
   */
  private void initDaoObject() {
    // Looks up each DAO, the config and the cipher by bean name from the context. Calling it more
    // than once simply reassigns the same beans.
    this.t02_srch_eng_infDAO = (T02_srch_eng_infDAO) this.context
        .getBean("t02_srch_eng_infDAO");
    this.t02_srch_eng_parmDAO = (T02_srch_eng_parmDAO) this.context
        .getBean("t02_srch_eng_parmDAO");
    this.t02_parm_elmtDAO = (T02_parm_elmtDAO) this.context
        .getBean("t02_parm_elmtDAO");
    this.t02_srch_cateDAO = (T02_srch_cateDAO) this.context
        .getBean("t02_srch_cateDAO");
    this.t02_srch_infDAO = (T02_srch_infDAO) this.context
        .getBean("t02_srch_infDAO");
    this.t02_parm_elmt_relaDAO = (T02_parm_elmt_relaDAO) this.context
        .getBean("t02_parm_elmt_relaDAO");
    this.t02_crlt_srchDAO = (T02_crlt_srchDAO) this.context
        .getBean("t02_crlt_srchDAO");
    this.sysConfig = (XMLProperties) this.context
        .getBean("sysConfig");
    this.des = (DESUtils) this.context.getBean("DESUtils");
  }
}
