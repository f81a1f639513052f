/*
 * Renders a multi-choice locate field whose popup is opened by locate_pop_window in checkbox mode.
 * It turns the submitted comma-separated codes into a parenthesised list for the map. The list is
 * quoted unless dataType is "1" is false and every item is numeric. When redisplaying,
 * getInputHtml strips only the parentheses, so a quoted list such as ('a','b') is shown as
 * 'a','b'.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;
import com.privevel.common.db.common.EnvirVar;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class LocateMultiInput extends DefaultInput {

    private String inputName = "parm_220";

    @Autowired
    private EnvirVar evBean;

    @Override
    public ArrayList getInputHtml(HttpServletRequest request, Avp_in_parm avp_in_parm, HashMap inputVoMap) {
        ArrayList inputList = new ArrayList();
        StringBuffer sb = new StringBuffer(128);
        String name = avp_in_parm.getSysinparmcd();

        String disp_name = name + "_disp";
        String disp_value = getStringValFromMap(inputVoMap, disp_name);
        String localset = name + "," + disp_name;

        String value = getStringValFromMap(inputVoMap, name);
        // Reverses the wrapping added by getInputVal, e.g. "(1,2)" back to "1,2".
        value = StringUtils.remove(value, "(");
        value = StringUtils.remove(value, ")");

        sb.append(getLabelHtml(avp_in_parm));
        sb.append("<td align='left' nowrap='nowrap'>");
        sb.append(getLocateInputHtml(avp_in_parm, name, value, disp_name, disp_value));
        sb.append(" <input type='button'  value='").append("定 位").append("'").append(" id='bt").append(name).append("' ");
        sb.append(" onClick=\"" + "locate_pop_window(");
        sb.append("'").append(evBean.getROOT_PATH()).append("'");
        sb.append(",'").append(avp_in_parm.getTargetcde()).append("'");
        // Checkbox mode lets the popup return several codes into the same two fields.
        sb.append(",'").append("checkbox").append("'");
        sb.append(",'").append("forms[0]").append("'");
        sb.append(",'").append(localset).append("'");
        sb.append(",''");
        sb.append(")" + ";\"/>");

        sb.append("</td>");
        inputList.add(sb.toString());
        return inputList;
    }

    public String getInputName() {
        return inputName;
    }

    public HashMap getInputVal(HttpServletRequest request, String parmCd, String dataType) {
        HashMap voMap = new HashMap();
		// Reads the raw parameter directly, so dataType affects only the quoting choice below.
		String value = StringUtils.trimToEmpty(request.getParameter(parmCd));
		String tmpStr = "";
		String dis_key = parmCd+"_disp";
		String dis_value = StringUtils.trimToEmpty(request.getParameter(dis_key));
		if(!StringUtils.isEmpty(value)){
			// dataType "1" or any non-numeric item forces quoting: "a,b" becomes ('a','b'), and
			// escapeSql doubles embedded quotes, so o'k becomes 'o''k'. "1, 2" stays unquoted as
			// (1, 2).
			if(dataType.equals("1") || !isNumberList(value)){
				tmpStr= "('"+StringUtils.replace(StringEscapeUtils.escapeSql(value), ",", "','")+"')";
			}else{
				tmpStr = "("+value+")";
			}
		}
		// An empty submission stores "".
		voMap.put(parmCd, tmpStr);
		voMap.put(dis_key, dis_value);
		return voMap;
	}

	private static boolean isNumberList(String value) {
		// Empty tokens are kept, so "1,,2" yields an empty item that isNumber rejects, and the
		// list is then quoted.
		String[] items = StringUtils.splitPreserveAllTokens(value, ",");
		for (int i = 0; i < items.length; i++) {
			if (!NumberUtils.isNumber(StringUtils.trim(items[i]))) {
				return false;
			}
		}
		return true;
	}
}
