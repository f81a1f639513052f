/*
 * Drives the background-run pages through a WebTestSupport client against the test database. Tasks
 * are inserted directly with SQL. The tests then check the personal and full lists, the deletion
 * of one task, and the refusal of a taskkey that carries SQL text, both by page content and by
 * database counts.
 */
package com.privevel.avp;

import static com.privevel.avp.WebTestSupport.queryValue;
import static com.privevel.avp.WebTestSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BackexecListTest {

	/**
	 * Each task gets a t18_task row created by the given user, a tplakey parameter naming template
	 * B801, and its own result table tmp_avp_<taskkey>, which the delete test expects to be
	 * dropped.
	 */
	private static void insertTask(String taskkey, String user) throws Exception {
		sql("insert into t18_task (taskkey, businesskey, tasktype, statisticdate, creatuser, objkey, objdes, calstatus) values ('" + taskkey
				+ "', '301', 'AWP300', '2026-03-01', '" + user + "', 'B801', '查证模型_B801_20260301', '06')",
				"insert into t18_task_para (taskkey, para_code, subnum, para_val) values ('" + taskkey + "', 'tplakey', '', 'B801')",
				"create table tmp_avp_" + taskkey + " (c1 varchar(10))");
	}

	@Test
	public void backgroundRunsAreListedAndDeletedWithTheirResults() throws Exception {
		sql("insert into t02_tp_bas_inf (tplakey, tplaname, tplastat, tplareqstat, tplatype) values ('B801', '后台模板', '1', '3', '1')");
		insertTask("D20260301801", "admin");
		insertTask("D20260301802", "other");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		// Task 801 is created by admin and 802 by other, and only 801 may show here, so this list
		// holds only the current user's tasks.
		String mine = browser.post("/avp/template/tpla_backexec_mylist.do", "tplaname", "后台模板");
		assertTrue(mine, mine.contains("D20260301801") && mine.contains("后台模板"));
		assertFalse(mine.contains("D20260301802"));
		// The ampersands are escaped because the link is written into HTML.
		assertTrue(mine.contains("tpla_backexec_resultView_do.do?newsearchflag=1&amp;taskkey=D20260301801&amp;tplakey=B801"));
		String all = browser.post("/avp/template/tpla_backexec_list.do", "tplaname", "后台模板");
		assertTrue(all, all.contains("D20260301801") && all.contains("D20260301802"));

		browser.post("/avp/template/tpla_backexec_delete.do", "taskkeys", "D20260301801");
		assertTrue(browser.location.contains("/tpla_backexec_mylist.do"));
		assertEquals("0", queryValue("select count(*) from t18_task where taskkey = 'D20260301801'"));
		assertEquals("0", queryValue("select count(*) from t18_task_para where taskkey = 'D20260301801'"));
		// Table names are compared in upper case, as the database lists unquoted names that way.
		// The table of task 802 must survive, so deletion reaches only the given key.
		assertEquals("0", queryValue("select count(*) from information_schema.tables where table_name = 'TMP_AVP_D20260301801'"));
		assertEquals("1", queryValue("select count(*) from information_schema.tables where table_name = 'TMP_AVP_D20260301802'"));
	}

	@Test
	public void taskKeyThatIsNoPlainNameDropsNothing() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String page = browser.post("/avp/template/tpla_backexec_delete.do", "taskkeys", "x from t00_user; drop table t00_code");
		assertTrue(page, page.contains("invalid taskkey"));
		assertEquals("1", queryValue("select count(*) from information_schema.tables where table_name = 'T00_CODE'"));
	}
}
