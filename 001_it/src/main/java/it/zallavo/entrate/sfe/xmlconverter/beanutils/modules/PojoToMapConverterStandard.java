/*
 * Flattens a bean into a map of field codes to strings. DefinitionDispatcher lists the simple and
 * complex paths present on the bean, and each simple path is mapped to a field-code definition
 * that CampoParser expands into one or more codes, all receiving the property's value. Complex
 * paths are then matched against a separate "Flags" definition set, writing "1" for each flag
 * present. Finally skipped-path messages are logged, and stub record B entries are added when the
 * map has no "#A" code and no "#B003", unless the supply is IRA with a year above 19.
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
import java.util.Set;

import org.apache.commons.beanutils.NestedNullException;
import org.apache.commons.beanutils.PropertyUtils;

public class PojoToMapConverterStandard {

	/**
	 * Explodes an entity instance into a Map<String,String> that represents
	 * every field by <code>#&lt;codice&gt; : &lt;value&gt;</code> key-value couple
	 */
	public Map<String, String> doConversion(String codiceFornitura, Object rootElement, Map<String, String> map, boolean continueOnErrors) throws Exception {
		String uid = null;
		long start = System.currentTimeMillis();
		String logData = "";
		try{
			// Returns null without touching map when codiceFornitura is null; otherwise the
			// caller's map is filled in place and returned.
			if(codiceFornitura == null) return null;
			List<String> fixed = new ArrayList<>();
			List<String> skipped = new ArrayList<>();
			ConverterUtils converterUtils = new ConverterUtils();
			ReflectionUtils reflectionUtils = new ReflectionUtils();
			String rootName = converterUtils.getSimpleName(rootElement, true);
			Map<String,List<String>> mapPaths = DefinitionDispatcher.observeExistingPaths(rootName, rootElement, null, null);
			// Only "simplePath" entries go through field-code lookup; "complexPath" entries are
			// used only for flags further down.
			List<String> listaPath = mapPaths.get("simplePath");
			Iterator<String> iterator = listaPath.iterator();
			while (iterator.hasNext()) {
				String beanutilsPath = iterator.next();
				String definizioneCodiceCampo = DefinitionDispatcher.getCodiceCampo(codiceFornitura,
						beanutilsPath, rootElement);
				// A null or blank definition means the path has no field code in the
				// configuration, so it is only recorded as skipped.
				if (definizioneCodiceCampo != null && definizioneCodiceCampo.trim().length() != 0) {
					String beanutilsPathOrig = beanutilsPath;
					if (beanutilsPath.endsWith("].empty")) {// remove dummy last array index
						beanutilsPath = beanutilsPath.substring(0, beanutilsPath.length() - 6);
					}
					// Parser e conta i campi
					CampoParser parser = new CampoParser(definizioneCodiceCampo);
					// Every code enumerated from one definition gets the same value, so a
					// definition covering an interval writes several map entries from a single
					// property.
					String[] campiDaConvertire = parser.enumeraCampiIntervallo();
					for (int i = 0; i < campiDaConvertire.length; i++) {
						String codiceCampo = campiDaConvertire[i];
						Object value = null;
						long startTime = System.currentTimeMillis();
						long endTime = startTime;
						try {
							// Reads with the trimmed path, while the type below is checked on
							// beanutilsPathOrig, the path still ending in ".empty" when it had
							// one.
							value = reflectionUtils.getProperty(rootElement, beanutilsPath, false);
							// endTime is set only after getProperty returns, so the timing in
							// finally measures just that read and is zero when it throws.
							endTime = System.currentTimeMillis();
							if (value != null && value.equals("") == false) {
								// i valori zero vengono ignorati
								if (String.valueOf(value).equals("0") == false) {
									Class<?> type = PropertyUtils.getPropertyType(rootElement, beanutilsPathOrig);
									if (converterUtils.isTypeHandled(type)) {
										map.put(codiceCampo, value.toString());
										ConverterLogger.debug("Scritto nella map: " + codiceCampo + " = " + value + " (" + beanutilsPath + ")");
									} else {
										// Tipo non gestito: skipped
										skipped.add("SKIPPED Tipo non gestito nella map: " + codiceCampo + " = " + value + " (" + beanutilsPath + ")");
									}
								}
							}
						} catch (NestedNullException e) {
							// With continueOnErrors a null intermediate property only adds a
							// skipped message; otherwise the exception reaches the outer catch,
							// which logs and rethrows it.
							if (continueOnErrors) {
								skipped.add("Valore assente per il " + codiceCampo + " uno dei percorsi beanutils è null (" + beanutilsPath + ") - "+e.getMessage());
							} else {
								throw e;
							}
						} catch (Throwable e) {
							if (continueOnErrors) {
								skipped.add("Si è verificato un errore nel convertire " + codiceCampo + " (" + beanutilsPath + ") : " + value + "");
							} else {
								throw e;
							}
						} finally {
							long debugTime = endTime-startTime;
							if(debugTime>10) {
								ConverterLogger.debug("Rilevato rallentamento nella conversione del campo "+codiceCampo+":: "+debugTime+" ms"); 
							}
						}
					}
				} else {
					skipped.add("SKIPPING per assenza codice campi su conf: " + beanutilsPath);
				}
			}
			int booleanFound = 0;
			// Observe flags
			long startTime = System.currentTimeMillis();
			try {
				List<String> listaBooleanPath = mapPaths.get("complexPath");
				if(listaBooleanPath!=null && listaBooleanPath.size()>0) {
					// obtain flags definer providing separate flags definer id
					String codiceFornituraFlags = codiceFornitura + "Flags";
					List<String> listaBooleani = null;
					try {
						listaBooleani = DefinitionDispatcher.getCodiciCampoDefiniti(codiceFornituraFlags);
					} catch (Exception e) {
						// A failure to load that set is logged at debug level and leaves
						// listaBooleani null, so no flags are written.
						ConverterLogger.debug(codiceFornitura + " :: nessun converter flags definito?", e);
					}
					if(listaBooleani!=null) {
						Iterator<String> iterator1 = listaBooleani.iterator();
						while(iterator1.hasNext()) {
							String definizioneCodiceCampo = iterator1.next();
							String path = DefinitionDispatcher.getPath(codiceFornituraFlags, definizioneCodiceCampo, rootElement, -1);
							// A flag is written only when the path resolved for its definition is
							// among the bean's complex paths; booleanFound counts every code
							// written this way.
							boolean exists = listaBooleanPath.contains(path);
							if(exists) {
								// Parser e conta i campi
								CampoParser parser = new CampoParser(definizioneCodiceCampo);
								String[] campiDaConvertire = parser.enumeraCampiIntervallo();
								for (int i = 0; i < campiDaConvertire.length; i++) {
									String codiceCampo = campiDaConvertire[i];
									Object value = "1";
									map.put(codiceCampo, value.toString());
									booleanFound++;
								}
							}
						}
					}
				}
			} catch (Exception e) {
				// Errors while observing flags are logged but do not abort the conversion, and the
				// map built so far is still returned.
				ConverterLogger.error(codiceFornitura + " UID " + uid + " " + getClass().getSimpleName()+":: impossibile osservare flags: ", e);
			} finally {
				long endTime = System.currentTimeMillis();
				long debugTime = endTime-startTime;
				if(debugTime>10) {
					ConverterLogger.debug("Rilevato rallentamento nella conversione dei campi FLAGS per "+codiceFornitura+":: "+debugTime+" ms"); 
				}
			}
			// The mismatch only changes the summary text logged in the outer finally; keys can
			// outnumber paths when a definition expands to several codes or the map already held
			// entries, and fall short when values are skipped.
			int pathSize = listaPath.size() + booleanFound;
			int campiSize = map.size();
			if (pathSize != campiSize) {
				logData = "Osservati " + pathSize + " percorsi sul bean e trovati " + map.size() + " codici campo.";
			}
			Iterator<String> iterator1 = skipped.iterator();
			while (iterator1.hasNext()) {
				String message = iterator1.next();
				ConverterLogger.debug(message);
			}
			Iterator<String> iterator2 = fixed.iterator();
			while (iterator2.hasNext()) {
				String message = iterator2.next();
				ConverterLogger.debug(message);
			}
			Set<String> mappaChiavi = map.keySet();
			boolean recordA = false;
			for (String chiave : mappaChiavi) {
				if (chiave.startsWith("#A")) {
					recordA = true;
				}
			}
			boolean jump = false;
			if(codiceFornitura.startsWith("IRA")) {
				// load version
				int inizioVersione = codiceFornitura.lastIndexOf("A");
				String annoVersione = codiceFornitura.substring(inizioVersione+1);
				int year = Integer.parseInt(annoVersione.replaceAll("[\\D]", ""));
				if(year>19) {
					jump = true;
				}
			}
			// Record B obbligatorio
			if (recordA == false && map.containsKey("#B003")==false && !jump) {
				addRecordBStubs(map);
			}
			if (map != null) {
				uid = map.get("UID");
			}
			return map;
		} catch (Throwable e) {
			ConverterLogger.error(codiceFornitura + " UID " + uid + " " + getClass().getSimpleName()+":: errore nella conversione", e);
			throw e;
		} finally {
			long end = System.currentTimeMillis();
			ConverterLogger.info(codiceFornitura + " UID " + uid + " " + getClass().getSimpleName()+":: convertito in "+(end-start)+" ms. " + logData);
		}
	}

	/**
	 * Writes fixed "#B001" and "#B003" values, overwriting any existing ones, and copies the map's
	 * UID into "#B006" only when a UID entry exists.
	 */
	protected void addRecordBStubs(Map<String, String> values) {
		values.put("#B001", "B");
		values.put("#B003", "00000001");
		// uid
		if(values.get("UID")!=null) {
			values.put("#B006", values.get("UID"));
		}
	}

	/**
	 * Returns the bean's "identificativo" property; if reading or casting it fails for any reason,
	 * it falls back to formNum(5, ...) applied to fallBackCount, which is raised to 1 when below
	 * 1.
	 */
	public String getIdentificativo(Object documentoTypeInstance, int fallBackCount) {
		try {
			String identificativo = (String) PropertyUtils.getProperty(documentoTypeInstance, "identificativo");
			return identificativo;
		} catch (Exception e) {
			if (fallBackCount < 1)
				fallBackCount = 1;
			return new ConverterUtils().formNum(5, String.valueOf(fallBackCount));
		}
	}

}
