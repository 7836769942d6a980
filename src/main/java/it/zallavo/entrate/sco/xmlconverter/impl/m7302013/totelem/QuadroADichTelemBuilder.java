/*
 * Converts QuadroA of DichiarazioneDich into accounting keys. The inherited fill walks each
 * module, and this class numbers the repeated Terreno elements so that each one gets its own
 * property lookup.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.M73013Converter;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

import org.w3c.dom.Node;

public class QuadroADichTelemBuilder extends Quadro730TelemBuilder{

	public QuadroADichTelemBuilder(XMLReader reader) throws Exception {
		super(reader);
			
		propertiesQuadro = M73013Converter.propertiesQuadroADich;
		nomeDichiarazione = "DichiarazioneDich";
		nomeQuadro = "QuadroA";
	
	}

	@Override
	void _populateMapMultipleOccurrences(String nomeTagPrecedente,
			String postixKey, Map<String, String> datiContabili)
			throws Exception {
	
		Node moduloRegImp = reader.getNode(	nomeTagPrecedente );
		
		// Each child whose name contains Terreno gets its xpaths rewritten as Terreno[1],
		// Terreno[2], and so on. A null node adds nothing.
		_populateMapMultipleOccurrences(moduloRegImp, postixKey, 
				datiContabili, "Terreno", ""); 
		
		moduloRegImp = null;
	
	}

}
