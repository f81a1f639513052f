package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.util.HtmlUtils;

/**
 * 参数的输入类型控件：文本模糊前
 * 
 */
public class BeforeFuzzyTextInput extends DefaultInput{
	private String inputName="parm_122";
	
	/**
	 * 文本模糊前 获取参数 html输入控件
	 * 
	 * @param request 页面请求对象
	 * @param avp_in_parm 参数基本信息
	 * @param inputVoMap 保存页面参数习惯值的Map
	 * @return java.util.ArrayList 页面参数标签列表，用于返回页面输入框
	 */
	public ArrayList getInputHtml(HttpServletRequest request, Avp_in_parm avp_in_parm, HashMap inputVoMap) {
		ArrayList inputList = new ArrayList();
		StringBuffer sb = new StringBuffer(128);
		String name = avp_in_parm.getSysinparmcd(); //参数标识
		String value = getStringValFromMap(inputVoMap, name);//参数值
		
		//删除多余的%（通配符）
		if(!StringUtils.isBlank(value)){
			value = value.substring(1);
		}
		
		//生成参数的输入标签
		sb.append(getLabelHtml(avp_in_parm));
		sb.append("<td align='left' nowrap='nowrap'>");
		
		sb.append(" <input type='text'");
		sb.append(getInputStyle(avp_in_parm));
		sb.append(" name='").append(name).append("'");
		sb.append(" value='").append(HtmlUtils.htmlEscape(value)).append("'");
		sb.append(" />(前模糊输入)");
	
		sb.append(" </td>");
		inputList.add(sb.toString());
		return inputList;
	}

	/**
	 * 获取输入框名称
	 * 
	 * @return  String 返回输入控件类型编码
	 */
	public String getInputName(){
		return this.inputName;
	}

	/**
	 * 文本模糊前 获取参数输入值
	 * 
	 * @param request 页面请求对象
	 * @param parmCd 输入控件名称（参数标识）
	 * @param dataType 参数数据格式
	 * @return HashMap key为输入控件名称、value为输入值 的值对象
	 */
	public HashMap getInputVal(HttpServletRequest request, String parmCd, String dataType){
		HashMap voMap=new HashMap();
		String value=StringUtils.trimToEmpty(request.getParameter(parmCd));//参数值
		
		//模糊输入方法
		if(value.equals("")){
			voMap.put(parmCd,value);
		}else{
			voMap.put(parmCd,"%"+value);
		}

		return voMap;
	}
}
