/*
 * Holds one template's executable-query settings as plain mutable properties. It adds them on top
 * of the same-named class in the impfile dto package, which has to be named by its full package
 * path because the simple names clash. Every getter returns its field and every setter overwrites
 * it without checks.
 */
package com.privevel.avp.template.dto;

public class T02_tp_exec_qry extends com.privevel.impfile.avp.dto.T02_tp_exec_qry {
  // ismainquery String
  private String ismainquery="1";

  // ismainquery_disp String
  private String ismainquery_disp="";

  // recstat String
  private String recstat="";

  // execseq Integer
  private Integer execseq=new Integer(0);

  // execsqlkey String
  private String execsqlkey="";

  //execsqlkeys  String[] //用于保存多选的SQL
  private String[] execsqlkeys=new String[0];

  // execsql String
  private String execsql="";

  // tplakey String
  private String tplakey="";
  
  private String parmcd="";//所参与的条件表达式的参数代码(指向当前模板的查询条件表中的条件名称)
  
  private String seq="";//序号

  public String getParmcd() {
	return parmcd;
}

public void setParmcd(String parmcd) {
	this.parmcd = parmcd;
}

/**
 * Unlike the other strings, which start empty, ismainquery starts as "1", so a newly built object
 * already reports the flag as set until this setter replaces it.
 */
public void setIsmainquery(String ismainqueryStr) {
    this.ismainquery = ismainqueryStr;
  }

  public String getIsmainquery() {
    return ismainquery;
  }
  public void setRecstat(String recstatStr) {
    this.recstat = recstatStr;
  }

  public String getRecstat() {
    return recstat;
  }
  /**
   * Takes a boxed Integer that defaults to 0; null is stored as given, and unboxing what
   * getExecseq then returns throws a NullPointerException.
   */
  public void setExecseq(Integer iexecseq) {
    this.execseq = iexecseq;
  }

  public Integer getExecseq() {
    return execseq;
  }

  public String getExecsqlkey() {
    return execsqlkey;
  }

  public void setExecsqlkey(String execsqlkey) {
    this.execsqlkey = execsqlkey;
  }
  
  public String getSeq() {
    return seq;
  }

  public void setSeq(String seq) {
    this.seq = seq;
  }

  public String getExecsql() {
    return execsql;
  }

  public void setExecsql(String execsql) {
    this.execsql = execsql;
  }

  public void setTplakey(String tplakeyStr) {
    this.tplakey = tplakeyStr;
  }

  public String getTplakey() {
    return tplakey;
  }

public String getIsmainquery_disp()
{
	return ismainquery_disp;
}

public void setIsmainquery_disp(String ismainquery_disp)
{
	this.ismainquery_disp = ismainquery_disp;
}

/**
 * Starts as a zero-length array rather than null, so a loop over a new object's keys runs zero
 * times; setExecsqlkeys keeps the caller's array itself, so later edits to that array show through
 * here.
 */
public String[] getExecsqlkeys()
{
	return execsqlkeys;
}

public void setExecsqlkeys(String[] execsqlkeys)
{
	this.execsqlkeys = execsqlkeys;
}


}
