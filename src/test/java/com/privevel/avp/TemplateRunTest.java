/*
 * Drives the template pages of the running web application over HTTP, end to end. defineTemplate
 * builds, once for all tests, a sales table of 30 rows and a template over it through the same
 * form posts a user would make. Each test then opens a condition page, posts it back and reads
 * customer numbers or text out of the returned HTML. The run state travels from page to page:
 * form() copies the session id and state field of one page into the next post, so every post after
 * the first depends on the page before it. Tests share the database and the template keys in the
 * static fields, and tests needing other settings build their own template with template() and
 * parameter().
 */
package com.privevel.avp;

import static com.privevel.avp.WebTestSupport.queryValue;
import static com.privevel.avp.WebTestSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Running a template defined through the pages: its condition page, the query, paging, sorting,
 * the index and help, and the statistics, reports and charts of its display combinations.
 */
public class TemplateRunTest {

	private static final String T = "/avp/template/";

	/** the template and the keys of its parameters: region (exact text), amount (number), order date (period), vip (code list) */
	private static String key, region, amount, period, vip;

	@BeforeClass
	public static void defineTemplate() throws Exception {
		sql("create table r8_sales (id integer, custno varchar(10), region varchar(10), amt decimal(10,2), orderdt date, vip varchar(1), phone varchar(11))");
		// Thirty rows, i from 1 to 30: region by i % 3, amount i * 10, vip i % 2 and a phone
		// ending in 1000 + i. Row 12 is C12 in 华东 with amount 120, vip 0 and phone 13800001012.
		for (int i = 1; i <= 30; i++) {
			sql("insert into r8_sales values (" + i + ", 'C" + i + "', '" + new String[] {"华东", "华北", "华南"}[i % 3] + "', " + i * 10
					+ ", date '2026-01-01' + " + i + " day, '" + i % 2 + "', '1380000" + (1000 + i) + "')");
		}
		// One client, so the template, its parameters, query and display changes are all made in
		// the same session.
		WebTestSupport.Client browser = new WebTestSupport.Client();
		key = template(browser, "销售查询");
		// Each call returns the key of the new parameter, and its condition field is p_<key>. The
		// period parameter has two fields, p_<key>_begin and p_<key>_end, as the query below and
		// the tests use them.
		region = parameter(browser, key, "dispname", "地区", "parmtype", "1", "sysinparmkey_sys", "110", "indatatype", "1", "isness", "0");
		amount = parameter(browser, key, "dispname", "最小金额", "parmtype", "1", "sysinparmkey_sys", "130", "indatatype", "2", "isness", "0");
		period = parameter(browser, key, "dispname", "下单日期", "parmtype", "1", "sysinparmkey_sys", "150", "indatatype", "3", "isness", "0");
		vip = parameter(browser, key, "dispname", "VIP", "parmtype", "3", "sysinparmkey_user_m", "330", "targetcdeh", "T10002", "isness", "0");
		// Each clause in braces holds one #p_<key># placeholder. conditionsQueryAndPages posts vip
		// empty and gets rows of both vip values back, so a clause whose field is empty is left
		// out of the query.
		browser.post(T + "addT02_tp_exec_qryDo.do", "tplakey", key, "execseq", "1", "ismainquery", "1", "parmcd", "", "execsql",
				"select custno, region, amt, vip, phone from r8_sales where 1 = 1 { and region = #p_" + region + "# } { and amt >= #p_" + amount
				+ "# } { and orderdt >= #p_" + period + "_begin# } { and orderdt <= #p_" + period + "_end# } { and vip = #p_" + vip + "# } order by id");
		// vip is shown through the code list T10002, so the result page holds the listed text (the
		// test looks for >是<) instead of the stored 0 or 1.
		display(browser, key, "vip", "iscdchg", "1", "catecd", "T10002");
		// phone is masked on display: with these settings 13800001012 shows as 138****1012, which
		// conditionsQueryAndPages checks.
		display(browser, key, "phone", "isdesensitization", "1", "desenlevel", "4", "desentype", "2");
		// jumps and custom buttons go straight into their tables; JumpsAndButtonsTest goes through their pages
		sql("insert into t02_jump_tp (jumpkey, tplakey, jumptplakey, jumpmode, jumpparm, jumpseq, dispcolkey) select 8801, '" + key + "', '" + key
				+ "', '1', 'p_" + region + "=#region#', 1, dispcolkey from t02_tp_disp_rst where tplakey = '" + key + "' and colaliascd = 'custno'",
				"insert into t02_tp_cus_action (actionkey, tplakey, actionname, actionurl, disptype, submittype, locatetype, width, height, dispseq, scriptcd)"
						+ " values ('notify8', '" + key + "', '通知客户', 'notify.do', '1', '1', '1', 800, 600, 1, '')");
	}

