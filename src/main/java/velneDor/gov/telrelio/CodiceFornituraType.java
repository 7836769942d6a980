/*
 * Declares an XmlBeans schema type for a code value derived from DatoANType, together with a
 * static factory that creates and parses it. The type field links the interface to its compiled
 * schema type system. Every Factory method except newValue passes that SchemaType to
 * XmlBeans.getContextTypeLoader() and casts the result back to CodiceFornituraType. The parse,
 * newInstance and stream methods come in pairs: one uses default options, passed as null, and the
 * other takes XmlOptions.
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
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Because it is a subtype of DatoANType, an instance can be used wherever a DatoANType is
 * expected; only the nested factory adds members here.
 */
public interface CodiceFornituraType extends DatoANType
{
    /**
     * Resolved once, when the interface is initialized: the named type system is loaded through
     * this interface's own class loader, and the handle selects this type from it. Every Factory
     * method depends on this value.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(CodiceFornituraType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("codicefornituratype979btype");
    
    /**
     * Holds only static helpers; the private constructor at the end prevents instances.
     */
    public static final class Factory
    {
        /**
         * Builds a simple value directly from a Java object through the SchemaType itself; it is
         * the only method here that does not go through the context type loader.
         */
        public static CodiceFornituraType newValue(Object obj) {
            return (CodiceFornituraType) CodiceFornituraType.type.newValue(obj);
        }
        
        /**
         * Creates an empty instance. The null argument selects default options, as in every
         * single-argument overload below.
         */
        public static CodiceFornituraType newInstance() {
            return (CodiceFornituraType) XmlBeans.getContextTypeLoader().newInstance(CodiceFornituraType.type, null);
        }
        
        public static CodiceFornituraType newInstance(XmlOptions options) {
            return (CodiceFornituraType) XmlBeans.getContextTypeLoader().newInstance(CodiceFornituraType.type, options);
        }
        
        /**
         * Parses the text as this type. Any XmlException from parsing reaches the caller
         * unchanged, and the cast fails with ClassCastException if the returned object does not
         * implement this interface.
         */
        public static CodiceFornituraType parse(String xmlAsString) throws XmlException {
            return (CodiceFornituraType) XmlBeans.getContextTypeLoader().parse(xmlAsString, CodiceFornituraType.type, null);
        }
        
        public static CodiceFornituraType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (CodiceFornituraType) XmlBeans.getContextTypeLoader().parse(xmlAsString, CodiceFornituraType.type, options);
        }
        
        /**
         * File and URL sources also declare IOException for read failures.
         */
        public static CodiceFornituraType parse(File file) throws XmlException, IOException {
            return (CodiceFornituraType) XmlBeans.getContextTypeLoader().parse(file, CodiceFornituraType.type, null);
        }
        
        public static CodiceFornituraType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (CodiceFornituraType) XmlBeans.getContextTypeLoader().parse(file, CodiceFornituraType.type, options);
        }
        
        public static CodiceFornituraType parse(URL u) throws XmlException, IOException {
            return (CodiceFornituraType) XmlBeans.getContextTypeLoader().parse(u, CodiceFornituraType.type, null);
        }
        
        public static CodiceFornituraType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (CodiceFornituraType) XmlBeans.getContextTypeLoader().parse(u, CodiceFornituraType.type, options);
        }
        
        public static CodiceFornituraType parse(InputStream is) throws XmlException, IOException {
            return (CodiceFornituraType) XmlBeans.getContextTypeLoader().parse(is, CodiceFornituraType.type, null);
        }
        
        public static CodiceFornituraType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (CodiceFornituraType) XmlBeans.getContextTypeLoader().parse(is, CodiceFornituraType.type, options);
        }
        
        public static CodiceFornituraType parse(Reader r) throws XmlException, IOException {
            return (CodiceFornituraType) XmlBeans.getContextTypeLoader().parse(r, CodiceFornituraType.type, null);
        }
        
        public static CodiceFornituraType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (CodiceFornituraType) XmlBeans.getContextTypeLoader().parse(r, CodiceFornituraType.type, options);
        }
        
        /**
         * This StAX reader overload declares only XmlException.
         */
        public static CodiceFornituraType parse(XMLStreamReader sr) throws XmlException {
            return (CodiceFornituraType) XmlBeans.getContextTypeLoader().parse(sr, CodiceFornituraType.type, null);
        }
        
        public static CodiceFornituraType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (CodiceFornituraType) XmlBeans.getContextTypeLoader().parse(sr, CodiceFornituraType.type, options);
        }
        
        public static CodiceFornituraType parse(Node node) throws XmlException {
            return (CodiceFornituraType) XmlBeans.getContextTypeLoader().parse(node, CodiceFornituraType.type, null);
        }
        
        public static CodiceFornituraType parse(Node node, XmlOptions options) throws XmlException {
            return (CodiceFornituraType) XmlBeans.getContextTypeLoader().parse(node, CodiceFornituraType.type, options);
        }
        
        /**
         * Reads XmlBeans' own XMLInputStream, so it can also throw that package's
         * XMLStreamException rather than the javax.xml.stream one.
         */
        public static CodiceFornituraType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (CodiceFornituraType) XmlBeans.getContextTypeLoader().parse(xis, CodiceFornituraType.type, null);
        }
        
        public static CodiceFornituraType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (CodiceFornituraType) XmlBeans.getContextTypeLoader().parse(xis, CodiceFornituraType.type, options);
        }
        
        /**
         * Builds no object: it wraps the stream so that its events are checked against this type
         * as they are read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, CodiceFornituraType.type, null);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, CodiceFornituraType.type, options);
        }
        
        private Factory() { }
    }
}
