/*
 * Starts the web application once in an embedded Jetty and gives the tests two ways in: Client
 * sends HTTP requests with a session cookie, and sql and queryValue reach the in-memory HSQLDB
 * database directly. baseUrl() is the one place that starts the server, and sql, queryValue and
 * every Client request call it first. Whichever of them runs first therefore starts the
 * application before anything is read or written.
 */
package com.privevel.avp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The web application as the tests use it: started once per JVM in an embedded Jetty on a free
 * loopback port, reached over HTTP by clients that each keep their own session.
 */
public class WebTestSupport {

	/**
	 * Null until the server has started. It is set only after a successful start, so a failed
	 * start is tried again on the next call.
	 */
	private static String baseUrl;

	/**
	 * synchronized, so that several first calls at once start only one server.
	 */
	public static synchronized String baseUrl() throws Exception {
		if (baseUrl == null) {
			Server server = new Server();
			ServerConnector connector = new ServerConnector(server);
			connector.setHost("127.0.0.1");
			// Port 0 lets the system pick a free port; the port actually bound is read after
			// start.
			connector.setPort(0);
			server.addConnector(connector);
			WebAppContext context = new WebAppContext("src/main/webapp", "/");
			// Classes on the test class path are used before those of the web application.
			context.setParentLoaderPriority(true);
			// Only struts-taglib jars on the container class path are scanned, for their tag
			// libraries.
			context.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/struts-taglib-[^/]*\\.jar$");
			File tmp = new File("target/jetty-test");
			tmp.mkdirs();
			context.setTempDirectory(tmp);
			// JSP support: Jasper runs as a container initializer, and the starter bean runs it
			// when the context starts.
			context.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
			context.setAttribute("org.eclipse.jetty.containerInitializers",
					Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
			context.addBean(new ServletContainerInitializersStarter(context), true);
			server.setHandler(context);
			server.start();
			// A web application that fails to start would otherwise leave Jetty answering with
			// errors, so the cause is thrown here instead.
			if (context.getUnavailableException() != null) {
				throw new IllegalStateException(context.getUnavailableException());
			}
			baseUrl = "http://127.0.0.1:" + connector.getLocalPort();
		}
		return baseUrl;
	}

	/** runs SQL on the application's database */
	public static void sql(String... statements) throws Exception {
		// Starting the application first means it has already opened the same in-memory database
		// before any SQL runs here.
		baseUrl();
		// This is the same in-memory database name the application uses, so within one JVM both
		// see the same data. Statements run in order under JDBC's default autocommit, and the
		// first failure stops the rest.
		Connection conn = DriverManager.getConnection("jdbc:hsqldb:mem:avp;sql.syntax_ora=true;sql.avg_scale=10", "SA", "");
		try {
			Statement st = conn.createStatement();
			for (String s : statements) {
				st.execute(s);
			}
		} finally {
			conn.close();
		}
	}

	/** the first column of the first row of a query, or null */
	public static String queryValue(String query) throws Exception {
		baseUrl();
		Connection conn = DriverManager.getConnection("jdbc:hsqldb:mem:avp;sql.syntax_ora=true;sql.avg_scale=10", "SA", "");
		try {
			ResultSet rs = conn.createStatement().executeQuery(query);
			// Null both when there is no row and when the value is SQL NULL.
			return rs.next() ? rs.getString(1) : null;
		} finally {
			conn.close();
		}
	}

	/** a browser: one session, kept by its cookie */
	public static class Client {
		/**
		 * Only the name=value part of the last cookie the server set; it is sent with every later
		 * request.
		 */
		private String cookie;
		public int status;
		public String location;

		public String get(String path) throws Exception {
			return send("GET", path, null, null);
		}

		/** posts name/value pairs, given one after the other */
		public String post(String path, String... nameValues) throws Exception {
			StringBuilder body = new StringBuilder();
			// Names and values alternate; a trailing name without a value is dropped.
			for (int i = 0; i + 1 < nameValues.length; i += 2) {
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(nameValues[i], "UTF-8")).append('=').append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
			}
			return send("POST", path, body.toString().getBytes("UTF-8"), "application/x-www-form-urlencoded; charset=UTF-8");
		}

		/** posts a file in the multipart field of the given name, as a form with a file input does */
		public String upload(String path, String field, String fileName, byte[] data) throws Exception {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// A body with one part, framed by the boundary that the content type names.
			body.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + field + "\"; filename=\"" + fileName
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			body.write(data);
			body.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			return send("POST", path, body.toByteArray(), "multipart/form-data; boundary=" + BOUNDARY);
		}

		private static final String BOUNDARY = "----avp-test-boundary";

		private String send(String method, String path, byte[] body, String contentType) throws Exception {
			HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
			// Redirects are not followed, so tests can read status and location themselves.
			conn.setInstanceFollowRedirects(false);
			conn.setRequestMethod(method);
			if (cookie != null) {
				conn.setRequestProperty("Cookie", cookie);
			}
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", contentType);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			status = conn.getResponseCode();
			location = conn.getHeaderField("Location");
			String setCookie = conn.getHeaderField("Set-Cookie");
			if (setCookie != null) {
				// Attributes after the first semicolon are dropped, and a new cookie replaces the
				// old one.
				cookie = setCookie.split(";")[0];
			}
			// For status 400 and above the body comes from the error stream, so error pages are
			// returned as text instead of throwing.
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) {
					data.write(buf, 0, n);
				}
				in.close();
			}
			return new String(data.toByteArray(), "UTF-8");
		}
	}
}
