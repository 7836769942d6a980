/*
 * Represents a string-valued schema type and gathers all ways of making a value of it in one
 * static Factory. Every Factory method passes the same SchemaType, held in the type field, to the
 * XMLBeans library, so each result is bound to this type. The methods fall into three groups.
 * newValue wraps a Java value. newInstance creates an empty value. The parse overloads read from a
 * string, file, URL, byte stream, Reader, StAX reader, DOM node or legacy XMLInputStream, each
 * offered with and without XmlOptions.
 */
package velneDor.gov.telrelio;

/**
 * An XML identificativoType.
 */
public interface IdentificativoType extends org.apache.xmlbeans.XmlString
{
    /**
     * Looks the schema type up by its handle in the type system loaded through this interface's
     * own class loader, not the thread's context loader. The lookup runs once, when the interface
     * is initialised, and the resulting object is shared by every Factory call below.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(IdentificativoType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("identificativotype0174type");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Unlike the other methods, this one asks the SchemaType itself to build the value instead
         * of going through the context type loader. The cast holds because type.newValue creates a
         * value of the type it is called on. The object passed in is the Java form of the string
         * content.
         */
        public static velneDor.gov.telrelio.IdentificativoType newValue(Object obj) {
          return (velneDor.gov.telrelio.IdentificativoType) type.newValue( obj ); }
        
        /**
         * Creates an empty instance. Passing null as the options means the loader uses its
         * defaults.
         */
        public static velneDor.gov.telrelio.IdentificativoType newInstance() {
          return (velneDor.gov.telrelio.IdentificativoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( velneDor.gov.telrelio.IdentificativoType.type, null ); }
        
        /**
         * Same as the form above, except the caller's XmlOptions control how the instance is
         * created.
         */
        public static velneDor.gov.telrelio.IdentificativoType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (velneDor.gov.telrelio.IdentificativoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( velneDor.gov.telrelio.IdentificativoType.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static velneDor.gov.telrelio.IdentificativoType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Treats the argument as XML text, not as the bare string value, and parses it against
          // this type. Malformed input raises XmlException.
          return (velneDor.gov.telrelio.IdentificativoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, velneDor.gov.telrelio.IdentificativoType.type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static velneDor.gov.telrelio.IdentificativoType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // The options take the place of the null passed by the one-argument form, for example to
          // set load behaviour or collect errors.
          return (velneDor.gov.telrelio.IdentificativoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, velneDor.gov.telrelio.IdentificativoType.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static velneDor.gov.telrelio.IdentificativoType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the whole file before returning. IOException covers failures to read the file,
          // and XmlException covers failures to parse its content.
          return (velneDor.gov.telrelio.IdentificativoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, velneDor.gov.telrelio.IdentificativoType.type, null ); }
        
        public static velneDor.gov.telrelio.IdentificativoType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same file parse, with the caller's options instead of defaults.
          return (velneDor.gov.telrelio.IdentificativoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, velneDor.gov.telrelio.IdentificativoType.type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static velneDor.gov.telrelio.IdentificativoType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens the URL and parses what it returns, so network or access failures surface as
          // IOException.
          return (velneDor.gov.telrelio.IdentificativoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, velneDor.gov.telrelio.IdentificativoType.type, null ); }
        
        public static velneDor.gov.telrelio.IdentificativoType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.IdentificativoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, velneDor.gov.telrelio.IdentificativoType.type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static velneDor.gov.telrelio.IdentificativoType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses raw bytes, so the XML parser decides the character encoding from the document
          // itself.
          return (velneDor.gov.telrelio.IdentificativoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, velneDor.gov.telrelio.IdentificativoType.type, null ); }
        
        public static velneDor.gov.telrelio.IdentificativoType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.IdentificativoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, velneDor.gov.telrelio.IdentificativoType.type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static velneDor.gov.telrelio.IdentificativoType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads characters the Reader has already decoded, so an encoding named in the XML
          // declaration does not change how they are read.
          return (velneDor.gov.telrelio.IdentificativoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, velneDor.gov.telrelio.IdentificativoType.type, null ); }
        
        public static velneDor.gov.telrelio.IdentificativoType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (velneDor.gov.telrelio.IdentificativoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, velneDor.gov.telrelio.IdentificativoType.type, options ); }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static velneDor.gov.telrelio.IdentificativoType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the value from the events the StAX reader supplies. Only XmlException is
          // declared here, because the reader owns all I/O.
          return (velneDor.gov.telrelio.IdentificativoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, velneDor.gov.telrelio.IdentificativoType.type, null ); }
        
        public static velneDor.gov.telrelio.IdentificativoType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.IdentificativoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, velneDor.gov.telrelio.IdentificativoType.type, options ); }
        
        /** @param node a DOM Node from which to load an xml document */
        public static velneDor.gov.telrelio.IdentificativoType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Loads the value from an existing DOM node rather than from text, so no IOException is
          // declared.
          return (velneDor.gov.telrelio.IdentificativoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, velneDor.gov.telrelio.IdentificativoType.type, null ); }
        
        public static velneDor.gov.telrelio.IdentificativoType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (velneDor.gov.telrelio.IdentificativoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, velneDor.gov.telrelio.IdentificativoType.type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static velneDor.gov.telrelio.IdentificativoType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Accepts the legacy XMLBeans stream type. Besides XmlException, it can raise that API's
          // own XMLStreamException.
          return (velneDor.gov.telrelio.IdentificativoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, velneDor.gov.telrelio.IdentificativoType.type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static velneDor.gov.telrelio.IdentificativoType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (velneDor.gov.telrelio.IdentificativoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, velneDor.gov.telrelio.IdentificativoType.type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Does not build a value. Instead it returns a stream that checks the given stream's
          // events against this type as they are read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, velneDor.gov.telrelio.IdentificativoType.type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, velneDor.gov.telrelio.IdentificativoType.type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
