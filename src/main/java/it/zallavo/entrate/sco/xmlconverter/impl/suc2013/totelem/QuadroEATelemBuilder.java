/*
 * Binds quadro EA to the shared QuadroSucTelemBuilder fill logic by supplying the EA mapping
 * properties from the PropertiesLoader singleton and the EA QUADRO value, and declaring it
 * multi-module.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.suc2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Properties;

public class QuadroEATelemBuilder extends QuadroSucTelemBuilder {

	public QuadroEATelemBuilder(XMLReader reader) {
		super(reader);
	}

	@Override
	protected Properties getQuadroProperties() {
		return PropertiesLoader.getInstance().getQuadroEAProperties();
	}

	@Override
	protected QUADRO getQuadro() {
		return QUADRO.EA;
	}

	@Override
	protected boolean isMultiModulo() {
		return true;
	}
	
	

}
