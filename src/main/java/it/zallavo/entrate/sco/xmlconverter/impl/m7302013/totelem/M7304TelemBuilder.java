/*
 * Maps the tags below the Documento_730-4 node of a whole 730 document into the record-field map,
 * looking each path up in the converter's 730-4 table and giving every key the same suffix.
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

public class M7304TelemBuilder {
	
	protected XMLReader reader;

	protected String nomeQuadro;

	protected String nomeDichiarazione;
	
	protected	LinkedProperties 	propertiesQuadro = M73013Converter.propertiesM7304;
	
	public M7304TelemBuilder( XMLReader reader ){
		this.reader=reader;
	}

	public void fill( Map<String, String> values ) throws Exception{
		
		List<Tag> lista = null;
		
		String prefix = "/m730:Documento730/m730:Documento_730-4";
		
		// getNode yields one node for the path; when the document has no such node, fill adds
		// nothing.
		Node  primoModulo = reader.getNode( prefix );
		
		boolean esistePrimoModulo = (primoModulo != null );
		
		if(esistePrimoModulo)
		{ 
			lista =  new Vector<Tag>();	
			
			// Only direct text children are skipped; each other child is walked for its tags.
			for (int k = 0; k< primoModulo.getChildNodes().getLength(); k++) 
				if (primoModulo.getChildNodes().item(k).getNodeType()!=Node.TEXT_NODE)
					TelemUtils.getAllPaths(primoModulo.getChildNodes().item(k), lista , "");							
			
			_populateMap( lista , TelemUtils.fillWithChar("0", "1", 8) , values , null , null , null );
		}	
	}
	
	/**
	 * Trims each path, applies the optional regex replacement and prefix, and stores the value
	 * under the mapped key plus postFix; paths absent from propertiesQuadro are ignored.
	 */
	protected void	_populateMap( List<Tag> lista , String postFix , Map<String, String> values , String keyToReplace , String keyReplacement , String keyPrefix){
		
		String key = null;
		String tagKey= null;
		for ( Tag t : lista ){
			tagKey = t.getxPath().trim();
			
			if ( keyReplacement != null && keyToReplace != null )
				tagKey = tagKey.replaceAll(keyToReplace, keyReplacement);
			
			if ( keyPrefix != null )
				tagKey = keyPrefix + tagKey;
						
			key = propertiesQuadro.getProperty( tagKey );		
			
			if ( key != null ){					
				values.put( key + postFix , t.getValue()  ); 
			}
				
		}	
	}
}
