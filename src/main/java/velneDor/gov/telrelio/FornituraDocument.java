package velneDor.gov.telrelio;

/**
 * A document containing one fornitura element.
 *
 * This is a complex type.
 */
public interface FornituraDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolves the schema type for the whole document from the compiled type system that sits next
     * to this interface on its class loader. Every Factory method below depends on this handle, so
     * the schema resources must be deployed with the class.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(FornituraDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("fornitura9421doctype");
    
    /**
     * Gets the "fornitura" element
     */
    velneDor.gov.telrelio.FornituraDocument.Fornitura getFornitura();
    
    /**
     * Sets the "fornitura" element
     */
    void setFornitura(velneDor.gov.telrelio.FornituraDocument.Fornitura fornitura);
    
    /**
     * Appends and returns a new empty "fornitura" element
     */
    velneDor.gov.telrelio.FornituraDocument.Fornitura addNewFornitura();
    
    /**
     * An XML fornitura.
     *
     * This is a complex type.
     */
    public interface Fornitura extends org.apache.xmlbeans.XmlObject
    {
        /**
         * This handle is for the element's own anonymous complex type, distinct from the document
         * type above. Factory methods that create a bare Fornitura rely on it.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(FornituraDocument.Fornitura.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("fornitura6721elemtype");
        
        /**
         * Gets the "intestazione" element
         */
        velneDor.gov.telrelio.IntestazioneType getIntestazione();
        
        /**
         * Sets the "intestazione" element
         */
        void setIntestazione(velneDor.gov.telrelio.IntestazioneType intestazione);
        
        /**
         * Appends and returns a new empty "intestazione" element
         */
        velneDor.gov.telrelio.IntestazioneType addNewIntestazione();
        
        /**
         * Gets array of all "documento" elements
         */
        velneDor.gov.telrelio.DocumentoType[] getDocumentoArray();
        
        /**
         * Gets ith "documento" element
         */
        velneDor.gov.telrelio.DocumentoType getDocumentoArray(int i);
        
        /**
         * Returns number of "documento" element
         */
        int sizeOfDocumentoArray();
        
        /**
         * Sets array of all "documento" element
         */
        void setDocumentoArray(velneDor.gov.telrelio.DocumentoType[] documentoArray);
        
        /**
         * Sets ith "documento" element
         */
        void setDocumentoArray(int i, velneDor.gov.telrelio.DocumentoType documento);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "documento" element
         */
        velneDor.gov.telrelio.DocumentoType insertNewDocumento(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "documento" element
         */
        velneDor.gov.telrelio.DocumentoType addNewDocumento();
        
        /**
         * Removes the ith "documento" element
         */
        void removeDocumento(int i);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates an unattached Fornitura fragment through the thread's context type loader.
             * It is not wrapped in a document element until it is set on a FornituraDocument.
             */
            public static velneDor.gov.telrelio.FornituraDocument.Fornitura newInstance() {
              return (velneDor.gov.telrelio.FornituraDocument.Fornitura) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( velneDor.gov.telrelio.FornituraDocument.Fornitura.type, null ); }
            
            /**
             * Same as the no-argument form, but the options are passed through to the loader. Null
             * options, as in the overload above, mean library defaults.
             */
            public static velneDor.gov.telrelio.FornituraDocument.Fornitura newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (velneDor.gov.telrelio.FornituraDocument.Fornitura) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( velneDor.gov.telrelio.FornituraDocument.Fornitura.type, options ); }
            
            /**
             * Private so that Factory stays a holder of static methods only.
             */
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty document with no fornitura element yet. Call addNewFornitura or
         * setFornitura before serialising, or the result will be an empty document.
         */
        public static velneDor.gov.telrelio.FornituraDocument newInstance() {
          return (velneDor.gov.telrelio.FornituraDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( velneDor.gov.telrelio.FornituraDocument.type, null ); }
        
        /**
         * Options are forwarded unchanged to the context type loader's newInstance.
         */
        public static velneDor.gov.telrelio.FornituraDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (velneDor.gov.telrelio.FornituraDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( velneDor.gov.telrelio.FornituraDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static velneDor.gov.telrelio.FornituraDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the string against the document type. Input whose root does not match this type
          // raises XmlException. Parsing alone does not run full schema validation, so call
          // validate on the result when conformance matters.
          return (velneDor.gov.telrelio.FornituraDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, velneDor.gov.telrelio.FornituraDocument.type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static velneDor.gov.telrelio.FornituraDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as the plain string parse, with options such as load settings passed through to
          // the loader.
          return (velneDor.gov.telrelio.FornituraDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, velneDor.gov.telrelio.FornituraDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static velneDor.gov.telrelio.FornituraDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the file. Read failures surface as IOException, and malformed or
          // mismatched XML surfaces as XmlException.
          return (velneDor.gov.telrelio.FornituraDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, velneDor.gov.telrelio.FornituraDocument.type, null ); }
        
        public static velneDor.gov.telrelio.FornituraDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options are passed to the loader. With null options the behaviour equals the
          // single-argument overload.
          return (velneDor.gov.telrelio.FornituraDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, velneDor.gov.telrelio.FornituraDocument.type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static velneDor.gov.telrelio.FornituraDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens and reads the URL, so parsing can block on network access. Errors are reported
          // as for the File overload.
          return (velneDor.gov.telrelio.FornituraDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, velneDor.gov.telrelio.FornituraDocument.type, null ); }
        
        public static velneDor.gov.telrelio.FornituraDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL variant that forwards options to the loader.
          return (velneDor.gov.telrelio.FornituraDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, velneDor.gov.telrelio.FornituraDocument.type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static velneDor.gov.telrelio.FornituraDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The caller keeps ownership of the stream, and this method does not document closing
          // it.
          return (velneDor.gov.telrelio.FornituraDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, velneDor.gov.telrelio.FornituraDocument.type, null ); }
        
        public static velneDor.gov.telrelio.FornituraDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // InputStream variant that forwards options to the loader.
          return (velneDor.gov.telrelio.FornituraDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, velneDor.gov.telrelio.FornituraDocument.type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static velneDor.gov.telrelio.FornituraDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Character-based input. Any encoding declared in the XML is not used to decode the
          // characters, because the Reader has already decoded them.
          return (velneDor.gov.telrelio.FornituraDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, velneDor.gov.telrelio.FornituraDocument.type, null ); }
        
        public static velneDor.gov.telrelio.FornituraDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader variant that forwards options to the loader.
          return (velneDor.gov.telrelio.FornituraDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, velneDor.gov.telrelio.FornituraDocument.type, options ); }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static velneDor.gov.telrelio.FornituraDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the document from the reader's current position.
          return (velneDor.gov.telrelio.FornituraDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, velneDor.gov.telrelio.FornituraDocument.type, null ); }
        
        public static velneDor.gov.telrelio.FornituraDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // XMLStreamReader variant that forwards options to the loader.
          return (velneDor.gov.telrelio.FornituraDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, velneDor.gov.telrelio.FornituraDocument.type, options ); }
        
        /** @param node a DOM Node from which to load an xml document */
        public static velneDor.gov.telrelio.FornituraDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Loads from an existing DOM node, which is read into a new XMLBeans store.
          return (velneDor.gov.telrelio.FornituraDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, velneDor.gov.telrelio.FornituraDocument.type, null ); }
        
        public static velneDor.gov.telrelio.FornituraDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // DOM variant that forwards options to the loader.
          return (velneDor.gov.telrelio.FornituraDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, velneDor.gov.telrelio.FornituraDocument.type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static velneDor.gov.telrelio.FornituraDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Kept only for the deprecated XMLInputStream API. New code should use the
          // XMLStreamReader overloads.
          return (velneDor.gov.telrelio.FornituraDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, velneDor.gov.telrelio.FornituraDocument.type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static velneDor.gov.telrelio.FornituraDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated XMLInputStream parse with options.
          return (velneDor.gov.telrelio.FornituraDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, velneDor.gov.telrelio.FornituraDocument.type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so that events are validated against the document type while being
          // read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, velneDor.gov.telrelio.FornituraDocument.type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with options forwarded to the loader.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, velneDor.gov.telrelio.FornituraDocument.type, options ); }
        
        /**
         * Private so that Factory stays a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
