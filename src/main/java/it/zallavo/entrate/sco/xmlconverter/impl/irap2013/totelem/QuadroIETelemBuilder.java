package it.zallavo.entrate.sco.xmlconverter.impl.irap2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP13Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

/**
 *
 * Si occupa di completare la mappa dei parametri con i valori del quadro IE.
 *
 */
public class QuadroIETelemBuilder extends QuadroIrapTelemBuilder {

	/**
	 * Riferimento all'oggetto contenente i valori per l'XML relativi al quadro IE.
	 */
	protected LinkedProperties propertiesQuadro = IRAP13Converter.propertiesQuadroIE;

	/**
	 * Costruttore.
	 *
	 * @param xmlDocument Documento di riferimento.
	 * @throws Exception Eccezione generata.
	 */
	public QuadroIETelemBuilder(final XMLReader xmlDocument) throws Exception {
		// nomeQuadro is set after super() returns, so the base constructor sees it as not yet set.
		super(xmlDocument);
		nomeQuadro = "QuadroIE";
	}

	public QuadroIETelemBuilder(final XMLReader xmlDocument, final LinkedProperties contextPropertyFile)
	    throws Exception {
		super(xmlDocument);
		this.propertiesQuadro = contextPropertyFile;
		nomeQuadro = "QuadroIE";
	}

	/**
	 * @return the propertiesQuadro
	 */
	@Override
	LinkedProperties getPropertiesQuadro() {
		// The mapping is returned through this override, because the subclass field hides the one
		// in the parent class.
		return propertiesQuadro;
	}

	/**
	 * Nessun valore multiplo per questo quadro.
	 *
	 * @param queryPrefix Xpath di riferimento.
	 * @param postFix     Postfisso di riferimento.
	 * @param values      Mappa in cui inserire i valori trovati.
	 * @throws Exception Eccezione generata.
	 */
	@Override
	void _populateMapMultipleOccurrences(final String queryPrefix, final String postFix,
	    final Map<String, String> values) throws Exception {

	}
}
