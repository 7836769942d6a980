package it.zallavo.entrate.sfe.xmlconverter.beanutils.caller;

import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.IConverterDefinitions;

import java.util.HashMap;

/**
 * - Factory che restituisce l'istanza del convertitore @see IConverterDefinitions
 *	 definito per il codice fornitura <b>codiceFornitura</b> passato come argomento
 *	 al metodo <b>getInstance</b>.
 *
 * - Se non esiste un convertitore specifico per un messaggio
 *   viene usato il convertitore generico dei messaggi.
 */


public class ConverterFactory {
	public static final String CODICE_FORNITURA_TM_MESSAGGIO_GENERICO = "TMM00";
	public static final String POST_FIX_MESSAGGIO = "Messaggio";

	private ConverterFactory() {
    }


    /**
     * <b>converterDefinitions</b> HashMap che indicizza le
     * implementazioni ottenute dalle istanze gia' create
     * dei vari converter per uno specifico tipo fornitura
     */
    private static HashMap<String, IConverterDefinitions> converterDefinitions = new HashMap<>();

    /**
     * Dato in input il tipo fornitura,
     * dinamicamente instanzia ed inizializza il converter specifico,
     * attraverso la reflection.
     */
    public static IConverterDefinitions getInstance(String codiceFornitura) throws Exception {
        if (codiceFornitura == null) {
            throw new Exception("Tipo fornitura nullo!!!");
        }
        return _getConverter(codiceFornitura);
    }

    @SuppressWarnings("unchecked")
	private static synchronized IConverterDefinitions _getConverter(String codiceFornitura) throws Exception {
		// The cache key is this normalized form, so "tmm01x" and "TMM01x" share one entry, while a
		// code differing only in the case of a letter after the fifth gets its own converter.
		codiceFornitura = toUpperCase(codiceFornitura);
		// The "Messaggio" suffix is matched after normalization, so its case must be exact.
		boolean isMessaggio = codiceFornitura.endsWith(POST_FIX_MESSAGGIO);
		IConverterDefinitions converter = converterDefinitions.get(codiceFornitura);
		if (converter == null) {
			String converterPckg = "it.zallavo.entrate.sfe.xmlconverter.beanutils.impl.";
			String converterName = getAlias(codiceFornitura);
			converterName = converterPckg+converterName+"Converter";
			try {
				// Class name example: "730ab" becomes "M730AB" and loads impl.M730ABConverter; the
				// class needs a public constructor taking the supply code.
				Class<IConverterDefinitions> converterClass = (Class<IConverterDefinitions>) Class.forName(converterName);
				converter = converterClass.getConstructor(String.class).newInstance(codiceFornitura);
			}
			catch (Exception e) {
				//se e' un messaggio provo con il generico
				if (!isMessaggio) {
					throw new Exception("nessun converter definito per il tipo fornitura: " + codiceFornitura);
				}
				// A message code with no converter of its own gets the generic converter, built
				// with the requested code, and is cached under that code; any other code fails.
				converterName = converterPckg+CODICE_FORNITURA_TM_MESSAGGIO_GENERICO+"Converter";
				Class<IConverterDefinitions> converterClass = (Class<IConverterDefinitions>) Class.forName(converterName);
				converter = converterClass.getConstructor(String.class).newInstance(codiceFornitura);
			}
			converterDefinitions.put(codiceFornitura, converter);
		}
        return converter;
    }

	private static String toUpperCase(String codiceFornitura) {
		//converto in maiuscolo solo le prime 5 lettere del codice fornitura
		if (codiceFornitura.length() > 5) {
	        String codice = codiceFornitura.substring(0, 5).toUpperCase();
	        String resto = codiceFornitura.substring(5);
	        codiceFornitura = codice + resto;
		}
		else
			codiceFornitura = codiceFornitura.toUpperCase();
		return codiceFornitura;
	}

	private static String getAlias(String codiceFornitura) {
		//i codici che iniziano con una cifra hanno il prefisso "M" nel nome della classe
		try {
			String num = codiceFornitura.substring(0, 1);
			// Only the first character is tested; parseInt throws NumberFormatException on an
			// empty string, so an empty code stays unprefixed.
			Integer.parseInt(num);
			final String PREFIX = "M";
			return PREFIX+codiceFornitura;
		}
		catch (NumberFormatException e) {
			return codiceFornitura;
		}
	}

	/**
	 * Only drops the cached entry; the next getInstance builds a new converter. A null or unknown
	 * code leaves the cache unchanged.
	 */
	public static synchronized void reset(String codiceFornitura) {
		if (converterDefinitions != null) {
			converterDefinitions.remove(codiceFornitura);
			System.gc();
		}
	}
}
