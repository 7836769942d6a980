package it.zallavo.entrate.sco.dao.impl.fileXml;

import it.zallavo.entrate.sco.dao.DAOErrorCode;
import it.zallavo.entrate.sco.dao.DAOException;
import it.zallavo.entrate.sco.dao.FornituraDAO;
import it.zallavo.entrate.sco.model.Documento;
import it.zallavo.entrate.sco.model.Fornitura;
import it.zallavo.entrate.sco.model.Intestazione;
import it.zallavo.entrate.sco.xmlconverter.util.UserNamespaceContext;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2012.ScoNamespaceContex;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;
import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Class to service layer, to manage file xml document type
 */
public class FornituraDAOFileXml implements FornituraDAO {



	/**
	 * Get and build the fornitura, which is read from esfternal xml file.
	 * @param reference of fornitura resource
	 * @return loaded fornitura
	 * @throws DAOException Exception used in case of error.
	 */
	@Override
	public Fornitura getFornitura(String reference) throws DAOException {
		//Variable to store result
		Fornitura result = null;

		// reference serves both as the file path and as the Fornitura's reference. A missing file
		// maps to NOT_FOUND before any parsing starts.
		try {
			//Get fornitura from file system 
			result = getFornitura(reference, new FileInputStream(reference)); 
		} catch (FileNotFoundException e) {
			//Throw exception, set an appropriate error code
			throw new DAOException(e, DAOErrorCode.NOT_FOUND);
		} 

		//Return result
		return result;
	}

