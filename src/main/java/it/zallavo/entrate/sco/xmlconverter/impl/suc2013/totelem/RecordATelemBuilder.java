/*
 * Builds record A as a map: each property key is read as an XPath, and the text of that node is
 * stored under the property's value.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.suc2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class RecordATelemBuilder 
{
	
	Enumeration<Object> chiaviQuadro = null;
	protected Properties propertiesQuadro;
	private XMLReader reader;
	
	public RecordATelemBuilder(XMLReader reader, LinkedProperties propertiesIntestazione) throws Exception {
		this.reader = reader;
		propertiesQuadro = propertiesIntestazione;
	}
	
	public RecordATelemBuilder(XMLReader reader) throws Exception {
		this.reader = reader;
		// Defaults to the header properties from the PropertiesLoader singleton.
		propertiesQuadro =  PropertiesLoader.getInstance().getIntestazioneProperties();
	}
	
	public Map<String,String> composeRecordA() throws Exception{
		
		LinkedHashMap<String,String> recordA = new LinkedHashMap<String,String>();
		String key = null;
		String valoreXml = null;
		
		// Keys whose mapped name is blank are skipped, and so are XPaths that give no text or
		// blank text, so absent fields get no entry. Insertion order follows the Properties
		// enumeration.
		chiaviQuadro = propertiesQuadro.keys();
		
		while (chiaviQuadro.hasMoreElements()) 
		{
			key = (String) chiaviQuadro.nextElement();
			
			if (propertiesQuadro.getProperty(key)!=null && propertiesQuadro.getProperty(key).trim().length()>0){
				valoreXml = reader.getSingleValue(key+ "/text()");
				
				if (valoreXml!=null && valoreXml.trim().length()>0)
					recordA.put(propertiesQuadro.getProperty(key),valoreXml);		
			}
		}
		return recordA;
	}


}
