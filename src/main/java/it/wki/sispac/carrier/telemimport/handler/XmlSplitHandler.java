/*
 * Rebuilds a split XML file as an in-memory DOM tree while SAX parses it, then unmarshals that
 * tree with JAXB. Every subtree whose dotted path matches the configured document path is left out
 * of the tree. The parser drives the calls: startDocument creates the empty tree, and startElement
 * and endElement keep the path, the current node and the skip depth in step. endDocument produces
 * the root object; getObject returns null until then.
 */
package it.wki.sispac.carrier.telemimport.handler;

import it.wki.sispac.carrier.xml.util.XmlUtils;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Legge la radice di un documento diviso: copia tutto tranne gli elementi documento (il percorso
 * configurato, elementi separati da '.'), che si leggono poi uno alla volta, e ne ricava l'oggetto
 * JAXB della radice.
 */
public class XmlSplitHandler extends DefaultHandler {

	private final String rootClassName;
	private final String documentPath;
	private Document document;
	private Node current;
	private String path = "";
	/**
	 * Nesting level inside a skipped subtree; zero means elements are being copied.
	 */
	private int skipDepth = 0;
	private Object object;

	public XmlSplitHandler(String rootClassName, String documentPath) {
		this.rootClassName = rootClassName;
		this.documentPath = documentPath;
	}

	/** Vero se il percorso (nomi locali separati da '.') e' quello degli elementi documento. */
	public boolean isDocumentElement(String classPath) {
		if (documentPath == null || classPath == null) {
			return false;
		}
		// Case-insensitive match, either exact or as a suffix on whole segments: with document
		// path Documento, Invio.Documento matches but Invio.AltroDocumento does not.
		return classPath.equalsIgnoreCase(documentPath) || classPath.toLowerCase().endsWith("." + documentPath.toLowerCase());
	}

	public Object getObject() {
		return object;
	}

	@Override
	public void startDocument() throws SAXException {
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			document = dbf.newDocumentBuilder().newDocument();
			current = document;
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Without namespace support the local name is empty, so the qualified name, with any
		// prefix, goes into the path.
		String name = localName == null || localName.isEmpty() ? qName : localName;
		path = path.isEmpty() ? name : path + "." + name;
		// Once inside a skipped subtree, each nested element only raises the depth, so the whole
		// subtree is dropped.
		if (skipDepth > 0 || isDocumentElement(path)) {
			skipDepth++;
			return;
		}
		Element e = document.createElementNS(uri == null || uri.isEmpty() ? null : uri, qName);
		for (int i = 0; i < attributes.getLength(); i++) {
			String an = attributes.getQName(i);
			// Namespace declarations are not copied as attributes; namespaces come from the
			// element and attribute URIs instead.
			if (!an.startsWith("xmlns")) {
				String au = attributes.getURI(i);
				e.setAttributeNS(au == null || au.isEmpty() ? null : au, an, attributes.getValue(i));
			}
		}
		current.appendChild(e);
		current = e;
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		// The path is shortened before the skip check, so it stays in step for skipped and copied
		// elements alike.
		path = path.contains(".") ? path.substring(0, path.lastIndexOf('.')) : "";
		if (skipDepth > 0) {
			skipDepth--;
			return;
		}
		current = current.getParentNode();
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// Text outside the root element is dropped, since a DOM Document node cannot hold text
		// children.
		if (skipDepth == 0 && current != document) {
			current.appendChild(document.createTextNode(new String(ch, start, length)));
		}
	}

	@Override
	public void endDocument() throws SAXException {
		try {
			JAXBContext jc = JAXBContext.newInstance(XmlUtils.getPackageName(rootClassName));
			object = jc.createUnmarshaller().unmarshal(document);
			if (object instanceof JAXBElement) {
				object = ((JAXBElement<?>) object).getValue();
			}
		} catch (JAXBException e) {
			throw new SAXException(e);
		}
	}
}
