package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

/**
 * 输入控件接口：生成输入界面的html并从request中提取入参的值
 */
public interface I_InputHtml {
	/**
	 * 取得InputVal的类名
	 * @return    InputVal的类名
	 */
	public String getInputName();

	/**
	 * 取得输入界面的字符串
	 * @param request        请求
	 * @param avp_in_parm    入参的配置
	 * @param inputVoMap     入参值
	 * @return               输入界面字符串的集
	 */
	public ArrayList getInputHtml(HttpServletRequest request,Avp_in_parm avp_in_parm,HashMap inputVoMap);

	/**
	 * 取得从request中提取入参的值
	 * @param request    请求
	 * @param parmCd     入参的参数名称
	 * @param dataType   入参的数据类型
	 */
	public HashMap getInputVal(HttpServletRequest request,String parmCd,String dataType) throws Exception;
	
	/**
	 * 校验入参的值
	 * @param request        请求
	 * @param avp_in_parm    入参的配置
	 */
	public void validateInputVal(HttpServletRequest request,Avp_in_parm avp_in_parm) throws Exception;
}
