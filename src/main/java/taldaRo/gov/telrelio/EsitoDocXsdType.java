/*
 * Binds one XML schema type to Java through Apache XmlBeans. The interface adds an Identificativo
 * string to what it inherits from ValidazioneXsdType. Its nested Factory creates or parses
 * instances, and every Factory method goes through the same static type descriptor and the
 * thread's context type loader. The descriptor is resolved when the interface is first
 * initialized, so a compiled type system that cannot be loaded fails at that point, not inside a
 * factory call. Parsing binds the content to the type but does not by itself check it against the
 * schema.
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
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.w3c.dom.Node;

/**
 * Instances come from the XmlBeans runtime implementation of this type, not from hand-written
 * classes, so callers get them through Factory.
 */
public interface EsitoDocXsdType extends ValidazioneXsdType
{
    /**
     * Descriptor shared by every Factory method below: the type system is looked up with this
     * interface's class loader, and the handle selects this one type from it. It is computed once,
     * when the interface initializes.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(EsitoDocXsdType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208")
            .resolveHandle("esitodocxsdtypeb0d9type");
    /**
     * Gives the element text as a plain Java string. Use xgetIdentificativo when the schema-typed
     * XmlString is needed, for example to validate that single value.
     */
    java.lang.String getIdentificativo();
    XmlString xgetIdentificativo();
    void setIdentificativo(java.lang.String identificativo);
    /**
     * Counterpart of setIdentificativo that takes the value already wrapped as an XmlString
     * instead of a Java string.
     */
    void xsetIdentificativo(XmlString identificativo);

    /**
     * Holds only static entry points. The private constructor at the end keeps it from being
     * instantiated.
     */
    public static final class Factory
    {
        /**
         * Builds a new empty instance with default options, passing null options. No field holds a
         * value until a setter is called.
         */
        public static EsitoDocXsdType newInstance()
        {
            return (EsitoDocXsdType) XmlBeans.getContextTypeLoader().newInstance(EsitoDocXsdType.type, (XmlOptions)null);
        }

        public static EsitoDocXsdType newInstance(XmlOptions options)
        {
            return (EsitoDocXsdType) XmlBeans.getContextTypeLoader().newInstance(EsitoDocXsdType.type, options);
        }

        /**
         * The parse overloads differ only in their input source. The one-argument forms pass null
         * options, which XmlBeans treats as defaults. Malformed XML raises XmlException, and
         * sources that do I/O also declare IOException.
         */
        public static EsitoDocXsdType parse(String s)
                throws XmlException
        {
            return (EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse(s, EsitoDocXsdType.type, (XmlOptions)null);
        }

        public static EsitoDocXsdType parse(String s, XmlOptions options)
                throws XmlException
        {
            return (EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse(s, EsitoDocXsdType.type, options);
        }

        /**
         * Reads and parses the whole file. Read failures surface as IOException and bad XML as
         * XmlException.
         */
        public static EsitoDocXsdType parse(File file)
                throws XmlException, IOException
        {
            return (EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse(file, EsitoDocXsdType.type, (XmlOptions)null);
        }

        public static EsitoDocXsdType parse(File file, XmlOptions options)
                throws XmlException, IOException
        {
            return (EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse(file, EsitoDocXsdType.type, options);
        }

        public static EsitoDocXsdType parse(URL url)
                throws XmlException, IOException
        {
            return (EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse(url, EsitoDocXsdType.type, (XmlOptions)null);
        }

        public static EsitoDocXsdType parse(URL url, XmlOptions options)
                throws XmlException, IOException
        {
            return (EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse(url, EsitoDocXsdType.type, options);
        }

        public static EsitoDocXsdType parse(InputStream stream)
                throws XmlException, IOException
        {
            return (EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse(stream, EsitoDocXsdType.type, (XmlOptions)null);
        }

        public static EsitoDocXsdType parse(InputStream stream, XmlOptions options)
                throws XmlException, IOException
        {
            return (EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse(stream, EsitoDocXsdType.type, options);
        }

        public static EsitoDocXsdType parse(Reader reader)
                throws XmlException, IOException
        {
            return (EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse(reader, EsitoDocXsdType.type, (XmlOptions)null);
        }

        public static EsitoDocXsdType parse(Reader reader, XmlOptions options)
                throws XmlException, IOException
        {
            return (EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse(reader, EsitoDocXsdType.type, options);
        }

        /**
         * Takes input from a StAX reader instead of raw text, so no IOException is declared.
         */
        public static EsitoDocXsdType parse(XMLStreamReader reader)
                throws XmlException
        {
            return (EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse(reader, EsitoDocXsdType.type, (XmlOptions)null);
        }

        public static EsitoDocXsdType parse(XMLStreamReader reader, XmlOptions options)
                throws XmlException
        {
            return (EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse(reader, EsitoDocXsdType.type, options);
        }

        /**
         * Builds the instance from an existing DOM node instead of reparsing text.
         */
        public static EsitoDocXsdType parse(Node node)
                throws XmlException
        {
            return (EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse(node, EsitoDocXsdType.type, (XmlOptions)null);
        }

        public static EsitoDocXsdType parse(Node node, XmlOptions options)
                throws XmlException
        {
            return (EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse(node, EsitoDocXsdType.type, options);
        }

        /**
         * Reads from the XmlBeans-specific XMLInputStream, whose read failures arrive as its own
         * XMLStreamException.
         */
        public static EsitoDocXsdType parse(org.apache.xmlbeans.xml.stream.XMLInputStream stream)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse(stream, EsitoDocXsdType.type, (XmlOptions)null);
        }

        public static EsitoDocXsdType parse(org.apache.xmlbeans.xml.stream.XMLInputStream stream, XmlOptions options)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (EsitoDocXsdType) XmlBeans.getContextTypeLoader().parse(stream, EsitoDocXsdType.type, options);
        }

        /**
         * Builds no object. It returns a stream that yields the input's events while checking them
         * against this type as they are read.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream stream)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, EsitoDocXsdType.type, (XmlOptions)null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream stream, XmlOptions options)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, EsitoDocXsdType.type, options);
        }

        private Factory()
        {
        }
    }
}
