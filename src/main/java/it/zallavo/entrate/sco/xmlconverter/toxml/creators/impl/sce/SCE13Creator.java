package it.zallavo.entrate.sco.xmlconverter.toxml.creators.impl.sce;

import it.zallavo.entrate.sco.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.sco.xmlconverter.toxml.builders.impl.RecordBXmlBuilder;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.toxml.creators.impl.DichiarazioneCreator;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;

import org.apache.xmlbeans.XmlObject;

/**
 * Creator for the SCE13 model; it only supplies the record B builder.
 */
public class SCE13Creator extends DichiarazioneCreator {

    public SCE13Creator(final ModelloConverterDefinition converters) throws Exception {
        super(converters);
    }

    /**
     * Record B is built only from the "Frontespizio" section of the converter properties, so the
     * keys RecordBXmlBuilder reads must be present under that section name.
     */
    public DatiContabiliFiller getRecordBBuilder(final XmlObject recordB) throws Exception {
        LinkedProperties props = converter.getProperties("Frontespizio");
        return new RecordBXmlBuilder(recordB, props);
    }
}
