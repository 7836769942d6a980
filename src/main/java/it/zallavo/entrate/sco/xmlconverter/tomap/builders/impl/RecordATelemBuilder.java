/*
 * Copies single values from the XML into a record map, driven entirely by the properties. Each
 * property key is an XPath fragment evaluated under node, and each property value is the name
 * under which the text found there is stored.
 */
package it.zallavo.entrate.sco.xmlconverter.tomap.builders.impl;

import it.zallavo.entrate.sco.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class RecordATelemBuilder implements DatiContabiliFiller {

	protected LinkedProperties propertiesQuadro;

	private XMLReader reader;

	/**
	 * Reassigned at the start of every fill call.
	 */
	Enumeration<Object> chiaviQuadro = null;

	private String node;

	private static final String XPATH_BUSTA_TELEMATICO = "tm:Messaggio";

	public RecordATelemBuilder(XMLReader xmlUtils, LinkedProperties propertiesIntestazione, String node) throws Exception {
		reader = xmlUtils;
		propertiesQuadro = propertiesIntestazione;
		this.node = node;

	}

	/**
	 * Returns a new empty map that keeps insertion order, ready to be passed to fill.
	 */
	public Map<String, String> composeRecordA() throws Exception {

		return new LinkedHashMap<String, String>();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * it.zallavo.entrate.sco.xmlconverter.toxml.builders.DatiContabiliFiller#
	 * fill(java.util.Map)
	 */
	@Override
	public void fill(Map<String, String> recordA) throws Exception {

		String key = null;
		String valoreXml = null;

		chiaviQuadro = propertiesQuadro.keys();

		while (chiaviQuadro.hasMoreElements()) {

			// Keys must be Strings; any other key type fails with ClassCastException.
			key = (String) chiaviQuadro.nextElement();

			// node and key are joined directly, so node must end where key begins, as in "/ir:A/"
			// plus "ir:B" giving "/ir:A/ir:B/text()".
			String xPathToEvaluate = node + key + "/text()";

			boolean isTelematico = key.indexOf(XPATH_BUSTA_TELEMATICO) > -1;

			// Keys containing tm:Messaggio are evaluated as complete XPaths, without node or
			// /text().
			if (isTelematico) {
				xPathToEvaluate = key;
			}

			// Keys mapped to a blank name are skipped without reading the XML, and blank or
			// missing values are not stored.
			if ((propertiesQuadro.getProperty(key) != null) && (propertiesQuadro.getProperty(key).trim().length() > 0)) {
				valoreXml = reader.getSingleValue(xPathToEvaluate);
				if ((valoreXml != null) && (valoreXml.trim().length() > 0)) {
					recordA.put(propertiesQuadro.getProperty(key), valoreXml);
				}
			}
		}
	}
} // end class
