/*
 * Renders a text box with a jQuery UI autocomplete list, plus a hidden field for the chosen code.
 * The options come from cdMap and are written into the page as a JSON variable named after the
 * parameter code. Picking an option puts its value into the text box and its key into the hidden
 * field. getInputVal reads the hidden field and the "_disp" text field back under the same two
 * names.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.util.HtmlUtils;

/**
 * 参数的输入类型控件：文本带模糊选项
 * 
 */
public class AutoCompleteInput extends DefaultInput{
	private String inputName="parm_370";
	
	/**
	 * 文本带模糊选项 获取参数html输入控件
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
		String dispName = name+"_disp"; //参数标识_显示值
		
		HashMap cdMap = cm.getMapFromCache(avp_in_parm.getTargetcde());//获取对应编码的内存数据
		String value = getStringValFromMap(inputVoMap, name); //参数值标识
		String dispValue =getStringValFromMap(inputVoMap, dispName);//参数值显示的用户码值
	
		//生成参数的输入标签
		sb.append(getLabelHtml(avp_in_parm));
		sb.append(" <td align='left' nowrap='nowrap'>");
		
		//生成用于保存编码的隐藏域
		sb.append("\n<input type='hidden' id='").append(name).append("' name='").append(name).append("'").append(" value='").append(HtmlUtils.htmlEscape(value)).append("' ").append(getInputStyle(avp_in_parm)).append("/>");
		//生成用于显示的标签
		sb.append("\n<input type='text' id='").append(dispName).append("' name='").append(dispName).append("'").append(" value='").append(HtmlUtils.htmlEscape(dispValue)).append("' ").append("/>");
		// noConflict gives $ back to other libraries, so the script calls jQuery by name. The JSON
		// is assigned to a variable named after the parameter code, so the code must be a valid
		// JavaScript identifier.
		sb.append("\n<script> jQuery.noConflict();\n jQuery(document).ready(function(){var ").append(name).append("=").append(convertMapToJson(cdMap)).append(";");

		sb.append("jQuery(\"#").append(dispName).append("\").autocomplete({").append("minLength:0,").append("source:").append(name).append(",");//最小长度为0，不输入时也显示全部选项
		// Highlighting an item with the keyboard copies its value into the text box; returning
		// false stops the widget from writing its own default text.
		sb.append("focus:function(event, ui){jQuery(\"#").append(dispName).append("\").val(ui.item.value);return false;},");
		// The script reads item.key and item.value, so each element that convertMapToJson produces
		// must carry both fields.
		sb.append("select:function(event, ui){").append("jQuery(\"#").append(dispName).append("\").val(ui.item.value);").append("jQuery(\"#").append(name).append("\").val( ui.item.key);return false;}");//选中时显示值写入文本框，编码写入隐藏域
		sb.append("});");

		//自定义下拉选项的渲染
		sb.append("jQuery(\"#").append(dispName).append("\").data(\"autocomplete\")._renderItem=function(ul,item){return jQuery(\"<li></li>\").data(\"item.autocomplete\",item).append(\"<a>\"+item.value+\"</a>\").appendTo(ul);};");

		// Closes the document-ready callback, so the autocomplete is wired only after both inputs
		// exist in the page.
		sb.append("});");
		sb.append("</script>");

		sb.append("\n</td>");
		inputList.add(sb.toString());
		return inputList;
	}

	/**
	 * 文本带模糊选项 获取参数输入值
	 * 
	 * @param request 页面请求对象
	 * @param parmCd 输入控件名称（参数标识）
	 * @param dataType 参数数据格式
	 * @return HashMap key为输入控件名称、value为输入值 的值对象
	 */
	public HashMap getInputVal(HttpServletRequest request, String parmCd, String dataType) throws Exception{
		HashMap inputValMap=new HashMap();
		
		// The hidden code and the display text both go through getValFromReq with the same
		// dataType.
		inputValMap.put(parmCd, getValFromReq(request, parmCd, dataType));
		inputValMap.put(parmCd+"_disp", getValFromReq(request,parmCd+"_disp", dataType));

		return inputValMap;
	}
	
	/**
	 * 获取输入框名称
	 * 
	 * @return  String 返回输入控件类型编码
	 */
	public String getInputName(){
		return this.inputName;
	}
}
