/*
 * Fills a field-code-to-value map from the XML of one section, using properties that map XPaths to
 * field codes. fill builds a base path from the declaration node and this builder's node, then
 * counts repeated fields with _observeValues. It then writes values for a PrimoModulo node and for
 * each non-empty Modulo node, or, when neither exists, for every node matching the base path. A
 * separate multi-occurrence pass walks child nodes recursively and resolves each descendant path
 * to a field code, trying indexed keys such as "Riga[2]" when the plain path has no entry.
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.AbstractQuadroTelemBuilder;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.talvalix.xml.iconverter.util.TelemUtilsToMap;
import it.zallavo.entrate.talvalix.xml.iconverter.util.UtilsXPath;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QuadroTelemBuilderProp extends AbstractQuadroTelemBuilder {

	/**
	 * Computed once in the constructor; when false, _populateMapMultipleOccurrences returns at
	 * once and writes nothing.
	 */
	boolean hasMultipleOccurrenciesDefined = false;
	
	public QuadroTelemBuilderProp(String xPathNode, XMLReader reader, ModelloConverterDefinition converter, String propertiesID, String nomeNodo, String[] quadri) throws Exception {
		super(xPathNode, reader, converter, propertiesID, nomeNodo);
		
		this.quadriFilters = quadri;
		hasMultipleOccurrenciesDefined = hasMultipleOccurrenciesDefined(getProperties());
	}

	/**
	 * Returns true at the first key holding both '[' and ']' anywhere, in any order, so
	 * "Riga[2]/Importo" qualifies; empty properties give false.
	 */
	private boolean hasMultipleOccurrenciesDefined(LinkedProperties propertiesQuadro) {
		Iterator<Object> keyIterator = propertiesQuadro.keySet().iterator();
		String key;
		while(keyIterator.hasNext()) {
			key = keyIterator.next().toString();
			if(key.indexOf("[")>-1 && key.indexOf("]")>-1) return true;
		}
		
		return false;
	}
	
	@Override
	public void _populateMapMultipleOccurrences(String queryPrefix, String postFix, Map<String, String> values) throws Exception {
		if(!hasMultipleOccurrenciesDefined) return;
		
		// A missing node at queryPrefix means nothing is written.
		Node parent = reader.getNode(queryPrefix);
		
		if(parent != null) {
			_populateMapMultipleOccurrencesIterative(postFix, values, parent);
		}
	}

	@Override
	protected void _populateMapMultipleOccurrencesIterative(String postFix, Map<String, String> values, Node parent) {
		Node item;
		
		// New for each parent, so the same-name sibling count restarts at every level of the
		// recursion.
		Map<String, Integer> counters = new HashMap<String,Integer>();
		
		for(int k=0; k < parent.getChildNodes().getLength(); k++) {
			// Skips whitespace text between elements; other node types, such as comments, still go
			// to _populateMapHandleArray.
			if(parent.getChildNodes().item(k).getNodeType() == Node.TEXT_NODE) continue;
			
			item = parent.getChildNodes().item(k);
			
			if(item == null) continue;
			
			String nodeNameParent = parent.getNodeName();
			
			_populateMapHandleArray(nodeNameParent, item, counters, values, postFix);
		}
	}

	private void _populateMapHandleArray(String nodeNameParent, Node item, Map<String, Integer> counters,
			Map<String, String> values, String postFix) {
		String codiceCampo;
		String propertiesKey;
		String nodeNameChild = item.getNodeName();
		// Position of this child among its same-named siblings seen so far, taken from the
		// counters map shared across the parent loop.
		int indiceNodo = UtilsXPath.incrementaIndiceArray(counters, nodeNameChild);
		int indiceFiglio;
		
		//Presumo siano stati scritti tutti i figli del nodo
		boolean presumedWroteAllChildren = true;
		String nodeToCheck;
		Tag tag;
		Iterator<Tag> iterator;
		
		Vector<Tag> lista = new Vector<Tag>();
		
		// Flattens the child's subtree into Tags, each carrying an XPath relative to the child and
		// its value.
		TelemUtilsToMap.getAllPathsWithIndex(item, lista, "", new HashMap<String, Integer>(), getNamespacePrefix());
		
		// Holds the index last used for each relative path, so a path that repeats within this
		// subtree gets the next index instead of reusing indiceNodo.
		Map<String,Integer> subNodesObserved = new HashMap<String,Integer>();
		
		iterator = lista.iterator();
		
		while (iterator.hasNext()) {
			tag = iterator.next();
			String xPath = tag.getxPath();
			codiceCampo = getProperties().getProperty(xPath);
			
			if(observed(values, codiceCampo, postFix, tag.getValue())) continue;
			
			// A plain path with a field code is written directly, with no index replacement.
			if (codiceCampo != null) {
				_populateMapWithTag(tag, postFix, values, null, null, nodeNameParent);
			} else {
				indiceFiglio = indiceNodo;
				if(subNodesObserved.get(xPath) != null) {
					indiceFiglio = UtilsXPath.incrementaIndiceArray(subNodesObserved, xPath);
				}
				
				// Tries each segment in turn with the index appended; for "Riga/Importo" at index
				// 2 it tries "Riga[2]", then "Importo[2]", and stops at the first segment whose
				// key gives a field code.
				String[] nodes = xPath.split("/");
				for(int i=0; i<nodes.length; i++) {
					nodeToCheck = nodes[i];
					String keyReplacement = nodeToCheck + "[" + indiceFiglio + "]";
					
					if(!existsArrayDefinition(xPath, nodeToCheck, keyReplacement, this.keyPrefix)) continue;
					
					if(subNodesObserved.get(xPath) == null) subNodesObserved.put(xPath, indiceFiglio);
					
					propertiesKey = searchPropertyKey(xPath, nodeToCheck, keyReplacement, this.keyPrefix, true);
					codiceCampo = getProperties().getProperty(propertiesKey);
					
					if(observed(values, codiceCampo, postFix, tag.getValue())) continue;
		
					if(codiceCampo != null) {
						_populateMapWithTag(tag, postFix, values, nodeToCheck, keyReplacement, nodeNameParent);
						break;
					} else presumedWroteAllChildren = false;
					
				}
			}
		}
		
		// Recurses into the child when every key resolved or existsMultiple returns false;
		// otherwise hands the Tags to _populateMap under the indexed name, e.g. "Riga[3]".
		if(presumedWroteAllChildren || !existsMultiple(lista, postFix, nodeNameChild, indiceNodo, null)) {
			_populateMapMultipleOccurrencesIterative(postFix, values, item);
		}
		else {
			_populateMap(lista, postFix, values, nodeNameChild, nodeNameChild + "[" + indiceNodo + "]", null);
		}
	}

	@Override
    protected String[] initFilters() {
		return quadriFilters;
	}

	@Override
	public void fill(Map<String, String> values) throws Exception {
		// All later lookups are relative to this path, with the namespace prefix applied.
		String basePath = buildXPath(getNodoDichiarazione(), nodo, getNamespacePrefix());
		
		//Ricerca e conteggio di tutti i campi che hanno chiavi multiple (campo1[i])
		_observeValues(basePath, reader, getProperties());
		
		//CASO1: Esiste un unico nodo primoModulo e n Modulo
		//CASO2: Esiste un nodo diverso da primoModulo e n Modulo e viene considerato
		//       il tipo Modulo

		//Caso1: Esiste un unico modulo = primoModulo
		Node primoModulo = reader.getNode(buildXPath(basePath, "PrimoModulo", getNamespacePrefix()));
		
		boolean esistePrimoModulo = primoModulo != null;
		if(esistePrimoModulo)
			_populatePropertiesValuesFromProperties(basePath, reader, getProperties(), values, "PrimoModulo", esistePrimoModulo);
		primoModulo = null;

		//Caso1: Esiste un unico nodo Modulo[i]
		NodeList moduli = reader.getNodeList(buildXPath(basePath, "Modulo", getNamespacePrefix()));
		
		// Modules use 1-based XPath indices in document order; an empty third Modulo is skipped
		// but the fourth still becomes "Modulo[4]".
		boolean esistonoModuli = (moduli!=null && moduli.getLength()>0);
		if(esistonoModuli) {

			int numModuli = moduli.getLength();
			
			if(numModuli > 0) {
				for(int i = 0; i < numModuli; i++) {
					//Modulo è vuoto quindi passo al prossimo
					if(moduli.item(i).getChildNodes().getLength() == 0) continue;
					
					_populatePropertiesValuesFromProperties(basePath, reader, getProperties(), values, "Modulo[" + (i+1) + "]", esistePrimoModulo);
				}
			}
		}
		
		//Caso2: Esiste un nodo diverso da primomodulo e modulo (es. primoModuloRw, moduloRw, ...)
		if(esistePrimoModulo || esistonoModuli) {
			return;
		}
		
		NodeList nodi = reader.getNodeList(basePath);
		if(nodi != null) {
			int numModuli = nodi.getLength();
			
			//Effettuo la conversione solo se c'è almeno un modulo (altrimenti esco)
			if(numModuli > 0) {
				//FIXME li leggo tutti ma i campi duplicati mi andrebbero su tutti i moduli,
				//li leggo tutti o solo il primo?
				Node childNode;
				String nodeName;
				String nomeModulo;
				boolean indexed;
				for(int i = 0; i<numModuli; i++) {
					childNode = nodi.item(i);
					nodeName = childNode.getNodeName();
					nomeModulo = null;
					indexed = false;
					
					//Il nodo posizionamento resta senza nome modulo
					if(nodo.indexOf(nodeName) == -1) {
						nomeModulo = nodeName;
						
						if(indexed) nomeModulo += ("[" + (i+1) + "]");
					}
					
					_populatePropertiesValuesFromProperties(basePath, reader, getProperties(), values, nomeModulo, esistePrimoModulo);
				}
			}
		}
	}
	
}
