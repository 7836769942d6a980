/*
 * Describes an XML value tied to a schema type, holding a text path plus optional integer line and
 * column, with a nested factory that creates or parses such values. The constant `type` is
 * resolved once, when the interface is initialized, from a named type system reached through the
 * class loader that defined this interface. Every factory method hands that constant to the
 * XMLBeans context type loader, so the returned object is built for this schema type. Plain
 * accessors use Java values, while the x-prefixed ones take or return XMLBeans simple-type
 * objects.
 */
package torsaVia.gov.telrelio;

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
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface DiagnosticoXsdType extends DiagnosticoType {

    /**
     * Interface fields are implicitly static and final, so this lookup runs during interface
     * initialization. The class comes from DiagnosticoXsdTypeLoader's cached field: on first use
     * it is null and loadClass fills it, and later reads reuse it. A NoClassDefFoundError from
     * loadClass is an Error, so it passes unwrapped out of initialization. resolveHandle then
     * selects one type from the named type system.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            (DiagnosticoXsdTypeLoader.diagnosticoXsdTypeClass == null ? DiagnosticoXsdTypeLoader.diagnosticoXsdTypeClass = DiagnosticoXsdTypeLoader.loadClass("torsaVia.gov.telrelio.DiagnosticoXsdType") : DiagnosticoXsdTypeLoader.diagnosticoXsdTypeClass).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s2F112301547CF86249B3D2A1320B6E2A").resolveHandle("diagnosticoxsdtype3931type");

    /**
     * Path has plain and x-prefixed accessors but, unlike line and col, no isSet or unset pair.
     */
    String getPath();

    /**
     * Gives the path as an XmlString object rather than a Java String, for callers that need the
     * XMLBeans value itself.
     */
    XmlString xgetPath();

    void setPath(String path);

    void xsetPath(XmlString path);

    /**
     * Line is optional: isSetLine reports whether a value is present and unsetLine removes it, so
     * check isSetLine before trusting the int from getLine.
     */
    int getLine();

    XmlInt xgetLine();

    boolean isSetLine();

    void setLine(int line);

    void xsetLine(XmlInt line);

    void unsetLine();

    /**
     * Col follows the same optional pattern as line, through isSetCol and unsetCol.
     */
    int getCol();

    XmlInt xgetCol();

    boolean isSetCol();

    void setCol(int col);

    void xsetCol(XmlInt col);

    void unsetCol();

    /**
     * Holds only static entry points. Each overload without options passes null XmlOptions, which
     * means library defaults, and its twin forwards the caller's options unchanged.
     */
    public static final class Factory {

        public static DiagnosticoXsdType newInstance() {
            // Creates an empty value of `type` through the context type loader, which XMLBeans
            // takes from the current thread's context class loader.
            return (DiagnosticoXsdType) XmlBeans.getContextTypeLoader().newInstance(DiagnosticoXsdType.type, (XmlOptions) null);
        }

        public static DiagnosticoXsdType newInstance(XmlOptions xmloptions) {
            return (DiagnosticoXsdType) XmlBeans.getContextTypeLoader().newInstance(DiagnosticoXsdType.type, xmloptions);
        }

        public static DiagnosticoXsdType parse(String s) throws XmlException {
            // Parses the whole string as XML, and malformed content surfaces as XmlException. The
            // cast relies on the loader returning an object built for `type`.
            return (DiagnosticoXsdType) XmlBeans.getContextTypeLoader().parse(s, DiagnosticoXsdType.type, (XmlOptions) null);
        }

        public static DiagnosticoXsdType parse(String s, XmlOptions xmloptions) throws XmlException {
            return (DiagnosticoXsdType) XmlBeans.getContextTypeLoader().parse(s, DiagnosticoXsdType.type, xmloptions);
        }

        public static DiagnosticoXsdType parse(File file) throws XmlException, IOException {
            // File, URL, stream and reader sources can also fail while being read, hence the extra
            // IOException.
            return (DiagnosticoXsdType) XmlBeans.getContextTypeLoader().parse(file, DiagnosticoXsdType.type, (XmlOptions) null);
        }

        public static DiagnosticoXsdType parse(File file, XmlOptions xmloptions) throws XmlException, IOException {
            return (DiagnosticoXsdType) XmlBeans.getContextTypeLoader().parse(file, DiagnosticoXsdType.type, xmloptions);
        }

        public static DiagnosticoXsdType parse(URL url) throws XmlException, IOException {
            return (DiagnosticoXsdType) XmlBeans.getContextTypeLoader().parse(url, DiagnosticoXsdType.type, (XmlOptions) null);
        }

        public static DiagnosticoXsdType parse(URL url, XmlOptions xmloptions) throws XmlException, IOException {
            return (DiagnosticoXsdType) XmlBeans.getContextTypeLoader().parse(url, DiagnosticoXsdType.type, xmloptions);
        }

        public static DiagnosticoXsdType parse(InputStream inputstream) throws XmlException, IOException {
            return (DiagnosticoXsdType) XmlBeans.getContextTypeLoader().parse(inputstream, DiagnosticoXsdType.type, (XmlOptions) null);
        }

        public static DiagnosticoXsdType parse(InputStream inputstream, XmlOptions xmloptions) throws XmlException, IOException {
            return (DiagnosticoXsdType) XmlBeans.getContextTypeLoader().parse(inputstream, DiagnosticoXsdType.type, xmloptions);
        }

        public static DiagnosticoXsdType parse(Reader reader) throws XmlException, IOException {
            return (DiagnosticoXsdType) XmlBeans.getContextTypeLoader().parse(reader, DiagnosticoXsdType.type, (XmlOptions) null);
        }

        public static DiagnosticoXsdType parse(Reader reader, XmlOptions xmloptions) throws XmlException, IOException {
            return (DiagnosticoXsdType) XmlBeans.getContextTypeLoader().parse(reader, DiagnosticoXsdType.type, xmloptions);
        }

        public static DiagnosticoXsdType parse(XMLStreamReader xmlstreamreader) throws XmlException {
            return (DiagnosticoXsdType) XmlBeans.getContextTypeLoader().parse(xmlstreamreader, DiagnosticoXsdType.type, (XmlOptions) null);
        }

        public static DiagnosticoXsdType parse(XMLStreamReader xmlstreamreader, XmlOptions xmloptions) throws XmlException {
            return (DiagnosticoXsdType) XmlBeans.getContextTypeLoader().parse(xmlstreamreader, DiagnosticoXsdType.type, xmloptions);
        }

        public static DiagnosticoXsdType parse(Node node) throws XmlException {
            return (DiagnosticoXsdType) XmlBeans.getContextTypeLoader().parse(node, DiagnosticoXsdType.type, (XmlOptions) null);
        }

        public static DiagnosticoXsdType parse(Node node, XmlOptions xmloptions) throws XmlException {
            return (DiagnosticoXsdType) XmlBeans.getContextTypeLoader().parse(node, DiagnosticoXsdType.type, xmloptions);
        }

        public static DiagnosticoXsdType parse(XMLInputStream xmlinputstream) throws XmlException, XMLStreamException {
            return (DiagnosticoXsdType) XmlBeans.getContextTypeLoader().parse(xmlinputstream, DiagnosticoXsdType.type, (XmlOptions) null);
        }

        public static DiagnosticoXsdType parse(XMLInputStream xmlinputstream, XmlOptions xmloptions) throws XmlException, XMLStreamException {
            return (DiagnosticoXsdType) XmlBeans.getContextTypeLoader().parse(xmlinputstream, DiagnosticoXsdType.type, xmloptions);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlinputstream) throws XmlException, XMLStreamException {
            // Returns a stream wrapping the given one that checks events read through it against
            // `type`, instead of building an object.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlinputstream, DiagnosticoXsdType.type, (XmlOptions) null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlinputstream, XmlOptions xmloptions) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlinputstream, DiagnosticoXsdType.type, xmloptions);
        }

        /**
         * Private, so the factory is used only through its static methods.
         */
        private Factory() {
        }
    }
}
