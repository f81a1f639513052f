package com.privevel.common.db.results;

import com.privevel.common.db.common.GroupCondBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns raw result rows (maps by column alias) into display rows by the display columns of a
 * template (disList): code translation, formats, jump links; and builds the titles, columns and
 * alignments of a grouped statistic.
 */
public interface I_DataChange {

	/** rows as lists, the select or row-number column first */
	ArrayList getDispListOfList(ArrayList disList, ArrayList rsltList);

	ArrayList getDispListOfList(ArrayList disList, ArrayList rsltList, HashMap jumpMap, HashMap jumpCondMap);

	/** rows as maps by display column key */
	ArrayList getDispListOfMap(ArrayList disList, ArrayList rsltList);

	ArrayList getDispListOfMap(ArrayList disList, ArrayList rsltList, HashMap jumpMap, HashMap jumpCondMap);

	/** rows as lists of the columns in showlist only */
	ArrayList getDispListOfFieldList(ArrayList disList, ArrayList rsltList, List showlist);

	ArrayList getDispListOfFieldList(ArrayList disList, ArrayList rsltList, HashMap jumpMap, HashMap jumpCondMap, List showlist);

	ArrayList getStatTitleList(GroupCondBean gcb);

	ArrayList getStatDispList(GroupCondBean gcb);

	ArrayList getStatAlignList(GroupCondBean gcb);
}
