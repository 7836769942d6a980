/*
 * Builds the header record map from the Intestazione element. For each key of the intestazione
 * property table whose value is not blank, it reads that child's text by XPath and, if the text is
 * not blank, stores it under the property value. Entries follow the order in which the table's
 * keys() enumeration returns them.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.irap2011.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP11Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class RecordATelemBuilder {

	Enumeration<Object> chiaviQuadro = null;
	protected LinkedProperties propertiesQuadro;
	private XMLReader reader;

	public RecordATelemBuilder(XMLReader reader) throws Exception {
		this.reader = reader;
	}

	public Map<String, String> composeRecordAIrap()throws Exception  {
		LinkedHashMap<String, String> recordA = new LinkedHashMap<String, String>();
		String key = null;
		String valoreXml = null;

		propertiesQuadro = IRAP11Converter.propertiesIntestazione;

		chiaviQuadro = propertiesQuadro.keys();
		while(chiaviQuadro.hasMoreElements()){
			key = (String)chiaviQuadro.nextElement();
			if(propertiesQuadro.getProperty(key) != null && propertiesQuadro.getProperty(key).trim().length() > 0){

				// The property key is used as the XPath step under //cm:Intestazione, so each key
				// must be a valid XPath name step, such as a prefixed element name.
				valoreXml = reader.getSingleValue("//cm:Intestazione/"+ key + "/text()");

				if(valoreXml != null && valoreXml.trim().length() > 0) {
						recordA.put(propertiesQuadro.getProperty(key), valoreXml);
				}
			}
		}

		return recordA;

	}

}
