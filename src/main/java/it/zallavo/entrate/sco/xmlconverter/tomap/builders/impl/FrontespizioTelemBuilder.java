/*
 * Fills header entries of the output map from one XML node. fill first writes three fixed #B
 * entries, then gathers tag paths from the node's non-text children and maps them through the
 * properties with an empty postfix. _populateMapMultipleOccurrences then reads each FirmaRevisore
 * under FirmaDichiarazione and maps it with an indexed element name, so repeated signers get
 * distinct keys.
 */
package it.zallavo.entrate.sco.xmlconverter.tomap.builders.impl;

import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.sco.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtilsToMap;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FrontespizioTelemBuilder implements DatiContabiliFiller {

	protected LinkedProperties propertiesFrontespizio;
	
	private XMLReader reader;
	
	/**
	 * XPath of the node to read; it is also the base of the FirmaRevisore lookup.
	 */
	private String nodo = null; 
	
	public FrontespizioTelemBuilder(XMLReader xmlUtils, LinkedProperties properties, String nodo) throws Exception {
		reader = xmlUtils;
		propertiesFrontespizio = properties;
		this.nodo = nodo; 
	}		
	
	/* (non-Javadoc)
	 * @see it.zallavo.entrate.sco.xmlconverter.toxml.builders.DatiContabiliFiller#fill(java.util.Map)
	 */
	public void fill(Map<String, String> valori) throws Exception {
		
		// These are written before the XML mapping, so a mapped key with the same name overwrites
		// them.
		valori.put("#B001", "B");
		valori.put("#B003", "00000001");
		// Copies the UID the caller already put in the map; if UID is absent, the stored value is
		// null.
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
			_populateMap(lista, "", valori, null,null, null);
			_populateMapMultipleOccurrences(nodo, "", valori);
			
		} // end if

		n = null;
	}

	
	/**
	 * Performs a regex rewrite only when both replacement arguments are given. keyPrefix is then
	 * concatenated as is, so callers must supply the trailing slash. Only paths found in the
	 * properties reach the map.
	 */
	protected void _populateMap(List<Tag> lista, String postFix, Map<String, String> valori, String keyToReplace, String keyReplacement, String keyPrefix) {
		
		String key = null;		
		String tagKey = null;
		
		for (Tag t : lista) {
			
			tagKey = t.getxPath();
			
			if( (keyReplacement!= null) && (keyToReplace!= null) ){
				tagKey = tagKey.replaceAll(keyToReplace, keyReplacement);
			}
			
			if(keyPrefix!=null){
				tagKey = keyPrefix+tagKey;
			}
			
			key = propertiesFrontespizio.getProperty(tagKey);
			
			if (key != null) {
				
				valori.put(key+postFix, t.getValue());
			}
		} // end for			
	}
	
	
	
	private void _populateMapMultipleOccurrences(String prefix, String postFix, Map<String, String> valori) throws Exception {
		
		List<Tag> lista = null;		
		// Counts only non-text matches, starting at 1, so the n-th FirmaRevisore is looked up with
		// FirmaRevisore[n] after the ir:FirmaDichiarazione/ prefix.
		int contaIstanze = 1;

		NodeList moduloRegImp = reader.getNodeList(prefix+"/ir:FirmaDichiarazione/ir:FirmaRevisore");
		if (moduloRegImp != null) {	
			for (int k = 0; k < moduloRegImp.getLength(); k++) {
				
				if (moduloRegImp.item(k).getNodeType() != Node.TEXT_NODE) {
					lista = new Vector<Tag>();
					TelemUtilsToMap.getAllPaths(moduloRegImp.item(k), lista, "");
					
					// The list holds only this signer's paths, and every occurrence of
					// FirmaRevisore in them gets the index before the lookup.
					_populateMap(lista, "", valori, "FirmaRevisore", "FirmaRevisore"+"["+contaIstanze+"]", "ir:FirmaDichiarazione/");
					contaIstanze++;
					lista = new Vector<Tag>();
				} // end if
				
			} // end for			
		} // end if
		moduloRegImp = null;
		
	}
	
} //end class
