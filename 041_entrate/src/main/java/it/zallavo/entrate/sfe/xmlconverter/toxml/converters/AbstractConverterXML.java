/*
 * Builds XML documents for a "fornitura" from maps of field values, using XmlBeans objects that
 * are serialized and reparsed into DOM documents through XpathReaderFactory.
 * geFornituraDocumentFromMaps wraps everything in a Messaggio envelope, fills both headers from
 * the same record A map, and hands each declaration to the subclass hooks
 * processDocumentoFornitura and, in crypt mode, criptaDocumento. Generated XmlBeans accessors are
 * reached by reflection from element names (get, addNew, set, unset, remove and get…Array), so
 * missing nodes can be created and empty ones pruned. The model supplies properties, namespaces,
 * node names and the fornitura root, and the encrypt field is the only mutable state the class
 * owns.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.converters;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sfe.xml.converter.impl.AbstractConverterModel;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl.RecordAXmlBuilder;
import it.zallavo.entrate.sfe.xmlconverter.toxml.creators.GenericCreator;
import it.zallavo.entrate.talvalix.util.logging.ILogger;
import it.zallavo.entrate.talvalix.util.logging.Logger;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.GenericConverterXML;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ConverterLogger;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ReflectionUtils;
import it.zallavo.entrate.talvalix.xml.iconverter.util.UtilsXPath;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import specificheTecnicheTelentV1.IntestazioneType;
import specificheTecnicheTelentV1.MessaggioDocument;

/**
 * Subclasses supply the per-declaration filling, the encryption step and default values, while
 * this class drives envelope construction, namespace handling and reflective node creation and
 * removal around them.
 */
public abstract class AbstractConverterXML implements GenericConverterXML {
	/**
	 * logger.
	 */
	protected static ILogger logger = Logger.getInstance(ConverterLogger.class);
	/**
	 * Built with the platform separator, so on Windows it reads C:\UnicoOnLine\ with a trailing
	 * separator.
	 */
	public String ABSOLUTE_PATH = new StringBuilder("C:").append(File.separator).append("UnicoOnLine").append(File.separator).toString();	
	protected AbstractConverterModel model;
	/**
	 * Read once per non-null declaration inside geFornituraDocumentFromMaps, so it decides whether
	 * criptaDocumento runs right after that declaration has been processed.
	 */
	private boolean encrypt = false;
	
	public AbstractConverterXML(AbstractConverterModel model) {
		this.model = model;
	}
	
	/**
	 * A missing key yields null; an entry that is not a LinkedProperties throws
	 * ClassCastException.
	 */
	public LinkedProperties getProperties(String key) { 
		return (LinkedProperties) model.getPropertiesQuadro().get(key);
	}

	public LinkedProperties getRecordA_properties() {
		return (LinkedProperties) model.getPropertiesQuadro().get("RecordA");
	}
	
	/**
	 * The record B properties are stored under the "Frontespizio" key of the model's map.
	 */
	public LinkedProperties getRecordB_properties() {
		return (LinkedProperties) model.getPropertiesQuadro().get("Frontespizio");
	}
	
	@Override
	public org.w3c.dom.Document getRecordADocumentFromMap(Map<String, String> m) throws Exception {
		if(m == null) {
			throw new Exception("getRecordADocumentFromMap: mappa nulla");
		}
		XmlObject intestazione = IntestazioneType.Factory.newInstance();
		XmlCursor c = intestazione.newCursor();
		// Moves the cursor off the document start so the namespace declaration lands inside the
		// fragment rather than before it.
		c.toNextToken();
		
		String nameSpc = "cm";
		// The URI comes from the lazily initialized namespace map; the builder's output can only
		// use the cm prefix because it is declared here first.
		c.insertNamespace(nameSpc, (String) getNameSpaces().get(nameSpc));
		
		RecordAXmlBuilder rb = new RecordAXmlBuilder(intestazione, getRecordA_properties());
		rb.fill(m);
		
		String xmlText = intestazione.xmlText();
		// The object has no document element, so its text is wrapped in xml-fragment; replaceAll
		// renames both the start and end tag, so the parsed document's root is cm:Intestazione.
		xmlText = xmlText.replaceAll("xml-fragment", "cm:Intestazione");
		logger.debug(intestazione.xmlText());
		return XpathReaderFactory.getXMLReader(xmlText, model.getSchemaComponents().getNamespaceContext()).getDocument();
	}
	
