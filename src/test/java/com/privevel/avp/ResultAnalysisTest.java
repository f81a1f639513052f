/*
 * Drives a template's result page through the web client and checks three of its buttons: ad-hoc
 * statistics with export, the row/column report, and the chart. The chart is also checked where it
 * appears inside the display combination's frame. defineTemplate fills r9_sales, builds the
 * template, chart and display combination once, and tallies the expected sums and counts in COUNT
 * as it inserts rows. Each test first runs the query through result, then follows a button's path
 * taken from that page. It compares the HTML table rows, flattened by rows, with figures worked
 * out from COUNT.
 */
package com.privevel.avp;

import static com.privevel.avp.TemplateRunTest.form;
import static com.privevel.avp.WebTestSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The analysis of a template's result from the buttons of its result page: ad-hoc statistics,
 * the row/column report and the chart (also the chart of a display combination).
 */
public class ResultAnalysisTest {

	/**
	 * Every action path of the template module starts with this prefix.
	 */
	private static final String T = "/avp/template/";

	/**
	 * Row i gets REGIONS[i % 3], so the regions first appear in the order index 1 (i=1), index 2
	 * (i=2), index 0 (i=3).
	 */
	private static final String[] REGIONS = {"华东", "华北", "华南"};

	/** region -> vip -> {sum of amt, count}, counted here from the rows inserted */
	private static final Map<String, Map<String, int[]>> COUNT = new TreeMap<String, Map<String, int[]>>();

	/**
	 * This template key is created once in defineTemplate and shared by all three tests.
	 */
	private static String key;

	@BeforeClass
	public static void defineTemplate() throws Exception {
		sql("create table r9_sales (id integer, region varchar(10), vip varchar(1), amt integer)");
		for (int i = 1; i <= 30; i++) {
			// Each region and vip pair comes up once in every six values of i, so it gets 5 of the
			// 30 rows. For example, region index 1 with vip 1 gets i = 1, 7, 13, 19, 25, for a sum
			// of 650.
			String region = REGIONS[i % 3], vip = String.valueOf(i % 2);
			sql("insert into r9_sales values (" + i + ", '" + region + "', '" + vip + "', " + i * 10 + ")");
			if (!COUNT.containsKey(region)) {
				COUNT.put(region, new TreeMap<String, int[]>());
			}
			int[] c = COUNT.get(region).get(vip);
			if (c == null) {
				// The counter for a new region/vip pair is created when that pair is first met,
				// and then updated below.
				COUNT.get(region).put(vip, c = new int[2]);
			}
			c[0] += i * 10;
			c[1]++;
		}
		WebTestSupport.Client browser = new WebTestSupport.Client();
		key = TemplateRunTest.template(browser, "销售分析");
		// The main query orders by id, which fixes the first-appearance order that the chart test
		// relies on.
		browser.post(T + "addT02_tp_exec_qryDo.do", "tplakey", key, "execseq", "1", "ismainquery", "1", "parmcd", "", "execsql",
				"select region, vip, amt from r9_sales order by id");
		// the buttons statistics, report and chart on the result page (rsltmode 1, 7, 8)
		sql("update t02_tp_bas_inf set rsltmode = '1000001100000000' where tplakey = '" + key + "'");
		// The saved pie chart covers rows 1 to 30, which is every row, grouped by region and
		// summing amt.
		browser.post(T + "addT02_tp_chartDo.do", "tplakey", key, "title", "地区金额", "charType", "Pie2D", "row_cond", "region,REGION", "disp_cond", "",
				"dataField", "amt,AMT", "xaxislabel", "地区", "yaxislabel", "金额", "data_begin", "1", "data_end", "30", "width", "600", "height", "300");
		// This lookup expects the template to have exactly one chart.
		String chartkey = WebTestSupport.queryValue("select chartkey from t02_tp_chart where tplakey = '" + key + "'");
		// The list and chart references take the form "key##name". The frame that
		// theChartShowsTheSeriesOfTheResult finds on the result page comes from this combination.
		browser.post(T + "addT02_tp_showDo.do", "tplakey", key, "showname", "列表和图", "seq", "1", "listkey", "T" + key + "##标准列表",
				"chartkey", chartkey + "##地区金额", "arrangemode", "2");
	}

