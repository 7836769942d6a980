/*
 * Builds the header record by reading one text value per mapped key under sce:Intestazione. It
 * uses the shared intestazione properties by default, or the ones passed in. Each property key is
 * an element path and its value is the output field name. Keys with a blank field name, and
 * elements whose text is missing or blank, are skipped. The LinkedHashMap keeps the order in which
 * the keys are enumerated.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.sce2012.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.SCE12Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class RecordATelemBuilder { 
	
	Enumeration<Object> chiaviQuadro = null;
	
	protected LinkedProperties propertiesQuadro;

	private XMLReader reader;
	
	
	
	public RecordATelemBuilder(XMLReader reader, LinkedProperties propertiesIntestazione)	throws Exception{
		this.reader = reader;
		this.propertiesQuadro = propertiesIntestazione;
	}
	public RecordATelemBuilder(XMLReader reader)	throws Exception{
		this.reader = reader;
		this.propertiesQuadro = SCE12Converter.propertiesIntestazione;
	}
	
	public Map<String, String> composeRecordA()	throws Exception{
		LinkedHashMap<String, String> recordA = null;
		String key = null;
		String valoreXml = null;
		
		recordA = new LinkedHashMap<String, String>();
		
		this.chiaviQuadro = this.propertiesQuadro.keys();
		while(chiaviQuadro.hasMoreElements()){
			key = (String) chiaviQuadro.nextElement();
			// considero solo le chiavi con un valore mappato
			if (this.propertiesQuadro.getProperty(key) != null	&& this.propertiesQuadro.getProperty(key).trim().length() > 0) { 
			// The key is inserted verbatim into the XPath, so it must be a valid relative path.
			// The // prefix matches an Intestazione element at any depth.
			valoreXml = reader.getSingleValue("//sce:Intestazione/"+ key + "/text()");
						if (valoreXml != null && valoreXml.trim().length() > 0){
							recordA.put(this.propertiesQuadro.getProperty(key), valoreXml);
							
						}
			}
		}
			return recordA;
	}
}
