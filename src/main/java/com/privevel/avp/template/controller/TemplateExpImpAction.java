/*
 * Exports selected report templates, with all their child rows, to an encrypted file, and imports
 * such files back as new templates. Export loads the base rows and nine kinds of child rows for
 * the chosen keys. It nests the children under their templates in memory, serializes the tree to a
 * JSON array, encrypts it, writes it under a dated temp directory and redirects to a download URL.
 * Import stores the upload, decrypts and parses it into typed beans, and inserts each template in
 * its own transaction with fresh sequence keys. During import every reference between rows, and
 * inside SQL and script text, is rewritten from old keys to new ones. The DAOs, config and cipher
 * helper are fetched into fields by initDaoObject, which the export and import-execution paths
 * call before using them.
 */
package com.privevel.avp.template.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.template.dao.T02_cond_subDAO;
import com.privevel.avp.template.dao.T02_jump_tpDAO;
import com.privevel.avp.template.dao.T02_page_in_valDAO;
import com.privevel.avp.template.dao.T02_parm_subDAO;
import com.privevel.avp.template.dao.T02_tp_bas_infDAO;
import com.privevel.avp.template.dao.T02_tp_cus_actionDAO;
import com.privevel.avp.template.dao.T02_tp_disp_rstDAO;
import com.privevel.avp.template.dao.T02_tp_exec_qryDAO;
import com.privevel.avp.template.dao.T02_tp_exec_rstDAO;
import com.privevel.avp.template.dao.T02_tp_in_parmDAO;
import com.privevel.avp.template.dto.T02_cond_sub;
import com.privevel.avp.template.dto.T02_jump_tp;
import com.privevel.avp.template.dto.T02_page_in_val;
import com.privevel.avp.template.dto.T02_parm_sub;
import com.privevel.avp.template.dto.T02_tp_bas_inf;
import com.privevel.avp.template.dto.T02_tp_cus_action;
import com.privevel.avp.template.dto.T02_tp_disp_rst;
import com.privevel.avp.template.dto.T02_tp_exec_qry;
import com.privevel.avp.template.dto.T02_tp_exec_rst;
import com.privevel.avp.template.dto.T02_tp_in_parm;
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
 * 模型导入导出Action
 */
public class TemplateExpImpAction extends AvpBaseAction {

    private static final long serialVersionUID = 399643445994355591L;

    /**
     * Compared with the form's publish_flag when export fails: "1" sends the user to the
     * failurePublic forward, any other value to failureManager.
     */
    public static final String TEMPLATE_PUBLIC_STATUS = "1";

    /**
     * Sub-directory appended to the dated temp directory for export files; on Unix it becomes
     * templates/exp.
     */
    public static final String TEMPLATE_EXPORT_FILEPATH = "templates" + File.separator + "exp";

    /**
     * Sub-directory for stored upload files, parallel to the export one, so imported and exported
     * files never share a folder.
     */
    public static final String TEMPLATE_IMPORT_FILEPATH = "templates" + File.separator + "imp";

    /**
     * File name pattern shared by export and import files; getImpExpFilePath replaces the word
     * "date" with yyyyMMdd plus a dash and a random UUID, giving templates-yyyyMMdd-<uuid>.dat.
     */
    public static final String TEMPLATE_EXPORT_FILENAME = "templates-date.dat";

    /**
     * Suffix appended to every imported template's name after "date" is replaced with today's
     * yyyyMMdd, so a copy can be told apart from the template it came from.
     */
    public static final String TEMPLATE_IMPORT_LASTNAME = "[导入:date]";

    /**
     * Placeholder token substituted by StringUtils.replace in both the file name and the import
     * name suffix; every occurrence of this word in those patterns is replaced.
     */
    public static final String REPLACE_DATE_STRING = "date";

    /**
     * Type forced onto each imported template, whatever type the file carried.
     */
    public static final String TEMPLATE_DEFAULT_TPLATYPE = "1";

    /**
     * Request status given to each imported template.
     */
    public static final String TEMPLATE_DEFAULT_REQTPLASTAT = "1";

    /**
     * Template status given to each imported template; together with the cleared publish date this
     * means an imported copy starts unpublished.
     */
    public static final String TEMPLATE_DEFAULT_TPLASTAT = "0";

    /**
     * Output column type forced onto every imported T02_TP_EXEC_RST row.
     */
    public static final String OUT_COL_TYPE = "3";

    /**
     * Month format used as a directory level, so files from different months land in different
     * folders.
     */
    public static final String DATE_FORMAT_YYYYMM = "yyyyMM";

    /**
     * Day format used in both the file name and the imported name suffix.
     */
    public static final String DATE_FORMAT_YYYYMMDD = "yyyyMMdd";

    /**
     * 模型基本信息T02_TP_BAS_INF DAO
     */
    private T02_tp_bas_infDAO t02_tp_bas_infDAO;

    /**
     * 输入参数T02_TP_IN_PARM DAO
     */
    private T02_tp_in_parmDAO t02_tp_in_parmDAO;

    /**
     * 模型执行SqlT02_TP_EXEC_QRY DAO
     */
    private T02_tp_exec_qryDAO t02_tp_exec_qryDAO;

    /**
     * 链接信息T02_JUMP_TP DAO
     */
    private T02_jump_tpDAO t02_jump_tpDAO;

    /**
     * 输入值T02_PAGE_IN_VAL DAO
     */
    private T02_page_in_valDAO t02_page_in_valDAO;

    /**
     * 链接参数T02_PARM_SUB DAO
     */
    private T02_parm_subDAO t02_parm_subDAO;

    /**
     * 查询结果T02_TP_DISP_RST DAO
     */
    private T02_tp_disp_rstDAO t02_tp_disp_rstDAO;

    /**
     * 输出字段T02_TP_EXEC_RST DAO
     */
    private T02_tp_exec_rstDAO t02_tp_exec_rstDAO;

    /**
     * 条件信息T02_COND_SUB
     */
    private T02_cond_subDAO t02_cond_subDAO;

    /**
     * 自定义JS函数T02_TP_CUS_ACTION DAO
     */
    private T02_tp_cus_actionDAO t02_tp_cus_actionDAO;

    /**
     * 模型文件加解密工具
     */
    private DESUtils des;

    /**
     * 系统配置
     */
    public XMLProperties sysConfig;

