/*
 * Writes an EsitoComplessivoOutputType to a file as formatted XML. The constructor stores the
 * target path and builds a JAXBContext from a context path, which per JAXB is a colon-separated
 * list of package names. getMarshalledFile creates a new marshaller from that context on each
 * call.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.generator.marshall;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.EsitoComplessivoOutputType;

import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class EsitoApplicazioneJaxbMarshaller {
	
	String filePath;
	String context;
	JAXBContext jaxbContext;
	
	public EsitoApplicazioneJaxbMarshaller(String filePath, String context) throws JAXBException {
		this.filePath = filePath;
		jaxbContext = JAXBContext.newInstance(context);
	}

	public void getMarshalledFile(EsitoComplessivoOutputType esitoOutputType) throws JAXBException, IOException {
		Marshaller marshaller = null;
		marshaller = jaxbContext.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, new Boolean(true));
		// Append is false, so any existing file content is replaced rather than added to.
		FileOutputStream fileOutputStream = new FileOutputStream(filePath, false);
		marshaller.marshal(esitoOutputType, fileOutputStream);
		// The stream is closed once marshal has returned.
		fileOutputStream.close();
	}
}
