/*
 * Runs the inherited ConverterMappingTester execute flow for code "IRA15", taking its XmlObject
 * from the getFornitura of the converter definition that ConverterFactory returns for that code.
 */
package it.zallavo.entrate.sfe.xml.converter.tester;

import it.zallavo.entrate.sfe.xml.converter.impl.AbstractConverterModel;
import it.zallavo.entrate.sfe.xml.converter.impl.ConverterMappingTester;
import it.zallavo.entrate.talvalix.xml.iconverter.ConverterFactory;

import org.apache.xmlbeans.XmlObject;

public class ConverterMappingGeneratorIRA15 extends ConverterMappingTester{

	public static void main(String[] args) {
		new ConverterMappingGeneratorIRA15().execute();
	}
	
	@Override
	protected String getCodiceFornitura() {
		return "IRA15";
	}
	
	@Override
	protected XmlObject getFornitura() {
		// Any failure in the lookup or the AbstractConverterModel cast is printed and yields null
		// instead of an object.
		try
		{
			return ((AbstractConverterModel)ConverterFactory.getConverterDefinition(getCodiceFornitura())).getFornitura();
		}catch(Exception e){ e.printStackTrace();
		return null;}
	}
}
