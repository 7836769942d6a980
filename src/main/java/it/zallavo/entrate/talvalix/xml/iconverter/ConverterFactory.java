/*
 * Forwards each static call to the implementation returned by ConverterFactoryImpl.getImpl(),
 * which is looked up again on every call; no state is kept here, and exceptions from the
 * implementation pass through unchanged.
 */
package it.zallavo.entrate.talvalix.xml.iconverter;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.xml.iconverter.impl.ConverterFactoryImpl;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;

/**
 * Static access to the converter factory (ConverterFactoryImpl): converter definition and
 * converters of a supply type.
 */
public class ConverterFactory {

	/**
	 * Private so the class is used only through its static methods.
	 */
	private ConverterFactory() {
	}

	private static IConverterFactory getFactory() {
		return ConverterFactoryImpl.getImpl();
	}

	/**
	 * Arguments are passed on without any checks.
	 */
	public static GenericConverter getInstanceToMAP(String tipoFornitura, SchemaComponents schemaComponents) throws Exception {
		return getFactory().getInstanceToMAP(tipoFornitura, schemaComponents);
	}

	public static ModelloConverterDefinition getConverterDefinition(String tipoFornitura) throws Exception {
		return getFactory().getConverterDefinition(tipoFornitura);
	}
}
