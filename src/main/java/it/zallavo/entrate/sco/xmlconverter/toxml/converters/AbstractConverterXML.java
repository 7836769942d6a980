/*
 * Builds XML submissions from flat string maps with XMLBeans: a message envelope holding a header,
 * and a supply element holding one element for each declaration map, using namespace prefixes from
 * the model. geFornituraDocumentFromMaps drives the work and calls the subclass hooks
 * processDocumentoFornitura for each non-null map and criptaDocumento only while the encrypt flag
 * is set. Child elements are reached by reflection on accessor names built from element names:
 * get, addNew, set, unset, remove and get…Array. Empty elements are pruned depth-first, and each
 * result is reparsed into a DOM Document through XpathReaderFactory.
 */
package it.zallavo.entrate.sco.xmlconverter.toxml.converters;

import cryptotools.encrypter;
import cryptotools.initEnv;

import it.zallavo.entrate.sco.xmlconverter.AbstractConverterModel;
import it.zallavo.entrate.sco.xmlconverter.toxml.builders.impl.RecordAXmlBuilder;
import it.zallavo.entrate.sco.xmlconverter.toxml.creators.GenericCreator;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2013.ScoNamespaceContext;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Document;

import specificheTecnicheTelentV1.IntestazioneType;
import specificheTecnicheTelentV1.MessaggioDocument;
import specificheTecnicheTelentV1.MessaggioDocument.Messaggio;

public abstract class AbstractConverterXML implements GenericConverterXML {
	/**
	 * Base folder for the properties file and certificate read by criptaStringa; it is public and
	 * mutable, so a caller can point it elsewhere before encrypting.
	 */
	public String ABSOLUTE_PATH = "C:" + File.separator + "UnicoOnLine" + File.separator;
	protected AbstractConverterModel model;
	/**
	 * Read by geFornituraDocumentFromMaps for each declaration; it is true only while
	 * geMessaggioDocumentCryptFromMaps is running.
	 */
	private boolean encrypt = false;

