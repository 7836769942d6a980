/*
 * Describes the base diagnostic record: an integer return code plus an optional message and an
 * optional message key, each readable either as a Java value or as its XMLBeans schema object.
 * DiagnosticoControlloType extends it, so code written against this type also accepts those
 * field-level entries. The return code has no isSet or unset methods, unlike the two strings, so
 * it is handled as always present. The nested Factory creates or parses instances, all tied to the
 * single type handle declared here.
 */
package taldaRo.gov.telrelio;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Extends XmlObject directly and serves as the base that DiagnosticoControlloType builds on.
 */
public interface DiagnosticoType extends XmlObject {
    /**
     * Resolved once, when the interface is initialized, through this interface's class loader;
     * each Factory method below passes it.
     */
    SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(DiagnosticoType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("diagnosticotype1dc8type");
    
    /**
     * Returns a primitive int, so unlike the String getters it has no null result; use
     * xgetReturnCode to reach the underlying XmlInt.
     */
    int getReturnCode();
    
    /**
     * Returns the code as an XmlInt object, which can be validated or changed in place.
     */
    XmlInt xgetReturnCode();
    
    /**
     * Any Java int fits, because XmlInt covers the same signed 32-bit range, from -2147483648 to
     * 2147483647.
     */
    void setReturnCode(final int p0);
    
    /**
     * Copies the content of p0 into the return code element.
     */
    void xsetReturnCode(final XmlInt p0);
    
    /**
     * Returns the message text, or null when the optional element is absent.
     */
    String getMessage();
    
    XmlString xgetMessage();
    
    /**
     * True only while the message element is present.
     */
    boolean isSetMessage();
    
    /**
     * Creates the message element if it is absent, then stores p0 as its text.
     */
    void setMessage(final String p0);
    
    void xsetMessage(final XmlString p0);
    
    /**
     * Removes the message element; the return code and message key stay as they are.
     */
    void unsetMessage();
    
    /**
     * Returns the key text, or null when the optional element is absent.
     */
    String getMessageKey();
    
    XmlString xgetMessageKey();
    
    /**
     * True only while the key element is present.
     */
    boolean isSetMessageKey();
    
    /**
     * Creates the key element if it is absent, then stores p0 as its text.
     */
    void setMessageKey(final String p0);
    
    void xsetMessageKey(final XmlString p0);
    
    /**
     * Removes the key element; afterwards getMessageKey returns null.
     */
    void unsetMessageKey();
    
    /**
     * Static entry points for DiagnosticoType; the overloads without XmlOptions pass null, which
     * the type loader takes as default options.
     */
    public static final class Factory {
        public static DiagnosticoType newInstance() {
            // Starts with neither optional string set; set the return code with setReturnCode.
            return (DiagnosticoType)XmlBeans.getContextTypeLoader().newInstance(DiagnosticoType.type, null);
        }
        
        public static DiagnosticoType newInstance(final XmlOptions xmlOptions) {
            return (DiagnosticoType)XmlBeans.getContextTypeLoader().newInstance(DiagnosticoType.type, xmlOptions);
        }
        
        public static DiagnosticoType parse(final String s) throws XmlException {
            // The string is XML text, not a file path; malformed input raises XmlException.
            return (DiagnosticoType)XmlBeans.getContextTypeLoader().parse(s, DiagnosticoType.type, null);
        }
        
        public static DiagnosticoType parse(final String s, final XmlOptions xmlOptions) throws XmlException {
            return (DiagnosticoType)XmlBeans.getContextTypeLoader().parse(s, DiagnosticoType.type, xmlOptions);
        }
        
        public static DiagnosticoType parse(final File file) throws XmlException, IOException {
            // Read failures surface as IOException and XML errors as XmlException.
            return (DiagnosticoType)XmlBeans.getContextTypeLoader().parse(file, DiagnosticoType.type, null);
        }
        
        public static DiagnosticoType parse(final File file, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (DiagnosticoType)XmlBeans.getContextTypeLoader().parse(file, DiagnosticoType.type, xmlOptions);
        }
        
        public static DiagnosticoType parse(final URL url) throws XmlException, IOException {
            return (DiagnosticoType)XmlBeans.getContextTypeLoader().parse(url, DiagnosticoType.type, null);
        }
        
        public static DiagnosticoType parse(final URL url, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (DiagnosticoType)XmlBeans.getContextTypeLoader().parse(url, DiagnosticoType.type, xmlOptions);
        }
        
        public static DiagnosticoType parse(final InputStream inputStream) throws XmlException, IOException {
            return (DiagnosticoType)XmlBeans.getContextTypeLoader().parse(inputStream, DiagnosticoType.type, null);
        }
        
        public static DiagnosticoType parse(final InputStream inputStream, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (DiagnosticoType)XmlBeans.getContextTypeLoader().parse(inputStream, DiagnosticoType.type, xmlOptions);
        }
        
        public static DiagnosticoType parse(final Reader reader) throws XmlException, IOException {
            return (DiagnosticoType)XmlBeans.getContextTypeLoader().parse(reader, DiagnosticoType.type, null);
        }
        
        public static DiagnosticoType parse(final Reader reader, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (DiagnosticoType)XmlBeans.getContextTypeLoader().parse(reader, DiagnosticoType.type, xmlOptions);
        }
        
        public static DiagnosticoType parse(final XMLStreamReader xmlStreamReader) throws XmlException {
            // Builds the object from the events of an existing StAX reader.
            return (DiagnosticoType)XmlBeans.getContextTypeLoader().parse(xmlStreamReader, DiagnosticoType.type, null);
        }
        
        public static DiagnosticoType parse(final XMLStreamReader xmlStreamReader, final XmlOptions xmlOptions) throws XmlException {
            return (DiagnosticoType)XmlBeans.getContextTypeLoader().parse(xmlStreamReader, DiagnosticoType.type, xmlOptions);
        }
        
        public static DiagnosticoType parse(final Node node) throws XmlException {
            // Builds the object from a DOM node that has already been parsed.
            return (DiagnosticoType)XmlBeans.getContextTypeLoader().parse(node, DiagnosticoType.type, null);
        }
        
        public static DiagnosticoType parse(final Node node, final XmlOptions xmlOptions) throws XmlException {
            return (DiagnosticoType)XmlBeans.getContextTypeLoader().parse(node, DiagnosticoType.type, xmlOptions);
        }
        
        public static DiagnosticoType parse(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (DiagnosticoType)XmlBeans.getContextTypeLoader().parse(xmlInputStream, DiagnosticoType.type, null);
        }
        
        public static DiagnosticoType parse(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return (DiagnosticoType)XmlBeans.getContextTypeLoader().parse(xmlInputStream, DiagnosticoType.type, xmlOptions);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            // Wraps the stream so that events read through the result are checked against
            // DiagnosticoType.type.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, DiagnosticoType.type, null);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, DiagnosticoType.type, xmlOptions);
        }
        
        /**
         * Private, so the holder is never instantiated and only its static methods are used.
         */
        private Factory() {
        }
    }
}
