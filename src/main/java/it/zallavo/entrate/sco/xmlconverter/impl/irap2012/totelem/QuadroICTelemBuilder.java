/*
 * Sets up the IRAP quadro builder for section IC. It supplies the section name QuadroIC and a
 * properties table, returned by getPropertiesQuadro, and declares that the section has no repeated
 * blocks needing indexed keys.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.irap2012.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP12Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

public class QuadroICTelemBuilder extends QuadroIrapTelemBuilder{
	
	protected LinkedProperties propertiesQuadro;
	
	public QuadroICTelemBuilder(XMLReader _reader) throws Exception{
		super(_reader);
		propertiesQuadro = IRAP12Converter.propertiesQuadroIC;
		nomeQuadro = "QuadroIC";
	}
	
	/**
	 * Lets a caller pass its own table in place of the static one from IRAP12Converter.
	 */
	public QuadroICTelemBuilder(XMLReader _reader, LinkedProperties _propertiesRegioni) throws Exception{
		super(_reader);
		propertiesQuadro = _propertiesRegioni;
		nomeQuadro = "QuadroIC";
	}
	
	/**
	 * Left empty, so IC produces no occurrence-indexed keys.
	 */
	@Override
	void _populateMapMultipleOccurrences(String queryPrefix, String postFix, Map<String, String> values){
		//non ci sono occorrenze multiple in questo quadro
	}
	@Override
	LinkedProperties getPropertiesQuadro(){
		return propertiesQuadro;
	}

}
