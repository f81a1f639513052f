/*
 * Checks that exporting templates or a search engine to a file and importing that file back
 * reproduces their rows. Each test seeds rows under fixed keys, snapshots them with parts, and
 * exports them through the web pages. It then deletes the rows directly, uploads the downloaded
 * file, and compares the snapshot of the imported copy, which is found by its renamed name. parts
 * makes two snapshots comparable: it renames key values by their order of appearance and leaves
 * out columns an import sets anew. The template test also compares the result table of a run
 * before and after. Each test ends by checking that an upload which is not an export file is
 * refused.
 */
package com.privevel.avp;

import static com.privevel.avp.WebTestSupport.queryValue;
import static com.privevel.avp.WebTestSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Templates and search engines exported to a file, deleted, and imported again from that file: the imported
 * ones have the rows of the exported ones, under new keys.
 */
public class ExportImportTest {

	/**
	 * Every table listed here has a tplakey column, which is how the seeded rows are cleared after
	 * the export.
	 */
	private static final String[] TEMPLATE_TABLES = { "t02_tp_bas_inf", "t02_tp_in_parm", "t02_page_in_val", "t02_tp_exec_qry",
			"t02_exec_rel_sql", "t02_tp_exec_rst", "t02_tp_disp_rst", "t02_jump_tp", "t02_cond_sub", "t02_parm_sub", "t02_tp_cus_action" };

	/**
	 * Each query has %1$s replaced by the template key. The order by clauses keep rows in the same
	 * order in both snapshots, which the text comparison depends on.
	 */
	private static final String[] TEMPLATE_ROWS = { "select * from t02_tp_bas_inf where tplakey = '%1$s'",
			"select * from t02_tp_in_parm where tplakey = '%1$s' order by dispseq",
			"select * from t02_page_in_val where tplakey = '%1$s' order by parmseq",
			"select * from t02_tp_exec_qry where tplakey = '%1$s' order by execseq",
			// the text of each SQL as it is read: its pieces joined, or the text of its row when it has none
			"select q.execsqlkey, nvl((select group_concat(r.execsql order by r.seq separator '') from t02_exec_rel_sql r where r.execsqlkey = q.execsqlkey),"
					+ " q.execsql) as sqltext from t02_tp_exec_qry q where q.tplakey = '%1$s' order by q.execseq",
			"select * from t02_tp_exec_rst where tplakey = '%1$s' order by colaliascd",
			"select * from t02_tp_disp_rst where tplakey = '%1$s' order by dispseq",
			"select * from t02_jump_tp where tplakey = '%1$s' order by jumpseq",
			"select * from t02_cond_sub where tplakey = '%1$s' order by colaliascd",
			"select * from t02_parm_sub where tplakey = '%1$s' order by parmval",
			"select * from t02_tp_cus_action where tplakey = '%1$s' order by dispseq" };

	/**
	 * t02_parm_elmt is ordered by its parameter's dispseq and then by parmelmtseq. t02_srch_inf is
	 * reached through the engine's categories, since it is selected here by srchcatekey.
	 */
	private static final String[] ENGINE_ROWS = { "select * from t02_srch_eng_inf where srchengkey = '%1$s'",
			"select * from t02_srch_eng_parm where srchengkey = '%1$s' order by dispseq",
			"select e.* from t02_parm_elmt e, t02_srch_eng_parm p where e.srchengkey = '%1$s' and p.parmkey = e.parmkey order by p.dispseq, e.parmelmtseq",
			"select * from t02_srch_cate where srchengkey = '%1$s' order by dispseq",
			"select * from t02_srch_inf where srchcatekey in (select srchcatekey from t02_srch_cate where srchengkey = '%1$s') order by dispseq",
			"select * from t02_parm_elmt_rela where srchengkey = '%1$s' order by parmvalkey",
			"select * from t02_crlt_srch where srchengkey = '%1$s' order by dispseq" };

