/*
 * Declares an XmlBeans complex type with three string fields, CodiceFiscaleFornitore, SpazioUtente
 * and SpazioServizioTelematico, together with a static factory that creates and parses it. Each
 * field has a plain String get and set pair and an x-prefixed pair that works on the typed
 * XmlBeans value, DatoCFType or DatoANType. Only the two Spazio fields also have isSet and unset.
 * The Factory resolves everything through the type field, in the same way as
 * CodiceFornituraType.Factory, but offers no newValue.
 */
package velneDor.gov.telrelio;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Extends XmlObject directly rather than one of the Dato value types, so it is not itself a text
 * value.
 */
public interface DatiIntestazioneType extends XmlObject
{
    /**
     * Loaded from the same named type system as CodiceFornituraType, so both types come from one
     * compiled schema set. It is resolved once, when the interface is initialized.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(DatiIntestazioneType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("datiintestazionetypeca94type");
    
    /**
     * Returns the field's text; xgetCodiceFiscaleFornitore returns the same field as a typed
     * DatoCFType.
     */
    public String getCodiceFiscaleFornitore();
    
    /**
     * Gives the DatoCFType value itself, so callers can work with the schema-typed object instead
     * of a bare String.
     */
    public DatoCFType xgetCodiceFiscaleFornitore();
    
    /**
     * Unlike the two Spazio fields, this one has no isSet or unset method, so this interface
     * offers no way to test for it or remove it.
     */
    public void setCodiceFiscaleFornitore(String p0);
    
    public void xsetCodiceFiscaleFornitore(DatoCFType p0);
    
    public String getSpazioUtente();
    
    public DatoANType xgetSpazioUtente();
    
    /**
     * Lets callers tell whether the SpazioUtente element is present before they read it.
     */
    public boolean isSetSpazioUtente();
    
    public void setSpazioUtente(String p0);
    
    /**
     * Accepts any DatoANType, including a CodiceFornituraType, because that interface extends
     * DatoANType.
     */
    public void xsetSpazioUtente(DatoANType p0);
    
    /**
     * Removes the SpazioUtente element altogether, instead of setting it to some value.
     */
    public void unsetSpazioUtente();
    
    public String getSpazioServizioTelematico();
    
    public DatoANType xgetSpazioServizioTelematico();
    
    /**
     * Follows the same presence check as SpazioUtente, here for SpazioServizioTelematico.
     */
    public boolean isSetSpazioServizioTelematico();
    
    public void setSpazioServizioTelematico(String p0);
    
    public void xsetSpazioServizioTelematico(DatoANType p0);
    
    /**
     * Removes the SpazioServizioTelematico element, mirroring unsetSpazioUtente.
     */
    public void unsetSpazioServizioTelematico();
    
    /**
     * Holds only static helpers with the same overload pairs as CodiceFornituraType.Factory, minus
     * newValue; the private constructor prevents instances.
     */
    public static final class Factory
    {
        /**
         * Creates an empty instance of the type held in the type field; null selects default
         * options.
         */
        public static DatiIntestazioneType newInstance() {
            return (DatiIntestazioneType) XmlBeans.getContextTypeLoader().newInstance(DatiIntestazioneType.type, null);
        }
        
        public static DatiIntestazioneType newInstance(XmlOptions options) {
            return (DatiIntestazioneType) XmlBeans.getContextTypeLoader().newInstance(DatiIntestazioneType.type, options);
        }
        
        /**
         * Parses XML text. Any XmlException reaches the caller, and the result is cast to this
         * interface.
         */
        public static DatiIntestazioneType parse(String xmlAsString) throws XmlException {
            return (DatiIntestazioneType) XmlBeans.getContextTypeLoader().parse(xmlAsString, DatiIntestazioneType.type, null);
        }
        
        public static DatiIntestazioneType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (DatiIntestazioneType) XmlBeans.getContextTypeLoader().parse(xmlAsString, DatiIntestazioneType.type, options);
        }
        
        /**
         * Reading from a File can also fail with IOException, as can the URL, InputStream and
         * Reader overloads.
         */
        public static DatiIntestazioneType parse(File file) throws XmlException, IOException {
            return (DatiIntestazioneType) XmlBeans.getContextTypeLoader().parse(file, DatiIntestazioneType.type, null);
        }
        
        public static DatiIntestazioneType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (DatiIntestazioneType) XmlBeans.getContextTypeLoader().parse(file, DatiIntestazioneType.type, options);
        }
        
        public static DatiIntestazioneType parse(URL u) throws XmlException, IOException {
            return (DatiIntestazioneType) XmlBeans.getContextTypeLoader().parse(u, DatiIntestazioneType.type, null);
        }
        
        public static DatiIntestazioneType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (DatiIntestazioneType) XmlBeans.getContextTypeLoader().parse(u, DatiIntestazioneType.type, options);
        }
        
        public static DatiIntestazioneType parse(InputStream is) throws XmlException, IOException {
            return (DatiIntestazioneType) XmlBeans.getContextTypeLoader().parse(is, DatiIntestazioneType.type, null);
        }
        
        public static DatiIntestazioneType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (DatiIntestazioneType) XmlBeans.getContextTypeLoader().parse(is, DatiIntestazioneType.type, options);
        }
        
        public static DatiIntestazioneType parse(Reader r) throws XmlException, IOException {
            return (DatiIntestazioneType) XmlBeans.getContextTypeLoader().parse(r, DatiIntestazioneType.type, null);
        }
        
        public static DatiIntestazioneType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (DatiIntestazioneType) XmlBeans.getContextTypeLoader().parse(r, DatiIntestazioneType.type, options);
        }
        
        public static DatiIntestazioneType parse(XMLStreamReader sr) throws XmlException {
            return (DatiIntestazioneType) XmlBeans.getContextTypeLoader().parse(sr, DatiIntestazioneType.type, null);
        }
        
        public static DatiIntestazioneType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (DatiIntestazioneType) XmlBeans.getContextTypeLoader().parse(sr, DatiIntestazioneType.type, options);
        }
        
        /**
         * Parses from an existing DOM node instead of raw text or a stream.
         */
        public static DatiIntestazioneType parse(Node node) throws XmlException {
            return (DatiIntestazioneType) XmlBeans.getContextTypeLoader().parse(node, DatiIntestazioneType.type, null);
        }
        
        public static DatiIntestazioneType parse(Node node, XmlOptions options) throws XmlException {
            return (DatiIntestazioneType) XmlBeans.getContextTypeLoader().parse(node, DatiIntestazioneType.type, options);
        }
        
        /**
         * Takes XmlBeans' own XMLInputStream, so it also declares that package's
         * XMLStreamException.
         */
        public static DatiIntestazioneType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (DatiIntestazioneType) XmlBeans.getContextTypeLoader().parse(xis, DatiIntestazioneType.type, null);
        }
        
        public static DatiIntestazioneType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (DatiIntestazioneType) XmlBeans.getContextTypeLoader().parse(xis, DatiIntestazioneType.type, options);
        }
        
        /**
         * Returns a wrapped stream that checks events against this type as they are read; it
         * builds no DatiIntestazioneType.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DatiIntestazioneType.type, null);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DatiIntestazioneType.type, options);
        }
        
        private Factory() { }
    }
}
