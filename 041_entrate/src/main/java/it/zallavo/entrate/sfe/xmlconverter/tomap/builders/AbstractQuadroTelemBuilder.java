/*
 * Turns one quadro of a declaration XML into field values by walking its module elements: an
 * optional PrimoModulo, then each Modulo, or, when neither exists, each occurrence of the quadro
 * node itself. For each element the tag paths are gathered with telemUtilsToMap.getAllPaths and
 * passed to _populateMap with a progressive built by fillWithChar with length 8. The subclass hook
 * _populateMapMultipleOccurrences is then called with that element's XPath so that repeated
 * sub-elements can be mapped. Every XPath is built from getNodoDichiarazione(), the node name and
 * the model's namespace prefix.
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.builders;

import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.AbstractTelemBuilder;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class AbstractQuadroTelemBuilder extends AbstractTelemBuilder {
       
        /**
         * XPath of the declaration node under which the quadro node is searched; it is set once in
         * the constructor.
         */
        protected String xPathNode;
        
        public AbstractQuadroTelemBuilder(String xPathNode, XMLReader reader, ModelloConverterDefinition converter,
                        String propertiesID, String nomeNodo) throws Exception {
                super(reader, converter, propertiesID, nomeNodo);
                this.xPathNode = xPathNode;
        }
        
                    
       /**
        * Restituisce il path del nodo dichiarazione
        */
       protected String getNodoDichiarazione() {
    	   return xPathNode;
       }

	@Override
	public abstract void _populateMapMultipleOccurrences(String queryPrefix, String postFix, Map<String, String> values) throws Exception;

	@Override
	public void fill(Map<String, String> values) throws Exception {
		String basePath = buildXPath(getNodoDichiarazione(), nodo, getNamespacePrefix());

		Node primoModulo = reader.getNode(buildXPath(basePath, "PrimoModulo", getNamespacePrefix()));
		boolean esistePrimoModulo = (primoModulo != null);
		if (esistePrimoModulo) {
			Vector<Tag> lista = new Vector<Tag>();
			// Text nodes are skipped so that whitespace between elements yields no paths. All
			// child elements of PrimoModulo share one tag list, which is populated in a single
			// call with the progressive built from "1".
			for (int k = 0; k < primoModulo.getChildNodes().getLength(); k++) {
				Node currentNode = primoModulo.getChildNodes().item(k);
				if (currentNode.getNodeType() != Node.TEXT_NODE) {
					telemUtilsToMap.getAllPaths(currentNode, lista, "");
				}
			}
			_populateMap(lista, telemUtilsToMap.fillWithChar("0", "1", 8), values, null, null, null);
			_populateMapMultipleOccurrences(buildXPath(basePath, "PrimoModulo", getNamespacePrefix()),
					telemUtilsToMap.fillWithChar("0", "1", 8), values);
		}
		primoModulo = null;

		NodeList moduli = reader.getNodeList(buildXPath(basePath, "Modulo", getNamespacePrefix()));
		boolean esistonoModuli = (moduli != null && moduli.getLength() > 0);
		if (esistonoModuli) {
			int numModuli = moduli.getLength();
			if (numModuli > 0) {
				for (int i = 0; i < numModuli; i++) {
					// il primo modulo, se presente, occupa il progressivo 1
					int delta = 1;
					// With a PrimoModulo present, the progressive shifts by one. The third Modulo
					// (i = 2) gets i + delta = 4, or 3 without PrimoModulo. Its XPath index stays
					// i + 1 = 3 because XPath positions are 1-based.
					if (esistePrimoModulo) {
						delta = 2;
					}
					for (int y = 0; y < moduli.item(i).getChildNodes().getLength(); y++) {
						Node currentNode = moduli.item(i).getChildNodes().item(y);
						if (currentNode.getNodeType() != Node.TEXT_NODE) {
							// Unlike PrimoModulo, each child element of a Modulo gets its own tag
							// list, so _populateMap and the occurrence hook run once per child.
							Vector<Tag> lista = new Vector<Tag>();
							telemUtilsToMap.getAllPaths(currentNode, lista, "");
							_populateMap(lista, telemUtilsToMap.fillWithChar("0", "" + (i + delta), 8), values, null, null, null);
							_populateMapMultipleOccurrences(buildXPath(basePath, "Modulo[" + (i + 1) + "]", getNamespacePrefix()),
									telemUtilsToMap.fillWithChar("0", "" + (i + delta), 8), values);
						}
					}
				}
			}
		}

		// Fallback for a quadro without module wrappers: each matched occurrence of the quadro
		// node is treated as a module of its own and numbered from 1.
		if (!esistePrimoModulo && !esistonoModuli) {
			NodeList nodi = reader.getNodeList(basePath);
			if (nodi != null) {
				int numModuli = nodi.getLength();
				if (numModuli > 0) {
					for (int i = 0; i < numModuli; i++) {
						int delta = 1;
						if (esistePrimoModulo) {
							delta = 2;
						}
						Node childNode = nodi.item(i);
						if (childNode.getNodeType() != Node.TEXT_NODE) {
							Vector<Tag> lista = new Vector<Tag>();
							telemUtilsToMap.getAllPaths(childNode, lista, "");
							_populateMap(lista, telemUtilsToMap.fillWithChar("0", "" + (i + delta), 8), values, null, null, null);
							// The multiple-occurrence query addresses the n-th occurrence of the
							// node itself, since this branch means no Modulo element was found.
							String multiplePath = buildXPath(getNodoDichiarazione(), nodo + "[" + (i + 1) + "]", getNamespacePrefix());
							_populateMapMultipleOccurrences(multiplePath,
									telemUtilsToMap.fillWithChar("0", "" + (i + delta), 8), values);
						}
					}
					return;
				}
			}
		}
	}

	@Override
	protected String getNamespacePrefix() {
		return converter.getModelloNameSpace();
	}
}
