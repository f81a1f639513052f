package com.privevel.common.db.common;

import javax.servlet.ServletContext;

import org.springframework.web.context.ServletContextAware;

/**
 * Environment values of the web application (bean "evBean"). ROOT_PATH is the context path
 * ("" at the server root, else e.g. "/avp-web"), prepended to the URLs the pages are built with.
 */
public class EnvirVar implements ServletContextAware {

	private String rootPath = "";

	public void setServletContext(ServletContext servletContext) {
		rootPath = servletContext.getContextPath();
	}

	public String getROOT_PATH() {
		return rootPath;
	}
}
