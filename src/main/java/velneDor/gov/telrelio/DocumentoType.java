/*
 * Binds the content of a "documento" element, which carries one "identificativo" child, to a typed
 * XmlObject, with a static Factory for creating and parsing instances. The child can be read and
 * written in two ways. getIdentificativo and setIdentificativo work on its plain String text.
 * xgetIdentificativo and xsetIdentificativo work on the typed IdentificativoType object, which
 * carries its own schema type. DocumentoDocument hands out objects of this interface from
 * getDocumento and addNewDocumento, and every Factory method here gives the static type field to
 * the context type loader.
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
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * The documentoType schema type.
 *
 * This is a complex type.
 */
public interface DocumentoType extends XmlObject {
    /**
     * Looked up by handle, when the interface is first initialized, in the same type system that
     * DocumentoDocument names, reached through this interface's class loader. The Factory depends
     * on this value to choose what to build.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(DocumentoType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("documentotype11aetype");
    
    /**
     * Gets the "identificativo" element
     */
    String getIdentificativo();
    
    /**
     * Gets (as xml) the "identificativo" element
     */
    IdentificativoType xgetIdentificativo();
    
    /**
     * Sets the "identificativo" element
     */
    void setIdentificativo(String identificativo);
    
    /**
     * Sets (as xml) the "identificativo" element
     */
    void xsetIdentificativo(IdentificativoType identificativo);
    
    /**
     * Stateless static entry points. Every method delegates to the context type loader with the
     * type above, and with either null options, meaning the defaults, or the caller's XmlOptions.
     */
    public static final class Factory {
        public static DocumentoType newInstance() {
            // Gives a fresh instance of this type with no identificativo element, until one of the
            // setters is called.
            return (DocumentoType) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }
        
        public static DocumentoType newInstance(XmlOptions options) {
            return (DocumentoType) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }
        
        /** @param xmlAsString the string value to parse */
        public static DocumentoType parse(String xmlAsString) throws XmlException {
            // Parses XML text into an instance of this type. Malformed text raises XmlException.
            return (DocumentoType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }
        
        public static DocumentoType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (DocumentoType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }
        
        /** @param file the file from which to load an xml document */
        public static DocumentoType parse(File file) throws XmlException, IOException {
            // The file and URL forms must read their source first, so they also declare
            // IOException for read failures.
            return (DocumentoType) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }
        
        public static DocumentoType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (DocumentoType) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }
        
        public static DocumentoType parse(URL u) throws XmlException, IOException {
            return (DocumentoType) XmlBeans.getContextTypeLoader().parse(u, type, null);
        }
        
        public static DocumentoType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (DocumentoType) XmlBeans.getContextTypeLoader().parse(u, type, options);
        }
        
        /**
         * Takes undecoded bytes and leaves the parser to determine the character encoding.
         */
        public static DocumentoType parse(InputStream is) throws XmlException, IOException {
            return (DocumentoType) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }
        
        public static DocumentoType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (DocumentoType) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }
        
        /**
         * Takes characters that are already decoded.
         */
        public static DocumentoType parse(Reader r) throws XmlException, IOException {
            return (DocumentoType) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }
        
        public static DocumentoType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (DocumentoType) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }
        
        /**
         * StAX input. Only XmlException is declared here, with no IOException.
         */
        public static DocumentoType parse(XMLStreamReader sr) throws XmlException {
            return (DocumentoType) XmlBeans.getContextTypeLoader().parse(sr, type, null);
        }
        
        public static DocumentoType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (DocumentoType) XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }
        
        /**
         * Converts an existing DOM node into a typed instance.
         */
        public static DocumentoType parse(Node node) throws XmlException {
            return (DocumentoType) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }
        
        public static DocumentoType parse(Node node, XmlOptions options) throws XmlException {
            return (DocumentoType) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }
        
        /**
         * Uses the library's own XMLInputStream type instead of StAX, so XMLStreamException may
         * also be thrown.
         */
        public static DocumentoType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (DocumentoType) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }
        
        public static DocumentoType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (DocumentoType) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }
        
        /**
         * Wraps the given stream so that its events are validated against this type while they are
         * read. No object of this interface is built.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
