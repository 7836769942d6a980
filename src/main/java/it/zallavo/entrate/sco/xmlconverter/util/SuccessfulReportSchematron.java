/*
 * Serializable holder for one successful report from a Schematron SVRL report, with its location
 * attribute and report text, filled by ScoSchematronValidator.
 */
package it.zallavo.entrate.sco.xmlconverter.util;

import java.io.Serializable;

public class SuccessfulReportSchematron implements Serializable{
	
	public SuccessfulReportSchematron() {
		super();
	}
	private static final long serialVersionUID = 1L;
	private String location;
	/**
	 * Null when the last child element of the successful-report has no child node.
	 */
	private String report_value;
	
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public String getReport_value() {
		return report_value;
	}
	public void setReport_value(String report_value) {
		this.report_value = report_value;
	}
	

}
