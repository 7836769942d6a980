/*
 * Describes a diagnostic entry tied to one checked field. It inherits the return code, message and
 * message key of DiagnosticoType and adds three optional values: a field name, the field's value
 * and a calculated value. Each value has a plain String accessor pair and an x-prefixed pair that
 * works on the schema-typed object, which is DatoANType for the name and DatoNUType for both
 * values. Whether an element is present is tracked apart from its content through the isSet and
 * unset methods. Instances come from the nested Factory, or from ControlloType, whose list
 * accessors create and return them.
 */
package taldaRo.gov.telrelio;

import velneDor.gov.telrelio.DatoANType;
import velneDor.gov.telrelio.DatoNUType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Because it extends DiagnosticoType, an instance can be passed wherever the base type is
 * expected, and it carries the base accessors as well as the ones below.
 */
public interface DiagnosticoControlloType extends DiagnosticoType {
    /**
     * Resolved through this interface's class loader from the same type system named in
     * ControlloType and DiagnosticoType; this handle selects the derived type, not the base.
     */
    SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(DiagnosticoControlloType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("diagnosticocontrollotypea489type");
    
    /**
     * Returns the name as text, or null when the optional element is absent; call isSetFieldName
     * first when absence must be told apart.
     */
    String getFieldName();
    
    /**
     * Returns the same element as a DatoANType object, so it can be validated or changed in place.
     */
    DatoANType xgetFieldName();
    
    /**
     * True only while the optional element is present in the XML.
     */
    boolean isSetFieldName();
    
    /**
     * Creates the element if it is absent, then stores p0 as its text.
     */
    void setFieldName(final String p0);
    
    /**
     * Copies the content of the typed value p0 into this element, creating the element if it is
     * absent.
     */
    void xsetFieldName(final DatoANType p0);
    
    /**
     * Removes the element entirely; afterwards isSetFieldName is false and getFieldName returns
     * null.
     */
    void unsetFieldName();
    
    /**
     * Returns the field's value as text, or null when the element is absent.
     */
    String getFieldValue();
    
    /**
     * Typed as DatoNUType, the same type as the calculated value, so the two can be handled alike
     * through their x accessors.
     */
    DatoNUType xgetFieldValue();
    
    boolean isSetFieldValue();
    
    /**
     * Creates the element if it is absent, then stores p0 as its text.
     */
    void setFieldValue(final String p0);
    
    void xsetFieldValue(final DatoNUType p0);
    
    /**
     * Removes the element; isSetFieldValue then reports false.
     */
    void unsetFieldValue();
    
    /**
     * Returns the calculated value as text, or null when the element is absent.
     */
    String getCalcValue();
    
    DatoNUType xgetCalcValue();
    
    /**
     * True only while the optional element is present.
     */
    boolean isSetCalcValue();
    
    void setCalcValue(final String p0);
    
    /**
     * Copies the content of p0 into this element, creating it if it is absent.
     */
    void xsetCalcValue(final DatoNUType p0);
    
    /**
     * Removes the element; the inherited fields and the other two optional values are left as they
     * are.
     */
    void unsetCalcValue();
    
    /**
     * Offers the same entry points as the base type's Factory, but each one passes
     * DiagnosticoControlloType.type, so results are typed as this derived type.
     */
    public static final class Factory {
        public static DiagnosticoControlloType newInstance() {
            // None of the optional elements is set yet; the inherited return code has no isSet or
            // unset pair, so it is meant to be set with setReturnCode.
            return (DiagnosticoControlloType)XmlBeans.getContextTypeLoader().newInstance(DiagnosticoControlloType.type, null);
        }
        
        public static DiagnosticoControlloType newInstance(final XmlOptions xmlOptions) {
            return (DiagnosticoControlloType)XmlBeans.getContextTypeLoader().newInstance(DiagnosticoControlloType.type, xmlOptions);
        }
        
        public static DiagnosticoControlloType parse(final String s) throws XmlException {
            // The string is XML text, not a file path; malformed input raises XmlException.
            return (DiagnosticoControlloType)XmlBeans.getContextTypeLoader().parse(s, DiagnosticoControlloType.type, null);
        }
        
        public static DiagnosticoControlloType parse(final String s, final XmlOptions xmlOptions) throws XmlException {
            return (DiagnosticoControlloType)XmlBeans.getContextTypeLoader().parse(s, DiagnosticoControlloType.type, xmlOptions);
        }
        
        public static DiagnosticoControlloType parse(final File file) throws XmlException, IOException {
            // Read failures surface as IOException and XML errors as XmlException.
            return (DiagnosticoControlloType)XmlBeans.getContextTypeLoader().parse(file, DiagnosticoControlloType.type, null);
        }
        
        public static DiagnosticoControlloType parse(final File file, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (DiagnosticoControlloType)XmlBeans.getContextTypeLoader().parse(file, DiagnosticoControlloType.type, xmlOptions);
        }
        
        public static DiagnosticoControlloType parse(final URL url) throws XmlException, IOException {
            return (DiagnosticoControlloType)XmlBeans.getContextTypeLoader().parse(url, DiagnosticoControlloType.type, null);
        }
        
        public static DiagnosticoControlloType parse(final URL url, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (DiagnosticoControlloType)XmlBeans.getContextTypeLoader().parse(url, DiagnosticoControlloType.type, xmlOptions);
        }
        
        public static DiagnosticoControlloType parse(final InputStream inputStream) throws XmlException, IOException {
            return (DiagnosticoControlloType)XmlBeans.getContextTypeLoader().parse(inputStream, DiagnosticoControlloType.type, null);
        }
        
        public static DiagnosticoControlloType parse(final InputStream inputStream, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (DiagnosticoControlloType)XmlBeans.getContextTypeLoader().parse(inputStream, DiagnosticoControlloType.type, xmlOptions);
        }
        
        public static DiagnosticoControlloType parse(final Reader reader) throws XmlException, IOException {
            return (DiagnosticoControlloType)XmlBeans.getContextTypeLoader().parse(reader, DiagnosticoControlloType.type, null);
        }
        
        public static DiagnosticoControlloType parse(final Reader reader, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (DiagnosticoControlloType)XmlBeans.getContextTypeLoader().parse(reader, DiagnosticoControlloType.type, xmlOptions);
        }
        
        public static DiagnosticoControlloType parse(final XMLStreamReader xmlStreamReader) throws XmlException {
            // Builds the object from the events of an existing StAX reader.
            return (DiagnosticoControlloType)XmlBeans.getContextTypeLoader().parse(xmlStreamReader, DiagnosticoControlloType.type, null);
        }
        
        public static DiagnosticoControlloType parse(final XMLStreamReader xmlStreamReader, final XmlOptions xmlOptions) throws XmlException {
            return (DiagnosticoControlloType)XmlBeans.getContextTypeLoader().parse(xmlStreamReader, DiagnosticoControlloType.type, xmlOptions);
        }
        
        public static DiagnosticoControlloType parse(final Node node) throws XmlException {
            // Builds the object from a DOM node that has already been parsed.
            return (DiagnosticoControlloType)XmlBeans.getContextTypeLoader().parse(node, DiagnosticoControlloType.type, null);
        }
        
        public static DiagnosticoControlloType parse(final Node node, final XmlOptions xmlOptions) throws XmlException {
            return (DiagnosticoControlloType)XmlBeans.getContextTypeLoader().parse(node, DiagnosticoControlloType.type, xmlOptions);
        }
        
        public static DiagnosticoControlloType parse(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (DiagnosticoControlloType)XmlBeans.getContextTypeLoader().parse(xmlInputStream, DiagnosticoControlloType.type, null);
        }
        
        public static DiagnosticoControlloType parse(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return (DiagnosticoControlloType)XmlBeans.getContextTypeLoader().parse(xmlInputStream, DiagnosticoControlloType.type, xmlOptions);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            // Wraps the stream so that events read through the result are checked against this
            // derived type.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, DiagnosticoControlloType.type, null);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, DiagnosticoControlloType.type, xmlOptions);
        }
        
        /**
         * Private, so the holder is never instantiated.
         */
        private Factory() {
        }
    }
}
