package com.privevel.impfile.avp.dto;

import com.privevel.common.base.BaseDTO;

/**
 * Base of the template's query SQL (com.privevel.avp.template.dto.T02_tp_exec_qry).
 */
public class T02_tp_exec_qry extends BaseDTO {

	private static final long serialVersionUID = 1L;
}
