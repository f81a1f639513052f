package com.privevel.common;

import com.privevel.common.properties.XMLProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import freemarker.template.Configuration;

/**
 * Writes files from templates (bean "template"). The templates are FreeMarker files in the
 * class path folder templates/; the files are written to the temporary folder of the settings
 * (data.dir_temp within data.dir_root), from where /download?tempname= sends them.
 */
public class Template {

	private final Configuration configuration = new Configuration(Configuration.VERSION_2_3_34);

	private XMLProperties sysConfig;

	public Template() {
		configuration.setClassForTemplateLoading(Template.class, "/templates");
		configuration.setDefaultEncoding("UTF-8");
	}

	public void setSysConfig(XMLProperties sysConfig) {
		this.sysConfig = sysConfig;
	}

	/**
	 * Renders the template with the list of beans (the model "beanList") into the file of the
	 * given name in the temporary folder, and returns that name.
	 */
	public String makeFileByTemplate(String templateFile, ArrayList beanList, String fileName) throws Exception {
		File dir = new File(sysConfig.getProperty("data.dir_root"), sysConfig.getProperty("data.dir_temp"));
		dir.mkdirs();
		Map model = new HashMap();
		model.put("beanList", beanList);
		Writer out = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName)), "UTF-8");
		try {
			configuration.getTemplate(templateFile).process(model, out);
		} finally {
			out.close();
		}
		return fileName;
	}
}
