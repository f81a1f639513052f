/*
 * Configures, publishes, runs, exports and imports search engines through their web pages, using
 * an HTTP test client together with direct SQL inserts and checks. Engines group parameters,
 * categories whose items each run a template, relations that feed template inputs from engine
 * elements, and correlated searches. Each test works on its own keys or names with the suffix S11
 * to keep its rows apart from other tests. Publishing is driven in a fixed order: mark the engine
 * complete, request publication, then publish, after which it appears in the user list. The
 * helpers url(), option() and rows() scrape addresses, option values and first-column results out
 * of the returned HTML.
 */
package com.privevel.avp;

import static com.privevel.avp.WebTestSupport.queryValue;
import static com.privevel.avp.WebTestSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class SearchEngineTest {

	/**
	 * Prefix of every search-engine action address.
	 */
	private static final String S = "/avp/search/";

	@Test
	public void engineIsConfiguredThroughItsPages() throws Exception {
		// The templates are inserted directly with only key, name and status, enough to be picked
		// by search items.
		sql("insert into t02_tp_bas_inf (tplakey, tplaname, tplastat) values ('S11T1', '客户模板S11', '1')",
				"insert into t02_tp_bas_inf (tplakey, tplaname, tplastat) values ('S11T2', '订单模板S11', '1')");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		// The new engine's key is read from the "搜索引擎定义：" text of the answer page.
		String main = browser.post(S + "main_add.do?type=add", "srchengname", "客户搜索S11", "fundes", "按名称搜索", "crltsrchrowcnt", "5");
		Matcher m = Pattern.compile("搜索引擎定义：(\\d+)").matcher(main);
		assertTrue(main, m.find());
		String eng = m.group(1);
		assertTrue(main.contains("getT02_srch_cateList.do?srchengkey=" + eng));
		// A save answers with a redirect, and browser.status keeps the status of the last request.
		browser.post(S + "modifyT02_srch_eng_infDo.do", "srchengkey", eng, "srchengname", "客户搜索S11改", "crltsrchrowcnt", "4");
		assertEquals(302, browser.status);
		assertEquals("客户搜索S11改", queryValue("select srchengname from t02_srch_eng_inf where srchengkey = '" + eng + "'"));

		// two parameters with their elements (their pages are driven in publishedEngineRunsTheTemplatesOfItsItems)
		sql("insert into t02_srch_eng_parm (parmkey, srchengkey, parmname, parmcate, sysinparmkey, dispseq) values ('S11P1', '" + eng
				+ "', '客户名称', '2', 110, 1)", "insert into t02_srch_eng_parm (parmkey, srchengkey, parmname, parmcate, sysinparmkey, dispseq) values ('S11P2', '"
				+ eng + "', '客户编号', '2', 110, 2)", "insert into t02_parm_elmt values ('S11E1', '" + eng + "', 'S11P1', 'p_S11P1', '客户名称', 1)",
				"insert into t02_parm_elmt values ('S11E2', '" + eng + "', 'S11P2', 'p_S11P2', '客户编号', 1)");
		// The parameter list page shows the parameters inserted directly above.
		assertTrue(browser.get(S + "getT02_srch_eng_parmList.do?srchengkey=" + eng).contains("客户编号"));

		String cates = browser.post(S + "addT02_srch_cateDo.do", "srchengkey", eng, "srchcatename", "客户S11", "dispseq", "1");
		assertTrue(cates, cates.contains("客户S11"));
		// The engine has just one category, so this query returns a single key.
		String cate = queryValue("select srchcatekey from t02_srch_cate where srchengkey = '" + eng + "'");
		browser.post(S + "addT02_srch_infDo.do", "srchengkey", eng, "srchcatekey", cate, "srchname", "按名称S11", "tplakey", "S11T1");
		// Each item ties the category to a template, and the list page after the second add shows
		// both template names.
		String items = browser.post(S + "addT02_srch_infDo.do", "srchengkey", eng, "srchcatekey", cate, "srchname", "按订单S11", "tplakey", "S11T2");
		assertTrue(items, items.contains("客户模板S11") && items.contains("订单模板S11"));

		// the first input value of template S11T1 takes the element of 客户名称, the second is fixed
		items = browser.post(S + "addT02_parm_elmt_relaDo.do", "srchengkey", eng, "srchcatekey", cate, "tplakey", "S11T1",
				"tempParmvalkey", "31@41@p_name@名称,32@42@p_area@地区", "tempParmelmtkey", "S11E1@S11P1@p_S11P1@客户名称,S11E2@S11P2@p_S11P2@客户编号",
				"tempIsvalcol", "1,0", "tempParmdefval", ",北京");
		// Each tempParmvalkey entry pairs by position with a tempParmelmtkey entry, a tempIsvalcol
		// flag and a default. Flag 1 feeds p_name from element p_S11P1, stored as #p_S11P1#. Flag
		// 0 fixes p_area to the default 北京. The page shows display names and escapes '&' as &amp;.
		assertTrue(items, items.contains("名称=#客户名称#&amp;地区=北京"));
		assertEquals("p_name=#p_S11P1#&p_area=北京", queryValue("select parmstr from t02_srch_inf where tplakey = 'S11T1'"));

		// Correlated searches are inserted directly; their pages are driven in
		// publishedEngineRunsTheTemplatesOfItsItems.
		sql("insert into t02_crlt_srch (crltsrchkey, srchengkey, crltsrchname, linkparm) values ('S11R', '" + eng + "', '热门客户S11', 'p_S11P1=#name#')");
		assertTrue(browser.get(S + "getT02_crlt_srchList.do?srchengkey=" + eng).contains("热门客户S11"));

		// The overview page lists parameters, items and correlated searches together.
		String view = browser.get(S + "viewEngInfo.do?srchengkey=" + eng);
		assertTrue(view, view.contains("客户编号") && view.contains("按订单S11") && view.contains("热门客户S11"));
		browser.post(S + "viewEngInfoComplete.do", "srchengkey", eng);
		// Completing the engine sets srchengstat to 1.
		assertEquals("1", queryValue("select srchengstat from t02_srch_eng_inf where srchengkey = '" + eng + "'"));

		browser.post(S + "deleteT02_srch_eng_infDo.do", "engkeys", eng);
		assertEquals(302, browser.status);
		// The sum of the counts over seven tables must be 0. Items are counted by category key
		// because they hang off the category, not the engine.
		assertEquals("0", queryValue("select (select count(*) from t02_srch_eng_inf where srchengkey = '" + eng + "')"
				+ " + (select count(*) from t02_srch_eng_parm where srchengkey = '" + eng + "') + (select count(*) from t02_parm_elmt where srchengkey = '" + eng
				+ "') + (select count(*) from t02_srch_cate where srchengkey = '" + eng + "') + (select count(*) from t02_srch_inf where srchcatekey = '" + cate
				+ "') + (select count(*) from t02_parm_elmt_rela where srchengkey = '" + eng + "') + (select count(*) from t02_crlt_srch where srchengkey = '"
				+ eng + "') from dual"));
	}

	@Test
	public void publishedEngineIsOfferedToItsUsers() throws Exception {
		// The engine is inserted already complete (srchengstat 1) with reqstat 1, ready for a
		// publication request.
		sql("insert into t02_srch_eng_inf (srchengkey, srchengname, srchengstat, reqstat, creator, createdate) values ('S11G', '发布引擎S11', '1', '1', 'admin', '2026-12-01')",
				"insert into t02_srch_cate (srchcatekey, srchengkey, srchcatename) values ('S11C', 'S11G', '发布分类S11')",
				"insert into t02_tp_bas_inf (tplakey, tplaname, tplastat) values ('S11T3', '发布模板S11', '1')",
				"insert into t02_srch_inf (srchcatekey, tplakey, srchname) values ('S11C', 'S11T3', '发布搜索项S11')");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		browser.post(S + "performReqIssueT02_srch_eng_inf.do", "engkeys", "S11G");
		assertEquals(302, browser.status);
		String requested = browser.post(S + "getT02_srch_eng_infPublishList.do", "srchengname", "发布引擎S11");
		// After the request the engine is the single row of the publish list…
		assertTrue(requested, requested.contains("value=\"S11G\"") && requested.contains("共 1 条记录"));
		String offered = browser.post(S + "t02_srch_eng_inf_app_list.do", "srchengname", "发布引擎S11");
		// …but users are not offered it until it is published.
		assertTrue(offered, !offered.contains("S11G") && offered.contains("共 0 条记录"));

		browser.post(S + "srchEngPublishDo.do", "engkeys", "S11G");
		assertEquals(302, browser.status);
		offered = browser.post(S + "t02_srch_eng_inf_app_list.do", "srchengname", "发布引擎S11");
		assertTrue(offered, offered.contains("eng_init.do?srchengkey=S11G") && offered.contains("共 1 条记录"));
		assertTrue(browser.get(S + "eng_init.do?srchengkey=S11G").contains("performEng_chk_main.do?srchengkey=S11G"));
		// Publishing writes a single engine log row of type 4.
		assertEquals("1", queryValue("select count(*) from t02_srch_eng_log where srchengkey = 'S11G' and optype = '4'"));
		String search = browser.get(S + "performEng_chk_main.do?srchengkey=S11G");
		// The user's search page builds a radio for the category, an init call for its item's
		// template, and a hidden field with the category key.
		assertTrue(search, search.contains("initRadio('S11C')\">发布分类S11") && search.contains("initSearchValue('S11C','S11T3'")
				&& search.contains("发布搜索项S11") && search.contains("name=\"srchcatekey\" value=\"S11C\""));

		browser.post(S + "srchEngReturnDo.do", "engkeys", "S11G");
		// Returning the engine sets reqstat to 4, and it drops out of the user list.
		assertEquals("4", queryValue("select reqstat from t02_srch_eng_inf where srchengkey = 'S11G'"));
		assertFalse(browser.post(S + "t02_srch_eng_inf_app_list.do", "srchengname", "发布引擎S11").contains("S11G"));
	}

	@Test
	public void parameterThatFeedsASearchItemIsNotDeleted() throws Exception {
		// The relation row ties element S11F1, of parameter S11Q1, to the item on template S11T4,
		// so only S11Q1 is referenced.
		sql("insert into t02_srch_eng_inf (srchengkey, srchengname) values ('S11H', '参数引擎S11')",
				"insert into t02_srch_eng_parm (parmkey, srchengkey, parmname) values ('S11Q1', 'S11H', '被引用参数')",
				"insert into t02_srch_eng_parm (parmkey, srchengkey, parmname) values ('S11Q2', 'S11H', '未引用参数')",
				"insert into t02_parm_elmt values ('S11F1', 'S11H', 'S11Q1', 'p_S11Q1', '被引用参数', 1)",
				"insert into t02_parm_elmt values ('S11F2', 'S11H', 'S11Q2', 'p_S11Q2', '未引用参数', 1)",
				"insert into t02_tp_bas_inf (tplakey, tplaname, tplastat) values ('S11T4', '引用模板S11', '1')",
				"insert into t02_srch_cate (srchcatekey, srchengkey, srchcatename) values ('S11D', 'S11H', '引用分类S11')",
				"insert into t02_srch_inf (srchcatekey, tplakey, srchname) values ('S11D', 'S11T4', '引用搜索项S11')",
				"insert into t02_parm_elmt_rela values ('S11H', 'S11D', 'S11T4', '51', '61', 'S11F1', '1', '')");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String refused = browser.post(S + "deleteT02_srch_eng_parmDo.do", "srchengkey", "S11H", "parmkeys", "S11Q1");
		// The refusal names the category, the item, its template and the parameter that is in use.
		assertTrue(refused, refused.contains("引用分类S11中的：引用搜索项S11【模型:引用模板S11】引用了参数：被引用参数"));
		assertEquals("1", queryValue("select count(*) from t02_srch_eng_parm where parmkey = 'S11Q1'"));

		browser.post(S + "deleteT02_srch_eng_parmDo.do", "srchengkey", "S11H", "parmkeys", "S11Q2");
		// The unreferenced parameter is deleted together with its element.
		assertEquals("0", queryValue("select (select count(*) from t02_srch_eng_parm where parmkey = 'S11Q2') + (select count(*) from t02_parm_elmt where parmkey = 'S11Q2') from dual"));
	}

	@Test
	public void publishedEngineRunsTheTemplatesOfItsItems() throws Exception {
		// Customers: K1 北京 A, K2 上海 A, K3 北京 B, K4 广州 A. Orders: D1 北京, D2 上海, D3 北京.
		sql("create table s11_cust (custno varchar(10), city varchar(10), lvl varchar(1))", "create table s11_order (orderno varchar(10), city varchar(10))",
				"insert into s11_cust values ('K1', '北京', 'A'), ('K2', '上海', 'A'), ('K3', '北京', 'B'), ('K4', '广州', 'A')",
				"insert into s11_order values ('D1', '北京'), ('D2', '上海'), ('D3', '北京')");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		String cust = TemplateRunTest.template(browser, "客户S11E"), orders = TemplateRunTest.template(browser, "订单S11E");
		String city = TemplateRunTest.parameter(browser, cust, "dispname", "城市", "parmtype", "1", "sysinparmkey_sys", "110", "indatatype", "1", "isness", "0");
		String lvl = TemplateRunTest.parameter(browser, cust, "dispname", "级别", "parmtype", "1", "sysinparmkey_sys", "110", "indatatype", "1", "isness", "0");
		String city2 = TemplateRunTest.parameter(browser, orders, "dispname", "城市", "parmtype", "1", "sysinparmkey_sys", "110", "indatatype", "1", "isness", "0");
		// Each braced block holds a filter on one parameter, so city and level can be given
		// independently.
		browser.post("/avp/template/addT02_tp_exec_qryDo.do", "tplakey", cust, "execseq", "1", "ismainquery", "1", "parmcd", "", "execsql",
				"select custno, city, lvl from s11_cust where 1 = 1 { and city = #p_" + city + "# } { and lvl = #p_" + lvl + "# } order by custno");
		browser.post("/avp/template/addT02_tp_exec_qryDo.do", "tplakey", orders, "execseq", "1", "ismainquery", "1", "parmcd", "", "execsql",
				"select orderno, city from s11_order where 1 = 1 { and city = #p_" + city2 + "# } order by orderno");

		// the engine: two parameters (the second renamed on its page, which rebuilds its element), a category with an item for each
		// template, their inputs fed by the engine's elements, and a correlated search on the query bean of the system database
		Matcher m = Pattern.compile("搜索引擎定义：(\\d+)").matcher(browser.post(S + "main_add.do?type=add", "srchengname", "客户搜索S11E"));
		assertTrue(m.find());
		// where ends with "dispseq = ", and each parameter is looked up by appending its display
		// position.
		String eng = m.group(1), where = " from t02_srch_eng_parm where srchengkey = '" + eng + "' and dispseq = ";
		browser.post(S + "addT02_srch_eng_parmDo.do", "srchengkey", eng, "parmname", "城市", "parmcate", "1", "sysinparmkey_sys", "110", "isness", "0", "dispseq", "1");
		browser.post(S + "addT02_srch_eng_parmDo.do", "srchengkey", eng, "parmname", "级别", "parmcate", "1", "sysinparmkey_sys", "110", "isness", "0", "dispseq", "2");
		// Engine search inputs are named "p_" plus the parameter key, and substring(2) strips that
		// prefix again.
		String pCity = "p_" + queryValue("select parmkey" + where + "1"), pLvl = "p_" + queryValue("select parmkey" + where + "2");
		// The rename to 客户级别 must reach the element as well, because the relation below finds the
		// element by that label.
		browser.post(S + "modifyT02_srch_eng_parmDo.do", "srchengkey", eng, "parmkey", pLvl.substring(2), "parmname", "客户级别", "parmcate", "1",
				"sysinparmkey_sys", "110", "isness", "0", "dispseq", "2");
		// as on a fresh start, the keys of categories and of correlated searches stand at the same value
		String next = queryValue("select max(cast(next_value as integer)) from information_schema.sequences where sequence_name in"
				+ " ('T02_SRCH_CATE__SRCHCATEKEY', 'T02_CRLT_SRCH__CRLTSRCHKEY')");
		// Both sequences restart at the larger of their next values, so the new category and the
		// new correlated search get equal keys and cannot be told apart by value.
		sql("alter sequence t02_srch_cate__srchcatekey restart with " + next, "alter sequence t02_crlt_srch__crltsrchkey restart with " + next);
		browser.post(S + "addT02_srch_cateDo.do", "srchengkey", eng, "srchcatename", "客户S11E", "dispseq", "1");
		String cate = queryValue("select srchcatekey from t02_srch_cate where srchengkey = '" + eng + "'");
		browser.post(S + "addT02_srch_infDo.do", "srchengkey", eng, "srchcatekey", cate, "srchname", "找客户S11E", "tplakey", cust, "jumpcate", "1");
		browser.post(S + "addT02_srch_infDo.do", "srchengkey", eng, "srchcatekey", cate, "srchname", "找订单S11E", "tplakey", orders, "jumpcate", "1");
		// The relation page for the customer template lists the template's inputs (tplaParmElmt)
		// and the engine's elements (srchParmElmt) as selects, and option() takes values from
		// them.
		String rela = browser.post(S + "addT02_parm_elmt_rela.do", "srchengkey", eng, "srchcatekey", cate, "tplakeys", cust);
		// Both customer inputs are fed (flags 1,1): the city input from 城市 and the level input
		// from 客户级别, with no defaults.
		browser.post(S + "addT02_parm_elmt_relaDo.do", "srchengkey", eng, "srchcatekey", cate, "tplakey", cust, "tempParmvalkey",
				option(rela, "tplaParmElmt", "城市") + "," + option(rela, "tplaParmElmt", "级别"), "tempParmelmtkey",
				option(rela, "srchParmElmt", "城市") + "," + option(rela, "srchParmElmt", "客户级别"), "tempIsvalcol", "1,1", "tempParmdefval", ",");
		rela = browser.post(S + "addT02_parm_elmt_rela.do", "srchengkey", eng, "srchcatekey", cate, "tplakeys", orders);
		// The order template only has a city input, so the engine's level never reaches it.
		browser.post(S + "addT02_parm_elmt_relaDo.do", "srchengkey", eng, "srchcatekey", cate, "tplakey", orders, "tempParmvalkey",
				option(rela, "tplaParmElmt", "城市"), "tempParmelmtkey", option(rela, "srchParmElmt", "城市"), "tempIsvalcol", "1", "tempParmdefval", "");
		// The correlated SQL lists the cities, optionally only those with the given level. In
		// linkparm, #city# is the link text and "p_…=#city#" is the search it starts, both filled
		// from each row's city.
		browser.post(S + "addT02_crlt_srchDo.do", "srchengkey", eng, "crltsrchname", "城市S11E", "qryconncd", "avpdb_oracle", "crltsrchsql",
				"select city from s11_cust where 1 = 1 { and lvl = #" + pLvl + "# } group by city order by city", "linkparm", "#city#&" + pCity + "=#city#");

		browser.post(S + "viewEngInfoComplete.do", "srchengkey", eng);
		browser.post(S + "performReqIssueT02_srch_eng_inf.do", "engkeys", eng);
		// Complete, request and publish, in that order, make the engine appear in the user list.
		browser.post(S + "srchEngPublishDo.do", "engkeys", eng);
		assertTrue(browser.post(S + "t02_srch_eng_inf_app_list.do", "srchengname", "客户搜索S11E").contains("eng_init.do?srchengkey=" + eng));
		assertTrue(browser.get(S + "eng_init.do?srchengkey=" + eng).contains("performEng_chk_main.do?srchengkey=" + eng));
		String search = browser.get(S + "performEng_chk_main.do?srchengkey=" + eng);
		assertTrue(search, search.contains("name='" + pCity + "'") && search.contains("name='" + pLvl + "'") && search.contains("initSearchValue('" + cate + "','" + orders + "'"));

		// 北京 with level A matches K1 only; K3 is in 北京 but has level B.
		String found = browser.post(S + "search_engine_running.do", "srchengkey", eng, "srchcatekey", cate, "tplakey", cust, pCity, "北京", pLvl, "A");
		assertEquals(found, "K1", rows(found));
		// The same inputs on the order item give D1 and D3: only the city is fed, so the level is
		// ignored.
		found = browser.post(S + "search_engine_running.do", "srchengkey", eng, "srchcatekey", cate, "tplakey", orders, pCity, "北京", pLvl, "A");
		assertEquals(found, "D1,D3", rows(found));

		// the search opened with the level B: its correlated search offers 北京 only, also from its own link; the city's link opens
		// the engine's search with the city filled in
		String links = browser.get(url(browser.get(S + "performEng_chk_main.do?srchengkey=" + eng + "&" + pLvl + "=B"), "name=\"crltFrame\" src"));
		assertTrue(links, links.contains("search('北京\\u0026" + pCity + "=北京')\">北京</a>") && !links.contains("上海"));
		// The frame's own first link reloads it, still with level B.
		links = browser.get(url(links, "<a href"));
		assertTrue(links, links.contains("search('北京\\u0026" + pCity + "=北京')\">北京</a>") && !links.contains("上海"));
		// A city given in the address is filled into the city input.
		assertTrue(browser.get(S + "performEng_chk_main.do?srchengkey=" + eng + "&" + pCity + "=%E5%8C%97%E4%BA%AC").contains("name='" + pCity + "' value='北京'"));

		// the engine, whose category was added on its page, is exported and imported
		browser.post(S + "srchEngExport.do", "engkeys", eng);
		// The export answers with a redirect; its location, stripped of scheme and host, is
		// fetched as the export file.
		byte[] file = browser.get(browser.location.replaceFirst("^https?://[^/]+", "")).getBytes("UTF-8");
		String done = browser.upload(S + "srchEngImportDo.do", "filename", "srchEng.dat", file);
		// The import page counts one success and no failure.
		assertTrue(done, done.contains("引擎导入成功：1个， 失败：0个。"));
	}

	@Test
	public void engineWithoutParametersIsImportedWithItsCategories() throws Exception {
		sql("insert into t02_srch_eng_inf (srchengkey, srchengname) values ('S11K', '无参引擎S11')",
				"insert into t02_srch_cate (srchcatekey, srchengkey, srchcatename) values ('S11L', 'S11K', '无参分类S11')");
		WebTestSupport.Client browser = new WebTestSupport.Client();
		browser.post(S + "srchEngExport.do", "engkeys", "S11K");
		byte[] file = browser.get(browser.location.replaceFirst("^https?://[^/]+", "")).getBytes("UTF-8");
		browser.upload(S + "srchEngImportDo.do", "filename", "srchEng.dat", file);
		// The import gives the copy a new engine key, and its category is copied under that new
		// key.
		assertEquals("1", queryValue("select count(*) from t02_srch_cate where srchcatename = '无参分类S11' and srchengkey <> 'S11K'"));
	}

	/** the address in the given attribute of a page of the search engine */
	private static String url(String page, String attribute) {
		// The attribute text goes into the regex as it is, so a value such as "<a href" matches
		// the first link.
		Matcher m = Pattern.compile(attribute + "=\"([^\"]*)\"").matcher(page);
		assertTrue(page, m.find());
		// Relative addresses get the search prefix and &amp; is unescaped: src="x.do?a=1&amp;b=2"
		// gives "/avp/search/x.do?a=1&b=2".
		return (m.group(1).startsWith("/") ? "" : S) + m.group(1).replace("&amp;", "&");
	}

	/** the value of the option of the given label in a select of the relation page, as its save() posts it */
	private static String option(String page, String select, String label) {
		// The select's id carries the literal "#index#" that the page has in its markup. Without
		// DOTALL, the select and the labelled option must be on one line, and the lazy match takes
		// the first option with that label.
		Matcher m = Pattern.compile("id='" + select + "#index#'>.*?value='([^']*)'>" + label + "<").matcher(page);
		assertTrue(page, m.find());
		return m.group(1);
	}

	/** the first column of the result rows */
	private static String rows(String page) {
		StringBuilder sb = new StringBuilder();
		// A result row starts with a nowrap number cell; the text of the next cell is its first
		// column. No rows give an empty string, and two rows give "D1,D3".
		Matcher m = Pattern.compile("nowrap='nowrap' >\\d+</td><td[^>]*>([^<]*)<").matcher(page);
		while (m.find()) {
			sb.append(sb.length() > 0 ? "," : "").append(m.group(1));
		}
		return sb.toString();
	}
}
