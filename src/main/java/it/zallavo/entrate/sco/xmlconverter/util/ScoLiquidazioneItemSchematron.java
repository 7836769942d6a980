/*
 * Serializable result for one Schematron pattern in an SVRL report: the pattern's name, plus the
 * failed assertions and successful reports that followed its active-pattern element in the report.
 * ScoSchematronValidator creates and fills these items.
 */
package it.zallavo.entrate.sco.xmlconverter.util;

import java.io.Serializable;
import java.util.List;

public class ScoLiquidazioneItemSchematron implements Serializable {

	public ScoLiquidazioneItemSchematron() {
		super();
	}

	private static final long serialVersionUID = 1L;
	/**
	 * Holds the name attribute of the svrl:active-pattern element.
	 */
	private String name_pattern;
	
	/**
	 * Both lists stay null until set. ScoSchematronValidator sets each to an empty ArrayList when
	 * it creates the item, then appends entries in report order.
	 */
	private List<FailedAssertSchematron> listaFailedAssertSchematron;
	
	private List<SuccessfulReportSchematron> listaSuccessfulReportSchematron;

	public String getName_pattern() {
		return name_pattern;
	}

	public void setName_pattern(String name_pattern) {
		this.name_pattern = name_pattern;
	}

	public List<FailedAssertSchematron> getListaFailedAssertSchematron() {
		return listaFailedAssertSchematron;
	}

	public void setListaFailedAssertSchematron(List<FailedAssertSchematron> listaFailedAssertSchematron) {
		this.listaFailedAssertSchematron = listaFailedAssertSchematron;
	}

	public List<SuccessfulReportSchematron> getListaSuccessfulReportSchematron() {
		return listaSuccessfulReportSchematron;
	}

	public void setListaSuccessfulReportSchematron(List<SuccessfulReportSchematron> listaSuccessfulReportSchematron) {
		this.listaSuccessfulReportSchematron = listaSuccessfulReportSchematron;
	}

	
	
	
}
