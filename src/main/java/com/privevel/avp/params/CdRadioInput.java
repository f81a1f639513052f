/*
 * Renders a code parameter as a group of radio buttons and reads the chosen code back. Options
 * come from the map that cm.getMapFromCache returns for the target code: keys become radio values,
 * values become labels, and the key equal to the stored value is pre-checked.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.Avp_in_parm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class CdRadioInput extends DefaultInput {
	
	private String inputName = "parm_310";

	public ArrayList getInputHtml(HttpServletRequest request, Avp_in_parm avp_in_parm, HashMap inputVoMap) {
		ArrayList inputList = new ArrayList();
		StringBuffer sb = new StringBuffer(128);
		String name = avp_in_parm.getSysinparmcd();
		String value = this.getStringValFromMap(inputVoMap, name);

		HashMap cdMap = cm.getMapFromCache(avp_in_parm.getTargetcde());
		// Tracks whether the style attributes have been written, so only the first radio button
		// receives them.
		boolean isChk = false;
		sb.append(this.getLabelHtml(avp_in_parm));
		sb.append("<td align='left' nowrap='nowrap'>");

		Iterator iter = cdMap.keySet().iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
		
			sb.append(" <input type='radio' name='").append(name).append("'");
			sb.append(" value='").append(key).append("'");
			// Exact string match; with no match or a null stored value, no button is checked.
			if (key.equals(value)) {
				sb.append(" checked ");
			}
			if (!isChk) {
				isChk = true;
				sb.append(this.getInputStyle(avp_in_parm));
			}
			sb.append(" >");
			sb.append((String) cdMap.get(key)).append("&nbsp;");
		}

		sb.append(" </td>");
		inputList.add(sb.toString());
		return inputList;
	}

	/**
	 * @return the inputName
	 */
	public String getInputName() {
		return inputName;
	}

	public HashMap getInputVal(HttpServletRequest request, String parmCd, String dataType) {
		HashMap voMap = new HashMap();
		
		// Only the parameter code is stored; unlike the lookup inputs, no _disp entry is produced.
		String value = this.getValFromReq(request, parmCd, dataType);

		voMap.put(parmCd, value);
		return voMap; 
	}

}
