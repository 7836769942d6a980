/*
 * Supplies the SCP-specific builders and paths to the shared declaration-to-map conversion. The
 * frontispiece is read from the declaration root element rather than a child node, and a separate
 * record A builder reads the heading.
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.creators.impl.scp;

import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.RecordATelemBuilder;
import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.RecordBTelemBuilder;
import it.zallavo.entrate.sfe.xmlconverter.tomap.creators.impl.DichiarazioneTelemCreator;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

/**
 * SCP variant: the frontispiece is the declaration root itself, and a record A builder reads the
 * heading.
 */
public class DocumentoSCPTelemCreator extends DichiarazioneTelemCreator {
	
	public DocumentoSCPTelemCreator(ModelloConverterDefinition converters) throws Exception {
		super(converters);
	}
	
	@Override
	public DatiContabiliFiller getFrontespizioBuilder(XMLReader reader) throws Exception {
		// The frontispiece is filled by a record B builder labelled "Frontespizio", rooted at the
		// declaration element.
		return  new RecordBTelemBuilder(reader, converter, "Frontespizio", getFullNodeFrontespizio());
	}
	
	@Override
	public  DatiContabiliFiller getRecordABuilder(XMLReader reader) throws Exception {
		// The heading is read from the path given by getFullNodeIntestazione.
		return new RecordATelemBuilder(reader, converter, "RecordA", getFullNodeIntestazione());
	}
	
	@Override
	protected String getFullNodeFrontespizio() {
		String ns = converter.getModelloNameSpace();
		String dich = converter.getNodeNameDichiarazione();
		// Absolute path to the root element only, e.g. namespace "ns" and node "Dich" give
		// "/ns:Dich"; SCE adds a frontispiece child step here.
		return "/" + ns + ":" + dich;
	}
}
