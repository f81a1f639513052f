/*
 * Renders a multi-select lookup parameter and reads it back as a parenthesised list. getInputHtml
 * emits a hidden field for the codes, a read-only field for their display text, and a button that
 * opens a checkbox-mode lookup popup aimed at both fields. getInputVal turns the submitted
 * comma-separated codes into a list such as ('a','b') or (1,2) under the parameter code.
 * getInputHtml strips the quotes and parentheses from that list so the hidden field again holds
 * plain comma-separated codes.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;
import com.privevel.common.db.common.EnvirVar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.util.HtmlUtils;

public class CdLocateMultiInput extends DefaultInput {
	
	private String inputName = "parm_350";
	
	/**
	 * Supplies ROOT_PATH, which is passed as the first argument to locate_pop_window.
	 */
	@Autowired
	private EnvirVar evBean;

	public ArrayList getInputHtml(HttpServletRequest request, Avp_in_parm avp_in_parm, HashMap inputVoMap) {
		ArrayList inputList = new ArrayList();
		StringBuffer sb = new StringBuffer(128);
		String name = avp_in_parm.getSysinparmcd();

		String tmpValue = this.getStringValFromMap(inputVoMap, name);
		
		String disp_name = name + "_disp";
		String disp_value = this.getStringValFromMap(inputVoMap, disp_name);
		
		String localset = name + "," + disp_name;
		String value = "";
		
		
		// Default lookup for target codes not starting with T, B or E. A T or B prefix switches to
		// the dictionary lookup, and an E prefix later overrides the lookup name entirely.
		String locate_name = "t00_jcs_SqlLocation";
		String locate_cond = "jname";
		if (avp_in_parm.getTargetcde().startsWith("T") 
				|| avp_in_parm.getTargetcde().startsWith("B")) {
			locate_name = "t00_dictLocation";
			locate_cond = "disctype";
		}

		sb.append(this.getLabelHtml(avp_in_parm));
		sb.append("<td align='left' nowrap='nowrap'>");

		//去掉取值中的单引号和括号
		if (!StringUtils.isBlank(tmpValue)) {
			value = StringUtils.remove(
					StringUtils.remove(
					StringUtils.remove(tmpValue, '\''), '('), ')');
		}
		
		
		sb.append(" <input type='hidden' name='").append(name).append("'");
		sb.append(" value='").append(value).append("'>");
		sb.append(" <input type='text' name='").append(disp_name).append("'");
		sb.append(this.getInputStyle(avp_in_parm));
		sb.append(" value='").append(HtmlUtils.htmlEscape(disp_value)).append("' readonly >");
		sb.append(" <input type='button' ");
        sb.append(" value='").append("定 位").append("'");
        sb.append(" id='bt").append(name).append("' ");
        // Example for parameter p and target code T01:
        // locate_pop_window(root,'t00_dictLocation','checkbox','forms[0]','p,p_disp','disctype=\'T01\'').
        // The backslashes keep the inner quotes inside the JavaScript string literal.
        sb.append(" onClick=\"locate_pop_window(");
        sb.append("'").append(evBean.getROOT_PATH()).append("'");
        
        // An E code names its own lookup by appending loc, and below it sends an empty condition
        // instead of a filter.
        if (avp_in_parm.getTargetcde().startsWith("E")) {
        	sb.append(",'").append(avp_in_parm.getTargetcde() + "loc").append("'");
        } else {
        	sb.append(",'").append(locate_name).append("'");
        }
        
        sb.append(",'").append("checkbox").append("'");
        sb.append(",'").append("forms[0]").append("'");
        sb.append(",'").append(localset).append("'");
        
        if (avp_in_parm.getTargetcde().startsWith("E")) {
        	sb.append(",'").append("").append("'");
        } else {
        	sb.append(",'").append(locate_cond)
            .append("=\\'").append(avp_in_parm.getTargetcde()).append("\\''");
        }
        sb.append(");\"/>");
       

		sb.append("</td>");
		inputList.add(sb.toString());
		return inputList;
	}

	/**
	 * @return the inputName
	 */
	public String getInputName() {
		return inputName;
	}

	public HashMap getInputVal(HttpServletRequest request, String parmCd, String dataType) {
		HashMap voMap = new HashMap();
		//取值列表(,分割)
		String value = StringUtils.trimToEmpty(request.getParameter(parmCd));
		
		//显示值列表(,分割)
		String dis_key = parmCd + "_disp";
		String dis_value = StringUtils.trimToEmpty(request.getParameter(dis_key));
		
		//替换取值列表中的分隔符
		String tmpStr = "";   
		// An empty submission stores an empty string rather than (), and no list is built.
		if (!StringUtils.isEmpty(value)) {
			//说明:这里存在两个effect
			//1>如果是字符类型且输入的取值本来带有","
			//2>不是字符类型且输入的取值不是数字(此时按字符串形式处理)

			//如果当前入力的是字符类型,转换为('value1','value2')的形式,取值中的单引号转义为两个单引号
			if(dataType.equals("1")){
				// Example: a,b'c becomes ('a','b''c'). Items are not trimmed here, so spaces after
				// commas stay inside the quotes.
				tmpStr = "(" + "'" + StringUtils.replace(StringUtils.replace(value, "'", "''"), ",", "','") + "'" + ")";
			} else {
				tmpStr = toNumberList(value);
			}
		}
		voMap.put(parmCd, tmpStr);
		voMap.put(dis_key, dis_value);
		
		return voMap;
	}

	/**
	 * Builds (n1,n2,...) from comma-separated input. Each item is trimmed and written in
	 * BigDecimal form when it parses; otherwise it is written as a quoted string with its single
	 * quotes doubled. So 1, 2,x gives (1,2,'x'), and because split drops empty items, 1,,2 gives
	 * (1,2).
	 */
	private String toNumberList(String value) {
		String[] items = StringUtils.split(value, ',');
		StringBuffer list = new StringBuffer("(");
		for (int i = 0; i < items.length; i++) {
			String item = StringUtils.trim(items[i]);
			if (i > 0) {
				list.append(",");
			}
			try {
				list.append(new BigDecimal(item).toString());
			} catch (NumberFormatException e) {
				list.append("'").append(StringUtils.replace(item, "'", "''")).append("'");
			}
		}
		list.append(")");
		return list.toString();
	}

}
