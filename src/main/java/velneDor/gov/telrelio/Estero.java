/*
 * Binds a string simple type whose value is limited to a fixed set of codes. In the code shown,
 * that set holds one code, "EE", numbered 1. The nested Enum class owns the single table that maps
 * each allowed string to its int and back. The interface constants EE and INT_EE are taken from
 * that table, and enumValue and set read and write an instance's value as such an enum constant.
 * Factory adds newValue, which converts a plain Java value through the schema type, to the usual
 * newInstance and parse overloads.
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

/**
 * The estero schema type.
 *
 * This is an atomic string type restricted to the enumerated values below.
 */
public interface Estero extends XmlString {
    /**
     * Resolved by handle, at initialization, from the type system bound to this interface's class
     * loader. newValue uses it directly, and the other Factory methods pass it to the context type
     * loader.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(Estero.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208").resolveHandle("estero8e37type");
    
    /**
     * Returns the current string value as an enum constant. Callers can compare the result with
     * EE, or switch on its intValue against INT_EE.
     */
    StringEnumAbstractBase enumValue();
    /**
     * Stores the given enum constant, for example EE, as this string's content.
     */
    void set(StringEnumAbstractBase e);
    
    /**
     * Calling Enum.forString initializes the Enum class first. Its table therefore already exists
     * when "EE" is looked up, and the lookup finds the entry built as new Enum("EE", 1).
     */
    static final Enum EE = (Enum)Enum.forString("EE");
    
    /**
     * Copies the compile-time constant 1 from Enum, so it can serve as a case label when switching
     * on intValue().
     */
    static final int INT_EE = Enum.INT_EE;
    
    
    
    
    /**
     * Besides the usual newInstance and parse overloads, this offers newValue, which builds an
     * instance from a plain Java value.
     */
    public static final class Factory {
        public static Estero newValue(Object obj) {
            // Converts through the schema type itself instead of the context loader. Passing the
            // string "EE" gives an instance that holds that code.
            return (Estero) type.newValue(obj);
        }
        
        public static Estero newInstance() {
            return (Estero) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }
        
        public static Estero newInstance(XmlOptions options) {
            return (Estero) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }
        
        /** @param xmlAsString the string value to parse */
        public static Estero parse(String xmlAsString) throws XmlException {
            // Parses XML text whose content is this simple type. Malformed text raises
            // XmlException.
            return (Estero) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }
        
        public static Estero parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (Estero) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }
        
        /** @param file the file from which to load an xml document */
        public static Estero parse(File file) throws XmlException, IOException {
            // The file, URL, stream and reader forms read from an outside source, so they also
            // declare IOException.
            return (Estero) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }
        
        public static Estero parse(File file, XmlOptions options) throws XmlException, IOException {
            return (Estero) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }
        
        public static Estero parse(URL u) throws XmlException, IOException {
            return (Estero) XmlBeans.getContextTypeLoader().parse(u, type, null);
        }
        
        public static Estero parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (Estero) XmlBeans.getContextTypeLoader().parse(u, type, options);
        }
        
        public static Estero parse(InputStream is) throws XmlException, IOException {
            return (Estero) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }
        
        public static Estero parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (Estero) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }
        
        public static Estero parse(Reader r) throws XmlException, IOException {
            return (Estero) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }
        
        public static Estero parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (Estero) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }
        
        public static Estero parse(XMLStreamReader sr) throws XmlException {
            return (Estero) XmlBeans.getContextTypeLoader().parse(sr, type, null);
        }
        
        public static Estero parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (Estero) XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }
        
        public static Estero parse(Node node) throws XmlException {
            return (Estero) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }
        
        public static Estero parse(Node node, XmlOptions options) throws XmlException {
            return (Estero) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }
        
        /**
         * Takes the library's own XMLInputStream, not StAX, so read errors can also arrive as
         * XMLStreamException.
         */
        public static Estero parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (Estero) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }
        
        public static Estero parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (Estero) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }
        
        /**
         * Wraps the stream so that its events are validated against this enumerated type while
         * they are read, instead of building an Estero.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }
        
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Enumeration of the allowed Estero values.
     */
    public static final class Enum extends StringEnumAbstractBase {
        /**
         * Returns the enum corresponding to the String, or null if it doesn't exist.
         */
        public static Enum forString(String s) {
            // Looks the string up in the shared table. forString("EE") yields the constant built
            // with int 1.
            return (Enum)table.forString(s);
        }
        
        /**
         * Returns the enum corresponding to the int, or null if it doesn't exist.
         */
        public static Enum forInt(int i) {
            // Looks the int up in the same table. With the one entry shown, only forInt(1) finds a
            // constant, while forInt(2) does not.
            return (Enum)table.forInt(i);
        }
        
        /**
         * Private, so the constants listed in table are the only instances, apart from
         * deserialized copies that readResolve replaces.
         */
        private Enum(String s, int i) {
            super(s, i);
        }
        
        /**
         * The code for "EE". The table entry pairs the string with this code, and the outer INT_EE
         * copies it.
         */
        static final int INT_EE = 1;
        
        /**
         * Built once, when Enum is initialized, from an array of every allowed constant. Both
         * forString and forInt search it.
         */
        public static final StringEnumAbstractBase.Table table =
        new StringEnumAbstractBase.Table
        (
                new Enum[]
                        {
                                
                                new Enum("EE", INT_EE),
                        }
                );
        private static final long serialVersionUID = 1L;
        /**
         * Deserialization creates a new Enum object. Returning forInt(intValue()) swaps it for the
         * table constant with the same code, so a round-tripped EE stays identical to Estero.EE
         * and == comparisons keep working.
         */
        private Object readResolve() { return forInt(intValue()); } 
    }
}
