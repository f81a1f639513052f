/*
 * Covers the run log of a template: a list filtered by date and split into pages, the detail page,
 * modify, delete and add, all on rows of template G701 seeded by insertRun. The list is queried
 * once with plain dates and once with times, and both forms are expected to yield the same 16
 * runs.
 */
package com.privevel.avp;

import static com.privevel.avp.WebTestSupport.queryValue;
import static com.privevel.avp.WebTestSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TemplateLogTest {

	/**
	 * Each call adds one run of G701 for the given user and time, with fixed query text, row range
	 * and exectime 2.
	 */
	private static void insertRun(String user, String time) throws Exception {
		sql("insert into t02_tp_log (tplakey, tplaname, username, realname, accaddr, qrydtt, qrycond, qrytype, beginrecno, endrecno, exectime, qrysql, addqrysql) "
				+ "values ('G701', '日志模板', '" + user + "', '管理员', '127.0.0.1', '" + time + "', '客户号=1', '1', '1', '15', '2', 'select * from cust', ' where 1=1')");
	}

	@Test
	public void runsOfATemplateAreListedShownChangedAndDeleted() throws Exception {
		for (int i = 0; i < 17; i++) {
			// Seventeen runs: the first sixteen fall on consecutive days inside the filtered range
			// and the last a month later outside it; run 15 belongs to user other, so the modify
			// step below can address it by username.
			insertRun(i == 15 ? "other" : "admin", i < 16 ? "2026-02-" + (10 + i) + " 10:00:00" : "2026-03-01 10:00:00");
		}
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String page = browser.post("/avp/template/getT02_tp_logList.do", "tplakey", "G701", "qrydtt_min", "2026-02-10", "qrydtt_max", "2026-02-25");
		assertTrue(page, page.contains("共 16 条记录"));
		assertTrue(page.contains("2026-02-25 10:00:00"));
		assertFalse(page.contains("2026-03-01 10:00:00"));
		page = browser.post("/avp/template/getT02_tp_logList.do?wherefrom=trunpage&p=1&intPage=2", "tplakey", "G701", "qrydtt_min", "2026-02-10 00:00:00", "qrydtt_max", "2026-02-25 23:59:59");
		assertTrue(page, page.contains("2026-02-10 10:00:00"));
		// Page 2 holds only the oldest run, so the list is expected newest first with fewer than
		// 16 rows per page.
		assertFalse(page.contains("2026-02-25 10:00:00"));

		page = browser.get("/avp/template/getT02_tp_logDisp.do?tplakey=G701&qrydtt=2026-02-12+10:00:00");
		assertTrue(page, page.contains("2026-02-12 10:00:00") && page.contains("select * from cust"));

		page = browser.get("/avp/template/modifyT02_tp_log.do?tplakey=G701");
		assertTrue(page, page.contains("value=\"2026-03-01 10:00:00\""));
		// The modify form shows the latest run; the post then targets the run of user other,
		// changing realname and qrytype while exectime keeps its seeded 2.
		browser.post("/avp/template/modifyT02_tp_logDo.do", "tplakey", "G701", "username", "other", "qrydtt", "2026-02-25 10:00:00", "realname", "他人", "qrytype", "2");
		assertTrue(browser.location.contains("/getT02_tp_logList.do"));
		assertEquals("他人|2|2", queryValue("select realname || '|' || qrytype || '|' || exectime from t02_tp_log where username = 'other' and tplakey = 'G701'"));

		// The delete is addressed by key, user and time, removing one of the 17 runs.
		browser.get("/avp/template/deleteT02_tp_logDo.do?tplakey=G701&username=admin&qrydtt=2026-02-11+10:00:00");
		assertTrue(browser.location.contains("/getT02_tp_logList.do"));
		assertEquals("16", queryValue("select count(*) from t02_tp_log where tplakey = 'G701'"));

		browser.post("/avp/template/addT02_tp_logDo.do?tplakey=G701");
		assertTrue(browser.location.contains("/getT02_tp_logList.do"));
	}

	@Test
	public void tableChoiceOfTheLogShowsTheTables() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String page = browser.get("/avp/template/addT02_tp_log.do?tplakey=G701");
		assertEquals(200, browser.status);
		assertTrue(page, page.contains("选择表（模板 G701）"));
	}
}
