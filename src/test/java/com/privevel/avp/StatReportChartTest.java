/*
 * Defines statistics, row/column reports, charts and display combinations on a template through
 * their add, modify, display and delete pages. Each test starts from template(), which inserts a
 * template row, creates its empty sales table and saves the main query that yields the region,
 * custno and amt columns. Results are checked both in the returned HTML and in the stored rows
 * through queryValue(). Each test uses its own template key, so their rows do not mix.
 */
package com.privevel.avp;

import static com.privevel.avp.WebTestSupport.queryValue;
import static com.privevel.avp.WebTestSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The statistics, row/column reports and charts defined on a template, and their display combinations, through their
 * pages.
 */
public class StatReportChartTest {

	/**
	 * Prefix of every template action address.
	 */
	private static final String T = "/avp/template/";

	/** a template whose main SQL gives the columns region, custno and amt (a number) */
	private static WebTestSupport.Client template(String tplakey) throws Exception {
		sql("insert into t02_tp_bas_inf (tplakey, tplaname, qryconncd, querytype, tplastat, tplareqstat, creator, createdate)"
				+ " values ('" + tplakey + "', '销售" + tplakey + "', 'avpdb_oracle', '1', '0', '1', 'admin', '2026-12-01')",
				"create table " + tplakey + "_sales (region varchar(10), custno varchar(10), amt decimal(10,2))");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		// Saving the main query records its result columns, which the pages below offer as choices
		// and dispcolkey() reads back.
		browser.post(T + "addT02_tp_exec_qryDo.do", "tplakey", tplakey, "execseq", "1", "ismainquery", "1", "parmcd", "",
				"execsql", "select region, custno, amt from " + tplakey + "_sales");
		return browser;
	}

	private static String dispcolkey(String tplakey, String alias) throws Exception {
		// Key of the display column recorded for the given alias of the template's main query.
		return queryValue("select dispcolkey from t02_tp_disp_rst where tplakey = '" + tplakey + "' and colaliascd = '" + alias + "'");
	}

	@Test
	public void statisticsAreAddedChangedShownAndDeleted() throws Exception {
		WebTestSupport.Client browser = template("V7S");
		String add = browser.get(T + "addT02_tp_stat.do?tplakey=V7S");
		// The add page offers region as a grouping, and count is checked by default.
		assertTrue(add, add.contains("name=\"grp_sel\" value=\"region\"") && add.contains("value='count' checked"));

		// Repeated stat_mode values save several modes in one statistic.
		browser.post(T + "addT02_tp_statDo.do", "tplakey", "V7S", "grp_sel", "region", "stat_sel", "amt", "stat_mode", "sum",
				"stat_mode", "count", "is_count_all", "1");
		String list = browser.post(T + "addT02_tp_statDo.do", "tplakey", "V7S", "grp_sel", "region", "grp_sel", "custno",
				"stat_sel", "amt", "stat_mode", "max", "is_count_all", "0");
		// Several groupings or modes are shown joined by '#'. The statistic's name is the template
		// name with the suffix _统计条件.
		assertTrue(list, list.contains("region#custno") && list.contains("sum#count") && list.contains("销售V7S_统计条件"));
		assertTrue(list, list.contains("/avp/template/getT02_tp_statList.do?wherefrom=trunpage"));
		String second = queryValue("select satakey from t02_tp_stat where tplakey = 'V7S' and stat_mode = 'max'");
		// Statistic keys start with "S".
		assertTrue(second, second.startsWith("S"));

		// The modify page marks the saved grouping and mode as checked.
		String modify = browser.post(T + "modifyT02_tp_stat.do", "tplakey", "V7S", "selecttkeys", second);
		assertTrue(modify, modify.contains("name=\"grp_sel\" value=\"custno\" checked") && modify.contains("value='max' checked"));
		browser.post(T + "modifyT02_tp_statDo.do", "tplakey", "V7S", "satakey", second, "grp_sel", "custno", "stat_sel", "amt",
				"stat_mode", "avg", "is_count_all", "1");
		// The is_count_all field is stored in the column isconutall.
		assertEquals("custno|amt|avg|1", queryValue("select grp_sel || '|' || stat_sel || '|' || stat_mode || '|' || isconutall"
				+ " from t02_tp_stat where satakey = '" + second + "'"));
		assertTrue(browser.get(T + "getT02_tp_statDisp.do?satakey=" + second).contains("avg"));

		list = browser.post(T + "deleteT02_tp_statDo.do", "tplakey", "V7S", "selecttkeys", second);
		assertFalse(list, list.contains(second));
		// Only the first statistic is left.
		assertEquals("1", queryValue("select count(*) from t02_tp_stat where tplakey = 'V7S'"));
	}

