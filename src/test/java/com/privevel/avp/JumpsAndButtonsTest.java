/*
 * Drives the jump and custom-button pages with one browser session, checking the returned HTML and
 * the table rows after each post. The first test builds a jump from J6A to J6B, adds conditions
 * and passed parameters in the "~~" and "," separated formats that the pages' scripts post, and
 * checks the jump's jumpparm and dispjumpcond text as rows are removed or changed. The second test
 * adds, changes and deletes two buttons. The third builds two templates through TemplateRunTest
 * helpers, runs the first and follows its jump link, checking that the condition and the passed
 * value filter the target's rows.
 */
package com.privevel.avp;

import static com.privevel.avp.WebTestSupport.queryValue;
import static com.privevel.avp.WebTestSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Jumps from a template's result to another template, with their conditions and passed parameters, and the
 * custom buttons of a template's result page, through their pages.
 */
public class JumpsAndButtonsTest {

	private static final String T = "/avp/template/";

	@Test
	public void jumpGetsConditionsAndParametersAndLosesThemWithItsTarget() throws Exception {
		// J6A has two output columns, but only codetype has a display column (6001). J6B has two
		// page values that a jump can fill.
		sql("insert into t02_tp_bas_inf (tplakey, tplaname) values ('J6A', '代码汇总J6A')",
				"insert into t02_tp_bas_inf (tplakey, tplaname) values ('J6B', '代码明细J6B')",
				"insert into t02_tp_exec_rst (outcolkey, tplakey, outcolname, colaliascd, coldatatype) values ('6001', 'J6A', '代码类型', 'codetype', '1')",
				"insert into t02_tp_exec_rst (outcolkey, tplakey, outcolname, colaliascd, coldatatype) values ('6002', 'J6A', '笔数', 'cnt', '2')",
				"insert into t02_tp_disp_rst (dispcolkey, tplakey, outcolkey, colaliascd, dispname, dispseq) values (6001, 'J6A', '6001', 'codetype', '代码类型', 1)",
				"insert into t02_page_in_val (parmvalkey, parmkey, tplakey, parmcd, parmname, parmseq) values (6011, 6011, 'J6B', 'p_6011', '类型', 1)",
				"insert into t02_page_in_val (parmvalkey, parmkey, tplakey, parmcd, parmname, parmseq) values (6012, 6012, 'J6B', 'p_6012', '排除', 1)");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String add = browser.get(T + "addT02_jump_tp.do?tplakey=J6A");
		// The add page offers display columns by key, the jump modes, and output columns as
		// "#alias# name".
		assertTrue(add, add.contains("<option value=\"6001\">代码类型</option>") && add.contains("跳转到结果页") && add.contains("#cnt# 笔数"));
		String list = browser.post(T + "addT02_jump_tpDo.do", "tplakey", "J6A", "dispcolkey", "6001", "jumpmode", "1", "jumptplakey", "J6B",
				"jumpseq", "1", "jumpparm", "", "dispjumpparm", "");
		assertTrue(list, list.contains("代码明细J6B"));
		String jumpkey = queryValue("select jumpkey from t02_jump_tp where tplakey = 'J6A'");
		String keys = "?tplakey=J6A&jumpkey=" + jumpkey + "&jumptplakey=J6B";

		// the conditions page holds all of them: what its script posts, each value followed by ~~
		assertTrue(browser.get(T + "addT02_cond_sub.do" + keys).contains("<option value='cnt--2'>笔数</option>"));
		// The fields are read in step, one entry per ~~. Condition 1 is codetype (data type 1) >
		// the constant T12, with comp 2. Condition 2 is cnt (data type 2) != column codetype, with
		// comp 1, so its empty compval is unused. These become " codetype 大于 [T12] 且 cnt 不等于
		// #codetype#".
		list = browser.post(T + "adT02_cond_subDo.do", "tplakey", "J6A", "jumpkey", jumpkey, "jumptplakey", "J6B", "o_value", ">~~!=~~",
				"ju_value", "codetype--1~~cnt--2~~", "comp_value", "2~~1~~", "byju_value", "codetype~~codetype~~", "compval", "T12~~~~");
		assertTrue(list, list.contains("<td>T12</td>") && list.contains("/avp/template/getT02_cond_subList.do?wherefrom=trunpage"));
		assertTrue(browser.get(T + "modifyT02_cond_sub.do" + keys).contains("<option selected value='cnt--2'>"));

		// the parameters page: what its script posts, each value followed by a comma
		assertTrue(browser.get(T + "addT02_parm_sub.do" + keys).contains("<option value='p_6012--6012'>排除</option>"));
		// Entries are read in step, one per comma. p_6011 takes comp 1, the codetype column value
		// (#codetype#). p_6012 takes comp 2, the constant X1. Together they give the jumpparm
		// "p_6011=#codetype#&p_6012=X1".
		list = browser.post(T + "addT02_parm_subDo.do", "tplakey", "J6A", "jumpkey", jumpkey, "jumptplakey", "J6B", "ju_value", "p_6011--6011,p_6012--6012,",
				"comp_value", "1,2,", "byju_value", "6001--codetype,6001--codetype,", "compval", ",X1,");
		assertTrue(list, list.contains("<td>X1</td>") && list.contains("/avp/template/getT02_parm_subList.do?wherefrom=trunpage"));
		assertEquals("p_6011=#codetype#&p_6012=X1| codetype 大于 [T12] 且 cnt 不等于 #codetype#",
				queryValue("select jumpparm || '|' || dispjumpcond from t02_jump_tp where jumpkey = " + jumpkey));
		// On the description page the & of jumpparm is escaped as &amp;.
		assertTrue(browser.get(T + "getT02_tpla_all_info.do?tplakey=J6A").contains("p_6011=#codetype#&amp;p_6012=X1"));
		assertTrue(browser.get(T + "getT02_jump_tpDisp.do?jumpkey=" + jumpkey).contains("codetype 大于 [T12] 且 cnt 不等于 #codetype#"));
		assertTrue(browser.get(T + "getT02_cond_subDisp.do?jumpkey=" + jumpkey + "&colaliascd=codetype").contains("<td>codetype</td>"));

		// 删除 takes the chosen condition and parameter away, 修改 of a parameter, and the jump's text follows the rows left
		list = browser.post(T + "deleteT02_cond_subDo.do", "tplakey", "J6A", "jumpkey", jumpkey, "jumptplakey", "J6B", "colaliascd", "codetype");
		assertTrue(list, !list.contains("<td>T12</td>") && list.contains("<td>!=</td>"));
		// Ordered by parmvalkey, parms[0] belongs to p_6011 (6011) and parms[1] to p_6012 (6012).
		String[] parms = queryValue("select group_concat(jumpparmkey order by parmvalkey) from t02_parm_sub where jumpkey = " + jumpkey).split(",");
		browser.post(T + "deleteT02_parm_subDo.do", "tplakey", "J6A", "jumpkey", jumpkey, "jumptplakey", "J6B", "jumpparmkey", parms[1]);
		// Changing p_6011 to cmptype 2 with T10 turns its part of jumpparm into p_6011=T10.
		browser.post(T + "modifyT02_parm_subDo.do", "jumpparmkey", parms[0], "tplakey", "J6A", "jumpkey", jumpkey, "parmvalkey", "6011",
				"cmptype", "2", "outcolkey", "6001", "parmval", "T10");
		assertEquals("p_6011=T10| cnt 不等于 #codetype#",
				queryValue("select jumpparm || '|' || dispjumpcond from t02_jump_tp where jumpkey = " + jumpkey));

		// After the jump is changed to mode 2 with J6A as its own target, no conditions or
		// parameters remain (0|0 below).
		browser.post(T + "modifyT02_jump_tpDo.do", "tplakey", "J6A", "jumpkey", jumpkey, "dispcolkey", "6001", "jumpmode", "2", "jumptplakey", "J6A",
				"jumpseq", "1", "jumpparm", "", "dispjumpparm", "");
		assertEquals("2|0|0", queryValue("select jumpmode || '|' || (select count(*) from t02_cond_sub where jumpkey = " + jumpkey
				+ ") || '|' || (select count(*) from t02_parm_sub where jumpkey = " + jumpkey + ") from t02_jump_tp where jumpkey = " + jumpkey));
		browser.post(T + "deleteT02_jump_tpDo.do", "tplakey", "J6A", "jumpkey", jumpkey);
		assertEquals("0", queryValue("select count(*) from t02_jump_tp where tplakey = 'J6A'"));
	}

