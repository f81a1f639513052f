/*
 * Describes how one result column of a template is shown: its alias, display name, order,
 * alignment, style, data source, dictionary code, jump entries and masking settings. It implements
 * IMetaColumn by mapping colaliascd to the column code and turning the masking fields into a level
 * number, a type and an on/off flag. Code that handles IMetaColumn can therefore read this
 * configuration without knowing the class. Most fields are strings defaulting to empty, while
 * disptype and isenable start at "1" and dispseq and dispcolkey at 0.
 */
package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;
import com.privevel.common.db.common.IMetaColumn;

import java.util.List;

import org.apache.commons.lang.math.NumberUtils;

/**
 *  查询结果显示配置
 */
public class T02_tp_disp_rst extends BaseDTO implements IMetaColumn{
	
	/**
	 * String flag values for isenable, which starts as ENABLE.
	 */
	public static final String ENABLE="1";
	public static final String DISABLE="0";
	
	/**
	 * Values for disptype per its field comment (normal, multi-select, single-select); the field
	 * starts as DISP_TYPE_NORMAL.
	 */
	public static final String DISP_TYPE_NORMAL="1";
	public static final String DISP_TYPE_CHECKBOX="2";
	public static final String DISP_TYPE_RADIO="3";
	private static final long serialVersionUID = -6666893628945083830L;
	
	private String outcont = "";
	private String catecd = "";
	private String catecd_disp = "";
	private String dispstyle = "";
	private String isjump = "";
	private String outcolkey = "";
	/**
	 * Boxed zero defaults, so this and dispcolkey are not null on a new instance, though their
	 * setters can make them null.
	 */
	private Integer dispseq = new Integer(0);
	private String dispname = "";
	private String dictcd = "";
	private String tplakey = "";
	private String datasrc = "";
	private String align = "";
	private String iscdchg = "";
	private String iscdchg_disp = "";
	private String colaliascd = "";
	private Integer dispcolkey = new Integer(0);
	private String disptype = "1";//展示类型 1 普通 ，2 多选  ，3 单选 
	private String disptype_disp = "";
	private String isenable = "1";
	private String isenable_disp = "";
	/**
	 * Raw list of jump entries with no initializer, so it is null until set; the setter keeps the
	 * caller's list itself.
	 */
	private List t02_jump_tpList;
	private String tabenname = "";
	private String tabcnname = "";
	private String catecdhname = "";

    /**
     * Masking settings read through the IMetaColumn methods at the end of the class. Left empty,
     * they give masking off, level 0 and an empty type.
     */
    private String isdesensitization = "";
    private String desenlevel = "";
    private String desentype = "";
    
    public String getCatecdhname() {
		return catecdhname;
	}

	public void setCatecdhname(String catecdhname) {
		this.catecdhname = catecdhname;
	}

	/* Field Setters and Getters */
    /**
     * 设置数据源输入参数设置
     */ 
    
    public void setOutcont(String outcontStr) {
        this.outcont = outcontStr;
    }
    /**
     * 获取数据源输入参数设置
     */
    public String getOutcont() {
        return this.outcont;
    }
    
    /**
     * 设置显示类型 TPR001
     */ 
    
    public void setCatecd(String catecdStr) {
        this.catecd = catecdStr;
    }
    /**
     * 获取显示类型 TPR001
     */
    public String getCatecd() {
        return this.catecd;
    }
    
    /**
     * 设置展示样式
     */ 
    
    public void setDispstyle(String dispstyleStr) {
        this.dispstyle = dispstyleStr;
    }
    /**
     * 获取展示样式
     */
    public String getDispstyle() {
        return this.dispstyle;
    }
    
    /**
     * 设置是否为跳转字段
     */ 
    
    public void setIsjump(String isjumpStr) {
        this.isjump = isjumpStr;
    }
    /**
     * 获取是否为跳转字段
     */
    public String getIsjump() {
        return this.isjump;
    }
    
    /**
     * 获取输出字段主键
     */
    public String getOutcolkey() {
        return outcolkey;
    }

    /**
     * 设置输出字段主键
     */
    public void setOutcolkey(String outcolkey) {
        this.outcolkey = outcolkey;
    }
  
    /**
     * 设置显示顺序
     */
    public void setDispseq(Integer idispseq) {
        this.dispseq = idispseq;
    }
    /**
     * 获取显示顺序
     */
    public Integer getDispseq() {
        return this.dispseq;
    }

    /**
     * 配置信息展示名称
     */
    public void setDispname(String dispnameStr) {
        this.dispname = dispnameStr;
    }
    /**
     * 获取配置信息展示名称
     */
    public String getDispname() {
        return this.dispname;
    }

    /**
     * 设置字典表码
     */
    public void setDictcd(String dictcdStr) {
        this.dictcd = dictcdStr;
    }
    /**
     * 获取字典表码
     */
    public String getDictcd() {
        return this.dictcd;
    }

