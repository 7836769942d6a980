package torsaVia.gov.telrelio;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML EsitoXsdType.
 *
 * This is a complex type.
 */
public interface EsitoXsdType extends XmlObject
{
    /**
     * Resolved once when the interface is first loaded, from the compiled schema type system found
     * through this interface's own class loader. If that type system is not on the same class
     * path, initialisation of the interface fails and every Factory method becomes unusable. Every
     * Factory call passes this handle, so parsed documents are checked against this complex type
     * rather than inferred from the root element.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(EsitoXsdType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s2F112301547CF86249B3D2A1320B6E2A").resolveHandle("esitoxsdtype93fftype");
    
    /**
     * Gets the "identificativoXsd" element
     */
    java.lang.String getIdentificativoXsd();
    
    /**
     * Gets (as xml) the "identificativoXsd" element
     */
    org.apache.xmlbeans.XmlString xgetIdentificativoXsd();
    
    /**
     * Sets the "identificativoXsd" element
     */
    void setIdentificativoXsd(java.lang.String identificativoXsd);
    
    /**
     * Sets (as xml) the "identificativoXsd" element
     */
    void xsetIdentificativoXsd(org.apache.xmlbeans.XmlString identificativoXsd);
    
    /**
     * Gets the "wellFormed" attribute
     */
    public boolean getWellFormed();
    
    /**
     * Gets (as xml) the "wellFormed" attribute
     */
    public org.apache.xmlbeans.XmlBoolean xgetWellFormed();
    
    /**
     * Sets the "wellFormed" attribute
     */
    public void setWellFormed(boolean wellFormed);
    
    /**
     * Sets (as xml) the "wellFormed" attribute
     */
    public void xsetWellFormed(org.apache.xmlbeans.XmlBoolean wellFormed);
    
    /**
     * Gets the "valid" attribute
     */
    public boolean getValid();
    
    /**
     * Gets (as xml) the "valid" attribute
     */
    public org.apache.xmlbeans.XmlBoolean xgetValid();
    
    /**
     * True if has "valid" attribute
     */
    public boolean isSetValid();
    
    /**
     * Sets the "valid" attribute
     */
    public void setValid(boolean valid);
    
    /**
     * Sets (as xml) the "valid" attribute
     */
    public void xsetValid(org.apache.xmlbeans.XmlBoolean valid);
    
    /**
     * Unsets the "valid" attribute
     */
    public void unsetValid();
    
    /**
     * Gets the "esitoIntestazione" element
     */
    ValidazioneXsdType getEsitoIntestazione();
    
    /**
     * True if has "esitoIntestazione" element
     */
    boolean isSetEsitoIntestazione();
    
    /**
     * Sets the "esitoIntestazione" element
     */
    void setEsitoIntestazione(ValidazioneXsdType esitoIntestazione);
    
    /**
     * Appends and returns a new empty "esitoIntestazione" element
     */
    ValidazioneXsdType addNewEsitoIntestazione();
    
    /**
     * Unsets the "esitoIntestazione" element
     */
    void unsetEsitoIntestazione();
    
    /**
     * Gets the "esitoDatiGenerali" element
     */
    ValidazioneXsdType getEsitoDatiGenerali();
    
    /**
     * True if has "esitoDatiGenerali" element
     */
    boolean isSetEsitoDatiGenerali();
    
    /**
     * Sets the "esitoDatiGenerali" element
     */
    void setEsitoDatiGenerali(ValidazioneXsdType esitoDatiGenerali);
    
    /**
     * Appends and returns a new empty "esitoDatiGenerali" element
     */
    ValidazioneXsdType addNewEsitoDatiGenerali();
    
    /**
     * Unsets the "esitoDatiGenerali" element
     */
    void unsetEsitoDatiGenerali();
    
    /**
     * Gets array of all "esitoDocumento" elements
     */
    EsitoDocXsdType[] getEsitoDocumentoArray();
    
    /**
     * Gets ith "esitoDocumento" element
     */
    EsitoDocXsdType getEsitoDocumentoArray(int i);
    
    /**
     * Returns number of "esitoDocumento" element
     */
    int sizeOfEsitoDocumentoArray();
    
    /**
     * Sets array of all "esitoDocumento" element
     */
    void setEsitoDocumentoArray(EsitoDocXsdType[] esitoDocumentoArray);
    
