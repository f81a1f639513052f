/*
 * Handles the maintenance screens for search models of a search category: listing them, showing
 * the add and edit pages, and saving an add, an edit or a delete. execute first runs the inherited
 * preExecute, then picks one perform method by the action mapping's parameter. Each method takes
 * DAOs from the inherited context, works on a T02_srch_inf value object keyed by srchcatekey and
 * tplakey, and answers with the mapping's "success" or "failure" forward. The edit and delete
 * saves also remove matching rows through T02_parm_elmt_relaDAO inside one sqlMap transaction, so
 * model rows and their parameter links share a commit.
 */
package com.privevel.avp.search.controller;

import com.privevel.avp.search.dao.T02_parm_elmt_relaDAO;
import com.privevel.avp.search.dao.T02_srch_infDAO;
import com.privevel.avp.search.dto.T02_parm_elmt_rela;
import com.privevel.avp.search.dto.T02_srch_inf;
import com.privevel.common.base.BaseAction;
import com.privevel.common.util.DateUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class T02_srch_infAction extends BaseAction {
	private static final long serialVersionUID = 1L;

	public ActionForward execute(ActionMapping mapping, ActionForm form,	HttpServletRequest request, HttpServletResponse response) {
		ActionForward myforward = null;
		String myaction = mapping.getParameter();

		// 先执行预处理
		myforward = preExecute(mapping, form, request, response);

		// 判断检索请求是否合法
		if ("false".equals(request.getAttribute("goWayFlag"))) {
			return myforward;
		}

		// 根据请求分发到对应的Action方法
		if ("getT02_srch_infList".equalsIgnoreCase(myaction)) {
			// 执行Action方法
			myforward = performGetT02_srch_infList(mapping, form, request, response);
		} else if ("addT02_srch_inf".equalsIgnoreCase(myaction)) {
			// 执行Action方法
			myforward = performAddT02_srch_inf(mapping, form, request, response);
		} else if ("addT02_srch_infDo".equalsIgnoreCase(myaction)) {
			// 执行Action方法
			myforward = performAddT02_srch_infDo(mapping, form, request, response);
		} else if ("modifyT02_srch_inf".equalsIgnoreCase(myaction)) {
			// 执行Action方法
			myforward = performModifyT02_srch_inf(mapping, form, request, response);
		} else if ("modifyT02_srch_infDo".equalsIgnoreCase(myaction)) {
			// 执行Action方法
			myforward = performModifyT02_srch_infDo(mapping, form, request, response);
		} else if ("deleteT02_srch_infDo".equalsIgnoreCase(myaction)) {
			// 执行Action方法
			myforward = performDeleteT02_srch_infDo(mapping, form, request, response);
		}

		return myforward;
	}

	/**
	 * 功能：模型设定页面一览显示
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ActionForward performGetT02_srch_infList(ActionMapping actionMapping,ActionForm actionForm, HttpServletRequest request,HttpServletResponse response) {
		// 定义错误集合
		ActionErrors errors = new ActionErrors();
		// 取得DAO
		T02_srch_infDAO t02_srch_infDAO = (T02_srch_infDAO) context.getBean("t02_srch_infDAO");
		// 设置值对象
		T02_srch_inf t02_srch_inf = new T02_srch_inf();

		ArrayList t02_srch_infList = new ArrayList();

		try {
			t02_srch_inf.setSrchcatekey(request.getParameter("srchcatekey"));

			// 取得列表
			t02_srch_infList = t02_srch_infDAO.getT02_srch_infList(sqlMap,t02_srch_inf, Integer.MIN_VALUE, Integer.MAX_VALUE);

		} catch (Exception e) {
			e.printStackTrace();
			// 添加错误信息
			errors.add(ActionErrors.GLOBAL_MESSAGE,new ActionMessage("error.common", "查看模型列表失败，请与系统管理员联系！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}

		// 放入属性范围
		request.setAttribute("t02_srch_infList", t02_srch_infList);

		// 跳转
		return actionMapping.findForward("success");
	}

	/**
	 * 功能：模型追加页面
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ActionForward performAddT02_srch_inf(ActionMapping actionMapping,ActionForm actionForm, HttpServletRequest request,HttpServletResponse response) {
		LinkedHashMap jumpcateMap = new LinkedHashMap();
		// 从缓存（MAP）中读取页面跳转画面
		jumpcateMap = cm.getMapFromCache("T12008");
		
		Map notMap = new HashMap();
		// 动态画面控制只有动态画面才有”继承主画面“选项
		notMap.put("3", "");
		// 生成下拉框选项
		request.setAttribute("jumpcateMap", getOptionsListByMap(jumpcateMap, notMap, false));

		return actionMapping.findForward("success");
	}

	@SuppressWarnings({ "unused" })
	public ActionForward performAddT02_srch_infDo(ActionMapping actionMapping,ActionForm actionForm, HttpServletRequest request,HttpServletResponse response) {

		// 定义错误集合
		ActionErrors errors = new ActionErrors();
		// 取得DAO
		T02_srch_infDAO t02_srch_infDAO = (T02_srch_infDAO) context.getBean("t02_srch_infDAO");
		// 设置值对象
		T02_srch_inf t02_srch_inf = new T02_srch_inf();

		try {
			T02_srch_infActionForm form = (T02_srch_infActionForm) actionForm;
			t02_srch_inf.setSrchcatekey(form.getSrchcatekey());
			t02_srch_inf.setTplakey(form.getTplakey());
			// The lookup uses the submitted category and model key; a returned object counts as an
			// existing model unless its srchcatekey is the empty string, and in that case nothing
			// is inserted.
			t02_srch_inf = t02_srch_infDAO.getT02_srch_infDisp(sqlMap, t02_srch_inf);
			// 如果搜索到的模型显示内容值对象不为空说明模型已经存在不能再新追加
			if (t02_srch_inf != null && !"".equals(t02_srch_inf.getSrchcatekey())) {
				errors.add(ActionErrors.GLOBAL_MESSAGE,new ActionMessage("error.common","您要添加的模型名称已经存在，请选择其他模型名称！"));
				saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}

			// 转化值对象
			PropertyUtils.copyProperties(t02_srch_inf, form);

			//获取当前登陆用户名
			String creater = getAuthorization(request).getT00_user()
					.getUsername();
			t02_srch_inf.setCreator(creater);
			
			//获取当前系统时间并格式化
			String createDate = DateUtils.getCurrDate();
			t02_srch_inf.setCreatedate(createDate);

			// 插入新的模型显示信息
			int rows = t02_srch_infDAO.insertT02_srch_inf(sqlMap, t02_srch_inf);
			// A row count of zero or less is handled like an exception: an error message and the
			// failure forward.
			if (rows <= 0) {
				errors.add(ActionErrors.GLOBAL_MESSAGE,new ActionMessage("error.common","向数据库插入模型信息失败，请与系统管理员联系！"));
				saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,new ActionMessage("error.common","新追加模型保存失败，请与系统管理员联系！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}

		return actionMapping.findForward("success");
	}

	/**
	 * 功能：模型参数修改聚焦设定
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ActionForward performModifyT02_srch_inf(ActionMapping actionMapping,ActionForm actionForm, HttpServletRequest request,HttpServletResponse response) {
		// 定义错误集合
		ActionErrors errors = new ActionErrors();
		
		Map notMap = new HashMap();
		LinkedHashMap jumpcateMap = new LinkedHashMap();
		// 取得DAO
		T02_srch_infDAO t02_srch_infDAO = (T02_srch_infDAO) context.getBean("t02_srch_infDAO");
		// 设置值对象
		T02_srch_inf t02_srch_inf = new T02_srch_inf();
		try {
			T02_srch_infActionForm form = (T02_srch_infActionForm) actionForm;

			// 从缓存（MAP）中读取页面跳转画面
			jumpcateMap = cm.getMapFromCache("T12008");
			
			t02_srch_inf.setSrchcatekey(form.getSrchcatekey());
			// 读取选中的模型显示信息
			if (form.getTplakeys().length != 0) {
				t02_srch_inf.setTplakey(form.getTplakeys()[0]);
				t02_srch_inf = t02_srch_infDAO.getT02_srch_infDisp(sqlMap, t02_srch_inf);
				// The copy goes from the stored record into the form, and oldtplakey remembers the
				// key as loaded so the save step can find the row even if the user edits tplakey.
				PropertyUtils.copyProperties(form, t02_srch_inf);
				form.setOldtplakey(t02_srch_inf.getTplakey());
			}

			//动态画面控制只有“动态画面”（3）才行“继承主画面”选项
			notMap.put("3", "");
			//生成下拉框选项
			request.setAttribute("jumpcateMap",getOptionsListByMap(jumpcateMap, notMap, false));
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,new ActionMessage("error.common","修改模型页面跳转失败，请与系统管理员联系！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		}
		return actionMapping.findForward("success");
	}

	/**
	 * 功能：模型参数修改保存
	 */
	@SuppressWarnings({ "unused" })
	public ActionForward performModifyT02_srch_infDo(ActionMapping actionMapping,ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
		// 定义错误集合
		ActionErrors errors = new ActionErrors();
		// 取得DAO
		T02_srch_infDAO t02_srch_infDAO = (T02_srch_infDAO) context.getBean("t02_srch_infDAO");
		T02_parm_elmt_relaDAO t02_parm_elmt_relaDAO = (T02_parm_elmt_relaDAO) context.getBean("t02_parm_elmt_relaDAO");
		// 设置值对象
		T02_srch_inf t02_srch_inf = new T02_srch_inf();
		T02_parm_elmt_rela t02_parm_elmt_rela = new T02_parm_elmt_rela();
		T02_srch_inf t02_srch_inf_check = new T02_srch_inf();
		boolean modifyFlg = true;
		try {
			T02_srch_infActionForm form = (T02_srch_infActionForm) actionForm;

			t02_srch_inf.setSrchcatekey(form.getSrchcatekey());
			t02_srch_inf.setTplakey(form.getOldtplakey());
			// 如果更改后的模型名称和修改前的名称一致
			if (form.getOldtplakey().equals(form.getTplakey())) {
				modifyFlg = false;
			}
			// Looking the row up by its old key confirms it still exists; if another user has
			// renamed or deleted it, the save stops here with the concurrent-change message.
			t02_srch_inf = t02_srch_infDAO.getT02_srch_infDisp(sqlMap, t02_srch_inf);
			// 确认修改前的模型仍然存在
			if (t02_srch_inf == null || t02_srch_inf.getSrchcatekey() == null|| "".equals(t02_srch_inf.getSrchcatekey())) {
				errors.add(ActionErrors.GLOBAL_MESSAGE,new ActionMessage("error.common","模型内容已被其他用户修改，请确认后再进行修改！"));
				saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
			// From here the object holds the stored record with the new key, so fields not set
			// below keep their stored values when it is written back.
			t02_srch_inf.setTplakey(form.getTplakey());

			// 判断要保存的模型名称是否已存在
			t02_srch_inf_check = t02_srch_infDAO.getT02_srch_infDisp(sqlMap,t02_srch_inf);
			// 如果搜索到的模型名称不为空则不能更新
			if (modifyFlg && t02_srch_inf_check != null && !"".equals(t02_srch_inf_check.getSrchcatekey())) {
				errors.add(ActionErrors.GLOBAL_MESSAGE,new ActionMessage("error.common","您要添加的模型名称已经存在，请选择其他模型名称！"));
				saveMessages(request, errors);
				return actionMapping.findForward("failure");
			}
			// 否则进行数据更新
			String oldTplakey = form.getOldtplakey();
			t02_srch_inf.setOldtplakey(oldTplakey);
			t02_srch_inf.setSrchname(form.getSrchname());
			t02_srch_inf.setJumpcate(form.getJumpcate());
			t02_srch_inf.setDispseq(form.getDispseq());
			
			//获取当前登陆用户名
			String creater = getAuthorization(request).getT00_user().getUsername();
			t02_srch_inf.setModifier(creater);
			
			//获取当前系统时间并格式化
			String createDate = DateUtils.getCurrDate();
			t02_srch_inf.setModifydate(createDate);

			//开启事务
			sqlMap.startTransaction();
			// 如果更改了模型显示名称,需要清空旧模型的“参数详细配置”
			if (!StringUtils.isEmpty(form.getTplakey()) && !form.getTplakey().equals(oldTplakey)) {
				t02_srch_inf.setParmstr("");
				t02_srch_inf.setDispparmstr("");

				// 从搜索参数连接表中删除该搜索引擎/模型键对应的搜索参数信息
				t02_parm_elmt_rela.setSrchengkey(form.getSrchengkey());
				t02_parm_elmt_rela.setSrchcatekey(form.getSrchcatekey());
				// 获取旧的模型key
				t02_parm_elmt_rela.setTplakey(oldTplakey);
				t02_parm_elmt_relaDAO.deleteT02_parm_elmt_rela(sqlMap, t02_parm_elmt_rela);
			}
			// 更新模型信息表
			t02_srch_infDAO.modifyT02_srch_inf(sqlMap, t02_srch_inf);
			// 提交事务
			sqlMap.commitTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,new ActionMessage("error.common","保存模型失败，请与系统管理员联系！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		} finally {
			// endTransaction runs on success and on failure, after the commit or in place of it;
			// an SQLException here is only printed and does not change the forward.
			try {
				sqlMap.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return actionMapping.findForward("success");
	}

	/**
	 * 功能：删除模型
	 */
	@SuppressWarnings({ "unused" })
	public ActionForward performDeleteT02_srch_infDo(ActionMapping actionMapping,ActionForm actionForm, HttpServletRequest request,HttpServletResponse response) {
		// 定义错误集合
		ActionErrors errors = new ActionErrors();
		// 设置值对象
		T02_srch_inf t02_srch_inf = new T02_srch_inf();

		// 取得DAO
		T02_srch_infDAO t02_srch_infDAO = (T02_srch_infDAO) context.getBean("t02_srch_infDAO");
		T02_parm_elmt_relaDAO t02_parm_elmt_relaDAO = (T02_parm_elmt_relaDAO) context.getBean("t02_parm_elmt_relaDAO");
		try {
			T02_srch_infActionForm form = (T02_srch_infActionForm) actionForm;
			t02_srch_inf.setSrchcatekey(form.getSrchcatekey());

			// An empty selection deletes nothing and starts no transaction.
			if (form.getTplakeys().length != 0) {
				sqlMap.startTransaction();
				// One transaction covers all selected keys: the same value object is reused with
				// only tplakey changed, and each pass deletes the model row and then its parameter
				// links under the form's srchengkey.
				for (int i = 0; i < form.getTplakeys().length; i++) {
					t02_srch_inf.setTplakey(form.getTplakeys()[i]);

					// 删除模型及该搜索引擎/模型键对应的搜索参数信息
					t02_srch_infDAO.deleteT02_srch_inf(sqlMap, t02_srch_inf);
					// A fresh link object for each key keeps one pass's fields out of the next.
					T02_parm_elmt_rela t02_parm_elmt_rela = new T02_parm_elmt_rela();

					t02_parm_elmt_rela.setSrchengkey(form.getSrchengkey());
					t02_parm_elmt_rela.setSrchcatekey(t02_srch_inf.getSrchcatekey());
					t02_parm_elmt_rela.setTplakey(t02_srch_inf.getTplakey());
					t02_parm_elmt_relaDAO.deleteT02_parm_elmt_rela(sqlMap,t02_parm_elmt_rela);
				}

				// Committed once after the loop, so a failure on any key reaches the catch before
				// anything is committed.
				sqlMap.commitTransaction();
			}
		} catch (Exception e) {
			e.printStackTrace();
			errors.add(ActionErrors.GLOBAL_MESSAGE,new ActionMessage("error.common","删除模型失败，请与系统管理员联系！"));
			saveMessages(request, errors);
			return actionMapping.findForward("failure");
		} finally {
			try {
				sqlMap.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return actionMapping.findForward("success");
	}
}
