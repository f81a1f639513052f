/*
 * Carries the basic settings of a query template as a bean whose private fields each have a plain
 * getter and setter. Most string fields start as empty strings, and a few start with defaults:
 * paging "1", 15 records per page, display order "1" and a condition count of 100. Besides the
 * template header it holds raw child lists for input parameters, executed queries, displayed and
 * executed results and custom actions. It also holds a group of fields describing a
 * background-execution task. Only getScriptcd has logic: it substitutes a built-in script when
 * none is stored, and no method requires another to be called first.
 */
package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 查询模板基本信息
 */
public class T02_tp_bas_inf extends BaseDTO
{
	/**
	 * Code and display fields come in pairs here and below: the plain field holds the stored code,
	 * and the _name or _disp field holds text for the screen. The two are set independently, so
	 * nothing in this class keeps them in step.
	 */
	private String tplacatecd = "";   //模板分类代码 CATE0002
	private String tplacatecd_name = "";
	private String tplatype = "";   //模板类型 0不报文1生成报告2导出文件
	private String tplatype_disp = "";
	private String publisher = "";   //发布者SJYYZT0000004
	/**
	 * Starts as "1", so a new instance asks for paging unless a caller sets "0" or another value.
	 */
	private String isdisp = "1";   //是否分页 0-否 1-是
	private String publishdate = "";   //发布时间
    private String fundes = "";   //请求功能描述
    private String tplareqstat = "";   //模板状态 0未发布  1已发布
    /**
     * Holds several state values for an IN condition as one string, such as "1,2,3"; nothing here
     * splits or validates it.
     */
    private String tplareqstat_in = "";   //模板状态IN条件 0未发布  1已发布 1,2,3
    /**
     * Kept as a string defaulting to "15"; any caller that pages must parse it, since no numeric
     * accessor exists here.
     */
    private String pagerecnum = "15";   //每页显示记录数
    
    private String rsltdisptype = "";   //结果显示方式（水平或垂直） 1水平 2垂直
    private String tplacd = "";   //模板编号
    private String modifydate = "";   //最后一次修改时间
    private String creator = "";   //创建人SJYYZT0000004
    private String creator_disp = "";   //创建人SJYYZT0000004显示值
    private String dispseq = "1"; //显示顺序
    
    //详细信息
    private String tplakey = "";   //模板编号 自动增长
    private String pagetype = "";   //1表头 2列表 0汇总
    private String ispage = "1";   // 任务调度的达式（暂不用）
	private String condtype = "";   //条件类型IN、Like、BetWeen、=
	/**
	 * The default comes from CONDNUM_DEFAULT_VALUE (100), which is declared further down. That
	 * order is harmless because static initialization finishes before any instance field
	 * initializer runs, so every new instance starts at 100 rather than null.
	 */
	private Integer condnum = CONDNUM_DEFAULT_VALUE;   //条件数量 0-30 日期类型只能为一个条件
	private String querytype = "";   //查询类型 C动态码表 表常量，D码表，表字段动态加载 T.. 动态条件，不配置，默认为D
	private String busstypecd = "";   //业务类型 01-客户，02-账户，03-实体卡，04-虚拟卡,05-抵离决策码表ID DEPTCODE-组织机构树登录操作员树NETINFO机构网点
	
	private String tplaname = "";   //模板名称
	private String createdate = "";   //创建时间
	private String modifier = "";   //最后一次修改人
	private String modifier_disp = "";   //最后一次修改人显示名称
	private String tplastat = "";   //模板状态传代码
	private String tplastat_disp = "";   //模板状态传代码中文
	private String rsltmode = "";   //结果展示类型 1表格 2图形
	/**
	 * With createdate_max, bounds a creation-date range for report queries. Both start empty and
	 * are plain text, so their format is whatever the caller supplies, and no check keeps min
	 * below max.
	 */
	private String createdate_min = "";   //创建时间 报表查询使用 最小值
	private String createdate_max = "";   //创建时间 报表查询使用 最大值
	private String sort = "";   //排序字段
	/**
	 * An independent string beside sort; no code here limits it to ASC or DESC or requires sort to
	 * be set with it.
	 */
	private String sort_type = "";   //排序类型（ASC-升序，DESC-降序）

	/**
	 * Has no initializer, so this array and speckey below stay null until set, unlike the string
	 * fields that default to empty.
	 */
	private String[] tplakeys;  //批量模板编号
	private Integer speckey;   //列属性ID 代表 展示条件 汇总条件 展示结果的谁知ID
	
