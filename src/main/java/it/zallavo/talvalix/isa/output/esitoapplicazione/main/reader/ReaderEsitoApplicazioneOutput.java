package it.zallavo.talvalix.isa.output.esitoapplicazione.main.reader;

import it.zallavo.talvalix.isa.beans.constants.PathConstants;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.EsitoOutputType;
import it.zallavo.talvalix.isa.common.main.reader.AbstractReaderXml;

import java.io.InputStream;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

/**
 * Classe che legge il file xml dell'esito applicazione
 */
public class ReaderEsitoApplicazioneOutput extends AbstractReaderXml implements PathConstants {

    /**
     * JAXB Bean Esito Output
     */
    JAXBElement<EsitoOutputType> jaxbEsitoOutputType;

    /**
     * Holds the last value returned by read, so it is overwritten on each call.
     */
    EsitoOutputType esitoOutputType;

    /**
     * Lettura del file xml dal classpath
     * @param path -> path al file xml
     * @return EsitoOutputType
     */
    public EsitoOutputType read(String path) throws JAXBException {

        //lettura file xml dal classpath
        InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream(path);

        //conversione in jaxb
        Object objectJAXB = this.readXmlFromInputStream(inputStream, "it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb");
        // Unchecked cast: the unmarshalled root must be a JAXBElement, otherwise
        // ClassCastException.
        jaxbEsitoOutputType = (JAXBElement<EsitoOutputType>) objectJAXB;
        // The path is resolved on the classpath, not the file system; a missing resource yields a
        // null stream.
        esitoOutputType = jaxbEsitoOutputType.getValue();
        return esitoOutputType;
    }

}
