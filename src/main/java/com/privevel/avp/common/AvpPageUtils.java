package com.privevel.avp.common;

import com.privevel.avp.template.dto.T02_tp_cus_action;
import com.privevel.common.db.common.EnvirVar;
import com.privevel.common.db.common.I_SqlSingDef;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @title: 页面输出辅助类<br>
 * @see I_SqlSingDef
 */
public class AvpPageUtils implements I_SqlSingDef {
	public static String CENTER = "1";
	public static String LEFT = "2";
	public static String RIGTH = "3";
	
	@Autowired
	private EnvirVar evBean;
	
	/**
	 * @描述: getSelDispMap。
	 * 按conds中的顺序，返回selColMap中存在的对应项。
	 * @param selColMap 包括对象单元名和显示名对应的目录。
	 * @param conds 用户指定对象单元名列表。
	 */
	@SuppressWarnings("unchecked")
	public static HashMap getSelDispMap(HashMap selColMap, String[] conds) {
		if (selColMap == null || conds == null) {
			return new LinkedHashMap();
		}
		LinkedHashMap pageMap = new LinkedHashMap(conds.length);

		for (int i = 0; i < conds.length; i++) {
			if (selColMap.containsKey(conds[i])) {
				pageMap.put(conds[i], selColMap.get(conds[i]));
			}
		}
		return pageMap;
	}

	/**
	 * @描述: 生成跳转按钮。
	 * @param value      页面显示文字。
	 * @param url        跳转的链接地址。
	 * @param isDisabled 按钮是否失效。
	 * @return String    生成的按钮代码字符串。
	 */
	public static String getJumpButtonHtml(String value, String url,
			boolean isDisabled) {
		String tmpDisable = "";
		if (isDisabled) {
			tmpDisable = "disabled";
		}
		return new StringBuilder("<input type='button' " + tmpDisable + " value='").append(value).append(
				"' onClick=\"").append("avpJumpSubmit").append("('")
				.append(url).append("')\" />").toString();
	}
	
	/**
	 * @描述: 生成跳转按钮，链接地址前加上应用根路径。
	 * @param value    页面显示文字。
	 * @param url      跳转的链接地址，相对于应用根路径。
	 * @return String  生成的按钮代码字符串。
	 */
	public String getHerfJumpButtonHtml(String value, String url) {
		return new StringBuilder("<input type='button' value='").append(value).append(
				"' onClick=\"").append("avpJumpSubmit").append("('")
				.append(evBean.getROOT_PATH()).append(url).append("')\" />").toString();
	}

	/**
	 * @描述: 生成跳转按钮。
	 * @param value     页面显示文字。
	 * @param url       跳转的链接地址。
	 * @param isDisable 为"1"时按钮失效。
	 * @return String   生成的按钮代码字符串。
	 */
	public static String getJumpButtonHtml(String value, String url,
			String isDisable) {
		String tmpDisable = "";
		if (isDisable.equals("1")) {
			tmpDisable = "disabled";
		}
		return new StringBuilder("<input type='button' " + tmpDisable + " value='").append(value).append(
				"' onClick=\"").append("avpJumpSubmit").append("('")
				.append(url).append("')\" />").toString();
	}

	/**
	 * @描述: 生成查询按钮。
	 * @param value    页面显示文字。
	 * @param url      查询提交的链接地址。
	 * @return String  生成的按钮代码字符串。
	 */
	public static String getQryButtonHtml(String value,
			String url) {

		return new StringBuilder("<input type='button' value='").append(value).append(
				"' name='avp_query' onClick=\"").append("avpCondSubmit").append("('")
				.append(url).append("')\" />").toString();
	}

	/**
	 * @描述: 生成打开链接的按钮方法
	 * @param value
	 *            待显示的内容
	 * @param url
	 *            按钮的链接地址，相对路径
	 * @return 转换之后的内容
	 */
	public static String getOpenButtonHtml(String value, String url) {

		return getOpenButtonHtml(value, url, "900", "600", false);
	}
	
	/**
	 * @描述: 生成打开链接的按钮方法
	 * @param value
	 *            待显示的内容
	 * @param url
	 *            按钮的链接地址，相对路径
	 * @param isDisable
	 *            按钮是否失效
	 * @return 转换之后的内容
	 */
	public static String getOpenButtonHtml(String value, String url, boolean isDisable) {

		return getOpenButtonHtml(value, url, "900", "600", isDisable);
	}
	
