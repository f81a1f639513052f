/*
 * Renders a single-choice locate field, a hidden code input plus a read-only display box, filled
 * by a popup that locate_pop_window opens in radio mode. It also reads the submitted pair back
 * into a map. getInputVal appends "%" to a non-empty code, and getInputHtml drops the last
 * character when redisplaying, so the two methods form a round trip.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;
import com.privevel.common.db.common.EnvirVar;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.util.HtmlUtils;

public class LocateFuzzyInput extends DefaultInput{
    private String inputName = "parm_225";

    @Autowired
    private EnvirVar evBean;

    @Override
    public ArrayList getInputHtml(HttpServletRequest request,
                                  Avp_in_parm avp_in_parm, HashMap inputVoMap) {
        ArrayList inputList = new ArrayList();
        StringBuffer sb = new StringBuffer(128);
        String name = avp_in_parm.getSysinparmcd();
        // Single quotes are stripped because the value is written inside a single-quoted
        // attribute.
        String value = StringUtils.remove(getStringValFromMap(inputVoMap, name),"'");
        //去除最后一个%号
        if(!StringUtils.isBlank(value)) value=value.substring(0,value.length()-1);
        String disp_name = name+"_disp";
        String disp_value = getStringValFromMap(inputVoMap,disp_name);
        // Comma-joined names of the two fields the popup writes back into.
        String localset=name+","+disp_name;

        sb.append(getLabelHtml(avp_in_parm));
        sb.append("<td align='left' nowrap='nowrap'>");

        // Style and check attributes go on the hidden code field, not on the visible box.
        sb.append(" <input type='hidden' name='").append(name).append("'").append(getInputStyle(avp_in_parm));
        sb.append(" value='").append(value).append("'>");

        sb.append(" <input type='text' name='").append(disp_name).append("'");
        // Readonly, so the display text changes only through the popup.
        sb.append(" value='").append(HtmlUtils.htmlEscape(disp_value)).append("' readonly >");
        sb.append(" <input type='button'  value='").append("单 选").append("'").append(" id='bt").append(name).append("' ");
        // Arguments passed: root path, target code, selection mode 'radio', form reference, field
        // names, and an empty last argument.
        sb.append(" onClick=\"" + "locate_pop_window(");
        sb.append("'").append(evBean.getROOT_PATH()).append("'");
        sb.append(",'").append(avp_in_parm.getTargetcde()).append("'");
        sb.append(",'").append("radio").append("'");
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

    @Override
	public HashMap getInputVal(HttpServletRequest request, String parmCd, String dataType) {
    	HashMap voMap = new HashMap();
		String value = getValFromReq(request, parmCd, dataType);
		String dis_key = parmCd+"_disp";
		String dis_value = StringUtils.trimToEmpty(request.getParameter(dis_key));
		// Empty input gets no "%": "" stays "", while "A01" becomes "A01%".
		if(value.equals("")){
			voMap.put(parmCd, value);
		}else{
			voMap.put(parmCd, value + "%");
		}
		// The display text is stored under name_disp so getInputHtml can show it again.
		voMap.put(dis_key, dis_value);
		return voMap;
	}
}
