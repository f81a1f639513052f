/*
 * Holds string and int constants for the search code. They cover array positions for parameter
 * parts, separator strings for query conditions and HTTP parameter strings, and status and type
 * codes for engines, input components and engine log entries. Every member is static final, and
 * the private constructor keeps the class from being instantiated, so callers use the values
 * through the class name.
 */
package com.privevel.avp.search;

/**
 * 系统常量定义类
 * @ClassName: Constants
 */
public class Constants
{
    /**
     * 前台的JS代码执行完成的标识，如果是多个标识，请用“,”号分隔开，然后对应着不同的SUCCESS。
     */
    public static final String COMPLETE_SUCCESS_FLAG = "completeSuccessFlag";

    /** HTTP参数与HTTP参数值 */
    public static final int PARAM_KEY_INDEX = 0;

    /**
     * Index 1 follows PARAM_KEY_INDEX 0, so in a two-element key/value array the value comes
     * second.
     */
    public static final int PARAM_VALUE_INDEX = 1;

    /** 定义 */
    public static final int PARMVALUEKEY_INDEX = 0;

    /**
     * Index 1, following PARMVALUEKEY_INDEX at 0.
     */
    public static final int PARMKEY_INDEX = 1;

    /**
     * Index 2, the third position in the same four-slot layout.
     */
    public static final int PARMCODE_INDEX = 2;

    /**
     * Index 3, the last of the four positions 0 to 3.
     */
    public static final int PARMNAME_INDEX = 3;

    /** 定义一些分隔字符串,作用分别为：如果代码类型拼接成查询条件时所用到的分隔字符串 ;正则表达式字符串=;正则表达式字符串=;HTTP请求参数字符串拼接时所用到的分隔字符串  ;HTTP请求参数名称与参数值拼接时所用到的分隔字符串 ; 字符串值正则表达式替换成定义的参数值 ; */
    public static final String PARMCODE_SPLIT_CHAR = "#";

    /**
     * Separator placed between HTTP request parameters.
     */
    public static final String HTTP_PARMS_SPLIT_CHAR = "&";

    /**
     * Separator between a parameter name and its value.
     */
    public static final String EQUAL_SIGN_CHAR = "=";

    /**
     * Placeholder token, with the surrounding # marks included in the string.
     */
    public static final String INDEX_REPLACE_CHAR = "#index#";

    /**
     * Holds a comma, so any code that splits on this constant splits on commas.
     */
    public static final String DOT_CHAR = ",";

    /**
     * Holds a single "@" character.
     */
    public static final String AT_CHAR = "@";
    
    /** 常量定义：父亲DIV的NAME **/
    public static final String PREVIOUS_DIV_NAME = "container";

    /**
     * 引擎 已请求，未审批
     */
    public static final String ENG_REQSTAT_NO = "1";

    /**
     * 引擎 开放,已审批
     */
    public static final String ENG_REQSTAT_YES = "2";

    /**
     * 引擎 未审批,已发放
     */
    public static final String ENG_REQSTAT_ISSUE_YES = "3";

    /**
     * 引擎 退回
     */
    public static final String ENG_REQSTAT_RETURN = "4";

    /**
     * 引擎 存在用户定义的字段,不可删除
     */
    public static final String ENG_SRCHENGSTAT_NO = "0";

    /**
     * 引擎 不存在,可删除
     */
    public static final String ENG_SRCHENGSTAT_YES = "1";

    /**
     * 引擎 是否存在删除属性 ，用户手工定义的引擎不可删除，操作为改属性为2
     */
    public static final String ENG_SRCHENGSTAT_DEL = "2";

    /**
     * 组件类型:用户输入
     */
    public static final String USER_INPUT_PARM = "1";

    /**
     * 组件类型:地点输入
     */
    public static final String LOCATION_INPUT_PARM = "2";

    /**
     * 组件类型:字典类型
     */
    public static final String DICT_INPUT_PARM = "3";

    /**
     * 组件类型:机构类型
     */
    public static final String ORG_INPUT_PARM = "4";

    /**
     * 组件是否是系统参数:YES(是)
     */
    public static final String ISSYSPARM_YES = "1";

    /**
     * 组件是否是系统参数:NO(否)
     */
    public static final String ISSYSPARM_NO = "0";

    /**
     * 组件是否必须:YES(是)
     */
    public static final String IS_NESS_YES = "1";

    /**
     * 组件是否必须:NO(否)
     */
    public static final String IS_NESS_NO = "0";

    /**
     * 目标机构表中的机构ID前缀
     */
    public static final String TARGET_CDE = "right_ograns_";

    /**
     * 操作类型:引擎数据操作日志表中的操作类型，添加
     */
    public static final String T02_SRCH_ENG_LOG_OPTYPE_ADD = "1";

    /**
     * 操作类型:引擎数据操作日志表中的操作类型，添加
     */
    public static final String T02_SRCH_ENG_LOG_OPTYPE_ADD_DESC = "添加引擎相关的操作";

    /**
     * 操作类型:引擎数据操作日志表中的操作类型，修改
     */
    public static final String T02_SRCH_ENG_LOG_OPTYPE_MODIFY = "2";

    /**
     * 操作类型:引擎数据操作日志表中的操作类型，修改
     */
    public static final String T02_SRCH_ENG_LOG_OPTYPE_MODIFY_DESC = "修改引擎相关的操作";

    /** 比对是否以列为条件，1列，0行; */
    public static final String COMPARE_IS_COLUMN = "1";

    /** 跳转类型 。 1网址，2地图，3其他 */
    public static final String JUMPCATE_OTHER = "3";

    /**
     * not called
     */
    private Constants()
    {
    }
}
