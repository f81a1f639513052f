/*
 * Holds one T02_tp_bas_inf record and thirteen raw collections: ten ArrayList fields and three
 * HashMap fields. Every field starts null and gets a value only through its setter. Every getter
 * returns the same object its setter stored, so changes a caller makes to a list after setting it
 * show through the getter. The only logic is two scans over disList that look for the first row
 * whose display type is "2" or "3". existSelectColumn answers whether such a row exists, and
 * getSelectColumn returns that row.
 */
package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.lang.StringUtils;

/**
 * The collections are raw types, so nothing here checks what a caller puts in them. The two
 * disList scans cast every element to T02_tp_disp_rst, and any other element type makes them throw
 * ClassCastException.
 */
public class AvpTplaDto extends BaseDTO{
	private T02_tp_bas_inf t02_tp_bas_inf=null;
	private ArrayList condList=null;
	private ArrayList qryList=null;
	private ArrayList disList=null;
	private HashMap    jumpMap=null;
	private HashMap    jumpCondMap=null;
	private ArrayList  alignList=null;
	private ArrayList titleList=null;
	private HashMap selColMap = null;
	private ArrayList cusActionList=null;
	private ArrayList showList=null;
	private ArrayList chartList = null;
	private ArrayList reportList = null;
	private ArrayList statList = null;

	public ArrayList getTitleList() {
		return titleList;
	}
	public void setTitleList(ArrayList titleList) {
		this.titleList = titleList;
	}
	public ArrayList getAlignList() {
		return alignList;
	}
	public void setAlignList(ArrayList alignList) {
		this.alignList = alignList;
	}
	public HashMap getJumpCondMap() {
		return jumpCondMap;
	}
	public void setJumpCondMap(HashMap jumpCondMap) {
		this.jumpCondMap = jumpCondMap;
	}
	public HashMap getJumpMap() {
		return jumpMap;
	}
	public void setJumpMap(HashMap jumpMap) {
		this.jumpMap = jumpMap;
	}
	public ArrayList getDisList() {
		return disList;
	}
	
	// a select column is one whose display type is "2" or "3"
	public boolean existSelectColumn(){
		if (disList == null || disList.isEmpty())return false;
		for (Iterator iter = disList.iterator(); iter.hasNext();) {
			T02_tp_disp_rst bean = (T02_tp_disp_rst) iter.next();
			// Rows with a null or empty display type are skipped before the equals tests on the
			// next line.
			if (bean.getDisptype() == null || StringUtils.isEmpty(bean.getDisptype()))continue;
			if (bean.getDisptype().equals("2") || bean.getDisptype().equals("3"))return true;
			}
		return false;
	
	}
	
	/**
	 * Returns the first matching row in list order, or null when disList is null, empty or has no
	 * match. For display types "1", "2", "3" it returns the second row and never looks at the
	 * third. Callers must check for null or call existSelectColumn first.
	 */
	public T02_tp_disp_rst getSelectColumn(){
		if (disList == null || disList.isEmpty())return null;
		for (Iterator iter = disList.iterator(); iter.hasNext();) {
			T02_tp_disp_rst bean = (T02_tp_disp_rst) iter.next();
			if (bean.getDisptype() == null || StringUtils.isEmpty(bean.getDisptype()))continue;
			if (bean.getDisptype().equals("2") || bean.getDisptype().equals("3"))return bean;
			}
		return null;
	}
	
	public void setDisList(ArrayList disList) {
		this.disList = disList;
	}
	public ArrayList getCondList() {
		return condList;
	}
	public void setCondList(ArrayList condList) {
		this.condList = condList;
	}
	public ArrayList getQryList() {
		return qryList;
	}
	public void setQryList(ArrayList qryList) {
		this.qryList = qryList;
	}
	public T02_tp_bas_inf getT02_tp_bas_inf() {
		return t02_tp_bas_inf;
	}
	public void setT02_tp_bas_inf(T02_tp_bas_inf t02_tp_bas_inf) {
		this.t02_tp_bas_inf = t02_tp_bas_inf;
	}
	public HashMap getSelColMap() {
		return selColMap;
	}
	public void setSelColMap(HashMap selColMap) {
		this.selColMap = selColMap;
	}
	public ArrayList getCusActionList() {
		return cusActionList;
	}
	public void setCusActionList(ArrayList cusActionList) {
		this.cusActionList = cusActionList;
	}
	public ArrayList getShowList() {
		return showList;
	}
	public void setShowList(ArrayList showList) {
		this.showList = showList;
	}
	public ArrayList getChartList() {
		return chartList;
	}
	public void setChartList(ArrayList chartList) {
		this.chartList = chartList;
	}
	public ArrayList getReportList() {
		return reportList;
	}
	public void setReportList(ArrayList reportList) {
		this.reportList = reportList;
	}
	public ArrayList getStatList() {
		return statList;
	}
	public void setStatList(ArrayList statList) {
		this.statList = statList;
	}
	
}