	protected String getCharacterEncoding() {
		return "UTF-8";
	}
	
	@Override
	public String getTipoFornitura() {
		return model.getTipoFornitura();
	}
	
	@Override
	public org.w3c.dom.Document geFornituraDocumentFromMaps(Map<String, String> intestazione, List<Map<String, String>> dichiarazioni) throws Exception {
		return geFornituraDocumentFromMaps(intestazione, dichiarazioni, false);
	}
	
	
	@Override
	public org.w3c.dom.Document geFornituraDocumentFromMaps(Map<String, String> intestazione, List<Map<String, String>> dichiarazioni, boolean soloDocumento) throws Exception {

		// getMessaggio may read the supplier fiscal code from dichiarazioni.get(0), so in that
		// case the list must be non-empty.
		MessaggioDocument.Messaggio messaggio = getMessaggio(intestazione, dichiarazioni);
		XmlObject fornitura = model.getFornitura();

		XmlCursor c = fornitura.newCursor(); 
		// Passing false leaves out the "tm" prefix on the fornitura; the envelope gets it in
		// getMessaggio.
		addNamespacesToCursor(c, false);
		
		if(intestazione == null) {
			throw new Exception("geFornituraDocumentFromMaps: mappa intestazione nulla");
		}
		
		GenericCreator creator = model.getCreatorXML();
		creator.composeRecordA(intestazione, messaggio.getIntestazione());
		// The same map is composed twice, once into the envelope header and once into the
		// fornitura header, which getIntestazioneFornitura creates if absent.
		creator.composeRecordA(intestazione, getIntestazioneFornitura(fornitura));
		
		// A null list throws NullPointerException here; null entries are only logged and skipped.
		for(Map<String, String> dichiarazione: dichiarazioni) {
			if(dichiarazione != null) {
				processDocumentoFornitura(dichiarazione, fornitura);
				// The encrypt flag is true only during a geMessaggioDocumentCryptFromMaps call.
				if (encrypt) {
					criptaDocumento(dichiarazione, fornitura);
				}
			} else {
				logger.debug("scarto la dichiarazione perch\u00e8 nulla");
			}
		}
		
		messaggio.getContenuto().setFornitura(fornitura);
		
		XmlOptions opt = getOptions();
		
		// Renames the fornitura element held by the envelope content to the model's node name in
		// the model's main namespace.
		updateNameSpaceFornitura(messaggio);
		
		ScoNamespaceContext nameSpaceContext = (ScoNamespaceContext) model.getSchemaComponents().getNamespaceContext();
		
		// True returns just the fornitura element serialized on its own; false returns the full
		// envelope.
		if(soloDocumento) {
			return XpathReaderFactory.getXMLReader(fornitura.xmlText(opt), nameSpaceContext).getDocument();
		} 
		return XpathReaderFactory.getXMLReader(messaggio.xmlText(opt), nameSpaceContext).getDocument();
	}
	
	/**
	 * Called for each non-null declaration right after processDocumentoFornitura, only while
	 * encrypt is true.
	 */
	protected abstract void criptaDocumento(Map<String, String> dichiarazione, XmlObject fornitura);

	@Override
	public org.w3c.dom.Document geMessaggioDocumentCryptFromMaps(Map<String, String> intestazione, List<Map<String, String>> documenti) throws Exception {
		// The flag is set only for this call, so later plain conversions are not encrypted.
		encrypt  = true;
		// The finally block resets the flag even when the conversion throws, so a failed crypt
		// call cannot leave the instance in crypt mode.
		try {
			return geFornituraDocumentFromMaps(intestazione, documenti);
		} finally {
			encrypt = false;
		}
	}

