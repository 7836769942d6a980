/*
 * Supplies the DatoVPType string type and the static Factory through which code creates, parses
 * and validates its values. The type constant, found by handle in a named type system on this
 * interface's class loader, is the one piece of shared state. Each Factory method only forwards
 * it, an input source and optional XmlOptions to XmlBeans and casts what comes back. Overloads
 * without an options argument pass null, so the loader uses its defaults.
 */
package velneDor.gov.telrelio;

public interface DatoVPType extends org.apache.xmlbeans.XmlString
{
    /**
     * Because this is a static field of an interface, it is set when the interface is first
     * initialized, and a failure here blocks every later use of DatoVPType and its Factory.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DatoVPType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("datovptype339etype");
    
    public static final class Factory
    {
        /**
         * Wraps a Java value through the schema type's own newValue, bypassing the context type
         * loader used by every other creator here.
         */
        public static velneDor.gov.telrelio.DatoVPType newValue(java.lang.Object obj) {
          return (velneDor.gov.telrelio.DatoVPType) type.newValue( obj ); }
        
        /**
         * Produces an empty instance whose value the caller sets afterwards, for example with
         * setStringValue inherited from XmlString.
         */
        public static velneDor.gov.telrelio.DatoVPType newInstance() {
          return (velneDor.gov.telrelio.DatoVPType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static velneDor.gov.telrelio.DatoVPType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (velneDor.gov.telrelio.DatoVPType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static velneDor.gov.telrelio.DatoVPType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Reads the argument as XML text rather than as the string value itself, and malformed
          // markup is reported as XmlException.
          return (velneDor.gov.telrelio.DatoVPType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static velneDor.gov.telrelio.DatoVPType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoVPType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static velneDor.gov.telrelio.DatoVPType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Files and URLs are opened and read by the loader itself, and IOException covers
          // failures to reach or read them.
          return (velneDor.gov.telrelio.DatoVPType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static velneDor.gov.telrelio.DatoVPType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoVPType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static velneDor.gov.telrelio.DatoVPType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoVPType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static velneDor.gov.telrelio.DatoVPType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoVPType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static velneDor.gov.telrelio.DatoVPType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The stream is read from its current position as raw bytes, leaving encoding detection
          // to the parser, and failures while reading surface as IOException.
          return (velneDor.gov.telrelio.DatoVPType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static velneDor.gov.telrelio.DatoVPType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoVPType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static velneDor.gov.telrelio.DatoVPType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Character input is used as already decoded, unlike the byte stream overloads above.
          return (velneDor.gov.telrelio.DatoVPType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static velneDor.gov.telrelio.DatoVPType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoVPType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /** @param sr an XMLStreamReader instance to read the xml document from */
        public static velneDor.gov.telrelio.DatoVPType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Pulls events from the StAX reader starting where it currently stands, and only
          // XmlException is declared.
          return (velneDor.gov.telrelio.DatoVPType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static velneDor.gov.telrelio.DatoVPType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoVPType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /** @param node the Node to read the xml document from */
        public static velneDor.gov.telrelio.DatoVPType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoVPType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static velneDor.gov.telrelio.DatoVPType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoVPType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static velneDor.gov.telrelio.DatoVPType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Accepts the XmlBeans XMLInputStream from org.apache.xmlbeans.xml.stream, whose
          // XMLStreamException is declared as well.
          return (velneDor.gov.telrelio.DatoVPType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static velneDor.gov.telrelio.DatoVPType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (velneDor.gov.telrelio.DatoVPType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Gives back a stream that validates events against type as the caller reads them in
          // place of reading xis directly, and no DatoVPType is built.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
