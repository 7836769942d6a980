/*
 * Fills the record-A map with a flat lookup: each properties key that passes the filter and has a
 * non-blank value is turned into an XPath and evaluated. The resulting text is stored under the
 * property value, which acts as the field code.
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl;

import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class RecordATelemBuilder extends AbstractTelemBuilder {

	Enumeration<Object> chiaviQuadro = null;
	
	private static final String XPATH_BUSTA_TELEMATICO = "tm:Messaggio";
	
	public RecordATelemBuilder(XMLReader reader, ModelloConverterDefinition converter, String propertiesID, String node) throws Exception {
		super(reader, converter, propertiesID, node);
	}
	
	/**
	 * Returns a new, empty insertion-ordered map; fill does the populating.
	 */
	public Map<String,String> composeRecordA() throws Exception {
		return new LinkedHashMap<String, String>();
	}
    
	@Override
	public void fill(Map<String, String> recordA) throws Exception {
		
		// Taken afresh on each call, so repeated fill calls see every key again.
		chiaviQuadro = getProperties().keys();
		String key = null;
		String xPathToEvaluate = null;
		boolean filterOk;
		
		while (chiaviQuadro.hasMoreElements()) {
			key = (String)chiaviQuadro.nextElement();
			String valoreXml = null;
			
			xPathToEvaluate = nodo;
			
			// Guarantees one separator: nodo "a/b" with key "C" gives "a/b/C/text()".
			if (!xPathToEvaluate.endsWith("/"))
				xPathToEvaluate += "/";
			
			xPathToEvaluate +=  key +  "/text()";
			
			boolean isTelematico = key.indexOf(XPATH_BUSTA_TELEMATICO) > -1;
			
			// Keys containing "tm:Messaggio" are evaluated as written, not under nodo and without
			// "/text()".
			if(isTelematico) { xPathToEvaluate = key; } 
			
			filterOk = filter(key, quadriFilters);
			
			if (key != null && filterOk && getProperties().getProperty(key) != null && getProperties().getProperty(key).trim().length() > 0) {
				
				try {
					valoreXml = reader.getSingleValue(xPathToEvaluate);
				} catch (Exception e) {
					logger.error("Impossibile ottenere un valore dall'espressione " + xPathToEvaluate, e);
				}
				
				if (valoreXml != null && valoreXml.trim().length() > 0) {
					// Blank results are dropped; two keys with the same field code leave the value
					// of whichever comes later in the enumeration.
					recordA.put(getProperties().getProperty(key), valoreXml);
				}
			}
		}
	}

	@Override
	protected String[] initFilters() {
		String record = "#A";
		String[] filters = {record};
		return filters;
	}
	
}
