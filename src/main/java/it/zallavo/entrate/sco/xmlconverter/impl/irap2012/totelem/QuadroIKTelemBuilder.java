/*
 * Sets up the IRAP quadro builder for section IK. It supplies the section name QuadroIK and a
 * properties table, returned by getPropertiesQuadro, and declares that the section has no repeated
 * blocks.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.irap2012.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP12Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

public class QuadroIKTelemBuilder extends QuadroIrapTelemBuilder {
	
	protected LinkedProperties propertiesQuadro;
	
	public QuadroIKTelemBuilder(XMLReader _reader) throws Exception{
		super(_reader);
		propertiesQuadro = IRAP12Converter.propertiesQuadroIK;
		nomeQuadro = "QuadroIK";
	}
	
	/**
	 * Lets a caller pass its own table in place of the static one from IRAP12Converter.
	 */
	public QuadroIKTelemBuilder(XMLReader _reader, LinkedProperties _propertiesRegioni) throws Exception{
		super(_reader);
		propertiesQuadro = _propertiesRegioni;
		nomeQuadro = "QuadroIK";
	}

	
	/**
	 * Left empty, so IK produces no occurrence-indexed keys.
	 */
	@Override
	void _populateMapMultipleOccurrences(String queryPrefix, String postFix, Map<String, String> values) throws Exception {
		//non ci sono occorrenze multiple in questo quadro
		
	}
	@Override
	LinkedProperties getPropertiesQuadro() {
		return propertiesQuadro;
	}
}
