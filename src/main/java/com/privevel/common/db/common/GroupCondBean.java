package com.privevel.common.db.common;

import java.util.HashMap;

/**
 * Conditions of a grouped statistic: the group columns and the summed columns (alias -> column
 * settings map), the statistic modes (e.g. sum, avg, count) and whether all rows are counted.
 */
public class GroupCondBean {

	private HashMap selGrpMap;

	private HashMap selSumMap;

	private String[] stat_modes;

	private String is_count_all;

	public HashMap getSelGrpMap() {
		return selGrpMap;
	}

	public void setSelGrpMap(HashMap selGrpMap) {
		this.selGrpMap = selGrpMap;
	}

	public HashMap getSelSumMap() {
		return selSumMap;
	}

	public void setSelSumMap(HashMap selSumMap) {
		this.selSumMap = selSumMap;
	}

	public String[] getStat_modes() {
		return stat_modes;
	}

	public void setStat_modes(String[] stat_modes) {
		this.stat_modes = stat_modes;
	}

	public String getIs_count_all() {
		return is_count_all;
	}

	public void setIs_count_all(String is_count_all) {
		this.is_count_all = is_count_all;
	}
}
