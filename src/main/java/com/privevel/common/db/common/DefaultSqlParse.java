package com.privevel.common.db.common;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * The placeholders of template SQL. Their keys are those of the condition map: the input codes
 * (p_&lt;parmkey&gt;, p_&lt;parmkey&gt;_begin, ...) and the fixed awp_* values.
 * <ul>
 * <li>#key# (dynamic): the value is bound as a parameter (?), null when it has none; inside a
 * string literal it is written into the literal, its quotes doubled.</li>
 * <li>@key@ (static): the value is written into the SQL as it is, e.g. the lists ('a','b') of the
 * multiple-choice inputs; @key:1@ writes it as a string literal, @key:2@ as a number, @key:3@ as
 * a date literal 'yyyy-MM-dd' (null when it has no value).</li>
 * <li>{ ... } (optional): the part drops out when one of its placeholders has no value (null or
 * blank); otherwise only the braces go. Braces around no placeholder stay as written.</li>
 * </ul>
 * Comments and quoted names are copied as they are.
 */
public class DefaultSqlParse implements SqlParse {

	private static final Pattern DYNC_PARM = Pattern.compile("#([A-Za-z0-9_]+)#");

	private static final Pattern STATIC_PARM = Pattern.compile("@([A-Za-z0-9_]+)(?::([A-Za-z0-9_]+))?@");

	public ExecSqlBean getExecSingleQuerySqlOfMap(String sql, HashMap valMap) {
		Part part = new Parser(StringUtils.defaultString(sql), valMap).part(0, false);
		ExecSqlBean bean = new ExecSqlBean();
		bean.setExecSql(part.text.toString());
		bean.setParams(part.params);
		return bean;
	}

	/** a parsed stretch of SQL */
	private static class Part {
		StringBuffer text = new StringBuffer();
		List params = new ArrayList();
		int placeholders;
		boolean missing;
		int end;
	}

	private static class Parser {
		private final String sql;
		private final Map map;

		Parser(String sql, Map map) {
			this.sql = sql;
			this.map = map;
		}

		/** the SQL from pos up to the closing brace (braced) or the end */
		Part part(int pos, boolean braced) {
			Part p = new Part();
			int len = sql.length();
			while (pos < len) {
				char c = sql.charAt(pos);
				Matcher m;
				if (c == '\'') {
					pos = literal(p, pos);
				} else if (c == '"') {
					pos = copyTo(p, pos, "\"", pos + 1);
				} else if (sql.startsWith("--", pos)) {
					pos = copyTo(p, pos, "\n", pos + 2);
				} else if (sql.startsWith("/*", pos)) {
					pos = copyTo(p, pos, "*/", pos + 2);
				} else if (c == '{') {
					Part sub = part(pos + 1, true);
					p.placeholders += sub.placeholders;
					if (sub.placeholders == 0) {
						p.text.append('{').append(sub.text).append(sub.end < len ? "}" : "");
					} else if (!sub.missing) {
						p.text.append(sub.text);
						p.params.addAll(sub.params);
					}
					pos = sub.end + 1;
				} else if (c == '}' && braced) {
					p.end = pos;
					return p;
				} else if (c == '@' && (m = match(STATIC_PARM, pos)) != null) {
					p.text.append(format(value(p, m.group(1)), m.group(2)));
					pos = m.end();
				} else if (c == '#' && (m = match(DYNC_PARM, pos)) != null) {
					Object val = value(p, m.group(1));
					p.text.append('?');
					p.params.add(isBlank(val) ? null : val.toString());
					pos = m.end();
				} else {
					p.text.append(c);
					pos++;
				}
			}
			p.end = len;
			return p;
		}

		/** a string literal from its opening quote; returns the position after it */
		private int literal(Part p, int pos) {
			p.text.append('\'');
			int i = pos + 1;
			int len = sql.length();
			while (i < len) {
				char c = sql.charAt(i);
				Matcher m;
				if (c == '\'') {
					if (i + 1 < len && sql.charAt(i + 1) == '\'') {
						p.text.append("''");
						i += 2;
						continue;
					}
					p.text.append('\'');
					return i + 1;
				} else if (c == '@' && (m = match(STATIC_PARM, i)) != null) {
					p.text.append(format(value(p, m.group(1)), m.group(2)));
					i = m.end();
				} else if (c == '#' && (m = match(DYNC_PARM, i)) != null) {
					Object val = value(p, m.group(1));
					p.text.append(StringUtils.replace(isBlank(val) ? "" : val.toString(), "'", "''"));
					i = m.end();
				} else {
					p.text.append(c);
					i++;
				}
			}
			return i;
		}

		private int copyTo(Part p, int pos, String endStr, int from) {
			int idx = sql.indexOf(endStr, from);
			int end = idx < 0 ? sql.length() : idx + endStr.length();
			p.text.append(sql.substring(pos, end));
			return end;
		}

		private Matcher match(Pattern pattern, int pos) {
			Matcher m = pattern.matcher(sql);
			m.region(pos, sql.length());
			return m.lookingAt() ? m : null;
		}

		/** the value of a placeholder, counted in the part */
		private Object value(Part p, String key) {
			Object val = null;
			if (map != null) {
				val = map.get(key);
				if (val == null) {
					val = map.get(key.toLowerCase());
				}
			}
			p.placeholders++;
			if (isBlank(val)) {
				p.missing = true;
			}
			return val;
		}
	}

	private static boolean isBlank(Object val) {
		return val == null || StringUtils.isBlank(val.toString());
	}

	/** a static value as SQL text of the type: 1 string, 2 number, 3 date, else as it is */
	private static String format(Object val, String type) {
		String str = isBlank(val) ? "" : val.toString().trim();
		if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
			return isBlank(val) ? "" : val.toString();
		}
		if (str.length() == 0) {
			return "null";
		}
		if ("2".equals(type)) {
			return new BigDecimal(str).toPlainString();
		}
		if ("3".equals(type)) {
			str = StrSqlUtils.chgStrToDbDt(str);
		}
		return "'" + StringUtils.replace(str, "'", "''") + "'";
	}
}