	@Test
	public void templatesAreExportedAndImportedWithAllTheirParts() throws Exception {
		// The doubled quotes make this text fit inside a SQL literal, so each ''-'', is stored as
		// '-', which is 4 characters. The list alone is then 1000 × 4 = 4000 characters, more than
		// the 3800 of one piece, so the SQL is stored in two t02_exec_rel_sql pieces.
		String longSql = "select code, codename from t00_code where codetype = #p_91202# and codename not in (" + repeat("''-'',", 1000) + "''-'')";
		// E12A jumps to E12B: the jump row's jumpparm names p_91202, and its t02_parm_sub row
		// points at E12B's page value 91212. Query 91231 has one piece and 91233 none. E12B's long
		// query is split into pieces 0 and 1.
		sql("insert into t02_tp_bas_inf (tplakey, tplaname, tplatype, tplastat, tplareqstat, qryconncd, isdisp, ispage, pagerecnum, fundes, scriptcd, creator)"
				+ " values ('E12A', '导出模板E12A', '1', '1', '3', 'avpdb_oracle', '1', '1', '20', '代码汇总', 'function check(){return true;}', 'admin')",
				"insert into t02_tp_bas_inf (tplakey, tplaname, tplatype, tplastat, tplareqstat, qryconncd, scriptcd, rsltdisptype, pagetype, querytype, condtype, rsltmode, pagerecnum, ispage, isdisp)"
						+ " values ('E12B', '导出模板E12B', '1', '1', '3', 'avpdb_oracle', 'function b(){}', '1', '2', '1', '1', '000000000000', '20', '1', '1')",
				"insert into t02_tp_in_parm (parmkey, tplakey, parmname, dispname, sysinparmkey, sysinparmcd, dispseq) values ('91201', 'E12A', '代码类型', '代码类型', 110, 'p_91201', 1)",
				"insert into t02_tp_in_parm (parmkey, tplakey, parmname, dispname, sysinparmkey, sysinparmcd, dispseq) values ('91202', 'E12B', '类型', '类型', 110, 'p_91202', 1)",
				"insert into t02_page_in_val (parmvalkey, parmkey, tplakey, parmcd, parmname, parmseq) values (91211, 91201, 'E12A', 'p_91201', '代码类型', 1)",
				"insert into t02_page_in_val (parmvalkey, parmkey, tplakey, parmcd, parmname, parmseq) values (91212, 91202, 'E12B', 'p_91202', '类型', 1)",
				"insert into t02_tp_exec_qry (execsqlkey, tplakey, execsql, execseq, ismainquery, recstat) values ('91231', 'E12A',"
						+ " 'select codetype, count(*) as cnt from t00_code where codetype like @p_91201:1@ || ''%'' group by codetype', 1, '1', '1')",
				"insert into t02_exec_rel_sql (execsqlkey, tplakey, seq, execsql) values ('91231', 'E12A', 0,"
						+ " 'select codetype, count(*) as cnt from t00_code where codetype like @p_91201:1@ || ''%'' group by codetype')",
				"insert into t02_tp_exec_qry (execsqlkey, tplakey, execsql, execseq, ismainquery, recstat) values ('91233', 'E12A', 'delete from e12_none where 1 = 0', 0, '0', '1')",
				"insert into t02_tp_exec_qry (execsqlkey, tplakey, execsql, execseq, ismainquery, recstat) values ('91232', 'E12B', '" + longSql + "', 1, '1', '1')",
				"insert into t02_exec_rel_sql (execsqlkey, tplakey, seq, execsql) values ('91232', 'E12B', 0, '" + piece(longSql, 0) + "')",
				"insert into t02_exec_rel_sql (execsqlkey, tplakey, seq, execsql) values ('91232', 'E12B', 1, '" + piece(longSql, 1) + "')",
				"insert into t02_tp_exec_rst (outcolkey, tplakey, outcolname, colaliascd, outcoltype, coldatatype, isout) values ('91221', 'E12A', '代码类型', 'codetype', '3', '1', '1')",
				"insert into t02_tp_exec_rst (outcolkey, tplakey, outcolname, colaliascd, outcoltype, coldatatype, isout) values ('91222', 'E12A', '笔数', 'cnt', '3', '2', '1')",
				"insert into t02_tp_exec_rst (outcolkey, tplakey, outcolname, colaliascd, outcoltype, coldatatype, isout) values ('91223', 'E12B', '名称', 'codename', '3', '1', '1')",
				"insert into t02_tp_disp_rst (dispcolkey, tplakey, outcolkey, colaliascd, dispname, dispseq, isenable, datasrc, iscdchg, disptype, isjump) values (91251, 'E12A', '91221', 'codetype', '代码类型', 1, '1', '1', '0', '1', '1')",
				"insert into t02_tp_disp_rst (dispcolkey, tplakey, outcolkey, colaliascd, dispname, dispseq, isenable, datasrc, iscdchg, disptype, isjump) values (91252, 'E12A', '91222', 'cnt', '笔数', 2, '1', '1', '0', '1', '0')",
				"insert into t02_tp_disp_rst (dispcolkey, tplakey, outcolkey, colaliascd, dispname, dispseq, isenable, datasrc, iscdchg, disptype, isjump) values (91253, 'E12B', '91223', 'codename', '名称', 1, '1', '1', '0', '1', '0')",
				"insert into t02_jump_tp (jumpkey, tplakey, jumptplakey, jumpmode, jumpparm, dispjumpcond, jumpseq, dispcolkey)"
						+ " values (91261, 'E12A', 'E12B', '1', 'p_91202=#codetype#', ' cnt 大于 [1]', 1, 91251)",
				"insert into t02_cond_sub (tplakey, jumpkey, colaliascd, coldatatype, condtype, cmpsym, cmpval) values ('E12A', 91261, 'cnt', '2', '2', '>', '1')",
				"insert into t02_parm_sub (jumpparmkey, tplakey, jumpkey, outcolkey, parmvalkey, parmval, cmptype) values (91271, 'E12A', 91261, 91221, 91212, '', '1')",
				"insert into t02_tp_cus_action (actionkey, tplakey, actionname, actionurl, disptype, dispseq, scriptcd)"
						+ " values ('action91281', 'E12A', '打印', '/print.do', '1', 1, 'function action91281Validate () {return true;}')");
		// Snapshots are taken before export, while the rows still carry their seeded keys.
		String[] before = { parts("E12A", TEMPLATE_ROWS), parts("E12B", TEMPLATE_ROWS) };

		WebTestSupport.Client browser = new WebTestSupport.Client();
		// E12B is run with code type T10002 so that its result table can be compared with the
		// imported copy's run.
		String rowsBefore = run(browser, "E12B", "p_91202");
		assertTrue(rowsBefore, rowsBefore.contains(">是<"));
		assertTrue(browser.post("/avp/template/getT02_tp_bas_infExportList.do", "tplaname", "导出模板E12").contains("value=\"E12B\""));
		browser.post("/avp/template/templateExport.do", "tplakeys", "E12A", "tplakeys", "E12B");
		// The export answers with a redirect. Scheme and host are stripped from its location, so
		// the download goes through the same client by path.
		assertEquals(302, browser.status);
		String file = browser.get(browser.location.replaceFirst("^https?://[^/]+", ""));
		assertEquals(200, browser.status);
		assertFalse(file, file.contains("E12A"));
		// With the seeded rows gone, the import cannot reuse them, and the name lookups below find
		// only the imported templates.
		for (String table : TEMPLATE_TABLES) {
			sql("delete from " + table + " where tplakey in ('E12A', 'E12B')");
		}

		assertTrue(browser.get("/avp/template/templateImport.do").contains("enctype=\"multipart/form-data\""));
		String done = browser.upload("/avp/template/templateImportDo.do", "filename", "templates.dat", file.getBytes("UTF-8"));
		assertTrue(done, done.contains("模型导入成功：2个， 失败：0个。"));
		// The import appends "[导入:" and more to the name. tplaname is in SET_ANEW, so that change
		// does not affect the comparison.
		String a = queryValue("select tplakey from t02_tp_bas_inf where tplaname like '导出模板E12A[导入:%'");
		String b = queryValue("select tplakey from t02_tp_bas_inf where tplaname like '导出模板E12B[导入:%'");
		// Equal snapshots mean the same rows under new keys, including p_ and action mentions
		// rewritten to those new keys.
		assertEquals(before[0], parts(a, TEMPLATE_ROWS));
		assertEquals(before[1], parts(b, TEMPLATE_ROWS));
		// The imported E12B's parameter code is p_ followed by its new parmkey, and running it
		// with that code must give the same result table.
		assertEquals(rowsBefore, run(browser, b, "p_" + queryValue("select parmkey from t02_tp_in_parm where tplakey = '" + b + "'")));
		// E12A was seeded with tplareqstat '3' and tplastat '1'; the import sets them to 1 and 0.
		assertEquals("1|0", queryValue("select tplareqstat || '|' || tplastat from t02_tp_bas_inf where tplakey = '" + a + "'"));
		String description = browser.get("/avp/template/getT02_tpla_all_info.do?tplakey=" + a);
		String parmkey = queryValue("select parmkey from t02_tp_in_parm where tplakey = '" + a + "'");
		// The description page must show E12A's SQL with its parameter mention already rewritten
		// to the new parmkey.
		assertTrue(description, description.contains("@p_" + parmkey + ":1@") && description.contains("<td>代码类型</td><td>代码类型</td>")
				&& description.contains("<td>笔数</td><td>cnt</td>") && description.contains("<td>打印</td><td>/print.do</td>"));

		String refused = browser.upload("/avp/template/templateImportDo.do", "filename", "notes.txt", "not an export file".getBytes("UTF-8"));
		assertTrue(refused, refused.contains("模型导入失败，请与管理员联系！"));
	}

