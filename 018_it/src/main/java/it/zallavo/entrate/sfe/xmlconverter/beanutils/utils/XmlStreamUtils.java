/*
 * Copies a value from the current element of a StAX reader into a string map under a key the
 * caller chooses: readAttribute takes an attribute and readValue the element text. When reader or
 * map is null both methods do nothing. Otherwise they always put the key, storing null when the
 * value is missing or cannot be read.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.utils;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;

import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class XmlStreamUtils {

	public void readAttribute(String attributeName,String mapKey, XMLStreamReader reader, Map<String, String> map) {
		if(reader != null && map != null){
			// Looks up the attribute with no namespace first, then by local name ignoring case in
			// any namespace, so "Versione" matches "versione".
			String value = reader.getAttributeValue(null, attributeName);
			if(value == null){
				int numAttributi = reader.getAttributeCount();
				for (int i = 0; i < numAttributi; i++) {
					QName attr  = reader.getAttributeName(i);
					if(attr.getLocalPart().equalsIgnoreCase(attributeName)){
						value = reader.getAttributeValue(i);
						break;
					}
				}
			}
			map.put(mapKey, value);
		}
	}


	public void readValue(String mapKey, XMLStreamReader reader, Map<String, String> map) {
		if(reader != null && map != null){
			String value = null;
			try {
				// getElementText needs the reader on a START_ELEMENT and advances it to the
				// matching END_ELEMENT. If it fails, the error is logged and null is stored.
				value = reader.getElementText();
			} catch (XMLStreamException e) {
				ConverterLogger.debug("Impossibile leggere il valore " + mapKey + " da " + reader.getName() + " : " + e.getMessage());

			}

			map.put(mapKey, value);
		}

	}
}
