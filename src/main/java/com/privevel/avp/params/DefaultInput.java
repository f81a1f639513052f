/*
 * Provides the shared helpers that input controls use to render one parameter as HTML table cells
 * and to read its submitted value back. Subclasses combine getLabelHtml with getInputStyle or
 * getListInputStyle, which turn the Avp_in_parm settings (length limits, the isness required flag,
 * warning text, display width) into a label cell and input attributes. They then read values
 * through getValFromReq. getStrFromArray and getArrayFromStr convert between a value array and a
 * parenthesized, comma-separated string, and convertMapToJson turns a code-to-name map into JSON.
 * The CatchManager field is the only instance state, set through setCm.
 */
package com.privevel.avp.params;

import com.google.gson.Gson;
import com.privevel.avp.common.Avp_in_parm;
import com.privevel.common.AuthBean;
import com.privevel.common.Authorization;
import com.privevel.common.db.common.I_SqlSingDef;
import com.privevel.common.jcs.CatchManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.util.HtmlUtils;

/**
 * 输入控件的基类，提供生成html和取参数值的公共方法
 */
public abstract class DefaultInput implements I_InputHtml,I_SqlSingDef {
	/**
	 * Held for subclasses and injected through setCm; it stays null until that setter is called.
	 */
	protected CatchManager cm = null;
	/**
	 * 取HashMap中的参数值
	 * @param inPutMap  参数
	 * @param key       Hashmap的key值
	 * @return          去掉单引号后的参数值
	 */
	protected String getStringValFromMap(HashMap inPutMap,String key){
		String rslt = "";

		// A null map or a missing key both yield an empty string, so callers can append the result
		// without null checks.
		if( inPutMap == null) return rslt;
		
		Object tmpObj = inPutMap.get(key);
		if( tmpObj != null){
			// Every single quote is removed, so a stored value such as 'abc' comes back as abc.
			rslt = StringUtils.remove(tmpObj.toString(), "'");
		}
		return rslt == null ? "" : rslt;
	}
	/**
	 * 取http提交的参数
	 * @param request   http请求
	 * @param key       参数名称
	 * @return          参数值
	 */
	protected String getValFromReq(HttpServletRequest request,String key,String dataType){
		// A missing parameter becomes an empty string, and surrounding whitespace is trimmed.
		String value = StringUtils.trimToEmpty(request.getParameter(key));
		return value;
	}
	/**
	 * 取Label的html
	 * @param avp_in_parm  avp_in_parm的bean
	 * @return             Label的html
	 */
	protected String getLabelHtml(Avp_in_parm avp_in_parm){
		StringBuffer sb = new StringBuffer(128);
		int min_len = 0;
		if (avp_in_parm.getMinlen()!=null) {
			min_len = avp_in_parm.getMinlen().intValue();
		}
		sb.append(" <td align='right' nowrap='nowrap' width='15%'>");
		// A field is marked required with a red asterisk when isness is "1" or a positive minimum
		// length is configured, the same two conditions that produce a min_len attribute in the
		// style helpers.
		if (avp_in_parm.getIsness().equals("1") || min_len > 0) {
			sb.append("<font color='#FF0000'>*</font>");
		}
		sb.append(avp_in_parm.getDispname()).append("：");
		sb.append("</td>");
		return sb.toString();
	}
	/**
	 * 取输入框标签的html
	 * @param avp_in_parm  avp_in_parm的bean
	 * @return             输入框标签的html
	 */
	protected String getInputStyle(Avp_in_parm avp_in_parm) {
		int len = 0;
		boolean isChk = false;
		Integer displen_Integer = avp_in_parm.getDisplen();
		Integer maxLen_Integer = avp_in_parm.getMaxlen();
		Integer minLen_Integer = avp_in_parm.getMinlen();
		int displen = displen_Integer == null ? 0 : displen_Integer.intValue();
		StringBuffer sb = new StringBuffer(256);
		len = maxLen_Integer == null ? 0 : maxLen_Integer.intValue();
		if (len > 0) {
			sb.append(" max_len='").append(len).append("'");
			isChk = true;
		}
		len = minLen_Integer == null ? 0 : minLen_Integer.intValue();
		if (len > 0) {
			sb.append(" min_len='").append(len).append("'");
			isChk = true;
		} else if(avp_in_parm.getIsness().equals("1")) {
			sb.append(" min_len='1'");
			isChk = true;
		}
		String warning = avp_in_parm.getWarning();
		// The default warning is used only when some length check was emitted and no warning is
		// configured; for example, maxlen 10, minlen null, isness "1" and displen 0 give
		// max_len='10' min_len='1' warning ='请输入正确的参数值' size='20'.
		if (isChk && StringUtils.isBlank(warning)) {
			warning = "请输入正确的参数值";
		}
		sb.append(" warning ='").append(warning).append("'");
		if (displen <= 0) {
			displen = 20;
		}
		sb.append(" size='").append(displen).append("'");
		return sb.toString();
	}

