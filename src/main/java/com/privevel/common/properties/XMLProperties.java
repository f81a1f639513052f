package com.privevel.common.properties;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings read from an XML properties file on the class path
 * (java.util.Properties XML format, keys such as "data.dir_temp").
 */
public class XMLProperties {

	private final Properties properties = new Properties();

	public XMLProperties(String resource) throws IOException {
		InputStream in = XMLProperties.class.getClassLoader().getResourceAsStream(resource);
		if (in == null) {
			throw new IOException("settings file not found on the class path: " + resource);
		}
		try {
			properties.loadFromXML(in);
		} finally {
			in.close();
		}
	}

	/** the value of the key, or null */
	public String getProperty(String key) {
		return properties.getProperty(key);
	}
}
