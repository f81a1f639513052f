/*
 * Builds the HTML table-cell fragments that hold the query-form buttons: query, quick query,
 * reset, an optional help button, the advanced-condition toggle and an optional background-run
 * button. Each method returns one string of two cells, an empty centered cell followed by a
 * left-aligned cell of buttons whose absolute URLs are prefixed with evBean's root path. The
 * overloads that take rsltdisptype send values below 4 to the template-check variants and build a
 * single report query button for 4 and above. The help button depends on is_help_button, which
 * keeps its default "0" until setSystemConfig has run.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.AvpPageUtils;
import com.privevel.common.db.common.EnvirVar;
import com.privevel.common.db.common.I_SqlSingDef;
import com.privevel.common.properties.XMLProperties;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class InputButtonHtml implements I_SqlSingDef {

	/**
	 * Fixed key returned by getInputName; no method here changes it.
	 */
	private String inputName = "input_button";
	
	//是否需要帮助信息按钮(1:需要，0:不需要)
	private String is_help_button = "0";
	
	/**
	 * Stays null until setSystemConfig is called, so getSystemConfig returns null before that.
	 */
	private XMLProperties systemConfig = null;
	
	/**
	 * Injected bean whose getROOT_PATH() prefixes every absolute button URL, so the render methods
	 * need injection to have completed.
	 */
	@Autowired
	private EnvirVar evBean;
	
	@Autowired
	private AvpPageUtils avp;
	
	public String getInputName() {
		return inputName;
	}
	
	/**
	 * 查询按钮
	 * @return
	 */
	public String getInputButtonHtml() {
		StringBuffer sb = new StringBuffer();
		// Empty centered leading cell, so the buttons land in the following left-aligned cell.
		sb.append(AvpPageUtils.addTdHtml("", AvpPageUtils.CENTER));
		sb.append("<td align='left' nowrap='nowrap'>");
		// The query and quick-query buttons hit the same action and differ only in fast_qry, 0
		// here and 1 on the next button.
		sb.append(AvpPageUtils.getQryButtonHtml("查 询", evBean.getROOT_PATH()+"/avp/template/tpla_chk_main.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=0"));
		sb.append("&nbsp;");
		sb.append(AvpPageUtils.getQryButtonHtml("速 查", evBean.getROOT_PATH()+"/avp/template/tpla_chk_main.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=1"));
		sb.append("&nbsp;");
		sb.append(AvpPageUtils.getResetButtonHtml());
		sb.append("&nbsp;");
		// Only the exact string "1" shows the help button; any other configured value leaves it
		// off.
		if ("1".equals(is_help_button)) {
			sb.append(avp.getHelpButtonHtml());
			sb.append("&nbsp;");
		}
		// Toggles the advanced conditions through the page's client-side viewCond, passing this
		// button's own id and 'tbl'.
		sb.append("<input type='button' value='高级>>' id='viewCondId' style='display:inline' ");
		sb.append("onclick=\"viewCond('viewCondId', 'tbl');\" > ");

		sb.append("</td>");
		return sb.toString();
	}

	/**
	 * 是否有后台运行按钮。
	 * @param backexec 1: 有， 0 并无。
	 * @return
	 */
	public String getInputButtonHtml_(String backexec) {
		StringBuffer sb = new StringBuffer();
		sb.append(AvpPageUtils.addTdHtml("", AvpPageUtils.CENTER));
		sb.append("<td align='left' nowrap='nowrap'>");
		sb.append(AvpPageUtils.getQryButtonHtml("查 询", evBean.getROOT_PATH()+"/avp/template/tpla_chk_main.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=0"));
		sb.append("&nbsp;");
		sb.append(AvpPageUtils.getQryButtonHtml("速 查", evBean.getROOT_PATH()+"/avp/template/tpla_chk_main.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=1"));

		sb.append("&nbsp;");
		sb.append(AvpPageUtils.getResetButtonHtml());
		sb.append("&nbsp;");
		if ("1".equals(is_help_button)) {
			sb.append(avp.getHelpButtonHtml());
			sb.append("&nbsp;");
		}
		sb.append("<input type='button' value='高级>>' id='viewCondId' style='display:inline' ");
		sb.append("onclick=\"viewCond('viewCondId', 'tbl');\" > ");

		// StringUtils.equals accepts null, so a null backexec simply leaves the background-run
		// button out.
		if (StringUtils.equals(backexec, "1")) {
			sb.append(AvpPageUtils.getQryButtonHtml("后台执行", evBean.getROOT_PATH() + "/avp/template/" +
					"tpla_chk_main_backexec.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=1"));
		}
		sb.append("</td>");
		return sb.toString();
	}

	public String getInputButtonHtml(String rsltdisptype) {
		// NumberUtils.toInt returns 0 for null or non-numeric text, so "abc" becomes 0, which is
		// below 4, and gets the template buttons; "4" or "5" gets the report layout.
		if (NumberUtils.toInt(rsltdisptype) < 4) {
			return getInputButtonHtml();
		}
		
		StringBuffer sb = new StringBuffer();
		sb.append(AvpPageUtils.addTdHtml("", AvpPageUtils.CENTER));
		sb.append("<td align='left' nowrap='nowrap'>");
		// Report layout: one query button with fast_qry fixed at 1, no quick-query button and no
		// advanced toggle.
		sb.append(AvpPageUtils.getQryButtonHtml("查 询", evBean.getROOT_PATH()+"/rpp/showReport.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=1"));
		
		sb.append("&nbsp;");
		
		sb.append(AvpPageUtils.getResetButtonHtml());
		if ("1".equals(is_help_button)) {
			sb.append(avp.getHelpButtonHtml());
		}

		sb.append("</td>");
		return sb.toString();
	}

	public String getInputButtonHtml(String rsltdisptype, String backexec) {
		if (NumberUtils.toInt(rsltdisptype) < 4) {
			// The backexec flag only matters below 4; from 4 upward it is ignored.
			return getInputButtonHtml_(backexec);
		}

		StringBuffer sb = new StringBuffer();
		sb.append(AvpPageUtils.addTdHtml("", AvpPageUtils.CENTER));
		sb.append("<td align='left' nowrap='nowrap'>");
		sb.append(AvpPageUtils.getQryButtonHtml("查 询", evBean.getROOT_PATH()+"/rpp/showReport.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=1"));

		sb.append("&nbsp;");

		sb.append(AvpPageUtils.getResetButtonHtml());
		if ("1".equals(is_help_button)) {
			sb.append(avp.getHelpButtonHtml());
		}

		sb.append("</td>");
		return sb.toString();
	}

	public String getInputButtonHtmlTest() {
		StringBuffer sb = new StringBuffer();
		sb.append(AvpPageUtils.addTdHtml("", AvpPageUtils.CENTER));
		sb.append("<td align='left' nowrap='nowrap'>");
		// Test endpoint: the query URL has no fast_qry parameter at all, while the quick query
		// adds fast_qry=1.
		sb.append(AvpPageUtils.getQryButtonHtml("查 询", evBean.getROOT_PATH()+"/avp/template/" +
				"tpla_chk_main_test.do?new_qry_flag=1&jump_rslt_flag=1"));
		sb.append("&nbsp;");
		sb.append(AvpPageUtils.getQryButtonHtml("速 查", evBean.getROOT_PATH()+"/avp/template/" +
				"tpla_chk_main_test.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=1"));
		sb.append("&nbsp;");
		sb.append(AvpPageUtils.getResetButtonHtml());
		sb.append("&nbsp;");
		if ("1".equals(is_help_button)) {
			sb.append(avp.getHelpButtonHtml());
			sb.append("&nbsp;");
		}
		sb.append("<input type='button' value='高级>>' id='viewCondId' style='display:inline' ");
		sb.append("onclick=\"viewCond('viewCondId', 'tbl');\" > ");

		sb.append("</td>");
		return sb.toString();
	}

	/**
	 * 是否有后台运行按钮。
	 * @param backexec 1: 有， 0 并无。
	 * @return
	 */
	public String getInputButtonHtmlTest(String backexec) {
		StringBuffer sb = new StringBuffer();
		sb.append(AvpPageUtils.addTdHtml("", AvpPageUtils.CENTER));
		sb.append("<td align='left' nowrap='nowrap'>");
		sb.append(AvpPageUtils.getQryButtonHtml("查 询", evBean.getROOT_PATH()+"/avp/template/" +
				"tpla_chk_main_test.do?new_qry_flag=1&jump_rslt_flag=1"));
		sb.append("&nbsp;");
		sb.append(AvpPageUtils.getQryButtonHtml("速 查", evBean.getROOT_PATH()+"/avp/template/" +
				"tpla_chk_main_test.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=1"));

		sb.append("&nbsp;");
		sb.append(AvpPageUtils.getResetButtonHtml());
		sb.append("&nbsp;");
		if ("1".equals(is_help_button)) {
			sb.append(avp.getHelpButtonHtml());
			sb.append("&nbsp;");
		}
		sb.append("<input type='button' value='高级>>' id='viewCondId' style='display:inline' ");
		// Unlike the other variants, no trailing space follows the closing bracket here.
		sb.append("onclick=\"viewCond('viewCondId', 'tbl');\" >");

		if (StringUtils.equals(backexec, "1")) {
			// Background run for the test flow uses its own testbackexec action.
			sb.append(AvpPageUtils.getQryButtonHtml("后台执行", evBean.getROOT_PATH() + "/avp/template/" +
					"tpla_chk_main_testbackexec.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=1"));
		}
		sb.append("</td>");
		return sb.toString();
	}

	public String getInputButtonHtmlTest(String rsltdisptype, String backexec) {
		if (NumberUtils.toInt(rsltdisptype) < 4) {
			// Values below 4 keep the test flow, including the backexec choice.
			return getInputButtonHtmlTest(backexec);
		}

		StringBuffer sb = new StringBuffer();
		sb.append(AvpPageUtils.addTdHtml("", AvpPageUtils.CENTER));
		sb.append("<td align='left' nowrap='nowrap'>");
		sb.append(AvpPageUtils.getQryButtonHtml("查 询", evBean.getROOT_PATH()+"/rpp/showReport.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=1"));

		sb.append("&nbsp;");

		sb.append(AvpPageUtils.getResetButtonHtml());
		if ("1".equals(is_help_button)) {
			// The spacer is written only when the help button follows.
			sb.append("&nbsp;");
			sb.append(avp.getHelpButtonHtml());
		}

		sb.append("</td>");
		return sb.toString();
	}
	
	public String getSpecInputButtonHtml() {
		StringBuffer sb = new StringBuffer();
		sb.append(AvpPageUtils.addTdHtml("", AvpPageUtils.CENTER));
		sb.append("<td align='left' nowrap='nowrap'>");
		// Relative URL without the root path, so the browser resolves it against the current page;
		// this variant has no quick query and no advanced toggle.
		sb.append(AvpPageUtils.getQryButtonHtml("查 询", "spec_chk_rslt.do?new_qry_flag=1"));
		sb.append("&nbsp;");
		sb.append(AvpPageUtils.getResetButtonHtml());
		if ("1".equals(is_help_button)) {
			sb.append(avp.getHelpButtonHtml());
		}
		sb.append("</td>");
		return sb.toString();
	}
	
	public XMLProperties getSystemConfig() {
		return systemConfig;
	}

	/**
	 * Besides storing the config, this reads the help-button flag, so call it before rendering for
	 * the flag to take effect.
	 */
	public void setSystemConfig(XMLProperties systemConfig) {
		this.systemConfig = systemConfig;
		try {
			//获取帮助信息按钮配置项
			is_help_button = this.systemConfig.getProperty("avp.is_help_button");
			// A missing or empty property falls back to "0", hiding the help button.
			if(StringUtils.isEmpty(is_help_button)) is_help_button = "0";
		} catch (Exception e) {
			// If the read throws, for example because the config passed in is null, the trace is
			// printed and is_help_button keeps its previous value.
			e.printStackTrace();
		}
	}
	
	public String getIs_help_button() {
		return is_help_button;
	}
}
