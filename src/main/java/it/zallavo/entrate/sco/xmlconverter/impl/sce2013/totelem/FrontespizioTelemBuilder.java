/*
 * Fills the frontispiece fields of an SCE declaration. fill first writes three fixed record
 * fields, copying the declaration id from the "UID" entry the caller placed in values. It then
 * reads every descendant path under /sce:Documento into a list of Tag. _populateMap looks up each
 * path in the frontispiece properties table and stores the tag value under the mapped field name,
 * adding an optional suffix. The repeated-group step is called but currently adds nothing. The
 * properties table is taken from SCE13Converter when the object is created.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.sce2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.SCE13Converter;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtils;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;

public class FrontespizioTelemBuilder {
	
	 /**
	 * Proprietà del quadro frontespizio
	 */
	protected LinkedProperties propertiesFrontespizio = SCE13Converter.propertiesFrontespizio;
	
	/**
	 * Documento xml passatto
	 */
	private XMLReader reader;

	/**
	 * Costruttore
	 */
	public FrontespizioTelemBuilder(final XMLReader reader)  throws Exception {
		this.reader = reader;
	}

	/**
	 * Assumes values already holds "UID". Otherwise "#B006" receives null.
	 */
	public void fill(final Map<String, String> values) throws Exception {
		//Codice Record
		values.put("#B001", "B");
		
		//Progressivo interno al tracciato telematico
		values.put("#B003", "00000001");
		
		//Identificativo dichiarazione
		values.put("#B006", values.get("UID"));
		
		// When the document root is missing, only the three fixed fields are set.
		Node documento = reader.getNode("/sce:Documento");
		
		if (documento != null) {
			final Vector<Tag> lista = new Vector<>();
			for (int i=0; i<documento.getChildNodes().getLength(); i++) {
				// Text nodes are skipped, while every other child node is walked recursively by
				// getAllPaths.
				if(documento.getChildNodes().item(i).getNodeType() != Node.TEXT_NODE) {
					TelemUtils.getAllPaths(documento.getChildNodes().item(i), lista, "");
				}// if
			}// for
			// An empty suffix and null rewrite arguments store each field under its mapped name
			// unchanged.
			_populateMap(lista, "", values, null, null, null);
			// The method it calls has an empty body, so this adds no entries.
			_populateMapMultipleOccurrences("/sce:Documento", "", values);
		}// if
		documento = null;
	}
	
	private void _populateMapMultipleOccurrences(final String queryPrefix, final String postFix, final Map<String, String> values) throws Exception {
	}

	/**
	 * For each tag, the path is optionally rewritten and prefixed, then looked up. For example,
	 * with keyToReplace "a", keyReplacement "b" and keyPrefix "p/", the path "x/a" becomes
	 * "p/x/b". If that maps to F, F+postFix receives the tag value.
	 */
	protected void _populateMap(final List<Tag> lista, final String postFix, final Map<String, String> values, final String keyToReplace, final String keyReplacement, final String keyPrefix) {
		
		String key = null;
		String tagKey = null;
		
		for (Tag tag : lista) {
			
			tagKey = tag.getxPath();

			// Rewriting happens only when both arguments are non-null. Passing just one leaves the
			// path unchanged.
			if (keyReplacement != null && keyToReplace != null) {
				// replaceAll treats keyToReplace as a regular expression, so special characters in
				// it must be escaped.
				tagKey = tagKey.replaceAll(keyToReplace, keyReplacement);
			}

			// The prefix is added after the replacement, so it is never itself rewritten.
			if (keyPrefix != null) {
				tagKey = keyPrefix + tagKey;
			}


			key = propertiesFrontespizio.getProperty(tagKey);
			
			// Paths without a mapping are ignored. If two paths map to the same field, the later
			// tag overwrites the earlier one.
			if (key!=null) {
				values.put(key+postFix, tag.getValue());
			}
			
		}//for
	}
}
