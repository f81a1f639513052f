/*
 * Renders a date parameter as a text field with a calendar icon, and converts the submitted text
 * for the query. getInputVal stores an empty string for blank input. Otherwise it stores a value
 * converted by StrSqlUtils: chgStrToDbDt when the data type is 3, and getIsoStrDt for any other
 * type.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;
import com.privevel.common.db.common.EnvirVar;
import com.privevel.common.db.common.StrSqlUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.util.HtmlUtils;

public class DateInput extends DefaultInput {

	private String inputName = "parm_140";
	
	/**
	 * Supplies ROOT_PATH for the calendar image URL.
	 */
	@Autowired
	private EnvirVar evBean;

	public ArrayList getInputHtml(HttpServletRequest request, Avp_in_parm avp_in_parm, HashMap inputVoMap) {
		ArrayList inputList = new ArrayList();
		StringBuffer sb = new StringBuffer(128);
		String name = avp_in_parm.getSysinparmcd();
		String value = this.getStringValFromMap(inputVoMap, name);

		sb.append(this.getLabelHtml(avp_in_parm));

		// Forces a display length of 10 on the parameter object before getInputStyle receives it.
		// The change stays on avp_in_parm after this call.
		avp_in_parm.setDisplen(new Integer(10));
		//由于要在日期文本框后面显示日期按钮，所以在这里把日期元素单独组成一个td
		sb.append("<td align='left' nowrap='nowrap'>");

		sb.append(" <input type=\"text\" class='awp_date' ");
		sb.append(" name='").append(name)
		.append("'");
		sb.append(this.getInputStyle(avp_in_parm));
		sb.append(" value='").append(HtmlUtils.htmlEscape(value)).append("'");
		sb.append(" />");
		sb.append(" <img src='").append(evBean.getROOT_PATH() + "/images/calendar.gif").append("' style='cursor:hand;' width='16' height='16' border='0'");
		sb.append(" align='absmiddle' alt='弹出日历下拉菜单'");
		// The icon opens the calendar on document.forms[0].<name>, so the field has to sit in the
		// page's first form.
		sb.append(" onClick='new Calendar().show(document.forms[0].").append(name).append(")' />");
		sb.append(" </td>");
		inputList.add(sb.toString());
		return inputList;
	}

	/**
	 * @return the inputName
	 */
	public String getInputName() {
		return inputName;
	}

	public HashMap getInputVal(HttpServletRequest request, String parmCd, String dataType) {
		HashMap voMap = new HashMap();
		String value = request.getParameter(parmCd);
		// Blank covers null and whitespace-only input; both are stored as an empty string.
		if (StringUtils.isBlank(value)) {
			voMap.put(parmCd, "");
		} else {
			if (dataType.equals("3")) {
				voMap.put(parmCd, StrSqlUtils.chgStrToDbDt(value));
			} else {
				voMap.put(parmCd, StrSqlUtils.getIsoStrDt(value));
			}
		}
		return voMap;
	}

}
