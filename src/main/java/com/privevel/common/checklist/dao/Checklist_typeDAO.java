/*
 * Looks up one audit target by its target key and one checklist type by its list type, each
 * through the iBatis statement of the same name; the target carries a listype, which is the kind
 * of key the second lookup takes.
 */
package com.privevel.common.checklist.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.common.base.BaseDAO;
import com.privevel.common.checklist.dto.Checklist_type;
import com.privevel.common.checklist.dto.Trp_target;

import java.sql.SQLException;

/**
 * Data access for the audit targets and checklist types. An unknown key yields an empty object,
 * never null.
 */
public class Checklist_typeDAO extends BaseDAO {

	public Trp_target getAudit_objectiveDisp(SqlMapClient sqlMap, String targetkey) throws SQLException {
		Trp_target trp_target = (Trp_target) sqlMap.queryForObject("getAudit_objectiveDisp", targetkey);
		// A miss gives a Trp_target whose fields are empty strings, so a caller can read
		// getListype without a null check.
		if (trp_target == null) {
			trp_target = new Trp_target();
		}
		return trp_target;
	}

	public Checklist_type getChecklist_typeDisp(SqlMapClient sqlMap, String listype) throws SQLException {
		Checklist_type checklist_type = (Checklist_type) sqlMap.queryForObject("getChecklist_typeDisp", listype);
		if (checklist_type == null) {
			checklist_type = new Checklist_type();
		}
		return checklist_type;
	}
}
