package com.privevel.avp.services;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.Map;

/**
 * 
 * 基础Service API接口类
 *
 */
public interface AvpBaseService {
	
	/**
	 * 活动提交后回调方法
	 * 
	 * @param sqlMap 数据库访问客户端
	 * @param back_id_map 回调参数
	 * @throws SQLException 数据库处理异常
	 *
	 */
	public void avpBackMet(SqlMapClient sqlMap, Map<String, String> back_id_map)
						throws SQLException;

}
