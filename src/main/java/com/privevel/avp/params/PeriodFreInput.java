/*
 * Renders a date range plus a frequency selector for one condition and reads the submitted values
 * back. getInputHtml derives three field names from sysinparmcd with the suffixes _begin, _end and
 * INPUT_FRE, prefills them from inputVoMap, and returns a one-element list holding the cell HTML.
 * getInputVal reads the same three names from the request, combines them through DtUtils.getDtStr,
 * and returns them under those keys plus parmCd, so its map can prefill getInputHtml on the next
 * render.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;
import com.privevel.common.db.common.DtUtils;
import com.privevel.common.db.common.EnvirVar;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 期间及期间频率输入方式的处理类
 */
public class PeriodFreInput extends DefaultInput {

	/**
	 * Both methods build the frequency field name with this suffix, so they must agree on it.
	 */
	private static final String INPUT_FRE = "_fre";

	private String inputName = "parm_145";

	@Autowired
	private EnvirVar evBean;

	/**
	 * 返回期间和期间频率的输入方式的Html代码
	 * @param request 输入参数返回参数的时候使用
	 * @param avp_in_parm 查询条件配置信息VO
	 * @param inputVoMap 已有的值得集合
	 * @return 输入框组合列表
	 */
	public ArrayList getInputHtml(HttpServletRequest request,
			Avp_in_parm avp_in_parm, HashMap inputVoMap){

		ArrayList inputList = new ArrayList();
    	// 输入框的显示信息
    	StringBuffer sb = new StringBuffer(128);
    	// 制作输入框的名字和所对应的值
		String name_begin =new StringBuilder().
			append(avp_in_parm.getSysinparmcd()).append("_begin").toString();
    	String name_end = new StringBuilder().
    		append(avp_in_parm.getSysinparmcd()).append("_end").toString();
    	String name_fre = new StringBuilder().
    		append(avp_in_parm.getSysinparmcd()).append(INPUT_FRE).toString();
    	String value_begin = getStringValFromMap(inputVoMap, name_begin);
    	String value_end = getStringValFromMap(inputVoMap, name_end);
    	// 期间选择的值
    	int value_fre = NumberUtils.toInt(getStringValFromMap(inputVoMap, name_fre));
    	// 参数名
		String parm_name = getLabelHtml(avp_in_parm);

		// 画参数名
		sb.append(parm_name);

		// 设置输入框显示长度
		avp_in_parm.setDisplen(new Integer(10));

		// Before this cell is built, displen on the passed avp_in_parm is set to 10, changing the
		// caller's object, so getInputStyle sizes both date inputs from it.
		sb.append("<td align='left' nowrap='nowrap'>");
		sb.append(" <input type=\"text\" class='awp_date'");
	      sb.append(" name='").append(name_begin).append("'");
	      sb.append(" value='").append(escapeAttr(value_begin)).append("'");
	      sb.append(getInputStyle(avp_in_parm));
	      sb.append(" />");
	      sb.append(" <img src='").
	      	append(evBean.getROOT_PATH()).
	      	append("/images/calendar.gif").
	        append("' style='cursor:hand;' width='16' height='16' border='0'");
	      sb.append(" align='absmiddle' alt='弹出日历下拉菜单'");
	      // The calendar is bound through document.forms[0], so these inputs must sit in the
	      // page's first form.
	      sb.append(" onClick='new Calendar().show(document.forms[0].").
	      	append(name_begin).append(")' />");
	      sb.append(" 至 ");

		sb.append(" <input type=\"text\" class='awp_date'");
	      sb.append(" name='").append(name_end).append("'");
	      sb.append(" value='").append(escapeAttr(value_end)).append("'");
	      sb.append(getInputStyle(avp_in_parm));
	      sb.append(" />");
	      sb.append(" <img src='").
	      	append(evBean.getROOT_PATH()).
	      	append("/images/calendar.gif").
	        append("' style='cursor:hand;' width='16' height='16' border='0'");
	      sb.append(" align='absmiddle' alt='弹出日历下拉菜单'");
	      sb.append(" onClick='new Calendar().show(document.forms[0].").
	      	append(name_end).append(")' />");

			// The options carry 1, 4, 8, 16, 32 and 64, and value_fre must match one exactly, e.g.
			// a stored "8" selects 月.
			sb.append(" <select name='").append(name_fre).append("'");
			sb.append(" >");
			sb.append(" <option value='").append(1).append("'");
			if(1 == value_fre){
				sb.append(" selected ");
			}
			sb.append(" >日</option>");
			sb.append(" <option value='").append(4).append("'");
			if(4 == value_fre){
				sb.append(" selected ");
			}
			sb.append(" >旬</option>");
			sb.append(" <option value='").append(8).append("'");
			if(8 == value_fre){
				sb.append(" selected ");
			}
			sb.append(" >月</option>");
			sb.append(" <option value='").append(16).append("'");
			if(16 == value_fre){
				sb.append(" selected ");
			}
			sb.append(" >季</option>");
			sb.append(" <option value='").append(32).append("'");
			if(32 == value_fre){
				sb.append(" selected ");
			}
			sb.append(" >半年</option>");
			sb.append(" <option value='").append(64).append("'");
			if(64 == value_fre){
				sb.append(" selected ");
			}
			sb.append(" >年</option>");
			sb.append(" </select>");


    	sb.append(" </td>");

    	// All controls for this condition go into a single cell, so the list always has one
    	// element.
    	inputList.add(sb.toString());

		return inputList;
    }

	private static String escapeAttr(String value){
		// The attributes are single-quoted, and escapeHtml leaves apostrophes as they are, so they
		// are replaced separately. "a'b" becomes "a&#39;b".
		return StringUtils.replace(StringEscapeUtils.escapeHtml(value), "'", "&#39;");
	}

	/**
	 * 取得绑定了此类的输入类型的名字
	 * @return 输入类型名
	 */
	public String getInputName(){
		return inputName;
    }

	/**
	 * 从HttpServletRequest中取得输入的值通过时间和时间频率计算出来
	 * @param request HttpServletRequest
	 * @return 输入值的集合（开始时间、结束时间、频率及计算出的时间串）
	 */
	public HashMap getInputVal(HttpServletRequest request, String parmCd, String dataType){
		HashMap voMap = new HashMap();

		String key_begin = new StringBuilder().
			append(parmCd).
			append("_begin").toString();
		String key_end = new StringBuilder().
			append(parmCd).
			append("_end").toString();
		String key_fre = new StringBuilder().
			append(parmCd).
			append(INPUT_FRE).toString();

		String value_begin = StringUtils.trimToEmpty(request.
    		getParameter(key_begin));
    	String value_end = StringUtils.trimToEmpty(request.
        		getParameter(key_end));
    	String value_fre = StringUtils.trimToEmpty(request.getParameter(key_fre));
    	String value = "";

    	try {
			// If getDtStr throws ParseException the trace is printed and value stays "", so parmCd
			// maps to "" rather than failing the request.
			value = DtUtils.getDtStr(value_begin, value_end, value_fre, false);
		} catch (ParseException e) {
			e.printStackTrace();
		}

    	// The raw inputs are stored under the keys getInputHtml reads, so a redisplayed page keeps
    	// what the user typed even when parsing failed.
    	voMap.put(key_begin, value_begin);
		voMap.put(key_end, value_end);
		voMap.put(key_fre, value_fre);
    	voMap.put(parmCd, value);

		return voMap;
    }
}
