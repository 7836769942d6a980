/*
 * Fills the frontispiece record fields from the element children of /sce:Documento.
 * TelemUtils.getAllPaths flattens each child into Tag path/value pairs. Each path that the shared
 * frontispiece properties map to a field key is stored under that key. Auditor signatures are then
 * read again one by one, so their paths carry an instance index and each FirmaRevisore gets its
 * own keys. The fixed record code and record number are written first.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.sce2012.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.SCE12Converter;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtils;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

// si parte direttamente dal contenuto dei child di /sce:Documento
public class FrontespizioTelemBuilder {
	protected LinkedProperties propertiesFrontespizio = SCE12Converter.propertiesFrontespizio;
	private XMLReader reader;

	public FrontespizioTelemBuilder(XMLReader reader) throws Exception {
		this.reader = reader;
	}

	public void fill(Map<String, String> values) throws Exception {

		// valore statico per il codice record
		values.put("#B001", "B");

		// valore statico per il numero record
		values.put("#B003", "00000001");

		// Relies on the caller having stored UID; if it is absent, null is stored here.
		values.put("#B006", values.get("UID"));

		Node n = reader.getNode("/sce:Documento");
		if (n != null) {
			Vector<Tag> lista = new Vector<Tag>();
			
			for (int k = 0; k < n.getChildNodes().getLength(); k++) {
				// Node type 3 is a DOM text node, so whitespace between elements is not flattened.
				if (n.getChildNodes().item(k).getNodeType() != 3)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista, "");
			}
			_populateMap(lista, "", values, null, null, null);
			_populateMapMultipleOccurrences("/sce:Documento", "",
					values);
		}
		n = null;
	}

	private void _populateMapMultipleOccurrences(String queryPrefix,
			String postFix, Map<String, String> values) throws Exception {
		List<Tag> lista = null;
		int contaIstanze = 1;
		// firme dei revisori, numerate per istanza
		NodeList moduloRegImp = reader.getNodeList(queryPrefix + "/ir:FirmaDichiarazione/ir:FirmaRevisore");
		if (moduloRegImp != null) {
			for (int k = 0; k < moduloRegImp.getLength(); k++) {
				if (moduloRegImp.item(k).getNodeType() != 3) {
					lista = new Vector<Tag>();
					TelemUtils.getAllPaths(moduloRegImp.item(k), lista, "");
					// Every occurrence of FirmaRevisore in a path becomes, for the second
					// signature, FirmaRevisore[2]. The path is then prefixed with
					// ir:FirmaDichiarazione/ before the properties lookup.
					_populateMap(lista, "", values, "FirmaRevisore",
							"FirmaRevisore[" + contaIstanze + "]",
							"ir:FirmaDichiarazione/");
					// The counter advances only for non-text items, so signature indexes run 1, 2,
					// 3 without gaps.
					contaIstanze++;
					lista = new Vector<Tag>();
				}
			}
		}
		moduloRegImp = null;
	}

	/**
	 * Paths with no mapping are ignored. postFix is appended to the mapped key, and a later tag
	 * mapping to the same key overwrites an earlier one.
	 */
	protected void _populateMap(List<Tag> lista, String postFix,
			Map<String, String> values, String keyToReplace,
			String keyReplacement, String keyPrefix) {
		String key = null;
		String tagKey = null;
		for (Tag t : lista) {
			tagKey = t.getxPath();
			
			if (keyReplacement != null && keyToReplace != null)
				tagKey = tagKey.replaceAll(keyToReplace, keyReplacement);

			if (keyPrefix != null)
				tagKey = keyPrefix + tagKey;

			key = propertiesFrontespizio.getProperty(tagKey);
			if (key != null) {
				values.put((key+ postFix), t.getValue());
			}
		}
	}
}
