package com.privevel.common.db.common;

/**
 * A result column as the desensitizer sees it.
 */
public interface IMetaColumn {

	/** the key of the column in a result row */
	String getColumnCode();

	boolean isDesensitization();

	int getDesensitizeLevel();

	String getDesensitizeType();
}
