/*
 * Exposes a string-based XML Schema simple type as the DatoQUType interface, with static helpers
 * for making, reading and validating its values. The type constant is resolved from a named
 * XmlBeans type system on this interface's class loader. Every helper in Factory forwards that
 * constant, plus any XmlOptions given, to XmlBeans, then casts the result back to DatoQUType. Each
 * parse overload differs only in its input source, and each comes in a pair, with and without
 * options.
 */
package velneDor.gov.telrelio;

/**
 * Extending XmlString means instances are read and written as text through the inherited XmlBeans
 * string accessors, and the interface adds nothing beyond the type constant and Factory.
 */
public interface DatoQUType extends org.apache.xmlbeans.XmlString
{
    /**
     * The handle passed to resolveHandle must name a component inside this exact type system. Both
     * strings are used as given, so changing either one breaks the lookup that every Factory
     * method depends on.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DatoQUType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("datoqutypee308type");
    
    public static final class Factory
    {
        public static velneDor.gov.telrelio.DatoQUType newValue(java.lang.Object obj) {
          return (velneDor.gov.telrelio.DatoQUType) type.newValue( obj ); }
        
        /**
         * getContextTypeLoader resolves types through the current thread's context class loader,
         * which can differ from the loader used for type above. Null options leave every option at
         * its default.
         */
        public static velneDor.gov.telrelio.DatoQUType newInstance() {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static velneDor.gov.telrelio.DatoQUType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static velneDor.gov.telrelio.DatoQUType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The text must be complete XML markup rather than the bare value, and a syntax error is
          // reported as XmlException.
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static velneDor.gov.telrelio.DatoQUType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static velneDor.gov.telrelio.DatoQUType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reading a file, URL, stream or reader can fail with IOException, in addition to
          // XmlException for content that cannot be parsed.
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static velneDor.gov.telrelio.DatoQUType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static velneDor.gov.telrelio.DatoQUType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static velneDor.gov.telrelio.DatoQUType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static velneDor.gov.telrelio.DatoQUType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // An InputStream is taken as raw bytes, so the parser works out the character encoding
          // from the XML itself.
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static velneDor.gov.telrelio.DatoQUType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static velneDor.gov.telrelio.DatoQUType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static velneDor.gov.telrelio.DatoQUType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /** @param sr an XMLStreamReader instance to read the xml document from */
        public static velneDor.gov.telrelio.DatoQUType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Consumes StAX events from the reader's current position, and like the DOM forms these
          // declare no IOException.
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static velneDor.gov.telrelio.DatoQUType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /** @param node the Node to read the xml document from */
        public static velneDor.gov.telrelio.DatoQUType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static velneDor.gov.telrelio.DatoQUType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static velneDor.gov.telrelio.DatoQUType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Takes the XmlBeans stream type from org.apache.xmlbeans.xml.stream rather than a StAX
          // reader, and may also raise that package's XMLStreamException.
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static velneDor.gov.telrelio.DatoQUType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (velneDor.gov.telrelio.DatoQUType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps xis in a stream that validates events against type as they pass, and the
          // one-argument form uses default options.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
