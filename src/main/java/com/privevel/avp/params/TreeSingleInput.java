/*
 * Single-select tree picker: getLocateInputHtml renders a code field and a display field, and a
 * button calls locate_tree_window in radio mode with the two field names. getInputVal stores the
 * code returned by getValFromReq under the parameter code. It stores the trimmed display text
 * under the code plus "_disp", the same keys getInputHtml reads when redisplaying.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;
import com.privevel.common.db.common.EnvirVar;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class TreeSingleInput extends DefaultInput {
	private String inputName = "parm_230";
    @Autowired
    private EnvirVar evBean;
	
	public ArrayList getInputHtml(HttpServletRequest request, Avp_in_parm avp_in_parm, HashMap inputVoMap) {
		ArrayList inputList = new ArrayList();
		StringBuffer sb = new StringBuffer(128);
		String name = avp_in_parm.getSysinparmcd();
		String value = getStringValFromMap(inputVoMap,name);
        String disp_name = name + "_disp";
        String disp_value = getStringValFromMap(inputVoMap,disp_name);
        String localset=name+","+disp_name;
		sb.append(getLabelHtml(avp_in_parm));
		sb.append("<td align='left' nowrap='nowrap'>");
		// Unlike TreeFuzzyInput, the stored code is passed through unchanged, since getInputVal
		// adds nothing to it.
		sb.append(getLocateInputHtml(avp_in_parm,name,value,disp_name,disp_value));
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
		String value = getValFromReq(request,parmCd,dataType);
		String dis_key = parmCd + "_disp";
		// trimToEmpty turns an absent display parameter into "", so the display key is always
		// present.
		String dis_value = StringUtils.trimToEmpty(request.getParameter(dis_key));

		voMap.put(parmCd, value);
		
	
		voMap.put(dis_key, dis_value);
	
		return voMap;

	}

}
