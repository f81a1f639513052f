/*
 * Struts form bean carrying one table relation's fields plus two multi-select arrays for the
 * relation action. Text fields start as "", so a field never bound from the request reads as empty
 * rather than null, while the arrays start as null. selectedTablekey drives the add handler's loop
 * and selectedTabrealkey drives the delete handler's loop. validate always returns null, so no
 * form errors stop a request before the action runs.
 */
package com.privevel.avp.template.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class T02_tp_tab_relActionForm extends ActionForm{
	/**
	 * Default "" lets callers compare these fields with equals without a null check unless a
	 * setter is given null.
	 */
	private String tabenalias = "";

    private String catecd = "";
    
    private String catecd_disp = "";

    private String tabrealkey  = "";

    private String tabcnalias = "";

    private String tabcnname = "";

    private String tabkey  = "";

    private String des = "";

    private String tabenname = "";

    private String tplakey = "";
    
    private String outcolkey = "";
	
	private String dispcolkey = "";
    
    private String colkey = "";
    
    /**
     * The delete handler removes one relation, with its column rows, for each entry.
     */
    private String[] selectedTabrealkey = null;//选中的所有列项tabrealkey
    /**
     * The add handler creates one new relation per entry, treating each entry as a tabkey.
     */
    private String[] selectedTablekey = null;
    
    
    
    
    public String[] getSelectedTablekey() {
		return selectedTablekey;
	}


	public void setSelectedTablekey(String[] selectedTablekey) {
		this.selectedTablekey = selectedTablekey;
	}


	public void  setTabenalias(String  tabenaliasStr){
        tabenalias = tabenaliasStr;
    }

    public String getTabenalias(){
        return tabenalias;
    }

    public void  setCatecd(String  catecdStr){
        catecd = catecdStr;
    }

    public String getCatecd(){
        return catecd;
    }

    public String getTabrealkey() {
        return tabrealkey;
    }


    public void setTabrealkey(String tabrealkey) {
        this.tabrealkey = tabrealkey;
    }

    public void  setTabcnalias(String  tabcnaliasStr){
        tabcnalias = tabcnaliasStr;
    }

    public String getTabcnalias(){
        return tabcnalias;
    }

    public void  setTabcnname(String  tabcnnameStr){
        tabcnname = tabcnnameStr;
    }

    public String getTabcnname(){
        return tabcnname;
    }

    public String getTabkey() {
        return tabkey;
    }


    public void setTabkey(String tabkey) {
        this.tabkey = tabkey;
    }

    public void  setDes(String  desStr){
        des = desStr;
    }

    public String getDes(){
        return des;
    }

    public void  setTabenname(String  tabennameStr){
        tabenname = tabennameStr;
    }

    public String getTabenname(){
        return tabenname;
    }

    public void  setTplakey(String  tplakeyStr){
        tplakey = tplakeyStr;
    }

    public String getTplakey(){
        return tplakey;
    }

	/**
	 * Returning null means no errors are reported here, so any checks on the fields happen in the
	 * action or the DAOs.
	 */
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
	        return null;
	 
	  }

	/**
	 * The selection arrays are cleared before population, so a form kept across requests does not
	 * keep an earlier selection when none is submitted.
	 */
	public void reset(ActionMapping actionMapping,HttpServletRequest httpServletRequest) {
		selectedTabrealkey = null;
		selectedTablekey = null;
	}
    
	public String getDispcolkey() {
		return dispcolkey;
	}


	public void setDispcolkey(String dispcolkey) {
		this.dispcolkey = dispcolkey;
	}


	public String getOutcolkey() {
		return outcolkey;
	}


	public void setOutcolkey(String outcolkey) {
		this.outcolkey = outcolkey;
	}

	
	public String getColkey() {
		return colkey;
	}


	public void setColkey(String colkey) {
		this.colkey = colkey;
	}


	public String[] getSelectedTabrealkey() {
		return selectedTabrealkey;
	}


	public void setSelectedTabrealkey(String[] selectedTabrealkey) {
		this.selectedTabrealkey = selectedTabrealkey;
	}
	
	
	public String getCatecd_disp() {
		return catecd_disp;
	}


	public void setCatecd_disp(String catecd_disp) {
		this.catecd_disp = catecd_disp;
	}
	

}
