/*
 * Sets up the IRAP quadro builder for section IR and adds indexed handling for its two regional
 * breakdown sections, RipartizioneBaseImp and RipartizioneBaseImpRetrib. In each of them, every
 * non-text child is flattened on its own. Its paths are then renamed with a 1-based occurrence
 * number before the properties lookup, so each regional row maps to a distinct key.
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

public class QuadroIRTelemBuilder extends QuadroIrapTelemBuilder {
	
	protected LinkedProperties propertiesQuadro;
	
	public QuadroIRTelemBuilder(XMLReader _reader) throws Exception{
		super(_reader);
		propertiesQuadro = IRAP12Converter.propertiesQuadroIR;
		nomeQuadro = "QuadroIR";
	}
	
	/**
	 * Lets a caller pass its own table in place of the static one from IRAP12Converter.
	 */
	public QuadroIRTelemBuilder(XMLReader _reader, LinkedProperties _propertiesRegioni) throws Exception{
		super(_reader);
		propertiesQuadro = _propertiesRegioni;
		nomeQuadro = "QuadroIR";
	}
	
	@Override
	LinkedProperties getPropertiesQuadro() {
		return propertiesQuadro;
	}

	
	/**
	 * Replaces the table after construction; later calls to getPropertiesQuadro return the new
	 * one.
	 */
	public void setPropertiesQuadro(LinkedProperties propertiesRegioni) {
		this.propertiesQuadro = propertiesRegioni;
	}
	
	
	
	@Override
	void _populateMapMultipleOccurrences(String queryPrefix, String postFix, Map<String, String> values) throws Exception {
		Node moduloRegImp = null;
		List<Tag> lista = null;
		
		int contaIstanze = 1;
			
		// If the section is missing, no indexed entries are produced for it; otherwise the first
		// non-text child is row 1.
		moduloRegImp = reader.getNode(queryPrefix + "/ir:RipartizioneBaseImp");
		if(moduloRegImp != null){
			lista = new Vector<Tag> ();
			for(int k=0; k < moduloRegImp.getChildNodes().getLength(); k++)
			{
				if(moduloRegImp.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE){					
					TelemUtils.getAllPaths(moduloRegImp.getChildNodes().item(k), lista, "");
					// Example: for the third row, RipartizioneRegionale in each path becomes
					// RipartizioneRegionale[3] and ir:RipartizioneBaseImp/ is prepended; postFix
					// is appended to the resulting key.
					_populateMap(lista, postFix, values, "RipartizioneRegionale", "RipartizioneRegionale[" + contaIstanze + "]", "ir:RipartizioneBaseImp/");
					contaIstanze++;
					// A new list for each row keeps this row's tags from being written again under
					// the next index.
					lista = new Vector<Tag>();
				}
			}
		}
		moduloRegImp = reader.getNode(queryPrefix + "/ir:RipartizioneBaseImpRetrib");
		if(moduloRegImp != null){
			lista = new Vector<Tag> ();
			// Numbering restarts at 1 for the second section, whatever the count of the first.
			contaIstanze = 1;
			for(int k=0; k < moduloRegImp.getChildNodes().getLength(); k++)
			{
				if(moduloRegImp.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE){					
					TelemUtils.getAllPaths(moduloRegImp.getChildNodes().item(k), lista, "");
					_populateMap(lista, postFix, values, "RipartizioneRegionaleRetrib", "RipartizioneRegionaleRetrib[" + contaIstanze + "]", "ir:RipartizioneBaseImpRetrib/");
					contaIstanze++;
					lista = new Vector<Tag>();
				}
			}
		}	
			
		moduloRegImp = null;
	}

}