	@Test
	public void searchEngineIsExportedAndImportedWithAllItsParts() throws Exception {
		// t02_parm_elmt and t02_parm_elmt_rela are inserted without column lists, so their values
		// follow the tables' column order. Parameter 91312 has two elements, _begin and _end. E12S
		// is a template that the search entry points to; it is not part of the export.
		sql("insert into t02_tp_bas_inf (tplakey, tplaname, tplastat) values ('E12S', '搜索模板E12', '1')",
				"insert into t02_srch_eng_inf (srchengkey, srchengname, fundes, srchengstat, reqstat, crltsrchrowcnt, crltsrchcolcnt, dispseq)"
						+ " values ('91301', '导出引擎E12', '按代码搜索', '1', '3', 5, 2, 1)",
				"insert into t02_srch_eng_parm (parmkey, srchengkey, parmname, parmcate, sysinparmkey, dispseq) values ('91311', '91301', '代码类型', '2', 110, 1)",
				"insert into t02_srch_eng_parm (parmkey, srchengkey, parmname, parmcate, sysinparmkey, dispseq) values ('91312', '91301', '日期', '2', 150, 2)",
				"insert into t02_parm_elmt values ('91321', '91301', '91311', 'p_91311', '代码类型', 1)",
				"insert into t02_parm_elmt values ('91322', '91301', '91312', 'p_91312_begin', '日期开始', 1)",
				"insert into t02_parm_elmt values ('91323', '91301', '91312', 'p_91312_end', '日期结束', 2)",
				"insert into t02_srch_cate (srchcatekey, srchengkey, srchcatename, dispseq) values ('91331', '91301', '代码E12', 1)",
				"insert into t02_srch_inf (srchcatekey, tplakey, srchname, jumpcate, parmstr, dispseq) values ('91331', 'E12S', '按类型E12', '1',"
						+ " 'p_91340=#p_91311#&p_91341=#p_91312_begin#', 1)",
				"insert into t02_parm_elmt_rela values ('91301', '91331', 'E12S', '91342', '91340', '91321', '1', '')",
				"insert into t02_parm_elmt_rela values ('91301', '91331', 'E12S', '91343', '91341', '91322', '1', '')",
				"insert into t02_crlt_srch (crltsrchkey, srchengkey, crltsrchname, crltsrchsql, sqltype, qryconncd, linkparm, dispseq) values ('91351', '91301',"
						+ " '热门代码E12', 'select codetype from t00_code where codetype = #p_91311# or code = @p_91311:1@', '1', 'avpdb_oracle', '&p_91311=', 1)");
		String before = parts("91301", ENGINE_ROWS);

		WebTestSupport.Client browser = new WebTestSupport.Client();
		assertTrue(browser.post("/avp/search/getT02_srch_eng_infList.do", "srchengname", "导出引擎E12").contains("srchEngExport.do"));
		browser.post("/avp/search/srchEngExport.do", "engkeys", "91301");
		assertEquals(302, browser.status);
		String file = browser.get(browser.location.replaceFirst("^https?://[^/]+", ""));
		assertEquals(200, browser.status);
		// The rows are deleted by key from each engine table. t02_srch_inf is deleted by its
		// category key, matching how ENGINE_ROWS reaches it.
		sql("delete from t02_parm_elmt_rela where srchengkey = '91301'", "delete from t02_srch_inf where srchcatekey = '91331'",
				"delete from t02_srch_cate where srchengkey = '91301'", "delete from t02_parm_elmt where srchengkey = '91301'",
				"delete from t02_srch_eng_parm where srchengkey = '91301'", "delete from t02_crlt_srch where srchengkey = '91301'",
				"delete from t02_srch_eng_inf where srchengkey = '91301'");

		assertTrue(browser.get("/avp/search/srchEngImport.do").contains("enctype=\"multipart/form-data\""));
		String done = browser.upload("/avp/search/srchEngImportDo.do", "filename", "srchEng.dat", file.getBytes("UTF-8"));
		assertTrue(done, done.contains("引擎导入成功：1个， 失败：0个。"));
		String eng = queryValue("select srchengkey from t02_srch_eng_inf where srchengname like '导出引擎E12[导入:%'");
		assertEquals(before, parts(eng, ENGINE_ROWS));

		String refused = browser.upload("/avp/search/srchEngImportDo.do", "filename", "notes.txt", "not an export file".getBytes("UTF-8"));
		assertTrue(refused, refused.contains("引擎导入失败，请与管理员联系！"));
	}