	private String itemkey = "";   //调用sql方法参数
	private String qryconncd = "";   //使用的查询连接CB001
	private String qryconncd_disp = "";
	private String useauth = "";   //使用权限 0-项目级 1-租户级 2-集团级
	private String useauth_disp = "";   //使用权限 0-项目级 1-租户级 2-集团级
	
	/**
	 * Raw List fields with no element type and no initializer; each stays null until its setter
	 * runs. The setter stores the caller's list itself, so later changes to that list show through
	 * the getter.
	 */
	private List t02_tp_in_parmList;
	private List t02_tp_exec_qryList;
	private List t02_tp_disp_rstList;
	private List t02_tp_exec_rstList;
	/**
	 * Shared default for condnum. Being one static instance, it is the same Integer object that
	 * every new instance's condnum refers to at first.
	 */
	public static final Integer CONDNUM_DEFAULT_VALUE = new Integer(100);
	
	//脚本id
	private String scriptcd;
	
	//扩展操作 list
	public List t02_tp_cus_actionList;
	
	//结构类型
	public String structure = "";

    //是否支持后台执行  0-否 1-是    默认为0
    private String backexec = "0";
    //后台执行 任务管理  任务主键
    private String taskkey = "";
    //后台执行 任务管理  任务类型-任务类别 01-子、02-父
    private String tasktype = "";
    //后台执行 任务管理  任务统计日期 yyyyMMdd
    private String statisticdate = "";
    //后台执行 任务管理  业务主键：文件名称或途中跳转id
    private String businesskey = "";
    //后台执行 任务管理  任务生成到页面展现的时间消耗（s）
    private String usetime = "";
    //后台执行 任务管理  任务开始时间
    private String begintime = "";
    //后台执行 任务管理  任务结束时间
    private String endtime = "";
    //后台执行 任务管理  任务状态 01：待启动、02：初始化、03：扫描中、04：扫描完成、05：计算中、06：已完成、07：其它异常
    private String calstatus = "";
    //后台执行 任务管理  前台扫描时间
    private String scantime = "";
    //后台执行 任务管理  创建人
    private String creatuser = "";
    //后台执行 任务管理  对象主键：可为查询模板id或功能编号或其他需要此处拼接的主键
    private String objkey = "";
    //后台执行 任务管理  对象描述：主要存储状态描述
    private String objdes = "";
    
    /**
     * Null by default. The accessors pass this array reference through without copying, so a
     * caller that modifies the returned array changes what this object holds.
     */
    private String[] taskkeys = null;


	public String[] getTaskkeys() {
		return taskkeys;
	}

	public void setTaskkeys(String[] taskkeys) {
		this.taskkeys = taskkeys;
	}

	public String getTaskkey()
    {
        return taskkey;
    }

    public void setTaskkey(String taskkey)
    {
        this.taskkey = taskkey;
    }

    public String getTasktype()
    {
        return tasktype;
    }

    public void setTasktype(String tasktype)
    {
        this.tasktype = tasktype;
    }

    public String getStatisticdate()
    {
        return statisticdate;
    }

    public void setStatisticdate(String statisticdate)
    {
        this.statisticdate = statisticdate;
    }

    public String getBusinesskey()
    {
        return businesskey;
    }

    public void setBusinesskey(String businesskey)
    {
        this.businesskey = businesskey;
    }

    public String getUsetime()
    {
        return usetime;
    }

    public void setUsetime(String usetime)
    {
        this.usetime = usetime;
    }

    public String getBegintime()
    {
        return begintime;
    }

    public void setBegintime(String begintime)
    {
        this.begintime = begintime;
    }

    public String getEndtime()
    {
        return endtime;
    }

    public void setEndtime(String endtime)
    {
        this.endtime = endtime;
    }

    public String getCalstatus()
    {
        return calstatus;
    }

    public void setCalstatus(String calstatus)
    {
        this.calstatus = calstatus;
    }

    public String getScantime()
    {
        return scantime;
    }

    public void setScantime(String scantime)
    {
        this.scantime = scantime;
    }

    public String getCreatuser()
    {
        return creatuser;
    }

    public void setCreatuser(String creatuser)
    {
        this.creatuser = creatuser;
    }

    public String getObjkey()
    {
        return objkey;
    }

    public void setObjkey(String objkey)
    {
        this.objkey = objkey;
    }

