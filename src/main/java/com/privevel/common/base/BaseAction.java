package com.privevel.common.base;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.common.AuthBean;
import com.privevel.common.Authorization;
import com.privevel.common.jcs.CatchManager;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.ClassUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.LabelValueBean;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Base of every action: the Spring context, the SqlMapClient, the dictionary cache, the
 * sign-in check, the signed-in user, paging of lists and keys from sequences.
 */
public abstract class BaseAction extends Action {

	protected ApplicationContext context;
	protected SqlMapClient sqlMap;
	protected CatchManager cm;
	protected Log logger = LogFactory.getLog(getClass());
	protected int intPageSize = 15;

	public void setServlet(ActionServlet actionServlet) {
		super.setServlet(actionServlet);
		if (actionServlet != null) {
			context = WebApplicationContextUtils.getRequiredWebApplicationContext(actionServlet.getServletContext());
			sqlMap = (SqlMapClient) context.getBean("sqlMapClient");
			cm = (CatchManager) context.getBean("cm");
		}
	}

	/**
	 * Runs before every dispatch. Without a signed-in user the request goes no further: the
	 * request attribute goWayFlag is "false" and the failure forward is returned.
	 */
	public ActionForward preExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		HttpSession session = request.getSession(false);
		AuthBean authBean = session == null ? null : (AuthBean) session.getAttribute("authBean");
		if (authBean == null || authBean.getAuthToken() == null) {
			ActionErrors errors = new ActionErrors();
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.common", "未登录或登录已超时，请重新登录！"));
			saveMessages(request, errors);
			request.setAttribute("goWayFlag", "false");
			return mapping.findForward("failure");
		}
		request.setAttribute("goWayFlag", "true");
		return null;
	}

	public AuthBean getAuthBean(HttpServletRequest request) {
		return (AuthBean) request.getSession().getAttribute("authBean");
	}

	public Authorization getAuthorization(HttpServletRequest request) {
		return getAuthBean(request).getAuthToken();
	}

	public int getIntPageSize() {
		return intPageSize;
	}

	public void setIntPageSize(int pageSize) {
		this.intPageSize = pageSize;
	}

	/** first record of a page for iBatis' skip, 0-based */
	public int getStartRec(int intPage) {
		return (Math.max(intPage, 1) - 1) * intPageSize;
	}

	/**
	 * The search of a paged list. A page turn (wherefrom=trunpage) takes the search saved in the
	 * session (or, for a list that saves none, the form's conditions again) and the page asked
	 * for; any other request is a new search from the form's conditions, on page 1. The count
	 * statement gives the total, and the pager for url is left in the request attribute pageInfo.
	 */
	public BaseDTO getSearchObject(BaseDTO dto, HttpServletRequest request, ActionForm form, String countSqlId, String url) throws Exception {
		// the search is kept per list: the same DTO may serve several lists
		request.setAttribute("searchKey", "search_" + dto.getClass().getName() + "_" + url);
		BaseDTO saved = (BaseDTO) request.getSession().getAttribute((String) request.getAttribute("searchKey"));
		if ("trunpage".equals(request.getParameter("wherefrom")) && saved != null) {
			dto = saved;
			dto.setNewsearchflag("0");
			dto.setIntPage(NumberUtils.toInt(request.getParameter("intPage"), 1));
		} else {
			copySearchFields(dto, form);
			dto.setNewsearchflag("1");
			dto.setIntPage("trunpage".equals(request.getParameter("wherefrom")) ? NumberUtils.toInt(request.getParameter("intPage"), 1) : 1);
		}
		Integer count = (Integer) sqlMap.queryForObject(countSqlId, dto);
		int totalNum = count == null ? 0 : count.intValue();
		int totalPage = Math.max((totalNum + intPageSize - 1) / intPageSize, 1);
		if (dto.getIntPage() > totalPage) {
			dto.setIntPage(totalPage);
		}
		if (dto.getIntPage() < 1) {
			dto.setIntPage(1);
		}
		request.setAttribute("pageInfo", getPageInfoStr(totalNum, dto.getIntPage(), url, ""));
		return dto;
	}

	public void saveSearchObject(BaseDTO dto, HttpServletRequest request) {
		request.getSession().setAttribute((String) request.getAttribute("searchKey"), dto);
	}

	/** copies the form's values into the same-named properties of the search object */
	private void copySearchFields(BaseDTO dto, ActionForm form) throws Exception {
		if (form == null) {
			return;
		}
		PropertyDescriptor[] pds = PropertyUtils.getPropertyDescriptors(form);
		for (int i = 0; i < pds.length; i++) {
			String name = pds[i].getName();
			if (!PropertyUtils.isReadable(form, name) || !PropertyUtils.isWriteable(dto, name)) {
				continue;
			}
			Class type = PropertyUtils.getPropertyType(dto, name);
			Object value = PropertyUtils.getProperty(form, name);
			if (type != null && (value == null ? !type.isPrimitive() : ClassUtils.primitiveToWrapper(type).isInstance(value))) {
				PropertyUtils.setProperty(dto, name, value);
			}
		}
	}

	/**
	 * The pager of a list: first, previous, next and last page and a page box. It submits
	 * forms[0] to url with wherefrom=trunpage, param and intPage.
	 */
	public String getPageInfoStr(int totalNum, int intPage, String url, String param) {
		int totalPage = Math.max((totalNum + intPageSize - 1) / intPageSize, 1);
		if (intPage < 1) {
			intPage = 1;
		}
		if (param == null || param.equals("")) {
			param = "p=1";
		}
		String pref = url.indexOf("?") > -1 ? "&" : "?";
		StringBuffer pageStr = new StringBuffer();
		pageStr.append("共 ").append(totalNum).append(" 条记录 第 ").append(intPage).append("/").append(totalPage).append(" 页");
		pageStr.append(pageLink(1, "首页", intPage > 1));
		pageStr.append(pageLink(intPage - 1, "上一页", intPage > 1));
		pageStr.append(pageLink(intPage + 1, "下一页", intPage < totalPage));
		pageStr.append(pageLink(totalPage, "尾页", intPage < totalPage));
		pageStr.append(" 跳到<input type=\"text\" size=4 name=\"intPage\" value=\"").append(intPage).append("\">");
		pageStr.append(" <a href=\"javaScript:goPage()\"> GO </a>");
		pageStr.append("<script language=\"javascript\">\n");
		pageStr.append("function goPage(){ var obj=document.forms[0].intPage.value;");
		pageStr.append("if(isNaN(obj) || parseInt(obj)<1){ alert('请输入正确的页码,必须为正整数!');return;}");
		pageStr.append("if(parseInt(obj)>").append(totalPage).append("){document.forms[0].intPage.value=").append(totalPage).append(";}");
		pageStr.append("document.forms[0].action=\"").append(url).append(pref).append("wherefrom=trunpage&").append(param)
				.append("&intPage=\" + document.forms[0].intPage.value;document.forms[0].submit();}\n");
		pageStr.append("</script>");
		return pageStr.toString();
	}

	private String pageLink(int page, String text, boolean active) {
		if (!active) {
			return " " + text;
		}
		return " <a href=\"javaScript:document.forms[0].intPage.value='" + page + "';goPage()\">" + text + "</a>";
	}

	/** the next value of a database sequence, as a key */
	public String getSequenceNextVal(String seqName) throws Exception {
		Object value = sqlMap.queryForObject("getSequenceNextVal", seqName);
		return String.valueOf(value);
	}

	/** the options of a select box (code -> label), without the codes of excludeMap */
	public ArrayList getOptionsListByMap(Map map, Map excludeMap, boolean addBlank) {
		ArrayList list = new ArrayList();
		if (addBlank) {
			list.add(new LabelValueBean("", ""));
		}
		if (map == null) {
			return list;
		}
		Iterator iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			if (excludeMap != null && excludeMap.containsKey(entry.getKey())) {
				continue;
			}
			list.add(new LabelValueBean(String.valueOf(entry.getValue()), String.valueOf(entry.getKey())));
		}
		return list;
	}

	/** the same options, ordered by their label ("value") or by their code ("key") */
	public ArrayList getOptionsListByMap(Map map, Map excludeMap, boolean addBlank, final String orderBy) {
		ArrayList list = getOptionsListByMap(map, excludeMap, false);
		Collections.sort(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				LabelValueBean b1 = (LabelValueBean) o1;
				LabelValueBean b2 = (LabelValueBean) o2;
				return "key".equals(orderBy) ? b1.getValue().compareTo(b2.getValue()) : b1.getLabel().compareTo(b2.getLabel());
			}
		});
		if (addBlank) {
			list.add(0, new LabelValueBean("", ""));
		}
		return list;
	}

	/** joins the values, each between quotes (a quote inside a value is doubled), e.g. 'a','b' */
	public String formatStr(String[] values, String separator, String quote) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; values != null && i < values.length; i++) {
			if (i > 0) {
				sb.append(separator);
			}
			sb.append(quote).append(StringUtils.replace(values[i], quote, quote + quote)).append(quote);
		}
		return sb.toString();
	}

	/** the first moment of a day given as yyyy-MM-dd, or "" */
	public String getStartDateTime(String date) {
		return StringUtils.isBlank(date) ? "" : date.trim().substring(0, Math.min(date.trim().length(), 10)) + " 00:00:00";
	}

	/** the last second of a day given as yyyy-MM-dd, or "" */
	public String getEndDateTime(String date) {
		return StringUtils.isBlank(date) ? "" : date.trim().substring(0, Math.min(date.trim().length(), 10)) + " 23:59:59";
	}
}
