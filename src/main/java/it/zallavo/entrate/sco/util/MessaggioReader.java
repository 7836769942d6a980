package it.zallavo.entrate.sco.util;

import it.zallavo.entrate.sco.dao.v1.DAOException;
import it.zallavo.entrate.sco.model.v1.Documento;
import it.zallavo.entrate.sco.model.v1.Messaggio;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sco.xmlconverter.util.UserNamespaceContext;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2013.ScoNamespaceContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Helper access messagge parts
 *
 */
public class MessaggioReader implements MessagePathExpr{
	
	/**
	 * Default constructor
	 */
	public MessaggioReader() {
		// Empty
	}
	/**
	 * Generates the message from input
	 * @param reference 
	 * 		reference
	 * @param inputStream 
	 * 		stream to read from
	 * @param components 
	 * 		components
	 * @throws DAOException 
	 * 		exception occured during read
	 * @throws ParserConfigurationException 
	 * 		configuration error
	 * @throws SAXException 
	 * 		parsing
	 * @throws IOException 
	 * 		unable to retrieve input stream
	 * @throws NamingException 
	 * 		bad Naming context
	 * @return
	 * 			parsed message 
	 */
	public Messaggio getMessaggio(String reference, InputStream inputStream, SchemaComponents components) 
	throws DAOException, ParserConfigurationException, SAXException, IOException, NamingException {
		
		// The stream is parsed once here to check namespaces; later reads reparse the serialized
		// string kept in the message.
		Messaggio result = null;
		ScoNamespaceContext messageNamespaceContext = (ScoNamespaceContext)components.getNamespaceContext();
		XMLReader xmlReader = XpathReaderFactory.getXMLReader(inputStream, messageNamespaceContext);
		UserNamespaceContext documentNSContext = (UserNamespaceContext)xmlReader.getDocumentNSContext();
		// Rejects documents whose namespace bindings do not match the schema context, before any
		// content is stored.
		if (!messageNamespaceContext.isNSContexCorrect(documentNSContext)) {
			throw new NamingException();
		}
		
		Document document = xmlReader.getDocument();
		// The message keeps the serialized text, not the DOM, so every getter below builds a fresh
		// reader from that string.
		String xmlString = XpathReaderFactory.toXMLString(document);
		result = new Messaggio(reference,xmlString);
		return result;
	}
	
	/**
	 * Retrieves the cf_fornitore 
	 * @param messaggio
	 * 		message 
	 * @param components
	 * 		components
	 * @return
	 * 		cf_fornitore
	 * @throws ParserConfigurationException 
	 * 		parse error
	 * @throws SAXException
	 * 		parse error
	 * @throws IOException
	 * 		io error
	 * @throws XPathExpressionException 
	 * 		path expr error
	 */
	public String getCfFornitore(Messaggio messaggio, SchemaComponents components) throws ParserConfigurationException,
	SAXException, IOException, XPathExpressionException {
		
		XMLReader xmlReader = XpathReaderFactory.getXMLReader(
				new StringReader(messaggio.getXmlString()), components.getNamespaceContext());
		// Returns the text of the supplier tax code under the header.
		return xmlReader.getSingleValue(pathExprCf);
	}

	/**
	 * Retrieves the spazio_telematico
	 * @param messaggio
	 * 			messaggio
	 * @param components
	 * 			components
	 * @return
	 * 			spazio_telematico
	 * @throws XPathExpressionException
	 * 			Expression error
	 * @throws ParserConfigurationException
	 * 			Parsing error
	 * @throws SAXException
	 * 			Parsing error
	 * @throws IOException
	 * 			IO error
	 */
	public String getSpazioTelematico(Messaggio messaggio, SchemaComponents components) throws XPathExpressionException, ParserConfigurationException,
	SAXException, IOException {
		
		XMLReader xmlReader = XpathReaderFactory.getXMLReader(
				new StringReader(messaggio.getXmlString()), components.getNamespaceContext());
		return xmlReader.getSingleValue(pathExprSpazioTelem);
	}
	
