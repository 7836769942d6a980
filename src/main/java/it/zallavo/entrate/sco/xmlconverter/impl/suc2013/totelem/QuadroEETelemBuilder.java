/*
 * Plugs quadro EE into the shared QuadroSucTelemBuilder flow, returning the EE properties held by
 * the PropertiesLoader singleton and QUADRO.EE, and, unlike EA to ED, reporting it as not
 * multi-module.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.suc2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Properties;

public class QuadroEETelemBuilder extends QuadroSucTelemBuilder {

	public QuadroEETelemBuilder(XMLReader reader) throws Exception {
		super(reader);
	}

	@Override
	protected Properties getQuadroProperties() {
		return PropertiesLoader.getInstance().getQuadroEEProperties();
	}

	@Override
	protected QUADRO getQuadro() {
		return QUADRO.EE;
	}

	@Override
	protected boolean isMultiModulo() {
		return false;
	}
	
	

}
