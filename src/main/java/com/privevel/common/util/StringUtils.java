package com.privevel.common.util;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

import org.apache.commons.lang.math.NumberUtils;

/**
 * String helpers of the platform.
 */
public class StringUtils {

	/** splits on the whole separator, keeping empty parts; null gives no parts */
	public static String[] split(String str, String separator) {
		if (str == null) {
			return new String[0];
		}
		return str.split(Pattern.quote(separator), -1);
	}

	public static String null2String(String str) {
		return str == null ? "" : str;
	}

	public static int null2int(Object obj) {
		return obj == null ? 0 : NumberUtils.toInt(obj.toString().trim(), 0);
	}

	public static int nullObject2int(String str) {
		return null2int(str);
	}

	public static Integer null2Integer(String str) {
		if (str == null || str.trim().length() == 0 || "null".equals(str.trim())) {
			return null;
		}
		return Integer.valueOf(str.trim());
	}

	/** a number with thousands separators and two decimals */
	public static String numFormat(Double value) {
		return value == null ? "" : new DecimalFormat("#,##0.00").format(value);
	}

	/** the text without the characters that have a meaning in HTML, scripts or SQL */
	public static String StringFilter(String str) {
		return str == null ? null : str.replaceAll("[<>'\"%;&\\\\]", "").trim();
	}
}
