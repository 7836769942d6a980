/*
 * Builds the header record for 730 documents. Each properties key is an XML element name under
 * /m730:Intestazione, and its value is the output field name. composeRecordA walks the keys and
 * reads each element's text from the reader. It keeps only non-blank results, so the returned map
 * holds just the fields present in the document.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.M73013Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class RecordATelemBuilder {

	protected LinkedProperties propertiesQuadro;
	/**
	 * Reassigned on every composeRecordA call, so two calls on one instance at the same time would
	 * share it.
	 */
	Enumeration<Object> chiaviQuadro = null;
	private XMLReader reader;

	public RecordATelemBuilder (final XMLReader reader, final LinkedProperties propertiesIntestazione) throws Exception {
		this.reader = reader;
		// Lets a caller supply a header table other than the default used by the one-argument
		// constructor.
		this.propertiesQuadro = propertiesIntestazione;
	}
	
	public RecordATelemBuilder (final XMLReader reader) throws Exception {
		this.reader = reader;
		this.propertiesQuadro = M73013Converter.propertiesIntestazione;
	}
	
	public Map<String, String> composeRecordA() throws Exception {
		
		// LinkedHashMap keeps entries in the order the keys were enumerated.
		Map<String, String> recordA = new LinkedHashMap<>();
		
		String key = null;
		String valoreXml = null;
		
		chiaviQuadro = propertiesQuadro.keys();		
		
		while(chiaviQuadro.hasMoreElements()) {
			key = (String)chiaviQuadro.nextElement();
			
			// Keys mapped to a blank field name are skipped without querying the XML.
			if(propertiesQuadro.getProperty(key)!=null && propertiesQuadro.getProperty(key).trim().length()>0) {
				/*
				 * cerco i valori usando la path del file xml
				 */
				valoreXml = reader.getSingleValue("/m730:Intestazione/"  + key + "/text()");
				
				// Absent or whitespace-only values produce no entry. For example, a key K mapped
				// to F with text "X" yields F→"X", while empty text yields nothing.
				if(valoreXml!=null && valoreXml.trim().length()>0) {
					recordA.put(propertiesQuadro.getProperty(key), valoreXml);
				}
			}
		}
		
		return recordA;
	}

	
}