    /**
     * Struts entry point: the action's parameter in the mapping picks one of three handlers, after
     * preExecute has run its shared checks.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                 HttpServletResponse response) {
        ActionForward myforward = null;
        String myaction = mapping.getParameter();
        myforward = preExecute(mapping, form, request, response);
        // preExecute signals a stop by setting the request attribute goWayFlag to "false"; its own
        // forward is then returned and no handler runs.
        if ("false".equals(request.getAttribute("goWayFlag"))) {
            return myforward;
        }
        // 模型导出
        if ("templateExport".equalsIgnoreCase(myaction)) {
            // Export works from a T02_tp_bas_infActionForm; the other two paths expect different
            // form classes, so the mapping must bind the matching form.
            myforward = performTemplateExport(mapping, form, request, response);
        }
        // 模型导入
        else if ("templateImport".equalsIgnoreCase(myaction)) {
            myforward = performTemplateImport(mapping, form, request, response);
        }
        // 模型导入执行操作
        else if ("templateImportDo".equalsIgnoreCase(myaction)) {
            myforward = performTemplateImportDo(mapping, form, request, response);
        }
        // An action parameter matching none of the three names returns whatever forward preExecute
        // produced.
        return myforward;
    }

    /**
     * 模型导出
     * @param actionMapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward performTemplateExport(ActionMapping actionMapping, ActionForm actionForm,
                                               HttpServletRequest request, HttpServletResponse response) {
        // The cast assumes the mapping binds this form type; a different form would throw
        // ClassCastException before the try block.
        T02_tp_bas_infActionForm form = (T02_tp_bas_infActionForm) actionForm;
        ActionErrors errors = new ActionErrors();
        String exportFileName = "";
        // 初始化DAO对象
        this.initDaoObject();
        // getTplakeys strips each selected value down to its key before the export query;
        // createTemplatesJsonFile then loads, nests, encrypts and writes the data.
        try {
            // 导出json数据文件
            exportFileName = createTemplatesJsonFile(getTplakeys(form.getTplakeys()));
        } catch (Exception e) {
            // Any exception during loading, serializing, encrypting or writing ends here; the user
            // sees one generic message and the exception is not logged.
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "模型导出失败，请与管理员联系！"));
            saveMessages(request, errors);
            // The failure page depends on where the export was started: publish_flag "1" goes to
            // the public list forward, anything else (including empty) to the manager forward.
            if (StringUtils.isNotEmpty(form.getPublish_flag()) && form.getPublish_flag().equals(TEMPLATE_PUBLIC_STATUS))
                return actionMapping.findForward("failurePublic");
            return actionMapping.findForward("failureManager");
        }
        // The full file system path returned by createTemplatesJsonFile is passed as tempname to
        // the download URL, and the redirect makes the browser fetch the file in a new request.
        ActionForward forword = new ActionForward("/../download?tempname=" + exportFileName);
        forword.setRedirect(true);
        return forword;
    }

    /**
     * 模型导入页面
     * @param actionMapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward performTemplateImport(ActionMapping actionMapping, ActionForm actionForm,
                                               HttpServletRequest request, HttpServletResponse response) {
        // Only relays the two request parameters into request attributes so the upload page can
        // carry them; no DAO is touched, which is why initDaoObject is not called here.
        String busstypecd = request.getParameter("busstypecd");
        String modulekey = request.getParameter("modulekey");
        request.setAttribute("busstypecd", busstypecd);
        request.setAttribute("modulekey", modulekey);
        return actionMapping.findForward("success");
    }

    /**
     * 模型导入执行
     * @param actionMapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward performTemplateImportDo(ActionMapping actionMapping, ActionForm actionForm,
                                                 HttpServletRequest request, HttpServletResponse response) {
        // Steps run in a fixed order: check the upload, store and read it, decrypt and parse it,
        // then insert; each early failure returns the failure forward with its own message.
        ActionErrors errors = new ActionErrors();
        // 初始化DAO对象
        this.initDaoObject();
        T01_attachmentActionForm form = (T01_attachmentActionForm) actionForm;
        // Covers storage, decryption and parsing; exceptions raised inside saveImportTemplates for
        // one template are caught there and do not reach this block.
        try {
            // 校验是否选择了要导入的模型文件
            if (form == null || form.getFilename() == null || StringUtils.isEmpty(form.getFilename().getFileName())) {
                errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "请选择要导入的模型文件！"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");
            }
            // Writes the uploaded bytes to a new file in the import folder and reads them back as
            // text; the text is the encrypted form written by the export side.
            String jsonData = saveImportFile(form);
            // An empty file yields an empty string and stops here before decryption is attempted.
            if (StringUtils.isEmpty(jsonData)) {
                errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "读取导入的模型文件失败，请与管理员联系！"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");
            }
            // Decryption must come before parsing because export encrypts the JSON text before
            // writing it; convertTemplateJsonToTemplateJavaBean returns null for an empty array.
            List templateList = convertTemplateJsonToTemplateJavaBean(des.decrypt(jsonData));
            // A file that parses to no templates is reported with an informational message but
            // still uses the failure forward.
            if (templateList == null || templateList.isEmpty()) {
                errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("message.common", "导入完成，要导入的模型文件包含0个模型。"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");
            }
            // The logged-in user's name becomes creator and modifier of every imported template
            // and is fixed for the whole batch.
            String creater = getAuthorization(request).getT00_user().getUsername();
            // Each template is committed separately, so some may succeed while others fail; the
            // returned messages list both the failures and a summary count, and this method still
            // forwards to success.
            ActionMessages messages = saveImportTemplates(templateList, creater);
            saveMessages(request, messages);
        } catch (Exception e) {
            // Failures before saving (storage, decryption, parsing, a missing user) are printed to
            // standard error and reported with one generic message.
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "模型导入失败，请与管理员联系！"));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        return actionMapping.findForward("success");
    }

    /**
     * 生成模型导出文件
     * @param tplakeys
     * @return
     * @throws Exception
     */
    private String createTemplatesJsonFile(List tplakeys) throws Exception {
        // Returns null without writing a file when none of the keys matches a base row; otherwise
        // returns the path of the written file.
        String filePath = "";
        // Every DAO call receives the same key list, so base rows and child rows are fetched for
        // the same set of templates.
        List t02_tp_bas_infData = t02_tp_bas_infDAO.getT02_tp_bas_infList(sqlMap, tplakeys);
        // No child queries run when the base query is empty or null.
        if (t02_tp_bas_infData == null || t02_tp_bas_infData.isEmpty()) {
            return null;
        }
        // Each child table is read once for all selected templates; processTemplateData then
        // groups the rows under their owners in memory instead of querying per template.
        List t02_tp_in_parmData = t02_tp_in_parmDAO.getT02_tp_in_parmList(sqlMap, tplakeys);
        List t02_tp_exec_qryData = t02_tp_exec_qryDAO.getT02_tp_exec_qryList(sqlMap, tplakeys);
        List t02_jump_tpData = t02_jump_tpDAO.getT02_jump_tpList(sqlMap, tplakeys);
        List t02_page_in_valData = t02_page_in_valDAO.getT02_page_in_valList(sqlMap, tplakeys);
        List t02_parm_subData = t02_parm_subDAO.getT02_parm_subList(sqlMap, tplakeys);
        List t02_tp_disp_rstData = t02_tp_disp_rstDAO.getT02_tp_disp_rstList(sqlMap, tplakeys);
        List t02_tp_exec_rstData = t02_tp_exec_rstDAO.getT02_tp_exec_rstList(sqlMap, tplakeys);
        List t02_cond_subData = t02_cond_subDAO.getT02_cond_subList(sqlMap, tplakeys);
        List t02_tp_cus_actionData = t02_tp_cus_actionDAO.getT02_tp_cus_actionList(sqlMap, tplakeys);
        // Attaches the child lists to the base beans in place; the returned list is the same
        // object, so its result is not needed here.
        processTemplateData(t02_tp_bas_infData, t02_tp_in_parmData, t02_tp_exec_qryData, t02_jump_tpData,
                            t02_page_in_valData, t02_parm_subData, t02_tp_disp_rstData, t02_tp_exec_rstData,
                            t02_cond_subData, t02_tp_cus_actionData);
        // Serializing the base list carries the nested lists along as nested JSON arrays, because
        // they are bean properties.
        String jsonString = getJsonString(t02_tp_bas_infData);
        // The whole JSON text is encrypted as one string before writing; import decrypts the full
        // file content in the same way.
        filePath = createExportFile(des.encrypt(jsonString));
        return filePath;
    }

