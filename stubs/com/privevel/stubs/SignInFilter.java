package com.privevel.stubs;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.bmp.platform.dto.T00_user;
import com.privevel.common.AuthBean;
import com.privevel.common.Authorization;
import com.privevel.common.properties.XMLProperties;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * STAND-IN for the platform's sign-in, which is not part of this code. It gives each new session
 * the AuthBean of the user that the setting signin.username names (a row of t00_user), with the
 * client's address, as the platform's sign-in would after a successful login.
 */
public class SignInFilter implements Filter {

	private SqlMapClient sqlMap;
	private String username;

	public void init(FilterConfig config) throws ServletException {
		ApplicationContext context = WebApplicationContextUtils.getRequiredWebApplicationContext(config.getServletContext());
		sqlMap = (SqlMapClient) context.getBean("sqlMapClient");
		username = ((XMLProperties) context.getBean("sysConfig")).getProperty("signin.username");
	}

	public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) req;
		HttpSession session = request.getSession();
		if (session.getAttribute("authBean") == null) {
			try {
				T00_user user = (T00_user) sqlMap.queryForObject("getT00_userDisp", username);
				if (user != null) {
					Authorization auth = new Authorization();
					auth.setT00_user(user);
					auth.setIpAddress(request.getRemoteAddr());
					AuthBean authBean = new AuthBean();
					authBean.setAuthToken(auth);
					session.setAttribute("authBean", authBean);
				}
			} catch (Exception e) {
				throw new ServletException("sign-in stand-in: " + e.getMessage(), e);
			}
		}
		chain.doFilter(req, res);
	}

	public void destroy() {
	}
}
