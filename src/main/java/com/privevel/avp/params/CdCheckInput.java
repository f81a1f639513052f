package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.ArrayUtils;

/**
 * 参数的输入类型控件：多选代码
 * 
 */
public class CdCheckInput extends DefaultInput{
	private String inputName="parm_320";
	
	/**
	 * 多选代码 获取参数html输入控件
	 * 
	 * @param request 页面请求对象
	 * @param avp_in_parm 参数基本信息
	 * @param inputVoMap 保存页面参数习惯值的Map
	 * @return java.util.ArrayList 页面参数标签列表，用于返回页面输入框
	 */
	public ArrayList getInputHtml(HttpServletRequest request, Avp_in_parm avp_in_parm, HashMap inputVoMap) {
		ArrayList inputList = new ArrayList();
		StringBuffer sb = new StringBuffer(128);
		//获取参数名与值
		String name = avp_in_parm.getSysinparmcd();//参数名称
		String values[] = getArrayFromStr(getStringValFromMap(inputVoMap, name));//参数值
		
		HashMap cdMap = cm.getMapFromCache(avp_in_parm.getTargetcde());//获取参数对应的数据值
		boolean isChk=false;
		
		//构建参数的输入标签
		sb.append(getLabelHtml(avp_in_parm)); //多选代码参数对应label标签
		sb.append(" <td align='left' nowrap='nowrap'>");
		
		Iterator iter=cdMap.keySet().iterator();
		while(iter.hasNext()){
			String key=(String)iter.next();
			sb.append(" <input type='checkbox' name='").append(name).append("'");
			sb.append(" value='").append(key).append("'");
			
			if(ArrayUtils.contains(values, key)){
				sb.append(" checked ");
			}
			
			if(!isChk){
				isChk=true;
				sb.append(getInputStyle(avp_in_parm));
			}
			
			sb.append(" >");
			sb.append((String)cdMap.get(key)).append("&nbsp;");
		}
		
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
	 * 多选代码 获取参数输入值
	 * 
	 * @param request 页面请求对象
	 * @param parmCd 输入控件名称（参数标识）
	 * @param dataType 参数数据格式
	 * @return HashMap key为输入控件名称、value为输入值 的值对象
	 */
	public HashMap getInputVal(HttpServletRequest request, String parmCd, String dataType){
		HashMap voMap=new HashMap();
		String value=null;
		String values[]=request.getParameterValues(parmCd);

		//多选时按参数数据格式将选中值拼接为字符串
		value = getStrFromArray(values, dataType);
		
		voMap.put(parmCd,value);
		return voMap;
	}
}