	/**
	 * @描述: 生成打开链接的按钮方法
	 * @param value
	 *            待显示的内容
	 * @param url
	 *            按钮的链接地址，相对路径
	 * @param isDisable
	 *            按钮是否失效
	 * @return 转换之后的内容
	 */
	public static String getOpenJumpButtonHtml(String value, String url, boolean isDisable) {
		String tmpDisable = "";
		if (isDisable) {
			tmpDisable = "disabled";
		}
		return new StringBuilder("<input type='button' " + tmpDisable + " value='").append(value).append(
				"' onClick=avpSubmitPopUp('','").append(url).append("','900','600') />").toString();
	}
	
	/**
	 * @描述: 生成在同名窗口中打开链接的按钮方法
	 * @param value
	 *            待显示的内容
	 * @param windowName
	 *            弹出窗口的名称
	 * @param url
	 *            按钮链接的url地址，相对路径
	 * @param isDisable
	 *            按钮是否失效
	 * @return 转换之后的内容
	 */
	public static String getOpenJumpButtonHtml(String value, String windowName, String url, boolean isDisable) {
		String tmpDisable = "";
		if (isDisable) {
			tmpDisable = "disabled";
		}
		return new StringBuilder("<input type='button' " + tmpDisable + " value='").append(value).append(
				"' onClick=avpSubmitPopUpSameNameWindow('','").append(windowName).append("',")
				.append("'").append(url).append("','900','600') />").toString();
	}
	
	/**
	 * @描述: 生成打开链接的按钮方法
	 * @param value
	 *            待显示的内容
	 * @param url
	 *            按钮链接的url地址，可以是相对路径也可是绝对路径
	 * @param width
	 *            弹出子窗口的宽度
	 * @param height
	 *            弹出子窗口的高度
	 * @param isDisable
	 *            按钮是否失效
	 * @return 转换之后的内容
	 */
	public static String getOpenButtonHtml(String value, String url, String width, String height, boolean isDisable) {
		String tmpDisable = "";
		if (isDisable) {
			tmpDisable = "disabled";
		}
		return new StringBuilder("<input type='button' " + tmpDisable + " value='").append(value).append(
				"' onClick=\"").append("avpPopUp").append("('")
				.append(url).append("','").append(width).append("','").append(height)
				.append("')\" />").toString();
	}

	/**
	 * @描述: 定制TASK节点操作的HTML代码，仅显示类型为"1"时生成按钮
	 * @param cusAction
	 *            定制操作
	 * @param isDisable
	 *            是否失效
	 * @return 转换之后的内容
	 */
	public static String getCUSActionHtml(T02_tp_cus_action cusAction, boolean isDisable) {
		StringBuffer sb = new StringBuffer(128);
		String tmpDisable = "";
		if (isDisable) {
			tmpDisable = "disabled";
		}
		if (cusAction.getDisptype().equals("1")) {
			sb
					.append("<input type=\"button\" ")
					.append(tmpDisable)
					.append(" value=\"")
					.append(cusAction.getActionname())
					.append("\" onclick=\"")
					.append(cusAction.getActionkey())
					.append("();return false;\"")
					.append("/>\r\n");
		} else {
			return "";
		}
		return sb.toString();
	}

	/**
	 * @描述: 定制TASK节点操作的JS函数代码
	 * @param cusAction
	 *            定制操作
	 * @return 转换之后的内容
	 */
	public static String getCUSActionScript(T02_tp_cus_action cusAction) {
		StringBuffer sb = new StringBuffer(128);
		sb
				.append("function ")
				.append(cusAction.getActionkey())
				.append("() {\r\n")
				.append("\tvar actionValidateResult = true; \r\n")
				.append("\ttry { \r\n")
				.append("\t\tactionValidateResult = eval(\"")
				.append(cusAction.getActionkey())
				.append("Validate")
				.append("()\"); \r\n")
				.append("\t} catch (err) { \r\n")
				.append("\t\t// do nothing \r\n")
				.append("\t}\r\n\t")
				.append("if (!actionValidateResult) { \r\n")
				.append("\t\treturn; \r\n")
				.append("\t} \r\n\t");
		
		if (cusAction.getSubmittype().equals("1")) {
			sb
					.append("avpDoSubmit(\"")
					.append(cusAction.getActionurl())
					.append("\");");
		} else {
			sb
					.append("avpSubmitPopUp(\"")
					.append("\", \"")
					.append(cusAction.getActionurl())
					.append("\", \"")
					.append(cusAction.getWidth())
					.append("\", \"")
					.append(cusAction.getHeight())
					.append("\");");
		}
		sb.append("\r\n}\r\n");
		return sb.toString();
	}

