/*
 * Keeps PeriodInput's two-field HTML and changes only how the submitted begin and end values are
 * converted. Blank values become "", and type "3" goes through chgStrToDbDt. Other types are
 * parsed with chgStrToDt and written in yyyyMMdd form instead of going through getIsoStrDt.
 */
package com.privevel.avp.params;

import com.privevel.common.db.common.StrSqlUtils;
import com.privevel.common.util.DateUtils;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;

public class SpecialPeriodInput extends PeriodInput {
	/**
	 * PeriodInput's inputName is private, so this class keeps its own field and overrides
	 * getInputName to report "parm_153".
	 */
	private String inputName = "parm_153";
	
	@Override
	public  String getInputName(){
		return inputName;
   }
	@Override
	public  HashMap getInputVal(HttpServletRequest request ,String parmCd,String dataType){
		HashMap voMap = new HashMap();
		String key_begin =parmCd + "_begin";
	    String key_end = parmCd + "_end";
	    
	    String value_begin = request.getParameter(key_begin);
	    String value_end = request.getParameter(key_end);
	    if(StringUtils.isNotBlank(value_begin)){
	    	if(dataType.equals("3")){
	    		value_begin = StrSqlUtils.chgStrToDbDt(value_begin);
	    	}else {
	    	    value_begin =DateUtils.FormatDate(StrSqlUtils.chgStrToDt(value_begin),"yyyyMMdd");
	    	}
	   	    voMap.put(key_begin, value_begin);
	   	 } else
	   	 {
	   		 voMap.put(key_begin,"");
	   	 }
	    //处理截止日期
	    if(StringUtils.isNotBlank(value_end)){
	    	// Converted the same way as the begin value but independently, so one bound can be
	    	// empty while the other is set.
	    	if(dataType.equals("3")){
	    		value_end = StrSqlUtils.chgStrToDbDt(value_end);
	    	} else {
	    	    value_end =DateUtils.FormatDate(StrSqlUtils.chgStrToDt(value_end),"yyyyMMdd");
	    	}
	   	    voMap.put(key_end,value_end);
	   	 } else
	   	 {
	   		 voMap.put(key_end,"");
	   	 }
		
		return voMap;
	}
	

}
