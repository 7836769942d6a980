/*
 * Builds the telematic fillers for IRD instances. The frontespizio builder reads record B fields
 * and the record A builder reads header fields. Each builder gets the converter's properties for
 * its section and a node path to read from. The frontespizio path is overridden here so that it
 * points at the root declaration element.
 */
package it.zallavo.entrate.sco.xmlconverter.tomap.creators.impl.ird;

import it.zallavo.entrate.sco.xmlconverter.tomap.builders.impl.RecordATelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.tomap.builders.impl.RecordBTelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.tomap.creators.impl.DichiarazioneTelemCreator;
import it.zallavo.entrate.sco.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

/**
 * Creator telematico per le istanze IRD.
 */
public class IstanzaIrdTelemCreator extends DichiarazioneTelemCreator {

    /**
     * Costruttore.
     * 
     * @param converters
     * @throws Exception
     */
    public IstanzaIrdTelemCreator(final ModelloConverterDefinition converters) throws Exception {
	super(converters);
    }

    @Override
    public DatiContabiliFiller getFrontespizioBuilder(final XMLReader reader) throws Exception {
	// The frontespizio properties are paired with the record B builder and with the path built by
	// getFullNodeFrontespizio below.
	return new RecordBTelemBuilder(reader, this.converter.getProperties("Frontespizio"), this.getFullNodeFrontespizio());
    }

    @Override
    public DatiContabiliFiller getRecordABuilder(final XMLReader reader) throws Exception {
	return new RecordATelemBuilder(reader, this.converter.getProperties("RecordA"), this.getFullNodeIntestazione());
    }

    @Override
    protected String getFullNodeFrontespizio() {
	String ns = this.converter.getModelloNameSpace();
	String dich = this.converter.getNodeNameDichiarazione();
	// For example, namespace "ns" and declaration node "Istanza" give "/ns:Istanza", which is the
	// declaration element at the document root.
	return new StringBuilder("/").append(ns).append(":").append(dich).toString();
    }
}
