package com.privevel.common.db.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Period helpers.
 */
public class DtUtils {

	/** frequencies (the values of the period-frequency input) */
	private static final int FRE_DAY = 1;
	private static final int FRE_TEN_DAYS = 4;
	private static final int FRE_MONTH = 8;
	private static final int FRE_QUARTER = 16;
	private static final int FRE_HALF_YEAR = 32;
	private static final int FRE_YEAR = 64;

	/**
	 * The last days of the periods of the frequency that lie between begin and end (yyyy-MM-dd,
	 * both included), as a SQL list: ('2020-01-31','2020-02-29'). Frequencies: 1 day, 4 ten days
	 * (the 10th, the 20th and the last day of a month), 8 month, 16 quarter, 32 half year, 64 year;
	 * any other value counts as day. "" when begin or end is blank or no such day lies between them.
	 * @param compact dates written yyyyMMdd instead of yyyy-MM-dd
	 */
	public static String getDtStr(String begin, String end, String fre, boolean compact) throws ParseException {
		if (StringUtils.isBlank(begin) || StringUtils.isBlank(end)) {
			return "";
		}
		SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd");
		in.setLenient(false);
		Calendar day = Calendar.getInstance();
		day.setTime(in.parse(begin.trim()));
		Calendar last = Calendar.getInstance();
		last.setTime(in.parse(end.trim()));
		int frequency = NumberUtils.toInt(fre, FRE_DAY);

		SimpleDateFormat out = new SimpleDateFormat(compact ? "yyyyMMdd" : "yyyy-MM-dd");
		List days = new ArrayList();
		for (; !day.after(last); day.add(Calendar.DAY_OF_MONTH, 1)) {
			if (isPeriodEnd(day, frequency)) {
				days.add("'" + out.format(day.getTime()) + "'");
			}
		}
		return days.isEmpty() ? "" : "(" + StringUtils.join(days, ",") + ")";
	}

	private static boolean isPeriodEnd(Calendar day, int frequency) {
		int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
		boolean monthEnd = dayOfMonth == day.getActualMaximum(Calendar.DAY_OF_MONTH);
		int month = day.get(Calendar.MONTH) + 1;
		switch (frequency) {
		case FRE_TEN_DAYS:
			return dayOfMonth == 10 || dayOfMonth == 20 || monthEnd;
		case FRE_MONTH:
			return monthEnd;
		case FRE_QUARTER:
			return monthEnd && month % 3 == 0;
		case FRE_HALF_YEAR:
			return monthEnd && month % 6 == 0;
		case FRE_YEAR:
			return monthEnd && month == 12;
		default:
			return true;
		}
	}
}