	/**
	 * Retrieves the codice_fornitura
	 * @param messaggio
	 * 			message to read from
	 * @param components
	 * 			xml components
	 * @return
	 * 		codice_fornitura
	 * @throws ParserConfigurationException
	 * 			Parsing error
	 * @throws SAXException
	 * 			Parsing error
	 * @throws IOException
	 * 			IO error
	 * @throws XPathExpressionException
	 * 			Expression error
	 */
	public String getCodiceFornitura(Messaggio messaggio, SchemaComponents components) throws ParserConfigurationException,
	SAXException, IOException, XPathExpressionException {
		
		XMLReader xmlReader = XpathReaderFactory.getXMLReader(
				new StringReader(messaggio.getXmlString()), components.getNamespaceContext());
		return xmlReader.getSingleValue(pathExprCodiceFornitura);
	}
	/**
	 * Retrieves the message
	 * @param messaggio
	 * 			message 
	 * @param components
	 * 			xml components
	 * @return
	 * 		fornitura
	 * @throws ParserConfigurationException
	 * 			Parsing error
	 * @throws SAXException
	 * 			Parsing error
	 * @throws IOException
	 * 			IO error
	 * @throws XPathExpressionException
	 * 			Expression error
	 */
	public String getFornitura(Messaggio messaggio, SchemaComponents components) throws ParserConfigurationException,
	SAXException, IOException, XPathExpressionException {
		
		XMLReader xmlReader = XpathReaderFactory.getXMLReader(
				new StringReader(messaggio.getXmlString()), components.getNamespaceContext());
		// The supply path is schema-specific and is appended to the content path, so it must start
		// with a slash.
		Node fornitura = xmlReader.getNode(pathContenuto+components.getPathFornitura());
		return XpathReaderFactory.toXMLString(fornitura);
	}
	
	/**
	 * Retrieves the intestazione_fornitura
	 * @param messaggio
	 * 			message to read from
	 * @param components
	 * 			xml components
	 * @return
	 * 		intestazione_fornitura
	 * @throws ParserConfigurationException
	 * 			Parsing error
	 * @throws SAXException
	 * 			Parsing error
	 * @throws IOException
	 * 			IO error
	 * @throws XPathExpressionException
	 * 			Expression error
	 */
	public String getIntestazioneFornitura(Messaggio messaggio, SchemaComponents components) throws ParserConfigurationException,
	SAXException, IOException, XPathExpressionException {
		XMLReader xmlReader = XpathReaderFactory.getXMLReader(
				new StringReader(messaggio.getXmlString()), components.getNamespaceContext());
		Node fornitura = xmlReader.getNode(pathContenuto+components.getPathIntestazione());
		return XpathReaderFactory.toXMLString(fornitura);
	}
	
	/**
	 * Retrieve the list of documents
	 * @param messaggio
	 * 			messaggio 
	 * @param components
	 * 			xml components
	 * @return
	 * 		 list of documents
	 * @throws DAOException
	 * @throws ParserConfigurationException
	 * 		Parsing error
	 * @throws SAXException
	 * 		Parsing error
	 * @throws IOException
	 * 		IO error
	 * @throws XPathExpressionException 
	 * 			Expression error
	 */
	public List<Documento> getElencoDocumenti(Messaggio messaggio, SchemaComponents components) throws DAOException, ParserConfigurationException,
	SAXException, IOException, XPathExpressionException {
		
		List<Documento> elencoDocumenti = new ArrayList<Documento>();
		XMLReader xmlReader = XpathReaderFactory.getXMLReader(new StringReader(messaggio.getXmlString()), components.getNamespaceContext());
		// The direct children of the supply node are the candidate documents.
		Node nodeFornitura = xmlReader.getNode(pathContenuto+components.getPathFornitura());
		NodeList childList = nodeFornitura.getChildNodes();
		// Scandisco i nodi figli
		for (int i=0; i<childList.getLength(); i++){ 
			Node currNode = childList.item(i);	
			short nodeType = currNode.getNodeType();
			String nodeName = currNode.getNodeName();
			// Whitespace between elements arrives as text nodes; it is skipped, like comments.
			if (nodeType!=org.w3c.dom.Node.ELEMENT_NODE || nodeName.equalsIgnoreCase(components.getTargetPrefix() + ":Intestazione")){
				continue;
			}
			String content = XpathReaderFactory.toXMLString(currNode);
			// The identifier is taken from the attrIdentificativo attribute, or null when absent.
			Node attrId = currNode.getAttributes().getNamedItem(attrIdentificativo);
			String identificativo = attrId != null ? attrId.getNodeValue() : null;
			Documento currDoc = new Documento(identificativo, content);
			elencoDocumenti.add(currDoc);
		}
		return elencoDocumenti;
	}		
	
