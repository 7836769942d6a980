/*
 * Defines a string-valued XML schema type and a static factory that creates, converts, parses and
 * stream-validates values of it. The schema type is resolved once, when the interface is
 * initialized. Every factory method hands that same type to XmlBeans and casts the result back to
 * this interface. Each overload without options passes null, so the loader's defaults apply; its
 * partner forwards the caller's XmlOptions. No other state is held.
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
 * Values are XmlString instances, so their text is read and written through the inherited string
 * accessors; nothing is added here beyond the type constant and Factory.
 */
public interface DatoDNType extends XmlString {
  /**
   * As an interface field this is implicitly public static final. It is resolved through this
   * interface's own class loader, while the factory methods create and parse through the context
   * type loader, so both loaders must see the same type system for the casts below to succeed.
   */
  SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(DatoDNType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("datodntypeb16etype");
  
  public static final class Factory {
    /**
     * Converts an arbitrary Java object through the schema type itself rather than a loader; a
     * result of any other type fails the cast with ClassCastException.
     */
    public static DatoDNType newValue(Object obj) {
      return (DatoDNType)DatoDNType.type.newValue(obj);
    }
    
    /**
     * Creates an empty value of this type with default options; the overload below applies the
     * caller's options to the new instance instead.
     */
    public static DatoDNType newInstance() {
      return (DatoDNType)XmlBeans.getContextTypeLoader().newInstance(DatoDNType.type, (XmlOptions)null);
    }
    
    public static DatoDNType newInstance(XmlOptions options) {
      return (DatoDNType)XmlBeans.getContextTypeLoader().newInstance(DatoDNType.type, options);
    }
    
    /**
     * Parses XML text as this type; malformed input, or content the loader rejects for this type,
     * is reported as XmlException.
     */
    public static DatoDNType parse(String xmlAsString) throws XmlException {
      return (DatoDNType)XmlBeans.getContextTypeLoader().parse(xmlAsString, DatoDNType.type, (XmlOptions)null);
    }
    
    public static DatoDNType parse(String xmlAsString, XmlOptions options) throws XmlException {
      return (DatoDNType)XmlBeans.getContextTypeLoader().parse(xmlAsString, DatoDNType.type, options);
    }
    
    /**
     * File, URL, InputStream and Reader sources also declare IOException for failures while
     * reading the underlying data.
     */
    public static DatoDNType parse(File file) throws XmlException, IOException {
      return (DatoDNType)XmlBeans.getContextTypeLoader().parse(file, DatoDNType.type, (XmlOptions)null);
    }
    
    public static DatoDNType parse(File file, XmlOptions options) throws XmlException, IOException {
      return (DatoDNType)XmlBeans.getContextTypeLoader().parse(file, DatoDNType.type, options);
    }
    
    public static DatoDNType parse(URL u) throws XmlException, IOException {
      return (DatoDNType)XmlBeans.getContextTypeLoader().parse(u, DatoDNType.type, (XmlOptions)null);
    }
    
    public static DatoDNType parse(URL u, XmlOptions options) throws XmlException, IOException {
      return (DatoDNType)XmlBeans.getContextTypeLoader().parse(u, DatoDNType.type, options);
    }
    
    public static DatoDNType parse(InputStream is) throws XmlException, IOException {
      return (DatoDNType)XmlBeans.getContextTypeLoader().parse(is, DatoDNType.type, (XmlOptions)null);
    }
    
    public static DatoDNType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
      return (DatoDNType)XmlBeans.getContextTypeLoader().parse(is, DatoDNType.type, options);
    }
    
    public static DatoDNType parse(Reader r) throws XmlException, IOException {
      return (DatoDNType)XmlBeans.getContextTypeLoader().parse(r, DatoDNType.type, (XmlOptions)null);
    }
    
    public static DatoDNType parse(Reader r, XmlOptions options) throws XmlException, IOException {
      return (DatoDNType)XmlBeans.getContextTypeLoader().parse(r, DatoDNType.type, options);
    }
    
    /**
     * StAX reader and DOM node sources declare only XmlException.
     */
    public static DatoDNType parse(XMLStreamReader sr) throws XmlException {
      return (DatoDNType)XmlBeans.getContextTypeLoader().parse(sr, DatoDNType.type, (XmlOptions)null);
    }
    
    public static DatoDNType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
      return (DatoDNType)XmlBeans.getContextTypeLoader().parse(sr, DatoDNType.type, options);
    }
    
    public static DatoDNType parse(Node node) throws XmlException {
      return (DatoDNType)XmlBeans.getContextTypeLoader().parse(node, DatoDNType.type, (XmlOptions)null);
    }
    
    public static DatoDNType parse(Node node, XmlOptions options) throws XmlException {
      return (DatoDNType)XmlBeans.getContextTypeLoader().parse(node, DatoDNType.type, options);
    }
    
    /**
     * XmlBeans' own event stream source also declares XMLStreamException for failures while
     * pulling events.
     */
    public static DatoDNType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
      return (DatoDNType)XmlBeans.getContextTypeLoader().parse(xis, DatoDNType.type, (XmlOptions)null);
    }
    
    public static DatoDNType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
      return (DatoDNType)XmlBeans.getContextTypeLoader().parse(xis, DatoDNType.type, options);
    }
    
    /**
     * Returns a wrapper over the given stream that checks the events it yields against this type
     * instead of building a value; the overload below forwards the caller's options.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DatoDNType.type, (XmlOptions)null);
    }
    
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DatoDNType.type, options);
    }
    
    /**
     * Private so Factory is never instantiated and is used only through its static methods.
     */
    private Factory() {}
  }
}
