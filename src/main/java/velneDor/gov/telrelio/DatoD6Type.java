/*
 * Represents one string-valued XML Schema simple type as a Java interface, so that its values can
 * be used as XmlString objects. The type field resolves the schema type once, and every Factory
 * method passes that SchemaType to XmlBeans. Some methods create or convert an instance, others
 * parse XML from a string, file, URL, InputStream, Reader, XMLStreamReader, DOM node or
 * XMLInputStream. Every returned object is cast back to this interface for the caller.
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
 * Inherits text accessors and validation from XmlString; this interface declares only the type
 * constant and the Factory class.
 */
public interface DatoD6Type extends XmlString
{
    /**
     * Computed during interface initialization: the type system is found by name via this
     * interface's own class loader and the handle chooses one type within it. Any exception raised
     * here becomes an initialization error on first access.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(DatoD6Type.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("datod6type7156type");
    
    /**
     * Factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Converts obj by asking the SchemaType for a new value, bypassing the context type loader
         * used elsewhere in Factory.
         */
        public static DatoD6Type newValue(Object obj) {
          return (DatoD6Type) type.newValue( obj ); }
        
        public static DatoD6Type newInstance() {
          // Relies on the type loader bound to the current thread's context class loader; null
          // options means default behaviour.
          return (DatoD6Type) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static DatoD6Type newInstance(XmlOptions options) {
          return (DatoD6Type) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static DatoD6Type parse(java.lang.String xmlAsString) throws XmlException {
          // The string must be a full XML document matching this type; each later parse overload
          // mirrors this for another input kind, once without and once with options.
          return (DatoD6Type) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static DatoD6Type parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (DatoD6Type) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static DatoD6Type parse(java.io.File file) throws XmlException, IOException {
          // XmlException signals malformed XML, and IOException signals file read problems.
          return (DatoD6Type) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static DatoD6Type parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
          return (DatoD6Type) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static DatoD6Type parse(java.net.URL u) throws XmlException, IOException {
          // Parsing starts only after the URL content is fetched, so connection or access failures
          // appear as IOException.
          return (DatoD6Type) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static DatoD6Type parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
          return (DatoD6Type) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static DatoD6Type parse(java.io.InputStream is) throws XmlException, IOException {
          return (DatoD6Type) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static DatoD6Type parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
          return (DatoD6Type) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static DatoD6Type parse(java.io.Reader r) throws XmlException, IOException {
          return (DatoD6Type) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static DatoD6Type parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
          return (DatoD6Type) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static DatoD6Type parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Takes input from a StAX reader; no IOException is declared, so reading problems
          // surface as XmlException.
          return (DatoD6Type) XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static DatoD6Type parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (DatoD6Type) XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static DatoD6Type parse(org.w3c.dom.Node node) throws XmlException {
          return (DatoD6Type) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static DatoD6Type parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (DatoD6Type) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static DatoD6Type parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (DatoD6Type) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static DatoD6Type parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (DatoD6Type) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Returns a stream rather than a value: events from xis are validated against this type
          // as they pass through.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Factory has no fields, so each method depends only on its arguments and the shared type
         * constant.
         */
        private Factory() { } // No instance of this class allowed
    }
}
