/*
 * Describes one extra action of a query template: its name, target address, script, submit type,
 * display type, locate type, popup size and display order. It is tied to a template by tplakey and
 * identified by actionkey. Several fields start with defaults: display, submit and locate type
 * "1", height 600, width 800 and display order 1. Each _disp field holds display text for its code
 * and is set separately, and actionkeys carries a batch of keys.
 */
package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;

/**
 *  查询模板扩展动作表
 */
public class T02_tp_cus_action extends BaseDTO{
    
	/**
	 * Pins the serialization version instead of letting the JVM compute one from the class shape.
	 */
	private static final long serialVersionUID = 5601251180613231045L;
	
	private String disptype = "1";   //显示类型0弹出页面1标签2工具条
	/**
	 * Unlike most strings here, the _disp fields have no initializer and start null.
	 */
	private String disptype_disp;   //显示类型0弹出页面1标签2工具条
	private String descn = "";
	private String scriptcd = "";   //脚本编码
	private String submittype = "1";   //提交类型POST GET
	private String submittype_disp;   //提交类型POST GET
	/**
	 * Boxed Integer defaults; setHeight, setWidth and setDispseq accept null, which callers that
	 * unbox these values would then receive.
	 */
	private Integer height = new Integer(600);   //高度
	private String locatetype = "1";   //定位类型0自适应1高度2宽度3高度+宽度
	private String locatetype_disp;   //定位类型0自适应1高度2宽度3高度+宽度
	private String actionurl = "";   //动作执行地址
	private Integer dispseq = new Integer(1);   //显示顺序
	private Integer width = new Integer(800);   //宽度
	private String actionname = "";   //动作名称
	private String tplakey = "";   //主模板编号
	private String actionkey = "";   //动作编号
	
	/**
	 * Null until set; the accessors hand over the same array without copying.
	 */
	private String[] actionkeys;
	
	/**
	 * Public constant holding a sequence name; no method in this class reads it.
	 */
	public static final String SEQUENCE_NAME = "T02_TP_CUS_ACTION__ACTIONKEY";

    /* Field Setters and Getters */
    /**
     * 设置显示类型0弹出页面1标签2工具条
     */ 
    
    public void setDisptype(String disptypeStr) {
        this.disptype = disptypeStr;
    }
    /**
     * 获取显示类型0弹出页面1标签2工具条
     */
    public String getDisptype() {
        return this.disptype;
    }
    
    
    /**
     * 设置脚本编码
     */ 
    
    public void setScriptcd(String scriptcdStr) {
        this.scriptcd = scriptcdStr;
    }
    /**
     * 获取脚本编码
     */
    public String getScriptcd() {
        // Unlike getScriptcd in T02_tp_bas_inf, this getter has no fallback and returns an empty
        // or null value exactly as stored.
        return this.scriptcd;
    }
    
    /**
     * 设置提交类型POST GET
     */ 
    
    public void setSubmittype(String submittypeStr) {
        this.submittype = submittypeStr;
    }
    /**
     * 获取提交类型POST GET
     */
    public String getSubmittype() {
        return this.submittype;
    }
    
    /**
     * 设置高度
     */ 
    
    public void setHeight(Integer iheight) {
        this.height = iheight;
    }
    /**
     * 获取高度
     */
    public Integer getHeight() {
        return this.height;
    }
    
    /**
     * 设置定位类型0自适应1高度2宽度3高度+宽度
     */
    public void setLocatetype(String locatetypeStr) {
        this.locatetype = locatetypeStr;
    }
    /**
     * 获取定位类型0自适应1高度2宽度3高度+宽度
     */
    public String getLocatetype() {
        return this.locatetype;
    }

    /**
     * 设置动作url
     */
    public void setActionurl(String actionurlStr) {
        this.actionurl = actionurlStr;
    }
    /**
     * 获取动作url
     */
    public String getActionurl() {
        return this.actionurl;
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
     * 设置弹出页面宽度
     */
    public void setWidth(Integer iwidth) {
        this.width = iwidth;
    }
    /**
     * 获取弹出页面宽度
     */
    public Integer getWidth() {
        return this.width;
    }

    /**
     * 设置动作名称
     */
    public void setActionname(String actionnameStr) {
        this.actionname = actionnameStr;
    }
    /**
     * 获取动作名称
     */
    public String getActionname() {
        return this.actionname;
    }
    
    /**
     * 设置主模板编号
     */
    public void setTplakey(String tplakeyStr) {
        this.tplakey = tplakeyStr;
    }
    /**
     * 获取主模板编号
     */
    public String getTplakey() {
        return this.tplakey;
    }
    
    /**
     * 设置动作编号
     */
    public void setActionkey(String actionkeyStr) {
        this.actionkey = actionkeyStr;
    }
    /**
     * 获取动作编号
     */
    public String getActionkey() {
        return this.actionkey;
    }
    
    public String getDescn() {
		return descn;
	}

	public void setDescn(String descn) {
		this.descn = descn;
	}

	public String[] getActionkeys() {
		return actionkeys;
	}

	public void setActionkeys(String[] actionkeys) {
		this.actionkeys = actionkeys;
	}

	public String getDisptype_disp() {
		return disptype_disp;
	}

	public void setDisptype_disp(String disptypeDisp) {
		disptype_disp = disptypeDisp;
	}

	public String getSubmittype_disp() {
		return submittype_disp;
	}

	public void setSubmittype_disp(String submittypeDisp) {
		submittype_disp = submittypeDisp;
	}

	public String getLocatetype_disp() {
		return locatetype_disp;
	}

	public void setLocatetype_disp(String locatetypeDisp) {
		locatetype_disp = locatetypeDisp;
	}
	
}
