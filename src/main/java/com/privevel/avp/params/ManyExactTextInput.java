/*
 * Renders a textarea in which each line is one exact value, and converts the submission into a
 * parenthesised list. getInputVal joins the lines with commas and quotes the items unless all are
 * numeric; getInputHtml reverses that for redisplay. The getInputStyle override emits the
 * textarea's length-check, warning and cols attributes.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.web.util.HtmlUtils;

public class ManyExactTextInput extends DefaultInput{
	private String inputName = "parm_180";
	
	public String getInputName() {
		return inputName;
	}
	
	public ArrayList getInputHtml(HttpServletRequest request,Avp_in_parm avp_in_parm, HashMap inputVoMap){
		ArrayList inputList = new ArrayList();
		StringBuffer sb = new StringBuffer(128);
		String name = avp_in_parm.getSysinparmcd();
		String value = getStringValFromMap(inputVoMap, name);
		
		if(StringUtils.isNotBlank(value)) {
			//去除单引号和括号
			value = StringUtils.remove(value, "'");
			// e.g. stored "('a','b')" loses its quotes to give "(a,b)", then its outer parentheses
			// to give "a,b", which the next line turns into one value per line.
			value = StringUtils.chomp(StringUtils.removeStart(value, "("), ")");
			value = StringUtils.replace(value, ",", "\n");
		}
		
		sb.append(getLabelHtml(avp_in_parm));
		sb.append("<td align='left' nowrap='nowrap'>");
		sb.append("<textarea name='").append(name).append("' ");
		sb.append(getInputStyle(avp_in_parm));
		sb.append(" rows='4' >");
		// Escaped because the text is placed inside the textarea body.
		sb.append(HtmlUtils.htmlEscape(value));
		sb.append("</textarea>");
		sb.append(" </td>");
		inputList.add(sb.toString());
		return inputList;
	}
	
	public HashMap getInputVal(HttpServletRequest request, String parmCd, String dataType) {
		HashMap voMap = new HashMap();
		String value = getValFromReq(request, parmCd, dataType);
		// Only CRLF pairs are converted, so with bare "\n" separators several lines stay in one
		// item; "a\r\nb" becomes "a,b".
		value = StringUtils.replace(value, "\r\n",",");
		if(!StringUtils.isEmpty(value)){
			// dataType "1" or any non-numeric item quotes every item with quotes escaped, e.g.
			// ('a','b'); an all-numeric "1,2" becomes (1,2).
			if(dataType.equals("1") || !isNumberList(value)){
				value= "('"+StringUtils.replace(StringEscapeUtils.escapeSql(value), ",", "','")+"')";
			}else{
				value = "("+value+")";
			}
		}
 
		voMap.put(parmCd, value);
		return voMap;
	}

	private static boolean isNumberList(String value) {
		// Empty tokens are kept and fail isNumber, so a blank line forces the quoted form.
		String[] items = StringUtils.splitPreserveAllTokens(value, ",");
		for (int i = 0; i < items.length; i++) {
			if (!NumberUtils.isNumber(StringUtils.trim(items[i]))) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Given an array of Strings, returns a String list separated with ",", 
	 * each element is quoted with "'"
	 */
	public String getString(String[] key) {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < key.length; i++) {
			if (i == key.length - 1) {
				b.append("'").append(key[i]).append("'");
			} else {
				b.append("'").append(key[i]).append("'").append(",");
			}
		}
		return b.toString();
	}
	

	@Override
	protected String getInputStyle(Avp_in_parm avp_in_parm){
		int len = 0;
		boolean isChk = false;
		Integer displen_Integer = avp_in_parm.getDisplen();
		Integer maxLen_Integer = avp_in_parm.getMaxlen();
		Integer minLen_Integer = avp_in_parm.getMinlen();		
		// A null display length counts as 0 and is later replaced by 20 columns.
		int displen = displen_Integer==null?0:displen_Integer.intValue();
		
		StringBuffer sb = new StringBuffer(256);	
		len = maxLen_Integer==null?0:maxLen_Integer.intValue();
		if(len>0){
			sb.append(" max_len='").append(len).append("'");
			isChk = true;
		}
		
		// An explicit minimum length wins; otherwise a required parameter (isness "1") still gets
		// min_len='1'.
		len = minLen_Integer==null?0:minLen_Integer.intValue();
		if(len>0){
			sb.append(" min_len='").append(len).append("'");
			isChk = true;
		}else if(avp_in_parm.getIsness().equals("1")){
			sb.append(" min_len='1'");
			isChk = true;
		}
		
		String warning = avp_in_parm.getWarning();
		// The default warning text is applied only when a check attribute was emitted.
		if(isChk && StringUtils.isBlank(warning)){
			warning = "请输入正确的参数值";
		}
		sb.append(" warning ='").append(warning).append("'");
		
		if(displen<=0) displen=20;
		// Sets textarea width with cols instead of the size attribute used for text inputs.
		sb.append(" cols='").append(displen).append("'");
		return sb.toString();
	}
}
