package it.zallavo.entrate.coopint.xml;

import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public interface JaxbInterface<T> {
	
	/**
	 * A default for the transformSpecialChars argument of marshal, which asks for special
	 * characters to be replaced with XML escapes.
	 */
	public static final boolean CAN_TRANSFORM_SPECIAL_CHARS = true;

	/**
	 * Method to convert an Object to StringObject (xml) usign JAXB
	 * 
	 * @param object
	 *            the object to be marshalled
	 * @return OutputStream
	 * @throws JAXBException
	 */
	public OutputStream marshal(T object) throws JAXBException;
	
	/**
	 * Method to convert an Object to StringObject (xml) using JAXB.<br/>
	 * Allows checking special characters and, if encountered, replacing them with XML escape sequences
	 * with an adapter
	 * 
	 * @param object
	 *            the object to be marshalled 
	 * @param transformSpecialChars
	 *            specifies if to be checked
	 * @return OutputStream
	 * @throws JAXBException
	 */
	public OutputStream marshal(T object, boolean transformSpecialChars) throws JAXBException;
	
	
	/**
	 * Marshals object as a fragment under the given root element name and returns it as text.
	 */
	public String partialMarshal(T object, QName rootName) throws JAXBException;
	
	/** Reads from a passed stream as a specific class
	 * @param xmlContent stream
	 * @return an object class specified at JaxbHelper creation. No need to cast
	 * @throws JAXBException
	 */
	@SuppressWarnings("unchecked")
	public T unmarshal(InputStream xmlContent) throws JAXBException;
	
	/** Reads from a passed stream as a specific class
	 * @param xmlContent {@code String} content
	 * @return an object class specified at JaxbHelper creation. No need to cast
	 * @throws JAXBException
	 */
	@SuppressWarnings("unchecked")
	public T unmarshal(String xmlContent) throws JAXBException;
	
	
	/**
	 * Unmarshals T starting from the reader's current position, so the caller must place the
	 * reader on the wanted start element.
	 */
	public T partialUnmarshal(XMLStreamReader xsr) throws JAXBException;

	public String extractTagValue(InputStream content, String tagName);
	
	/**
	 * Unmarshals the element named tagName found within content into T.
	 */
	@SuppressWarnings("unchecked")
	public T unmarshalGenericTag(InputStream content, String tagName) throws JAXBException, XMLStreamException;
}