	/**
	 * model.getModelloNameSpace() is a prefix key into the prefix-to-URI map; the cursor is
	 * disposed once the rename is done.
	 */
	private void updateNameSpaceFornitura(MessaggioDocument.Messaggio messaggio) {
		XmlCursor xc = messaggio.getContenuto().getFornitura().newCursor();
		String mainNameSpace = (String) getNameSpaces().get(model.getModelloNameSpace());
		xc.setName(new QName(mainNameSpace, model.getNodeNameFornitura()));	
		xc.dispose();
	}

	/**
	 * Restituisce (creandolo se manca) il nodo di intestazione della Fornitura.
	 * Il nome della classe dell'oggetto deve iniziare con il nome del nodo Fornitura.
	 * @throws Exception 
	 * 
	 * */
	public XmlObject getIntestazioneFornitura(XmlObject fornitura) throws Exception {
		// The check is on the simple class name prefix, so an object of any other type throws
		// ClassCastException before any node is created.
		Class c = fornitura.getClass();
		String name = c.getSimpleName();
		if(!name.startsWith(model.getNodeNameFornitura())) {
			throw new ClassCastException("the object "+name+" is not a 'Fornitura'");
		}
		return getXmlObjectOrMakeNew(fornitura, model.getNodeNameIntestazione());
	}
	
	/**
	 * Restituisce (creandolo se manca) il nodo Dichiarazione della Fornitura.
	 * @throws Exception 
	 * 
	 * */
	public XmlObject getDichiarazione(XmlObject fornitura) throws Exception {
		// Creation follows getXmlObjectOrMakeNew, so a repeated Dichiarazione element with no
		// single getter makes the reflective lookup throw.
		XmlObject dichiarazione = getXmlObjectOrMakeNew(fornitura, model.getNodeNameDichiarazione());	
		return dichiarazione;
	}
	
	
	/**
	 * Restituisce (creandolo se manca) il nodo Frontespizio della dichiarazione.
	 * @throws Exception 
	 * 
	 * */
	public XmlObject getFrontespizio(XmlObject dichiarazione) throws Exception {
		return getXmlObjectOrMakeNew(dichiarazione, model.getNodeNameFrontespizio());
	}
	
	/**
	 * restituisce l'oggetto del pattern get(element)():<br>
	 * es:<br>
	 * object.getRichiedente()<br>
	 * se l'oggetto non esiste ne crea uno nuovo; null se l'oggetto non e' un XmlObject.
	 * @throws Exception 
	 */
	public XmlObject getXmlObjectOrMakeNew(XmlObject parent, String objectName) throws Exception {
		// Calls get<Name>() by reflection, e.g. "Richiedente" gives getRichiedente; a missing
		// getter throws NoSuchMethodException to the caller. When it returns null, addNew<Name>()
		// is tried first, and any exception from it falls back to set<Name>(new instance).
		Class c = parent.getClass();
		String camelCaseName = getCamelCaseName(objectName);
		String methodName = new StringBuilder("get").append(camelCaseName).toString();
		Method method = c.getMethod(methodName);	
		Object elemento =  method.invoke(parent);
		
		//Creo l'oggetto mancante:
		if( elemento == null) {
			try {
				elemento = newXmlObject(parent, objectName);
			} catch (Exception e) {
				//non e' un array provo a istanziare l'oggetto
				elemento = setXmlObject(parent, objectName);
			}
		}
		// Anything that is not an XmlObject, including a null from the fallback, ends as a null
		// return.
		if(elemento instanceof XmlObject) {
			return (XmlObject) elemento;
		}
		return null;
	}

	/**
	 * The setter's parameter type is taken from the getter's return type, and that same type is
	 * instantiated with its no-arg constructor.
	 */
	protected XmlObject setXmlObject(XmlObject parent, String objectName) throws Exception {
		Class c = parent.getClass();
		String camelCaseName = getCamelCaseName(objectName);
		String methodName = new StringBuilder("get").append(camelCaseName).toString();
		Method method = c.getMethod(methodName);
		Class<?> type = method.getReturnType();
		
		methodName = new StringBuilder("set").append(camelCaseName).toString();
		method = c.getMethod(methodName, type );
		
		Object nuovo = type.newInstance();
		// Method.invoke returns null for a void setter, so in that case this method returns null.
		XmlObject elemento = (XmlObject) method.invoke(parent, nuovo);
		return elemento;
	}
	