	public AbstractConverterXML(AbstractConverterModel model) {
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

	/**
	 * Builds a standalone header. A new IntestazioneType gets the "cm" prefix declared,
	 * RecordAXmlBuilder fills it from the map using the RecordA properties, and every
	 * "xml-fragment" tag name in the serialized text is renamed to cm:Intestazione so the text has
	 * a named root element when reparsed.
	 */
	public Document getRecordADocumentFromMap(Map<String, String> m) throws Exception {
		if (m == null) {
			throw new Exception("getRecordADocumentFromMap: mappa nulla");
		}

		XmlObject intestazione = IntestazioneType.Factory.newInstance();

		XmlCursor c = intestazione.newCursor();
		c.toNextToken();
		String nameSpc = "cm";
		c.insertNamespace(nameSpc, getNameSpaces().get(nameSpc));

		RecordAXmlBuilder rb = new RecordAXmlBuilder(intestazione, getRecordA_properties());
		rb.fill(m);
		String xmlText = intestazione.xmlText();
		xmlText = xmlText.replaceAll("xml-fragment", "cm:Intestazione");
		System.out.println(intestazione.xmlText());
		return XpathReaderFactory.getXMLReader(xmlText, new ScoNamespaceContext()).getDocument();
	}

	/*
	 * DEFAULT: UTF-8 
	 */
	protected String getCharacterEncoding() {
		return "UTF-8";
	}

	public String getTipoFornitura() {
		return model.getTipoFornitura();
	}

	/**
	 * The same header map fills both the message header and the supply header. Each non-null
	 * declaration is then processed, and null entries are only logged. Finally the supply is
	 * attached to the message content, renamed and serialized.
	 */
	@SuppressWarnings("unused")
	public Document geFornituraDocumentFromMaps(Map<String, String> intestazione, List<Map<String, String>> dichiarazioni)
			throws Exception {
		Messaggio messaggio = getMessaggio(intestazione,dichiarazioni);

		XmlObject fornitura = this.model.getFornitura();
		XmlCursor c = fornitura.newCursor();
		// False leaves out the "tm" prefix, which only the message root declares through
		// getMessaggio.
		addNamespacesToCursor(c, false);
		if (intestazione == null) {
			throw new Exception("geFornituraDocumentFromMaps: mappa intestazione nulla");
		}

		GenericCreator recordABuilder = model.getCreatorXML();

		// REC_A MSG
		recordABuilder.composeRecordA(intestazione, messaggio.getIntestazione());

		// REC_A Fornitura
		recordABuilder.composeRecordA(intestazione, getIntestazioneFornitura(fornitura));

		for (Map<String, String> dichiarazione : dichiarazioni) {
			if (dichiarazione != null) {

				processDocumentoFornitura(dichiarazione,fornitura);

				if (encrypt) {
					criptaDocumento(dichiarazione, fornitura);
				}
			} else {
				System.out.println("scarto la dichiarazione perchè nulla");
			}
		}

		messaggio.getContenuto().setFornitura(fornitura);

		XmlOptions opt = getOptions();

		// Runs after setFornitura so the rename acts on the supply element inside the message,
		// giving it the URI of the model namespace and the model's supply node name.
		updateNameSpaceFornitura(messaggio);
		return XpathReaderFactory.getXMLReader(messaggio.xmlText(opt), new ScoNamespaceContext()).getDocument();
	}

	protected abstract void criptaDocumento(Map<String, String> dichiarazione, XmlObject xmlObject);

	/**
	 * Returns the same document as geFornituraDocumentFromMaps, but each non-null declaration is
	 * also passed to criptaDocumento.
	 */
	public Document geMessaggioDocumentCryptFromMaps(Map<String, String> intestazione,
			List<Map<String, String>> documenti) throws Exception {
		// Sets the flag only for this call, so later plain geFornituraDocumentFromMaps calls do
		// not call criptaDocumento.
		encrypt = true;
		try {
			return geFornituraDocumentFromMaps(intestazione, documenti);
		} finally {
			// Resetting in finally clears the flag even when building the document throws.
			encrypt = false;
		}
	}

	private void updateNameSpaceFornitura(Messaggio messaggio) {
		XmlCursor xc = messaggio.getContenuto().getFornitura().newCursor();
		String mainNameSpace = getNameSpaces().get(model.getModelloNameSpace());
		xc.setName(new QName(mainNameSpace, this.model.getNodeNameFornitura()));
		xc.dispose();
	}

	/**
	 * Accepts the object only if its class simple name starts with the model's supply node name;
	 * for example, with "Fornitura" a class named FornituraImpl passes. Any other object throws
	 * ClassCastException before any reflection runs.
	 */
	public XmlObject getIntestazioneFornitura(XmlObject fornitura) throws Exception {
		@SuppressWarnings("rawtypes")
		Class c = fornitura.getClass();

		String name = c.getSimpleName();
		// controllo se è davvero un oggetto fornitura
		if (!name.startsWith(this.model.getNodeNameFornitura())) {
			throw new ClassCastException("the object " + name + " is not a 'Fornitura'");
		}

		return getXmlObjectOrMakeNew(fornitura, this.model.getNodeNameIntestazione());
	}

	public XmlObject getDichiarazione(XmlObject fornitura) throws Exception {
		return getXmlObjectOrMakeNew(fornitura, this.model.getNodeNameDichiarazione());
	}

	public XmlObject getFrontespizio(XmlObject dichiarazione) throws Exception {
		return getXmlObjectOrMakeNew(dichiarazione, this.model.getNodeNameFrontespizio());

	}

	/**
	 * For "datiContabili" it calls getDatiContabili(); on null it tries addNewDatiContabili(), and
	 * if that throws it falls back to setXmlObject. A missing getter propagates as an exception,
	 * and a non-XmlObject result becomes null.
	 */
	@SuppressWarnings("unchecked")
	public XmlObject getXmlObjectOrMakeNew(XmlObject parent, String objectName) throws Exception {
		@SuppressWarnings("rawtypes")
		Class c = parent.getClass();
		String camelCaseName = getCamelCaseName(objectName);

		String methodName = "get" + camelCaseName;
		Method method = c.getMethod(methodName, new Class[] {});
		Object elemento = method.invoke(parent, new Object[] {});
		if (elemento == null) {
			try {
				elemento = newXmlObject(parent, objectName);
			} catch (Exception e) {
				elemento = setXmlObject(parent, objectName);
			}
		}

		if (elemento instanceof XmlObject) {
			return (XmlObject) elemento;
		} else {
			return null;
		}
	}

	/**
	 * Looks up the setter by the getter's return type, passes it a fresh instance of that type,
	 * and returns the setter's result cast to XmlObject.
	 */
	protected XmlObject setXmlObject(XmlObject parent, String objectName) throws Exception {
		@SuppressWarnings("rawtypes")
		Class c = parent.getClass();
		String camelCaseName = getCamelCaseName(objectName);

		String methodName = "get" + camelCaseName;
		Method method = c.getMethod(methodName);
		Class<?> type = method.getReturnType();

		methodName = "set" + camelCaseName;
		method = c.getMethod(methodName, type);

		Object nuovo = type.newInstance();

		return (XmlObject) method.invoke(parent, nuovo);
	}

	/**
	 * Throws NoSuchMethodException when the parent has no addNew accessor; getXmlObjectOrMakeNew
	 * catches this to switch to setXmlObject.
	 */
	protected XmlObject newXmlObject(XmlObject parent, String objectName) throws Exception {
		@SuppressWarnings("rawtypes")
		Class c = parent.getClass();
		String camelCaseName = getCamelCaseName(objectName);

		String methodName = "addNew" + camelCaseName;
		Method method = c.getMethod(methodName, new Class[] {});
		return (XmlObject) method.invoke(parent, new Object[] {});
	}

	/**
	 * Uppercases only the first character, e.g. "datiContabili" becomes "DatiContabili"; an empty
	 * name throws StringIndexOutOfBoundsException.
	 */
	protected String getCamelCaseName(String objectName) {
		String name = objectName.substring(0, 1).toUpperCase() + objectName.substring(1);
		return name.trim();
	}

	/**
	 * Serializes the outer element, pretty printed, with namespace declarations hoisted
	 * aggressively and written first, in the encoding from getCharacterEncoding.
	 */
	protected XmlOptions getOptions() {
		XmlOptions opt = new XmlOptions();
		opt.setSaveAggressiveNamespaces();
		opt.setSavePrettyPrint();
		opt.setSaveOuter();
		opt.setCharacterEncoding(getCharacterEncoding());
		opt.setSaveNamespacesFirst();
		return opt;
	}

	/*
	 * Called after each dichiarazione is created, to fill default values if
	 * needed
	 */
	public abstract void _fillDefaultValues(XmlObject dichiarazione);

	/**
	 * The model's fiscal-code field name picks the source map. A name starting with "A" is read
	 * from the header map, any other from the first declaration, so in that case the list must be
	 * non-empty. The envelope comes back with a header, content carrying the supply code, and an
	 * empty supply child.
	 */
	protected Messaggio getMessaggio(Map<String, String> intestazione, List<Map<String, String>> dichiarazioni) {
		MessaggioDocument md = MessaggioDocument.Factory.newInstance();
		Messaggio messaggio = md.addNewMessaggio();

		XmlCursor c = messaggio.newCursor();

		addNamespacesToCursor(c, true);

		messaggio.addNewIntestazione();
		messaggio.addNewContenuto();

		String codiceCampoCfFornitore = model.getCodiceFiscaleFornitore();
		String codiceFiscale = "";
		if (codiceCampoCfFornitore.startsWith("A")) {
			codiceFiscale = intestazione.get(codiceCampoCfFornitore);
		} else {
			codiceFiscale = dichiarazioni.get(0).get(codiceCampoCfFornitore);
		}

		messaggio.getIntestazione().setCodiceFiscaleFornitore(codiceFiscale);
		messaggio.getContenuto().setCodiceFornitura(this.model.getTipoFornitura());
		messaggio.getContenuto().addNewFornitura();
		return messaggio;
	}

	/**
	 * Initializes the model namespaces lazily when they are null or empty, then reads them back
	 * from the model.
	 */
	public HashMap<String, String> getNameSpaces() {
		HashMap<String, String> nameSpaces = this.model.getNameSpaces();
		if (nameSpaces == null || nameSpaces.size() == 0) {
			this.model.setNameSpaces(this.model.initNameSpaces());
		}

		return this.model.getNameSpaces();
	}

	/**
	 * The toAdd test reduces to key not equal to "tm" or the flag being true, so every other
	 * prefix is always declared.
	 */
	protected void addNamespacesToCursor(XmlCursor c, boolean addNamespaceTelematico) {
		c.toNextToken();
		Iterator<String> it = getNameSpaces().keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			String value = getNameSpaces().get(key);
			boolean toAdd = !key.equals("tm") || (addNamespaceTelematico && key.equals("tm"));
			if (toAdd) {
				c.insertNamespace(key, value);
			}
		}
	}

