/*
 * Binds DatoCB12Type to one schema type built on XmlByte, so its values are at most xs:byte's
 * range of -128 to 127. A value such as 128 lies outside that range and is not a valid value of
 * this type. The SchemaType is resolved once into the shared `type` constant. The nested Factory
 * sends each kind of input (Java object, text, file, URL, stream, reader, StAX reader, DOM node,
 * XMLInputStream) through XmlBeans with that constant and casts the result. The first use of
 * `type` or of any Factory method triggers the lookup, so no call order applies.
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

public interface DatoCB12Type extends XmlByte
{
    /**
     * Looked up during static initialization through this interface's class loader. An exception
     * from the lookup surfaces as an ExceptionInInitializerError on first use. All Factory methods
     * share this value.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(DatoCB12Type.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("datocb12type0f64type");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates a value from a Java object through the schema type directly, and the cast
         * expects a DatoCB12Type back.
         */
        public static DatoCB12Type newValue(Object obj) {
            return (DatoCB12Type) type.newValue(obj); }
        
        /**
         * Produces an empty instance using the thread's context type loader, which is not
         * necessarily the loader that resolved `type`.
         */
        public static DatoCB12Type newInstance() {
            return (DatoCB12Type) XmlBeans.getContextTypeLoader().newInstance(type, null); }
        
        public static DatoCB12Type newInstance(XmlOptions options) {
            return (DatoCB12Type) XmlBeans.getContextTypeLoader().newInstance(type, options); }
        
        /** @param xmlAsString the string value to parse */
        public static DatoCB12Type parse(java.lang.String xmlAsString) throws XmlException {
            // Parses the text with `type` as the target. Bad input raises XmlException, and a
            // result of any other type makes the cast throw ClassCastException.
            return (DatoCB12Type) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null); }
        
        public static DatoCB12Type parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (DatoCB12Type) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options); }
        
        /** @param file the file from which to load an xml document */
        public static DatoCB12Type parse(java.io.File file) throws XmlException, IOException {
            // File and URL sources can also fail with IOException while they are being read.
            return (DatoCB12Type) XmlBeans.getContextTypeLoader().parse(file, type, null); }
        
        public static DatoCB12Type parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
            return (DatoCB12Type) XmlBeans.getContextTypeLoader().parse(file, type, options); }
        
        public static DatoCB12Type parse(java.net.URL u) throws XmlException, IOException {
            return (DatoCB12Type) XmlBeans.getContextTypeLoader().parse(u, type, null); }
        
        public static DatoCB12Type parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (DatoCB12Type) XmlBeans.getContextTypeLoader().parse(u, type, options); }
        
        /**
         * The byte-stream overloads take raw bytes, and the Reader overloads take characters.
         */
        public static DatoCB12Type parse(java.io.InputStream is) throws XmlException, IOException {
            return (DatoCB12Type) XmlBeans.getContextTypeLoader().parse(is, type, null); }
        
        public static DatoCB12Type parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            return (DatoCB12Type) XmlBeans.getContextTypeLoader().parse(is, type, options); }
        
        public static DatoCB12Type parse(java.io.Reader r) throws XmlException, IOException {
            return (DatoCB12Type) XmlBeans.getContextTypeLoader().parse(r, type, null); }
        
        public static DatoCB12Type parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            return (DatoCB12Type) XmlBeans.getContextTypeLoader().parse(r, type, options); }
        
        /**
         * The StAX overloads declare only XmlException.
         */
        public static DatoCB12Type parse(XMLStreamReader sr) throws XmlException {
            return (DatoCB12Type) XmlBeans.getContextTypeLoader().parse(sr, type, null); }
        
        public static DatoCB12Type parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (DatoCB12Type) XmlBeans.getContextTypeLoader().parse(sr, type, options); }
        
        /**
         * Uses an already built DOM node as the source.
         */
        public static DatoCB12Type parse(Node node) throws XmlException {
            return (DatoCB12Type) XmlBeans.getContextTypeLoader().parse(node, type, null); }
        
        public static DatoCB12Type parse(Node node, XmlOptions options) throws XmlException {
            return (DatoCB12Type) XmlBeans.getContextTypeLoader().parse(node, type, options); }
        
        /**
         * These overloads can also throw the XMLStreamException of the XmlBeans stream package.
         */
        public static DatoCB12Type parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (DatoCB12Type) XmlBeans.getContextTypeLoader().parse(xis, type, null); }
        
        public static DatoCB12Type parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (DatoCB12Type) XmlBeans.getContextTypeLoader().parse(xis, type, options); }
        
        /**
         * Wraps the stream so that the events pulled through it are validated against `type`.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null); }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options); }
        
        private Factory() { } // No instance of this class allowed
    }
}
