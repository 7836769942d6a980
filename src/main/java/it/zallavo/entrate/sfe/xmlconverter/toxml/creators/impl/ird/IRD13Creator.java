/*
 * Keeps all inherited composition and only swaps the record B builder, so record B is written by a
 * RecordBXmlBuilder reading the same Frontespizio properties key.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.creators.impl.ird;

import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl.RecordBXmlBuilder;
import it.zallavo.entrate.sfe.xmlconverter.toxml.creators.impl.DichiarazioneCreator;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;

import org.apache.xmlbeans.XmlObject;

public class IRD13Creator extends DichiarazioneCreator {

	public IRD13Creator(ModelloConverterDefinition converters) throws Exception {
		super(converters);
	
	}
	
	@Override
	public DatiContabiliFiller getRecordBBuilder(XmlObject recordB) throws Exception {
		
		return new RecordBXmlBuilder(recordB, converter, "Frontespizio");
	}

}
