/*
 * Builds one template through its web pages and then drives its result page with an HTTP test
 * client. It covers exporting a row range, chosen columns or a random sample, asking for a
 * download approval, running the query in the background and pushing rows into an audit checklist.
 * Results are checked both in the returned HTML, parsed by rows(), and in database rows read with
 * queryValue(). The one-time setup fills a 30-row table and stores the template key and parameter
 * key in static fields that every test reads. Each test then opens a fresh result page through
 * result() and posts that page's form on to the action under test.
 */
package com.privevel.avp;

import static com.privevel.avp.TemplateRunTest.form;
import static com.privevel.avp.WebTestSupport.queryValue;
import static com.privevel.avp.WebTestSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * From a template's result page: exporting a range, chosen columns or a sample, asking for approval of a download,
 * running the query in the background and pushing results to an audit checklist.
 */
public class ResultExportTest {

	/**
	 * Prefix of every template action address; each post and get below appends a ".do" action to
	 * it.
	 */
	private static final String T = "/avp/template/";

	/** the template (30 rows, 5 a page) and the key of its parameter region */
	private static String key, region;

	/**
	 * Runs once before all tests, so the table, the template and both static keys are shared by
	 * every test and must not be changed by one of them.
	 */
	@BeforeClass
	public static void defineTemplate() throws Exception {
		sql("create table r10_sales (id integer, custno varchar(10), region varchar(10), amt decimal(10,2))");
		for (int i = 1; i <= 30; i++) {
			// Region is picked by i % 3: i = 1 gives 华北, i = 2 gives 华南 and i = 3 gives 华东. So 华东
			// holds ids 3, 6, …, 30, which is 10 rows. Custno is "C" plus the id and amt is ten
			// times the id, so row 7 is C7 with 70.00.
			sql("insert into r10_sales values (" + i + ", 'C" + i + "', '" + new String[] {"华东", "华北", "华南"}[i % 3] + "', " + i * 10 + ")");
		}
		WebTestSupport.Client browser = new WebTestSupport.Client();
		// The first post creates the template and answers with a page carrying "模板基本属性" and the
		// new key; the key is scraped from that text.
		Matcher m = Pattern.compile("模板基本属性 (\\d+)").matcher(browser.post(T + "addT02_tp_bas_infBase.do", "tplaname", "导出查询", "busstypecd", "G90120"));
		assertTrue(m.find());
		key = m.group(1);
		// Posting again with the key saves the full attributes the tests rely on: 5 rows a page
		// and the backexec flag, whose action the background test looks for on the condition page.
		browser.post(T + "addT02_tp_bas_infBase.do", "tplakey", key, "tplaname", "导出查询", "tplacatecd", "1", "busstypecd", "G90120",
				"querytype", "1", "qryconncd", "avpdb_oracle", "pagetype", "1", "rsltdisptype", "1", "condtype", "1", "condnum", "4", "ispage", "1",
				"pagerecnum", "5", "isdisp", "1", "backexec", "1", "dispseq", "1",
				"rsltmode5", "1", "rsltmode9", "1", "rsltmode10", "1", "rsltmode11", "1", "rsltmode12", "1");
		// The add-parameter page carries a fresh key in its hidden parmkey field. That key is
		// posted as both parmkey and sysinparmcd, and the condition form names the input "p_" plus
		// the key.
		m = Pattern.compile("name=\"parmkey\" value=\"(\\d+)\"").matcher(browser.get(T + "addT02_tp_in_parm.do?tplakey=" + key));
		assertTrue(m.find());
		region = m.group(1);
		browser.post(T + "addT02_tp_in_parmDo.do", "tplakey", key, "parmkey", region, "sysinparmcd", region, "dispname", "地区", "parmtype", "1",
				"sysinparmkey_sys", "110", "indatatype", "1", "isness", "0");
		// The region filter sits in a braced block around the #p_…# placeholder. The tests run the
		// query with an empty value to get all 30 rows and with 华东 to get 10. Ordering by id makes
		// row n hold Cn.
		browser.post(T + "addT02_tp_exec_qryDo.do", "tplakey", key, "execseq", "1", "ismainquery", "1", "parmcd", "", "execsql",
				"select custno, region, amt from r10_sales where 1 = 1 { and region = #p_" + region + "# } order by id");
	}

