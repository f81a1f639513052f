/*
 * Renders a Report and its computed values as one HTML table string: header rows from the column
 * fields and column dimensions, one body row per row dimension, and an optional total row.
 * Dimension strings are split on '#' so each area field reads its own segment by field index, and
 * repeated leading segments merge into one cell, with colspan in the header and rowspan in the
 * body. Each data cell is looked up in the computed map under a key built with
 * JReportEngine.createKey, turned into a display value by JReportComputer.getComputedContent and
 * formatted by display style.
 */
package com.privevel.avp.report.utils;

import com.privevel.avp.report.JReportEngine;
import com.privevel.avp.report.model.Field;
import com.privevel.avp.report.model.Report;
import com.privevel.common.db.common.StrSqlUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

public class ReportHTMLView {
	public static final int START_OFFSET_VALUE = 4;
	public static final int REPORT_HEADER_FIRST_ROW = 0;
	public static final String FIRST_UNIT_GRID_CONTENT="项目";
	private static final String REPORT_HEADER_AGGREGATION_SHORTNAME="汇总";
	private static final String REPORT_HEADER_TOTAL_NAME="合计";
	private static final String REPORT_IS_NULL_MESSAGE="报表没有正确设置";
	private static final int REPORT_COLUMNS_MAX_SIZE = 100;
    private static final String REPORT_COLUMNS_MAX_SIZE_MESSAGE="报表列数据已经超过100无法展示报表，请重新定制";
	/**
	 * Never assigned here; while it stays null, getInstance returns a new object on each call.
	 */
	protected  static ReportHTMLView instance;
	
	protected ReportHTMLView() {
		
	} 
	
	public static ReportHTMLView getInstance(){
		return instance==null?new ReportHTMLView():instance;
	}
	/**
	 * 创建HTML报表内容
	 * @param report  报表
	 * @param computedData 计算过的数据
	 * @return
	 * @throws JspException
	 */
	public String createReportView(Report report,Map computedData) throws JspException{
		StringBuffer sb = new StringBuffer(128);
		if(report==null)
            throw new JspException(REPORT_IS_NULL_MESSAGE);
        // Caps the table at 100 data columns: 25 column dimensions with 4 data fields give 100 and
        // pass, 26 give 104 and throw. It follows the null check because it reads from report.
        if ((report.getColumnDimension().size() * report.getDataArea().size()) > REPORT_COLUMNS_MAX_SIZE)
          throw new JspException(REPORT_COLUMNS_MAX_SIZE_MESSAGE);
		// An empty map makes getFormatedData print an empty string in every data cell.
		if (computedData == null)
            computedData = new HashMap();
		sb.append("<div class=\"awp_list2\"><table id=\"report\">");
		sb.append(createReportHeader(report));
		sb.append(createReportBody(report,computedData));
		sb.append(createReportTotal(report,computedData));
		sb.append("</table></div>");
		return sb.toString();
	}
	
	
	/**
	 * 创建报表表头部分内容
	 * @param report
	 * @return
	 */
	private String createReportHeader(Report report) {
		StringBuffer sb = new StringBuffer(128);
	      for (Iterator columnAreaIt = report.getSortedColumnArea().iterator(); columnAreaIt.hasNext();) {
	        Field columnField = (Field)columnAreaIt.next();
	        // Reset for each header row and full of nulls, so the first dimension of every row
	        // never matches it and always opens a cell.
	        String[] previousDimensionArray = new String[report.getColumnArea().size()];
	        sb.append("<tr>");
	        for (Iterator columnDimensionIt = report.getSortedColumnDimension().iterator(); columnDimensionIt.hasNext();) {
	          String dimension = (String)columnDimensionIt.next();
	          String[] dimensionArray = dimension.split("#");
	          String currentDimensionContent = dimensionArray[columnField.getFieldIndex()];
	          // Example with two column fields, two data fields and sorted dimensions "A#x",
	          // "A#y", "B#x": the index-0 row writes "A" with colspan 2*2=4, skips "A#y", then "B"
	          // with colspan 2; the index-1 row writes x, y, x with colspan 2 each.
	          if (!isSamePreviousDimension(previousDimensionArray, dimensionArray, columnField.getFieldIndex())) {
	            sb.append("<td class=\"fixedCol\" colspan=\"").append(computeSpanSize(report.getSortedColumnDimension(), dimension, columnField.getFieldIndex()) * report.getDataArea().size()).append("\">").append(StringEscapeUtils.escapeHtml(currentDimensionContent.trim())). append("</td>");
	            previousDimensionArray = dimensionArray;
	          }
	        }
	        if (columnField.getFieldIndex() == REPORT_HEADER_FIRST_ROW) {
	          // Offset 4 is the length of "<tr>", so when this is the first row in the buffer the
	          // top-left cell lands right after that tag as the row's first cell.
	          sb.insert(START_OFFSET_VALUE, createFirstUnitGrid(report));
	          // Total headings sit in the first header row and span all header rows, one per data
	          // field, matching the total cells at the end of each body row.
	          if (report.isRowAggregation()) {
	            for (Iterator dataAreaIt = report.getSortedDataArea().iterator(); dataAreaIt.hasNext();) {
	              Field dataAreaField = (Field)dataAreaIt.next();
	              sb.append("<td class=\"fixedCol\" rowspan=\"").append(computeReportHeaderTotalRowSize(report.getColumnArea())).append("\">").append(dataAreaField.getDisplayName()).append("汇总").append("</td>");
	            }
	          }
	        }
	        sb.append("</tr>");
	      }
	      // The last header row names each data field once per column dimension, in the same
	      // nested order as the body cells.
	      sb.append("<tr>");
	      for (int i = 0; i < report.getSortedColumnDimension().size(); i++)
	        for (Iterator dataAreaIt = report.getSortedDataArea().iterator(); dataAreaIt.hasNext();) {
	          Field dataAreaField = (Field)dataAreaIt.next();
	          sb.append("<td class=\"fixedCol\" >").append(dataAreaField.getDisplayName()).append("</td>");
	        }
	      sb.append("</tr>");
	      return sb.toString();
	}

