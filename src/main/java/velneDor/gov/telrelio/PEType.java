/*
 * Gives a schema-bound simple value type on top of XmlAnySimpleType, plus a static Factory that
 * creates, parses or stream-validates values of that type. The schema type is looked up once into
 * the interface constant type, and every Factory method hands that same constant to an XMLBeans
 * loader. Each operation comes as a pair: the short form passes null XmlOptions so the loader's
 * defaults apply, and the long form forwards the caller's options unchanged. Results are cast to
 * PEType, which relies on the loader building an instance of the type it was given.
 */
package velneDor.gov.telrelio;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface PEType extends XmlAnySimpleType {
    /**
     * Resolved through this interface's own class loader from the named compiled type system, then
     * narrowed to one type by the handle string. PNType and PRType name the same type system and
     * differ only in the handle, so all three come from one schema compilation.
     */
    SchemaType type = (SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(PEType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208")
            .resolveHandle("petype0981type");

    /**
     * Reads the held simple value as a plain Java object; setObjectValue is the matching writer.
     */
    Object getObjectValue();

    void setObjectValue(final Object objectValue);

    Object objectValue();

    void objectSet(final Object objectValue);

    /**
     * Gives the schema type the instance really carries, which can be a type derived from the
     * constant type when the parsed XML named one.
     */
    SchemaType instanceType();

    final class Factory {
        private Factory() {
        }

        public static PEType newValue(final Object o) {
            // Goes straight through the schema type instead of a type loader, so it takes no
            // XmlOptions; which Java objects are accepted is left to that type's own conversion
            // rules.
            return (PEType) PEType.type.newValue(o);
        }

        public static PEType newInstance() {
            // The context type loader follows the current thread's context class loader, so what
            // it can see depends on the calling thread.
            return (PEType) XmlBeans.getContextTypeLoader().newInstance(PEType.type, null);
        }

        public static PEType newInstance(final XmlOptions xmlOptions) {
            return (PEType) XmlBeans.getContextTypeLoader().newInstance(PEType.type, xmlOptions);
        }

        public static PEType parse(final String s) throws XmlException {
            // The string is read as XML text, not as a bare lexical value; malformed XML ends in
            // XmlException.
            return (PEType) XmlBeans.getContextTypeLoader().parse(s, PEType.type, null);
        }

        public static PEType parse(final String s, final XmlOptions xmlOptions) throws XmlException {
            return (PEType) XmlBeans.getContextTypeLoader().parse(s, PEType.type, xmlOptions);
        }

        public static PEType parse(final File file) throws XmlException, IOException {
            // Besides XmlException, reading the file itself can fail with IOException.
            return (PEType) XmlBeans.getContextTypeLoader().parse(file, PEType.type, null);
        }

        public static PEType parse(final File file, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (PEType) XmlBeans.getContextTypeLoader().parse(file, PEType.type, xmlOptions);
        }

        public static PEType parse(final URL url) throws XmlException, IOException {
            return (PEType) XmlBeans.getContextTypeLoader().parse(url, PEType.type, null);
        }

        public static PEType parse(final URL url, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (PEType) XmlBeans.getContextTypeLoader().parse(url, PEType.type, xmlOptions);
        }

        public static PEType parse(final InputStream inputStream) throws XmlException, IOException {
            return (PEType) XmlBeans.getContextTypeLoader().parse(inputStream, PEType.type, null);
        }

        public static PEType parse(final InputStream inputStream, final XmlOptions xmlOptions) throws XmlException, IOException {
            // Bytes are decoded by the parser here, while the Reader overloads below take
            // characters the caller has already decoded.
            return (PEType) XmlBeans.getContextTypeLoader().parse(inputStream, PEType.type, xmlOptions);
        }

        public static PEType parse(final Reader reader) throws XmlException, IOException {
            return (PEType) XmlBeans.getContextTypeLoader().parse(reader, PEType.type, null);
        }

        public static PEType parse(final Reader reader, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (PEType) XmlBeans.getContextTypeLoader().parse(reader, PEType.type, xmlOptions);
        }

        public static PEType parse(final XMLStreamReader xmlStreamReader) throws XmlException {
            return (PEType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, PEType.type, null);
        }

        public static PEType parse(final XMLStreamReader xmlStreamReader, final XmlOptions xmlOptions) throws XmlException {
            return (PEType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, PEType.type, xmlOptions);
        }

        public static PEType parse(final Node node) throws XmlException {
            // Builds the value from an existing DOM node instead of from text.
            return (PEType) XmlBeans.getContextTypeLoader().parse(node, PEType.type, null);
        }

        public static PEType parse(final Node node, final XmlOptions xmlOptions) throws XmlException {
            return (PEType) XmlBeans.getContextTypeLoader().parse(node, PEType.type, xmlOptions);
        }

        public static PEType parse(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (PEType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, PEType.type, null);
        }

        public static PEType parse(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return (PEType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, PEType.type, xmlOptions);
        }

        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            // Returns a stream wrapper that checks events against this type as they are read,
            // instead of building an instance.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, PEType.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, PEType.type, xmlOptions);
        }
    }
}
