/*
 * Seeds 16 approved templates, Q610 to Q625, with speckey 77 on the first two only. It checks
 * three pick lists: the paged query list, the list filtered by speckey, and the export list that
 * posts to the document export.
 */
package com.privevel.avp;

import static com.privevel.avp.WebTestSupport.sql;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TemplatePickListTest {

	@Test
	public void templatesArePickedForQueryAuditAndExport() throws Exception {
		for (int i = 0; i < 16; i++) {
			sql("insert into t02_tp_bas_inf (tplakey, tplaname, speckey, tplastat, tplareqstat, tplatype, createdate) values ('Q6" + (10 + i) + "', '选取模板" + (10 + i) + "', "
					+ (i < 2 ? "77" : "null") + ", '1', '3', '1', '2026-01-" + (10 + i) + "')");
		}
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String page = browser.post("/avp/template/getT02_tp_bas_queryInfList.do", "tplaname", "选取模板");
		assertTrue(page, page.contains("tpla_chk_main.do?newsearchflag=1&amp;tplakey=Q625"));
		assertTrue(page.contains("共 16 条记录"));
		assertTrue(page.contains("/avp/template/getT02_tp_bas_queryInfList.do?wherefrom=trunpage"));
		page = browser.post("/avp/template/getT02_tp_bas_queryInfList.do?wherefrom=trunpage&p=1&intPage=2", "tplaname", "选取模板");
		// Page 2 holds Q610 but not Q625, so the query list is expected highest key first.
		assertTrue(page, page.contains(">Q610<"));
		assertFalse(page.contains(">Q625<"));

		page = browser.post("/avp/template/getT09_trp_tpla_infList.do?speckey=77", "tplaname", "选取模板", "speckey", "77");
		// Only Q610 and Q611 carry speckey 77, so the filtered list counts two.
		assertTrue(page, page.contains("共 2 条记录"));
		assertTrue(page.contains("value=\"Q611\""));
		assertTrue(page.contains("/avp/template/getT09_trp_tpla_infList.do?wherefrom=trunpage"));

		page = browser.post("/avp/template/getT02_tp_bas_infExportList.do", "tplaname", "选取模板");
		// Unlike the paged query list, the export list shows both the first and the last key on
		// one page.
		assertTrue(page, page.contains("value=\"Q625\"") && page.contains("value=\"Q610\""));
		assertTrue(page.contains("formaction=\"exportT02_tpla_all_infoDoc.do\""));
	}
}
