/*
 * Sets up QuadroD of DichiarazioneDich. The inherited fill maps each module's tags through the
 * QuadroD properties, and no repeated tag gets occurrence numbering.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.M73013Converter;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

public class QuadroDDichTelemBuilder extends Quadro730TelemBuilder{

	public QuadroDDichTelemBuilder(XMLReader reader) throws Exception {
		super(reader);
			
		propertiesQuadro = M73013Converter.propertiesQuadroDDich;
		nomeDichiarazione = "DichiarazioneDich";
		nomeQuadro = "QuadroD";
		
	
	}

	/**
	 * The body is empty, so the calls made from fill add nothing beyond the plain per-module
	 * mapping.
	 */
	@Override
	void _populateMapMultipleOccurrences(String nomeTagPrecedente,
			String postixKey, Map<String, String> datiContabili)
			throws Exception {
		
	
	}

}
