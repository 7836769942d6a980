/*
 * Binds a complex XML type with four fields through Apache XmlBeans: an identifier string, an
 * EsitoXsd child, a boolean EsitoHash and an EsitoControllo child. EsitoHash and EsitoControllo
 * have isSet and unset methods, which is how XmlBeans exposes optional content. The identifier and
 * EsitoXsd have none, so the model treats them as always present. The nested Factory creates or
 * parses instances against the type's static descriptor. The root element type in
 * EsitoFornituraDocument extends this interface, so these accessors serve there as well.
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
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.w3c.dom.Node;

/**
 * Implemented by the XmlBeans runtime. EsitoFornituraDocument.EsitoFornitura extends it so the
 * root element gets these same fields.
 */
public interface EsitoFornituraType extends XmlObject
{
    /**
     * Descriptor used by every Factory method below. It is resolved once, when the interface
     * initializes, from the type system shared with the other shown types.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(EsitoFornituraType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208")
            .resolveHandle("esitofornituratype9debtype");
    /**
     * Plain-string view of the identifier. The xget and xset forms work with the XmlString value
     * instead.
     */
    java.lang.String getIdentificativoFornitura();
    XmlString xgetIdentificativoFornitura();
    void setIdentificativoFornitura(java.lang.String identificativoFornitura);
    void xsetIdentificativoFornitura(XmlString identificativoFornitura);
    /**
     * EsitoXsd has no isSet or unset, unlike EsitoHash and EsitoControllo, so the model treats
     * this child as always present.
     */
    EsitoXsdType getEsitoXsd();
    void setEsitoXsd(EsitoXsdType esitoXsd);
    /**
     * Creates an EsitoXsd child inside this object and returns it so its own fields can be set.
     */
    EsitoXsdType addNewEsitoXsd();
    /**
     * A primitive boolean cannot express absence, so callers that must tell a missing EsitoHash
     * from false should check isSetEsitoHash first.
     */
    boolean getEsitoHash();
    XmlBoolean xgetEsitoHash();
    boolean isSetEsitoHash();
    void setEsitoHash(boolean esitoHash);
    void xsetEsitoHash(XmlBoolean esitoHash);
    /**
     * Removes EsitoHash so isSetEsitoHash reports false afterwards. Calling setEsitoHash adds it
     * back.
     */
    void unsetEsitoHash();
    /**
     * Optional child. Check isSetEsitoControllo before relying on the returned object.
     */
    EsitoControlloType getEsitoControllo();
    boolean isSetEsitoControllo();
    void setEsitoControllo(EsitoControlloType esitoControllo);
    /**
     * Creates an EsitoControllo child in this object and returns it for filling in.
     * unsetEsitoControllo removes it again.
     */
    EsitoControlloType addNewEsitoControllo();
    void unsetEsitoControllo();

    /**
     * Provides the same creation and parsing entry points as the other shown types, bound to this
     * type's descriptor.
     */
    public static final class Factory
    {
        /**
         * Builds an empty instance with default options. Nothing is filled in yet, including
         * EsitoXsd and the identifier.
         */
        public static EsitoFornituraType newInstance()
        {
            return (EsitoFornituraType) XmlBeans.getContextTypeLoader().newInstance(EsitoFornituraType.type, (XmlOptions)null);
        }

        public static EsitoFornituraType newInstance(XmlOptions options)
        {
            return (EsitoFornituraType) XmlBeans.getContextTypeLoader().newInstance(EsitoFornituraType.type, options);
        }

        /**
         * Binds the parsed content to this type. Malformed XML raises XmlException. Schema
         * validity is checked only if validate is called on the result.
         */
        public static EsitoFornituraType parse(String s)
                throws XmlException
        {
            return (EsitoFornituraType) XmlBeans.getContextTypeLoader().parse(s, EsitoFornituraType.type, (XmlOptions)null);
        }

        public static EsitoFornituraType parse(String s, XmlOptions options)
                throws XmlException
        {
            return (EsitoFornituraType) XmlBeans.getContextTypeLoader().parse(s, EsitoFornituraType.type, options);
        }

