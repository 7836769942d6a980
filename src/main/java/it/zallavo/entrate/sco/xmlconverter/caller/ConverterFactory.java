package it.zallavo.entrate.sco.xmlconverter.caller;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP11Converter;
import it.zallavo.entrate.sco.xmlconverter.converter.impl.IVF11Converter;

import java.util.HashMap;

/**
 * fabbrica restituente il converter opportuno per il tipo fornitura.
 * I converter istanziati vengono mantenuti in cache. La registrazione dei converter da
 * supportare deve essere effettuata nel metodo _getConverter()
 * 
 */

public class ConverterFactory {
	private ConverterFactory() {}
	
	/**
	 * Cache keyed by the upper-cased supply type, so "ira11" and "IRA11" share one converter
	 * instance.
	 */
	private static HashMap<String, GenericConverter> converters = new HashMap<String, GenericConverter>();
	
	/**
	 * Restituisce il converter da utilizzare per il tipo fornitura passato
	 * @throws Exception
	 */
	public static GenericConverter getInstance(String tipoFornitura) throws Exception
	{
		// Null is rejected here because the lookup below calls toUpperCase on the argument.
		if(tipoFornitura==null) throw new Exception("Tipo fornitura nullo!!!");
		return _getConverter(tipoFornitura);
	}
	
	private synchronized static GenericConverter _getConverter(String tipoFornitura) throws Exception
	{
		// The whole lookup-or-create runs under the class lock, so concurrent callers for one type
		// get the same instance.
		Object converter=converters.get(tipoFornitura.toUpperCase());
		if(converter==null)
		{
			if(tipoFornitura.equalsIgnoreCase("IRA11")) 
				converter=new IRAP11Converter(tipoFornitura);
			else {
				if(tipoFornitura.equalsIgnoreCase("IVF11"))
					converter=new IVF11Converter(tipoFornitura);
				else
					throw new Exception("nessun converter definito per il tipo fornitura :"+tipoFornitura);
			}
			
			// Only a successfully built converter is cached; an unknown type throws before
			// reaching this put.
			converters.put(tipoFornitura.toUpperCase(),(GenericConverter)converter);
			
		}
		return (GenericConverter)converter;
	}

	public static synchronized void reset(String tipoFornitura)
	{
		if(converters!=null)
		{
			// Stores a null value rather than removing the key; the next lookup sees null and
			// builds a fresh converter.
			converters.put(tipoFornitura,null);
			System.gc();
		}
	}
}
