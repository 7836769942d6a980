/*
 * Serializable holder for one failed assertion from a Schematron SVRL report, with its location
 * attribute and message text, filled by ScoSchematronValidator.
 */
package it.zallavo.entrate.sco.xmlconverter.util;

import java.io.Serializable;

public class FailedAssertSchematron implements Serializable{

	
	public FailedAssertSchematron() {
		super();
	}
	private static final long serialVersionUID = 1L;
	private String location;
	/**
	 * Null when the last child element of the failed-assert has no child node.
	 */
	private String assert_value;

	
	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getAssert_value() {
		return assert_value;
	}

	public void setAssert_value(String assert_value) {
		this.assert_value = assert_value;
	}

	
}
