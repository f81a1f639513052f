package com.privevel.stubs;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.avp.template.dao.T02_tp_exec_qryDAO;
import com.privevel.avp.template.dto.T02_tp_exec_qry;
import com.privevel.common.db.results.I_DatabaseQuery;
import com.privevel.common.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.sql.DataSource;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * STAND-IN for the platform's task runner, which executes the tasks AvpDownloadService saves and is
 * not part of this code. It runs the background executions of templates (t18_task of type AWP300
 * waiting with calstatus 01): once a second it takes each waiting task, reads the template's SQL
 * (t02_tp_exec_qry as the task's t02_tp_exec_qry parameters select it), runs it on the query
 * connection the task names (dbquery) with the task's conditions (inputVoMap, and the user of auth
 * as awp_userid/awp_username) in its sort order (sort_cond), and writes every row into the table
 * tmp_avp_&lt;taskkey&gt;, one varchar column per result column, which tpla_backexec_resultView_do pages
 * through. The task is then marked 03 (done) or 04 (failed) with its begin and end time and the
 * seconds it took (02 while it runs). HSQLDB has no table spaces: the table goes to the default
 * schema, whatever tablespace and dbuser the task names. Bean taskRunner, started with the
 * application.
 */
public class TaskRunner implements ApplicationContextAware, ApplicationListener<ContextRefreshedEvent> {

	private final Log logger = LogFactory.getLog(getClass());

	private ApplicationContext context;

	private JdbcTemplate jdbc;

	private SqlMapClient sqlMap;

	private T02_tp_exec_qryDAO t02_tp_exec_qryDAO;

	private Timer timer;

	public void setApplicationContext(ApplicationContext context) throws BeansException {
		this.context = context;
	}

	public void setDataSource(DataSource dataSource) {
		this.jdbc = new JdbcTemplate(dataSource);
	}

	public void setSqlMap(SqlMapClient sqlMap) {
		this.sqlMap = sqlMap;
	}

	public void setT02_tp_exec_qryDAO(T02_tp_exec_qryDAO t02_tp_exec_qryDAO) {
		this.t02_tp_exec_qryDAO = t02_tp_exec_qryDAO;
	}

	/** starts polling once the application (and its database) is up */
	public synchronized void onApplicationEvent(ContextRefreshedEvent event) {
		if (timer == null) {
			timer = new Timer("taskRunner", true);
			timer.schedule(new TimerTask() {
				public void run() {
					try {
						runWaitingTasks();
					} catch (Exception e) {
						logger.error(e.getMessage(), e);
					}
				}
			}, 1000, 1000);
		}
	}

	public synchronized void stop() {
		if (timer != null) {
			timer.cancel();
		}
	}

	private void runWaitingTasks() {
		List<String> taskkeys = jdbc.queryForList("select taskkey from t18_task where tasktype = 'AWP300' and calstatus = '01' order by taskkey", String.class);
		for (String taskkey : taskkeys) {
			long begin = System.currentTimeMillis();
			if (jdbc.update("update t18_task set calstatus = '02', begintime = ? where taskkey = ? and calstatus = '01'", DateUtils.getCurrTime(), taskkey) == 0) {
				continue;
			}
			String calstatus = "03";
			try {
				run(taskkey);
			} catch (Exception e) {
				logger.error("后台任务" + taskkey + "执行失败", e);
				calstatus = "04";
			}
			jdbc.update("update t18_task set calstatus = ?, endtime = ?, usetime = ? where taskkey = ?", calstatus, DateUtils.getCurrTime(),
					String.valueOf((System.currentTimeMillis() - begin) / 1000), taskkey);
		}
	}

	private void run(String taskkey) throws Exception {
		String dbquery = null;
		String[] sortCond = null;
		HashMap map = new HashMap();
		T02_tp_exec_qry selection = new T02_tp_exec_qry();
		selection.setExecseq(null);
		List<Map<String, Object>> paras = jdbc.queryForList("select para_code, subnum, para_val from t18_task_para where taskkey = ?", taskkey);
		for (Map<String, Object> para : paras) {
			String code = (String) para.get("para_code");
			String subnum = StringUtils.defaultString((String) para.get("subnum"));
			String val = (String) para.get("para_val");
			if ("dbquery".equals(code)) {
				dbquery = val;
			} else if ("inputVoMap".equals(code)) {
				map.put(subnum, val);
			} else if ("sort_cond".equals(code) && !"null".equals(val)) {
				sortCond = StringUtils.split(val, ',');
			} else if ("auth".equals(code) && "username".equals(subnum)) {
				map.put("awp_userid", val);
			} else if ("auth".equals(code) && "realname".equals(subnum)) {
				map.put("awp_username", val);
			} else if ("t02_tp_exec_qry".equals(code) && "tplakey".equals(subnum)) {
				selection.setTplakey(val);
			} else if ("t02_tp_exec_qry".equals(code) && "recstat".equals(subnum)) {
				selection.setRecstat(val);
			} else if ("t02_tp_exec_qry".equals(code) && "ismainquery".equals(subnum)) {
				selection.setIsmainquery(val);
			} else if ("t02_tp_exec_qry".equals(code) && "execseq".equals(subnum) && StringUtils.isNotEmpty(val)) {
				selection.setExecseq(Integer.valueOf(val));
			}
		}
		map.put("awp_curr_date", DateUtils.getCurrDate());
		ArrayList qryList = t02_tp_exec_qryDAO.getT02_tp_exec_qryList(sqlMap, selection);
		T02_tp_exec_qry main = null;
		for (Iterator it = qryList.iterator(); it.hasNext() && main == null;) {
			T02_tp_exec_qry qry = (T02_tp_exec_qry) it.next();
			if ("1".equals(qry.getIsmainquery())) {
				main = qry;
			}
		}
		if (main == null) {
			throw new IllegalStateException("模板没有主查询SQL：" + selection.getTplakey());
		}
		I_DatabaseQuery dbQuery = (I_DatabaseQuery) context.getBean(dbquery);
		ArrayList columns = dbQuery.getRsltMetaInfo(qryList, map, main.getExecsql(), main.getExecseq());
		ArrayList rows = dbQuery.querySortList(qryList, map, sortCond, 1, Integer.MAX_VALUE);

		StringBuffer create = new StringBuffer();
		StringBuffer marks = new StringBuffer();
		List<String> names = new ArrayList<String>();
		for (Iterator it = columns.iterator(); it.hasNext();) {
			String name = (String) ((Map) it.next()).get("colaliascd");
			names.add(name);
			create.append(create.length() > 0 ? ", " : "").append('"').append(name.toUpperCase().replace("\"", "\"\"")).append("\" varchar(4000)");
			marks.append(marks.length() > 0 ? ", ?" : "?");
		}
		String table = "tmp_avp_" + taskkey;
		jdbc.execute("create table " + table + " (" + create + ")");
		List<Object[]> values = new ArrayList<Object[]>();
		for (Iterator it = rows.iterator(); it.hasNext();) {
			Map row = (Map) it.next();
			Object[] value = new Object[names.size()];
			for (int i = 0; i < value.length; i++) {
				value[i] = row.get(names.get(i));
			}
			values.add(value);
		}
		jdbc.batchUpdate("insert into " + table + " values (" + marks + ")", values);
	}
}
