package taldaRo.gov.telrelio;

import org.apache.xmlbeans.XmlObject;

/**
 * Esito di una validazione XSD, con l'elenco dei diagnostici
 */
public interface ValidazioneXsdType extends XmlObject {
    /**
     * Resolved at initialization from the shared schema type system. EsitoXsdType uses this type
     * for its intestazione and dati generali results, so both depend on this lookup succeeding.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ValidazioneXsdType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("validazionexsdtype999ctype");
    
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
    
    public static final class Factory {
        /**
         * Creates an empty validation result with zero diagnostics, the same state as a result
         * that had no findings.
         */
        public static taldaRo.gov.telrelio.ValidazioneXsdType newInstance() {
          return (taldaRo.gov.telrelio.ValidazioneXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( taldaRo.gov.telrelio.ValidazioneXsdType.type, null );
        }
        
        /**
         * Empty instance built with the given options.
         */
        public static taldaRo.gov.telrelio.ValidazioneXsdType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (taldaRo.gov.telrelio.ValidazioneXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( taldaRo.gov.telrelio.ValidazioneXsdType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static taldaRo.gov.telrelio.ValidazioneXsdType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses a validation result from a string, keeping the diagnostics in document order as
          // the array accessors expose them.
          return (taldaRo.gov.telrelio.ValidazioneXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, taldaRo.gov.telrelio.ValidazioneXsdType.type, null );
        }
        /**
         * String parse with options.
         */
        public static taldaRo.gov.telrelio.ValidazioneXsdType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (taldaRo.gov.telrelio.ValidazioneXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, taldaRo.gov.telrelio.ValidazioneXsdType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static taldaRo.gov.telrelio.ValidazioneXsdType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File parse. I/O errors and XML errors are reported as separate exceptions.
          return (taldaRo.gov.telrelio.ValidazioneXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, taldaRo.gov.telrelio.ValidazioneXsdType.type, null );
        }
        /**
         * File parse with options.
         */
        public static taldaRo.gov.telrelio.ValidazioneXsdType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (taldaRo.gov.telrelio.ValidazioneXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, taldaRo.gov.telrelio.ValidazioneXsdType.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static taldaRo.gov.telrelio.ValidazioneXsdType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL parse. Reading the URL can fail with IOException.
          return (taldaRo.gov.telrelio.ValidazioneXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, taldaRo.gov.telrelio.ValidazioneXsdType.type, null );
        }
        /**
         * URL parse with options.
         */
        public static taldaRo.gov.telrelio.ValidazioneXsdType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (taldaRo.gov.telrelio.ValidazioneXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, taldaRo.gov.telrelio.ValidazioneXsdType.type, options );
        }
        
        /** @param is the inputstream from which to load an xml document */
        public static taldaRo.gov.telrelio.ValidazioneXsdType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Stream parse. The caller closes the stream.
          return (taldaRo.gov.telrelio.ValidazioneXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, taldaRo.gov.telrelio.ValidazioneXsdType.type, null );
        }
        /**
         * Stream parse with options.
         */
        public static taldaRo.gov.telrelio.ValidazioneXsdType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (taldaRo.gov.telrelio.ValidazioneXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, taldaRo.gov.telrelio.ValidazioneXsdType.type, options );
        }
        
        /** @param r the reader from which to load an xml document */
        public static taldaRo.gov.telrelio.ValidazioneXsdType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader parse. The caller closes the reader.
          return (taldaRo.gov.telrelio.ValidazioneXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, taldaRo.gov.telrelio.ValidazioneXsdType.type, null );
        }
        /**
         * Reader parse with options.
         */
        public static taldaRo.gov.telrelio.ValidazioneXsdType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (taldaRo.gov.telrelio.ValidazioneXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, taldaRo.gov.telrelio.ValidazioneXsdType.type, options );
        }
        
        /** @param sr an xmlstreamreader from which to load an xml document */
        public static taldaRo.gov.telrelio.ValidazioneXsdType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // StAX parse. Events consumed here are not available to the caller afterwards.
          return (taldaRo.gov.telrelio.ValidazioneXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, taldaRo.gov.telrelio.ValidazioneXsdType.type, null );
        }
        /**
         * StAX parse with options.
         */
        public static taldaRo.gov.telrelio.ValidazioneXsdType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (taldaRo.gov.telrelio.ValidazioneXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, taldaRo.gov.telrelio.ValidazioneXsdType.type, options );
        }
        
        /** @param node a node to read (as XMLStreamReader) from as the source of an xml document */
        public static taldaRo.gov.telrelio.ValidazioneXsdType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // DOM parse. Later changes to the node are not reflected in the result.
          return (taldaRo.gov.telrelio.ValidazioneXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, taldaRo.gov.telrelio.ValidazioneXsdType.type, null );
        }
        /**
         * DOM parse with options.
         */
        public static taldaRo.gov.telrelio.ValidazioneXsdType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (taldaRo.gov.telrelio.ValidazioneXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, taldaRo.gov.telrelio.ValidazioneXsdType.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static taldaRo.gov.telrelio.ValidazioneXsdType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream parse.
          return (taldaRo.gov.telrelio.ValidazioneXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, taldaRo.gov.telrelio.ValidazioneXsdType.type, null );
        }
        /**
         * XMLInputStream parse with options.
         */
        public static taldaRo.gov.telrelio.ValidazioneXsdType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (taldaRo.gov.telrelio.ValidazioneXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, taldaRo.gov.telrelio.ValidazioneXsdType.type, options );
        }
        
        /** @param xis the XMLInputStream to wrap with validation against this type */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapper that validates events against this type as they are consumed.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, taldaRo.gov.telrelio.ValidazioneXsdType.type, null );
        }
        /**
         * Validating wrapper with options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, taldaRo.gov.telrelio.ValidazioneXsdType.type, options );
        }
        
        /**
         * Private, so the factory cannot be instantiated.
         */
        private Factory() { } // No instance of this class allowed
    }
}
