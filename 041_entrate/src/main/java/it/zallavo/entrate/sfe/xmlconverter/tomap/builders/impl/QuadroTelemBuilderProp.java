/*
 * Fills a map of field codes to values from one quadro of a DOM document, using properties whose
 * keys are XPaths. fill builds the quadro's base path and calls _observeValues. It then fills the
 * PrimoModulo node, each non-empty Modulo node, or, when neither exists, the nodes found at the
 * base path. The constructor checks the properties once for keys holding brackets. Only in that
 * case does _populateMapMultipleOccurrences walk a node's children, where
 * _populateMapMultipleOccurrencesIterative and _populateMapHandleArray call each other to build
 * indexed keys such as Rigo[2].
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.AbstractQuadroTelemBuilder;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QuadroTelemBuilderProp extends AbstractQuadroTelemBuilder {
	/**
	 * Set once in the constructor; when false, no property key carries an index and the whole
	 * multiple-occurrence walk is skipped.
	 */
	boolean hasMultipleOccurrenciesDefined = false;

	public QuadroTelemBuilderProp(String xPathNode, XMLReader reader, ModelloConverterDefinition converter, String propertiesID, String nomeNodo, String[] quadri) throws Exception {
		super(xPathNode, reader, converter, propertiesID, nomeNodo );
		this.quadriFilters = quadri;
		hasMultipleOccurrenciesDefined = hasMultipleOccurrenciesDefined(getProperties());
	}

	/**
	 * Returns true at the first key containing both '[' and ']', for example Quadro/Rigo[2]/Campo;
	 * an empty property set gives false.
	 */
	private boolean hasMultipleOccurrenciesDefined(LinkedProperties propertiesQuadro) {
		String key;
		for (Iterator<Object> it = propertiesQuadro.keySet().iterator(); it.hasNext(); ) {
			key = it.next().toString();
			if ((key.indexOf("[") > -1) && (key.indexOf("]") > -1))
				return true;
		}
		return false;
	}

	@Override
	public void _populateMapMultipleOccurrences(String queryPrefix, String postFix, Map<String,String> values) throws Exception {
		if (!hasMultipleOccurrenciesDefined)
			return;
		
		// When queryPrefix matches no node, nothing is written.
		Node parent = reader.getNode(queryPrefix);
		if (parent != null) {
			_populateMapMultipleOccurrencesIterative(postFix, values, parent);
		}
	}

	@Override
	protected void _populateMapMultipleOccurrencesIterative(String postFix, Map<String, String> values, Node parent) {
		// Counters live only for one parent, so the indices of same-named siblings start again at
		// each level of the recursion.
		Map<String, Integer> counters = new HashMap<String, Integer>();
		for (int k=0; k<parent.getChildNodes().getLength(); k++) {
			// se non è un elemento testuale considera il nodo
			if (parent.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE) {
				final Node item = parent.getChildNodes().item(k);
				if (item != null) {
					final String nodeNameParent = parent.getNodeName();
					_populateMapHandleArray(nodeNameParent, item, counters, values, postFix);
				}
			}
		}
	}

	private void _populateMapHandleArray(final String nodeNameParent, final Node item, Map<String, Integer> counters, Map<String, String> values, String postFix) {
		final String nodeNameChild = item.getNodeName();
		// indiceNodo comes from the counter kept for this child's name, so repeated siblings with
		// the same name get successive indices.
		int indiceNodo = utilsXPath.incrementaIndiceArray(counters, nodeNameChild);
		// Becomes false when an indexed definition matches a path segment but yields no field
		// code; at the end it decides between recursing into the child and writing the child as a
		// whole.
		boolean presumedWroteAllChildren = true;
		Vector<Tag> lista = new Vector<Tag>();
		telemUtilsToMap.getAllPathsWithIndex(item, lista, "", new HashMap<String, String>(), getNamespacePrefix());
		String xPath;
		int indiceFiglio;
		String[] nodes;
		Map<String, Integer> subNodesObserved = new HashMap<String, Integer>();
		for (Tag tag : lista) {
			xPath = tag.getxPath();
			String codiceCampo = getProperties().getProperty(xPath);
			// Tags for which observed reports true are skipped before any key lookup.
			if (observed(values, codiceCampo, postFix, tag.getValue()))
				continue;
			// A direct match on the plain XPath is written with no index substitution.
			if (codiceCampo != null) {
				_populateMapWithTag(tag, postFix, values, null, null, nodeNameParent);
			} else {
				// cerca una chiave properties con indice array per uno dei nodi del path
				indiceFiglio = indiceNodo;
				// A further tag with the same XPath under this child takes the next index from
				// subNodesObserved instead of reusing indiceNodo.
				if (subNodesObserved.get(xPath) != null)
					indiceFiglio = utilsXPath.incrementaIndiceArray(subNodesObserved, xPath);
				nodes = xPath.split("/");
				// deve considerare anche eventuali nodi antenati in testa
				for (int i=0; i<nodes.length; i++) {
					String nodeToCheck = nodes[i];
					String keyReplacement = nodeToCheck + "[" + indiceFiglio + "]";
					if (existsArrayDefinition(xPath, nodeToCheck, keyReplacement, keyPrefix)) {
						if (subNodesObserved.get(xPath) == null)
							subNodesObserved.put(xPath, indiceFiglio);
						String propertiesKey = searchPropertyKey(xPath, nodeToCheck, keyReplacement, keyPrefix, true); 
						codiceCampo = getProperties().getProperty(propertiesKey);
						if (!observed(values, codiceCampo, postFix, tag.getValue())) {
							if (codiceCampo != null) {
								_populateMapWithTag(tag, postFix, values, nodeToCheck, keyReplacement, nodeNameParent);
								break;
							} else {
								presumedWroteAllChildren = false;
							}
						}
					}
				}
			}
		}
		// The code recurses into the child when every indexed definition it met had a property, or
		// when existsMultiple is false. Otherwise the whole tag list is written under
		// nodeNameChild[indiceNodo].
		if ((presumedWroteAllChildren) || (!existsMultiple(lista, postFix, nodeNameChild, indiceNodo, null))) {
			_populateMapMultipleOccurrencesIterative(postFix, values, item);
		} else {
			_populateMap(lista, postFix, values, nodeNameChild, nodeNameChild + "[" + indiceNodo + "]", null);
		}
	}
	
	@Override
	protected String[] initFilters() {
		return quadriFilters;
	}

	@Override
	public void fill( Map<String,String> values) throws Exception {
		// Base path of the quadro, built from the declaration node, this.nodo and the namespace
		// prefix.
		String basePath = buildXPath(getNodoDichiarazione(), this.nodo, getNamespacePrefix());
		_observeValues(basePath, reader, getProperties());
		Node primoModulo = reader.getNode(buildXPath(basePath, "PrimoModulo", getNamespacePrefix()));
		boolean esistePrimoModulo = (primoModulo != null);
		// il primo modulo viene gestito separatamente
		if (esistePrimoModulo)
			_populatePropertiesValuesFromProperties(basePath, reader, getProperties(), values, "PrimoModulo", esistePrimoModulo);
		primoModulo = null;

		NodeList moduli   = reader.getNodeList(buildXPath(basePath, "Modulo", getNamespacePrefix()));
		boolean esistonoModuli = ((moduli != null) && (moduli.getLength() > 0));
		if (esistonoModuli) {
			int numModuli = moduli.getLength();
			if (numModuli > 0) {
				for (int i = 0; i < numModuli; i++) {
					// Modulo elements with no children are skipped, but the index i+1 still
					// follows the list position, so the second node is always Modulo[2].
					if (moduli.item(i).getChildNodes().getLength() == 0)
						continue;
					_populatePropertiesValuesFromProperties(basePath, reader, getProperties(), values, "Modulo[" + (i+1) + "]", esistePrimoModulo);
				}
			}
		}
		
		// senza nodi PrimoModulo e Modulo si considerano direttamente i nodi del quadro
		if ( (!esistePrimoModulo) && (!esistonoModuli)) {
			NodeList nodi = reader.getNodeList(basePath);
			if (nodi != null) {
				int numModuli = nodi.getLength();
				if (numModuli > 0) {
					for (int i = 0; i < numModuli; i++) {
						Node childNode = nodi.item(i);
						String nodeName = childNode.getNodeName();
						String nomeModulo = null;
						boolean indexed = false;
						// The child's name becomes the module name only when nodo does not contain
						// it; otherwise nomeModulo stays null.
						if (nodo.indexOf(nodeName) == -1) {
							nomeModulo = nodeName;
							if (indexed) {
								nomeModulo += "[" + (i+1) + "]";
							}
						}
						_populatePropertiesValuesFromProperties(basePath, reader, getProperties(), values, nomeModulo, esistePrimoModulo);
					}
				}
			}
		}
	}
}
