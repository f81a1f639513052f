package com.privevel.avp.report;

import com.privevel.avp.report.constants.Constants;
import com.privevel.avp.report.exception.ReportComputException;
import com.privevel.avp.report.model.Field;
import com.privevel.avp.report.utils.JReportComputer;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * JAVA 报表计算引擎 实现根据配置对原始数据进行报表的行维度计算、列维度计算和汇聚计算
 */
public class JReportEngine extends AbstractReportEngine{

	private static final long serialVersionUID = 5978672626711202461L;

	public final static String ORIGINAL_DATA_IS_EMPTY="报表原始数据是空集合！";

	public final static String ORIGINAL_DATA_IS_NOT_AVAILABLE_DATASTRUCT="报表的原始数据是无效的数据结构！";
	
	public final static String ORIGINAL_DATA_IS_NOT_AVAILABLE_DATATYPE= "报表的原始数据是无效的数据类型！";
	
	public final static String COMPUTED_DATA_IS_EMPTY = "报表计算结果数据是空集合！";
	
	/**
	 * Stands in for a null or empty dimension or cell value, so the blank value still occupies its
	 * own key segment.
	 */
	public final static String SPACE_VALUE = "&nbsp;";

	/**
	 * The last key segment of a column total, so that a column total never shares its key with the
	 * row total of an equal dimension value.
	 */
	public final static String COLUMN_AGGREGATION_VALUE = "column";

	/**
	 * 报表计算插件 原始数据结构是Collection<Map> 
	 * 返回Map的key是由 动态维度的横向列深度的key#纵向列深度的key#内容单元格字段的唯一编码，value是计算结果
	 */
	public Map reportComput(Collection originalData)
			throws ReportComputException {
		//验证报表配置的持久化类
		validationReportConfig(this.report);
		//验证原始数据
		validationOriginalData(originalData);
		//报表计算Map
		Map computedMap = new HashMap();
		// Each row must be a Map whose values for the configured field codes are Strings. A first
		// row that is not a Map fails with ReportComputException; any other wrong row or value
		// fails with ClassCastException.
		for(Iterator originalDataIt = originalData.iterator();originalDataIt.hasNext();){
			Map rowDataMap = (Map) originalDataIt.next();
			//计算动态维度的横向列深度的key
			String columnKey = Constants.REPORT_DIMENSION_SPLIT_STRING;
			// columnKey starts as the bare separator, which marks it empty, so createKey replaces
			// it with the first value. Fields holding "x" and "" give "x#&nbsp;".
			for(Iterator columnIt = report.getSortedColumnArea().iterator();columnIt.hasNext();){
				Field field = (Field) columnIt.next();
				String dataValue = (String) rowDataMap.get(field.getCode());
				columnKey = createKey(columnKey,dataValue);
			}
			// Records the dimension on the report. The aggregation methods iterate these recorded
			// dimensions, so reportComput must run first on the same report.
			report.addColumnDimension(columnKey);
			//计算动态维度的行深度的key
			String rowKey = Constants.REPORT_DIMENSION_SPLIT_STRING;
			for(Iterator rowIt = report.getSortedRowArea().iterator();rowIt.hasNext();){
				Field field = (Field) rowIt.next();
				String dataValue = (String) rowDataMap.get(field.getCode());
				rowKey = createKey(rowKey,dataValue);
			}
			report.addRowDimension(rowKey);
			//计算内容单元格的key
			for(Iterator dataIt = report.getSortedDataArea().iterator();dataIt.hasNext();){
				Field field = (Field) dataIt.next();
				String dataValue = (String) rowDataMap.get(field.getCode());
				// The key shape is column#row#uniqueCode. For example, column "x", row "y" and
				// code "c" give "x#y#c".
				String dataKey = createKey(createKey(columnKey, rowKey),field.getUniqueCode());
				JReportComputer.compute(computedMap, dataKey, dataValue, field.getAggregationType());
			}
		}
		return computedMap;
	}
	
	/**
	 * Adds one entry per column dimension and data field, keyed column#uniqueCode#column. It folds in
	 * the cells column#row#uniqueCode of every row dimension.
	 */
	public void reportComputeColumnAggregation(Map computedData)
			throws ReportComputException {
		validationComputedData(computedData);
		// Results are collected separately and merged after the loops.
		Map columnAggregationData = new HashMap();
		for(Iterator columnDimensionIt = report.getSortedColumnDimension().iterator();columnDimensionIt.hasNext();){
			String columnDimension = (String) columnDimensionIt.next();
			for(Iterator dataAreaFieldIt = report.getSortedDataArea().iterator();dataAreaFieldIt.hasNext();){
				Field field = (Field) dataAreaFieldIt.next();
				for(Iterator rowDimensionIt = report.getSortedRowDimension().iterator();rowDimensionIt.hasNext();){
					String computedDataKey = createKey(createKey(columnDimension, (String) rowDimensionIt.next()), field.getUniqueCode());
					if(computedData.containsKey(computedDataKey)){
						//列汇聚计算
						Object value = computedData.get(computedDataKey);
						if(null!=value){
							String dataKey = createKey(createKey(columnDimension,field.getUniqueCode()), COLUMN_AGGREGATION_VALUE);
							JReportComputer.computeAggregation(columnAggregationData, dataKey, value, field.getAggregationType());
						}
					}
				}
			}
		}
		computedData.putAll(columnAggregationData);
	}

