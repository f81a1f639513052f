package com.privevel.common.attachment.controller;

import org.apache.struts.action.ActionForm;
import org.apache.struts.upload.FormFile;

/**
 * Upload form: the file posted in the multipart field "filename".
 */
public class T01_attachmentActionForm extends ActionForm {

	private FormFile filename = null;

	public FormFile getFilename() {
		return filename;
	}

	public void setFilename(FormFile filename) {
		this.filename = filename;
	}
}