    /**
     * 设置结果表配置头主键TMP0000000000200
     */
    public void setTplakey(String tplakeyStr) {
        this.tplakey = tplakeyStr;
    }
    /**
     * 获取结果表配置头主键TMP0000000000200
     */
    public String getTplakey() {
        return this.tplakey;
    }
    
    
    /**
     * 设置数据源
     */
    public void setDatasrc(String datasrcStr) {
        this.datasrc = datasrcStr;
    }
    /**
     * 获取数据源
     */
    public String getDatasrc() {
        return this.datasrc;
    }
    
    /**
     * 设置展示时对齐方式
     */
    public void setAlign(String alignStr) {
        this.align = alignStr;
    }
    /**
     * 获取展示时对齐方式
     */
    public String getAlign() {
        return this.align;
    }

    /**
     * 设置是否包含码值变更
     */
    public void setIscdchg(String iscdchgStr) {
        this.iscdchg = iscdchgStr;
    }
    /**
     * 获取是否包含码值变更
     */
    public String getIscdchg() {
        return this.iscdchg;
    }

    /**
     * 设置字段别名
     */
    public void setColaliascd(String colaliascdStr) {
        this.colaliascd = colaliascdStr;
    }
    /**
     * 获取字段别名
     */
    public String getColaliascd() {
        return this.colaliascd;
    }

    /**
     * 设置数据源输出字段主键
     */
    public void setDispcolkey(Integer idispcolkey) {
        this.dispcolkey = idispcolkey;
    }
    /**
     * 获取数据源输出字段主键
     */
    public Integer getDispcolkey() {
        return this.dispcolkey;
    }
    
	/**
	 * @return the iscdchg_disp
	 */
	public String getIscdchg_disp() {
		return iscdchg_disp;
	}

	/**
	 * @param iscdchgDisp the iscdchg_disp to set
	 */
	public void setIscdchg_disp(String iscdchgDisp) {
		iscdchg_disp = iscdchgDisp;
	}

	public String getCatecd_disp() {
		return catecd_disp;
	}

	public void setCatecd_disp(String catecd_disp) {
		this.catecd_disp = catecd_disp;
	}

	public String getDisptype() {
		return disptype;
	}

	public void setDisptype(String disptype) {
		this.disptype = disptype;
	}

	public String getIsenable() {
		return isenable;
	}

	public void setIsenable(String isenable) {
		this.isenable = isenable;
	}

	public List getT02_jump_tpList() {
		return t02_jump_tpList;
	}

	public void setT02_jump_tpList(List t02JumpTpList) {
		t02_jump_tpList = t02JumpTpList;
	}

	public String getDisptype_disp() {
		return disptype_disp;
	}

	public void setDisptype_disp(String disptypeDisp) {
		disptype_disp = disptypeDisp;
	}

	public String getIsenable_disp() {
		return isenable_disp;
	}

	public void setIsenable_disp(String isenableDisp) {
		isenable_disp = isenableDisp;
	}

	/**
	 * @return the tabcnname
	 */
	public String getTabcnname() {
		return tabcnname;
	}

	/**
	 * @param tabcnname the tabcnname to set
	 */
	public void setTabcnname(String tabcnname) {
		this.tabcnname = tabcnname;
	}

	/**
	 * @return the tabenname
	 */
	public String getTabenname() {
		return tabenname;
	}

	/**
	 * @param tabenname the tabenname to set
	 */
	public void setTabenname(String tabenname) {
		this.tabenname = tabenname;
	}

    /**
     * @return the isdesensitization
     */
    public String getIsdesensitization() {
        return isdesensitization;
    }

    /**
     * @param isdesensitization the isdesensitization to set
     */
    public void setIsdesensitization(String isdesensitization) {
        this.isdesensitization = isdesensitization;
    }

    

    /**
     * @return the desenlevel
     */
    public String getDesenlevel()
    {
        return desenlevel;
    }

    /**
     * @param desenlevel the desenlevel to set
     */
    public void setDesenlevel(String desenlevel)
    {
        this.desenlevel = desenlevel;
    }

    /**
     * @return the desentype
     */
    public String getDesentype()
    {
        return desentype;
    }

    /**
     * @param desentype the desentype to set
     */
    public void setDesentype(String desentype)
    {
        this.desentype = desentype;
    }

    /**
     * For IMetaColumn, the column code is the alias colaliascd, not outcolkey or dispcolkey; with
     * no alias set, it returns the empty default.
     */
    @Override
    public String getColumnCode()
    {
        return this.colaliascd;
    }

    @Override
    public int getDesensitizeLevel()
    {
        // NumberUtils.toInt returns the fallback 0 for null or text that does not parse. So "3"
        // gives 3, while "" or "high" gives 0, and no range check is applied.
        return NumberUtils.toInt(this.desenlevel, 0);
    }

    @Override
    public String getDesensitizeType()
    {
        // Returns the masking type string as stored, empty by default.
        return this.desentype;
    }

    @Override
    public boolean isDesensitization()
    {
        // Only the exact string "1" turns masking on; "0", "", null, " 1" and "Y" all give false.
        // Calling equals on the literal keeps a null field from throwing.
        return "1".equals(this.isdesensitization);
    }
    
    
}
