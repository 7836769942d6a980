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

public abstract class AbstractConverterXML implements GenericConverterXML {

	protected static ILogger 			logger = Logger.getInstance( ConverterLogger.class );

	public String ABSOLUTE_PATH = new StringBuilder("C:").append(File.separator).append("UnicoOnLine").append(File.separator).toString(); 

	protected AbstractConverterModel 	model;
	private boolean encrypt = false;
	
	public AbstractConverterXML( AbstractConverterModel model ) {
		this.model = model;
	}
	

	public LinkedProperties getProperties(String key) {

		return model.getPropertiesQuadro().get(key);
	}


	public LinkedProperties getRecordA_properties() {
		return model.getPropertiesQuadro().get("RecordA");
	}

	public LinkedProperties getRecordB_properties() {
		return model.getPropertiesQuadro().get("Frontespizio");
	}

	/*
	 * Generazione del documento dell'intestazione (Record A)
	 */
	public Document getRecordADocumentFromMap(Map<String,String> m) throws Exception
	{
		if(m == null)
			throw new Exception("getRecordADocumentFromMap: mappa nulla");

		XmlObject intestazione = IntestazioneType.Factory.newInstance();
		XmlCursor c = intestazione.newCursor();
		c.toNextToken();

		// The cm prefix must be present in the namespace map, or a null URI is inserted.
		String nameSpc = "cm";
		c.insertNamespace(nameSpc, getNameSpaces().get(nameSpc));
		
		RecordAXmlBuilder rb = new RecordAXmlBuilder(intestazione,getRecordA_properties()); 
		rb.fill(m);

		String xmlText = intestazione.xmlText();
		// The bare XmlBeans fragment is saved as xml-fragment; renaming it gives the root the cm
		// prefix declared on the cursor above.
		xmlText = xmlText.replaceAll("xml-fragment", "cm:Intestazione");
		logger.debug(intestazione.xmlText());
		return XpathReaderFactory.getXMLReader(xmlText, model.getSchemaComponents().getNamespaceContext() ).getDocument();
	}


	protected String getCharacterEncoding() {
		return "UTF-8";
	}


	/*
	 * il metodo restituisce il tipo di Fornitura dichiarativa
	 * in base al Modello di invio Specificato
	 */
	public String getTipoFornitura() {
		
		return model.getTipoFornitura();
	}


	@Override
	public Document geFornituraDocumentFromMaps( Map<String,String> intestazione, List<Map<String,String>> dichiarazioni ) throws Exception {

		// The Messaggio is built before the null check on intestazione, so getMessaggio can
		// already fail on a null map when the fiscal code field starts with "A".
		MessaggioDocument.Messaggio messaggio = getMessaggio( intestazione, dichiarazioni );
		XmlObject fornitura = model.getFornitura();
		XmlCursor c = fornitura.newCursor();
		addNamespacesToCursor( c, false );
		
		if( intestazione == null )
			throw new Exception("geFornituraDocumentFromMaps: mappa intestazione nulla");

		// GENERATORE RECORD A
		GenericCreator recordABuilder = model.getCreatorXML();
		// The same header map fills both the message header and the header inside the Fornitura.
		recordABuilder.composeRecordA(intestazione, messaggio.getIntestazione());
		recordABuilder.composeRecordA(intestazione, getIntestazioneFornitura(fornitura));
		
		for (Map<String, String> dichiarazione : dichiarazioni) {

			// Null declarations are skipped and logged; the others are processed in list order.
			if( dichiarazione != null ) {
				//processa il documento per inserire i singoli nodi nella struttura xml
				processDocumentoFornitura(dichiarazione, fornitura);

				if(encrypt)
					criptaDocumento(dichiarazione, fornitura);
					
			} else
				logger.debug("scarto la dichiarazione perchè nulla");
		}

		messaggio.getContenuto().setFornitura(fornitura);
		
		XmlOptions opt = getOptions();

		// Renaming runs after the Fornitura is attached to the message, so the element gets the
		// model namespace and node name in the saved output.
		updateNameSpaceFornitura(messaggio);

		ScoNamespaceContext nameSpaceContext = (ScoNamespaceContext) model.getSchemaComponents().getNamespaceContext();
		return XpathReaderFactory.getXMLReader( messaggio.xmlText( opt ), nameSpaceContext ).getDocument();
	}
	

