package it.wki.sispac.carrier.telemimport.handler;

import it.wki.sispac.carrier.tengine.properties.XmlObject;
import it.wki.sispac.carrier.xml.util.XmlUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * La classe per effettuare il parsing dell'xml;
 * in particolare fornisce una lista degli oggetti correttamente ordinata con i relativi dettagli, quali:
 * <ul>
 * <li>xmlid: l'id con la quale e' memorizzata sul dizionario xml
 * <li>field: il Field nella classe
 * <li>value: il valore
 * <li>object: l'oggetto xml
 * </ul>
 * L'ordinamento serve per fare il link poi a pj
 *
 */
public class PJXmlHandler {

	/**
	 * Il separatore tra i livelli dell'id xml
	 */
	private static final String DOT_AS_STRING = ".";
	
	/**
	 * Il dizionario xml
	 */
	private Map<String, XmlObject> dictionary = null;
	
	/**
	 * L'id xml nel dizionario
	 */
	private String xmlId = null;
	
	/**
	 * logger dal framework Java
	 */
	private static final Logger _logger = Logger.getLogger(PJXmlHandler.class.getName());

	/**
	 * L'elemento root dell'xml in memoria
	 */
	private Object rootElement = null;
	
	/**
	 * La lista degli oggetti ordinati
	 */
	private static Vector<XmlField> listXmlItems = null;

	/**
	 * Il namespace dell'elemento da elaborare in modalita' deferred
	 */
	private static String deferredElementNameSpace = null;
	
	/**
	 * Static so the handlers created during deferred streaming skip the deferred check and scan
	 * streamed elements in full.
	 */
	protected static boolean _isBypassDeferred = false;

	public PJXmlHandler() {
	}

	/**
	 * Restituisce il nodo root dell'xml caricato in memoria
	 * @param inputFilePath il nome del file
	 * @param packgename il package del proxy
	 * @return l'elemento root come oggetto
	 * @throws JAXBException
	 * @throws FileNotFoundException 
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Object getRootElement(String inputFilePath, 
			                            String packgename)
			                    throws JAXBException, FileNotFoundException {
		Object rootElement = null;
    	InputStream inputStream = null;
    	try {

        	inputStream = new FileInputStream(inputFilePath);

        	JAXBContext jc = JAXBContext.newInstance(packgename);

            Unmarshaller unmarshaller = jc.createUnmarshaller();
            rootElement = unmarshaller.unmarshal(inputStream);
            // Roots without @XmlRootElement come back wrapped in JAXBElement; the wrapped value is
            // returned instead.
            if(rootElement.getClass() == JAXBElement.class) {
            	rootElement = ((JAXBElement)rootElement).getValue();
            }

            
        } finally {
        	try {
        		if(inputStream != null) {
        			inputStream.close();
        		}
			} catch (IOException e) {
				_logger.info("Non e' stato possibile chiudere lo stream " + inputFilePath);
			}
        } // try-finally 


		return rootElement;
	} // getRootElement

	/**
	 * Costruttore
	 * @param rootElement l'elemento root xml e deserializzato
	 * @param dictionary il dizionario xml
	 */
	public PJXmlHandler(Object rootElement, Map<String, XmlObject> dictionary) {
		this.rootElement = rootElement;
		this.xmlId = XmlUtils.getRootElementName(rootElement);
		this.dictionary = dictionary;
	} // PJXmlHandler()
	
	/**
	 * Costruttore con l'id xml indicato esplicitamente
	 * @param rootElement
	 * @param dictionary
	 */
	public PJXmlHandler(Object rootElement, String deferredRootElementName, Map<String, XmlObject> dictionary) {
		this.rootElement = rootElement;
		this.dictionary = dictionary;
		this.xmlId = deferredRootElementName;
	}
	
	/**
	 * Returns a copy, or an empty list if nothing was scanned, so later resets of the static list
	 * do not change it.
	 */
	@SuppressWarnings("unchecked")
	public Vector<XmlField> getListXmlItemsFrozen() {
		Vector<XmlField> ret = new Vector<XmlField>();
		if(listXmlItems != null) {
			ret = (Vector<XmlField>) listXmlItems.clone();
		}
		return ret;
	}
	
	/**
	 * Restituisce la lista dei nodi analizzati
	 * @return
	 */
	public Vector<XmlField> getListXmlItems() {
		if(listXmlItems == null) {
			listXmlItems = new Vector<XmlField>();
		}
		return listXmlItems;
	} // getListXmlItems()


	public static void resetListXmlItems() {
		listXmlItems = null;
	} 

