/*
 * Runs the query engine against an in-memory HSQLDB database in Oracle syntax mode, using the
 * two-step template that is built once in createData and shared by every test. The tests cover
 * paging with and without a leading total count, sorting by result column, sampling, grouping with
 * a total row, and column metadata. Each call passes sqlList, the preparatory step first and the
 * main query second, together with a parameter map from cond. Results come back as maps keyed by
 * lower-case column names, and each row carries a rowno that the tests read through ids.
 */
package com.privevel.avp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.privevel.avp.template.dto.T02_tp_exec_qry;
import com.privevel.common.db.common.DbException;
import com.privevel.common.db.common.ExampleBean;
import com.privevel.common.db.common.GroupCondBean;
import com.privevel.common.db.results.JdbcDatabaseQuery;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * The query engine on a database of its own: a template whose first SQL fills a temporary table
 * with the sales of at least p_min, and whose main SQL reads it, for one region if p_region is
 * given. With p_min 20 the rows are ids 2..7.
 */
public class QueryEngineTest {

	/**
	 * The engine is static so that createData can give it the data source once, before any test
	 * runs.
	 */
	private static JdbcDatabaseQuery engine = new JdbcDatabaseQuery();

	/**
	 * The template steps run in list order. Index 0 is the fill step (ismainquery "0") and index 1
	 * is the main query.
	 */
	private static ArrayList sqlList = new ArrayList();

	@BeforeClass
	public static void createData() throws Exception {
		// An HSQLDB mem: database stays alive after this connection closes, so the engine's later
		// connections still see both tables.
		DriverManagerDataSource ds = new DriverManagerDataSource("jdbc:hsqldb:mem:i4engine;sql.syntax_ora=true", "SA", "");
		Connection conn = ds.getConnection();
		conn.createStatement().execute("create table i4e_sale (id integer, region varchar(10), amt decimal(10,2))");
		// With amounts 10 to 70, a p_min of 20 drops only id 1, which leaves six rows (ids 2..7).
		conn.createStatement().execute("insert into i4e_sale values (1, 'east', 10), (2, 'west', 20), (3, 'east', 30), (4, 'north', 40),"
				+ " (5, 'west', 50), (6, 'east', 60), (7, 'north', 70)");
		// A global temporary table keeps its rows per session, so the main query sees them only if
		// it runs in the same session as the fill step.
		conn.createStatement().execute("create global temporary table tmpi4e (id integer, region varchar(10), amt decimal(10,2)) on commit preserve rows");
		conn.close();
		engine.setDataSource(ds);
		// The delete runs before the insert because "on commit preserve rows" would otherwise
		// leave rows from an earlier call in the same session. #p_min# is filled from the
		// parameter map.
		sqlList.add(qry("0", "delete from tmpi4e; insert into tmpi4e select id, region, amt from i4e_sale where amt >= #p_min#"));
		// The braces mark an optional condition. With cond("") it drops out and all six rows
		// return.
		sqlList.add(qry("1", "select id, region, amt from tmpi4e where 1 = 1 { and region = #p_region# } order by id;"));
	}

	private static T02_tp_exec_qry qry(String ismainquery, String sql) {
		T02_tp_exec_qry qry = new T02_tp_exec_qry();
		qry.setIsmainquery(ismainquery);
		qry.setExecsql(sql);
		return qry;
	}

	/**
	 * p_min is always "20". A region of "" leaves the optional region condition out.
	 */
	private static HashMap cond(String region) {
		HashMap map = new HashMap();
		map.put("p_min", "20");
		map.put("p_region", region);
		return map;
	}

	/** "id@rowno" of each row */
	private static List ids(List rows) {
		// Joining id and rowno into one string lets one assertion check both the row and its
		// position in the result.
		List ids = new ArrayList();
		for (int i = 0; i < rows.size(); i++) {
			Map row = (Map) rows.get(i);
			ids.add(row.get("id") + "@" + row.get("rowno"));
		}
		return ids;
	}

	@Test
	public void pagesCountFromOneAndTheFirstPageOfANormalQueryStartsWithTheTotal() throws Exception {
		// With a last argument of "0", the engine puts the total row count ("6") ahead of the
		// rows. It must be removed before ids reads the list as maps.
		ArrayList page1 = engine.queryList(sqlList, cond(""), "1", "2", "0");
		assertEquals("6", page1.remove(0));
		// rowno counts through the whole result, not within the page: page 2 of size 2 numbers its
		// rows 3 and 4.
		assertEquals(Arrays.asList("2@1", "3@2"), ids(page1));
		assertEquals(Arrays.asList("4@3", "5@4"), ids(engine.queryList(sqlList, cond(""), "2", "2", "0")));
		// With "1" as the last argument there is no leading total, so ids can read the whole list.
		assertEquals(Arrays.asList("2@1", "3@2"), ids(engine.queryList(sqlList, cond(""), "1", "2", "1")));
		// Page "0" gives six entries, not a two-row page, so paging starts at 1.
		assertEquals(6, engine.queryList(sqlList, cond(""), "0", "2", "0").size());
		// the optional condition counts once its parameter has a value, which is bound
		ArrayList east = engine.queryList(sqlList, cond("east"), "1", "10", "0");
		assertEquals("2", east.remove(0));
		// East rows with amt >= 20 are ids 3 (30) and 6 (60), so the total is "2".
		assertEquals(Arrays.asList("3@1", "6@2"), ids(east));
		// The quoted text matches no region as a whole value, so the count is "0".
		assertEquals("0", engine.queryList(sqlList, cond("east' or 'a'='a"), "1", "10", "0").get(0));
	}

