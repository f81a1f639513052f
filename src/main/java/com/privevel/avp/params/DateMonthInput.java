/*
 * Renders a month parameter as a year select plus a month select, and turns the submitted pair
 * into a date string. getInputHtml builds both selects, then addSelected marks the options
 * matching a stored value of the form yyyy-MM-..., taking the year from characters 0-3 and the
 * month from 5-6. getInputVal joins a bare year and month as yyyy-MM-01 and passes the result
 * through DateUtils.getEndDate with mode 4. It then converts the value the same way DateInput
 * does.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;
import com.privevel.common.db.common.StrSqlUtils;
import com.privevel.common.util.DateUtils;
import com.privevel.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

public class DateMonthInput extends DefaultInput {

	private String inputName = "parm_141";
	

	public ArrayList getInputHtml(HttpServletRequest request, Avp_in_parm avp_in_parm, HashMap inputVoMap) {
		ArrayList inputList = new ArrayList();
		StringBuffer sb = new StringBuffer(128);
		String name = avp_in_parm.getSysinparmcd();
		String value = this.getStringValFromMap(inputVoMap, name);
		sb.append(this.getLabelHtml(avp_in_parm));

		// Forces a display length of 10 on the shared parameter object; the selects built here
		// never read it.
		avp_in_parm.setDisplen(new Integer(10));
		sb.append("<td align='left' nowrap='nowrap'>");
		// The selected marker is only used when a stored value exists; addSelected returns the
		// HTML unchanged for an empty value.
		String selected = ""; 
		if (value != null && value.length() > 0){
			selected = "selected";
		}
		String yearHtml = getSelcetYear(avp_in_parm);
		sb.append(addSelected(yearHtml, value, selected, "year"));
				
		String monthHtml = getSelcetMonth(avp_in_parm);
		sb.append(addSelected(monthHtml, value, selected, "month"));
		sb.append(" </td>");
		inputList.add(sb.toString());
		return inputList;
	}
	
	/**
	 * Inserts the selected text just after the matching option's value attribute. The search text
	 * value='yyyy' is 12 characters and value='MM' is 10, which is why those offsets land just
	 * past the closing quote. A non-empty value needs at least 7 characters or substring throws. A
	 * year outside the listed range leaves the HTML unchanged.
	 */
	public String addSelected(String selectHtml, String value, String selected, String flag) {
		if (value == null ||"".equals(value)) {
			return selectHtml;
		}
		String temp = selectHtml;
		if (flag.equals("year")) {
			value = value.substring(0, 4);
		} else if (flag.equals("month")) {
			value = value.substring(5, 7);
		}
		value = "value=\'"+ value+ "\'";
		if (selectHtml.indexOf(value) != -1) {
			int one = selectHtml.indexOf(value);
			if (flag.equals("year")) {
				temp = selectHtml.substring(0, one + 12) + " "+ selected +" "+ selectHtml.substring(one + 12);
				
			}else if (flag.equals("month")) {
				temp = selectHtml.substring(0, one + 10) + " "+ selected +" "+ selectHtml.substring(one + 10);
			}
			
		}
		return temp;
	}
	
	public String getSelcetYear(Avp_in_parm avp_in_parm){
		String min = avp_in_parm.getIsness();
		StringBuffer year = new StringBuffer();
		year.append("<select name='").append(avp_in_parm.getSysinparmcd()).append("' " +
				"warning='请选择年份!' ");
		
		// An isness of 1 writes min_len='1'; any other value, or null, writes min_len='0'.
		if (min != null && min.equals("1")){
			year.append(" min_len='1' >");
		} else {
			year.append(" min_len='0' >");
		}
		// This empty first option lets the year stay unchosen. The month select has no such
		// option, so it shows 01 until changed.
		year.append("<option value=''>--请选择--</option>");
		
		int nowYear = StringUtils.null2int(DateUtils.getYear(new Date()));
		// With current year Y, the loop lists Y-5 through Y+4, ten years in all, since stop is
		// exclusive.
		int stop = nowYear + 5;

		for (int i = nowYear - 5; i < stop; i++) {
			year.append("<option value='").append(i).append("'>").append(i).append("年</option>");
		}
		//年份结束
		year.append("</select>");
		return year.toString();
	}
	
	public String getSelcetMonth(Avp_in_parm avp_in_parm){
		StringBuffer month = new StringBuffer();
		// Named after the parameter code plus month, which getInputVal reads back as a separate
		// request parameter.
		month.append("<select name='").append(avp_in_parm.getSysinparmcd()).append("month' > ");
		month.append("<option value='01'>一月</option>");
		month.append("<option value='02'>二月</option>");
		month.append("<option value='03'>三月</option>");
		month.append("<option value='04'>四月</option>");
		month.append("<option value='05'>五月</option>");
		month.append("<option value='06'>六月</option>");
		month.append("<option value='07'>七月</option>");
		month.append("<option value='08'>八月</option>");
		month.append("<option value='09'>九月</option>");
		month.append("<option value='10'>十月</option>");
		month.append("<option value='11'>十一月</option>");
		month.append("<option value='12'>十二月</option>");
		month.append("</select>");
		return month.toString();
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
		String month = request.getParameter(parmCd+"month");
		if (org.apache.commons.lang.StringUtils.isBlank(value)) {
			voMap.put(parmCd, "");
		} else {
			// A bare year from the select is under 8 characters and is joined with the month as
			// yyyy-MM-01. Longer input is taken as a full date and normalised instead.
			if (value.length() < 8) {
				value = value +"-"+month+ "-01";
			} else {
				value = StrSqlUtils.getIsoStrDt(value);
			}
			DateUtils d = new DateUtils();
			// The value returned by getEndDate with mode 4 replaces the built date before
			// conversion.
			value = d.getEndDate("4",value);
			// Data type 3 goes through chgStrToDbDt, and any other type goes through getIsoStrDt,
			// as in DateInput.
			if (dataType.equals("3")) {
				voMap.put(parmCd, StrSqlUtils.chgStrToDbDt(value));
			} else {
				voMap.put(parmCd, StrSqlUtils.getIsoStrDt(value));
			}
		}
		return voMap;
	}

}
