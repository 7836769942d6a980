package taldaRo.gov.telrelio;

import org.apache.xmlbeans.XmlObject;

/**
 * Riepilogo dei conteggi dei documenti
 */
public interface RiepilogoType extends XmlObject {
    /**
     * Same schema type system as the other types in this package. The handle must match the
     * compiled schema, or class initialization fails and every use of the type fails.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(RiepilogoType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("riepilogotype2e92type");
    
    /**
     * Gets the "docElaborati" element
     */
    int getDocElaborati();
    
    /**
     * Gets (as xml) the "docElaborati" element
     */
    org.apache.xmlbeans.XmlInt xgetDocElaborati();
    
    /**
     * Sets the "docElaborati" element
     */
    void setDocElaborati(int docElaborati);
    
    /**
     * Sets (as xml) the "docElaborati" element
     */
    void xsetDocElaborati(org.apache.xmlbeans.XmlInt docElaborati);
    
    /**
     * Gets the "docCorretti" element
     */
    int getDocCorretti();
    
    /**
     * Gets (as xml) the "docCorretti" element
     */
    org.apache.xmlbeans.XmlInt xgetDocCorretti();
    
    /**
     * Sets the "docCorretti" element
     */
    void setDocCorretti(int docCorretti);
    
    /**
     * Sets (as xml) the "docCorretti" element
     */
    void xsetDocCorretti(org.apache.xmlbeans.XmlInt docCorretti);
    
    /**
     * Gets the "docScartati" element
     */
    int getDocScartati();
    
    /**
     * Gets (as xml) the "docScartati" element
     */
    org.apache.xmlbeans.XmlInt xgetDocScartati();
    
    /**
     * Sets the "docScartati" element
     */
    void setDocScartati(int docScartati);
    
    /**
     * Sets (as xml) the "docScartati" element
     */
    void xsetDocScartati(org.apache.xmlbeans.XmlInt docScartati);
    
    /**
     * Gets the "docNoRisp" element
     */
    int getDocNoRisp();
    
    /**
     * Gets (as xml) the "docNoRisp" element
     */
    org.apache.xmlbeans.XmlInt xgetDocNoRisp();
    
    /**
     * Sets the "docNoRisp" element
     */
    void setDocNoRisp(int docNoRisp);
    
    /**
     * Sets (as xml) the "docNoRisp" element
     */
    void xsetDocNoRisp(org.apache.xmlbeans.XmlInt docNoRisp);
    
    /**
     * Gets the "docConfermati" element
     */
    int getDocConfermati();
    
    /**
     * Gets (as xml) the "docConfermati" element
     */
    org.apache.xmlbeans.XmlInt xgetDocConfermati();
    
    /**
     * Sets the "docConfermati" element
     */
    void setDocConfermati(int docConfermati);
    
    /**
     * Sets (as xml) the "docConfermati" element
     */
    void xsetDocConfermati(org.apache.xmlbeans.XmlInt docConfermati);
    
    /**
     * Gets the "docSegnalati" element
     */
    int getDocSegnalati();
    
    /**
     * Gets (as xml) the "docSegnalati" element
     */
    org.apache.xmlbeans.XmlInt xgetDocSegnalati();
    
    /**
     * Sets the "docSegnalati" element
     */
    void setDocSegnalati(int docSegnalati);
    