	@Test
	public void sortsByAliasAndDirectionByPageAndByRecordRange() throws Exception {
		// The sort column matches "amt" even when written in upper case. Page 1 of size 3 in
		// amount order descending is 70, 60, 50.
		assertEquals(Arrays.asList("7@1", "6@2", "5@3"), ids(engine.querySortList(sqlList, cond(""), new String[] { "AMT desc" }, "1", "3")));
		// region asc, id desc: 6 3 7 4 5 2
		assertEquals(Arrays.asList("3@2", "7@3", "4@4"),
				ids(engine.querySortList(sqlList, cond(""), new String[] { "region", "id:desc" }, 2, 4)));
		try {
			// A sort item that is not a result column raises a DbException carrying the engine's
			// sort-error text.
			engine.querySortList(sqlList, cond(""), new String[] { "amt; drop table i4e_sale" }, 1, 4);
			fail("a sort on no column of the result");
		} catch (DbException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("排序方式错误"));
		}
	}

	@Test
	public void samplesEveryStepOrRandomRowsOfTheSortedResult() throws Exception {
		ExampleBean eb = new ExampleBean();
		eb.setSamp_mode("3");
		eb.setSamp_step(2);
		// Mode "3" with step 2 takes every second row of 7,6,5,4,3,2, starting with the first.
		// That gives rows 1, 3 and 5.
		assertEquals(Arrays.asList("7@1", "5@3", "3@5"), ids(engine.querySampList(sqlList, cond(""), new String[] { "id desc" }, eb)));

		eb.setSamp_mode("2");
		eb.setSamp_rate("50");
		List sample = ids(engine.querySampList(sqlList, cond(""), new String[] { "id" }, eb));
		// Mode "2" with a rate of 50 takes a random half of the six rows, which means three
		// distinct rows.
		assertEquals(3, new HashSet(sample).size());
		for (int i = 0; i < sample.size(); i++) {
			String[] idAndNo = ((String) sample.get(i)).split("@");
			// sorted by id, row n is id n + 1
			assertEquals(Integer.parseInt(idAndNo[1]) + 1, Integer.parseInt(idAndNo[0]));
			// Each later sampled row must have a higher rowno, so the random sample keeps the
			// sorted order.
			assertTrue(i == 0 || Integer.parseInt(idAndNo[1]) > Integer.parseInt(((String) sample.get(i - 1)).split("@")[1]));
		}
	}

	@Test
	public void groupsBySelectedColumnsWithTheModesAndATotalRow() throws Exception {
		GroupCondBean gcb = new GroupCondBean();
		LinkedHashMap grp = new LinkedHashMap();
		grp.put("region", new HashMap());
		LinkedHashMap sum = new LinkedHashMap();
		sum.put("amt", new HashMap());
		gcb.setSelGrpMap(grp);
		gcb.setSelSumMap(sum);
		gcb.setStat_modes(new String[] { "sum", "avg", "count" });
		gcb.setIs_count_all("1");
		// With p_min 20, east is 30+60 (sum 90, average 45), north is 40+70 (110, 55) and west is
		// 20+50 (70, 35). is_count_all "1" adds a total row: 270, average 45, count 6.
		ArrayList rows = engine.queryGroupList(sqlList, cond(""), gcb);
		String[][] expected = { { "1", "east", "90", "45", "2" }, { "2", "north", "110", "55", "2" }, { "3", "west", "70", "35", "2" },
				{ "合计", null, "270", "45", "6" } };
		assertEquals(expected.length, rows.size());
		for (int i = 0; i < expected.length; i++) {
			Map row = (Map) rows.get(i);
			assertEquals(expected[i][0], row.get("rowno"));
			assertEquals(expected[i][1], row.get("region"));
			// Comparing with BigDecimal.compareTo ignores scale, so "90" and "90.00" count as
			// equal.
			assertEquals(0, new BigDecimal(expected[i][2]).compareTo(new BigDecimal((String) row.get("amt_sum"))));
			assertEquals(0, new BigDecimal(expected[i][3]).compareTo(new BigDecimal((String) row.get("amt_avg"))));
			assertEquals(expected[i][4], row.get("sum_count"));
		}
	}

	@Test
	public void describesTheColumnsAfterTheStepsAndRejectsSqlThatCannotRun() throws Exception {
		ArrayList steps = new ArrayList(sqlList.subList(0, 1));
		// Only the fill step is passed as a step. The quoted alias keeps its case in columnlabel,
		// while colaliascd is lower-cased.
		ArrayList cols = engine.getRsltMetaInfo(steps, new HashMap(), "select region as \"Area\", sum(amt) total from tmpi4e group by region", new Integer(2));
		Map area = (Map) cols.get(0);
		Map total = (Map) cols.get(1);
		assertEquals("area", area.get("colaliascd"));
		assertEquals("Area", area.get("columnlabel"));
		assertEquals("region", area.get("outcolcd"));
		assertEquals("varchar", area.get("coldatatype"));
		assertEquals("total", total.get("colaliascd"));
		// The type of sum(amt) may come back as either decimal or numeric, so both are accepted.
		assertTrue(total.get("coldatatype").toString(), Arrays.asList(new String[] { "decimal", "numeric" }).contains(total.get("coldatatype")));
		try {
			// The one-argument overload describes a bare SQL statement. The database reports the
			// unquoted table name in upper case, and the message carries it.
			engine.getRsltMetaInfo("select nothing from i4e_nosuch");
			fail("a SQL on no table");
		} catch (DbException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("I4E_NOSUCH"));
		}
	}
}
