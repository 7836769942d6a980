/*
 * Fills a bean from a map of field codes to string values. The caller's map is first merged with
 * recordA, then each code is resolved to a property path through DefinitionDispatcher and the
 * value is converted to that property's type before being written with ReflectionUtils. Empty
 * values and #B codes holding a numeric stub are skipped. A field that fails either is logged and
 * skipped or aborts the run, depending on continueOnErrors. Each field's time is checked, and the
 * total time is logged.
 */
package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.modules;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.definitions.DefinitionDispatcher;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.utils.ConverterUtils;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.utils.ReflectionUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class MapToPojoConverterStandard {

	public Object doConversion(String codiceFornitura, Object rootElement, Map<String, String> map, Map<String, String> recordA, boolean continueOnErrors) throws Exception {
		long start = System.currentTimeMillis();
		String logData = "";
		// The UID is read before recordA is merged, so a UID key in recordA never reaches the log
		// lines.
		String uid = map.get("UID");
		try {

			if (codiceFornitura == null) {
				return null;
			}

			ConverterUtils converterUtils = new ConverterUtils();
			ReflectionUtils reflectionUtils = new ReflectionUtils();

			// putAll changes the caller's map, and on a duplicate key the recordA value wins.
			map.putAll(recordA);
			
			Iterator<String> iterator = map.keySet().iterator();
			while (iterator.hasNext()) {
				String codiceCampo = iterator.next();
				long startTime = System.currentTimeMillis();
				try {
					String value = map.get(codiceCampo);
					String beanutilsPath = null;
					try {
						if (value == null || value.trim().length() == 0) {
							ConverterLogger.debug(codiceFornitura + " UID " + uid + " " + "Ignorato il codice " + codiceCampo + " perchè presenta un valore vuoto '" + value + "'");
							continue;
						}

						if (codiceCampo.startsWith("#B") && converterUtils.isNumericStub(value)) {
							ConverterLogger.debug(codiceFornitura + " UID " + uid + " " + "Ignorato il codice " + codiceCampo + " perchè presenta un valore stub '" + value + "'");
							continue;
						}

						beanutilsPath = DefinitionDispatcher.getPath(codiceFornitura, codiceCampo, rootElement, -1);

						// When no mapping exists the field is dropped silently, with only a debug
						// line.
						if (beanutilsPath == null) {
							ConverterLogger.debug(codiceFornitura + " UID " + uid + " " + "non esite un mapping per: " + codiceCampo + " (" + beanutilsPath + ") e il campo non è valorizzato");
						} 
						else {
							// The same sostituisciGraffeDTF form of the path is used for both the
							// type lookup and every setProperty, so the two stay in step.
							Class<?> type = reflectionUtils.getPropertyTypeWithIndexFix(rootElement, converterUtils.sostituisciGraffeDTF(beanutilsPath));
							if (converterUtils.isTypeHandled(type)) {
								if (type.getName().equals("int") || type.getName().equals("java.lang.Integer")) {
	                                // parseInt does not trim, so " 12" or "12.0" throws
	                                // NumberFormatException, which the catch below handles.
	                                reflectionUtils.setProperty(rootElement, converterUtils.sostituisciGraffeDTF(beanutilsPath), Integer.parseInt(value));
							    }
							    else if (type.getName().endsWith("NaturaType")) {
							    	// Dots become underscores, for example "N2.1" is written as
							    	// "N2_1".
							    	reflectionUtils.setProperty(rootElement, converterUtils.sostituisciGraffeDTF(beanutilsPath), value.replaceAll("\\.", "_"));
							   	}
							    else {
									reflectionUtils.setProperty(rootElement, converterUtils.sostituisciGraffeDTF(beanutilsPath), value);
							    }
								ConverterLogger.debug(codiceFornitura + " UID " + uid + " " + "Scritto nel bean: " + codiceCampo + " = " + value + " (" + beanutilsPath + ")");
							} 
							else if (type.getName().equals("java.math.BigDecimal")) {
								// trasforma il valore in un BigDecimal e lo scrive 
								BigDecimal valueBD = new BigDecimal(value.replaceAll(",", "."));
								// A decimal comma is turned into a dot, so "1234,56" becomes
								// 1234.56. A value with a grouping dot such as "1.234,56" becomes
								// "1.234.56" and throws.
								reflectionUtils.setProperty(rootElement, converterUtils.sostituisciGraffeDTF(beanutilsPath), valueBD);
								ConverterLogger.debug(codiceFornitura + " UID " + uid + " " + "Scritto nel bean: " + codiceCampo + " = " + value + " (" + beanutilsPath + ")");
							} 
							else if (type.getName().equals("javax.xml.datatype.XMLGregorianCalendar")) {
								// trasforma il valore in un XMLGregorianCalendar e lo scrive 
								DateFormat format = new SimpleDateFormat("ddMMyyyy");
								format.setLenient(false);
								// Values must be ddMMyyyy, e.g. "31122020". Parsing is strict,
								// so "32122020" is rejected instead of rolling over.
								Date date = format.parse(value);
								// The calendar uses the default time zone, so the XML value
								// carries local midnight and that zone's offset.
								GregorianCalendar cal = new GregorianCalendar();
								cal.setTime(date);
								XMLGregorianCalendar valueBD = DatatypeFactory.newInstance().newXMLGregorianCalendar(cal);
								reflectionUtils.setProperty(rootElement, converterUtils.sostituisciGraffeDTF(beanutilsPath), valueBD);
								ConverterLogger.debug(codiceFornitura + " UID " + uid + " " + "Scritto nel bean: " + codiceCampo + " = " + value + " (" + beanutilsPath + ")");
							} 
							else {
								// Unhandled types are only logged and never throw, so
								// continueOnErrors has no effect on them.
								ConverterLogger.error(codiceFornitura + " UID " + uid + " " + "La gestione dei tipi complessi non è gestita : " + codiceCampo + " = " + value + " (" + beanutilsPath + ")");
							}
						}
					} 
					catch (Exception e) {
						if (continueOnErrors) {
							ConverterLogger.error(codiceFornitura + " UID " + uid + " " + "Si è verificato un errore (" + e.getMessage() + ") nel convertire " + codiceCampo + " (" + beanutilsPath + ") : " + value);
						} else {
							// Rethrowing leaves the fields already processed set on rootElement.
							throw e;
						}
					}
				} finally {
					// This finally block also runs for fields skipped by continue. Only fields
					// taking more than 10 ms are reported.
					long debugTime = System.currentTimeMillis()-startTime;
					if (debugTime>10) {
						ConverterLogger.debug(codiceFornitura + " UID " + uid + " " + "Rilevato rallentamento nella conversione del campo " + codiceCampo + ":: " + debugTime + " ms");
						
					}
				}

			}

			// map.size() counts every merged key, including those that were skipped or failed.
			logData = "Convertiti " + map.size() + " codici campo.";
			return rootElement;
		} catch (Throwable e) {
			// Any failure is logged once with its stack trace here, then propagated unchanged.
			ConverterLogger.error(
					this.getClass().getSimpleName() + ":: errore nella conversione" , e);
			throw e;
		} finally {
			long end = System.currentTimeMillis();
			// logData stays empty when the method throws or returns early for a null
			// codiceFornitura.
			ConverterLogger.info(codiceFornitura + " UID " + uid + " " + this.getClass().getSimpleName() + ":: convertito in " + (end - start) + " ms. " + logData);
		}
	}

}