	/**
	 * 创建报表主体部分内容
	 * @param report 
	 * @return
	 */
	private String createReportBody(Report report,Map computedData) {
		StringBuffer sb = new StringBuffer(128);
		// Unlike the header array, this one survives between rows, so a row-field cell is written
		// only when the prefix up to that field differs from the previous row.
		String[] previousRowDimensionArray = new String[report
				.getRowArea().size()];

		for (Iterator rowDimensionIt = report.getSortedRowDimension()
				.iterator(); rowDimensionIt.hasNext();) {
			String rowDimension = (String) rowDimensionIt.next();
			String[] rowDimensionArray = rowDimension.split("#");
			sb.append("<tr>");
			for (Iterator rowAreaFieldIt = report.getSortedRowArea()
					.iterator(); rowAreaFieldIt.hasNext();) {
				Field rowField = (Field) rowAreaFieldIt.next();
				// Example: after "A#x", the row "A#y" skips the index-0 cell, whose rowspan of 2
				// already covers it, and writes only "y".
				if (isSamePreviousDimension(previousRowDimensionArray,
						rowDimensionArray, rowField.getFieldIndex()))
					continue;
				// The span counts every dimension sharing the prefix, so the unsorted collection
				// gives the same count as the sorted one.
				sb
						.append("<td rowspan=\"")
						.append(
								computeSpanSize(report.getRowDimension(),
										rowDimension, rowField.getFieldIndex()))
						.append("\">").append(
								StringEscapeUtils.escapeHtml(rowDimensionArray[rowField.getFieldIndex()]))
						.append("</td>");
			}
			previousRowDimensionArray = rowDimensionArray;
			for (Iterator columnDimensionIt = report
					.getSortedColumnDimension().iterator(); columnDimensionIt
					.hasNext();) {
				String columnDimension = (String) columnDimensionIt.next();
				for (Iterator dataAreaFieldIt = report.getSortedDataArea()
						.iterator(); dataAreaFieldIt.hasNext();) {
					Field dataField = (Field) dataAreaFieldIt.next();
					// The key joins column dimension, row dimension and data field code; if it
					// differs from the key the computed map used, getComputedContent finds nothing
					// and yields 0.
					String key = JReportEngine.createKey(JReportEngine
							.createKey(columnDimension, rowDimension),
							dataField.getUniqueCode());
					sb
							.append("<td>")
							.append(
									getFormatedData(key, computedData, dataField
											.getAggregationType(), dataField
											.getDisplayStyle())).append("</td>");
				}
			}
			if (report.isRowAggregation()) {
				for (Iterator dataAreaFieldIt = report.getSortedDataArea()
						.iterator(); dataAreaFieldIt.hasNext();) {
					Field dataField = (Field) dataAreaFieldIt.next();
					// The row total key leaves out the column dimension, giving one value per row
					// dimension and data field.
					String key = JReportEngine.createKey(rowDimension,
							dataField.getUniqueCode());
					sb
							.append("<td>")
							.append(
									getFormatedData(
											key,
											computedData,
											dataField.getAggregationType(),
											dataField.getDisplayStyle()))
							.append("</td>");
				}
			}
			sb.append("</tr>");
		}
		return sb.toString();
	}

