/*
 * Declares a string-valued XML schema type with a static factory for creating, converting, parsing
 * and stream-validating values of it. The type constant is looked up once, at interface
 * initialization, and is the shared input to every factory call. Each result is cast back to this
 * interface. Overloads come in pairs: one passes null options so the loader's defaults apply, the
 * other forwards the caller's XmlOptions.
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
 * Extends XmlString, so a value's content is handled through the inherited string accessors; no
 * further members are declared apart from the type constant and Factory.
 */
public interface DatoDTType extends XmlString {
  /**
   * Implicitly public static final. It is resolved via this interface's class loader, whereas
   * Factory works through the context type loader, so both must reach the same type system or the
   * casts below fail.
   */
  SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(DatoDTType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("datodttype8174type");
  
  public static final class Factory {
    /**
     * Turns an arbitrary Java object into a value through the schema type directly; if the
     * produced value is not of this interface, the cast throws ClassCastException.
     */
    public static DatoDTType newValue(Object obj) {
      return (DatoDTType)DatoDTType.type.newValue(obj);
    }
    
    /**
     * Returns an empty instance built with default options; the next overload uses the supplied
     * options when creating it.
     */
    public static DatoDTType newInstance() {
      return (DatoDTType)XmlBeans.getContextTypeLoader().newInstance(DatoDTType.type, (XmlOptions)null);
    }
    
    public static DatoDTType newInstance(XmlOptions options) {
      return (DatoDTType)XmlBeans.getContextTypeLoader().newInstance(DatoDTType.type, options);
    }
    
    /**
     * Parses XML text as this type; badly formed text, or content the loader will not accept for
     * this type, raises XmlException.
     */
    public static DatoDTType parse(String xmlAsString) throws XmlException {
      return (DatoDTType)XmlBeans.getContextTypeLoader().parse(xmlAsString, DatoDTType.type, (XmlOptions)null);
    }
    
    public static DatoDTType parse(String xmlAsString, XmlOptions options) throws XmlException {
      return (DatoDTType)XmlBeans.getContextTypeLoader().parse(xmlAsString, DatoDTType.type, options);
    }
    
    /**
     * For File, URL, InputStream and Reader inputs, read failures surface as IOException in
     * addition to XmlException.
     */
    public static DatoDTType parse(File file) throws XmlException, IOException {
      return (DatoDTType)XmlBeans.getContextTypeLoader().parse(file, DatoDTType.type, (XmlOptions)null);
    }
    
    public static DatoDTType parse(File file, XmlOptions options) throws XmlException, IOException {
      return (DatoDTType)XmlBeans.getContextTypeLoader().parse(file, DatoDTType.type, options);
    }
    
    public static DatoDTType parse(URL u) throws XmlException, IOException {
      return (DatoDTType)XmlBeans.getContextTypeLoader().parse(u, DatoDTType.type, (XmlOptions)null);
    }
    
    public static DatoDTType parse(URL u, XmlOptions options) throws XmlException, IOException {
      return (DatoDTType)XmlBeans.getContextTypeLoader().parse(u, DatoDTType.type, options);
    }
    
    public static DatoDTType parse(InputStream is) throws XmlException, IOException {
      return (DatoDTType)XmlBeans.getContextTypeLoader().parse(is, DatoDTType.type, (XmlOptions)null);
    }
    
    public static DatoDTType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
      return (DatoDTType)XmlBeans.getContextTypeLoader().parse(is, DatoDTType.type, options);
    }
    
    public static DatoDTType parse(Reader r) throws XmlException, IOException {
      return (DatoDTType)XmlBeans.getContextTypeLoader().parse(r, DatoDTType.type, (XmlOptions)null);
    }
    
    public static DatoDTType parse(Reader r, XmlOptions options) throws XmlException, IOException {
      return (DatoDTType)XmlBeans.getContextTypeLoader().parse(r, DatoDTType.type, options);
    }
    
    /**
     * Parsing from an XMLStreamReader or a DOM Node declares XmlException alone.
     */
    public static DatoDTType parse(XMLStreamReader sr) throws XmlException {
      return (DatoDTType)XmlBeans.getContextTypeLoader().parse(sr, DatoDTType.type, (XmlOptions)null);
    }
    
    public static DatoDTType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
      return (DatoDTType)XmlBeans.getContextTypeLoader().parse(sr, DatoDTType.type, options);
    }
    
    public static DatoDTType parse(Node node) throws XmlException {
      return (DatoDTType)XmlBeans.getContextTypeLoader().parse(node, DatoDTType.type, (XmlOptions)null);
    }
    
    public static DatoDTType parse(Node node, XmlOptions options) throws XmlException {
      return (DatoDTType)XmlBeans.getContextTypeLoader().parse(node, DatoDTType.type, options);
    }
    
    /**
     * The XmlBeans event stream input also declares XMLStreamException, raised while events are
     * pulled.
     */
    public static DatoDTType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
      return (DatoDTType)XmlBeans.getContextTypeLoader().parse(xis, DatoDTType.type, (XmlOptions)null);
    }
    
    public static DatoDTType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
      return (DatoDTType)XmlBeans.getContextTypeLoader().parse(xis, DatoDTType.type, options);
    }
    
    /**
     * Wraps the stream so its events are validated against this type as they pass through, with no
     * value built; the overload below applies the caller's options.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DatoDTType.type, (XmlOptions)null);
    }
    
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DatoDTType.type, options);
    }
    
    /**
     * Keeps Factory from being instantiated; only its static methods are meant to be called.
     */
    private Factory() {}
  }
}
