package it.zallavo.talvalix.isa.common.main.reader;

import it.zallavo.talvalix.isa.beans.constants.PathConstants;
import it.zallavo.talvalix.isa.beans.esito.EsitoType;

import java.io.InputStream;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

/**
 * Reader che si occupa di trasformare il documento esito.xml in un oggetto {@link-EsitoType}.
 * 
 */

public class ReaderEsitoApplicazione extends AbstractReaderXml implements PathConstants{

	JAXBElement<EsitoType> jaxbEsitoType;
	EsitoType esitoType;
	
	
	/**
	 * Metodo che consente di trasformare il documento esito.xml in un oggetto {@link-EsitoType}.
	 * 
	 * @param path
	 *            the path
	 * @return the esito type
	 * @throws JAXBException
	 *             the JAXB exception
	 */
	public EsitoType read(String path) throws JAXBException {
		InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream(path);
		// The root element is unmarshalled as a JAXBElement; a missing resource fails inside the
		// parser.
		Object objectJAXB = readXmlFromInputStream(inputStream, "it.zallavo.talvalix.isa.beans.esito");
		// Unchecked cast; a different root type fails here with ClassCastException, and a null
		// result throws at getValue.
		jaxbEsitoType = (JAXBElement<EsitoType>)objectJAXB;
		esitoType = jaxbEsitoType.getValue();
		return esitoType;
	}
	
	

}
