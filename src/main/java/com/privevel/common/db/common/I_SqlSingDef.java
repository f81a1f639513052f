package com.privevel.common.db.common;

/**
 * Database type names (lower case, as JDBC ResultSetMetaData.getColumnTypeName gives them for
 * Oracle, DB2 and HSQLDB) by kind of value.
 */
public interface I_SqlSingDef {

	String[] NUMBER_TYPES = new String[] { "number", "numeric", "decimal", "integer", "int", "bigint",
			"smallint", "tinyint", "double", "double precision", "float", "real", "binary_float",
			"binary_double" };

	String[] STRING_TYPES = new String[] { "varchar", "varchar2", "char", "character", "character varying",
			"nvarchar", "nvarchar2", "nchar", "long varchar", "long", "clob", "nclob" };
}
