/*
 * Binds a document whose root element is EsitoFornitura. The outer type stands for the document.
 * The nested EsitoFornitura type describes the root element's content and builds on
 * EsitoFornituraType. Each of the two resolves its own schema type from the same type system. A
 * document is created or parsed with the outer Factory, and its content is reached through
 * getEsitoFornitura or created in place with addNewEsitoFornitura. The nested Factory only creates
 * empty elements, so parsing goes through the document factory.
 */
package torsaVia.gov.telrelio;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;

/**
 * Extends XmlObject directly and carries only the root-element accessors below; the data fields
 * are reached through the nested element type, which extends EsitoFornituraType.
 */
public interface EsitoFornituraDocument extends org.apache.xmlbeans.XmlObject
 {
    /**
     * Document-level schema type, separate from EsitoFornitura.type below: loading against this
     * one treats the input as a whole document with its root element, while the element type
     * covers only what is inside that element.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(
            EsitoFornituraDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s2F112301547CF86249B3D2A1320B6E2A"
        ).resolveHandle("esitofornitura2f4adoctype");
    
    /**
     * Gets the "EsitoFornitura" element
     */
    public torsaVia.gov.telrelio.EsitoFornituraDocument.EsitoFornitura getEsitoFornitura();
    
    /**
     * Sets the "EsitoFornitura" element
     */
    public void setEsitoFornitura(torsaVia.gov.telrelio.EsitoFornituraDocument.EsitoFornitura esitoFornitura);
    
    /**
     * Appends and returns a new empty "EsitoFornitura" element
     */
    public torsaVia.gov.telrelio.EsitoFornituraDocument.EsitoFornitura addNewEsitoFornitura();
    
    /**
     * The type of the EsitoFornitura element.
     */
    public interface EsitoFornitura extends torsaVia.gov.telrelio.EsitoFornituraType
    {
        /**
         * Handle for the root element's own type, looked up by the same type system name as the
         * document type above, so both come from one type system found through this interface's
         * class loader.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
                torsaVia.gov.telrelio.EsitoFornituraDocument.EsitoFornitura.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s2F112301547CF86249B3D2A1320B6E2A"
            ).resolveHandle("esitofornitura1824elemtype");
        /**
         * A factory class with static methods for creating instances
         * of this type
         */
        public static final class Factory
        {
            /**
             * Creates a free-standing EsitoFornitura that belongs to no document;
             * addNewEsitoFornitura on a document creates one already placed inside it instead.
             */
            public static torsaVia.gov.telrelio.EsitoFornituraDocument.EsitoFornitura newInstance()
            {
                return (torsaVia.gov.telrelio.EsitoFornituraDocument.EsitoFornitura) XmlBeans.getContextTypeLoader().newInstance( EsitoFornitura.type, null );
            }
            
            /**
             * Options variant; passing null matches the no-argument form exactly.
             */
            public static torsaVia.gov.telrelio.EsitoFornituraDocument.EsitoFornitura newInstance(org.apache.xmlbeans.XmlOptions options)
            {
                return (torsaVia.gov.telrelio.EsitoFornituraDocument.EsitoFornitura) XmlBeans.getContextTypeLoader().newInstance( EsitoFornitura.type, options );
            }
            
            private Factory(){ } // No instance of this class allowed
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty document with no root element yet; the root has to be added with
         * addNewEsitoFornitura or setEsitoFornitura before the document holds any content.
         */
        public static torsaVia.gov.telrelio.EsitoFornituraDocument newInstance() {
          return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().newInstance( EsitoFornituraDocument.type, null );
        }
        
        /**
         * Same empty document, built with the given loader options.
         */
        public static torsaVia.gov.telrelio.EsitoFornituraDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().newInstance( EsitoFornituraDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static torsaVia.gov.telrelio.EsitoFornituraDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The string should hold a whole document with EsitoFornitura as its root, because it is
          // loaded against the document-level type rather than the element type.
          return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, EsitoFornituraDocument.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Caller-supplied options; null here is the same as the single-argument overload.
          return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, EsitoFornituraDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static torsaVia.gov.telrelio.EsitoFornituraDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Loads the document from a file; file access problems raise IOException, separate from
          // XmlException for bad content.
          return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse( file, EsitoFornituraDocument.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse( file, EsitoFornituraDocument.type, options );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens and reads the URL, so I/O failures can occur before parsing starts.
          return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse( u, EsitoFornituraDocument.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse( u, EsitoFornituraDocument.type, options );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Byte input, so the encoding is taken from the XML itself.
          return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse( is, EsitoFornituraDocument.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse( is, EsitoFornituraDocument.type, options );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Character input; the text is already decoded when it arrives.
          return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse( r, EsitoFornituraDocument.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse( r, EsitoFornituraDocument.type, options );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Pulls the document's events from a caller-owned StAX reader.
          return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse( sr, EsitoFornituraDocument.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse( sr, EsitoFornituraDocument.type, options );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Loads from an existing DOM node instead of from serialized text.
          return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse( node, EsitoFornituraDocument.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse( node, EsitoFornituraDocument.type, options );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Loads through the library's own XMLInputStream, which declares its own
          // XMLStreamException.
          return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse( xis, EsitoFornituraDocument.type, null );
        }
        
        public static torsaVia.gov.telrelio.EsitoFornituraDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse( xis, EsitoFornituraDocument.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The returned wrapper validates events against the whole document type, root element
          // included, and only while the caller reads from it.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, EsitoFornituraDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same validating wrapper, with loader options applied.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, EsitoFornituraDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