	public abstract void processDocumentoFornitura(Map<String, String> dichiarazione, XmlObject fornitura)
			throws Exception;

	/**
	 * Returns the class-derived name of the element child at position index, or null when index is
	 * outside the child range.
	 */
	protected String getSubElementName(XmlObject ripartizioneBase, int index) {
		XmlObject[] list = ripartizioneBase.selectChildren(XmlObject.type.qnameSetForWildcardElements());
		for (int i = 0; i < list.length; i++) {
			if (i == index) {
				XmlObject element = list[i];
				return getElementName(element);
			}
		}
		return null;
	}

	/**
	 * Strips "TypeImpl" and then "Impl" from the class simple name, e.g. FrontespizioTypeImpl
	 * becomes Frontespizio and RigoImpl becomes Rigo; replace removes every occurrence, not just a
	 * trailing one.
	 */
	private String getElementName(XmlObject element) {
		@SuppressWarnings("rawtypes")
		Class _c = element.getClass();
		String className = _c.getSimpleName();
		String name = className.replace("TypeImpl", "");
		if (name.endsWith("Impl")) {
			name = name.replace("Impl", "");
		}
		return name;

	}

	/**
	 * Appends every child index to resTotali and returns the indexes of children that are nil or
	 * empty according to isEmpty.
	 */
	private Vector<Integer> _processElement(XmlObject ripartizioneBase, Vector<Integer> resTotali ) {
		Vector<Integer> res = new Vector<Integer>();
		XmlObject[] list = ripartizioneBase.selectChildren(XmlObject.type.qnameSetForWildcardElements());
		for (int i = 0; i < list.length; i++) {
			resTotali.add(i);
			XmlObject element = list[i];

			if (element.isNil() || isEmpty(element)) {
				res.add(i);
			}

		}

		return res;
	}

