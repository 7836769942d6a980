/*
 * Binds DatoANType to one string-valued schema type, whose SchemaType is looked up once from a
 * compiled type system through this interface's class loader and kept in the shared `type`
 * constant. The nested Factory turns Java objects, text, files, URLs, byte streams, readers, StAX
 * readers, DOM nodes and XMLInputStreams into typed instances. Each of its methods hands `type`
 * and the options (null when omitted) to XmlBeans and casts the result back. No setup call is
 * needed, because the first access to `type` or to any Factory method runs the lookup.
 */
package velneDor.gov.telrelio;

import java.io.IOException;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface DatoANType extends XmlString
{
    /**
     * Resolved while the interface is initialized, using this interface's own class loader, so the
     * named type system must be reachable from that loader. An exception thrown by the lookup
     * surfaces as an ExceptionInInitializerError the first time the interface is used. Every
     * Factory method reads this one constant.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(DatoANType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("datoantype1911type");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds a value from a plain Java object through the schema type itself rather than
         * through a loader. The cast assumes the value returned is a DatoANType.
         */
        public static DatoANType newValue(Object obj) {
            return (DatoANType) type.newValue(obj); }
        
        /**
         * Creates an empty instance through the thread's context type loader, which can differ
         * from the loader used to resolve `type`.
         */
        public static DatoANType newInstance() {
            return (DatoANType) XmlBeans.getContextTypeLoader().newInstance(type, null); }
        
        public static DatoANType newInstance(XmlOptions options) {
            return (DatoANType) XmlBeans.getContextTypeLoader().newInstance(type, options); }
        
        /** @param xmlAsString the string value to parse */
        public static DatoANType parse(java.lang.String xmlAsString) throws XmlException {
            // Parses the text with `type` as the expected type. Malformed input raises
            // XmlException, and a result of any other type would make the cast throw
            // ClassCastException.
            return (DatoANType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null); }
        
        public static DatoANType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (DatoANType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options); }
        
        /** @param file the file from which to load an xml document */
        public static DatoANType parse(java.io.File file) throws XmlException, IOException {
            // The File and URL overloads add IOException for read failures on top of XmlException
            // for bad content.
            return (DatoANType) XmlBeans.getContextTypeLoader().parse(file, type, null); }
        
        public static DatoANType parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
            return (DatoANType) XmlBeans.getContextTypeLoader().parse(file, type, options); }
        
        public static DatoANType parse(java.net.URL u) throws XmlException, IOException {
            return (DatoANType) XmlBeans.getContextTypeLoader().parse(u, type, null); }
        
        public static DatoANType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (DatoANType) XmlBeans.getContextTypeLoader().parse(u, type, options); }
        
        /**
         * Takes bytes, while the Reader overloads below take characters.
         */
        public static DatoANType parse(java.io.InputStream is) throws XmlException, IOException {
            return (DatoANType) XmlBeans.getContextTypeLoader().parse(is, type, null); }
        
        public static DatoANType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            return (DatoANType) XmlBeans.getContextTypeLoader().parse(is, type, options); }
        
        public static DatoANType parse(java.io.Reader r) throws XmlException, IOException {
            return (DatoANType) XmlBeans.getContextTypeLoader().parse(r, type, null); }
        
        public static DatoANType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            return (DatoANType) XmlBeans.getContextTypeLoader().parse(r, type, options); }
        
        /**
         * Unlike the stream and reader overloads, the StAX reader overloads declare only
         * XmlException.
         */
        public static DatoANType parse(XMLStreamReader sr) throws XmlException {
            return (DatoANType) XmlBeans.getContextTypeLoader().parse(sr, type, null); }
        
        public static DatoANType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (DatoANType) XmlBeans.getContextTypeLoader().parse(sr, type, options); }
        
        /**
         * Reads from an existing DOM node instead of from serialized text.
         */
        public static DatoANType parse(Node node) throws XmlException {
            return (DatoANType) XmlBeans.getContextTypeLoader().parse(node, type, null); }
        
        public static DatoANType parse(Node node, XmlOptions options) throws XmlException {
            return (DatoANType) XmlBeans.getContextTypeLoader().parse(node, type, options); }
        
        /**
         * Besides XmlException, these overloads can throw the XMLStreamException of the XmlBeans
         * stream package.
         */
        public static DatoANType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (DatoANType) XmlBeans.getContextTypeLoader().parse(xis, type, null); }
        
        public static DatoANType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (DatoANType) XmlBeans.getContextTypeLoader().parse(xis, type, options); }
        
        /**
         * Returns a wrapped stream that checks the events read through it against `type`, instead
         * of building a typed object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null); }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options); }
        
        private Factory() { } // No instance of this class allowed
    }
}
