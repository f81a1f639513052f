/*
 * Reads a single date parameter for the type reported as "parm_143", overriding only the input
 * name and how the submitted value is converted.
 */
package com.privevel.avp.params;

import com.privevel.common.db.common.StrSqlUtils;
import com.privevel.common.util.DateUtils;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;

/***
 * 类 名 称 : SpecialDateInput
 * 类 描 述 :输入项 - 特殊日期input 
 */

public class SpecialDateInput extends DateInput {
	private  String inputName = "parm_143";
	@Override
	public  String getInputName(){
		return inputName;
   }
	@Override
	public  HashMap getInputVal(HttpServletRequest request ,String parmCd,String dataType){
		HashMap voMap = new HashMap();
		String value=request.getParameter(parmCd);
		if(StringUtils.isBlank(value)){
			voMap.put(parmCd,"");
		} else {
			// Type "3" uses chgStrToDbDt. Any other type is parsed by chgStrToDt and reformatted
			// as eight digits in yyyyMMdd form.
			if(dataType.equals("3")){
				value = StrSqlUtils.chgStrToDbDt(value);
			}else {
				value =DateUtils.FormatDate(StrSqlUtils.chgStrToDt(value),"yyyyMMdd");
			}
			voMap.put(parmCd,value);
		}
		return voMap;
	}

}