    /**
     * 将各关联表数据组装到对应的模型中
     * @param t02_tp_bas_infData
     * @param t02_tp_in_parmData
     * @param t02_tp_exec_qryData
     * @param t02_jump_tpData
     * @param t02_page_in_valData
     * @param t02_parm_subData
     * @param t02_tp_disp_rstData
     * @param t02_tp_exec_rstData
     * @param t02_cond_subData
     * @param t02_tp_cus_actionData
     * @return
     * @throws SQLException
     */
    private List processTemplateData(List t02_tp_bas_infData, List t02_tp_in_parmData, List t02_tp_exec_qryData,
                                     List t02_jump_tpData, List t02_page_in_valData, List t02_parm_subData,
                                     List t02_tp_disp_rstData, List t02_tp_exec_rstData, List t02_cond_subData,
                                     List t02_tp_cus_actionData) throws SQLException {
        // Joins the flat child lists to their owners by key with nested scans, each parent
        // scanning its whole child list. in_parm, exec_qry, disp_rst, exec_rst and cus_action rows
        // match the template by tplakey. page_in_val rows match an in_parm by parmkey, jump_tp
        // rows match a disp_rst by dispcolkey, and parm_sub and cond_sub rows match a jump_tp by
        // jumpkey. A child list that is null or empty leaves that property untouched on every
        // parent; otherwise each parent gets a list, possibly empty.
        Iterator t02_tp_bas_infIt = t02_tp_bas_infData.iterator();
        while (t02_tp_bas_infIt.hasNext()) {
            // step1. 模型基本信息T02_TP_BAS_INF
            T02_tp_bas_inf t02_tp_bas_inf = (T02_tp_bas_inf) t02_tp_bas_infIt.next();
            // step2. 输入参数T02_TP_IN_PARM
            if (t02_tp_in_parmData != null && !t02_tp_in_parmData.isEmpty()) {
                List t02_tp_in_parmList = new ArrayList();
                Iterator t02_tp_in_parmIt = t02_tp_in_parmData.iterator();
                while (t02_tp_in_parmIt.hasNext()) {
                    T02_tp_in_parm t02_tp_in_parm = (T02_tp_in_parm) t02_tp_in_parmIt.next();
                    // equals is called on the child's key, and a child may match only one template
                    // since keys are compared by value.
                    if (t02_tp_in_parm.getTplakey().equals(t02_tp_bas_inf.getTplakey())) {
                        t02_tp_in_parmList.add(t02_tp_in_parm);
                        // step3. 输入值T02_PAGE_IN_VAL
                        if (t02_page_in_valData != null && !t02_page_in_valData.isEmpty()) {
                            List t02_page_in_valList = new ArrayList();
                            Iterator t02_page_in_valIt = t02_page_in_valData.iterator();
                            while (t02_page_in_valIt.hasNext()) {
                                T02_page_in_val t02_page_in_val = (T02_page_in_val) t02_page_in_valIt.next();
                                // The page_in_val parmkey is not a String here, so it is turned
                                // into text before comparing with the in_parm's String key; a
                                // parmkey of 12 becomes "12" and matches an in_parm whose key is
                                // "12".
                                if (String.valueOf(t02_page_in_val.getParmkey()).equals(t02_tp_in_parm.getParmkey())) {
                                    t02_page_in_valList.add(t02_page_in_val);
                                }
                            }
                            t02_tp_in_parm.setT02_page_in_valList(t02_page_in_valList);
                        }
                    }
                }
                t02_tp_bas_inf.setT02_tp_in_parmList(t02_tp_in_parmList);
            }
            // step4. 模型执行SqlT02_TP_EXEC_QRY
            if (t02_tp_exec_qryData != null && !t02_tp_exec_qryData.isEmpty()) {
                List t02_tp_exec_qryList = new ArrayList();
                Iterator t02_tp_exec_qryIt = t02_tp_exec_qryData.iterator();
                while (t02_tp_exec_qryIt.hasNext()) {
                    T02_tp_exec_qry t02_tp_exec_qry = (T02_tp_exec_qry) t02_tp_exec_qryIt.next();
                    if (t02_tp_exec_qry.getTplakey().equals(t02_tp_bas_inf.getTplakey())) {
                        // Loads the stored pieces of long SQL text for this statement's template;
                        // the import side writes these pieces with insertT02_tp_exec_qry_seq.
                        ArrayList sqlList = (ArrayList) sqlMap.queryForList("getT02_exec_rel_sql_by_tplakey",
                                                                            t02_tp_exec_qry);
                        String sql = "";
                        // Pieces are appended in the order the query returns them; reassembly is
                        // correct only if that order follows the seq values written on import.
                        for (int j = 0; j < sqlList.size(); j++) {
                            T02_tp_exec_qry temp = (T02_tp_exec_qry) sqlList.get(j);
                            // The piece list may also hold pieces of other statements of the same
                            // template, so only pieces sharing this execsqlkey are joined.
                            if (temp.getExecsqlkey().equals(t02_tp_exec_qry.getExecsqlkey())) {
                                sql = sql + temp.getExecsql();
                            }
                        }
                        // a SQL with no pieces keeps the text of its row
                        if (sql.length() > 0) {
                            // Replaces the row's own text with the joined pieces, so the exported
                            // JSON carries the full SQL as one string.
                            t02_tp_exec_qry.setExecsql(sql);
                        }
                        t02_tp_exec_qryList.add(t02_tp_exec_qry);
                    }
                }
                t02_tp_bas_inf.setT02_tp_exec_qryList(t02_tp_exec_qryList);
            }
            // step5. 查询结果T02_TP_DISP_RSTList
            if (t02_tp_disp_rstData != null && !t02_tp_disp_rstData.isEmpty()) {
                List t02_tp_disp_rstList = new ArrayList();
                Iterator t02_tp_disp_rstIt = t02_tp_disp_rstData.iterator();
                while (t02_tp_disp_rstIt.hasNext()) {
                    T02_tp_disp_rst t02_tp_disp_rst = (T02_tp_disp_rst) t02_tp_disp_rstIt.next();
                    // Display rows match the template by tplakey; their links are then matched by
                    // dispcolkey, so each link is attached under the display column it belongs to.
                    if (t02_tp_disp_rst.getTplakey().equals(t02_tp_bas_inf.getTplakey())) {
                        t02_tp_disp_rstList.add(t02_tp_disp_rst);
                        // step6. 链接T02_JUMP_TP
                        if (t02_jump_tpData != null && !t02_jump_tpData.isEmpty()) {
                            List t02_jump_tpList = new ArrayList();
                            Iterator t02_jump_tpIt = t02_jump_tpData.iterator();
                            while (t02_jump_tpIt.hasNext()) {
                                T02_jump_tp t02_jump_tp = (T02_jump_tp) t02_jump_tpIt.next();
                                // dispcolkey values are compared with equals on the key objects,
                                // so two keys with equal values match even if they are separate
                                // objects.
                                if (t02_jump_tp.getDispcolkey().equals(t02_tp_disp_rst.getDispcolkey())) {
                                    t02_jump_tpList.add(t02_jump_tp);
                                    // step7. 链接参数T02_PARM_SUB
                                    if (t02_parm_subData != null && !t02_parm_subData.isEmpty()) {
                                        List t02_parm_subList = new ArrayList();
                                        Iterator t02_parm_subIt = t02_parm_subData.iterator();
                                        while (t02_parm_subIt.hasNext()) {
                                            T02_parm_sub t02_parm_sub = (T02_parm_sub) t02_parm_subIt.next();
                                            // Link parameters and link conditions (the loop below)
                                            // are both matched by the same jumpkey of the link.
                                            if (t02_parm_sub.getJumpkey().equals(t02_jump_tp.getJumpkey())) {
                                                t02_parm_subList.add(t02_parm_sub);
                                            }
                                        }
                                        // Set only when at least one parm_sub row was loaded; a
                                        // link then gets a list, possibly empty, of its own
                                        // parameters.
                                        t02_jump_tp.setT02_parm_subList(t02_parm_subList);
                                    }
                                    // step8. 条件信息T02_COND_SUB
                                    if (t02_cond_subData != null && !t02_cond_subData.isEmpty()) {
                                        List t02_cond_subList = new ArrayList();
                                        Iterator t02_cond_subIt = t02_cond_subData.iterator();
                                        while (t02_cond_subIt.hasNext()) {
                                            T02_cond_sub t02_cond_sub = (T02_cond_sub) t02_cond_subIt.next();
                                            if (t02_cond_sub.getJumpkey().equals(t02_jump_tp.getJumpkey())) {
                                                t02_cond_subList.add(t02_cond_sub);
                                            }
                                        }
                                        t02_jump_tp.setT02_cond_subList(t02_cond_subList);
                                    }
                                }
                            }
                            // Set for every matching display row whenever any jump_tp data was
                            // loaded, even when none of the links belong to this column.
                            t02_tp_disp_rst.setT02_jump_tpList(t02_jump_tpList);
                        }
                    }
                }
                t02_tp_bas_inf.setT02_tp_disp_rstList(t02_tp_disp_rstList);
            }
            // step9. 查询字段T02_TP_EXEC_RST
            if (t02_tp_exec_rstData != null && !t02_tp_exec_rstData.isEmpty()) {
                List t02_tp_exec_rstList = new ArrayList();
                Iterator t02_tp_exec_rstIt = t02_tp_exec_rstData.iterator();
                while (t02_tp_exec_rstIt.hasNext()) {
                    T02_tp_exec_rst t02_tp_exec_rst = (T02_tp_exec_rst) t02_tp_exec_rstIt.next();
                    if (t02_tp_exec_rst.getTplakey().equals(t02_tp_bas_inf.getTplakey())) {
                        t02_tp_exec_rstList.add(t02_tp_exec_rst);
                    }
                }
                t02_tp_bas_inf.setT02_tp_exec_rstList(t02_tp_exec_rstList);
            }
            // step10.自定义JS函数T02_TP_CUS_ACTION
            if (t02_tp_cus_actionData != null && !t02_tp_cus_actionData.isEmpty()) {
                List t02_tp_cus_actionList = new ArrayList();
                Iterator t02_tp_cus_actionIt = t02_tp_cus_actionData.iterator();
                while (t02_tp_cus_actionIt.hasNext()) {
                    T02_tp_cus_action t02_tp_cus_action = (T02_tp_cus_action) t02_tp_cus_actionIt.next();
                    if (t02_tp_cus_action.getTplakey().equals(t02_tp_bas_inf.getTplakey())) {
                        t02_tp_cus_actionList.add(t02_tp_cus_action);
                    }
                }
                t02_tp_bas_inf.setT02_tp_cus_actionList(t02_tp_cus_actionList);
            }
        }
        // The same list object that was passed in, now carrying nested child lists.
        return t02_tp_bas_infData;
    }

