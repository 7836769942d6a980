/*
 * Binds an XML document whose root is the "documento" element to a typed XmlObject, and offers a
 * static Factory that creates or parses such documents. The static type field resolves the schema
 * type once. Each Factory method hands that type to the context type loader, so the result is
 * built as that type and can be cast to this interface. A caller either parses existing XML
 * through a parse overload, or calls newInstance and then addNewDocumento or setDocumento to fill
 * the root, whose content is typed as DocumentoType.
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
 * An XML document.
 * This is a document type.
 *
 * This is a complex type.
 */
public interface DocumentoDocument extends XmlObject {
    /**
     * Resolved once, when the interface is initialized, by looking up a handle in the type system
     * tied to this interface's class loader. Every Factory method passes this value to the loader
     * to say which schema type to build or to check the input against.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(DocumentoDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("documento8c21doctype");
    
    /**
     * Gets the "documento" element
     */
    DocumentoType getDocumento();
    
    /**
     * Sets the "documento" element
     */
    void setDocumento(DocumentoType documento);
    
    /**
     * Appends and returns a new empty "documento" element
     */
    DocumentoType addNewDocumento();
    
    /**
     * Each input source has two overloads. The one without options passes null, which leaves the
     * loader on its default settings. The other forwards the caller's XmlOptions unchanged.
     */
    public static final class Factory {
        public static DocumentoDocument newInstance() {
            // Produces an empty document of this type, which has no root element until
            // addNewDocumento or setDocumento is called.
            return (DocumentoDocument) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }
        
        public static DocumentoDocument newInstance(XmlOptions options) {
            return (DocumentoDocument) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }
        
        /** @param xmlAsString the string value to parse */
        public static DocumentoDocument parse(String xmlAsString) throws XmlException {
            // Parses the whole string as XML of this type. Text that is not well-formed XML raises
            // XmlException instead of returning an object.
            return (DocumentoDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }
        
        public static DocumentoDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (DocumentoDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }
        
        /** @param file the file from which to load an xml document */
        public static DocumentoDocument parse(File file) throws XmlException, IOException {
            // Reading the file can also fail with IOException, which reaches the caller alongside
            // the parse errors.
            return (DocumentoDocument) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }
        
        public static DocumentoDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (DocumentoDocument) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }
        
        public static DocumentoDocument parse(URL u) throws XmlException, IOException {
            return (DocumentoDocument) XmlBeans.getContextTypeLoader().parse(u, type, null);
        }
        
        public static DocumentoDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (DocumentoDocument) XmlBeans.getContextTypeLoader().parse(u, type, options);
        }
        
        /**
         * The stream supplies raw bytes, so the parser works out the character decoding. The
         * Reader overloads take text that is already decoded.
         */
        public static DocumentoDocument parse(InputStream is) throws XmlException, IOException {
            return (DocumentoDocument) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }
        
        public static DocumentoDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (DocumentoDocument) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }
        
        public static DocumentoDocument parse(Reader r) throws XmlException, IOException {
            return (DocumentoDocument) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }
        
        public static DocumentoDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (DocumentoDocument) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }
        
        /**
         * Reads from a StAX reader and declares only XmlException, so callers need no IOException
         * handling here.
         */
        public static DocumentoDocument parse(XMLStreamReader sr) throws XmlException {
            return (DocumentoDocument) XmlBeans.getContextTypeLoader().parse(sr, type, null);
        }
        
        public static DocumentoDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (DocumentoDocument) XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }
        
        /**
         * Builds the typed object from an existing DOM node instead of from text.
         */
        public static DocumentoDocument parse(Node node) throws XmlException {
            return (DocumentoDocument) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }
        
        public static DocumentoDocument parse(Node node, XmlOptions options) throws XmlException {
            return (DocumentoDocument) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }
        
        /**
         * XMLInputStream is the library's own streaming interface from
         * org.apache.xmlbeans.xml.stream, not StAX, and its read errors surface as
         * XMLStreamException.
         */
        public static DocumentoDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (DocumentoDocument) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }
        
        public static DocumentoDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (DocumentoDocument) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }
        
        /**
         * Returns a stream, not a document. The given stream is wrapped so that its events are
         * checked against this type as they are read.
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