    public String getObjdes()
    {
        return objdes;
    }

    public void setObjdes(String objdes)
    {
        this.objdes = objdes;
    }

    /**
     * Returns the stored flag as is; the "0" default holds only until a setter overwrites it,
     * including with null.
     */
    public String getBackexec()
    {
        return backexec;
    }

    public void setBackexec(String backexec)
    {
        this.backexec = backexec;
    }

    
	
	public String getItemkey() {
		return itemkey;
	}

	public String getTplareqstat_in() {
		return tplareqstat_in;
	}

	/**
	 * The parameter name differs from the field, so the assignment needs no this qualifier; the
	 * list setters further down follow the same pattern.
	 */
	public void setTplareqstat_in(String tplareqstatIn) {
		tplareqstat_in = tplareqstatIn;
	}

	public void setItemkey(String itemkey) {
		this.itemkey = itemkey;
	}
	
	public String getStructure() {
		return structure;
	}

	public void setStructure(String structure) {
		this.structure = structure;
	}
	
	   /* Field Setters and Getters */
    /**
     * 设置模板分类代码
     */ 
    
    public void setTplacatecd(String tplacatecdStr) {
        // Like every setter in this class, stores the argument unchecked, so null or blank values
        // are accepted and replace the field's default.
        this.tplacatecd = tplacatecdStr;
    }
    /**
     * 获取模板分类代码
     */
    public String getTplacatecd() {
        return this.tplacatecd;
    }
    
    /**
     * 设置模板类型
     */ 
    
    public void setTplatype(String tplatypeStr) {
        this.tplatype = tplatypeStr;
    }
    /**
     * 获取模板类型
     */
    public String getTplatype() {
        return this.tplatype;
    }
    
    /**
     * 设置发布者SJYYZT0000004
     */ 
    
    public void setPublisher(String publisherStr) {
        this.publisher = publisherStr;
    }
    /**
     * 获取发布者SJYYZT0000004
     */
    public String getPublisher() {
        return this.publisher;
    }
    
    /**
     * 设置是否分页
     */ 
    
    public void setIsdisp(String isdispStr) {
        this.isdisp = isdispStr;
    }
    /**
     * 获取是否分页
     */
    public String getIsdisp() {
        return this.isdisp;
    }
    
    /**
     * 设置发布时间
     */ 
    
    public void setPublishdate(String publishdateStr) {
        this.publishdate = publishdateStr;
    }
    /**
     * 获取发布时间
     */
    public String getPublishdate() {
        return this.publishdate;
    }
    
    /**
     * 设置请求功能
     */ 
    
    public void setFundes(String fundesStr) {
        this.fundes = fundesStr;
    }
    /**
     * 获取请求功能
     */
    public String getFundes() {
        return this.fundes;
    }
    
    /**
     * 设置模板请求状态
     */ 
    
    public void setTplareqstat(String tplareqstatStr) {
        // tplareqstat, tplareqstat_in and tplastat are separate fields; setting one never updates
        // the others.
        this.tplareqstat = tplareqstatStr;
    }
    /**
     * 获取模板请求状态
     */
    public String getTplareqstat() {
        return this.tplareqstat;
    }
    
    /**
     * 设置结果显示方式（水平或垂直）
     */ 
    
    public void setRsltdisptype(String rsltdisptypeStr) {
        this.rsltdisptype = rsltdisptypeStr;
    }
    /**
     * 获取结果显示方式（水平或垂直）
     */
    public String getRsltdisptype() {
        return this.rsltdisptype;
    }

    /**
     * 设置模板编号
     */
    public void setTplacd(String tplacdStr) {
        // tplacd and tplakey are distinct fields, and nothing here derives one from the other.
        this.tplacd = tplacdStr;
    }
    /**
     * 获取模板编号
     */
    public String getTplacd() {
        return this.tplacd;
    }
    
    
    /**
     * 设置修改日期
     */
    public void setModifydate(String modifydateStr) {
        this.modifydate = modifydateStr;
    }
    /**
     * 获取修改日期
     */
    public String getModifydate() {
        return this.modifydate;
    }

    
    /**
     * 设置创建人
     */
    public void setCreator(String creatorStr) {
        this.creator = creatorStr;
    }
    /**
     * 获取创建人
     */
    public String getCreator() {
        return this.creator;
    }
    
    /**
     * 设置模板主键
     */
    public void setTplakey(String tplakeyStr) {
        this.tplakey = tplakeyStr;
    }
    /**
     * 获取模板主键
     */
    public String getTplakey() {
        return this.tplakey;
    }

