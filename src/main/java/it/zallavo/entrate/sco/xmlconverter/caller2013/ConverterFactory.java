/*
 * Builds and caches one GenericConverter per supply type. It loads the implementation class by
 * reflection from the converter impl package and constructs it with the type string. Lookup and
 * reset are synchronized over a shared static map.
 */
package it.zallavo.entrate.sco.xmlconverter.caller2013;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;

import java.util.HashMap;

public class ConverterFactory {

	private ConverterFactory(){}

	/**
	 * Shared converter cache, keyed by supply type and accessed only inside the synchronized
	 * methods.
	 */
	private static HashMap<String,GenericConverter> converters =
		new HashMap<String,GenericConverter>();

	public static GenericConverter getInstance(String tipoFornitura) throws Exception{

		if(tipoFornitura==null){
			throw new Exception("Tipo fornitura nullo!!!");
		}



		return _getConverter(tipoFornitura);
	}


	/**
	 * The class name is the package, then the mapped name, then "Converter". For example "ira13"
	 * becomes IRAP13Converter and "73013" becomes M73013Converter, while other types are just
	 * upper-cased. Any reflection or constructor failure is rethrown as a missing-converter error.
	 */
	private static synchronized GenericConverter _getConverter(String tipoFornitura) throws Exception{

		GenericConverter c=
			converters.get(tipoFornitura.toUpperCase());

		if(c==null){

			String converterPckg="it.zallavo.entrate.sco.xmlconverter.converter.impl.";
			String converterName=tipoFornitura.toUpperCase();

			if(tipoFornitura.equalsIgnoreCase("IRA13")){
				converterName="IRAP13";
			}else if(tipoFornitura.equalsIgnoreCase("73013")){
				converterName="M73013";
			}

			converterName=converterPckg+converterName+"Converter";
			try{

				Class<GenericConverter> converterClass=
						(Class<GenericConverter>) Class.forName(converterName);
						c=converterClass.getConstructor(String.class).newInstance(tipoFornitura);

			}catch(Exception e){
				throw new Exception(
					"nessun converter definito per il tipo fornitura :"
					+ tipoFornitura);
			}

			converters.put(tipoFornitura,c);
		}

		return c;

	}

	/**
	 * Stores null under the key so the next lookup for that type builds a new instance.
	 */
	public static synchronized void reset(String tipoFornitura){
		if(converters!=null){
			converters.put(tipoFornitura, null);
			System.gc();
		}
	}

}
