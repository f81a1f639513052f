/*
 * Exercises a template's result column and SQL-building pages through the web client and checks
 * the rows they leave in the template tables. The first test adds, changes and deletes a computed
 * column, and checks that its display row follows each step. The second registers two tables, sets
 * their join, order and grouping, and has the main SQL generated from them. The third checks
 * paging on the template's table list. template inserts the base template row directly, so each
 * test starts with its own key.
 */
package com.privevel.avp;

import static com.privevel.avp.WebTestSupport.queryValue;
import static com.privevel.avp.WebTestSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * A template's result columns through their pages, and its join, order and grouping conditions.
 */
public class ResultColumnsTest {

	private static final String T = "/avp/template/";

	/**
	 * The template row is written straight into t02_tp_bas_inf rather than through a page. Its key
	 * is also used in the template name.
	 */
	private static void template(String tplakey) throws Exception {
		sql("insert into t02_tp_bas_inf (tplakey, tplaname, qryconncd, querytype, tplastat, tplareqstat, creator, createdate)"
				+ " values ('" + tplakey + "', '结果列" + tplakey + "', 'avpdb_oracle', '1', '0', '1', 'admin', '2026-12-01')");
	}

	@Test
	public void computedColumnIsAddedChangedShownAndDeleted() throws Exception {
		template("R5A");
		sql("create table r5_client (custno varchar(10), name varchar(40), region varchar(10))");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		browser.post(T + "addT02_tp_exec_qryDo.do", "tplakey", "R5A", "execseq", "1", "ismainquery", "1", "parmcd", "",
				"execsql", "select custno, name 客户名称, region from r5_client");
		String add = browser.get(T + "addT02_tp_exec_rst.do?tplakey=R5A");
		// The add page lists function hints and the data type options, with 2 for the numeric
		// type.
		assertTrue(add, add.contains("substr(列,开始,长度)") && add.contains("<option value=\"2\">数值型</option>"));

		// outcoltype 3 makes a column computed from the upper(region) expression. Saving it also
		// creates a display row with the same name.
		String list = browser.post(T + "addT02_tp_exec_rstDo.do", "tplakey", "R5A", "outcoltype", "3", "colaliascd", "region_uc",
				"outcolname", "地区大写", "outcolcd", "upper(region)", "coldatatype", "1", "isout", "1");
		assertTrue(list, list.contains("客户名称") && list.contains("地区大写"));
		// The new column's key is found through its alias, which is unique within R5A.
		String key = queryValue("select outcolkey from t02_tp_exec_rst where tplakey = 'R5A' and colaliascd = 'region_uc'");
		assertEquals("地区大写", queryValue("select dispname from t02_tp_disp_rst where outcolkey = '" + key + "'"));

		String modify = browser.post(T + "modifyT02_tp_exec_rst.do", "tplakey", "R5A", "selectedOutcolkey", key);
		assertTrue(modify, modify.contains("value=\"upper(region)\"") && modify.contains("<option value=\"1\" selected=\"selected\">字符型"));
		// Changing the alias, name, expression and type must carry the alias and name over to the
		// display row.
		list = browser.post(T + "modifyT02_tp_exec_rstDo.do", "tplakey", "R5A", "outcolkey", key, "colaliascd", "region_len",
				"outcolname", "地区长度", "outcolcd", "length(region)", "pseudocode", "地区的字数", "coldatatype", "2", "isout", "1");
		assertTrue(list, list.contains("地区长度") && list.contains("<td>数值型</td>"));
		assertEquals("region_len|地区长度", queryValue("select colaliascd || '|' || dispname from t02_tp_disp_rst where outcolkey = '" + key + "'"));
		// The pseudocode entered is shown on the display detail page.
		assertTrue(browser.get(T + "getT02_tp_exec_rstDisp.do?outcolkey=" + key).contains("地区的字数"));

		list = browser.post(T + "deleteT02_tp_exec_rstDo.do", "tplakey", "R5A", "selectedOutcolkey", key);
		assertFalse(list, list.contains("地区长度"));
		// Deleting the column also removes its display row.
		assertEquals("0", queryValue("select count(*) from t02_tp_disp_rst where outcolkey = '" + key + "'"));
	}

