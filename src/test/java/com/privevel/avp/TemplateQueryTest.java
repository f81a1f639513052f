/*
 * Each test seeds its own template with template(), creates any business tables directly with SQL,
 * then posts the query forms. It checks both the returned HTML and the metadata the server derives
 * from the SQL in t02_tp_exec_qry, t02_tp_exec_rst and t02_tp_disp_rst. The tests pass keys in
 * form fields or query strings, as each endpoint expects, and read the keys the server generated
 * back with queryValue.
 */
package com.privevel.avp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.apache.commons.lang.StringUtils;
import org.junit.Test;

/**
 * A template's query through its pages: its SQL, its temporary tables, its tables and joins.
 */
public class TemplateQueryTest {

	private static final String T = "/avp/template/";

	/**
	 * Seeds a template on connection avpdb_oracle, which the temporary-table pages then take as
	 * their dblinkkey.
	 */
	private static void template(String tplakey) throws Exception {
		WebTestSupport.sql("insert into t02_tp_bas_inf (tplakey, tplaname, qryconncd, querytype, tplastat, tplareqstat, creator, createdate)"
				+ " values ('" + tplakey + "', '查询模板" + tplakey + "', 'avpdb_oracle', '1', '0', '1', 'admin', '2026-12-01')");
	}

	@Test
	public void temporaryTablesAreCreatedListedAndDropped() throws Exception {
		template("Q4T");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String list = browser.get(T + "getT01_mt_property_tmp_list.do?tplakey=Q4T");
		assertTrue(list, list.contains("name=\"dblinkkey\" value=\"avpdb_oracle\""));
		browser.get(T + "addT01_mt_property_tmp.do?tplakey=Q4T&dblinkkey=avpdb_oracle");
		assertEquals(200, browser.status);

		// The posted name q4t becomes the table tmpq4t, created as a global temporary table with
		// the posted column list.
		list = browser.post(T + "addT01_mt_property_tmpDo.do", "tplakey", "Q4T", "dblinkkey", "avpdb_oracle", "tableename", "q4t", "tablecname", "明细临时表",
				"sql", "id integer, name varchar(20)");
		assertTrue(list, list.contains("tmpq4t") && list.contains("明细临时表"));
		assertEquals("GLOBAL TEMPORARY", WebTestSupport.queryValue("select table_type from information_schema.tables where table_name = 'TMPQ4T'"));
		// A second create with the same name is refused rather than replacing the table.
		String again = browser.post(T + "addT01_mt_property_tmpDo.do", "tplakey", "Q4T", "dblinkkey", "avpdb_oracle", "tableename", "q4t", "sql", "id integer");
		assertTrue(again, again.contains("该表已存在"));

		String tablekey = WebTestSupport.queryValue("select tablekey from t01_mt_property where tableename = 'tmpq4t'");
		// Dropping is addressed by the metadata tablekey: the physical table goes, but its
		// t01_mt_property row stays, with flag 0.
		list = browser.post(T + "deleteT01_mt_property_tmpDo.do", "tplakey", "Q4T", "dblinkkey", "avpdb_oracle", "selectedtable", tablekey);
		assertFalse(list, list.contains("tmpq4t"));
		assertNull(WebTestSupport.queryValue("select table_name from user_tables where table_name = 'TMPQ4T'"));
		assertEquals("0", WebTestSupport.queryValue("select flag from t01_mt_property where tablekey = '" + tablekey + "'"));
	}

