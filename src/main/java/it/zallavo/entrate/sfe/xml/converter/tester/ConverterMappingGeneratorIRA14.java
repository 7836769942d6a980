/*
 * Entry point that runs the inherited mapping test for the IRA14 supply code, using as its
 * template the Fornitura built by the converter definition registered under that code.
 */
package it.zallavo.entrate.sfe.xml.converter.tester;

import it.zallavo.entrate.sfe.xml.converter.impl.AbstractConverterModel;
import it.zallavo.entrate.sfe.xml.converter.impl.ConverterMappingTester;
import it.zallavo.entrate.talvalix.xml.iconverter.ConverterFactory;

import org.apache.xmlbeans.XmlObject;

public class ConverterMappingGeneratorIRA14 extends ConverterMappingTester {
	

	public static void main(String[] args) {
		
		new ConverterMappingGeneratorIRA14().execute();

	}
	
	
	protected String getCodiceFornitura() {
		return "IRA14";
	}


	
	protected XmlObject getFornitura() {
		try {
			// The registered definition must extend AbstractConverterModel; a failed cast or
			// lookup is printed and null is returned.
			return ((AbstractConverterModel) ConverterFactory.getConverterDefinition(getCodiceFornitura())).getFornitura();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
