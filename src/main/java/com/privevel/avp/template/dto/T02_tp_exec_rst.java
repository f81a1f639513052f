/*
 * Carries the settings of one output column of a template query as independent string and
 * string-array properties: codes, display names, function, grouping, ordering, table and numeric
 * format. Each setter overwrites one field and each getter returns it, with no cross-field logic,
 * so no field is ever derived from another. String fields start empty, while every array field
 * starts null, so callers must null-check the arrays but can use the strings directly until a
 * setter stores null.
 */
package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;

public class T02_tp_exec_rst extends BaseDTO {
  /**
   * Of the DTOs shown here, only this one pins a serialization version identifier, fixed at 1.
   */
  private static final long serialVersionUID=1l;
  
  // coldatatype String
  private String coldatatype="";

  // outcolcd String
  private String outcolcd="";

  // pseudocode String
  private String pseudocode="";

  // outcoltype String
  private String outcoltype="";

  // isout String
  private String isout="";

  // outcolkey String
  private String outcolkey="";
  
  // outcolname String
  private String outcolname="";
  
  // colaliascd String
  private String colaliascd="";

  // tplakey String
  private String tplakey="";

  public void setColdatatype(String coldatatypeStr) {
    this.coldatatype = coldatatypeStr;
  }

  public String getColdatatype() {
    return coldatatype;
  }
  public void setOutcolcd(String outcolcdStr) {
    this.outcolcd = outcolcdStr;
  }

  public String getOutcolcd() {
    return outcolcd;
  }
  public void setPseudocode(String pseudocodeStr) {
    this.pseudocode = pseudocodeStr;
  }

  public String getPseudocode() {
    return pseudocode;
  }
  public void setOutcoltype(String outcoltypeStr) {
    this.outcoltype = outcoltypeStr;
  }

  public String getOutcoltype() {
    return outcoltype;
  }
  public void setIsout(String isoutStr) {
    this.isout = isoutStr;
  }

  public String getIsout() {
    return isout;
  }
  public void setOutcolkey(String outcolkeyStr) {
    this.outcolkey = outcolkeyStr;
  }

  public String getOutcolkey() {
    return outcolkey;
  }
  public void setOutcolname(String outcolnameStr) {
    this.outcolname = outcolnameStr;
  }

  public String getOutcolname() {
    return outcolname;
  }
  public void setColaliascd(String colaliascdStr) {
    this.colaliascd = colaliascdStr;
  }

  public String getColaliascd() {
    return colaliascd;
  }
  public void setTplakey(String tplakeyStr) {
    this.tplakey = tplakeyStr;
  }

  public String getTplakey() {
    return tplakey;
  }
  
 //OutcolKey 数组  
  private String[] selectedOutcolkey=null;

	//当前列所用到的字段中文名称、英文名称
  private String colcnname="";
  private String colenname="";
  public String getColcnname() {
	return colcnname;
}

public void setColcnname(String colcnname) {
	this.colcnname = colcnname;
}

public String getColenname() {
	return colenname;
}

public void setColenname(String colenname) {
	this.colenname = colenname;
}

  /**
   * numvalue is held as text like the rest; because its default is an empty string, parsing a new
   * object's value as a number needs an empty check first.
   */
  private String numvalue="";
  private String dispcolkey="";
  
  public String getNumvalue() {
	return numvalue;
}

public void setNumvalue(String numvalue) {
	this.numvalue = numvalue;
}

public String getDispcolkey() {
	return dispcolkey;
}

public void setDispcolkey(String dispcolkey) {
	this.dispcolkey = dispcolkey;
}
	/**
	 * Five name slots kept beside colenname; nothing links them to colenname or to each other, so
	 * each must be set on its own.
	 */
	private String colenname1="";
	private String colenname2="";
	private String colenname3="";
	private String colenname4="";
	private String colenname5="";
	public String getColenname1() {
	return colenname1;
}

public void setColenname1(String colenname1) {
	this.colenname1 = colenname1;
}

public String getColenname2() {
	return colenname2;
}

public void setColenname2(String colenname2) {
	this.colenname2 = colenname2;
}

public String getColenname3() {
	return colenname3;
}

public void setColenname3(String colenname3) {
	this.colenname3 = colenname3;
}

public String getColenname4() {
	return colenname4;
}

public void setColenname4(String colenname4) {
	this.colenname4 = colenname4;
}

public String getColenname5() {
	return colenname5;
}

public void setColenname5(String colenname5) {
	this.colenname5 = colenname5;
}

/**
 * function, paravalue, funcdes, funccnname and funcenname are separate plain fields; no setter
 * fills one from another.
 */
private String function="";
  private String paravalue="";
	public String getParavalue() {
	return paravalue;
}

public void setParavalue(String paravalue) {
	this.paravalue = paravalue;
}

public String getFunction() {
	return function;
}

public void setFunction(String function) {
	this.function = function;
}


private String funcdes="";
  
  public String getFuncdes() {
	return funcdes;
}

public void setFuncdes(String funcdes) {
	this.funcdes = funcdes;
}

private String funccnname="";

  
  public String getFunccnname() {
	return funccnname;
}

public void setFunccnname(String funccnname) {
	this.funccnname = funccnname;
}
  
  /**
   * tplarelacond and tplpseuarelacond are stored independently, so updating one leaves the other
   * as it was.
   */
  private String tplarelacond="";
  private String tplpseuarelacond="";
  public String getTplarelacond() {
	return tplarelacond;
}

public void setTplarelacond(String tplarelacond) {
	this.tplarelacond = tplarelacond;
}

public String getTplpseuarelacond() {
	return tplpseuarelacond;
}

public void setTplpseuarelacond(String tplpseuarelacond) {
	this.tplpseuarelacond = tplpseuarelacond;
}
 
  
  /**
   * ordercd and pseuordercd follow the same pattern: two separate fields with nothing keeping them
   * in step.
   */
  private String ordercd="";   
  private String pseuordercd="";
  