	/**
	 * Effettuando lo scanning gerarchico campo per campo a partire dalla radice 
	 * dell' xml ordina la lista degli oggetti presenti, che possono 
	 * essere di qualsiasi tipo java
	 * a seconda del dizionario di mapping. Vedi {@link #getListXmlItems()}
	 * 
	 * 
	 */
	public void scanFields()  {
    	// The element's own id is added first with no value, ahead of its children, so the engine
    	// can see where a nested element or list item starts.
    	handleXmlId(xmlId);
		
    	// esci subito se non c'e' nessun elemento
		if(rootElement == null)return;
		
		/*
		 * scansiona tutti gli attributi ordinandoli in base al valore "weight"
		 * (definito nell'xml-mapping.xml) a condizione che sia stato dichiarato il dizionario.
		 * Se il dizionario non e' stato dichiarato non ordina.
		 */
		Field[] fld = XmlUtils.getAllFields(rootElement);
		
		// With a dictionary, only fields whose next id is in the dictionary are kept, ordered by
		// weight; two fields with the same weight keep only the last one seen, and fields not in
		// the dictionary are dropped.
		if (dictionary != null){
			Map<Integer, Field> fieldsMap = new HashMap<Integer, Field>(); 
			for(Field field : fld) {
				
				String elementName = XmlUtils.getElementName(field); 
				if(elementName != null){
					if (elementName != null && 
							getNextXmlid(elementName) != null && 
							dictionary.get(getNextXmlid(elementName)) != null)
						fieldsMap.put(dictionary.get(getNextXmlid(elementName)).getWeight(), field);
				}
			}
						
			/*
			 * Crea gli oggetti nel nuovo ordine
			 */
			SortedSet<Integer> chiavi = new TreeSet<Integer>(fieldsMap.keySet()); 
			
			fld = new Field[chiavi.size()];
			int x = 0;
			for(Integer chiave : chiavi){				
				fld[x] =  fieldsMap.get(chiave);
				x ++;
			}						
			
			fieldsMap.clear();
			chiavi.clear();
		}
		
		// for gli attributi dell'oggetto xml
		for(int i = 0; i < fld.length; i++) {			
			Field field = fld[i];
						
			String elementName = XmlUtils.getElementName(field); // elemento xml
			boolean accessible = field.isAccessible();
			
			if(elementName == null)continue; // e' un attributo di una clase non xml!
			try {
				if(!accessible) {
					field.setAccessible(true);
				}
				if(XmlUtils.isSimpleType(field.getType())) {
					handleXmlIdValue(getNextXmlid(elementName), XmlUtils.getFieldValue(field, rootElement));
				} else if(field.getType().isEnum()) {
					// TODO handle enums
					handleXmlIdValue(getNextXmlid(elementName), XmlUtils.getFieldValue(field, rootElement));
				} else if(XmlUtils.isCollection(field)) {
					Collection<Object> collection = 
						(Collection<Object>) field.get(rootElement);
					// A collection whose element class has the configured deferred qualified name
					// is not walked here; one deferred placeholder is added in its place.
					if(deferredElementNameSpace != null && !_isBypassDeferred){
						Class<Object> elementType = (Class<Object>) XmlUtils.getCollectionElementType(field);
						if(elementType != null) {
							try {
								// istanzia un elemento per ricavarne il nome qualificato
								Object objectElement = elementType.newInstance();
								if(XmlUtils.getQualifiedName(objectElement.getClass()).equalsIgnoreCase(deferredElementNameSpace)) {
									collection = null;
									handleXmlIdDeferred(getNextXmlid(elementName));
								}
							} catch (InstantiationException e) {
								// elementType is abstract
							}
						}
					}
					if(collection != null) {
						for(Object item : collection) {
							Object object = item;
							if(item.getClass() == JAXBElement.class) {
								object = ((JAXBElement)item).getValue();
							}
							// A null item in the collection throws here on getClass, so the null
							// check below never applies to it.
							if(XmlUtils.isSimpleType(object.getClass())) {
								handleXmlIdValue(getNextXmlid(elementName), object);
							} else {
								if(object != null) { // skip null
									// Child handlers share the static list, so nested items land
									// in document order after their parent's id.
									new PJXmlHandler(object, getNextXmlid(elementName), dictionary).scanFields();
								}								
							}
						}
					}
				} else {
					Object object = field.get(rootElement);
					if(object != null && object.getClass() == JAXBElement.class) {
						object = ((JAXBElement)object).getValue();
					}
					if(object != null) { // skip null
						new PJXmlHandler(object, getNextXmlid(elementName), dictionary).scanFields();
					}								
				} // .. if then else
			} catch (IllegalArgumentException e) {
				_logger.warning("Attenzione: errore nel metodo scanField() - " + e.getMessage());
			} catch (IllegalAccessException e) {
				_logger.warning("Attenzione: errore nel metodo scanField() - " + e.getMessage());
			} finally {
				// Restores the field's original accessibility even when reading fails.
				if(!accessible) {
					field.setAccessible(accessible);
				}				
			}
		} // for
	} // scanFields()

	/**
	 * Costruisce un XmlField deferred per l'id indicato e lo memorizza
	 * @param xmlId l'id definito nel dizionario
	 */
	private void handleXmlIdDeferred(String xmlId) {
		getListXmlItems().add(new XmlField(xmlId, null, true));
	}
	
	/**
	 * Costruisce un XmlField per l'id indicato e lo memorizza
	 * @param xmlId l'id definito nel dizionario
	 */
	private void handleXmlId(String xmlId) {
		getListXmlItems().add(new XmlField(xmlId, null));
	}
	
	/**
	 * Costruisce un XmlField per l'oggetto indicato e lo memorizza
	 * @param xmlId l'id definito nel dizionario
	 * @param object l'oggetto xml
	 */
	private void handleXmlIdValue(String xmlId, Object object) {
		if(object != null) {
			getListXmlItems().add(new XmlField(xmlId, object));
		}		
	}
	
	/**
	 * Restituisce l'id xml per il dizionario relativo al livello+1 
	 * corrente (gerarchia oggetti)
	 * @param name il nome
	 * @return
	 */
	private String getNextXmlid(String name) {
		StringBuffer sb = new StringBuffer();
		sb.append(xmlId);
		sb.append(DOT_AS_STRING);
		sb.append(name);
		return sb.toString();
	} // getNextXmlid(name)

	public void setDeferredFieldNameSpace(String nameSpace){
		deferredElementNameSpace = nameSpace;
	}
} // PJXmlHandler
