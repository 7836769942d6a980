/*
 * Converts QuadroB of DichiarazioneDich into accounting keys. Within each module visited by the
 * inherited fill, it numbers the repeated FabbricatoOrd and FabbricatoAgev children.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.M73013Converter;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

import org.w3c.dom.Node;

public class QuadroBDichTelemBuilder extends Quadro730TelemBuilder{

	public QuadroBDichTelemBuilder(XMLReader reader) throws Exception {
		super(reader);
			
		propertiesQuadro = M73013Converter.propertiesQuadroBDich;
		nomeDichiarazione = "DichiarazioneDich";
		nomeQuadro = "QuadroB";
		
	
	}

	@Override
	void _populateMapMultipleOccurrences(String nomeTagPrecedente,
			String postixKey, Map<String, String> datiContabili)
			throws Exception {
	
		// The occurrence counter restarts on every base call, so each tag name is numbered on its
		// own. For example, two FabbricatoOrd children followed by one FabbricatoAgev give
		// FabbricatoOrd[1], FabbricatoOrd[2] and FabbricatoAgev[1].
		Node moduloRegImp = reader.getNode(	nomeTagPrecedente );
		
		_populateMapMultipleOccurrences(moduloRegImp, postixKey, 
				datiContabili, "FabbricatoOrd", ""); 
		
		
		// Matching is by substring of the child name, and the empty prefix leaves the rewritten
		// xpaths unprefixed.
		moduloRegImp = reader.getNode(	nomeTagPrecedente );
		
		_populateMapMultipleOccurrences(moduloRegImp, postixKey, 
				datiContabili, "FabbricatoAgev", ""); 
		
		
		moduloRegImp = null;

	}

}
