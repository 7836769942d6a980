/*
 * Binds DatoCFType to one string-valued schema type and keeps its SchemaType in the shared `type`
 * constant, which is resolved once through this interface's class loader. The nested Factory turns
 * Java objects, text, files, URLs, streams, readers, StAX readers, DOM nodes and XMLInputStreams
 * into DatoCFType instances. Each of its methods passes `type` and the caller's options, or null
 * when they are omitted, to XmlBeans and casts the result. Nothing has to be called beforehand,
 * since the first use of `type` or of any Factory method performs the lookup.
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

public interface DatoCFType extends XmlString
{
    /**
     * Set during the interface's static initialization through this interface's class loader, so
     * the type system has to be visible there. Any exception from the lookup shows up as an
     * ExceptionInInitializerError on first use.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(DatoCFType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("datocftype6947type");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Turns a plain Java object into a value through the schema type itself, and the cast
         * assumes a DatoCFType comes back.
         */
        public static DatoCFType newValue(Object obj) {
            return (DatoCFType) type.newValue(obj); }
        
        /**
         * Creates an empty instance through the thread's context type loader, which need not match
         * the loader used for `type`.
         */
        public static DatoCFType newInstance() {
            return (DatoCFType) XmlBeans.getContextTypeLoader().newInstance(type, null); }
        
        public static DatoCFType newInstance(XmlOptions options) {
            return (DatoCFType) XmlBeans.getContextTypeLoader().newInstance(type, options); }
        
        /** @param xmlAsString the string value to parse */
        public static DatoCFType parse(java.lang.String xmlAsString) throws XmlException {
            // Parses the text with `type` as the expected type. Bad input raises XmlException, and
            // a result of another type would make the cast throw ClassCastException.
            return (DatoCFType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null); }
        
        public static DatoCFType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (DatoCFType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options); }
        
        /** @param file the file from which to load an xml document */
        public static DatoCFType parse(java.io.File file) throws XmlException, IOException {
            // The File and URL overloads can also throw IOException while reading.
            return (DatoCFType) XmlBeans.getContextTypeLoader().parse(file, type, null); }
        
        public static DatoCFType parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
            return (DatoCFType) XmlBeans.getContextTypeLoader().parse(file, type, options); }
        
        public static DatoCFType parse(java.net.URL u) throws XmlException, IOException {
            return (DatoCFType) XmlBeans.getContextTypeLoader().parse(u, type, null); }
        
        public static DatoCFType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (DatoCFType) XmlBeans.getContextTypeLoader().parse(u, type, options); }
        
        /**
         * Accepts bytes, whereas the Reader overloads accept characters.
         */
        public static DatoCFType parse(java.io.InputStream is) throws XmlException, IOException {
            return (DatoCFType) XmlBeans.getContextTypeLoader().parse(is, type, null); }
        
        public static DatoCFType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            return (DatoCFType) XmlBeans.getContextTypeLoader().parse(is, type, options); }
        
        public static DatoCFType parse(java.io.Reader r) throws XmlException, IOException {
            return (DatoCFType) XmlBeans.getContextTypeLoader().parse(r, type, null); }
        
        public static DatoCFType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            return (DatoCFType) XmlBeans.getContextTypeLoader().parse(r, type, options); }
        
        /**
         * The StAX overloads declare only XmlException.
         */
        public static DatoCFType parse(XMLStreamReader sr) throws XmlException {
            return (DatoCFType) XmlBeans.getContextTypeLoader().parse(sr, type, null); }
        
        public static DatoCFType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (DatoCFType) XmlBeans.getContextTypeLoader().parse(sr, type, options); }
        
        /**
         * Uses a DOM node that is already in memory as the input.
         */
        public static DatoCFType parse(Node node) throws XmlException {
            return (DatoCFType) XmlBeans.getContextTypeLoader().parse(node, type, null); }
        
        public static DatoCFType parse(Node node, XmlOptions options) throws XmlException {
            return (DatoCFType) XmlBeans.getContextTypeLoader().parse(node, type, options); }
        
        /**
         * These overloads may also throw the XMLStreamException of the XmlBeans stream package.
         */
        public static DatoCFType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (DatoCFType) XmlBeans.getContextTypeLoader().parse(xis, type, null); }
        
        public static DatoCFType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (DatoCFType) XmlBeans.getContextTypeLoader().parse(xis, type, options); }
        
        /**
         * Wraps the stream so that events are validated against `type` as they are read, instead
         * of being turned into a typed object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null); }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options); }
        
        private Factory() { } // No instance of this class allowed
    }
}