	/** the result page of the template, all rows */
	private static String result(WebTestSupport.Client browser) throws Exception {
		// The condition page is fetched first. Its form fields are then posted back to run the
		// query and jump straight to the result.
		String cond = browser.get(T + "tpla_chk_main.do?tplakey=" + key + "&newsearchflag=1");
		return browser.post(T + "tpla_chk_main.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=0", form(cond));
	}

	/** the path a button of the result page opens */
	private static String button(String page, String action) {
		// Button paths appear on the page as single-quoted strings, and the match stops at the
		// closing quote. If no match is found, the assertion fails and prints the whole page.
		Matcher m = Pattern.compile("'/avp/template/(" + action + "\\.do\\?[^']+)'").matcher(page);
		assertTrue(page, m.find());
		return T + m.group(1);
	}

	/** the rows of the tables of a page, each as its cells' texts joined by | */
	private static List<String> rows(String page) {
		List<String> rows = new ArrayList<String>();
		// DOTALL lets a row or cell span several lines. The reluctant groups stop at the first
		// closing tag.
		Matcher tr = Pattern.compile("<tr[^>]*>(.*?)</tr>", Pattern.DOTALL).matcher(page);
		while (tr.find()) {
			StringBuilder sb = new StringBuilder();
			Matcher td = Pattern.compile("<t[dh][^>]*>(.*?)</t[dh]>", Pattern.DOTALL).matcher(tr.group(1));
			while (td.find()) {
				// Unescaping entities and turning no-break spaces into ordinary spaces before
				// trimming makes a cell holding only "&nbsp;" compare as "".
				sb.append(sb.length() > 0 ? "|" : "").append(StringEscapeUtils.unescapeHtml(td.group(1)).replace('\u00a0', ' ').trim());
			}
			rows.add(sb.toString());
		}
		return rows;
	}

	/**
	 * The state holds alternating names and values. The extra fields are appended after it, so
	 * both go in the same post.
	 */
	private static String[] with(String[] state, String... fields) {
		List<String> post = new ArrayList<String>(Arrays.asList(state));
		post.addAll(Arrays.asList(fields));
		return post.toArray(new String[0]);
	}