	public void reportComputeRowAggregation(Map computedData) throws ReportComputException {
		
		validationComputedData(computedData);
		Map rowAggregationData = new HashMap();
		for(Iterator rowDimensionIt = report.getSortedRowDimension().iterator();rowDimensionIt.hasNext();){
			String rowDimension = (String) rowDimensionIt.next();
			for(Iterator dataAreaFieldIt = report.getSortedDataArea().iterator();dataAreaFieldIt.hasNext();){
				Field field = (Field) dataAreaFieldIt.next();
				for(Iterator columnDimensionIt = report.getSortedColumnDimension().iterator();columnDimensionIt.hasNext();){
					String computedDataKey = createKey(createKey((String) columnDimensionIt.next(), rowDimension), field.getUniqueCode());
					if(computedData.containsKey(computedDataKey)){
						Object value = computedData.get(computedDataKey);
						if(null!=value){
							//行汇聚计算
							String dataKey = createKey(rowDimension,field.getUniqueCode());
							JReportComputer.computeAggregation(rowAggregationData, dataKey, value, field.getAggregationType());
						}
					}
				}
			}
		}
		computedData.putAll(rowAggregationData);
	}

	/**
	 * Only matches keys exactly equal to row#uniqueCode, so reportComputeRowAggregation must run
	 * first. Each field's grand total is stored under its unique code alone and folds the row totals
	 * by the field's own aggregation type.
	 */
	public void reportComputeAggregation(Map computedData) throws ReportComputException {
		validationComputedData(computedData);
		Map computeAggregation = new HashMap();
		for(Iterator rowDimensionIt = report.getSortedRowDimension().iterator();rowDimensionIt.hasNext();){
			String rowDimension = (String) rowDimensionIt.next();
			for(Iterator dataAreaFieldIt = report.getSortedDataArea().iterator();dataAreaFieldIt.hasNext();){
				Field field = (Field) dataAreaFieldIt.next();
				for(Iterator computedDataKeyIt = computedData.keySet().iterator();computedDataKeyIt.hasNext();){
					String computedDataKey = (String) computedDataKeyIt.next();
					if(StringUtils.equals(computedDataKey, createKey(rowDimension,field.getUniqueCode()))){
						Object value = computedData.get(computedDataKey);
						if(null!=value){
							//总汇聚计算
							JReportComputer.computeAggregation(computeAggregation, field.getUniqueCode(), value, field.getAggregationType());
						}
					}
				}
			}
		}
		computedData.putAll(computeAggregation);
	}

	public String getReportView(Collection computedData)
			throws ReportComputException {
		throw new  ReportComputException("JAVA 报表计算引擎获取报表视图方法没有实现！");
	}

	private void validationOriginalData(Collection originalData) throws ReportComputException{
		// A null collection and an empty one are rejected alike.
		if(null == originalData || originalData.isEmpty())
		{
			throw new ReportComputException(ORIGINAL_DATA_IS_EMPTY);
		}else{
			if(!(originalData.toArray()[0] instanceof Map)){
				throw new ReportComputException(ORIGINAL_DATA_IS_NOT_AVAILABLE_DATASTRUCT);
			}
		}
	}

	private void validationComputedData(Map computedData) throws ReportComputException{
		//验证计算结果集合是否是空集合
		if(null == computedData || computedData.isEmpty())
		{
			throw new ReportComputException(COMPUTED_DATA_IS_EMPTY);
		}
	}
	
	/**
	 * 计算Key值
	 * @param key 原始Key值
	 * @param sub 追加的Key值
	 * @return 新Key值
	 */
	public static String createKey(String key,String sub){
		if(StringUtils.isEmpty(sub)){
			sub = SPACE_VALUE;
		}
		// A key equal to the separator counts as empty, so the first segment gets no leading
		// separator.
		if(key.equals(Constants.REPORT_DIMENSION_SPLIT_STRING)){
			return sub;
		}
		return new StringBuilder(key).append(Constants.REPORT_DIMENSION_SPLIT_STRING).append(sub).toString();
	}

}
