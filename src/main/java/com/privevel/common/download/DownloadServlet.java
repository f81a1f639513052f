package com.privevel.common.download;

import com.privevel.common.properties.XMLProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * /download?tempname=&lt;file&gt;: sends a file written to the temporary folder of the settings
 * (data.dir_temp within data.dir_root), e.g. an export, as an attachment. The file is named within
 * that folder, or by the path its writer built (data.dir_root/data.dir_temp/...); a file outside the
 * folder is not sent.
 */
public class DownloadServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String tempname = request.getParameter("tempname");
		if (tempname == null || tempname.length() == 0) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST, "tempname");
			return;
		}
		XMLProperties sysConfig = (XMLProperties) WebApplicationContextUtils.getRequiredWebApplicationContext(getServletContext()).getBean("sysConfig");
		String dir = new File(sysConfig.getProperty("data.dir_root"), sysConfig.getProperty("data.dir_temp")).getCanonicalPath() + File.separator;
		File file = new File(tempname);
		if (!file.getCanonicalPath().startsWith(dir)) {
			file = new File(dir, tempname);
		}
		if (!file.getCanonicalPath().startsWith(dir) || !file.isFile()) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND, tempname);
			return;
		}
		response.setContentType("application/octet-stream");
		response.setHeader("Content-Disposition", "attachment; filename=\"" + URLEncoder.encode(file.getName(), "UTF-8") + "\"");
		response.setContentLength((int) file.length());
		InputStream in = new FileInputStream(file);
		try {
			OutputStream out = response.getOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
		}
	}
}
