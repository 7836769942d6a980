/*
 * Parses an XML document into a namespace-aware DOM held in doc, then answers XPath queries
 * against it, with prefixes resolved through ScoNamespaceContext. Most query methods build a fresh
 * XPath object, compile an expression assembled from their arguments, and evaluate it against doc.
 * getValueTable walks the whole tree through searchValue and getPath, filling xPahtTable with leaf
 * text values keyed by a slash-separated element path. writeDcmXml removes selected declaration
 * elements from doc in place and then serializes it, so any later query sees the reduced document.
 */
package it.zallavo.entrate.sco.common2013;

import it.zallavo.entrate.sco.xmlconverter.util2013.ScoNamespaceContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ParseXML {

	/**
	 * Document the query methods read; setDoc replaces it and writeDcmXml modifies it in place.
	 */
	private Document doc;

	/**
	 * Maps a leaf path to the values found there, in first-seen order. It stays null until
	 * clearXpathTable, getValueTable or setxPahtTable assigns it, and searchValue needs it to be
	 * non-null.
	 */
	private LinkedHashMap<String, ArrayList<String>> xPahtTable;

	/**
	 * Suffix appended to "Dichiarazione" in the element names used by getModuliList, getQuadriList
	 * and getFrontespizio.
	 */
	private String modello;

	public ParseXML(String _fileName, String mod) throws SAXException, IOException {

		modello = mod;
		DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
		// Namespace awareness is needed because every query uses prefixed names; without it,
		// prefixed steps would match nothing.
		domFactory.setNamespaceAware(true);
		domFactory.setIgnoringComments(true);
		domFactory.setIgnoringElementContentWhitespace(true);
		try {
			// nessuna risoluzione di entità esterne o DTD esterni
			domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e1) {
			// An unsupported feature ends this block at the first failing call, leaving that
			// feature and any after it at their defaults.
			e1.printStackTrace();
		}
		DocumentBuilder builder = null;
		try {
			builder = domFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		}
		// parse(String) takes a URI, so a plain name resolves as a URL relative to the current
		// directory.
		doc = builder.parse(_fileName);

	}

	/**
	 * Same parser setup as the file-name constructor, but reads from the given stream.
	 */
	public ParseXML(InputStream is, String mod) throws SAXException, IOException {

		modello = mod;
		DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
		domFactory.setNamespaceAware(true);
		domFactory.setIgnoringComments(true);
		domFactory.setIgnoringElementContentWhitespace(true);
		try {
			// nessuna risoluzione di entità esterne o DTD esterni
			domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		}
		DocumentBuilder builder = null;
		try {
			builder = domFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		}
		InputSource iSource = new InputSource(is);
		// The encoding set here takes precedence over any encoding in the XML declaration, so the
		// stream is always decoded as UTF-8.
		iSource.setEncoding("UTF-8");
		doc = builder.parse(iSource);

	}

	/**
	 * Each call starts a new map and returns it, so a map returned by an earlier call is not
	 * changed by this one.
	 */
	public LinkedHashMap<String, ArrayList<String>> getValueTable() {
		clearXpathTable();
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContext());
		XPathExpression expr = null;
		try {
			// "/" selects only the document node; searchValue then recurses into its children, so
			// each leaf is visited once.
			expr = xpath.compile("/");
		} catch (XPathExpressionException exc) {
			exc.printStackTrace();
		}

		NodeList result = null;
		try {
			result = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
			searchValue(result);
		} catch (XPathExpressionException e1) {
			e1.printStackTrace();
		}

		return xPahtTable;
	}

	/**
	 * Assigns a new map rather than clearing the old one, so maps handed out earlier keep their
	 * contents.
	 */
	public void clearXpathTable() {

		xPahtTable = new LinkedHashMap<String, ArrayList<String>>();
	}

	public NodeList getMainNode() {
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContext());
		XPathExpression expr = null;
		try {
			// "//." selects the document node and every descendant node in document order,
			// including text nodes but not attributes.
			expr = xpath.compile("//.");
		} catch (XPathExpressionException exc) {
			exc.printStackTrace();
		}

		NodeList result = null;
		try {
			result = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		} catch (XPathExpressionException e1) {
			e1.printStackTrace();
		}

		return result;
	}

	public NodeList getDichiarazioniList(String prefix, String documento) {
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContext());
		XPathExpression expr = null;
		try {
			// Example: prefix "cm" and documento "X" give "//cm:Fornitura/cm:X". The prefix must
			// be one that ScoNamespaceContext resolves.
			expr = xpath.compile("//" + prefix + ":Fornitura/" + prefix + ":" + documento);
		} catch (XPathExpressionException exc) {
			exc.printStackTrace();
		}

		NodeList result = null;
		try {
			result = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		} catch (XPathExpressionException e1) {
			e1.printStackTrace();
		}

		return result;
	}

	/**
	 * Evaluates s relative to the given context, usually a node from another query, and returns
	 * its string value. A path that matches nothing yields the empty string.
	 */
	public String getElement(Object o, String s) {
		XPath xpath = XPathFactory.newInstance().newXPath();

		xpath.setNamespaceContext(new ScoNamespaceContext());
		XPathExpression expr = null;
		try {
			expr = xpath.compile(s);
		} catch (XPathExpressionException exc) {
			exc.printStackTrace();
		}

		String result = "";
		try {
			result = (String) expr.evaluate(o, XPathConstants.STRING);
		} catch (XPathExpressionException e1) {
			e1.printStackTrace();
		}

		return result;

	}

	/**
	 * Raccoglie i valori dei nodi foglia in xPahtTable, indicizzati per path del nodo
	 * 
	 * @param result
	 */
	public void searchValue(NodeList result) {

		for (int i = 0; i < result.getLength(); i++) {

			Node n = result.item(i);

			// Recursion depth follows element nesting. Attributes are not child nodes, so their
			// values are never collected.
			if (n.hasChildNodes()) {

				searchValue(n.getChildNodes());
			} else {

				// A childless element has a null node value, so an empty element such as <a/>
				// is not stored.
				String value = n.getNodeValue();
				String key = getPath(n);
				// Text containing a newline or tab is skipped. This drops the indentation text
				// between elements, but it also drops any multi-line value.
				if ((value != null) && (value.indexOf("\n") < 0) && (value.indexOf("\t") < 0)) {
					ArrayList<String> arr = null;

					// Repeated paths, such as sibling elements with the same name, collect their
					// values under one key in document order.
					if (xPahtTable.containsKey(key)) {
						arr = xPahtTable.get(key);
					} else {
						arr = new ArrayList<String>();
					}
					arr.add(value);
					xPahtTable.put(key, arr);
				}

			}
		}
	}

	/**
	 * Ritorna il path del nodo che si passa
	 * 
	 * @param n
	 * @return
	 */
	private String getPath(Node n) {
		String out = "";

		// Recursion stops at a node whose parent is missing or has a name starting with '#'. For
		// elements this is the document node, so the root element adds nothing, and keys start
		// from its children.
		if ((n.getParentNode() != null) && (n.getParentNode().getNodeName().charAt(0) != '#')) {

			// Text and other '#'-named nodes add an empty step, so a text key ends in '/'.
			// Example: the text in <a><b>1</b></a> gets the key "/b/". The text adds "", b adds
			// "/b", and a stops with "".
			if (n.getNodeName().charAt(0) == '#') {
				out = "";
			} else {
				out = n.getNodeName();
			}

			return getPath(n.getParentNode()) + "/" + out;

		} else {

			// Così non inserisco nulla prima di // (barre nello xpath)
			return "";
		}

	}

	/**
	 * XPath positions start at 1. The predicate applies within each Fornitura, and NODE returns
	 * the first match in document order, or null when there is none.
	 */
	public Node getDichiarazione(int n, String prefix, String documento) {
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContext());
		XPathExpression expr = null;
		try {
			expr = xpath.compile("//" + prefix + ":Fornitura/" + prefix + ":" + documento + "[" + n + "]");
		} catch (XPathExpressionException exc) {
			exc.printStackTrace();
		}

		Node result = null;
		try {
			result = (Node) expr.evaluate(doc, XPathConstants.NODE);
		} catch (XPathExpressionException e1) {
			e1.printStackTrace();
		}
		return result;
	}

	public Document getDoc() {
		return doc;
	}

	/**
	 * Replacing the document does not rebuild xPahtTable; call getValueTable again to refresh it.
	 */
	public void setDoc(Document doc) {
		this.doc = doc;
	}

	/**
	 * Children of the named quadro section inside the numDic-th declaration, counted from 1. Here
	 * the cm and ir prefixes are fixed, unlike in the methods that take a prefix.
	 */
	public NodeList getModuliList(int numDic, String quadro) {
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContext());
		XPathExpression expr = null;
		try {
			expr = xpath.compile(
					"//cm:Fornitura/ir:Dichiarazione" + modello + "[" + numDic + "]/ir:DatiContabili/ir:" + quadro
							+ "/*");
		} catch (XPathExpressionException exc) {
			exc.printStackTrace();
		}

		NodeList result1 = null;
		try {
			result1 = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return result1;
	}

	public NodeList getQuadriList(int numDic) {
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContext());
		XPathExpression expr = null;
		try {
			// Lists every child element of DatiContabili in the numDic-th declaration, one level
			// above what getModuliList returns.
			expr = xpath.compile("//cm:Fornitura/ir:Dichiarazione" + modello + "[" + numDic + "]/ir:DatiContabili/*");
		} catch (XPathExpressionException exc) {
			exc.printStackTrace();
		}

		NodeList result1 = null;
		try {
			result1 = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return result1;
	}

	public Node getFrontespizio() {
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContext());
		XPathExpression expr = null;
		try {
			// There is no position predicate, so with several declarations the Frontespizio of the
			// first one in document order is returned; null when absent.
			expr = xpath.compile("//cm:Fornitura/ir:Dichiarazione" + modello + "/ir:Frontespizio");
		} catch (XPathExpressionException exc) {
			exc.printStackTrace();
		}

		Node result1 = null;
		try {
			result1 = (Node) expr.evaluate(doc, XPathConstants.NODE);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return result1;
	}

	public Node getIntestazione(String prefix) {
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContext());
		XPathExpression expr = null;
		try {
			// Returns the first Intestazione directly under a Fornitura, or null when there is
			// none.
			expr = xpath.compile("//" + prefix + ":Fornitura/" + prefix + ":Intestazione");
		} catch (XPathExpressionException exc) {
			exc.printStackTrace();
		}

		Node result1 = null;
		try {
			result1 = (Node) expr.evaluate(doc, XPathConstants.NODE);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return result1;
	}

	/**
	 * Returns the first node matched by an arbitrary expression evaluated against the whole
	 * document, or null.
	 */
	public Node getNode(String path) {
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContext());
		XPathExpression expr = null;
		try {
			expr = xpath.compile(path);
		} catch (XPathExpressionException exc) {
			exc.printStackTrace();
		}

		Node result1 = null;
		try {
			result1 = (Node) expr.evaluate(doc, XPathConstants.NODE);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return result1;
	}

	public LinkedHashMap<String, ArrayList<String>> getxPahtTable() {
		return xPahtTable;
	}

	/**
	 * searchValue adds to whichever map is set here, so values can build up in a map the caller
	 * supplies.
	 */
	public void setxPahtTable(LinkedHashMap<String, ArrayList<String>> xPahtTable) {
		this.xPahtTable = xPahtTable;
	}

	public void writeDcmXml(ArrayList<Integer> dichErrate, String filename, String prefix, String documento) {

		// Positions are removed from the last entry back to the first, because each removal shifts
		// later positions down; this depends on an ascending list. Example: for [2,5], 5 goes
		// first, so the second declaration is still at position 2.
		for (int i = dichErrate.size() - 1; i >= 0; i--) {
			Node dic = getDichiarazione(dichErrate.get(i), prefix, documento);
			Element root = doc.getDocumentElement();
			// removeChild needs dic to be a direct child of the document element, so Fornitura
			// must be the root.
			root.removeChild(dic);
		}

		// Merges adjacent text nodes left around the removed elements before writing.
		doc.normalize();
		try {
			Source source = new DOMSource(doc);
			File file = new File(filename);
			Result result = new StreamResult(file);
			// The default transformer copies the tree as is, adding no indentation.
			Transformer xformer = TransformerFactory.newInstance().newTransformer();
			// Transformation errors are rethrown unchecked, so a failed write reaches the
			// caller.
			xformer.transform(source, result);
		} catch (TransformerException e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * Performs the same removal and write as the file version. The caller owns the stream, and it
	 * is not closed here.
	 */
	public void writeDcmXml(ArrayList<Integer> dichErrate, OutputStream os, String prefix, String documento) {

		for (int i = dichErrate.size() - 1; i >= 0; i--) {
			Node dic = getDichiarazione(dichErrate.get(i), prefix, documento);
			Element root = doc.getDocumentElement();
			root.removeChild(dic);
		}

		doc.normalize();
		try {
			Source source = new DOMSource(doc);
			Result result = new StreamResult(os);
			Transformer xformer = TransformerFactory.newInstance().newTransformer();
			xformer.transform(source, result);
		} catch (TransformerException e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * Intended for numeric expressions such as count(...). intValue truncates the result, and a
	 * NaN result becomes 0. Compilation errors are only printed, while evaluation errors propagate
	 * to the caller.
	 */
	public int getNodeCount(String xpathExp) throws XPathExpressionException {
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContext());
		XPathExpression expr = null;
		try {
			expr = xpath.compile(xpathExp);
		} catch (XPathExpressionException e1) {
			e1.printStackTrace();
		}
		Double nodeCounter = (Double)expr.evaluate(doc, XPathConstants.NUMBER);
		return  nodeCounter.intValue();
	}
	
	public NodeList getDocumentNodes() {
		
		// Returns the direct children of the root element, including any text nodes the parser
		// kept between elements.
		Node root = doc.getDocumentElement();
		return root.getChildNodes();
	}
}