	/** the key columns: their values are replaced by their order of appearance */
	private static final Set<String> KEYS = new HashSet<>(Arrays.asList("tplakey", "parmkey", "parmvalkey", "execsqlkey", "outcolkey",
			"dispcolkey", "jumpkey", "jumpparmkey", "actionkey", "srchengkey", "parmelmtkey", "srchcatekey", "crltsrchkey"));

	/** the columns an import sets anew */
	private static final Set<String> SET_ANEW = new HashSet<>(Arrays.asList("tplaname", "tplastat", "tplareqstat", "srchengname", "srchengstat",
			"reqstat", "creator", "createdate", "modifier", "modifydate", "publishdate"));

	/**
	 * The rows of the queries (%1$s = key) as text, with the values of the key columns, and their mentions as p_&lt;key&gt; and
	 * action&lt;key&gt;, named by their order of appearance. A null text is "" and a null number 0, as a JSON file writes them.
	 */
	private static String parts(String key, String... queries) throws Exception {
		// Holds pairs of lowercase column label and value. A pair with an empty label marks the
		// end of each row.
		List<String[]> cells = new ArrayList<>();
		// Opens its own connection to the in-memory HSQLDB with Oracle syntax mode, so nvl and ||
		// work in the queries.
		try (Connection conn = DriverManager.getConnection("jdbc:hsqldb:mem:avp;sql.syntax_ora=true;sql.avg_scale=10", "SA", "")) {
			for (String query : queries) {
				ResultSet rs = conn.createStatement().executeQuery(String.format(query, key));
				ResultSetMetaData md = rs.getMetaData();
				while (rs.next()) {
					for (int i = 1; i <= md.getColumnCount(); i++) {
						String value = rs.getString(i);
						// A null in an INTEGER column becomes "0" and any other null becomes "",
						// so a null matches the 0 or "" an import may write.
						cells.add(new String[] { md.getColumnLabel(i).toLowerCase(), value != null ? value : md.getColumnType(i) == Types.INTEGER ? "0" : "" });
					}
					// Row end marker, turned into a newline below.
					cells.add(new String[] { "", "" });
				}
			}
		}
		// Maps column+value to column+count, where count is the number of key values named before.
		// For example, tplakey 'E12A' comes first and becomes tplakey0, and parmkey '91201' then
		// becomes parmkey1. Equal values under one column get one name; the same value under
		// different columns gets different names.
		Map<String, String> names = new HashMap<>();
		for (String[] cell : cells) {
			// Only a value's first appearance names it, so the names depend on query order and on
			// row order within each query.
			if (KEYS.contains(cell[0]) && !names.containsKey(cell[0] + cell[1])) {
				names.put(cell[0] + cell[1], cell[0] + names.size());
			}
		}
		// names is complete before this pass, so a mention is renamed even when its key appears
		// only in a later row.
		StringBuilder text = new StringBuilder();
		for (String[] cell : cells) {
			if (cell[0].isEmpty()) {
				text.append('\n');
			} else if (KEYS.contains(cell[0])) {
				text.append(names.get(cell[0] + cell[1])).append(';');
			} else if (!SET_ANEW.contains(cell[0])) {
				// p_<digits> is looked up as a parmkey and action<digits> as an actionkey. For
				// example, p_91312_begin becomes p_parmkeyN_begin, where N is 91312's number. A
				// mention with no named key keeps its text.
				Matcher m = Pattern.compile("p_(\\d+)|action\\d+").matcher(cell[1]);
				StringBuffer value = new StringBuffer();
				while (m.find()) {
					String name = m.group(1) != null ? names.get("parmkey" + m.group(1)) : names.get("actionkey" + m.group());
					// quoteReplacement keeps $ and \ in the replacement literal.
					m.appendReplacement(value, Matcher.quoteReplacement(name == null ? m.group() : m.group(1) != null ? "p_" + name : name));
				}
				// Copies the text after the last match, or the whole value when nothing matched.
				m.appendTail(value);
				text.append(cell[0]).append('=').append(value).append(';');
			}
		}
		return text.toString();
	}