	/**
	 * Get and build the fornitura, which is read from the given content stream.
	 * @param reference of fornitura resource
	 * @return loaded fornitura
	 * @throws DAOException DataAcessOperationsException in case of error.
	 */
	@Override
	public Fornitura getFornitura(String reference, InputStream contentStream) throws DAOException {
		//Variable to store result
		Fornitura result = null;

		// Every prefix the document declares must be defined in ScoNamespaceContex with the same
		// URI. An unknown prefix or a different URI raises NamingException, reported as
		// NAME_SPACE_ERROR. A document with no declared prefixes passes the check. The catch order
		// matters: SAXException and IOException get their own codes, so the generic Exception
		// clause has to stay last. The stored content is the re-serialized DOM, not the raw input
		// bytes.
		try {
			//Init xml reader 
			XMLReader reader = XpathReaderFactory.getXMLReader(contentStream, new ScoNamespaceContex());

			//Get documen namespace context
			UserNamespaceContext fornituraContext = (UserNamespaceContext)reader.getDocumentNSContext();

			//Verify that all prefix are defined inside the sco namespace context
			if (!isNSContexCorrect(fornituraContext, new ScoNamespaceContex())) {	
				//Throw exception
				throw new NamingException();
			}

			//All prefix are defined correctly into sco namespace context
			//Build fornitura
			result = new Fornitura(reference, XpathReaderFactory.toXMLString(reader.getDocument()));

		} catch (NamingException e) {
			//Throw exception, set an appropriate error code
			throw new DAOException(e, DAOErrorCode.NAME_SPACE_ERROR);
		}catch (SAXException e) {
			//Throw exception, set an appropriate error code
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (IOException e) {
			//Throw exception, set an appropriate error code
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (Exception e) {
			//Throw exception, set an appropriate error code
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}		

		//Return result
		return result;
	}



	/**
	 * Verify that a user name space context are correctprefix are correct
	 * @param userNSC User naspace cotext to validate
	 * @param scoNSC Default NameSpaceContex 
	 * @return true if userNSC is correct, false otherwise.
	 */
	private boolean isNSContexCorrect(UserNamespaceContext userNSC, NamespaceContext scoNSC) {
		//Variable to store return value
		boolean result = true;

		//Get all user name space context prefixes
		String[] userPrefixes = userNSC.getPrefixes();

		//For each prefixes
		for (int i = 0; i < userPrefixes.length && result; i++) {
			//Get current prefix
			String currPrefix = userPrefixes[i];

			//Get current uri from sco context
			String scoUri = scoNSC.getNamespaceURI(currPrefix);

			//If related scoNSC prefix uri is null or not match the user one
			if (scoUri == null || !scoUri.equals(userNSC.getNamespaceURI(currPrefix))) {
				//Set result to false
				result = false;
			}
		}

		//Return result
		return result;
	}

	/**
	 * Get the intestazinoe data from fornitura.
	 * @param fornitura fornitura containing the intestazinoe data
	 * @return Intestazione data extracted from fornitura
	 */
	@Override
	public Intestazione getIntestazione(Fornitura fornitura, String prefix) throws DAOException {
		//Variable to store return value
		Intestazione result = null;

		// The XPath is built from the caller's prefix, for example prefix "ir" gives
		// //ir:Fornitura/ir:Intestazione. If no header node matches, the method returns null and
		// sets no fields. Each field comes from the text() of a direct child of the header.
		try {
			//Create xml reader
			XMLReader reader = createXmlReader(fornitura);

			//Define the expression to read the intestazione node
			String pathIntestazione = "//" + prefix + ":Fornitura/" + prefix + ":Intestazione";
			
			//Get the intestazione node
			Node nodeIntestazione = reader.getNode(pathIntestazione);

			//If the intestazione node exists
			if (nodeIntestazione != null) {
				//Create the intestazine and set the xml
				result = new Intestazione(XpathReaderFactory.toXMLString(nodeIntestazione));

				///Intestazione/TipoFornitore/
				result.setTipoFornitore(reader.getSingleValue(pathIntestazione + "/" + prefix + ":TipoFornitore/text()"));
				
				///Intestazione/CodiceFornitura/
				result.setCodiceFornitura(reader.getSingleValue(pathIntestazione + "/" + prefix + ":CodiceFornitura/text()"));

				///Intestazione/SpazioServizioTelematico/
				result.setSpazioServizioTelematico(reader.getSingleValue(pathIntestazione + "/" + prefix + ":SpazioServizioTelematico/text()"));

				///Intestazione/SpazioUtente/
				result.setSpazioUtente(reader.getSingleValue(pathIntestazione + "/" + prefix + ":SpazioUtente/text()"));

				///Intestazione/CodiceFiscaleFornitore/
				result.setCfFornitore(reader.getSingleValue(pathIntestazione + "/" + prefix + ":CodiceFiscaleFornitore/text()"));
			}
		} catch (FileNotFoundException e) {
			//Throw exception, set an appropriate error code
			throw new DAOException(e, DAOErrorCode.NOT_FOUND);
		} catch (IOException e) {
			//Throw exception, set an appropriate error code
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (Exception e) {
			//Throw exception, set an appropriate error code
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}

		//Return result
		return result;
	}

	/**
	 * Callers always receive null, and the argument is not written anywhere.
	 */
	@Override
	public Fornitura createFornitura(Fornitura fornitura) throws DAOException {
		//Always returns null
		return null;
	}

	/**
	 * Returns one Documento per root child that is not text and not the prefix:Intestazione
	 * header. Each keeps its serialized XML and its first identificativo attribute. When there are
	 * no such children, the list is empty rather than null.
	 */
	@Override
	public List<Documento> getElencoDocumenti(Fornitura fornitura, String prefix) throws DAOException {
		//Variable to store result
		List<Documento> result = new ArrayList<Documento>();

		// Only direct children of the root element are scanned. Text nodes and the
		// prefix:Intestazione element are skipped. The name compare includes the prefix and
		// ignores case, so a header written with another prefix is treated as a document. Comment
		// nodes are not text nodes and are kept. The children list is taken before the loop, so
		// reassigning reader inside it does not affect the iteration. The source is the fornitura
		// content, or the file at its reference when the content is null.
		try {
			//Create xml reader
			XMLReader reader = createXmlReader(fornitura);

			//Get children, documents
			NodeList children = reader.getDocument().getDocumentElement().getChildNodes();

			//For each children
			for (int i = 0; i < children.getLength(); i++) {
				//Get current child
				Node currNode = children.item(i);

				//Get current child type
				short nodeType = currNode.getNodeType();

				//If node type is different from text AND node element name is different from prefix:Intestazione
				if (nodeType != Node.TEXT_NODE && !(nodeType == Node.ELEMENT_NODE && currNode.getNodeName().equalsIgnoreCase(prefix + ":Intestazione"))) {
					//Get current node as string
					String content = XpathReaderFactory.toXMLString(currNode);

					//Build new xml reader for the current node (document node)
					reader = XpathReaderFactory.getXMLReader(new StringReader(content), new ScoNamespaceContex());

					//Add new documento to the list
					result.add(new Documento(content, reader.getSingleValue("//@identificativo")));
				}
			}

		} catch (FileNotFoundException e) {
			//Throw exception, set an appropriate error code
			throw new DAOException(e, DAOErrorCode.NOT_FOUND);
		} catch (IOException e) {
			//Throw exception, set an appropriate error code
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (Exception e) {
			//Throw exception, set an appropriate error code
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}

		//Return result
		return result;
	}
	
	
	@Override
	public List<String> getIdElencoDocumenti(String reference) throws DAOException {
		//Variable to store result
		List<String> result = new ArrayList<String>();

		// The same scan as getElencoDocumenti, but it loads the file at reference and always skips
		// the header element named "ir:Intestazione", whatever prefix the file uses. Each id is
		// the first identificativo attribute found anywhere in that child after it is re-parsed on
		// its own.
		try {
			//Create xml reader
			XMLReader reader = createXmlReader(getFornitura(reference));

			//Get children, documents
			NodeList children = reader.getDocument().getDocumentElement().getChildNodes();

			//For each children
			for (int i = 0; i < children.getLength(); i++) {
				//Get current child
				Node currNode = children.item(i);

				//Get current child type
				short nodeType = currNode.getNodeType();

				//If node type is different from text AND node element name is different from ir:Intestazione
				if (nodeType != Node.TEXT_NODE && !(nodeType == Node.ELEMENT_NODE && currNode.getNodeName().equalsIgnoreCase("ir:Intestazione"))) {
					//Get current node as string
					String content = XpathReaderFactory.toXMLString(currNode);

					//Build new xml reader for the current node (document node)
					reader = XpathReaderFactory.getXMLReader(new StringReader(content), new ScoNamespaceContex());

					//Add new documento to the list
					result.add(reader.getSingleValue("//@identificativo"));
				}
			}

		} catch (FileNotFoundException e) {
			//Throw exception, set an appropriate error code
			throw new DAOException(e, DAOErrorCode.NOT_FOUND);
		} catch (IOException e) {
			//Throw exception, set an appropriate error code
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (Exception e) {
			//Throw exception, set an appropriate error code
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}

		//Return result
		return result;
	}


	/**
	 * UnsupportedOperationException is unchecked, so it reaches callers as it is, not wrapped in a
	 * DAOException.
	 */
	@Override
	public Documento getDocumento(String referenceFornitura, String identificativoDocumento) throws DAOException {
		//Not supported by this implementation
		throw new UnsupportedOperationException();
	}

	/**
	 * Create xml reader for the fornitura.
	 * @param fornitura Fornitura to use to create reader.
	 * @return Created XMLReader
	 * @throws FileNotFoundException Exception
	 * @throws ParserConfigurationException Exception
	 * @throws SAXException Exception
	 * @throws IOException Exception
	 */
	private XMLReader createXmlReader(Fornitura fornitura) throws FileNotFoundException, ParserConfigurationException, SAXException, IOException {
		//Variable to store created xml reader
		XMLReader reader;

		//Get fornitura content
		String content = fornitura.getContenuto();

		//If content is null
		if (content == null) {
			//Init xml reader with file stream
			reader = XpathReaderFactory.getXMLReader(new FileInputStream(fornitura.getReference()), new ScoNamespaceContex());
		} else {
			//Init xml reader from string reader
			reader = XpathReaderFactory.getXMLReader(new StringReader(content), new ScoNamespaceContex());
		}
		//Return created xml reader
		return reader;
	}

}
