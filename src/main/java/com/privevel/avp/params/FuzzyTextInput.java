/*
 * Renders a partial-match text box for one parameter and reads its value back for a LIKE-style
 * match. getInputVal trims the submitted value and, when it is not empty, wraps it as %value%.
 * getInputHtml receives that stored form and strips its first and last characters before escaping
 * and redisplaying it, so the box shows what the user typed, followed by the (模糊输入) hint.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.util.HtmlUtils;

/**
 * 文本输入框
 * 模糊输入方式
 */
public class FuzzyTextInput extends DefaultInput {
	/**
	 * Returned by getInputName.
	 */
	private String inputName = "parm_120";

	/**
	 * 取得输入框的html
	 * @param request      http请求信息
     * @param avp_in_parm  avp_in_parm的bean
     * @return List        返回模糊输入框的List
     */
	public ArrayList getInputHtml(HttpServletRequest request,Avp_in_parm avp_in_parm,HashMap inputVoMap){
	    ArrayList inputList = new ArrayList();

// 1. 提取控件参数
		StringBuffer sb = new StringBuffer(128);
		String name = avp_in_parm.getSysinparmcd(); // 为标签名称
		String value =  getStringValFromMap(inputVoMap,name); // 标签的值
		// 去掉首尾的%
		if (!StringUtils.isBlank(value)) {
			// Removes the first and last character, which are the % signs added by getInputVal;
			// for example, %abc% is shown as abc.
			value = value.substring(1,value.length()-1);
		}
		
// 2. 输出控件的html
		sb.append(getLabelHtml(avp_in_parm));
		sb.append("<td align='left' nowrap='nowrap'>");
		sb.append(" <input type='text'");
		sb.append(getInputStyle(avp_in_parm));
		sb.append(" name='").append(name).append("'");
		sb.append(" value='").append(HtmlUtils.htmlEscape(value)).append("'");
		sb.append(" />(模糊输入)");
		sb.append(" </td>");
		inputList.add(sb.toString());

		return inputList;
	}
	/**
	 * 取得InputVal的类名
	 * @return InputVal的类名
	 */
	public String getInputName(){
		return this.inputName;
	}

	/**
	 * 从request中取得参数值
	 * @param request    http请求信息
     * @param parmCd     接口的参数
     * @param dataType   参数的数据类型
     * @return HashMap
	 */
	public HashMap getInputVal(HttpServletRequest request,String parmCd,String dataType){
		HashMap voMap = new HashMap();
		// 提取参数
		String value = StringUtils.trimToEmpty(request.getParameter(parmCd));

		// An empty input stays empty rather than becoming %%, which would match everything.
		if (value.equals("")) {
			voMap.put(parmCd, value);
		} else {
			voMap.put(parmCd, "%" + value + "%");
		}
		return voMap;
	}
}
