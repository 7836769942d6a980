/*
 * Writes the front-page fields of one IRAP declaration into the shared map. fill first sets fixed
 * header entries and copies "UID". It then flattens every element child of Frontespizio into leaf
 * paths with TelemUtils.getAllPaths and looks up each path in the frontespizio property table,
 * whose values become the map keys. Repeated FirmaRevisore blocks get a second pass in which each
 * block's paths carry its position.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.irap2011.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP11Converter;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtils;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FrontespizioTelemBuilder {
	/**
	 * This is a static table shared from IRAP11Converter that maps XML paths to record keys, so
	 * every instance reads the same mapping.
	 */
	protected LinkedProperties propertiesFrontespizio = IRAP11Converter.propertiesFrontespizio;
	private XMLReader reader;

	public FrontespizioTelemBuilder(XMLReader reader) throws Exception {
		this.reader = reader;
	}

	public void fill(Map<String, String> dichiarazione)throws Exception {
		dichiarazione.put("#B001", "B");
		dichiarazione.put("#B003", "00000001");

		// If the caller has not stored "UID" beforehand, "#B006" is stored with a null value.
		dichiarazione.put("#B006", dichiarazione.get("UID"));

		Node frontespizio = reader.getNode("/ir:DichiarazioneIRAP/ir:Frontespizio");

		List<Tag> lista = null;

		// Without a Frontespizio element, only the three fixed entries are written.
		if(frontespizio != null){
			lista = new Vector<Tag>();
			for(int k=0; k < frontespizio.getChildNodes().getLength(); k++){
				// Text children, such as whitespace between elements, are skipped.
				if(frontespizio.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE){
					TelemUtils.getAllPaths(frontespizio.getChildNodes().item(k), lista, "");
				}
			}
			_populateMap(lista, "", dichiarazione, null, null, null);
			_populateMapMultipleOccurrences("/ir:DichiarazioneIRAP/ir:Frontespizio", "", dichiarazione);
		}

		frontespizio = null;
	}

	private void _populateMapMultipleOccurrences(String queryPrefix, String postFix,
			Map<String, String> dichiarazione) throws Exception {
		List<Tag> lista = null;
		int contaIstanze = 1;

		NodeList moduloRegImp = reader.getNodeList(queryPrefix + "/ir:FirmaDichiarazione/ir:FirmaRevisore");
		if (moduloRegImp != null) {
			for(int k=0; k< moduloRegImp.getLength(); k++){

				// contaIstanze grows only for non-text nodes, so the blocks are numbered 1, 2, 3
				// in document order.
				if(moduloRegImp.item(k).getNodeType() != Node.TEXT_NODE){
					lista = new Vector<Tag>();
					TelemUtils.getAllPaths(moduloRegImp.item(k), lista, "");

					// For the second block, every "FirmaRevisore" in a path becomes
					// "FirmaRevisore[2]" and the lookup key is prefixed with
					// "ir:FirmaDichiarazione/".
					_populateMap(lista, "", dichiarazione, "FirmaRevisore", "FirmaRevisore[" + contaIstanze + "]", "ir:FirmaDichiarazione/");
					contaIstanze++;
					lista = new Vector<Tag>();
				}
			}
		}
		moduloRegImp = null;
	}

	protected void _populateMap(List<Tag> lista, String postFix, Map<String, String> dichiarazione,
			String keyToReplace, String keyReplacement, String keyPrefix) {
		String key = null;
		String tagKey = null;
		for(Tag t:lista){
			tagKey = t.getxPath();

			if(keyReplacement != null && keyToReplace != null){
				// replaceAll reads keyToReplace as a regular expression and rewrites every
				// occurrence of it in the path.
				tagKey = tagKey.replaceAll(keyToReplace, keyReplacement);
			}

			if(keyPrefix != null){
				tagKey = keyPrefix + tagKey;
			}

			// Paths with no entry in the table are dropped without notice.
			key = this.propertiesFrontespizio.getProperty(tagKey);

			if(key != null){
				dichiarazione.put(key + postFix, t.getValue());
			}
		}
	}
}