	public String getOrdercd() {
	return ordercd;
}

public void setOrdercd(String ordercd) {
	this.ordercd = ordercd;
}

public String getPseuordercd() {
	return pseuordercd;
}

public void setPseuordercd(String pseuordercd) {
	this.pseuordercd = pseuordercd;
}

//表名
	private String tablenames="";
	/**
	 * tablenames, tabrealkey and tabcnname each default to empty and are set one at a time.
	 */
	private String tabrealkey="";
	private String tabcnname="";
	
	//tablenames String
	public void setTablenames(String tablenames) {
	    this.tablenames = tablenames;
	  }
	
	  public String getTablenames() {
	    return tablenames;
	  }
	  public String getTabcnname() {
			return tabcnname;
		}

	public void setTabcnname(String tabcnname) {
			this.tabcnname = tabcnname;
		}

	public String getTabrealkey() {
			return tabrealkey;
		}

	public void setTabrealkey(String tabrealkey) {
			this.tabrealkey = tabrealkey;
		}
	private String groupcond="";//分组条件的标识
    public String getGroupcond() {
		return groupcond;
	}

	public void setGroupcond(String groupcond) {
		this.groupcond = groupcond;
	}
	
	private String sortstyle="";//排序样式
	public void setSortstyle(String sortstyle) {
	    this.sortstyle = sortstyle;
	  }
	  public String getSortstyle() {
	    return sortstyle;
	  }
	private String funcenname="";
	public String getFuncenname() {
		return funcenname;
	}

	public void setFuncenname(String funcenname) {
		this.funcenname = funcenname;
	}
	 /**
	  * These single-value group fields are held apart from the array forms groupcols, groupvalues,
	  * preugroupcols and preugroupvalues further down. Setting groupcol does not change groupcols,
	  * and the reverse holds too.
	  */
	 private String groupcol="";
	public String getGroupcol() {
		return groupcol;
	}

	public void setGroupcol(String groupcol) {
		this.groupcol = groupcol;
	}
  private String groupseq="";
	public String getGroupseq() {
		return groupseq;
	}

	public void setGroupseq(String groupseq) {
		this.groupseq = groupseq;
	}
	   
	 private String groupvalue="";
	public String getGroupvalue() {
		return groupvalue;
	}

	public void setGroupvalue(String groupvalue) {
		this.groupvalue = groupvalue;
	}
	private String preugroupcol="";
	public String getPreugroupcol() {
		return preugroupcol;
	}

	public void setPreugroupcol(String preugroupcol) {
		this.preugroupcol = preugroupcol;
	}
	private String preugroupvalue="";
		public String getPreugroupvalue() {
			return preugroupvalue;
		}

		public void setPreugroupvalue(String preugroupvalue) {
			this.preugroupvalue = preugroupvalue;
		}
/**
 * These four default to null, not empty arrays, so code that loops over them before any setter has
 * run must check for null first. Each setter keeps the caller's array reference, not a copy.
 */
private String[] groupcols=null;
private String[] groupvalues=null;
private String[] preugroupcols=null;
private String[] preugroupvalues=null;
     		
public String[] getGroupcols() {
	return groupcols;
}

public void setGroupcols(String[] groupcols) {
	this.groupcols = groupcols;
}
public String[] getGroupvalues() {
	return groupvalues;
}

public void setGroupvalues(String[] groupvalues) {
	this.groupvalues = groupvalues;
}
public String[] getPreugroupcols() {
	return preugroupcols;
}

public void setPreugroupcols(String[] preugroupcols) {
	this.preugroupcols = preugroupcols;
}
public String[] getPreugroupvalues() {
	return preugroupvalues;
}

public void setPreugroupvalues(String[] preugroupvalues) {
	this.preugroupvalues = preugroupvalues;
}	
/**
 * grp_disp and stat_disp are also null until set, and their getters hand back the stored array
 * itself.
 */
private String[] grp_disp=null;

public String[] getGrp_disp() {
	return grp_disp;
}

public void setGrp_disp(String[] grp_disp) {
	this.grp_disp = grp_disp;
}

private String[] stat_disp=null;

public String[] getStat_disp() {
	return stat_disp;
}

public void setStat_disp(String[] stat_disp) {
	this.stat_disp = stat_disp;
}


/**
 * The same parameter-code field as in the executable-query DTO, explained by the comment that
 * follows; it starts empty.
 */
private String parmcd="";
//所参与的条件表达式的参数代码(指向当前模板的查询条件表中的条件名称)


public String getParmcd() {
	return parmcd;
}

public void setParmcd(String parmcd) {
	this.parmcd = parmcd;
}
private String dispstyle="";

public String getDispstyle()
{
	return dispstyle;
}

public void setDispstyle(String dispstyle)
{
	this.dispstyle = dispstyle;
}


private String other="";//其它信息

public String getOther() {
	return other;
}

public void setOther(String other) {
	this.other = other;
}

/**
 * Scale and precision are kept as text with no parsing or range check here. A caller needing
 * numbers must parse them and handle the empty-string default.
 */
private String scale = "";
private String precision = "";
public String getScale() {
	return scale;
}

public void setScale(String scale) {
	this.scale = scale;
}

public String getPrecision() {
	return precision;
}

public void setPrecision(String precision) {
	this.precision = precision;
}
}
