package it.zallavo.talvalix.isa.common.main.reader.isaspecifico;

import it.zallavo.talvalix.isa.beans.constants.PathConstants;
import it.zallavo.talvalix.isa.common.main.reader.AbstractReaderXml;
import it.mef.talvalix.isa.lib.xml.agenzia.v1.TIsa;

import java.io.InputStream;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

/**
 * Reader per il lavoro con il file xml delle specifiche Isa.
 * Questo tipo di reader usa il codice Isa per definire il nome
 */
public class ReaderIsaSpecifico extends AbstractReaderXml implements PathConstants{

	private static Logger logger = Logger.getLogger(ReaderIsaSpecifico.class.getName());
		
	JAXBElement<TIsa> jaxbTIsa;
	TIsa tIsa;
	
	
	/**
	 * Read. 
	 * @param codiceIsa
	 * @return the t isa
	 * @throws JAXBException
	 */
	public TIsa read(String codiceIsa) throws JAXBException {
		
		// Example: codice "AG55U" resolves to it/talvalix/isa/resources/AG55U/Specifica tecnica
		// AG55U.xml on the classpath.
		String path = "it/talvalix/isa/resources/" + codiceIsa + "/" + "Specifica tecnica " + codiceIsa + ".xml";
		
		InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream(path);
		Object objectJAXB = readXmlFromInputStream(inputStream,	"it.mef.talvalix.isa.lib.xml.agenzia.v1");
		// Unchecked cast; a null result from the base reader makes getValue throw
		// NullPointerException.
		jaxbTIsa = (JAXBElement<TIsa>) objectJAXB;
		tIsa = jaxbTIsa.getValue();
		return tIsa;
	}
	
}
