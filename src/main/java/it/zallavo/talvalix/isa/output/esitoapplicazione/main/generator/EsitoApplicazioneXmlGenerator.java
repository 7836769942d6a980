/*
 * Writes an EsitoComplessivoOutputType as formatted XML to filePath. It creates an
 * EsitoApplicazioneJaxbMarshaller for the given JAXB context path and marshals in one call. A new
 * JAXBContext is built on each generate call, and JAXB or file errors propagate to the caller.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.generator;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.EsitoComplessivoOutputType;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.generator.marshall.EsitoApplicazioneJaxbMarshaller;

import java.io.IOException;

import javax.xml.bind.JAXBException;

public class EsitoApplicazioneXmlGenerator {
	
	public void generate(String filePath, String context, EsitoComplessivoOutputType esitoOutputType) throws JAXBException, IOException {
		EsitoApplicazioneJaxbMarshaller marshall = new EsitoApplicazioneJaxbMarshaller(filePath, context);
		marshall.getMarshalledFile(esitoOutputType);
	}
}
