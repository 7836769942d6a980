package taldaRo.gov.telrelio;

import org.apache.xmlbeans.XmlObject;

/**
 * This is a complex type.
 */
public interface EsitoXsdType extends XmlObject {
    /**
     * Resolved once, when the interface is first initialized, from the compiled schema type system
     * found through this interface's own class loader. If that loader cannot see the schema
     * resources, initialization fails and every use of this type fails with it. The handle must
     * match the one in the type system, so renaming it here alone breaks the lookup.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(EsitoXsdType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("esitoxsdtype9400type");
    
    /**
     * Gets the "identificativoXsd" element
     */
    java.lang.String getIdentificativoXsd();
    
    /**
     * Gets (as xml) the "identificativoXsd" element
     */
    org.apache.xmlbeans.XmlString xgetIdentificativoXsd();
    
    /**
     * Sets the "identificativoXsd" element
     */
    void setIdentificativoXsd(java.lang.String identificativoXsd);
    
    /**
     * Sets (as xml) the "identificativoXsd" element
     */
    void xsetIdentificativoXsd(org.apache.xmlbeans.XmlString identificativoXsd);
    
    /**
     * Gets the "wellFormed" element
     */
    boolean getWellFormed();
    
    /**
     * Gets (as xml) the "wellFormed" element
     */
    org.apache.xmlbeans.XmlBoolean xgetWellFormed();
    
    /**
     * Sets the "wellFormed" element
     */
    void setWellFormed(boolean wellFormed);
    
    /**
     * Sets (as xml) the "wellFormed" element
     */
    void xsetWellFormed(org.apache.xmlbeans.XmlBoolean wellFormed);
    
    /**
     * Gets the "valid" element
     */
    boolean getValid();
    
    /**
     * Gets (as xml) the "valid" element
     */
    org.apache.xmlbeans.XmlBoolean xgetValid();
    
    /**
     * True if has "valid" element
     */
    boolean isSetValid();
    
    /**
     * Sets the "valid" element
     */
    void setValid(boolean valid);
    
    /**
     * Sets (as xml) the "valid" element
     */
    void xsetValid(org.apache.xmlbeans.XmlBoolean valid);
    
    /**
     * Unsets the "valid" element
     */
    void unsetValid();
    
    /**
     * Gets the "esitoIntestazione" element
     */
    ValidazioneXsdType getEsitoIntestazione();
    
    /**
     * True if has "esitoIntestazione" element
     */
    boolean isSetEsitoIntestazione();
    
    /**
     * Sets the "esitoIntestazione" element
     */
    void setEsitoIntestazione(ValidazioneXsdType esitoIntestazione);
    
    /**
     * Appends and returns a new empty "esitoIntestazione" element
     */
    ValidazioneXsdType addNewEsitoIntestazione();
    
    /**
     * Unsets the "esitoIntestazione" element
     */
    void unsetEsitoIntestazione();
    
    /**
     * Gets the "esitoDatiGenerali" element
     */
    ValidazioneXsdType getEsitoDatiGenerali();
    
    /**
     * True if has "esitoDatiGenerali" element
     */
    boolean isSetEsitoDatiGenerali();
    
    /**
     * Sets the "esitoDatiGenerali" element
     */
    void setEsitoDatiGenerali(ValidazioneXsdType esitoDatiGenerali);
    
    /**
     * Appends and returns a new empty "esitoDatiGenerali" element
     */
    ValidazioneXsdType addNewEsitoDatiGenerali();
    
    /**
     * Unsets the "esitoDatiGenerali" element
     */
    void unsetEsitoDatiGenerali();
    
    /**
     * Gets array of all "esitoDocumento" elements
     */
    EsitoDocXsdType[] getEsitoDocumentoArray();
    
    /**
     * Gets ith "esitoDocumento" element
     */
    EsitoDocXsdType getEsitoDocumentoArray(int i);
    
    /**
     * Returns number of "esitoDocumento" element
     */
    int sizeOfEsitoDocumentoArray();
    
    /**
     * Sets array of all "esitoDocumento" element
     */
    void setEsitoDocumentoArray(EsitoDocXsdType[] esitoDocumentoArray);
    
