package it.zallavo.entrate.sco.xmlconverter.impl.irap2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP13Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

/**
 *
 * Si occupa di completare la mappa dei parametri con i valori del quadro IC.
 *
 */
public class QuadroICTelemBuilder extends QuadroIrapTelemBuilder {

	/**
	 * Riferimento all'oggetto contenente i valori per l'XML relativi al quadro IC.
	 */
	protected LinkedProperties propertiesQuadro = IRAP13Converter.propertiesQuadroIC;

	/**
	 * Costruttore.
	 *
	 * @param xmlDocument Documento di riferimento.
	 * @throws Exception Eccezione generata.
	 */
	public QuadroICTelemBuilder(final XMLReader xmlDocument) throws Exception {
		// The base constructor runs before nomeQuadro is set, so it cannot rely on that value yet.
		super(xmlDocument);
		nomeQuadro = "QuadroIC";
	}

	public QuadroICTelemBuilder(final XMLReader xmlDocument, final LinkedProperties contextPropertyFile)
	    throws Exception {
		super(xmlDocument);
		this.propertiesQuadro = contextPropertyFile;
		nomeQuadro = "QuadroIC";
	}

	/**
	 * @return the propertiesQuadro
	 */
	@Override
	LinkedProperties getPropertiesQuadro() {
		// The base class reads the mapping through this getter, because the field in this subclass
		// hides any field with the same name in the parent.
		return propertiesQuadro;
	}

	/**
	 * Nessun valore multiplo per questo quadro.
	 *
	 * @param queryPrefix xpath di riferimento.
	 * @param postFix     postfisso di riferimento.
	 * @param values      Mappa in cui inserire i valori trovati.
	 */
	@Override
	void _populateMapMultipleOccurrences(final String queryPrefix, final String postFix,
	    final Map<String, String> values) {

	}

}
