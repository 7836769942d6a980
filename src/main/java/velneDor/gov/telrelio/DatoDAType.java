/*
 * Connects one string-valued XML Schema simple type with a Java interface, so that its values are
 * handled as XmlString objects. The type constant resolves the schema type a single time, and
 * every Factory method hands it to XmlBeans. Some methods create or convert a value, others parse
 * XML from text, a File, a URL, an InputStream, a Reader, a StAX reader, a DOM Node or an
 * XMLInputStream. The result of each call is cast to this interface.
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
 * Text access and validation come from XmlString; this interface adds just the type constant and
 * Factory.
 */
public interface DatoDAType extends XmlString
{
    /**
     * Initialized with the interface: the type system is located by name through this interface's
     * class loader, and the handle picks one type from it. If either step throws, the first use of
     * the interface fails with an initialization error.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(DatoDAType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("datodatype9961type");
    
    /**
     * Factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds the value from obj through the SchemaType itself instead of through the context
         * type loader.
         */
        public static DatoDAType newValue(Object obj) {
          return (DatoDAType) type.newValue( obj ); }
        
        public static DatoDAType newInstance() {
          // Uses the current thread's context class loader to find the type loader; passing null
          // options keeps XmlBeans defaults.
          return (DatoDAType) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static DatoDAType newInstance(XmlOptions options) {
          return (DatoDAType) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static DatoDAType parse(java.lang.String xmlAsString) throws XmlException {
          // The input is read as an entire XML document that must contain this type; the remaining
          // parse overloads apply the same call to other sources, with and without options.
          return (DatoDAType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static DatoDAType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (DatoDAType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static DatoDAType parse(java.io.File file) throws XmlException, IOException {
          // Malformed content raises XmlException, while file access failures raise IOException.
          return (DatoDAType) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static DatoDAType parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
          return (DatoDAType) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static DatoDAType parse(java.net.URL u) throws XmlException, IOException {
          // The URL is read first, so network or permission failures surface as IOException before
          // any parsing.
          return (DatoDAType) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static DatoDAType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
          return (DatoDAType) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static DatoDAType parse(java.io.InputStream is) throws XmlException, IOException {
          return (DatoDAType) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static DatoDAType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
          return (DatoDAType) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static DatoDAType parse(java.io.Reader r) throws XmlException, IOException {
          return (DatoDAType) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static DatoDAType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
          return (DatoDAType) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static DatoDAType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (DatoDAType) XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static DatoDAType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (DatoDAType) XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static DatoDAType parse(org.w3c.dom.Node node) throws XmlException {
          // Works from an already built DOM tree, so no text has to be read or decoded.
          return (DatoDAType) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static DatoDAType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (DatoDAType) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static DatoDAType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (DatoDAType) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static DatoDAType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (DatoDAType) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Produces no value; events read from the returned stream are validated against this
          // type as they flow from xis.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * No fields live in Factory, so every result depends only on the arguments and the shared
         * type constant.
         */
        private Factory() { } // No instance of this class allowed
    }
}
