/*
 * Checks template creation and upkeep through two entry paths, the base-attribute form, which
 * assigns a numeric key, and the add-by-key form. It also checks the delete rule that keeps a
 * template another template jumps into. Results are read back from t02_tp_bas_inf and from the
 * list pages.
 */
package com.privevel.avp;

import static com.privevel.avp.WebTestSupport.queryValue;
import static com.privevel.avp.WebTestSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class TemplateMaintenanceTest {

	@Test
	public void newTemplateGetsItsKeyAndBaseAttributesAreSaved() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		browser.get("/avp/template/addT02_tp_bas_inf.do");
		assertEquals(200, browser.status);
		String page = browser.post("/avp/template/addT02_tp_bas_infBase.do", "tplaname", "维护测试甲", "busstypecd", "G90120");
		// The key assigned by the server is read from the page heading, since the test cannot know
		// it in advance.
		Matcher m = Pattern.compile("模板基本属性 (\\d+)").matcher(page);
		assertTrue(page, m.find());
		String key = m.group(1);
		assertEquals("1", queryValue("select tplatype from t02_tp_bas_inf where tplakey = '" + key + "'"));

		// The edit form is opened through the list's key||1 value; the next post to the add
		// endpoint carries tplakey and is expected to update that row rather than create another.
		page = browser.post("/avp/template/modifyT02_tp_bas_infBase.do", "tplakeys", key + "||1", "busstypecd", "");
		assertTrue(page, page.contains("value=\"维护测试甲\""));
		browser.post("/avp/template/addT02_tp_bas_infBase.do", "tplakey", key, "tplaname", "维护测试乙", "tplacatecd", "1", "busstypecd", "G90120",
				"pagerecnum", "30", "isdisp", "1", "ispage", "1", "dispseq", "2", "rsltmode2", "1", "rsltmode12", "1");
		// Each posted rsltmodeN flag sets character N of a 16-character string: rsltmode2 and
		// rsltmode12 give 0100000000010000.
		assertEquals("维护测试乙|30|0100000000010000", queryValue("select tplaname || '|' || pagerecnum || '|' || rsltmode from t02_tp_bas_inf where tplakey = '" + key + "'"));
		page = browser.post("/avp/template/tpla_maint_list.do", "tplaname", "维护测试乙");
		assertTrue(page, page.contains("value=\"" + key + "||1\""));
		// &amp; is the HTML-escaped & in the test-run link.
		assertTrue(page, page.contains("href=\"tpla_chk_main_test.do?tplakey=" + key + "&amp;newsearchflag=1\""));
	}

	@Test
	public void templateAddedByKeyIsModifiedShownAndDeleted() throws Exception {
		WebTestSupport.Client browser = new WebTestSupport.Client();
		browser.post("/avp/template/addT02_tp_bas_infDo.do", "tplakey", "M301", "tplaname", "编号新增", "dispseq", "1", "tplastat", "0", "tplareqstat", "1");
		assertTrue(browser.location, browser.location.contains("/avp/template/getT02_tp_bas_infVindList.do"));
		assertTrue(browser.post("/avp/template/getT02_tp_bas_infVindList.do", "tplaname", "编号新增").contains("M301"));

		assertTrue(browser.get("/avp/template/modifyT02_tp_bas_inf.do?tplakey=M301").contains("value=\"编号新增\""));
		browser.post("/avp/template/modifyT02_tp_bas_infDo.do", "tplakey", "M301", "tplaname", "编号修改", "fundes", "说明", "dispseq", "");
		// Templates added by key are expected with tplatype 2, unlike the 1 from the base form,
		// and the empty dispseq is stored as 0.
		assertEquals("编号修改|2|0", queryValue("select tplaname || '|' || tplatype || '|' || dispseq from t02_tp_bas_inf where tplakey = 'M301'"));
		assertTrue(browser.get("/avp/template/getT02_tp_bas_infDisp.do?tplakey=M301").contains("编号修改"));

		browser.get("/avp/template/t02_jump_tp_achive.do?tplakey=M301");
		assertTrue(browser.location.contains("/getT02_tp_bas_infVindList.do"));
		browser.get("/avp/template/deleteT02_tp_bas_infDo.do?tplakey=M301");
		assertNull(queryValue("select tplakey from t02_tp_bas_inf where tplakey = 'M301'"));
	}

	@Test
	public void templateThatAnotherJumpsIntoIsNotDeleted() throws Exception {
		sql("insert into t02_tp_bas_inf (tplakey, tplaname, tplastat, tplareqstat, tplatype) values ('M311', '被引用模板', '1', '1', '1')",
				"insert into t02_tp_bas_inf (tplakey, tplaname, tplastat, tplareqstat, tplatype) values ('M312', '引用模板', '1', '1', '1')",
				"insert into t02_jump_tp (jumpkey, tplakey, jumptplakey) values (3311, 'M312', 'M311')",
				"insert into t02_jump_tp (jumpkey, tplakey, jumptplakey) values (3312, 'M311', 'M311')",
				"insert into t02_cond_sub (tplakey, jumpkey, colaliascd) values ('M311', 3312, 'c1')");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		// M311 is jumped into by M312 and by its own self-jump; the refusal names M312, and M311
		// keeps status 1.
		String page = browser.post("/avp/template/getT02_tp_bas_infdel.do", "tplakeys", "M311||1");
		assertTrue(page, page.contains("模板: 被引用模板 已经被模板: 引用模板 引用"));
		assertEquals("1", queryValue("select tplastat from t02_tp_bas_inf where tplakey = 'M311'"));

		browser.post("/avp/template/getT02_tp_bas_infdel.do", "tplakeys", "M312||1");
		assertTrue(browser.location.contains("/tpla_maint_list.do"));
		// Deletion sets status 2 rather than removing the row.
		assertEquals("2", queryValue("select tplastat from t02_tp_bas_inf where tplakey = 'M312'"));
		// With M312 gone the self-jump no longer blocks deletion, and every jump from or into M311
		// is removed, along with its t02_cond_sub row.
		browser.post("/avp/template/getT02_tp_bas_infdel.do", "tplakeys", "M311||1");
		assertEquals("2", queryValue("select tplastat from t02_tp_bas_inf where tplakey = 'M311'"));
		assertEquals("0", queryValue("select count(*) from t02_jump_tp where tplakey in ('M311', 'M312') or jumptplakey = 'M311'"));
		assertEquals("0", queryValue("select count(*) from t02_cond_sub where tplakey = 'M311'"));
	}
}