    /**
     * 模型list转为Json格式的字符串
     * @param list
     * @return
     */
    private String getJsonString(List list) {
        // A null or empty list returns null instead of "[]".
        if (list != null && !list.isEmpty()) {
            // json-lib turns each bean's readable properties, including the nested lists, into a
            // JSON object.
            return JSONArray.fromObject(list).toString();
        }
        return null;
    }

    /**
     * 模型json数据转为模型java bean
     * @param jsonString
     * @return
     */
    private List convertTemplateJsonToTemplateJavaBean(String jsonString) {
        // json-lib maps only the top-level array to the given class; nested list properties are
        // not typed by this call, so each one is converted again below with its own element class.
        List t02_tp_bas_infList = JSONArrayToList(jsonString, T02_tp_bas_inf.class);
        // A null or empty result becomes null, which the caller reports as a file with zero
        // templates.
        if (t02_tp_bas_infList == null || t02_tp_bas_infList.isEmpty()) {
            return null;
        }
        Iterator t02_tp_bas_infIt = t02_tp_bas_infList.iterator();
        while (t02_tp_bas_infIt.hasNext()) {
            T02_tp_bas_inf t02_tp_bas_inf = (T02_tp_bas_inf) t02_tp_bas_infIt.next();
            if (t02_tp_bas_inf.getT02_tp_in_parmList() != null && !t02_tp_bas_inf.getT02_tp_in_parmList().isEmpty()) {
                // Re-serializing the nested list and converting it with its element class makes
                // later casts to T02_tp_in_parm succeed.
                t02_tp_bas_inf.setT02_tp_in_parmList(JSONArrayToList(t02_tp_bas_inf.getT02_tp_in_parmList(),
                                                                     T02_tp_in_parm.class));
                Iterator t02_tp_in_parmIt = t02_tp_bas_inf.getT02_tp_in_parmList().iterator();
                while (t02_tp_in_parmIt.hasNext()) {
                    T02_tp_in_parm t02_tp_in_parm = (T02_tp_in_parm) t02_tp_in_parmIt.next();
                    // Unlike the other nested lists, the page values list is converted without a
                    // null or empty check.
                    t02_tp_in_parm.setT02_page_in_valList(JSONArrayToList(t02_tp_in_parm.getT02_page_in_valList(),
                                                                          T02_page_in_val.class));
                }
            }
            if (t02_tp_bas_inf.getT02_tp_exec_qryList() != null
                && !t02_tp_bas_inf.getT02_tp_exec_qryList().isEmpty()) {
                // Same typed conversion for the SQL statement list so the import loop can cast
                // each entry.
                t02_tp_bas_inf.setT02_tp_exec_qryList(JSONArrayToList(t02_tp_bas_inf.getT02_tp_exec_qryList(),
                                                                      T02_tp_exec_qry.class));
            }
            if (t02_tp_bas_inf.getT02_tp_disp_rstList() != null
                && !t02_tp_bas_inf.getT02_tp_disp_rstList().isEmpty()) {
                // Display rows are converted first, then each row's links, then each link's
                // conditions and parameters, following the same nesting the export built.
                t02_tp_bas_inf.setT02_tp_disp_rstList(JSONArrayToList(t02_tp_bas_inf.getT02_tp_disp_rstList(),
                                                                      T02_tp_disp_rst.class));
                Iterator t02_tp_disp_rstIt = t02_tp_bas_inf.getT02_tp_disp_rstList().iterator();
                while (t02_tp_disp_rstIt.hasNext()) {
                    T02_tp_disp_rst t02_tp_disp_rst = (T02_tp_disp_rst) t02_tp_disp_rstIt.next();
                    if (t02_tp_disp_rst.getT02_jump_tpList() != null
                        && !t02_tp_disp_rst.getT02_jump_tpList().isEmpty()) {
                        // Each link list is replaced with typed beans before iterating so the
                        // inner casts to T02_jump_tp succeed.
                        t02_tp_disp_rst.setT02_jump_tpList(JSONArrayToList(t02_tp_disp_rst.getT02_jump_tpList(),
                                                                           T02_jump_tp.class));
                        Iterator t02_jump_tpIt = t02_tp_disp_rst.getT02_jump_tpList().iterator();
                        while (t02_jump_tpIt.hasNext()) {
                            T02_jump_tp t02_jump_tp = (T02_jump_tp) t02_jump_tpIt.next();
                            if (t02_jump_tp.getT02_cond_subList() != null
                                && !t02_jump_tp.getT02_cond_subList().isEmpty()) {
                                // Conditions and parameters belong to the same link and are
                                // converted independently; either may be absent.
                                t02_jump_tp.setT02_cond_subList(JSONArrayToList(t02_jump_tp.getT02_cond_subList(),
                                                                                T02_cond_sub.class));
                            }
                            if (t02_jump_tp.getT02_parm_subList() != null
                                && !t02_jump_tp.getT02_parm_subList().isEmpty()) {
                                t02_jump_tp.setT02_parm_subList(JSONArrayToList(t02_jump_tp.getT02_parm_subList(),
                                                                                T02_parm_sub.class));
                            }
                        }
                    }
                }
            }
            if (t02_tp_bas_inf.getT02_tp_exec_rstList() != null
                && !t02_tp_bas_inf.getT02_tp_exec_rstList().isEmpty()) {
                // Output fields are converted on their own, since they hang directly off the
                // template, not off a display row.
                t02_tp_bas_inf.setT02_tp_exec_rstList(JSONArrayToList(t02_tp_bas_inf.getT02_tp_exec_rstList(),
                                                                      T02_tp_exec_rst.class));
            }
            if (t02_tp_bas_inf.getT02_tp_cus_actionList() != null
                && !t02_tp_bas_inf.getT02_tp_cus_actionList().isEmpty()) {
                // Custom script actions are the last nested list converted for each template.
                t02_tp_bas_inf.setT02_tp_cus_actionList(JSONArrayToList(t02_tp_bas_inf.getT02_tp_cus_actionList(),
                                                                        T02_tp_cus_action.class));
            }
        }
        // The returned list holds typed beans at every level that had data.
        return t02_tp_bas_infList;
    }