	/**
	 * 取列表输入框标签的html
	 * @param avp_in_parm  avp_in_parm的bean
	 * @return             输入框标签的html
	 */
	protected String getListInputStyle(Avp_in_parm avp_in_parm) {
		int len = 0;
		boolean isChk = false;
		Integer displen_Integer = avp_in_parm.getDisplen();
		Integer maxLen_Integer = avp_in_parm.getMaxlen();
		Integer minLen_Integer = avp_in_parm.getMinlen();
		int displen = displen_Integer == null ? 0 : displen_Integer.intValue();
		StringBuffer sb = new StringBuffer(256);
		len = maxLen_Integer == null ? 0 : maxLen_Integer.intValue();
		if (len > 0) {
			sb.append(" max_len='").append(len).append("'");
			isChk = true;
		}
		len = minLen_Integer == null ? 0 : minLen_Integer.intValue();
		if (len > 0) {
			sb.append(" min_len='").append(len).append("'");
			isChk = true;
		} else if(avp_in_parm.getIsness().equals("1")) {
			sb.append(" min_len='1'");
			isChk = true;
		}
		String warning = avp_in_parm.getWarning();
		if (isChk && StringUtils.isBlank(warning)) {
			warning = "请输入正确的参数值";
		}
		sb.append(" warning ='").append(warning).append("'");
		// Unlike getInputStyle, only zero falls back to a default here (16). The width is then
		// widened by 4 ex, so the default renders as width:20ex.
		if (displen == 0) {
			displen = 16;
		}
		sb.append(" style='{width:").append(displen + 4).append("ex}'");
		return sb.toString();
	}

