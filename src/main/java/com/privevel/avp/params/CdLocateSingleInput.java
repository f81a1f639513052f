/*
 * Renders a single-choice lookup parameter and reads it back. getInputHtml emits a hidden field
 * for the code, a read-only field for its display text, and a button opening a radio-mode lookup
 * popup aimed at both fields. getInputVal stores the code obtained through getValFromReq, plus the
 * trimmed display text under the code followed by _disp.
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

public class CdLocateSingleInput extends DefaultInput {
	
	private String inputName = "parm_340";
	
	@Autowired
	private EnvirVar evBean;

	public ArrayList getInputHtml(HttpServletRequest request, Avp_in_parm avp_in_parm, HashMap inputVoMap) {
		ArrayList inputList = new ArrayList();
		StringBuffer sb = new StringBuffer(128);
		String name = avp_in_parm.getSysinparmcd();

		//单引号被去掉
		String value = StringUtils.remove(this.getStringValFromMap(inputVoMap, name), "'");
		
		String disp_name = name + "_disp";
		String disp_value = this.getStringValFromMap(inputVoMap, disp_name);
		
		String localset = name + "," + disp_name;
		
		// Lookup choice matches the multi-select input. T or B prefixes use the dictionary lookup
		// with a disctype condition, and E prefixes use the target code plus loc with no
		// condition. Anything else uses the SQL lookup filtered by jname.
		String locate_name = "t00_jcs_SqlLocation";
		String locate_cond = "jname";
		if (avp_in_parm.getTargetcde().startsWith("T") 
				|| avp_in_parm.getTargetcde().startsWith("B")) {
			locate_name = "t00_dictLocation";
			locate_cond = "disctype";
		}

		sb.append(this.getLabelHtml(avp_in_parm));
		sb.append("<td align='left' nowrap='nowrap'>");

		sb.append(" <input type='hidden' name='").append(name).append("'");
		sb.append(" value='").append(value).append("'>");
		sb.append(" <input type='text' name='").append(disp_name).append("'");
		sb.append(this.getInputStyle(avp_in_parm));
		// Readonly, so the display text is not typed by the user; localset hands both field names
		// to the popup.
		sb.append(" value='").append(HtmlUtils.htmlEscape(disp_value)).append("' readonly >");
		sb.append(" <input type='button' ");
        sb.append(" value='").append("定 位").append("'");
        sb.append(" id='bt").append(name).append("' ");
        sb.append(" onClick=\"locate_pop_window(");
        sb.append("'").append(evBean.getROOT_PATH()).append("'");
        
        if (avp_in_parm.getTargetcde().startsWith("E")) {
        	sb.append(",'").append(avp_in_parm.getTargetcde() + "loc").append("'");
        } else {
        	sb.append(",'").append(locate_name).append("'");
        }
        
        // For the same parameter and target code, radio here versus checkbox in the multi-select
        // input is the only argument to locate_pop_window that differs.
        sb.append(",'").append("radio").append("'");
        sb.append(",'").append("forms[0]").append("'");
        sb.append(",'").append(localset).append("'");
        
        if (avp_in_parm.getTargetcde().startsWith("E")) {
        	sb.append(",'").append("").append("'");
        } else {
        	sb.append(",'").append(locate_cond)
            .append("=\\'").append(avp_in_parm.getTargetcde()).append("\\''");
        }
        sb.append(");\"/>");
       

		sb.append("</td>");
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
		//取值
		String value = this.getValFromReq(request, parmCd, dataType);
		
		//显示值
		String dis_key = parmCd + "_disp";
		// Trimmed, with null becoming empty, so the _disp key is present even when nothing was
		// picked.
		String dis_value = StringUtils.trimToEmpty(request.getParameter(dis_key));
		
		voMap.put(parmCd, value);
		voMap.put(dis_key, dis_value);
		
		return voMap;
	}

}
