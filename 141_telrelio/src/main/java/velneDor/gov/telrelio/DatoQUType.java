/*
 * Maps a single string-derived schema type onto a Java interface through XMLBeans, using a factory
 * of static methods that produce typed instances. The `type` constant is resolved once and passed
 * to every factory call. Most calls go through the thread's context type loader; newValue converts
 * directly through the schema type. Inputs range from in-memory strings and objects to files,
 * URLs, streams, readers, DOM nodes and XML event streams. Each input has an overload with null
 * options and one that forwards caller options.
 */
package velneDor.gov.telrelio;

/**
 * XMLBeans binding for a string-based schema type.
 */
public interface DatoQUType extends org.apache.xmlbeans.XmlString {
    /**
     * Because interface fields are static and final, this resolution happens once, at interface
     * initialization. The named type system is loaded via this interface's class loader, and the
     * handle string then picks out this type within it. DatoPIType and DatoTLType name the same
     * type system and differ here only in the handle they resolve.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DatoQUType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sBAD8BDEA3AE013D56C33D9BFEAFA3DD6").resolveHandle("datoqutypee308type");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory {
        /**
         * The only factory method that skips the context type loader. It hands the object to the
         * schema type, which converts it into a value of this type, and the result is cast to this
         * interface.
         */
        public static velneDor.gov.telrelio.DatoQUType newValue(java.lang.Object obj) {
          return (velneDor.gov.telrelio.DatoQUType) type.newValue( obj ); }
    
        /**
         * Produces an empty instance from the context type loader, which follows the current
         * thread's context class loader; null options mean defaults.
         */
        public static velneDor.gov.telrelio.DatoQUType newInstance() {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as the no-argument form, except that the supplied options are passed through
         * instead of null.
         */
        public static velneDor.gov.telrelio.DatoQUType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /**
         * @param xmlAsString the string value to parse
         */
        public static velneDor.gov.telrelio.DatoQUType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the string as XML markup rather than storing it as the value. If the text is
          // not well-formed XML, an XmlException is thrown; newValue is the route for a bare
          // string value.
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static velneDor.gov.telrelio.DatoQUType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Forwards the caller's options; the single-argument variant is this call with null.
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /**
         * @param file the file from which to load an xml document
         */
        public static velneDor.gov.telrelio.DatoQUType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The file is opened and its contents parsed as XML. Read failures give IOException and
          // parse failures give XmlException.
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static velneDor.gov.telrelio.DatoQUType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        /**
         * Retrieves the document from the URL before parsing, so connection or read errors arrive
         * as IOException.
         */
        public static velneDor.gov.telrelio.DatoQUType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static velneDor.gov.telrelio.DatoQUType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /**
         * Reads bytes from the stream and parses them into this type.
         */
        public static velneDor.gov.telrelio.DatoQUType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static velneDor.gov.telrelio.DatoQUType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /**
         * Takes already-decoded characters, so any byte-to-text decoding is the caller's concern.
         */
        public static velneDor.gov.telrelio.DatoQUType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static velneDor.gov.telrelio.DatoQUType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * Builds the instance from StAX events. Only XmlException is declared, since no java.io
         * reading happens in this overload.
         */
        public static velneDor.gov.telrelio.DatoQUType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static velneDor.gov.telrelio.DatoQUType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /**
         * Builds the instance from an existing DOM node instead of from serialized text.
         */
        public static velneDor.gov.telrelio.DatoQUType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static velneDor.gov.telrelio.DatoQUType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /**
         * Accepts XMLBeans' own XMLInputStream. Failures in the event stream are thrown as
         * XMLStreamException, alongside XmlException.
         */
        public static velneDor.gov.telrelio.DatoQUType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static velneDor.gov.telrelio.DatoQUType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /**
         * Rather than building an object, this wraps the incoming stream so each event is
         * validated against this type while it is consumed; no options are passed.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /**
         * Wrapper identical to the one above, with the caller's options given to the loader.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