	/**
	 * 取定位功能输入框控件
	 * @param avp_in_parm  avp_in_parm的bean
	 * @param name         代码控件name值
	 * @param value        代码控件默认值
	 * @param disp_name    显示控件name值
	 * @param disp_value   显示控件默认值
	 * @return             定位功能输入框控件
	 */
	protected String getLocateInputHtml(Avp_in_parm avp_in_parm,String name, String value, String disp_name, String disp_value){
		StringBuffer sb = new StringBuffer(256);
		Integer displen_Integer = avp_in_parm.getDisplen();
		Integer maxLen_Integer = avp_in_parm.getMaxlen();
		Integer minLen_Integer = avp_in_parm.getMinlen();
		boolean isChk = false;
		int len = 0;
		// A null or non-positive display length becomes 20.
		int displen = displen_Integer == null ? 20 : (displen_Integer.intValue() <= 0 ? 20 : displen_Integer.intValue());
		//keyvisible为1时显示代码输入框，否则隐藏
		if("1".equals(avp_in_parm.getKeyvisible())) {
			sb.append(" <input type='text' name='");
		} else {
			sb.append(" <input type='hidden' name='");
		}
		// The code field is 9 wider than the display field, so the default gives size 29 for the
		// code field and 20 for the display field.
		sb.append(name).append("' size = '").append((displen + 9)).append("'");
		len = maxLen_Integer == null ? 0 : maxLen_Integer.intValue();
		if (len > 0) {
			sb.append(" max_len='").append(len).append("'");
			isChk = true;
		}
		len = minLen_Integer == null ? 0 : minLen_Integer.intValue();
		if (len > 0) {
			sb.append(" min_len='").append(len).append("'");
			isChk = true;
		} else if(avp_in_parm.getIsness().equals("1")) {
			sb.append(" min_len='1'");
			isChk = true;
		}
		String warning = avp_in_parm.getWarning();
		if (isChk && StringUtils.isBlank(warning)) {
			warning = "请输入正确的参数值";
		}
		sb.append(" warning ='").append(warning).append("'");
		sb.append(" value='").append(value).append("'>");
		// The line break appears only when the code field is visible, placing the read-only name
		// field below it.
		if("1".equals(avp_in_parm.getKeyvisible())) {
			sb.append("<br>");
		}
		sb.append("<input type='text' name='").append(disp_name).append("' size = '").append(displen).append("'");
		// Only the display value is HTML-escaped; the code value above is written as given.
		sb.append(" value='").append(HtmlUtils.htmlEscape(disp_value)).append("' readonly >");
		return sb.toString();
	}
	/**
	 * 将一个数组转成字符串，字符串的对象用括号括上
	 * @param inStrs
	 * @return  返回整个字符串
	 */
	protected String getStrFromArray(String[] inStrs,String chgType){
        boolean isFirst = true;
		StringBuffer sb = new StringBuffer(256);
		if(inStrs == null){
			return null;
		}
		// Blank entries are skipped; for example, ["a","","b"] with chgType "1" gives ('a','b'),
		// and with any other chgType gives (a,b).
		for(int i=0; i< inStrs.length;i++){
			if(StringUtils.isBlank(inStrs[i])) continue;
			if(isFirst){
				isFirst = false;
				sb.append("(");
			}else{
				sb.append(",");
			}
			
			if(chgType.equals("1")){
				sb.append("'").append(inStrs[i]).append("'");
			}else{
				sb.append(inStrs[i]);
			}
		}
		sb.append(")");
		// If every entry was blank, isFirst is still true and null is returned instead of a lone
		// ")".
		return isFirst ? null : sb.toString();
	}
	/**
	 * 字符串还原到一个数组
	 * @param inStr
	 * @return  返回数组
	 */
	protected String[] getArrayFromStr(String inStr){
        String[] result = null;
        String tmpStr   = "";

        if(StringUtils.isEmpty(inStr)) return result;

        // Parentheses are removed only from strings longer than two characters; shorter input, or
        // input that becomes empty after removal, is split as given.
        if(inStr.length() > 2){
        	tmpStr = StringUtils.remove(StringUtils.remove(inStr,'('),')');
        }
        if( StringUtils.isEmpty( tmpStr ) ){
        	tmpStr = inStr;
        }
        // Quotes are then removed and the text is split on commas, so ('a','b') becomes ["a","b"],
        // the reverse of getStrFromArray.
        result = StringUtils.split(StringUtils.remove(tmpStr, '\''),',');

        return result;
	}
	public CatchManager getCm() {
		return cm;
	}

	public void setCm(CatchManager cm) {
		this.cm = cm;
	}
	
	/**
	 * 取得Authorization对象
	 * @param request
	 * @return
	 */
	protected Authorization getAuthorization(HttpServletRequest request) {
		HttpSession session = request.getSession();
		AuthBean authBean   = (AuthBean) session.getAttribute("authBean");
		// Requires an authBean attribute in the session; the token is taken from it.
		return authBean.getAuthToken();
	}

	/**
	 * Does nothing by default, so any value is accepted unless a subclass overrides this method.
	 */
	public void validateInputVal(HttpServletRequest request, Avp_in_parm avp_in_parm)
			throws Exception {}

	/**
	 * 将map集合转换位对象的json数据结构
	 * @param map
	 * @return
	 */
	protected String convertMapToJson(Map<String,String> map) {
		if(map != null && !map.isEmpty()) {
			List<Map<String,String>> codeList = new ArrayList<Map<String,String>>();
			Set<String> keySet = map.keySet();
			// Each entry becomes an object whose key is the code and whose value is "code-name".
			// For example, {"01":"A"} gives [{"key":"01","value":"01-A"}], with entries in the
			// map's key iteration order.
			for(String key:keySet) {
				Map<String,String> convertMap = new HashMap<String,String>();
				convertMap.put("key", key);
				convertMap.put("value", key + "-" + map.get(key));
				codeList.add(convertMap);
			}
			String codeJsonVal = new Gson().toJson(codeList);
			return codeJsonVal;
		} else {
			// An empty or null map yields an empty string rather than "[]".
			return "";
		}
	}
}
