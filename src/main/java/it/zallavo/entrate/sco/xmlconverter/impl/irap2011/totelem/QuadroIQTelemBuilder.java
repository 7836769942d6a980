package it.zallavo.entrate.sco.xmlconverter.impl.irap2011.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP11Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

/**
 * Binds the shared fill logic of QuadroIrapTelemBuilder to the QuadroIQ element and the IQ
 * property table. It has no repeated blocks, and its table can be replaced per instance.
 */
public class QuadroIQTelemBuilder extends QuadroIrapTelemBuilder {
	protected LinkedProperties propertiesQuadro = IRAP11Converter.propertiesQuadroIQ;

	public QuadroIQTelemBuilder(XMLReader reader) throws Exception {
		super(reader);
		this.nomeQuadro = "QuadroIQ";
	}

	@Override
	LinkedProperties getPropertiesQuadro() {
		return this.propertiesQuadro;
	}

	/**
	 * Only this instance's field changes; the static IRAP11Converter table that other instances
	 * read is left as it is.
	 */
	public void setPropertiesQuadro(LinkedProperties propertiesQuadro) {
		this.propertiesQuadro = propertiesQuadro;
	}

	@Override
	void _populateMapMultipleOccurrences(String queryPrefix, String postFix, Map<String, String> dichiarazione) throws Exception {
		// NON VI SONO CASI MULTIPLI
	}
}