	@Test
	public void statisticsGroupAndSumTheResult() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String rslt = result(browser);
		String cond = browser.post(button(rslt, "tpla_stat_cond"), form(rslt));
		// The condition page offers region as a group column, amt as a statistic, and avg among
		// the modes.
		assertTrue(cond, cond.contains("name=\"grp_sel\" value=\"region\"") && cond.contains("name=\"stat_sel\" value=\"amt\"")
				&& cond.contains("name='stat_mode' value='avg'"));
		String stat = browser.post(T + "tpla_stat_rslt.do", form(cond, "grp_sel", "region", "grp_sel", "vip", "stat_sel", "amt",
				"stat_mode", "sum", "stat_mode", "count", "is_count_all", "1"));
		List<String> expected = new ArrayList<String>(Arrays.asList("序 号|REGION|VIP|AMT_合计|笔 数"));
		int total = 0;
		for (Map.Entry<String, Map<String, int[]>> region : COUNT.entrySet()) {
			for (Map.Entry<String, int[]> vip : region.getValue().entrySet()) {
				// The sequence number is the row's place after the header. The expected rows
				// follow COUNT's TreeMap order of region and then vip.
				expected.add(expected.size() + "|" + region.getKey() + "|" + vip.getKey() + "|" + vip.getValue()[0] + "|" + vip.getValue()[1]);
				total += vip.getValue()[0];
			}
		}
		// The total row leaves both group cells blank. Its sum is 10+20+...+300 = 4650, and the
		// count covers all 30 rows.
		expected.add("合计|||" + total + "|30");
		assertEquals(stat, expected, rows(stat));
		assertTrue(stat, stat.contains("avpDoSubmit('tpla_stat_export.do')"));
		// The export takes the same grouping fields as the statistics page, and its file's table
		// must list the same rows.
		String file = browser.post(T + "tpla_stat_export.do", form(stat, "grp_sel", "region", "grp_sel", "vip", "stat_sel", "amt",
				"stat_mode", "sum", "stat_mode", "count", "is_count_all", "1"));
		assertEquals(file, expected, rows(file));
	}

	@Test
	public void theRowColumnReportTotalsEachCell() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String rslt = result(browser);
		String[] state = form(rslt);
		String page = browser.post(button(rslt, "tpla_row_col_convert"), state);
		assertTrue(page, page.contains("formaction=\"location_window_col_set.do?areatype=1\""));
		// Area types 1, 2 and 3 open the column, row and data pickers. Each option value has the
		// form "n,NAME,...". The data option must end in ",1".
		Matcher vip = Pattern.compile("name=\"disp_cond\" value=\"(\\d+,VIP,[^\"]+)\"").matcher(browser.post(T + "location_window_col_set.do?areatype=1", state));
		Matcher region = Pattern.compile("name=\"row_cond\" value=\"(\\d+,REGION,[^\"]+)\"").matcher(browser.post(T + "location_window_col_set.do?areatype=2", state));
		Matcher amt = Pattern.compile("name=\"data_cond\" value=\"(\\d+,AMT,[^\"]+,1)\"").matcher(browser.post(T + "location_window_col_set.do?areatype=3", state));
		// All three matches are needed before group() can be read.
		assertTrue(vip.find() && region.find() && amt.find());
		// colsum and rowsum add the total column and the total row.
		String report = browser.post(T + "tpla_row_col_convert_result.do", with(state, "disp_cond", vip.group(1), "row_cond", region.group(1),
				"data_cond", amt.group(1), "colsum", "1", "rowsum", "1"));
		List<String> expected = new ArrayList<String>(Arrays.asList("项目|0|1|AMT(合计)汇总", "AMT(合计)|AMT(合计)"));
		int[] columns = new int[2];
		for (Map.Entry<String, Map<String, int[]>> r : COUNT.entrySet()) {
			int zero = r.getValue().get("0")[0], one = r.getValue().get("1")[0];
			// %,d inserts the default locale's grouping separator, and ".00" follows. A region sum
			// of 1200 would show as "1,200.00".
			expected.add(String.format("%s|%,d.00|%,d.00|%,d.00", r.getKey(), zero, one, zero + one));
			columns[0] += zero;
			columns[1] += one;
		}
		expected.add(String.format("合计|%,d.00|%,d.00|%,d.00", columns[0], columns[1], columns[0] + columns[1]));
		assertEquals(report, expected, rows(report));
	}

	@Test
	public void theChartShowsTheSeriesOfTheResult() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String rslt = result(browser);
		String[] state = form(rslt);
		String page = browser.post(button(rslt, "tpla_image_analysis"), state);
		assertTrue(page, page.contains("<option value=\"region,REGION\">") && page.contains("<option value=\"MSColumn2D\">"));
		String[] chart = with(state, "row_cond", "region,REGION", "disp_cond", "vip,VIP", "dataField", "amt,AMT", "title", "地区金额",
				"xaxislabel", "地区", "yaxislabel", "金额", "data_begin", "1", "data_end", "30", "width", "800", "height", "600");
		// Both posts send the same form and differ only in chart type.
		List<String> series = rows(browser.post(T + "show_image_analysis.do", with(chart, "charType", "MSColumn2D")));
		List<String> pie = rows(browser.post(T + "show_image_analysis.do", with(chart, "charType", "Pie2D")));
		// categories and series in the order of their first row: C1 华北 vip 1, C2 华南 vip 0, C3 华东
		assertEquals(series.toString(), "类型|MSColumn2D", series.get(0));
		// Series 1 comes before series 0 because row i=1 has vip 1.
		assertEquals(series.toString(), "地区|1|0", series.get(2));
		assertEquals(pie.toString(), "地区|地区金额", pie.get(2));
		for (int i = 0; i < 3; i++) {
			Map<String, int[]> region = COUNT.get(REGIONS[(i + 1) % 3]);
			// Category i is REGIONS[(i + 1) % 3], the order of first appearance. Values carry a
			// ".0" suffix.
			assertEquals(REGIONS[(i + 1) % 3] + "|" + region.get("1")[0] + ".0|" + region.get("0")[0] + ".0", series.get(3 + i));
			assertEquals(REGIONS[(i + 1) % 3] + "|" + (region.get("1")[0] + region.get("0")[0]) + ".0", pie.get(3 + i));
		}
		// the chart of the display combination: a frame whose labels travel through AES
		Matcher frame = Pattern.compile("<iframe [^>]* src=(/avp/template/show_image_analysis\\.do\\?\\S+) ").matcher(rslt);
		assertTrue(rslt, frame.find());
		// Rows 2 to 5 hold the header and the three categories, and they must match the
		// stand-alone pie.
		assertEquals(pie.subList(2, 6), rows(browser.get(frame.group(1))).subList(2, 6));
	}
}
