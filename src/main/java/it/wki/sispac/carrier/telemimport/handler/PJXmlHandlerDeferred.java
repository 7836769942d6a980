package it.wki.sispac.carrier.telemimport.handler;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.tengine.properties.XmlObject;
import it.wki.sispac.carrier.xml.util.XmlUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.xml.sax.SAXException;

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
 * Questo parser interviene nel caso in cui il documento xml sia particolarmente sbilanciato in una sua parte,
 * e sia piu' efficiente effettuare l'inserimento nel link di quella parte di albero in streaming.
 * Il file in questione quindi deve essere aperto due volte, una per "spezzare" l'xml e trovare i nodi parte di collection, e 
 * una la laddove si vuole ottimizzare il consumo delle risorse.
 */
public class PJXmlHandlerDeferred extends PJXmlHandler{

	/**
	 * Il nome del file di xml
	 */
	private static String _inputXmlPath = null;
	
	
	/**
	 * Il radice da indicare per il parser JAXB
	 */
	private static String _rootClassNameSpace = null;
	
	/**
	 * lo spacchettatore xml che in base ad una ipotesi di nome dell'elemento xml contenente la collection,
	 * estrae in streaming  le parti di albero xml a partire da  _documentClass 
	 */
	private static XmlSplitHandler handler = null;
	
	/**
	 * Il nome dell'elemento contentente la collection
	 */
	private static String _documentClass = null;
	

	/**
	 * logger dal framework Java
	 */
	private static final Logger _logger = Logger.getLogger(PJXmlHandlerDeferred.class.getName());

	
	
	/**
	 * rappresenta il generatore di parsing xml, funziona sullo streaming
	 */
	private XMLStreamReader xsr = null;
	

	private JAXBContext jc = null;	
	private Unmarshaller unmarshaller = null;
	/**
	 * The factory is per instance; external entities are switched off on it in openDeferredStream
	 * before the reader is created.
	 */
	private XMLInputFactory xif = XMLInputFactory.newInstance();
	private FileInputStream fis = null;
	/**
	 * nome dell'elemento trovato relativo al petcorso del file xml (semplificato prendendo la classe)
	 */
	private String classPathDiscover = "";
	
	
	
	public PJXmlHandlerDeferred(Object rootElement, Map<String, XmlObject> dictionary) {
		super(rootElement, dictionary);
	}
	
	public PJXmlHandlerDeferred() {
		super();
	}
	
	/**
	 * Il costruttore usato per il file sbilanciato
	 * @param deferredRootElement
	 * @param deferredRootElementName
	 * @param dictionary
	 */
	public PJXmlHandlerDeferred(Object deferredRootElement, String deferredRootElementName, Map<String, XmlObject> dictionary) {
		super(deferredRootElement, deferredRootElementName, dictionary);
	}

