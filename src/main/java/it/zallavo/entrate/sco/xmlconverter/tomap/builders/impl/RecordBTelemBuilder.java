/*
 * Fills the B record from one XML node like the header builder, but handles repeated elements
 * generically. fill writes three fixed entries, then maps every tag path under the node without a
 * postfix. It then walks the node's children: existsMultiple tests whether a child's paths, with
 * its name indexed and the parent name as prefix, are mapped. If so, _populateMap writes them;
 * otherwise the walk recurses into that child. Unlike QuadroTelemBuilder, indices are counted per
 * element name.
 */
package it.zallavo.entrate.sco.xmlconverter.tomap.builders.impl;

import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.sco.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtilsToMap;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;

public class RecordBTelemBuilder implements DatiContabiliFiller {

	protected LinkedProperties propertiesFrontespizio;

	private XMLReader reader;

	private String nodo = null;

	public RecordBTelemBuilder(XMLReader xmlUtils, LinkedProperties properties, String nodo) throws Exception {
		reader = xmlUtils;
		propertiesFrontespizio = properties;
		this.nodo = nodo;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * it.zallavo.entrate.sco.xmlconverter.toxml.builders.DatiContabiliFiller#
	 * fill(java.util.Map)
	 */
	public void fill(Map<String, String> valori) throws Exception {

		// Written first, so mapped XML values with these keys overwrite them; #B006 is null when
		// the caller has put no UID in the map.
		valori.put("#B001", "B");
		valori.put("#B003", "00000001");
		valori.put("#B006", valori.get("UID"));

		List<Tag> lista = null;
		Node n = reader.getNode(nodo);

		if (n != null) {
			lista = new Vector<Tag>();

			for (int k = 0; k < n.getChildNodes().getLength(); k++) {
				if (n.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE) {
					TelemUtilsToMap.getAllPaths(n.getChildNodes().item(k), lista, "");
				} // end if

			} // end for
			// Maps the paths without indices; the pass below adds the indexed keys for repeated
			// elements.
			_populateMap(lista, "", valori, null, null, null);
			_populateMapMultipleOccurrences(nodo, "", valori);

		} // end if

		n = null;
	}

	/**
	 * Rewrites by regex replaceAll only when both replacement arguments are set, then prepends
	 * keyPrefix, adding a slash if it lacks one. Only paths present in the properties are written,
	 * under the mapped key plus postFix.
	 */
	protected void _populateMap(List<Tag> lista, String postFix, Map<String, String> valori, String keyToReplace,
			String keyReplacement, String keyPrefix) {

		String key = null;

		String tagKey = null;

		for (Tag t : lista) {

			tagKey = t.getxPath();

			if ((keyReplacement != null) && (keyToReplace != null)) {
				tagKey = tagKey.replaceAll(keyToReplace, keyReplacement);
			}

			if (keyPrefix != null) {
				if (!keyPrefix.endsWith("/")) {
					// The parameter is reassigned, so the slash stays for the rest of the loop.
					keyPrefix = keyPrefix + "/";
				}
				tagKey = keyPrefix + tagKey;
			}

			key = propertiesFrontespizio.getProperty(tagKey);

			if (key != null) {

				valori.put(key + postFix, t.getValue());
			}
		} // end for
	}

	/**
	 * A missing node writes nothing.
	 */
	private void _populateMapMultipleOccurrences(String prefix, String postFix, Map<String, String> valori)
			throws Exception {

		Node parent = reader.getNode(prefix);
		if (parent != null) {

			_populateMapMultipleOccurrencesIterative(postFix, valori, parent);

		} // end if
	}

	/**
	 * Returns true as soon as one rewritten path is a properties key. An empty list gives false,
	 * and postFix does not affect the lookup.
	 */
	private boolean existsMultiple(List<Tag> lista, String postFix, String keyToReplace, int contaIstanze,
			String keyPrefix) {
		String key = null;
		String tagKey = null;
		for (Tag t : lista) {

			tagKey = t.getxPath();

			String keyReplacement = keyToReplace + "[" + contaIstanze + "]";

			if ((keyReplacement != null) && (keyToReplace != null)) {
				tagKey = tagKey.replaceAll(keyToReplace, keyReplacement);
			}

			if (keyPrefix != null) {
				if (!keyPrefix.endsWith("/")) {
					keyPrefix = keyPrefix + "/";
				}
				tagKey = keyPrefix + tagKey;
			}

			key = propertiesFrontespizio.getProperty(tagKey);
			if (key != null) {
				return true;
			}
		} // end for
		return false;
	}

	/**
	 * Recursive walk: each child is tried as an indexed occurrence under its parent's name. On a
	 * match its whole subtree is mapped; otherwise the walk descends into it.
	 */
	private void _populateMapMultipleOccurrencesIterative(String postFix, Map<String, String> valori, Node parent) {
		String nodeNameParent = parent.getNodeName();

		// occurrences counted separately for each child node name
		Map<String, Integer> observed = new HashMap<String, Integer>();

		List<Tag> lista = new Vector<Tag>();
		Integer contaIstanze = null;
		for (int k = 0; k < parent.getChildNodes().getLength(); k++) {

			if (parent.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE) {

				Node item = parent.getChildNodes().item(k);
				String nodeNameChild = item.getNodeName();

				if (item != null) {

					// Example: children A, B, A get A[1], B[1], A[2], because the count is read
					// and stored per name.
					contaIstanze = observed.get(nodeNameChild);
					if (contaIstanze == null) {
						contaIstanze = 0;
					}
					contaIstanze++;
					observed.put(nodeNameChild, contaIstanze);

					// The paths come only from this child, because the list is replaced after each
					// child.
					TelemUtilsToMap.getAllPaths(item, lista, "");
					if (existsMultiple(lista, postFix, nodeNameChild, contaIstanze, nodeNameParent)) {
						_populateMap(lista, postFix, valori, nodeNameChild,
								nodeNameChild + "[" + contaIstanze + "]", nodeNameParent);
					} else {
						// The counts restart inside the child, so nested repeated elements are
						// numbered relative to their own parent.
						_populateMapMultipleOccurrencesIterative(postFix, valori, item);
					}
				}
				lista = new Vector<Tag>();
			} // end if

		} // end for
	}
} // end class