    /**
     * 保存导入的模型
     * @param templateList
     * @param creater
     * @return
     */
    private ActionMessages saveImportTemplates(List templateList, String creater) {
        // Inserts each template as a new copy with new keys, one transaction per template. Three
        // maps translate old keys to new ones so that rows written later can point at rows written
        // earlier. Input parameters must be processed before SQL and page values, and output
        // fields before display rows and link parameters. The returned messages hold one error per
        // failed template plus a final count.
        ActionMessages messages = new ActionMessages();
        // 初始化DAO对象
        this.initDaoObject();
        // Counts only templates whose transaction reached the commit.
        int successCount = 0;
        Iterator t02_tp_bas_infIt = templateList.iterator();
        // A failure in one template does not stop the loop; the next template starts its own
        // transaction.
        while (t02_tp_bas_infIt.hasNext()) {
            T02_tp_bas_inf t02_tp_bas_inf = (T02_tp_bas_inf) t02_tp_bas_infIt.next();
            try {
                // 每个模型在单独的事务中导入
                sqlMap.startTransaction();
                // One timestamp is used for both created and modified dates of this template.
                String createDate = DateUtils.getCurrDate();
                //  step1. 模型基本信息T02_TP_BAS_INF
                String new_tplakey = getSequenceNextVal("t02_tp_bas_inf__tplakey");
                t02_tp_bas_inf.setTplakey(new_tplakey);
                t02_tp_bas_inf.setTplatype(TEMPLATE_DEFAULT_TPLATYPE);
                // The name suffix includes today's date; for a template named Sales the copy is
                // named Sales[导入:yyyyMMdd], with today's date in place of yyyyMMdd.
                t02_tp_bas_inf.setTplaname(t02_tp_bas_inf.getTplaname()
                                           + StringUtils.replace(TEMPLATE_IMPORT_LASTNAME, REPLACE_DATE_STRING,
                                                                 DateUtils.FormatDate(new Date(), DATE_FORMAT_YYYYMMDD)));
                t02_tp_bas_inf.setCreator(creater);
                t02_tp_bas_inf.setCreatedate(createDate);
                t02_tp_bas_inf.setModifier(creater);
                t02_tp_bas_inf.setModifydate(createDate);
                t02_tp_bas_inf.setTplareqstat(TEMPLATE_DEFAULT_REQTPLASTAT);
                t02_tp_bas_inf.setTplastat(TEMPLATE_DEFAULT_TPLASTAT);
                // Clearing the publish date, with the status defaults above, makes the copy start
                // as an unpublished draft.
                t02_tp_bas_inf.setPublishdate("");
                // The base row is inserted before any child row, and every child row below carries
                // new_tplakey.
                t02_tp_bas_infDAO.insertT02_tp_bas_inf_copy(sqlMap, t02_tp_bas_inf);
                // 旧的参数key对应新的参数key（用于在之后的执行sql语句处理中使用）
                LinkedHashMap parmkeyMap = new LinkedHashMap();
                // 旧的parmvalkey对应新的parmvalkey（用于在之后的链接参数使用）
                LinkedHashMap parmvalkeyMap = new LinkedHashMap();
                // 旧的outcolkey对应新的outcolkey（用于在之后的查询结果字段、链接参数中使用）
                LinkedHashMap outcolkeyMap = new LinkedHashMap();
                // step2. 输入参数T02_TP_IN_PARM
                List t02_tp_in_parmList = t02_tp_bas_inf.getT02_tp_in_parmList();
                // Input parameters come first because their old-to-new key map is needed by the
                // page values, the SQL rewriting and the link parameters.
                if (t02_tp_in_parmList != null && !t02_tp_in_parmList.isEmpty()) {
                    Iterator t02_tp_in_parmIt = t02_tp_in_parmList.iterator();
                    while (t02_tp_in_parmIt.hasNext()) {
                        T02_tp_in_parm t02_tp_in_parm = (T02_tp_in_parm) t02_tp_in_parmIt.next();
                        // Keys are read before the setters overwrite them, so the map links old to
                        // new.
                        String old_parmkey = t02_tp_in_parm.getParmkey();
                        // 产生parmkey序列
                        String new_parmkey = getSequenceNextVal("t02_tp_in_parm__parmkey");
                        // 产生sysinparmcd（p_parmkey）
                        String new_sysinparmcd = "p_" + new_parmkey;
                        // Used later by replaceStaticParmOfMap001 and replaceStaticParmOfMap002 to
                        // rewrite parameter references inside SQL text.
                        parmkeyMap.put(old_parmkey, new_parmkey);
                        t02_tp_in_parm.setParmkey(new_parmkey);
                        // The system parameter code is rebuilt from the new key, so a new parmkey
                        // of 105 gives p_105.
                        t02_tp_in_parm.setSysinparmcd(new_sysinparmcd);
                        t02_tp_in_parm.setTplakey(new_tplakey);
                        // step3. 输入值T02_PAGE_IN_VAL
                        List t02_page_in_valList = t02_tp_in_parm.getT02_page_in_valList();
                        if (t02_page_in_valList != null && !t02_page_in_valList.isEmpty()) {
                            Iterator t02_page_in_valIt = t02_page_in_valList.iterator();
                            while (t02_page_in_valIt.hasNext()) {
                                T02_page_in_val t02_page_in_val = (T02_page_in_val) t02_page_in_valIt.next();
                                // parmvalkey is stored as an Integer, but the map is keyed by its
                                // text so link parameters can look it up with String.valueOf.
                                String old_parmvalkey = String.valueOf(t02_page_in_val.getParmvalkey());
                                // 产生parmvalkey序列
                                String new_parmvalkey = getSequenceNextVal("t02_page_in_val__parmvalkey");
                                // Link parameters that referenced this page value are re-pointed
                                // through this map in step 9.
                                parmvalkeyMap.put(old_parmvalkey, new_parmvalkey);
                                t02_page_in_val.setTplakey(new_tplakey);
                                // Both keys are set as Integers, so the new sequence values must
                                // be numeric text or the Integer constructor throws and this
                                // template's import fails.
                                t02_page_in_val.setParmvalkey(new Integer(new_parmvalkey));
                                t02_page_in_val.setParmkey(new Integer(new_parmkey));
                                // Every occurrence of the old key's text inside parmcd is
                                // replaced; with old key 12 and new key 105, a code containing
                                // "12" now contains "105", including any unrelated "12" it holds.
                                t02_page_in_val.setParmcd(StringUtils.replace(t02_page_in_val.getParmcd(), old_parmkey,
                                                                              new_parmkey));
                                // Page values are inserted before their parent parameter row
                                // within the same transaction.
                                t02_page_in_valDAO.insertT02_page_in_val(sqlMap, t02_page_in_val);
                            }
                        }
                        t02_tp_in_parmDAO.insertT02_tp_in_parm(sqlMap, t02_tp_in_parm);
                    }
                }
                // step4. 模型执行SqlT02_TP_EXEC_QRY
                List t02_tp_exec_qryList = t02_tp_bas_inf.getT02_tp_exec_qryList();
                if (t02_tp_exec_qryList != null && !t02_tp_exec_qryList.isEmpty()) {
                    Iterator t02_tp_exec_qryIt = t02_tp_exec_qryList.iterator();
                    while (t02_tp_exec_qryIt.hasNext()) {
                        T02_tp_exec_qry t02_tp_exec_qry = (T02_tp_exec_qry) t02_tp_exec_qryIt.next();
                        // 产生execsqlkey序列
                        t02_tp_exec_qry.setTplakey(new_tplakey);
                        // Each statement gets a new key before its pieces are written, since the
                        // pieces are stored under that key.
                        t02_tp_exec_qry.setExecsqlkey(getSequenceNextVal("t02_tp_exec_qry__execsqlkey"));
                        String sql = t02_tp_exec_qry.getExecsql();
                        // 替换sql中@参数@形式的静态参数
                        sql = replaceStaticParmOfMap001(sql, parmkeyMap);
                        // 替换sql中#参数#形式的参数
                        sql = replaceStaticParmOfMap002(sql, parmkeyMap);
                        t02_tp_exec_qry.setExecsql(sql);
                        // The full rewritten SQL is inserted on the statement row first; the split
                        // pieces follow.
                        t02_tp_exec_qryDAO.insertT02_tp_exec_qry(sqlMap, t02_tp_exec_qry);
                        // The piece count is a ceiling of length over 3800: a 8000-character
                        // statement gives 3 pieces, [0,3800), [3800,7600) and [7600,8000).
                        int count = getSqlCount(t02_tp_exec_qry.getExecsql().length());
                        // 插入序列化的多行sql
                        for (int j = 0; j < count; j++) {
                            int start = j * 3800;
                            int end = j * 3800 + 3800;
                            // The last piece stops at the end of the text instead of at start plus
                            // 3800.
                            if (end > sql.length()) {
                                // The bean's execsql is overwritten with each piece, so after this
                                // loop it holds only the last piece, not the full statement.
                                t02_tp_exec_qry.setExecsql(sql.substring(start, sql.length()));
                            } else {
                                t02_tp_exec_qry.setExecsql(sql.substring(start, end));
                            }
                            // seq numbers run from "0" upward as text; the export side joins the
                            // pieces in the order its query returns them.
                            t02_tp_exec_qry.setSeq(String.valueOf(j));
                            t02_tp_exec_qryDAO.insertT02_tp_exec_qry_seq(sqlMap, t02_tp_exec_qry);
                        }
                    }
                }
                // step5. 查询字段T02_TP_EXEC_RST
                List t02_tp_exec_rstList = t02_tp_bas_inf.getT02_tp_exec_rstList();
                if (t02_tp_exec_rstList != null && !t02_tp_exec_rstList.isEmpty()) {
                    Iterator t02_tp_exec_rstIt = t02_tp_exec_rstList.iterator();
                    while (t02_tp_exec_rstIt.hasNext()) {
                        T02_tp_exec_rst t02_tp_exec_rst = (T02_tp_exec_rst) t02_tp_exec_rstIt.next();
                        // Output fields are inserted before display rows because display rows and
                        // link parameters look up their new outcolkey in the map filled here.
                        String old_outcolkey = t02_tp_exec_rst.getOutcolkey();
                        // 产生outcolkey序列
                        String new_outcolkey = getSequenceNextVal("t02_tp_exec_rst__outcolkey");
                        // Maps old to new as text, so lookups must use the String form of the old
                        // key.
                        outcolkeyMap.put(old_outcolkey, new_outcolkey);
                        t02_tp_exec_rst.setTplakey(new_tplakey);
                        // The column type is overwritten with the fixed import value on every
                        // output field.
                        t02_tp_exec_rst.setOutcoltype(OUT_COL_TYPE);
                        t02_tp_exec_rst.setOutcolkey(new_outcolkey);
                        // Inserted through the copy variant of the DAO insert, like the base row.
                        t02_tp_exec_rstDAO.insertT02_tp_exec_rst_copy(sqlMap, t02_tp_exec_rst);
                    }
                }
                // step6. 查询结果T02_TP_DISP_RSTList
                List t02_tp_disp_rstList = t02_tp_bas_inf.getT02_tp_disp_rstList();
                if (t02_tp_disp_rstList != null && !t02_tp_disp_rstList.isEmpty()) {
                    Iterator t02_tp_disp_rstIt = t02_tp_disp_rstList.iterator();
                    while (t02_tp_disp_rstIt.hasNext()) {
                        T02_tp_disp_rst t02_tp_disp_rst = (T02_tp_disp_rst) t02_tp_disp_rstIt.next();
                        // 产生dispcolkey序列
                        String new_dispcolkey = getSequenceNextVal("T02_tp_disp_rst__dispcolkey");
                        t02_tp_disp_rst.setTplakey(new_tplakey);
                        // Display rows are re-pointed through outcolkeyMap; an outcolkey with no
                        // output field in this template maps to null and is stored as null.
                        t02_tp_disp_rst.setOutcolkey((String) outcolkeyMap.get(t02_tp_disp_rst.getOutcolkey()));
                        // The new display key is shared by all links of this row, which carry it
                        // as their dispcolkey.
                        t02_tp_disp_rst.setDispcolkey(new Integer(new_dispcolkey));
                        List t02_jump_tpList = t02_tp_disp_rst.getT02_jump_tpList();
                        if (t02_jump_tpList != null && !t02_jump_tpList.isEmpty()) {
                            // step7. 链接T02_JUMP_TP
                            Iterator t02_jump_tpIt = t02_jump_tpList.iterator();
                            while (t02_jump_tpIt.hasNext()) {
                                T02_jump_tp t02_jump_tp = (T02_jump_tp) t02_jump_tpIt.next();
                                // 产生jumpkey序列
                                String new_jumkey = getSequenceNextVal("t02_jump_tp__jumpkey");
                                t02_jump_tp.setTplakey(new_tplakey);
                                t02_jump_tp.setJumpkey(new Integer(new_jumkey));
                                t02_jump_tp.setDispcolkey(new Integer(new_dispcolkey));
                                List t02_cond_subList = t02_jump_tp.getT02_cond_subList();
                                if (t02_cond_subList != null && !t02_cond_subList.isEmpty()) {
                                    // step8. 条件信息T02_COND_SUB
                                    Iterator t02_cond_subIt = t02_cond_subList.iterator();
                                    while (t02_cond_subIt.hasNext()) {
                                        T02_cond_sub t02_cond_sub = (T02_cond_sub) t02_cond_subIt.next();
                                        t02_cond_sub.setTplakey(new_tplakey);
                                        // Conditions keep all their other values; only the
                                        // template and link keys change.
                                        t02_cond_sub.setJumpkey(new Integer(new_jumkey));
                                        t02_cond_subDAO.insertT02_cond_sub(sqlMap, t02_cond_sub);
                                    }
                                }
                                List t02_parm_subList = t02_jump_tp.getT02_parm_subList();
                                if (t02_parm_subList != null && !t02_parm_subList.isEmpty()) {
                                    // step9. 链接参数T02_PARM_SUB
                                    Iterator t02_parm_subIt = t02_parm_subList.iterator();
                                    while (t02_parm_subIt.hasNext()) {
                                        T02_parm_sub t02_parm_sub = (T02_parm_sub) t02_parm_subIt.next();
                                        t02_parm_sub.setTplakey(new_tplakey);
                                        t02_parm_sub.setJumpkey(new Integer(new_jumkey));
                                        // 产生jumpparmkey序列
                                        String new_jumpparmkey = getSequenceNextVal("T02_PARM_SUB__JUMPPARMKEY");
                                        // Each link parameter gets its own new key from a separate
                                        // sequence.
                                        t02_parm_sub.setJumpparmkey(new Integer(new_jumpparmkey));
                                        // Both lookups use text keys because the maps were filled
                                        // with String keys; a parameter with a value key or column
                                        // key not seen in this template gets no match.
                                        Object new_parmvalkey = parmvalkeyMap.get(String.valueOf(t02_parm_sub.getParmvalkey()));
                                        Object new_outcolkey = outcolkeyMap.get(String.valueOf(t02_parm_sub.getOutcolkey()));
                                        // A value key is replaced only when the mapped value is
                                        // numeric text; otherwise the old value key is kept.
                                        if (new_parmvalkey != null
                                            && StringUtils.isNumeric(String.valueOf(new_parmvalkey))) {
                                            t02_parm_sub.setParmvalkey(new Integer(new_parmvalkey.toString()));
                                        }
                                        // Same rule for the output column key: a non-numeric or
                                        // missing mapping leaves the old key in place.
                                        if (new_outcolkey != null
                                            && StringUtils.isNumeric(String.valueOf(new_outcolkey))) {
                                            t02_parm_sub.setOutcolkey(new Integer(new_outcolkey.toString()));
                                        }
                                        // Link parameters and conditions are inserted before their
                                        // link, and links before their display row.
                                        t02_parm_subDAO.insertT02_parm_sub(sqlMap, t02_parm_sub);
                                    }
                                }
                                t02_jump_tpDAO.insertT02_jump_tp(sqlMap, t02_jump_tp);
                            }
                        }
                        // The display row is inserted last in its branch, after all its links and
                        // their children.
                        t02_tp_disp_rstDAO.insertT02_tp_disp_rst(sqlMap, t02_tp_disp_rst);
                    }
                }
                // step10.自定义JS函数T02_TP_CUS_ACTION
                List t02_tp_cus_actionList = t02_tp_bas_inf.getT02_tp_cus_actionList();
                if (t02_tp_cus_actionList != null && !t02_tp_cus_actionList.isEmpty()) {
                    Iterator t02_tp_cus_actionIt = t02_tp_cus_actionList.iterator();
                    while (t02_tp_cus_actionIt.hasNext()) {
                        T02_tp_cus_action t02_tp_cus_action = (T02_tp_cus_action) t02_tp_cus_actionIt.next();
                        // The new action key is the text "action" followed by the sequence value,
                        // e.g. sequence 57 gives action57.
                        String actionKey = "action" + getSequenceNextVal("T02_TP_CUS_ACTION__ACTIONKEY");
                        // replaceAll treats the old action key as a regular expression and swaps
                        // every match in the script, so a script that names action12 now names
                        // action57.
                        String scriptcd = t02_tp_cus_action.getScriptcd().replaceAll(t02_tp_cus_action.getActionkey(),
                                                                                    actionKey);
                        t02_tp_cus_action.setActionkey(actionKey);
                        t02_tp_cus_action.setTplakey(new_tplakey);
                        t02_tp_cus_action.setScriptcd(scriptcd);
                        t02_tp_cus_actionDAO.insertT02_tp_cus_action(sqlMap, t02_tp_cus_action);
                    }
                }
                // 模型创建成功
                sqlMap.commitTransaction();
                // Counted only after the commit succeeds; an exception anywhere before leaves the
                // count unchanged.
                successCount++;
            } catch (Exception e) {
                // The failure message uses the name as it stands, which includes the import suffix
                // if the failure happened after the name was changed.
                e.printStackTrace();
                messages.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.common", "模型："
                                                                                              + t02_tp_bas_inf.getTplaname()
                                                                                              + " 导入失败！"));
            } finally {
                try {
                    // Runs for every template whether or not the commit was reached, so each loop
                    // starts with no open transaction.
                    sqlMap.endTransaction();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        // Failures are derived by subtraction: with 5 templates and 3 commits the message reads
        // 成功：3个， 失败：2个.
        String resultMessage = "模型导入成功：" + successCount + "个， 失败：" + (templateList.size() - successCount) + "个。";
        messages.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("message.common", resultMessage));
        return messages;
    }

