package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;

/**
 * One presentation item of a template (a list, chart or report/statistic definition), as
 * returned by getTpManagerList.
 */
public class T02_tp_manager extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String tkey = "";   //展示项编号
	private String tname = "";   //展示项名称
	private String ttype = "";   //展示项类型 2-图表，1、3-列表类（报表、统计）

	public String getTkey() {
		return tkey;
	}

	public void setTkey(String tkey) {
		this.tkey = tkey;
	}

	public String getTname() {
		return tname;
	}

	public void setTname(String tname) {
		this.tname = tname;
	}

	public String getTtype() {
		return ttype;
	}

	public void setTtype(String ttype) {
		this.ttype = ttype;
	}
}