	private static String repeat(String s, int n) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < n; i++) {
			b.append(s);
		}
		return b.toString();
	}

	/** the n-th piece of 3800 characters of a SQL (quotes doubled as in a SQL literal) */
	private static String piece(String quotedSql, int n) {
		// The quotes are undoubled before cutting, so the 3800 limit counts stored characters;
		// they are doubled again for the literal. For example, with longSql, piece 0 holds
		// characters 0 to 3799 and piece 1 the rest, because Math.min stops at the text's end.
		String text = quotedSql.replace("''", "'");
		return text.substring(n * 3800, Math.min(text.length(), n * 3800 + 3800)).replace("'", "''");
	}

	/** the result table of a run of the template with the code type T10002 */
	private static String run(WebTestSupport.Client browser, String tplakey, String parm) throws Exception {
		// newsearchflag=1 opens a fresh condition page, whose form the next post is built from.
		String cond = browser.get("/avp/template/tpla_chk_main.do?tplakey=" + tplakey + "&newsearchflag=1");
		String page = browser.post("/avp/template/tpla_chk_main.do?new_qry_flag=1&jump_rslt_flag=1&fast_qry=0", TemplateRunTest.form(cond, parm, "T10002"));
		assertTrue(page, page.contains("<table id='data_table'>"));
		// The result is cut from the data table's opening tag to the first closing table tag after
		// it, leaving out the rest of the page.
		return page.substring(page.indexOf("<table id='data_table'>"), page.indexOf("</table>", page.indexOf("<table id='data_table'>")));
	}
}
