/*
 * Reads a 730-4 supply that holds several Documento_730-4 entries. getControlloPrimoNodo checks
 * the root element. getDatiDic builds one summary bean per entry and leaves both counters at the
 * entry count. fill maps a single entry, chosen by a 1-based index, into the record-field map. The
 * reader field covers the whole supply; only getDatiDic parses each entry on its own.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem;

import it.zallavo.entrate.sco.bean.Dati7304;
import it.zallavo.entrate.sco.xmlconverter.converter.impl.M7300413Converter;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtils;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2013.NamespaceContext730;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class M73004TelemBuilder {
	
	protected XMLReader reader;

	protected String nomeQuadro;

	protected String nomeDichiarazione;
	
	protected	LinkedProperties 	propertiesQuadro;
	
	/**
	 * Both counters start at 1 and change only in getDatiDic, which sets each of them to the
	 * number of entries found.
	 */
	private int countNode = 1;
	
	private int totNode = 1;
	
	/**
	 * The entry list is cached by the first fill call and reused afterwards; the local list in
	 * getDatiDic is a separate variable and does not set it.
	 */
	private NodeList nl = null;
	
	public M73004TelemBuilder( XMLReader reader ){
		this.propertiesQuadro = M7300413Converter.propertiesM7304;
		this.reader=reader;
	}
	
	public int getCountNode() {
		return countNode;
	}

	public int getTotNode() {
		return totNode;
	}

	/**
	 * Returns true only when a //m730:Fornitura730-4 node exists and its node name is exactly
	 * "m730:Fornitura730-4".
	 */
	public boolean getControlloPrimoNodo() throws Exception{
		
		String primoNodo="m730:Fornitura730-4";		
		String prefix = "//m730:Fornitura730-4" ;
		reader.getNodeList( prefix );
		
		Node  primoModulo = reader.getNode( prefix );
		boolean esistePrimoModulo = (primoModulo != null );
		
		if(esistePrimoModulo==false||(primoModulo.getNodeName().equals(primoNodo))==false)
		{
			return false;
		}
				
		return true;
	}
	
	public ArrayList<Dati7304> getDatiDic() throws Exception {
		
		ArrayList<Dati7304> datiList = new ArrayList<Dati7304>();					
		
		NodeList nl = reader.getNodeList("//m730:Fornitura730-4/m730:Documento_730-4");
		
		totNode = nl.getLength();
		
		countNode = 0;
		
		// The loop ends with countNode equal to totNode; for example, three entries give 3 from
		// both getters.
		while (countNode < nl.getLength()) {
			
			Dati7304 info = new Dati7304();
			Node currNode = nl.item(countNode);
			
			String content = XpathReaderFactory.toXMLString(currNode);
			// A reader over the current document alone, so the "//" queries match only inside it;
			// the reader field stays on the whole supply for fill.
			XMLReader reader = XpathReaderFactory.getXMLReader(new StringReader(content) , new NamespaceContext730());

			info.setCodFiscaleSostituto(reader.getSingleValue("//m730:Sostituto/m730:CodiceFiscale/text()"));
			info.setCodFiscaleDichiarante(reader.getSingleValue("//m730:DatiAnagraficiDichiarante/m730:CFDichiarante/text()"));
			info.setCognomeDichiarante(reader.getSingleValue("//m730:DatiAnagraficiDichiarante/sc:Cognome/text()"));
			info.setNomeDichiarante(reader.getSingleValue("//m730:DatiAnagraficiDichiarante/sc:Nome/text()"));
			
			datiList.add(info);		
			countNode++;
		}

		return datiList;
	}
	

	/**
	 * tempNode is 1-based, so 1 selects item(0). A value past the entry count makes item return
	 * null, and the map is then left unchanged.
	 */
	public void fill( Map<String, String> values ,int tempNode ) throws Exception{
		
		List<Tag> lista = null;
		
		if(nl == null)
		{
			nl = reader.getNodeList("//m730:Fornitura730-4/m730:Documento_730-4");
		}
		
		Node primoModulo = nl.item(tempNode - 1);
		
		boolean esistePrimoModulo = (primoModulo != null );
		
		if(esistePrimoModulo)
		{ 
			lista =  new Vector<Tag>();	
			
			for (int k = 0; k< primoModulo.getChildNodes().getLength(); k++) 
				if (primoModulo.getChildNodes().item(k).getNodeType()!=Node.TEXT_NODE)
					TelemUtils.getAllPaths(primoModulo.getChildNodes().item(k), lista , "");							
			
			// Every mapped key gets the suffix that TelemUtils.fillWithChar builds from "0", "1"
			// and 8, and that suffix is the same whichever entry is chosen.
			_populateMap( lista , TelemUtils.fillWithChar("0", "1", 8) , values , null , null , null );
		}	
	}
	
	/**
	 * Works like the other builders' version but always looks up in propertiesQuadro; unmapped
	 * paths are skipped and a repeated key keeps the last value.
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
