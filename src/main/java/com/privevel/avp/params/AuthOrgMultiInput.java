/*
 * Renders a unit multi-select parameter as three controls (a hidden value field, a read-only
 * display field and a locate button that opens a checkbox popup) and reads the submitted value
 * back as a parenthesised IN list. The hidden value and its display text travel as a pair: the
 * parameter code and the same code plus "_disp". getInputHtml strips quotes and parentheses from
 * the saved value, so a stored "('01','02')" is shown as 01,02. getInputVal rebuilds the
 * parenthesised form from that comma-separated text.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;
import com.privevel.common.AuthBean;
import com.privevel.common.db.common.EnvirVar;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.util.HtmlUtils;

/**
 * 参数的输入类型控件：单位多选
 * 
 */
public class AuthOrgMultiInput extends DefaultInput{
	private String inputName="parm_195";//输入控件代码
	/**
	 * Injected by Spring, so the instance must come from the container; otherwise evBean stays
	 * null and getInputHtml fails where it reads ROOT_PATH.
	 */
	@Autowired
	private EnvirVar evBean;
	
	/**
	 * 单位多选 获取参数html输入控件
	 * 
	 * @param request 页面请求对象
	 * @param avp_in_parm 参数基本信息
	 * @param inputVoMap 保存页面参数习惯值的Map
	 * @return java.util.ArrayList 页面参数标签列表，用于返回页面输入框
	 */
	public ArrayList getInputHtml(HttpServletRequest request, Avp_in_parm avp_in_parm, HashMap inputVoMap) {
		ArrayList inputList = new ArrayList();
		StringBuffer sb = new StringBuffer(128);
		String name = avp_in_parm.getSysinparmcd();
		String tmpValue= getStringValFromMap(inputVoMap, name); //参数值的标识
		String disp_name=name+"_disp";
		String disp_value= getStringValFromMap(inputVoMap, disp_name); //参数显示值的标识
		String localset=name+","+disp_name; //参数标识和显示值的标识
		
		/**
		 * 获取session中的登录人信息
		 */
		String value = "";
		HttpSession session=request.getSession();
		// The session must hold an "authBean" attribute; if it does not, authBean is null and the
		// next line throws.
		AuthBean authBean=(AuthBean)session.getAttribute("authBean"); //当前登录人信息
		// This changes the caller's avp_in_parm, and it must run before getLabelHtml, which
		// receives the same object, so the label matches the current user's check flag.
		if(authBean.getAuthToken().isCheckOrgAuth()){ 
			avp_in_parm.setIsness("1"); //必填项
		}else{
			avp_in_parm.setIsness("0");
		}
		
		//构建参数的输入标签
		sb.append(getLabelHtml(avp_in_parm)); //参数名称的输入标签
		sb.append("<td align='left' nowrap='nowrap'>");
		
		if (!StringUtils.isBlank(tmpValue)){
			// Turns the stored IN list back into plain comma-separated text, e.g. "('01','02')"
			// becomes "01,02", and "(3,5)" becomes "3,5".
			value = StringUtils.remove(StringUtils.remove(StringUtils.remove(tmpValue, '\''), '('), ')');
		}
		
		sb.append(" <input type='hidden' name='").append(name).append("'");
		sb.append(" value='").append(value).append("'>");
		sb.append(" <input type='text' name='").append(disp_name).append("'");
		sb.append(getInputStyle(avp_in_parm));
		sb.append(" value='").append(HtmlUtils.htmlEscape(disp_value)).append("' readonly >");
		
		sb.append(" <input type='button'  value='").append("定 位").append("'");
		sb.append(" id='bt").append(name).append("' ");

        // The arguments are, in order: root path, locate config name, selection mode, form, the
        // target field names, and a condition string.
        sb.append(" onClick=\" locate_pop_window(");
        sb.append("'").append(evBean.getROOT_PATH()).append("'"); //项目名称
        sb.append(",'").append("t00_organLocation").append("'"); //定位方法配置表jname
        sb.append(",'").append("checkbox'");
        sb.append(",'").append("forms[0]'");  //表单名称
        // localset names both fields, e.g. "org,org_disp".
        sb.append(",'").append(localset).append("'");   //向页面返回的值
        if (authBean.getAuthToken().isCheckOrgAuth()){ //需校验机构权限时按当前用户组限定单位
        	 // The Java "\\'" writes \' into the onClick text, so the quote does not end the
        	 // surrounding JavaScript string; for group G1 the condition reads groupkey = \'G1\'.
        	 sb.append(",'").append("organkey in (select distinct organkey from t00_group_organ where groupkey = \\'").append(authBean.getAuthToken().getCurrGroupkey()) ;        	
             sb.append("\\')");  //定位条件
             sb.append("');\"/>");    
        }else{
        	// Without the org check, the condition argument is an empty string.
        	sb.append(",'');\"/>");  
        }
      	       
		sb.append("</td>");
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
	 * 单位多选 获取参数输入值
	 * 
	 * @param request 页面请求对象
	 * @param parmCd 输入控件名称（参数标识）
	 * @param dataType 参数数据格式
	 * @return HashMap key为输入控件名称、value为输入值 的值对象
	 */
	public HashMap getInputVal(HttpServletRequest request, String parmCd, String dataType){
		HashMap voMap=new HashMap();
		String value=StringUtils.trimToEmpty(request.getParameter(parmCd));//参数值
		String tmpStr ="";
		String dis_key = parmCd+"_disp";//显示值的输入控件名称
		String dis_value=StringUtils.trimToEmpty(request.getParameter(dis_key));//获取显示值
		
		//多选时进行字符串拼接的操作
		// 间隔符是逗号，查询字段是非数据型，查询值加上单引号和()
		// 间隔符是逗号，查询字段是数据型，查询值加上()
		if (!StringUtils.isEmpty(value)){
			// Empty tokens are kept, so "a,,b" gives ["a","","b"]; dataType must not be null,
			// since equals is called on it.
			String[] items = StringUtils.splitPreserveAllTokens(value, ",");
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < items.length; i++){
				// For dataType "1" every token, empty ones included, is quoted with single quotes
				// doubled: "a,,b" becomes 'a','','b'.
				if (dataType.equals("1")){
					if (buf.length() > 0){
						buf.append(",");
					}
					buf.append("'").append(StringEscapeUtils.escapeSql(items[i])).append("'");
				}else{
					String item = StringUtils.trim(items[i]);
					// Other types keep only trimmed tokens that parse as numbers, e.g. "1, x,3"
					// gives 1,3.
					if (NumberUtils.isNumber(item)){
						if (buf.length() > 0){
							buf.append(",");
						}
						buf.append(item);
					}
				}
			}
			// If no token survives, tmpStr stays "" rather than becoming "()".
			if (buf.length() > 0){
				tmpStr = "(" + buf.toString() + ")";
			}
		}
		
		// Both keys are always put, even when empty.
		voMap.put(parmCd,tmpStr);
		voMap.put(dis_key,dis_value);
		return voMap;
	}
}
