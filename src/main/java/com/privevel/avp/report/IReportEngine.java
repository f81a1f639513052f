package com.privevel.avp.report;

import com.privevel.avp.report.exception.ReportComputException;
import com.privevel.avp.report.model.Report;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

/**
 * Extends Serializable, so each implementation's fields, including the held Report, must
 * themselves be serializable for an engine to be serialized.
 */
public interface IReportEngine extends Serializable{
	
	
	/** 设置报表持久化类配置
	 * @param report 报表持久化类配置
	 */
	public void setReport(Report report);
	
	public Report getReport();
	/**
	 * 报表计算引擎计算
	 * @param originalData 原始数据集合
	 * @throws ReportComputException
	 */
	public Map reportComput(Collection originalData) throws ReportComputException;
	
	/**
	 * 
	 * 获取报表显示结果数据
	 * @param computedData 报表计算结果数据
	 * @return 获取报表显示结果数据
	 * @throws ReportComputException
	 */
	public String getReportView(Collection computedData) throws ReportComputException;

}
