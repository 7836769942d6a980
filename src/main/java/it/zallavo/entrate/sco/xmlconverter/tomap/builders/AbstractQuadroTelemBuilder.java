/*
 * Reads one named section (Quadro) of the XML into a flat key/value map. fill finds the section
 * under /ir:Dichiarazione/ir:DatiContabili by its normalized name and collects tag paths from
 * PrimoModulo and from each Modulo. _populateMap translates each path through the section
 * properties and writes the mapped key plus a module postfix. After each _populateMap call, fill
 * calls the subclass hook _populateMapMultipleOccurrences with the same postfix, so keys for
 * repeated elements line up with their module.
 */
package it.zallavo.entrate.sco.xmlconverter.tomap.builders;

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

public abstract class AbstractQuadroTelemBuilder implements DatiContabiliFiller {

	protected XMLReader reader;
	
	protected String nomeQuadro;
	
	/**
	 * Maps a tag path to an output key name; paths with no entry are skipped.
	 */
	protected LinkedProperties propertiesQuadro;
	
	public AbstractQuadroTelemBuilder(XMLReader xmlUtils, LinkedProperties properties, String nomeQuadro)
			throws Exception {
		reader = xmlUtils;
		propertiesQuadro = properties;
		this.nomeQuadro = nomeQuadro;
	}
	
	LinkedProperties getPropertiesQuadro(){
		return propertiesQuadro;
	}
	
	
	/**
	 * Adds "Quadro" only when it is missing, so "XY" and "QuadroXY" both become "QuadroXY" and the
	 * XPath element name matches either form.
	 */
	private String getNomeQuadroNormalizzato(){
		String ret = nomeQuadro;
		if(!ret.startsWith("Quadro")){
			ret = "Quadro"+ret;
		}
		return ret;
	}
	
	
	/**
	 * Called by fill right after _populateMap, with the XPath of the current module element and
	 * the same postfix that _populateMap used.
	 */
	public abstract void _populateMapMultipleOccurrences(String prefix, String postFix, Map<String, String> valori) throws Exception;
	
	
	/* (non-Javadoc)
	 * @see it.zallavo.entrate.sco.xmlconverter.toxml.builders.DatiContabiliFiller#fill(java.util.Map)
	 */
	public void fill(Map<String, String> valori) throws Exception {
		
		Node primoModulo, n;
		NodeList moduli;
		
		List<Tag> lista = null;		
		
		// PrimoModulo is optional; when it is absent, no first-module keys are written and only
		// the Modulo elements are read.
		primoModulo = reader.getNode("/ir:Dichiarazione/ir:DatiContabili/ir:" + getNomeQuadroNormalizzato()+"/ir:PrimoModulo");
		if (primoModulo  != null) {
			lista = new Vector<Tag>();
			
			// All non-text children of PrimoModulo feed one list, so the whole first module is
			// mapped in a single pass.
			for (int k = 0; k < primoModulo.getChildNodes().getLength(); k++) {
				
				n = primoModulo .getChildNodes().item(k);
				if (n.getNodeType() != Node.TEXT_NODE) {
					TelemUtilsToMap.getAllPaths(primoModulo.getChildNodes().item(k), lista, "");
				} // end if
				
			} // end for
			
			// The postfix for the first module is built from 1, and the one for Modulo index i
			// from i+2, so PrimoModulo and the first Modulo never share a postfix.
			_populateMap(lista, TelemUtilsToMap.fillWithChar("0", "1", 8), valori, null, null, null);
			
			_populateMapMultipleOccurrences("/ir:Dichiarazione/ir:DatiContabili/ir:" + getNomeQuadroNormalizzato()+"/ir:PrimoModulo", TelemUtilsToMap.fillWithChar("0", "1", 8), valori);			
						
		} //end if
		
		
		primoModulo = null;
		
		// XPath positions start at 1, hence Modulo[i+1] below for loop index i.
		moduli = reader.getNodeList("/ir:Dichiarazione/ir:DatiContabili/ir:" + getNomeQuadroNormalizzato()+"/ir:Modulo");

		if (moduli != null) {
			
			int numModuli = moduli.getLength();
			
			if(numModuli>0){
				for (int i=0; i<numModuli; i++) {
					for (int y = 0; y < moduli.item(i).getChildNodes().getLength(); y++) {
							
						n = moduli.item(i).getChildNodes().item(y);
						if (n.getNodeType() != Node.TEXT_NODE) {
							// A fresh list for each child means each child subtree is mapped and
							// handed to the hook on its own.
							lista = new Vector<Tag>();
							
							TelemUtilsToMap.getAllPaths(moduli.item(i).getChildNodes().item(y), lista, "");
							
							_populateMap(lista, TelemUtilsToMap.fillWithChar("0", (i+2)+"", 8), valori, null, null, null);
							
							_populateMapMultipleOccurrences("/ir:Dichiarazione/ir:DatiContabili/ir:" + getNomeQuadroNormalizzato()+"/ir:Modulo[" + (i+1) + "]", TelemUtilsToMap.fillWithChar("0", (i+2)+"", 8), valori);
											
						} // end if
					} // end for
				}	
			}
		} // end if
		
		moduli = null;
		n = null;
	}

	
	/**
	 * If both replacement arguments are set, every regex match of keyToReplace in the path becomes
	 * keyReplacement. keyPrefix is then prepended, with a slash added if it lacks one, and the
	 * result is looked up in the properties. Example: a path containing ir:X, with replacement
	 * ir:X[2] and prefix ir:P, becomes ir:P/… with ir:X[2] inside.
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
				if(!keyPrefix.endsWith("/")){
					// Reassigning the parameter keeps the slash for the remaining tags of the
					// loop.
					keyPrefix = keyPrefix+"/";
				}
				tagKey = keyPrefix+tagKey;
			}
			
			key = getPropertiesQuadro().getProperty(tagKey);
			if (key !=null) {
				// A later tag that maps to the same key and postfix overwrites the earlier value.
				valori.put(key+postFix, t.getValue());
			}
		} // end for			
	}
		
} //end class
