/*
 * Calls the HTML builder for result bodies directly, with a title row, one data row and per-column
 * alignment codes, in display type 2 (detail view). It checks the cell alignment and how the table
 * closes when there are many columns.
 */
package com.privevel.avp;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import com.privevel.avp.results.DefaultOutput;

/**
 * The detail view of a result (display type 2): each column, shown as a row, keeps its own alignment.
 */
public class ResultOutputTest {

	@Test
	public void detailViewAlignsEachColumnByItsOwnAlignment() {
		// The first inner list is the title row and the second the data row; align holds one code
		// per column in the same order.
		ArrayList rows = new ArrayList(Arrays.asList(new ArrayList(Arrays.asList("序号", "客户", "金额")), new ArrayList(Arrays.asList("1", "张三", "9.50"))));
		ArrayList align = new ArrayList(Arrays.asList("1", "2", "3"));
		String html = new DefaultOutput().getRsltBodyHtmlStr(rows, align, "2", true);
		// In the detail view each value is prefixed by two &nbsp; and aligned by its own column's
		// code: 张三 in column 2 (code 2) goes left, 9.50 in column 3 (code 3) goes right.
		assertTrue(html, html.contains("<td align='left'  >&nbsp;&nbsp;张三</td>") && html.contains("<td align='right'  >&nbsp;&nbsp;9.50</td>"));
	}

	@Test
	public void aDetailViewOfTwentyColumnsOrMoreClosesItsTable() {
		ArrayList title = new ArrayList(), row = new ArrayList(), align = new ArrayList();
		// 21 columns, each with code 1, pass the twenty-column mark that the test name refers to.
		for (int i = 0; i < 21; i++) {
			title.add("列" + i);
			row.add("值" + i);
			align.add("1");
		}
		String html = new DefaultOutput().getRsltBodyHtmlStr(new ArrayList(Arrays.asList(title, row)), align, "2", true);
		// The markup must end right after the last value (值20) with the table and div closed.
		assertTrue(html, html.endsWith("值20</td></tr>\n</table> </div>"));
	}
}
