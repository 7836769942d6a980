/*
 * Builds the header record for SCE documents. Each properties key is looked up as an element under
 * any sce:Intestazione node, and the found text is stored under the field name that the key maps
 * to. Keys with a blank field name and elements with blank text are left out, so the map contains
 * only fields present in the XML.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.sce2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.SCE13Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class RecordATelemBuilder {

	protected LinkedProperties propertiesQuadro;
	/**
	 * Reset from propertiesQuadro at the start of each composeRecordA call and shared across calls
	 * on the same instance.
	 */
	Enumeration<Object> chiaviQuadro = null;
	private XMLReader reader;

	public RecordATelemBuilder (final XMLReader reader, final LinkedProperties propertiesIntestazione) throws Exception {
		this.reader = reader;
		this.propertiesQuadro = propertiesIntestazione;
	}
	
	public RecordATelemBuilder (final XMLReader reader) throws Exception {
		this.reader = reader;
		this.propertiesQuadro = SCE13Converter.propertiesIntestazione;
	}
	
	public Map<String, String> composeRecordA() throws Exception {
		
		// Insertion order follows the key enumeration, giving the record a stable field order.
		Map<String, String> recordA = new LinkedHashMap<>();
		
		String key = null;
		String valoreXml = null;
		
		chiaviQuadro = propertiesQuadro.keys();		
		
		while(chiaviQuadro.hasMoreElements()) {
			key = (String)chiaviQuadro.nextElement();
			
			// A blank mapped name marks a key that should not be emitted, and no XML query is made
			// for it.
			if(propertiesQuadro.getProperty(key)!=null && propertiesQuadro.getProperty(key).trim().length()>0) {
				/*
				 * cerco i valori usando la path del file xml
				 */
				valoreXml = reader.getSingleValue("//sce:Intestazione/"  + key + "/text()");
				
				// Missing or whitespace-only text adds no entry, so callers must treat absent keys
				// as empty fields.
				if(valoreXml!=null && valoreXml.trim().length()>0) {
					recordA.put(propertiesQuadro.getProperty(key), valoreXml);
				}
			}
		}
		
		return recordA;
	}

}
