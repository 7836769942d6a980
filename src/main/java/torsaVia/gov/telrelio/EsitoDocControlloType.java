/*
 * Describes an XML value tied to a schema type that adds an identifier and an integer status to
 * everything inherited from ControlloType, with a nested factory that creates or parses such
 * values. Its `type` constant is resolved once, when the interface is initialized, from a named
 * type system found through the class loader that defined this interface. The factory methods pass
 * that constant to the XMLBeans context type loader. Both fields have plain accessors for Java
 * values and x-prefixed ones for XMLBeans value objects, and neither has an isSet or unset pair.
 */
package torsaVia.gov.telrelio;

import velneDor.gov.telrelio.IdentificativoType;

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
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Every instance can also be used where a ControlloType is expected, and EsitoControlloType holds
 * these as its list entries.
 */
public interface EsitoDocControlloType extends ControlloType {

    /**
     * Evaluated during interface initialization. EsitoDocControlloTypeLoader supplies the class
     * object, loading it by name on the first read when its cached field is null and returning the
     * cached object afterwards. resolveHandle then selects this interface's type from the named
     * system.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            (EsitoDocControlloTypeLoader.esitoDocControlloTypeClass == null ? EsitoDocControlloTypeLoader.esitoDocControlloTypeClass = EsitoDocControlloTypeLoader.loadClass("torsaVia.gov.telrelio.EsitoDocControlloType") : EsitoDocControlloTypeLoader.esitoDocControlloTypeClass).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s2F112301547CF86249B3D2A1320B6E2A").resolveHandle("esitodoccontrollotype82eftype");

    /**
     * The identifier is read and written as a Java String here.
     */
    String getIdentificativo();

    /**
     * Gives the identifier as an IdentificativoType object rather than a String, for callers that
     * work with that schema value directly.
     */
    IdentificativoType xgetIdentificativo();

    void setIdentificativo(String identificativo);

    void xsetIdentificativo(IdentificativoType identificativo);

    /**
     * Status is exposed as a plain int, with no isSet or unset pair like those DiagnosticoXsdType
     * offers for line and col.
     */
    int getStato();

    /**
     * Returns the status as an XmlInt object instead of a Java int.
     */
    XmlInt xgetStato();

    void setStato(int stato);

    void xsetStato(XmlInt stato);

    /**
     * Static-only factory. Each overload without options passes null XmlOptions, meaning library
     * defaults, and its twin forwards the caller's options.
     */
    public static final class Factory {

        public static EsitoDocControlloType newInstance() {
            // Builds an empty value of `type` using the type loader that XMLBeans takes from the
            // current thread's context class loader.
            return (EsitoDocControlloType) XmlBeans.getContextTypeLoader().newInstance(EsitoDocControlloType.type, (XmlOptions) null);
        }

        public static EsitoDocControlloType newInstance(XmlOptions xmloptions) {
            return (EsitoDocControlloType) XmlBeans.getContextTypeLoader().newInstance(EsitoDocControlloType.type, xmloptions);
        }

        public static EsitoDocControlloType parse(String s) throws XmlException {
            // Parses the whole string as XML for `type`. Malformed input raises XmlException, and
            // the cast relies on the result having been built for this type.
            return (EsitoDocControlloType) XmlBeans.getContextTypeLoader().parse(s, EsitoDocControlloType.type, (XmlOptions) null);
        }

        public static EsitoDocControlloType parse(String s, XmlOptions xmloptions) throws XmlException {
            return (EsitoDocControlloType) XmlBeans.getContextTypeLoader().parse(s, EsitoDocControlloType.type, xmloptions);
        }

        public static EsitoDocControlloType parse(File file) throws XmlException, IOException {
            // Sources read from disk, network or a stream may also throw IOException.
            return (EsitoDocControlloType) XmlBeans.getContextTypeLoader().parse(file, EsitoDocControlloType.type, (XmlOptions) null);
        }