	private String createReportTotal(Report report,Map computedData) {
		StringBuffer sb = new StringBuffer(128);
		if(!report.isColumnAggregation())
		  return "";
		// The label cell spans one column per row field, lining up with the row-field cells of the
		// body.
		sb.append("<tr><td colspan=\"").append(report.getRowArea().size()).append("\">").append(REPORT_HEADER_TOTAL_NAME).append("</td>");
	      for (Iterator columnDimensionIt = report.getSortedColumnDimension().iterator(); columnDimensionIt.hasNext();) {
	        String columnDimension = (String)columnDimensionIt.next();
	        for (Iterator dataAreaFieldIt = report.getSortedDataArea().iterator(); dataAreaFieldIt.hasNext();) {
	          Field field = (Field)dataAreaFieldIt.next();
	          // Column totals are keyed by column dimension, then data field code, then
	          // JReportEngine.COLUMN_AGGREGATION_VALUE.
	          String key = JReportEngine.createKey(JReportEngine.createKey(columnDimension, field.getUniqueCode()), JReportEngine.COLUMN_AGGREGATION_VALUE);
	          sb.append("<td>").append(getFormatedData(key, computedData, field.getAggregationType(), field.getDisplayStyle())).append("</td>");
	        }
	      }
	      if (report.isRowAggregation()) {
	        for (Iterator dataAreaFieldIt = report.getSortedDataArea().iterator(); dataAreaFieldIt.hasNext();) {
	          Field field = (Field)dataAreaFieldIt.next();
	          // The grand total cell, written only when both aggregations are on, is keyed by the
	          // field code alone.
	          String key = field.getUniqueCode();
	          sb.append("<td>").append(getFormatedData(key, computedData, field.getAggregationType(), field.getDisplayStyle())).append("</td>");
	        }
	      }
	      return sb.append("</tr>").toString();
	}
	
	private String getFormatedData(String key, Map computedData, int aggregationType, int dispStyle) {
	    if ((computedData == null) || (computedData.isEmpty()))
	      return "";
	    // A missing key comes back as Integer 0, a distinct count as its set size and an average
	    // as a Double.
	    Object data = JReportComputer.getComputedContent(computedData, key, aggregationType);
	    return formatData(dispStyle, data);
	}
	private String createFirstUnitGrid(Report report)
	{
		StringBuffer sb = new StringBuffer();
		sb.append("<td colspan=\"").append(report.getRowArea().size()).append("\" rowspan=\"").append(computeReportHeaderTotalRowSize(report.getColumnArea())).append("\">").append(FIRST_UNIT_GRID_CONTENT)
		.append("</td>");
		return sb.toString();
	}

	private  int computeSpanSize(Collection dimensionCollection,
			String currentDimension, int index) {
		int result = 1;
		// The last segment never merges: for "A#x" at index 1 the length 2 equals index+1, so the
		// span is 1.
		if (currentDimension.split("#").length == index + 1) {
			return result;
		}
		// The prefix is joined with '#' and compared against the prefix of every other
		// dimension; the current one counts as the initial 1.
		String sourceDimension = StringUtils.join(ArrayUtils.subarray(
				currentDimension.split("#"), 0, index + 1), "#");
		for (Iterator it = dimensionCollection.iterator(); it
				.hasNext();) {
			String dimension = (String) it.next();
			String targetDimension = StringUtils.join(ArrayUtils
					.subarray(dimension.split("#"), 0, index + 1), "#");
			// Example: for "A#x" at index 0 against "A#x", "A#y", "B#x", only "A#y" is another
			// dimension with prefix "A", so the span is 2.
			if ((!StringUtils.equals(currentDimension, dimension))
					&& (StringUtils.equals(sourceDimension,
							targetDimension)))
				result++;
		}
		return result;
	}

	private  int computeReportHeaderTotalRowSize(Collection columnArea) {
		// One header row per column field plus the row of data field names: 2 column fields give
		// 3, none gives 1.
		return (columnArea == null) || (columnArea.isEmpty()) ? 1 : columnArea
				.size() + 1;
	}

	private  boolean isSamePreviousDimension(String[] previousDimension,
			String[] currentDimension, int currentIndex) {
		// Compares only segments 0 to currentIndex: ["A","x"] and ["A","y"] match at index 0 but
		// not at index 1.
		return ArrayUtils.isEquals(ArrayUtils.subarray(previousDimension, 0,
				currentIndex + 1), ArrayUtils.subarray(currentDimension, 0,
				currentIndex + 1));
	}
	private String formatData(int dispStyle, Object data) {
	    String result = "&nbsp;";
	    if (data == null)
	      return result;
	    String stringDataValue;
	    // Only exact Double values go through numFormat; Integer counts and the strings kept by
	    // max or min use String.valueOf.
	    if (data.getClass().equals(Double.class))
	      stringDataValue =com.privevel.common.util.StringUtils.numFormat((Double)data);
	    else {
	      stringDataValue = String.valueOf(data);
	    }
	    switch (dispStyle) {
	    // Styles 2 to 5 hand the text to StrSqlUtils helpers; for style 2, a result starting with
	    // "0001" becomes a blank cell.
	    case 2:
	        result = StrSqlUtils.getIsoStrDt(stringDataValue);
	      if (result.startsWith("0001"))
	        result = "&nbsp;";
	      break;
	    case 3:
	      result = StrSqlUtils.getMoney(stringDataValue);
	      break;
	    case 4:
	      result = StrSqlUtils.getTenThousand(stringDataValue, 2);
	      break;
	    case 5:
	      result = StrSqlUtils.getPercentum(stringDataValue);
	      break;
	    default:
	      // Blankness is tested on the raw value, not the number-formatted text; only this default
	      // branch escapes HTML.
	      if (StringUtils.isBlank(String.valueOf(data)))
	        result = "&nbsp;";
	      else
	        result = StringEscapeUtils.escapeHtml(stringDataValue);
	    }
	    return result;
	}
}
