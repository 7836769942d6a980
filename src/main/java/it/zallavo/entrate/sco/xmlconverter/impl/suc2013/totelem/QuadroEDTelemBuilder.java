/*
 * Plugs quadro ED into the shared QuadroSucTelemBuilder flow, returning the ED properties held by
 * the PropertiesLoader singleton and QUADRO.ED, and reporting ED as multi-module.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.suc2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Properties;

public class QuadroEDTelemBuilder extends QuadroSucTelemBuilder {

	public QuadroEDTelemBuilder(XMLReader reader) throws Exception {
		super(reader);
	}

	@Override
	protected Properties getQuadroProperties() {
		return PropertiesLoader.getInstance().getQuadroEDProperties();
	}

	@Override
	protected QUADRO getQuadro() {
		return QUADRO.ED;
	}

	@Override
	protected boolean isMultiModulo() {
		return true;
	}
	
}
