package it.zallavo.entrate.sco.xmlconverter.impl.irap2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP13Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

/**
 * Builder for quadro IK; it maps the fields through propertiesQuadroIK and has no repeated blocks.
 */
public class QuadroIKTelemBuilder extends QuadroIrapTelemBuilder {

	/**
	 * Riferimento all'oggetto contenente i valori per l'XML relativi al quadro IK.
	 */
	protected LinkedProperties propertiesQuadro = IRAP13Converter.propertiesQuadroIK;

	/**
	 * Costruttore.
	 *
	 * @param ndoc node document
	 * @throws Exception Eccezione generata.
	 */
	public QuadroIKTelemBuilder(final XMLReader ndoc) throws Exception {
		super(ndoc);
		nomeQuadro = "QuadroIK";
	}

	/**
	 * @param ndoc    Documento di riferimento.
	 * @param ctxtprp Properties
	 * @throws Exception Eccezione generata.
	 */
	public QuadroIKTelemBuilder(final XMLReader ndoc, final LinkedProperties ctxtprp) throws Exception {
		// The properties passed in replace the IK defaults, for this instance only.
		super(ndoc);
		this.propertiesQuadro = ctxtprp;
		nomeQuadro = "QuadroIK";
	}

	/**
	 * @return the propertiesQuadro
	 */
	@Override
	LinkedProperties getPropertiesQuadro() {
		// Returns the IK mapping through this override, since the field hides any field with the
		// same name in the parent.
		return propertiesQuadro;
	}

	/**
	 * An empty override: the IK section adds no numbered repeated paths.
	 */
	@Override
	void _populateMapMultipleOccurrences(final String queryPrefix, final String postFix,
	    final Map<String, String> values) throws Exception {
		// Nessun valore multiplo per questo quadro
	}
}
