/*
 * Checked exception for report validation and computation failures. The no-argument constructor
 * supplies a default message, and the others pass the message or cause to Exception.
 */
package com.privevel.avp.report.exception;

public class ReportComputException extends Exception {

	private static final long serialVersionUID = 2835348781289418943L;
	public static final String DEFAULT_REPORTCOMPUTEXCEPTION_MESSAGE = "报表计算出现异常！";

	public ReportComputException(){
		super(DEFAULT_REPORTCOMPUTEXCEPTION_MESSAGE);
	}
	
	public ReportComputException(String message,Throwable cause){
		super(message, cause);
	}
	
	public ReportComputException(String message){
		super(message);
	}
	
	public ReportComputException(Throwable cause){
		super(cause);
	}

}
