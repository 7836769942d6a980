/*
 * Plugs quadro EB into the shared QuadroSucTelemBuilder flow, returning the EB properties held by
 * the PropertiesLoader singleton and QUADRO.EB, and reporting EB as multi-module.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.suc2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Properties;

public class QuadroEBTelemBuilder extends QuadroSucTelemBuilder {

	public QuadroEBTelemBuilder(XMLReader reader) throws Exception {
		super(reader);
	}

	@Override
	protected Properties getQuadroProperties() {
		return PropertiesLoader.getInstance().getQuadroEBProperties();
	}

	@Override
	protected QUADRO getQuadro() {
		return QUADRO.EB;
	}

	@Override
	protected boolean isMultiModulo() {
		return true;
	}
	
	

}
