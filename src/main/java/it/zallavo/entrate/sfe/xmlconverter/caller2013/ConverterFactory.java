/*
 * Builds and caches one ModelloConverterDefinition per supply type, loaded by reflection from a
 * class named after the type, and returns its map or XML converter. Every public getter rejects a
 * null type and goes through the synchronized _getConverter, so the cache is read and filled under
 * the class lock.
 */
package it.zallavo.entrate.sfe.xmlconverter.caller2013;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.GenericConverterXML;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.ModelloConverterDefinition;

import java.util.HashMap;

public class ConverterFactory {
	private ConverterFactory() {
	}
	
	/**
	 * The cache is keyed by supply type; reset stores null entries, which _getConverter treats as
	 * absent and rebuilds.
	 */
	private static HashMap<String, ModelloConverterDefinition> converterDefinitions = new HashMap<String, ModelloConverterDefinition>();

	public static GenericConverter getInstance(String tipoFornitura) throws Exception {
		return getInstanceToMAP(tipoFornitura);
	}

	public static GenericConverter getInstanceToMAP(String tipoFornitura) throws Exception {
		if (tipoFornitura == null) {
			throw new Exception("Tipo fornitura nullo!!!");
		}
		return _getConverter(tipoFornitura).getConverterMAP();
	}

	public static GenericConverterXML getInstanceToXML(String tipoFornitura) throws Exception {
		if (tipoFornitura == null) {
			throw new Exception("Tipo fornitura nullo!!!");
		}
		return _getConverter(tipoFornitura).getConverterXML();
	}

	public static ModelloConverterDefinition getConverterDefinition(String tipoFornitura) throws Exception {
		if (tipoFornitura == null) {
			throw new Exception("Tipo fornitura nullo!!!");
		}
		return _getConverter(tipoFornitura);
	}

	private static synchronized ModelloConverterDefinition _getConverter(String tipoFornitura) throws Exception {
		ModelloConverterDefinition c = converterDefinitions.get(tipoFornitura.toUpperCase());
		if (c == null) {
			String converterPckg = "it.zallavo.entrate.sco.xmlconverter.converter.impl.";
			// The class name is the package, then the alias, then ConverterModel. For example,
			// ira13 gives impl.IRA13ConverterModel and 73013 gives impl.M73013ConverterModel.
			String converterName = getAlias(tipoFornitura);
			converterName = converterPckg+converterName+"ConverterModel";
			try {
				Class<?> converterClass = Class.forName(converterName);
				// The class needs a public constructor that takes the type string; any reflection
				// failure is rethrown as a generic Exception naming the type.
				c = (ModelloConverterDefinition) converterClass.getConstructor(String.class).newInstance(tipoFornitura);
			} catch (Exception e) {
				throw new Exception("nessun converter definito per il tipo fornitura :" + tipoFornitura);
			}
			converterDefinitions.put(tipoFornitura, c);
		}
		return c;
	}

	private static String getAlias(String tipoFornitura) {
		// A Java class name cannot start with a digit, hence the M prefix for 73013.
		if (tipoFornitura.equalsIgnoreCase("73013")) {
			return "M73013"; 
		}
		return tipoFornitura.toUpperCase();
	}
	
	public static synchronized void reset(String tipoFornitura) {
		if (converterDefinitions != null) {
			converterDefinitions.put(tipoFornitura, null);
			System.gc();
		}
	}

}