    /**
     * 计算sql按3800字符拆分后的段数
     * @param len
     * @return
     */
    public int getSqlCount(int len) {
        // Returns the ceiling of len divided by 3800, with at least 1: lengths 0 to 3800 give 1,
        // 3801 gives 2, 7600 gives 2, 7601 gives 3.
        int count = 0;
        if (len < 3800) {
            count = 1;
        } else {
            // 如果商为小数
            if ((double) len / (double) 3800 > len / 3800) {
                count = len / 3800 + 1;
            } else {
                count = len / 3800;
            }
        }
        return count;
    }

    /**
     * 生成导出模型文件
     * @param content
     * @return 模型导出文件路径
     */
    private String createExportFile(String content) throws Exception {
        // The same path builder as import, with the export sub-directory; each call yields a new
        // file name.
        String filePath = getImpExpFilePath(true);
        // commons-io writes the string in the platform default encoding, so import must read it
        // back on a platform with the same default.
        FileUtils.writeStringToFile(new File(filePath), content);
        return filePath;
    }

    /**
     * 保存导入的模型文件并读取其内容
     * @param form
     * @return 模型文件内容
     */
    private String saveImportFile(T01_attachmentActionForm form) throws Exception {
        // A new UUID file name per upload keeps concurrent imports from overwriting each other's
        // file.
        String filePath = getImpExpFilePath(false);
        // The uploaded bytes are stored unchanged; any decoding happens only when the file is read
        // back as text.
        FileUtils.writeByteArrayToFile(new File(filePath), form.getFilename().getFileData());
        // commons-io reads with the platform default encoding, matching how the export side wrote
        // the file.
        String jsonData = FileUtils.readFileToString(new File(filePath));
        return jsonData;
    }