    /**
     * Sets ith "esitoDocumento" element
     */
    void setEsitoDocumentoArray(int i, EsitoDocXsdType esitoDocumento);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "esitoDocumento" element
     */
    EsitoDocXsdType insertNewEsitoDocumento(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "esitoDocumento" element
     */
    EsitoDocXsdType addNewEsitoDocumento();
    
    /**
     * Removes the ith "esitoDocumento" element
     */
    void removeEsitoDocumento(int i);
    
    /**
     * Gets the "completo" element
     */
    boolean getCompleto();
    
    /**
     * Gets (as xml) the "completo" element
     */
    org.apache.xmlbeans.XmlBoolean xgetCompleto();
    
    /**
     * Sets the "completo" element
     */
    void setCompleto(boolean completo);
    
    /**
     * Sets (as xml) the "completo" element
     */
    void xsetCompleto(org.apache.xmlbeans.XmlBoolean completo);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory {
        /**
         * Creates an empty instance through the context type loader, the one tied to the current
         * thread's context class loader. That can differ from the loader used to resolve the type
         * above, so both must be able to see the same schema. No options are passed.
         */
        public static taldaRo.gov.telrelio.EsitoXsdType newInstance() {
          return (taldaRo.gov.telrelio.EsitoXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( taldaRo.gov.telrelio.EsitoXsdType.type, null );
        }
        
        /**
         * Same as the no-argument form, but the given options control how the new instance is
         * built; passing null behaves like the no-argument overload.
         */
        public static taldaRo.gov.telrelio.EsitoXsdType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (taldaRo.gov.telrelio.EsitoXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( taldaRo.gov.telrelio.EsitoXsdType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static taldaRo.gov.telrelio.EsitoXsdType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as a document of this type and casts the result. Malformed XML
          // raises XmlException. The cast assumes the loader returns an instance of this type, so
          // the type handle and the loader must agree.
          return (taldaRo.gov.telrelio.EsitoXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, taldaRo.gov.telrelio.EsitoXsdType.type, null );
        }
        /**
         * Same as the string parse above, with options applied to parsing; null options give the
         * default behaviour.
         */
        public static taldaRo.gov.telrelio.EsitoXsdType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (taldaRo.gov.telrelio.EsitoXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, taldaRo.gov.telrelio.EsitoXsdType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static taldaRo.gov.telrelio.EsitoXsdType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the file. I/O failures surface as IOException, separate from
          // XmlException for content that cannot be parsed.
          return (taldaRo.gov.telrelio.EsitoXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, taldaRo.gov.telrelio.EsitoXsdType.type, null );
        }
        /**
         * File parse with options; the options affect parsing only and are not stored on the
         * result.
         */
        public static taldaRo.gov.telrelio.EsitoXsdType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (taldaRo.gov.telrelio.EsitoXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, taldaRo.gov.telrelio.EsitoXsdType.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static taldaRo.gov.telrelio.EsitoXsdType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens and reads the URL before parsing, so network or access errors arrive as
          // IOException.
          return (taldaRo.gov.telrelio.EsitoXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, taldaRo.gov.telrelio.EsitoXsdType.type, null );
        }
        /**
         * URL parse with options, otherwise identical to the overload above.
         */
        public static taldaRo.gov.telrelio.EsitoXsdType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (taldaRo.gov.telrelio.EsitoXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, taldaRo.gov.telrelio.EsitoXsdType.type, options );
        }
        
        /** @param is the inputstream from which to load an xml document */
        public static taldaRo.gov.telrelio.EsitoXsdType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from the stream as given. The caller keeps ownership of the stream and closes
          // it.
          return (taldaRo.gov.telrelio.EsitoXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, taldaRo.gov.telrelio.EsitoXsdType.type, null );
        }
        /**
         * Stream parse with options, for example to set the character encoding when the stream
         * carries no declaration.
         */
        public static taldaRo.gov.telrelio.EsitoXsdType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (taldaRo.gov.telrelio.EsitoXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, taldaRo.gov.telrelio.EsitoXsdType.type, options );
        }
        
        /** @param r the reader from which to load an xml document */
        public static taldaRo.gov.telrelio.EsitoXsdType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses characters from the reader. Encoding is already decided by the reader, so
          // byte-level encoding options have no effect here. The caller closes the reader.
          return (taldaRo.gov.telrelio.EsitoXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, taldaRo.gov.telrelio.EsitoXsdType.type, null );
        }
        /**
         * Reader parse with options.
         */
        public static taldaRo.gov.telrelio.EsitoXsdType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (taldaRo.gov.telrelio.EsitoXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, taldaRo.gov.telrelio.EsitoXsdType.type, options );
        }
        
        /** @param sr an xmlstreamreader from which to load an xml document */
        public static taldaRo.gov.telrelio.EsitoXsdType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Consumes events from the StAX reader, leaving it at the position where parsing ended.
          // Only XmlException is declared, because the reader reports its own failures.
          return (taldaRo.gov.telrelio.EsitoXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, taldaRo.gov.telrelio.EsitoXsdType.type, null );
        }
        /**
         * StAX parse with options.
         */
        public static taldaRo.gov.telrelio.EsitoXsdType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (taldaRo.gov.telrelio.EsitoXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, taldaRo.gov.telrelio.EsitoXsdType.type, options );
        }
        
        /** @param node a node to read (as XMLStreamReader) from as the source of an xml document */
        public static taldaRo.gov.telrelio.EsitoXsdType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds an instance from a DOM node. The node is read as a source, and later changes to
          // it are not tracked by the result.
          return (taldaRo.gov.telrelio.EsitoXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, taldaRo.gov.telrelio.EsitoXsdType.type, null );
        }
        /**
         * DOM parse with options.
         */
        public static taldaRo.gov.telrelio.EsitoXsdType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (taldaRo.gov.telrelio.EsitoXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, taldaRo.gov.telrelio.EsitoXsdType.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static taldaRo.gov.telrelio.EsitoXsdType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from the XmlBeans stream API, which can also fail with its own
          // XMLStreamException.
          return (taldaRo.gov.telrelio.EsitoXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, taldaRo.gov.telrelio.EsitoXsdType.type, null );
        }
        /**
         * XMLInputStream parse with options.
         */
        public static taldaRo.gov.telrelio.EsitoXsdType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (taldaRo.gov.telrelio.EsitoXsdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, taldaRo.gov.telrelio.EsitoXsdType.type, options );
        }
        
        /** @param xis the XMLInputStream to wrap with validation against this type */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so the events passing through are validated against this type;
          // nothing is read until the wrapper is consumed.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, taldaRo.gov.telrelio.EsitoXsdType.type, null );
        }
        /**
         * Validating wrapper with options, for example to collect errors instead of failing.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, taldaRo.gov.telrelio.EsitoXsdType.type, options );
        }
        
        /**
         * Private, so the factory holds only static methods and is never instantiated.
         */
        private Factory() { } // No instance of this class allowed
    }
}