	@Test
	public void joinOrderAndGroupingMakeTheTemplateSql() throws Exception {
		template("R5B");
		// Registering both tables under keys R5C and R5O lets the template pick them by key on the
		// next post.
		sql("create table r5_cust (custno varchar(10), name varchar(40), region varchar(10))",
				"create table r5_order (orderno integer, custno varchar(10), amt decimal(10,2))",
				"insert into t01_mt_property (tablekey, tablecname, tableename, tabtype, flag) values ('R5C', '客户', 'r5_cust', '1', '1')",
				"insert into t01_mt_property (tablekey, tablecname, tableename, tabtype, flag) values ('R5O', '订单', 'r5_order', '1', '1')");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		browser.post(T + "addT02_tp_tab_relDo.do?tplakey=R5B", "selectedTablekey", "R5C", "selectedTablekey", "R5O");

		String rela = browser.get(T + "getTpla_rela_cond.do?tplakey=R5B");
		// The relation page lists each column of r5_order as table.column followed by a semicolon.
		assertTrue(rela, rela.contains("r5_order.orderno;r5_order.custno;r5_order.amt;"));
		rela = browser.post(T + "getT02_tp_rel_con_add_do.do", "tplakey", "R5B", "tplarelacond", "r5_cust.custno = r5_order.custno");
		assertTrue(rela, rela.contains(">r5_cust.custno = r5_order.custno</textarea>"));
		String order = browser.post(T + "getTpla_order_con_add_do.do", "tplakey", "R5B", "tplarelacond", "r5_cust.custno = r5_order.custno",
				"ordercd", "r5_cust.region", "sortstyle", "desc");
		assertTrue(order, order.contains("value=\"r5_cust.region\""));

		// The grouping page's option values have the form "n,column,...". option pulls them out
		// for the post below.
		String group = browser.get(T + "getTpla_group_cond.do?tplakey=R5B");
		String amt = option(group, "r5_order.amt");
		String region = option(group, "r5_cust.region");
		// Posting the same grouping twice must still leave only one avg column, which is checked
		// below.
		for (int i = 0; i < 2; i++) {
			group = browser.post(T + "getTpla_group_cond_add_do.do", "tplakey", "R5B", "groupvalues", amt, "groupcols", region,
					"stat_mode", "sum", "stat_mode", "avg");
		}
		assertTrue(group, group.contains("value=\"" + amt + "\" selected") && group.contains("value='avg' checked"));
		assertEquals("1", queryValue("select count(*) from t02_tp_exec_rst where tplakey = 'R5B' and colaliascd like 'g%'"));
		assertEquals("avg:amt", queryValue("select dispname from t02_tp_disp_rst where tplakey = 'R5B' and colaliascd like 'g%'"));

		// The standard main SQL is generated from the join, order and grouping. The " +" in the
		// pattern allows runs of spaces between clauses.
		browser.post(T + "mmT02_tp_exec_qry_addstdDo.do", "tplakey", "R5B");
		String sql = queryValue("select execsql from t02_tp_exec_qry where tplakey = 'R5B' and ismainquery = '1'");
		assertTrue(sql, sql.matches("select sum\\(r5_order.amt\\) amt,avg\\(r5_order.amt\\) g\\d+,r5_cust.region c\\d+ +from r5_cust r5_cust,r5_order r5_order"
				+ " +where r5_cust.custno = r5_order.custno +group by r5_cust.region +order by r5_cust.region desc"));
	}

	@Test
	public void theTableListTurnsItsPages() throws Exception {
		template("R5P");
		for (int i = 10; i <= 25; i++) {
			// Sixteen relation rows, r5p10 to r5p25, fill more than one page.
			sql("insert into t02_tp_tab_rel (tabrealkey, tplakey, tabkey, tabenalias, tabcnalias) values ('R5P" + i + "', 'R5P', 'R5C', 'r5p" + i + "', '表" + i + "')");
		}
		String page = new WebTestSupport.Client().post(T + "getT02_tp_tab_relList.do?wherefrom=trunpage&p=1&intPage=2", "tplakey", "R5P");
		// The page returned holds r5p25 and not r5p10.
		assertTrue(page, page.contains("<td>r5p25</td>") && !page.contains("<td>r5p10</td>"));
	}

	/** the value of the option whose expression is the given column */
	private static String option(String page, String column) {
		// Pattern.quote keeps the dot in a column name like "r5_order.amt" from matching any
		// character.
		Matcher m = Pattern.compile("value=\"(\\d+," + Pattern.quote(column) + ",[^\"]*)\"").matcher(page);
		assertTrue(page, m.find());
		return m.group(1);
	}
}