    /**
     * Sets ith "esitoDocumento" element
     */
    void setEsitoDocumentoArray(int i, EsitoDocXsdType esitoDocumento);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "esitoDocumento" element
     */
    EsitoDocXsdType insertNewEsitoDocumento(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "esitoDocumento" element
     */
    EsitoDocXsdType addNewEsitoDocumento();
    
    /**
     * Removes the ith "esitoDocumento" element
     */
    void removeEsitoDocumento(int i);
    
    /**
     * Gets the "completo" attribute
     */
    public boolean getCompleto();
    
    /**
     * Gets (as xml) the "completo" attribute
     */
    public org.apache.xmlbeans.XmlBoolean xgetCompleto();
    
    /**
     * Sets the "completo" attribute
     */
    public void setCompleto(boolean completo);
    
    /**
     * Sets (as xml) the "completo" attribute
     */
    public void xsetCompleto(org.apache.xmlbeans.XmlBoolean completo);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty, detached instance bound to this schema type. Required attributes such
         * as wellFormed and completo are absent until set, so the new object is not valid until
         * they are filled in.
         */
        public static torsaVia.gov.telrelio.EsitoXsdType newInstance() {
          return (torsaVia.gov.telrelio.EsitoXsdType) XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * Same as the no-argument form, but the given options steer creation; passing null behaves
         * like the no-argument form.
         */
        public static torsaVia.gov.telrelio.EsitoXsdType newInstance( XmlOptions options ) {
          return (torsaVia.gov.telrelio.EsitoXsdType) XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static torsaVia.gov.telrelio.EsitoXsdType parse( java.lang.String xmlAsString ) throws XmlException {
          // Parses the whole string as this type. Malformed XML, or content that the loader cannot
          // match to this type, raises XmlException instead of returning null.
          return (torsaVia.gov.telrelio.EsitoXsdType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /**
         * Options given here, for example validation or namespace settings, apply only to this
         * parse call.
         */
        public static torsaVia.gov.telrelio.EsitoXsdType parse( java.lang.String xmlAsString, XmlOptions options ) throws XmlException {
          return (torsaVia.gov.telrelio.EsitoXsdType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static torsaVia.gov.telrelio.EsitoXsdType parse( java.io.File file ) throws XmlException, java.io.IOException {
          // Reads the file from disk. Input and output failures surface as IOException and parse
          // failures as XmlException, so callers must handle both.
          return (torsaVia.gov.telrelio.EsitoXsdType) XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        /**
         * Same as the file form, with per-call options.
         */
        public static torsaVia.gov.telrelio.EsitoXsdType parse( java.io.File file, XmlOptions options ) throws XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.EsitoXsdType) XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        /**
         * Opens and reads the URL itself, so network errors appear as IOException.
         */
        public static torsaVia.gov.telrelio.EsitoXsdType parse( java.net.URL u ) throws XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.EsitoXsdType) XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        /**
         * Same as the URL form, with per-call options.
         */
        public static torsaVia.gov.telrelio.EsitoXsdType parse( java.net.URL u, XmlOptions options ) throws XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.EsitoXsdType) XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        /**
         * The stream is read as XML bytes, so encoding comes from the XML declaration rather than
         * from the caller.
         */
        public static torsaVia.gov.telrelio.EsitoXsdType parse( java.io.InputStream is ) throws XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.EsitoXsdType) XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        /**
         * Same as the stream form, with per-call options.
         */
        public static torsaVia.gov.telrelio.EsitoXsdType parse( java.io.InputStream is, XmlOptions options ) throws XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.EsitoXsdType) XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /**
         * Characters are already decoded by the reader, so any encoding in the XML declaration has
         * no effect on decoding.
         */
        public static torsaVia.gov.telrelio.EsitoXsdType parse( java.io.Reader r ) throws XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.EsitoXsdType) XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        /**
         * Same as the reader form, with per-call options.
         */
        public static torsaVia.gov.telrelio.EsitoXsdType parse( java.io.Reader r, XmlOptions options ) throws XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.EsitoXsdType) XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        /**
         * Reads from the reader's current position, so the caller must position it at the element
         * to bind.
         */
        public static torsaVia.gov.telrelio.EsitoXsdType parse( javax.xml.stream.XMLStreamReader sr ) throws XmlException {
          return (torsaVia.gov.telrelio.EsitoXsdType) XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        /**
         * Same as the streaming reader form, with per-call options.
         */
        public static torsaVia.gov.telrelio.EsitoXsdType parse( javax.xml.stream.XMLStreamReader sr, XmlOptions options ) throws XmlException {
          return (torsaVia.gov.telrelio.EsitoXsdType) XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        /**
         * Binds from an existing DOM node; the result is not tied to later changes in that DOM.
         */
        public static torsaVia.gov.telrelio.EsitoXsdType parse( org.w3c.dom.Node node ) throws XmlException {
          return (torsaVia.gov.telrelio.EsitoXsdType) XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        /**
         * Same as the DOM form, with per-call options.
         */
        public static torsaVia.gov.telrelio.EsitoXsdType parse( org.w3c.dom.Node node, XmlOptions options ) throws XmlException {
          return (torsaVia.gov.telrelio.EsitoXsdType) XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        /**
         * Uses the older XmlBeans stream API, which can also raise its own XMLStreamException.
         */
        public static torsaVia.gov.telrelio.EsitoXsdType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (torsaVia.gov.telrelio.EsitoXsdType) XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        /**
         * Same as the older stream form, with per-call options.
         */
        public static torsaVia.gov.telrelio.EsitoXsdType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (torsaVia.gov.telrelio.EsitoXsdType) XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        /**
         * Wraps the stream so that events are checked against this type while they are read;
         * errors appear during reading, not when this method returns.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        /**
         * Same as the validating wrapper, with per-call options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        /**
         * Private constructor, because the Factory only holds static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
