/*
 * Holds one row of t00_tool as plain properties, which the iBatis statements of T00_toolDAO read
 * and fill; the class has no logic of its own. A new instance starts with empty strings and zero
 * numbers, and getT00_toolDisp returns exactly such an instance when no row matches the toolkey.
 */
package com.privevel.bmp.platform.dto;

import com.privevel.common.base.BaseDTO;

/**
 * A menu entry of the platform (table t00_tool); a published template is one, under the entry of
 * its business type.
 */
public class T00_tool extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * This stays empty on the object that getT00_toolDisp returns for an unknown key, so callers
	 * can test it to see whether a row was found.
	 */
	private String toolkey = "";   //工具编号（模板编号）
	private String uptoolkey = "";   //上级工具编号（业务类型）
	private String toolname = "";   //工具名称
	private String url = "";   //链接
	private String imgurl = "";   //图标
	private int dispseq = 0;   //显示顺序
	/**
	 * modifyT00_toolFlag writes this value to switch the entry on or off.
	 */
	private String flag = "";   //1-有效 0-无效
	private int toollevel = 0;   //层级
	private String creator = "";   //创建人
	/**
	 * The creation time is kept as text, not as a date type.
	 */
	private String createdate = "";   //创建时间

	public String getToolkey() {
		return toolkey;
	}

	public void setToolkey(String toolkey) {
		this.toolkey = toolkey;
	}

	public String getUptoolkey() {
		return uptoolkey;
	}

	public void setUptoolkey(String uptoolkey) {
		this.uptoolkey = uptoolkey;
	}

	public String getToolname() {
		return toolname;
	}

	public void setToolname(String toolname) {
		this.toolname = toolname;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public int getDispseq() {
		return dispseq;
	}

	public void setDispseq(int dispseq) {
		this.dispseq = dispseq;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public int getToollevel() {
		return toollevel;
	}

	public void setToollevel(int toollevel) {
		this.toollevel = toollevel;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}
}
