/*
 * Exposes one string-based XML Schema type as a Java interface via XMLBeans, with a nested factory
 * for building and parsing typed instances. The `type` field is resolved once and then supplied to
 * each factory call. Every call except newValue routes through the type loader of the thread's
 * context class loader. The sources accepted are objects, XML text, files, URLs, streams, readers,
 * StAX readers, DOM nodes and XMLBeans input streams. Each has an options-free overload passing
 * null and an overload forwarding XmlOptions.
 */
package velneDor.gov.telrelio;

/**
 * XMLBeans binding for a string-based schema type.
 */
public interface DatoTLType extends org.apache.xmlbeans.XmlString {
    /**
     * As an interface constant this is implicitly static final, so the type system is loaded
     * through this interface's class loader only once, on first initialization, and then the
     * handle selects this type. DatoPIType and DatoQUType share this type-system name and resolve
     * different handles from it.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DatoTLType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sBAD8BDEA3AE013D56C33D9BFEAFA3DD6").resolveHandle("datotltype435ctype");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory {
        /**
         * Goes straight to the schema type to convert the Java object into a value of this type,
         * with no context type loader involved, and casts the result to this interface.
         */
        public static velneDor.gov.telrelio.DatoTLType newValue(java.lang.Object obj) {
          return (velneDor.gov.telrelio.DatoTLType) type.newValue( obj ); }
    
        /**
         * Obtains an empty instance from the context type loader, using default options because
         * null is passed.
         */
        public static velneDor.gov.telrelio.DatoTLType newInstance() {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Identical to the no-argument version, but passes the caller's options on to the loader.
         */
        public static velneDor.gov.telrelio.DatoTLType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /**
         * @param xmlAsString the string value to parse
         */
        public static velneDor.gov.telrelio.DatoTLType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Interprets the argument as a whole XML document, not as a text value. Malformed XML
          // raises XmlException; to wrap a string value directly, use newValue.
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /**
         * The single-argument form is this call with null in place of the options.
         */
        public static velneDor.gov.telrelio.DatoTLType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /**
         * @param file the file from which to load an xml document
         */
        public static velneDor.gov.telrelio.DatoTLType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens the file and parses it as XML. IOException covers read failures and XmlException
          // covers content that cannot be parsed.
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static velneDor.gov.telrelio.DatoTLType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        /**
         * Downloads the document at the URL and then parses it, so fetch errors surface as
         * IOException.
         */
        public static velneDor.gov.telrelio.DatoTLType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static velneDor.gov.telrelio.DatoTLType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /**
         * The loader consumes the byte stream and parses it into this type.
         */
        public static velneDor.gov.telrelio.DatoTLType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static velneDor.gov.telrelio.DatoTLType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /**
         * Reads characters that are already decoded, so no byte encoding step applies here.
         */
        public static velneDor.gov.telrelio.DatoTLType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static velneDor.gov.telrelio.DatoTLType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * Drives parsing from StAX events. Only XmlException is declared, because no java.io read
         * occurs in this overload.
         */
        public static velneDor.gov.telrelio.DatoTLType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static velneDor.gov.telrelio.DatoTLType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /**
         * Builds the instance from an existing DOM node instead of from serialized text.
         */
        public static velneDor.gov.telrelio.DatoTLType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static velneDor.gov.telrelio.DatoTLType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /**
         * Consumes XMLBeans' own XMLInputStream. Stream faults arrive as XMLStreamException, in
         * addition to XmlException for content errors.
         */
        public static velneDor.gov.telrelio.DatoTLType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static velneDor.gov.telrelio.DatoTLType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /**
         * Does not create an instance. It returns a wrapper whose events are validated against
         * this type as they are read, using null options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /**
         * Same validating wrapper, with the caller's options forwarded.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
