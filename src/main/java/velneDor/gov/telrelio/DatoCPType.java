/*
 * Binds one string-valued XML Schema simple type to a Java interface, so that values of that type
 * are read and built as XmlString objects. A single SchemaType held in the type field is handed to
 * XmlBeans by every Factory method. Some methods create an empty or converted value, others parse
 * XML from text, files, URLs, byte or character streams, StAX readers, DOM nodes or
 * XMLInputStreams. Results are cast to this interface, so callers get a typed value without
 * handling the SchemaType.
 */
package velneDor.gov.telrelio;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * As an XmlString subtype, an instance keeps its value as text and inherits the base interface's
 * accessors and validation; only the type constant and Factory are declared here.
 */
public interface DatoCPType extends XmlString
{
    /**
     * Looked up once, when the interface is initialized: the type system is located by name
     * through this interface's class loader and the handle then selects one type from it. A
     * failure here shows up as an initialization error the first time the interface is used.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(DatoCPType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("datocptype1951type");
    
    /**
     * Factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Conversion goes through the SchemaType directly, not through the context type loader.
         */
        public static DatoCPType newValue(Object obj) {
          return (DatoCPType) type.newValue( obj ); }
        
        public static DatoCPType newInstance() {
          // Creates an empty instance using the type loader of the current thread's context class
          // loader; null options leaves XmlBeans defaults in place.
          return (DatoCPType) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static DatoCPType newInstance(XmlOptions options) {
          return (DatoCPType) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static DatoCPType parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the string as a complete XML document expected to hold this type. The following
          // overloads repeat this for other sources, each in a null-options form and an options
          // form.
          return (DatoCPType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static DatoCPType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (DatoCPType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static DatoCPType parse(java.io.File file) throws XmlException, IOException {
          // Both malformed XML (XmlException) and file read failures (IOException) can escape.
          return (DatoCPType) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static DatoCPType parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
          return (DatoCPType) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static DatoCPType parse(java.net.URL u) throws XmlException, IOException {
          // The content behind the URL is read before parsing, so access failures come back as
          // IOException.
          return (DatoCPType) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static DatoCPType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
          return (DatoCPType) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static DatoCPType parse(java.io.InputStream is) throws XmlException, IOException {
          // Reads raw bytes, so character decoding is left to the XML parser rather than fixed by
          // the caller.
          return (DatoCPType) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static DatoCPType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
          return (DatoCPType) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static DatoCPType parse(java.io.Reader r) throws XmlException, IOException {
          return (DatoCPType) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static DatoCPType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
          return (DatoCPType) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static DatoCPType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (DatoCPType) XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static DatoCPType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (DatoCPType) XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static DatoCPType parse(org.w3c.dom.Node node) throws XmlException {
          return (DatoCPType) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static DatoCPType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (DatoCPType) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static DatoCPType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (DatoCPType) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static DatoCPType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (DatoCPType) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Creates no value; it wraps xis so that its events are validated against this type
          // while being read.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * With no fields, Factory's results depend only on the arguments and the shared type
         * constant.
         */
        private Factory() { } // No instance of this class allowed
    }
}
