/*
 * Returns one converter per supply type, building it on first request and caching it under the
 * upper-cased type so that later calls in any letter case get the same instance. getInstance
 * rejects null and delegates to the synchronized lookup, and reset empties an entry so the next
 * lookup builds a fresh converter.
 */
package it.zallavo.entrate.sco.xmlconverter.caller2012;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP12Converter;
import it.zallavo.entrate.sco.xmlconverter.converter.impl.IVF12Converter;
import it.zallavo.entrate.sco.xmlconverter.converter.impl.M73012Converter;
import it.zallavo.entrate.sco.xmlconverter.converter.impl.SCE12Converter;

import java.util.HashMap;

public class ConverterFactory {
	private ConverterFactory() {
	}

	/**
	 * Every read and write goes through a synchronized static method, so callers share one cache
	 * and one instance per key.
	 */
	private static HashMap<String, GenericConverter> converters = new HashMap<String, GenericConverter>();

	/**
	 * 
	 * @param tipoFornitura tipo fornitura di cui è necessario istanziare un xml processor
	 */
	public static GenericConverter getInstance(String tipoFornitura) throws Exception {
		if (tipoFornitura == null)
			throw new Exception("Tipo fornitura nullo!!!");

		return _getConverter(tipoFornitura);
	}

	/**
	 * Il metodo mantiene una mappa di oggetti già allocati, basata sulla chiave
	 * tipo fornitura
	 */
	private static synchronized GenericConverter _getConverter(String tipoFornitura) throws Exception {
		// "ivf12" and "IVF12" both look up the key "IVF12".
		GenericConverter converter = converters.get(tipoFornitura.toUpperCase());

		if (converter == null) {
			if (tipoFornitura.equalsIgnoreCase("IRA12")) {
				converter = new IRAP12Converter(tipoFornitura);

			} else if (tipoFornitura.equalsIgnoreCase("IVF12")) {
				converter = new IVF12Converter(tipoFornitura);

			} else if (tipoFornitura.equalsIgnoreCase("73012")) {
				converter = new M73012Converter(tipoFornitura);

			} else if (tipoFornitura.equalsIgnoreCase("SCE12")) {
				converter = new SCE12Converter(tipoFornitura);				
				
			} else {
				// Unknown types throw here, so nothing is cached for them.
				throw new Exception("nessun converter definito per il tipo fornitura :" + tipoFornitura);
			}

			// The constructor gets the first caller's casing, while the key is upper-cased.
			converters.put(tipoFornitura.toUpperCase(), converter);
		}

		return converter;
	}

	public static synchronized void reset(String tipoFornitura) {
		if (converters != null) {
			// The key is used as given, not upper-cased, so reset("IVF12") makes the next lookup
			// build a new converter, whereas reset("ivf12") only adds a separate null entry.
			converters.put(tipoFornitura, null);
			System.gc();
		}
	}
}
