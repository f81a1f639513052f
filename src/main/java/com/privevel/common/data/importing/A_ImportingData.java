package com.privevel.common.data.importing;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * An importer of rows into database tables (see ImportingDataDto). A column Map has the key
 * "column" (the column name) and, for a column that gets the same value in every row, "value";
 * every column without a "value" takes the next value of the row, in order. Errors do not throw:
 * they are kept, and getHandleErrorResult returns them ("" when the import went well).
 */
public abstract class A_ImportingData {

	protected Log logger = LogFactory.getLog(getClass());

	protected StringBuffer handleErrorResult = new StringBuffer();

	public abstract void importingData(ImportingDataDto importDto);

	public String getHandleErrorResult() {
		return handleErrorResult.toString();
	}
}
