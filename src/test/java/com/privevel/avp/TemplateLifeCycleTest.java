/*
 * Walks templates through request states by posting to the approval and publishing endpoints. It
 * checks each state in t02_tp_bas_inf and the menu entry that publishing writes to t00_tool. The
 * first test runs submit, approve, publish, withdraw and republish on P401, with P402 published
 * without a menu entry; the second shows that a sent-back template is refused. Values posted as
 * tplakeys carry the key followed by ||1.
 */
package com.privevel.avp;

import static com.privevel.avp.WebTestSupport.queryValue;
import static com.privevel.avp.WebTestSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TemplateLifeCycleTest {

	@Test
	public void approvedTemplateIsPublishedToTheMenuAndWithdrawn() throws Exception {
		sql("insert into t02_tp_bas_inf (tplakey, tplaname, tplacatecd, busstypecd, pagetype, dispseq, tplastat, tplareqstat, tplatype) "
				+ "values ('P401', '投产测试', '1', 'G90120', '1', '4', '0', '1', '1')",
				"insert into t02_tp_bas_inf (tplakey, tplaname, tplacatecd, busstypecd, dispseq, tplastat, tplareqstat, tplatype) "
				+ "values ('P402', '投产测试下钻', '2', 'G90121', '1', '0', '1', '1')");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		// Both templates are submitted in one post by repeating the tplakeys field; P402 is
		// expected to move from request state 1 to 2 with status 1 and admin as publisher.
		browser.post("/avp/template/getT02_tp_bas_infApplySubmit.do?tplareqstat_value=2", "tplakeys", "P401||1", "tplakeys", "P402||1");
		assertTrue(browser.location.contains("/tpla_maint_list.do"));
		assertEquals("2|1|admin", queryValue("select tplareqstat || '|' || tplastat || '|' || publisher from t02_tp_bas_inf where tplakey = 'P402'"));
		// Only P401 is raised to request state 3, so although P402's name also contains the search
		// text, the product list below counts one record.
		browser.post("/avp/template/getT02_tp_bas_infRecSubmit.do?tplareqstat_value=3", "tplakeys", "P401||1");

		String list = browser.post("/avp/template/getT02_tp_bas_infProductList.do", "tplaname", "投产测试");
		assertTrue(list, list.contains("value=\"P401\""));
		assertTrue(list.contains("共 1 条记录"));
		String page = browser.post("/avp/template/getT02_tp_bas_infProduct.do", "tplakeys", "P401");
		assertTrue(page, page.contains("value=\"G90120\""));
		browser.post("/avp/template/getT02_tp_bas_infProductDo.do", "tplakeys", "P401", "busstypecd", "G90120");
		assertTrue(browser.location.contains("/getT02_tp_bas_infProductList.do"));
		// The menu entry takes its parent from the posted busstypecd, its name and order (dispseq
		// 4) from the template, and a URL that ends in the template key.
		assertEquals("G90120|投产测试|1|4|/avp/template/tpla_chk_main.do?newsearchflag=1&new_qry_flag=1&tplakey=P401",
				queryValue("select uptoolkey || '|' || toolname || '|' || flag || '|' || dispseq || '|' || url from t00_tool where toolkey = 'P401'"));
		assertTrue(browser.post("/avp/template/getT02_tp_bas_infProduct.do", "tplakeys", "P401").contains("对公"));

		// Withdrawal sets request state 4, hides the menu entry with flag 0 instead of deleting
		// it, and logs the template name and user.
		browser.post("/avp/template/updateTplareqstat2request.do", "tplakeys", "P401");
		assertEquals("4", queryValue("select tplareqstat from t02_tp_bas_inf where tplakey = 'P401'"));
		assertEquals("0", queryValue("select flag from t00_tool where toolkey = 'P401'"));
		assertEquals("投产测试|admin", queryValue("select objname || '|' || username from t00_operate_log where objkey = 'P401'"));
		// Republishing under another business type reuses the same t00_tool row, moving it to
		// G90121 and showing it again with flag 1.
		browser.post("/avp/template/getT02_tp_bas_infProductDo.do", "tplakeys", "P401", "busstypecd", "G90121");
		assertEquals("G90121|1|3", queryValue("select t.uptoolkey || '|' || t.flag || '|' || b.tplareqstat from t00_tool t, t02_tp_bas_inf b where t.toolkey = 'P401' and b.tplakey = t.toolkey"));

		// a template that is not a menu query is marked produced without a menu entry
		assertTrue(browser.post("/avp/template/getT02_tp_bas_infProduct.do", "tplakeys", "P402").contains("投产应用成功"));
		assertEquals("3", queryValue("select tplareqstat from t02_tp_bas_inf where tplakey = 'P402'"));
		assertEquals("0", queryValue("select count(*) from t00_tool where toolkey = 'P402'"));
	}

	@Test
	public void templateSentBackCannotBePublished() throws Exception {
		sql("insert into t02_tp_bas_inf (tplakey, tplaname, tplacatecd, dispseq, tplastat, tplareqstat, tplatype) values ('P411', '退回测试', '1', '1', '1', '3', '1')");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		// P411 starts approved in request state 3; sending it back sets its status to 2, which the
		// product page then refuses.
		browser.get("/avp/template/setTpla_ts_backDo.do?tplakey=P411");
		assertTrue(browser.location.contains("/getT02_tp_bas_infProductList.do"));
		assertEquals("2", queryValue("select tplastat from t02_tp_bas_inf where tplakey = 'P411'"));
		String page = browser.post("/avp/template/getT02_tp_bas_infProduct.do", "tplakeys", "P411");
		assertTrue(page, page.contains("状态为禁用，不能投产应用!"));
	}
}
