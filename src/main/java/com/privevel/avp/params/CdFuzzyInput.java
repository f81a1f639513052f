/*
 * Renders a fuzzy code parameter as three controls (a hidden code field, a read-only display field
 * and a single-choice locate button) and returns the code with a trailing % wildcard. The popup
 * config and its condition depend on the first letter of the target code: "E" uses a per-code
 * config with no condition, "T" uses the dictionary locator filtered by disctype, and anything
 * else uses the SQL locator filtered by jname. getInputHtml undoes what getInputVal adds, so a
 * stored "'A01%'" is shown as A01.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;
import com.privevel.common.db.common.EnvirVar;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.util.HtmlUtils;

/**
 * 参数的输入类型控件：模糊编码
 * 
 */
public class CdFuzzyInput extends DefaultInput{
	private String inputName="parm_360";
	@Autowired
	private EnvirVar evBean;
	
	/**
	 * 模糊编码 获取参数html输入控件
	 * 
	 * @param request 页面请求对象
	 * @param avp_in_parm 参数基本信息
	 * @param inputVoMap 保存页面参数习惯值的Map
	 * @return java.util.ArrayList 页面参数标签列表，用于返回页面输入框
	 */
	public ArrayList getInputHtml(HttpServletRequest request, Avp_in_parm avp_in_parm, HashMap inputVoMap) {
		ArrayList inputList = new ArrayList();
		StringBuffer sb = new StringBuffer(128);
		String name = avp_in_parm.getSysinparmcd();//参数名称
		// Quotes are removed first, then the next step drops the last character, which it takes to
		// be the % that getInputVal appended.
		String value = StringUtils.remove(getStringValFromMap(inputVoMap, name),"'");//参数值
		
		//删除多余的‘%’（通配符）
		if(!StringUtils.isBlank(value)){
			value = value.substring(0, value.length()-1);
		}

		String disp_name=name+"_disp"; //参数显示值的输入控件名称
		String disp_value= getStringValFromMap(inputVoMap, disp_name); //参数的显示值
		String localset=name+","+disp_name;//向页面返回的输入控件值
		String locate_name="t00_jcs_SqlLocation";//定位名称
		String locate_cond="jname"; //定位条件
		// The "T" and "E" prefixes cannot both match, so the E branches below never conflict with
		// these settings.
		if (avp_in_parm.getTargetcde().startsWith("T")){//判断是否为字典代码
			locate_name="t00_dictLocation";
			locate_cond="disctype";
		}
		
		//构建参数的输入标签
		sb.append(getLabelHtml(avp_in_parm));
		sb.append("<td align='left' nowrap='nowrap'>");

		sb.append(" <input type='hidden' name='").append(name).append("'");
		sb.append(getInputStyle(avp_in_parm));
		sb.append(" value='").append(value).append("'>");
		
		sb.append(" <input type='text' name='").append(disp_name).append("'");
		sb.append(" value='").append(HtmlUtils.htmlEscape(disp_value)).append("' readonly >");
		
		sb.append(" <input type='button'  value='").append("单 选").append("'");
		sb.append(" id='bt").append(name).append("' ");

        sb.append(" onClick=\"locate_pop_window(");
        sb.append("'").append(evBean.getROOT_PATH()).append("'");
        /**
         * 判断是否为固定编码（以E开头）
         */
        if (avp_in_parm.getTargetcde().startsWith("E")){ //固定编码 
        	// A fixed code gets its own config, e.g. target "E12" gives "E12loc".
        	sb.append(",'").append(avp_in_parm.getTargetcde()+"loc").append("'");//定位方法配置表jname
        }else{ //非固定编码
	        sb.append(",'").append(locate_name).append("'");//定位方法配置表jname
        }
        sb.append(",'radio'");
        sb.append(",'forms[0]'"); //表单名称
        sb.append(",'").append(localset).append("'");
        if (avp_in_parm.getTargetcde().startsWith("E")){ //固定编码 
        	sb.append(",'").append("");//定位条件
        }else{ //非固定编码
        	// For target "T05" this writes disctype=\'T05\', where \' keeps the quote inside the
        	// JavaScript string.
        	sb.append(",'").append(locate_cond).append("=\\'").append(avp_in_parm.getTargetcde()).append("\\'");//定位方法的定位条件
        }
        sb.append("');\"/>");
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
	 * 模糊编码 获取参数输入值
	 * 
	 * @param request 页面请求对象
	 * @param parmCd 输入控件名称（参数标识）
	 * @param dataType 参数数据格式
	 * @return HashMap key为输入控件名称、value为输入值 的值对象
	 */
	public HashMap getInputVal(HttpServletRequest request, String parmCd, String dataType){
		HashMap voMap=new HashMap();
		String value=getValFromReq(request, parmCd, dataType);//参数值
		String dis_key=parmCd+"_disp";//显示值的输入控件名称
		String dis_value=StringUtils.trimToEmpty(request.getParameter(dis_key));//参数的显示值
		
		//模糊输入方法
		if(value.equals("")){
			voMap.put(parmCd,value);
		}else{
			// Only a non-empty value gets the wildcard, e.g. "A01" becomes "A01%"; an empty value
			// stays "", so no filter is applied.
			voMap.put(parmCd, value+"%");
		}
		
		// The display text is stored without a wildcard.
		voMap.put(dis_key,dis_value);
		return voMap;
	}
}
