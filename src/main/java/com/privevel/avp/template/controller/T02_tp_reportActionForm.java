package com.privevel.avp.template.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Form for every report action. PropertyUtils copies it to and from T02_tp_report by matching
 * property names, so renaming a getter or setter changes what gets copied.
 */
public class T02_tp_reportActionForm extends ActionForm {

   private String data_cond = ""; //数据查询条件

   private String reportkey = ""; //报表主键
   
   private String reportname = ""; //报表名称

   private String disp_cond = ""; //显示条件

   /**
    * Kept as strings with "0" as the default, so an unsent summary value copies as "0" rather than
    * empty.
    */
   private String colsum = "0"; //输出列汇总

   private String rowsum = "0"; //输出行汇总

   private String tplakey = ""; //模板编号

   private String row_cond = ""; //行条件

   /**
    * Stays null until the request supplies keys. Modify reads only element 0, while delete passes
    * the whole array.
    */
   private String[] selecttkeys = null; //选报表主键数组

   /**
    * 设置data_cond的值
    * @param data_condStr String
    */
   public void setData_cond(String data_condStr) {
     this.data_cond = data_condStr;
   }

   /**
    * 获取data_cond的值
    * @return String
    */
   public String getData_cond() {
     return data_cond;
   }
   /**
    * 设置reportkey的值
    * @param reportkeyStr String
    */
   public void setReportkey(String reportkeyStr) {
          this.reportkey = reportkeyStr;
        }

   /**
    * 获取reportkey的值
    * @return String
    */
   public String getReportkey() {
          return reportkey;
        }
   
   public String getReportname() {
	return reportname;
}
   public void setReportname(String reportname) {
	this.reportname = reportname;
}

   /**
    * 设置disp_cond的值
    * @param disp_condStr String
    */
   public void setDisp_cond(String disp_condStr) {
          this.disp_cond = disp_condStr;
        }

   /**
    * 获取disp_cond的值
    * @return String
    */
   public String getDisp_cond() {
          return disp_cond;
        }

   /**
    * 设置colsum的值
    * @param colsumStr String
    */
   public void setColsum(String colsumStr) {
          this.colsum = colsumStr;
        }

   /**
    * 获取colsum的值
    * @return String
    */
   public String getColsum() {
          return colsum;
        }

   /**
    * 设置rowsum的值
    * @param rowsumStr String
    */
   public void setRowsum(String rowsumStr) {
          this.rowsum = rowsumStr;
        }

   /**
    * 获取rowsum的值
    * @return String
    */
   public String getRowsum() {
          return rowsum;
        }

   /**
    * 设置tplakey的值
    * @param tplakeyStr String
    */
   public void setTplakey(String tplakeyStr) {
          this.tplakey = tplakeyStr;
        }

   /**
    * 获取tplakey的值
    * @return String
    */
   public String getTplakey() {
          return tplakey;
        }

   /**
    * 设置row_cond的值
    * @param row_condStr String
    */
   public void setRow_cond(String row_condStr) {
          this.row_cond = row_condStr;
        }

   /**
    * 获取row_cond的值
    * @return String
    */
   public String getRow_cond() {
          return row_cond;
        }

   public String[] getSelecttkeys() {
	       return selecttkeys;
   }

   public void setSelecttkeys(String[] selecttkeys) {
           this.selecttkeys = selecttkeys;

   }



/**
  * 重置方法
  * @param mapping ActionMapping
  * @param request HttpServletRequest
  */
 public void reset(ActionMapping mapping, HttpServletRequest request){

 }

 /**
  * 数据校验
  * @param mapping ActionMapping
  * @param request HttpServletRequest
  * @return ActionErrors
  */
 public ActionErrors validate(ActionMapping mapping, HttpServletRequest request){
   // A null result counts as no errors in Struts, so every submission reaches the action without
   // checks.
   ActionErrors errors = null;
   return errors;
 }

}
