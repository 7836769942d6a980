/*
 * Defines the typed XMLBeans view of an element that holds an ordered, repeating list of
 * DiagnosticoControlloType entries, together with a Factory that creates or parses instances of
 * it. Every Factory method passes the one static type handle, so all creation and parsing is tied
 * to the same schema type. Callers get an instance from Factory and then read or change the list
 * through the indexed accessors, which the XMLBeans runtime implements over the underlying XML.
 * Each entry is itself a DiagnosticoControlloType, so the fields of one entry are edited through
 * the object the list accessors return.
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
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Extends XmlObject, so every instance also offers the generic XMLBeans operations such as
 * validate, copy and save.
 */
public interface ControlloType extends XmlObject {
    /**
     * Resolved once, when the interface is initialized: the type system is found through this
     * interface's own class loader, and the handle selects this type from it.
     */
    SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(ControlloType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("controllotype4180type");
    
    /**
     * Returns all entries in document order.
     */
    DiagnosticoControlloType[] getDiagnosticoControlloArray();
    
    /**
     * Index p0 is zero-based and must be below sizeOfDiagnosticoControlloArray(); with 3 entries,
     * only 0, 1 and 2 are valid.
     */
    DiagnosticoControlloType getDiagnosticoControlloArray(final int p0);
    
    int sizeOfDiagnosticoControlloArray();
    
    /**
     * Replaces the whole list, so afterwards it holds exactly p0.length entries in the array's
     * order.
     */
    void setDiagnosticoControlloArray(final DiagnosticoControlloType[] p0);
    
    /**
     * Overwrites the entry at p0 with the content of p1 and leaves the list length unchanged.
     */
    void setDiagnosticoControlloArray(final int p0, final DiagnosticoControlloType p1);
    
    /**
     * Inserts a new empty entry before position p0 and returns it for filling in; later entries
     * shift up, so with 2 entries insertNewDiagnosticoControllo(0) moves the old first entry to
     * index 1.
     */
    DiagnosticoControlloType insertNewDiagnosticoControllo(final int p0);
    
    /**
     * Appends a new empty entry at the end and returns it; set its fields through the returned
     * object.
     */
    DiagnosticoControlloType addNewDiagnosticoControllo();
    
    /**
     * Later entries shift down by one, so when removing several in a loop, go from the highest
     * index to the lowest.
     */
    void removeDiagnosticoControllo(final int p0);
    
    /**
     * Static entry points that yield ControlloType instances; the overloads without XmlOptions
     * pass null, which the type loader takes as default options.
     */
    public static final class Factory {
        public static ControlloType newInstance() {
            // The new instance has no entries until addNewDiagnosticoControllo or
            // insertNewDiagnosticoControllo is called.
            return (ControlloType)XmlBeans.getContextTypeLoader().newInstance(ControlloType.type, null);
        }
        
        public static ControlloType newInstance(final XmlOptions xmlOptions) {
            return (ControlloType)XmlBeans.getContextTypeLoader().newInstance(ControlloType.type, xmlOptions);
        }
        
        public static ControlloType parse(final String s) throws XmlException {
            // The string is parsed as XML text, not as a file path; malformed input raises
            // XmlException.
            return (ControlloType)XmlBeans.getContextTypeLoader().parse(s, ControlloType.type, null);
        }
        
        public static ControlloType parse(final String s, final XmlOptions xmlOptions) throws XmlException {
            return (ControlloType)XmlBeans.getContextTypeLoader().parse(s, ControlloType.type, xmlOptions);
        }
        
        public static ControlloType parse(final File file) throws XmlException, IOException {
            // Read failures surface as IOException and XML errors as XmlException.
            return (ControlloType)XmlBeans.getContextTypeLoader().parse(file, ControlloType.type, null);
        }
        
        public static ControlloType parse(final File file, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (ControlloType)XmlBeans.getContextTypeLoader().parse(file, ControlloType.type, xmlOptions);
        }
        
        public static ControlloType parse(final URL url) throws XmlException, IOException {
            return (ControlloType)XmlBeans.getContextTypeLoader().parse(url, ControlloType.type, null);
        }
        
        public static ControlloType parse(final URL url, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (ControlloType)XmlBeans.getContextTypeLoader().parse(url, ControlloType.type, xmlOptions);
        }
        
        public static ControlloType parse(final InputStream inputStream) throws XmlException, IOException {
            // Read failures surface as IOException; content that is not well-formed XML raises
            // XmlException.
            return (ControlloType)XmlBeans.getContextTypeLoader().parse(inputStream, ControlloType.type, null);
        }
        
        public static ControlloType parse(final InputStream inputStream, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (ControlloType)XmlBeans.getContextTypeLoader().parse(inputStream, ControlloType.type, xmlOptions);
        }
        
        public static ControlloType parse(final Reader reader) throws XmlException, IOException {
            return (ControlloType)XmlBeans.getContextTypeLoader().parse(reader, ControlloType.type, null);
        }
        
        public static ControlloType parse(final Reader reader, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (ControlloType)XmlBeans.getContextTypeLoader().parse(reader, ControlloType.type, xmlOptions);
        }
        
        public static ControlloType parse(final XMLStreamReader xmlStreamReader) throws XmlException {
            // Builds the object from the events of an existing StAX reader rather than from raw
            // text.
            return (ControlloType)XmlBeans.getContextTypeLoader().parse(xmlStreamReader, ControlloType.type, null);
        }
        
        public static ControlloType parse(final XMLStreamReader xmlStreamReader, final XmlOptions xmlOptions) throws XmlException {
            return (ControlloType)XmlBeans.getContextTypeLoader().parse(xmlStreamReader, ControlloType.type, xmlOptions);
        }
        
        public static ControlloType parse(final Node node) throws XmlException {
            // Builds the object from a DOM node that has already been parsed.
            return (ControlloType)XmlBeans.getContextTypeLoader().parse(node, ControlloType.type, null);
        }
        
        public static ControlloType parse(final Node node, final XmlOptions xmlOptions) throws XmlException {
            return (ControlloType)XmlBeans.getContextTypeLoader().parse(node, ControlloType.type, xmlOptions);
        }
        
        public static ControlloType parse(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (ControlloType)XmlBeans.getContextTypeLoader().parse(xmlInputStream, ControlloType.type, null);
        }
        
        public static ControlloType parse(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return (ControlloType)XmlBeans.getContextTypeLoader().parse(xmlInputStream, ControlloType.type, xmlOptions);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            // Wraps the given stream so that events read through the result are checked against
            // ControlloType.type.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, ControlloType.type, null);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, ControlloType.type, xmlOptions);
        }
        
        /**
         * Private, so the holder is never instantiated and only its static methods are used.
         */
        private Factory() {
        }
    }
}
