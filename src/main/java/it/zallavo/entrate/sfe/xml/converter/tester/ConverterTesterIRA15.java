/*
 * Runs the inherited ConverterTester execute flow for code "IRA15" on one file, a fixed desktop
 * path unless the constructor is given another, with debugSeparaDocumenti turned off.
 */
package it.zallavo.entrate.sfe.xml.converter.tester;

import it.zallavo.entrate.sfe.xml.converter.impl.ConverterTester;

public class ConverterTesterIRA15 extends ConverterTester {
	private String file;

	public static void main(String[] args) {
		new ConverterTesterIRA15().execute();
	}

	@Override
	protected boolean debugSeparaDocumenti() {
		return false;
	}

	public ConverterTesterIRA15() {
		this.file = "C:/Users/utente/Desktop/testall.xml";
	}

	/**
	 * RecordTesterIRA15 overrides getFile, so this field goes unused there.
	 */
	public ConverterTesterIRA15(String file) {
		this.file = file;
	}

	@Override
	protected String getFile() {
		return file;
	}
	@Override
	protected String getCodiceFornitura() {
		return "IRA15";
	}
}
