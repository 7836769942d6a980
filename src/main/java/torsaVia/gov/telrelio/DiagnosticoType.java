/*
 * Defines the base diagnostic value: an integer ReturnCode plus Message and MessageKey strings.
 * ReturnCode has only get/set pairs, with no isSet or unset, while Message and MessageKey each add
 * isSet and unset, so only those two can be removed from an instance. The plain getters and
 * setters convert to and from Java int or String, and the x-prefixed variants work on XmlInt and
 * XmlString objects that keep the XML form. DiagnosticoControlloType extends this type, and the
 * type field, resolved once through DiagnosticoTypeLoader, is what every Factory method passes to
 * the context type loader.
 */
package torsaVia.gov.telrelio;

/**
 * Extending XmlObject gives every diagnostic the generic XmlBeans operations, such as validation
 * and copying, in addition to the accessors declared below.
 */
public interface DiagnosticoType extends org.apache.xmlbeans.XmlObject
{
    /** Schema type of this interface, resolved from the compiled type system. */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader((DiagnosticoTypeLoader.classRef == null ? (DiagnosticoTypeLoader.classRef = DiagnosticoTypeLoader.classForName("torsaVia.gov.telrelio.DiagnosticoType")) : DiagnosticoTypeLoader.classRef).getClassLoader(), "schemaorg_apache_xmlbeans.system.s2F112301547CF86249B3D2A1320B6E2A").resolveHandle("diagnosticotype1dc7type");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * A fresh instance has neither Message nor MessageKey set, so their isSet methods report
         * false until a setter runs.
         */
        public static torsaVia.gov.telrelio.DiagnosticoType newInstance() {
          // The cast is valid because the loader is asked for DiagnosticoType.type itself, and
          // null options leave defaults in place.
          return (torsaVia.gov.telrelio.DiagnosticoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( torsaVia.gov.telrelio.DiagnosticoType.type, null );
        }
        
        /**
         * Forwarding null options reproduces the no-argument form exactly.
         */
        public static torsaVia.gov.telrelio.DiagnosticoType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (torsaVia.gov.telrelio.DiagnosticoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( torsaVia.gov.telrelio.DiagnosticoType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static torsaVia.gov.telrelio.DiagnosticoType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // With the expected type given, the result is built as DiagnosticoType instead of being
          // chosen from the root element; malformed input raises XmlException.
          return (torsaVia.gov.telrelio.DiagnosticoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, torsaVia.gov.telrelio.DiagnosticoType.type, null );
        }
        
        /**
         * As with every options overload in this Factory, the only difference from the sibling is
         * that the caller's XmlOptions replace null.
         */
        public static torsaVia.gov.telrelio.DiagnosticoType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (torsaVia.gov.telrelio.DiagnosticoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, torsaVia.gov.telrelio.DiagnosticoType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static torsaVia.gov.telrelio.DiagnosticoType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file from disk; I/O failures raise IOException, and content problems raise
          // XmlException.
          return (torsaVia.gov.telrelio.DiagnosticoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, torsaVia.gov.telrelio.DiagnosticoType.type, null );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.DiagnosticoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, torsaVia.gov.telrelio.DiagnosticoType.type, options );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the URL's content here, so failures in reaching the resource are reported as
          // IOException.
          return (torsaVia.gov.telrelio.DiagnosticoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, torsaVia.gov.telrelio.DiagnosticoType.type, null );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.DiagnosticoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, torsaVia.gov.telrelio.DiagnosticoType.type, options );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Hands undecoded bytes to the parser, which then settles the character encoding itself.
          return (torsaVia.gov.telrelio.DiagnosticoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, torsaVia.gov.telrelio.DiagnosticoType.type, null );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.DiagnosticoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, torsaVia.gov.telrelio.DiagnosticoType.type, options );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Only characters already decoded by the Reader reach the parser, so the Reader's
          // encoding is the one that applies.
          return (torsaVia.gov.telrelio.DiagnosticoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, torsaVia.gov.telrelio.DiagnosticoType.type, null );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.DiagnosticoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, torsaVia.gov.telrelio.DiagnosticoType.type, options );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Consumes StAX events directly, so XmlException is the only checked exception.
          return (torsaVia.gov.telrelio.DiagnosticoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, torsaVia.gov.telrelio.DiagnosticoType.type, null );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (torsaVia.gov.telrelio.DiagnosticoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, torsaVia.gov.telrelio.DiagnosticoType.type, options );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds from an in-memory DOM node, so no I/O takes place and no IOException is
          // declared.
          return (torsaVia.gov.telrelio.DiagnosticoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, torsaVia.gov.telrelio.DiagnosticoType.type, null );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (torsaVia.gov.telrelio.DiagnosticoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, torsaVia.gov.telrelio.DiagnosticoType.type, options );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Accepts the XmlBeans XMLInputStream, whose errors use
          // org.apache.xmlbeans.xml.stream.XMLStreamException.
          return (torsaVia.gov.telrelio.DiagnosticoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, torsaVia.gov.telrelio.DiagnosticoType.type, null );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (torsaVia.gov.telrelio.DiagnosticoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, torsaVia.gov.telrelio.DiagnosticoType.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Produces a stream wrapper instead of a value; events are checked against
          // DiagnosticoType.type as the caller reads them.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, torsaVia.gov.telrelio.DiagnosticoType.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same wrapper as the single-argument form, with the caller's options forwarded.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, torsaVia.gov.telrelio.DiagnosticoType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }

    /**
     * Gets the "ReturnCode" element
     */
    int getReturnCode();
    
    /**
     * Gets (as xml) the "ReturnCode" element
     */
    org.apache.xmlbeans.XmlInt xgetReturnCode();
    
    /**
     * Sets the "ReturnCode" element
     */
    void setReturnCode(int returnCode);
    
    /**
     * Sets (as xml) the "ReturnCode" element
     */
    void xsetReturnCode(org.apache.xmlbeans.XmlInt returnCode);
    
    /**
     * Gets the "Message" element
     */
    java.lang.String getMessage();
    
    /**
     * Gets (as xml) the "Message" element
     */
    org.apache.xmlbeans.XmlString xgetMessage();
    
    /**
     * True if has "Message" element
     */
    boolean isSetMessage();
    
    /**
     * Sets the "Message" element
     */
    void setMessage(java.lang.String message);
    
    /**
     * Sets (as xml) the "Message" element
     */
    void xsetMessage(org.apache.xmlbeans.XmlString message);
    
    /**
     * Unsets the "Message" element
     */
    void unsetMessage();
    
    /**
     * Gets the "MessageKey" element
     */
    java.lang.String getMessageKey();
    
    /**
     * Gets (as xml) the "MessageKey" element
     */
    org.apache.xmlbeans.XmlString xgetMessageKey();
    
    /**
     * True if has "MessageKey" element
     */
    boolean isSetMessageKey();
    
    /**
     * Sets the "MessageKey" element
     */
    void setMessageKey(java.lang.String messageKey);
    
    /**
     * Sets (as xml) the "MessageKey" element
     */
    void xsetMessageKey(org.apache.xmlbeans.XmlString messageKey);
    
    /**
     * Unsets the "MessageKey" element
     */
    void unsetMessageKey();
}
