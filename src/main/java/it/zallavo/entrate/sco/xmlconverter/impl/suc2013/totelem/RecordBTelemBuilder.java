/*
 * Copies frontespizio fields into the caller's map. Each property key is a path relative to
 * /suc:Dichiarazione/suc:Frontespizio, and its value names the target entry.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.suc2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;

import org.w3c.dom.Node;

/**
 * The Class RecordBTelemBuilder.
 *
 */

public class RecordBTelemBuilder 
{
	public  static void composeRecordB(XMLReader reader, Map<String, String> recordB) throws Exception{
		
		
		String key = null;
		String valoreXml = null;

		String prefix = "/suc:Dichiarazione/suc:Frontespizio";
		// The node must exist, since its type is read without a null check.
		Node dich = reader.getNode(prefix);
		if (dich.getNodeType()== Node.ELEMENT_NODE && dich.getNodeName().equals("suc:"+"Frontespizio"))
		{
			Properties propertiesFrontespizio = PropertiesLoader.getInstance().getFrontespizioProperties();
			Enumeration<Object> chiaviFrontespizio = propertiesFrontespizio.keys();
			while (chiaviFrontespizio.hasMoreElements()) 
			{
				key = (String) chiaviFrontespizio.nextElement();
				if (propertiesFrontespizio.getProperty(key)!=null&&propertiesFrontespizio.getProperty(key).trim().length()>0){
					valoreXml = reader.getSingleValue(prefix+"/"+key+"/text()");
					// Unlike record A, the value is stored even when the read yields null or blank
					// text.
					recordB.put(propertiesFrontespizio.getProperty(key),valoreXml);
				}
			}
		}
	}
}
