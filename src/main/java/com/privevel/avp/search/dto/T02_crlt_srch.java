package com.privevel.avp.search.dto;

import com.privevel.common.base.BaseDTO;

/**
 * <p>
 * Title: T02_crlt_srch
 * </p>
 * 
 * <p>
 * Description: T02_crlt_srch view-object data
 * </p>
 *
 */
public class T02_crlt_srch extends BaseDTO
{

	/**
	 * Every String field starts as "" and dispseq as 0, so a new instance returns no nulls until a
	 * setter is given null.
	 */
	private static final long serialVersionUID = 1L;
	
	/** 关联查询SQL语句 */
	private String crltsrchsql = "";
	
	/** 关联查询SQL类型[单一纪录|多条纪录] */
	private String sqltype = "";
	
	/** 生成日期 */
	private String createdate = "";
	
	/** 关联查询KEY */
	private String crltsrchkey = "";
	
	/** 更新者 */
	private String modifier = "";
	
	/** 更新日期 */
	private String modifydate = "";
	
	/** 创建者 */
	private String creator = "";
	
	/** 查询引擎key */
	private String srchengkey = "";
	
	/** 显示顺序 */
	private Integer dispseq = new Integer(0);
	
	/** 关联查询名称 */
	private String crltsrchname = "";
	
	/** 关联查询描述 */
	private String crltsrchdes = "";
	
	/** OR\AND查询连接关系 */
	private String qryconncd = "";
	
	/** 关联变量值 */
	private String linkparm = "";
	
	/**
	 * 获取关联变量值
	 * @return
	 */
	public String getLinkparm() {
		// linkparm holds the linked variable value used by this related query.
		return linkparm;
	}

	/**
	 * 设置关联变量值
	 * @param linkparm
	 */
	public void setLinkparm(String linkparm) {
		this.linkparm = linkparm;
	}
	
	
	/**
	 * 获取OR\AND查询连接关系
	 */
	public String getQryconncd()
	{
		// qryconncd holds whether conditions are joined by OR or AND.
		return qryconncd;
	}

	/**
	 * @param qryconncd the qryconncd to set
	 */
	public void setQryconncd(String qryconncd)
	{
		this.qryconncd = qryconncd;
	}

	/**
	 * 获取生成日期
	 */
	public String getCreatedate()
	{
		return createdate;
	}

	/**
	 * @param createdate the createdate to set
	 */
	public void setCreatedate(String createdate)
	{
		this.createdate = createdate;
	}

	/**
	 * 获取创建者
	 */
	public String getCreator()
	{
		return creator;
	}

	/**
	 * @param creator the creator to set
	 */
	public void setCreator(String creator)
	{
		this.creator = creator;
	}

	/**
	 * 获取关联查询描述
	 */
	public String getCrltsrchdes()
	{
		return crltsrchdes;
	}

	/**
	 * @param crltsrchdes the crltsrchdes to set
	 */
	public void setCrltsrchdes(String crltsrchdes)
	{
		this.crltsrchdes = crltsrchdes;
	}

	/**
	 * 获取关联查询KEY
	 */
	public String getCrltsrchkey()
	{
		return crltsrchkey;
	}

	/**
	 * @param crltsrchkey the crltsrchkey to set
	 */
	public void setCrltsrchkey(String crltsrchkey)
	{
		this.crltsrchkey = crltsrchkey;
	}

	/**
	 * 获取关联查询名称
	 */
	public String getCrltsrchname()
	{
		return crltsrchname;
	}

	/**
	 * @param crltsrchname the crltsrchname to set
	 */
	public void setCrltsrchname(String crltsrchname)
	{
		this.crltsrchname = crltsrchname;
	}

	/**
	 * 获取关联查询SQL语句
	 */
	public String getCrltsrchsql()
	{
		// Returns the related-query SQL text exactly as stored. This class does not check or
		// change it.
		return crltsrchsql;
	}

	/**
	 * @param crltsrchsql the crltsrchsql to set
	 */
	public void setCrltsrchsql(String crltsrchsql)
	{
		this.crltsrchsql = crltsrchsql;
	}

	/**
	 * 获取显示顺序
	 */
	public Integer getDispseq()
	{
		// Defaults to 0 but is null after setDispseq(null). Unboxing it to int then throws
		// NullPointerException.
		return dispseq;
	}

	/**
	 * @param dispseq the dispseq to set
	 */
	public void setDispseq(Integer dispseq)
	{
		this.dispseq = dispseq;
	}

	/**
	 * 获取更新者
	 */
	public String getModifier()
	{
		return modifier;
	}

	/**
	 * @param modifier the modifier to set
	 */
	public void setModifier(String modifier)
	{
		this.modifier = modifier;
	}

	/**
	 * 获取更新日期
	 */
	public String getModifydate()
	{
		return modifydate;
	}

	/**
	 * @param modifydate the modifydate to set
	 */
	public void setModifydate(String modifydate)
	{
		this.modifydate = modifydate;
	}

	/**
	 * 获取关联查询SQL类型[单一纪录|多条纪录]
	 */
	public String getSqltype()
	{
		// Per the field comment, sqltype marks whether the related SQL yields a single record or
		// many.
		return sqltype;
	}

	/**
	 * @param sqltype the sqltype to set
	 */
	public void setSqltype(String sqltype)
	{
		this.sqltype = sqltype;
	}

	/**
	 * 获取查询引擎key
	 */
	public String getSrchengkey()
	{
		return srchengkey;
	}

	/**
	 * @param srchengkey the srchengkey to set
	 */
	public void setSrchengkey(String srchengkey)
	{
		this.srchengkey = srchengkey;
	}

}