        public static EsitoDocControlloType parse(File file, XmlOptions xmloptions) throws XmlException, IOException {
            return (EsitoDocControlloType) XmlBeans.getContextTypeLoader().parse(file, EsitoDocControlloType.type, xmloptions);
        }

        public static EsitoDocControlloType parse(URL url) throws XmlException, IOException {
            return (EsitoDocControlloType) XmlBeans.getContextTypeLoader().parse(url, EsitoDocControlloType.type, (XmlOptions) null);
        }

        public static EsitoDocControlloType parse(URL url, XmlOptions xmloptions) throws XmlException, IOException {
            return (EsitoDocControlloType) XmlBeans.getContextTypeLoader().parse(url, EsitoDocControlloType.type, xmloptions);
        }

        public static EsitoDocControlloType parse(InputStream inputstream) throws XmlException, IOException {
            return (EsitoDocControlloType) XmlBeans.getContextTypeLoader().parse(inputstream, EsitoDocControlloType.type, (XmlOptions) null);
        }

        public static EsitoDocControlloType parse(InputStream inputstream, XmlOptions xmloptions) throws XmlException, IOException {
            return (EsitoDocControlloType) XmlBeans.getContextTypeLoader().parse(inputstream, EsitoDocControlloType.type, xmloptions);
        }

        public static EsitoDocControlloType parse(Reader reader) throws XmlException, IOException {
            return (EsitoDocControlloType) XmlBeans.getContextTypeLoader().parse(reader, EsitoDocControlloType.type, (XmlOptions) null);
        }

        public static EsitoDocControlloType parse(Reader reader, XmlOptions xmloptions) throws XmlException, IOException {
            return (EsitoDocControlloType) XmlBeans.getContextTypeLoader().parse(reader, EsitoDocControlloType.type, xmloptions);
        }

        public static EsitoDocControlloType parse(XMLStreamReader xmlstreamreader) throws XmlException {
            // A StAX reader or DOM node is already opened or built by the caller, so only
            // XmlException is declared here.
            return (EsitoDocControlloType) XmlBeans.getContextTypeLoader().parse(xmlstreamreader, EsitoDocControlloType.type, (XmlOptions) null);
        }

        public static EsitoDocControlloType parse(XMLStreamReader xmlstreamreader, XmlOptions xmloptions) throws XmlException {
            return (EsitoDocControlloType) XmlBeans.getContextTypeLoader().parse(xmlstreamreader, EsitoDocControlloType.type, xmloptions);
        }

        public static EsitoDocControlloType parse(Node node) throws XmlException {
            return (EsitoDocControlloType) XmlBeans.getContextTypeLoader().parse(node, EsitoDocControlloType.type, (XmlOptions) null);
        }

        public static EsitoDocControlloType parse(Node node, XmlOptions xmloptions) throws XmlException {
            return (EsitoDocControlloType) XmlBeans.getContextTypeLoader().parse(node, EsitoDocControlloType.type, xmloptions);
        }

        public static EsitoDocControlloType parse(XMLInputStream xmlinputstream) throws XmlException, XMLStreamException {
            // These overloads read the XMLBeans XMLInputStream, whose own failures arrive as
            // XMLStreamException.
            return (EsitoDocControlloType) XmlBeans.getContextTypeLoader().parse(xmlinputstream, EsitoDocControlloType.type, (XmlOptions) null);
        }

        public static EsitoDocControlloType parse(XMLInputStream xmlinputstream, XmlOptions xmloptions) throws XmlException, XMLStreamException {
            return (EsitoDocControlloType) XmlBeans.getContextTypeLoader().parse(xmlinputstream, EsitoDocControlloType.type, xmloptions);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlinputstream) throws XmlException, XMLStreamException {
            // Wraps the stream so that events read through it are validated against `type`,
            // without producing an object.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlinputstream, EsitoDocControlloType.type, (XmlOptions) null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlinputstream, XmlOptions xmloptions) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlinputstream, EsitoDocControlloType.type, xmloptions);
        }

        /**
         * Private, so the factory exists only as a holder of static methods.
         */
        private Factory() {
        }
    }
}
