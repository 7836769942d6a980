/*
 * Models a complex header element that extends DatiIntestazioneType and adds two elements,
 * codiceFornitura and tipoFornitore. Each element can be read and written as a plain Java String
 * through get and set. It can also be handled as its typed XML object through xget and xset, using
 * CodiceFornituraType or DatoNPType, which keeps the schema type with the value. A static Factory
 * creates empty headers or parses them from several sources, and every one of its methods passes
 * the type field to the library.
 */
package velneDor.gov.telrelio;

/**
 * An XML intestazioneType.
 *
 * This is a complex type.
 */
public interface IntestazioneType extends velneDor.gov.telrelio.DatiIntestazioneType
{
    /**
     * Resolves this complex type through the class loader of IntestazioneType itself. The lookup
     * happens once, at interface initialisation, and every Factory method reuses the result.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(IntestazioneType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("intestazionetype9779type");
    
    /**
     * Gets the "codiceFornitura" element
     */
    java.lang.String getCodiceFornitura();
    
    /**
     * Gets (as xml) the "codiceFornitura" element
     */
    velneDor.gov.telrelio.CodiceFornituraType xgetCodiceFornitura();
    
    /**
     * Sets the "codiceFornitura" element
     */
    void setCodiceFornitura(java.lang.String codiceFornitura);
    
    /**
     * Sets (as xml) the "codiceFornitura" element
     */
    void xsetCodiceFornitura(velneDor.gov.telrelio.CodiceFornituraType codiceFornitura);
    
    /**
     * Gets the "tipoFornitore" element
     */
    java.lang.String getTipoFornitore();
    
    /**
     * Gets (as xml) the "tipoFornitore" element
     */
    velneDor.gov.telrelio.DatoNPType xgetTipoFornitore();
    
    /**
     * Sets the "tipoFornitore" element
     */
    void setTipoFornitore(java.lang.String tipoFornitore);
    
    /**
     * Sets (as xml) the "tipoFornitore" element
     */
    void xsetTipoFornitore(velneDor.gov.telrelio.DatoNPType tipoFornitore);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty header with default loader settings. Neither codiceFornitura nor
         * tipoFornitore holds a value until a setter is called.
         */
        public static velneDor.gov.telrelio.IntestazioneType newInstance() {
          // The cast is to IntestazioneType because the loader is asked for an instance of exactly
          // the type held in the type field.
          return (velneDor.gov.telrelio.IntestazioneType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( velneDor.gov.telrelio.IntestazioneType.type, null ); }
        
        /**
         * Same as the form above, but the caller's XmlOptions take the place of null.
         */
        public static velneDor.gov.telrelio.IntestazioneType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (velneDor.gov.telrelio.IntestazioneType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( velneDor.gov.telrelio.IntestazioneType.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static velneDor.gov.telrelio.IntestazioneType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses XML text whose content is checked against this header type. Malformed text
          // raises XmlException.
          return (velneDor.gov.telrelio.IntestazioneType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, velneDor.gov.telrelio.IntestazioneType.type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static velneDor.gov.telrelio.IntestazioneType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same string parse, with the caller's options in place of defaults.
          return (velneDor.gov.telrelio.IntestazioneType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, velneDor.gov.telrelio.IntestazioneType.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static velneDor.gov.telrelio.IntestazioneType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file in full. A failure to read it raises IOException, and a failure to
          // parse it raises XmlException.
          return (velneDor.gov.telrelio.IntestazioneType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, velneDor.gov.telrelio.IntestazioneType.type, null ); }
        
        public static velneDor.gov.telrelio.IntestazioneType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File parse with caller-supplied options.
          return (velneDor.gov.telrelio.IntestazioneType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, velneDor.gov.telrelio.IntestazioneType.type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static velneDor.gov.telrelio.IntestazioneType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens the URL and parses the response, so network or access failures come out as
          // IOException.
          return (velneDor.gov.telrelio.IntestazioneType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, velneDor.gov.telrelio.IntestazioneType.type, null ); }
        
        public static velneDor.gov.telrelio.IntestazioneType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL parse with caller-supplied options.
          return (velneDor.gov.telrelio.IntestazioneType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, velneDor.gov.telrelio.IntestazioneType.type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static velneDor.gov.telrelio.IntestazioneType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses bytes, so the encoding is taken from the document rather than from the caller.
          return (velneDor.gov.telrelio.IntestazioneType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, velneDor.gov.telrelio.IntestazioneType.type, null ); }
        
        public static velneDor.gov.telrelio.IntestazioneType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Byte-stream parse with caller-supplied options.
          return (velneDor.gov.telrelio.IntestazioneType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, velneDor.gov.telrelio.IntestazioneType.type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static velneDor.gov.telrelio.IntestazioneType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Takes characters the Reader has already decoded, so an encoding declared in the XML
          // does not change how they are read.
          return (velneDor.gov.telrelio.IntestazioneType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, velneDor.gov.telrelio.IntestazioneType.type, null ); }
        
        public static velneDor.gov.telrelio.IntestazioneType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader parse with caller-supplied options.
          return (velneDor.gov.telrelio.IntestazioneType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, velneDor.gov.telrelio.IntestazioneType.type, options ); }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static velneDor.gov.telrelio.IntestazioneType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the header from the events of a StAX reader. Only XmlException is declared,
          // because the reader performs all reading.
          return (velneDor.gov.telrelio.IntestazioneType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, velneDor.gov.telrelio.IntestazioneType.type, null ); }
        
        public static velneDor.gov.telrelio.IntestazioneType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // StAX parse with caller-supplied options.
          return (velneDor.gov.telrelio.IntestazioneType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, velneDor.gov.telrelio.IntestazioneType.type, options ); }
        
        /** @param node a DOM Node from which to load an xml document */
        public static velneDor.gov.telrelio.IntestazioneType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Loads the header from an existing DOM node, with no I/O and therefore no IOException.
          return (velneDor.gov.telrelio.IntestazioneType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, velneDor.gov.telrelio.IntestazioneType.type, null ); }
        
        public static velneDor.gov.telrelio.IntestazioneType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // DOM parse with caller-supplied options.
          return (velneDor.gov.telrelio.IntestazioneType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, velneDor.gov.telrelio.IntestazioneType.type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static velneDor.gov.telrelio.IntestazioneType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the legacy XMLBeans input stream, which adds that API's own XMLStreamException to
          // the possible failures.
          return (velneDor.gov.telrelio.IntestazioneType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, velneDor.gov.telrelio.IntestazioneType.type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static velneDor.gov.telrelio.IntestazioneType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Legacy-stream parse with caller-supplied options.
          return (velneDor.gov.telrelio.IntestazioneType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, velneDor.gov.telrelio.IntestazioneType.type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapped stream that checks events against the header type as they pass,
          // rather than building a header object.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, velneDor.gov.telrelio.IntestazioneType.type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with caller-supplied options.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, velneDor.gov.telrelio.IntestazioneType.type, options ); }
        
        /**
         * Together with the final modifier, this private constructor leaves Factory usable only
         * through its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
