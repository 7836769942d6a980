/*
 * Wraps JAXB so that subclasses, by setting the protected fields, can marshal and unmarshal a
 * bound type T. Each method first picks a JAXBContext: the cached one for the context path when
 * context is non-blank, otherwise a new one built from classToBind. Marshalling writes UTF-8 XML
 * to an in-memory stream or a string fragment, applying the optional schema location, namespace
 * prefix mapper and a character escape handler. Unmarshalling validates against the optional
 * schema and turns collected events into one JAXBException, while two StAX helpers locate a single
 * element by local name.
 */
package it.zallavo.entrate.coopint.xml;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

import it.zallavo.entrate.coopint.xml.utils.MaintainEscapedCharacters;
import it.zallavo.entrate.coopint.xml.utils.TransformEscapedCharacters;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractJaxbHelper<T> implements JaxbInterface<T>{

	Logger logger = LoggerFactory.getLogger(getClass());
	
	/**
	 * Only used to reach the static JAXBContext.newInstance; a static call through a null
	 * reference resolves by type, so it does not throw NullPointerException.
	 */
	protected static JAXBContext jaxbContext = null;
	
	protected SchemaFactory sf;
	
	protected Class<T> classToBind;
	
	/**
	 * JAXB context path; when null or empty every method falls back to classToBind.
	 */
	protected String context;
	
	/**
	 * Passed as-is to Unmarshaller.setSchema by both unmarshal methods; when null, no validation
	 * takes place.
	 */
	protected Schema schema;
	
	/**
	 * Set as JAXB_SCHEMA_LOCATION by the two marshal methods, and only when non-empty.
	 */
	protected String schemaLocation;
	
	protected NamespacePrefixMapper namespacePrefixMapper;
	
	/**
	 * Keyed by context path or by class name, and shared by all instances and subclasses because
	 * it is static.
	 */
	static Map<String, JAXBContext> jaxbContextCache = new ConcurrentHashMap<String, JAXBContext>();
	
	/**
	 * Rejects a null or empty path, then returns the cached context or builds and stores a new
	 * one. The lookup and the put are separate steps, so two threads that both miss may each build
	 * a context; the later put replaces the earlier, and both callers still get a usable one.
	 */
	protected static JAXBContext getJaxbContext(String context) throws JAXBException{
		if(context == null || context.equals("")){
			throw new JAXBException("Invalid Context ["+ context + "]");
		}
		JAXBContext jaxbC = jaxbContextCache.get(context);
		if(jaxbC == null){
			jaxbC = jaxbContext.newInstance(context);
			jaxbContextCache.put(context, jaxbC);
		}
		return jaxbC;
	}
	
	/**
	 * Builds a new context on every call; the result is stored under the class name, but the cache
	 * is not read first.
	 */
	protected static JAXBContext getJaxbContext(Class classToBind) throws JAXBException{
		JAXBContext jaxbC = jaxbContext.newInstance(classToBind);
		jaxbContextCache.put(classToBind.getName(), jaxbC);
		return jaxbC;
	}
	
	/**
	 * Returns a ByteArrayOutputStream holding the whole indented document, so callers read the XML
	 * with toByteArray or toString; escaping here always goes through MaintainEscapedCharacters.
	 */
	@Override
	public OutputStream marshal(T jaxbObject) throws JAXBException {
		OutputStream bos = new ByteArrayOutputStream();
		JAXBContext ctx = null;
		if(context != null && !context.equals("") ){
			ctx = getJaxbContext(context);
		}
		else{
			ctx = getJaxbContext(classToBind);
		}
		Marshaller marshaller = ctx.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true); 
		if(schemaLocation != null && !schemaLocation.equals("") ){
			marshaller.setProperty(Marshaller.JAXB_SCHEMA_LOCATION, schemaLocation);
		}
		// Key specific to the JAXB reference implementation; per Marshaller.setProperty, a
		// provider that does not recognise it throws PropertyException.
		marshaller.setProperty("com.sun.xml.bind.marshaller.CharacterEscapeHandler", new MaintainEscapedCharacters());
		marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
		if(namespacePrefixMapper != null){
			marshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", namespacePrefixMapper);
		}
		marshaller.marshal(jaxbObject, bos);
		return bos;
	}
	
	/**
	 * Same as marshal(T) except that the caller picks the escape handler:
	 * TransformEscapedCharacters when the flag is true, MaintainEscapedCharacters otherwise.
	 */
	@Override
	public OutputStream marshal(T jaxbObject, boolean canTransformSpecialChars) throws JAXBException {
		OutputStream bos = new ByteArrayOutputStream();
		JAXBContext ctx = null;
		if(context != null && !context.equals("") ){
			ctx = getJaxbContext(context);
		}
		else{
			ctx = getJaxbContext(classToBind);
		}
		Marshaller marshaller = ctx.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true); 
		if(schemaLocation != null && !schemaLocation.equals("") ){
			marshaller.setProperty(Marshaller.JAXB_SCHEMA_LOCATION, schemaLocation);
		}
		if(canTransformSpecialChars){
			marshaller.setProperty("com.sun.xml.bind.marshaller.CharacterEscapeHandler", new TransformEscapedCharacters());
		}
		else{
			marshaller.setProperty("com.sun.xml.bind.marshaller.CharacterEscapeHandler", new MaintainEscapedCharacters());
		}
		marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
		if(namespacePrefixMapper != null){
			marshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", namespacePrefixMapper);
		}
		marshaller.marshal(jaxbObject, bos);
		return bos;
	}
	
	/**
	 * JAXB_FRAGMENT drops the XML declaration; output is not indented, and neither schemaLocation
	 * nor the prefix mapper is applied.
	 */
	@Override
	public String partialMarshal(T jaxbObject, QName rootElementName) throws JAXBException {		
		JAXBContext ctx = null;
		if(context != null && !context.equals("") ){
			ctx = getJaxbContext(context);
		}
		else{
			ctx = getJaxbContext(classToBind);
		}
		Marshaller m = ctx.createMarshaller();
		m.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
		m.setProperty("com.sun.xml.bind.marshaller.CharacterEscapeHandler", new MaintainEscapedCharacters());
		m.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
		StringWriter sw = new StringWriter();
		
		// The JAXBElement supplies the root name, so T needs no root annotation of its own; a
		// QName with local part "Item" gives an <Item> element wrapping jaxbObject's content.
		m.marshal(new JAXBElement<T>(rootElementName, classToBind, jaxbObject), sw);	
		return sw.toString();
	}
			
	/**
	 * The reader must already sit on the start tag to bind; that element is bound to classToBind
	 * whatever its name, and no schema or event handler is attached.
	 */
	@Override
	public T partialUnmarshal(XMLStreamReader xsr) throws JAXBException {
		JAXBContext ctx = null;
		if(context != null && !context.equals("") ){
			ctx = getJaxbContext(context);
		}
		else{
			ctx = getJaxbContext(classToBind);
		}		
        JAXBElement<T> jaxbElement = ctx.createUnmarshaller().unmarshal(xsr, classToBind);
        return jaxbElement.getValue();
	}

	/**
	 * MyEventHandler collects events during parsing; a non-empty message from it becomes a
	 * JAXBException even when an object was produced.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public T unmarshal(InputStream xmlContent) throws JAXBException {
		JAXBContext ctx = null;
		if(context != null && !context.equals("") ){
			ctx = getJaxbContext(context);
		}
		else{
			ctx = getJaxbContext(classToBind);
		}		
		Unmarshaller unmarshaller = ctx.createUnmarshaller();  
	    unmarshaller.setSchema(schema);
	    MyEventHandler myEventHandler = new MyEventHandler();
	    unmarshaller.setEventHandler(myEventHandler);  
	    // JAXBIntrospector.getValue unwraps a JAXBElement root. The String overload takes the same
	    // step before the unchecked cast to T.
	    T unmarshalledObject = (T) JAXBIntrospector.getValue(unmarshaller.unmarshal(xmlContent));
	    if(!myEventHandler.buildErrorMessage().isEmpty()) {
	    	throw new JAXBException(myEventHandler.buildErrorMessage());
	    }
	    return unmarshalledObject;
	}

	/**
	 * Mirrors the InputStream overload, reading the text through a StringReader.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public T unmarshal(String xmlContent) throws JAXBException {
		JAXBContext ctx = null;
		if(context != null && !context.equals("") ){
			ctx = getJaxbContext(context);
		}
		else{
			ctx = getJaxbContext(classToBind);
		}		
		Unmarshaller unmarshaller = ctx.createUnmarshaller();  
	    unmarshaller.setSchema(schema);
	    MyEventHandler myEventHandler = new MyEventHandler();
	    unmarshaller.setEventHandler(myEventHandler);
	    T unmarshalledObject = (T) JAXBIntrospector.getValue(unmarshaller.unmarshal(new StringReader(xmlContent)));
	    if(!myEventHandler.buildErrorMessage().isEmpty()) {
	    	throw new JAXBException(myEventHandler.buildErrorMessage());
	    }
		return unmarshalledObject;
	}
	
	/**
	 * Stops at the first element whose local name equals tagToExtract exactly (case-sensitive),
	 * then binds that subtree to classToBind without a schema or event handler.
	 */
	@Override
	public T unmarshalGenericTag(InputStream xmlContent, String tagToExtract) throws JAXBException, XMLStreamException {
		logger.debug("unmarshal generic tag: " + tagToExtract);
		XMLInputFactory xif = XMLInputFactory.newFactory(); 
		// Turns off external entity resolution for this reader; extractTagValue does the same.
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		StreamSource xml = new StreamSource(xmlContent); 
		XMLStreamReader xsr = xif.createXMLStreamReader(xml);
		// Moves from the document start to the root element, skipping whitespace and comments, so
		// the first comparison is against the root's name.
		xsr.nextTag(); 

		// advance to the requested element
		while(!xsr.getLocalName().equals(tagToExtract)){
			xsr.nextTag(); 
		}
		
		JAXBContext ctx = null;
		if(context != null && !context.equals("") ){
			ctx = getJaxbContext(context);
		}
		else{
			ctx = getJaxbContext(classToBind);
		}
		Unmarshaller unmarshaller = ctx.createUnmarshaller(); 
		return unmarshaller.unmarshal(xsr, classToBind).getValue();
	}

	/**
	 * Returns the text of the first element whose local name matches tagToExtract ignoring case,
	 * or an empty string when nothing matches or reading fails; stream errors are logged, not
	 * thrown.
	 */
	@Override
	public String extractTagValue(InputStream xmlContent, String tagToExtract) {
		String value = "";
		XMLInputFactory xif = XMLInputFactory.newFactory();
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		StreamSource xml = new StreamSource(xmlContent);
		XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(xml);
			while(xsr.hasNext()){
			      if(xsr.isStartElement()){
			    	String localName = xsr.getLocalName();
					logger.debug(localName);
			        if(tagToExtract.equalsIgnoreCase(localName)){
			        	// getElementText reads to the matching end tag and throws if the element
			        	// has child elements; that lands in the catch, leaving the result empty.
			        	value = xsr.getElementText();
			        	break;
			        }
			      }
			      xsr.next();
			}
			// Closes only the reader; XMLStreamReader.close does not close the caller's
			// InputStream.
			xsr.close();
		} catch (XMLStreamException e) {
			logger.error(e.getMessage(), e);
		}
		return value;
	}
	
}
