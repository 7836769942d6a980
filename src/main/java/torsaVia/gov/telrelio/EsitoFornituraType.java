/*
 * Binds the content of an EsitoFornitura result: an identificativoFornitura string, an esitoXsd
 * value of EsitoXsdType, an esitoHash boolean and an esitoControllo value of EsitoControlloType. A
 * factory creates and parses this content on its own. The string and the boolean have paired plain
 * and XML accessors (get/set and xget/xset). The two structured values are read with get, replaced
 * with set, or created in place with addNew. Only esitoHash and esitoControllo have isSet and
 * unset, so those two can be tested for presence and removed, and the other two cannot. Every
 * factory method passes the static type to the thread's context type loader and casts the result.
 */
package torsaVia.gov.telrelio;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;

/**
 * getEsitoHash returns a primitive boolean and cannot express absence, so check isSetEsitoHash
 * first to tell a missing esitoHash from one that is false.
 */
public interface EsitoFornituraType extends org.apache.xmlbeans.XmlObject
 {
    /**
     * Type handle used by every factory method below; EsitoFornituraDocument.EsitoFornitura
     * extends this interface but resolves a handle of its own, so its factory creates instances
     * against that type rather than this one.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(
            EsitoFornituraType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s2F112301547CF86249B3D2A1320B6E2A"
        ).resolveHandle("esitofornituratype9deatype");
    
    /**
     * Gets the "identificativoFornitura" value
     */
    public java.lang.String getIdentificativoFornitura();
    
    /**
     * Gets (as xml) the "identificativoFornitura" value
     */
    public org.apache.xmlbeans.XmlString xgetIdentificativoFornitura();
    
    /**
     * Sets the "identificativoFornitura" value
     */
    public void setIdentificativoFornitura(java.lang.String identificativoFornitura);
    
    /**
     * Sets (as xml) the "identificativoFornitura" value
     */
    public void xsetIdentificativoFornitura(org.apache.xmlbeans.XmlString identificativoFornitura);
    
    /**
     * Gets the "esitoXsd" value
     */
    public torsaVia.gov.telrelio.EsitoXsdType getEsitoXsd();
    
    /**
     * Sets the "esitoXsd" value
     */
    public void setEsitoXsd(torsaVia.gov.telrelio.EsitoXsdType esitoXsd);
    
    /**
     * Adds and returns a new empty "esitoXsd" value
     */
    public torsaVia.gov.telrelio.EsitoXsdType addNewEsitoXsd();
    
    /**
     * Gets the "esitoHash" value
     */
    public boolean getEsitoHash();
    
    /**
     * Gets (as xml) the "esitoHash" value
     */
    public org.apache.xmlbeans.XmlBoolean xgetEsitoHash();
    
    /**
     * True if "esitoHash" is set
     */
    public boolean isSetEsitoHash();
    
    /**
     * Sets the "esitoHash" value
     */
    public void setEsitoHash(boolean esitoHash);
    
    /**
     * Sets (as xml) the "esitoHash" value
     */
    public void xsetEsitoHash(org.apache.xmlbeans.XmlBoolean esitoHash);
    
    /**
     * Unsets the "esitoHash" value
     */
    public void unsetEsitoHash();
    
    /**
     * Gets the "esitoControllo" value
     */
    public torsaVia.gov.telrelio.EsitoControlloType getEsitoControllo();
    
    /**
     * True if "esitoControllo" is set
     */
    public boolean isSetEsitoControllo();
    
    /**
     * Sets the "esitoControllo" value
     */
    public void setEsitoControllo(torsaVia.gov.telrelio.EsitoControlloType esitoControllo);
    
    /**
     * Adds and returns a new empty "esitoControllo" value
     */
    public torsaVia.gov.telrelio.EsitoControlloType addNewEsitoControllo();
    
    /**
     * Unsets the "esitoControllo" value
     */
    public void unsetEsitoControllo();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty instance with none of the four values present; each has to be set or
         * added before it carries data.
         */
        public static torsaVia.gov.telrelio.EsitoFornituraType newInstance() {
          return (torsaVia.gov.telrelio.EsitoFornituraType) XmlBeans.getContextTypeLoader().newInstance( EsitoFornituraType.type, null );
        }
        
        /**
         * Options variant; null gives the same call as the no-argument form.
         */
        public static torsaVia.gov.telrelio.EsitoFornituraType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (torsaVia.gov.telrelio.EsitoFornituraType) XmlBeans.getContextTypeLoader().newInstance( EsitoFornituraType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static torsaVia.gov.telrelio.EsitoFornituraType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses text as this content type on its own, apart from any document; use
          // EsitoFornituraDocument.Factory when the text is a whole EsitoFornitura document.
          return (torsaVia.gov.telrelio.EsitoFornituraType) XmlBeans.getContextTypeLoader().parse( xmlAsString, EsitoFornituraType.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Caller options apply to this parse; null equals the single-argument overload.
          return (torsaVia.gov.telrelio.EsitoFornituraType) XmlBeans.getContextTypeLoader().parse( xmlAsString, EsitoFornituraType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static torsaVia.gov.telrelio.EsitoFornituraType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File input: I/O failures raise IOException, while content problems raise XmlException.
          return (torsaVia.gov.telrelio.EsitoFornituraType) XmlBeans.getContextTypeLoader().parse( file, EsitoFornituraType.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.EsitoFornituraType) XmlBeans.getContextTypeLoader().parse( file, EsitoFornituraType.type, options );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads from the URL, so network or file access can fail before parsing begins.
          return (torsaVia.gov.telrelio.EsitoFornituraType) XmlBeans.getContextTypeLoader().parse( u, EsitoFornituraType.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.EsitoFornituraType) XmlBeans.getContextTypeLoader().parse( u, EsitoFornituraType.type, options );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Byte input; the parser works out the encoding from the XML.
          return (torsaVia.gov.telrelio.EsitoFornituraType) XmlBeans.getContextTypeLoader().parse( is, EsitoFornituraType.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.EsitoFornituraType) XmlBeans.getContextTypeLoader().parse( is, EsitoFornituraType.type, options );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Character input that is already decoded.
          return (torsaVia.gov.telrelio.EsitoFornituraType) XmlBeans.getContextTypeLoader().parse( r, EsitoFornituraType.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.EsitoFornituraType) XmlBeans.getContextTypeLoader().parse( r, EsitoFornituraType.type, options );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds from events pulled from a caller-supplied StAX reader.
          return (torsaVia.gov.telrelio.EsitoFornituraType) XmlBeans.getContextTypeLoader().parse( sr, EsitoFornituraType.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (torsaVia.gov.telrelio.EsitoFornituraType) XmlBeans.getContextTypeLoader().parse( sr, EsitoFornituraType.type, options );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds from an existing DOM node.
          return (torsaVia.gov.telrelio.EsitoFornituraType) XmlBeans.getContextTypeLoader().parse( node, EsitoFornituraType.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (torsaVia.gov.telrelio.EsitoFornituraType) XmlBeans.getContextTypeLoader().parse( node, EsitoFornituraType.type, options );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Builds from the library's own XMLInputStream event stream.
          return (torsaVia.gov.telrelio.EsitoFornituraType) XmlBeans.getContextTypeLoader().parse( xis, EsitoFornituraType.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (torsaVia.gov.telrelio.EsitoFornituraType) XmlBeans.getContextTypeLoader().parse( xis, EsitoFornituraType.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapper that checks events against this content type as they are read; the
          // caller has to read from the wrapper for any checking to happen.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, EsitoFornituraType.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same validating wrapper, with loader options applied.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, EsitoFornituraType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
