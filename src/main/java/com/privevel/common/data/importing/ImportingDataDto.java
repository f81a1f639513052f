package com.privevel.common.data.importing;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.util.List;

/**
 * What an import does: the rows of data_list (each a List of String values) go into every table
 * of common_import_table_list, with the columns of the same position in common_columnListOfMap
 * (a List of column Maps per table, see A_ImportingData), through common_sql_map and the
 * statement common_sql_map_id, committed every common_commit_count rows.
 */
public class ImportingDataDto {

	private String db_type;   //数据库类型
	private String common_sql_map_id;   //插入语句的编号
	private SqlMapClient common_sql_map;   //执行插入的SqlMapClient
	private int common_commit_count = 0;   //每次提交的记录数
	private String common_validate_type;   //校验方式
	private String common_insert_type;   //插入方式
	private String common_logger_type;   //日志方式
	private String common_importing_data_type;   //数据来源
	private List common_import_table_list;   //导入的表
	private List common_columnListOfMap;   //每张表的字段
	private List data_list;   //导入的数据

	public String getDb_type() {
		return db_type;
	}

	public void setDb_type(String db_type) {
		this.db_type = db_type;
	}

	public String getCommon_sql_map_id() {
		return common_sql_map_id;
	}

	public void setCommon_sql_map_id(String common_sql_map_id) {
		this.common_sql_map_id = common_sql_map_id;
	}

	public SqlMapClient getCommon_sql_map() {
		return common_sql_map;
	}

	public void setCommon_sql_map(SqlMapClient common_sql_map) {
		this.common_sql_map = common_sql_map;
	}

	public int getCommon_commit_count() {
		return common_commit_count;
	}

	public void setCommon_commit_count(int common_commit_count) {
		this.common_commit_count = common_commit_count;
	}

	public String getCommon_validate_type() {
		return common_validate_type;
	}

	public void setCommon_validate_type(String common_validate_type) {
		this.common_validate_type = common_validate_type;
	}

	public String getCommon_insert_type() {
		return common_insert_type;
	}

	public void setCommon_insert_type(String common_insert_type) {
		this.common_insert_type = common_insert_type;
	}

	public String getCommon_logger_type() {
		return common_logger_type;
	}

	public void setCommon_logger_type(String common_logger_type) {
		this.common_logger_type = common_logger_type;
	}

	public String getCommon_importing_data_type() {
		return common_importing_data_type;
	}

	public void setCommon_importing_data_type(String common_importing_data_type) {
		this.common_importing_data_type = common_importing_data_type;
	}

	public List getCommon_import_table_list() {
		return common_import_table_list;
	}

	public void setCommon_import_table_list(List common_import_table_list) {
		this.common_import_table_list = common_import_table_list;
	}

	public List getCommon_columnListOfMap() {
		return common_columnListOfMap;
	}

	public void setCommon_columnListOfMap(List common_columnListOfMap) {
		this.common_columnListOfMap = common_columnListOfMap;
	}

	public List getData_list() {
		return data_list;
	}

	public void setData_list(List data_list) {
		this.data_list = data_list;
	}
}
