/*
 * Converts QuadroC of DichiarazioneCon into accounting keys. Within each module visited by the
 * inherited fill, it numbers the repeated LavoroDipendente and AltriRedditiAssLavDip children.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.M73013Converter;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

import org.w3c.dom.Node;

public class QuadroCConTelemBuilder extends Quadro730TelemBuilder{

	public QuadroCConTelemBuilder(XMLReader reader) throws Exception {
		super(reader);
			
		propertiesQuadro = M73013Converter.propertiesQuadroCCon;
		nomeDichiarazione = "DichiarazioneCon";
		nomeQuadro = "QuadroC";
		
	
	}

	@Override
	void _populateMapMultipleOccurrences(String nomeTagPrecedente,
			String postixKey, Map<String, String> datiContabili)
			throws Exception {
		
		
		// Each base call restarts its counter, so the first LavoroDipendente child is rewritten to
		// LavoroDipendente[1] whatever other tags precede it. If the module path is absent, the
		// null node adds nothing.
		Node moduloRegImp = reader.getNode(	nomeTagPrecedente );
		
		_populateMapMultipleOccurrences(moduloRegImp, postixKey, 
				datiContabili, "LavoroDipendente", ""); 
		
		
		// The second group is numbered from 1 on its own. Its keys get the same module postfix, so
		// its entries sit beside the first group's in the map.
		moduloRegImp = reader.getNode(	nomeTagPrecedente );
		
		_populateMapMultipleOccurrences(moduloRegImp, postixKey, 
				datiContabili, "AltriRedditiAssLavDip", ""); 
		
		
		moduloRegImp = null;
	
	}

}