    /**
     * 取得导入或导出模型文件地址
     * @param isExport true：导出 false：导入
     * @return
     * @throws Exception
     */
    private String getImpExpFilePath(boolean isExport) throws Exception {
        // Both settings must be non-empty; a missing one throws before any directory is created.
        String rootPath = sysConfig.getProperty("data.dir_root");
        String tempPath = sysConfig.getProperty("data.dir_temp");
        if (StringUtils.isEmpty(rootPath) || StringUtils.isEmpty(tempPath)) {
            throw new Exception("配置文件有缺失！");
        }
        // The directory is root, temp, the current yyyyMM and then templates/exp or templates/imp,
        // e.g. root/temp/yyyyMM/templates/exp on Unix.
        String exportFilePath = rootPath + File.separator
                                + tempPath + File.separator
                                + DateUtils.FormatDate(new Date(), DATE_FORMAT_YYYYMM) + File.separator
                                + (isExport ? TEMPLATE_EXPORT_FILEPATH : TEMPLATE_IMPORT_FILEPATH);
        File path = new File(exportFilePath);
        // Missing directories are created on demand; the result of mkdirs is not checked, so a
        // directory that cannot be created only fails later when the file is written.
        if (!path.exists()) {
            path.mkdirs();
        }
        // The file name is templates-yyyyMMdd-<uuid>.dat; the random UUID keeps names unique
        // within a day.
        return exportFilePath + File.separator + StringUtils.replace(TEMPLATE_EXPORT_FILENAME, REPLACE_DATE_STRING,
                                                                     DateUtils.FormatDate(new Date(),
                                                                                          DATE_FORMAT_YYYYMMDD)
                                                                     + "-" + UUID.randomUUID().toString());
    }

