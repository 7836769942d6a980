/*
 * Maps one string-valued XML Schema simple type onto a Java interface, so that values of that type
 * can be handled as XmlString objects. The type field looks the schema type up once, and every
 * Factory method passes that same SchemaType to XmlBeans. Some methods create or convert a value,
 * others parse XML from text, a file, a URL, a stream, a reader, a StAX reader, a DOM node or an
 * XMLInputStream. Each result is cast back to this interface, so callers never touch the
 * SchemaType directly.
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
 * Extending XmlString gives instances the text accessors and validation of that base interface;
 * beyond that, only the type constant and Factory are added here.
 */
public interface DatoCNType extends XmlString
{
    /**
     * Resolved when the interface is first initialized: the named type system is found through
     * this interface's own class loader and the handle picks one type inside it. An exception here
     * surfaces as an initialization error on first use.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(DatoCNType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("datocntype294ftype");
    
    /**
     * Factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Converts obj through the SchemaType itself rather than through the context type loader
         * that the other methods use.
         */
        public static DatoCNType newValue(Object obj) {
          return (DatoCNType) type.newValue( obj ); }
        
        public static DatoCNType newInstance() {
          // Uses the type loader tied to the current thread's context class loader; null options
          // means XmlBeans defaults apply.
          return (DatoCNType) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static DatoCNType newInstance(XmlOptions options) {
          return (DatoCNType) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static DatoCNType parse(java.lang.String xmlAsString) throws XmlException {
          // Treats the string as a whole XML document whose content must match this type; every
          // later parse overload follows this pattern for another source, with a null-options form
          // and an options form.
          return (DatoCNType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static DatoCNType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (DatoCNType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static DatoCNType parse(java.io.File file) throws XmlException, IOException {
          // Malformed XML raises XmlException, and read failures raise IOException.
          return (DatoCNType) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static DatoCNType parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
          return (DatoCNType) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static DatoCNType parse(java.net.URL u) throws XmlException, IOException {
          // The URL's content is fetched before parsing, so access failures arrive as IOException.
          return (DatoCNType) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static DatoCNType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
          return (DatoCNType) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static DatoCNType parse(java.io.InputStream is) throws XmlException, IOException {
          return (DatoCNType) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static DatoCNType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
          return (DatoCNType) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static DatoCNType parse(java.io.Reader r) throws XmlException, IOException {
          // The Reader supplies characters that are already decoded, so an encoding named in the
          // XML declaration does not change how the text is decoded.
          return (DatoCNType) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static DatoCNType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
          return (DatoCNType) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static DatoCNType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (DatoCNType) XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static DatoCNType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (DatoCNType) XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static DatoCNType parse(org.w3c.dom.Node node) throws XmlException {
          return (DatoCNType) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static DatoCNType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (DatoCNType) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static DatoCNType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (DatoCNType) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static DatoCNType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (DatoCNType) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Builds no value; it returns a stream over xis whose events are checked against this
          // type as they are read.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Factory holds no state, so each method's result depends only on its arguments and the
         * shared type constant.
         */
        private Factory() { } // No instance of this class allowed
    }
}
