/*
 * Resolves a supply code to a cached IConverterDefinitions instance, loaded by reflection from the
 * impl package. getInstance rejects null and hands off to the synchronized _getConverter. That
 * method normalizes the code, builds a class name via getAlias and calls the class's one-String
 * constructor with the normalized code. If that fails for a code ending in "Messaggio", it falls
 * back to TMM00Converter. Instances stay in a static map keyed by the normalized code until reset
 * removes them.
 */
package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.caller;

import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.IConverterDefinitions;

import java.util.HashMap;

public class ConverterFactory {
	/**
	 * Costruttore privato
	 */
	private ConverterFactory(){
	}
	public static final String CODICE_FORNITURA_TM_MESSAGGIO_GENERICO = "TMM00";
	public static final String POST_FIX_MESSAGGIO = "Messaggio";
	
	/**
	 * Shared by every caller and touched only inside the synchronized _getConverter and reset.
	 */
	private static HashMap<String, IConverterDefinitions> converterDefinitions = new HashMap<String, IConverterDefinitions>();
	
	public static IConverterDefinitions getInstance(String codiceFornitura) throws Exception{
		if(codiceFornitura == null){
			throw new Exception("Tipo fornitura nullo!!!");
		}
		return _getConverter(codiceFornitura);
	}
	
	private static synchronized IConverterDefinitions _getConverter(String codiceFornitura) throws Exception{
		// Normalizing before the lookup makes "dtf17" and "DTF17" share one cache entry.
		codiceFornitura = toUpperCase(codiceFornitura);
		
		// Only the first five characters were uppercased, so this suffix test is case-sensitive:
		// "DTF17messaggio" does not match.
		boolean isMessaggio = codiceFornitura.endsWith(POST_FIX_MESSAGGIO);
		IConverterDefinitions converter = converterDefinitions.get(codiceFornitura); 
		if(converter==null){
			Class<IConverterDefinitions> converterClass = null;
			String converterPckg = "it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.impl.";
			String converterName = getAlias(codiceFornitura);
			// Example: "DTF17" gives "...impl.DTF17Converter", and "17ABC" gives
			// "...impl.M17ABCConverter".
			converterName = converterPckg + converterName + "Converter";
			
			try{
				//se non lo trova lancia eccezione
				converterClass = (Class<IConverterDefinitions>) Class.forName(converterName);
				converter = converterClass.getConstructor(new Class[]{String.class}).newInstance(new Object[]{codiceFornitura});
			}
			catch (Exception e) {
				// A missing class, a missing constructor or a failing constructor all end up here.
				if(isMessaggio == false){
					throw new Exception("nessun converter definito per il tipo fornitura: "+codiceFornitura);
				}
				else{
					//può essere un tipo fornitura fittizio di tipo telemaco: CodFornituraMessaggio
					converterName = converterPckg + CODICE_FORNITURA_TM_MESSAGGIO_GENERICO + "Converter";
					// A failure here propagates uncaught, and the fallback instance still receives
					// the full requested code, for example "DTF17Messaggio".
					converterClass = (Class<IConverterDefinitions>) Class.forName(converterName);
					converter = converterClass.getConstructor(new Class[]{String.class}).newInstance(new Object[]{codiceFornitura});
				}
			}
			converterDefinitions.put(codiceFornitura, converter);
		}
		return converter;
	}
	
	/**
	 * I primi 5 caratteri sono in upperCase
	 */
	private static String toUpperCase(String codiceFornitura) {
		// Example: "dtf17Intestazione" becomes "DTF17Intestazione", which matches the class name;
		// "dtf17intestazione" would not.
		if(codiceFornitura.length() >5){
			String codice = codiceFornitura.substring(0, 5).toUpperCase();
			String attr = codiceFornitura.substring(5);
			codiceFornitura = codice + attr;
		}
		else{
			codiceFornitura = codiceFornitura.toUpperCase();
		}
		return codiceFornitura;
	}

	/**
	 * Se inizia con un numero prepende "M"
	 */
	private static String getAlias(String codiceFornitura) {
		try{
			// Only the first character is parsed, and an empty code throws
			// StringIndexOutOfBoundsException here, which is not caught.
			Integer.parseInt(codiceFornitura.substring(0, 1));
			String PREFIX = "M";
			return PREFIX+codiceFornitura;
		}
		catch (NumberFormatException e) {
			return codiceFornitura;
		}
	}

	public static synchronized void reset(String codiceFornitura){
		if(converterDefinitions!=null){
			// The key is not normalized, so callers must pass the normalized code for the entry to
			// be removed.
			converterDefinitions.remove(codiceFornitura);
			System.gc();
		}
	}
}