	protected XmlObject newXmlObject(XmlObject parent, String objectName) throws Exception {
		Class c = parent.getClass();
		String camelCaseName = getCamelCaseName(objectName);
		String methodName = new StringBuilder("addNew").append(camelCaseName).toString();
		Method method = c.getMethod(methodName);	
		XmlObject elemento = (XmlObject) method.invoke(parent);
		return elemento;
	}
	
	/**
	 * A new ReflectionUtils is created on every call; every reflective accessor name in this class
	 * goes through this conversion.
	 */
	protected String getCamelCaseName(String objectName) {
		ReflectionUtils reflectionUtils = new ReflectionUtils();
		return reflectionUtils.getCamelCaseName(objectName);
	}
	
	protected XmlOptions getOptions() {
		// setSaveOuter includes the object's own element in the text, and the namespace options
		// put declarations first and as high as possible; encoding comes from the overridable
		// getCharacterEncoding.
		XmlOptions opt = new XmlOptions(); 
		opt.setSaveAggressiveNamespaces();
		opt.setSavePrettyPrint();
		opt.setSaveOuter();
		opt.setCharacterEncoding(getCharacterEncoding());
		opt.setSaveNamespacesFirst();
		return opt;
	}
	/**
	 * caricamento dei valori automatici/di default
	 * @param intestazioneFornitura
	 */
	public abstract void _fillDefaultValues(XmlObject intestazioneFornitura);	

	
	/**
	 * Creates the envelope with its header, content and an empty fornitura, declaring every
	 * namespace including "tm" on the Messaggio element.
	 */
	protected MessaggioDocument.Messaggio getMessaggio(Map<String, String> intestazione, List<Map<String, String>> dichiarazioni) {
		MessaggioDocument md = MessaggioDocument.Factory.newInstance();
		MessaggioDocument.Messaggio messaggio = md.addNewMessaggio();
		XmlCursor c = messaggio.newCursor(); 
		
		//necessario
		addNamespacesToCursor(c, true);

		messaggio.addNewIntestazione();
		messaggio.addNewContenuto();
		// The model returns a field code, not the value: a code starting with "A" is read from the
		// header map, any other code from the first declaration. A null code throws
		// NullPointerException at startsWith.
		String codiceCampoCfFornitore = model.getCodiceFiscaleFornitore();
		String codiceFiscale = "";
		if(codiceCampoCfFornitore.startsWith("A")) {
			codiceFiscale = intestazione.get(codiceCampoCfFornitore);
		}else {
			//assumendo che ogni dichiarazione ha lo stesso cf del dichiarante
			codiceFiscale = dichiarazioni.get(0).get(codiceCampoCfFornitore);
		}
		messaggio.getIntestazione().setCodiceFiscaleFornitore(codiceFiscale);
		messaggio.getContenuto().setCodiceFornitura(model.getTipoFornitura());
		messaggio.getContenuto().addNewFornitura();
		return messaggio;
	}

	/**
	 * Initializes the model's map when it is null or empty, then returns whatever the model holds
	 * afterwards.
	 */
	public HashMap<String, String> getNameSpaces() {
		HashMap<String, String> nameSpaces = model.getNameSpaces();
		if(nameSpaces == null || nameSpaces.size() == 0) {
			model.setNameSpaces(model.initNameSpaces());
		}
		return model.getNameSpaces();
	}

	/**
	 * Advances the cursor one token so declarations go inside the element, then inserts every
	 * prefix; "tm" is inserted only when the flag is true. Insertion order follows the HashMap's
	 * iteration order.
	 */
	protected void addNamespacesToCursor(XmlCursor c, boolean addNamespaceTelematico) {
		c.toNextToken();
		Iterator<String> it1 = getNameSpaces().keySet().iterator();
		while(it1.hasNext()) {
			String key = it1.next();
			String value = getNameSpaces().get(key);
			boolean toAdd = true;
			if(key.equals("tm")) {
				if(!addNamespaceTelematico) {
					toAdd = false;
				}
				else if(addNamespaceTelematico && key.equals("tm")) {
					toAdd = true;
				}
			} 
			if(toAdd) {
				c.insertNamespace(key, value);
			}
		}
	}
	
