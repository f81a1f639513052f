/*
 * Drives the input-parameter pages of template P5A with one browser session and checks the tables
 * behind them. add reads the parameter key that the add page proposes and posts it back as both
 * parmkey and sysinparmcd, ahead of the caller's fields. The first test adds, changes, checks
 * references of and deletes parameters. The second adds one search-engine parameter per input type
 * in t02_sys_in_parm and checks that each is rendered as a search condition.
 */
package com.privevel.avp;

import static com.privevel.avp.WebTestSupport.queryValue;
import static com.privevel.avp.WebTestSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * A template's input parameters through their pages, and the input types they take.
 */
public class InputParametersTest {

	private static final String T = "/avp/template/";

	/** adds a parameter through the add page and its save; returns its key */
	private static String add(WebTestSupport.Client browser, String... fields) throws Exception {
		// The key comes from the add page's parmkey field; the test fails if the page holds none.
		Matcher m = Pattern.compile("name=\"parmkey\" value=\"(\\d+)\"").matcher(browser.get(T + "addT02_tp_in_parm.do?tplakey=P5A"));
		assertTrue(m.find());
		// Six fixed slots plus the caller's name/value pairs. For example, five pairs make 10
		// strings, so 16 are posted.
		String[] post = new String[fields.length + 6];
		System.arraycopy(new String[] {"tplakey", "P5A", "parmkey", m.group(1), "sysinparmcd", m.group(1)}, 0, post, 0, 6);
		System.arraycopy(fields, 0, post, 6, fields.length);
		browser.post(T + "addT02_tp_in_parmDo.do", post);
		return m.group(1);
	}

	@Test
	public void parametersAreAddedChangedCheckedAndDeleted() throws Exception {
		sql("insert into t02_tp_bas_inf (tplakey, tplaname) values ('P5A', '参数P5A')", "insert into t02_tp_bas_inf (tplakey, tplaname) values ('P5J', '跳转来源P5J')");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		// The input type is posted under a field that depends on parmtype: sysinparmkey_sys for 1,
		// sysinparmkey_user_m for 3 and sysinparmkey_user for 2.
		String text = add(browser, "dispname", "客户号", "parmtype", "1", "sysinparmkey_sys", "110", "indatatype", "1", "isness", "1");
		String period = add(browser, "dispname", "下单期间", "parmtype", "1", "sysinparmkey_sys", "150", "indatatype", "3", "isness", "0");
		String code = add(browser, "dispname", "是否VIP", "parmtype", "3", "sysinparmkey_user_m", "330", "targetcdeh", "T10002", "isness", "0");
		String list = browser.get(T + "getT02_tp_in_parmList.do?tplakey=P5A");
		assertTrue(list, list.contains("p_" + text) && list.contains("parm_150") && list.contains("T10002 是否"));
		// Input type 150 produces two page values, the code followed by _begin and _end, in
		// parmseq order.
		assertEquals("p_" + period + "_begin,p_" + period + "_end", queryValue("select group_concat(parmcd order by parmseq separator ',')"
				+ " from t02_page_in_val where parmkey = " + period));

		assertTrue(browser.post(T + "modifyT02_tp_in_parm.do", "tplakey", "P5A", "parmkeys", "").contains("选择记录为空"));
		String modify = browser.post(T + "modifyT02_tp_in_parm.do", "tplakey", "P5A", "parmkeys", period);
		assertTrue(modify, modify.contains("name=\"sysinparmcd\" value=\"" + period + "\"") && modify.contains("value=\"150\" selected"));
		// Changing to input type 145 regenerates the page values: four of them, named after the
		// new dispname with 起, 止 and 频度 added.
		browser.post(T + "modifyT02_tp_in_parmDo.do", "tplakey", "P5A", "parmkey", period, "sysinparmcd", period, "dispname", "订单期间",
				"parmtype", "1", "sysinparmkey_sys", "145", "indatatype", "3", "isness", "1");
		assertEquals("订单期间,订单期间起,订单期间止,订单期间频度", queryValue("select group_concat(parmname order by parmseq separator ',')"
				+ " from t02_page_in_val where parmkey = " + period));
		assertTrue(browser.get(T + "getT02_tp_in_parmDisp.do?parmkey=" + period).contains("parm_145"));

		// a tree parameter keeps its tree when it is changed on its page, which shows the tree in its own field
		String tree = add(browser, "dispname", "机构", "parmtype", "2", "sysinparmkey_user", "250", "targetcde", "", "targetcde_tree", "t00_organTree", "isness", "0");
		modify = browser.post(T + "modifyT02_tp_in_parm.do", "tplakey", "P5A", "parmkeys", tree);
		assertTrue(modify, modify.contains("name=\"targetcde_tree\" value=\"t00_organTree\""));
		browser.post(T + "modifyT02_tp_in_parmDo.do", "tplakey", "P5A", "parmkey", tree, "sysinparmcd", tree, "dispname", "所属机构", "parmtype", "2",
				"sysinparmkey_user", "250", "targetcde", "", "targetcde_tree", "t00_organTree", "isness", "0");
		// The tree sent in targetcde_tree is stored in targetcde, while the plain targetcde field
		// was posted empty.
		assertEquals("所属机构|t00_organTree", queryValue("select dispname || '|' || targetcde from t02_tp_in_parm where parmkey = '" + tree + "'"));

		// A t02_parm_sub row from P5J points at the text parameter's page values. The check page
		// must then name P5J as a template that uses it.
		sql("insert into t02_parm_sub (jumpparmkey, tplakey, parmvalkey) select 5001, 'P5J', parmvalkey from t02_page_in_val where parmkey = " + text);
		String check = browser.post(T + "checkT02_tp_in_parmDo.do", "tplakey", "P5A", "parmkeys", text, "parmkeys", code);
		assertTrue(check, check.contains("跳转来源P5J"));

		list = browser.post(T + "deleteT02_tp_in_parmDo.do", "tplakey", "P5A", "parmkeys", code);
		assertTrue(list, list.contains("订单期间") && !list.contains("是否VIP"));
		// Deleting a parameter also removes its page values.
		assertEquals("0", queryValue("select count(*) from t02_page_in_val where parmkey = " + code));
	}

