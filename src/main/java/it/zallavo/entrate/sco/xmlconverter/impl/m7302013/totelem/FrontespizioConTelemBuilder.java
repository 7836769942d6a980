/*
 * Copies the DichiarazioneCon part of a 730 document into a flat map of record fields. fill visits
 * three XML sections in a fixed order, and Frontespizio twice. For each one it collects the tags
 * below the child elements into a list and hands that list to _populateMap with a mapping table
 * and a suffix. Every section writes into the same caller's map, so a later section overwrites an
 * earlier one when both give the same key.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.M73013Converter;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtils;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;

public class FrontespizioConTelemBuilder{
	
	protected	LinkedProperties 	propertiesFrontespizio; 
	
	private LinkedProperties 	propertiesFrontespizioExt;	
	
	
	private LinkedProperties 	propertiesFrontespizioScelte;
	
	private LinkedProperties 	propertiesRecordKCon;
	
	private XMLReader reader;

	/**
	 * Takes all four mapping tables from the converter's static fields; the second constructor
	 * sets only the first table.
	 */
	public FrontespizioConTelemBuilder(XMLReader xmlReader ) throws Exception {
		propertiesFrontespizio 		= M73013Converter.propertiesFrontespizioCon;
		propertiesFrontespizioExt 	= M73013Converter.propertiesFrontespizioConExt;
		
		propertiesFrontespizioScelte= M73013Converter.propertiesFrontespizioConScelte;
		
		propertiesRecordKCon 		= M73013Converter.propertiesRecordKCon;
		
		this.reader=xmlReader;
	}
	
	public FrontespizioConTelemBuilder(XMLReader xmlReader , LinkedProperties propertiesQuadro ) throws Exception {
		this.propertiesFrontespizio 		= propertiesQuadro;
		this.reader=xmlReader;
	}

	
	
	public void fill( Map<String, String> values ) throws Exception{
		
		
		// Flag is "1" when a DichiarazioneCon element exists and "0" otherwise, and it is written
		// even when none of the sections below are found.
		values.put("#B010",(reader.getNode("/m730:Documento730/m730:DichiarazioneCon") ==null ? "0":"1"));
		
		//frontespizio
		List<Tag> lista =  new Vector<Tag>();	
		Node n = reader.getNode("/m730:Documento730/m730:DichiarazioneCon/m730:Frontespizio");	
		// A missing section leaves the list empty, so _populateMap adds nothing for it; direct
		// text children are skipped and every other child node is walked.
		if ( n != null) {
			for (int k = 0; k<	n.getChildNodes().getLength(); k++) {
				if (n.getChildNodes().item(k).getNodeType()!=Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista , "");
			}			
		}	
		
		_populateMap( propertiesFrontespizio , lista , "" , values , null , null , null );			
		
		// The same Frontespizio tags are collected again and mapped through the record K table,
		// with "00000001" appended to each resulting key.
		lista =  new Vector<Tag>();				
		n = reader.getNode("/m730:Documento730/m730:DichiarazioneCon/m730:Frontespizio");	
		if ( n != null) {
			for (int k = 0; k<	n.getChildNodes().getLength(); k++) {
				if (n.getChildNodes().item(k).getNodeType()!=Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista , "");
			}			
		}	
		_populateMap( propertiesRecordKCon , lista  , "00000001", values , null , null , null );
		 
		
		lista= new Vector<Tag>();	
		n = reader.getNode("/m730:Documento730/m730:DichiarazioneCon/m730:Scelte");	
		if ( n != null) {
			for (int k = 0; k<	n.getChildNodes().getLength(); k++) {
				if (n.getChildNodes().item(k).getNodeType()!=Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista , "");
			}			
		}	
		_populateMap( propertiesFrontespizioScelte , lista , "", values , null , null , null );
		
		
		lista= new Vector<Tag>();	
		n = reader.getNode("/m730:Documento730/m730:DichiarazioneCon/m730:FuoriAssistenzaQuadri");			
		if ( n != null) {
			for (int k = 0; k<	n.getChildNodes().getLength(); k++) {
				if (n.getChildNodes().item(k).getNodeType()!=Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista , "");
			}			
		}	
		_populateMap( propertiesFrontespizioExt , lista , "", values , null , null , null );
		
		n = null;	
				
	}
	
	/**
	 * For each tag the trimmed path may be rewritten by replaceAll, which reads keyToReplace as a
	 * regular expression, may be prefixed, and is then looked up. For example, keyPrefix "p/" and
	 * path "a/b" give the lookup key "p/a/b". If that key maps to "K" and postFix is "00000001",
	 * the value is stored under "K00000001".
	 */
	protected void	_populateMap(  LinkedProperties properties , List<Tag> lista , String postFix , Map<String, String> values , String keyToReplace , String keyReplacement , String keyPrefix){
		
		String key = null;
		String tagKey= null;
		for ( Tag t : lista ){
			tagKey = t.getxPath().trim();
			
			if ( keyReplacement != null && keyToReplace != null )
				tagKey = tagKey.replaceAll(keyToReplace, keyReplacement);
			
			if ( keyPrefix != null )
				tagKey = keyPrefix + tagKey;
						
			key = properties.getProperty( tagKey );		
			
			// Paths with no entry in the table are dropped; when two tags map to the same key, the
			// last one's value is kept.
			if ( key != null ){					
				values.put( key + postFix , t.getValue()  ); 
			}
				
		}	
	}

}
