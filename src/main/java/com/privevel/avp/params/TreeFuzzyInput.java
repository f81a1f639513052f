/*
 * Single-select tree picker for prefix matching: a hidden field holds the chosen code and a
 * read-only text field holds its display label. getInputVal appends "%" to a non-empty code.
 * getInputHtml drops the last character again before redisplaying, so the user never sees the
 * wildcard.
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

public class TreeFuzzyInput extends DefaultInput {
    private String inputName = "parm_250";
    @Autowired
    private EnvirVar evBean;
	
	public ArrayList getInputHtml(HttpServletRequest request, Avp_in_parm avp_in_parm, HashMap inputVoMap) {
		ArrayList inputList = new ArrayList();
		StringBuffer sb = new StringBuffer(128);
		String name = avp_in_parm.getSysinparmcd();
        String value = StringUtils.remove(getStringValFromMap(inputVoMap,name),"'");
        // 去掉 getInputVal 追加的末尾 "%"
        if (!StringUtils.isBlank(value)){
            // For a stored "A01%" this leaves "A01". All single quotes were already stripped by
            // the read above.
            value = value.substring(0,value.length() - 1);
        }
        String disp_name = name + "_disp";
        String disp_value = getStringValFromMap(inputVoMap,disp_name);
        // Comma-joined names of the code field and the display field, passed to locate_tree_window
        // along with the target code and radio mode.
        String localset=name+","+disp_name;

		sb.append(getLabelHtml(avp_in_parm));
		sb.append("<td align='left' nowrap='nowrap'>");
		sb.append(" <input type='hidden' name='"+ name + "'");
		sb.append(getInputStyle(avp_in_parm));
		sb.append(" value='"+ value + "'>");
		sb.append(" <input type='text' name='"+ disp_name + "'");
		sb.append(" value='"+ HtmlUtils.htmlEscape(disp_value) + "' readonly >");
		sb.append(" <input type='button' "); 
		sb.append(" value='"+"单 选"+"'");
		sb.append(" id='bt"+name+"' ");
		sb.append(" onClick=\"locate_tree_window(");
		sb.append(  "'" + evBean.getROOT_PATH( )+ "'");
		sb.append( ",'"+avp_in_parm.getTargetcde()+"'");
		sb.append(",'forms[0]'");
		sb.append(",'"+localset+"'");
		sb.append(",'radio'");
		sb.append( ");\"/>");	
		sb.append("</td>");
		inputList.add(sb.toString());
		return inputList;
	}

	public String getInputName() {
		return inputName;
	}

	/**
	 * @parm parmCd 输入项变量名
	 * 得到输入项值
	 */
	public HashMap getInputVal(HttpServletRequest request ,String parmCd,String dataType){
		HashMap voMap = new HashMap();
		String value =getValFromReq(request,parmCd,dataType);
		
		String dis_key = parmCd + "_disp";
		String dis_value = StringUtils.trimToEmpty(request.getParameter(dis_key));
		
		// getValFromReq must return non-null here, since equals is called on it. An empty value
		// stays empty instead of becoming a bare "%". Otherwise, for example, "A01" is stored as
		// "A01%".
		if(value.equals("")){
			voMap.put(parmCd, value);
		} else {
			voMap.put(parmCd,value+"%");
		}
		voMap.put(dis_key, dis_value);
	
		return voMap;

	}

}
