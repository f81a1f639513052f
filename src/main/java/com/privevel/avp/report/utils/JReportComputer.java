package com.privevel.avp.report.utils;

import com.privevel.avp.report.constants.AggregationType;
import com.privevel.avp.report.exception.ReportComputException;
import com.privevel.avp.report.model.Avg;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * 表格单元格值的重新计算规则定义.
 * 
 * 
 */
public final class JReportComputer {
    /**
     * 根据 key 重新计算原有单元格的值.
     * value不是数值时不应该进行计算，直接返回
     * 
     * @param computedMap
     * @param key
     * @param value
     * @param aggregationType
     * @throws ReportComputException
     */
    public static void compute(Map computedMap, String key, String value, int aggregationType) throws ReportComputException {
        // Per key the map holds a running state whose type follows aggregationType: Double for 1,
        // Integer for 2, Set for 3, Avg for 4, String for 5 and 6. Feeding one key with two types
        // causes a ClassCastException. Unknown types change nothing.
        if ((computedMap == null) || (key == null) || (StringUtils.isBlank(key)))
            return;
        switch (aggregationType) {
        case AggregationType.SUM:
            // Sum and avg skip non-numeric values. Count, distinct count, max and min accept any
            // value, including null.
            if (!NumberUtils.isNumber(value))
                return;
            sum(computedMap, key, NumberUtils.toDouble(value));
            break;
        case AggregationType.COUNT:
            count(computedMap, key);
            break;
        case AggregationType.DISTINCT_COUNT:
            distinctCount(computedMap, key, value);
            break;
        case AggregationType.AVG:
            if (!NumberUtils.isNumber(value))
                return;
            avg(computedMap, key, NumberUtils.toDouble(value));
            break;
        case AggregationType.MAX:
            max(computedMap, key, value);
            break;
        case AggregationType.MIN:
            min(computedMap, key, value);
            break;
        }
    }

    /**
     * 根据 key 把一个单元格的计算结果并入汇总单元格, 汇总单元格与单元格同类型.
     * 
     * @param computedMap
     * @param key
     * @param value
     * @param aggregationType
     * @throws ReportComputException
     */
    public static void computeAggregation(Map computedMap, String key, Object value, int aggregationType) throws ReportComputException {
        // Folds a finished cell state into a total key holding the same kind of state, so a total
        // is the measure over all the rows it covers: sums and counts add, averages merge their
        // count and sum, max/min keep the max/min, distinct counts join their value sets. For
        // types 2, 3 and 4, values of another class are ignored.
        if ((computedMap == null) || (key == null) || (StringUtils.isBlank(key)))
            return;
        switch (aggregationType) {
        case AggregationType.COUNT:
            if (value instanceof Integer) {
                Integer previous = (Integer)computedMap.get(key);
                computedMap.put(key, new Integer((previous == null ? 0 : previous.intValue()) + ((Integer)value).intValue()));
            }
            break;
        case AggregationType.DISTINCT_COUNT:
            if (value instanceof Set) {
                if (!computedMap.containsKey(key))
                    computedMap.put(key, new HashSet());
                ((Set)computedMap.get(key)).addAll((Set)value);
            }
            break;
        case AggregationType.AVG:
            if (value instanceof Avg) {
                if (!computedMap.containsKey(key))
                    computedMap.put(key, new Avg(0, 0));
                ((Avg)computedMap.get(key)).add((Avg)value);
            }
            break;
        case AggregationType.MAX:
            max(computedMap, key, (String)value);
            break;
        case AggregationType.MIN:
            min(computedMap, key, (String)value);
            break;
        default:
            // A value that is not a number string becomes 0.0, so it adds nothing.
            sum(computedMap, key, NumberUtils.toDouble(String.valueOf(value)));
        }
    }

