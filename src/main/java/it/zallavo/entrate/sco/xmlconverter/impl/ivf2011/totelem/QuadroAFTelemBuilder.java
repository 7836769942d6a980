/*
 * Binds the shared quadro-filling logic to the QuadroAF property table, reading its fields under
 * the "//QuadroAF" XPath prefix.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.ivf2011.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IVF12Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

public class QuadroAFTelemBuilder extends QuadroIvfTelemBuilder {
	/**
	 * Proprietà quadri.
	 */
	protected LinkedProperties propertiesQuadro = IVF12Converter.propertiesQuadroAF ;
	
	
	public QuadroAFTelemBuilder(XMLReader reader) throws Exception {
		super(reader);
		// The field initializer has run by now, so the keys can be taken here; fill in the parent
		// iterates this enumeration, which the base constructor leaves null.
		chiaviQuadro = propertiesQuadro.keys();
		nomeQuadro = "QuadroAF";
	}

	/**
	 * @see it.zallavo.entrate.sco.xmlconverter.impl.ivf2011.totelem.QuadroIvfTelemBuilder#getPropertiesQuadro()
	 */
	@Override
	LinkedProperties getPropertiesQuadro() {
		return propertiesQuadro;
	}
	
	
	
}