	@Test
	public void reportColumnsArePickedAreaByAreaAndTheReportIsSavedAndChanged() throws Exception {
		WebTestSupport.Client browser = template("V7R");
		// Column strings take the form key,ALIAS,alias, then two flags: region ends open so that
		// colCond can append "1,1", and amt carries 2,1.
		String region = dispcolkey("V7R", "region") + ",REGION,region,";
		String amt = dispcolkey("V7R", "amt") + ",AMT,amt,2,1";
		assertTrue(browser.get(T + "addT02_tp_report.do?tplakey=V7R").contains("销售V7R"));

		// areatype 1, 2 and 3 open the pickers of the column, row and data areas in turn; each
		// post carries the areas already chosen.
		String columns = browser.post(T + "location_window_col_set_report.do?areatype=1", "tplakey", "V7R", "reportname", "地区报表");
		assertTrue(columns, columns.contains("name=\"disp_cond\" value=\"" + region));
		String colCond = region + "1,1";
		String rows = browser.post(T + "location_window_col_set_report.do?areatype=2", "tplakey", "V7R", "reportname", "地区报表",
				"disp_cond", colCond);
		// The row area offers no column that is already chosen as a column.
		assertTrue(rows, rows.contains("name=\"row_cond\"") && !rows.contains("name=\"row_cond\" value=\"" + region));
		String custno = dispcolkey("V7R", "custno") + ",CUSTNO,custno,1,1";
		String data = browser.post(T + "location_window_col_set_report.do?areatype=3", "tplakey", "V7R", "reportname", "地区报表",
				"disp_cond", colCond, "row_cond", custno);
		// The data area offers amt as a sum, labelled AMT(合计) with code 1.
		assertTrue(data, data.contains("value=\"" + amt + ",AMT(合计),1\""));
		String back = browser.post(T + "addT02_tp_report.do", "tplakey", "V7R", "reportname", "地区报表", "colsum", "1", "rowsum", "0",
				"disp_cond", colCond, "row_cond", custno, "data_cond", amt + ",AMT(合计),1");
		// Posting the choices back to the add page shows them checked and sets the form to save.
		assertTrue(back, back.contains("checked>AMT(合计)") && back.contains("action=\"addT02_tp_reportDo.do\""));

		String list = browser.post(T + "addT02_tp_reportDo.do", "tplakey", "V7R", "reportname", "地区报表", "colsum", "1", "rowsum", "0",
				"disp_cond", colCond, "row_cond", custno, "data_cond", amt + ",AMT(合计),1");
		assertTrue(list, list.contains("地区报表"));
		String key = queryValue("select reportkey from t02_tp_report where tplakey = 'V7R'");
		String modify = browser.post(T + "modifyT02_tp_report.do", "tplakey", "V7R", "newsearchflag", "1", "selecttkeys", key);
		assertTrue(modify, modify.contains("value=\"" + custno + "\" checked") && modify.contains("modifyT02_tp_reportDo.do"));
		browser.post(T + "modifyT02_tp_reportDo.do", "tplakey", "V7R", "reportkey", key, "reportname", "地区报表", "colsum", "1",
				"rowsum", "1", "disp_cond", colCond, "row_cond", custno, "data_cond", amt + ",AMT(笔数),2");
		// The change to AMT(笔数) with code 2 and rowsum 1 is stored as given.
		assertEquals(amt + ",AMT(笔数),2|1", queryValue("select data_cond || '|' || rowsum from t02_tp_report where reportkey = '" + key + "'"));
		assertTrue(browser.get(T + "getT02_tp_reportDisp.do?reportkey=" + key).contains("AMT(笔数)"));
	}

	@Test
	public void chartsOfTwoTypesAreAddedChangedAndDeleted() throws Exception {
		WebTestSupport.Client browser = template("V7C");
		String add = browser.get(T + "addT02_tp_chart.do?tplakey=V7C");
		// A new chart defaults to Area2D, offers amt as a data field and does not offer
		// MSColumnDY.
		assertTrue(add, add.contains("value=\"Area2D\" selected") && add.contains("<option value=\"amt,AMT\">")
				&& !add.contains("MSColumnDY"));

		browser.post(T + "addT02_tp_chartDo.do", "tplakey", "V7C", "title", "地区金额", "charType", "Column2D", "row_cond", "region,REGION",
				"disp_cond", "", "dataField", "amt,AMT", "data_begin", "1", "data_end", "100", "width", "800", "height", "400");
		String list = browser.post(T + "addT02_tp_chartDo.do", "tplakey", "V7C", "title", "客户占比", "charType", "Pie2D",
				"row_cond", "custno,CUSTNO", "dataField", "amt,AMT", "data_begin", "1", "data_end", "20");
		// The list shows chart types by display name, such as 柱状图 and 饼图.
		assertTrue(list, list.contains("柱状图") && list.contains("饼图"));
		String pie = queryValue("select chartkey from t02_tp_chart where tplakey = 'V7C' and charType = 'Pie2D'");

		// The modify page preselects the saved row field.
		String modify = browser.post(T + "modifyT02_tp_chart.do", "tplakey", "V7C", "selecttkeys", pie);
		assertTrue(modify, modify.contains("<option value=\"custno,CUSTNO\" selected>"));
		browser.post(T + "modifyT02_tp_chartDo.do", "tplakey", "V7C", "chartkey", pie, "title", "客户占比", "charType", "Pie3D",
				"row_cond", "custno,CUSTNO", "dataField", "amt,AMT", "data_begin", "1", "data_end", "30");
		// The display page names the new type, Pie3D, as 三维饼图.
		assertTrue(browser.get(T + "getT02_tp_chartDisp.do?chartkey=" + pie).contains("三维饼图"));

		list = browser.post(T + "deleteT02_tp_chartDo.do", "tplakey", "V7C", "newsearchflag", "1", "selecttkeys", pie);
		assertFalse(list, list.contains("客户占比"));
		// Only the column chart is left.
		assertEquals("1", queryValue("select count(*) from t02_tp_chart where tplakey = 'V7C'"));
	}

