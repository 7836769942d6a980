/*
 * Fills a flat map of telematic record fields from a 730 XML document read through the XMLReader.
 * fill first writes a few fixed header fields. It then takes each document section in turn
 * (Frontespizio, AltriDati, Sostituto, SoggettoAssFiscaleDoc, Scelte, FuoriAssistenza,
 * Conguaglio), gathers the paths of its child elements with TelemUtils.getAllPaths, and passes
 * them to _populateMap with one of the property tables taken from M73012Converter. _populateMap
 * turns each path into a lookup key and, where the table maps it, stores the element's value under
 * the mapped field name plus an optional suffix.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.m7302012.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.M73012Converter;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtils;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;

public class FrontespizioDichTelemBuilder {

	/**
	 * These fields hold whatever the converter's static tables contain when an instance is
	 * constructed, so those tables must already be loaded by then.
	 */
	protected LinkedProperties propertiesFrontespizio = M73012Converter.propertiesFrontespizioDich;
	private XMLReader reader;
	private LinkedProperties propertiesFrontespizioExt = M73012Converter.propertiesFrontespizioDichExt;

	private LinkedProperties propertiesFrontespizioAltri = M73012Converter.propertiesFrontespizioAltri;
	private LinkedProperties propertiesFrontespizioScelte = M73012Converter.propertiesFrontespizioDichScelte;
	private LinkedProperties propertiesFrontespizioSostituto = M73012Converter.propertiesFrontespizioSostituto;
	private LinkedProperties propertiesFrontespizioSoggettoAssFiscale = M73012Converter.propertiesFrontespizioSoggettoAssFiscale;
	private LinkedProperties propertiesConguaglio = M73012Converter.propertiesConguaglio;
	private LinkedProperties propertiesRecordKDich = M73012Converter.propertiesRecordKDich;
	
	public FrontespizioDichTelemBuilder(XMLReader reader) throws Exception{
		this.reader = reader;
	} 


	/**
	 * The caller's map is both read (UID) and written; sections are processed in a fixed order, so
	 * a field name produced by two tables keeps the value from the later section.
	 */
	public void fill(Map<String,String> values) throws Exception {
		values.put("#B001", "B");
		values.put("#B003", "00000001");
		values.put("#B006", values.get("UID") );
		// #B009 records whether the DichiarazioneDich element exists: "1" if present, "0" if
		// absent.
		values.put("#B009", reader.getNode("/m730:Documento730/m730:DichiarazioneDich") == null ? "0" : "1");

		 
		Vector<Tag> lista = new Vector<Tag>();
		Node n = reader.getNode("/m730:Documento730/m730:DichiarazioneDich/m730:Frontespizio");
		
		 
		// A missing section leaves the list empty, so _populateMap adds nothing for it.
		if(n != null) {
			// Only text nodes are skipped, so the whitespace between elements never reaches
			// getAllPaths; each remaining child contributes its paths relative to the section
			// node.
			for(int k = 0; k<n.getChildNodes().getLength(); k++ )
				if(n.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista,"");
		}
		
		// The same Frontespizio paths are mapped twice: here with no suffix, and again below
		// through the record K table with suffix "00000001".
		_populateMap(propertiesFrontespizio, lista,"",values,null, null,null);

		
		lista = new Vector<Tag>();
		n = reader.getNode("/m730:Documento730/m730:DichiarazioneDich/m730:Frontespizio");
		
		 
		if(n != null) {
			for(int k = 0; k<n.getChildNodes().getLength(); k++ )
				if(n.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista,"");
		}
		
		_populateMap(propertiesRecordKDich, lista,"00000001",values, null, null,null);

		
		
		lista = new Vector<Tag>();
		n = reader.getNode("/m730:Documento730/m730:AltriDati");

		if(n!= null){
			for(int k = 0; k<n.getChildNodes().getLength(); k++ )
				if(n.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista,"");
		}
		
		// Paths are collected relative to AltriDati, so the section name is prefixed to rebuild
		// the key form used by this table; Sostituto and SoggettoAssFiscaleDoc below work the same
		// way.
		_populateMap(propertiesFrontespizioAltri, lista,"",values,null,null,"m730:AltriDati/");

		lista = new Vector<Tag>();
		n = reader.getNode("/m730:Documento730/m730:Sostituto");

		if(n!= null){
			for(int k = 0; k<n.getChildNodes().getLength(); k++ )
				if(n.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista,"");
		}
		
		_populateMap(propertiesFrontespizioSostituto, lista,"",values,null, null,"m730:Sostituto/");

		lista = new Vector<Tag>();
		n = reader.getNode("/m730:Documento730/m730:SoggettoAssFiscaleDoc");

		if(n!= null){
			for(int k = 0; k<n.getChildNodes().getLength(); k++ )
				if(n.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista,"");
		}
		
		_populateMap(propertiesFrontespizioSoggettoAssFiscale, lista,"",values,null, null,"m730:SoggettoAssFiscaleDoc/");

		
		
		lista = new Vector<Tag>();

		n = reader.getNode("/m730:Documento730/m730:DichiarazioneDich/m730:Scelte");
		
		
		if(n!= null){
			for(int k = 0; k<n.getChildNodes().getLength(); k++ )
				if(n.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista,"");
		}
		
		_populateMap(propertiesFrontespizioScelte, lista,"",values, null, null,null);
				

		
		

		lista = new Vector<Tag>();

		 
		n = reader.getNode("/m730:Documento730/m730:DichiarazioneDich/m730:FuoriAssistenza");

		
		if(n!= null){
			for(int k = 0; k<n.getChildNodes().getLength(); k++ )
				if(n.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista,"");
		}
		
		_populateMap(propertiesFrontespizioExt, lista,"",values, null, null,null);

		
		lista = new Vector<Tag>();

		
		
		n = reader.getNode("/m730:Documento730/m730:Conguaglio");

		
		if(n!= null){
			for(int k = 0; k<n.getChildNodes().getLength(); k++ )
				if(n.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista,"");
		}
		
		// Conguaglio fields get the same "00000001" suffix as the record K fields.
		_populateMap(propertiesConguaglio, lista,"00000001",values, null, null,null);
		
		n = null;
	} 

	private void _populateMapMultipleOccurrences(String queryPrefix,  String postFix, Map<String, String> values) throws Exception {
	}

	/**
	 * Tags whose key has no entry in the table are ignored; a later tag mapping to the same field
	 * overwrites an earlier one.
	 */
	protected void _populateMap(LinkedProperties properties, List<Tag> lista, String postFix, Map<String, String> values, String keyToReplace, String keyReplacement, String keyPrefix) {
		String key = null;

		String tagKey = null;
		for (Tag t : lista) {
			tagKey = t.getxPath().trim();

			if (keyReplacement != null && keyToReplace != null)
				tagKey = tagKey.replaceAll(keyToReplace, keyReplacement);
			if (keyPrefix != null)
				tagKey = keyPrefix + tagKey;
			key = properties.getProperty(tagKey );
	 
			if (key != null) 
				values.put(key + postFix, t.getValue());
		}
	}
}
