/*
 * Copies one XML attribute or one element's text from a StAX reader into a string map under a key
 * chosen by the caller; a null reader or null map makes either method do nothing.
 */
package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.utils;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;

import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class XmlStreamUtils{
	
	public void readAttribute(String attributeName, String mapKey, XMLStreamReader reader, Map<String, String> map){

		if(reader  == null || map == null){
			return ;
		}
		
		String value = reader.getAttributeValue(null, attributeName);
		
		// If the lookup by name, with the namespace unchecked, finds nothing, the attributes are
		// scanned by local name ignoring case, and the first match is taken.
		if(value == null){
			
			
			int numAttributi = reader.getAttributeCount();
			
			for (int i = 0; i < numAttributi; i++) {
								
				QName attr = reader.getAttributeName(i);
				
				if(attr.getLocalPart().equalsIgnoreCase(attributeName)){
					
					value = reader.getAttributeValue(i);
					break;
				}				
			}
		}
		
		// The key is stored even when nothing matched, with a null value.
		map.put(mapKey, value);
		
		return;
		
	}

	public void readValue(String mapKey, XMLStreamReader reader, Map<String, String> map){

		if(reader  == null || map == null){
			return ;
		}
		
		String value = null;
		
		try {
			// getElementText needs the reader on a start element and leaves it on the matching end
			// element; on failure the error is logged and null is stored.
			value = reader.getElementText();
		} catch (XMLStreamException e) {
			ConverterLogger.debug("Impossibile leggere il valore " + mapKey + " da " + reader.getName() + " : " + e.getMessage());
		}
		
		map.put(mapKey, value);		
		return ;
		
	}

}
