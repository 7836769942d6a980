/*
 * Describes an XML value tied to a schema type, made of an ordered, repeatable list of
 * EsitoDocControlloType entries plus one RiepilogoType entry, with a nested factory for creating
 * and parsing such values. The `type` constant is looked up once, at interface initialization,
 * from a named type system reached through this interface's own class loader. Every factory method
 * passes it to the XMLBeans context type loader. List entries are read and changed by zero-based
 * index, while the RiepilogoType entry is read, replaced or created in place.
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
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface EsitoControlloType extends XmlObject {

    /**
     * Runs when the interface is initialized. The class reference is cached in
     * EsitoControlloTypeLoader: the first read finds null and loads the class by name, and later
     * reads reuse it. resolveHandle picks this interface's type out of the named type system.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            (EsitoControlloTypeLoader.esitoControlloTypeClass == null ? EsitoControlloTypeLoader.esitoControlloTypeClass = EsitoControlloTypeLoader.loadClass("torsaVia.gov.telrelio.EsitoControlloType") : EsitoControlloTypeLoader.esitoControlloTypeClass).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s2F112301547CF86249B3D2A1320B6E2A").resolveHandle("esitocontrollotype2cd6type");

    /**
     * Returns all entries at once, in document order, as an array whose length equals
     * sizeOfEsitoDocumentoArray.
     */
    EsitoDocControlloType[] getEsitoDocumentoArray();

    /**
     * Valid indexes run from 0 to sizeOfEsitoDocumentoArray minus one.
     */
    EsitoDocControlloType getEsitoDocumentoArray(int index);

    int sizeOfEsitoDocumentoArray();

    /**
     * Replaces the whole list with the array's entries, so afterwards the list size equals the
     * array length.
     */
    void setEsitoDocumentoArray(EsitoDocControlloType[] esitoDocumentoArray);

    void setEsitoDocumentoArray(int index, EsitoDocControlloType esitoDocumento);

    /**
     * Puts a new empty entry at the given index and returns it for filling. With entries at 0, 1
     * and 2, inserting at 1 moves the former entries 1 and 2 to 2 and 3.
     */
    EsitoDocControlloType insertNewEsitoDocumento(int index);

    /**
     * Appends a new empty entry after the last one and returns it, so three entries become four
     * with the new one at index 3.
     */
    EsitoDocControlloType addNewEsitoDocumento();

    /**
     * Later entries shift down by one. From three entries, removing index 0 leaves two, and the
     * old index 1 becomes 0, so a loop that removes while counting upward skips entries.
     */
    void removeEsitoDocumento(int index);

    /**
     * The RiepilogoType entry offers only get, set and addNew, with no isSet or unset pair.
     */
    RiepilogoType getRiepilogo();

    void setRiepilogo(RiepilogoType riepilogo);

    /**
     * Creates a new empty RiepilogoType entry inside this value and returns it, so the caller
     * fills it in place instead of building one and calling setRiepilogo.
     */
    RiepilogoType addNewRiepilogo();

    /**
     * Static-only factory. Overloads without options pass null XmlOptions, meaning library
     * defaults, and the others forward the caller's options.
     */
    public static final class Factory {

        public static EsitoControlloType newInstance() {
            // Returns an empty value of `type`, made by the type loader that XMLBeans takes from
            // the current thread's context class loader.
            return (EsitoControlloType) XmlBeans.getContextTypeLoader().newInstance(EsitoControlloType.type, (XmlOptions) null);
        }

        public static EsitoControlloType newInstance(XmlOptions xmloptions) {
            return (EsitoControlloType) XmlBeans.getContextTypeLoader().newInstance(EsitoControlloType.type, xmloptions);
        }

        public static EsitoControlloType parse(String s) throws XmlException {
            // Parses the string as XML for `type`. Parse errors arrive as XmlException, and the
            // cast assumes the loader produced an object built for this type.
            return (EsitoControlloType) XmlBeans.getContextTypeLoader().parse(s, EsitoControlloType.type, (XmlOptions) null);
        }

        public static EsitoControlloType parse(String s, XmlOptions xmloptions) throws XmlException {
            return (EsitoControlloType) XmlBeans.getContextTypeLoader().parse(s, EsitoControlloType.type, xmloptions);
        }

        public static EsitoControlloType parse(File file) throws XmlException, IOException {
            // Reading from a file, URL, stream or reader can also fail with IOException, which
            // these overloads pass on.
            return (EsitoControlloType) XmlBeans.getContextTypeLoader().parse(file, EsitoControlloType.type, (XmlOptions) null);
        }

        public static EsitoControlloType parse(File file, XmlOptions xmloptions) throws XmlException, IOException {
            return (EsitoControlloType) XmlBeans.getContextTypeLoader().parse(file, EsitoControlloType.type, xmloptions);
        }

        public static EsitoControlloType parse(URL url) throws XmlException, IOException {
            return (EsitoControlloType) XmlBeans.getContextTypeLoader().parse(url, EsitoControlloType.type, (XmlOptions) null);
        }

        public static EsitoControlloType parse(URL url, XmlOptions xmloptions) throws XmlException, IOException {
            return (EsitoControlloType) XmlBeans.getContextTypeLoader().parse(url, EsitoControlloType.type, xmloptions);
        }

        public static EsitoControlloType parse(InputStream inputstream) throws XmlException, IOException {
            return (EsitoControlloType) XmlBeans.getContextTypeLoader().parse(inputstream, EsitoControlloType.type, (XmlOptions) null);
        }

        public static EsitoControlloType parse(InputStream inputstream, XmlOptions xmloptions) throws XmlException, IOException {
            return (EsitoControlloType) XmlBeans.getContextTypeLoader().parse(inputstream, EsitoControlloType.type, xmloptions);
        }

        public static EsitoControlloType parse(Reader reader) throws XmlException, IOException {
            return (EsitoControlloType) XmlBeans.getContextTypeLoader().parse(reader, EsitoControlloType.type, (XmlOptions) null);
        }

        public static EsitoControlloType parse(Reader reader, XmlOptions xmloptions) throws XmlException, IOException {
            return (EsitoControlloType) XmlBeans.getContextTypeLoader().parse(reader, EsitoControlloType.type, xmloptions);
        }

        public static EsitoControlloType parse(XMLStreamReader xmlstreamreader) throws XmlException {
            return (EsitoControlloType) XmlBeans.getContextTypeLoader().parse(xmlstreamreader, EsitoControlloType.type, (XmlOptions) null);
        }

        public static EsitoControlloType parse(XMLStreamReader xmlstreamreader, XmlOptions xmloptions) throws XmlException {
            return (EsitoControlloType) XmlBeans.getContextTypeLoader().parse(xmlstreamreader, EsitoControlloType.type, xmloptions);
        }

        public static EsitoControlloType parse(Node node) throws XmlException {
            return (EsitoControlloType) XmlBeans.getContextTypeLoader().parse(node, EsitoControlloType.type, (XmlOptions) null);
        }

        public static EsitoControlloType parse(Node node, XmlOptions xmloptions) throws XmlException {
            return (EsitoControlloType) XmlBeans.getContextTypeLoader().parse(node, EsitoControlloType.type, xmloptions);
        }

        public static EsitoControlloType parse(XMLInputStream xmlinputstream) throws XmlException, XMLStreamException {
            return (EsitoControlloType) XmlBeans.getContextTypeLoader().parse(xmlinputstream, EsitoControlloType.type, (XmlOptions) null);
        }

        public static EsitoControlloType parse(XMLInputStream xmlinputstream, XmlOptions xmloptions) throws XmlException, XMLStreamException {
            return (EsitoControlloType) XmlBeans.getContextTypeLoader().parse(xmlinputstream, EsitoControlloType.type, xmloptions);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlinputstream) throws XmlException, XMLStreamException {
            // Wraps the stream so that events read through it are checked against `type`. No
            // object is built.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlinputstream, EsitoControlloType.type, (XmlOptions) null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlinputstream, XmlOptions xmloptions) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlinputstream, EsitoControlloType.type, xmloptions);
        }

        /**
         * Private, so no factory instances can be made.
         */
        private Factory() {
        }
    }
}