	/** a new template through its base attribute pages: conditions and results on pages of their own, 5 rows a page, sorting */
	static String template(WebTestSupport.Client browser, String name) throws Exception {
		// The first post creates the template. Its key is read from the heading 模板基本属性 <key> of
		// the returned page, and if the heading is missing the assertion stops the setup.
		Matcher m = Pattern.compile("模板基本属性 (\\d+)").matcher(browser.post(T + "addT02_tp_bas_infBase.do", "tplaname", name, "busstypecd", "G90120"));
		assertTrue(m.find());
		// The second post saves the full attributes under that key. pagerecnum 5 is what splits a
		// result of 7 rows into pages of five and two in the tests.
		browser.post(T + "addT02_tp_bas_infBase.do", "tplakey", m.group(1), "tplaname", name, "tplacatecd", "1", "busstypecd", "G90120",
				"fundes", name + "的说明", "querytype", "1", "qryconncd", "avpdb_oracle", "pagetype", "1", "rsltdisptype", "1", "condtype", "1",
				"condnum", "4", "ispage", "1", "pagerecnum", "5", "isdisp", "1", "backexec", "0", "dispseq", "1", "rsltmode2", "1", "rsltmode6", "1");
		return m.group(1);
	}

	static String parameter(WebTestSupport.Client browser, String tplakey, String... fields) throws Exception {
		// The add page of a parameter already holds a new key in its hidden parmkey input. That
		// key is posted back as both parmkey and sysinparmcd, ahead of the caller's fields.
		Matcher m = Pattern.compile("name=\"parmkey\" value=\"(\\d+)\"").matcher(browser.get(T + "addT02_tp_in_parm.do?tplakey=" + tplakey));
		assertTrue(m.find());
		List<String> post = new ArrayList<String>(Arrays.asList("tplakey", tplakey, "parmkey", m.group(1), "sysinparmcd", m.group(1)));
		// fields are name/value pairs in turn, as Client.post reads them.
		post.addAll(Arrays.asList(fields));
		browser.post(T + "addT02_tp_in_parmDo.do", post.toArray(new String[0]));
		return m.group(1);
	}

	/** changes a display column on its page */
	static void display(WebTestSupport.Client browser, String tplakey, String alias, String... fields) throws Exception {
		// The display columns exist once the query is saved. Their key, order and output key are
		// read from the table so that the modify post keeps them and changes only what the caller
		// adds.
		String where = " from t02_tp_disp_rst where tplakey = '" + tplakey + "' and colaliascd = '" + alias + "'";
		// outcolkey is posted as the stored key, an asterisk and the alias. The caller's fields
		// are appended after these defaults, so naming one of them again sends it twice.
		List<String> post = new ArrayList<String>(Arrays.asList("tplakey", tplakey, "dispcolkey", queryValue("select dispcolkey" + where),
				"dispname", alias, "dispseq", queryValue("select dispseq" + where), "datasrc", "1", "outcolkey", queryValue("select outcolkey" + where) + "*" + alias,
				"dispstyle", "1", "align", "1", "disptype", "1", "isenable", "1"));
		post.addAll(Arrays.asList(fields));
		browser.post(T + "modifyT02_tp_disp_rstDo.do", post.toArray(new String[0]));
	}

