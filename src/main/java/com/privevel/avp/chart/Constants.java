/*
 * Shared chart constants; the private constructor prevents instances.
 */
package com.privevel.avp.chart;

/**
 * 图表常量定义类
 * 
 *
 */
public class Constants {
	
	/**
	 * 组和参数分割的字符
	 */
	public static final String PARMCODE_SPLIT_CHAR="#";
	
	/**
	 * AVP数据库中默认的字段长度
	 */
	public static final int AVP_FIELD_LENGTH=20;
	

	private Constants() {
		super();
	}
}
