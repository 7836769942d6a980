/*
 * Runs the inherited converter tester for supply 73014 against one fixed local XML file, with
 * document-separation debugging switched off.
 */
package it.zallavo.entrate.sfe.xml.converter;

import it.zallavo.entrate.sfe.xml.converter.impl.ConverterTester;

public class ConverterTester73014 extends ConverterTester {

	public static void main(String[] args) {
		new ConverterTester73014().execute();
	}

	@Override
	protected boolean debugSeparaDocumenti() {
		return false;
	};
	
	@Override
	protected String getFile() {
		// The backslashes are escaped Java string separators, so the path only resolves on a
		// machine with that drive and folder.
		return "F:\\Archivi\\2014\\730\\00048.xml";
	}
	
	@Override
	protected String getCodiceFornitura() {
		return "73014";
	}

}
