/*
 * Seeds 17 templates, L100 to L116, and checks that the maintenance list filters them by name and
 * splits them into pages.
 */
package com.privevel.avp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TemplateListTest {

	@Test
	public void listShowsTemplatesOfTheDatabasePageByPage() throws Exception {
		for (int i = 0; i < 17; i++) {
			WebTestSupport.sql("insert into t02_tp_bas_inf (tplakey, tplaname, tplastat, tplareqstat, creator, createdate) values ('L" + (100 + i)
					+ "', '列表模板" + (100 + i) + "', '1', '1', 'admin', '2026-12-01')");
		}
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String page1 = browser.post("/avp/template/tpla_maint_list.do", "tplaname", "列表模板");
		assertEquals(200, browser.status);
		assertTrue(page1, page1.contains("列表模板116"));
		assertTrue(page1.contains("共 17 条记录"));
		// These checks expect the highest keys on the first page and fewer than 17 rows per page;
		// the trailing < matches a name only where it ends an element's text.
		assertFalse(page1.contains("列表模板101<"));

		String page2 = browser.post("/avp/template/tpla_maint_list.do?wherefrom=trunpage&p=1&intPage=2", "tplaname", "列表模板");
		assertTrue(page2, page2.contains("列表模板101<"));
		assertFalse(page2.contains("列表模板116"));
	}
}
