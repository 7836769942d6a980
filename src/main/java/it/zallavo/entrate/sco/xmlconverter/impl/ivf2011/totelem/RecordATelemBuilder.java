/*
 * Builds the header record as an insertion-ordered map from the intestazione property table. For
 * each key with a non-blank mapped name it reads the first matching element's text anywhere in the
 * document. Fields whose key starts with "SpazioServizioTelematico" are joined into the single
 * entry A011 instead of being stored one by one.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.ivf2011.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IVF12Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * RecordATelemBuilder.
 * 
 * 
 */
public class RecordATelemBuilder {
	/**
	 * chiaviQuadro.
	 */
	Enumeration<Object> chiaviQuadro = null;
	private XMLReader reader;
	/**
	 * Properties quadro.
	 */
	protected LinkedProperties propertiesQuadro;

	/**
	 * Costruttore.
	 * 
	 * @param reader
	 *            reader xml
	 * @throws Exception
	 *             eccezione lanciata
	 */
	public RecordATelemBuilder(XMLReader reader) throws Exception {
		this.reader = reader;
	}

	/**
	 * composeRecordAIvf.
	 * 
	 * @return Map<String,String>
	 * @throws Exception
	 *             eccezione lanciata
	 */
	public Map<String, String> composeRecordAIvf() throws Exception {
		LinkedHashMap<String, String> recordA = new LinkedHashMap<String, String>();
		
		String key = null;
		String valoreXml = null;

		// The table and its enumeration are fetched on every call, so unlike the quadro builders
		// this method can run more than once.
		propertiesQuadro = IVF12Converter.propertiesIntestazione;
		
		
		// Ciclo per tutti i campi del quadro
		chiaviQuadro = propertiesQuadro.keys();
		String spazioServizioTelematico = "";
		while (chiaviQuadro.hasMoreElements()) {
			key = (String) chiaviQuadro.nextElement();
			// Controllo se la chiave rappresenta un campo del modello
			if (propertiesQuadro.getProperty(key) != null && propertiesQuadro.getProperty(key).trim().length() > 0) {

				valoreXml = reader.getSingleValue("//"+key+"/text()");
				if (valoreXml != null && valoreXml.trim().length() > 0) {
					// Pieces are joined in enumeration order with no separator: texts "AB" then
					// "CD" give "ABCD".
					if (key.startsWith("SpazioServizioTelematico")) {
						spazioServizioTelematico += valoreXml;
					} else {
						recordA.put(propertiesQuadro.getProperty(key), valoreXml);
					}
				}
			}

		}
		

		// Put on every call, as an empty string when no such field had text.
		recordA.put("A011", spazioServizioTelematico); 


		return recordA;
	}
}
