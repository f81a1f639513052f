package com.privevel.common.db.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Masks sensitive values of result rows (bean "desensitize"): a column whose settings ask for
 * desensitization, at a level above the user's secret level, is masked in every row. Types:
 * "1" keeps the first and the last character, "2" keeps the first three and the last four,
 * any other type masks the whole value.
 */
public class Desensitize implements IDesensitize {

	public void desensitize(String userSecretLevel, ArrayList disList, ArrayList rsltList) {
		if (disList == null || rsltList == null) {
			return;
		}
		int userLevel = NumberUtils.toInt(userSecretLevel, 0);
		for (Iterator cols = disList.iterator(); cols.hasNext();) {
			IMetaColumn col = (IMetaColumn) cols.next();
			if (!col.isDesensitization() || col.getDesensitizeLevel() <= userLevel) {
				continue;
			}
			for (Iterator rows = rsltList.iterator(); rows.hasNext();) {
				Map row = (Map) rows.next();
				Object value = row.get(col.getColumnCode());
				if (value != null) {
					row.put(col.getColumnCode(), mask(String.valueOf(value), col.getDesensitizeType()));
				}
			}
		}
	}

	static String mask(String value, String type) {
		int keepBegin = 0;
		int keepEnd = 0;
		if ("1".equals(type)) {
			keepBegin = 1;
			keepEnd = 1;
		} else if ("2".equals(type)) {
			keepBegin = 3;
			keepEnd = 4;
		}
		if (value.length() <= keepBegin + keepEnd) {
			return StringUtils.repeat("*", value.length());
		}
		return value.substring(0, keepBegin) + StringUtils.repeat("*", value.length() - keepBegin - keepEnd) + value.substring(value.length() - keepEnd);
	}
}
