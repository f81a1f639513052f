package com.privevel.avp.template.controller;

import com.privevel.avp.base.AvpBaseAction;
import com.privevel.avp.common.AvpCacheMgr;
import com.privevel.avp.common.AvpPageUtils;
import com.privevel.avp.params.ParmHtmlUtils;
import com.privevel.avp.template.dto.AvpTplaDto;
import com.privevel.common.db.common.ExampleBean;
import com.privevel.common.db.results.I_DataChange;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Struts action behind the template check pages. Each method finds the template session bean by
 * tpla_sessionId, looks up the template in the cache, fills request attributes, and sends every
 * exception to the "failure" forward.
 */
public class TplaChkAction extends AvpBaseAction {

    /**
     * 获取抽样结果
     */
    @SuppressWarnings("unchecked")
    public ActionForward performGetTpla_samp_rslt(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) {

        ActionErrors errors = new ActionErrors();
        AvpTplaSessionBean sessionBean = null;
        String tplakey = null, sessionId = null;

        // 抽样条件
        ExampleBean eb = new ExampleBean();
        ArrayList rsltList = null;

        try {

            AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
            ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
            I_DataChange dataChange = (I_DataChange) context
                    .getBean("dataChange");

            AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);
            sessionId = pageBean.getTpla_sessionId();

            sessionBean = compUtil.getTplaSessionBean(request, sessionId);

            // 取不到会话信息则向客户端抛出错误信息
            if (sessionBean == null) {
                errors.add(ActionErrors.GLOBAL_MESSAGE,
                        new ActionMessage("error.common", "打开的窗口数太多，请关闭本窗口！！！"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");
            }

            // 获取查询条件,从session里获取
            tplakey = sessionBean.getTplakey();

            // 得到抽样条件
            eb.setTotalRecNum(sessionBean.getTotalRow());
            eb.setSamp_mode(request.getParameter("samp_mode"));
            // NumberUtils.toInt gives 0 for a missing or non-numeric parameter, so samp_num and
            // samp_step are never null. samp_rate is passed on as the raw string.
            eb.setSamp_num(NumberUtils.toInt(request.getParameter("samp_num")));
            eb.setSamp_rate(request.getParameter("samp_rate"));
            eb.setSamp_step(NumberUtils
                    .toInt(request.getParameter("samp_step")));

            // 获得模板配置信息
            AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);
            // 得到查询条件值
            HashMap inputVoMap = sessionBean.getCondMap();
            String sort_cond[] = sessionBean.getSort_cond();

            // 存放所有抽样结果集
            ArrayList allRsltList = new ArrayList();
            // 添加结果标题
            allRsltList.add(avpTplaVo.getTitleList());

            // 得到抽样查询结果
            rsltList = getSampQryResult(avpTplaVo, addFixedValMap(request,
                    inputVoMap), sort_cond, avpTplaVo.getT02_tp_bas_inf().getQuerytype(),
                    eb);

            // 脱敏处理
            String userSecretLevel = getAuthBean(request).getAuthToken()
                    .getT00_user().getSecretlevel();
            // Masking happens before the display list is built, so disList and the exported rows
            // come from the masked values for this user's secret level.
            desensitize.desensitize(userSecretLevel, avpTplaVo.getDisList(),
                    rsltList);

            ArrayList disList = dataChange.getDispListOfList(avpTplaVo
                    .getDisList(), rsltList);
            allRsltList.addAll(disList);
            
            // A name like "model_T1_042917.xls" for tplakey "T1". The six random digits let
            // repeated exports of one template get different names, but they do not guarantee
            // uniqueness.
            String fileName = new StringBuilder("model_").append(tplakey ).append("_").append(RandomStringUtils.randomNumeric(6)).append(".xls").toString();
            HashMap tagHash = new HashMap();
            tagHash.put("#tplaname#", avpTplaVo.getT02_tp_bas_inf().getTplaname()+"_抽样结果");
            
            // These attributes are what the "exportfile" forward reads to render tpla.htm into the
            // target file.
            request.setAttribute("hugeRsltFlag", "1");
            request.setAttribute("templateFileName", "tpla.htm");
            request.setAttribute("targetFileName", fileName);
            request.setAttribute("tagHash", tagHash);
            request.setAttribute("tagList", allRsltList);
            request.setAttribute("tplakey", tplakey );
            

        } catch (Exception e) {
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
                    "error.common", e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        } finally {
            // Runs on every exit, including the failure path. rsltList may still be null here if
            // the failure happened before the query ran. The export reads tagList, which is built
            // from disList, not from rsltList.
            cleanList(rsltList);
        }

        return actionMapping.findForward("exportfile");
    }

