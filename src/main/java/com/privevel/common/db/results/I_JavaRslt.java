package com.privevel.common.db.results;

import com.privevel.common.db.common.DbException;
import com.privevel.common.db.common.ExampleBean;
import com.privevel.common.db.common.GroupCondBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A result made by Java code instead of SQL (template query type "2"; the bean is named by the
 * template's SQL text). Same rows and arguments as I_DatabaseQuery, without the SQL list.
 */
public interface I_JavaRslt {

	ArrayList queryList(HashMap map, String currPage, String pageSize) throws DbException;

	ArrayList querySortList(HashMap map, String[] sortCond, String currPage, String pageSize) throws DbException;

	ArrayList querySortList(HashMap map, String[] sortCond, int beginRecNum, int endRecNum) throws DbException;

	ArrayList querySampList(HashMap map, String[] sortCond, ExampleBean eb) throws DbException;

	ArrayList querySortList(HashMap map, GroupCondBean gcb) throws DbException;
}
