/*
 * Numeric range input: two text fields named after the parameter code plus "_begin" and "_end",
 * redisplayed HTML-escaped from the value map. getInputVal copies both request values into a map
 * under the same keys without trimming, validating or converting them.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.util.HtmlUtils;

/***
 * 类 名 称 : TwoNumInput
 * 类 描 述 : 输入项: - 两个数值input
 *
 */
public class TwoNumInput extends DefaultInput {
	private String inputName = "parm_160";
	
	/**
	 * Both fields take the same style from getInputStyle, and the returned list holds one string
	 * containing the label and the cell.
	 */
	public ArrayList getInputHtml(HttpServletRequest request, Avp_in_parm avp_in_parm, HashMap inputVoMap) {
		ArrayList inputList = new ArrayList();
        StringBuffer sb = new StringBuffer(128);
        String name_begin =avp_in_parm.getSysinparmcd() + "_begin";
        String name_end =avp_in_parm.getSysinparmcd() + "_end";
        String value_begin = getStringValFromMap(inputVoMap,name_begin);
        String value_end = getStringValFromMap(inputVoMap,name_end);
        sb.append(getLabelHtml(avp_in_parm));
        sb.append("<td align='left' nowrap='nowrap'>");
        sb.append(" <input type='text' class='avp_number'"); 
        sb.append(this.getInputStyle(avp_in_parm));
        sb.append(" name='"+name_begin+"'");
        sb.append(" value='"+HtmlUtils.htmlEscape(value_begin)+"'");
        sb.append(" />");
        sb.append(" 至 ");
        sb.append(" <input type='text' class='avp_number'");
        sb.append(this.getInputStyle(avp_in_parm));
        sb.append(" name='"+name_end+"'");
        sb.append(" value='"+HtmlUtils.htmlEscape(value_end)+"'");
        sb.append(" />");
        sb.append(" </td>");
        inputList.add(sb.toString());
        return inputList ;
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
		String key_begin =parmCd + "_begin";
	    String key_end = parmCd + "_end";
	    // getParameter returns null for an absent field, so the map can hold null values even
	    // though both keys are always put. Values stay as text, so a non-numeric entry passes
	    // through unchanged.
	    String value_begin = request.getParameter(key_begin);
	    String value_end = request.getParameter(key_end) ;
	    voMap.put(key_begin,value_begin);
	    voMap.put(key_end,value_end);
		
		return voMap;
	}
}