    /**
     * 设置 1表头 2列表
     */
    
    public void setPagetype(String pagetypeStr) {
        this.pagetype = pagetypeStr;
    }
    /**
     * 获 1表头 2列表
     */
    public String getPagetype() {
        return this.pagetype;
    }
    
    /**
     * 设置0  表列表 1表单
     */
    
    public void setIspage(String ispageStr) {
        this.ispage = ispageStr;
    }
    /**
     * 获 0  表列表 1表单
     */
    public String getIspage() {
        return this.ispage;
    }
    
  
    /**
     * 设置条件类型
     */
    public void setCondtype(String condtypeStr) {
        this.condtype = condtypeStr;
    }
    /**
     * 获取条件类型
     */
    public String getCondtype() {
        return this.condtype;
    }

    /**
     * 设置查询类型 C动态码表 D码表，表字段动态加载
     */
    public void setQuerytype(String querytypeStr) {
        this.querytype = querytypeStr;
    }
    /**
     * 获取查询类型 C动态码表 D码表，表字段动态加载
     */
    public String getQuerytype() {
        return this.querytype;
    }
    
    /**
     * 设置业务类型
     */
    public void setBusstypecd(String busstypecdStr) {
        this.busstypecd = busstypecdStr;
    }
    /**
     * 获取业务类型
     */
    public String getBusstypecd() {
        return this.busstypecd;
    }

    /**
     * 设置模板名称
     */
    public void setTplaname(String tplanameStr) {
        this.tplaname = tplanameStr;
    }
    /**
     * 获取模板名称
     */
    public String getTplaname() {
        return this.tplaname;
    }

    /**
     * 设置创建日期
     */
    public void setCreatedate(String createdateStr) {
        this.createdate = createdateStr;
    }
    /**
     * 获取创建日期
     */
    public String getCreatedate() {
        return this.createdate;
    }

    /**
     * 设置修改人
     */
    public void setModifier(String modifierStr) {
        this.modifier = modifierStr;
    }
    /**
     * 获取修改人
     */
    public String getModifier() {
        return this.modifier;
    }

    /**
     * 设置模板状态
     */
    public void setTplastat(String tplastatStr) {
        this.tplastat = tplastatStr;
    }
    /**
     * 获取模板状态
     */
    public String getTplastat() {
        return this.tplastat;
    }

    /**
     * 设置结果展示类型 1表格 2图形
     */
    public void setRsltmode(String rsltmodeStr) {
        this.rsltmode = rsltmodeStr;
    }
    /**
     * 获取结果展示类型 1表格 2图形
     */
    public String getRsltmode() {
        return this.rsltmode;
    }

	/**
	 * @return the tplastat_disp
	 */
	public String getTplastat_disp() {
		return tplastat_disp;
	}

	/**
	 * @param tplastat_disp the tplastat_disp to set
	 */
	public void setTplastat_disp(String tplastat_disp) {
		this.tplastat_disp = tplastat_disp;
	}

	/**
	 * @return the createdate_max
	 */
	public String getCreatedate_max() {
		return createdate_max;
	}

	/**
	 * @param createdate_max the createdate_max to set
	 */
	public void setCreatedate_max(String createdate_max) {
		this.createdate_max = createdate_max;
	}

	/**
	 * @return the createdate_min
	 */
	public String getCreatedate_min() {
		return createdate_min;
	}

	/**
	 * @param createdate_min the createdate_min to set
	 */
	public void setCreatedate_min(String createdate_min) {
		this.createdate_min = createdate_min;
	}

	/**
	 * @return the sort
	 */
	public String getSort() {
		return sort;
	}

	/**
	 * @param sort the sort to set
	 */
	public void setSort(String sort) {
		this.sort = sort;
	}

	/**
	 * @return the sort_type
	 */
	public String getSort_type() {
		return sort_type;
	}

	/**
	 * @param sort_type the sort_type to set
	 */
	public void setSort_type(String sort_type) {
		this.sort_type = sort_type;
	}
	
	  /**
     * 设置批量模板主键
     */
    public void setTplakeys(String[] tplakeys) {
        this.tplakeys = tplakeys;
    }
    /**
     * 获取批量模板主键
     */
    public String[] getTplakeys() {
        // Returns the same array that setTplakeys received, or null if it was never set.
        return this.tplakeys;
    }
    
