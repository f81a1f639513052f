/*
 * Drives a template's display-column pages with one browser session and checks each step through
 * the returned HTML and through queryValue reads of the tables. Template D5A and a customer table
 * are seeded first. Saving the main query creates display rows for the query's columns. Those rows
 * are then deleted, added again in batch from "alias;name" lines, added by hand with a display
 * type, and changed to carry masking settings. The steps must run in this order, since each one
 * reads keys that earlier steps created.
 */
package com.privevel.avp;

import static com.privevel.avp.WebTestSupport.queryValue;
import static com.privevel.avp.WebTestSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A template's display columns through their pages.
 */
public class DisplayColumnsTest {

	private static final String T = "/avp/template/";

	@Test
	public void displayColumnsAreAddedInBatchAndByHandChangedAndDeleted() throws Exception {
		sql("insert into t02_tp_bas_inf (tplakey, tplaname, qryconncd, querytype, tplastat) values ('D5A', '显示列D5A', 'avpdb_oracle', '1', '1')",
				"create table d5_cust (custno varchar(10), name varchar(40), amt decimal(10,2))");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		// Saving the main query is what creates the display rows: the next two lines find their
		// dispcolkeys by column alias without inserting any.
		browser.post(T + "addT02_tp_exec_qryDo.do", "tplakey", "D5A", "execseq", "1", "ismainquery", "1", "parmcd", "",
				"execsql", "select custno, name, amt from d5_cust");
		String name = queryValue("select dispcolkey from t02_tp_disp_rst where tplakey = 'D5A' and colaliascd = 'name'");
		String amt = queryValue("select dispcolkey from t02_tp_disp_rst where tplakey = 'D5A' and colaliascd = 'amt'");
		// The same field name is posted twice to send two keys, so both columns are deleted in one
		// request.
		String list = browser.post(T + "deleteT02_tp_disp_rstDo.do", "tplakey", "D5A", "dispcolkeys", name, "dispcolkeys", amt);
		assertFalse(list, list.contains("value=\"" + name + "\""));
		// D5A was seeded with tplastat '1', so this shows that deleting display columns puts the
		// template back to status "0".
		assertEquals("0", queryValue("select tplastat from t02_tp_bas_inf where tplakey = 'D5A'"));

		String batch = browser.get(T + "addListT02_tp_disp_rst.do?tplakey=D5A");
		// The batch page offers each output column as an "alias;ALIAS" line, which the batch post
		// mirrors.
		assertTrue(batch, batch.contains("amt;AMT"));
		// Each newline-separated line is "alias;display name". The alias none matches no output
		// column of D5A, so its line is expected to leave nothing on the list.
		list = browser.post(T + "addListT02_tp_disp_rstDo.do", "tplakey", "D5A", "disColList", "name;客户名称\namt;金额\nnone;无此列");
		assertTrue(list, list.contains("客户名称") && list.contains("金额") && !list.contains("无此列"));
		// A batch name is also written back to the output column's outcolname, not only to the
		// display row.
		assertEquals("金额", queryValue("select outcolname from t02_tp_exec_rst where tplakey = 'D5A' and colaliascd = 'amt'"));

		String custno = queryValue("select outcolkey from t02_tp_exec_rst where tplakey = 'D5A' and colaliascd = 'custno'");
		// outcolkey is posted as "<outcolkey>*<alias>". Display type 2 shows on the list as 多选.
		list = browser.post(T + "addT02_tp_disp_rstDo.do", "tplakey", "D5A", "dispname", "选择", "datasrc", "1", "outcolkey", custno + "*custno",
				"iscdchg", "0", "dispstyle", "1", "align", "1", "disptype", "2", "isenable", "1");
		assertTrue(list, list.contains("多选"));
		String refused = browser.post(T + "addT02_tp_disp_rstDo.do", "tplakey", "D5A", "dispname", "单选", "datasrc", "1",
				"outcolkey", custno + "*custno", "iscdchg", "0", "disptype", "3", "isenable", "1");
		// The 多选 column added just above already has a non-normal display type, so a second column
		// with type 3 is refused with this message.
		assertTrue(refused, refused.contains("只允许存在一列输出结果的显示类型为[非正常]"));

		String key = queryValue("select dispcolkey from t02_tp_disp_rst where tplakey = 'D5A' and dispname = '客户名称'");
		String modify = browser.post(T + "modifyT02_tp_disp_rst.do", "tplakey", "D5A", "dispcolkeys", key);
		assertTrue(modify, modify.contains("<option value=\"4\">绝密</option>"));
		// The key and alias are posted again in the "<key>*<alias>" form when the column is
		// changed.
		String outcolkey = queryValue("select outcolkey from t02_tp_disp_rst where dispcolkey = " + key);
		browser.post(T + "modifyT02_tp_disp_rstDo.do", "tplakey", "D5A", "dispcolkey", key, "dispname", "客户姓名", "dispseq", "15",
				"datasrc", "1", "outcolkey", outcolkey + "*name", "iscdchg", "0", "dispstyle", "1", "align", "2", "disptype", "1", "isenable", "1",
				"isdesensitization", "1", "desenlevel", "4", "desentype", "2");
		// Four columns are joined with '|' so one string comparison checks the new name and all
		// three masking settings.
		assertEquals("客户姓名|1|4|2", queryValue("select dispname || '|' || isdesensitization || '|' || desenlevel || '|' || desentype"
				+ " from t02_tp_disp_rst where dispcolkey = " + key));
		String disp = browser.get(T + "getT02_tp_disp_rstDisp.do?dispcolkey=" + key);
		assertTrue(disp, disp.contains("客户姓名"));
	}
}