	/** the state of the run a page carries in forms[0], and the given fields */
	static String[] form(String page, String... fields) {
		// Every run page carries tpla_sessionId, and a second hidden field named by that id holds
		// the run's state. A page missing either fails the assertion with the whole page as its
		// message.
		Matcher m = Pattern.compile("name='tpla_sessionId' value='([^']+)'").matcher(page);
		assertTrue(page, m.find());
		Matcher s = Pattern.compile("name='" + m.group(1) + "' value='([^']+)'").matcher(page);
		assertTrue(page, s.find());
		// The state goes first and the caller's fields after it, so a post built from a page
		// continues the run that page belongs to.
		List<String> post = new ArrayList<String>(Arrays.asList("tpla_sessionId", m.group(1), m.group(1), s.group(1)));
		post.addAll(Arrays.asList(fields));
		return post.toArray(new String[0]);
	}

	/** the customer numbers of the result rows, in order */
	static String rows(String page) {
		StringBuilder sb = new StringBuilder();
		// Customer numbers are the text of the links in the result rows, read in page order and
		// joined by commas. A page without rows gives an empty string.
		Matcher m = Pattern.compile("return false;\" title='[^']*' />(C\\d+)</a>").matcher(page);
		while (m.find()) {
			sb.append(sb.length() > 0 ? "," : "").append(m.group(1));
		}
		return sb.toString();
	}

	@Test
	public void conditionsQueryAndPages() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String cond = browser.get(T + "tpla_chk_main.do?tplakey=" + key + "&newsearchflag=1");
		// Every condition field must be on the page, including both ends of the period.
		for (String name : new String[] {"p_" + region, "p_" + amount, "p_" + period + "_begin", "p_" + period + "_end", "p_" + vip}) {
			assertTrue(name, cond.contains("name='" + name + "'"));
		}
		assertTrue(cond, cond.contains("tpla_chk_main.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=0"));

		// 华东 (i % 3 == 0) with amount at least 100 over the whole period keeps rows 12, 15, 18,
		// 21, 24, 27 and 30. That is seven rows, shown as five and then two.
		String rslt = browser.post(T + "tpla_chk_main.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=0", form(cond, "p_" + region, "华东",
				"p_" + amount, "100", "p_" + period + "_begin", "2026-01-01", "p_" + period + "_end", "2026-12-31", "p_" + vip, ""));
		assertEquals(rslt, "C12,C15,C18,C21,C24", rows(rslt));
		// The total count, the masked phone of C12 and the vip text from the code list.
		assertTrue(rslt, rslt.contains("共 7 条记录") && rslt.contains(">138****1012<") && rslt.contains(">是<"));
		// The jump on the custno column opens the same template in fast mode, with the region
		// filled from the row, here 华东.
		assertTrue(rslt, rslt.contains("tpla_chk_main.do?new_qry_flag=1&pop_win_flag=1&tplakey=" + key + "&jump_rslt_flag=1&fast_qry=1&p_" + region + "=华东"));
		assertTrue(rslt, rslt.contains("value=\"通知客户\" onclick=\"notify8();") && rslt.contains("avpDoSubmit(\"notify.do\")"));

		// Page 2, posted with the state of page 1, gives the remaining two rows.
		String next = browser.post(T + "tpla_chk_main.do?wherefrom=trunpage&p=1&intPage=2", form(rslt, "intPage", "2"));
		assertEquals(next, "C27,C30", rows(next));

		// The fast query uses the state of the condition page with only vip 1 filled in. Only odd
		// rows are kept, the first page runs from C1 to C9, and the page shows no total count.
		String fast = browser.post(T + "tpla_chk_main.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=1", form(cond, "p_" + vip, "1"));
		assertEquals(fast, "C1,C3,C5,C7,C9", rows(fast));
		assertTrue(fast, fast.contains("当前第 1 页") && !fast.contains("条记录"));