    /**
     * 获取导出条件
     */
    public ActionForward performGetTpla_export_cond(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) {

        ActionErrors errors = new ActionErrors();
        AvpTplaSessionBean sessionBean = null;
        String tplakey = "";

        try {

            AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
            ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");

            AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);

            String sessionId = pageBean.getTpla_sessionId();

            // An empty session id stops here, before any session lookup.
            if (sessionId.equals("")) {
                errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
                        "error.common", "打开的窗口数太多，请关闭本窗口！！！"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");
            }

            sessionBean = compUtil.getTplaSessionBean(request, sessionId);
            tplakey = sessionBean.getTplakey();
            AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);

            // 标签信息
            String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
            request.setAttribute("labelStr", labelStr);

            String buttonHtml = AvpPageUtils.getCloseButtonHtml();
            request.setAttribute("buttonHtml", buttonHtml);

            String hideCondHtmlStr = pu.getHideCondHtmlStr(pageBean);
            request.setAttribute("hideCondHtmlStr", hideCondHtmlStr);

            request.setAttribute("export_audit_flag", request.getParameter("export_audit_flag"));

            // The session bean is stored back under the same id so later steps in this window find
            // it.
            compUtil.setTplaSessionBean(request, sessionId, sessionBean);

        } catch (Exception e1) {
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("打开的窗口数太多，请关闭本窗口！！！"));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        if ("1".equals(request.getParameter("export_audit_flag")) || "1".equals(request.getAttribute("export_audit_flag"))) {
            return actionMapping.findForward("success");
        } else {
            return actionMapping.findForward("success2");
        }
    }

    /**
     * 获取审计导出条件
     */
    public ActionForward performGetTpla_export_audit_cond(
            ActionMapping actionMapping, ActionForm actionForm,
            HttpServletRequest request, HttpServletResponse response) {
        ActionErrors errors = new ActionErrors();
        AvpTplaSessionBean sessionBean = null;
        String tplakey = "";

        try {

            AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
            ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");

            AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);

            String sessionId = pageBean.getTpla_sessionId();

            if (sessionId.equals("")) {
                errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
                        "error.common", "打开的窗口数太多，请关闭本窗口！！！"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");
            }

            sessionBean = compUtil.getTplaSessionBean(request, sessionId);
		    tplakey = sessionBean.getTplakey();
		    AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);

            // 标签信息
            String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
            request.setAttribute("labelStr", labelStr);

            String buttonHtml = AvpPageUtils.getCloseButtonHtml();
            request.setAttribute("buttonHtml", buttonHtml);

            String hideCondHtmlStr = pu.getHideCondHtmlStr(pageBean);
            request.setAttribute("hideCondHtmlStr", hideCondHtmlStr);

            request.setAttribute("intPage", pageBean.getCurrPage());
            request.setAttribute("showMsg", request.getAttribute("showMsg"));

            int currpage = Integer.parseInt(pageBean.getCurrPage());
            int pagenum = Integer.parseInt(avpTplaVo.getT02_tp_bas_inf()
                    .getPagerecnum());
            // Default range is the current page. For example, currpage 3 and pagerecnum 20 give
            // rows 41 to 60. Non-numeric page values throw NumberFormatException and end in
            // "failure".
            int beginNo = (currpage - 1) * pagenum + 1;
            int endNo = currpage * pagenum;
            // Non-empty begin_no or end_no from the form overrides the page-based default.
            if (StringUtils.isNotEmpty(((TplaChkActionForm) actionForm)
                    .getBegin_no())){
                beginNo = Integer.parseInt(((TplaChkActionForm) actionForm)
                        .getBegin_no());
            }
            if (StringUtils.isNotEmpty(((TplaChkActionForm) actionForm)
                    .getEnd_no())){
                endNo = Integer.parseInt(((TplaChkActionForm) actionForm)
                        .getEnd_no());
            }
            ((TplaChkActionForm) actionForm).setBegin_no(beginNo + "");
            ((TplaChkActionForm) actionForm).setEnd_no(endNo + "");

            compUtil.setTplaSessionBean(request, sessionId, sessionBean);
        } catch (Exception e1) {
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("打开的窗口数太多，请关闭本窗口！！！"));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        return actionMapping.findForward("success");
    }

    /**
     * 获取抽样条件
     */
    public ActionForward performGetTpla_samp_cond(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) {

        ActionErrors errors = new ActionErrors();
        AvpTplaSessionBean sessionBean = null;
        String tplakey = "";

        try {

            AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
            ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");

            AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);

            String sessionId = pageBean.getTpla_sessionId();

            if (sessionId.equals("")) {
                errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
                        "error.common", "打开的窗口数太多，请关闭本窗口！！！"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");
            }

            sessionBean = compUtil.getTplaSessionBean(request, sessionId);
            tplakey = sessionBean.getTplakey();
            AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);

            // 标签信息
            String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
            request.setAttribute("labelStr", labelStr);

            String buttonHtml = AvpPageUtils.getCloseButtonHtml();
            request.setAttribute("buttonHtml", buttonHtml);

            // 获取抽样方式
            HashMap samp_mode_map = cm.getMapFromCache("T12026");
            request.setAttribute("samp_mode_map", samp_mode_map);

            String hideCondHtmlStr = pu.getHideCondHtmlStr(pageBean);
            request.setAttribute("hideCondHtmlStr", hideCondHtmlStr);

            compUtil.setTplaSessionBean(request, sessionId, sessionBean);
        } catch (Exception e1) {
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("打开的窗口数太多，请关闭本窗口！！！"));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        // filter_audit_flag "1" chooses the audit view. Any other value, or none, goes to
        // "success2".
        if ("1".equals(request.getParameter("filter_audit_flag"))) {
            return actionMapping.findForward("success");
        }
        return actionMapping.findForward("success2");
    }

    /**
     * 获取统计条件
     */
    public ActionForward performGetTpla_stat_cond(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) {

        ActionErrors errors = new ActionErrors();
        AvpTplaSessionBean sessionBean = null;
        String tplakey = "";

        // 统计分组及汇总选中的列
        HashMap selGrpMap = null; 
        HashMap selSumMap = null;
        
        // 其他变量初始化
        boolean isFirst = true;
        // Defaults for a new query: both sum and count checked, and is_count_all set to "1".
        String stat_modes[] = { "sum", "count" };
        String is_count_all = "1";

        try {

            AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
            ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");

            AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);

            String sessionId = pageBean.getTpla_sessionId();

            if (sessionId.equals("")) {
                errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
                        "error.common", "打开的窗口数太多，请关闭本窗口！！！"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");
            }

            sessionBean = compUtil.getTplaSessionBean(request, sessionId);
            tplakey = sessionBean.getTplakey();
            AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);

            // 在模板中配置了的列
            HashMap selColMap = avpTplaVo.getSelColMap();

            // new_qry_flag = 1 时所有的定义都为空
            if(pageBean.getNew_qry_flag().equals("1")){
                selGrpMap = new HashMap();
                selSumMap = new HashMap();
            }else {
                // 获取上一次的统计分组选中的列
                selGrpMap = AvpPageUtils.getSelDispMap(selColMap, sessionBean
                        .getGroupCond());

                // 获取上一次的统计汇总选中的列
                selSumMap = AvpPageUtils.getSelDispMap(selColMap, sessionBean
                        .getSumCond());
                stat_modes = sessionBean.getStat_modes();
                is_count_all = sessionBean.getIs_count_all();
            }

            // 标签信息
            String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
            request.setAttribute("labelStr", labelStr);

            String closeButtonHtml = AvpPageUtils.getCloseButtonHtml();
            request.setAttribute("closeButtonHtml", closeButtonHtml);

            // 获取统计方式
            HashMap cdMap = cm.getMapFromCache("T12025");
            StringBuffer sb = new StringBuffer(128);
            // The checkboxes appear in the map's iteration order.
            for (Iterator iter = cdMap.keySet().iterator(); iter.hasNext();) {
                String key = (String) iter.next();
                sb
                        .append("<input type='checkbox' name='stat_mode'")
                        .append(" value='").append(key).append("'");
                // Only the first box in the group gets min_len and waring. isFirst makes sure
                // these attributes are written once per group.
                if (isFirst) {
                    sb.append(" min_len = '1'");
                    sb.append(" waring = '请选择统计方式'");
                    isFirst = false;
                }

                // ArrayUtils.contains returns false for a null array, so if the session holds no
                // stat modes, no box is checked.
                if (ArrayUtils.contains(stat_modes, key)) {
                    sb.append(" checked ");
                }
                sb.append(" >").append((String) cdMap.get(key));
            }
            request.setAttribute("stat_mode_html", new String(sb));

            // 获取是否进行汇总统计
            isFirst = true;
            sb = new StringBuffer(64);
            cdMap = cm.getMapFromCache("T10002");
            for (Iterator iter = cdMap.keySet().iterator(); iter.hasNext();) {
                String key = (String) iter.next();
                sb.append(" <input type='radio' name='is_count_all'").append(
                        " value='").append(key).append("'");
                if (isFirst) {
                    sb.append(" min_len = '1'");
                    sb.append(" waring = '请选择是否进行汇总统计'");
                    isFirst = false;
                }

                // Exactly one radio is checked when is_count_all matches a key. If it is null or
                // unknown, none is checked.
                if (key.equals(is_count_all)) {
                    sb.append(" checked ");
                }
                sb.append(" >").append((String) cdMap.get(key)).append("&nbsp;");
            }
            request.setAttribute("count_all_html", new String(sb));

            request.setAttribute("selColMap", avpTplaVo.getSelColMap());
            request.setAttribute("selGrpMap", selGrpMap);
            request.setAttribute("selSumMap", selSumMap);

            String hideCondHtmlStr = pu.getHideCondHtmlStr(pageBean);
            request.setAttribute("hideCondHtmlStr", hideCondHtmlStr);

            compUtil.setTplaSessionBean(request, sessionId, sessionBean);
        } catch (Exception e1) {
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("打开的窗口数太多，请关闭本窗口！！！"));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        return actionMapping.findForward("success");
    }

    /**
     * 获取排序方式
     */
    public ActionForward performGetTpla_sort_cond(ActionMapping actionMapping,
            ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) {

        ActionErrors errors = new ActionErrors();
        AvpTplaSessionBean sessionBean = null;
        String tplakey = "";

        try {

            AvpCacheMgr avpCm = (AvpCacheMgr) context.getBean("avpCm");
            ParmHtmlUtils pu = (ParmHtmlUtils) context.getBean("parmUtils");
            AvpPageUtils avp = (AvpPageUtils) context.getBean("avp");

            AvpTplaPageBean pageBean = pu.getAvpTplaPageBean(request);

            String sessionId = pageBean.getTpla_sessionId();

            if (sessionId.equals("")) {
                errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
                        "error.common", "打开的窗口数太多，请关闭本窗口！！！"));
                saveMessages(request, errors);
                return actionMapping.findForward("failure");
            }

            sessionBean = compUtil.getTplaSessionBean(request, sessionId);
            tplakey = sessionBean.getTplakey();
            AvpTplaDto avpTplaVo = avpCm.getAvpTplaDto(tplakey);

            // 标签信息
            String labelStr = avpTplaVo.getT02_tp_bas_inf().getTplaname();
            request.setAttribute("labelStr", labelStr);

            String returnUrl = new StringBuilder(
                    "/avp/template/tpla_chk_main.do?tpla_sessionId=")
                    .append(sessionId).append(
                            "&jump_rslt_flag=1&ran=").append(RandomStringUtils.randomNumeric(8)).toString();
            String returnButtonHtml = avp.getHerfJumpButtonHtml("返 回",
                    returnUrl);

            request.setAttribute("returnButtonHtml", returnButtonHtml);

            // 在模板中配置了的列
            request.setAttribute("selColMap", avpTplaVo.getSelColMap());

            // 标记排序并跳转到结果页
            pageBean.setSort_flag("1");
            pageBean.setJump_rslt_flag("1");
            String hideCondHtmlStr = pu.getHideCondHtmlStr(pageBean);
            request.setAttribute("hideCondHtmlStr", hideCondHtmlStr);

            compUtil.setTplaSessionBean(request, sessionId, sessionBean);
        } catch (Exception e1) {
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("打开的窗口数太多，请关闭本窗口！！！"));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        return actionMapping.findForward("success");
    }
}
