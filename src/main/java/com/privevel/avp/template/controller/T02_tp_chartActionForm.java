/*
 * Holds the chart screen's fields as strings, each starting as "", plus the selecttkeys array,
 * which starts as null. T02_tp_chartAction copies between this bean and the T02_tp_chart VO with
 * PropertyUtils.copyProperties in both directions. That call only transfers properties present
 * under the same name on both sides, so a renamed getter or setter here silently drops that value.
 * The add and modify screens fill the bean for display, and the insert, update, delete and detail
 * handlers read it back.
 */
package com.privevel.avp.template.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class T02_tp_chartActionForm extends ActionForm {
	/**
	 * 图表主键
	 */
	private String chartkey = "";

	/**
	 * 结束日期
	 */
	private String data_end = "";

	/**
	 * yaxislabel(y轴标签)
	 */
	private String yaxislabel = "";

	/**
	 * xaxislabel(x轴标签)
	 */
	private String xaxislabel = "";

	/**
	 * 数据列（dataField）
	 */
	private String dataField = "";

	/**
	 * 备注（disp_cond）
	 */
	private String disp_cond = "";

	/**
	 * 模板供应商编号
	 */
	private String tplakey = "";

	/**
	 * 图表种类
	 */
	private String charType = "";

	/**
	 * 开始日期
	 */
	private String data_begin = "";

	/**
	 * 图表标题
	 */
	private String title = "";

	/**
	 * 图表高度
	 */
	private String height = "";

	/**
	 * syaxislabel
	 */
	private String syaxislabel = "";

	/**
	 *级联列（sy_cond） 
	 */
	private String sy_cond = "";

	/**
	 * 图表宽度
	 */
	private String width = "";

	/**
	 * 图例项（row_cond）
	 */
	private String row_cond = "";
	// ===== PRIMARY_KEYS start
	private String[] selecttkeys = null;
	
	private String charType_disp = "";

	// ====== PRIMARY_KEYS end
	/**
	 * setchartkey(图表主键)
	 */
	public void setChartkey(String chartkeyStr) {
		this.chartkey = chartkeyStr;
	}

	/**
	 * chartkey(图表主键)
	 */
	public String getChartkey() {
		return this.chartkey;
	}

	/**
	 * setData_end(结束日期)
	 */
	public void setData_end(String data_endStr) {
		this.data_end = data_endStr;
	}

	/**
	 * data_end(结束日期)
	 */
	public String getData_end() {
		return this.data_end;
	}

	/**
	 * setyaxislabel(y轴标签)
	 */
	public void setYaxislabel(String yaxislabelStr) {
		this.yaxislabel = yaxislabelStr;
	}

	/**
	 * yaxislabel(y轴标签)
	 */
	public String getYaxislabel() {
		return this.yaxislabel;
	}

	/**
	 * setxaxislabel(x轴标签)
	 */
	public void setXaxislabel(String xaxislabelStr) {
		this.xaxislabel = xaxislabelStr;
	}

	/**
	 * xaxislabel(x轴标签)
	 */
	public String getXaxislabel() {
		return this.xaxislabel;
	}

	/**
	 * setdataField(数据列)
	 */
	public void setDataField(String dataFieldStr) {
		this.dataField = dataFieldStr;
	}

	/**
	 * 数据列（dataField)
	 */
	public String getDataField() {
		return this.dataField;
	}

	/**
	 * set备注（disp_cond）
	 */
	public void setDisp_cond(String disp_condStr) {
		this.disp_cond = disp_condStr;
	}

	/**
	 * 备注（disp_cond）
	 */
	public String getDisp_cond() {
		return this.disp_cond;
	}

	/**
	 * set模板供应商编号
	 */
	public void setTplakey(String tplakeyStr) {
		this.tplakey = tplakeyStr;
	}

	/**
	 * 模板供应商编号（tplakey）
	 */
	public String getTplakey() {
		return this.tplakey;
	}

	/**
	 * set图表种类
	 */
	public void setCharType(String charTypeStr) {
		// The add screen sets this to "Area2D" as the default chart type.
		this.charType = charTypeStr;
	}

	/**
	 * 图表种类
	 */
	public String getCharType() {
		return this.charType;
	}

	/**
	 * setdata_begin(开始日期)
	 */
	public void setData_begin(String data_beginStr) {
		this.data_begin = data_beginStr;
	}

	/**
	 * data_begin(开始日期)
	 */
	public String getData_begin() {
		return this.data_begin;
	}

	/**
	 * set图表标题
	 */
	public void setTitle(String titleStr) {
		// On the add screen this receives the chart-type map's display name for the default type,
		// which is null when that key is absent from the map.
		this.title = titleStr;
	}

	/**
	 * title(图表标题)
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 * set图表高度
	 */
	public void setHeight(String heightStr) {
		// Height and width stay strings. The add screen presets "600" and "800", and nothing here
		// checks that they are numbers.
		this.height = heightStr;
	}

	/**
	 * 图表高度
	 */
	public String getHeight() {
		return this.height;
	}

	/**
	 * setsyaxislabel(syaxislabel)
	 */
	public void setSyaxislabel(String syaxislabelStr) {
		this.syaxislabel = syaxislabelStr;
	}

	/**
	 * syaxislabel(syaxislabel)
	 */
	public String getSyaxislabel() {
		return this.syaxislabel;
	}

	/**
	 * set级联列（sy_cond)
	 */
	public void setSy_cond(String sy_condStr) {
		this.sy_cond = sy_condStr;
	}

	/**
	 * 级联列（sy_cond)
	 */
	public String getSy_cond() {
		return this.sy_cond;
	}

	/**
	 * set图表宽度
	 */
	public void setWidth(String widthStr) {
		this.width = widthStr;
	}

	/**
	 * 图表宽度
	 */
	public String getWidth() {
		return this.width;
	}

	/**
	 * set图例项（row_cond）
	 */
	public void setRow_cond(String row_condStr) {
		this.row_cond = row_condStr;
	}

	/**
	 * 图例项（row_cond）
	 */
	public String getRow_cond() {
		return this.row_cond;
	}

	/**
	 * Returns the stored array itself. The modify screen reads only its first element, while
	 * delete walks all of it.
	 */
	public String[] getSelecttkeys() {
		return selecttkeys;
	}

	public void setSelecttkeys(String[] selecttkeys) {
		this.selecttkeys = selecttkeys;
	}

	/**
	 * Returning null tells Struts there are no errors, so every submission reaches the action
	 * unchecked.
	 */
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		return null;
	}

	/**
	 * Because this is empty, when Struts populates a reused instance it overwrites only the fields
	 * present in the request, and the rest keep their earlier values.
	 */
	public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
	}

	public String getCharType_disp() {
		return charType_disp;
	}

	public void setCharType_disp(String charTypeDisp) {
		charType_disp = charTypeDisp;
	}
}