	@Test
	public void sqlIsCheckedSavedInPiecesChangedAndDeleted() throws Exception {
		template("Q4S");
		WebTestSupport.sql("create table i4_sales (id integer, region varchar(10), amt decimal(10,2))",
				"create global temporary table tmpq4s (id integer, region varchar(10), amt decimal(10,2)) on commit preserve rows");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String add = browser.get(T + "addT02_tp_exec_qry.do?tplakey=Q4S");
		assertTrue(add, add.contains("name=\"execseq\" value=\"1\""));

		String tail = "-- 长SQL的末尾";
		// Two statements around a comment of 4000 x characters push the text past 4000 characters;
		// the tail comment sits at the very end, so the display check proves the whole text is
		// joined back.
		String step = "delete from tmpq4s; insert into tmpq4s select id, region, amt from i4_sales /*" + StringUtils.repeat("x", 4000) + "*/ " + tail;
		browser.post(T + "addT02_tp_exec_qryDo.do", "tplakey", "Q4S", "execseq", "1", "ismainquery", "0", "parmcd", "", "execsql", step);
		// A main query naming a column that tmpq4s lacks (area) is rejected because the server
		// cannot run it.
		String rejected = browser.post(T + "addT02_tp_exec_qryDo.do", "tplakey", "Q4S", "execseq", "2", "ismainquery", "1", "parmcd", "",
				"execsql", "select id, area from tmpq4s");
		assertTrue(rejected, rejected.contains("该条SQL不能执行"));
		// The braces hold an optional clause with parameter #p_1#; the stored text keeps them, and
		// the list marks the main query yes and the first step no.
		String list = browser.post(T + "addT02_tp_exec_qryDo.do", "tplakey", "Q4S", "execseq", "2", "ismainquery", "1", "parmcd", "",
				"execsql", "select id, region, amt 金额 from tmpq4s { where region = #p_1# } order by id");
		assertTrue(list, list.contains("from tmpq4s { where region = #p_1# }") && list.contains(">是<") && list.contains(">否<"));
		// Each selected column of the main query gets a result row: id, region and the alias 金额,
		// which also becomes its display name.
		assertEquals("3", WebTestSupport.queryValue("select count(*) from t02_tp_exec_rst where tplakey = 'Q4S'"));
		assertEquals("2", WebTestSupport.queryValue("select coldatatype from t02_tp_exec_rst where tplakey = 'Q4S' and colaliascd = 'id'"));
		assertEquals("3", WebTestSupport.queryValue("select align from t02_tp_disp_rst where tplakey = 'Q4S' and colaliascd = 'id'"));
		assertEquals("金额", WebTestSupport.queryValue("select dispname from t02_tp_disp_rst where tplakey = 'Q4S' and colaliascd = '金额'"));

		String stepKey = WebTestSupport.queryValue("select execsqlkey from t02_tp_exec_qry where tplakey = 'Q4S' and execseq = 1");
		// The long step is stored as two pieces in t02_exec_rel_sql.
		assertEquals("2", WebTestSupport.queryValue("select count(*) from t02_exec_rel_sql where execsqlkey = '" + stepKey + "'"));
		String disp = browser.get(T + "getT02_tp_exec_qryDisp.do?execsqlkey=" + stepKey);
		assertTrue(disp.contains(tail));
		// Making the first step a main query while one exists is refused; ismainqueryold tells the
		// server the row's previous flag.
		String second = browser.post(T + "modifyT02_tp_exec_qryDo.do", "tplakey", "Q4S", "execsqlkey", stepKey, "ismainqueryold", "0", "execseq", "1",
				"ismainquery", "1", "parmcd", "", "execsql", "select id from tmpq4s");
		assertTrue(second, second.contains("已经存在主SQL"));

		String mainKey = WebTestSupport.queryValue("select execsqlkey from t02_tp_exec_qry where tplakey = 'Q4S' and ismainquery = '1'");
		String modify = browser.post(T + "modifyT02_tp_exec_qry.do", "tplakey", "Q4S", "execsqlkeys", mainKey);
		assertTrue(modify, modify.contains("name=\"ismainqueryold\" value=\"1\""));
		// Rewriting the main query with two columns drops the region result row and leaves two
		// display rows.
		browser.post(T + "modifyT02_tp_exec_qryDo.do", "tplakey", "Q4S", "execsqlkey", mainKey, "ismainqueryold", "1", "execseq", "2",
				"ismainquery", "1", "parmcd", "", "execsql", "select id, amt 金额 from tmpq4s order by id");
		assertEquals("2", WebTestSupport.queryValue("select count(*) from t02_tp_disp_rst where tplakey = 'Q4S'"));
		assertNull(WebTestSupport.queryValue("select outcolkey from t02_tp_exec_rst where tplakey = 'Q4S' and colaliascd = 'region'"));

		list = browser.post(T + "deleteT02_tp_exec_qryDo.do", "tplakey", "Q4S", "execsqlkeys", stepKey);
		assertFalse(list, list.contains("insert into tmpq4s"));
		// Deleting the step also removes its stored pieces.
		assertEquals("0", WebTestSupport.queryValue("select count(*) from t02_exec_rel_sql where execsqlkey = '" + stepKey + "'"));
	}