	/** the first result page of a run of the template, of one region or (empty) all */
	private static String result(WebTestSupport.Client browser, String regionValue) throws Exception {
		// The condition page is fetched first so that its form can be sent back to run the query,
		// with the region value under the field name p_ plus the region key.
		String cond = browser.get(T + "tpla_chk_main.do?tplakey=" + key + "&newsearchflag=1");
		return browser.post(T + "tpla_chk_main.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=0", form(cond, "p_" + region, regionValue));
	}

	/** the cells of the rows of an exported file (the title row first) or of a result page, joined by "|" */
	private static List<String> rows(String html) {
		List<String> rows = new ArrayList<String>();
		// DOTALL lets a row span several lines, and the lazy group ends each match at its own
		// closing tr.
		Matcher row = Pattern.compile("<tr[^>]*>(.*?)</tr>", Pattern.DOTALL).matcher(html);
		while (row.find()) {
			StringBuilder sb = new StringBuilder();
			// A cell matches only when its text holds no '<'. A cell wrapping a tag is skipped and
			// is missing from the row string, so "<tr><th>序号</th><td>1</td></tr>" gives "序号|1".
			Matcher cell = Pattern.compile("<t[hd][^>]*>([^<]*)</t[hd]>").matcher(row.group(1));
			while (cell.find()) {
				// The bar is added only before the second and later cells, so a row never starts
				// or ends with one.
				sb.append(sb.length() > 0 ? "|" : "").append(cell.group(1));
			}
			// A tr with no matching cells still adds an empty string, so the list size counts
			// every tr in the page.
			rows.add(sb.toString());
		}
		return rows;
	}

