package it.zallavo.entrate.sco.xmlconverter.impl.irap2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP13Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

/**
 * Si occupa di completare la mappa dei parametri con i valori del quadro IP.
 */
public class QuadroIPTelemBuilder extends QuadroIrapTelemBuilder {

	/**
	 * Riferimento all'oggetto contenente i valori per l'XML relativi al quadro IP.
	 */
	protected LinkedProperties propertiesQuadro;

	/**
	 * Costruttore.
	 *
	 * @param xmlDocument Documento di riferimento.
	 * @throws Exception Eccezione generata.
	 */
	public QuadroIPTelemBuilder(final XMLReader xmlDocument) throws Exception {
		super(xmlDocument);
		// This is assigned inside the constructor rather than in the field declaration.
		propertiesQuadro = IRAP13Converter.propertiesQuadroIP;
		nomeQuadro = "QuadroIP";
	}

	/**
	 * Costruttore; le properties vanno impostate con setPropertiesQuadro.
	 *
	 * @param xmlDocument         Documento di riferimento.
	 * @param contextPropertyFile Properties (non utilizzate)
	 * @throws Exception Eccezione generata.
	 */
	public QuadroIPTelemBuilder(final XMLReader xmlDocument, final LinkedProperties contextPropertyFile)
	    throws Exception {
		// This constructor leaves propertiesQuadro null; setPropertiesQuadro must be called before
		// the section is filled.
		super(xmlDocument);
		nomeQuadro = "QuadroIP";
	}

	public void setPropertiesQuadro(final LinkedProperties propertiesQuadro) {
		this.propertiesQuadro = propertiesQuadro;
	}

	/**
	 * @return the propertiesQuadro
	 */
	@Override
	LinkedProperties getPropertiesQuadro() {
		// When the two-argument constructor has been used and no setter has been called, this
		// returns null.
		return propertiesQuadro;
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
	void _populateMapMultipleOccurrences(final String queryPrefix, final String postFix,
	    final Map<String, String> values) throws Exception {

	}
}
