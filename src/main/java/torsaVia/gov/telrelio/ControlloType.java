/*
 * Represents a schema type whose content is a repeated list of DiagnosticoControllo elements, each
 * a DiagnosticoControlloType, and lets callers create or parse such values. The static type field
 * is resolved once, when the interface is initialised, by asking the class loader that loaded this
 * interface for the compiled type system and looking up a handle in it. ControlloTypeLoader caches
 * that interface class so the lookup has it. Every Factory method passes this type to the context
 * type loader, so results come back already typed as ControlloType. On an instance, the array
 * accessors read, replace, insert, append and remove children by zero-based index, and
 * sizeOfDiagnosticoControlloArray gives the bound for those indexes.
 */
package torsaVia.gov.telrelio;

/**
 * Extending XmlObject means each instance also has the generic XmlBeans operations, such as
 * validation, copying and cursor access, alongside the list accessors declared here.
 */
public interface ControlloType extends org.apache.xmlbeans.XmlObject
{
    /** Schema type of this interface, resolved from the compiled type system. */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader((ControlloTypeLoader.classRef == null ? (ControlloTypeLoader.classRef = ControlloTypeLoader.classForName("torsaVia.gov.telrelio.ControlloType")) : ControlloTypeLoader.classRef).getClassLoader(), "schemaorg_apache_xmlbeans.system.s2F112301547CF86249B3D2A1320B6E2A").resolveHandle("controllotype417ftype");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Starts from an empty value with no DiagnosticoControllo children, so
         * sizeOfDiagnosticoControlloArray is zero until addNewDiagnosticoControllo or
         * insertNewDiagnosticoControllo adds one.
         */
        public static torsaVia.gov.telrelio.ControlloType newInstance() {
          // The cast holds because the loader is told to build exactly ControlloType.type, and
          // null options means library defaults.
          return (torsaVia.gov.telrelio.ControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( torsaVia.gov.telrelio.ControlloType.type, null );
        }
        
        /**
         * Passing null here gives the same call as the no-argument form, since that form forwards
         * null.
         */
        public static torsaVia.gov.telrelio.ControlloType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (torsaVia.gov.telrelio.ControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( torsaVia.gov.telrelio.ControlloType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static torsaVia.gov.telrelio.ControlloType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Because the expected type is supplied, the result is built as ControlloType rather
          // than from whatever type the root element would imply; malformed XML surfaces as
          // XmlException.
          return (torsaVia.gov.telrelio.ControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, torsaVia.gov.telrelio.ControlloType.type, null );
        }
        
        /**
         * Each overload that takes options differs from its sibling only in forwarding the
         * caller's XmlOptions instead of null, and this holds for every pair below.
         */
        public static torsaVia.gov.telrelio.ControlloType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (torsaVia.gov.telrelio.ControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, torsaVia.gov.telrelio.ControlloType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static torsaVia.gov.telrelio.ControlloType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The file is read from disk, so a missing or unreadable file fails with IOException,
          // while bad content fails with XmlException.
          return (torsaVia.gov.telrelio.ControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, torsaVia.gov.telrelio.ControlloType.type, null );
        }
        
        public static torsaVia.gov.telrelio.ControlloType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.ControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, torsaVia.gov.telrelio.ControlloType.type, options );
        }
        
