package com.privevel.common.db.common;

/**
 * A statement could not be run on a query connection (I_DatabaseQuery / I_DatabaseUpdate).
 */
public class DbException extends Exception {

	private static final long serialVersionUID = 1L;

	public DbException(String message) {
		super(message);
	}

	public DbException(String message, Throwable cause) {
		super(message, cause);
	}
}
