/*
 * Supplies the two fixed builders the inherited IRAP conversion flow asks for: a
 * FrontespizioTelemBuilder for the frontespizio section and a RecordATelemBuilder for the header
 * record. The node paths and the converter field both come from DichiarazioneTelemCreator.
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.creators.impl.ira;

import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.FrontespizioTelemBuilder;
import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.RecordATelemBuilder;
import it.zallavo.entrate.sfe.xmlconverter.tomap.creators.impl.DichiarazioneTelemCreator;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

/**
 * IRAP
 */
public class DichiarazioneIrapTelemCreator extends DichiarazioneTelemCreator {

	
	/**
	 * 
	 * Costruttore
	 * 
	 * @param converters
	 * @throws Exception
	 */
	public DichiarazioneIrapTelemCreator(ModelloConverterDefinition converters) throws Exception {
		super(converters);
	}

	/* (non-Javadoc)
	 * @see it.zallavo.entrate.sfe.xmlconverter.tomap.creators.impl.DichiarazioneTelemCreator#getFrontespizioBuilder(it.zallavo.entrate.sco.xmlconverter.util.XMLReader)
	 */
	@Override
	public DatiContabiliFiller getFrontespizioBuilder(XMLReader reader) throws Exception {
		// The builder receives the reader, the model definition, the label "Frontespizio" and the
		// path from the inherited getFullNodeFrontespizio.
		return new FrontespizioTelemBuilder(reader, converter, "Frontespizio", getFullNodeFrontespizio());
	}
	
	@Override
	public DatiContabiliFiller getRecordABuilder(XMLReader reader) throws Exception {
		// The header record is read under the label "RecordA" from the inherited intestazione
		// path, the same pairing the other creators here use.
		return new RecordATelemBuilder(reader, converter, "RecordA", getFullNodeIntestazione());
	}

	
}
