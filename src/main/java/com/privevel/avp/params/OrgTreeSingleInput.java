/*
 * Renders a parameter filled by a radio tree popup, pairing a hidden value field with a read-only
 * display field named code + "_disp". getInputVal reads the value through the inherited
 * getValFromReq and the display text straight from the request. It stores both in one map that
 * getInputHtml later reads back. The popup receives the evBean root path, the parameter's target
 * code and both field names.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;
import com.privevel.common.AuthBean;
import com.privevel.common.db.common.EnvirVar;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.util.HtmlUtils;

public class OrgTreeSingleInput extends DefaultInput {

	private String inputName = "parm_381";

    @Autowired
    private EnvirVar evBean;

	@SuppressWarnings("unchecked")
	public ArrayList getInputHtml(HttpServletRequest request, Avp_in_parm avp_in_parm, HashMap inputVoMap) {
		ArrayList inputList = new ArrayList();
		StringBuffer sb = new StringBuffer(128);
		String name = avp_in_parm.getSysinparmcd();
        String value = getStringValFromMap(inputVoMap, name);
        String disp_name = name + "_disp";
        String disp_value = getStringValFromMap(inputVoMap, disp_name);
        String localset = name + "," + disp_name ;

        HttpSession session = request.getSession();
        AuthBean authBean = (AuthBean) session.getAttribute("authBean");
        // isness is set on the parameter object itself from the session's authBean, before the
        // label is built, so the change outlives this call.
        if (authBean.getAuthToken().isCheckOrgAuth()) {
        	avp_in_parm.setIsness("1");

        }else{
        	avp_in_parm.setIsness("0");
        }
        sb.append(getLabelHtml(avp_in_parm));

        sb.append("<td align='left' nowrap='nowrap'>");
        // strip quotes and parentheses for display
        if (!StringUtils.isBlank(value))
        {
            // Quotes and parentheses are removed, so a value such as "('A01')" reaches the hidden
            // field as A01.
            value = StringUtils.remove(StringUtils.remove(StringUtils.remove(value,'\''),'('),')');
        }
        sb.append(" <input type='hidden' name='").append(name).append("'");
        sb.append(" value='").append(value).append("'>");
        sb.append(" <input type='text' name='").append(disp_name).append("'");
        sb.append(getInputStyle(avp_in_parm));
        sb.append(" value='").append(HtmlUtils.htmlEscape(disp_value)).append("' readonly >");

        sb.append(" <input type='button'  value='").append("单 选").append("'")
        .append(" id='bt").append(name).append("' ");

        sb.append(" onClick=\"locate_tree_window(");
        sb.append("'").append(evBean.getROOT_PATH()).append("'");
        sb.append(",'").append(avp_in_parm.getTargetcde()).append("'");
        sb.append(",'forms[0]'");
        sb.append(",'").append(localset).append("'");
        // 'radio' is the mode argument, where the multi-select variant passes 'checkbox'.
        sb.append(",'radio'");
        sb.append(",'&isavp=1'");
        sb.append(");\"/>");
        sb.append("</td>");
        inputList.add(sb.toString());
		return inputList;
	}

	public String getInputName() {
		return inputName;
	}

	public HashMap getInputVal(HttpServletRequest request,String parmCd, String dataType) {
		HashMap voMap = new HashMap();
		String value = getValFromReq(request,parmCd, dataType);
        String dis_key=parmCd+"_disp";
        // trimToEmpty turns a missing display parameter into "", so the map never holds null under
        // dis_key.
        String dis_value = StringUtils.trimToEmpty(request.getParameter(dis_key));
        voMap.put(parmCd, value);
        voMap.put(dis_key,dis_value);
		return voMap;
	}

}