	/**
	 * Cripta il documento dichiarato all'interno della fornitura
	 */
	protected abstract void criptaDocumento(Map<String, String> dichiarazione, XmlObject fornitura);
	
	/**
	 * Generazione del messaggio criptando i documenti dichiarati
	 */
	public Document geMessaggioDocumentCryptFromMaps( Map<String,String> intestazione, List<Map<String,String>> documenti ) throws Exception {

		// The flag is set only for this call, so criptaDocumento runs for each declaration here
		// and later plain calls are not encrypted.
		encrypt = true;
		try {
			return geFornituraDocumentFromMaps(intestazione, documenti);
		} finally {
			encrypt = false;
		}
	}

	

	/*
	 * Aggiorna i namespace di Fornitura
	 */
	private void updateNameSpaceFornitura(MessaggioDocument.Messaggio messaggio) {

		// Update Namespace
		XmlCursor xc = messaggio.getContenuto().getFornitura().newCursor();
		String mainNameSpace = getNameSpaces().get(model.getModelloNameSpace());
		xc.setName(new QName(mainNameSpace, model.getNodeNameFornitura() ));
		xc.dispose();
	}


	/*
	 * Restituisce l'intestazione della fornitura in questione
	 */
	public XmlObject getIntestazioneFornitura(XmlObject fornitura) throws Exception {

		Class c = fornitura.getClass();
		String name = c.getSimpleName();
		
		// The runtime class name must start with the Fornitura node name; any other object is
		// rejected before reflection is used.
		if( ! name.startsWith(model.getNodeNameFornitura()) )
			throw new ClassCastException(new StringBuilder("the object ").append(name).append(" is not a 'Fornitura'").toString());
		
		return getXmlObjectOrMakeNew(fornitura, model.getNodeNameIntestazione());
	}
	


	/*
	 * Restituisce  la dichiarazione della fornitura
	 */
	public XmlObject getDichiarazione(XmlObject fornitura) throws Exception {

		return getXmlObjectOrMakeNew(fornitura, model.getNodeNameDichiarazione());
	}
	
	

	/*
	 * Restituisce  il frontespizio della dichiarazione
	 */
	public XmlObject getFrontespizio(XmlObject dichiarazione) throws Exception {

		return getXmlObjectOrMakeNew(dichiarazione, model.getNodeNameFrontespizio());
	}
	
	

	/*
	 * restituisce l'oggetto xml utilizzando i metodi di get e di addNew
	 */
	public XmlObject getXmlObjectOrMakeNew(XmlObject parent, String objectName) throws Exception {

		Class c = parent.getClass();
		
		String camelCaseName = getCamelCaseName(objectName);
		String methodName = new StringBuilder("get").append(camelCaseName).toString();
		Method method = c.getMethod(methodName);
		Object elemento = method.invoke(parent);

		// When the getter returns null the element is created with addNew; if that method does not
		// exist, it falls back to instantiating the getter's return type and passing it to set.
		if( elemento == null ) {
			
			try {
				
				elemento = newXmlObject(parent, objectName);
			} catch (Exception e) {

				elemento = setXmlObject(parent, objectName);
			}
		}
		
		// Returns null when the getter's value is not an XmlObject.
		if( elemento instanceof XmlObject )
			return (XmlObject) elemento;
		
		return null;
	}
	


