/*
 * Reads and writes XML in two ways: typed JAXB marshalling and unmarshalling through a
 * JaxbInterface that a subclass must assign, and static checks that parse raw XML with StAX or DOM
 * to pull out DocRefId, CorrDocRefId, DocTypeIndic and MessageTypeIndic values. All tag lookups
 * match the local name only and ignore case, so any namespace prefix is accepted. The DOM checks
 * share one setup: a namespace-aware factory with external entities and external DTD loading
 * switched off. Duplicate and DocSpec checks report NodeIdAndPath pairs, the matched text plus an
 * XPath built by XPathUtils.
 */
package it.zallavo.entrate.coopint.xml;

import it.zallavo.entrate.coopint.xml.utils.XPathUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public abstract class AbstractXmlProcessor<T> {
	
	protected final static Logger logger = LoggerFactory.getLogger("XmlProcessor");
	
	/**
	 * Stored by the constructor; no code here reads it.
	 */
	protected Class<T> classToBind;
	/**
	 * Null until a subclass assigns it; xmlCreate and xmlParse throw a RuntimeException while it
	 * is null.
	 */
	protected JaxbInterface<T> jaxbInterface;
	
	protected static final String DOCREFID_TAGNAME = "DocRefId";
	protected static final String DOCTYPEINDIC_TAGNAME = "DocTypeIndic";
	protected static final String CORRDOCREFID_TAGNAME = "CorrDocRefId";
	protected static final String DOCSPEC_TAGNAME = "DocSpec";
	protected static final String MESSAGETYPEINDIC_TAGNAME = "MessageTypeIndic";
	
	protected AbstractXmlProcessor(Class<T> classToBind) {
		this.classToBind = classToBind;
	}
	
	public JaxbInterface<T> getJaxbInterface() {
		return jaxbInterface;
	}
	
	/**
	 * Method to convert an Object to StringObject (xml) usign JAXB
	 * 
	 * @param type
	 *            the object to be marshalled
	 * @return OutputStream
	 * @throws JAXBException
	 */
	public OutputStream xmlCreate(T type) throws JAXBException {
		if (jaxbInterface == null)
			throw new RuntimeException("JaxbHelper not initialised in AbstractXmlProcessor");
		
		// Elapsed nanoseconds are divided by 1,000,000 and truncated, so 2,500,000 ns logs as 2
		// ms.
		long init = System.nanoTime();
		OutputStream os = jaxbInterface.marshal(type);
		long duration = System.nanoTime() - init;
		
		logger.debug("Marshalling took " + (duration / 1000000) + " ms");
		
		return os;
	}
	
	
	/**
	 * Method to parse an XML content to a Java Object
	 * 
	 * @param xmlContent
	 *            XML content
	 * @return Object
	 * @throws JAXBException
	 */
	@SuppressWarnings("unchecked")
	public T xmlParse(InputStream xmlContent) throws JAXBException {
		if (jaxbInterface == null)
			throw new RuntimeException("JaxbHelper not initialised in AbstractXmlProcessor");
		
		long init = System.nanoTime();
		// JAXBIntrospector.getValue unwraps a JAXBElement to its value and returns any other
		// object as it is, so callers get the bound type either way.
		T result = (T) JAXBIntrospector.getValue(jaxbInterface.unmarshal(xmlContent));
		long duration = System.nanoTime() - init;
		
		logger.debug("Marshalling took " + (duration / 1000000) + " ms");
		
		return result;
	}

	/**
	 * recupera i DocRefId
	 * @param xmlContent
	 * @param correctableElementTagName
	 * @return lista dei DocRefId trovati
	 */
	public static List<String> retrieveAllDocRefIdForTheCorrectableElement(InputStream xmlContent, String correctableElementTagName) {
		// For each element whose local name matches correctableElementTagName, records the text of
		// the first DocRefId start element that follows it in the stream; with no later DocRefId
		// the inner loop reads on to the end of the document.
		List<String> values = new ArrayList<>();
		
		XMLInputFactory xif = XMLInputFactory.newFactory();
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		StreamSource xml = new StreamSource(xmlContent);
		XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(xml);
			
			while(xsr.hasNext()) {
				
				if(xsr.isStartElement()) {
					String localName = xsr.getLocalName();
					
					if(correctableElementTagName.equalsIgnoreCase(localName)) {
						while(xsr.hasNext()) {
							if(xsr.isStartElement()) {
								String _localName = xsr.getLocalName();
								
								if(DOCREFID_TAGNAME.equalsIgnoreCase(_localName)) {
									// getElementText leaves the cursor on the DocRefId end
									// element, and the outer loop's next() then moves past it.
									values.add(xsr.getElementText());
									break;
								}
							}
							
							xsr.next();
						}
					}
				}
				
				// The inner loop may already have used up the stream, so next() is only called
				// while events remain.
				if(xsr.hasNext())
					xsr.next();
			}
			
			// On a parse error the reader is not closed here, and the values gathered so far are
			// still returned.
			xsr.close();
		} catch (XMLStreamException e) {
			logger.error(e.getMessage(), e);
		}
		
		return values;
	}
	
	/**
	 * Returns the text of the first element whose local name matches, ignoring case, or an empty
	 * string when none is found or the parse fails first.
	 */
	protected static String extractTagValue(InputStream xmlContent, String tagToExtract) {
		String value = "";
		
		XMLInputFactory xif = XMLInputFactory.newFactory();
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		StreamSource xml = new StreamSource(xmlContent);
		XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(xml);
			
			while(xsr.hasNext()) {
				if(xsr.isStartElement()) {
					String localName = xsr.getLocalName();
					logger.debug(localName);
					
					if(tagToExtract.equalsIgnoreCase(localName)) {
						value = xsr.getElementText();
						break;
					} 
				}
				
				xsr.next();
			}
			
			xsr.close();
		} catch (XMLStreamException e) {
			logger.error(e.getMessage(), e);
		}
		
		return value;
	}
	
	/**
	 * verifica duplicati DocRefId
	 * 
	 * @param xmlByteArray
	 * @return insieme dei DocRefId duplicati
	 */
	public static Set<String> verificaDocRefIdDuplicati(byte[] xmlByteArray) {
		// Any failure, from parser setup to malformed XML, is caught and gives an empty set, so an
		// empty result does not prove the document was read.
		DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
		df.setNamespaceAware(true);
		Set<String> duplicates = new HashSet<>();
		
		try {
			disableExternalEntities(df);
			DocumentBuilder db = df.newDocumentBuilder();
			InputStream is = new ByteArrayInputStream(xmlByteArray);
			Document doc = db.parse(is);
			NodeList docRefIds = doc.getElementsByTagNameNS("*", DOCREFID_TAGNAME);
			duplicates = findDuplicates(docRefIds);
		} catch (Exception ex) {
			ex.printStackTrace();
		} 
		
		return duplicates;
	}
	
	public static Set<String> verificaDocRefIdDuplicati(File xmlFile) {
		DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
		df.setNamespaceAware(true);
		Set<String> duplicates = new HashSet<>();
		
		try(InputStream is = new FileInputStream(xmlFile)) {
			disableExternalEntities(df);
			DocumentBuilder db = df.newDocumentBuilder();
			Document doc = db.parse(is);
			NodeList docRefIds = doc.getElementsByTagNameNS("*", DOCREFID_TAGNAME);
			duplicates = findDuplicates(docRefIds);
		}catch (Exception e) {
			logger.error(e.getMessage());
		}
		
		return duplicates;
	}
	
	/**
	 * Each repeated value appears once in the result however often it recurs: for the texts A, B,
	 * A, A the result is {A}. Text comparison is exact and case-sensitive.
	 */
	protected static Set<String> findDuplicates(NodeList docRefIds) {
		Set<String> duplicati = new HashSet<>();
		Set<String> setAppoggio = new HashSet<>();
		
		for (int i = 0; i < docRefIds.getLength(); i++) {
			String docRefId = docRefIds.item(i).getTextContent();
			if (!setAppoggio.add(docRefId)) {
				duplicati.add(docRefId);
			}
		}
		
		return duplicati; 
	}
	
	/**
	 * Unlike verificaDocRefIdDuplicati, parse and setup errors propagate to the caller.
	 */
	public static Set<NodeIdAndPath> verificaDuplicati(byte[] xmlByteArray, String tag) throws ParserConfigurationException, SAXException, IOException {
		return verificaValoriDuplicatiNelTag(xmlByteArray, tag);
	}
	
	public static Set<NodeIdAndPath> verificaDuplicati(File xmlFile, String tag) throws ParserConfigurationException, SAXException, IOException {
		return verificaValoriDuplicatiNelTag(xmlFile, tag);
	}
	
	// verifica valori duplicati nel tag indicato
	private static Set<NodeIdAndPath> verificaValoriDuplicatiNelTag(byte[] xmlByteArray, String tagName) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
		df.setNamespaceAware(true);
		disableExternalEntities(df);
		DocumentBuilder db = df.newDocumentBuilder();
		InputStream is = new ByteArrayInputStream(xmlByteArray);
		Document doc = db.parse(is);
		
		NodeList nodes = doc.getElementsByTagNameNS("*", tagName);
		Set<NodeIdAndPath> duplicati = findDuplicati(nodes);
		
		if(logger.isDebugEnabled()) {			
			logSet(duplicati);
		}
		
		return duplicati;
	}
	
	private static Set<NodeIdAndPath> verificaValoriDuplicatiNelTag(File xmlFile, String tagName) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
		df.setNamespaceAware(true);
		disableExternalEntities(df);
		DocumentBuilder db = df.newDocumentBuilder();
		Set<NodeIdAndPath> duplicati;
		
		// try-with-resources closes the file stream even when parsing throws.
		try(InputStream is = new FileInputStream(xmlFile)) {
			Document doc = db.parse(is);
			NodeList nodes = doc.getElementsByTagNameNS("*", tagName);
			duplicati = findDuplicati(nodes);
		}
		
		if(logger.isDebugEnabled()) {			
			logSet(duplicati);
		}
		
		return duplicati;
	}
	
	
	private static NodeList getNodeListFromXml(InputStream xml) throws ParserConfigurationException, IOException, SAXException {
		DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
		df.setNamespaceAware(true);
		disableExternalEntities(df);
		DocumentBuilder db = df.newDocumentBuilder();
		Document doc = db.parse(xml);
		// getElementsByTagName("*") returns every element in document order, so ancestors come
		// before their descendants.
		return doc.getElementsByTagName("*");
	}
	
	// disabilita la risoluzione di entità e DTD esterni
	private static void disableExternalEntities(DocumentBuilderFactory df) throws ParserConfigurationException {
		df.setFeature("http://xml.org/sax/features/external-general-entities", false);
		df.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		df.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	}
	
	/**
	 * Adds one entry for each second and later occurrence, with that occurrence's path.
	 * NodeIdAndPath uses identity equality, so A, A, A gives two entries carrying the paths of the
	 * second and third nodes.
	 */
	private static Set<NodeIdAndPath> findDuplicati(NodeList nodes) {
		Set<NodeIdAndPath> duplicati = new HashSet<>();
		Set<String> setAppoggio = new HashSet<>();
		
		for (int i = 0; i < nodes.getLength(); i++) {
			
			Node node = nodes.item(i);
			
			String docRefId = node.getTextContent();
			String path = XPathUtils.getFullXPath(node);
			
			if (!setAppoggio.add(docRefId)) {
				duplicati.add(new NodeIdAndPath(docRefId, path));
			}
		}
		
		if(logger.isDebugEnabled()) {			
			logSet(duplicati);
		}
		
		return duplicati; 
	}
	
	/**
	 * Returns the first element whose whole text content, including all descendant text, equals
	 * value ignoring case, or null when none matches or the parse fails. Because ancestors come
	 * first, a parent whose only text is the value is returned before the child that holds it.
	 */
	public static NodeIdAndPath findNodeByValue(InputStream is, String value) {
		
		try {
			NodeList nodes = getNodeListFromXml(is);
			
			for (int i = 0; i < nodes.getLength(); i++) {
				Node node = nodes.item(i);
				
				if(node.getNodeType() == Node.ELEMENT_NODE) {
					String text = node.getTextContent();
					
					if(text.equalsIgnoreCase(value)) {
						String path = XPathUtils.getFullXPath(node);
						return new NodeIdAndPath(text, path);
					}
				}
			}
		} catch (ParserConfigurationException | IOException | SAXException e) {
			logger.error(e.getMessage(), e);
				
		} 
		
		return null;
	}
	
	/**
	 * For each DocSpec, looks only at its direct element children. It selects the DocSpec when a
	 * DocTypeIndic child's text is in the list, compared exactly and case-sensitively, and pairs
	 * it with the DocRefId child's text and path.
	 */
	protected static Set<NodeIdAndPath> findOECDDocTypeIndicEnumType(NodeList docSpecs, List<String> oecdDocTypeIndicEnumTypeList) {
		Set<NodeIdAndPath> set = new HashSet<>();
		
		for(int i = 0; i < docSpecs.getLength(); i++) {
			Node node = docSpecs.item(i);
			NodeList children = node.getChildNodes();
			
			// With no DocRefId child, the entry keeps the empty id and position 0, so the path is
			// that of the first child node.
			String docRefId = "", path = "";
			boolean found = false;
			int position = 0;
			
			for(int ii = 0; ii < children.getLength(); ii++) {
				
				if(children.item(ii).getNodeType() == Node.ELEMENT_NODE) {
					Element elementary = (Element) children.item(ii);
					
					String tagName = elementary.getLocalName();
					String value = children.item(ii).getTextContent();
					
					if(DOCTYPEINDIC_TAGNAME.equalsIgnoreCase(tagName) && oecdDocTypeIndicEnumTypeList.contains(value)) {
						found = true;
					}
					
					if(DOCREFID_TAGNAME.equalsIgnoreCase(tagName)) {
						docRefId = value;
						// When several DocRefId children exist, the last one wins.
						position = ii;
					}
				}
				
			}
			
			if(found) {
				path = XPathUtils.getFullXPath(children.item(position));
				// One entry is added per matching DocSpec; identity equality means two DocSpecs
				// with equal DocRefIds still give two entries.
				set.add(new NodeIdAndPath(docRefId, path));
			}
		}
		
		if(logger.isDebugEnabled()) {
			logSet(set);
		}
		
		return set;
	}
	
	
	/**
	 * Se il messaggio è di tipo NUOVI DATI, restituisce i DocSpec con DocTypeIndic OECD2 o OECD3
	 * 
	 * @param xmlByteArray
	 * @param messageTypeIndicNewData
	 * @return DocRefId e percorso dei DocSpec trovati
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public static Set<NodeIdAndPath> verifica_presenza_OECD2_OECD3_se_NUOVI_DATI(byte[] xmlByteArray, String messageTypeIndicNewData) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
		df.setNamespaceAware(true);
		disableExternalEntities(df);
		Set<NodeIdAndPath> set = new HashSet<>();
		DocumentBuilder db = df.newDocumentBuilder();
		InputStream is = new ByteArrayInputStream(xmlByteArray);
		Document doc = db.parse(is);
		
		NodeList messageTypeIndices = doc.getElementsByTagNameNS("*", MESSAGETYPEINDIC_TAGNAME);
		
		// Only the first MessageTypeIndic is checked; when there is none, the empty set is
		// returned.
		if(messageTypeIndices.getLength() == 0 || !messageTypeIndicNewData.equalsIgnoreCase(messageTypeIndices.item(0).getTextContent()))
			return set;
		
		NodeList docSpecs = doc.getElementsByTagNameNS("*", DOCSPEC_TAGNAME);
		
		// Replaces the empty set created above, so the result is only the DocSpecs whose
		// DocTypeIndic is exactly OECD2 or OECD3.
		set = findOECDDocTypeIndicEnumType(docSpecs, Arrays.asList("OECD2", "OECD3"));
		
		if(logger.isDebugEnabled())
			logSet(set);
		
		return set;
	}
	
	/**
	 * Restituisce i DocSpec con DocTypeIndic da OECD10 a OECD13
	 * 
	 * @param xmlByteArray
	 * @return DocRefId e percorso dei DocSpec trovati
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public static Set<NodeIdAndPath> verifica_presenza_OECD10_TO_OECD13(byte[] xmlByteArray) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
		df.setNamespaceAware(true);
		disableExternalEntities(df);
		DocumentBuilder db = df.newDocumentBuilder();
		InputStream is = new ByteArrayInputStream(xmlByteArray);
		Document doc = db.parse(is);
				
		NodeList docSpecs = doc.getElementsByTagNameNS("*", DOCSPEC_TAGNAME);
		
		// No MessageTypeIndic check here: every DocSpec in the document is examined regardless of
		// message type.
		Set<NodeIdAndPath> set = findOECDDocTypeIndicEnumType(docSpecs, Arrays.asList("OECD10", "OECD11", "OECD12", "OECD13"));
		
		if(logger.isDebugEnabled())
			logSet(set);
		
		return set;
	}
	
	/**
	 * Se il messaggio è di tipo CORRETTIVO, restituisce i DocSpec con DocTypeIndic OECD1
	 *
	 * @param xmlByteArray
	 * @param messageTypeIndicCorrectives
	 * @return DocRefId e percorso dei DocSpec trovati
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public static Set<NodeIdAndPath> verifica_presenza_OECD1_se_CORRETTIVE(byte[] xmlByteArray, String messageTypeIndicCorrectives) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
		df.setNamespaceAware(true);
		disableExternalEntities(df);
		Set<NodeIdAndPath> set = new HashSet<>();
		DocumentBuilder db = df.newDocumentBuilder();
		InputStream is = new ByteArrayInputStream(xmlByteArray);
		Document doc = db.parse(is);
		
		NodeList messageTypeIndices = doc.getElementsByTagNameNS("*", MESSAGETYPEINDIC_TAGNAME);
		
		// The comparison order is reversed from the new-data check, but it has the same effect: it
		// ignores case and returns the empty set when there is no MessageTypeIndic.
		if(messageTypeIndices.getLength() == 0 || !messageTypeIndices.item(0).getTextContent().equalsIgnoreCase(messageTypeIndicCorrectives))
			return set;
		
		NodeList docSpecs = doc.getElementsByTagNameNS("*", DOCSPEC_TAGNAME);
		
		set = findOECDDocTypeIndicEnumType(docSpecs, Collections.singletonList("OECD1"));
		if(logger.isDebugEnabled())
			logSet(set);
		
		return set;
	}
	
	/**
	 * Returns every CorrDocRefId text in document order, keeping repeats; on a parse error it
	 * returns what was collected so far.
	 */
	public static List<String> retrieveAllCorrDocRefId(InputStream xmlContent) {
		List<String> values = new ArrayList<>();
		
		XMLInputFactory xif = XMLInputFactory.newFactory();
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		StreamSource xml = new StreamSource(xmlContent);
		XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(xml);
			
			while(xsr.hasNext()) {
				
				if(xsr.isStartElement()) {
					String localName = xsr.getLocalName();
					
					if(CORRDOCREFID_TAGNAME.equalsIgnoreCase(localName)) {
						values.add(xsr.getElementText());
					}
				}
				
				xsr.next();
			}
			
			xsr.close();
		} catch (XMLStreamException e) {
			logger.error(e.getMessage(), e);
		}
		
		return values;
	}
	
	public static List<String> retrieveDistinctDocTypeIndic(InputStream xmlContent) {
		List<String> values = new ArrayList<>();
		
		XMLInputFactory xif = XMLInputFactory.newFactory();
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		StreamSource xml = new StreamSource(xmlContent);
		XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(xml);
			
			while(xsr.hasNext()) {
				
				if(xsr.isStartElement()) {
					String localName = xsr.getLocalName();
					
					if(DOCTYPEINDIC_TAGNAME.equalsIgnoreCase(localName)) {
						// Values are deduplicated with exact, case-sensitive comparison and keep
						// first-seen order, so OECD1, OECD2, OECD1 gives [OECD1, OECD2].
						String elementText = xsr.getElementText();
						if(!values.contains(elementText))
							values.add(elementText);
					}
				}
				
				xsr.next();
			}
			
			xsr.close();
		} catch (XMLStreamException e) {
			logger.error(e.getMessage(), e);
		}
		
		return values;
	}
	
	/**
	 * Has no equals or hashCode override, so sets of these hold one entry for each instance
	 * created, even when the id and path are equal.
	 */
	public static class NodeIdAndPath {
		final String id, path;
		
		NodeIdAndPath(String id, String path) {
			this.id = id;
			this.path = path;
		}
		
		public String getId() {
			return id;
		}
		
		public String getPath() {
			return path;
		}
		
		@Override
		public String toString() {
			return "NodeIdAndPath [id=" + id + ", path=" + path + "]";
		}
	}
	
	/**
	 * Writes each entry's toString at debug level; callers check isDebugEnabled before calling.
	 */
	private static void logSet(Set<NodeIdAndPath> dataSet) {
		for(NodeIdAndPath err : dataSet) {
			logger.debug(err.toString());
		}
	}
	
}
