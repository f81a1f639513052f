/*
 * Keeps the report configuration in a field shared by subclasses and leaves computing and
 * rendering to them. It also provides a check that subclasses such as JReportEngine run before
 * computing. The check accepts a report only if it is present and its column, row and data areas
 * are each non-null and non-empty; otherwise it throws ReportComputException with the matching
 * message constant.
 */
package com.privevel.avp.report;

import com.privevel.avp.report.exception.ReportComputException;
import com.privevel.avp.report.model.Report;

import java.util.Collection;
import java.util.Map;

public abstract class AbstractReportEngine implements IReportEngine{

	private static final long serialVersionUID = -5294212764901159523L;
	//报表持久化类对象为NULL
	public static final String REPORT_IS_NULL = "报表持久化类是空对象！";
	public final static String REPORT_COLUMNAREA_IS_NULL_OR_EMPTY = "报表列区域集合是空对象或者是空集合";
	public final static String REPORT_ROWAREA_IS_NULL_OR_EMPTY = "报表行区域集合是空对象或者是空集合";
	public final static String REPORT_DATAAREA_IS_NULL_OR_EMPTY = "报表数据区域集合是空对象或者是空集合";
	/**
	 * Stays null until setReport is called, and validationReportConfig rejects that state.
	 */
	protected Report report;

	/**
	 * 获取属性report
	 */
	public Report getReport() {
		return report;
	}

	/**
	 * 设置属性report
	 */
	public void setReport(Report report) {
		this.report = report;
	}

	/**
	 * 报表计算引擎计算
	 * @param originalData 原始数据集合
	 * @return 计算结果数据Map集合
	 * @throws ReportComputException 报表计算异常
	 */
	public abstract Map reportComput(Collection originalData) throws ReportComputException;

	/**
	 * 获取报表显示结果数据根据的计算结果数据,要具体报表计算引擎处理
	 * @param computedData 报表计算结果数据
	 * @return 获取报表显示结果数据
	 * @throws ReportComputException
	 */
	public abstract String getReportView(Collection computedData) throws ReportComputException;

	/**
	 * 验证报表持久化类配置
	 * @param report 报表持久化类配置
	 * @throws ReportComputException 配置为空或区域集合为空时抛出
	 */
	protected void validationReportConfig(Report report) throws ReportComputException{
		// The checks run in the order report, column area, row area, data area, so only the first
		// failure is reported.
		if(null == report){
			throw new ReportComputException(REPORT_IS_NULL);
		}else{
			if(null == report.getColumnArea() || report.getColumnArea().isEmpty()){
				throw new ReportComputException(REPORT_COLUMNAREA_IS_NULL_OR_EMPTY);
			}
			if(null == report.getRowArea() || report.getRowArea().isEmpty()){
				throw new ReportComputException(REPORT_ROWAREA_IS_NULL_OR_EMPTY);
			}
			if(null == report.getDataArea() || report.getDataArea().isEmpty()){
				throw new ReportComputException(REPORT_DATAAREA_IS_NULL_OR_EMPTY);
			}
		}
	}

}