	/**
	 * riempie la dichiarazione all'interno del nodo Fornitura
	 * @param dichiarazione
	 * @param fornitura
	 */
	public abstract void processDocumentoFornitura(Map<String, String> dichiarazione, XmlObject fornitura) throws Exception;
	
	
	
	/**
	 * L'indice è il n-mo elemento (non attributo) esimo del root
	 * */
	protected String getSubElementName(XmlObject root, int index, XmlObject elementToRemove) {
		 
		List<String> nodeNames = getElementNodeNames(root);
		try {
		XmlObject[] list = root.selectChildren(XmlObject.type.qnameSetForWildcardElements()); 
		// A mismatch between the two counts is only logged; a later nodeNames.get beyond its size
		// throws and is caught below, giving null.
		if(list.length > nodeNames.size() ){
			logger.debug("Dimensione dei figli diversa dal numero di nodi: "+list.length+" - "+nodeNames.size());
		}
		
		for (int i = 0; i < list.length; i++) {
			if(i == index) { 
					XmlObject element = list[i];
					if(element.getClass().equals(elementToRemove.getClass())) {
						String name = nodeNames.get(i);
						return name;
					}else {
						logger.error(element.getClass()+" - "+elementToRemove.getClass());
				}	
			}
		}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Se non esistono sotto-nodi attenzione a non usarli.
	 * */
	private List<String> getElementNodeNames(XmlObject root) {
		List<String> list = new ArrayList<>();
		try {
			if (root == null) {
				return list;
			}
			
			UtilsXPath utilsXPath = new UtilsXPath();
			
			logger.debug("Processing child for: "+root.getDomNode().getNodeName());
			

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            try {
            	// The parser then rejects any DOCTYPE; a factory that lacks this feature only logs
            	// it, and parsing goes on without it.
            	dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
            	logger.debug("disallow-doctype-decl non supportato: "+e.getMessage());
            }
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document document = db.parse(new InputSource(new StringReader(root.toString())));
            // The document's children can include comments or processing instructions besides the
            // single root element; only element nodes are walked.
            NodeList rootNodes = document.getChildNodes();

            for (int r = 0; r < rootNodes.getLength(); r++) {

            	Node childNode = rootNodes.item(r);
            	if(childNode.getNodeType() == Node.ELEMENT_NODE) {
            		
            		// The xml-fragment wrapper that appears for objects without a document element
            		// is never recorded as a name itself.
            		boolean isXmlFragment = childNode.getNodeName().equals("xml-fragment");
            		
            		NodeList nodeList = childNode.getChildNodes();
            		int elementIndex = 0;
            		for (int i = 0; i < nodeList.getLength(); ++i) {
            			if(nodeList.item(i).getNodeType() == Node.ELEMENT_NODE) {  

            				Element el = (Element) nodeList.item(i);

            				String nodeName = el.getNodeName();
            				nodeName = utilsXPath.removePrefix(nodeName);
            				logger.debug("index = "+elementIndex+" node= "+nodeName);
            				list.add(nodeName);
            				elementIndex++;
            			}
            		}
            		// This counts every child node, text included, so an element holding only text
            		// is not added; only a completely empty non-fragment element adds its own
            		// name.
            		if(nodeList.getLength() == 0) {
            			
            			//Nodo unico. Es. PAAssolFirmatario
	            		if(!isXmlFragment) {
	            			String nodeName = childNode.getNodeName();
	            			nodeName = utilsXPath.removePrefix(nodeName);
	            			list.add(nodeName);
	            		}
            		}
            	}

            }
            return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	@Deprecated
	protected String getSubElementNameOLD(XmlObject ripartizioneBase, int index) {
		XmlObject[] list = ripartizioneBase.selectChildren(XmlObject.type.qnameSetForWildcardElements());
		for (int i = 0; i < list.length; i++) {
			if(i == index) { 
				XmlObject element = list[i];
				return getElementName(element);
			}
		}
		return null;
	}
	
	/**
	 * Removes every "TypeImpl", then every "Impl" if the name still ends with it, e.g.
	 * RipartizioneTypeImpl gives Ripartizione and QuadroImpl gives Quadro.
	 */
	private String getElementName(XmlObject element) {
		String className = element.getClass().getSimpleName();
		String name = className.replace("TypeImpl", "");
		if(name.endsWith("Impl")) {
			name = name.replace("Impl", "");
		}
		return name;
	}

	/**
	 * Appends every child position to the caller's resTotali and returns the positions of children
	 * that are nil or empty.
	 */
	private Vector<Integer> _processElement(XmlObject ripartizioneBase, Vector<Integer> resTotali) {
		Vector<Integer> res = new Vector<Integer>();
		XmlObject[] list = ripartizioneBase.selectChildren(XmlObject.type.qnameSetForWildcardElements());
		for (int i = 0; i < list.length; i++) {
			resTotali.add(i);
			XmlObject element = list[i];
			if(element.isNil() || isEmpty(element)) {
				res.add(i);
			}
		}
		return res;
	}
	

	/**
	 * 
	 * @param parent - 
	 * @param elementName - nome dell'elemento da lavorare. Es. Ripartizione
	 */
	private XmlObject[] getXmlObjects(XmlObject parent, String elementName) throws Exception {
		try {
			Method getElemento = parent.getClass().getMethod(new StringBuilder("get").append(getCamelCaseName(elementName)).toString());
			XmlObject elementoObject = (XmlObject) getElemento.invoke(parent);
			return new XmlObject[]{elementoObject};
		}catch (Exception e) {
			XmlObject[] elementoObject = getElementArray(parent, elementName);
			return elementoObject;
		}
	}

	/**
	 * verifica che l'oggetto non ha elementi
	 * @param xmlObject
	 * @return
	 */
	private boolean isEmpty(XmlObject xmlObject) {
		try {
			XmlObject[] list = xmlObject.selectChildren(XmlObject.type.qnameSetForWildcardElements());
			for (int i = 0; i < list.length; i++) {
				String value = list[i].newCursor().getTextValue();
				if(value != null && !value.trim().equals("")) {
					return false;
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		String value = xmlObject.newCursor().getTextValue();
		boolean valueEmpty = (value == null || value.trim().equals(""));
		boolean empty = valueEmpty && xmlObject.selectChildren(XmlObject.type.qnameSetForWildcardElements()).length == 0 ;
		return empty;				
	}

	/**
	 * Rimuove ricorsivamente i sotto-elementi vuoti e, se anch'esso risulta vuoto,
	 * l'elemento stesso tramite il relativo unset.
	 * */
	protected void _removeEmptyRepeatableElement(XmlObject parent) {
		
		if(parent != null) {
			
			processEmptySubElementsToRemove(parent);
			
			if(isEmpty(parent)) {
			    try {
					unsetElement(parent, getElementName(parent));
					
			    } catch (Exception e) {
					e.printStackTrace();
				}
			}		
		}
	}
	
	/**
	 * @throws Exception 
	 * */
	public void _removeEmptyRepeatableSections(XmlObject dich) throws Exception {
		// Entry point for a whole declaration; every failure inside is caught below, so nothing is
		// actually thrown from here.
		_removeEmptyRepeatableElement(dich);
	}
	
	
	/**
	 * Depth-first: each child is pruned before it is tested, so emptiness propagates upward. Empty
	 * positions are removed from highest to lowest, through remove<Name>(int) for repeated names
	 * and unset<Name>() otherwise. A failure is logged and the loop moves to the next position.
	 */
	private void processEmptySubElementsToRemove(XmlObject parent) {
		
		Map<Integer, XmlObject> toRemove = new LinkedHashMap<>();
		
		XmlObject[] list = parent.selectChildren(XmlObject.type.qnameSetForWildcardElements()); 
		// Compared with each repeated name's array size to tell whether every child has that one
		// name.
		int listOriginalSize = list.length;
		for (int i = 0; i < list.length; i++) {
			XmlObject element = list[i];
			processEmptySubElementsToRemove(element);
			
			if(isEmpty(element)) {
				toRemove.put(i, element);
			}
			
		}
		
		if (toRemove.size() > 0) {
			String subName = "";
			
			// Caches each name's array size the first time it is read, before any removal by that
			// name changes it.
			HashMap<String, Integer> elementsSize = new HashMap<String, Integer>();
			
			// Keys come out in ascending order, because the LinkedHashMap keeps insertion order
			// and positions were inserted from 0 upward.
			Integer[] indexes = toRemove.keySet().toArray(new Integer[toRemove.size()]);
			
			// dall'ultimo al primo, cosi' le rimozioni non spostano gli indici ancora da trattare
			for(int i = toRemove.size()-1; i != -1; i--) {
				int removeIndex = indexes[i];
				try {
					XmlObject element = toRemove.get(removeIndex);
					// Because removal goes from the highest position down, the positions below
					// removeIndex are unchanged when the parent is parsed again here.
					subName = getSubElementName(parent, removeIndex, element);
					
					if(hasArray(parent, subName)) {
						int indexCalibrato = removeIndex;
						Integer arraySize = elementsSize.get(subName);
						if(arraySize == null) {
							arraySize = getElementArray(parent, subName).length;
							elementsSize.put(subName, arraySize);
						}
						// Child positions count every wildcard child of parent, but
						// remove<Name>(int) counts only the children of that repeated name: the
						// array index is the number of children with that name before removeIndex.
						if(arraySize.intValue() != listOriginalSize) {
							// Example: children X, B, B, Y, B with removeIndex 4 and name B give
							// arraySize 3, which is not 5, so the B's before position 4, at
							// positions 1 and 2, make the array index 2. When the sizes are equal
							// every child is B, so the position is already the array index.
							indexCalibrato = getArrayIndex(parent, subName, removeIndex);
						}
						removeElement(parent, subName, indexCalibrato);
					}else {
						// A null name makes hasArray false, and unsetElement then does nothing.
						unsetElement(parent, subName);
					}
				} catch (Exception e) {
					//not mandatory
					logger.error("Errore nella rimozione dell'elemento vuoto: "+subName+" "+removeIndex+" - "+e.getMessage());
				}
			}
		}
	}
	
	
	@Deprecated
	private ArrayList<Integer> processEmptySubElementsToRemoveOLD(XmlObject parent) {
		
		ArrayList<Integer> toRemove = new ArrayList<>();
		
		XmlObject[] list = parent.selectChildren(XmlObject.type.qnameSetForWildcardElements()); 
		int listOriginalSize = list.length;
		for (int i = 0; i < list.length; i++) {
			XmlObject element = list[i];
			processEmptySubElementsToRemove(element);
			
			if(isEmpty(element)) {
				toRemove.add(i);
			}
			
		}
		
		if (toRemove.size() > 0) {
			String subName = "";
			
			HashMap<String, Integer> elementsSize = new HashMap<>();
			
			for(int i = toRemove.size()-1; i != -1; i--) {
				int removeIndex = toRemove.get(i);
				subName = getSubElementNameOLD(parent, removeIndex);
				
				try {
					if(hasArray(parent, subName)) {
						int indexCalibrato = removeIndex;
						Integer arraySize = elementsSize.get(subName);
						if(arraySize == null) {
							arraySize = getElementArray(parent, subName).length;
							elementsSize.put(subName, arraySize);
						}
						if(arraySize.intValue() != listOriginalSize) {
							int diff = listOriginalSize - arraySize.intValue();
							indexCalibrato = removeIndex - diff;
						}
						removeElement(parent, subName, indexCalibrato);
					}else {
						unsetElement(parent, subName);
					}
				} catch (Exception e) {
					//not mandatory
					logger.error("Errore nella rimozione dello vuoto: "+subName+" "+removeIndex+" - "+e.getMessage());
				}
			}
		}
		return toRemove;
	}
	
	
	/**
	 * Counts the parsed names equal to subName at positions before index, bounded by the list's
	 * size; e.g. names X, B, B, Y with index 3 and subName B give 2.
	 */
	private int getArrayIndex(XmlObject parent, String subName, int index) {
		List<String> nodeNames = getElementNodeNames(parent);
		int arrayIndex = 0;
		for (int i = 0; i < index && i < nodeNames.size(); i++) {
			if (subName.equals(nodeNames.get(i))) {
				arrayIndex++;
			}
		}
		return arrayIndex;
	}
	
	/**
	 * True only when get<Name>Array() exists and runs without throwing; null arguments give false
	 * without any reflection.
	 */
	private boolean hasArray(XmlObject parent, String subName) {
		if(parent == null ||subName == null) {
			return false;
	    }
		try {
			getElementArray(parent, subName);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	/**
	 * A null name is a no-op; a missing unset<Name>() method throws NoSuchMethodException to the
	 * caller.
	 */
	private void unsetElement(XmlObject parent, String elementName) throws Exception {
		if(elementName == null) {
			return;
		}
		Method removeElement = parent.getClass().getMethod(new StringBuilder("unset").append(getCamelCaseName(elementName)).toString());
		removeElement.invoke(parent);
	}
	
	/**
	 * Looks the method up with an int parameter, so remove<Name>(int) is the only overload it can
	 * reach.
	 */
	private void removeElement(XmlObject parent, String elementName, int removeIndex) throws Exception {
		Method removeElement = parent.getClass().getMethod(new StringBuilder("remove").append(getCamelCaseName(elementName)).toString(), int.class);
		removeElement.invoke(parent, removeIndex);
	}
	
	
	private XmlObject[] getElementArray(XmlObject parent, String subName) throws Exception {
		// invoca get<Nome>Array(); lancia eccezione se l'elemento non e' ripetibile
		Method get = parent.getClass().getMethod(new StringBuilder("get").append(getCamelCaseName(subName)).append("Array").toString());
		return (XmlObject[]) get.invoke(parent);
	}
	
	/*
	 * Crea i nodi dei percorsi definiti nelle properties per i valori presenti nella dichiarazione
	 * */
	protected void creaNodiVuoti(Map<String, String> dichiarazione, XmlObject xmlObject, String propertiesName) {
		Properties properties = model.getProperties(propertiesName);
		
		Iterator<Object> mappings = properties.keySet().iterator();
		
		while(mappings.hasNext()) {
			String xmlPath = (String) mappings.next();
			String mapPath = (String) properties.get(xmlPath);
			String[] xmlPathToCreate = xmlPath.split("/");
			String rootName = xmlObject.getDomNode().getNodeName();
			XmlObject parent = xmlObject;
			try {
				boolean controllaNodi = false;
				if(!rootName.equals(propertiesName)) {
					controllaNodi = true;
				}
				if(dichiarazione.get(mapPath) != null) {
					boolean nodoPadreOK = false;
					for (int i = 0; i < xmlPathToCreate.length; i++) {
						String newPath = getNormalizeNodeName(xmlPathToCreate[i]);
						if(controllaNodi) {
							if(i == 0 && newPath.equals(rootName)) {
								nodoPadreOK = true;
								continue;
							} 
							if(!nodoPadreOK) {
								break;
							}
						}
						XmlObject object = getXmlObjectOrMakeNew(parent, newPath);
						
						if(object == null) {
							logger.debug("skipping value:"+parent.getDomNode().getNodeName()+"/"+newPath+"("+mapPath+")");
						}else {
							logger.debug("CREATING NODE:"+parent.getDomNode().getNodeName()+"/"+newPath+"("+mapPath+")");
						}
						
						// A null object becomes the next parent, so the following segment throws
						// NullPointerException, which is caught and logged with the path instead
						// of a node name.
						parent = object;
					}
				}
			} catch(Exception e) {
				logger.error("ERROR: "+(parent != null ? parent.getDomNode().getNodeName() : xmlPath)+" "+e.getMessage()); 
			}
		}
	}
	
	
	/**
	 * Rimuove il nomespace dato il nodo
	 *
	 */
	private String getNormalizeNodeName(String newPath) {
		Set<String> names = model.getNameSpaces().keySet();
		Iterator<String> iterator = names.iterator();
		while(iterator.hasNext()) {
			String ns = iterator.next();
			newPath = newPath.replace(ns+":", "");
		}
		return newPath;
	}
	
}
