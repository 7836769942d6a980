/*
 * Sets up the IRAP quadro builder for section IP. It supplies the section name QuadroIP and a
 * properties table, returned by getPropertiesQuadro, which can also be swapped after construction.
 * It declares that the section has no repeated blocks.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.irap2012.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP12Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

public class QuadroIPTelemBuilder extends QuadroIrapTelemBuilder {
	
	protected LinkedProperties propertiesQuadro;
	
	public QuadroIPTelemBuilder(XMLReader _reader) throws Exception{
		super(_reader);
		propertiesQuadro = IRAP12Converter.propertiesQuadroIP;
		nomeQuadro = "QuadroIP";
	}
	
	/**
	 * Lets a caller pass its own table in place of the static one from IRAP12Converter.
	 */
	public QuadroIPTelemBuilder(XMLReader _reader, LinkedProperties _propertiesRegioni) throws Exception{
		super(_reader);
		propertiesQuadro = _propertiesRegioni;
		nomeQuadro = "QuadroIP";
	}

	/**
	 * Replaces the table after construction; later calls to getPropertiesQuadro return the new
	 * one.
	 */
	public void setPropertiesQuadro(LinkedProperties propertiesRegioni) {
		this.propertiesQuadro = propertiesRegioni;
	}

	/**
	 * Left empty, so IP produces no occurrence-indexed keys.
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