	/**
	 * Retrieves the tipo_fornitore
	 * @param messaggio
	 * 		messaggio to read from
	 * @param components
	 * 		xml components
	 * @return
	 * 		tipo_finornitore
	 * @throws ParserConfigurationException
	 * 		Parsing error
	 * @throws SAXException
	 * 		Parsing error
	 * @throws IOException
	 * 		IO error
	 * @throws XPathExpressionException 
	 */
	public String getTipoFornitore(Messaggio messaggio, SchemaComponents components) throws ParserConfigurationException,
	SAXException, IOException, XPathExpressionException {
		
		XMLReader xmlReader = XpathReaderFactory.getXMLReader(
				new StringReader(messaggio.getXmlString()), components.getNamespaceContext());
		// Appending text() returns the element content rather than the node.
		return xmlReader.getSingleValue(pathContenuto + components.getPathTipoFornitore() +"/text()");
	}
	
	/**
	 * Retrieves the spazio_utente
	 * @param messaggio
	 * 			messaggio to read from
	 * @param components
	 * 			xml components
	 * @return
	 * 		spazio_utente
	 * @throws ParserConfigurationException
	 * 		Parsing error
	 * @throws SAXException
	 * 		Parsing error
	 * @throws IOException
	 * 		IO error
	 * @throws XPathExpressionException 
	 * 		Expression error
	 */
	public String getSpazioUtente(Messaggio messaggio, SchemaComponents components) throws ParserConfigurationException,
	SAXException, IOException, XPathExpressionException {
		
		XMLReader xmlReader = XpathReaderFactory.getXMLReader(
				new StringReader(messaggio.getXmlString()), components.getNamespaceContext());
		return xmlReader.getSingleValue(pathContenuto + components.getPathSpazioUtente() +"/text()");
	}
	
	/**
	 * Deletes a document from message
	 * @param messaggio
	 * 		messggio to read from 
	 * @param components
	 * 		xml components
	 * @param idDocumento
	 * 		idDocumento
	 * @throws ParserConfigurationException
	 * 		parsing error
	 * @throws SAXException
	 * 		parsing error
	 * @throws IOException
	 * 		IO error
	 * @throws XPathExpressionException 
	 * 		expression error
	 */
	public void deleteDocumento (Messaggio messaggio, SchemaComponents components, String idDocumento) throws  ParserConfigurationException,
	SAXException, IOException, XPathExpressionException{
		XMLReader xmlReader = XpathReaderFactory.getXMLReader(new StringReader(messaggio.getXmlString()), components.getNamespaceContext());
		// The id is quoted through xpathLiteral so that quotes inside it cannot break the
		// predicate.
		org.w3c.dom.Document xmlDocSenzaDoc = xmlReader.removeNode(pathContenuto+components.getPathDocumento()+"[@"+attrIdentificativo+"="+xpathLiteral(idDocumento)+"]");
		// Normalizing merges the adjacent text nodes left behind by the removal before the
		// document is serialized again.
		xmlDocSenzaDoc.normalizeDocument();
		// The message is updated in place; later reads see the document without the removed entry.
		messaggio.setXmlString(XpathReaderFactory.toXMLString(xmlDocSenzaDoc));
	}

	/**
	 * Quotes a value as an XPath string literal, also when it contains quotes
	 */
	private static String xpathLiteral(String value) {
		// A null value becomes the text "null" instead of throwing.
		String text = String.valueOf(value);
		if (text.indexOf('\'') < 0) {
			return "'" + text + "'";
		}
		if (text.indexOf('"') < 0) {
			return "\"" + text + "\"";
		}
		// With both quote kinds present, single quotes are split out: a'b"c becomes
		// concat('a',"'",'b"c').
		return "concat('" + text.replace("'", "',\"'\",'") + "')";
	}
}
