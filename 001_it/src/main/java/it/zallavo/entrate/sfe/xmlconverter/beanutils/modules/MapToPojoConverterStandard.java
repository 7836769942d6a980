/*
 * Fills a bean from a flat map of field codes to string values, writing each value at the property
 * path that DefinitionDispatcher resolves for that code under the given supply code. The header
 * record entries are merged into the map first, then every key is visited once. Empty values, stub
 * values on "#B" codes and codes without a mapping are skipped with a debug line. Per-field errors
 * are either logged and skipped or rethrown, depending on continueOnErrors, and the whole call is
 * timed and logged in its finally block.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.modules;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.definitions.DefinitionDispatcher;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.ConverterUtils;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.ReflectionUtils;

import java.util.Iterator;
import java.util.Map;

public class MapToPojoConverterStandard {
	
	/**
	 * Returns the same rootElement instance it was given, now populated, or null when
	 * codiceFornitura is null; map is changed in place because recordA is merged into it.
	 */
	public Object doConversion(String codiceFornitura, Object rootElement, Map<String,String> map, Map<String,String> recordA, boolean continueOnErrors) throws Exception {
		long start = System.currentTimeMillis();
		String logData = "";
		String uid = map.get("UID");
		try {
			if(codiceFornitura == null) return null;
			ConverterUtils converterUtils = new ConverterUtils();
			ReflectionUtils reflectionUtils = new ReflectionUtils();
			// Aggiungiamo i campi di testa al resto dei dati:
			map.putAll(recordA);
			Iterator<String> iterator = map.keySet().iterator();
			while (iterator.hasNext()) {
				String codiceCampo = iterator.next();
				// Infer and debug if elapsed time for this field is high
				long startTime = System.currentTimeMillis();
				try {
					String value = map.get(codiceCampo);
					String beanutilsPath = null;
					try {
						// Controllo per valori vuoti o stub nei campi
						if (value == null || value.trim().length() == 0) {
							ConverterLogger.debug(codiceFornitura + " UID " + uid + " Ignorato il codice " + codiceCampo + " perch\ufffd presenta un valore vuoto '"
									+ value + "'");
							continue;
						}
						if (codiceCampo.startsWith("#B") && converterUtils.isNumericStub(value)) {
							ConverterLogger.debug(codiceFornitura + " UID " + uid + " Ignorato il codice " + codiceCampo + " perch\ufffd presenta un valore stub '"
									+ value + "'");
							continue;
						}
						beanutilsPath = DefinitionDispatcher.getPath(codiceFornitura, codiceCampo, rootElement, -1);
						if (beanutilsPath == null) {
							ConverterLogger.debug(codiceFornitura + " UID " + uid + " non esite un mapping per: " + codiceCampo + " (" + beanutilsPath
									+ ") e il campo non è valorizzato");
							continue;
						}
						Class<?> type = reflectionUtils.getPropertyTypeWithIndexFix(rootElement, beanutilsPath);
						if (converterUtils.isTypeHandled(type)) {
							// A path ending in "].empty" loses its last six characters, so
							// "righe[0].empty" becomes "righe[0]" and the value is set on the
							// indexed element itself; the type check above still used the full
							// path.
							if (beanutilsPath.endsWith("].empty")) {
								beanutilsPath = beanutilsPath.substring(0, beanutilsPath.length() - 6);
							}
							reflectionUtils.setProperty(rootElement, beanutilsPath, value);
							ConverterLogger.debug(codiceFornitura + " UID " + uid + " Scritto nel bean: " + codiceCampo + " = " + value + " (" + beanutilsPath
									+ ")");
						} else {
							// Tipo non gestito
							ConverterLogger.error(codiceFornitura + " UID " + uid + " La gestione dei tipi complessi non è gestita : " + codiceCampo + " = " + value + " ("
									+ beanutilsPath + ")");
						}
					} catch (Exception e) {
						if (continueOnErrors) {
							ConverterLogger.error(codiceFornitura + " UID " + uid + " Si è verificato un errore ("+e.getMessage()+") nel convertire " + codiceCampo + " (" + beanutilsPath
									+ ") : " + value + "");
							continue;
						} else {
							throw e;
						}
					}
				} finally {
					// This finally also runs for each continue above, so skipped fields are timed
					// too; only fields taking over 10 ms are logged.
					long debugTime = System.currentTimeMillis()-startTime;
					if(debugTime>10) {
						ConverterLogger.debug(codiceFornitura + " UID " + uid + " Rilevato rallentamento nella conversione del campo "+codiceCampo+":: "+debugTime+" ms"); 
					}
				}
			}
			// The count covers every key after the merge, including the skipped ones.
			logData = "Convertiti "+map.size()+" codici campo.";
			return rootElement;
		} catch (Throwable e) {
			ConverterLogger.error(getClass().getSimpleName()+":: errore nella conversione", e);
			throw e;
		} finally {
			long end = System.currentTimeMillis();
			ConverterLogger.info(codiceFornitura + " UID " + uid + " " + getClass().getSimpleName()+":: convertito in "+(end-start)+" ms. " + logData);
		}
	}
}
