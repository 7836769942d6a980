/*
 * Turns the Frontespizio section of an IRAP declaration into flat map entries. fill first writes
 * three fixed fields, one of them copied from UID. It then gathers every path under the section,
 * looks each one up in a properties table and stores the value under the key found there. The
 * repeated FirmaRevisore blocks are walked separately, so each occurrence gets an indexed path and
 * therefore its own key.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.irap2012.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP12Converter;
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
	 * Maps tag paths to output keys; a path with no entry in this table is dropped.
	 */
	protected LinkedProperties propertiesFrontespizio;
	private XMLReader reader;
	
	public FrontespizioTelemBuilder(XMLReader reader) throws Exception{
		// Uses the table held statically by IRAP12Converter.
		propertiesFrontespizio = IRAP12Converter.propertiesFrontespizio;
		this.reader = reader;
	}
	
	public FrontespizioTelemBuilder(XMLReader reader, LinkedProperties propertiesFrontespizio) throws Exception{
		this.propertiesFrontespizio = propertiesFrontespizio;
		this.reader = reader;
	}
	
	public void fill(Map<String, String> values) throws Exception {
	  
		values.put("#B001", "B");
		values.put("#B003","00000001");
		// Relies on the caller having stored UID; if it is absent, #B006 is stored with a null
		// value, which a TreeMap accepts.
		values.put("#B006",values.get("UID"));
		
		   //recupero frontespizio maschera
		 Node n = reader.getNode("/ir:Dichiarazione/ir:Frontespizio");
		 if(n!= null){
			 Vector<Tag> lista = new Vector<Tag>();
			 for(int k=0; k < n.getChildNodes().getLength(); k++)
			 {	
				// Text children, such as whitespace between elements, are skipped, so only
				// non-text nodes yield paths.
				if(n.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista, "");
			 }
	
			 _populateMap(lista, "", values, null, null, null);
	
			 _populateMapMultipleOccurrences("/ir:Dichiarazione/ir:Frontespizio", "", values);
	
		 }
		 n = null;
	}

	private void _populateMapMultipleOccurrences(String queryPrefix, String postFix, Map<String, String> values) throws Exception {
		
		NodeList moduloRegImp = null;
		List<Tag> lista = null;

		int contaIstanze = 1;
		// Signer blocks are numbered from 1 in document order, so the paths of the second signer
		// read FirmaRevisore[2].
		moduloRegImp = reader.getNodeList(queryPrefix + "/ir:FirmaDichiarazione/ir:FirmaRevisore");
		if(moduloRegImp != null){
			for(int k=0; k < moduloRegImp.getLength(); k++)
			{
				if(moduloRegImp.item(k).getNodeType() != Node.TEXT_NODE){					
					// A fresh list for each signer keeps one signer's tags from being written
					// again under the next index.
					lista = new Vector<Tag> ();
					TelemUtils.getAllPaths(moduloRegImp.item(k), lista, "");
					_populateMap(lista, "", values, "FirmaRevisore", "FirmaRevisore[" + contaIstanze + "]", "ir:FirmaDichiarazione/");
					contaIstanze++;
					lista = new Vector<Tag> ();
				}
			}
		}
		moduloRegImp = null;
	}

	/**
	 * Rewrites each tag path by replacing every regex match of keyToReplace with keyReplacement,
	 * then prepends keyPrefix and looks the result up. Example: with FirmaRevisore,
	 * FirmaRevisore[2] and ir:FirmaDichiarazione/, a path containing FirmaRevisore becomes
	 * ir:FirmaDichiarazione/ followed by the path with FirmaRevisore[2]. postFix is appended to
	 * the key, and a later tag that maps to the same key overwrites the earlier value.
	 */
	protected void _populateMap(List<Tag> lista, String postFix, Map<String, String> values, String keyToReplace, String keyReplacement, String keyPrefix) {
		String key = null;
		String tagKey = null;
		for( Tag t : lista)
		{
			 tagKey = t.getxPath();

			 if(keyReplacement != null && keyToReplace != null)
				 tagKey = tagKey.replaceAll(keyToReplace, keyReplacement);

			 if(keyPrefix != null)
				 tagKey = keyPrefix + tagKey;

			 key = propertiesFrontespizio.getProperty(tagKey);
			 if( key != null){
				 values.put(key + postFix, t.getValue());
			 }
		}
	}
}
