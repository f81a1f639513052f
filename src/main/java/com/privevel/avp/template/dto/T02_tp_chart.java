/*
 * Holds the display settings for one chart attached to a template: title, size, axis labels and
 * value sources, data range, grouping and chart type. Every field is a string defaulting to empty,
 * read and written through plain accessors with no checks. The template link is the tplakey field,
 * and charType_disp carries a display name for charType that is set on its own.
 */
package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;

/**
 *  报表图形显示
 */
public class T02_tp_chart extends BaseDTO{
    
	private String chartkey = "";   //主键自动生成
	private String data_end = "";   //数据截止
	private String yaxislabel = "";   //Y轴标签名称
	private String xaxislabel = "";   //X轴坐标
	private String dataField = "";   //图形数据绑定项
	private String disp_cond = "";   //显示数据的条件
	private String tplakey = "";   //模板主键
	/**
	 * Stored as free text; no check here limits it to the chart types listed in the comment.
	 */
	private String charType = "";   //图形类型 line-linechart pie-pieChart column-ColumnChart area-AreaChart bar-Bar chart;
	private String data_begin = "";   //数据源
	private String title = "";   //图形标题
	/**
	 * Height and width are text rather than numbers, so their unit and format are whatever the
	 * caller stores, and no range is enforced.
	 */
	private String height = "";   //图形高度
	private String syaxislabel = "";   //Y轴坐标
	private String sy_cond = "";   //Y轴取值
	private String width = "";   //图形宽度
	private String row_cond = "";   //列分组
	
	
	/**
	 * Changes only through setCharType_disp; setting charType does not refresh it.
	 */
	private String charType_disp = "";   //显示名称

	/* Field Setters and Getters */
    /**
     * 设图形数据ID
     */ 
    
    public void setChartkey(String chartkeyStr) {
        this.chartkey = chartkeyStr;
    }
    /**
     * 获取图形数据ID
     */
    public String getChartkey() {
        return this.chartkey;
    }
    
    /**
     * 设置数据截止
     */ 
    
    public void setData_end(String data_endStr) {
        this.data_end = data_endStr;
    }
    /**
     * 获取数据截止
     */
    public String getData_end() {
        return this.data_end;
    }
    
    /**
     * 设置Y轴标签名称
     */ 
    
    public void setYaxislabel(String yaxislabelStr) {
        // yaxislabel and syaxislabel are two separate fields even though their setters carry the
        // same description; each has its own accessors and storage.
        this.yaxislabel = yaxislabelStr;
    }
    /**
     * 获取Y轴标签名称
     */
    public String getYaxislabel() {
        return this.yaxislabel;
    }
    
    /**
     * 设置X轴取值
     */ 
    
    public void setXaxislabel(String xaxislabelStr) {
        this.xaxislabel = xaxislabelStr;
    }
    /**
     * 获取X轴取值
     */
    public String getXaxislabel() {
        return this.xaxislabel;
    }
    
    /**
     * 设置图形数据项
     */ 
    
    public void setDataField(String dataFieldStr) {
        this.dataField = dataFieldStr;
    }
    /**
     * 获取图形数据项
     */
    public String getDataField() {
        return this.dataField;
    }
    
    /**
     * 设置显示数据的条件
     */ 
    
    public void setDisp_cond(String disp_condStr) {
        this.disp_cond = disp_condStr;
    }
    /**
     * 获取显示数据的条件
     */
    public String getDisp_cond() {
        return this.disp_cond;
    }
    
    /**
     * 设置模板主键
     */
    public void setTplakey(String tplakeyStr) {
        this.tplakey = tplakeyStr;
    }
    /**
     * 获取模板主键
     */
    public String getTplakey() {
        return this.tplakey;
    }

    /**
     * 设置图表显示方式
     */
    public void setCharType(String charTypeStr) {
        this.charType = charTypeStr;
    }
    /**
     * 获取图表显示方式
     */
    public String getCharType() {
        return this.charType;
    }
    
    /**
     * 设置X取值
     */
    public void setData_begin(String data_beginStr) {
        // Paired with data_end as the start and end of the data, both plain strings with no
        // ordering check between them.
        this.data_begin = data_beginStr;
    }
    /**
     * 获取X取值
     */
    public String getData_begin() {
        return this.data_begin;
    }

    /**
     * 设置图表标题
     */
    public void setTitle(String titleStr) {
        this.title = titleStr;
    }
    /**
     * 获取图表标题
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * 设置图表高度
     */
    public void setHeight(String heightStr) {
        this.height = heightStr;
    }
    /**
     * 获取图表高度
     */
    public String getHeight() {
        return this.height;
    }

    /**
     * 设置Y轴标签名称
     */
    public void setSyaxislabel(String syaxislabelStr) {
        this.syaxislabel = syaxislabelStr;
    }
    /**
     * 获取Y轴标签名称
     */
    public String getSyaxislabel() {
        return this.syaxislabel;
    }

    /**
     * 设置Y轴取值
     */
    public void setSy_cond(String sy_condStr) {
        this.sy_cond = sy_condStr;
    }
    /**
     * 获取Y轴取值
     */
    public String getSy_cond() {
        return this.sy_cond;
    }

    /**
     * 设置图表宽度
     */
    public void setWidth(String widthStr) {
        this.width = widthStr;
    }
    /**
     * 获取图表宽度
     */
    public String getWidth() {
        return this.width;
    }

    /**
     * 设置列分组
     */
    public void setRow_cond(String row_condStr) {
        this.row_cond = row_condStr;
    }
    /**
     * 获取列分组
     */
    public String getRow_cond() {
        return this.row_cond;
    }

	/**
	 * @return the charType_disp
	 */
	public String getCharType_disp() {
		return charType_disp;
	}

	/**
	 * @param charTypeDisp the charType_disp to set
	 */
	public void setCharType_disp(String charTypeDisp) {
		// The parameter name differs from the field, so no this qualifier is needed.
		charType_disp = charTypeDisp;
	}
    
}
