/*
 * Reads a bean back into a map of field codes. It first observes the bean's populated paths. Each
 * simple path is mapped to a code definition, which CampoParser may expand into several codes. The
 * property value is then stored as a string for each code, unless it is null, "" or "0". A second
 * pass sets "1" for every flag code, defined under the supply code plus "Flags", whose path is
 * among the observed complex paths. Record-B stub fields are added when "#B003" is missing, and
 * skipped entries are logged at debug level at the end.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.modules;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.definitions.DefinitionDispatcher;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.CampoParser;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.ConverterUtils;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.ReflectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.NestedNullException;
import org.apache.commons.beanutils.PropertyUtils;

public class PojoToMapConverterStandard  {
	
	
	/**
	 * <p>Iterazione sui path individuati nel bean.</p>
	 * 
	 * 
	 * @param codiceFornitura
	 * @param rootElement
	 * @param map
	 * @param continueOnErrors
	 * @return
	 * @throws Exception
	 */
	public Map<String, String> doConversion(String codiceFornitura, Object rootElement, Map<String, String> map, boolean continueOnErrors) throws Exception
	{
		// uid stays null until the end, so every log before then, error logs included, prints "UID
		// null".
		String uid = null; 
		long start = System.currentTimeMillis();
		
		String logData = "";
		try
		{
			// The finally block still logs timing for this early null return.
			if (codiceFornitura == null)
				return null;
			
			// fix eseguiti
			List<String> fixed = new ArrayList<String>(); 
			// skipped 
			List<String> skipped = new ArrayList<String>(); 
			
			ConverterUtils converterUtils = new ConverterUtils();
			ReflectionUtils reflectionUtils = new ReflectionUtils();
			
			CampoParser parser = null;


			String rootName = converterUtils.getSimpleName(rootElement, true);
			
			// The result is read under the "simplePath" and "complexPath" keys. "simplePath" must
			// be present, because a null list would make the iterator call throw, and the outer
			// catch logs and rethrows that.
			Map<String, List<String>> mapPaths = DefinitionDispatcher.observeExistingPaths(rootName, rootElement, null, null);

			List<String> listaPath = mapPaths.get("simplePath");
			
			Iterator<String> iterator = listaPath.iterator();
			while (iterator.hasNext()) 
			{
				String beanutilsPath = iterator.next();
				
				
				// A blank or missing definition means the path has no configured code, so it is
				// recorded as skipped.
				String definizioneCodiceCampo = DefinitionDispatcher.getCodiceCampo(codiceFornitura, beanutilsPath, rootElement);
				if (definizioneCodiceCampo == null || definizioneCodiceCampo.trim().length() == 0)
				{
					// assenza dei campi oppure campi vuoti 
					skipped.add("SKIPPING per assenza codice campi su conf: " + beanutilsPath);
					continue;
				}
						
				
				// The original path is kept because the type lookup further down uses the path
				// with ".empty", while the value is read through the trimmed path.
				String beanutilsPathOrig = beanutilsPath;
				if (beanutilsPath.endsWith("].empty")) {
					beanutilsPath = beanutilsPath.substring(0, beanutilsPath.length() - 6);
				}
				
				// caso generico: 1 codice campo 
				parser = new CampoParser(definizioneCodiceCampo);
				// Every code in the expanded interval gets the same value, because the property is
				// read again from the same path for each code.
				String[] campiDaConvertire = parser.enumeraCampiIntervallo();
				for (int i = 0; i < campiDaConvertire.length; i++)
				{
					String codiceCampo = campiDaConvertire[i];
					
					Object value = null;
					long startTime = System.currentTimeMillis();
					long endTime = startTime;
					try
					{
						value = reflectionUtils.getProperty(rootElement, beanutilsPath, false);
						endTime = System.currentTimeMillis();
						
						// Both empty values and "0" produce no map entry. Integer 0 gives "0" and
						// is dropped, while "00" or a BigDecimal "0.00" are kept. The check
						// against "" only matches String values.
						if (value == null || value.equals(""))
						{
							// ignora i campi che non hanno un valore
						}
						else if (String.valueOf(value).equals("0"))
						{
							// ignora i campi che hanno valore 0
						}
						else
						{
							// Caso standard: scrittura di campo normale
							Class<?> propType = PropertyUtils.getPropertyType(rootElement, beanutilsPathOrig);
							if (converterUtils.isTypeHandled(propType))
							{
								// A later path that maps to the same code overwrites this entry.
								map.put(codiceCampo, value.toString());
								ConverterLogger.debug("Scritto nella map: " + codiceCampo + " = " + value + " (" + beanutilsPath + ")");
							}
							else
							{
								skipped.add("SKIPPED Tipo non gestito nella map: " + codiceCampo + " = " + value + " (" + beanutilsPath + ")");
							}
						}
					}
					catch (NestedNullException e)
					{
						// NestedNullException means a bean in the middle of the path was null.
						if (continueOnErrors)
						{
							skipped.add("Valore assente per il " + codiceCampo + " uno dei percorsi beanutils \u00e8 null ("+beanutilsPath+") - "+e.getMessage());
						}
						else 
						{
							throw e;
						}
					}
					catch (Throwable e)
					{
						
						// Throwable is caught, so Errors are also recorded as skipped when
						// continueOnErrors is true.
						if (continueOnErrors)
						{
							skipped.add("Si \u00e8 verificato un errore nel convertire " + codiceCampo + " (" + beanutilsPath + ") : " + value);
						}
						else 
						{
							throw e;
						}
					}
					finally
					{
						// Only the getProperty call is timed. If it throws, endTime still equals
						// startTime and the reported time is 0.
						long debugTime = endTime - startTime;
						if (debugTime > 10)
						{
							ConverterLogger.debug("Rilevato rallentamento nella conversione del campo " + codiceCampo + ":: " + debugTime + " ms");
						}
					}
					
				}


			}
			
			// fix e aggiunta dei campi BooleanType al map
			int booleanFound = 0;
			{
				long startTime = System.currentTimeMillis();
				// Any failure in the flag pass is logged and swallowed, whatever continueOnErrors
				// says.
				try
				{
					List<String> listaBooleanPath = mapPaths.get("complexPath");
					if (listaBooleanPath != null && listaBooleanPath.size() > 0)
					{
						// For codiceFornitura "73020", the flag definitions are looked up under
						// "73020Flags".
						String codiceFornituraFlags = codiceFornitura + "Flags";
						List<String> listaBooleani = null;
						try
						{
							// A lookup failure is treated as having no flag definitions and is
							// logged only at debug level.
							listaBooleani = DefinitionDispatcher.getCodiciCampoDefiniti(codiceFornituraFlags);
						}
						catch (Exception e)
						{
							ConverterLogger.debug(codiceFornitura + " :: nessun converter flags definito?", e);
						}
						
						if (listaBooleani != null)
						{
						
							Iterator<String> iterator2 = listaBooleani.iterator();
							while (iterator2.hasNext())
							{
								String definizioneCodiceCampo = iterator2.next();
								
								String path = DefinitionDispatcher.getPath(codiceFornituraFlags, definizioneCodiceCampo, rootElement, -1);
								// The resolved path must equal an observed complex path exactly,
								// string for string.
								boolean exists = listaBooleanPath.contains(path);
								if (exists)
								{
									// caso multicampo (caso Intervallo)
									parser = new CampoParser(definizioneCodiceCampo);
									String[] campiDaConvertire = parser.enumeraCampiIntervallo();
									for (int i = 0; i < campiDaConvertire.length; i++)
									{
										String codiceCampo = campiDaConvertire[i];
										
										// Each code in the interval is set to "1", overwriting any
										// value written by the simple pass.
										Object value = "1";
										map.put(codiceCampo, value.toString());
										
										// The counter goes up even when the code was already in
										// the map, which can widen the mismatch checked below.
										booleanFound++;
									}
								}
							}
						}
					}
				} 
				catch (Exception e)
				{
					ConverterLogger.error(codiceFornitura + " UID "+uid+" " + getClass().getSimpleName() + ":: impossibile osservare flags: ", e);
				}
				finally
				{
					long endTime = System.currentTimeMillis();
					long debugTime = endTime - startTime;
					if (debugTime > 10)
					{
						ConverterLogger.debug("Rilevato rallentamento nella conversione dei campi FLAGS" + " per " + codiceFornitura + ":: " + debugTime + " ms");
					}
				}
			}

			// For example, 10 simple paths and 2 flag codes against 11 map entries logs "Osservati
			// 12 percorsi ... trovati 11". Skipped paths, interval expansion and entries already
			// in the map all make such mismatches normal.
			int pathSize = listaPath.size() + booleanFound;
			int campiSize = map.size();
			if (pathSize != campiSize)
			{
				logData = "Osservati " + pathSize + " percorsi sul bean e trovati " + map.size() + " codici campo.";
			}
			
			if (skipped != null && skipped.size() > 0)
			{
				Iterator<String> iterator2 = skipped.iterator();
				while (iterator2.hasNext()) 
				{
					String string = iterator2.next();
					ConverterLogger.debug(string);
				}
			}
			
			if (fixed != null && fixed.size() > 0)
			{
				Iterator<String> iterator2 = fixed.iterator();
				while (iterator2.hasNext()) 
				{
					String string = iterator2.next();
					ConverterLogger.debug(string);
				}
			}
			
			// se non ho record B fittizi
			if (!map.containsKey("#B003")) {
				// Stubs are added only when "#B003" is absent, so existing record-B fields are
				// kept.
				addRecordBStubs(map);
			}
			
			if (map != null)
			{
				// Read after the stubs are added, so only the final timing log shows the UID.
				uid = map.get("UID");
			}
			
			return map;
		}
		catch (Throwable e)
		{
			ConverterLogger.error(codiceFornitura + " UID "+uid+" " + getClass().getSimpleName() + ":: errore nella conversione", e);
			throw e;
		}
		finally 
		{
			long end = System.currentTimeMillis();
			ConverterLogger.info(codiceFornitura + " UID "+uid+" " + getClass().getSimpleName() + ":: convertito in " + (end-start) + " ms. " + logData);
		}
	}
	
	
	
	
	/**
	 * Overwrites "#B001" and "#B003". "#B006" is set only when the map has a UID, so it copies
	 * that UID.
	 */
	protected void addRecordBStubs(Map<String, String> values)
	{
		values.put("#B001","B");
		values.put("#B003", "00000001");
		if (values.get("UID") != null)
			values.put("#B006", values.get("UID"));
	}
	
	
	/**
	 * <p>Recupera l'identificativo in base alla dichiarazione.</p>
	 * 
	 * @param documentoTypeInstance
	 * @param fallBackCount
	 * @return
	 */
	public String getIdentificativo(Object documentoTypeInstance, int fallBackCount)
	{
		// A null identificativo is returned as null without a fallback. Any exception, such as a
		// missing property or a non-String value, falls back to the count raised to at least 1.
		// For example, 0 or -3 both become formNum(5, "1").
		try
		{
			return (String) PropertyUtils.getProperty(documentoTypeInstance, "identificativo");
		}
		catch (Exception e)
		{
			if (fallBackCount < 1)
				fallBackCount = 1;
			
			return new ConverterUtils().formNum(5, String.valueOf(fallBackCount));
		}
	}

}