	@Test
	public void tablesAreAddedJoinedTurnedIntoTheMainSqlAndRemoved() throws Exception {
		template("Q4R");
		WebTestSupport.sql("create table i4_cust (custno varchar(10), name varchar(40))",
				"create table i4_order (orderno integer, custno varchar(10), amt decimal(10,2))",
				"insert into t01_mt_property (tablekey, tablecname, tableename, tabtype, flag) values ('Q4C', '客户', 'i4_cust', '1', '1')",
				"insert into t01_mt_property (tablekey, tablecname, tableename, tabtype, flag) values ('Q4O', '订单', 'i4_order', '1', '1')",
				"insert into i4_cust values ('C1', '张三')", "insert into i4_order values (1, 'C1', 9.5)");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String pick = browser.post(T + "addT02_tp_tab_rel.do?tplakey=Q4R&busstypecd=", "tableename", "i4_");
		assertTrue(pick, pick.contains("value=\"Q4C\"") && pick.contains("value=\"Q4O\""));

		String list = browser.post(T + "addT02_tp_tab_relDo.do?tplakey=Q4R", "selectedTablekey", "Q4C", "selectedTablekey", "Q4O");
		assertTrue(list, list.contains("i4_cust") && list.contains("订单"));
		assertTrue(list, list.contains("/avp/template/getT02_tp_tab_relList.do?wherefrom=trunpage"));
		// Adding both tables creates one display row per column: 2 from i4_cust plus 3 from
		// i4_order gives 5.
		assertEquals("5", WebTestSupport.queryValue("select count(*) from t02_tp_disp_rst where tplakey = 'Q4R'"));

		String orderKey = WebTestSupport.queryValue("select tabrealkey from t02_tp_tab_rel where tplakey = 'Q4R' and tabkey = 'Q4O'");
		String custKey = WebTestSupport.queryValue("select tabrealkey from t02_tp_tab_rel where tplakey = 'Q4R' and tabkey = 'Q4C'");
		String modify = browser.get(T + "modifyT02_tp_tab_rel.do?tabrealkey=" + orderKey);
		// A new table relation takes the table name as its default alias.
		assertTrue(modify, modify.contains("name=\"tabenalias\" value=\"i4_order\""));
		// Short aliases o and c are set so the join condition below can refer to them.
		browser.post(T + "modifyT02_tp_tab_relDo.do", "tabrealkey", orderKey, "tplakey", "Q4R", "tabkey", "Q4O", "tabenalias", "o", "tabcnalias", "订单");
		browser.post(T + "modifyT02_tp_tab_relDo.do", "tabrealkey", custKey, "tplakey", "Q4R", "tabkey", "Q4C", "tabenalias", "c", "tabcnalias", "客户");
		assertTrue(browser.get(T + "getT02_tp_tab_relDisp.do?tabrealkey=" + orderKey).contains("<td>o</td>"));

		// the join condition comes from the template's relation page
		WebTestSupport.sql("insert into t02_tp_rel_con (tplakey, tplarelacond) values ('Q4R', 'c.custno = o.custno')");
		// Builds the main SQL from the related tables in order with their aliases, one
		// alias.column name item per column, and takes the seeded join as its where clause.
		list = browser.post(T + "mmT02_tp_exec_qry_addstdDo.do", "tplakey", "Q4R");
		assertTrue(list, list.contains("from i4_cust c,i4_order o") && list.contains("where c.custno = o.custno"));
		String sql = WebTestSupport.queryValue("select execsql from t02_tp_exec_qry where tplakey = 'Q4R' and ismainquery = '1'");
		assertTrue(sql, sql.startsWith("select c.custno custno,c.name name,o.orderno orderno,o.custno custno,o.amt amt"));
		// Running the built SQL is expected to return C1, the customer number of the single joined
		// row.
		assertEquals("C1", WebTestSupport.queryValue(sql));

		list = browser.post(T + "deleteT02_tp_tab_relDo.do", "tplakey", "Q4R", "selectedTabrealkey", orderKey);
		assertFalse(list, list.contains("i4_order"));
		// Removing i4_order leaves the two i4_cust result columns and deletes the join condition
		// that referred to it.
		assertEquals("2", WebTestSupport.queryValue("select count(*) from t02_tp_exec_rst where tplakey = 'Q4R'"));
		assertNull(WebTestSupport.queryValue("select tplakey from t02_tp_rel_con where tplakey = 'Q4R'"));
	}
}