        /**
         * The resource behind the URL is opened and read here, so access failures arrive as
         * IOException.
         */
        public static torsaVia.gov.telrelio.ControlloType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.ControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, torsaVia.gov.telrelio.ControlloType.type, null );
        }
        
        public static torsaVia.gov.telrelio.ControlloType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.ControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, torsaVia.gov.telrelio.ControlloType.type, options );
        }
        
        /**
         * Takes raw bytes and leaves character decoding to the XML parser, unlike the Reader
         * overload, which receives characters that are already decoded.
         */
        public static torsaVia.gov.telrelio.ControlloType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.ControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, torsaVia.gov.telrelio.ControlloType.type, null );
        }
        
        public static torsaVia.gov.telrelio.ControlloType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.ControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, torsaVia.gov.telrelio.ControlloType.type, options );
        }
        
        /**
         * The Reader has already decided the character encoding, so only the characters it yields
         * reach the parser.
         */
        public static torsaVia.gov.telrelio.ControlloType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.ControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, torsaVia.gov.telrelio.ControlloType.type, null );
        }
        
        public static torsaVia.gov.telrelio.ControlloType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.ControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, torsaVia.gov.telrelio.ControlloType.type, options );
        }
        
        /**
         * Reads from a StAX reader; unlike the File, URL, stream and Reader forms, this one
         * declares no IOException, only XmlException.
         */
        public static torsaVia.gov.telrelio.ControlloType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (torsaVia.gov.telrelio.ControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, torsaVia.gov.telrelio.ControlloType.type, null );
        }
        
        public static torsaVia.gov.telrelio.ControlloType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (torsaVia.gov.telrelio.ControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, torsaVia.gov.telrelio.ControlloType.type, options );
        }
        
        /**
         * Builds the value from an in-memory DOM tree instead of text, so no IOException is
         * declared.
         */
        public static torsaVia.gov.telrelio.ControlloType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (torsaVia.gov.telrelio.ControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, torsaVia.gov.telrelio.ControlloType.type, null );
        }
        
        public static torsaVia.gov.telrelio.ControlloType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (torsaVia.gov.telrelio.ControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, torsaVia.gov.telrelio.ControlloType.type, options );
        }
        
        /**
         * Uses the XmlBeans XMLInputStream, whose XMLStreamException comes from
         * org.apache.xmlbeans.xml.stream, not from javax.xml.stream.
         */
        public static torsaVia.gov.telrelio.ControlloType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (torsaVia.gov.telrelio.ControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, torsaVia.gov.telrelio.ControlloType.type, null );
        }
        
        public static torsaVia.gov.telrelio.ControlloType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (torsaVia.gov.telrelio.ControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, torsaVia.gov.telrelio.ControlloType.type, options );
        }
        
        /**
         * Builds no ControlloType; it wraps the given stream so that events are checked against
         * ControlloType.type as the caller pulls them.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, torsaVia.gov.telrelio.ControlloType.type, null );
        }
        
        /**
         * Same wrapping as the single-argument form, with the caller's options forwarded to the
         * loader.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, torsaVia.gov.telrelio.ControlloType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }

    /**
     * Gets array of all "DiagnosticoControllo" elements
     */
    torsaVia.gov.telrelio.DiagnosticoControlloType[] getDiagnosticoControlloArray();
    
    /**
     * Gets ith "DiagnosticoControllo" element
     */
    torsaVia.gov.telrelio.DiagnosticoControlloType getDiagnosticoControlloArray(int i);
    
    /**
     * Returns number of "DiagnosticoControllo" element
     */
    int sizeOfDiagnosticoControlloArray();
    
    /**
     * Sets array of all "DiagnosticoControllo" element
     */
    void setDiagnosticoControlloArray(torsaVia.gov.telrelio.DiagnosticoControlloType[] diagnosticoControlloArray);
    
    /**
     * Sets ith "DiagnosticoControllo" element
     */
    void setDiagnosticoControlloArray(int i, torsaVia.gov.telrelio.DiagnosticoControlloType diagnosticoControllo);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "DiagnosticoControllo" element
     */
    torsaVia.gov.telrelio.DiagnosticoControlloType insertNewDiagnosticoControllo(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "DiagnosticoControllo" element
     */
    torsaVia.gov.telrelio.DiagnosticoControlloType addNewDiagnosticoControllo();
    
    /**
     * Removes the ith "DiagnosticoControllo" element
     */
    void removeDiagnosticoControllo(int i);
}