	/**
	 * Esegue una scansione del file xml nel modo classico a partire dal documento entralDocumentElement.
	 * @param input gli estremi per accedere al file xml
	 * @param the root element to be loaded in memory
	 * @param the element in which investigate for deferred elements
	 * @return l'elemento root come oggetto
	 * @throws CommandFailure
	 */
	public static Object getRootElement(String inputFilePath, 
			                            String rootClassNameSpace,
			                            String documentClass)
		                    throws CommandFailure {

		// Path, root class and document element are kept in statics for the instances that stream
		// the deferred part later, so only one deferred document can be handled at a time.
		_inputXmlPath = inputFilePath;
		_rootClassNameSpace = rootClassNameSpace;
		_documentClass = documentClass;
		
		handler = new XmlSplitHandler(_rootClassNameSpace, _documentClass);
		
		Object rootElement;
		SAXParserFactory factory;
		FileInputStream fis = null;
		_logger.fine("Inizio lettura della root dell'XML.");
		try {
	        factory = SAXParserFactory.newInstance();
	        // nessuna risoluzione di entita' esterne
	        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        SAXParser saxParser = factory.newSAXParser();

	        fis = new FileInputStream(inputFilePath);
	        saxParser.parse(fis, handler);
	        
	        rootElement = handler.getObject();
		} catch (ParserConfigurationException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (SAXException e) {
        	throw new CommandFailure(500L, e.getMessage());
		} catch (FileNotFoundException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (IOException e) {
			throw new CommandFailure(500L, e.getMessage());
        } finally {
        	try {
        		if(fis != null) {
        			fis.close();
        		}        			
        	} catch (IOException e) {
        		throw new CommandFailure(500L, e.getMessage());
        	}
        }
		_logger.fine("Termine lettura della root dell'XML.");
		return rootElement;
	}
	
    public void openDeferredStream() throws CommandFailure {    
        try {
        	fis = new FileInputStream(_inputXmlPath);
        	// nessuna risoluzione di entita' esterne
        	xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        	xsr = xif.createXMLStreamReader(fis);
        	if(xsr.hasNext()) {
        		xsr.next();
        	}
        	jc  = JAXBContext.newInstance(XmlUtils.getPackageName(_rootClassNameSpace));
        	unmarshaller = jc.createUnmarshaller();
        	// From here until close, handlers scan collections in full instead of deferring them
        	// again.
        	_isBypassDeferred = true;
        	classPathDiscover = "";
		} catch (FileNotFoundException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (XMLStreamException e) {
			closeDeferredStream();
			throw new CommandFailure(500L, e.getMessage());
		} catch (JAXBException e) {
			closeDeferredStream();
			throw new CommandFailure(500L, e.getMessage());
		}        	
    }

    public void closeDeferredStream() throws CommandFailure {    
    	_isBypassDeferred = false;
        try {
			if(xsr != null)xsr.close();
        	if(fis != null)fis.close();
		} catch (XMLStreamException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (IOException e) {
			throw new CommandFailure(500L, e.getMessage());
		}
    }

    public Object readNextDeferredElement() throws CommandFailure {
    	Object object = null;
    	// Works on a local copy of the dotted path of open elements; it is saved back at the end
    	// so the next call resumes from the same depth.
    	String classPathDiscover = this.classPathDiscover;
    	try {
    		while(true) {
        		if(xsr.getEventType() == XMLStreamConstants.START_ELEMENT){
        			if(!classPathDiscover.isEmpty()) {
        				classPathDiscover += ".";
        			}
        			classPathDiscover += xsr.getLocalName();
        			if(handler.isDocumentElement(classPathDiscover)) {
        				// Unmarshalling consumes the whole element and leaves the reader after its
        				// end tag, so the last segment is dropped here instead of at an
        				// END_ELEMENT event.
        				object = unmarshaller.unmarshal(xsr);
        				classPathDiscover = XmlUtils.getPackageName(classPathDiscover);
            			break;
        			}
        			
        		}
        		if(xsr.getEventType() == XMLStreamConstants.END_ELEMENT){
        			String toTest = xsr.getLocalName();
        			if(classPathDiscover.indexOf(".") != -1) {
        				// With more than one level the match includes the dot, so closing "b"
        				// turns "a.b" into "a" but leaves "a.bb" unchanged.
        				toTest = "." + toTest;
        			}
        			if(classPathDiscover.endsWith(toTest)) {
    				classPathDiscover = classPathDiscover.substring(0, (classPathDiscover.length() - toTest.length()));
        			}
            	}
            	xsr.next();
            	// Returns null once the reader has no more events, which ends the caller's loop.
            	if(!xsr.hasNext()) {
            		break;
            	}
    		}
    		
		} catch (XMLStreamException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (JAXBException e) {
			// The element must be unmarshallable directly from the reader, which needs an
			// @XmlRootElement class.
			throw new CommandFailure(500L, "Errore nel parsing XML, probabilmente manca l'annotation @XmlRootElement");
		}
		this.classPathDiscover = classPathDiscover;
		return object;
    }
}
