/*
 * Fills the flat record-field map from the declarant's part of a 730 document and from the
 * document-level sections around it. fill first writes fixed values and presence flags. It then
 * makes eight passes over seven sections in a fixed order, collecting the tags below each
 * section's child elements. Each list goes to _populateMap with a mapping table, an optional key
 * prefix and a suffix. All writes go to the caller's map, so later passes win on duplicate keys.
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

public class FrontespizioDichTelemBuilder {
	
	/**
	 * The mapping tables are read from the converter's static fields when each instance is
	 * created, so those fields must be set before the builder is made.
	 */
	protected LinkedProperties 	propertiesFrontespizio 		= M73013Converter.propertiesFrontespizioDich;
	
	private XMLReader reader;
	
	private LinkedProperties 	propertiesFrontespizioExt 	= M73013Converter.propertiesFrontespizioDichExt;
	
	private LinkedProperties 	propertiesFrontespizioAltri = M73013Converter.propertiesFrontespizioAltri;
	
	private  LinkedProperties 	propertiesFrontespizioScelte= M73013Converter.propertiesFrontespizioDichScelte;
	
	private  LinkedProperties 	propertiesFrontespizioSostituto= M73013Converter.propertiesFrontespizioSostituto;
	
	private  LinkedProperties 	propertiesFrontespizioSoggettoAssFiscale= M73013Converter.propertiesFrontespizioSoggettoAssFiscale;
	
	private  LinkedProperties 	propertiesConguaglio= M73013Converter.propertiesConguaglio;
	
	private LinkedProperties 	propertiesRecordKDich= M73013Converter.propertiesRecordKDich;
	
	public FrontespizioDichTelemBuilder(XMLReader xmlReader ) throws Exception {
		this.reader=xmlReader;
	}

	public void fill( Map<String, String> values ) throws Exception{
		
		values.put("#B001","B");
		
		values.put("#B003","00000001");
		
		// Copies whatever the caller stored under "UID", so that entry must already be in the map
		// when fill runs.
		values.put("#B006",values.get("UID"));
		
		// Presence flags: "1" when the DichiarazioneDich element exists, or when the
		// Rappresentante element exists within its Frontespizio, and "0" otherwise.
		values.put("#B009",(reader.getNode("/m730:Documento730/m730:DichiarazioneDich") ==null ? "0":"1"));
		
		values.put("#B012",(reader.getNode("/m730:Documento730/m730:DichiarazioneDich/m730:Frontespizio/m730:Rappresentante") ==null ? "0":"1"));
		
				
		//frontespizio
		/*
		 *  Processo il contribuente
		 */
		List<Tag> lista =  new Vector<Tag>();	
		Node n = reader.getNode("/m730:Documento730/m730:DichiarazioneDich/m730:Frontespizio");	
		// A missing section leaves the list empty and contributes nothing; direct text children
		// are skipped before each remaining child is walked.
		if ( n != null) {
			for (int k = 0; k<	n.getChildNodes().getLength(); k++) {
				if (n.getChildNodes().item(k).getNodeType()!=Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista , "");
			}			
		}	
		
		_populateMap( propertiesFrontespizio , lista , "" , values , null , null , null);			
		
		// The second pass over Frontespizio maps the same tags through the record K table and
		// appends "00000001" to each resulting key.
		lista = new Vector<Tag>();
		n = reader.getNode("/m730:Documento730/m730:DichiarazioneDich/m730:Frontespizio");	
		if ( n != null) {
			for (int k = 0; k<	n.getChildNodes().getLength(); k++) {
				if (n.getChildNodes().item(k).getNodeType()!=Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista , "");
			}			
		}	
		_populateMap( propertiesRecordKDich , lista  , "00000001", values , null , null , null );
		
		lista= new Vector<Tag>();	
		n = reader.getNode("/m730:Documento730/m730:AltriDati");	
		if ( n != null) {
			for (int k = 0; k<	n.getChildNodes().getLength(); k++) {
				if (n.getChildNodes().item(k).getNodeType()!=Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista , "");
			}			
		}	
		// The lookup key is each tag path with "m730:AltriDati/" in front, so this table's entries
		// must carry that prefix. Sostituto and SoggettoAssFiscaleDoc below follow the same rule
		// with their own names.
		_populateMap( propertiesFrontespizioAltri , lista , "", values , null , null , "m730:AltriDati/" );
		
		lista= new Vector<Tag>();	
		n = reader.getNode("/m730:Documento730/m730:Sostituto");	
		if ( n != null) {
			for (int k = 0; k<	n.getChildNodes().getLength(); k++) {
				if (n.getChildNodes().item(k).getNodeType()!=Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista , "");
			}			
		}	
		_populateMap( propertiesFrontespizioSostituto , lista , "", values , null , null , "m730:Sostituto/" );
		
		lista= new Vector<Tag>();	
		n = reader.getNode("/m730:Documento730/m730:SoggettoAssFiscaleDoc");	
		if ( n != null) {
			for (int k = 0; k<	n.getChildNodes().getLength(); k++) {
				if (n.getChildNodes().item(k).getNodeType()!=Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista , "");
			}			
		}	
		_populateMap( propertiesFrontespizioSoggettoAssFiscale , lista , "", values , null , null , "m730:SoggettoAssFiscaleDoc/" );
		
		lista= new Vector<Tag>();	
		// The concatenation yields /m730:Documento730/m730:DichiarazioneDich/m730:Scelte.
		n = reader.getNode("/m730:Documento730/m730:Dichiarazione"+"Dich"+"/m730:Scelte");	
		if ( n != null) {
			for (int k = 0; k<	n.getChildNodes().getLength(); k++) {
				if (n.getChildNodes().item(k).getNodeType()!=Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista , "");
			}			
		}	
		_populateMap( propertiesFrontespizioScelte , lista , "", values , null , null , null);
		
		lista= new Vector<Tag>();	
		n = reader.getNode("/m730:Documento730/m730:Dichiarazione"+"Dich"+"/m730:FuoriAssistenza");			
		if ( n != null) {
			for (int k = 0; k<	n.getChildNodes().getLength(); k++) {
				if (n.getChildNodes().item(k).getNodeType()!=Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista , "");
			}			
		}	
		_populateMap( propertiesFrontespizioExt , lista , "", values , null , null , null);
		
		lista= new Vector<Tag>();	
		n = reader.getNode("/m730:Documento730/m730:Conguaglio");	
		if ( n != null) {
			for (int k = 0; k<	n.getChildNodes().getLength(); k++) {
				if (n.getChildNodes().item(k).getNodeType()!=Node.TEXT_NODE)
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista , "");
			}			
		}	
		// Conguaglio values get the same "00000001" suffix as the record K fields.
		_populateMap( propertiesConguaglio , lista  , "00000001", values , null , null , null );
		
		n = null;				
	}
	
	/**
	 * Rewrites each trimmed tag path by an optional regex replacement and an optional prefix, then
	 * looks it up in the given table. The tag value is stored under the found key plus postFix.
	 * For example, path "x" with keyPrefix "m730:Sostituto/" is looked up as "m730:Sostituto/x".
	 * An unmapped path is skipped, and a repeated key keeps the last value.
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
			
			if ( key != null ){					
				values.put( key + postFix , t.getValue()  ); 
			}
				
		}		
		
	}

}
