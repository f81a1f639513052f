package com.privevel.common.download.services.impl;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.common.download.dto.T18_download;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Queues work for the background task runner: a task (t18_task) keyed by the download key,
 * with the task's facts (businesskey, tasktype, statisticdate, creatuser, objkey, objdes) and
 * status "01" (待启动), one parameter row per entry of the parameter list (t18_task_para:
 * para_code, subnum, para_val), and for an audited download the request itself (t18_download).
 * The rows of one call are written in one transaction.
 */
public class AvpDownloadService {

	/** 任务状态：待启动 */
	private static final String CALSTATUS_WAITING = "01";

	/**
	 * A background execution of a template query; the runner leaves its result in the table
	 * tmp_avp_&lt;taskkey&gt;.
	 */
	public void save(SqlMapClient sqlMap, HashMap factMap, ArrayList paraList, String taskkey) throws SQLException {
		save(sqlMap, factMap, paraList, taskkey, null);
	}

	/**
	 * A download of query results that waits for its audit; the task key is the download key.
	 */
	public void save(SqlMapClient sqlMap, HashMap factMap, ArrayList paraList, T18_download t18_download) throws SQLException {
		save(sqlMap, factMap, paraList, t18_download.getDloadkey(), t18_download);
	}

	private void save(SqlMapClient sqlMap, HashMap factMap, ArrayList paraList, String taskkey, T18_download t18_download) throws SQLException {
		try {
			sqlMap.startTransaction();
			HashMap task = new HashMap(factMap);
			task.put("taskkey", taskkey);
			task.put("calstatus", CALSTATUS_WAITING);
			sqlMap.update("insertT18_task", task);
			for (Iterator iter = paraList.iterator(); iter.hasNext();) {
				HashMap para = new HashMap((Map) iter.next());
				para.put("taskkey", taskkey);
				sqlMap.update("insertT18_task_para", para);
			}
			if (t18_download != null) {
				sqlMap.update("insertT18_download", t18_download);
			}
			sqlMap.commitTransaction();
		} finally {
			sqlMap.endTransaction();
		}
	}
}
