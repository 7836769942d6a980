/*
 * Converts QuadroE of DichiarazioneCon into accounting keys. It numbers five repeating groups: two
 * under SpeseDetrazioni, two directly under the module, and cadastral entries under their own
 * container.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.M73013Converter;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

import org.w3c.dom.Node;

public class QuadroEConTelemBuilder extends Quadro730TelemBuilder{

	public QuadroEConTelemBuilder(XMLReader reader) throws Exception {
		super(reader);
			
		propertiesQuadro = M73013Converter.propertiesQuadroECon;
		nomeDichiarazione = "DichiarazioneCon";
		nomeQuadro = "QuadroE";
	
	}

	@Override
	void _populateMapMultipleOccurrences(String nomeTagPrecedente,
			String postixKey, Map<String, String> datiContabili)
			throws Exception {
		
		// The last argument is prepended to each rewritten xpath. The lookup key therefore begins
		// with m730:SpeseDetrazioni/ and carries, for example, AltreSpese[2] for the second
		// matching child. Without the prefix these entries would not match their properties.
		Node moduloRegImp = reader.getNode(	nomeTagPrecedente+"/m730:SpeseDetrazioni" );
		
		_populateMapMultipleOccurrences(moduloRegImp, postixKey, 
				datiContabili, "AttivitaSportiveRagazzi", "m730:SpeseDetrazioni/"); 
		
		
		moduloRegImp = reader.getNode(	nomeTagPrecedente+"/m730:SpeseDetrazioni" );
		
		_populateMapMultipleOccurrences(moduloRegImp, postixKey, 
				datiContabili, "AltreSpese", "m730:SpeseDetrazioni/"); 
		
		
		
		// The intervention tags are direct children of the module, so the empty prefix adds
		// nothing to their xpaths.
		moduloRegImp = reader.getNode(	nomeTagPrecedente );
		
		_populateMapMultipleOccurrences(moduloRegImp, postixKey, 
				datiContabili, "InterventoRecuperoPatrimonioEdilizio", ""); 
		
		
		// Within this container, children whose names contain
		// DatiCatastaliRecuperoPatrimonioEdilizio are numbered. The container name is then
		// prepended before the lookup.
		moduloRegImp = reader.getNode(	nomeTagPrecedente+"/m730:DatiCatastaliRecuperoPatrimonioEdilizio" );
		
		_populateMapMultipleOccurrences(moduloRegImp, postixKey, 
				datiContabili, "DatiCatastaliRecuperoPatrimonioEdilizio", "m730:DatiCatastaliRecuperoPatrimonioEdilizio/"); 
		
		
		
		moduloRegImp = reader.getNode(	nomeTagPrecedente );
		
		_populateMapMultipleOccurrences(moduloRegImp, postixKey, 
				datiContabili, "InterventoRisparmioEnergetico", ""); 
		
		
		moduloRegImp = null;
	
	}

}
