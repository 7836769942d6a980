/*
 * Binds DatoCBType to one XmlByte-based schema type, so any value it holds falls within xs:byte's
 * range of -128 to 127. For example, -128 fits and 200 does not. The matching SchemaType is
 * resolved once, through this interface's class loader, into the shared `type` constant. The
 * nested Factory routes objects, text, files, URLs, streams, readers, StAX readers, DOM nodes and
 * XMLInputStreams through XmlBeans with that constant and casts each result to DatoCBType. Using
 * `type` or any Factory method for the first time runs the lookup.
 */
package velneDor.gov.telrelio;

import java.io.IOException;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlByte;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface DatoCBType extends XmlByte
{
    /**
     * Evaluated once, at interface initialization, through this interface's class loader. A lookup
     * exception surfaces as an ExceptionInInitializerError on first use. Every Factory method
     * relies on it.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(DatoCBType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("datocbtype8943type");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates a value from a Java object through the schema type rather than through a loader.
         * The cast expects a DatoCBType.
         */
        public static DatoCBType newValue(Object obj) {
            return (DatoCBType) type.newValue(obj); }
        
        /**
         * Uses the thread's context type loader, which may differ from the loader that resolved
         * `type`, to create an empty instance.
         */
        public static DatoCBType newInstance() {
            return (DatoCBType) XmlBeans.getContextTypeLoader().newInstance(type, null); }
        
        public static DatoCBType newInstance(XmlOptions options) {
            return (DatoCBType) XmlBeans.getContextTypeLoader().newInstance(type, options); }
        
        /** @param xmlAsString the string value to parse */
        public static DatoCBType parse(java.lang.String xmlAsString) throws XmlException {
            // Parses the text with `type` as the expected type. Malformed input throws
            // XmlException, and an object of another type would make the cast throw
            // ClassCastException.
            return (DatoCBType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null); }
        
        public static DatoCBType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (DatoCBType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options); }
        
        /** @param file the file from which to load an xml document */
        public static DatoCBType parse(java.io.File file) throws XmlException, IOException {
            // File and URL input adds IOException for failures while reading.
            return (DatoCBType) XmlBeans.getContextTypeLoader().parse(file, type, null); }
        
        public static DatoCBType parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
            return (DatoCBType) XmlBeans.getContextTypeLoader().parse(file, type, options); }
        
        public static DatoCBType parse(java.net.URL u) throws XmlException, IOException {
            return (DatoCBType) XmlBeans.getContextTypeLoader().parse(u, type, null); }
        
        public static DatoCBType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (DatoCBType) XmlBeans.getContextTypeLoader().parse(u, type, options); }
        
        /**
         * Byte input, in contrast with the character-based Reader overloads that follow.
         */
        public static DatoCBType parse(java.io.InputStream is) throws XmlException, IOException {
            return (DatoCBType) XmlBeans.getContextTypeLoader().parse(is, type, null); }
        
        public static DatoCBType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            return (DatoCBType) XmlBeans.getContextTypeLoader().parse(is, type, options); }
        
        public static DatoCBType parse(java.io.Reader r) throws XmlException, IOException {
            return (DatoCBType) XmlBeans.getContextTypeLoader().parse(r, type, null); }
        
        public static DatoCBType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            return (DatoCBType) XmlBeans.getContextTypeLoader().parse(r, type, options); }
        
        /**
         * The StAX reader overloads declare only XmlException.
         */
        public static DatoCBType parse(XMLStreamReader sr) throws XmlException {
            return (DatoCBType) XmlBeans.getContextTypeLoader().parse(sr, type, null); }
        
        public static DatoCBType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (DatoCBType) XmlBeans.getContextTypeLoader().parse(sr, type, options); }
        
        /**
         * Parses an existing DOM node instead of text.
         */
        public static DatoCBType parse(Node node) throws XmlException {
            return (DatoCBType) XmlBeans.getContextTypeLoader().parse(node, type, null); }
        
        public static DatoCBType parse(Node node, XmlOptions options) throws XmlException {
            return (DatoCBType) XmlBeans.getContextTypeLoader().parse(node, type, options); }
        
        /**
         * These overloads can also raise the XMLStreamException of the XmlBeans stream package.
         */
        public static DatoCBType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (DatoCBType) XmlBeans.getContextTypeLoader().parse(xis, type, null); }
        
        public static DatoCBType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (DatoCBType) XmlBeans.getContextTypeLoader().parse(xis, type, options); }
        
        /**
         * Returns a wrapping stream that validates events against `type` as they are read, rather
         * than building an object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null); }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options); }
        
        private Factory() { } // No instance of this class allowed
    }
}