	@Test
	public void everyInputTypeIsOfferedAndRendersAsASearchCondition() throws Exception {
		sql("insert into t02_srch_eng_inf (srchengkey, srchengname) values ('P5E', '输入类型P5E')");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String offered = browser.get(T + "addT02_tp_in_parm.do?tplakey=P5A");
		String[] types = queryValue("select group_concat(sysinparmkey order by sysinparmkey separator ',') from t02_sys_in_parm").split(",");
		// The count 31 is checked again below against the engine parameters, one per type.
		assertEquals(31, types.length);
		for (int i = 0; i < types.length; i++) {
			// Every type except 370 must be offered on the template add page; 370 is not required
			// there.
			assertTrue(types[i], offered.contains("<option value=\"" + types[i] + "\">") || types[i].equals("370"));
			// Each type becomes one engine parameter with dispseq set to its index.
			browser.post("/avp/search/addT02_srch_eng_parmDo.do", "srchengkey", "P5E", "parmname", "类型" + types[i], "parmcate", "1",
					"sysinparmkey_sys", types[i], "tagetcod", "T10002", "isness", "0", "dispseq", String.valueOf(i));
		}
		// One element row is expected for each row of t02_sys_in_val across all types.
		assertEquals(queryValue("select count(*) from t02_sys_in_val"), queryValue("select count(*) from t02_parm_elmt where srchengkey = 'P5E'"));
		String page = browser.get("/avp/search/performEng_chk_main.do?srchengkey=P5E");
		String[] parms = queryValue("select group_concat(parmkey separator ',') from t02_srch_eng_parm where srchengkey = 'P5E'").split(",");
		assertEquals(31, parms.length);
		for (String parm : parms) {
			// The prefix match also accepts fields whose names carry a suffix after the key.
			assertTrue(parm, page.contains("name='p_" + parm));
		}
		// a month whose year is not among the offered ones keeps its year select
		String month = queryValue("select parmkey from t02_srch_eng_parm where srchengkey = 'P5E' and parmname = '类型141'");
		// Type 141 is given a date in 1990; the page must still render a select named after the
		// parameter.
		page = browser.get("/avp/search/performEng_chk_main.do?srchengkey=P5E&p_" + month + "=1990-06-30");
		assertTrue(page, page.contains("<select name='p_" + month + "' "));
	}
}