	@Test
	public void displayCombinationsNameAStatisticAndAChartWhichThenCannotBeDeleted() throws Exception {
		WebTestSupport.Client browser = template("V7D");
		browser.post(T + "addT02_tp_statDo.do", "tplakey", "V7D", "grp_sel", "region", "stat_sel", "amt", "stat_mode", "sum", "is_count_all", "1");
		browser.post(T + "addT02_tp_chartDo.do", "tplakey", "V7D", "title", "地区金额", "charType", "Column2D", "row_cond", "region,REGION",
				"dataField", "amt,AMT", "data_begin", "1", "data_end", "100");
		String stat = queryValue("select satakey from t02_tp_stat where tplakey = 'V7D'");
		String chart = queryValue("select chartkey from t02_tp_chart where tplakey = 'V7D'");

		String add = browser.get(T + "addT02_tp_show.do?tplakey=V7D");
		// The add page offers the standard list as "T" plus the template key, and each chart as
		// key##title.
		assertTrue(add, add.contains("value=\"TV7D##标准列表\"") && add.contains("value=\"" + chart + "##地区金额\""));
		browser.post(T + "addT02_tp_showDo.do", "tplakey", "V7D", "showname", "明细", "seq", "1", "arrangemode", "2", "listkey", "TV7D##标准列表");
		// Arrangement 1 places a list and a chart side by side, here split 60 and 40; the first
		// combination, arrangement 2, has a list only.
		String list = browser.post(T + "addT02_tp_showDo.do", "tplakey", "V7D", "showname", "统计与图", "seq", "2", "arrangemode", "1",
				"leftsize", "60", "rightsize", "40", "listkey", stat + "##销售V7D_统计条件", "chartkey", chart + "##地区金额");
		assertTrue(list, list.contains("统计与图") && list.contains("地区金额") && list.contains("/avp/template/getT02_tp_showList.do?wherefrom=trunpage"));
		// The combination that names the statistic is the second one, and it also names the chart.
		String show = queryValue("select showkey from t02_tp_show where tplakey = 'V7D' and listkey = '" + stat + "'");
		assertEquals(chart, queryValue("select chartkey from t02_tp_show where showkey = '" + show + "'"));

		String modify = browser.post(T + "modifyT02_tp_show.do", "tplakey", "V7D", "selecttkeys", show);
		assertTrue(modify, modify.contains("value=\"" + chart + "##地区金额\" selected"));
		// An empty chartkey removes the chart from the combination, which frees it for deletion
		// below.
		browser.post(T + "modifyT02_tp_showDo.do", "tplakey", "V7D", "showkey", show, "showname", "统计", "seq", "2", "arrangemode", "1",
				"listkey", stat + "##销售V7D_统计条件", "chartkey", "");
		assertTrue(browser.get(T + "getT02_tp_showDisp.do?showkey=" + show).contains(stat));

		String managers = browser.get(T + "getT02_tp_manager_list.do?tplakey=V7D");
		assertTrue(managers, managers.contains("value=\"" + stat + "\"") && managers.contains("value=\"" + chart + "\""));
		// The statistic is still used by the combination, so the whole delete is refused and the
		// chart is kept too.
		String refused = browser.post(T + "delete_t02_tp_manager.do", "tplakey", "V7D", "selecttkeys", stat, "selecttkeys", chart);
		assertTrue(refused, refused.contains("所选的数据正被使用"));
		assertEquals(stat, queryValue("select satakey from t02_tp_stat where tplakey = 'V7D'"));
		// The chart alone is no longer used and is deleted.
		managers = browser.post(T + "delete_t02_tp_manager.do", "tplakey", "V7D", "selecttkeys", chart);
		assertFalse(managers, managers.contains(chart));

		list = browser.post(T + "deleteT02_tp_showDo.do", "tplakey", "V7D", "selecttkeys", show);
		assertFalse(list, list.contains("value=\"" + show + "\""));
		// Once its combination is deleted, queryValue finds no row and returns null.
		assertNull(queryValue("select showkey from t02_tp_show where showkey = '" + show + "'"));
	}
}
