package it.zallavo.talvalix.isa.common.main.reader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

/**
 * Classe che si occupa di trasformare un documento xml in oggetto.
 *
 */

public abstract class AbstractReaderXml {

	

	
	/**
	 * Metodo che si occupa di trasformare il documento xml in {@link-Object}.
	 * 
	 * @param file
	 *            the file
	 * @param objectFactoryPath
	 *            the object factory path
	 * @return the object
	 * @throws JAXBException
	 *             the JAXB exception
	 */
	protected Object readXmlFromInputStream(InputStream file, String objectFactoryPath) throws JAXBException {
		// A new JAXB context is built on every call from the package name, so the package must
		// contain an ObjectFactory or jaxb.index.
		JAXBContext jaxbContext = JAXBContext.newInstance(objectFactoryPath);
		Object objectJAXB = null;
		try {
			Reader reader = new InputStreamReader(file, "UTF-8");
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			// parser senza DTD ed entita' esterne
			XMLInputFactory xif = XMLInputFactory.newInstance();
			// External entities and DTDs are disabled so the parser never resolves references
			// declared inside the document.
			xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			objectJAXB = unmarshaller.unmarshal(xif.createXMLStreamReader(reader));		
		} catch (UnsupportedEncodingException e) {
			// On this path the method returns null, so callers must handle a null result.
			e.printStackTrace();
		} catch (XMLStreamException e) {
			// Stream errors are rethrown as JAXBException so callers handle one exception type.
			throw new JAXBException(e);
		}
		return objectJAXB;
	}
	

}
