package com.privevel.common.db.common;

import java.util.ArrayList;

/**
 * Masks, in place, the values of the result rows (maps keyed by column code) whose column
 * (an IMetaColumn of disList) asks for desensitization above the user's secret level.
 */
public interface IDesensitize {

	void desensitize(String userSecretLevel, ArrayList disList, ArrayList rsltList);
}
