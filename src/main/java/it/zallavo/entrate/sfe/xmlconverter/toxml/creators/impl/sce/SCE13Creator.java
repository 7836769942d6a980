/*
 * Declaration creator for the SCE model that keeps the DichiarazioneCreator flow and overrides
 * only the builder used to fill record B.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.creators.impl.sce;

import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl.RecordBSCEBuilder;
import it.zallavo.entrate.sfe.xmlconverter.toxml.creators.impl.DichiarazioneCreator;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;

import org.apache.xmlbeans.XmlObject;

/**
 * Creatore per il modello di dichiarazione SCE
 *
 */
public class SCE13Creator extends DichiarazioneCreator {
	
	public SCE13Creator(ModelloConverterDefinition converters) throws Exception {
		super(converters);
	}

	@Override	
	public DatiContabiliFiller getRecordBBuilder(XmlObject recordB) throws Exception {
		// A new RecordBSCEBuilder is returned on each call, sharing the inherited converter, with
		// the fixed string "Frontespizio" as its third argument.
		return new RecordBSCEBuilder(recordB, this.converter, "Frontespizio");
	}
}
