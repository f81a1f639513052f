package com.privevel.common.base;

import java.io.Serializable;

/**
 * Base of every DTO: carries the search state of a paged list.
 */
public class BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/** "1" = a new search (the caller saves it), "0" = a page turn of a saved search */
	private String newsearchflag = "1";

	/** current page, 1-based */
	private int intPage = 1;

	public String getNewsearchflag() {
		return newsearchflag;
	}

	public void setNewsearchflag(String newsearchflag) {
		this.newsearchflag = newsearchflag;
	}

	public int getIntPage() {
		return intPage;
	}

	public void setIntPage(int intPage) {
		this.intPage = intPage;
	}
}
