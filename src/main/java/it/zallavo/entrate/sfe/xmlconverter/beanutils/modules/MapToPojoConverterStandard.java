/*
 * Writes string field values from a map of field codes into a bean. Record-A values are first
 * merged into the record-B map. For each field code, a beanutils path is resolved through
 * DefinitionDispatcher, the property type is checked, and the string value is set. Blank values,
 * numeric stubs on "#B" codes and codes with no mapping are skipped. A failing field is either
 * logged or rethrown, depending on continueOnErrors, and the total and per-field timings are
 * logged.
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
	 * values must be non-null and is changed in place by the merge. The same rootElement is
	 * returned, filled in. The method returns null when codiceFornitura is null.
	 */
	public Object doConversion(String codiceFornitura, Object rootElement, Map<String, String> values, Map<String, String> valuesRecordA, boolean continueOnErrors) throws Exception
	{
		long start = System.currentTimeMillis();
        
		String logData = "";
		// The UID is read before the merge, so a UID present only in valuesRecordA never appears
		// in the log lines.
		String uid = values.get("UID");
		try
		{
			if (codiceFornitura == null)
				return null;

			
			ConverterUtils converterUtils = new ConverterUtils();
			ReflectionUtils reflectionUtils = new ReflectionUtils();
			
			// unisco i record A con i record B
			values.putAll(valuesRecordA);
			
			// The loop runs over the merged map, so record-A fields are written too. Where a key
			// exists in both maps, the record-A value has already overwritten the record-B value.
			Iterator<String> iterator = values.keySet().iterator();
			while (iterator.hasNext()) 
			{
				long startTime = System.currentTimeMillis();
				String codiceCampo = iterator.next();
				try
				{
					String value = values.get(codiceCampo);
					
					String beanutilsPath = null;
					try
					{
						// Whitespace-only values such as "  " count as empty and are skipped.
						if (value == null || value.trim().length() == 0)
						{
							ConverterLogger.debug(codiceFornitura + " UID "+uid+" " + "Ignorato il codice " + codiceCampo + " perch\ufffd presenta un valore vuoto '" + value + "'");
							// The continue still passes through the finally below, so skipped
							// fields are timed as well.
							continue;
						}
						
						// The stub check applies only to codes that begin with "#B".
						if (codiceCampo.startsWith("#B") && converterUtils.isNumericStub(value))
						{
							ConverterLogger.debug(codiceFornitura +" UID "+uid+" "+ "Ignorato il codice " + codiceCampo + " perch\ufffd presenta un valore stub '" + value + "'");
							continue;
						}
							
						
						beanutilsPath = DefinitionDispatcher.getPath(codiceFornitura, codiceCampo, rootElement, -1);

						
						if (beanutilsPath == null)
						{
							// beanutilsPath is always null at this point, so the message shows
							// "(null)".
							ConverterLogger.debug(codiceFornitura +" UID "+uid+" " + "non esite un mapping per: " + codiceCampo + " (" + beanutilsPath + ") e il campo non \u00e8 valorizzato");
							continue;
						}
						
						final Class<?> propType = reflectionUtils.getPropertyTypeWithIndexFix(rootElement, beanutilsPath);
						
						// An unhandled property type is logged as an error but never thrown, even
						// when continueOnErrors is false.
						if (converterUtils.isTypeHandled(propType))
						{
							// rimuove il suffisso ".empty" lasciando il percorso indicizzato
							if (beanutilsPath.endsWith("].empty")) {
								// The type at the line above was looked up with the full path.
								// Only the write uses the trimmed form; for example, "a[2].empty"
								// (10 chars) minus 6 gives "a[2]".
								beanutilsPath = beanutilsPath.substring(0, beanutilsPath.length() - 6);
							}
	
							reflectionUtils.setProperty(rootElement, beanutilsPath, value);
							ConverterLogger.debug(codiceFornitura +" UID "+uid+" " + "Scritto nel bean: " + codiceCampo + " = " + value + " (" + beanutilsPath + ")");
						}
						else
						{
							ConverterLogger.error(codiceFornitura +" UID "+uid+" " + "La gestione dei tipi complessi non \u00e8 gestita : " + codiceCampo + " = " + value + " (" + beanutilsPath + ")");
						}
					}
					catch (Exception e)
					{
						
						// If continueOnErrors is false, the rethrow ends the loop, and the outer
						// catch logs the error again before rethrowing it.
						if (continueOnErrors)
						{
							ConverterLogger.error(codiceFornitura +" UID "+uid+" " + "Si \u00e8 verificato un errore (" + e.getMessage() + ") nel convertire " + codiceCampo + " (" + beanutilsPath + ") : " + value);
						}
						else 
						{
							throw e;
						}
					}
				}
				finally
				{
					long debugTime = System.currentTimeMillis() - startTime;
					// Only fields taking more than 10 ms are reported.
					if (debugTime > 10)
					{
						ConverterLogger.debug(codiceFornitura +" UID "+uid+" " + "Rilevato rallentamento nella conversione del campo " + codiceCampo + ":: " + debugTime + " ms");
					}
				}
				
			}
		
			// The count is the size of the merged map, skipped codes included, not the number of
			// fields written.
			logData = "Convertiti " + values.size() + " codici campo.";
			
			return rootElement;
		}
		catch (Throwable e)
		{
			ConverterLogger.error(getClass().getSimpleName()+":: errore nella conversione", e);
			throw e;
		}
		finally
		{
			long end = System.currentTimeMillis();
			// This runs on every exit, including the null return and exceptions. logData stays
			// empty unless the loop completed.
			ConverterLogger.info( codiceFornitura +" UID "+uid+" " + getClass().getSimpleName() + ":: convertito in " + (end-start) + " ms. " + logData);
		}
	}
	
}