    /*
	 * 用于展示条件 汇总条件 展示结果的数据主键设置
	 */
	public Integer getSpeckey() {
		// A nullable Integer with no default, so unboxing it before a setter has run throws
		// NullPointerException.
		return speckey;
	}

	public void setSpeckey(Integer speckey) {
		this.speckey = speckey;
	}

	public String getDispseq() {
		return dispseq;
	}

	public void setDispseq(String dispseq) {
		this.dispseq = dispseq;
	}

	public String getPagerecnum() {
		return pagerecnum;
	}

	public void setPagerecnum(String pagerecnum) {
		this.pagerecnum = pagerecnum;
	}

	public String getTplatype_disp() {
		return tplatype_disp;
	}

	public void setTplatype_disp(String tplatype_disp) {
		this.tplatype_disp = tplatype_disp;
	}

	public String getTplacatecd_name() {
		return tplacatecd_name;
	}

	public void setTplacatecd_name(String tplacatecd_name) {
		this.tplacatecd_name = tplacatecd_name;
	}

	public String getQryconncd() {
		return qryconncd;
	}

	public void setQryconncd(String qryconncd) {
		this.qryconncd = qryconncd;
	}

	public String getCreator_disp() {
		return creator_disp;
	}

	public void setCreator_disp(String creator_disp) {
		this.creator_disp = creator_disp;
	}

	public String getUseauth() {
		return useauth;
	}

	public void setUseauth(String useauth) {
		this.useauth = useauth;
	}

	public String getUseauth_disp() {
		return useauth_disp;
	}

	public void setUseauth_disp(String useauth_disp) {
		this.useauth_disp = useauth_disp;
	}

	public String getQryconncd_disp() {
		return qryconncd_disp;
	}

	public void setQryconncd_disp(String qryconncd_disp) {
		this.qryconncd_disp = qryconncd_disp;
	}

	public Integer getCondnum() {
		// Returns the boxed value: CONDNUM_DEFAULT_VALUE until changed, and null if
		// setCondnum(null) was called.
		return condnum;
	}

	public void setCondnum(Integer condnum) {
		this.condnum = condnum;
	}

	public List getT02_tp_in_parmList() {
		return t02_tp_in_parmList;
	}

	public void setT02_tp_in_parmList(List t02TpInParmList) {
		t02_tp_in_parmList = t02TpInParmList;
	}

	public List getT02_tp_exec_qryList() {
		return t02_tp_exec_qryList;
	}

	public void setT02_tp_exec_qryList(List t02TpExecQryList) {
		t02_tp_exec_qryList = t02TpExecQryList;
	}

	public List getT02_tp_disp_rstList() {
		return t02_tp_disp_rstList;
	}

	public void setT02_tp_disp_rstList(List t02TpDispRstList) {
		t02_tp_disp_rstList = t02TpDispRstList;
	}

	public List getT02_tp_exec_rstList() {
		return t02_tp_exec_rstList;
	}

	public void setT02_tp_exec_rstList(List t02TpExecRstList) {
		t02_tp_exec_rstList = t02TpExecRstList;
	}

	public String getScriptcd() {
		// StringUtils.isEmpty is true for both null and "", so an unset field or setScriptcd("")
		// yields SCRIPT_CODE_DEFAULT_VALUE. A blank such as " " is not empty and comes back
		// unchanged. The field itself is not updated, so the default is produced afresh on each
		// call.
		if(StringUtils.isEmpty(scriptcd)) return SCRIPT_CODE_DEFAULT_VALUE;
		return scriptcd;
	}

	public void setScriptcd(String scriptcd) {
		// Stores the value as given, including null or ""; the fallback applies only when reading
		// through getScriptcd.
		this.scriptcd = scriptcd;
	}

	public List getT02_tp_cus_actionList() {
		return t02_tp_cus_actionList;
	}

	public void setT02_tp_cus_actionList(List t02TpCusActionList) {
		t02_tp_cus_actionList = t02TpCusActionList;
	}

	public String getModifier_disp() {
		return modifier_disp;
	}

	public void setModifier_disp(String modifierDisp) {
		modifier_disp = modifierDisp;
	}
	
	/**
	 * Script source returned by getScriptcd when no script code is stored: a function named
	 * avpMethod that returns true. As a compile-time constant, its place after the methods has no
	 * effect on initialization.
	 */
	public static final String SCRIPT_CODE_DEFAULT_VALUE =  "function avpMethod(){return true}";

}
