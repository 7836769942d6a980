/*
 * Defines a string-based schema type limited to three codes, FU, PL and ZA, and ties each code to
 * a Java enum entry and an integer. The nested Enum owns the one table of entries; the interface
 * constants are fetched from that table by string, and the INT_ codes match the integers the table
 * was built with, so enumValue().intValue() can drive a switch. The Factory creates and parses
 * values against the schema type constant, forwarding to XMLBeans with or without XmlOptions.
 */
package velneDor.gov.telrelio;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface ProvincieCroate extends XmlString {
    /**
     * Resolved from the same compiled type system as the other types in this package, by its own
     * handle.
     */
    SchemaType type = (SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ProvincieCroate.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208")
            .resolveHandle("provinciecroatebce2type");
    /**
     * Fetched from Enum's table by string, which makes Enum initialize first; the result is the
     * same entry forString("FU") returns later, so comparing with == works.
     */
    Enum FU = Enum.forString("FU");
    Enum PL = Enum.forString("PL");
    Enum ZA = Enum.forString("ZA");
    /**
     * Must equal the integers used to build Enum's table: FU is built with 1, so FU.intValue() is
     * 1 and a switch on enumValue().intValue() reaches the INT_FU case.
     */
    int INT_FU = 1;
    int INT_PL = 2;
    int INT_ZA = 3;

    /**
     * Returns the held string as its entry in the enum table, whose intValue() lines up with the
     * INT_ constants.
     */
    StringEnumAbstractBase enumValue();

    /**
     * Stores the string form of the given enum entry as this value.
     */
    void set(final StringEnumAbstractBase stringEnumAbstractBase);

    final class Factory {
        /**
         * Private so Factory is used only through its static methods.
         */
        private Factory() {
        }

        public static ProvincieCroate newValue(final Object o) {
            // Converts the object through the schema type itself, without a loader or options.
            return (ProvincieCroate) ProvincieCroate.type.newValue(o);
        }

        public static ProvincieCroate newInstance() {
            return (ProvincieCroate) XmlBeans.getContextTypeLoader().newInstance(ProvincieCroate.type, null);
        }

        public static ProvincieCroate newInstance(final XmlOptions xmlOptions) {
            return (ProvincieCroate) XmlBeans.getContextTypeLoader().newInstance(ProvincieCroate.type, xmlOptions);
        }

        public static ProvincieCroate parse(final String s) throws XmlException {
            // The argument is XML text, not the bare code, and badly formed input raises
            // XmlException.
            return (ProvincieCroate) XmlBeans.getContextTypeLoader().parse(s, ProvincieCroate.type, null);
        }

        public static ProvincieCroate parse(final String s, final XmlOptions xmlOptions) throws XmlException {
            return (ProvincieCroate) XmlBeans.getContextTypeLoader().parse(s, ProvincieCroate.type, xmlOptions);
        }

        public static ProvincieCroate parse(final File file) throws XmlException, IOException {
            return (ProvincieCroate) XmlBeans.getContextTypeLoader().parse(file, ProvincieCroate.type, null);
        }

        public static ProvincieCroate parse(final File file, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (ProvincieCroate) XmlBeans.getContextTypeLoader().parse(file, ProvincieCroate.type, xmlOptions);
        }

        public static ProvincieCroate parse(final URL url) throws XmlException, IOException {
            return (ProvincieCroate) XmlBeans.getContextTypeLoader().parse(url, ProvincieCroate.type, null);
        }

        public static ProvincieCroate parse(final URL url, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (ProvincieCroate) XmlBeans.getContextTypeLoader().parse(url, ProvincieCroate.type, xmlOptions);
        }

        public static ProvincieCroate parse(final InputStream inputStream) throws XmlException, IOException {
            // Stream and file overloads can fail with IOException while the source is read.
            return (ProvincieCroate) XmlBeans.getContextTypeLoader().parse(inputStream, ProvincieCroate.type, null);
        }

        public static ProvincieCroate parse(final InputStream inputStream, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (ProvincieCroate) XmlBeans.getContextTypeLoader().parse(inputStream, ProvincieCroate.type, xmlOptions);
        }

        public static ProvincieCroate parse(final Reader reader) throws XmlException, IOException {
            return (ProvincieCroate) XmlBeans.getContextTypeLoader().parse(reader, ProvincieCroate.type, null);
        }

        public static ProvincieCroate parse(final Reader reader, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (ProvincieCroate) XmlBeans.getContextTypeLoader().parse(reader, ProvincieCroate.type, xmlOptions);
        }

        public static ProvincieCroate parse(final XMLStreamReader xmlStreamReader) throws XmlException {
            return (ProvincieCroate) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, ProvincieCroate.type, null);
        }

        public static ProvincieCroate parse(final XMLStreamReader xmlStreamReader, final XmlOptions xmlOptions) throws XmlException {
            return (ProvincieCroate) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, ProvincieCroate.type, xmlOptions);
        }

        public static ProvincieCroate parse(final Node node) throws XmlException {
            // Builds the value from an existing DOM node instead of from text.
            return (ProvincieCroate) XmlBeans.getContextTypeLoader().parse(node, ProvincieCroate.type, null);
        }

        public static ProvincieCroate parse(final Node node, final XmlOptions xmlOptions) throws XmlException {
            return (ProvincieCroate) XmlBeans.getContextTypeLoader().parse(node, ProvincieCroate.type, xmlOptions);
        }

        public static ProvincieCroate parse(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (ProvincieCroate) XmlBeans.getContextTypeLoader().parse(xmlInputStream, ProvincieCroate.type, null);
        }

        public static ProvincieCroate parse(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return (ProvincieCroate) XmlBeans.getContextTypeLoader().parse(xmlInputStream, ProvincieCroate.type, xmlOptions);
        }

        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            // Checks stream events against this type as the caller reads them, instead of building
            // a ProvincieCroate.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, ProvincieCroate.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, ProvincieCroate.type, xmlOptions);
        }
    }

    /**
     * Closed set of string values with one instance per code; the private constructor means
     * instances exist only in the table below.
     */
    final class Enum extends StringEnumAbstractBase {
        /**
         * Copies of the interface INT_ codes, package-private here; both sets must keep the same
         * numbers.
         */
        static final int INT_FU = 1;
        static final int INT_PL = 2;
        static final int INT_ZA = 3;
        /**
         * Each entry pairs a code with its integer, and this table serves both forString and
         * forInt, so adding a code means an entry here plus matching INT_ constants in both
         * places.
         */
        public static final Table table = new Table(new Enum[]{new Enum("FU", 1), new Enum("PL", 2), new Enum("ZA", 3)});
        /**
         * Fixed serial version so serialized entries keep matching this class.
         */
        private static final long serialVersionUID = 1L;

        public static Enum forString(final String s) {
            // Looks the string up in the table; forString("PL") gives the entry built with 2. A
            // string outside the three codes gets no match.
            return (Enum) table.forString(s);
        }

        public static Enum forInt(final int n) {
            // Looks up by integer code, so forInt(3) gives the ZA entry.
            return (Enum) table.forInt(n);
        }

        private Enum(final String s, final int n) {
            // Hands code and integer to the base class, which holds them for toString and
            // intValue.
            super(s, n);
        }

        private Object readResolve() {
            // Java serialization calls this after reading an entry; it swaps the freshly read copy
            // for the table entry with the same integer, so deserialized values still compare
            // equal by identity.
            return forInt(this.intValue());
        }
    }
}
