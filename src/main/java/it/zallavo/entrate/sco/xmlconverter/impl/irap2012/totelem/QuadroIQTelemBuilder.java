/*
 * Sets up the IRAP quadro builder for section IQ. It supplies the section name QuadroIQ and a
 * properties table, returned by getPropertiesQuadro, which can also be swapped after construction.
 * It declares that the section has no repeated blocks needing indexed keys.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.irap2012.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP12Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

public class QuadroIQTelemBuilder extends QuadroIrapTelemBuilder {
	
	protected LinkedProperties propertiesQuadro;
	
	public QuadroIQTelemBuilder(XMLReader _reader) throws Exception{
		super(_reader);
		propertiesQuadro = IRAP12Converter.propertiesQuadroIQ;
		nomeQuadro = "QuadroIQ";
	}
	
	/**
	 * Lets a caller pass its own table in place of the static one from IRAP12Converter.
	 */
	public QuadroIQTelemBuilder(XMLReader _reader, LinkedProperties _propertiesRegioni) throws Exception{
		super(_reader);
		propertiesQuadro = _propertiesRegioni;
		nomeQuadro = "QuadroIQ";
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
	
	/**
	 * Left empty, so IQ produces no occurrence-indexed keys.
	 */
	@Override
	protected void _populateMapMultipleOccurrences(String queryPrefix, String postFix, Map<String, String> values) throws Exception {
		//non ci sono occorrenze multiple in questo quadro
		
	}



}
