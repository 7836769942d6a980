/*
 * Declares the XMLBeans-bound view of a complex schema type made of six int attributes:
 * docElaborati, docCorretti, docScartati, docNoRisp, docConfermati and docSegnalati. Each
 * attribute has a plain int getter and setter, plus an xget/xset pair that works with the XmlInt
 * schema value instead of a Java int. No isSet or unset methods are declared, so this interface
 * cannot test whether an attribute is present or remove it. The usual path is to get an instance
 * from a Factory method, either empty from newInstance or filled from parse, and then read or
 * write the counts through the accessors. Every Factory method passes the shared static type field
 * to the loader, so all instances are bound to the same schema type.
 */
package torsaVia.gov.telrelio;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML RiepilogoType.
 *
 * This is a complex type.
 */
public interface RiepilogoType extends XmlObject
{
    /**
     * Resolved once, when the interface is initialized: the compiled schema type system is looked
     * up by name through this interface's own class loader, and the handle string then selects
     * this type within it. Both strings must match the compiled schema resources on the class
     * path. Every Factory method below passes this value to the loader.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(RiepilogoType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s2F112301547CF86249B3D2A1320B6E2A").resolveHandle("riepilogotype2e91type");
    
    /**
     * Gets the "docElaborati" attribute
     */
    public int getDocElaborati();
    
    /**
     * Gets (as xml) the "docElaborati" attribute
     */
    public org.apache.xmlbeans.XmlInt xgetDocElaborati();
    
    /**
     * Sets the "docElaborati" attribute
     */
    public void setDocElaborati(int docElaborati);
    
    /**
     * Sets (as xml) the "docElaborati" attribute
     */
    public void xsetDocElaborati(org.apache.xmlbeans.XmlInt docElaborati);
    
    /**
     * Gets the "docCorretti" attribute
     */
    public int getDocCorretti();
    
    /**
     * Gets (as xml) the "docCorretti" attribute
     */
    public org.apache.xmlbeans.XmlInt xgetDocCorretti();
    
    /**
     * Sets the "docCorretti" attribute
     */
    public void setDocCorretti(int docCorretti);
    
    /**
     * Sets (as xml) the "docCorretti" attribute
     */
    public void xsetDocCorretti(org.apache.xmlbeans.XmlInt docCorretti);
    
    /**
     * Gets the "docScartati" attribute
     */
    public int getDocScartati();
    
    /**
     * Gets (as xml) the "docScartati" attribute
     */
    public org.apache.xmlbeans.XmlInt xgetDocScartati();
    
    /**
     * Sets the "docScartati" attribute
     */
    public void setDocScartati(int docScartati);
    
    /**
     * Sets (as xml) the "docScartati" attribute
     */
    public void xsetDocScartati(org.apache.xmlbeans.XmlInt docScartati);
    
    /**
     * Gets the "docNoRisp" attribute
     */
    public int getDocNoRisp();
    
    /**
     * Gets (as xml) the "docNoRisp" attribute
     */
    public org.apache.xmlbeans.XmlInt xgetDocNoRisp();
    
    /**
     * Sets the "docNoRisp" attribute
     */
    public void setDocNoRisp(int docNoRisp);
    
    /**
     * Sets (as xml) the "docNoRisp" attribute
     */
    public void xsetDocNoRisp(org.apache.xmlbeans.XmlInt docNoRisp);
    
    /**
     * Gets the "docConfermati" attribute
     */
    public int getDocConfermati();
    
    /**
     * Gets (as xml) the "docConfermati" attribute
     */
    public org.apache.xmlbeans.XmlInt xgetDocConfermati();
    
    /**
     * Sets the "docConfermati" attribute
     */
    public void setDocConfermati(int docConfermati);
    
    /**
     * Sets (as xml) the "docConfermati" attribute
     */
    public void xsetDocConfermati(org.apache.xmlbeans.XmlInt docConfermati);
    
    /**
     * Gets the "docSegnalati" attribute
     */
    public int getDocSegnalati();
    
    /**
     * Gets (as xml) the "docSegnalati" attribute
     */
    public org.apache.xmlbeans.XmlInt xgetDocSegnalati();
    
    /**
     * Sets the "docSegnalati" attribute
     */
    public void setDocSegnalati(int docSegnalati);
    
