package it.zallavo.entrate.sco.xmlconverter.impl.suc2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Properties;

/**
 * Multimodule quadro EH, with a module index offset of 1; the mapping comes from the EH
 * properties.
 */
public class QuadroEHTelemBuilder extends QuadroSucTelemBuilder {
			
	public QuadroEHTelemBuilder(final XMLReader reader) throws Exception {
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
		return PropertiesLoader.getInstance().getQuadroEHProperties();
	}

	/**
	 * Restituisce il quadro utilizzato dal chass
	 * 
	 * @return QUADRO associato al chass
	 */
	@Override
	protected QUADRO getQuadro() {
		return QUADRO.EH;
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
	
	/**
	 * Indica l'offset da utilizzare per la gestione del numero di
	 * modulo durante la conversione (e di conseguenza il suffisso della chiave
	 * utilizzata quando si popola la mappa con i valori del quadro).
	 * 
	 * @return l'offset da utilizzare.
	 */
	@Override
	protected int getOffsetIndiceModulo() {
		return 1;
	}
	
	
	
}