	@Test
	public void anExportedRangeHoldsExactlyThoseRows() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String rslt = result(browser, "");
		// The result page must link to the plain export form; the audit flag 0 picks the download
		// path rather than the checklist one.
		assertTrue(rslt, rslt.contains("/avp/template/tpla_export_cond.do?tpla_sessionId=") && rslt.contains("&export_audit_flag=0"));
		String cond = browser.post(T + "tpla_export_cond.do?export_audit_flag=0", form(rslt));
		assertTrue(cond, cond.contains("action=\"tpla_export_rslt.do\"") && !cond.contains("importCheckListPreview.do"));
		// The range 6 to 12 is inclusive, so the file holds 7 data rows below the title row.
		List<String> file = rows(browser.post(T + "tpla_export_rslt.do", form(cond, "begin_no", "6", "end_no", "12")));
		assertEquals("序号|CUSTNO|REGION|AMT", file.get(0));
		assertEquals(8, file.size());
		for (int i = 6; i <= 12; i++) {
			// Row i sits at list index i - 5 (row 6 at index 1). Its number cell equals the id, so
			// the numbers continue from the range start instead of restarting at 1.
			assertTrue(file.get(i - 5), file.get(i - 5).startsWith(i + "|C" + i + "|"));
		}
	}

	@Test
	public void aCellIsShownAndExportedAsItsText() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String k = TemplateRunTest.template(browser, "部门");
		// The query returns one literal holding '<' and '&' to check that both are escaped on the
		// way out.
		browser.post(T + "addT02_tp_exec_qryDo.do", "tplakey", k, "execseq", "1", "ismainquery", "1", "parmcd", "", "execsql", "select 'A<B & C' as dept from dual");
		String rslt = browser.post(T + "tpla_chk_main.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=0", form(browser.get(T + "tpla_chk_main.do?tplakey=" + k + "&newsearchflag=1")));
		// Because rows() only accepts cells without '<', the cell matches only if the page escaped
		// the '<'.
		assertTrue(rslt, rows(rslt).contains("1|A&lt;B &amp; C"));
		String cond = browser.post(T + "tpla_export_cond.do?export_audit_flag=0", form(rslt));
		// The exported file of row 1 carries the same escaped text as the screen, and the title
		// comes from the column alias.
		assertEquals("[序号|DEPT, 1|A&lt;B &amp; C]", rows(browser.post(T + "tpla_export_rslt.do", form(cond, "begin_no", "1", "end_no", "1"))).toString());
	}

	@Test
	public void theChosenColumnsAreExported() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String rslt = result(browser, "");
		String cond = browser.post(T + "tpla_export_field_cond.do", form(rslt));
		// The field form offers every result column as a showcolnum checkbox, REGION among them.
		assertTrue(cond, cond.contains("name=\"showcolnum\" value=\"REGION\""));
		// Repeating showcolnum sends two values; REGION is left out, and only CUSTNO and AMT may
		// appear in the file.
		List<String> file = rows(browser.post(T + "tpla_export_field_rslt.do", form(cond, "showcolnum", "CUSTNO", "showcolnum", "AMT", "begin_no", "1", "end_no", "3")));
		// Amounts show two decimals because amt is decimal(10,2): id 1 gives 10.00.
		assertEquals("[序号|CUSTNO|AMT, 1|C1|10.00, 2|C2|20.00, 3|C3|30.00]", file.toString());
	}

	@Test
	public void aRequestForApprovalIsSaved() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String cond = browser.post(T + "tpla_export_audit_cond.do", form(result(browser, "")));
		// The approval form opens with the range of the first page, 1 to 5, the page size set in
		// the setup.
		assertTrue(cond, cond.contains("name=\"begin_no\" size=\"6\" value=\"1\"") && cond.contains("name=\"end_no\" size=\"6\" value=\"5\""));
		// The appdesc text is unique to this test, and the queries below find the saved request by
		// it.
		String page = browser.post(T + "tpla_export_audit_rslt.do", form(cond, "begin_no", "3", "end_no", "9", "appdesc", "R10审批"));
		assertTrue(page, page.contains("数据下载审请已提交") && page.contains("action=\"tpla_export_audit_rslt.do\""));
		String where = " from t18_download where appdesc = 'R10审批'";
		// The stored request keeps the asked range 3 to 9, the page size 5, audit status 1 and the
		// applicant admin.
		assertEquals("3-9-5-1-admin", queryValue("select minnum || '-' || maxnum || '-' || pagenum || '-' || auditstat || '-' || appname" + where));
		// A task row whose key is the download key points back to the template under task type
		// AWP100.
		assertEquals("AWP100-" + key, queryValue("select tasktype || '-' || objkey from t18_task where taskkey = (select dloadkey" + where + ")"));
	}

	@Test
	public void aSampleHoldsTheNumberOfRowsAsked() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String cond = browser.post(T + "tpla_samp_cond.do?filter_audit_flag=0", form(result(browser, "")));
		// The sample form must offer mode 1 (random by count), which is the mode posted next.
		assertTrue(cond, cond.contains("<option value=\"1\">随机抽样(按笔数)</option>"));
		List<String> file = rows(browser.post(T + "tpla_samp_export.do", form(cond, "samp_mode", "1", "samp_num", "7")));
		// Seven rows were asked, plus the title row.
		assertEquals(8, file.size());
		for (String row : file.subList(1, 8)) {
			String[] cells = row.split("\\|");
			// The sampled rows are random, so only consistency is checked: the number cell n must
			// pair with custno Cn, which holds because each id pairs with custno C plus that id.
			assertEquals(row, "C" + cells[0], cells[1]);
		}
	}

	@Test
	public void aBackgroundRunShowsTheRowsOfTheDirectQuery() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String cond = browser.get(T + "tpla_chk_main.do?tplakey=" + key + "&newsearchflag=1");
		// The backexec flag set in the setup makes the condition page carry this background action
		// address.
		assertTrue(cond, cond.contains("/avp/template/tpla_chk_main_backexec.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=1"));
		String page = browser.post(T + "tpla_chk_main_backexec.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=1", form(cond, "p_" + region, "华东"));
		assertTrue(page, page.contains("后台执行任务已生成"));
		// The user's task list, filtered by template name, links each task as taskkey=D… followed
		// by the template key, with '&' escaped as &amp; in the HTML.
		Matcher m = Pattern.compile("taskkey=(D\\d+)&amp;tplakey=" + key).matcher(browser.post(T + "tpla_backexec_mylist.do", "tplaname", "导出查询"));
		assertTrue(m.find());
		String taskkey = m.group(1);
		// Polls at most 100 times, 100 ms apart (about 10 s), until the task's calstatus reads 03.
		// A timeout falls through to the assertion below, which then fails.
		for (int i = 0; i < 100 && !"03".equals(queryValue("select calstatus from t18_task where taskkey = '" + taskkey + "'")); i++) {
			Thread.sleep(100);
		}
		assertEquals("03", queryValue("select calstatus from t18_task where taskkey = '" + taskkey + "'"));
		// Exactly one log row of function 210220 with des 后台执行 must exist for this template; no
		// other test starts a background run of it.
		assertEquals("1", queryValue("select count(*) from t00_operate_log where funccode = '210220' and objkey = '" + key + "' and des = '后台执行'"));

		// The same query run directly with 华东 is the reference for the task's stored result.
		String direct = result(browser, "华东");
		String view = browser.get(T + "tpla_backexec_resultView_do.do?newsearchflag=1&taskkey=" + taskkey + "&tplakey=" + key);
		// 华东 has 10 rows (ids 3 to 30 in steps of 3); a page of 5 plus the title row gives 6 rows.
		assertTrue(view, view.contains("共 10 条记录") && rows(view).size() == 6);
		// The data rows, at indexes 1 to 5, must be equal cell for cell.
		assertEquals(rows(direct).subList(1, 6), rows(view).subList(1, 6));
		// Both views turn to page 2 through their own paging action, each posting back its own
		// form.
		direct = browser.post(T + "tpla_chk_main.do?wherefrom=trunpage&p=1&intPage=2", form(direct, "intPage", "2"));
		view = browser.post(T + "tpla_backexec_resultView_do.do?wherefrom=trunpage&p=1&intPage=2", form(view, "intPage", "2"));
		// Page 2 holds the 6th to 10th 华东 rows, ids 18 to 30, so C30 must be on it.
		assertTrue(view, view.contains(">C30<"));
		assertEquals(rows(direct).subList(1, 6), rows(view).subList(1, 6));
	}

	@Test
	public void rowsPushedToAChecklistAreInItsTable() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		// With export_audit_flag=1 the form's button posts to the checklist preview instead of the
		// download.
		String cond = browser.post(T + "tpla_export_cond.do?export_audit_flag=1", form(result(browser, "")));
		assertTrue(cond, cond.contains("formaction=\"importCheckListPreview.do\""));
		String preview = browser.post(T + "importCheckListPreview.do", form(cond, "targetkey", "A0001", "labelStr", "导出查询", "begin_no", "2", "end_no", "4"));
		// The preview maps result columns through a col_objkey select that offers custno, and it
		// has no field for the target key.
		assertTrue(preview, preview.contains("<select name=\"col_objkey\">") && preview.contains("<option value=\"custno\">") && !preview.contains("col_targetkey"));
		// columnListStr holds two comma lists split by ';': checklist columns, then the result
		// columns that feed them in the same order. So objkey takes custno and amount takes amt.
		String done = browser.post(T + "avp_data_import_checklist_do.do", form(preview, "targetkey", "A0001", "labelStr", "导出查询", "begin_no", "2",
				"end_no", "4", "columnListStr", "objkey,amount;custno,amt"));
		assertTrue(done, done.contains("已导入审计清单"));
		// Rows 2 to 4 give C2, C3 and C4 with amounts 20.00, 30.00 and 40.00, all under target
		// A0001, concatenated in objkey order.
		assertEquals("A0001:C2:20.00,A0001:C3:30.00,A0001:C4:40.00", queryValue("select group_concat(targetkey || ':' || objkey || ':' || amount order by objkey)"
				+ " from t06_checklist_l01 where objkey in ('C2', 'C3', 'C4')"));
	}

	@Test
	public void aColumnTheChecklistLacksImportsNothing() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		// The import is posted straight from the result page, without a preview, and maps a column
		// that the checklist table lacks.
		String page = browser.post(T + "avp_data_import_checklist_do.do", form(result(browser, ""), "targetkey", "A0001", "begin_no", "5", "end_no", "6",
				"columnListStr", "objkey,nosuch;custno,amt"));
		assertTrue(page, page.contains("<li>清单表[t06_checklist_l01]没有字段[nosuch]!</li>"));
		// The whole import is refused: neither row 5 nor row 6 is inserted, even though objkey
		// itself exists.
		assertEquals("0", queryValue("select count(*) from t06_checklist_l01 where objkey in ('C5', 'C6')"));
	}
}