    /**
     * Sets (as xml) the "docSegnalati" attribute
     */
    public void xsetDocSegnalati(org.apache.xmlbeans.XmlInt docSegnalati);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Asks the context type loader for an empty instance of the bound type, then casts the
         * result to this interface. With no options given, the loader's defaults apply.
         */
        public static torsaVia.gov.telrelio.RiepilogoType newInstance() {
          return (torsaVia.gov.telrelio.RiepilogoType) XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * Same as the no-argument form, but the supplied options reach the loader unchanged.
         * Passing null here is equivalent to calling the no-argument form.
         */
        public static torsaVia.gov.telrelio.RiepilogoType newInstance( XmlOptions options ) {
          return (torsaVia.gov.telrelio.RiepilogoType) XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static torsaVia.gov.telrelio.RiepilogoType parse( java.lang.String xmlAsString ) throws XmlException {
          // Treats the string as XML text, not as a file name or path. Malformed input makes the
          // loader throw XmlException. The cast throws ClassCastException if the loader returns an
          // object that does not implement this interface.
          return (torsaVia.gov.telrelio.RiepilogoType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /**
         * Same as the string parse above, but lets the caller supply XmlOptions for the load.
         */
        public static torsaVia.gov.telrelio.RiepilogoType parse( java.lang.String xmlAsString, XmlOptions options ) throws XmlException {
          return (torsaVia.gov.telrelio.RiepilogoType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static torsaVia.gov.telrelio.RiepilogoType parse( java.io.File file ) throws XmlException, java.io.IOException {
          // Reads and parses the file's contents. A failure to read the file surfaces as
          // IOException, while malformed XML surfaces as XmlException.
          return (torsaVia.gov.telrelio.RiepilogoType) XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static torsaVia.gov.telrelio.RiepilogoType parse( java.io.File file, XmlOptions options ) throws XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.RiepilogoType) XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        /**
         * Opens the URL and parses what it returns, so both I/O and XML errors can be thrown.
         */
        public static torsaVia.gov.telrelio.RiepilogoType parse( java.net.URL u ) throws XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.RiepilogoType) XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static torsaVia.gov.telrelio.RiepilogoType parse( java.net.URL u, XmlOptions options ) throws XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.RiepilogoType) XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        /**
         * Parses the XML read from a byte stream. The caller keeps responsibility for the stream
         * it passes in.
         */
        public static torsaVia.gov.telrelio.RiepilogoType parse( java.io.InputStream is ) throws XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.RiepilogoType) XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static torsaVia.gov.telrelio.RiepilogoType parse( java.io.InputStream is, XmlOptions options ) throws XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.RiepilogoType) XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /**
         * Character-based counterpart of the InputStream overload: it reads text from the Reader
         * rather than bytes.
         */
        public static torsaVia.gov.telrelio.RiepilogoType parse( java.io.Reader r ) throws XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.RiepilogoType) XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static torsaVia.gov.telrelio.RiepilogoType parse( java.io.Reader r, XmlOptions options ) throws XmlException, java.io.IOException {
          return (torsaVia.gov.telrelio.RiepilogoType) XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        /**
         * Builds the instance from the events of a StAX reader. Only XmlException is declared
         * here, with no IOException.
         */
        public static torsaVia.gov.telrelio.RiepilogoType parse( javax.xml.stream.XMLStreamReader sr ) throws XmlException {
          return (torsaVia.gov.telrelio.RiepilogoType) XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        public static torsaVia.gov.telrelio.RiepilogoType parse( javax.xml.stream.XMLStreamReader sr, XmlOptions options ) throws XmlException {
          return (torsaVia.gov.telrelio.RiepilogoType) XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        /**
         * Builds the instance from an existing DOM node rather than from serialized text.
         */
        public static torsaVia.gov.telrelio.RiepilogoType parse( org.w3c.dom.Node node ) throws XmlException {
          return (torsaVia.gov.telrelio.RiepilogoType) XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static torsaVia.gov.telrelio.RiepilogoType parse( org.w3c.dom.Node node, XmlOptions options ) throws XmlException {
          return (torsaVia.gov.telrelio.RiepilogoType) XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        /**
         * Accepts the XMLBeans-specific XMLInputStream, whose read errors surface as
         * XMLStreamException.
         */
        public static torsaVia.gov.telrelio.RiepilogoType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (torsaVia.gov.telrelio.RiepilogoType) XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static torsaVia.gov.telrelio.RiepilogoType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (torsaVia.gov.telrelio.RiepilogoType) XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        /**
         * Does not build an instance. It returns a stream that validates the events of xis against
         * the bound type as they are read, so the caller must consume the returned stream for any
         * validation to happen.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        /**
         * The private constructor stops the Factory from being instantiated, so its methods are
         * reachable only statically.
         */
        private Factory() { } // No instance of this class allowed
    }
}
