/*
 * Defines shared string codes: a business key, the task type key and two sets of module status
 * values. The sets reuse the same strings, so "1" and "2" carry a different meaning in each set.
 */
package com.privevel.avp.common;

/**
 * @title: 常量类<br>
 */
public final class Constants {
		
    /**
     * Business key for task rollback and asynchronous execution.
     */
    public static final String BUSINESSKEY_BACKEXEC = "301";//任务回退、异步执行
	/**
	 * 任务类型的主键。
	 */
	public static final String TASKTYPE_AVP = "AWP300";

	/**
	 * 信息对象状态值：未应用。
	 */
	public static final String MODULE_STATUS_UNAPPLY = "1";

	/**
	 * 信息对象状态值：回移。
	 */
	public static final String MODULE_STATUS_BACK = "2";

	/**
	 * 信息对象状态值：应用中。
	 */
	public static final String MODULE_STATUS_APPLY = "3";
	
	/**
	 * 信息对象状态值：无效。
	 */
	public static final String MODULE_STATUS_DISABLE = "0";

	/**
	 * 信息对象状态值：正常。
	 */
	public static final String MODULE_STATUS_NORMAL = "1";

	/**
	 * 信息对象状态值：删除。
	 */
	public static final String MODULE_STATUS_DELETE = "2";
}
