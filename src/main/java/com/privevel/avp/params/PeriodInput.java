/*
 * Renders and reads a date range input: two text fields named after the parameter code plus
 * "_begin" and "_end", each with a calendar image that opens a picker on that field. getInputHtml
 * fills the fields from the value map. getInputVal builds a map from the request under the same
 * two keys, so its result can be passed back to getInputHtml to redisplay the submitted range.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;
import com.privevel.common.db.common.EnvirVar;
import com.privevel.common.db.common.StrSqlUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.util.HtmlUtils;

public class PeriodInput extends DefaultInput {
	private String inputName = "parm_150";
    @Autowired
	private EnvirVar evBean;

	/**
	 * Builds one string holding the label and a single table cell with both date fields, and
	 * returns it as the only element of the list.
	 */
	public ArrayList getInputHtml(HttpServletRequest request, Avp_in_parm avp_in_parm ,HashMap inputVoMap) {
		ArrayList inputList = new ArrayList();
        StringBuffer sb = new StringBuffer(128);
        String name_begin =avp_in_parm.getSysinparmcd() + "_begin";
        String name_end =avp_in_parm.getSysinparmcd() + "_end";
        String value_begin = getStringValFromMap(inputVoMap,name_begin);
        String value_end = getStringValFromMap(inputVoMap,name_end);
        
        sb.append(getLabelHtml(avp_in_parm));
        // Overwrites the display length on the caller's parameter object before both getInputStyle
        // calls, and the new length stays on that object after this method returns.
        avp_in_parm.setDisplen(new Integer(10));
        sb.append("<td align='left' nowrap='nowrap'>");
        sb.append(" <input type=\"text\" class='awp_date'");
        sb.append(" name='"+name_begin+"'");
        sb.append(" value='"+HtmlUtils.htmlEscape(value_begin)+"'");
        sb.append(getInputStyle(avp_in_parm));
        sb.append(" />");
        sb.append(" <img src='" + evBean.getROOT_PATH()+ "/images/calendar.gif" + "' style='cursor:hand;' width='16' height='16' border='0'"  );
        sb.append(" align='absmiddle' alt='弹出日历下拉菜单'");
        // The picker is bound through document.forms[0], so the fields must sit in the page's
        // first form.
        sb.append(" onClick='new Calendar().show(document.forms[0]."+name_begin+")' />");
        sb.append(" 至 ");
        sb.append(" <input type=\"text\" class='awp_date'");
        sb.append(" name='"+name_end+"'");
        sb.append(" value='"+HtmlUtils.htmlEscape(value_end)+"'");
        sb.append(getInputStyle(avp_in_parm));
        sb.append(" />");
        sb.append(" <img src='" + evBean.getROOT_PATH()+ "/images/calendar.gif" + "' style='cursor:hand;' width='16' height='16' border='0'"  );
        sb.append(" align='absmiddle' alt='弹出日历下拉菜单'");
        sb.append(" onClick='new Calendar().show(document.forms[0]."+name_end+")' />");
        sb.append(" </td>");
        inputList.add(sb.toString());
        return inputList ;
	}
	
	public String getInputName(){
		return inputName;
	}

	/**
	 * @parm parmCd 输入项变量名
	 * 得到输入项值
	 */
	public HashMap getInputVal(HttpServletRequest request ,String parmCd,String dataType) {
		
		// Each key always gets an entry. A blank or absent parameter maps to "". Otherwise
		// dataType "3" goes through chgStrToDbDt and any other type through getIsoStrDt. dataType
		// must be non-null whenever a value is present, since equals is called on it.
		HashMap voMap =  new HashMap();
	    String key_begin =parmCd + "_begin";
	    String key_end = parmCd + "_end";
	    
	    String value_begin = request.getParameter(key_begin);
	    String value_end = request.getParameter(key_end);
	    if(StringUtils.isNotBlank(value_begin)){
		   	 if(dataType.equals("3")){
		   		value_begin = StrSqlUtils.chgStrToDbDt(value_begin);
		   	    voMap.put(key_begin, value_begin);
		   	 } else {
		   		voMap.put(key_begin, StrSqlUtils.getIsoStrDt(value_begin));
		   	 }
	   	 } else
	   	 {
	   		 voMap.put(key_begin,"");
	   	 }
	    //处理截止日期
	    if(StringUtils.isNotBlank(value_end)){
		   	 if(dataType.equals("3")){
		   		value_end = StrSqlUtils.chgStrToDbDt(value_end);
		   	    voMap.put(key_end, value_end);
		   	 } else {
		   		voMap.put(key_end, StrSqlUtils.getIsoStrDt(value_end));
		   	 }
	   	 } else
	   	 {
	   		 voMap.put(key_end,"");
	   	 }
	    
		return voMap;

	}

}
