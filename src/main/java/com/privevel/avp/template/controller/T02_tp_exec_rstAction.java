/*
 * Serves the Struts pages that list, add, modify, delete and view a query template's output
 * columns, and that read and save the template's table relation condition, sub-table sort settings
 * and grouping with statistic functions. Each handler casts the form to T02_tp_exec_rstActionForm,
 * gets its DAOs from context by bean name and calls them with the shared sqlMap. Read handlers put
 * option lists or records into request attributes and forward to "success". On any exception a
 * handler prints the stack trace, saves an "error.common" message and forwards to "failure".
 * Delete and group save run their statements in one sqlMap transaction ended in finally.
 */
package com.privevel.avp.template.controller;

import com.privevel.avp.template.dao.T02_page_in_valDAO;
import com.privevel.avp.template.dao.T02_tp_bas_infDAO;
import com.privevel.avp.template.dao.T02_tp_disp_rstDAO;
import com.privevel.avp.template.dao.T02_tp_exec_rstDAO;
import com.privevel.avp.template.dto.T02_tp_bas_inf;
import com.privevel.avp.template.dto.T02_tp_disp_rst;
import com.privevel.avp.template.dto.T02_tp_exec_rst;
import com.privevel.common.base.BaseAction;
import com.privevel.common.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * 查询模板数据输出列值设置类
 * 说明每个需要输出的数据项在界面显示的名称、查询从表的过滤条件及输出方式
 */
