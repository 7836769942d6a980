/*
 * Sets up the IRAP quadro builder for section IS and gives indexed keys to the rows of its
 * DisallFusioneScissione and CodiciAtt sections. In each section, non-text children are numbered
 * from 1 in document order and flattened one at a time. The numbered name is placed into their
 * paths before the properties lookup, so repeated rows do not collide on one key.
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

public class QuadroISTelemBuilder extends QuadroIrapTelemBuilder {
	
	protected LinkedProperties propertiesQuadro;
	
	public QuadroISTelemBuilder(XMLReader _reader) throws Exception{
		super(_reader);
		propertiesQuadro = IRAP12Converter.propertiesQuadroIS;
		nomeQuadro = "QuadroIS";
	}
	
	/**
	 * Lets a caller pass its own table in place of the static one from IRAP12Converter.
	 */
	public QuadroISTelemBuilder(XMLReader _reader, LinkedProperties _propertiesRegioni) throws Exception{
		super(_reader);
		propertiesQuadro = _propertiesRegioni;
		nomeQuadro = "QuadroIS";
	}
	
	@Override
	LinkedProperties getPropertiesQuadro() {
		return propertiesQuadro;
	}

	@Override
	void _populateMapMultipleOccurrences(String queryPrefix, String postFix, Map<String, String> values) throws Exception {
		Node moduloRegImp = null;
		List<Tag> lista = null;
		
		int contaIstanze = 1;
			
		// If the section is missing, no indexed entries are produced for it.
		moduloRegImp = reader.getNode(queryPrefix + "/ir:DisallFusioneScissione");
		if(moduloRegImp != null){
			lista = new Vector<Tag> ();
			for(int k=0; k < moduloRegImp.getChildNodes().getLength(); k++)
			{
				if(moduloRegImp.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE){					
					TelemUtils.getAllPaths(moduloRegImp.getChildNodes().item(k), lista, "");
					// Every match of RipartizioneRegionale in this row's paths becomes
					// Disallineamenti[n], e.g. Disallineamenti[1] for the first row, and then
					// ir:DisallFusioneScissione/ is prepended.
					_populateMap(lista, postFix, values, "RipartizioneRegionale", "Disallineamenti[" + contaIstanze + "]", "ir:DisallFusioneScissione/");
					contaIstanze++;
					// A new list for each row keeps this row's tags from being written again under
					// the next index.
					lista = new Vector<Tag>();
				}
			}
		}	
		
		moduloRegImp = reader.getNode(queryPrefix + "/ir:CodiciAtt");
		if(moduloRegImp != null){
			// The counter restarts, so the first activity row is CodiceAttivita[1] however many
			// DisallFusioneScissione rows came before.
			contaIstanze = 1;
			lista = new Vector<Tag>();
			for(int k=0; k < moduloRegImp.getChildNodes().getLength(); k++)
			{
				if(moduloRegImp.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE){					
					TelemUtils.getAllPaths(moduloRegImp.getChildNodes().item(k), lista, "");
					// Example: the second activity row has each CodiceAttivita in its paths turned
					// into CodiceAttivita[2], with ir:CodiciAtt/ prepended.
					_populateMap(lista, postFix, values, "CodiceAttivita", "CodiceAttivita[" + contaIstanze + "]", "ir:CodiciAtt/");
					contaIstanze++;
					lista = new Vector<Tag>();
				}
			}
		}
		
		moduloRegImp = null;
	}

}
