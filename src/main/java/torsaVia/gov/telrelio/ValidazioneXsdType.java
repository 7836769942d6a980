/*
 * Declares the XMLBeans-bound view of a complex schema type that holds a repeated list of
 * diagnosticoXsd elements, each of type DiagnosticoXsdType. The accessors cover the usual list
 * operations: read the whole array, read one element by index, count the elements, replace all or
 * one of them, insert a new empty element at an index, append one at the end, and remove by index.
 * EsitoXsdType uses this type for both its esitoIntestazione and its esitoDatiGenerali elements,
 * so the same diagnostic list shape appears in both places. Instances come from the nested
 * Factory, which binds each new or parsed object to the shared static type field.
 */
package torsaVia.gov.telrelio;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML ValidazioneXsdType.
 *
 * This is a complex type.
 */
public interface ValidazioneXsdType extends XmlObject
{
    /**
     * Set once, when the interface is initialized, by finding the named compiled schema type
     * system through this interface's class loader and resolving the handle within it. Every
     * Factory method relies on this value to tell the loader which schema type to create or parse.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(ValidazioneXsdType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s2F112301547CF86249B3D2A1320B6E2A").resolveHandle("validazionexsdtype999btype");
    
    /**
     * Gets array of all "diagnosticoXsd" elements
     */
    DiagnosticoXsdType[] getDiagnosticoXsdArray();
    
    /**
     * Gets ith "diagnosticoXsd" element
     */
    DiagnosticoXsdType getDiagnosticoXsdArray(int i);
    
    /**
     * Returns number of "diagnosticoXsd" element
     */
    int sizeOfDiagnosticoXsdArray();
    
    /**
     * Sets array of all "diagnosticoXsd" element
     */
    void setDiagnosticoXsdArray(DiagnosticoXsdType[] diagnosticoXsdArray);
    
    /**
     * Sets ith "diagnosticoXsd" element
     */
    void setDiagnosticoXsdArray(int i, DiagnosticoXsdType diagnosticoXsd);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "diagnosticoXsd" element
     */
    DiagnosticoXsdType insertNewDiagnosticoXsd(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "diagnosticoXsd" element
     */
    DiagnosticoXsdType addNewDiagnosticoXsd();
    
    /**
     * Removes the ith "diagnosticoXsd" element
     */
    void removeDiagnosticoXsd(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Returns an empty instance whose diagnosticoXsd list starts with no elements; use
         * addNewDiagnosticoXsd or insertNewDiagnosticoXsd to fill it. The result is cast from the
         * context type loader's output.
         */
        public static torsaVia.gov.telrelio.ValidazioneXsdType newInstance() {
          return (torsaVia.gov.telrelio.ValidazioneXsdType) XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * Passes the caller's XmlOptions through to the loader unchanged. A null argument behaves
         * like the no-argument form.
         */
        public static torsaVia.gov.telrelio.ValidazioneXsdType newInstance( XmlOptions options ) {
          return (torsaVia.gov.telrelio.ValidazioneXsdType) XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static torsaVia.gov.telrelio.ValidazioneXsdType parse( java.lang.String xmlAsString ) throws XmlException {
          // Parses the argument as XML text rather than as a path. Malformed text raises
          // XmlException, and the cast raises ClassCastException if the loaded object does not
          // implement this interface.
          return (torsaVia.gov.telrelio.ValidazioneXsdType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /**
         * String parse with caller-supplied load options.
         */
        public static torsaVia.gov.telrelio.ValidazioneXsdType parse( java.lang.String xmlAsString, XmlOptions options ) throws XmlException {
          return (torsaVia.gov.telrelio.ValidazioneXsdType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static torsaVia.gov.telrelio.ValidazioneXsdType parse( java.io.File file ) throws XmlException, java.io.IOException {
          // Reads the file, then parses it. I/O failures and XML errors are reported separately.
          return (torsaVia.gov.telrelio.ValidazioneXsdType) XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static torsaVia.gov.telrelio.ValidazioneXsdType parse( java.io.File file, XmlOptions options ) throws XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.ValidazioneXsdType) XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        public static torsaVia.gov.telrelio.ValidazioneXsdType parse( java.net.URL u ) throws XmlException, java.io.IOException {
          // Fetches the content at the URL before parsing it.
          return (torsaVia.gov.telrelio.ValidazioneXsdType) XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static torsaVia.gov.telrelio.ValidazioneXsdType parse( java.net.URL u, XmlOptions options ) throws XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.ValidazioneXsdType) XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        public static torsaVia.gov.telrelio.ValidazioneXsdType parse( java.io.InputStream is ) throws XmlException, java.io.IOException {
          // Parses bytes read from the stream; the stream remains the caller's to manage.
          return (torsaVia.gov.telrelio.ValidazioneXsdType) XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static torsaVia.gov.telrelio.ValidazioneXsdType parse( java.io.InputStream is, XmlOptions options ) throws XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.ValidazioneXsdType) XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        public static torsaVia.gov.telrelio.ValidazioneXsdType parse( java.io.Reader r ) throws XmlException, java.io.IOException {
          // Reads characters from the Reader instead of bytes.
          return (torsaVia.gov.telrelio.ValidazioneXsdType) XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static torsaVia.gov.telrelio.ValidazioneXsdType parse( java.io.Reader r, XmlOptions options ) throws XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.ValidazioneXsdType) XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        public static torsaVia.gov.telrelio.ValidazioneXsdType parse( javax.xml.stream.XMLStreamReader sr ) throws XmlException {
          // Consumes events from a StAX reader; only XmlException is declared.
          return (torsaVia.gov.telrelio.ValidazioneXsdType) XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        public static torsaVia.gov.telrelio.ValidazioneXsdType parse( javax.xml.stream.XMLStreamReader sr, XmlOptions options ) throws XmlException {
          return (torsaVia.gov.telrelio.ValidazioneXsdType) XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        public static torsaVia.gov.telrelio.ValidazioneXsdType parse( org.w3c.dom.Node node ) throws XmlException {
          // Builds the instance from an existing DOM node.
          return (torsaVia.gov.telrelio.ValidazioneXsdType) XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static torsaVia.gov.telrelio.ValidazioneXsdType parse( org.w3c.dom.Node node, XmlOptions options ) throws XmlException {
          return (torsaVia.gov.telrelio.ValidazioneXsdType) XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        public static torsaVia.gov.telrelio.ValidazioneXsdType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from the XMLBeans-specific XMLInputStream type.
          return (torsaVia.gov.telrelio.ValidazioneXsdType) XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static torsaVia.gov.telrelio.ValidazioneXsdType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (torsaVia.gov.telrelio.ValidazioneXsdType) XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps xis so that its events are checked against this type while they are read. No
          // instance is returned here, and no validation happens unless the caller reads the
          // returned stream.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        /**
         * The private constructor blocks instantiation, so the Factory is used only through its
         * static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