	/*
	 * setta l'oggetto xml utilizzando i metodi di get e di set
	 */
	protected XmlObject setXmlObject(XmlObject parent, String objectName) throws Exception {

		Class c = parent.getClass();
		
		String camelCaseName = getCamelCaseName(objectName);
		String methodName = new StringBuilder("get").append(camelCaseName).toString();
		Method method = c.getMethod(methodName);
		Class<?> type = method.getReturnType();
	
		methodName = new StringBuilder("set").append(camelCaseName).toString();
		method = c.getMethod(methodName, type);
		
		// Needs a public no-argument constructor on the getter's return type; otherwise
		// newInstance throws and the exception goes to the caller.
		Object nuovo = type.newInstance();
		return (XmlObject) method.invoke(parent, nuovo);
	}
	

	/*
	 * crea l'oggetto xml utilizzando il metodo addNew
	 */
	protected XmlObject newXmlObject(XmlObject parent, String objectName) throws Exception {

		Class c = parent.getClass();
		
		String camelCaseName = getCamelCaseName(objectName);
		String methodName = new StringBuilder("addNew").append(camelCaseName).toString();
		Method method = c.getMethod(methodName);
		return (XmlObject) method.invoke(parent);
	}
	

	protected String getCamelCaseName(String objectName) {
		return ReflectionUtils.getCamelCaseName(objectName);
	}


	/*
	 * restituisce le options di default
	 */
	protected XmlOptions getOptions() {

		XmlOptions opt = new XmlOptions();
		opt.setSaveAggressiveNamespaces();
		opt.setSavePrettyPrint();
		// SaveOuter keeps the outer element of the message in the saved text, so the parsed
		// document has Messaggio as its root.
		opt.setSaveOuter();
		opt.setCharacterEncoding( getCharacterEncoding() );
		opt.setSaveNamespacesFirst();
		return opt;
	}


	/**
	 * Riempire i valori fissi
	 */
	public abstract void _fillDefaultValues(XmlObject xmlObject);


	/**
	 * Il messaggio contiene l'intestazione del contribuente e la fornitura vera e propria
	 * E' utile estrarre il codiceCampoCfFornitore
	 * @param intestazione
	 * @param dichiarazioni
	 * @return 
	 */
	protected MessaggioDocument.Messaggio getMessaggio(Map<String,String> intestazione, List<Map<String,String>> dichiarazioni ) {

		MessaggioDocument md = MessaggioDocument.Factory.newInstance();
		MessaggioDocument.Messaggio messaggio = md.addNewMessaggio();
		XmlCursor c = messaggio.newCursor();
		addNamespacesToCursor( c, true );
		
		messaggio.addNewIntestazione();
		messaggio.addNewContenuto();
		String codiceCampoCfFornitore = model.getCodiceFiscaleFornitore();

		String codiceFiscale = "";

		//cerca nell'intestazione
		if(codiceCampoCfFornitore.startsWith("A")) {
			codiceFiscale = intestazione.get(codiceCampoCfFornitore);
		} else {
			codiceFiscale = dichiarazioni.get(0).get(codiceCampoCfFornitore);
		}
		
		messaggio.getIntestazione().setCodiceFiscaleFornitore(codiceFiscale);
		messaggio.getContenuto().setCodiceFornitura(model.getTipoFornitura());
		messaggio.getContenuto().addNewFornitura();

		return messaggio;
	}


	/**
	 * The namespace map is built lazily in the model the first time it is missing or empty.
	 */
	public HashMap<String,String> getNameSpaces() {
		
		HashMap<String, String> nameSpaces = model.getNameSpaces();
		if( nameSpaces == null || nameSpaces.size() == 0 )
			model.setNameSpaces( model.initNameSpaces() );
		return model.getNameSpaces();
	}


	/**
	 * @param c
	 * @param addNamespaceTelematico indica se porre o no tm nel messaggio e intestazione (no in fornitura)
	 */
	protected void addNamespacesToCursor(XmlCursor c, boolean addNamespaceTelematico) {

		c.toNextToken();
		Iterator<String> it = getNameSpaces().keySet().iterator();

		while (it.hasNext()) {
			String key = it.next();
			String value = getNameSpaces().get(key);
			//mettilo solo se addNamespace è tm e addNamespaceTelematico è true, oppure è diverso da tm
			boolean toAdd = (!key.equals("tm")) || (addNamespaceTelematico && key.equals("tm"));
			if (toAdd)
				c.insertNamespace(key, value);
		}
	}

	
	/**
	 * Il metodo, fornisce all'xmlObject fornitura, il contenuto del documento dichiarato
	 * @param dichiarazione
	 * @param fornitura 
	 */
	public abstract void processDocumentoFornitura(Map<String, String> dichiarazione, XmlObject fornitura) throws Exception;


