/*
 * Provides a string-valued XML schema type with a static factory to create, convert, parse and
 * stream-validate values of it. A single type constant, fixed when the interface is initialized,
 * is passed to XmlBeans by every factory method, and each result is cast back to this interface.
 * In each overload pair, the variant without options sends null for loader defaults and the other
 * forwards the given XmlOptions.
 */
package velneDor.gov.telrelio;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * As an XmlString, a value exposes its text through the inherited string accessors; only the type
 * constant and Factory are added here.
 */
public interface DatoEMType extends XmlString {
  /**
   * Implicitly public static final. The lookup uses this interface's own class loader, but Factory
   * goes through the context type loader, so the casts below only hold when both see the same type
   * system.
   */
  SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(DatoEMType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("datoemtypec18ctype");
  
  public static final class Factory {
    /**
     * Converts any Java object by asking the schema type for a new value, not a loader; a value of
     * another type fails the cast with ClassCastException.
     */
    public static DatoEMType newValue(Object obj) {
      return (DatoEMType)DatoEMType.type.newValue(obj);
    }
    
    /**
     * Builds an empty value under default options; the following overload creates it with the
     * caller's options.
     */
    public static DatoEMType newInstance() {
      return (DatoEMType)XmlBeans.getContextTypeLoader().newInstance(DatoEMType.type, (XmlOptions)null);
    }
    
    public static DatoEMType newInstance(XmlOptions options) {
      return (DatoEMType)XmlBeans.getContextTypeLoader().newInstance(DatoEMType.type, options);
    }
    
    /**
     * Parses XML text into this type; syntax errors, or content the loader refuses for this type,
     * raise XmlException.
     */
    public static DatoEMType parse(String xmlAsString) throws XmlException {
      return (DatoEMType)XmlBeans.getContextTypeLoader().parse(xmlAsString, DatoEMType.type, (XmlOptions)null);
    }
    
    public static DatoEMType parse(String xmlAsString, XmlOptions options) throws XmlException {
      return (DatoEMType)XmlBeans.getContextTypeLoader().parse(xmlAsString, DatoEMType.type, options);
    }
    
    /**
     * File, URL, InputStream and Reader overloads may also throw IOException when the source
     * cannot be read.
     */
    public static DatoEMType parse(File file) throws XmlException, IOException {
      return (DatoEMType)XmlBeans.getContextTypeLoader().parse(file, DatoEMType.type, (XmlOptions)null);
    }
    
    public static DatoEMType parse(File file, XmlOptions options) throws XmlException, IOException {
      return (DatoEMType)XmlBeans.getContextTypeLoader().parse(file, DatoEMType.type, options);
    }
    
    public static DatoEMType parse(URL u) throws XmlException, IOException {
      return (DatoEMType)XmlBeans.getContextTypeLoader().parse(u, DatoEMType.type, (XmlOptions)null);
    }
    
    public static DatoEMType parse(URL u, XmlOptions options) throws XmlException, IOException {
      return (DatoEMType)XmlBeans.getContextTypeLoader().parse(u, DatoEMType.type, options);
    }
    
    public static DatoEMType parse(InputStream is) throws XmlException, IOException {
      return (DatoEMType)XmlBeans.getContextTypeLoader().parse(is, DatoEMType.type, (XmlOptions)null);
    }
    
    public static DatoEMType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
      return (DatoEMType)XmlBeans.getContextTypeLoader().parse(is, DatoEMType.type, options);
    }
    
    public static DatoEMType parse(Reader r) throws XmlException, IOException {
      return (DatoEMType)XmlBeans.getContextTypeLoader().parse(r, DatoEMType.type, (XmlOptions)null);
    }
    
    public static DatoEMType parse(Reader r, XmlOptions options) throws XmlException, IOException {
      return (DatoEMType)XmlBeans.getContextTypeLoader().parse(r, DatoEMType.type, options);
    }
    
    /**
     * The StAX reader and DOM Node variants declare only XmlException.
     */
    public static DatoEMType parse(XMLStreamReader sr) throws XmlException {
      return (DatoEMType)XmlBeans.getContextTypeLoader().parse(sr, DatoEMType.type, (XmlOptions)null);
    }
    
    public static DatoEMType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
      return (DatoEMType)XmlBeans.getContextTypeLoader().parse(sr, DatoEMType.type, options);
    }
    
    public static DatoEMType parse(Node node) throws XmlException {
      return (DatoEMType)XmlBeans.getContextTypeLoader().parse(node, DatoEMType.type, (XmlOptions)null);
    }
    
    public static DatoEMType parse(Node node, XmlOptions options) throws XmlException {
      return (DatoEMType)XmlBeans.getContextTypeLoader().parse(node, DatoEMType.type, options);
    }
    
    /**
     * Parsing from an XmlBeans XMLInputStream also declares XMLStreamException for errors while
     * reading events.
     */
    public static DatoEMType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
      return (DatoEMType)XmlBeans.getContextTypeLoader().parse(xis, DatoEMType.type, (XmlOptions)null);
    }
    
    public static DatoEMType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
      return (DatoEMType)XmlBeans.getContextTypeLoader().parse(xis, DatoEMType.type, options);
    }
    
    /**
     * Returns a stream that checks each passing event against this type rather than producing a
     * value; the next overload forwards caller options.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DatoEMType.type, (XmlOptions)null);
    }
    
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DatoEMType.type, options);
    }
    
    /**
     * Private constructor, so Factory serves only as a holder of static methods.
     */
    private Factory() {}
  }
}
