package it.zallavo.entrate.sco.xmlconverter.impl.suc2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Properties;

/**
 * Multimodule quadro EM, fully driven by the EM properties and the inherited recursion.
 */
public class QuadroEMTelemBuilder extends QuadroSucTelemBuilder {
			
	public QuadroEMTelemBuilder(final XMLReader reader) throws Exception {
		super(reader);
	}
	
	/**
	 * Restituisce il file di properties che contiene la mappatura Xml <-> Json
	 * per il quadro corrente.
	 * 
	 * @return Il file di properties da utilizzare.
	 */
	@Override
	protected Properties getQuadroProperties() {
		return PropertiesLoader.getInstance().getQuadroEMProperties();
	}

	/**
	 * Restituisce il quadro utilizzato dal chass
	 * 
	 * @return QUADRO associato al chass
	 */
	@Override
	protected QUADRO getQuadro() {
		return QUADRO.EM;
	}
	
	/**
	 * Indica se il quadro è di tipo multimodulo.
	 * 
	 * @return true se il quadro è multimodulo, false altrimenti.
	 */
	@Override
	protected boolean isMultiModulo() {
		return true;
	}	
}
