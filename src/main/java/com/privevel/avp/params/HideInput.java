package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.util.HtmlUtils;

/**
 * 文本输入框
 * 隐藏类型
 */
public class HideInput extends DefaultInput {
	private String inputName = "parm_111";

	/**
	 * 取得InputVal的类名
	 * @return    InputVal的类名
	 */
	public String getInputName(){
		return this.inputName;
	}

	/**
	 * 取得输入框的html
	 * @param request      http请求信息
     * @param avp_in_parm  avp_in_parm的bean
     * @return List        返回隐藏输入框的List
     */
	public ArrayList getInputHtml(HttpServletRequest request,Avp_in_parm avp_in_parm,HashMap inputVoMap){
	    ArrayList inputList = new ArrayList();
// 1. 提取控件参数
		StringBuffer sb = new StringBuffer(128);
		String name = avp_in_parm.getSysinparmcd(); // 为标签名称
		String value = getStringValFromMap(inputVoMap,name); // 标签的值

// 2. 输出控件的html
		sb.append(" <input type='hidden'");
		sb.append(getInputStyle(avp_in_parm));		
		sb.append(" name='").append(name).append("'");
		sb.append(" value='").append(HtmlUtils.htmlEscape(value)).append("'");
		sb.append(" />");
		inputList.add(sb.toString());

		return inputList;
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
		String value = getValFromReq(request, parmCd, dataType);
		voMap.put(parmCd, value);
		return voMap;
	}
}
