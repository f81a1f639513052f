/*
 * Holds the request fields for one output column of a template: source, display name, order,
 * dictionary, category code, link flag and masking settings. It also holds the keys of checked
 * columns and several text fields that sit beside coded ones. The fields are plain properties,
 * each with one getter and one setter, so Struts fills them by request parameter name. validate
 * returns null and reset is empty, so no checks or clearing happen in the form.
 */
package com.privevel.avp.template.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class T02_tp_disp_rstActionForm extends ActionForm {

	/**
	 * A plain string with an empty default, like most fields here.
	 */
	private String outcont = "";
    //分类代码
    private String catecd = "";
    //分类代码显示值
    private String catecd_disp = "";
    /**
     * Set and read separately from catecd and catecd_disp; nothing here keeps the three in step.
     */
    private String catecdhname = "";
    //显示样式
    private String dispstyle = "";
    //是否链接（1是，0否）
    private String isjump = "";
    //输出字段别名
    private String outcolkey = "";
    //显示名称
    private String dispname = "";
    //显示顺序
    private Integer dispseq = new Integer(0);
    //数据字典
    private String dictcd = "";
    //模型编码
    private String tplakey = "";
    //数据来源
    private String datasrc = "";
    /**
     * Empty by default; the form puts no restriction on its value.
     */
    private String align = "";
    //是否更改分类代码
    private String iscdchg = "";
    /**
     * Integer key that defaults to 0 rather than null, so code reading it gets a number even when
     * it was not submitted.
     */
    private Integer dispcolkey = new Integer(0);

    /**
     * These three text fields sit beside the coded fields and have no link to them in this class;
     * each has to be filled on its own.
     */
    private String tplastat_disp = "";
    private String isjump_disp = "";
    private String iscdchg_disp = "";
    private String isout = "";
    /**
     * Starts as an empty array rather than null, so code can read its length even when no column
     * was checked.
     */
    private String[] dispcolkeys=new String[0];
    private String colaliascd="";
    //输出字段名
    private String disColList="";
    //显示类型
    private String disptype="1";

    //是否启用字段脱敏
    private String isenable="1";
    //是否敏感字段
    private String isdesensitization="";
    //敏感级别
    private String desenlevel="";
    //敏感类型
    private String desentype="";



    public String[] getDispcolkeys() {
        return dispcolkeys;
    }

    public void setDispcolkeys(String[] dispcolkeys) {
        this.dispcolkeys = dispcolkeys;
    }

    public String getIscdchg_disp() {
        return iscdchg_disp;
    }

    public void setIscdchg_disp(String iscdchg_disp) {
        this.iscdchg_disp = iscdchg_disp;
    }

    public String getTplastat_disp() {
        return tplastat_disp;
    }

    public void setTplastat_disp(String tplastat_disp) {
        this.tplastat_disp = tplastat_disp;
    }

    public T02_tp_disp_rstActionForm() {
		super();
	}
    public void setOutcont(String outcontStr) {
        this.outcont = outcontStr;
    }
    
    public String getOutcont() {
        return this.outcont;
    }
    
    public void setCatecd(String catecdStr) {
        this.catecd = catecdStr;
    }
    
    public String getCatecd() {
        return this.catecd;
    }
    
    public void setDispstyle(String dispstyleStr) {
        this.dispstyle = dispstyleStr;
    }
    
    public String getDispstyle() {
        return this.dispstyle;
    }
    
    public void setIsjump(String isjumpStr) {
        this.isjump = isjumpStr;
    }
    
    public String getIsjump() {
        return this.isjump;
    }

    public String getOutcolkey() {
        return outcolkey;
    }

    public void setOutcolkey(String outcolkey) {
        this.outcolkey = outcolkey;
    }

    public void setDispname(String dispnameStr) {
        this.dispname = dispnameStr;
    }
    
    public String getDispname() {
        return this.dispname;
    }
    
	public void setDispseq(Integer idispseq) {
		this.dispseq = idispseq;
	}
	public Integer getDispseq() {
		return this.dispseq;
	}
	
    public void setDictcd(String dictcdStr) {
        this.dictcd = dictcdStr;
    }
    
    public String getDictcd() {
        return this.dictcd;
    }
    
    public void setTplakey(String tplakeyStr) {
        this.tplakey = tplakeyStr;
    }
    
    public String getTplakey() {
        return this.tplakey;
    }
    
    public void setDatasrc(String datasrcStr) {
        this.datasrc = datasrcStr;
    }
    
    public String getDatasrc() {
        return this.datasrc;
    }
    
    public void setAlign(String alignStr) {
        this.align = alignStr;
    }
    
    public String getAlign() {
        return this.align;
    }
    
    public void setIscdchg(String iscdchgStr) {
        this.iscdchg = iscdchgStr;
    }
    
    public String getIscdchg() {
        return this.iscdchg;
    }
    
	public void setDispcolkey(Integer idispcolkey) {
		this.dispcolkey = idispcolkey;
	}
	public Integer getDispcolkey() {
		return this.dispcolkey;
	}

    /**
     * Null means no errors to Struts, so any checks are left to the action.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest req) {
        return null;
    }

	/**
	 * Empty, so a reused form instance keeps fields the request did not send.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest req) {
	}

    public String getIsjump_disp() {
        return isjump_disp;
    }

    public void setIsjump_disp(String isjump_disp) {
        this.isjump_disp = isjump_disp;
    }



    public String getIsout() {
        return isout;
    }

    public void setIsout(String isout) {
        this.isout = isout;
    }

    public String getColaliascd() {
        return colaliascd;
    }

    public void setColaliascd(String colaliascd) {
        this.colaliascd = colaliascd;
    }

    public String getCatecdhname() {
        return catecdhname;
    }

    public void setCatecdhname(String catecdhname) {
        this.catecdhname = catecdhname;
    }

    public String getDisColList() {
        return disColList;
    }

    public void setDisColList(String disColList) {
        this.disColList = disColList;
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

    public String getIsdesensitization() {
        return isdesensitization;
    }

    public void setIsdesensitization(String isdesensitization) {
        this.isdesensitization = isdesensitization;
    }

    public String getDesenlevel() {
        return desenlevel;
    }

    public void setDesenlevel(String desenlevel) {
        this.desenlevel = desenlevel;
    }

    public String getDesentype() {
        return desentype;
    }

    public void setDesentype(String desentype) {
        this.desentype = desentype;
    }
}
