/*
 * Runs the inherited converter test for supply code IRA14 on a single file, chosen through the
 * constructor or set to a fixed default.
 */
package it.zallavo.entrate.sfe.xml.converter.tester;

import it.zallavo.entrate.sfe.xml.converter.impl.ConverterTester;

public class ConverterTesterIRA14 extends ConverterTester {
	private String file;

	public static void main(String[] args) {
		
		new ConverterTesterIRA14().execute();

	}

	protected boolean debugSeparaDocumenti() {
		return false;
	}


	public ConverterTesterIRA14() {
		file = "D:/ENG-SCO/Modelli/IRA14/anomalie/sindaco unico/14071719360219419_prefixes.xml";
		
	}
	
	public ConverterTesterIRA14(String file) {
		this.file = file;
	}
	

	protected String getFile() {
		return file;
	}
	
	protected String getCodiceFornitura() {
		return "IRA14";
	}

}