	@Test
	public void buttonsAreAddedChangedAndDeleted() throws Exception {
		sql("insert into t02_tp_bas_inf (tplakey, tplaname) values ('J6C', '按钮J6C')");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		// Without a tplakey the list answers with this message instead of rows.
		assertTrue(browser.get(T + "getT02_tp_cus_actionList.do").contains("模型编码为空值，不能查询。"));

		String[] keys = new String[2];
		for (int i = 0; i < 2; i++) {
			// The add page proposes an actionkey of the form action<digits>. The script below is
			// named after it as <key>Validate.
			Matcher m = Pattern.compile("name=\"actionkey\" value=\"(action\\d+)\"").matcher(browser.get(T + "addT02_tp_cus_action.do?tplakey=J6C"));
			assertTrue(m.find());
			keys[i] = m.group(1);
			// The two buttons differ in locatetype and submittype (1 and 2), which the list shows
			// as 结果上方 and 弹出窗口.
			browser.post(T + "addT02_tp_cus_actionDo.do", "tplakey", "J6C", "actionkey", keys[i], "actionname", "按钮" + i, "actionurl", "/x" + i + ".do",
					"disptype", "1", "locatetype", String.valueOf(i + 1), "submittype", String.valueOf(i + 1), "width", "800", "height", "600",
					"dispseq", String.valueOf(i), "scriptcd", "function " + keys[i] + "Validate () {\r\n\treturn true;\r\n}", "descn", "");
		}
		String list = browser.get(T + "getT02_tp_cus_actionList.do?tplakey=J6C");
		assertTrue(list, list.contains("按钮0") && list.contains("结果上方") && list.contains("弹出窗口"));

		assertTrue(browser.post(T + "modifyT02_tp_cus_action.do", "tplakey", "J6C", "actionkeys", keys[1]).contains("value=\"/x1.do\""));
		browser.post(T + "modifyT02_tp_cus_actionDo.do", "tplakey", "J6C", "actionkey", keys[1], "actionname", "导出", "actionurl", "/y.do", "disptype", "1",
				"locatetype", "2", "submittype", "1", "width", "800", "height", "600", "dispseq", "1", "scriptcd", "", "descn", "");
		// The list after deleting button 0 must still show button 1 under its new name.
		list = browser.post(T + "deleteT02_tp_cus_actionDo.do", "tplakey", "J6C", "actionkeys", keys[0]);
		assertTrue(list, list.contains("导出") && !list.contains("按钮0"));
		assertEquals("导出|/y.do", queryValue("select group_concat(actionname || '|' || actionurl) from t02_tp_cus_action where tplakey = 'J6C'"));
	}

