package com.privevel.avp;

import static org.junit.Assert.assertEquals;

import com.privevel.avp.report.JReportEngine;
import com.privevel.avp.report.model.Field;
import com.privevel.avp.report.model.Report;
import com.privevel.avp.report.utils.JReportComputer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * The cells and totals of a row/column report, one aggregation type (report.constants.AggregationType)
 * a test, as the report job computes them: cells, row totals, column totals, the grand total. The
 * column values 0/1 and the row values 01/10 are parts of each other and of the data column's code 101, as
 * a display column's key often is; the values 5 and 10 differ in length, so max and min must compare
 * numbers, not text.
 */
public class ReportComputationTest {

	private Map data;

	@Before
	public void computeEachType() throws Exception {
		data = compute(new String[][] {{"0", "01", "5"}, {"0", "01", "10"}, {"0", "10", "3"}, {"1", "01", "6"}, {"1", "10", "9"}, {"1", "10", "9"}},
				1, 2, 3, 4, 5, 6);
	}

	/** the cells and all totals of rows of column value, row value and data value, one data field of each type */
	private static Map compute(String[][] values, int... types) throws Exception {
		Report report = new Report();
		report.addColumnField(field(0, "c", 0));
		report.addRowField(field(0, "r", 0));
		for (int type : types) {
			report.addDataField(field(type - 1, "101", type));
		}
		report.setRowAggregation(true);
		report.setColumnAggregation(true);
		List rows = new ArrayList();
		for (String[] v : values) {
			Map row = new HashMap();
			row.put("c", v[0]);
			row.put("r", v[1]);
			row.put("101", v[2]);
			rows.add(row);
		}
		JReportEngine engine = new JReportEngine();
		engine.setReport(report);
		Map data = engine.reportComput(rows);
		engine.reportComputeRowAggregation(data);
		engine.reportComputeColumnAggregation(data);
		engine.reportComputeAggregation(data);
		return data;
	}

	private static Field field(int index, String code, int type) {
		Field field = new Field();
		field.setFieldIndex(index);
		field.setCode(code);
		field.setDisplayStyle(Integer.valueOf(1));
		field.setAggregationType(type);
		return field;
	}

	/** the cells 0#01, 0#10, 1#01, 1#10 of the data field of the type, as the report view reads them */
	private String cells(int type) {
		StringBuilder sb = new StringBuilder();
		for (String key : new String[] {"0#01", "0#10", "1#01", "1#10"}) {
			sb.append(sb.length() > 0 ? " " : "").append(JReportComputer.getComputedContent(data, key + "#101[" + (type - 1) + "]", type));
		}
		return sb.toString();
	}

	/** the column totals 0, 1, the row totals 01, 10 and the grand total, as the report view reads them */
	private String totals(int type) {
		String code = "101[" + (type - 1) + "]";
		String column = "#" + JReportEngine.COLUMN_AGGREGATION_VALUE;
		StringBuilder sb = new StringBuilder();
		for (String key : new String[] {"0#" + code + column, "1#" + code + column, "01#" + code, "10#" + code, code}) {
			sb.append(sb.length() > 0 ? " " : "").append(JReportComputer.getComputedContent(data, key, type));
		}
		return sb.toString();
	}

	@Test
	public void sum() {
		assertEquals("15.0 3.0 6.0 18.0", cells(1));
		assertEquals("18.0 24.0 21.0 21.0 42.0", totals(1));
	}

	@Test
	public void count() {
		assertEquals("2 1 1 2", cells(2));
		assertEquals("3 3 3 3 6", totals(2));
	}

	@Test
	public void distinctCount() {
		assertEquals("2 1 1 1", cells(3));
		assertEquals("3 2 3 2 5", totals(3));
	}

	@Test
	public void average() {
		assertEquals("7.5 3.0 6.0 9.0", cells(4));
		assertEquals("6.0 8.0 7.0 7.0 7.0", totals(4));
	}

	@Test
	public void maximum() {
		assertEquals("10 3 6 9", cells(5));
		assertEquals("10 9 10 9 10", totals(5));
	}

	@Test
	public void minimum() {
		assertEquals("5 3 6 9", cells(6));
		assertEquals("3 6 5 3 3", totals(6));
	}

	@Test
	public void equalColumnAndRowValuesKeepTheirOwnTotals() throws Exception {
		data = compute(new String[][] {{"x", "x", "5"}, {"x", "y", "3"}, {"y", "x", "4"}}, 1);
		StringBuilder sb = new StringBuilder();
		for (String key : new String[] {"x#101[0]", "y#101[0]", "x#101[0]#" + JReportEngine.COLUMN_AGGREGATION_VALUE, "y#101[0]#" + JReportEngine.COLUMN_AGGREGATION_VALUE, "101[0]"}) {
			sb.append(sb.length() > 0 ? " " : "").append(JReportComputer.getComputedContent(data, key, 1));
		}
		assertEquals("9.0 3.0 8.0 4.0 12.0", sb.toString());
	}

	@Test
	public void maximumAndMinimumPassOverEmptyValues() throws Exception {
		Report report = new Report();
		report.addColumnField(field(0, "c", 0));
		report.addRowField(field(0, "r", 0));
		report.addDataField(field(0, "101", 5));
		report.addDataField(field(1, "101", 6));
		List rows = new ArrayList();
		for (String v : new String[] {"5", null, "3"}) {
			Map row = new HashMap();
			row.put("c", "0");
			row.put("r", "01");
			row.put("101", v);
			rows.add(row);
		}
		JReportEngine engine = new JReportEngine();
		engine.setReport(report);
		data = engine.reportComput(rows);
		assertEquals("5 3", JReportComputer.getComputedContent(data, "0#01#101[0]", 5) + " " + JReportComputer.getComputedContent(data, "0#01#101[1]", 6));
	}
}
