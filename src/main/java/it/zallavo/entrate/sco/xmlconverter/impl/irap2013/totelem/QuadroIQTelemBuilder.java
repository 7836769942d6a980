package it.zallavo.entrate.sco.xmlconverter.impl.irap2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP13Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

/**
 * Si occupa di completare la mappa dei parametri con i valori del quadro IQ.
 */
public class QuadroIQTelemBuilder extends QuadroIrapTelemBuilder {

	/**
	 * Riferimento all'oggetto contenente i valori per l'XML relativi al quadro IQ.
	 */
	protected LinkedProperties propertiesQuadro = IRAP13Converter.propertiesQuadroIQ;

	/**
	 * Costruttore.
	 *
	 * @param xmlDocument Documento di riferimento.
	 * @throws Exception Eccezione generata.
	 */
	public QuadroIQTelemBuilder(final XMLReader xmlDocument) throws Exception {
		super(xmlDocument);
		nomeQuadro = "QuadroIQ";
	}

	/**
	 * The properties passed in replace the IQ defaults, for this instance only.
	 */
	public QuadroIQTelemBuilder(final XMLReader xmlDocument, final LinkedProperties contextPropertyFile)
	    throws Exception {
		super(xmlDocument);
		this.propertiesQuadro = contextPropertyFile;
		nomeQuadro = "QuadroIQ";
	}

	/**
	 * @return the propertiesQuadro
	 */
	@Override
	LinkedProperties getPropertiesQuadro() {
		return propertiesQuadro;
	}

	/**
	 * This replaces the mapping used by any later fill on this instance.
	 */
	public void setPropertiesQuadro(final LinkedProperties propertiesQuadro) {
		this.propertiesQuadro = propertiesQuadro;
	}

	/**
	 * Nessun valore multiplo per questo quadro.
	 *
	 * @param queryPrefix xpath nodo di riferimento.
	 * @param postFix     postfisso di riferimento.
	 * @param values      mappa in cui inserire i valori.
	 * @throws Exception Eccezione generata.
	 */
	@Override
	protected void _populateMapMultipleOccurrences(final String queryPrefix, final String postFix,
	    final Map<String, String> values) throws Exception {

	}

}
