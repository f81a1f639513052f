/*
 * Renders a parameter filled through a checkbox tree popup and turns the submitted selection into
 * a parenthesised SQL IN list. getInputVal stores that list under the parameter code and the
 * display text under code + "_disp". getInputHtml later reads both back, strips the list to bare
 * comma-separated values for a hidden field, and shows the display text read-only. The popup
 * receives the evBean root path, the target code and both field names, so evBean must be injected
 * before rendering.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;
import com.privevel.common.AuthBean;
import com.privevel.common.db.common.EnvirVar;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.util.HtmlUtils;

public class OrgTreeMultiInput extends DefaultInput {

	private String inputName = "parm_380";

    @Autowired
    private EnvirVar evBean;

	@SuppressWarnings("unchecked")
	public ArrayList getInputHtml(HttpServletRequest request, Avp_in_parm avp_in_parm, HashMap inputVoMap) {
		ArrayList inputList = new ArrayList();
		StringBuffer sb = new StringBuffer(128);
		String name = avp_in_parm.getSysinparmcd();
        String tmpValue = getStringValFromMap(inputVoMap, name);
        String disp_name = name + "_disp";
        String disp_value = getStringValFromMap(inputVoMap, disp_name);
        String localset = name + "," + disp_name ;
        String value="";

        HttpSession session = request.getSession();
        AuthBean authBean = (AuthBean) session.getAttribute("authBean");
        // The session's authBean sets the isness flag on the parameter object itself before its
        // label is built, so the change stays on that object after this call.
        if (authBean.getAuthToken().isCheckOrgAuth()) {
        	avp_in_parm.setIsness("1");

        }else{
        	avp_in_parm.setIsness("0");
        }
        sb.append(getLabelHtml(avp_in_parm));

        sb.append("<td align='left' nowrap='nowrap'>");
        // stored value is an SQL IN list; strip quotes and parentheses for display
        if (!StringUtils.isBlank(tmpValue))
        {
            // Example: stored "('A01','B02')" becomes "A01,B02"; every quote is removed, including
            // any inside a value.
            value = StringUtils.remove(StringUtils.remove(StringUtils.remove(tmpValue,'\''),'('),')');
        }
        sb.append(" <input type='hidden' name='").append(name).append("'");
        sb.append(" value='").append(value).append("'>");
        sb.append(" <input type='text' name='").append(disp_name).append("'");
        sb.append(getInputStyle(avp_in_parm));
        sb.append(" value='").append(HtmlUtils.htmlEscape(disp_value)).append("' readonly >");

        sb.append(" <input type='button'  value='").append("多 选").append("'")
        .append(" id='bt").append(name).append("' ");

        sb.append(" onClick=\"locate_tree_window(");
        sb.append("'").append(evBean.getROOT_PATH()).append("'");
        sb.append(",'").append(avp_in_parm.getTargetcde()).append("'");
        sb.append(",'forms[0]'");
        sb.append(",'").append(localset).append("'");
        sb.append(",'checkbox'");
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
		String value = StringUtils.trimToEmpty(request.getParameter(parmCd));
		String tmpStr="";
        String dis_key=parmCd+"_disp";
        String dis_value = StringUtils.trimToEmpty(request.getParameter(dis_key));
        // build an SQL IN list; data type "1" values are quoted
        if(!StringUtils.isEmpty(value))
        {
            // splitPreserveAllTokens keeps empty tokens, so "a,,b" yields three items; with data
            // type "1" the empty one becomes '' while the numeric branch drops it.
            String[] items = StringUtils.splitPreserveAllTokens(value, ',');
            StringBuffer list = new StringBuffer();
            for (int i = 0; i < items.length; i++)
            {
                if(dataType.equals("1"))
                {
                    if (list.length() > 0) list.append(",");
                    // escapeSql doubles single quotes, so O'Neil becomes 'O''Neil'.
                    list.append("'").append(StringEscapeUtils.escapeSql(items[i])).append("'");
                }
                else
                {
                    String num = StringUtils.trim(items[i]);
                    // Example: "3, x,5" gives "3", "x", "5" after trimming; x fails isNumber and
                    // is skipped, giving (3,5).
                    if (!NumberUtils.isNumber(num)) continue;
                    if (list.length() > 0) list.append(",");
                    list.append(num);
                }
            }
            if (list.length() > 0)
            {
            	// If no item survives, tmpStr stays empty rather than becoming "()", which would
            	// be invalid in an IN clause.
            	tmpStr ="("+list.toString()+")";
            }
        }
        voMap.put(parmCd, tmpStr);
        voMap.put(dis_key,dis_value);
		return voMap;
	}

}
