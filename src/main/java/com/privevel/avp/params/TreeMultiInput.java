/*
 * Multi-select tree picker: locate_tree_window fills a comma-separated code list and a display
 * label. getInputVal turns the code list into a parenthesised list of items. getInputHtml strips
 * quotes and parentheses from that list so it can be shown again as plain comma-separated codes.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;
import com.privevel.common.db.common.EnvirVar;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class TreeMultiInput extends DefaultInput {
    private String inputName = "parm_240";
    @Autowired
    private EnvirVar evBean;
	
	public ArrayList getInputHtml(HttpServletRequest request, Avp_in_parm avp_in_parm, HashMap inputVoMap) {
		ArrayList inputList = new ArrayList();
		StringBuffer sb = new StringBuffer(128);
		String name = avp_in_parm.getSysinparmcd();
		String tmpValue = getStringValFromMap(inputVoMap,name);
        String disp_name = name + "_disp";
        String disp_value = getStringValFromMap(inputVoMap,disp_name);
        String localset=name+","+disp_name;
        String value ="";
		sb.append(getLabelHtml(avp_in_parm));
		sb.append("<td align='left' nowrap='nowrap'>");
		// 去掉 getInputVal 加上的引号和括号
		if(!StringUtils.isBlank(tmpValue)){
			// For a stored "('a','b')" the field gets "a,b". A blank stored value leaves the field
			// empty.
			value = StringUtils.remove( StringUtils.remove(StringUtils.remove(tmpValue,'\''),'('),')');
        }
		sb.append(getLocateInputHtml(avp_in_parm,name,value,disp_name,disp_value));
		sb.append(" <input type='button' "); 
		sb.append(" value='"+"多 选"+"'");
		sb.append(" id='bt"+name+"' ");
		sb.append(" onClick=\"locate_tree_window(");
		sb.append(  "'" + evBean.getROOT_PATH( )+ "'");
		sb.append( ",'"+avp_in_parm.getTargetcde()+"'");
		sb.append(",'forms[0]'");
		sb.append(",'"+localset+"'");
		sb.append(",'checkbox'");
		sb.append( ");\"/>");	
		sb.append("</td>");
		inputList.add(sb.toString());
		return inputList;
	}
	
	public String getInputName(){
		return inputName;
	}

	public HashMap getInputVal(HttpServletRequest request ,String parmCd,String dataType){
		HashMap voMap = new HashMap();
		String value = StringUtils.trimToEmpty(request.getParameter(parmCd));
		
		String tmpStr = "";
		// 处理分类树所选数据, 
		String dis_key = parmCd + "_disp";
		String dis_value = StringUtils.trimToEmpty(request.getParameter(dis_key));
	

		if (!StringUtils.isEmpty(value)) {
			// Data type "1" forces every item to be quoted. Other types leave numeric items bare.
			tmpStr = toInList(value, dataType.equals("1"));
		}
		// Blank input stores "" rather than "()".
		voMap.put(parmCd, tmpStr);
		voMap.put(dis_key, dis_value);
		return voMap;

	}

	private static String toInList(String value, boolean quoted) {
		// Limit -1 keeps trailing empty items. An empty item is not a number, so for a type other
		// than "1" the input "1,2," becomes "(1,2,'')".
		String[] items = value.split(",", -1);
		StringBuffer sb = new StringBuffer("(");
		for (int i = 0; i < items.length; i++) {
			if (i > 0) {
				sb.append(",");
			}
			String item = items[i];
			// Items are tested for being numbers after trimming but appended untrimmed.
			// Non-numbers are quoted with embedded quotes doubled, so b'c becomes 'b''c'.
			if (!quoted && NumberUtils.isNumber(item.trim())) {
				sb.append(item);
			} else {
				sb.append("'").append(StringUtils.replace(item, "'", "''")).append("'");
			}
		}
		sb.append(")");
		return sb.toString();
	}

}
