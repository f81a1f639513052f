package com.privevel.common.db.common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * String helpers for SQL values and their display.
 * Dates are read as yyyy-MM-dd (also yyyy/MM/dd, yyyy.MM.dd) or yyyyMMdd, a time part after
 * them is ignored. Placeholders in jump and search parameter strings are written #key#.
 */
public class StrSqlUtils {

	private static final Pattern DATE_SEP = Pattern.compile("^(\\d{4})[-/.](\\d{1,2})[-/.](\\d{1,2})(?:[ T].*)?$");

	private static final Pattern DATE_COMPACT = Pattern.compile("^(\\d{4})(\\d{2})(\\d{2})(?:[ T].*)?$");

	private static final Pattern DYNC_PARM = Pattern.compile("#([a-zA-Z0-9_]+)#");

	/** a statement that writes a table, and the name of that table */
	private static final Pattern TABLE_WRITE = Pattern.compile("^(?:insert\\s+into|delete(?:\\s+from)?|update"
			+ "|truncate\\s+table|create\\s+(?:global\\s+temporary\\s+)?table|drop\\s+table|alter\\s+table|merge\\s+into)"
			+ "\\s+([\\w.$#\"]+)", Pattern.CASE_INSENSITIVE);

	private static final String TEMP_TABLE_PREFIX = "tmp";

	/**
	 * The date as the database takes it in a condition: yyyy-MM-dd ("" for a blank value).
	 * @throws IllegalArgumentException if the text is not a date
	 */
	public static String chgStrToDbDt(String str) {
		if (StringUtils.isBlank(str)) {
			return "";
		}
		return new SimpleDateFormat("yyyy-MM-dd").format(chgStrToDt(str));
	}

	/**
	 * A date value for display: yyyy-MM-dd; a text that is no date is returned as it is, null as "".
	 */
	public static String getIsoStrDt(String str) {
		if (StringUtils.isBlank(str)) {
			return "";
		}
		Matcher m = matchDate(str.trim());
		if (m == null) {
			return str;
		}
		return m.group(1) + "-" + StringUtils.leftPad(m.group(2), 2, '0') + "-" + StringUtils.leftPad(m.group(3), 2, '0');
	}

	/**
	 * @throws IllegalArgumentException if the text is not a date
	 */
	public static Date chgStrToDt(String str) {
		Matcher m = str == null ? null : matchDate(str.trim());
		if (m == null) {
			throw new IllegalArgumentException("日期格式错误：" + str);
		}
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.setLenient(false);
		cal.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)));
		try {
			return cal.getTime();
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException("日期格式错误：" + str);
		}
	}

	private static Matcher matchDate(String str) {
		Matcher m = DATE_SEP.matcher(str);
		if (m.matches()) {
			return m;
		}
		m = DATE_COMPACT.matcher(str);
		return m.matches() ? m : null;
	}

	/**
	 * Amounts for display, with thousands separators: getMoney 1234.5 -> 1,234.50,
	 * getTenThousand (in ten thousands) 12345 -> 1.23 (scale 2), getPercentum (a ratio)
	 * 0.1234 -> 12.34%. A text that is no number is returned as it is, null as "".
	 */
	public static String getMoney(String str) {
		BigDecimal val = toNumber(str);
		return val == null ? StringUtils.trimToEmpty(str) : format(val, 2);
	}

	public static String getTenThousand(String str, int scale) {
		BigDecimal val = toNumber(str);
		return val == null ? StringUtils.trimToEmpty(str) : format(val.movePointLeft(4), scale);
	}

	public static String getPercentum(String str) {
		BigDecimal val = toNumber(str);
		return val == null ? StringUtils.trimToEmpty(str) : format(val.movePointRight(2), 2) + "%";
	}

	/** the number of the text (thousands separators allowed), or null */
	private static BigDecimal toNumber(String str) {
		if (StringUtils.isBlank(str)) {
			return null;
		}
		try {
			return new BigDecimal(StringUtils.remove(str.trim(), ','));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String format(BigDecimal val, int scale) {
		DecimalFormat df = new DecimalFormat("#,##0");
		df.setMinimumFractionDigits(scale);
		df.setMaximumFractionDigits(scale);
		df.setRoundingMode(RoundingMode.HALF_UP);
		return df.format(val);
	}

	/**
	 * Replaces each #key# of the string by the value of key in the map ("" when the map has none).
	 */
	public static String replaceDyncStrOfMap(String str, HashMap map) {
		if (str == null) {
			return "";
		}
		Matcher m = DYNC_PARM.matcher(str);
		StringBuffer sb = new StringBuffer(str.length() + 32);
		while (m.find()) {
			Object val = map == null ? null : map.get(m.group(1));
			m.appendReplacement(sb, Matcher.quoteReplacement(val == null ? "" : String.valueOf(val)));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/** the string with the character at index (0-based) set to ch */
	public static String replace(String str, int index, char ch) {
		if (str == null || index < 0 || index >= str.length()) {
			return str;
		}
		char[] chars = str.toCharArray();
		chars[index] = ch;
		return new String(chars);
	}

	/**
	 * False if a statement of the SQL writes, creates or drops a table whose name does not
	 * begin with "tmp": template SQL may change temporary tables only.
	 */
	public static boolean getCheckSql_temporary_table(String sql) {
		if (StringUtils.isBlank(sql)) {
			return true;
		}
		String text = sql.replaceAll("(?s)/\\*.*?\\*/", " ").replaceAll("--[^\\n]*", " ");
		String[] stmts = StringUtils.split(text, ';');
		for (int i = 0; i < stmts.length; i++) {
			Matcher m = TABLE_WRITE.matcher(stmts[i].trim());
			if (m.find()) {
				String table = StringUtils.remove(m.group(1), '"');
				table = table.substring(table.lastIndexOf('.') + 1);
				if (!table.toLowerCase().startsWith(TEMP_TABLE_PREFIX)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * The column aliases (colaliascd of the column maps) that occur more than once, joined by
	 * commas; "" if none does.
	 */
	public static String copyColumnes(ArrayList columnList) {
		Set seen = new HashSet();
		Set copies = new LinkedHashSet();
		for (Iterator it = columnList.iterator(); it.hasNext();) {
			String alias = StringUtils.trimToEmpty((String) ((Map) it.next()).get("colaliascd"));
			if (!seen.add(alias.toLowerCase())) {
				copies.add(alias.toLowerCase());
			}
		}
		return StringUtils.join(copies, ",");
	}
}