	/**
	 * 
	 * @描述: 生成返回连接
	 * @param url
	 *            选择此按钮之后跳转的链接地址，应该使用客户端可以访问到的URL地址，最好为相对路径
	 * @return 转换之后的内容
	 */
	public static String getReturnButtonHtml(String url) {
		return new StringBuilder(
				"<input type='button' value='返 回' onClick=\"avpJumpSubmit('").append(url)
				.append("')\" />").toString();
	}

	/**
	 * 
	 * @描述: 生成关闭窗口按钮
	 * @return 转换之后的内容
	 */
	public static String getCloseButtonHtml() {
		return "<input type='button' value='关 闭' onClick=\"window.close();\" />";
	}

	/**
	 * @描述: 生成重置按钮
	 * @return 转换之后的内容
	 */
	public static String getResetButtonHtml() {
		return "<input type='button' value='重 置' onClick=\"avpReset();\" >";
	}

	/**
	 * @描述: 生成打开弹出窗口的链接，默认链接窗口的宽度是900,高度是600.
	 * @param url
	 *            链接的目标地址，可以是相对路径也可以是绝对路径
	 * @param des
	 *            链接在鼠标悬停时提示的信息
	 * @param value
	 *            链接在页面上显示的文字
	 * @return 转换之后的内容
	 */
	public static String addOpenHerfHtml(String url, String des, String value) {
		return addOpenHerfHtml(url, des, value, "900", "600");
	}

	/**
	 * @描述: 生成打开弹出窗口的链接.
	 * 
	 * @param url
	 *            链接的目标地址，可以是相对路径也可以是绝对路径
	 * @param des
	 *            链接在鼠标悬停时提示的信息
	 * @param value
	 *            链接在页面上显示的文字
	 * @param width
	 *            弹出子窗口的宽度
	 * @param height
	 *            弹出子窗口的高度
	 * @return 转换之后的内容
	 */
	public static String addOpenHerfHtml(String url, String des, String value,
			String width, String height) {
		return new StringBuilder("<a href='' onclick=\"")
				.append("avpPopUp").append("('").append(
						url).append("','").append(width).append("','").append(
						height).append("');return false;\" title='").append(des).append("' />").append(value)
				.append("</a>").toString();
	}

	/**
	 * @描述: 生成点击在新窗口/标签中打开的外部URL链接.
	 * 
	 * @param url
	 *            链接的目标地址，可以是相对路径也可以是绝对路径
	 * @param des
	 *            链接在鼠标悬停时提示的信息
	 * @param value
	 *            链接在页面上显示的文字
	 * @return 转换之后的内容
	 */
	public static String addOpenExtendHerfHtml(String url, String des,
			String value) {
		return new StringBuilder("<a href=\"").append(url).append("\" title=\"").append(des)
				.append("\" target=\"_blank\" />").append(value).append("</a>").toString();
	}

	/**
	 * @描述: 生成通过onclick事件执行的链接.
	 * 
	 * @param url
	 *            点击时执行的脚本
	 * @param des
	 *            链接在鼠标悬停时提示的信息
	 * @param value
	 *            链接在页面上显示的文字
	 * @return 转换之后的内容
	 */
	public static String addOpenExtendHerfCustomHtml(String url, String des,
			String value) {
		// 只采用onclick事件，href不做跳转
		String jsc = "javascript:void(0);";
		return new StringBuilder("<a href=\"").append(jsc).append("\" onclick=\"").append(url)
				.append("\" title=\"").append(des).append("\" target=\"_blank\" />").append(value)
				.append("</a>").toString();
	}

	/**
	 * 
	 * @描述: 生成隐藏表单域的HTML代码，值为空时返回空字符串
	 * @param name
	 *            隐藏表单域的名称
	 * @param value
	 *            隐藏表单域的值
	 * @return 转换之后的内容
	 */
	public static String getHiddenInputHtml(String name, String value) {
		if (StringUtils.isEmpty(value)) {
			return "";
		}
		return new StringBuilder("<input type='hidden' name='").append(name).append(
				"' value='").append(StringUtils.trimToEmpty(value)).append("' />").toString();

	}

