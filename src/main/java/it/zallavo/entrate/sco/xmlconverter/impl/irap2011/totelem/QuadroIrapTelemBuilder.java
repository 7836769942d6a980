/*
 * Holds the fill logic shared by the IRAP quadri. fill finds the quadro's PrimoModulo and each of
 * its Modulo elements under DatiContabili and flattens their element children into leaf paths.
 * Each path is mapped through the subclass's property table, and the value is stored under the
 * mapped key with an 8-character module number appended. The subclass hook for repeated blocks is
 * then called with that module's XPath and the same suffix. Subclasses set nomeQuadro in their
 * constructors and supply the table through getPropertiesQuadro.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.irap2011.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.DatiContabiliFiller;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtils;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class QuadroIrapTelemBuilder implements DatiContabiliFiller{
	protected XMLReader reader;
	/**
	 * Subclass constructors set this before fill runs; if it is left null, the queried paths
	 * contain "ir:null" and find nothing.
	 */
	protected String nomeQuadro;

	public QuadroIrapTelemBuilder(XMLReader reader) throws Exception {
		this.reader = reader;
	}

	abstract LinkedProperties getPropertiesQuadro();

	abstract void _populateMapMultipleOccurrences(String queryPrefix, String postFix, Map<String, String> dichiarazione) throws Exception;

	public void fill(Map<String, String> dichiarazione)throws Exception {
		List<Tag> lista = null;
		Node primoModulo = reader.getNode("/ir:DichiarazioneIRAP/ir:DatiContabili/ir:" + nomeQuadro + "/ir:PrimoModulo");
		if (primoModulo != null) {
			lista = new Vector<Tag>();
			for(int k=0; k< primoModulo.getChildNodes().getLength(); k++){

				if(primoModulo.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE){
					TelemUtils.getAllPaths(primoModulo.getChildNodes().item(k), lista, "");
				}
			}
			// The first module's suffix comes from TelemUtils.fillWithChar applied to the number
			// 1, width 8 and fill character "0".
			_populateMap(lista, TelemUtils.fillWithChar("0", "1", 8), dichiarazione, null, null, null);
			_populateMapMultipleOccurrences("/ir:DichiarazioneIRAP/ir:DatiContabili/ir:" + nomeQuadro + "/ir:PrimoModulo", TelemUtils.fillWithChar("0", "1", 8), dichiarazione);
		}
		primoModulo = null;
		NodeList moduli = reader.getNodeList("/ir:DichiarazioneIRAP/ir:DatiContabili/ir:" + nomeQuadro + "/ir:Modulo");
		if (moduli != null) {
			int numModuli = moduli.getLength();
			if (numModuli > 0) {
				// Modulo elements are numbered from 2 because PrimoModulo takes 1. The XPath index
				// is i + 1 because XPath positions start at 1: the second Modulo (i = 1) is
				// queried as Modulo[2] and its suffix is built from 3.
				for (int i = 0; i < numModuli; i++) {
					for (int y = 0; y < moduli.item(i).getChildNodes().getLength(); y++) {
						if (moduli.item(i).getChildNodes().item(y).getNodeType() != Node.TEXT_NODE) {
							lista = new Vector<Tag>();
							TelemUtils.getAllPaths(moduli.item(i).getChildNodes().item(y), lista, "");

							_populateMap(lista, TelemUtils.fillWithChar(
									"0", i + 2 +"", 8), dichiarazione, null, null, null);
							// The hook is called inside the child loop, so it runs once for every
							// element child of the module.
							_populateMapMultipleOccurrences("/ir:DichiarazioneIRAP/ir:DatiContabili/ir:" + nomeQuadro + "/ir:Modulo[" + (i + 1) + "]", TelemUtils.fillWithChar("0", i + 2 +"", 8), dichiarazione);
						}
					}
				}
			}
		}
		moduli = null;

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

			key = getPropertiesQuadro().getProperty(tagKey);

			if(key != null){
				// Paths with no entry in the table are skipped. A key that is already present is
				// overwritten.
				dichiarazione.put(key+postFix, t.getValue());
			}
		}
	}

}
