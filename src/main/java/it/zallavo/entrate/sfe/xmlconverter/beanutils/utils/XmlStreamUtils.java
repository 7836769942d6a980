package it.zallavo.entrate.sfe.xmlconverter.beanutils.utils;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;

import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Classe di utilità per la lettura tramite XMLStreamReader
 */
public class XmlStreamUtils {

	/**
	 * Imposta valore letto tramite il metodo XMLStreamReader.getAttributeValue()
	 * all'interno della mappa con chiave mapKey. Se l'attributo non viene trovato
	 * per nome esatto, viene cercato ignorando maiuscole e minuscole.
	 * 
	 * @param attributeName
	 * @param mapKey
	 * @param reader
	 * @param map
	 */
	public void readAttribute(String attributeName, String mapKey, XMLStreamReader reader, Map<String, String> map) {

		if (reader == null || map == null) {
			return;
		}

		// Looks first for an attribute with no namespace and the exact name.
		String value = reader.getAttributeValue(null, attributeName);

		if (value == null) {
			int numAttributi = reader.getAttributeCount();

			for (int i = 0; i < numAttributi; i++) {
				QName attr = reader.getAttributeName(i);

				// Falls back to a case-insensitive match on the local name of any namespace; the
				// first match wins.
				if (attr.getLocalPart().equalsIgnoreCase(attributeName)) {
					value = reader.getAttributeValue(i);
					break;
				}
			}
		}

		// Even when nothing is found, null is stored, so the key always appears in the map.
		map.put(mapKey, value);
		return;
	}
	
	/**
	 * Imposta valore letto tramite il metodo XMLStreamReader.getElementText()
	 * all'interno della mappa con chiave mapKey.
	 * 
	 * @param mapKey
	 * @param reader
	 * @param map
	 */
	public void readValue(String mapKey, XMLStreamReader reader, Map<String, String> map) {

		if (reader == null || map == null) {
			return;
		}

		String value = null;
		try {
			// getElementText requires the reader to be on a START_ELEMENT and advances it to the
			// matching end tag.
			value = reader.getElementText();
		} catch (XMLStreamException e) {
			// On failure the error is only logged, and null is stored under mapKey.
			ConverterLogger.debug("Impossibile leggere il valore " + mapKey + " da " + reader.getName() + " : " + e.getMessage());
		}

		map.put(mapKey, value);
		return;
	}

	
}
