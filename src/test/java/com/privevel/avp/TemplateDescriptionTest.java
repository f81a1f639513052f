/*
 * Exercises three template pages end to end through the web client: the full description page with
 * its document export, copying a template with its child rows, and saving a template's script.
 * Each test seeds rows with direct SQL, drives the endpoints as a browser would, then checks
 * either the returned HTML or the database through queryValue. Each test uses its own keys (D501,
 * D511, D521), so the tests share no rows.
 */
package com.privevel.avp;

import static com.privevel.avp.WebTestSupport.queryValue;
import static com.privevel.avp.WebTestSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TemplateDescriptionTest {

	/**
	 * Seeds one template plus one row in each child table, all tied to the given key. Child keys
	 * are built from it: for D501 the parameter key is D5011, the result column D5015 and the
	 * action D5014. The display column and the jump use the numeric part, 5012 and 5013, inlined
	 * without quotes, so the key must be one leading character followed by digits. The jump points
	 * back to the same template.
	 */
	static void insertTemplateWithParts(String key, String name) throws Exception {
		sql("insert into t02_tp_bas_inf (tplakey, tplaname, tplacatecd, busstypecd, fundes, isdisp, ispage, pagerecnum, rsltdisptype, condtype, dispseq, tplastat, tplareqstat, tplatype, creator) "
				+ "values ('" + key + "', '" + name + "', '1', 'G90120', '说明" + key + "', '1', '1', '20', '1', '2', '1', '1', '3', '1', 'admin')",
				"insert into t02_tp_in_parm (parmkey, tplakey, parmname, dispname, isness, dispseq) values ('" + key + "1', '" + key + "', 'p_cust', '客户号', '1', 1)",
				"insert into t02_tp_exec_rst (outcolkey, tplakey, outcolcd, colaliascd) values ('" + key + "5', '" + key + "', 'custno', 'c1')",
				"insert into t02_tp_disp_rst (dispcolkey, tplakey, outcolkey, dispname, colaliascd, dispseq) values (" + key.substring(1) + "2, '" + key + "', '" + key + "5', '客户名称', 'c1', 1)",
				"insert into t02_jump_tp (jumpkey, tplakey, jumptplakey, dispcolkey, dispjumpparm) values (" + key.substring(1) + "3, '" + key + "', '" + key + "', " + key.substring(1) + "2, '客户号=c1')",
				"insert into t02_tp_cus_action (actionkey, tplakey, actionname, actionurl, dispseq) values ('" + key + "4', '" + key + "', '打印', 'print.do', 1)");
	}

	@Test
	public void descriptionShowsThePartsOfTheTemplateAndExportsADocument() throws Exception {
		insertTemplateWithParts("D501", "说明测试");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String page = browser.get("/avp/template/getT02_tpla_all_info.do?tplakey=D501");
		assertTrue(page, page.contains("说明测试"));
		// No row is seeded in t02_tp_exec_qry, so the page is expected to show its text for a
		// missing main query.
		assertTrue(page.contains("未定义主查询"));
		assertTrue(page.contains("客户号"));
		assertTrue(page.contains("客户名称"));
		assertTrue(page.contains("打印"));

		// The export answers with a redirect, and the document itself is fetched from the Location
		// target.
		browser.post("/avp/template/exportT02_tpla_all_infoDoc.do", "tplakeys", "D501");
		assertEquals(302, browser.status);
		assertTrue(browser.location, browser.location.contains("/download?tempname=tpla"));
		String doc = browser.get(browser.location.replaceFirst("^https?://[^/]+", ""));
		assertEquals(200, browser.status);
		assertTrue(doc, doc.contains("说明测试") && doc.contains("客户号") && doc.contains("客户名称"));
	}

	@Test
	public void copyTakesTheTemplateWithItsParts() throws Exception {
		insertTemplateWithParts("D511", "复制测试");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		browser.post("/avp/template/modifyTpla_copy.do", "tplakeys", "D511||1");
		assertTrue(browser.location, browser.location.contains("/avp/template/tpla_maint_list.do"));
		String copy = queryValue("select tplakey from t02_tp_bas_inf where tplaname like '复制测试复件%'");
		// The copy is expected to start over in request state 1 and status 0, even though its
		// source was seeded with 3 and 1.
		assertEquals("1|0|1", queryValue("select tplareqstat || '|' || tplastat || '|' || tplatype from t02_tp_bas_inf where tplakey = '" + copy + "'"));
		assertEquals("1", queryValue("select count(*) from t02_tp_in_parm where tplakey = '" + copy + "'"));
		// outcoltype is not seeded on the source row, so the value 3 comes from the copy itself.
		assertEquals("3", queryValue("select outcoltype from t02_tp_exec_rst where tplakey = '" + copy + "'"));
		assertEquals("客户名称", queryValue("select d.dispname from t02_tp_disp_rst d, t02_tp_exec_rst r where d.tplakey = '" + copy + "' and r.outcolkey = d.outcolkey"));
		assertEquals("1", queryValue("select count(*) from t02_jump_tp where tplakey = '" + copy + "'"));
	}

	@Test
	public void scriptOfTheTemplateIsSaved() throws Exception {
		sql("insert into t02_tp_bas_inf (tplakey, tplaname, tplastat, tplareqstat, tplatype) values ('D521', '脚本测试', '1', '1', '1')");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		assertTrue(browser.get("/avp/template/modifyT02_tp_scriptcd.do?tplakey=D521").contains("脚本测试"));
		browser.post("/avp/template/modifyT02_tp_scriptcdDo.do", "tplakey", "D521", "scriptcd", "function check(){return false;}");
		assertTrue(browser.location.contains("/tpla_maint_list.do"));
		// The modifier column is expected to hold the client's user, admin.
		assertEquals("function check(){return false;}|admin", queryValue("select scriptcd || '|' || modifier from t02_tp_bas_inf where tplakey = 'D521'"));
		assertTrue(browser.get("/avp/template/modifyT02_tp_scriptcd.do?tplakey=D521").contains("function check(){return false;}"));
	}
}
