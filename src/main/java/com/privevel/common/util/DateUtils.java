package com.privevel.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates as the application writes them: yyyy-MM-dd and yyyy-MM-dd HH:mm:ss.
 */
public class DateUtils {

	public static String getCurrDate() {
		return FormatDate(new Date(), "yyyy-MM-dd");
	}

	public static String getCurrTime() {
		return FormatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
	}

	public static String FormatDate(Date date, String pattern) {
		return date == null ? "" : new SimpleDateFormat(pattern).format(date);
	}

	public static String getYear(Date date) {
		return FormatDate(date, "yyyy");
	}

	/**
	 * The last day (yyyy-MM-dd) of the period of the given type that holds the date:
	 * "4" month, "5" quarter, "7" year; any other type gives the date itself.
	 */
	public String getEndDate(String type, String date) {
		Calendar cal = Calendar.getInstance();
		try {
			cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
		} catch (ParseException e) {
			throw new IllegalArgumentException("not a date (yyyy-MM-dd): " + date);
		}
		if ("5".equals(type)) {
			cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) / 3 * 3 + 2);
		} else if ("7".equals(type)) {
			cal.set(Calendar.MONTH, Calendar.DECEMBER);
		} else if (!"4".equals(type)) {
			return FormatDate(cal.getTime(), "yyyy-MM-dd");
		}
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		return FormatDate(cal.getTime(), "yyyy-MM-dd");
	}
}
