/*
 * Plugs quadro EC into the shared QuadroSucTelemBuilder flow, returning the EC properties held by
 * the PropertiesLoader singleton and QUADRO.EC, and reporting EC as multi-module.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.suc2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Properties;

public class QuadroECTelemBuilder extends QuadroSucTelemBuilder {

	public QuadroECTelemBuilder(XMLReader reader) throws Exception {
		super(reader);
	}

	@Override
	protected Properties getQuadroProperties() {
		return PropertiesLoader.getInstance().getQuadroECProperties();
	}

	@Override
	protected QUADRO getQuadro() {
		return QUADRO.EC;
	}

	@Override
	protected boolean isMultiModulo() {
		return true;
	}
}
