/*
 * Specializes DichiarazioneCreator for one model by supplying its own record B builder; all other
 * behavior comes from the superclass, which receives the model definition through the constructor.
 */
package it.zallavo.entrate.sco.xmlconverter.toxml.creators.impl.ird;

import it.zallavo.entrate.sco.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.sco.xmlconverter.toxml.builders.impl.RecordBXmlBuilder;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.toxml.creators.impl.DichiarazioneCreator;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;

import org.apache.xmlbeans.XmlObject;

public class IRD13Creator extends DichiarazioneCreator {

	public IRD13Creator(final ModelloConverterDefinition converters) throws Exception {
		super(converters);
	}
	
	@Override
	public DatiContabiliFiller getRecordBBuilder(final XmlObject recordB) throws Exception {
		// Specifico per il modello IRD13 - ESISTE il record B
		final LinkedProperties properties = converter.getProperties("Frontespizio");
		return new RecordBXmlBuilder(recordB, properties);
	}
}
