/*
 * Renders a numeric parameter as one table cell holding a text input with the awp_number class,
 * prefilled from the value map, and reads the submitted value back into a map.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.util.HtmlUtils;

public class NumberInput extends DefaultInput{

	private String inputName="parm_130";

	public String getInputName() {
		return inputName;
	}

	/**
	 * Returns a one-element list: the inherited label HTML followed by the cell, with the stored
	 * value HTML-escaped.
	 */
	public ArrayList getInputHtml(HttpServletRequest request, Avp_in_parm avp_in_parm, HashMap inputVoMap)
	{
		ArrayList inputList = new ArrayList();
		StringBuffer sb = new StringBuffer(128);
		String name = avp_in_parm.getSysinparmcd();
		String value = getStringValFromMap(inputVoMap,name);
		sb.append(getLabelHtml(avp_in_parm));

		sb.append("<td align='left' nowrap='nowrap'>");
		sb.append(" <input type='text' class='awp_number'");
		sb.append(getInputStyle(avp_in_parm));
		sb.append(" name='").append(name).append("'");
		sb.append(" value='").append(HtmlUtils.htmlEscape(value)).append("'");
		sb.append(" />");
		sb.append(" </td>");
		inputList.add(sb.toString());
		return inputList;
	}

	public HashMap getInputVal(HttpServletRequest request,String parmCd, String dataType) {
		HashMap voMap = new HashMap();
		// trimToEmpty turns a missing parameter into "", so the map never holds null; no numeric
		// check happens here.
		String value = StringUtils.trimToEmpty(request.getParameter(parmCd));
		voMap.put(parmCd, value);
		return voMap;
	}

}