        /**
         * Sources read from disk, network, streams or readers also declare IOException for read
         * failures.
         */
        public static EsitoFornituraType parse(File file)
                throws XmlException, IOException
        {
            return (EsitoFornituraType) XmlBeans.getContextTypeLoader().parse(file, EsitoFornituraType.type, (XmlOptions)null);
        }

        public static EsitoFornituraType parse(File file, XmlOptions options)
                throws XmlException, IOException
        {
            return (EsitoFornituraType) XmlBeans.getContextTypeLoader().parse(file, EsitoFornituraType.type, options);
        }

        public static EsitoFornituraType parse(URL url)
                throws XmlException, IOException
        {
            return (EsitoFornituraType) XmlBeans.getContextTypeLoader().parse(url, EsitoFornituraType.type, (XmlOptions)null);
        }

        public static EsitoFornituraType parse(URL url, XmlOptions options)
                throws XmlException, IOException
        {
            return (EsitoFornituraType) XmlBeans.getContextTypeLoader().parse(url, EsitoFornituraType.type, options);
        }

        public static EsitoFornituraType parse(InputStream stream)
                throws XmlException, IOException
        {
            return (EsitoFornituraType) XmlBeans.getContextTypeLoader().parse(stream, EsitoFornituraType.type, (XmlOptions)null);
        }

        public static EsitoFornituraType parse(InputStream stream, XmlOptions options)
                throws XmlException, IOException
        {
            return (EsitoFornituraType) XmlBeans.getContextTypeLoader().parse(stream, EsitoFornituraType.type, options);
        }

        public static EsitoFornituraType parse(Reader reader)
                throws XmlException, IOException
        {
            return (EsitoFornituraType) XmlBeans.getContextTypeLoader().parse(reader, EsitoFornituraType.type, (XmlOptions)null);
        }

        public static EsitoFornituraType parse(Reader reader, XmlOptions options)
                throws XmlException, IOException
        {
            return (EsitoFornituraType) XmlBeans.getContextTypeLoader().parse(reader, EsitoFornituraType.type, options);
        }

        /**
         * Takes input from a StAX reader, so no IOException is declared.
         */
        public static EsitoFornituraType parse(XMLStreamReader reader)
                throws XmlException
        {
            return (EsitoFornituraType) XmlBeans.getContextTypeLoader().parse(reader, EsitoFornituraType.type, (XmlOptions)null);
        }

        public static EsitoFornituraType parse(XMLStreamReader reader, XmlOptions options)
                throws XmlException
        {
            return (EsitoFornituraType) XmlBeans.getContextTypeLoader().parse(reader, EsitoFornituraType.type, options);
        }

        /**
         * Builds the instance from an existing DOM node instead of reparsing text.
         */
        public static EsitoFornituraType parse(Node node)
                throws XmlException
        {
            return (EsitoFornituraType) XmlBeans.getContextTypeLoader().parse(node, EsitoFornituraType.type, (XmlOptions)null);
        }

        public static EsitoFornituraType parse(Node node, XmlOptions options)
                throws XmlException
        {
            return (EsitoFornituraType) XmlBeans.getContextTypeLoader().parse(node, EsitoFornituraType.type, options);
        }

        /**
         * Reads from the XmlBeans XMLInputStream and reports its read failures as
         * XMLStreamException.
         */
        public static EsitoFornituraType parse(org.apache.xmlbeans.xml.stream.XMLInputStream stream)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (EsitoFornituraType) XmlBeans.getContextTypeLoader().parse(stream, EsitoFornituraType.type, (XmlOptions)null);
        }

        public static EsitoFornituraType parse(org.apache.xmlbeans.xml.stream.XMLInputStream stream, XmlOptions options)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (EsitoFornituraType) XmlBeans.getContextTypeLoader().parse(stream, EsitoFornituraType.type, options);
        }

        /**
         * Returns a stream that checks the passing events against this type, instead of building
         * an object.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream stream)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, EsitoFornituraType.type, (XmlOptions)null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream stream, XmlOptions options)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, EsitoFornituraType.type, options);
        }

        /**
         * Private constructor keeps Factory static-only.
         */
        private Factory()
        {
        }
    }
}
