package it.zallavo.entrate.sco.xmlconverter.impl.irap2011.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP11Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

/**
 * Binds the shared fill logic of QuadroIrapTelemBuilder to the QuadroIC element and the IC
 * property table. Every field of this quadro is mapped by the single-value pass, because the hook
 * for repeated blocks does nothing.
 */
public class QuadroICTelemBuilder extends QuadroIrapTelemBuilder {
	protected LinkedProperties propertiesQuadro = IRAP11Converter.propertiesQuadroIC;

	public QuadroICTelemBuilder(XMLReader reader) throws Exception {
		super(reader);
		this.nomeQuadro = "QuadroIC";
	}

	@Override
	void _populateMapMultipleOccurrences(String queryPrefix, String postFix,
			Map<String, String> dichiarazione) {
		// NON VI SONO CASI MULTIPLI
	}

	@Override
	LinkedProperties getPropertiesQuadro() {
		return this.propertiesQuadro;
	}
}
