/*
 * Describes a diagnostic entry that extends DiagnosticoType, so it carries the inherited
 * ReturnCode, Message and MessageKey elements plus three elements of its own: FieldName,
 * FieldValue and CalcValue. Each of the three has a String get/set pair, an x-prefixed pair
 * working on the XML value objects DatoANType or DatoNUType, and isSet/unset methods, which show
 * the element may be absent. ControlloType keeps instances of this type in its
 * DiagnosticoControllo list. The static type field is looked up once through
 * DiagnosticoControlloTypeLoader, and each Factory method passes it to the context type loader so
 * results are typed as DiagnosticoControlloType.
 */
package torsaVia.gov.telrelio;

/**
 * Because this interface extends DiagnosticoType, a value of it can be used wherever a
 * DiagnosticoType is expected, and every DiagnosticoType accessor works on it.
 */
public interface DiagnosticoControlloType extends torsaVia.gov.telrelio.DiagnosticoType
{
    /** Schema type of this interface, resolved from the compiled type system. */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader((DiagnosticoControlloTypeLoader.classRef == null ? (DiagnosticoControlloTypeLoader.classRef = DiagnosticoControlloTypeLoader.classForName("torsaVia.gov.telrelio.DiagnosticoControlloType")) : DiagnosticoControlloTypeLoader.classRef).getClassLoader(), "schemaorg_apache_xmlbeans.system.s2F112301547CF86249B3D2A1320B6E2A").resolveHandle("diagnosticocontrollotypea488type");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public final static class Factory
    {
        
        /**
         * A new instance has none of FieldName, FieldValue or CalcValue present, so their isSet
         * methods report false until a setter is called.
         */
        public static torsaVia.gov.telrelio.DiagnosticoControlloType newInstance() {
          // This Factory is separate from DiagnosticoType.Factory: it passes
          // DiagnosticoControlloType.type, whereas the base Factory would build the base type,
          // which lacks the field accessors.
          return (torsaVia.gov.telrelio.DiagnosticoControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( torsaVia.gov.telrelio.DiagnosticoControlloType.type, null );
        }
        
        /**
         * Forwarding null options here gives the same call as the no-argument form.
         */
        public static torsaVia.gov.telrelio.DiagnosticoControlloType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (torsaVia.gov.telrelio.DiagnosticoControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( torsaVia.gov.telrelio.DiagnosticoControlloType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static torsaVia.gov.telrelio.DiagnosticoControlloType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Supplying the expected type makes the loader build this subtype rather than inferring
          // one from the root element; syntax errors surface as XmlException.
          return (torsaVia.gov.telrelio.DiagnosticoControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, torsaVia.gov.telrelio.DiagnosticoControlloType.type, null );
        }
        
        /**
         * Every two-argument overload in this Factory matches its one-argument sibling except that
         * the caller's XmlOptions replace null.
         */
        public static torsaVia.gov.telrelio.DiagnosticoControlloType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (torsaVia.gov.telrelio.DiagnosticoControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, torsaVia.gov.telrelio.DiagnosticoControlloType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static torsaVia.gov.telrelio.DiagnosticoControlloType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file from disk, so file-system failures raise IOException before any XML
          // problem can be reported.
          return (torsaVia.gov.telrelio.DiagnosticoControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, torsaVia.gov.telrelio.DiagnosticoControlloType.type, null );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoControlloType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.DiagnosticoControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, torsaVia.gov.telrelio.DiagnosticoControlloType.type, options );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoControlloType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens and reads the resource at the URL; connection or access failures surface as
          // IOException.
          return (torsaVia.gov.telrelio.DiagnosticoControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, torsaVia.gov.telrelio.DiagnosticoControlloType.type, null );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoControlloType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.DiagnosticoControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, torsaVia.gov.telrelio.DiagnosticoControlloType.type, options );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoControlloType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Bytes go to the XML parser undecoded, so the parser, not the caller, chooses the
          // character encoding.
          return (torsaVia.gov.telrelio.DiagnosticoControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, torsaVia.gov.telrelio.DiagnosticoControlloType.type, null );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoControlloType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.DiagnosticoControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, torsaVia.gov.telrelio.DiagnosticoControlloType.type, options );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoControlloType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Characters arrive already decoded by the Reader, so the encoding is whatever the
          // Reader was built with.
          return (torsaVia.gov.telrelio.DiagnosticoControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, torsaVia.gov.telrelio.DiagnosticoControlloType.type, null );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoControlloType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.DiagnosticoControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, torsaVia.gov.telrelio.DiagnosticoControlloType.type, options );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoControlloType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // The StAX reader supplies events directly, so only XmlException is declared, with no
          // IOException.
          return (torsaVia.gov.telrelio.DiagnosticoControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, torsaVia.gov.telrelio.DiagnosticoControlloType.type, null );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoControlloType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (torsaVia.gov.telrelio.DiagnosticoControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, torsaVia.gov.telrelio.DiagnosticoControlloType.type, options );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoControlloType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Works from an existing DOM tree in memory, so no IOException can arise.
          return (torsaVia.gov.telrelio.DiagnosticoControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, torsaVia.gov.telrelio.DiagnosticoControlloType.type, null );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoControlloType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (torsaVia.gov.telrelio.DiagnosticoControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, torsaVia.gov.telrelio.DiagnosticoControlloType.type, options );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoControlloType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Reads from the XmlBeans XMLInputStream API, whose stream errors surface as that
          // package's XMLStreamException.
          return (torsaVia.gov.telrelio.DiagnosticoControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, torsaVia.gov.telrelio.DiagnosticoControlloType.type, null );
        }
        
        public static torsaVia.gov.telrelio.DiagnosticoControlloType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (torsaVia.gov.telrelio.DiagnosticoControlloType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, torsaVia.gov.telrelio.DiagnosticoControlloType.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapped stream rather than a parsed value, checking events against
          // DiagnosticoControlloType.type as they are read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, torsaVia.gov.telrelio.DiagnosticoControlloType.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The caller's options go straight to the loader along with this type.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, torsaVia.gov.telrelio.DiagnosticoControlloType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }

    /**
     * Gets the "FieldName" element
     */
    java.lang.String getFieldName();
    
    /**
     * Gets (as xml) the "FieldName" element
     */
    velneDor.gov.telrelio.DatoANType xgetFieldName();
    
    /**
     * True if has "FieldName" element
     */
    boolean isSetFieldName();
    
    /**
     * Sets the "FieldName" element
     */
    void setFieldName(java.lang.String fieldName);
    
    /**
     * Sets (as xml) the "FieldName" element
     */
    void xsetFieldName(velneDor.gov.telrelio.DatoANType fieldName);
    
    /**
     * Unsets the "FieldName" element
     */
    void unsetFieldName();
    
    /**
     * Gets the "FieldValue" element
     */
    java.lang.String getFieldValue();
    
    /**
     * Gets (as xml) the "FieldValue" element
     */
    velneDor.gov.telrelio.DatoNUType xgetFieldValue();
    
    /**
     * True if has "FieldValue" element
     */
    boolean isSetFieldValue();
    
    /**
     * Sets the "FieldValue" element
     */
    void setFieldValue(java.lang.String fieldValue);
    
    /**
     * Sets (as xml) the "FieldValue" element
     */
    void xsetFieldValue(velneDor.gov.telrelio.DatoNUType fieldValue);
    
    /**
     * Unsets the "FieldValue" element
     */
    void unsetFieldValue();
    
    /**
     * Gets the "CalcValue" element
     */
    java.lang.String getCalcValue();
    
    /**
     * Gets (as xml) the "CalcValue" element
     */
    velneDor.gov.telrelio.DatoNUType xgetCalcValue();
    
    /**
     * True if has "CalcValue" element
     */
    boolean isSetCalcValue();
    
    /**
     * Sets the "CalcValue" element
     */
    void setCalcValue(java.lang.String calcValue);
    
    /**
     * Sets (as xml) the "CalcValue" element
     */
    void xsetCalcValue(velneDor.gov.telrelio.DatoNUType calcValue);
    
    /**
     * Unsets the "CalcValue" element
     */
    void unsetCalcValue();
}
