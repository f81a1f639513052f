package com.privevel.common.data.importing;

/**
 * Chooses the importer for an import.
 */
public class ImportingDataManager {

	/**
	 * Rows given in data_list ("data_list") inserted through iBatis ("ibatis"); no other way of
	 * importing is known.
	 */
	public static A_ImportingData getImportObject(ImportingDataDto importDto) {
		if ("data_list".equals(importDto.getCommon_importing_data_type()) && "ibatis".equals(importDto.getCommon_insert_type())) {
			return new DataListImporting();
		}
		throw new IllegalArgumentException("不支持的导入方式：" + importDto.getCommon_importing_data_type() + "/" + importDto.getCommon_insert_type());
	}
}