public class T02_tp_exec_rstAction extends BaseAction
{
    /**
     * Runs preExecute first and returns its forward untouched when that step left the request
     * attribute goWayFlag as "false". Otherwise it picks a handler from the mapping parameter. The
     * first seven action names match case-insensitively and the last six match exactly. An unknown
     * name returns the forward from preExecute.
     */
    public ActionForward execute(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
    {
        ActionForward myforward;
        // The action name comes from the parameter attribute of the action mapping, so several
        // configured paths can share this one class.
        String myaction = mapping.getParameter();
        myforward = this.preExecute(mapping,form,request,response);
        // Comparing in the order "false".equals(...) lets a missing attribute (null) fall through
        // to dispatch instead of throwing.
        if ("false".equals(request.getAttribute("goWayFlag")))
            return myforward;
        //查询模板数据输出列值设置列表
        if ("getT02_tp_exec_rstList".equalsIgnoreCase(myaction))
        	myforward = performGetT02_tp_exec_rstList(mapping, form, request, response);
        //新增界面
        else if ("addT02_tp_exec_rst".equalsIgnoreCase(myaction))
        	 myforward = performAddT02_tp_exec_rst(mapping, form, request, response);
        //新增
        else if ("addT02_tp_exec_rstDo".equalsIgnoreCase(myaction))
        	myforward = performAddT02_tp_exec_rstDo(mapping, form, request, response);
        //修改界面
        else if ("modifyT02_tp_exec_rst".equalsIgnoreCase(myaction))
        	myforward = performModifyT02_tp_exec_rst(mapping, form, request, response);
        //修改
        else if ("modifyT02_tp_exec_rstDo".equalsIgnoreCase(myaction))
        	myforward = performModifyT02_tp_exec_rstDo(mapping, form, request, response);
        //删除
        else if ("deleteT02_tp_exec_rstDo".equalsIgnoreCase(myaction))
        	myforward = performDeleteT02_tp_exec_rstDo(mapping, form, request, response);
        //查看界面
        else if ("getT02_tp_exec_rstDisp".equalsIgnoreCase(myaction))
        	myforward = performGetT02_tp_exec_rstDisp(mapping, form, request, response);
        //获取查询模板主表和子表相关列条件设置界面
        else if ("getTpla_rela_cond".equals(myaction))
        	myforward = performGetTpla_rela_cond(mapping, form, request, response);
        //保存查询模板主表和子表相关列条件设置
        else if("getT02_tp_rel_con_add_do".equals(myaction))
        	myforward = performGetT02_tp_rel_con_add_do(mapping, form, request, response);
        //获取子表排序字段设置界面
        else if ("getTpla_order_cond".equals(myaction))
        	myforward = performGetTpla_order_cond(mapping, form, request, response);
        //保存子表排序字段设置
        else if ("getTpla_order_con_add_do".equals(myaction))
        	myforward = performGetTpla_order_con_add_do(mapping, form, request, response);
        //获取分组字段设置界面
        else if ("getTpla_group_cond".equals(myaction))
        	myforward = performGetTpla_group_cond(mapping, form, request, response);
        //保存分组字段设置
        else if ("getTpla_group_cond_add_do".equals(myaction))
        	myforward = performTpla_group_cond_add_do(mapping, form, request, response);
        return myforward;
    }

    /**
     * 查询模板数据输出列值设置列表
     * @param actionMapping
     * @param actionForm
     * @param request
     * @param response
     * @return ActionForward
     */
    public ActionForward performGetT02_tp_exec_rstList(ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response)
    {
        ActionErrors errors = new ActionErrors();
        // getSession() creates an HTTP session when the request has none; the returned session is
        // not kept here.
        request.getSession();
        ArrayList t02_tp_exec_rstList = new ArrayList();
        T02_tp_exec_rstDAO t02_tp_exec_rstDAO =
            (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
        T02_tp_exec_rst t02_tp_exec_rst = new T02_tp_exec_rst();
        try
        {
            T02_tp_exec_rstActionForm form = (T02_tp_exec_rstActionForm) actionForm;
            String tplakey = form.getTplakey();
            // Sets the output column type to "3" on the form before the form is passed to
            // getSearchObject below. The complex-column query in performGetTpla_rela_cond uses the
            // same value.
            form.setOutcoltype("3");
            // Builds the paging URL from the context path, a fixed "/avp" segment and the mapping
            // path. For example, context "/app" and path "/tpl/list" give "/app/avp/tpl/list.do".
            String url = request.getContextPath()+"/avp"+actionMapping.getPath()+".do";
            // getSearchObject receives the count statement id "getT02_tp_exec_rstListCount" and
            // the URL, and returns the criteria object used for the page query.
            t02_tp_exec_rst=(T02_tp_exec_rst)this.getSearchObject(t02_tp_exec_rst,
                    request, form, "getT02_tp_exec_rstListCount",url);
            // Criteria are saved only when newsearchflag is "1". A null flag throws
            // NullPointerException here, which ends in the failure forward.
            if(t02_tp_exec_rst.getNewsearchflag().equals("1"))
                this.saveSearchObject(t02_tp_exec_rst,request);
            // Fetches one page of rows. The offset comes from getStartRec on the criteria's
            // current page, and the row count comes from getIntPageSize.
            t02_tp_exec_rstList = t02_tp_exec_rstDAO.getT02_tp_exec_rstList(sqlMap,
                    t02_tp_exec_rst,
                    this.getStartRec(t02_tp_exec_rst.getIntPage()),
                    this.getIntPageSize());
        }
        catch (Exception e)
        {
             e.printStackTrace();
             errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",
                e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        // The list attribute is set only on the success path. A failed query leaves it absent for
        // the failure page.
        request.setAttribute("t02_tp_exec_rstList", t02_tp_exec_rstList);
        return actionMapping.findForward("success");
    }

    /**
     * 新增界面
     * @param actionMapping
     * @param actionForm
     * @param request
     * @param response
     * @return ActionForward
     */
    public ActionForward performAddT02_tp_exec_rst(ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response)
    {
        ActionErrors errors = new ActionErrors();
        // A TreeMap orders options by key, so the type list shows "1", "2", "3" (character, numeric,
        // date, the codes of T10013), not in insertion order.
        TreeMap coltypeMap = new TreeMap();
        coltypeMap.put("1", "字符型");
        coltypeMap.put("2", "数值型");
        coltypeMap.put("3", "日期型");
        // A LinkedHashMap keeps the column options in the order the DAO returned the rows.
        LinkedHashMap colMap = new LinkedHashMap();
        ArrayList collist = new ArrayList();
        HashMap funcMap = new HashMap();
        T02_tp_exec_rstDAO t02_tp_exec_rstDAO =
            (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
        T02_tp_bas_infDAO t02_tp_bas_infDAO =
        	(T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
        T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
        try
        {
            T02_tp_exec_rstActionForm form = (T02_tp_exec_rstActionForm) actionForm;
            //获取查询模板主表和子表的列名
            collist = t02_tp_exec_rstDAO.getT02_tp_exec_rst_colMapList(sqlMap,form.getTplakey());
        	// Maps each column's English name to its Chinese name. If two rows share an English
        	// name, the later Chinese name wins while the entry keeps the first row's position.
        	for(int i=0; i<collist.size(); i++){
        		T02_tp_exec_rst t02_tp_exec_rst = (T02_tp_exec_rst)collist.get(i);
        		colMap.put(t02_tp_exec_rst.getColenname(),t02_tp_exec_rst.getColcnname());
        	}
        	//获取查询模板的数据源
        	t02_tp_bas_inf = t02_tp_bas_infDAO.getT02_tp_bas_infDisp(sqlMap, form.getTplakey());
        	// getT02_tp_bas_infDisp must return a record with a non-null qryconncd. Otherwise a
        	// NullPointerException sends the request to failure.
        	String qryconncd = t02_tp_bas_inf.getQryconncd();
        	// The database type is the second "_"-separated piece of the connection code; "a_b_c"
        	// yields "b". A code with no underscore has no index 1, so
        	// ArrayIndexOutOfBoundsException leads to the failure forward.
        	String dbtype = qryconncd.split("_")[1];
        	
        	//获取数据源对应的函数信息
            funcMap = t02_tp_exec_rstDAO.getT02_tp_exec_rst_funcMap(sqlMap,dbtype);

            
        }
        catch (Exception e)
        {
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",
                    e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        // The option lists are built after the try block, so they are set only when every lookup
        // above succeeded.
        request.setAttribute("colMap",getOptionsListByMap(colMap,null,true));
        request.setAttribute("coltypeMap", getOptionsListByMap(coltypeMap, null, true));
        request.setAttribute("funcMap", getOptionsListByMap(funcMap, null, true));
        request.setAttribute("colMap", getOptionsListByMap(colMap, null, true));
        return actionMapping.findForward("success");
    }

    /**
     * 新增
     * @param actionMapping
     * @param actionForm
     * @param request
     * @param response
     * @return ActionForward
     */
    public ActionForward performAddT02_tp_exec_rstDo(ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response)
    {
        ActionErrors errors = new ActionErrors();
        T02_tp_exec_rstDAO t02_tp_exec_rstDAO =
            (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
        T02_tp_exec_rst t02_tp_exec_rst = new T02_tp_exec_rst();
        boolean isSucc = false;
        try
        {
            T02_tp_exec_rstActionForm form = (T02_tp_exec_rstActionForm) actionForm;
            // Draws both keys from their sequences before the inserts. The same outcolkey and
            // dispcolkey go into the output column row and the display row, which links the two.
            String outcolkey = this.getSequenceNextVal("T02_TP_EXEC_RST__OUTCOLKEY");
            String dispcolkey = this.getSequenceNextVal("T02_TP_DISP_RST__DISPCOLKEY");
            // Copies form properties onto the new DTO first. The two keys are set afterwards, so
            // they replace any key values the form carried.
            PropertyUtils.copyProperties(t02_tp_exec_rst,form);
            t02_tp_exec_rst.setDispcolkey(dispcolkey);
            t02_tp_exec_rst.setOutcolkey(outcolkey);
            //新增查询模板数据输出列
            int rows1 = t02_tp_exec_rstDAO.insertT02_tp_exec_rst01(sqlMap, t02_tp_exec_rst);
            // An insert that reports zero rows is treated as failure. Exception("") makes the
            // saved message empty.
            if (rows1 <= 0)
				throw new Exception("");
            //新增模板显示项
            int rows2 = t02_tp_exec_rstDAO.insertT02_tp_disp_rst01(sqlMap, t02_tp_exec_rst);
            // The display row is inserted only after the output column row succeeded, using the
            // same DTO and therefore the same keys.
            if (rows2 <= 0)
				throw new Exception("");
           }
           catch(Exception e)
           {
             e.printStackTrace();
             errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",
                e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
           }
           return actionMapping.findForward("success");
    }

    /**
     * 修改界面
     */
    public ActionForward performModifyT02_tp_exec_rst(ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response)
    {
        ActionErrors errors = new ActionErrors();
        TreeMap coltypeMap = new TreeMap();
        coltypeMap.put("1", "字符型");
        coltypeMap.put("2", "数值型");
        coltypeMap.put("3", "日期型");
        HashMap colMap = new HashMap();
        HashMap funcMap = new HashMap();
        T02_tp_exec_rstDAO t02_tp_exec_rstDAO =
            (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
        T02_tp_bas_infDAO t02_tp_bas_infDAO =
        	(T02_tp_bas_infDAO) context.getBean("t02_tp_bas_infDAO");
        T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
        T02_tp_exec_rst t02_tp_exec_rst = new T02_tp_exec_rst();
        try
        {
            T02_tp_exec_rstActionForm form = (T02_tp_exec_rstActionForm) actionForm;
            //获取模板输出列名
            colMap = t02_tp_exec_rstDAO.getT02_tp_exec_rst_colMap(sqlMap, form.getTplakey());
            // Only the first selected key is edited. A null selection array throws
            // NullPointerException, and an empty one throws ArrayIndexOutOfBoundsException; both
            // lead to the failure forward.
            String outcolkey = form.getSelectedOutcolkey()[0];
            //根据输出列列值获取输出列信息
            t02_tp_exec_rst = t02_tp_exec_rstDAO.getT02_tp_exec_rstDisp(sqlMap, outcolkey);
            //获取查询模板的数据源
            t02_tp_bas_inf = t02_tp_bas_infDAO.getT02_tp_bas_infDisp(sqlMap, form.getTplakey());
            // Same rule as on the add page: qryconncd must be non-null and contain "_" so that
            // index 1 exists.
            String qryconncd = t02_tp_bas_inf.getQryconncd();
            // For example, "x_y" gives database type "y", which selects the function list for the
            // edit page.
            String dbtype = qryconncd.split("_")[1];
            //获取数据源对应的函数列表
            funcMap = t02_tp_exec_rstDAO.getT02_tp_exec_rst_funcMap(sqlMap,dbtype);
            // The stored column is copied into the form last. Every lookup above reads the form's
            // tplakey before these values overwrite the form for display.
            PropertyUtils.copyProperties(form, t02_tp_exec_rst);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",
                    e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        request.setAttribute("colMap",getOptionsListByMap(colMap,null,true));
        request.setAttribute("coltypeMap", getOptionsListByMap(coltypeMap, null, true));
        request.setAttribute("funcMap", getOptionsListByMap(funcMap, null, true));
        return actionMapping.findForward("success");
    }

    /**
     * 修改
     */
    public ActionForward performModifyT02_tp_exec_rstDo(ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response)
    {
        ActionErrors errors = new ActionErrors();
        T02_tp_exec_rstDAO t02_tp_exec_rstDAO =
            (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
        T02_tp_exec_rst t02_tp_exec_rst = new T02_tp_exec_rst();
        try
        {
            T02_tp_exec_rstActionForm form = (T02_tp_exec_rstActionForm) actionForm;
            // The same DTO drives both updates, so the output column row and its display row
            // receive identical field values from the form.
            PropertyUtils.copyProperties(t02_tp_exec_rst,form);
            // Row counts returned by the two updates are not checked. An update that matches no
            // row still forwards to success.
            t02_tp_exec_rstDAO.modifyT02_tp_exec_rst01(sqlMap, t02_tp_exec_rst);
            //模板显示项随之修改
            t02_tp_exec_rstDAO.modifyT02_tp_disp_rst01(sqlMap, t02_tp_exec_rst);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",
                    e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        return actionMapping.findForward("success");
    }

    /**
     * 删除
     * @param actionMapping
     * @param actionForm
     * @param request
     * @param response
     * @return ActionForward
     */
    public ActionForward performDeleteT02_tp_exec_rstDo(ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response)
    {
    	ActionErrors errors = new ActionErrors();
        T02_tp_exec_rstDAO t02_tp_exec_rstDAO =
            (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
        T02_tp_exec_rst t02_tp_exec_rst = new T02_tp_exec_rst();
        try
        {
            // A null selected-key array throws NullPointerException at the loop below, outside any
            // started transaction, and goes to failure. The finally block still calls
            // endTransaction.
            T02_tp_exec_rstActionForm form = (T02_tp_exec_rstActionForm) actionForm;
            //需要被删除的输出列列值
            String [] outcolkeys=form.getSelectedOutcolkey();
            //查询模板编号
            String tplakey = form.getTplakey();
            // tplakey is set once; only outcolkey changes on each pass, so every delete is scoped
            // to this template.
            t02_tp_exec_rst.setTplakey(tplakey);
            //开始事务
            this.sqlMap.startTransaction();
            // For each selected key, the output column row is removed first and then its display
            // row. All deletes share the transaction started above and commit together after the
            // loop.
            for (int i = 0; i < outcolkeys.length; i++)
            {
                String outcolkey = outcolkeys[i];
                // Reuses one DTO. Each iteration overwrites outcolkey, so no key from a previous
                // pass leaks into the next delete.
                t02_tp_exec_rst.setOutcolkey(outcolkey);
                //从数据结果表T02_TP_EXEC_RST中删除
                t02_tp_exec_rstDAO.deleteT02_tp_exec_rst01(sqlMap, t02_tp_exec_rst);
                //从模板显示项T02_TP_DISP_RST中删除
                t02_tp_exec_rstDAO.deleteT02_tp_disp_rst01(sqlMap, t02_tp_exec_rst);
            }
            //提交事务
            this.sqlMap.commitTransaction();
        }
        catch (Exception e)
        {
            // If any delete throws, commitTransaction is skipped and only endTransaction runs in
            // finally.
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",
                    e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        finally
        {
            //结束事务
			try {
				// finally runs on both the success and failure paths, including after the return
				// in catch. An exception from endTransaction is only printed and does not change
				// the forward already chosen.
				this.sqlMap.endTransaction();
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
        return actionMapping.findForward("success");
    }

    /**
     * 查看界面
     * @param actionMapping
     * @param actionForm
     * @param request
     * @param response
     * @return ActionForward
     */
    public ActionForward performGetT02_tp_exec_rstDisp(ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response)
    {
    	ActionErrors errors = new ActionErrors();
        T02_tp_exec_rstDAO t02_tp_exec_rstDAO =
            (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
        T02_tp_exec_rst t02_tp_exec_rst = new T02_tp_exec_rst();
        try
        {
            T02_tp_exec_rstActionForm form = (T02_tp_exec_rstActionForm) actionForm;
            // The view page reads the single outcolkey property, while the modify page reads the
            // first element of the selected-key array.
            String outcolkey = form.getOutcolkey();
            //根据输出列列值获取输出列信息
            t02_tp_exec_rst = t02_tp_exec_rstDAO.getT02_tp_exec_rstDisp(sqlMap,outcolkey);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",
                    e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        // The fetched record is exposed under the attribute t02_tp_exec_rst for the view page.
        request.setAttribute("t02_tp_exec_rst",t02_tp_exec_rst);
        return actionMapping.findForward("success");
    }
    
    /**
     * 获取查询模板主表和子表相关列条件设置界面
     */
    public ActionForward performGetTpla_rela_cond(ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response)
    {
        ActionErrors errors = new ActionErrors();
        T02_tp_exec_rstDAO t02_tp_exec_rstDAO =
            (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
        T02_page_in_valDAO t02_page_in_valDAO =
        	(T02_page_in_valDAO) context.getBean("t02_page_in_valDAO");
        T02_tp_exec_rst t02_tp_exec_rst = new T02_tp_exec_rst();
        T02_tp_exec_rst t02_tp_exec_rst1 = new T02_tp_exec_rst();
        //表的列名拼接串
        String str="";
        //表主键
        String tablerealkey="";
        //列名
        String colenname="";
        //表中文名称
        String tabcnname="";
        //模板关联表集合
        HashMap tableMap = new HashMap();
        //模板的列名
        ArrayList colList = new ArrayList();
        //模板的关联表
        ArrayList realkeys = new ArrayList();
        //模板的查询条件
        HashMap parMap = new HashMap();
        try
        {
            T02_tp_exec_rstActionForm form = (T02_tp_exec_rstActionForm) actionForm;
            String tplakey = form.getTplakey();
            //根据查询模板编号获取模板关联关系
            t02_tp_exec_rst1 = t02_tp_exec_rstDAO.getT02_tp_rel_con(sqlMap, tplakey);
            // A null relation record would throw here and forward to failure. The form's tplakey
            // is set back onto the record so that copyProperties does not change the form's
            // template key.
            t02_tp_exec_rst1.setTplakey(tplakey);
            PropertyUtils.copyProperties(form, t02_tp_exec_rst1);
            //获取查询条件
            parMap = t02_page_in_valDAO.getT02_page_in_valCodeValueAll(sqlMap, tplakey);
            //获取查询模板主表和子表的列名
            colList = t02_tp_exec_rstDAO.getTpla_rela_cond_colList(sqlMap, tplakey);
            // realkeys must hold Strings, since each one is cast below. A null element throws at
            // realkey.equals.
            realkeys = t02_tp_exec_rstDAO.getTpla_rela_cond_tablerealkey(sqlMap, tplakey);
            // For each related table key, joins the English names of the columns whose tabrealkey
            // matches, each followed by ";". The Chinese table name comes from the last match. For
            // example, realkey "K1" with columns (K1,a),(K2,b),(K1,c) gives the key "a;c;".
            for (int i = 0; i < realkeys.size(); i++)
            {
            	// str and tabcnname are reset per table so one table's columns never carry into
            	// the next entry.
            	String realkey = (String) realkeys.get(i);
            	str="";
            	tabcnname="";
            	for (int j = 0; j < colList.size(); j++)
                {
                    t02_tp_exec_rst = (T02_tp_exec_rst) colList.get(j);
                    tablerealkey=t02_tp_exec_rst.getTabrealkey();
                    colenname=t02_tp_exec_rst.getColenname();
                    // Columns are compared by table key; a column whose tabrealkey is null never
                    // matches.
                    if (realkey.equals(tablerealkey))
                    {
                        str+=colenname+";";
                        tabcnname = t02_tp_exec_rst.getTabcnname();
                    }
                }
            	// Tables with no matching column are skipped. Because the joined string is the map
            	// key, two tables with identical column lists leave only the later table name.
            	if(!str.equals(""))
            		tableMap.put(str, tabcnname);
            }
            //获取复杂列的列名
            t02_tp_exec_rst.setTplakey(tplakey);
            //列值类型
            t02_tp_exec_rst.setOutcoltype("3");
            // t02_tp_exec_rst here is the last row from colList, or a fresh DTO when colList is
            // empty. Only tplakey and outcoltype are set on it, so its other fields go to the
            // query as they are.
            ArrayList t02_tp_exec_rstList = t02_tp_exec_rstDAO.
            		getT02_tp_exec_rstcomplexList(sqlMap, t02_tp_exec_rst);
            // All complex columns collapse into one option. The key is their joined names, for
            // example "x;y;", and the label is "复杂列". The option is added only when at least one
            // is found.
            if(t02_tp_exec_rstList.size()>0){
            	String tabcnname_c="复杂列";
            	String str_c="";
            	for(int n=0; n<t02_tp_exec_rstList.size(); n++){
            		t02_tp_exec_rst = (T02_tp_exec_rst) t02_tp_exec_rstList.get(n);
            		colenname = t02_tp_exec_rst.getColenname();
            		str_c+=colenname+";";
            	}
            	if(!str_c.equals("")){
            		tableMap.put(str_c, tabcnname_c);
            	}
            	
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        // tableMap is a HashMap, so the table options have no defined order. Relation-condition
        // values come from parMap.
        request.setAttribute("tableMap", getOptionsListByMap(tableMap, null, true));
        request.setAttribute("parMap", getOptionsListByMap(parMap, null, true));
        return actionMapping.findForward("success");
    }
    
    /**
     * 保存查询模板主表和子表相关列条件设置
     * @param actionMapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward performGetT02_tp_rel_con_add_do(ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response)
    {
        ActionErrors errors = new ActionErrors();
        T02_tp_exec_rstDAO t02_tp_exec_rstDAO =
            (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
        T02_tp_exec_rst t02_tp_exec_rst = new T02_tp_exec_rst();
        try
        {
            T02_tp_exec_rstActionForm form = (T02_tp_exec_rstActionForm) actionForm;
            PropertyUtils.copyProperties(t02_tp_exec_rst,form);
            // Upsert: the update runs first and an insert follows only when it touched no rows.
            // The first save for a template inserts; later saves update.
            int rows1 = t02_tp_exec_rstDAO.modifyT02_tp_rel_con(sqlMap, t02_tp_exec_rst);
            //修改失败，则插入
            if (rows1 <= 0){
            	// If the insert also reports zero rows, the thrown message "修改或插入不成功" is what the
            	// failure page shows.
            	int rows2 = t02_tp_exec_rstDAO.insertT02_tp_rel_con(sqlMap, t02_tp_exec_rst);
            	if(rows2 <= 0)
            		throw new Exception("修改或插入不成功");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",
                    e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        return actionMapping.findForward("success");
    }
    
    /**
     * 获取子表排序字段设置界面
     * @param actionMapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward performGetTpla_order_cond(ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response)
    {
        ActionErrors errors = new ActionErrors();
        T02_tp_exec_rstDAO t02_tp_exec_rstDAO =
            (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
        T02_tp_exec_rst t02_tp_exec_rst = new T02_tp_exec_rst();
        T02_tp_exec_rst t02_tp_exec_rst1 = new T02_tp_exec_rst();
        //表的列名拼接串
        String str="";
        //表主键
        String tablerealkey="";
        //列名
        String colenname="";
        //表中文名称
        String tabcnname="";
        //模板关联表集合
        HashMap tableMap = new HashMap();
        //排序集合
        LinkedHashMap sortMap = new LinkedHashMap();
        //模板的列名
        ArrayList colList = new ArrayList();
        //模板的关联表
        ArrayList realkeys = new ArrayList();
        try
        {
        	//排序（升序/降序）
            sortMap = cm.getMapFromCache("T10014");
            // sortMap is loaded before the form cast. A failure in that lookup also goes to the
            // failure forward.
            T02_tp_exec_rstActionForm form = (T02_tp_exec_rstActionForm) actionForm;
            String tplakey = form.getTplakey();
            //根据查询模板编号获取模板关联关系
            t02_tp_exec_rst1 = t02_tp_exec_rstDAO.getT02_tp_rel_con(sqlMap, tplakey);
            t02_tp_exec_rst1.setTplakey(tplakey);
            PropertyUtils.copyProperties(form, t02_tp_exec_rst1);
            //获取查询模板主表和子表的列名
            colList = t02_tp_exec_rstDAO.getTpla_rela_cond_colList(sqlMap, tplakey);
            // Builds tableMap with the same per-table join as performGetTpla_rela_cond. This page
            // adds no complex-column option.
            realkeys = t02_tp_exec_rstDAO.getTpla_rela_cond_tablerealkey(sqlMap, tplakey);
            for (int i = 0; i < realkeys.size(); i++)
            {
            	String realkey = (String) realkeys.get(i);
            	str="";
            	tabcnname="";
            	for (int j = 0; j < colList.size(); j++)
                {
                    t02_tp_exec_rst = (T02_tp_exec_rst) colList.get(j);
                    tablerealkey=t02_tp_exec_rst.getTabrealkey();
                    colenname=t02_tp_exec_rst.getColenname();
                    if (realkey.equals(tablerealkey))
                    {
                        str+=colenname+";";
                        tabcnname = t02_tp_exec_rst.getTabcnname();
                    }
                }
            	// Each table's Chinese name and joined column string are printed to standard
            	// output on every request.
            	System.out.println(tabcnname);
            	System.out.println(str);
            	// Empty join strings are skipped, and equal join strings overwrite earlier tables,
            	// as in the relation page.
            	if(!str.equals(""))
            		tableMap.put(str, tabcnname);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        request.setAttribute("tableMap", getOptionsListByMap(tableMap, null, true));
        // Only this page exposes sortMap; the relation page exposes parMap instead.
        request.setAttribute("sortMap", getOptionsListByMap(sortMap, null, true));
        return actionMapping.findForward("success");
    }
    
    /**
     * 保存子表排序字段设置
     * @param actionMapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward performGetTpla_order_con_add_do(ActionMapping actionMapping,
    		ActionForm actionForm,
    		HttpServletRequest request,
    		HttpServletResponse response)
    {
    	ActionErrors errors = new ActionErrors();
    	T02_tp_exec_rstDAO t02_tp_exec_rstDAO =
    		(T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
    	T02_tp_exec_rst t02_tp_exec_rst = new T02_tp_exec_rst();
    	try
    	{
    		T02_tp_exec_rstActionForm form = (T02_tp_exec_rstActionForm) actionForm;
    		PropertyUtils.copyProperties(t02_tp_exec_rst,form);
    		// The sort save uses modifyT02_tp_rel_con1, but its fallback is the same
    		// insertT02_tp_rel_con as the relation save. A missing record is therefore created
    		// from whatever the form holds.
    		int rows1 = t02_tp_exec_rstDAO.modifyT02_tp_rel_con1(sqlMap, t02_tp_exec_rst);

    		//修改失败，则插入
    		if (rows1 <= 0){
    			// Both zero-row results end in the same "修改或插入不成功" failure.
    			int rows2 = t02_tp_exec_rstDAO.insertT02_tp_rel_con(sqlMap, t02_tp_exec_rst);
    			if(rows2 <= 0)
    				throw new Exception("修改或插入不成功");
    		}
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    		errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",
    				e.getMessage()));
    		saveMessages(request, errors);
    		return actionMapping.findForward("failure");
    	}
    	return actionMapping.findForward("success");
    }
    
    /**
     * 获取分组字段设置界面
     * @param actionMapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward performGetTpla_group_cond(ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response)
    {
        ActionErrors errors = new ActionErrors();
        // A LinkedHashMap keeps the five fixed functions in the order put below.
        LinkedHashMap funcMap = new LinkedHashMap();
        funcMap.put("sum","求和sum");
        funcMap.put("avg","平均值avg");
        funcMap.put("max","最大值max");
        funcMap.put("min","最小值min");
        funcMap.put("count","统计值count");
        //模板显示项
        HashMap stat_dispMap = new HashMap();
        //分组显示项
        HashMap grp_dispMap = new HashMap();
        //分组值
        HashMap groupvaluesMap = new HashMap();
        //分组列
        LinkedHashMap groupcolsMap = new LinkedHashMap();
        //模板的列名
        ArrayList colList = new ArrayList();
        //模板统计函数名称
        ArrayList funcennameList = new ArrayList();
        T02_tp_exec_rstDAO t02_tp_exec_rstDAO =
            (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
        T02_tp_exec_rst t02_tp_exec_rst = new T02_tp_exec_rst();
        try
        {
            T02_tp_exec_rstActionForm form = (T02_tp_exec_rstActionForm) actionForm;
            String tplakey = form.getTplakey();
            //获取查询模板的所有显示项
            stat_dispMap = t02_tp_exec_rstDAO.getT02_tp_exec_rst_sdMap(sqlMap,form.getTplakey());
            //获取查询模板的分组显示项
            grp_dispMap = t02_tp_exec_rstDAO.getT02_tp_exec_rst_gdMap(sqlMap,form.getTplakey());
            //获取查询模板的所有分组列
            colList = t02_tp_exec_rstDAO.getT02_tp_exec_rst_gcMap(sqlMap,form.getTplakey());
            //获取查询模板已选择的分组值
            groupvaluesMap = t02_tp_exec_rstDAO.getT02_tp_exec_rst_gvMap(sqlMap,form.getTplakey());
            //获取查询模板已选择的统计方式
            funcennameList = t02_tp_exec_rstDAO.getT02_tp_grp_valuebyfuncenname(sqlMap,form.getTplakey());
            // Maps each group column's English name to its Chinese name. The LinkedHashMap keeps
            // the DAO's order, and a repeated English name keeps its first position.
            for(int i=0; i<colList.size(); i++){
        		t02_tp_exec_rst = (T02_tp_exec_rst)colList.get(i);
        		groupcolsMap.put(t02_tp_exec_rst.getColenname(),t02_tp_exec_rst.getColcnname());
        	}
            // 统计方式 不能为空
			boolean isFirst = true;
			// Copies the saved function names into an array for ArrayUtils.contains. Every element
			// of funcennameList must be a String, or the cast throws and the page fails.
			String[] stat_modes = new String[funcennameList.size()];
			for(int i=0; i<funcennameList.size(); i++){
				stat_modes[i]=(String)funcennameList.get(i);
			}
			String is_count_all = "1";
			// Emits one checkbox per key of cdMap in that map's iteration order. For keys k1, k2
			// with saved ["k2"], the first box gets min_len and waring and stays unchecked; the
			// second box is checked.
			HashMap cdMap = cm.getMapFromCache("T12025");
			StringBuffer sb = new StringBuffer(128);
			Iterator iter = cdMap.keySet().iterator();
			while (iter.hasNext()) {
				String key = (String) iter.next();
				sb.append("<input type='checkbox' name='stat_mode'");
				sb.append(" value='").append(key).append("'");
				// Only the first generated checkbox gets min_len='1' and the waring text. isFirst
				// is cleared right after.
				if (isFirst) {
					sb.append(" min_len = '1'");
					sb.append(" waring = '请选择统计方式'");
					isFirst = false;
				}
				// A box is pre-checked when its key is among the functions already saved for this
				// template.
				if (ArrayUtils.contains(stat_modes, key)) {
					sb.append(" checked ");
				}
				sb.append(" >");
				sb.append((String) cdMap.get(key));
			}
			// stat_mode_html is set inside the try block, so a failure leaves it absent while the
			// other attributes below are also skipped.
			request.setAttribute("stat_mode_html", sb.toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",
                    e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        // These five lists are built with false as the third argument, unlike the true used by the
        // other pages in this class.
        request.setAttribute("stat_dispMap",getOptionsListByMap(stat_dispMap,null,false));
        request.setAttribute("grp_dispMap",getOptionsListByMap(grp_dispMap,null,false));
        request.setAttribute("groupcolsMap",getOptionsListByMap(groupcolsMap,null,false));
        request.setAttribute("groupvaluesMap",getOptionsListByMap(groupvaluesMap,null,false));
        request.setAttribute("funcMap",getOptionsListByMap(funcMap,null,false));
        return actionMapping.findForward("success");
    }
    
    /**
     * 保存分组字段设置
     * @param actionMapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward performTpla_group_cond_add_do(ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response)
    {
        ActionErrors errors = new ActionErrors();
        T02_tp_exec_rstDAO t02_tp_exec_rstDAO =
            (T02_tp_exec_rstDAO) context.getBean("t02_tp_exec_rstDAO");
        T02_tp_disp_rstDAO t02_tp_disp_rstDAO =
            (T02_tp_disp_rstDAO) context.getBean("t02_tp_disp_rstDAO");
        T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();
        T02_tp_exec_rst t02_tp_exec_rst = new T02_tp_exec_rst();
        T02_tp_exec_rst grpOutRst = new T02_tp_exec_rst();
        try
        {
            T02_tp_exec_rstActionForm form = (T02_tp_exec_rstActionForm) actionForm;
            // Copies the form onto the DTO once. Later steps overwrite only outcolkey, group
            // value, alias, function and group column fields, so other form values go into every
            // insert.
            PropertyUtils.copyProperties(t02_tp_exec_rst,form);
            //模板编号
            String tplakey = t02_tp_exec_rst.getTplakey();
            //分组值
            String [] groupvalues = null;
            //统计方式
            String [] stat_mode = null;
            //分组列
            String [] groupcols = null;
            //分组级别
            String groupseq = "";
            //分组值
            String groupvalue = "";
            //分组值别名
            String preugroupvalue = "";
            //分组列
            String groupcol = "";
            //分组列别名
            String preugroupcol = "";
            // outcolkey first holds the posted key and is later reused for each group column's
            // key.
            String outcolkey = "";
            //分组列关联函数
            String funcenname = "";
            // An empty funcenname defaults to "sum", while null stays null. The stat_mode loop
            // below overwrites the function on every insert anyway.
            if("".equals(t02_tp_exec_rst.getFuncenname()))
            	t02_tp_exec_rst.setFuncenname("sum");
            //获取页面选择的分组值
            groupvalues =request.getParameterValues("groupvalues");
            //获取页面选择的分组列
            groupcols =request.getParameterValues("groupcols");
            // Each groupvalues and groupcols entry must have the form "outcolkey,value,alias". A
            // missing parameter yields null, so the length checks throw NullPointerException
            // before anything commits.
            stat_mode=request.getParameterValues("stat_mode");
            // gvs and gps hold the three comma pieces of the current entry. An entry with fewer
            // than three pieces throws ArrayIndexOutOfBoundsException.
            String [] gvs = null;
            String [] gps = null;
            //开始事务
            this.sqlMap.startTransaction();
            //删除原分组关系
            t02_tp_exec_rstDAO.delT02_tp_grp_value(sqlMap, tplakey);
            // Removes the output column rows and display rows left by an earlier grouping save.
            // These statement ids are passed to the DAO by name, inside the same transaction as
            // the reinserts.
            t02_tp_exec_rstDAO.delT02_tp_exec_disp(sqlMap, "delT02_tp_exet_bygroup", tplakey);
            t02_tp_exec_rstDAO.delT02_tp_exec_disp(sqlMap, "delT02_tp_disp_bygroup", tplakey);
            //根据页面选择的分组值重新设置
			boolean isFirst = true;
			// isFirst stays true for the whole first statistic mode. Its group values keep their
			// posted outcolkey, and every later mode draws a new key per value.
			String newoutcolkey="";
			// Example: stat_mode ["sum","avg"] with one value "10,t.amt,x.amount". The sum pass
			// stores a group value under key 10. The avg pass draws a new key, such as 57, and
			// stores the group value under 57 with other "1", plus a new output column and display
			// row.
			for (int n = 0; n < stat_mode.length; n++) {
				for (int i = 0; i < groupvalues.length; i++) {
					// Splits on "," with String.split. For example, "10,t.amt,x.amount" gives key
					// "10", group value "t.amt" and alias "x.amount".
					gvs = groupvalues[i].split(",");
					outcolkey = gvs[0];
					groupvalue = gvs[1];
					preugroupvalue = gvs[2];
					t02_tp_exec_rst.setOutcolkey(outcolkey);
					t02_tp_exec_rst.setGroupvalue(groupvalue);
					t02_tp_exec_rst.setPreugroupvalue(preugroupvalue);
					t02_tp_exec_rst.setFuncenname(stat_mode[n]);
					// For later modes the group value row must use the new key, so that it matches
					// the output column and display row inserted below.
					if(!isFirst){
						newoutcolkey=this.getSequenceNextVal("T02_TP_EXEC_RST__OUTCOLKEY");
						t02_tp_exec_rst.setOutcolkey(newoutcolkey);
						t02_tp_exec_rst.setOther("1");
					}
					// A group value row is inserted for every pass, with the posted key in the
					// first mode and a new key in later modes.
					t02_tp_exec_rstDAO.insertT02_tp_grp_value(sqlMap, t02_tp_exec_rst);
					
					// Later modes also create an output column of their own. Its alias is "g" plus
					// the new key; for key 57 that is "g57".
					if(!isFirst){
						grpOutRst.setOutcolkey(newoutcolkey);
						grpOutRst.setColaliascd("g"+grpOutRst.getOutcolkey());
						grpOutRst.setTplakey(tplakey);
						// The column name joins the function and element 1 of StringUtils.split on
						// the alias with "." as separator. For "avg" this yields "avg:" followed
						// by that element.
						grpOutRst.setOutcolname(stat_mode[n]+":"+StringUtils.split(preugroupvalue,".")[1]);
						grpOutRst.setOutcoltype("1");
						grpOutRst.setColdatatype("3");
						grpOutRst.setIsout("1");
						// The column code is element 1 of the group value split on ".",
						// upper-cased.
						grpOutRst.setOutcolcd(StringUtils.split(groupvalue,".")[1].toUpperCase());

						// Inserts the new output column, then a display row keyed by a fresh
						// sequence value. The display key is parsed with new Integer, so a
						// non-numeric sequence value throws NumberFormatException and the
						// transaction is not committed.
						t02_tp_exec_rstDAO.insertT02_tp_exec_rst(sqlMap, grpOutRst);
						//模板显示项插入一条
						t02_tp_disp_rst.setDispcolkey(new Integer(this.getSequenceNextVal("T02_TP_DISP_RST__DISPCOLKEY")));
						// The display row takes the template, display name, output key and alias
						// from grpOutRst, so it points at the column just inserted.
						t02_tp_disp_rst.setTplakey(tplakey);
						t02_tp_disp_rst.setDispname(grpOutRst.getOutcolname());
						t02_tp_disp_rst.setDatasrc("1");
						t02_tp_disp_rst.setOutcolkey(grpOutRst.getOutcolkey());
						t02_tp_disp_rst.setColaliascd(grpOutRst.getColaliascd());
						t02_tp_disp_rst.setIscdchg("0");
						t02_tp_disp_rst.setAlign("1");
						t02_tp_disp_rst.setIsjump("0");
						// Every generated display row gets display sequence 0.
						t02_tp_disp_rst.setDispseq(0);
						t02_tp_disp_rst.setDisptype("1");
						t02_tp_disp_rst.setIsenable("1");
						t02_tp_disp_rst.setDispstyle("1");
						// grpOutRst and t02_tp_disp_rst are reused across passes. Each field is
						// set again before every insert, so no earlier values remain.
						t02_tp_disp_rstDAO.insertT02_tp_disp_rst(sqlMap, t02_tp_disp_rst);
					}
					// 如果是count列，则不循环分组值
					if ("count".equals(stat_mode[n]))
						break;
				}
				// isFirst is cleared only after a whole mode is processed. The break for "count"
				// exits only the inner loop, so this line still runs.
				isFirst = false;
			}
            
            // Group conditions are rebuilt from scratch, inside the same transaction as the group
            // value changes above.
            t02_tp_exec_rstDAO.delT02_tp_grp_con(sqlMap, tplakey);
            for(int j=0; j<groupcols.length; j++){
            	gps=groupcols[j].split(",");
            	// groupseq is the entry's position in the request. For example, the third posted
            	// group column gets "2".
            	groupseq=String.valueOf(j);
            	outcolkey = gps[0];
            	groupcol = gps[1];
            	preugroupcol = gps[2];
            	t02_tp_exec_rst.setGroupseq(groupseq);
				t02_tp_exec_rst.setOutcolkey(outcolkey);
				t02_tp_exec_rst.setGroupcol(groupcol);
				t02_tp_exec_rst.setPreugroupcol(preugroupcol);
				t02_tp_exec_rstDAO.insertT02_tp_grp_con(sqlMap, t02_tp_exec_rst);
            }
          //提交事务
          this.sqlMap.commitTransaction();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common",
                    e.getMessage()));
            saveMessages(request, errors);
            return actionMapping.findForward("failure");
        }
        finally
        {
            //结束事务
			try {
				// endTransaction runs whether commitTransaction was reached or not. Its own
				// exception is printed, and the forward is not changed.
				this.sqlMap.endTransaction();
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
        return actionMapping.findForward("success");
    }

}