	/**
	 * Tries a single getter and wraps its value in a one-element array; any failure falls back to
	 * get<Name>Array.
	 */
	private XmlObject[] getXmlObjects(XmlObject parent, String elementName) throws Exception {
		try {
			Method getElemento = parent.getClass().getMethod("get" + getCamelCaseName(elementName), new Class[] {});

			XmlObject elementoObject = (XmlObject) getElemento.invoke(parent, new Object[] {});
			return new XmlObject[] { elementoObject };
		} catch (Exception e) {
			return getElementArray(parent, elementName);
		}
	}

	/**
	 * Returns false as soon as any element child has non-blank text, where a child's text includes
	 * all of its descendants. Otherwise the element counts as empty only if its own text is blank
	 * and it has no element children. For example, <A><B/></A> is not empty until B is removed,
	 * which is why pruning recurses before testing. Attributes are not considered.
	 */
	private boolean isEmpty(XmlObject xmlObject) {
		boolean empty = false;

		XmlObject[] list = xmlObject.selectChildren(XmlObject.type.qnameSetForWildcardElements());
		for (int i = 0; i < list.length; i++) {

			String value = list[i].newCursor().getTextValue();
			if (value != null && !value.trim().equals("")) {
				// almeno un figlio è valorizzato: il nodo non è vuoto
				return empty;

			}

		}

		String value = xmlObject.newCursor().getTextValue();
		boolean valueEmpty = value == null || value.trim().equals("");

		empty = valueEmpty && xmlObject.selectChildren(XmlObject.type.qnameSetForWildcardElements()).length == 0;

		return empty;
	}