    /**
     * 得到计算过后的结果集, 通过已经计算过的产生出原有单元格需要显示的内容.
     * 
     * @param computedMap
     * @param key
     * @param aggregationType
     * @return
     */
    public static Object getComputedContent(Map computedMap, String key, int aggregationType) {
        if ((computedMap == null) || (key == null) || (StringUtils.isBlank(key)))
            return "";
        // A blank key yields "", while a missing key yields Integer 0.
        Object existing = computedMap.get(key);
        if (existing == null)
            return new Integer(0);
        Object result = null;
        switch (aggregationType) {
        case AggregationType.DISTINCT_COUNT:
            // The stored state must match the type used when computing, e.g. a Set for 3, or the
            // cast fails.
            Set set = (Set)existing;
            result = new Integer(set.size());
            break;
        case AggregationType.AVG:
            Avg avg = (Avg)existing;
            result = new Double(avg.getAvg());
            break;
        default:
            result = existing;
        }
        return result;
    }

    /**
     * 重新计算原有单元格存储的值(求和).
     * 
     * @param computedMap
     * @param key
     * @param value
     */
    private static void sum(Map computedMap, String key, double value) {
        // The key must be absent or already hold a Double.
        if (!computedMap.containsKey(key)) {
            computedMap.put(key, new Double(value));
        } else {
            double previous = ((Double)computedMap.get(key)).doubleValue();
            computedMap.put(key, new Double(previous + value));
        }
    }

    /**
     * 重新计算原有单元格存储的值(计数).
     * 
     * @param computedMap
     * @param key
     */
    private static void count(Map computedMap, String key) {
        if (!computedMap.containsKey(key)) {
            computedMap.put(key, new Integer(1));
        } else {
            int previous = ((Integer)computedMap.get(key)).intValue();
            computedMap.put(key, new Integer(previous + 1));
        }
    }

    /**
     * 重新计算原有单元格存储的值(求不重的值并计数).
     * 
     * @param computedMap
     * @param key
     * @param value
     */
    private static void distinctCount(Map computedMap, String key, String value) {
        Set set;
        if (!computedMap.containsKey(key))
            set = new HashSet();
        else
            set = (Set)computedMap.get(key);
        set.add(value);
        // The same Set object is stored again. Mutating a set taken from the map changes the
        // result.
        computedMap.put(key, set);
    }

    /**
     * 重新计算原有单元格存储的值(求均值).
     * 
     * @param computedMap
     * @param key
     * @param value
     */
    private static void avg(Map computedMap, String key, double value) {
        Avg avg;
        if (!computedMap.containsKey(key))
            avg = new Avg(1, value);
        else {
            avg = ((Avg)computedMap.get(key));
            avg.countAndSum(value);
        }
        computedMap.put(key, avg);
    }

    /**
     * 重新计算原有单元格存储的值(求最大值).
     * 
     * @param computedMap
     * @param key
     * @param value
     * @throws ReportComputException
     */
    private static void max(Map computedMap, String key, String value) throws ReportComputException {
        // Ties keep the value already stored; a null value never replaces another.
        if (computedMap.get(key) == null)
            computedMap.put(key, value);
        else if (value != null) {
            String originalValue = (String)computedMap.get(key);
            computedMap.put(key, compare(originalValue, value) >= 0 ? originalValue : value);

        }
    }

    private static void min(Map computedMap, String key, String value) throws ReportComputException {
        if (computedMap.get(key) == null)
            computedMap.put(key, value);
        else if (value != null) {
            String originalValue = (String)computedMap.get(key);
            computedMap.put(key, compare(originalValue, value) < 0 ? originalValue : value);
        }
    }

    /** compares two values as numbers when both are numbers, else as strings: "9" is less than "10" */
    private static int compare(String originalValue, String value) {
        if (NumberUtils.isNumber(originalValue) && NumberUtils.isNumber(value))
            return Double.compare(NumberUtils.toDouble(originalValue), NumberUtils.toDouble(value));
        return originalValue.compareTo(value);
    }
}
