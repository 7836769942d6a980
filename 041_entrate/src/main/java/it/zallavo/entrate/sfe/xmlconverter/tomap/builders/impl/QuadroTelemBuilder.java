/*
 * Maps a quadro whose property keys may carry array indices. fill first records the values present
 * under the quadro with _observeValues, then writes them with
 * _populatePropertiesValuesFromObserved, passing whether a PrimoModulo exists. When some property
 * key has square brackets, the repeated-element path walks the tree recursively. Each element
 * child gets a per-name index, and its tags are matched against plain or indexed property keys.
 * Whatever stays unmatched is either written as an indexed whole or descended into.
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

public class QuadroTelemBuilder extends AbstractQuadroTelemBuilder {

	/**
	 * Computed once in the constructor from the property keys; when false,
	 * _populateMapMultipleOccurrences returns at once and no repeated-element walk happens.
	 */
	boolean hasMultipleOccurrenciesDefined = false;

	public QuadroTelemBuilder(String xPathNode, XMLReader reader, ModelloConverterDefinition converter,
			String propertiesID,
			String nomeNodo,
			String[] quadri) throws Exception {
		super(xPathNode, reader, converter, propertiesID, nomeNodo);
		quadriFilters = quadri;
		hasMultipleOccurrenciesDefined = hasMultipleOccurrenciesDefined(getProperties());
	}

	/**
	 * check if multiple occurrencies defined. [xx].xx o xx[0..10] 
	 */
	private boolean hasMultipleOccurrenciesDefined(LinkedProperties propertiesQuadro) {
		// A key counts as soon as it contains a "[" and a "]" anywhere, for example
		// "Righe[2]/Importo"; the scan stops at the first such key.
		Iterator<Object> it = propertiesQuadro.keySet().iterator();
		while(it.hasNext()) {
			String key = it.next().toString();
			if (key.indexOf("[") > -1 &&
				key.indexOf("]") > -1 ) {
				return true;
			}
		}
		
		return false;
	}

	@Override
	public void _populateMapMultipleOccurrences(String queryPrefix, String postFix, Map<String, String> values) throws Exception {
		if (!hasMultipleOccurrenciesDefined ) return;

		Node parent = reader.getNode(queryPrefix);
		if (parent != null) 
			_populateMapMultipleOccurrencesIterative(postFix, values, parent);
	}
	

	@Override
	protected void _populateMapMultipleOccurrencesIterative(String postFix,
			Map<String, String> values, Node parent) {

		// counters is shared by all children of one parent. Siblings with the same name therefore
		// receive successive indices, while differently named siblings are counted separately.
		Map<String, Integer> counters = new HashMap<String, Integer>();
		for (int k=0; k<parent.getChildNodes().getLength(); k++) {
			if (parent.getChildNodes().item(k).getNodeType() == Node.TEXT_NODE) continue;
			final Node item = parent.getChildNodes().item(k);
			if (item == null) continue;
			{
				String nodeNameParent = parent.getNodeName();
				
				_populateMapHandleArray(nodeNameParent, item, counters, values, postFix);
				
				

			} 
		}
	}


	private void _populateMapHandleArray(String nodeNameParent, Node item, Map<String, Integer> counters,
			Map<String, String> values, String postFix) {
		String nodeNameChild = item.getNodeName();
		int indiceNodo;
		indiceNodo = utilsXPath.incrementaIndiceArray(counters, nodeNameChild);

		boolean presumedWroteAllChildren = true;

		Vector<Tag> lista = new Vector<Tag>();
		telemUtilsToMap.getAllPathsWithIndex(item, lista, "", new HashMap<String, Integer>(), getNamespacePrefix());
		
		Map<String, Integer> subNodesObserved = new HashMap<String, Integer>();
		for (Iterator<Tag> iterator2 = lista.iterator(); iterator2.hasNext();) {
			Tag tag = iterator2.next();

			
			String xPath = tag.getxPath();
			String codiceCampo = (String) getProperties().getProperty(xPath);

			boolean observed = observed(values, codiceCampo, postFix, tag.getValue());
			if (!observed) {
				if (codiceCampo != null)
					_populateMapWithTag(tag, postFix, values, null, null, nodeNameParent);
				else {
					// indiceFiglio starts at the element's own index. For a path already bound in
					// subNodesObserved it moves on, so a second tag with the same path inside one
					// element takes the next index.
					int indiceFiglio = indiceNodo;
					if (subNodesObserved.get(xPath) != null)
						indiceFiglio = utilsXPath.incrementaIndiceArray(subNodesObserved, xPath);

					String[] nodes = xPath.split("/");
					for (int i = 0; i < nodes.length; i++) {
						String nodeToCheck = nodes[i];

						// Each path segment in turn is tried as the indexed one: for segments A/B
						// and index 2 the candidates are A[2] and then B[2]. The first candidate
						// whose resolved key maps to a field code is written, and that ends the
						// search.
						String keyReplacement = nodeToCheck + "[" + indiceFiglio + "]";
						boolean existsArrayDefinition = existsArrayDefinition(xPath, nodeToCheck, keyReplacement, keyPrefix);
						if (existsArrayDefinition) {
							if (subNodesObserved.get(xPath) == null) {
								subNodesObserved.put(xPath, indiceFiglio);
							}
							String propertiesKey = searchPropertyKey(xPath, nodeToCheck, keyReplacement, keyPrefix, true);
							
							codiceCampo = (String) getProperties().getProperty(propertiesKey); 
							
							observed = observed(values, codiceCampo, postFix, tag.getValue());
							if (observed)
								continue;
							
							if (codiceCampo != null) {
								_populateMapWithTag(tag, postFix, values, nodeToCheck, keyReplacement, nodeNameParent);
								break;
							}
							// se non trovo la chiave composta da tutto il path -> devo gestire array per ogni nodo piu` interno.
							// non scrivo nulla con questo.. 
							presumedWroteAllChildren = false;
						} 
						
					}
				}


			} 

		}
		// This runs when some segment had an array definition but no field code, and
		// existsMultiple agrees. In that case the whole tag list is written with the element's
		// name replaced by its indexed form. Otherwise the walk recurses into the element's
		// children.
		if (!presumedWroteAllChildren && existsMultiple(lista, postFix, nodeNameChild, indiceNodo, null)) {
			_populateMap(lista, postFix, values, nodeNameChild, nodeNameChild + "[" + indiceNodo + "]", null);
		} else {
			_populateMapMultipleOccurrencesIterative(postFix, values, item);
		}
			
	}
	
	@Override
	protected String[] initFilters() {
		return quadriFilters;
	}
	
        @Override
        public void fill(Map<String, String> values) throws Exception {
        	// No per-module population happens here. Values under basePath are observed first and
        	// written afterwards, in that order.
        	String basePath = buildXPath(getNodoDichiarazione(), nodo, getNamespacePrefix());

                _observeValues(basePath, reader, getProperties());
                
                Node primoModulo = reader.getNode(buildXPath(basePath,"PrimoModulo", getNamespacePrefix()));
                boolean esistePrimoModulo = (primoModulo != null);	        	
                
                _populatePropertiesValuesFromObserved(basePath, reader, getProperties(), values, esistePrimoModulo);

        }

}
