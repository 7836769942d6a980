/*
 * Reads 730-4 supply documents through one XMLReader. It can check the root element, list the
 * identification data of every Documento_730-4, and fill a field map for a single document.
 * Documents are addressed with positional XPath on m730:Documento_730-4, where positions start at
 * 1. fill gathers the chosen document's element paths and maps them through propertiesQuadro in
 * _populateMap.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.m7302012.totelem;

import it.zallavo.entrate.sco.bean.Dati7304;
import it.zallavo.entrate.sco.xmlconverter.converter.impl.M7300412Converter;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtils;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;

public class M73004TelemBuilder {

	protected XMLReader reader;
	
	protected String nomeQuadro;

	protected String nomeDichiarazione;

	/**
	 * Maps element paths, relative to a Documento_730-4 element, to output field names; it
	 * captures the converter's static table at construction.
	 */
	protected LinkedProperties propertiesQuadro = M7300412Converter.propertiesM7304;

	
	
	public M73004TelemBuilder(XMLReader reader) { 
		this.reader = reader;
		
	}
	
	/**
	 * Returns false when no m730:Fornitura730-4 element is found, and true only when the node
	 * found has exactly that qualified name.
	 */
	public boolean getControlloPrimoNodo() throws Exception {
		String primoNodo = "m730:Fornitura730-4";
		String prefix = "//" + primoNodo;
		reader.getNodeList(prefix);
		Node primoModulo=reader.getNode(prefix);
		boolean esistePrimoModulo= primoModulo!=null;
		
		// getNodeName returns the qualified name, so this match depends on the document using the
		// "m730:" prefix.
		if (!(esistePrimoModulo) || !primoModulo.getNodeName().equals(primoNodo))
		{
            return false;
		}else
			{
		return true;
			}
	}
	
	/**
	 * Walks positions 1, 2, 3 and so on. With two documents it reads [1] and [2], finds [3] absent
	 * and returns two entries; with none it returns an empty list.
	 */
	public ArrayList<Dati7304> getDatiDic() throws Exception  {
        ArrayList<Dati7304> Cf = new ArrayList<Dati7304>();
        int countNode=1;
        String prefix = "//m730:Fornitura730-4/m730:Documento_730-4[" + countNode +"]"; 
  		reader.getNodeList(prefix);
		Node primoModulo=reader.getNode(prefix);

		boolean esistePrimoModulo=primoModulo!=null;
		while(esistePrimoModulo)
		{
        Dati7304 info = new Dati7304();
        String codFiscaleSostituto="//m730:Fornitura730-4/m730:Documento_730-4[" + countNode +"]/m730:Sostituto/m730:CodiceFiscale";
        String codFiscaleDichiarante ="//m730:Fornitura730-4/m730:Documento_730-4[" + countNode +"]/m730:DatiAnagraficiDichiarante/m730:CFDichiarante";
        String cognomeDichiarante="//m730:Fornitura730-4/m730:Documento_730-4[" + countNode +"]/m730:DatiAnagraficiDichiarante/sc:Cognome";
        String  nomeDichiarante ="//m730:Fornitura730-4/m730:Documento_730-4[" + countNode +"]/m730:DatiAnagraficiDichiarante/sc:Nome";
        
		// Each of the four elements must exist and have a first child whose node value is the
		// text; the values are stored untrimmed.
		primoModulo = reader.getNode(codFiscaleSostituto);
        info.setCodFiscaleSostituto(primoModulo.getChildNodes().item(0).getNodeValue());
        
        primoModulo = reader.getNode(codFiscaleDichiarante);
        info.setCodFiscaleDichiarante(primoModulo.getChildNodes().item(0).getNodeValue());
        
        primoModulo = reader.getNode(cognomeDichiarante);
        info.setCognomeDichiarante(primoModulo.getChildNodes().item(0).getNodeValue());
        
        primoModulo = reader.getNode(nomeDichiarante);
        info.setNomeDichiarante(primoModulo.getChildNodes().item(0).getNodeValue());
        Cf.add(info);
        countNode++;
        // Rebuilds the position test for the next document; the loop stops at the first missing
        // index.
        prefix = "//m730:Fornitura730-4/m730:Documento_730-4[" + countNode +"]" ;
	    esistePrimoModulo=reader.getNode(prefix)!=null;
        }
			
        return Cf;
	}



	
	/**
	 * tempNode is the 1-based document position; if that document is absent, values is left
	 * unchanged.
	 */
	public void fill(Map<String,String> values, int tempNode) throws Exception  {
		List<Tag> lista = null;
		int n=tempNode;
		String prefix = "//m730:Fornitura730-4/m730:Documento_730-4[" + n +"]"; 
		reader.getNodeList(prefix);
		Node primoModulo=reader.getNode(prefix);
		boolean esistePrimoModulo=primoModulo!=null;
		if (esistePrimoModulo){
		lista = new Vector<Tag>();
		 
		for(int k = 0; k<primoModulo.getChildNodes().getLength(); k++ )
			if(primoModulo.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE)
				TelemUtils.getAllPaths(primoModulo.getChildNodes().item(k), lista,"");		
	
		// The suffix built by TelemUtils.fillWithChar is appended to every mapped field name.
		_populateMap( lista,TelemUtils.fillWithChar("0", "1", 8),values,null,null,null);
		}
	} 

	/**
	 * The same mapping as the main declaration builder, but always against propertiesQuadro;
	 * keyToReplace is a regular expression, and unmapped paths are skipped.
	 */
	protected void _populateMap(List<Tag> lista, String postFix, Map<String, String> values, String keyToReplace, String keyReplacement, String keyPrefix) {
		String key = null;

		String tagKey = null;
		for (Tag t : lista) {
			tagKey = t.getxPath().trim();

			if (keyReplacement != null && keyToReplace != null)
				tagKey = tagKey.replaceAll(keyToReplace, keyReplacement);
			if (keyPrefix != null)
				tagKey = keyPrefix + tagKey;
		
			key = propertiesQuadro.getProperty(tagKey );

			if (key != null) 
				values.put(key + postFix, t.getValue());
		}
	}

}