    /**
     * Sets (as xml) the "docSegnalati" element
     */
    void xsetDocSegnalati(org.apache.xmlbeans.XmlInt docSegnalati);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory {
        /**
         * Creates an empty summary. The count elements stay absent until they are set, so reading
         * one before setting it does not give a real count.
         */
        public static taldaRo.gov.telrelio.RiepilogoType newInstance() {
          return (taldaRo.gov.telrelio.RiepilogoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( taldaRo.gov.telrelio.RiepilogoType.type, null );
        }
        
        /**
         * Empty instance built with the given options; null acts like no options.
         */
        public static taldaRo.gov.telrelio.RiepilogoType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (taldaRo.gov.telrelio.RiepilogoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( taldaRo.gov.telrelio.RiepilogoType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static taldaRo.gov.telrelio.RiepilogoType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses a summary from a string. Malformed XML or a non-integer count text makes the
          // parse or the later read fail.
          return (taldaRo.gov.telrelio.RiepilogoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, taldaRo.gov.telrelio.RiepilogoType.type, null );
        }
        /**
         * String parse with options.
         */
        public static taldaRo.gov.telrelio.RiepilogoType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (taldaRo.gov.telrelio.RiepilogoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, taldaRo.gov.telrelio.RiepilogoType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static taldaRo.gov.telrelio.RiepilogoType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File parse. Read errors come as IOException, content errors as XmlException.
          return (taldaRo.gov.telrelio.RiepilogoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, taldaRo.gov.telrelio.RiepilogoType.type, null );
        }
        /**
         * File parse with options.
         */
        public static taldaRo.gov.telrelio.RiepilogoType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (taldaRo.gov.telrelio.RiepilogoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, taldaRo.gov.telrelio.RiepilogoType.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static taldaRo.gov.telrelio.RiepilogoType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL parse. Opening and reading the URL can fail with IOException before any XML is
          // seen.
          return (taldaRo.gov.telrelio.RiepilogoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, taldaRo.gov.telrelio.RiepilogoType.type, null );
        }
        /**
         * URL parse with options.
         */
        public static taldaRo.gov.telrelio.RiepilogoType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (taldaRo.gov.telrelio.RiepilogoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, taldaRo.gov.telrelio.RiepilogoType.type, options );
        }
        
        /** @param is the inputstream from which to load an xml document */
        public static taldaRo.gov.telrelio.RiepilogoType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Stream parse. The stream stays open and the caller owns it.
          return (taldaRo.gov.telrelio.RiepilogoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, taldaRo.gov.telrelio.RiepilogoType.type, null );
        }
        /**
         * Stream parse with options.
         */
        public static taldaRo.gov.telrelio.RiepilogoType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (taldaRo.gov.telrelio.RiepilogoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, taldaRo.gov.telrelio.RiepilogoType.type, options );
        }
        
        /** @param r the reader from which to load an xml document */
        public static taldaRo.gov.telrelio.RiepilogoType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader parse. The characters are already decoded by the reader, and the caller closes
          // it.
          return (taldaRo.gov.telrelio.RiepilogoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, taldaRo.gov.telrelio.RiepilogoType.type, null );
        }
        /**
         * Reader parse with options.
         */
        public static taldaRo.gov.telrelio.RiepilogoType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (taldaRo.gov.telrelio.RiepilogoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, taldaRo.gov.telrelio.RiepilogoType.type, options );
        }
        
        /** @param sr an xmlstreamreader from which to load an xml document */
        public static taldaRo.gov.telrelio.RiepilogoType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // StAX parse. The reader is left advanced past the events it consumed.
          return (taldaRo.gov.telrelio.RiepilogoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, taldaRo.gov.telrelio.RiepilogoType.type, null );
        }
        /**
         * StAX parse with options.
         */
        public static taldaRo.gov.telrelio.RiepilogoType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (taldaRo.gov.telrelio.RiepilogoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, taldaRo.gov.telrelio.RiepilogoType.type, options );
        }
        
        /** @param node a node to read (as XMLStreamReader) from as the source of an xml document */
        public static taldaRo.gov.telrelio.RiepilogoType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // DOM parse. The result does not follow later edits to the node.
          return (taldaRo.gov.telrelio.RiepilogoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, taldaRo.gov.telrelio.RiepilogoType.type, null );
        }
        /**
         * DOM parse with options.
         */
        public static taldaRo.gov.telrelio.RiepilogoType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (taldaRo.gov.telrelio.RiepilogoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, taldaRo.gov.telrelio.RiepilogoType.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static taldaRo.gov.telrelio.RiepilogoType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream parse.
          return (taldaRo.gov.telrelio.RiepilogoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, taldaRo.gov.telrelio.RiepilogoType.type, null );
        }
        /**
         * XMLInputStream parse with options.
         */
        public static taldaRo.gov.telrelio.RiepilogoType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (taldaRo.gov.telrelio.RiepilogoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, taldaRo.gov.telrelio.RiepilogoType.type, options );
        }
        
        /** @param xis the XMLInputStream to wrap with validation against this type */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapper that validates events against this type as they are consumed.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, taldaRo.gov.telrelio.RiepilogoType.type, null );
        }
        /**
         * Validating wrapper with options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, taldaRo.gov.telrelio.RiepilogoType.type, options );
        }
        
        /**
         * Private constructor, so the factory is only used through its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