		// The test run under tpla_chk_main_test.do works the same way. 华南 is i % 3 == 2, so rows
		// 2, 5, 8, 11 and 14 fill the first page.
		String test = browser.get(T + "tpla_chk_main_test.do?tplakey=" + key + "&newsearchflag=1");
		test = browser.post(T + "tpla_chk_main_test.do?new_qry_flag=1&jump_rslt_flag=1", form(test, "p_" + region, "华南"));
		assertEquals(test, "C2,C5,C8,C11,C14", rows(test));
	}

	@Test
	public void aConditionValueWithTheSeparatorsOfTheRunStateKeepsItsValueOnTheNextPage() throws Exception {
		// All seven rows hold the same note, made of ~ ^ and `. Page 2 can match rows only if the
		// condition comes back whole from the run state.
		sql("create table r8_note (id integer, noteno varchar(10), note varchar(10))");
		for (int i = 1; i <= 7; i++) {
			sql("insert into r8_note values (" + i + ", 'N" + i + "', 'a~b^c`d')");
		}
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String k = template(browser, "备注查询");
		String note = parameter(browser, k, "dispname", "备注", "parmtype", "1", "sysinparmkey_sys", "110", "indatatype", "1", "isness", "0");
		browser.post(T + "addT02_tp_exec_qryDo.do", "tplakey", k, "execseq", "1", "ismainquery", "1", "parmcd", "", "execsql",
				"select noteno from r8_note where 1 = 1 { and note = #p_" + note + "# } order by id");
		String cond = browser.get(T + "tpla_chk_main.do?tplakey=" + k + "&newsearchflag=1");
		String rslt = browser.post(T + "tpla_chk_main.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=0", form(cond, "p_" + note, "a~b^c`d"));
		// Seven rows at five a page, so N5 ends page 1 and N6 and N7 must be on page 2.
		assertTrue(rslt, rslt.contains(">N5<") && rslt.contains("共 7 条记录"));
		String next = browser.post(T + "tpla_chk_main.do?wherefrom=trunpage&p=1&intPage=2", form(rslt, "intPage", "2"));
		assertTrue(next, next.contains(">N6<") && next.contains(">N7<"));
	}

	@Test
	public void changesAfterARunShowInTheNextTestRunAndAfterPublishing() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		// A template of its own, so these edits leave the shared one untouched.
		String k = template(browser, "销售改动");
		browser.post(T + "addT02_tp_exec_qryDo.do", "tplakey", k, "execseq", "1", "ismainquery", "1", "parmcd", "", "execsql",
				"select custno, amt from r8_sales where id <= 2 order by id");
		// A test run right after the query is saved: id <= 2 gives C1 and C2 only.
		String run = browser.post(T + "tpla_chk_main_test.do?new_qry_flag=1&jump_rslt_flag=1", form(browser.get(T + "tpla_chk_main_test.do?tplakey=" + k + "&newsearchflag=1")));
		assertTrue(run, run.contains(">C2<") && !run.contains(">C3<"));

		// The key of the saved query, so the modify posts below edit it rather than adding a
		// second main query.
		String execsqlkey = queryValue("select execsqlkey from t02_tp_exec_qry where tplakey = '" + k + "'");
		browser.post(T + "modifyT02_tp_exec_qryDo.do", "tplakey", k, "execsqlkey", execsqlkey, "ismainqueryold", "1", "execseq", "1", "ismainquery", "1",
				"parmcd", "", "execsql", "select custno, amt, phone from r8_sales where id <= 3 order by id");
		// phone only comes into the display with the edited query, so its masking is set after the
		// edit.
		display(browser, k, "phone", "isdesensitization", "1", "desenlevel", "4", "desentype", "2");
		browser.post(T + "modifyT02_tp_scriptcdDo.do", "tplakey", k, "scriptcd", "function avpMethod(){return confirm('改动');}");
		sql("insert into t02_tp_cus_action (actionkey, tplakey, actionname, actionurl, disptype, submittype, locatetype, width, height, dispseq, scriptcd)"
				+ " values ('change8', '" + k + "', '改动按钮', 'change.do', '1', '1', '1', 800, 600, 1, '')");
		// A fresh test run must show all four edits: row 3, its masked phone 138****1003, the new
		// button and the script.
		run = browser.post(T + "tpla_chk_main_test.do?new_qry_flag=1&jump_rslt_flag=1", form(browser.get(T + "tpla_chk_main_test.do?tplakey=" + k + "&newsearchflag=1")));
		assertTrue(run, run.contains(">C3<") && run.contains(">138****1003<") && run.contains("value=\"改动按钮\"") && run.contains("confirm('改动')"));

		// The query is edited once more to four rows and the template is then posted to
		// getT02_tp_bas_infProductDo.do. The formal run under tpla_chk_main.do must then return
		// C4.
		browser.post(T + "modifyT02_tp_exec_qryDo.do", "tplakey", k, "execsqlkey", execsqlkey, "ismainqueryold", "1", "execseq", "1", "ismainquery", "1",
				"parmcd", "", "execsql", "select custno, amt, phone from r8_sales where id <= 4 order by id");
		browser.post(T + "getT02_tp_bas_infProductDo.do", "tplakeys", k, "busstypecd", "G90120");
		run = browser.post(T + "tpla_chk_main.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=0", form(browser.get(T + "tpla_chk_main.do?tplakey=" + k + "&newsearchflag=1")));
		assertTrue(run, run.contains(">C4<"));
	}

	@Test
	public void aValueTheInputRejectsShowsItsMessage() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String cond = browser.get(T + "tpla_chk_main.do?tplakey=" + key + "&newsearchflag=1");
		// A period start that is not a real day of its month. The page lists the error message
		// with the value as posted.
		String page = browser.post(T + "tpla_chk_main.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=0", form(cond, "p_" + period + "_begin", "2026-02-30"));
		assertTrue(page, page.contains("<li>日期格式错误：2026-02-30</li>"));
	}

	@Test
	public void resultsAreSorted() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String cond = browser.get(T + "tpla_chk_main.do?tplakey=" + key + "&newsearchflag=1");
		// 华北 is i % 3 == 1: ten rows, 1 to 28, five a page.
		String rslt = browser.post(T + "tpla_chk_main.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=0", form(cond, "p_" + region, "华北"));
		assertEquals("C1,C4,C7,C10,C13", rows(rslt));
		// The sort page is built from the result's state and offers each column in both
		// directions.
		String sort = browser.post(T + "tpla_sort_cond.do?new_qry_flag=1", form(rslt));
		assertTrue(sort, sort.contains("<option value=\"amt desc\">AMT 降序</option>"));
		// Sorting by vip descending, then amt descending; the empty third choice is posted as the
		// form would send it. Odd rows (vip 1) come first, from the highest amount: 25, 19, 13, 7,
		// 1. Page 2 then holds the even rows 28, 22, 16, 10, 4.
		String sorted = browser.post(T + "tpla_sort_rslt.do?new_qry_flag=1", form(sort, "sort_cond", "vip desc", "sort_cond", "amt desc", "sort_cond", ""));
		assertEquals(sorted, "C25,C19,C13,C7,C1", rows(sorted));
		sorted = browser.post(T + "tpla_sort_rslt.do?wherefrom=trunpage&p=1&intPage=2", form(sorted, "intPage", "2"));
		assertEquals(sorted, "C28,C22,C16,C10,C4", rows(sorted));
		// A session id the application holds no state for gets the too-many-windows message
		// instead of a page.
		assertTrue(browser.post(T + "tpla_sort_cond.do", "tpla_sessionId", "_avp_gone_1").contains("<li>打开的窗口数太多，请关闭本窗口！！！</li>"));
	}

	@Test
	public void indexFilterAndHelp() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		assertTrue(browser.get(T + "getTpla_chk_index.do").contains("getT02_tp_bas_queryInfList.do"));
		assertTrue(browser.get(T + "tpla_filter_cond.do").contains("getT02_tp_bas_queryInfList.do"));
		String cond = browser.get(T + "tpla_chk_main.do?tplakey=" + key + "&newsearchflag=1");
		assertTrue(cond, cond.contains("avpHelp('/avp/template/avp_help.do')"));
		// Help posted with the run state shows the name and the description that template() saved
		// as fundes.
		String help = browser.post(T + "avp_help.do", form(cond));
		assertTrue(help, help.contains("<h3>销售查询</h3>") && help.contains("销售查询的说明"));
	}

	@Test
	public void statisticsReportAndChartOfTheDisplayCombinations() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String k = template(browser, "销售展现");
		browser.post(T + "addT02_tp_exec_qryDo.do", "tplakey", k, "execseq", "1", "ismainquery", "1", "parmcd", "", "execsql",
				"select custno, region, amt, vip from r8_sales order by id");
		String cols = "select group_concat(dispcolkey order by dispseq separator ',') from t02_tp_disp_rst where tplakey = '" + k + "'";
		// Display column keys in dispseq order, joined by group_concat. Below, col[1], col[3] and
		// col[2] become the report's row, column and data fields next to the labels 地区, VIP and
		// 金额, following the select order custno, region, amt, vip.
		String[] col = queryValue(cols).split(",");
		// display combinations, statistics, reports and charts go straight into their tables; StatReportChartTest goes through their pages
		sql("insert into t02_tp_show (showkey, tplakey, showname, listkey, chartkey, seq) values ('8801', '" + k + "', '列表', 'T1', 'C8801', '1')",
				"insert into t02_tp_show (showkey, tplakey, showname, listkey, chartkey, seq) values ('8802', '" + k + "', '统计', 'S8801', '', '2')",
				"insert into t02_tp_show (showkey, tplakey, showname, listkey, chartkey, seq) values ('8803', '" + k + "', '报表', 'P8801', '', '3')",
				"insert into t02_tp_stat (satakey, tplakey, sataname, grp_sel, stat_sel, stat_mode, isconutall) values ('S8801', '" + k + "', '按地区', 'region', 'amt', 'sum', '1')",
				"insert into t02_tp_report (reportkey, tplakey, reportname, row_cond, disp_cond, data_cond, rowsum, colsum) values ('P8801', '" + k + "', '地区VIP', '" + col[1] + ",地区,a,b,1', '" + col[3] + ",VIP,a,b,1', '"
						+ col[2] + ",a,b,c,1,金额,1', '1', '1')",
				"insert into t02_tp_chart (chartkey, tplakey, title, chartype, datafield, height) values ('C8801', '" + k + "', '金额', 'column', 'amt', '300')");
		String cond = browser.get(T + "tpla_chk_main.do?tplakey=" + k + "&newsearchflag=1");
		// The first combination is the list with a column chart, so the result page holds the rows
		// and a link to the chart image.
		String list = browser.post(T + "tpla_chk_main.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=0", form(cond));
		assertTrue(list, list.contains(">C5<") && list.contains("/avp/template/show_image_analysis.do?tpla_sessionId=") && list.contains("&charType=column"));
		// showkey 8802 switches the same run to the sums of amt by region. 华北 (rows 1, 4, … 28)
		// sums to 1450, and 4650 is the sum over all 30 rows.
		String stat = browser.post(T + "tpla_chk_main.do?jump_rslt_flag=1&showkey=8802", form(list));
		assertTrue(stat, stat.contains("1450") && stat.contains("4650"));
		// The report is asked for twice on the same run, so the second request must render as well
		// as the first.
		for (int i = 0; i < 2; i++) {
			String report = browser.post(T + "tpla_chk_main.do?jump_rslt_flag=1&showkey=8803", form(list));
			assertTrue(report, report.contains("<table id=\"report\">") && report.contains("金额汇总"));
		}
	}
}
