/*
 * Registers supply code 73014 with the inherited mapping tester and starts its execute routine
 * from main. The Fornitura root comes from the converter definition registered for that code, and
 * the common parent paths are built from the inherited namespace prefix.
 */
package it.zallavo.entrate.sfe.xml.converter;

import it.zallavo.entrate.sfe.xml.converter.impl.AbstractConverterModel;
import it.zallavo.entrate.sfe.xml.converter.impl.ConverterMappingTester;
import it.zallavo.entrate.talvalix.xml.iconverter.ConverterFactory;

import org.apache.xmlbeans.XmlObject;

public class ConverterMappingGenerator73014 extends ConverterMappingTester {

	public static void main(String[] args) {
		new ConverterMappingGenerator73014().execute();
	}

	@Override
	protected String getCodiceFornitura() {
		return "73014";
	}

	@Override
	protected XmlObject getFornitura() {
		try {
			// The definition is looked up by the same code that getCodiceFornitura returns. A
			// failed lookup or a definition that is not an AbstractConverterModel is caught and
			// printed, so the method returns null.
			AbstractConverterModel converterDefinition = (AbstractConverterModel) ConverterFactory.getConverterDefinition(getCodiceFornitura());

			return converterDefinition.getFornitura();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected String[] getCommonParents() {
		// Each entry except the first repeats the DatiContabili segment, once under the single
		// Dichiarazione and once under each of the Dich and Con declaration nodes of the first
		// Documento730.
		return new String[] {
				"Documento730[0]",

				"Dichiarazione[0]/" + getPrefix() + ":DatiContabili",
				"Documento730[0]/" + getPrefix() + ":DichiarazioneDich/" + getPrefix() + ":DatiContabili",
				"Documento730[0]/" + getPrefix() + ":DichiarazioneCon/" + getPrefix() + ":DatiContabili", };
	}
}
