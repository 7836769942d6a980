/*
 * Declares DatoTLType, an XmlBeans string type tied to one definition in a compiled schema type
 * system, together with a Factory of static creators. Values are made in memory through newValue
 * or newInstance, or read from any of several sources through parse. The validating-stream methods
 * check an incoming event stream against the same type rather than producing a value. All of them
 * work from the single type constant, so its successful lookup is a precondition for every call.
 */
package velneDor.gov.telrelio;

public interface DatoTLType extends org.apache.xmlbeans.XmlString
{
    /**
     * Initialized once on first access to the interface. The class loader of DatoTLType is used
     * rather than the thread's, so the type system must be visible to the loader that loaded this
     * interface.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DatoTLType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("datotltype435ctype");
    
    /**
     * Static-only holder that keeps no state between calls, so its methods may be called in any
     * order and from any caller.
     */
    public static final class Factory
    {
        /**
         * Given a Java object such as a String, asks the schema type itself for a new value; no
         * options or context loader are involved, unlike the other creators.
         */
        public static velneDor.gov.telrelio.DatoTLType newValue(java.lang.Object obj) {
          return (velneDor.gov.telrelio.DatoTLType) type.newValue( obj ); }
        
        public static velneDor.gov.telrelio.DatoTLType newInstance() {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Passes the caller's options straight to the loader, and with null, as in the no-argument
         * form, the defaults apply.
         */
        public static velneDor.gov.telrelio.DatoTLType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static velneDor.gov.telrelio.DatoTLType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static velneDor.gov.telrelio.DatoTLType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // The string forms expect XML markup, so a bare value such as hello must either be
          // wrapped in an element or be passed to newValue instead.
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static velneDor.gov.telrelio.DatoTLType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static velneDor.gov.telrelio.DatoTLType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static velneDor.gov.telrelio.DatoTLType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // For a URL the loader reads the resource itself, so access failures arrive as
          // IOException alongside XmlException for unparsable content.
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static velneDor.gov.telrelio.DatoTLType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static velneDor.gov.telrelio.DatoTLType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Raw bytes are read from the stream's current position, and the parser works out their
          // encoding.
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static velneDor.gov.telrelio.DatoTLType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static velneDor.gov.telrelio.DatoTLType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // A Reader supplies characters that are already decoded, so the encoding named in any
          // XML declaration has no effect on how the text is read.
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static velneDor.gov.telrelio.DatoTLType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /** @param sr an XMLStreamReader instance to read the xml document from */
        public static velneDor.gov.telrelio.DatoTLType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static velneDor.gov.telrelio.DatoTLType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /** @param node the Node to read the xml document from */
        public static velneDor.gov.telrelio.DatoTLType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Reads from a DOM node already in memory, so no text parsing or IOException is
          // involved.
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static velneDor.gov.telrelio.DatoTLType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static velneDor.gov.telrelio.DatoTLType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static velneDor.gov.telrelio.DatoTLType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (velneDor.gov.telrelio.DatoTLType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream to read in place of xis, which checks each event against type instead
          // of building a DatoTLType.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