	/**
	 * 
	 * @描述: 生成一个空的tab
	 * @return 转换之后的内容
	 */
	public static String getBlankTabHtmlStr() {
		return "<table width='100%' border='0' cellspacing='0' cellpadding='0'><tr><td height='8'></td></tr></table>\n";

	}

	/**
	 * 
	 * @理逻辑: 追加排列方式标记
	 * 
	 * @return 转换之后的内容
	 */
	public static String addAlignHtml(String value, String alignType) {
		int alignInt = NumberUtils.toInt(alignType, 1);
		String tmpValue = "";
		if (StringUtils.isNotEmpty(value)) {
			tmpValue = value;
		}
		if (alignInt == 2) {
			return new StringBuilder("<div align='left'>").append(tmpValue).append("</div>")
					.toString();
		} else if (alignInt == 3) {
			return new StringBuilder("<div align='right'>").append(tmpValue).append("</div>")
					.toString();
		}

		return tmpValue;
	}

	
	/**
	 * 
	 * @理逻辑: 追加排列方式标记
	 * @param value 单元的字符串
	 * @param alignType 排列的方式
	 * @param tdConLength 每个页面单元的最大长度，超出时不再禁止换行
	 * @return 转换之后的内容
	 */
	public static String addTdHtml(String value, String alignType, int tdConLength) {
		if (StringUtils.isNotEmpty(value) && value.length() > tdConLength && tdConLength > 0) {
			return addTdHtml(value, alignType, "");
		}
		return addTdHtml(value, alignType, "nowrap='nowrap'");
	}

	/**
	 * 
	 * @理逻辑: 
	 * 1)追加排列方式标记
	 *
	 * @return 转换之后的内容
	 */
	public static String addTdHtml(String value, String alignType) {
		return addTdHtml(value, alignType, "nowrap='nowrap'");
	}

	
	/**
	 * 
	 * @理逻辑: 
	 * 1)追加排列方式标记
	 *
	 * @return 转换之后的内容
	 */
	public static String addTdHtml(String value, String alignType, String othStyle) {
		StringBuffer sb = new StringBuffer();
		String tmpStr;
		if (StringUtils.isBlank(value)) {
			tmpStr = "&nbsp;";
		} else {
			tmpStr = value;
		}
		String styleStr = StringUtils.trimToEmpty(othStyle);
		switch (NumberUtils.toInt(alignType, 1)) {
		case 1:
			sb.append("<td align='center'  ").append(styleStr).append(" >");
			sb.append(tmpStr);
			sb.append("</td>");
			break;
		case 2:
			sb.append("<td align='left' ").append(styleStr).append(" >");
			sb.append(tmpStr);
			sb.append("</td>");
			break;
		case 3:
			sb.append("<td align='right' ").append(styleStr).append(" >");
			sb.append(tmpStr);
			sb.append("</td>");
			break;
		default:
			sb.append("<td align='center'  ").append(styleStr).append(" >");
			sb.append(tmpStr);
			sb.append("</td>");
			break;
		}
		return sb.toString();
	}

	
	/**
	 * 
	 * @理逻辑: 在条件录入框外增加css定义
	 * 
	 * @return 转换之后的内容
	 */
	public static String addCondStyle(String tableHtml){
		return new StringBuilder().append(tableHtml).toString();
	}
	
	/**
	 * 
	 * @理逻辑: 在查询结果外增加css定义
	 * 
	 * @return 转换之后的内容
	 */
	public static String addRsltStyle(String tableHtml){
		return new StringBuilder("<div class='avp_rslt' >").append(tableHtml).append("</div>").toString();
	}
	
	
	
	/**
	 * 
	 * @理逻辑: 在分页栏外增加css定义
	 * 
	 * @return 转换之后的内容
	 */
	public static String addPageStyle(String tableHtml){
		
		return new StringBuilder("<div class='tools-pages'>").append(tableHtml).append("</div>").toString();
	}
	
	
	
	/**
	 * @描述: 生成帮助按钮的代码
	 * @return 返回帮助按钮的HTML代码
	 */
	public String getHelpButtonHtml() {
		return new StringBuilder(
				"<input type='button' value='帮 助' onClick=\"avpHelp('")
				.append(evBean.getROOT_PATH())
				.append("/avp/template/").append("avp_help.do").append("');\" >")
				.toString();
	}
}