    /**
     * JSONArray转换成List
     * @param o
     * @param clazz
     * @return
     */
    private List JSONArrayToList(Object o, Class clazz) {
        // Accepts either JSON text or an already parsed list, since JSONArray.fromObject takes
        // both, and returns beans of the given class.
        return collectionToList(JSONArray.toCollection(JSONArray.fromObject(o), clazz));
    }

    /**
     * 从collection得到List
     * @param c
     * @return
     */
    private List collectionToList(Collection c) {
        // Copies the collection into an ArrayList so callers can index and modify it.
        return new ArrayList(c);
    }

    /**
     * 得到tplakey列表
     * @param tplakeys
     * @return
     */
    private List getTplakeys(String[] tplakeys) {
        // A null or empty selection returns null, and that null is passed on to every export
        // query.
        if (tplakeys == null || tplakeys.length == 0) {
            return null;
        }
        List tplakeyList = new ArrayList();
        for (int i = 0; i < tplakeys.length; i++) {
            // Each value is split on '|' characters with empty parts dropped, and the first part
            // is the key; "105||Sales" yields "105".
            String tplakey = StringUtils.split(tplakeys[i], "||")[0];
            tplakeyList.add(tplakey);
        }
        return tplakeyList;
    }

    /**
     * 按新旧参数key对照替换sql中@参数@形式的静态参数
     * @param inStr
     * @param searchMap
     * @return
     */
    private String replaceStaticParmOfMap001(String inStr, HashMap searchMap) {
        /*
         * 该法提供静态参数的替换
         */
        StringBuffer sb = new StringBuffer(); // 建立接受变量
        // Matches markers such as @P_12@ or @P_12:DATE@: letters, digits, underscore and colon
        // between two @ signs.
        Pattern p = Pattern.compile("@[a-zA-Z0-9_:]+@"); // 建立相对模式
        Matcher m = p.matcher(inStr); // 查找需要查找模式的正则表达式模型
        String appendStr = ""; // 找到后要替换的内容
        String chgType = "";
        String tmpObj = null;
        String findStr;
        String tmpStr;
        // Each match is rebuilt and appended with appendReplacement, and appendTail adds the text
        // after the last match.
        while (m.find()) {
            tmpObj = null;
            findStr = m.group();
            tmpStr = findStr.substring(1, findStr.length() - 1);
            // The whole token is lowercased before use, so the rewritten marker is always
            // lowercase: @P_12:DATE@ becomes @p_105:date@ when 12 maps to 105.
            String[] keyStr = StringUtils.split(tmpStr.toLowerCase(), ':');
            // Skipping via continue does not lose the text: the next appendReplacement or
            // appendTail copies the skipped marker unchanged.
            if (keyStr[0].toLowerCase().startsWith("awp")) { // awp开头的跳过
                continue;
            }
            if (searchMap != null) {
                // The first two characters are dropped to get the old key, e.g. "p_12" gives "12";
                // a hit produces "p_" plus the new key.
                if (searchMap.get(StringUtils.substring(keyStr[0], 2)) != null) {
                    tmpObj = "p_" + (String) searchMap.get(StringUtils.substring(keyStr[0], 2));
                } else {
                    // On a miss the token is split on "_" with empty parts dropped; with three or
                    // more parts the second part is looked up, so x_12_y becomes x_105_y, and any
                    // parts after the third are dropped.
                    String[] subKeyStr = StringUtils.split(keyStr[0], "_");
                    if (subKeyStr.length >= 3)
                        tmpObj = subKeyStr[0] + "_" + (String) searchMap.get(subKeyStr[1]) + "_" + subKeyStr[2];
                    else
                        tmpObj = keyStr[0];
                }
            }
            // A type after the colon is kept and re-attached in lowercase; without a colon the
            // marker is rebuilt with no type.
            if (keyStr.length > 1) {
                chgType = keyStr[1];
                appendStr = '@' + tmpObj + ':' + chgType + '@';
            } else {
                appendStr = '@' + tmpObj + '@';
            }
            m.appendReplacement(sb, appendStr);
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * 按新旧参数key对照替换sql中#参数#形式的参数
     * @param inStr
     * @param searchMap
     * @return
     */
    private String replaceStaticParmOfMap002(String inStr, HashMap searchMap) {
        StringBuffer sb = new StringBuffer(); // 建立接受变量
        // Matches markers such as #p12# made of letters, digits and underscore between two #
        // signs; each one is rewritten by testChgToStrDtDateString.
        Pattern p = Pattern.compile("#[a-zA-Z0-9_]+#"); // 建立相对模式
        Matcher m = p.matcher(inStr); // 查找需要查找模式的正则表达式模型
        String appendStr = ""; // 找到后要替换的内容
        String findStr;
        while (m.find()) {
            findStr = m.group();
            // The marker keeps its # delimiters, since they are part of both the match and the
            // rebuilt text.
            appendStr = testChgToStrDtDateString(findStr, searchMap);
            m.appendReplacement(sb, appendStr);
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * 将字符串中的数字部分替换为map中对应的值
     */
    public String testChgToStrDtDateString(String inStr, HashMap map) {
        // Gathers every digit in the text into one key, wherever it sits. Non-digit characters
        // before the first digit form the prefix, and those after it form the suffix. With 12
        // mapped to 105, #p12_a# becomes #p105_a#, and #a1b2# also yields key 12 and becomes
        // #a105b#.
        StringBuffer tmpBuf = new StringBuffer();
        StringBuffer beginsb = new StringBuffer();
        StringBuffer endsb = new StringBuffer();
        boolean seenNumber = false;
        char c;
        int i;
        int strLen = inStr.length();
        for (i = 0; i < strLen; i++) {
            c = inStr.charAt(i);
            if (c >= '0' && c <= '9') {
                seenNumber = true;
                tmpBuf.append(c);
            } else {
                if (seenNumber) {
                    endsb.append(c);
                } else {
                    beginsb.append(c);
                }
            }
        }
        // The text of the digits is the lookup key, so it must match the String keys put into
        // parmkeyMap.
        Object newKey = map.get(tmpBuf.toString());
        // Text whose digits have no entry is returned exactly as given.
        if (newKey == null) {
            return inStr;
        }
        // The new key is placed where the first digit was; digits after non-digits move into that
        // one spot.
        return beginsb.append(newKey).append(endsb).toString();
    }

    /**
     * 初始化DAO对象
     */
    private void initDaoObject() {
        // Fetches all DAOs, the system config and the cipher helper from the context and reassigns
        // the fields on every call. The export and import-execution paths call this before any
        // DAO, config or cipher use, and saveImportTemplates calls it again.
        t02_tp_bas_infDAO = (T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
        t02_tp_in_parmDAO = (T02_tp_in_parmDAO) context.getBean("t02_tp_in_parmDAO");
        t02_tp_exec_qryDAO = (T02_tp_exec_qryDAO) context.getBean("t02_tp_exec_qryDAO");
        t02_jump_tpDAO = (T02_jump_tpDAO) context.getBean("t02_jump_tpDAO");
        t02_page_in_valDAO = (T02_page_in_valDAO) context.getBean("t02_page_in_valDAO");
        t02_parm_subDAO = (T02_parm_subDAO) context.getBean("t02_parm_subDAO");
        t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO) context.getBean("t02_tp_disp_rstDAO");
        t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
        t02_cond_subDAO = (T02_cond_subDAO) context.getBean("t02_cond_subDAO");
        t02_tp_cus_actionDAO = (T02_tp_cus_actionDAO) context.getBean("t02_tp_cus_actionDAO");
        // getImpExpFilePath reads the root and temp directory settings from this config.
        sysConfig = (XMLProperties) context.getBean("sysConfig");
        // The cipher helper used to encrypt export files and decrypt uploads; both directions go
        // through this one bean.
        des = (DESUtils) context.getBean("DESUtils");
    }

}