	@Test
	public void theJumpAndTheButtonsOfAResultPageOpenTheTargetWithThePassedValue() throws Exception {
		// K1 and K3 are in 东区 and K2 is in 西区.
		sql("create table j6_cust (custno varchar(10), region varchar(10))",
				"insert into j6_cust values ('K1', '东区')", "insert into j6_cust values ('K2', '西区')", "insert into j6_cust values ('K3', '东区')");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String a = TemplateRunTest.template(browser, "区域汇总J6");
		browser.post(T + "addT02_tp_exec_qryDo.do", "tplakey", a, "execseq", "1", "ismainquery", "1", "parmcd", "", "execsql",
				"select region, count(*) cnt from j6_cust group by region order by region");
		String b = TemplateRunTest.template(browser, "区域客户J6");
		String region = TemplateRunTest.parameter(browser, b, "dispname", "区域", "parmtype", "1", "sysinparmkey_sys", "110", "indatatype", "1", "isness", "0");
		browser.post(T + "addT02_tp_exec_qryDo.do", "tplakey", b, "execseq", "1", "ismainquery", "1", "parmcd", "", "execsql",
				"select custno, region from j6_cust where 1 = 1 { and region = #p_" + region + "# } order by custno");

		// This display column exists because saving the main query above created it.
		String dispcolkey = queryValue("select dispcolkey from t02_tp_disp_rst where tplakey = '" + a + "' and colaliascd = 'region'");
		browser.post(T + "addT02_jump_tpDo.do", "tplakey", a, "dispcolkey", dispcolkey, "jumpmode", "1", "jumptplakey", b, "jumpseq", "1", "jumpparm", "", "dispjumpparm", "");
		String jumpkey = queryValue("select jumpkey from t02_jump_tp where tplakey = '" + a + "'");
		// counts compared as numbers: "2" < 10 holds, as text it does not
		browser.post(T + "adT02_cond_subDo.do", "tplakey", a, "jumpkey", jumpkey, "jumptplakey", b, "o_value", "<~~", "ju_value", "cnt--2~~",
				"comp_value", "2~~", "byju_value", "region~~", "compval", "10~~");
		String parmvalkey = queryValue("select parmvalkey from t02_page_in_val where tplakey = '" + b + "' and parmcd = 'p_" + region + "'");
		// The target's region parameter is filled (comp 1) with the region value of the row whose
		// link is followed.
		browser.post(T + "addT02_parm_subDo.do", "tplakey", a, "jumpkey", jumpkey, "jumptplakey", b, "ju_value", "p_" + region + "--" + parmvalkey + ",",
				"comp_value", "1,", "byju_value", dispcolkey + "--region,", "compval", ",");
		Matcher key = Pattern.compile("name=\"actionkey\" value=\"(action\\d+)\"").matcher(browser.get(T + "addT02_tp_cus_action.do?tplakey=" + a));
		assertTrue(key.find());
		browser.post(T + "addT02_tp_cus_actionDo.do", "tplakey", a, "actionkey", key.group(1), "actionname", "通知J6", "actionurl", "/notify.do",
				"disptype", "1", "locatetype", "1", "submittype", "1", "width", "800", "height", "600", "dispseq", "1", "scriptcd", "", "descn", "");

		String cond = browser.get(T + "tpla_chk_main.do?tplakey=" + a + "&newsearchflag=1");
		String rslt = browser.post(T + "tpla_chk_main.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=0", TemplateRunTest.form(cond));
		assertTrue(rslt, rslt.contains("通知J6") && rslt.contains("/notify.do"));
		// The first link to b found in the result must carry the region shared by K1 and K3, since
		// the target has to list those two and not K2.
		Matcher link = Pattern.compile("(/avp/template/tpla_chk_main\\.do\\?[^'\"]*tplakey=" + b + "[^'\"]*)").matcher(rslt);
		assertTrue(rslt, link.find());
		// The link comes from HTML, so &amp; is turned back into & before it is requested.
		String target = browser.get(link.group(1).replace("&amp;", "&"));
		assertTrue(target, target.contains("K1") && target.contains("K3") && !target.contains("K2"));
	}
}
