/*
 * Declares the XMLBeans binding for one schema type: a value that holds an "identificativo"
 * string, built on ValidazioneXsdType, together with a static factory. The type field ties the
 * interface to its compiled schema type. Each factory method hands that field to the thread's
 * context type loader, which creates or parses the object, and the result is cast back to this
 * interface. Accessors come in pairs: get/set work with a plain Java String, while xget/xset work
 * with an XmlString node.
 */
package torsaVia.gov.telrelio;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;

/**
 * Because it extends ValidazioneXsdType, an instance can be passed wherever that type is expected,
 * and it carries that type's members as well as identificativo.
 */
public  interface EsitoDocXsdType extends ValidazioneXsdType
 {
    /**
     * Resolved once, when the interface is first initialized: the named type system is loaded
     * through this interface's own class loader, and the handle picks this type out of it. A
     * failure to find it therefore surfaces on that first access.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(
            EsitoDocXsdType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s2F112301547CF86249B3D2A1320B6E2A"
        ).resolveHandle("esitodocxsdtypeb0d8type");
    
    /**
     * Gets the "identificativo" value
     */
    public java.lang.String getIdentificativo();
    
    /**
     * Gets (as xml) the "identificativo" value
     */
    public org.apache.xmlbeans.XmlString xgetIdentificativo();
    
    /**
     * Sets the "identificativo" value
     */
    public void setIdentificativo(java.lang.String identificativo);
    
    /**
     * Sets (as xml) the "identificativo" value
     */
    public void xsetIdentificativo(org.apache.xmlbeans.XmlString identificativo);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty instance with default options (null); nothing is parsed, so
         * identificativo holds nothing until one of the setters is called.
         */
        public static torsaVia.gov.telrelio.EsitoDocXsdType newInstance() {
          return (torsaVia.gov.telrelio.EsitoDocXsdType) XmlBeans.getContextTypeLoader().newInstance( EsitoDocXsdType.type, null );
        }
        
        /**
         * Identical to the no-argument form except that the given XmlOptions reach the loader, so
         * passing null here gives exactly the same call.
         */
        public static torsaVia.gov.telrelio.EsitoDocXsdType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (torsaVia.gov.telrelio.EsitoDocXsdType) XmlBeans.getContextTypeLoader().newInstance( EsitoDocXsdType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static torsaVia.gov.telrelio.EsitoDocXsdType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Reads the whole string as XML of this schema type; malformed text or content the
          // loader cannot build throws XmlException, and the cast relies on the loader returning
          // an object of this interface.
          return (torsaVia.gov.telrelio.EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse( xmlAsString, EsitoDocXsdType.type, null );
        }
        
        /**
         * Options tune loading, for example stripping whitespace or comments; the single-argument
         * overloads in this factory all pass null, meaning default options.
         */
        public static torsaVia.gov.telrelio.EsitoDocXsdType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (torsaVia.gov.telrelio.EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse( xmlAsString, EsitoDocXsdType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static torsaVia.gov.telrelio.EsitoDocXsdType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads XML from the file; bad content raises XmlException, while a missing or
          // unreadable file raises IOException.
          return (torsaVia.gov.telrelio.EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse( file, EsitoDocXsdType.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoDocXsdType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse( file, EsitoDocXsdType.type, options );
        }
        
        /**
         * Fetches the document from the URL, so an IOException can occur before any XML is seen.
         */
        public static torsaVia.gov.telrelio.EsitoDocXsdType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse( u, EsitoDocXsdType.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoDocXsdType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse( u, EsitoDocXsdType.type, options );
        }
        
        /**
         * Takes raw bytes, so the parser works out the character encoding from the XML itself; use
         * the Reader overload when characters are already decoded.
         */
        public static torsaVia.gov.telrelio.EsitoDocXsdType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse( is, EsitoDocXsdType.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoDocXsdType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse( is, EsitoDocXsdType.type, options );
        }
        
        /**
         * Consumes characters that are already decoded, so the text's encoding declaration does
         * not change how they are read.
         */
        public static torsaVia.gov.telrelio.EsitoDocXsdType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse( r, EsitoDocXsdType.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoDocXsdType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse( r, EsitoDocXsdType.type, options );
        }
        
        /**
         * Builds the object from events pulled from a StAX reader supplied by the caller.
         */
        public static torsaVia.gov.telrelio.EsitoDocXsdType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (torsaVia.gov.telrelio.EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse( sr, EsitoDocXsdType.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoDocXsdType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (torsaVia.gov.telrelio.EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse( sr, EsitoDocXsdType.type, options );
        }
        
        /**
         * Builds the object from an existing DOM node instead of from text.
         */
        public static torsaVia.gov.telrelio.EsitoDocXsdType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (torsaVia.gov.telrelio.EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse( node, EsitoDocXsdType.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoDocXsdType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (torsaVia.gov.telrelio.EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse( node, EsitoDocXsdType.type, options );
        }
        
        public static torsaVia.gov.telrelio.EsitoDocXsdType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (torsaVia.gov.telrelio.EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse( xis, EsitoDocXsdType.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoDocXsdType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (torsaVia.gov.telrelio.EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse( xis, EsitoDocXsdType.type, options );
        }
        
        /**
         * Returns a wrapper around the given stream that checks events against this schema type as
         * they are read; validation only happens when the caller reads the returned wrapper, not
         * the original stream.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, EsitoDocXsdType.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, EsitoDocXsdType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