	/**
	 * After pruning the subtree, a parent left empty is unset by looking up unset<Name> on the
	 * element itself, using its class-derived name; any exception is printed and ignored.
	 */
	protected void _removeEmptyRepeatableElement(XmlObject parent) {
		if (parent != null) {
			processEmptySubElementsToRemove(parent);
			if (isEmpty(parent)) {
				try {
					this.unsetElement(parent, getElementName(parent));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

	}
	
	public void _removeEmptyRepeatableSections(XmlObject dich) throws Exception {
		_removeEmptyRepeatableElement(dich);
	}

	
	
	/**
	 * Each child is cleaned first so that its emptiness reflects the removals beneath it. Empty
	 * children are collected by their position among all element children and removed from last to
	 * first, so the positions of earlier entries stay valid. The collected indexes are returned.
	 */
	private ArrayList<Integer>  processEmptySubElementsToRemove(XmlObject parent) {
		
		//Ottengo il riferimento di tutti gli oggetti contenuti in questo nodo.
		//Su questi vado ad applicare la validazione di vuoti
		
		//RIFERIMENTI ELEMENTI DA RIMUOVERE
		ArrayList<Integer> toRemove = new ArrayList<Integer>();
		
		XmlObject[] list = parent.selectChildren(XmlObject.type.qnameSetForWildcardElements());
		
		for (int i = 0; i < list.length; i++) {
			
			XmlObject element = list[i];
			
			//controllo se al suo interno qualcosa puo essere ripulito
			this.processEmptySubElementsToRemove(element);
			
			//rilevo il vuoto dalla macro struttura
			if( this.isEmpty(element) ){
				toRemove.add(i);	
			}
			
		}
		
		
		if(toRemove.size() > 0){
			String subName = "";
			//rimuovo partendo dalla fine 
			for (int i = toRemove.size() - 1; i !=-1; i--) {
			
				int removeIndex = toRemove.get(i);
				
				subName = getSubElementName(parent, removeIndex);
				try {
					// A repeatable child is removed by its position within its own array; a single
					// child is unset.
					if(this.hasArray(parent, subName)){
						
						int indexCalibrato = 0;
						
						/*
						 * L'indice tra tutti i figli non coincide con l'indice
						 * nell'array dell'elemento: l'indice viene calcolato
						 * contando i figli precedenti con lo stesso nome.
						 */
						for (int j = 0; j < removeIndex; j++) {
							if (subName.equals(getElementName(list[j]))) {
								indexCalibrato++;
							}
						}
						// Example: with children A, B, A and removeIndex 2, one earlier A gives
						// indexCalibrato 1, so removeA(1) drops the second A. The list was
						// captured before any removal, and removing from the end keeps its earlier
						// entries accurate.
						this.removeElement(parent, subName, indexCalibrato);
					} else {
						this.unsetElement(parent, subName);
					}
				} catch (Exception e) {
					System.out.println("Errore nella rimozione dello vuoto: "+subName+" "+removeIndex+" - "+e.getMessage());
				}

			}
						
			
			return toRemove;
		}
		
		return toRemove;
	}

	/**
	 * Treats a child as repeatable when a get<Name>Array method exists and calling it succeeds.
	 */
	private boolean hasArray(XmlObject parent, String subName) {
		try {
			this.getElementArray(parent, subName);
			return true;
		} catch (Exception e) {

		}
		return false;
	}

	private void unsetElement(XmlObject parent, String elementName) throws Exception {
		Method removeElement = parent.getClass().getMethod("unset" + getCamelCaseName(elementName));
		removeElement.invoke(parent);
	}
	
	private void removeElement(XmlObject parent, String elementName, int removeIndex) throws Exception {
		Method removeElement = parent.getClass().getMethod("remove" + getCamelCaseName(elementName), int.class);
		removeElement.invoke(parent, removeIndex);
	}

	private XmlObject[] getElementArray(XmlObject parent, String subName) throws Exception {
		Method get = parent.getClass().getMethod("get" + getCamelCaseName(subName) + "Array");
		return (XmlObject[]) get.invoke(parent);
	}

	/**
	 * If loading the properties fails, the error is printed and encryption is still attempted,
	 * with the single certificate file listed in certs.
	 */
	protected byte[] criptaStringa(String xmlText) {

		initEnv env = new initEnv();

		try {
			env.loadEnv(this.ABSOLUTE_PATH + "Cryptotools.properties");
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		String[] certs = { this.ABSOLUTE_PATH + "EntrateTC.cer" };
		byte[] out = (byte[]) null;
		try {
			// Uses the declared character encoding for the bytes; on failure null is returned.
			out = encrypter.encrypt(xmlText.getBytes(getCharacterEncoding()), certs);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return out;

	}

	/**
	 * Each property key is a slash-separated XML path and its value a map key. When the map has a
	 * non-null value for that key, the path is walked from xmlObject with prefixes stripped, and
	 * each missing element is created through getXmlObjectOrMakeNew. If the root's node name
	 * differs from propertiesName, the first path step must equal that name and is skipped.
	 * Otherwise the mapping creates nothing: for example, with root Y, "Y/A/B" creates A and then
	 * B, while "Z/A" creates nothing.
	 */
	protected void creaNodiVuoti(Map<String, String> dichiarazione, XmlObject xmlObject, String propertiesName) {

		Properties properties = model.getProperties(propertiesName);
		Iterator<Object> mappings = properties.keySet().iterator();

		while (mappings.hasNext()) {
			String xmlPath = (String) mappings.next();
			String mapPath = (String) properties.get(xmlPath);
			String[] xmlPathToCreate = xmlPath.split("/");
			XmlObject parent = xmlObject;
			String rootName = xmlObject.getDomNode().getNodeName();

			try {
				boolean controllaNodi = false;
				if (!rootName.equals(propertiesName)) {
					controllaNodi = true;
				}

				if (dichiarazione.get(mapPath) != null) {

					boolean nodoPadreOK = false;
					for (int i = 0; i < xmlPathToCreate.length; i++) {

						String newPath = getNormalizeNodeName(xmlPathToCreate[i]);

						if (controllaNodi) {
							if (i == 0 && newPath.equals(rootName)) {
								nodoPadreOK = true;
								continue;
							} else {
								if (!nodoPadreOK) {
									break;
								}
							}
						}

						XmlObject object = getXmlObjectOrMakeNew(parent, newPath);

						if (object == null) {
							System.out.println("skipping value:" + parent.getDomNode().getNodeName() + "/" + newPath + "("
									+ mapPath + ")");
						} else {
							System.out.println("CREATING NODE:" + parent.getDomNode().getNodeName() + "/" + newPath + "("
									+ mapPath + ")");
						}
						parent = object;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();

				System.out.println("ERROR: " + parent.getDomNode().getNodeName() + " " + e.getMessage());
			}
		}
	}

	/**
	 * Removes every known "prefix:" so that, for example, "cm:Intestazione" becomes
	 * "Intestazione"; it reads the model's map directly rather than through getNameSpaces.
	 */
	private String getNormalizeNodeName(String newPath) {
		Set<String> names = this.model.getNameSpaces().keySet();
		Iterator<String> iterator = names.iterator();
		while (iterator.hasNext()) {
			String ns = iterator.next();
			newPath = newPath.replace(ns + ":", "");
		}

		return newPath;
	}

}
