/*
 * Reads an XML result document from a fixed local path, unmarshals it with a JAXB context built
 * for this package, and prints the resulting bean. main opens the file and casts the returned
 * object to a JAXBElement holding an EsitoOutputBean. readXmlFromInputStream decodes the bytes as
 * UTF-8, feeds them through a StAX stream reader, and turns stream errors into JAXBException, so
 * main catches only that type and FileNotFoundException.
 */
package it.talvalix.isa;

import it.zallavo.talvalix.isa.beans.esito.EsitoType;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class TestCaricamento {

	JAXBElement<EsitoType> jaxbEsitoType;
	EsitoType esitoType;
	
	public static void main(String[] args) {
		String inputPath = "c:/esito_output.xml";
		try {
			InputStream inputStream = new FileInputStream(inputPath);
			Object objectJAXB = readXmlFromInputStream(inputStream,"it.talvalix.isa");
			JAXBElement<EsitoOutputBean> jaxbEsito = (JAXBElement<EsitoOutputBean>) objectJAXB;
			EsitoOutputBean esitoOutputBean = jaxbEsito.getValue();
			System.out.println(esitoOutputBean);
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (JAXBException e) {
			e.printStackTrace();
		}
		
	}

	private static Object readXmlFromInputStream(InputStream file, String objectFactoryPath) throws JAXBException {
		JAXBContext jaxbContext = JAXBContext.newInstance(objectFactoryPath);
		Object objectJAXB = null;
		try {
			// Because the parser receives a Reader, this UTF-8 decoding is used regardless of any
			// encoding declared in the XML prolog.
			Reader reader = new InputStreamReader(file, "UTF-8");
			XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
			// external entities in the document are not resolved
			xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			XMLStreamReader xmlStreamReader = xmlInputFactory.createXMLStreamReader(reader);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			objectJAXB = unmarshaller.unmarshal(xmlStreamReader);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (XMLStreamException e) {
			// Wrapping lets callers handle a single checked exception type.
			throw new JAXBException(e);
		}
		// This is null only when the UTF-8 encoding is rejected, after its stack trace is printed.
		return objectJAXB;
	}
}
