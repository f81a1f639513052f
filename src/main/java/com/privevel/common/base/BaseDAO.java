package com.privevel.common.base;

import com.privevel.common.jcs.CatchManager;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Base of every DAO: the dictionary cache and the conversion of code columns to their labels.
 */
public class BaseDAO {

	protected CatchManager cm;

	public void setCm(CatchManager cm) {
		this.cm = cm;
	}

	/**
	 * Converts code properties of each row in place. Each entry of convertConfig is
	 * "codeProperty#displayProperty#dictionary", e.g. "creator#creator_disp#t00_user".
	 */
	public void dictConvert(List list, String[] convertConfig) {
		if (list == null || convertConfig == null) {
			return;
		}
		for (int i = 0; i < convertConfig.length; i++) {
			String[] conf = convertConfig[i].split("#");
			Map dict = cm.getMapFromCache(conf[2]);
			Iterator iter = list.iterator();
			while (iter.hasNext()) {
				Object row = iter.next();
				try {
					Object code = PropertyUtils.getProperty(row, conf[0]);
					Object label = code == null ? null : dict.get(String.valueOf(code));
					PropertyUtils.setProperty(row, conf[1], label == null ? "" : label);
				} catch (Exception e) {
					throw new IllegalArgumentException("dictConvert " + convertConfig[i] + ": " + e.getMessage(), e);
				}
			}
		}
	}
}
