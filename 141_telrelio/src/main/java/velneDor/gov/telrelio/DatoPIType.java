/*
 * Binds one string-derived XML Schema type to Java through XMLBeans. The interface resolves its
 * schema type once. Its nested factory turns plain objects, XML text, files, URLs, byte and
 * character streams, StAX readers, DOM nodes and XMLBeans input streams into typed instances.
 * Every factory method depends on the shared `type` constant. Each input kind has a pair of
 * overloads: one passes null options and the other forwards the caller's options unchanged.
 */
package velneDor.gov.telrelio;

/**
 * XMLBeans binding for a string-based schema type.
 */
public interface DatoPIType extends org.apache.xmlbeans.XmlString {
    /**
     * Interface fields are implicitly static and final, so this lookup runs once, when the
     * interface is first initialized. It loads the named compiled type system through this
     * interface's own class loader and then selects one component by its handle string. DatoQUType
     * and DatoTLType use the same type-system name, so all three resolve from one compiled type
     * system and differ only in the handle.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DatoPIType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sBAD8BDEA3AE013D56C33D9BFEAFA3DD6").resolveHandle("datopitypebaddtype");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory {
        /**
         * Unlike every other factory method here, this one bypasses the context type loader and
         * asks the schema type itself to convert the given Java object into a value of this type.
         * The result is cast to this interface before it is returned.
         */
        public static velneDor.gov.telrelio.DatoPIType newValue(java.lang.Object obj) {
          return (velneDor.gov.telrelio.DatoPIType) type.newValue( obj ); }
    
        /**
         * Creates an empty instance through the type loader tied to the current thread's context
         * class loader. It passes null, so default options apply.
         */
        public static velneDor.gov.telrelio.DatoPIType newInstance() {
          return (velneDor.gov.telrelio.DatoPIType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Identical to the no-argument form, except that the caller's options reach the loader
         * instead of null.
         */
        public static velneDor.gov.telrelio.DatoPIType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (velneDor.gov.telrelio.DatoPIType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /**
         * @param xmlAsString the string value to parse
         */
        public static velneDor.gov.telrelio.DatoPIType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The string is treated as a complete XML document, not as the bare text value. Markup
          // that is not well formed surfaces as XmlException; to wrap a plain string value, use
          // newValue instead.
          return (velneDor.gov.telrelio.DatoPIType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /**
         * The caller's options are handed to the loader unchanged; the one-argument form above is
         * this call with null options.
         */
        public static velneDor.gov.telrelio.DatoPIType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoPIType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /**
         * @param file the file from which to load an xml document
         */
        public static velneDor.gov.telrelio.DatoPIType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the whole file as XML. A failure to open or read it raises
          // IOException, while bad content raises XmlException.
          return (velneDor.gov.telrelio.DatoPIType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static velneDor.gov.telrelio.DatoPIType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoPIType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        /**
         * The document is fetched from the URL and then parsed like the file form, so a network or
         * read failure shows up as IOException.
         */
        public static velneDor.gov.telrelio.DatoPIType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoPIType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static velneDor.gov.telrelio.DatoPIType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoPIType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /**
         * The loader reads the bytes and parses them as XML for this type.
         */
        public static velneDor.gov.telrelio.DatoPIType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoPIType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static velneDor.gov.telrelio.DatoPIType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoPIType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /**
         * Character-based counterpart of the byte-stream form. The text arrives already decoded,
         * so no byte encoding is involved at this step.
         */
        public static velneDor.gov.telrelio.DatoPIType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoPIType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static velneDor.gov.telrelio.DatoPIType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoPIType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * Consumes events from a StAX reader. Only XmlException is declared here, because this
         * overload does no java.io reading of its own.
         */
        public static velneDor.gov.telrelio.DatoPIType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoPIType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static velneDor.gov.telrelio.DatoPIType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoPIType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /**
         * Builds the instance from an existing DOM node instead of from serialized text.
         */
        public static velneDor.gov.telrelio.DatoPIType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoPIType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static velneDor.gov.telrelio.DatoPIType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoPIType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /**
         * Takes XMLBeans' own XMLInputStream. Stream-level errors surface as XMLStreamException,
         * in addition to XmlException for content problems.
         */
        public static velneDor.gov.telrelio.DatoPIType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (velneDor.gov.telrelio.DatoPIType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static velneDor.gov.telrelio.DatoPIType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (velneDor.gov.telrelio.DatoPIType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /**
         * Returns no instance. It wraps the given stream so that its events are checked against
         * this schema type as they are read, with null options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /**
         * Same wrapper as above, but with the caller's options forwarded to the loader.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
