package it.zallavo.talvalix.isa.common.main.reader.isaspecifico;

import it.zallavo.talvalix.isa.common.main.reader.AbstractReaderXml;
import it.mef.talvalix.isa.lib.xml.agenzia.v1.TIsa;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

/**
 * Classe per leggere l'xml dato in input alla lavorazione (creato dal foglio excel)
 * 
 * Viene costruito con il path del file xml
 *
 */
public class ReaderIsaXml extends AbstractReaderXml {

	String path;
	TIsa tIsa;
	
	public ReaderIsaXml(String filePath) {
		this.path=filePath;
	}
	
	/**
	 * Legge il file xml indicato nel costruttore; codIsa non viene usato.
	 * @param codIsa
	 * @return the t isa
	 * @throws JAXBException
	 * @throws FileNotFoundException
	 */
	public TIsa read(String codIsa) throws JAXBException, FileNotFoundException {
		// The path comes from the constructor; the argument plays no part, and the stream is never
		// closed.
		InputStream inputStream = new FileInputStream(new File(path));
		Object objectJAXB = readXmlFromInputStream(inputStream,	"it.mef.talvalix.isa.lib.xml.agenzia.v1");
		// Unchecked cast to the JAXB wrapper; a null result makes this line throw
		// NullPointerException.
		tIsa = ((JAXBElement<TIsa>) objectJAXB).getValue();
		return tIsa;
	}

	public static void main(String[] args) throws JAXBException, FileNotFoundException {
		String filePath = "/home/utente/docs/ISA/ESITO/BASEDATI_TEST_AG55U/fileIsaAG55U.xml";
		ReaderIsaXml rix = new ReaderIsaXml(filePath);
		// The argument differs from the file's code, which has no effect because read ignores it.
		rix.read("AD55U");
		System.out.println("Finito");
	}
}