	/*
	 * Il metodo con esattezza ricava il nome dell'elemento dal file di propertis
	 * il nome dell'elemento lo si ricava tra tutti i nodi restituiti e controllando
	 * che il xmlobject corrente sia proprio quello 
	 */
	protected String getSubElementName(XmlObject root, int index, XmlObject elementToRemove) {

		List<String> nodeNames = getElementNodeNames(root);
		
		try {

			XmlObject[] list = root.selectChildren(XmlObject.type.qnameSetForWildcardElements());
			// More XmlBeans children than DOM names means the position lookup below can fail with
			// an index error, caught and printed, giving null.
			if( list.length > nodeNames.size())
				logger.debug(new StringBuilder("Dimensione dei figli diversa dal numero di nodi: ").append(list.length).append(" - ").append(nodeNames.size()).toString());
			for (int i = 0; i < list.length; i++) {
		
				if (i == index) {
					XmlObject element = list[i];
					//trovo l'elemento che stai cercando?
					if( element.getClass().equals(elementToRemove.getClass())) {
						return nodeNames.get(i);
					} else {
						logger.error(element.getClass() + " - " + elementToRemove.getClass() );
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		return null;
	}


	/*
	 * rimuovendo il primo nodo padre, e rimuovendo il namespace,
	 * recupero l'elenco dei nodi
	 */
	private List<String> getElementNodeNames(XmlObject root) {

		List<String> list = new ArrayList<String>();
		try {
			if(root == null)
				return list;

			logger.debug(new StringBuilder("Processing child for: ").append(root.getDomNode().getNodeName()).toString());
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document document = db.parse(new InputSource(new StringReader( root.toString() )));
			NodeList rootNodes = document.getChildNodes();
			//mi muovo sui sott nodi
			for(int r= 0; r <rootNodes.getLength(); r++) {
				Node childNode = rootNodes.item(r);
				if( childNode.getNodeType() == Node.ELEMENT_NODE ) {
					
					boolean isXmlFragment = childNode.getNodeName().equals("xml-fragment");
					
					NodeList nodeList = childNode.getChildNodes();
					int elementIndex = 0;
					for(int i=0;i<nodeList.getLength();i++) {
						
						if( nodeList.item(i).getNodeType() == Node.ELEMENT_NODE) {
							Element el = (Element) nodeList.item(i);
							String nodeName = el.getNodeName();
							nodeName = UtilsXPath.removePrefix(nodeName);
							logger.debug(new StringBuilder("index = ").append(elementIndex).append(" node= ").append(nodeName).toString());
							list.add(nodeName);
							elementIndex++;
						}
					}
					
					//se il nodo non ha figli, sarebbe l'elemento che stiamo controllando
					if(nodeList.getLength() == 0 && !isXmlFragment) {
						String nodeName = childNode.getNodeName();
						nodeName = UtilsXPath.removePrefix(nodeName);
						list.add(nodeName);
					}
				}
			}
			
			return list;
		
		} catch (Exception e) {
			// On any parse error the names gathered so far are returned, possibly an empty list.
			e.printStackTrace();
		}
		return list;
	}
	

	@Deprecated
	protected String getSubElementNameOLD(XmlObject ripartizioneBase, int index) {
		
		XmlObject[] list = ripartizioneBase.selectChildren(XmlObject.type.qnameSetForWildcardElements());
		for (int i = 0; i < list.length; i++) {
	
			if (i == index) {
				XmlObject element = list[i];
				return getElementName(element);
			}
		}
		
		return null;
	}


	private String getElementName(XmlObject element) {
		
		String className = element.getClass().getSimpleName();
		String name = className.replace("TypeImpl", "");
		if( name.endsWith("Impl") )
			name = name.replace("Impl", "");
		return name;
	}
	

	private Vector<Integer> _processElement(XmlObject ripartizioneBase, Vector<Integer> resTotali ) {

		Vector<Integer> res = new Vector<Integer>();
		XmlObject[] list = ripartizioneBase.selectChildren(XmlObject.type.qnameSetForWildcardElements());
		for (int i = 0; i < list.length; i++) {

			//procedo per aggregazione
			resTotali.add(i);
			
			XmlObject element = list[i];
			if(  element.isNil() || isEmpty(element) ) {
				res.add(i);
			}
		}
		return res;
	}
	
	
	private XmlObject[] getXmlObjects(XmlObject parent, String elementName) throws Exception {

		try {
	
			Method getElemento = parent.getClass().getMethod(new StringBuilder("get").append(getCamelCaseName(elementName)).toString()); 
			XmlObject elementoObject = (XmlObject) getElemento.invoke(parent);
			return new XmlObject[] { elementoObject };
		} catch (Exception e) {

			return getElementArray(parent, elementName);
		}
	}


	/**
	 * An element is empty when no wildcard child has non-blank text and it has no text of its own
	 * and no child elements at all; isNil elements are handled by callers separately.
	 */
	private boolean isEmpty(XmlObject xmlObject) {

		try {
			
			XmlObject[] list = xmlObject.selectChildren(XmlObject.type.qnameSetForWildcardElements());
			for (int i = 0; i < list.length; i++) {
				
				String value = list[i].newCursor().getTextValue();
				if( value != null && !value.trim().equals(""))
					return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		
		String value = xmlObject.newCursor().getTextValue();
	
		boolean valueEmpty = ((value == null) || (value.trim().equals("")));
		//se è vuoto e non ho figli allora è vuoto!
		return valueEmpty && xmlObject.selectChildren(XmlObject.type.qnameSetForWildcardElements()).length == 0;
	}


	protected void _removeEmptyRepeatableElement(XmlObject parent ) {

		if( parent != null ) {
			
			//processa le sottosituazioni
			processEmptySubElementsToRemove( parent );
			
			if( isEmpty(parent) ) {
				
				//rimuovi la sottositauzione dal parent
				try {
					
					// The parent's name comes from its class name, with the TypeImpl or Impl
					// suffix removed.
					unsetElement(parent, getElementName(parent));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Rimuove dalla dichiarazione gli elementi vuoti
	 * @param dich
	 * @throws Exception 
	 */
	public void _removeEmptyRepeatableSections(XmlObject dich ) throws Exception  {
		
		_removeEmptyRepeatableElement(dich);
		
	}


	private void processEmptySubElementsToRemove(XmlObject parent ) {

		// A LinkedHashMap keeps the indexes in ascending order, which the reverse loop below
		// depends on.
		Map<Integer, XmlObject> toRemove = new LinkedHashMap<Integer, XmlObject>();
		//individua gli elementi vuoti
		XmlObject[] list = parent.selectChildren(XmlObject.type.qnameSetForWildcardElements());
		int listOriginalSize = list.length;
		for (int i = 0; i < list.length; i++) {
			
			XmlObject element = list[i];
			//procedi per ricorsione
			processEmptySubElementsToRemove( element );
			
			if(  isEmpty(element) ) {
				//annotati l'indice dell'elemento da rimuovere
				toRemove.put(i, element);
			}
		}
	
		if(toRemove.size() > 0) {
			
			String subName = "";
			HashMap<String, Integer> elementsSize = new HashMap<String, Integer>();
			Integer[] indexes = toRemove.keySet().toArray(new Integer[toRemove.size()]);
			// Indexes are visited from last to first, so removing a child never shifts the
			// positions of the empty children still waiting to be removed.
			for (int i = toRemove.size()-1; i != -1; i--) {
				
				int removeIndex = indexes[i];
				try {
						
					XmlObject element = toRemove.get(removeIndex);
					// The name is taken from the parsed DOM at the same position, and only when
					// the XmlBeans child at that index has the same class as the element to
					// remove; otherwise null comes back and unsetElement does nothing.
					subName = getSubElementName(parent, removeIndex, element);
					if( hasArray(parent, subName) ) {
						//se mi trovo elementi di array, e ne hanno eliminati a valle, è necessario 
						//ricalibrare l'indice all'elemento da eliminare, poichè questo può essere diverso dal removeIndex
						int indexCalibrato = removeIndex;
						// The array size is read once per element name and cached, so later
						// calibrations use the size before any removal in this pass, matching
						// listOriginalSize.
						Integer arraySize = elementsSize.get(subName);
						if(arraySize == null) {
							
							arraySize = getElementArray(parent, subName).length;
							elementsSize.put(subName, arraySize);
						}
						// The recorded index counts all wildcard children of the parent, but the
						// remove method indexes only the array of this element name. When the
						// array is shorter, the array index is the number of children with the
						// same name that come before the recorded index.
						if(arraySize != listOriginalSize) {
							
							indexCalibrato = getArrayIndex(parent, subName, removeIndex);
						}
						removeElement(parent, subName, indexCalibrato); 
					} else {

						unsetElement(parent, subName);
					}
				} catch (Exception e) {
					
					// A failed removal is logged and the loop goes on with the next index, so one
					// unknown element does not stop the others from being removed.
					logger.error(new StringBuilder("Errore nella rimozione dell'elemento vuoto: ").append(subName).append(" ").append(removeIndex).append(" - ").append(e.getMessage()).toString(), e);
				}
			}
		}
	}


	@Deprecated
	private ArrayList<Integer> processEmptySubElementsToRemoveOLD(XmlObject parent ) {

		ArrayList<Integer> toRemove = new ArrayList<Integer>();
		//individua gli elementi vuoti
		XmlObject[] list = parent.selectChildren(XmlObject.type.qnameSetForWildcardElements());
		int listOriginalSize = list.length;
		for (int i = 0; i < list.length; i++) {
			
			XmlObject element = list[i];
			//procedi per ricorsione
			processEmptySubElementsToRemove( element );
			
			if(  isEmpty(element) ) {
				//annotati l'indice dell'elemento da rimuovere
				toRemove.add(i);
			}
		}
	
		if(toRemove.size() > 0) {
			
			String subName = "";
			HashMap<String, Integer> elementsSize = new HashMap<String, Integer>();
			for (int i = toRemove.size()-1; i != -1; i--) {
				
				int removeIndex = toRemove.get(i).intValue();
				subName = getSubElementNameOLD(parent, removeIndex);
				try {

					if( hasArray(parent, subName) ) {
						//se mi trovo elementi di array, e ne hanno eliminati a valle, è necessario 
						//ricalibrare l'indice all'elemento da eliminare, poichè questo può essere diverso dal removeIndex
						int indexCalibrato = removeIndex;
						Integer arraySize = elementsSize.get(subName);
						if(arraySize == null) {
							
							arraySize = getElementArray(parent, subName).length;
							elementsSize.put(subName, arraySize);
						}
						if(arraySize != listOriginalSize) {
							
							int diff = listOriginalSize - arraySize;
							indexCalibrato = removeIndex - diff;
						}
						removeElement(parent, subName, indexCalibrato); 
					} else {

						unsetElement(parent, subName);
					}
				} catch (Exception e) {
					
					logger.error(new StringBuilder("Errore nella rimozione dello vuoto: ").append(subName).append(" ").append(removeIndex).append(" - ").append(e.getMessage()).toString(), e);
				}
			}
		}
		return toRemove;
	}


	private int getArrayIndex(XmlObject parent, String subName, int index) {

		List<String> nodeNames = getElementNodeNames(parent);
		int arrayIndex = 0;
		for (int i = 0; i < index && i < nodeNames.size(); i++) {
			if (subName.equals(nodeNames.get(i)))
				arrayIndex++;
		}
		return arrayIndex;
	}


	private boolean hasArray(XmlObject parent, String subName) {

		if(parent == null || subName == null)
			return false;
		
		try {
		
			// The presence of a getXxxArray method is what marks a repeatable element.
			getElementArray(parent, subName);
			return true;
		} catch (Exception e) {
			
		}
		return false;
	}


	private void unsetElement(XmlObject parent, String elementName) throws Exception {
		
		if(elementName == null)
			return;
			
		Method removeElement = parent.getClass().getMethod(new StringBuilder("unset").append(getCamelCaseName(elementName)).toString());
		removeElement.invoke(parent);
	}

	
	private void removeElement(XmlObject parent, String elementName, int removeIndex) throws Exception {
		
		Method removeElement = parent.getClass().getMethod(new StringBuilder("remove").append(getCamelCaseName(elementName)).toString(), Integer.TYPE);
		removeElement.invoke(parent, removeIndex);
	}



	private XmlObject[] getElementArray(XmlObject parent, String subName) throws Exception {
		
		Method get = parent.getClass().getMethod(new StringBuilder("get").append(getCamelCaseName(subName)).append("Array").toString());
		return (XmlObject[]) get.invoke(parent);
	}


	/*
	 * crea i nodi xml (vuoti) dei percorsi del file di properties
	 * per i quali la dichiarazione contiene un valore
	 */
	protected void creaNodiVuoti(Map<String, String> dichiarazione, XmlObject xmlObject, String propertiesName) {

		Properties properties = model.getProperties(propertiesName);
		Iterator<Object> mappings = properties.keySet().iterator();
		while (mappings.hasNext()) {

			String xmlPath = (String) mappings.next();
			String mapPath = (String) properties.get(xmlPath);
			String[] xmlPathToCreate = xmlPath.split("/");
			String rootName = xmlObject.getDomNode().getNodeName();
			XmlObject parent = xmlObject;
			try {

				//se la radice non coincide con le properties, il percorso deve partire dalla radice
				boolean controllaNodi = false;
				if( !rootName.equals(propertiesName) )
					controllaNodi = true;

				// Nodes are created only for paths whose mapped key has a non-null value in the
				// declaration.
				if( dichiarazione.get(mapPath) != null ) {

					boolean nodoPadreOK = false;
					for (int i = 0; i < xmlPathToCreate.length; i++) {

						String newPath = getNormalizeNodeName(xmlPathToCreate[i]);
						if( controllaNodi ) {

							if( i == 0 && newPath.equals(rootName) ) {
								nodoPadreOK = true;
								continue;
							}
							if( !nodoPadreOK )
								break;
						}

						XmlObject object = getXmlObjectOrMakeNew(parent, newPath);
						if( object == null )
							logger.debug(new StringBuilder("skipping value:").append(parent.getDomNode().getNodeName()).append("/").append(newPath).append("(").append(mapPath).append(")").toString());
						else
							logger.debug(new StringBuilder("CREATING NODE:").append(parent.getDomNode().getNodeName()).append("/").append(newPath).append("(").append(mapPath).append(")").toString());
						// A null result stops later steps from going further, since the next
						// getXmlObjectOrMakeNew call on null throws and is logged below.
						parent = object;
					}
				}
			} catch (Exception e) {

				logger.error(new StringBuilder("ERROR: ").append(parent != null ? parent.getDomNode().getNodeName() : xmlPath).append(" ").append(e.getMessage()).toString(), e);
			}
		}
	}


	/*
	 * rimuove dal nome del nodo i prefissi dei namespace
	 */
	private String getNormalizeNodeName(String newPath) {

		Set<String> names = model.getNameSpaces().keySet();
		Iterator<String> iterator = names.iterator();
		while (iterator.hasNext()) {
			String ns = iterator.next();
			// Each known prefix followed by a colon is removed anywhere in the step name, not just
			// at the start.
			newPath = newPath.replace(new StringBuilder(String.valueOf(ns)).append(":").toString(), "");
		}
		return newPath;
	}
	
}
