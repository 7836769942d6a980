/*
 * Parses XML from text, a reader, a stream or a file with a namespace-aware DOM builder, and pairs
 * the document with a new XPath bound to the given prefix context as an XMLReader. Every public
 * reader method funnels into the private InputSource overload, and every parse goes through
 * newBuilder. The remaining methods check well-formedness and write a node or document back out as
 * text or a file.
 */
package it.zallavo.entrate.sco.xmlconverter.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Crea gli XMLReader (documento DOM con namespace + XPath legato al contesto dei prefissi) e
 * riscrive nodi e documenti come testo o file.
 */
public class XpathReaderFactory {

	/**
	 * The class has only static methods, so no instances are made.
	 */
	private XpathReaderFactory() {
	}

	/** Legge il testo XML passato (non un nome di file). */
	public static XMLReader getXMLReader(String xml, NamespaceContext nsContext)
			throws ParserConfigurationException, SAXException, IOException {
		return getXMLReader(new InputSource(new StringReader(xml)), nsContext);
	}

	public static XMLReader getXMLReader(Reader reader, NamespaceContext nsContext)
			throws ParserConfigurationException, SAXException, IOException {
		return getXMLReader(new InputSource(reader), nsContext);
	}

	public static XMLReader getXMLReader(InputStream in, NamespaceContext nsContext)
			throws ParserConfigurationException, SAXException, IOException {
		return getXMLReader(new InputSource(in), nsContext);
	}

	public static XMLReader getXMLReader(File file, NamespaceContext nsContext)
			throws ParserConfigurationException, SAXException, IOException {
		// Passing the file's URI as system id lets the parser open the file itself and resolve
		// relative references against its folder.
		return getXMLReader(new InputSource(file.toURI().toString()), nsContext);
	}

	private static XMLReader getXMLReader(InputSource source, NamespaceContext nsContext)
			throws ParserConfigurationException, SAXException, IOException {
		Document doc = newBuilder().parse(source);
		XPath xpath = XPathFactory.newInstance().newXPath();
		// Without a context, XPath expressions that use prefixes such as ir: cannot be resolved.
		if (nsContext != null) {
			xpath.setNamespaceContext(nsContext);
		}
		return new XMLReader(doc, xpath);
	}

	/** Verifica la buona formazione del file: lancia l'eccezione del parser se non lo e'. */
	public static void isWellFormedXML(File file) throws ParserConfigurationException, SAXException, IOException {
		// Returns normally only if the file parses; the parsed document is discarded.
		newBuilder().parse(file);
	}

	/** Testo del nodo; un errore del trasformatore (configurazione) esce come IllegalStateException. */
	public static String toXMLString(Node node) {
		StringWriter out = new StringWriter();
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			// The output has no XML declaration, only the node's markup.
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			t.transform(new DOMSource(node), new StreamResult(out));
		} catch (TransformerException e) {
			// Wrapped unchecked so callers need not declare TransformerException.
			throw new IllegalStateException(e);
		}
		return out.toString();
	}

	public static void writeXmlFile(Document doc, String fileName) throws TransformerException {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		// The file is written in UTF-8 whatever encoding the document was read in.
		t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		t.transform(new DOMSource(doc), new StreamResult(new File(fileName)));
	}

	private static DocumentBuilder newBuilder() throws ParserConfigurationException {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		// Namespace awareness is needed for prefixed XPath such as ir:Dichiarazione to match; the
		// default factory is not namespace-aware.
		f.setNamespaceAware(true);
		return f.newDocumentBuilder();
	}
}
