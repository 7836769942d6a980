/*
 * Models a whole XML document whose root is the EsitoFornitura element, using Apache XmlBeans. The
 * outer interface is the document wrapper: its Factory creates or parses entire documents, and the
 * root element is reached with getEsitoFornitura or created with addNewEsitoFornitura. The nested
 * EsitoFornitura interface is the element itself. It adds no members to EsitoFornituraType, and
 * its Factory only builds new empty instances, so reading an existing one means parsing the
 * document and then descending to its root. Both descriptors come from the same compiled type
 * system as the other shown types.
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
import org.w3c.dom.Node;

/**
 * An XmlBeans document type stands for the document node above the root element, so a fresh
 * instance has no root until one is added or set.
 */
public interface EsitoFornituraDocument extends XmlObject
{
    /**
     * Interface fields are implicitly public static final. This one resolves the document type by
     * its handle from the shared type system.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(EsitoFornituraDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208")
            .resolveHandle("esitofornitura2f4bdoctype");
    /**
     * Returns the root element object. On a newly created document no root exists yet, so add one
     * before reading it.
     */
    EsitoFornitura getEsitoFornitura();
    void setEsitoFornitura(EsitoFornitura esitoFornitura);
    /**
     * Creates the root element inside this document and returns it for filling in. Building a
     * document is therefore Factory.newInstance, then addNewEsitoFornitura, then the setters on
     * the returned element.
     */
    EsitoFornitura addNewEsitoFornitura();

    public static final class Factory
    {
        /**
         * Starts an empty document with default options, passing null options.
         */
        public static EsitoFornituraDocument newInstance()
        {
            return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().newInstance(EsitoFornituraDocument.type, (XmlOptions)null);
        }

        public static EsitoFornituraDocument newInstance(XmlOptions options)
        {
            return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().newInstance(EsitoFornituraDocument.type, options);
        }

        /**
         * Parses a complete document from the string and binds it to the document type. Syntax
         * errors raise XmlException. Schema validity is not checked here, so call validate on the
         * result when it matters.
         */
        public static EsitoFornituraDocument parse(String s)
                throws XmlException
        {
            return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse(s, EsitoFornituraDocument.type, (XmlOptions)null);
        }

        public static EsitoFornituraDocument parse(String s, XmlOptions options)
                throws XmlException
        {
            return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse(s, EsitoFornituraDocument.type, options);
        }

        /**
         * The File, URL, stream and reader sources also declare IOException for read failures.
         * When options are given, they tune parsing, for example how errors are collected.
         */
        public static EsitoFornituraDocument parse(File file)
                throws XmlException, IOException
        {
            return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse(file, EsitoFornituraDocument.type, (XmlOptions)null);
        }

        public static EsitoFornituraDocument parse(File file, XmlOptions options)
                throws XmlException, IOException
        {
            return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse(file, EsitoFornituraDocument.type, options);
        }

        public static EsitoFornituraDocument parse(URL url)
                throws XmlException, IOException
        {
            return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse(url, EsitoFornituraDocument.type, (XmlOptions)null);
        }

        public static EsitoFornituraDocument parse(URL url, XmlOptions options)
                throws XmlException, IOException
        {
            return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse(url, EsitoFornituraDocument.type, options);
        }

        public static EsitoFornituraDocument parse(InputStream stream)
                throws XmlException, IOException
        {
            return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse(stream, EsitoFornituraDocument.type, (XmlOptions)null);
        }

        public static EsitoFornituraDocument parse(InputStream stream, XmlOptions options)
                throws XmlException, IOException
        {
            return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse(stream, EsitoFornituraDocument.type, options);
        }

        public static EsitoFornituraDocument parse(Reader reader)
                throws XmlException, IOException
        {
            return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse(reader, EsitoFornituraDocument.type, (XmlOptions)null);
        }

        public static EsitoFornituraDocument parse(Reader reader, XmlOptions options)
                throws XmlException, IOException
        {
            return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse(reader, EsitoFornituraDocument.type, options);
        }

        /**
         * Reads from a StAX reader instead of raw text, so only XmlException is declared.
         */
        public static EsitoFornituraDocument parse(XMLStreamReader reader)
                throws XmlException
        {
            return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse(reader, EsitoFornituraDocument.type, (XmlOptions)null);
        }

        public static EsitoFornituraDocument parse(XMLStreamReader reader, XmlOptions options)
                throws XmlException
        {
            return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse(reader, EsitoFornituraDocument.type, options);
        }

        /**
         * Builds the document from an existing DOM node instead of reparsing text.
         */
        public static EsitoFornituraDocument parse(Node node)
                throws XmlException
        {
            return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse(node, EsitoFornituraDocument.type, (XmlOptions)null);
        }

        public static EsitoFornituraDocument parse(Node node, XmlOptions options)
                throws XmlException
        {
            return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse(node, EsitoFornituraDocument.type, options);
        }

        /**
         * Same as the other parse forms, but reads from the XmlBeans XMLInputStream and reports
         * its read failures as XMLStreamException.
         */
        public static EsitoFornituraDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream stream)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse(stream, EsitoFornituraDocument.type, (XmlOptions)null);
        }

        public static EsitoFornituraDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream stream, XmlOptions options)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (EsitoFornituraDocument) XmlBeans.getContextTypeLoader().parse(stream, EsitoFornituraDocument.type, options);
        }

        /**
         * Builds no document. It returns a stream that passes the input's events through while
         * checking them against the document type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream stream)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, EsitoFornituraDocument.type, (XmlOptions)null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream stream, XmlOptions options)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, EsitoFornituraDocument.type, options);
        }

        /**
         * Private constructor keeps this Factory static-only.
         */
        private Factory()
        {
        }
    }

    /**
     * Root element type. It inherits every field of EsitoFornituraType, adds none, and differs
     * only by its own schema descriptor.
     */
    public interface EsitoFornitura extends EsitoFornituraType
    {
        /**
         * Resolved from the same type system as the document, but under a different handle, so
         * instances carry the element's type instead of EsitoFornituraType's.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(EsitoFornitura.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208")
                .resolveHandle("esitofornitura1825elemtype");

        /**
         * Offers no parse methods. To read this element from XML, parse EsitoFornituraDocument and
         * call getEsitoFornitura on the result.
         */
        public static final class Factory
        {
            /**
             * Makes a standalone element instance outside any document. To place it in one, pass
             * it to setEsitoFornitura on a document.
             */
            public static EsitoFornitura newInstance() {
                return (EsitoFornitura) XmlBeans.getContextTypeLoader().newInstance(EsitoFornitura.type, (XmlOptions)null);
            }

            /**
             * Same as the no-argument form, but applies the given XmlOptions when creating the
             * instance.
             */
            public static EsitoFornitura newInstance(XmlOptions options) {
                return (EsitoFornitura) XmlBeans.getContextTypeLoader().newInstance(EsitoFornitura.type, options);
            }

            private Factory() {
            }
        }
    }
}
